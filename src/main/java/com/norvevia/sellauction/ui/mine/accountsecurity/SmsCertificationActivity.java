/*
 * Shows one SMS-code screen whose behaviour depends on the routed type: 1 verifies the stored
 * number before a change, 2 takes the new number, 3 confirms account cancellation, 4 verifies a
 * typed number, and 5 confirms unbinding a bank card. initViews sets the title, labels and phone
 * field, and for types 1, 3 and 5 it requests a code for the stored number straight away. Both
 * buttons send requests through the presenter, which calls back the view methods below.
 * sendEmileSuccess starts a resend lock, and each success callback moves on to another screen or
 * closes.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.accountsecurity.SmsCertificationPresenter;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.mine.accountsecurity.ISmsCertificationView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/ui/mine/accountsecurity/SmsCertificationActivity")
public class SmsCertificationActivity extends BaseActivity<SmsCertificationPresenter, ISmsCertificationView>
        implements ISmsCertificationView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_update_phone)
    TextView tvUpdatePhone;

    /**
     * Selects the flow and is read by initViews and by both click handlers. Any value outside 1 to
     * 5, including 0 when no extra is passed, sets no title, uses the typed number for codes and
     * takes the changemobile branch on submit.
     */
    @Autowired
    int type;

    /**
     * Used only by type 3, where title and reason are sent as title and content in the
     * cancellation request. SubmitCancellationActivity supplies them.
     */
    @Autowired
    String title;

    @Autowired
    String reason;


    /**
     * Resend countdown. It is replaced on each successful send and cancelled in onDestroy so that
     * no tick touches views after the screen is gone.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_sms_certification);
        ButterKnife.bind(this);
        // Injection must come after binding and before type is read below. Without it, type is
        // still 0 and no branch matches.
        ARouter.getInstance().inject(this);
        bindUiStatus(6);


        if (type == 1) {  // 修改手机号---验证码
            setTitleText(getResources().getString(R.string.str_update_phone));
            etPhone.setEnabled(false);
            // The field shows StringUtils.turn2Star of the stored number. For this type, every
            // request uses authMobile directly, not the field text.
            etPhone.setText(StringUtils.turn2Star(UserInfoManager.getUser().authMobile));
            mPresenter.getSmsCode(UserInfoManager.getUser().authMobile);
            tvUpdatePhone.setText("验证");
        } else if (type == 2) {//修改手机号
            setTitleText(getResources().getString(R.string.str_update_phone));
            etPhone.setEnabled(true);
            etPhone.setHint("请输入新手机号");
            tvUpdatePhone.setText("确认修改");
        } else if (type == 3) {  // 注销账号---验证
            setTitleText("注销验证");
            etPhone.setEnabled(false);
            etPhone.setText(StringUtils.turn2Star(UserInfoManager.getUser().authMobile));
            mPresenter.getSmsCode(UserInfoManager.getUser().authMobile);
            tvUpdatePhone.setText("验证");
        } else if (type == 4) {  // 手机号验证
            setTitleText("手机号验证");
            etPhone.setEnabled(true);
            etPhone.setHint("请输入手机号");
            tvUpdatePhone.setText("验证");
        } else if (type == 5) { // 解绑银行卡---验证
            setTitleText("解绑银行卡");
            etPhone.setEnabled(false);
            etPhone.setText(StringUtils.turn2Star(UserInfoManager.getUser().authMobile));
            mPresenter.getSmsCode(UserInfoManager.getUser().authMobile);
            tvUpdatePhone.setText("解绑");
        }
        initBtnClick();
    }

    private void initBtnClick() {
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // sends a single code request.
        addDisposable(RxView.clicks(tvGetVerificationCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The fixed-number flows reuse the stored number. The other flows check the typed
            // number first and show a toast instead of sending when it is empty or fails
            // ValidatorString.isMobile.
            if (type == 1 || type == 3 || type == 5) {  //  修改手机号--验证码  注销账号--验证  解绑银行卡--验证
                mPresenter.getSmsCode(UserInfoManager.getUser().authMobile);
            } else {  // 使用输入的手机号
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (!ValidatorString.isMobile(phone)) {
                    toast("输入手机号有误");
                    return;
                }
                mPresenter.getSmsCode(phone);
            }
        }));
        addDisposable(RxView.clicks(tvUpdatePhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            String code = etVerificationCode.getText().toString().trim();
            if (type == 1) {//修改手机号---验证码
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // Type 1 posts the stored number and the code, under the key codes, to
                // bindMobiles. On success, bindMobilesSuccess reopens this screen as type 2.
                Map<String, String> map = new HashMap<>();
                map.put("mobile", UserInfoManager.getUser().authMobile);
                map.put("codes", code);
                mPresenter.bindMobiles(map);
            } else if (type == 3) { // 注销账号---验证
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // Cancellation sends the stored number, the code, and the passed-in title and
                // reason as title and content. A missing title or reason goes into the map as
                // null.
                Map<String, String> map = new HashMap<>();
                map.put("mobile", UserInfoManager.getUser().authMobile);
                map.put("code", code);
                map.put("title", title);
                map.put("content", reason);
                mPresenter.logoutcancel(map);
            }   else if (type == 4) { // 手机号验证
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (!ValidatorString.isMobile(phone)) {
                    toast("输入手机号有误");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // Type 4 reuses bindMobiles with the typed number, so bindMobilesSuccess tells it
                // apart by type and passes that number on.
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("codes", code);
                mPresenter.bindMobiles(map);
            } else if (type == 5) { // 解绑银行卡---验证
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("auth_mobile", UserInfoManager.getUser().authMobile);
                map.put("code_mobile", code);
                map.put("openid", UserInfoManager.getUser().openid);
                mPresenter.logoutbank(map);
            } else { //  修改手机号
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (!ValidatorString.isMobile(phone)) {
                    toast("输入手机号有误");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("mobile", phone);
                map.put("code", code);
                mPresenter.changemobile(map);
            }
        }));
    }


    @Override
    protected Class getPresenterClass() {
        return SmsCertificationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ISmsCertificationView.class;
    }

    @Override
    public void sendEmileSuccess() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Each successful send restarts a 60000 ms countdown that ticks every 1000 ms. Cancelling
        // any previous timer first keeps two timers from writing the button text. For example, a
        // tick with 45300 ms left shows 45, because of integer division.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s" + "后再次获取");
                // While the countdown runs, the get-code button ignores clicks and the phone field
                // is locked, so the number cannot change after its code was sent. onFinish
                // re-enables both.
                tvGetVerificationCode.setClickable(false);
                etPhone.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetVerificationCode.setText("获取验证码");
                tvGetVerificationCode.setClickable(true);
                etPhone.setEnabled(true);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void sendEmileFail() {
        // A failed send restores the button and the phone field at once, with no countdown.
        tvGetVerificationCode.setText("获取验证码");
        tvGetVerificationCode.setClickable(true);
        etPhone.setEnabled(true);
    }

    /**
     * 绑定手机号成功
     */
    @Override
    public void bindMobilesSuccess() {
        // Only types 1 and 4 call bindMobiles. Type 1 has verified the current number, so this
        // route opens again as type 2 to enter the new one. This instance is not finished.
        if (type==1){   // 修改手机号---验证码
            ARouter.getInstance().build("/ui/mine/accountsecurity/SmsCertificationActivity")
                    .withInt("type", 2)
                    .navigation();
        }else if (type==4){// 手机号验证
            // Type 4 hands the verified typed number to UpdatePasswordActivity as type 1.
            ARouter.getInstance().build("/ui/mine/accountsecurity/UpdatePasswordActivity")
                    .withInt("type", 1)
                    .withString("phone",etPhone.getText().toString().trim())
                    .navigation();
        }
    }

    /**
     * 修改手机号成功  返回到认证手机号界面
     */
    @Override
    public void changeMobileSuccess() {
        // Posts SellEvent.UpDateUserEvent for subscribers, then asks ActivityTack to pop back to
        // UpdatePhoneAuthenticationActivity.
        EventBus.getDefault().post(new SellEvent.UpDateUserEvent());
        ActivityTack.getInstanse().popUntilActivity(UpdatePhoneAuthenticationActivity.class);
    }

    /**
     * 注销成功
     */
    @Override
    public void logoutcancelSuccess() {
        // Clears the stored user and the shared preferences, then returns to MainActivity and also
        // finishes this screen.
        UserInfoManager.clearUser();
        SharedPreferencesHelper.getInstance().put("userId", 0);
        SharedPreferencesHelper.getInstance().clear();

        ActivityTack.getInstanse().popUntilActivity(MainActivity.class);
        finish();
    }

    /**
     * 解绑银行卡成功
     */
    @Override
    public void logoutbankSuccess() {
        // If no user is stored, the local update is skipped. Otherwise the cached user gets isBank
        // 0 and is saved back before the screen closes.
        if (UserInfoManager.getUser() != null) {
            LoginEntity user = UserInfoManager.getUser();
            user.isBank = 0;
            UserInfoManager.updateUser(user);
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick and onFinish calls from touching the destroyed views.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
