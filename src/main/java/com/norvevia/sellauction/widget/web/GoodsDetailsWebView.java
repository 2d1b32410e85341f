/*
 * Shows rich-text goods details or FAQ pages in a WebView and reports the rendered content height
 * so a parent layout can size the view. The type chosen at construction decides the setup. The
 * normal type injects script that calls back into resize through the App JavaScript interface on
 * each resource load, page start and page finish. Any other type installs a WVJB bridge client
 * whose DQC_getPageHeight handler reports the page height. Both paths end at the
 * OnContentSizeChangedListener with the current width and a pixel height, and touches are
 * swallowed unless clickAble is set.
 */
package com.norvevia.sellauction.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.R;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailsWebView extends WebView {
    /**
     * 普通用途
     */
    public final static int TYPE_NORMAL = 0;

    /**
     * 常见问题
     */
    public final static int TYPE_FAQS = 1;

    /**
     * Selects which of the two setups init applies. Only the two-argument constructor changes it,
     * and it must be set before init runs because init reads it once.
     */
    private int type = TYPE_NORMAL;
    /**
     * Bridge client for the non-normal setup; it stays null when the type is TYPE_NORMAL.
     */
    private WVJBWebViewClient webViewClient;
    private OnPageFinishedListener onPageFinishedListener;
    private OnContentSizeChangedListener onContentSizeChangedListener;
    /**
     * Defaults to false, so until setClickAble(true) is called onTouchEvent consumes every touch
     * and the page neither scrolls nor receives clicks.
     */
    private boolean clickAble;

    public GoodsDetailsWebView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public GoodsDetailsWebView(Context context, int type) {
        super(context);
        // Assigned before init because init branches on type. Field initializers have already run
        // once super returns, so this value is not overwritten.
        this.type = type;
        mContext = context;
        init();
    }

    public GoodsDetailsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public GoodsDetailsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Read by resize for the screen height and dimension resources; every constructor sets it
     * before init.
     */
    Context mContext;

    public OnPageFinishedListener getOnPageFinishedListener() {
        return onPageFinishedListener;
    }

    public void setOnPageFinishedListener(OnPageFinishedListener onPageFinishedListener) {
        this.onPageFinishedListener = onPageFinishedListener;
    }

    public OnContentSizeChangedListener getOnContentSizeChangedListener() {
        return onContentSizeChangedListener;
    }

    public void setOnContentSizeChangedListener(OnContentSizeChangedListener onContentSizeChangedListener) {
        this.onContentSizeChangedListener = onContentSizeChangedListener;
    }

    @JavascriptInterface
    public void resize(final float height) {
        // Methods exposed through addJavascriptInterface are invoked off the UI thread, so the
        // work is posted to the view's thread before it touches resources, getWidth or the
        // listener.
        post(new Runnable() {
            @Override
            public void run() {
                Log.e("--------", "resize" + height);
                // The CSS height is converted to pixels by density and then raised to a floor of
                // the screen height minus three margin dimensions. Example: a height of 500 at
                // density 2 gives 1000; with a 1920 px screen and margins of 130, 96 and 76 px the
                // floor is 1618, so 1618 is reported.
                int h = Math.max((int) (height * getResources().getDisplayMetrics().density), ScreenUtil.getScreenHeightPix(mContext) - (int)mContext.getResources().getDimension(R.dimen.margin_65) - (int)mContext.getResources().getDimension(R.dimen.margin_48)-(int)mContext.getResources().getDimension(R.dimen.margin_38));
                if (onContentSizeChangedListener != null) {
                    onContentSizeChangedListener.onContentSizeChanged(getWidth(), h);
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // TYPE_NORMAL uses plain clients plus the App interface; every other type value goes to
        // initWebView.
        if (type == TYPE_NORMAL) {
            setWebChromeClient(new WebChromeClient() {
            });
            setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                    // Asks the page to report its body height after each resource, so images that
                    // load late still enlarge the reported height.
                    loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Log.d("onPageStarted", "url=" + url);
                    loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Log.d("--------onPageFinished", "url=" + url);
                    // Final measurement once loading ends. The finished listener below is called
                    // right away and does not wait for the asynchronous resize.
                    loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                    Log.d("--------onPageFinished", "height=" + getContentHeight() * getScaleY());
                    if (onPageFinishedListener != null) {
                        onPageFinishedListener.onPageFinishedListener(url);
                    }
                }
            });
            getSettings().setDefaultTextEncodingName("utf-8");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // TEXT_AUTOSIZING exists only from KITKAT, so older releases use NORMAL layout.
                getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } else {
                getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            }
            getSettings().setJavaScriptEnabled(true);
            // Registers this view under the name App, which the injected javascript: URLs call;
            // only this branch registers it.
            addJavascriptInterface(this, "App");
            // A wide viewport with overview mode lays the page out at its viewport width and
            // scales it to fit the view.
            getSettings().setUseWideViewPort(true);
            getSettings().setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= 21) {
                getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        } else {
            initWebView();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Fixes text zoom at 100 percent so the page's text is not scaled by the zoom setting.
        getSettings().setTextZoom(100);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 17) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //UA
        String name = getUserAgentString();
        // getUserAgentString reads the default agent before this call replaces it, so the prefix
        // is applied once.
        getSettings().setUserAgentString(name);
        // The bridge client registers its height handler in its own constructor, before it is
        // attached as the view's client.
        webViewClient = new MyWebViewClient(this);
        webViewClient.enableLogging();
        setWebViewClient(webViewClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private String getUserAgentString() {
        // Prepends a fixed tag to the WebView's default user agent, with no separator between
        // them.
        return "android:diQiuGangC1.1.1" +
                getSettings().getUserAgentString();

    }

    private String getHtmlData(String bodyHTML) {
        // The viewport pins the scale at 1.0 and disables user zoom. The styles remove body and
        // paragraph margins and cap images at the view width with auto height, so images keep
        // their aspect ratio.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no,"
                + "minimum-scale=1.0,maximum-scale=1.0\">"//设置缩放
                + " <style>body{margin:0}"
                + "img{display: block;max-width: 100%; text-align:center;height:auto;margin: 0;padding: 0; border:0;}"
                + "p{ margin:0;}</style>"
                + "</head>";
        // Null or empty input becomes an empty body, so the text "null" is never concatenated into
        // the page.
        if (TextUtils.isEmpty(bodyHTML)) {
            bodyHTML = "";
        }
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * bodyHTML富文本内容
     */
    public void loadData(String bodyHTML) {
        // Overload taking only a fragment; the wrapped page goes in as text, so # and % stay as
        // they are.
        loadDataWithBaseURL(null, getHtmlData(bodyHTML), "text/html", "utf-8", null);
    }

    public boolean isClickAble() {
        return clickAble;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When clickAble is false, returning true claims the whole gesture and WebView never sees
        // it.
        if (clickAble) {
            return super.onTouchEvent(event);
        } else {
            // 消费掉事件
            return true;
        }
    }

    public interface OnPageFinishedListener {
        void onPageFinishedListener(String url);
    }

    public interface OnContentSizeChangedListener {
        void onContentSizeChanged(int width, int height);
    }

    /**
     * A non-static inner class, so its handler reads the enclosing view's listener and width at
     * the moment a height arrives.
     */
    class MyWebViewClient extends WVJBWebViewClient {

        public MyWebViewClient(WebView view) {
            super(view);
            enableLogging();
            registerGetWebHeightHandler();
        }

        private void registerGetWebHeightHandler() {
            registerHandler("DQC_getPageHeight", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        // optInt yields 0 when pageHeight is missing or not numeric, so such a
                        // message reports a height of 0.
                        final int pageHeight = jsonObject.optInt("pageHeight");
                        if (onContentSizeChangedListener != null) {
                            // Unlike resize, no minimum height is applied here: a pageHeight of
                            // 800 at density 3 reports 2400 px.
                            onContentSizeChangedListener.onContentSizeChanged(getWidth(), (int) (pageHeight * getResources().getDisplayMetrics().density));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only printed, and no size is reported for that
                        // message.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
