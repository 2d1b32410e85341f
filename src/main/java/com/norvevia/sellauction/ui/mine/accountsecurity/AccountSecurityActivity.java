/*
 * Shows the account's security state, including the account number, a masked phone number,
 * linked-service icons and the real-name status. It routes taps to the matching sub-screen.
 * Details are fetched again on every resume, so changes made in a sub-screen show up on return.
 * The presenter answers through safetyDetailSuccess, which caches the entity; click handling does
 * nothing until that cache is set. The pay-password entry depends on two fields of the cached
 * entity.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.SafetyDetailEntity;
import com.norvevia.sellauction.presenter.mine.accountsecurity.AccountSecurityPresenter;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.mine.accountsecurity.IAccountSecurityView;

/**
 * 账号安全
 */
@Route(path = "/ui/mine/accountsecurity/AccountSecurityActivity")
public class AccountSecurityActivity extends BaseActivity<AccountSecurityPresenter, IAccountSecurityView> implements IAccountSecurityView {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_mobile_phone)
    TextView tvMobilePhone;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_pay_password)
    TextView tvPayPassword;
    @BindView(R.id.iv_we_chat)
    ImageView ivWeChat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_email)
    ImageView ivEmail;
    @BindView(R.id.ll_authorization)
    LinearLayout llAuthorization;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_cancellation_account)
    TextView tvCancellationAccount;

    /**
     * Null until the first detail response arrives, and replaced by each later response. onClick
     * relies on it to decide where a tap goes.
     */
    private SafetyDetailEntity mSafetyDetailEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_account_security));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and also on each return from another screen, so the fields always
        // reflect the latest server state.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.safetyDetail();
    }

    @OnClick({R.id.tv_mobile_phone, R.id.ll_authorization, R.id.tv_password, R.id.tv_cancellation_account, R.id.tv_pay_password, R.id.tv_real_name})
    public void onClick(View view) {
        // Taps made before the first response are ignored, because the pay-password branch reads
        // fields of the cached entity.
        if (mSafetyDetailEntity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_mobile_phone:
                ARouter.getInstance().build("/ui/mine/accountsecurity/UpdatePhoneActivity")
                        .navigation();
                break;
            case R.id.tv_password:
                ARouter.getInstance().build("/ui/mine/accountsecurity/UpdatePasswordMethodActivity")
                        .navigation();
                break;
            case R.id.tv_pay_password:
                // Only autonym == 2, shown as "已实名", leads on to a pay-password screen. Any other
                // value, for example 1 (under review), opens the prompt dialog instead.
                if (mSafetyDetailEntity.autonym != 2) {
                    showAuthenticationCenterDialog();
                    break;
                }
                // When paypasswd is 1, FindPasswordActivity opens with type 0; any other value
                // opens PayPasswordSetActivity.
                if (mSafetyDetailEntity.paypasswd == 1) {
                    ARouter.getInstance().build("/ui/mine/accountsecurity/payset/FindPasswordActivity")
                            .withInt("type", 0)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/ui/mine/accountsecurity/payset/PayPasswordSetActivity")
                            .navigation();
                }
                break;
            case R.id.ll_authorization:
                ARouter.getInstance().build("/ui/mine/accountsecurity/ThreePartiesAccountActivity")
                        .navigation();
                break;
            case R.id.tv_real_name:
                ARouter.getInstance().build("/mine/AuthenticationCenterActivity").navigation();
                break;
            case R.id.tv_cancellation_account:
                ARouter.getInstance().build("/ui/mine/accountsecurity/CancellationAccountActivity")
                        .navigation();
                break;
        }
    }

    private void showAuthenticationCenterDialog() {
        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage("未完成实名信息，请完善信息。")
                .setNegativeButton("去完善", (dialog, which) -> {
                    ARouter.getInstance().build("/mine/AuthenticationCenterActivity").navigation();
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss()).create()
                .show();
    }

    @Override
    protected Class getPresenterClass() {
        return AccountSecurityPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAccountSecurityView.class;
    }

    @Override
    public void safetyDetailSuccess(SafetyDetailEntity mSafetyDetailEntity) {
        this.mSafetyDetailEntity = mSafetyDetailEntity;
        // String.valueOf turns any type of account number into text, and a null becomes "null".
        tvAccount.setText(String.valueOf(mSafetyDetailEntity.account_number));
        tvMobilePhone.setText(StringUtils.turn2Star(mSafetyDetailEntity.mobile));

        // The same rule applies to the email, WeChat and Alipay icons: a value of 1 picks the gray
        // drawable, and any other value picks the colored one.
        if (mSafetyDetailEntity.emile == 1) {
            ivEmail.setImageResource(R.drawable.icon_gray_email);
        } else {
            ivEmail.setImageResource(R.drawable.icon_email);
        }

        if (mSafetyDetailEntity.wechat == 1) {
            ivWeChat.setImageResource(R.drawable.icon_gray_we_chat);
        } else {
            ivWeChat.setImageResource(R.drawable.icon_we_chat);
        }

        if (mSafetyDetailEntity.alipay == 1) {
            ivAlipay.setImageResource(R.drawable.icon_gray_alipay);
        } else {
            ivAlipay.setImageResource(R.drawable.icon_alipay);
        }

        // Only the values 0 to 3 have labels; any other value leaves the label's previous text
        // unchanged.
        if (mSafetyDetailEntity.autonym == 0) {
            tvRealName.setText("未实名");
        } else if (mSafetyDetailEntity.autonym == 1) {
            tvRealName.setText("实名审核中");
        } else if (mSafetyDetailEntity.autonym == 2) {
            tvRealName.setText("已实名");
        } else if (mSafetyDetailEntity.autonym == 3) {
            tvRealName.setText("拒绝");
        }
    }
}
