/* Stand-in for AgentWeb (com.just.agentweb:agentweb), which no registry serves here: ties the WebView to the Activity lifecycle. */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebLifeCycle {

    private final WebView webView;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    /** Stops loading, takes the WebView out of its parent and destroys it. */
    public void onDestroy() {
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.loadUrl("about:blank");
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
