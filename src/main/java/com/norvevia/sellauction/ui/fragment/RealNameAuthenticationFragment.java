/*
 * Shows the real-name authentication screen: status and identity fields, a user agreement line
 * with a highlighted title, and a button that opens the certification screen. The button works
 * only after the agreement checkbox is ticked. That checkbox state lives in agreementSelected,
 * which taps on the agreement row toggle, and the icon is swapped to match each time.
 */
package com.norvevia.sellauction.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.fragment.RealNameAuthenticationPresenter;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.fragment.IRealNameAuthenticationView;

/**
 * 去认证
 */
public class RealNameAuthenticationFragment extends BaseFragment<RealNameAuthenticationPresenter, IRealNameAuthenticationView> implements IRealNameAuthenticationView {

    @BindView(R.id.iv_authentication_status)
    ImageView ivAuthenticationStatus;

    @BindView(R.id.tv_authentication_status)
    TextView tvAuthenticationStatus;

    @BindView(R.id.tv_authentication_name)
    TextView tvAuthenticationName;

    @BindView(R.id.tv_authentication_certificates)
    TextView tvAuthenticationCertificates;

    @BindView(R.id.tv_authentication_id_number)
    TextView tvAuthenticationIdNumber;

    @BindView(R.id.tv_certification_now)
    TextView tvCertificationNow;

    @BindView(R.id.iv_real_name_select)
    ImageView ivRealNameSelect;

    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    /**
     * Stays false until the agreement row has been tapped an odd number of times. It decides
     * whether the certification button does anything.
     */
    private boolean agreementSelected;

    /**
     * The checkbox icon as first loaded from the layout, kept so that unticking restores exactly
     * that image.
     */
    private Drawable unselectedAgreementIcon;


    public static BaseFragment newInstance(int index) {
        BaseFragment baseFragment = new RealNameAuthenticationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // Read straight after binding, before any tap can replace the image.
        unselectedAgreementIcon = ivRealNameSelect.getDrawable();
        agreementSelected = false;

        bindUiStatus(6);

        // Builds "我已详细阅读并同意：" followed by "《用户协议》", with only the second part coloured.
        tvUserAgreement.setText(SpannableStringUtils.getBuilder("我已详细阅读并同意：")
                .append("《用户协议》").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_FF5B44))
                .create());
    }


    @Override
    protected Class getPresenterClass() {
        return RealNameAuthenticationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRealNameAuthenticationView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_name_authentication;
    }

    /**
     * One handler serves both clickable views and branches on the view id.
     */
    @OnClick({R.id.tv_certification_now, R.id.ll_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_certification_now:

                // Without the agreement ticked, the tap is ignored with no message shown.
                if (!agreementSelected) {
                    break;
                }
                ARouter.getInstance().build("/mine/authentication/CertificationNowActivity").navigation();

                break;

            // Each tap toggles the agreement selection; the certification button only works once it is set.
            case R.id.ll_user_agreement:
                agreementSelected = !agreementSelected;
                if (agreementSelected) {
                    ivRealNameSelect.setImageResource(R.drawable.icon_real_name_select);
                } else {
                    ivRealNameSelect.setImageDrawable(unselectedAgreementIcon);
                }
                break;
        }
    }
}
