/*
 * Base for screens built around a single WebView. Subclasses assign commonContent and then call
 * initWebViews, which sets rendering and loading options, keeps http(s) navigation inside the
 * view, and makes the title-bar back button step back through page history before closing. The
 * hardware back key does the same in onKeyDown. The lifecycle overrides forward resume and pause
 * to the WebView and tear it down on destroy, each guarded against a null commonContent.
 * getHtmlData wraps a body fragment in a page with a mobile viewport.
 */
package com.norvevia.sellauction.ui.web;

import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.base.IBasePresenter;

/**
 * 网页类页面的共同部分：WebView 设置、页内返回和生命周期
 */
public abstract class WebPageActivity<T extends IBasePresenter, K> extends BaseActivity<T, K> {

    /**
     * Assigned by the subclass before initWebViews and set back to null in onDestroy, which is why
     * the key and lifecycle handlers check it first.
     */
    protected WebView commonContent;

    /**
     * 初始化WebView
     */
    protected void initWebViews() {
        // No null check here, so commonContent must already be assigned.
        WebSettings settings = commonContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 the WebView blocks http resources inside https pages by default; this
            // setting lets them load.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        commonContent.setWebViewClient(new PageClient());
        // 标题栏的返回也先在网页内返回，没有历史再关闭
        logoView.setOnClickListener(v -> {
            if (commonContent.canGoBack()) {
                commonContent.goBack();
            } else {
                finish();
            }
        });
    }

    /**
     * http 链接在本页打开，其他 scheme 交给 WebView 自己处理
     */
    protected static class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }
    }

    /**
     * 拼接HTML
     */
    protected static String getHtmlData(String bodyHTML) {
        // The viewport fits the page to the device width and turns off pinch zoom, and the img
        // rule caps images at the screen width while keeping their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 打开过页面里的链接时先在网页内返回
        if (keyCode == KeyEvent.KEYCODE_BACK && commonContent != null && commonContent.canGoBack()) {
            commonContent.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (commonContent != null) {
            commonContent.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (commonContent != null) {
            commonContent.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // WebView.destroy expects a view already detached from the window, so the view is removed
        // from its parent first; clearing the client and nulling the field make the other
        // overrides skip it afterwards.
        if (commonContent != null) {
            ((ViewGroup) commonContent.getParent()).removeView(commonContent);
            commonContent.stopLoading();
            commonContent.setWebViewClient(null);
            commonContent.destroy();
            commonContent = null;
        }
    }
}
