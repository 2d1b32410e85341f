/*
 * Drives a login screen offering account-password login, phone plus SMS-code login, and WeChat and
 * Alipay authorization. The requests go to LoginPresenter, and results come back through the
 * ILoginView callbacks. One onClick switch handles every button; the two mode buttons swap labels,
 * hints and visibility and record the mode in loginType, which toLogin sends with the inputs. The
 * isAgreement flag is shared by the agreement row, the two agreement links and agreementDetail,
 * and it gates the WeChat and Alipay paths. WeChat results arrive over EventBus, so the fragment
 * registers in initView and unregisters in onDestroy.
 */
package com.norvevia.sellauction.ui.fragment;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.AgreementDetailEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.fragment.LoginPresenter;
import com.norvevia.sellauction.ui.LoginAndRegisteredActivity;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.utils.alipay.Alipay;
import com.norvevia.sellauction.utils.alipay.AuthResult;
import com.norvevia.sellauction.utils.alipay.PayCallBack;
import com.norvevia.sellauction.utils.wxpay.Wxpay;
import com.norvevia.sellauction.view.fragment.ILoginView;
import com.norvevia.sellauction.widget.BaseEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BaseFragment<LoginPresenter, ILoginView> implements ILoginView {


    @BindView(R.id.tv_user_name_tittle)
    TextView tvUserNameTittle;
    @BindView(R.id.et_user_name)
    BaseEditText etUserName;
    @BindView(R.id.tv_verification_code_title)
    TextView tvVerificationCodeTitle;
    @BindView(R.id.et_verification_code)
    BaseEditText etVerificationCode;
    @BindView(R.id.line_verification_code)
    View lineVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_login_encountered_problems)
    TextView tvLoginEncounteredProblems;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_wecaht)
    TextView tvLoginWecaht;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.tv_login_apliay)
    TextView tvLoginApliay;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Holds the running SMS resend countdown, or null when none runs; mode switches and onDestroy
     * cancel it and null it out so its ticks stop touching the views.
     */
    private CountDownTimer mCountDownTimer;
    @BindView(R.id.tv_account_secret)
    TextView tvAccountSecret;
    /**
     * 登入类型
     * 1:手机登录
     * 2:账号密码登录
     */
    public int loginType = 2;

    /**
     * Starts false, so WeChat and Alipay login are refused until the user ticks the agreement row
     * or opens either agreement; the button login passes it to the presenter instead of checking
     * it here.
     */
    private boolean isAgreement;

    public static BaseFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // The isRegistered check keeps a repeated initView call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without LinkMovementMethod the ClickableSpan entries below would be drawn but would
        // never receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("我已阅读并同意");
        builder.append("《用户协议》").setClickSpan(new ClickableSpan() {
            // Opening an agreement counts as accepting it, so the flag and the ticked icon are set
            // before navigating.
            @Override
            public void onClick(@NonNull View widget) {
                //点击事件
                isAgreement = true;
                ivAgreement.setImageResource(R.drawable.icon_login_agreement);
                // The type extra selects which agreement the web screen shows; the privacy link
                // below uses the same route with 16 instead of 15.
                ARouter.getInstance().build("/web/AgreementWebActivity").withInt("type", 15).navigation();
            }

            // Replaces the default link styling: the span is drawn in color_D7B172 and underlining
            // is turned off.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置字体颜色
                ds.setColor(ContextCompat.getColor(getContext(), R.color.color_D7B172));
                //设置没有下划线
                ds.setUnderlineText(false);
            }
        }).append("、").append("《隐私政策》").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击事件
                isAgreement = true;
                ivAgreement.setImageResource(R.drawable.icon_login_agreement);
                ARouter.getInstance().build("/web/AgreementWebActivity").withInt("type", 16).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置字体颜色
                ds.setColor(ContextCompat.getColor(getContext(), R.color.color_D7B172));
                //设置没有下划线
                ds.setUnderlineText(false);
            }
        }).append("");
        tvAgreement.setText(builder.create());
    }

    /**
     * Bound to eight views; isFastClick can still drop a click, returning before any branch runs.
     */
    @OnClick({R.id.tv_account_secret, R.id.tv_get_verification_code, R.id.tv_login_encountered_problems, R.id.tv_login, R.id.tv_login_wecaht, R.id.tv_login_phone, R.id.tv_login_apliay, R.id.ll_agreement})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Switches to account-password mode: hides the SMS button and its divider, cancels any
            // countdown and restores the button's label and clickability so a later switch back
            // starts fresh, and re-enables the name field that the countdown disables.
            case R.id.tv_account_secret: //账号密码登录
                loginType = 2;
                tvAccountSecret.setVisibility(View.GONE);
                tvLoginPhone.setVisibility(View.VISIBLE);
                lineVerificationCode.setVisibility(View.GONE);
                tvGetVerificationCode.setVisibility(View.GONE);
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                    tvGetVerificationCode.setText("获取验证码");
                    tvGetVerificationCode.setClickable(true);
                }
                tvUserNameTittle.setText("账号");
                etUserName.setHint("请输入个人账号");
                etUserName.setEnabled(true);
                tvVerificationCodeTitle.setText("密码");
                etVerificationCode.setHint("请输入登录密码");
                etVerificationCode.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                etVerificationCode.setEnabled(true);
                break;
            case R.id.tv_get_verification_code: //获取验证码
                // The trimmed number is checked locally first, and only a well-formed one reaches
                // the presenter; the countdown starts later in setSmsCode, not here.
                String userPhone = etUserName.getText().toString().trim();
                if (ValidatorString.isMobile(userPhone)) {
                    mPresenter.getSmsCode(userPhone);
                } else {
                    toast("手机号格式有误");
                }
                break;
            case R.id.tv_login_encountered_problems://登录遇到问题
                ARouter.getInstance().build("/ui/mine/accountsecurity/SmsCertificationActivity").withInt("type", 4).navigation();
                break;
            case R.id.tv_login: //登录
                toLogin();
                break;
            case R.id.tv_login_wecaht://微信登录
                // Third-party login requires prior agreement; otherwise the user is told to read
                // it and the page scrolls to the agreement row.
                if (!isAgreement) {
                    toast("请阅读协议");
                    scrollBootom();
                    return;
                }
                // Sends a WeChat authorization request for the snsapi_userinfo scope; the outcome
                // comes back asynchronously and is handled in onWxLoginEvent.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "kingma_android";
                Wxpay.getInstance().getApi().sendReq(req);
                break;
            case R.id.tv_login_phone://手机登录
                // Mirrors the account branch: shows the SMS button and divider, resets any
                // countdown, and relabels the fields for phone number and verification code.
                loginType = 1;
                tvAccountSecret.setVisibility(View.VISIBLE);
                tvLoginPhone.setVisibility(View.GONE);
                lineVerificationCode.setVisibility(View.VISIBLE);
                tvGetVerificationCode.setVisibility(View.VISIBLE);
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                    tvGetVerificationCode.setText("获取验证码");
                    tvGetVerificationCode.setClickable(true);
                }
                tvUserNameTittle.setText("手机号");
                etUserName.setHint("请输入手机号");
                etUserName.setEnabled(true);
                tvVerificationCodeTitle.setText("验证码");
                etVerificationCode.setHint("请输入验证码");
                etVerificationCode.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                etVerificationCode.setEnabled(true);
                break;
            case R.id.tv_login_apliay: //支付宝登录
                if (!isAgreement) {
                    toast("请阅读协议");
                    scrollBootom();
                    return;
                }
                // Starts Alipay login by asking the presenter for auth info; appAlipaySuccess
                // continues the flow once that info arrives.
                mPresenter.appalipay();
                break;
            case R.id.ll_agreement:
                // Tapping the agreement row toggles acceptance and swaps the icon to match.
                if (isAgreement) {
                    isAgreement = false;
                    ivAgreement.setImageResource(R.drawable.icon_no_agreement);
                } else {
                    isAgreement = true;
                    ivAgreement.setImageResource(R.drawable.icon_login_agreement);
                }
                break;

        }
    }

    /**
     * No check happens here, so empty fields reach the presenter too, along with the current mode
     * (1 phone, 2 account) and the agreement flag.
     */
    private void toLogin() {
        mPresenter.login(etUserName.getText().toString().trim(),
                etVerificationCode.getText().toString().trim(), loginType, isAgreement);
    }

    @Override
    protected Class getPresenterClass() {
        return LoginPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ILoginView.class;
    }

    /**
     * Starts a 60-second resend countdown ticking each second; any earlier timer is cancelled
     * first so two timers never write the label at once.
     */
    @Override
    public void setSmsCode(String code) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: with 59,800 ms left the label shows 59. The phone
                // field stays disabled for the whole countdown.
                tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s后再次获取");
                tvGetVerificationCode.setClickable(false);
                etUserName.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetVerificationCode.setText("获取验证码");
                tvGetVerificationCode.setClickable(true);
                etUserName.setEnabled(true);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void failSmsCode(String message) {
        toast(message);
        tvGetVerificationCode.setText("获取验证码");
        tvGetVerificationCode.setClickable(true);
        etUserName.setEnabled(true);
    }

    @Override
    public void loginSuccess(LoginEntity loginEntity) {
        // Any exception, for example from a null entity, is printed and swallowed, so the steps
        // after the failing one are skipped silently.
        try {
            // isRegister 1 routes to the data verification screen, and 3 only shows a
            // failed-review message; any other value is treated as a completed login.
            if (loginEntity.isRegister == 1) {
                ARouter.getInstance().build("/ui/DataVerificationActivity").navigation();
            } else if (loginEntity.isRegister == 3) {
                toast("审核失败,请重新注册");
            } else {
                // Records the sign-in with Umeng analytics, tagging loginType 1 as WeChat and 2 as
                // Alipay and using the default provider otherwise.
                if (loginEntity.loginType == 1) {
                    MobclickAgent.onProfileSignIn("WeChat", String.valueOf(loginEntity.id));
                } else if (loginEntity.loginType == 2) {
                    MobclickAgent.onProfileSignIn("Alipay", String.valueOf(loginEntity.id));
                } else {
                    MobclickAgent.onProfileSignIn(String.valueOf(loginEntity.id));
                }
                toast("登入成功");
                EventBus.getDefault().post(new SellEvent.LoginEvent(2));
                // The stored user is cleared before the userId preference and the new entity are
                // written, and the login container activity is closed last.
                UserInfoManager.clearUser();
                SharedPreferencesHelper.getInstance().put("userId", loginEntity.id);
                UserInfoManager.updateUser(loginEntity);
                ActivityTack.getInstanse().removeActivityByClass(LoginAndRegisteredActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void agreementDetail(AgreementDetailEntity agreementDetailEntity) {
        // As with the agreement links, showing agreement content marks it as accepted before the
        // web content screen opens with its title and body.
        isAgreement = true;
        ivAgreement.setImageResource(R.drawable.icon_login_agreement);
        ARouter.getInstance().build("/web/WebContentActivity")
                .withString("title", agreementDetailEntity.title)
                .withString("content", agreementDetailEntity.contents).navigation();
    }

    @Override
    public void scrollBootom() {
        // Scrolls the NestedScrollView to the agreement row's top offset so the agreement box
        // comes into view.
        nestedScrollView.scrollTo(0, llAgreement.getTop());
    }


    @Override
    public void onDestroy() {
        // The timer is stopped before teardown so no tick fires on destroyed views; unregistering
        // ends WxLoginEvent delivery to this fragment.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 微信登入结果回调
     */
    @Subscribe
    public void onWxLoginEvent(SellEvent.WxLoginEvent wxLoginEvent) {
        // Progress is hidden for both outcomes; only status 0 sends the code to the presenter's
        // getOpenId, and any other status shows an authorization-failed toast.
        hideProgress();
        String code = wxLoginEvent.getCode();
        int errCode = wxLoginEvent.getStatus();
        if (errCode == 0) {
            mPresenter.getOpenId(code);
        } else {
            toast("授权失败");
        }
    }

    @Override
    public void toBindPhone(ResponseBean responseWx) {
        // Passes the WeChat response to the binding screen with type 1; toAuthResult opens the
        // same screen with type 2 and an Alipay AuthResult.
        ARouter.getInstance().build("/ui/LoginBindingActivity")
                .withSerializable("responseWx", responseWx).withInt("type", 1).navigation();
    }

    @Override
    public void appAlipaySuccess(String authInfo) {
        // Hands authInfo to the Alipay wrapper; the authorization result goes back to the
        // presenter through the appalipay overload, while an error shows its message and hides
        // progress.
        Alipay.getInstance().authV2(getActivity(), authInfo, new PayCallBack() {
            @Override
            public void payError(String message, int errorCode) {
                // String.valueOf turns a null message into the text "null" instead of throwing.
                toast(String.valueOf(message));
                hideProgress();
            }

            @Override
            public void authV2(AuthResult authResult) {
                mPresenter.appalipay(authResult);
            }

            @Override
            public void paySuccess() {

            }
        });
    }

    @Override
    public void toAuthResult(AuthResult authResult) {
        ARouter.getInstance().build("/ui/LoginBindingActivity")
                .withSerializable("authResult", authResult).withInt("type", 2).navigation();
    }
}
