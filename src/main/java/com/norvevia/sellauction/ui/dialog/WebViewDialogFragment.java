/*
 * Shows an HTML message in a WebView dialog with a close button and a button that opens the login
 * and register screen on page 1. The message is wrapped in a page that scales images to the width,
 * and the WebView height is picked from the message length. The fragment joins EventBus in
 * initView so that a LoginEvent closes it, and it leaves EventBus in onDestroy. The WebView's
 * timers follow onResume and onPause, and the WebView is taken down in onDestroy.
 */
package com.norvevia.sellauction.ui.dialog;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseDialogFragment;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.dialog.WebViewDialogFragmentPresenter;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.view.dialog.IWebViewDialogFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebViewDialogFragment extends BaseDialogFragment<WebViewDialogFragmentPresenter, IWebViewDialogFragmentView> implements IWebViewDialogFragmentView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;
    @BindView(R.id.negativeTextView)
    TextView negativeTextView;
    @BindView(R.id.positiveTextView)
    TextView positiveTextView;
    @BindView(R.id.common_content)
    WebView commonContent;


    public static WebViewDialogFragment newInstance(String message) {
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The raw HTML body passed to newInstance. It is never null-checked before length().
     */
    String message;

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        initWebViews();

        message = getArguments().getString("message");
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Length counts raw characters, tags included. A 401-character message gets a 300dp box,
        // and a 400-character one gets 120dp.
        if (message.length() > 400) {
            llWebview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(getActivity(), 300)));
        } else {
            llWebview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(getActivity(), 120)));
        }
        // With a null base URL, relative links and images in the message have no origin to resolve
        // against.
        commonContent.loadDataWithBaseURL(null, getHtmlData(message), "text/html", "utf-8", null);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_webview;
    }

    @Override
    protected Class getPresenterClass() {
        return WebViewDialogFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IWebViewDialogFragmentView.class;
    }


    @OnClick({R.id.negativeTextView, R.id.positiveTextView})
    public void Click(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.negativeTextView:
                dismiss();
                break;
            case R.id.positiveTextView:
                // page 1 is passed as an int extra to the login and register screen. The dialog is
                // dismissed after navigation starts.
                ARouter.getInstance().build("/mine/LoginAndRegisteredActivity").withInt("page", 1).navigation();
                dismiss();
                break;

            default:
                break;
        }
    }

    private void initWebViews() {
        // Draws the WebView on a hardware layer.
        commonContent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = commonContent.getSettings();
        settings.setJavaScriptEnabled(true);//设置能够解析Javascript

        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

        //其他细节操作
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setBlockNetworkImage(false);
        // No cache is used, so each load fetches fresh content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);   //关闭webview中缓存
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        commonContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links are loaded inside this same WebView. Any other scheme
                // returns false, so the WebView loads that URL itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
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
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load.
                handler.cancel();
            }
        });

        commonContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        });
        commonContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only when the WebView has history. Otherwise false lets the
                // dialog handle back and close.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //表示按返回键，时的操作
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (commonContent.canGoBack()) {
                            commonContent.goBack();   //后退
                            return true;    //已处理
                        }
                    }
                }
                return false;
            }
        });
        commonContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long press blocks the WebView's default long-press actions, such
                // as text selection.
                return true;
            }
        });
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport fits the page to the device width and blocks user zoom, and the img rule
        // keeps images within the screen width.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (commonContent != null) {
            commonContent.onResume();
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
    public void onDestroy() {
        super.onDestroy();
        if (commonContent != null) {
            // pauseTimers affects every WebView in the process, so timers are resumed before this
            // one is destroyed.
            commonContent.resumeTimers();
            commonContent.clearHistory();
            ((ViewGroup) commonContent.getParent()).removeView(commonContent);
            commonContent.loadUrl("about:blank");
            commonContent.stopLoading();
            commonContent.setWebChromeClient(null);
            commonContent.setWebViewClient(null);
            commonContent.destroy();
            // Setting the field to null makes the onResume and onPause null checks skip the
            // destroyed WebView.
            commonContent = null;

        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onLoginEvent(SellEvent.LoginEvent event) {
        dismiss();
    }

}
