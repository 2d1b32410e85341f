/*
 * Requests the agreement for the type extra, first from the endpoint chosen by type, with both
 * endpoints answering through agreementDetail. triedOther and useXieyi are reset on every
 * loadBaseData, so a reload repeats the same two-step order. A non-empty answer sets the title,
 * renders the HTML body in the web view against the API base URL, and decides whether the agree
 * button shows.
 */
package com.norvevia.sellauction.ui.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.AgreementDetailEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.AgreementWebPresenter;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.view.IAgreementWebView;

import org.greenrobot.eventbus.EventBus;

/**
 * 协议页面
 * extra "type"：12 转拍协议、13 拍卖规则、14 保证金说明、15 用户协议、16 隐私政策、50 用户注销协议。
 * 协议内容按 type 从 detaillist（agreementDetailList）取，注销协议从 xieyi（noticeDetailXieyi）取；
 * 一个接口没有内容时再试另一个。标题放在标题栏，正文（HTML）用 WebView 显示。
 * 转拍协议（12）底部有“同意”按钮，点击后发送 AgreementEvent(12)（TurnOnDialogFragment 据此勾选协议）并关闭。
 */
@Route(path = "/web/AgreementWebActivity")
public class AgreementWebActivity extends WebPageActivity<AgreementWebPresenter, IAgreementWebView> implements IAgreementWebView {

    /**
     * 转拍协议，需要用户点击同意
     */
    private static final int TYPE_TURN_AGREEMENT = 12;
    /**
     * 用户注销协议，走 xieyi 接口
     */
    private static final int TYPE_LOGOUT_AGREEMENT = 50;

    TextView tvAgree;

    /**
     * Read once from the extra. It is 0 if absent, which gets the generic title and asks the list
     * endpoint first.
     */
    int type;
    /**
     * 本次加载是否已经换过另一个接口
     */
    private boolean triedOther;
    /**
     * 本次加载先用的接口：true 为 xieyi
     */
    private boolean useXieyi;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_agreement_web);
        commonContent = findViewById(R.id.common_content);
        tvAgree = findViewById(R.id.tv_agree);
        type = getIntent().getIntExtra("type", 0);
        setTitleText(defaultTitle(type));
        bindUiStatus(6);
        initWebViews();

        tvAgree.setOnClickListener(v -> {
            // Fast repeated taps are ignored, so only one AgreementEvent is posted.
            if (ClickUtils.isFastClick()) return;
            EventBus.getDefault().post(new SellEvent.AgreementEvent(type));
            finish();
        });

        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        triedOther = false;
        // Example: type 50 starts with the xieyi endpoint and falls back to the list one; any
        // other type, such as 12, starts with the list one.
        useXieyi = type == TYPE_LOGOUT_AGREEMENT;
        request(useXieyi);
    }

    private void request(boolean xieyi) {
        if (xieyi) {
            mPresenter.noticeDetailXieyi(type);
        } else {
            mPresenter.agreementDetailList(type);
        }
    }

    @Override
    public void agreementDetail(AgreementDetailEntity entity) {
        // A null entity and an entity with empty contents both count as no content.
        if (entity == null || TextUtils.isEmpty(entity.contents)) {
            // 这个接口没有该类型的协议，换另一个接口再取一次
            if (!triedOther) {
                triedOther = true;
                // Negating useXieyi picks the endpoint not yet tried; the flag itself keeps the
                // first choice.
                request(!useXieyi);
                return;
            }
            // Reached only when the second endpoint also had nothing.
            bindUiStatus(4);
            return;
        }
        bindUiStatus(6);
        if (!TextUtils.isEmpty(entity.title)) {
            setTitleText(entity.title);
        }
        // 正文里的图片是以 / 开头的相对路径，用接口地址做 baseUrl
        commonContent.loadDataWithBaseURL(NetUtils.getBaseUrl(), getHtmlData(entity.contents), "text/html", "utf-8", null);
        // Set on every successful load, so the button is hidden for every type but 12.
        tvAgree.setVisibility(type == TYPE_TURN_AGREEMENT ? View.VISIBLE : View.GONE);
    }

    /**
     * Title shown while loading; a non-empty title from the server replaces it.
     */
    private static String defaultTitle(int type) {
        switch (type) {
            case TYPE_TURN_AGREEMENT:
                return "转拍协议";
            case 13:
                return "拍卖规则";
            case 14:
                return "保证金说明";
            case 15:
                return "用户协议";
            case 16:
                return "隐私政策";
            case TYPE_LOGOUT_AGREEMENT:
                return "用户注销协议";
            default:
                return "协议";
        }
    }







    @Override
    protected Class<AgreementWebPresenter> getPresenterClass() {
        return AgreementWebPresenter.class;
    }

    @Override
    protected Class<IAgreementWebView> getViewClass() {
        return IAgreementWebView.class;
    }
}
