/*
 * Runs a two-step identity check before a payment password can be reset. The user first enters an
 * ID card number, which is checked locally and then sent to the presenter. When the presenter
 * reports success through verifyidCardSuccess, the isIdCard flag switches the same button to the
 * phone step, which shows the masked bound mobile, requests an SMS code and submits it with
 * bindMobiles. Success there opens NewPaySetPwdActivity, and pageType is passed through to it.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity.payset;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.accountsecurity.FindPasswordPresenter;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.mine.accountsecurity.IFindPasswordView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/ui/mine/accountsecurity/payset/FindPasswordActivity")
public class FindPasswordActivity extends BaseActivity<FindPasswordPresenter, IFindPasswordView> implements IFindPasswordView {

    @BindView(R.id.iv_pwd_authentication)
    ImageView ivPwdAuthentication;
    @BindView(R.id.tv_pwd_authentication)
    TextView tvPwdAuthentication;
    @BindView(R.id.ll_pwd_authentication)
    LinearLayout llPwdAuthentication;
    @BindView(R.id.iv_pwd_sms)
    ImageView ivPwdSms;
    @BindView(R.id.tv_pwd_sms)
    TextView tvPwdSms;
    @BindView(R.id.ll_pwd_sms)
    LinearLayout llPwdSms;
    @BindView(R.id.et_id_card)
    EditText etIdCard;

    /**
     * Only the value 1 changes anything here: it selects the payment-password authentication
     * title, and every other value shows the find-password title.
     */
    @Autowired(name = "type")
    int type;
    /**
     * Not read on this screen; it is only forwarded to NewPaySetPwdActivity, which uses it to pick
     * where to return.
     */
    @Autowired(name = "pageType")
    int pageType;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.ll_phone_code)
    LinearLayout llPhoneCode;
    @BindView(R.id.tv_update_phone)
    TextView tvUpdatePhone;

    /**
     * False until the presenter confirms the ID card; it decides which step the confirm button
     * runs.
     */
    boolean isIdCard;

    /**
     * At most one timer runs: setSmsCode cancels the previous one before starting another, and
     * onDestroy cancels it so its ticks stop touching the views.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        // Injection must come before the type check below, otherwise type would still be its
        // default 0.
        ARouter.getInstance().inject(this);

        if(type == 1){
            setTitleText(getResources().getString(R.string.str_pay_pwd_authentication));
        } else {
            setTitleText(getResources().getString(R.string.str_find_password));
        }

        bindUiStatus(6);

        // throttleFirst keeps only the first click in each one-second window, so a double tap does
        // not send two verification requests.
        addDisposable(RxView.clicks(tvUpdatePhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> {
                    if(isIdCard){
                        phoneVerification();
                    } else {
                        idCardVerification();
                    }
                }));

        // The code goes to the current user's bound authMobile, not to anything the user types.
        addDisposable(RxView.clicks(tvGetVerificationCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(t -> mPresenter.getSmsCode(UserInfoManager.getUser().authMobile)));

    }

    private void idCardVerification() {
        String idCard = etIdCard.getText().toString();
        if(TextUtils.isEmpty(idCard)){
            toast("请输入您的身份证号码");
            return;
        }
        if(!ValidatorString.isCardId(idCard)){
            toast("身份证号码错误");
            return;
        }
        mPresenter.verifyidcard(idCard);
    }

    private void phoneVerification() {
        // The code is trimmed before the empty check and again before it is sent, so surrounding
        // spaces never reach the request.
        if(TextUtils.isEmpty(etVerificationCode.getText().toString().trim())){
            toast("请输入验证码");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("mobile", UserInfoManager.getUser().authMobile);
        map.put("codes", etVerificationCode.getText().toString().trim());
        mPresenter.bindMobiles(map);
    }

    @Override
    protected Class getPresenterClass() {
        return FindPasswordPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFindPasswordView.class;
    }

    @Override
    public void verifyidCardSuccess() {
        isIdCard = true;
        etIdCard.setVisibility(View.GONE);
        llPhoneCode.setVisibility(View.VISIBLE);
        tvPwdSms.setTextColor(ContextCompat.getColor(this,R.color.color_EEC790));
        ivPwdSms.setImageResource(R.drawable.icon_pwd_sms_select);
        tvPhone.setText(StringUtils.turn2Star(UserInfoManager.getUser().authMobile));
        // Requests the first SMS code at once, so the user need not press the get-code button
        // after the step switch.
        mPresenter.getSmsCode(UserInfoManager.getUser().authMobile);
    }

    @Override
    public void setSmsCode(String message) {
        toast(message);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Counts down 60000 ms in 1000 ms ticks, and the label shows whole seconds by integer
        // division: 14999 ms left shows 14. The view stays unclickable until onFinish restores it.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetVerificationCode.setText((l / 1000) + "s后再次获取");
                tvGetVerificationCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetVerificationCode.setText("获取验证码");
                tvGetVerificationCode.setClickable(true);
            }
        }.start();
    }

    @Override
    public void failSmsCode(String message) {
        toast(message);
        tvGetVerificationCode.setText("获取验证码");
        tvGetVerificationCode.setClickable(true);
    }

    @Override
    public void bindMobilesSuccess() {
        ARouter.getInstance().build("/ui/mine/accountsecurity/payset/NewPaySetPwdActivity")
                .withInt("type", 0)
                .withInt("setType",1)
                .withInt("pageType",pageType)
                .navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
