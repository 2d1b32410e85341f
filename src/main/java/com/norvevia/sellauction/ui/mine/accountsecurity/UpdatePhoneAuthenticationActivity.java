/*
 * Screen that offers two ways to verify before changing the phone number: email or SMS. Each
 * onResume requests the safety detail. safetyDetailSuccess stores it in mSafetyDetailEntity and
 * styles the email button as not bound when emile equals 1, or as ready to verify otherwise.
 * onClick reads that stored entity to choose the EmailAuthenticationActivity type, while the SMS
 * button always opens SmsCertificationActivity with type 1.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.SafetyDetailEntity;
import com.norvevia.sellauction.presenter.mine.accountsecurity.UpdatePhoneAuthenticationPresenter;
import com.norvevia.sellauction.view.mine.accountsecurity.IUpdatePhoneAuthenticationView;

@Route(path = "/ui/mine/accountsecurity/UpdatePhoneAuthenticationActivity")
public class UpdatePhoneAuthenticationActivity extends BaseActivity<UpdatePhoneAuthenticationPresenter, IUpdatePhoneAuthenticationView> implements IUpdatePhoneAuthenticationView {

    @BindView(R.id.tv_email_authentication)
    TextView tvEmailAuthentication;
    @BindView(R.id.tv_sms_certification)
    TextView tvSmsCertification;

    /**
     * Last safety detail received; it is null until the first response, so the email button does
     * nothing until then.
     */
    private SafetyDetailEntity mSafetyDetailEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_update_phone_authentication);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_update_phone));
        //绑定界面状态View
        bindUiStatus(6);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume lets an email binding completed on another screen show up on
        // return.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        //拉取安全详情
        mPresenter.safetyDetail();
    }

    @OnClick({R.id.tv_email_authentication, R.id.tv_sms_certification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_email_authentication:
                // Ignoring the tap before the detail arrives avoids choosing a type from an
                // unknown binding state.
                if (mSafetyDetailEntity == null) {
                    break;
                }
                // Example: emile 1 (not bound) opens the email screen with type 1, and any other
                // value opens it with type 0.
                if (mSafetyDetailEntity.emile == 1) {
                    ARouter.getInstance().build("/ui/mine/accountsecurity/EmailAuthenticationActivity")
                            .withInt("type", 1).navigation();
                } else {
                    ARouter.getInstance().build("/ui/mine/accountsecurity/EmailAuthenticationActivity")
                            .withInt("type", 0).navigation();
                }
                break;
            case R.id.tv_sms_certification:
                // The SMS route needs no safety detail, so it works even before the response
                // arrives.
                ARouter.getInstance().build("/ui/mine/accountsecurity/SmsCertificationActivity")
                        .withInt("type", 1).navigation();
                break;
        }

    }

    @Override
    protected Class getPresenterClass() {
        return UpdatePhoneAuthenticationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IUpdatePhoneAuthenticationView.class;
    }

    @Override
    public void safetyDetailSuccess(SafetyDetailEntity safetyDetailEntity) {
        // Stored before the styling so onClick acts on the same state the button displays.
        mSafetyDetailEntity = safetyDetailEntity;
        //邮箱判断
        if (safetyDetailEntity.emile == 1) {
            //尚未绑定
            tvEmailAuthentication.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_8c8c8c_5));
            tvEmailAuthentication.setTextColor(ContextCompat.getColor(this, R.color.color_8C8C8C));
            tvEmailAuthentication.setText("尚未绑定");
        } else {
            //邮箱已绑定
            tvEmailAuthentication.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_eec790_5));
            tvEmailAuthentication.setTextColor(ContextCompat.getColor(this, R.color.color_EEC790));
            tvEmailAuthentication.setText("立即验证");
        }

    }
}
