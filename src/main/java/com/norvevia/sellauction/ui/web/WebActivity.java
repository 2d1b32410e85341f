/*
 * Opens a link from the intent in a web view. When the link is not a web address, it is shown
 * instead as escaped text inside the page template. The progress bar follows page start, progress
 * and finish through the clients set up in initWebViews, which must run before loadBaseData. When
 * no title extra is given, the page's own title fills the title bar.
 */
package com.norvevia.sellauction.ui.web;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvevia.common.base.IBasePresenter;
import com.norvevia.common.base.IBaseView;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.R;

/**
 * 网页
 * extras：title 标题（为空时用网页自己的标题），link 要打开的链接。
 * link 不是网址时（如“官方公告”、“风险提示”）把它当作文本内容显示。
 */
@Route(path = "/web/WebActivity")
public class WebActivity extends WebPageActivity<IBasePresenter, IBaseView> {

    ProgressBar pbWeb;

    String title;
    String link;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_web);
        pbWeb = findViewById(R.id.pb_web);
        commonContent = findViewById(R.id.common_content);
        title = getIntent().getStringExtra("title");
        link = getIntent().getStringExtra("link");
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        bindUiStatus(6);
        initWebViews();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The status is set again on each call, so a retry after an error status shows the page
        // area before loading.
        bindUiStatus(6);
        // A null link becomes empty, so the checks below need no null test.
        String url = link == null ? "" : link.trim();
        if (url.startsWith("www.")) {
            url = "http://" + url;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            commonContent.loadUrl(url);
        } else if (!TextUtils.isEmpty(url)) {
            pbWeb.setVisibility(View.GONE);
            // The text is HTML-escaped before it is wrapped, so any markup characters in it show
            // literally instead of being parsed.
            commonContent.loadDataWithBaseURL(NetUtils.getBaseUrl(), getHtmlData(TextUtils.htmlEncode(url)), "text/html", "utf-8", null);
        } else {
            // With an empty link nothing is loaded; the progress bar is hidden and the status view
            // is switched.
            pbWeb.setVisibility(View.GONE);
            bindUiStatus(4);
        }
    }

    /**
     * 初始化WebView
     */
    @Override
    protected void initWebViews() {
        super.initWebViews();
        WebSettings settings = commonContent.getSettings();
        // Lets page scripts open windows, keeps the web database on, and allows pinch zoom without
        // the on-screen zoom buttons.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Extends PageClient and calls super in each override, so its handling still runs with the
        // progress bar changes added on top.
        commonContent.setWebViewClient(new PageClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pbWeb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbWeb.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // 只有主页面加载失败才显示重试，点击重试走 loadBaseData
                if (Build.VERSION.SDK_INT >= 21 && request.isForMainFrame()) {
                    bindUiStatus(3);
                }
            }
        });
        commonContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pbWeb.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // 没有传标题时用网页标题
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle) && !pageTitle.startsWith("http")) {
                    setTitleText(pageTitle);
                }
            }
        });
    }

    @Override
    protected Class<IBasePresenter> getPresenterClass() {
        // This page has no presenter; both class hooks return null.
        return null;
    }

    @Override
    protected Class<IBaseView> getViewClass() {
        return null;
    }
}
