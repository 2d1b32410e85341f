/*
 * Entry screen for account cancellation. It shows which masked phone number's account will be
 * cancelled and links to the cancellation agreement. Tapping submit asks the presenter for the
 * current user data. mLoginView then picks the next screen from two flags in that data, so the
 * branch depends on live server state rather than cached values.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.accountsecurity.CancellationAccountPresenter;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.mine.accountsecurity.ICancellationAccountView;

import java.util.concurrent.TimeUnit;

/**
 * 注销账号
 */
@Route(path = "/ui/mine/accountsecurity/CancellationAccountActivity")
public class CancellationAccountActivity extends BaseActivity<CancellationAccountPresenter, ICancellationAccountView> implements ICancellationAccountView {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_user_logout_agreement)
    TextView tvUserLogoutAgreement;
    @BindView(R.id.tv_tips_message)
    TextView tvTipsMessage;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_cancellation_account);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_cancellation_account));
        bindUiStatus(6);

        // The phone number comes from the user held by UserInfoManager and is masked with
        // turn2Star before being placed in the sentence.
        tvTipsMessage.setText(String.format("将%s所绑定的账号注销", StringUtils.turn2Star(UserInfoManager.getUser().authMobile)));
        // Only the appended agreement title is colored and clickable. The span opens the agreement
        // web page with type 50.
        tvUserLogoutAgreement.setText(SpannableStringUtils.getBuilder("点击【下一步】即代表你已同意")
                .append("《用户注销协议》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_D7B172))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/web/AgreementWebActivity")
                                .withInt("type", 50)
                                .navigation();
                    }

                    // Repeats the same color on draw and turns off the default link underline.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(CancellationAccountActivity.this, R.color.color_D7B172));
                        ds.setUnderlineText(false);
                    }
                }).create());
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tvUserLogoutAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // throttleFirst passes the first tap and ignores the rest within one second, so a double
        // tap sends one request. addDisposable registers the subscription with the base class.
        addDisposable(RxView.clicks(tvSubmit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    // 获取用户登录信息
                    mPresenter.getUserInfo();
                }));
    }

    @Override
    protected Class getPresenterClass() {
        return CancellationAccountPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICancellationAccountView.class;
    }

    /**
     * If either isShiming or isBank is non-zero, the reasons screen opens. Only when both are 0
     * does UntieIdCardActivity open; for example, isShiming = 0 and isBank = 1 goes to the reasons
     * screen.
     */
    @Override
    public void mLoginView(LoginEntity entity) {
        if (entity.isShiming != 0 || entity.isBank != 0) {
            ARouter.getInstance().build("/ui/mine/accountsecurity/CancellationReasonsActivity")
                    .navigation();
        } else {
            ARouter.getInstance().build("/ui/mine/accountsecurity/UntieIdCardActivity")
                    .navigation();
        }
    }
}
