/*
 * Screen where the user enters a verification code and sets a new password. The launch extras
 * decide where the code goes: a non-empty phone uses that number, otherwise type 1 uses the stored
 * user's authMobile and any other type uses the stored emile. initViews binds the views and
 * injects the extras, then initData requests the first code and fills the hints, and the resend
 * button repeats the same three-way choice. The presenter reports back through sendEmileSuccess,
 * which runs a 60-second resend countdown, through sendEmileFail, and through changePasswdSuccess,
 * which clears the stored user and returns to MainActivity.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.accountsecurity.UpdatePasswordPresenter;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.utils.EncryptionUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.mine.accountsecurity.IUpdatePasswordView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/ui/mine/accountsecurity/UpdatePasswordActivity")
public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordPresenter, IUpdatePasswordView>
        implements IUpdatePasswordView {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_phone_email)
    TextView tvPhoneEmail;
    @BindView(R.id.tv_password_tips)
    TextView tvPasswordTips;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;

    /**
     * Filled from the "type" extra; UpdatePasswordMethodActivity passes 1 for phone and 2 for
     * email, and only the value 1 is tested here.
     */
    @Autowired
    int type;
    /**
     * Optional "phone" extra; when it is non-empty it overrides type when choosing the target, and
     * submit then uses changepasswdv.
     */
    @Autowired
    String phone;

    /**
     * Resend countdown; it is replaced on each successful send and cancelled in onDestroy so its
     * ticks stop touching views after the screen closes.
     */
    private CountDownTimer mCountDownTimer;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        // Must run before initData, which reads type and phone; before injection they still hold 0
        // and null, so the email branch would be chosen.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_update_password));
        //绑定界面状态View
        bindUiStatus(6);
        // initData requests a code as soon as the screen opens, so the user does not have to tap
        // for the first code.
        initData();
        initBtnClick();
    }

    private void initData() {
        // Example: type 1 with no phone extra masks the account's authMobile and texts it; type 2
        // with no phone uses emile; a non-empty phone wins whatever the type.
        if (TextUtils.isEmpty(phone) && type == 1) {
            tvTips.setText("已发送验证码到您的手机号");
            tvPhoneEmail.setText(StringUtils.turn2Star(UserInfoManager.getUser().authMobile));
            mPresenter.getSmsCode(UserInfoManager.getUser().authMobile);
        } else if (TextUtils.isEmpty(phone)) {
            tvTips.setText("已发送验证码到您的邮箱");
            tvPhoneEmail.setText(StringUtils.turnEmileStar(UserInfoManager.getUser().emile));
            mPresenter.sendEmile(UserInfoManager.getUser().emile);
        } else {
            tvTips.setText("已发送验证码到您的手机号");
            tvPhoneEmail.setText(StringUtils.turn2Star(phone));
            mPresenter.getSmsCode(phone);
        }
        StringBuilder builder = new StringBuilder();
        // The leading space is the placeholder that the ImageSpan over index 0 to 1 replaces with
        // the exclamation icon.
        builder.append(" ");
        builder.append("密码长度在8位及以上，密码应包含数字、大小写字母、特殊字符 的两种或两种以上");
        SpannableString spannableString = new SpannableString(builder.toString());
        spannableString.setSpan(new ImageSpan(this, R.drawable.icon_exclamation_point), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPasswordTips.setText(spannableString);
    }

    private void initBtnClick() {
        // throttleFirst drops further taps within one second of the first, so a double tap
        // requests only one code.
        addDisposable(RxView.clicks(tvGetVerificationCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (TextUtils.isEmpty(phone) && type == 1) {
                mPresenter.getSmsCode(UserInfoManager.getUser().authMobile);
            } else if (TextUtils.isEmpty(phone)) {
                mPresenter.sendEmile(UserInfoManager.getUser().emile);
            } else {
                mPresenter.getSmsCode(phone);
            }
        }));
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                    // Same target choice as initData, so the id sent matches the address the code
                    // went to.
                    String id = (TextUtils.isEmpty(phone) && type == 1) ? UserInfoManager.getUser().authMobile : TextUtils.isEmpty(phone) ? UserInfoManager.getUser().emile : phone;
                    String code = etVerificationCode.getText().toString().trim();
                    // Checks run in order: code present, password present, isPassword8; the first
                    // failure shows a toast and stops, and nothing is sent.
                    if (TextUtils.isEmpty(code)) {
                        toast("请输入验证码");
                        return;
                    }
                    String newPwd = etNewPassword.getText().toString().trim();
                    if (TextUtils.isEmpty(newPwd)) {
                        toast("请输入新密码");
                        return;
                    }
                    if (!ValidatorString.isPassword8(newPwd)) {
                        toast("密码不安全");
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("id", id);
                    params.put("code", code);
                    // The password goes through EncryptionUtils.MD5 and then encryptToSHA before
                    // it is put into the map.
                    params.put("pawd", EncryptionUtils.encryptToSHA(EncryptionUtils.MD5(newPwd)));
                    params.put("type", String.valueOf(type));
                    // An empty phone extra submits through changepasswd and a given phone through
                    // changepasswdv; both receive the same four keys.
                    if (TextUtils.isEmpty(phone)) {
                        mPresenter.changepasswd(params);
                    } else {
                        mPresenter.changepasswdv(params);
                    }
                }
        ));
    }

    @Override
    protected Class getPresenterClass() {
        return UpdatePasswordPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IUpdatePasswordView.class;
    }

    @Override
    public void sendEmileSuccess() {
        // Cancelling first keeps an older timer from writing over the new count.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, e.g. 59500 ms is integer-divided to 59; disabling
                // clicks on each tick, and re-enabling them in onFinish, blocks resends for the 60
                // seconds.
                tvGetVerificationCode.setText(String.format("已发送(%s)", millisUntilFinished / 1000));
                tvGetVerificationCode.setTextColor(ContextCompat.getColor(UpdatePasswordActivity.this, R.color.color_BCBCBC));
                tvGetVerificationCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetVerificationCode.setText("获取验证码");
                tvGetVerificationCode.setTextColor(ContextCompat.getColor(UpdatePasswordActivity.this, R.color.color_434343));
                tvGetVerificationCode.setClickable(true);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void changePasswdSuccess() {
        /**
         * 重新登录
         */
        UserInfoManager.clearUser();
        // Resets the stored userId to 0 along with clearing the user, then closes the screens
        // above MainActivity and posts SellEvent.LoginEvent(1) on the default EventBus.
        SharedPreferencesHelper.getInstance().put("userId", 0);
        ActivityTack.getInstanse().popUntilActivity(MainActivity.class);
        EventBus.getDefault().post(new SellEvent.LoginEvent(1));
    }

    @Override
    public void sendEmileFail() {
        tvGetVerificationCode.setText("获取验证码");
        tvGetVerificationCode.setTextColor(ContextCompat.getColor(this, R.color.color_434343));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
