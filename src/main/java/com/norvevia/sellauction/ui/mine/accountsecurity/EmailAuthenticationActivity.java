/*
 * Runs an email verification flow in one of three modes, chosen by the int type read from the
 * intent. Modes 0 and 2 work on the user's stored email, which is shown masked and locked; mode 1
 * takes a new address typed by the user. In modes 0 and 2, initData requests a code immediately.
 * In every mode, the get-code button requests a code again, and the submit button sends email,
 * code and type to checkemilecode. sendEmileSuccess starts a 60-second countdown that blocks
 * re-requesting, and checkemileCodeSuccess either continues to SMS certification (mode 0) or posts
 * an update event and closes.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.accountsecurity.EmailAuthenticationPresenter;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.mine.accountsecurity.IEmailAuthenticationView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/ui/mine/accountsecurity/EmailAuthenticationActivity")
public class EmailAuthenticationActivity extends BaseActivity<EmailAuthenticationPresenter, IEmailAuthenticationView>
        implements IEmailAuthenticationView {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_update_phone)
    TextView tvUpdatePhone;
    /**
     * Filled by ARouter injection from the intent extra type; it stays 0 when the extra is absent,
     * so the stored-email mode is the default.
     */
    @Autowired
    int type;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_email_authentication);
        ButterKnife.bind(this);
        // Injection must come before initData and initBtnClick, which both branch on type and
        // would otherwise see 0.
        ARouter.getInstance().inject(this);
        bindUiStatus(6);
        initData();
        initBtnClick();
    }

    /**
     * A type other than 0, 1 or 2 leaves the title and email field unchanged and sends no code.
     */
    private void initData() {
        if (type == 0) {
            setTitleText(getResources().getString(R.string.str_update_phone));
            etEmail.setText(StringUtils.turnEmileStar(UserInfoManager.getUser().emile));
            etEmail.setEnabled(false);
            // The field holds only the masked address, so the request uses the unmasked one from
            // UserInfoManager.
            mPresenter.sendEmile(UserInfoManager.getUser().emile);
        } else if (type == 1) {
            setTitleText("绑定邮箱");
            etEmail.setHint("请输入邮箱账号");
        } else if (type == 2) {
            setTitleText("解绑邮箱");
            etEmail.setText(StringUtils.turnEmileStar(UserInfoManager.getUser().emile));
            etEmail.setEnabled(false);
            mPresenter.sendEmile(UserInfoManager.getUser().emile);
        }
    }


    private void initBtnClick() {
        // throttleFirst lets the first click through and drops any others within the next second.
        addDisposable(RxView.clicks(tvGetVerificationCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    // Only mode 1 validates the typed address; the other modes ignore the field,
                    // whose text is masked, and resend to the stored email.
                    if (type == 1) {
                        String email = etEmail.getText().toString().trim();
                        if (TextUtils.isEmpty(email)) {
                            toast("请输入邮箱");
                            return;
                        }
                        if (!ValidatorString.isEmail(email)) {
                            toast("请输入正确邮箱");
                            return;
                        }
                        mPresenter.sendEmile(email);
                    } else {
                        mPresenter.sendEmile(UserInfoManager.getUser().emile);
                    }
                }));

        // type is already fixed here, so one submit handler is attached for the screen's lifetime;
        // any other value leaves tvUpdatePhone without a handler.
        if (type == 0) {
            addDisposable(RxView.clicks(tvUpdatePhone)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(view -> {
                        String code = etVerificationCode.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            toast("请输入验证码");
                            return;
                        }
                        // The request map has the keys emile, code and type, e.g. {emile=stored
                        // address, code=123456, type=0}.
                        Map<String, String> map = new HashMap<>();
                        map.put("emile", UserInfoManager.getUser().emile);
                        map.put("code", code);
                        map.put("type", String.valueOf(type));
                        mPresenter.checkemilecode(map);
                    }));
        } else if (type == 1) {
            addDisposable(RxView.clicks(tvUpdatePhone)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(view -> {
                        // The email is checked before the code, so with both fields empty only the
                        // email toast appears.
                        String email = etEmail.getText().toString().trim();
                        if (TextUtils.isEmpty(email)) {
                            toast("请输入邮箱");
                            return;
                        }
                        if (!ValidatorString.isEmail(email)) {
                            toast("请输入正确邮箱");
                            return;
                        }
                        String code = etVerificationCode.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            toast("请输入验证码");
                            return;
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("emile",email);
                        map.put("code", code);
                        map.put("type", String.valueOf(type));
                        mPresenter.checkemilecode(map);
                    }));
        } else if (type == 2) {
            addDisposable(RxView.clicks(tvUpdatePhone)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(view -> {
                        String code = etVerificationCode.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            toast("请输入验证码");
                            return;
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("emile", UserInfoManager.getUser().emile);
                        map.put("code", code);
                        map.put("type", String.valueOf(type));
                        mPresenter.checkemilecode(map);
                    }));
        }
    }

    @Override
    protected Class getPresenterClass() {
        return EmailAuthenticationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IEmailAuthenticationView.class;
    }

    @Override
    public void sendEmileSuccess() {
        // The timer lasts 60 * 1000 ms and ticks every 1000 ms; for example, 45000 ms left shows
        // 45 before the suffix, and each tick keeps the view unclickable until onFinish restores
        // the idle label and clickability.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s" + "后再次获取");
                tvGetVerificationCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetVerificationCode.setText("获取验证码");
                tvGetVerificationCode.setClickable(true);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void sendEmileFail() {
        // Restores the idle label and clickability, so a failed send never leaves the button
        // blocked.
        tvGetVerificationCode.setText("获取验证码");
        tvGetVerificationCode.setClickable(true);
    }

    @Override
    public void checkemileCodeSuccess() {
        // Mode 0 continues to SMS certification with type 2 and leaves this screen open. Other
        // modes post UpDateUserEvent so EventBus subscribers can refresh user data, then close.
        if (type == 0) {
            ARouter.getInstance().build("/ui/mine/accountsecurity/SmsCertificationActivity")
                    .withInt("type", 2).navigation();
        } else {
            EventBus.getDefault().post(new SellEvent.UpDateUserEvent());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from touching the views of a destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
