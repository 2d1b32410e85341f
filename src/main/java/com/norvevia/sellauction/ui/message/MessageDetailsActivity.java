/*
 * Shows one message's detail screen. The message id arrives as an intent extra: initViews binds
 * the views, injects that id, then loadBaseData sets up the WebView and asks the presenter for the
 * message. The presenter answers through getMessageSuccess, which wraps the HTML body in a page
 * shell via getHtmlData, loads it into the WebView, and fills or hides the title and date rows.
 * Back navigation, from both the toolbar logo and the hardware back key, first walks the WebView's
 * history before leaving. The lifecycle overrides pause, resume and finally tear down the WebView,
 * so commonContent is null after onDestroy.
 */
package com.norvevia.sellauction.ui.message;

import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.MessageDetailEntity;
import com.norvevia.sellauction.presenter.MessageDetailsPresenter;
import com.norvevia.sellauction.view.IMessageDetailsView;

@Route(path = "/message/MessageDetailsActivity")
public class MessageDetailsActivity  extends BaseActivity<MessageDetailsPresenter, IMessageDetailsView> implements IMessageDetailsView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.common_content)
    WebView commonContent;
    /**
     * Filled from the "id" intent extra by ARouter injection; when the extra is absent it keeps
     * its current value, 0 for a fresh field.
     */
    @Autowired
    int id;
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_web_content);
        // Binding must come before loadBaseData, since initWebViews and the presenter callback use
        // commonContent, tvTitle and tvDate.
        ButterKnife.bind(this);
        // Injection must run before loadBaseData reads id; swapping the two would send the request
        // with the field's default of 0.
        ARouter.getInstance().inject(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        loadBaseData();
        // logoView comes from BaseActivity; tapping it steps back inside the WebView while it has
        // history, and closes the activity only once that history is empty.
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commonContent.canGoBack())
                    commonContent.goBack();
                else
                    finish();
            }
        });
    }

    @Override
    protected Class getPresenterClass() {
        return MessageDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMessageDetailsView.class;
    }

    @Override
    public void loadBaseData() {
        // The WebView is configured before the request is sent, so its settings and clients are in
        // place when getMessageSuccess loads content.
        initWebViews();
        mPresenter.getMessageDetail(id);
    }



    /** 初始化WebView*/
    private void initWebViews() {
        commonContent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = commonContent.getSettings();
        settings.setJavaScriptEnabled(true);//开启javascript
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true); //self fit
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置打开页面时， 加载模式
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        // LOAD_NO_CACHE together with the disabled app cache makes each page opened here come from
        // the network rather than from stored copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);//是否使用缓存
        settings.setDatabaseEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        commonContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links are loaded again inside this same WebView and reported
                // as handled; any other scheme returns false and the WebView proceeds with it
                // itself.
                if(url.startsWith("http://") || url.startsWith("https://") ) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                //证书校验失败时取消加载
                sslErrorHandler.cancel();
            }
        });
        commonContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // Handles the back key while the WebView has focus: a back ACTION_DOWN is consumed only
        // when there is history to go back to; otherwise false lets the activity's normal back
        // handling run.
        commonContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (commonContent.canGoBack()) {
                            commonContent.goBack(); //返回上一个页面
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        commonContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }
    /** 拼接HTML*/
    private String getHtmlData(String bodyHTML) {
        // The viewport meta ties the page width to the device width with user scaling off, and the
        // img rule shrinks wide images to the screen width. Example: "<p>hi</p>" becomes this
        // head, then "<p>hi</p>", then "</body></html>".
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls after onDestroy has set commonContent to null.
        if (commonContent != null) {
            commonContent.onResume();
            // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
            commonContent.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (commonContent != null) {
            commonContent.onPause();
            commonContent.pauseTimers();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commonContent != null) {
            commonContent.resumeTimers();
            // The WebView is detached from its parent before being blanked and destroyed. destroy
            // comes last, and the field is then nulled so the null checks skip it afterwards.
            commonContent.clearHistory();
            ((ViewGroup) commonContent.getParent()).removeView(commonContent);
            commonContent.loadUrl("about:blank");
            commonContent.stopLoading();
            commonContent.setWebChromeClient(null);
            commonContent.setWebViewClient(null);
            commonContent.destroy();
            commonContent = null;
        }

    }
    @Override
    public void getMessageSuccess(MessageDetailEntity data) {
        bindUiStatus(6);
        // Null or empty content leaves the WebView untouched instead of loading an empty shell.
        if (!TextUtils.isEmpty(data.content)){
            String content = getHtmlData(data.content);
            // The wrapped page is loaded as an in-memory HTML string in UTF-8 with no base URL.
            commonContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
        setTitleText("消息");
        // The title and date rows collapse with GONE when their field is null or empty, so no
        // blank line is left; otherwise they are shown again and filled.
        if (TextUtils.isEmpty(data.title)){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(data.title);
        }
        if (TextUtils.isEmpty(data.createdAt)){
            tvDate.setVisibility(View.GONE);
        }else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(data.createdAt);
        }

    }
}
