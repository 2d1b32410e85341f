/*
 * Binds a third-party sign-in to a mobile number. The user enters a phone number, an SMS code and
 * an optional invite code, and accepts the agreement; a LoginInfo is then sent to the presenter's
 * otherbind. initViews injects the route extras responseWx, authResult and type, and these decide
 * which third-party fields fill LoginInfo. The presenter answers through the view callbacks here:
 * an SMS success starts a 60-second resend lock, a bind success or failure closes the screen, and
 * a login success stores the user and removes the login screens. A face image arriving through
 * onFaceEvent is shown as a thumbnail, and its raw base64 is kept.
 */
package com.norvevia.sellauction.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.face.platform.utils.DensityUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.AgreementDetailEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.LoginInfo;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.WeChatLoginBindingPresenter;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.PermissionUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.utils.alipay.AuthResult;
import com.norvevia.sellauction.view.IWeChatLoginBindingView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Launchers should pass type, plus responseWx when type is 1 or authResult otherwise, because
 * checkData reads fields from whichever one the type selects.
 */
@Route(path = "/ui/LoginBindingActivity")
public class LoginBindingActivity extends BaseActivity<WeChatLoginBindingPresenter, IWeChatLoginBindingView> implements IWeChatLoginBindingView {

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_id_card)
    EditText etUserIdCard;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_face_recognition)
    TextView tvFaceRecognition;
    @BindView(R.id.iv_face_recognition)
    ImageView ivFaceRecognition;
    @BindView(R.id.rl_face_recognition)
    RelativeLayout rlFaceRecognition;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Consent flag. It starts false, is toggled by tapping the agreement row, and is forced true
     * whenever an agreement detail is opened; checkData refuses to submit while it is false.
     */
    private boolean isAgreement;
    /**
     * The resend countdown. startTimer cancels any previous one, so at most one runs at a time.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Raw base64 of the latest face image with id 1, replaced by each such event in onFaceEvent.
     */
    private String imgBase64 = "";
    @Autowired(name = "responseWx")
    ResponseBean responseWx;
    @Autowired(name = "authResult")
    AuthResult authResult;
    /**
     * checkData treats any value other than 1 the same way as 2.
     */
    @Autowired(name = "type")
    int type;//1微信  2支付宝
    /**
     * Same object as this, kept for the permission helper and for dp-to-px conversion; it is
     * assigned in initViews.
     */
    Context mContext;

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.bind, which searches it for views.
        // ARouter injection then fills the @Autowired fields that checkData and loginSuccess read.
        setAbContentView(R.layout.activity_we_chat_login_binding);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_account_phone));
        bindUiStatus(6);
        mContext = this;
        // Without LinkMovementMethod the ClickableSpans below would not receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("我已阅读并同意")
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Requests agreement 15. The result comes back through agreementDetail,
                        // which also ticks the consent box.
                        mPresenter.agreementDetailList(15);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Draws the link in the accent color with no underline.
                        ds.setColor(ContextCompat.getColor(getApplication(), R.color.color_D7B172));
                        ds.setUnderlineText(false);
                    }
                }).append("、").append("《隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Requests agreement 16 through the same agreementDetail path as the first
                        // link.
                        mPresenter.agreementDetailList(16);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getApplication(), R.color.color_D7B172));
                        ds.setUnderlineText(false);
                    }
                }).append("");
        tvAgreement.setText(builder.create());

        // throttleFirst keeps only the first Next click in any one-second window, so a quick
        // double tap sends one bind request.
        addDisposable(RxView
                .clicks(tvNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(view -> {
                    checkData();
                }));
    }

    /**
     * Checks run in the order phone, code, consent and stop at the first failure with a toast. The
     * invite code is not validated and may be blank. A LoginInfo is built and sent to otherbind
     * only when all checks pass.
     */
    public void checkData() {
        String phone = etPhone.getText().toString().trim();
        if (!ValidatorString.isMobile(phone)) {
            toast("手机号格式有误");
            return;
        }
        String code = etVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast("验证码不能为空");
            return;
        }
        String invited_code = etInviteCode.getText().toString().trim();
        if (!isAgreement) {
            toast("请阅读协议");
            // Scrolls the agreement row into view so the user can see what to tick.
            nestedScrollView.scrollTo(0, llAgreement.getTop());
            return;
        }
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.auth_mobile = phone;
        loginInfo.code_mobile = code;
        loginInfo.invited_code = invited_code;
        // type 1 copies nickname, avatar, openid, gender and unionid from responseWx with
        // othertype 1. Any other type takes the auth code and user id from authResult with
        // othertype 2.
        if (type == 1) {
            //微信登入
            loginInfo.othertype = 1;
            loginInfo.nickname = responseWx.nickname;
            loginInfo.avatar = responseWx.headimgurl;
            loginInfo.openid = responseWx.openid;
            loginInfo.gender = responseWx.sex;
            loginInfo.unionid = responseWx.unionid;
        } else {
            loginInfo.othertype = 2;
            loginInfo.code = authResult.getAuthCode();
            loginInfo.userid = authResult.getUserId();
        }
        mPresenter.otherbind(loginInfo);
    }

    @Override
    protected Class<WeChatLoginBindingPresenter> getPresenterClass() {
        return WeChatLoginBindingPresenter.class;
    }

    @Override
    protected Class<IWeChatLoginBindingView> getViewClass() {
        return IWeChatLoginBindingView.class;
    }

    /**
     * Shared handler for the bound clicks. ClickUtils.isFastClick drops rapid repeats before any
     * branch runs.
     */
    @OnClick({R.id.tv_get_verification_code, R.id.rl_face_recognition, R.id.tv_face_recognition, R.id.ll_agreement})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_face_recognition:
            case R.id.iv_face_recognition:
            case R.id.rl_face_recognition:
                // Face capture needs the camera and storage permissions. With all granted, it
                // opens the face activity with id 1, which onFaceEvent later matches. After a
                // denial it sends the user to app settings; in the don't-ask case it requests the
                // permissions again with request code 1.
                PermissionUtils.onRequestMorePermissionsResult(mContext, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                ARouter.getInstance().build("/face/FaceLivenessExpActivity")
                                        .withInt("id", 1)
                                        .navigation();
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {

                                toAppSetting();
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {

                                PermissionUtils.requestMorePermissions(mContext,
                                        new String[]{
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        1);
                            }
                        });
                break;
            case R.id.ll_agreement:
                // Flips consent and swaps the checkbox icon to match.
                if (isAgreement) {
                    isAgreement = false;
                    ivAgreement.setImageResource(R.drawable.icon_no_agreement);
                } else {
                    isAgreement = true;
                    ivAgreement.setImageResource(R.drawable.icon_login_agreement);
                }
                break;
            case R.id.tv_get_verification_code:
                // The phone number is validated here too, so no code is requested for an invalid
                // number. A successful request returns through setSmsCode.
                String phone = etPhone.getText().toString().trim();
                if (!ValidatorString.isMobile(phone)) {
                    toast("手机号格式有误");
                    return;
                }
                mPresenter.getSmsCode(phone);
                break;
        }
    }

    @Override
    public void setSmsCode(String entity) {
        toast(entity);
        startTimer();
    }

    @Override
    public void failSmsCode(String message) {
        toast(message);
    }

    @Override
    public void bindMobileSuccess(String loginEntity) {
        toast(String.valueOf(loginEntity));
        EventBus.getDefault().post(new SellEvent.LoginEvent(3));
        finish();
    }

    @Override
    public void bindMobileFail(String message) {

        // Any bind failure routes to DataVerificationActivity and closes this screen.
        ARouter.getInstance().build("/ui/DataVerificationActivity").navigation();
        finish();
    }

    @Override
    public void loginSuccess(LoginEntity entity) {
        if (type == 1) {
            MobclickAgent.onProfileSignIn("WeChat",String.valueOf(entity.id));
        } else {
            MobclickAgent.onProfileSignIn("Alipay",String.valueOf(entity.id));
        }
        toast("登入成功");
        //登入成功
        EventBus.getDefault().post(new SellEvent.LoginEvent(2));

        UserInfoManager.clearUser();
        //存储当前登入用户id
        SharedPreferencesHelper.getInstance().put("userId", entity.id);
        UserInfoManager.updateUser(entity);

        ActivityTack.getInstanse().removeActivityByClass(LoginAndRegisteredActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(LoginBindingActivity.class);
    }

    @Override
    public void goLogin() {
        finish();
    }

    /**
     * 启动倒计时
     */
    private void startTimer() {
        // Cancelling first keeps a repeated SMS request from leaving two timers writing to the
        // same button.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Runs 60 000 ms in total with a tick each second. For example, 42 500 ms left shows
        // 42500/1000 = 42, so the button reads "42s…".
        mCountDownTimer = new CountDownTimer(6 * 10 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s后再次获取");
                // Each tick keeps the button unclickable and the phone field locked, so the number
                // cannot change mid-countdown; onFinish restores both.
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
    protected void onDestroy() {
        // Stops pending ticks from touching views after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 接收人脸图片
     */
    @Subscribe
    public void onFaceEvent(SellEvent.FaceEvent faceEvent) {
        // Only events with id 1 belong here, matching the id passed when face capture is launched.
        // The image is scaled to a 97 dp square and replaces the placeholder text.
        if (faceEvent.id == 1) {
            imgBase64 = faceEvent.base64;
            Bitmap bitmap = base64ToBitmap(faceEvent.base64);
            Bitmap bitmap1 = FaceSDKManager.getInstance()
                    .scaleImage(bitmap, DensityUtils.dip2px(mContext, 97f),
                            DensityUtils.dip2px(mContext, 97f));
            ivFaceRecognition.setImageBitmap(bitmap1);
            ivFaceRecognition.setVisibility(View.VISIBLE);
            tvFaceRecognition.setVisibility(View.GONE);
        }
    }

    /**
     * base 64 转bitmap
     */
    private Bitmap base64ToBitmap(String base64) {
        // Decodes with the NO_WRAP flag. BitmapFactory.decodeByteArray returns null when the bytes
        // are not a decodable image.
        byte[] decodedString = Base64Utils.decode(base64, Base64.NO_WRAP);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        return decodedByte;
    }

    @Override
    public void agreementDetail(AgreementDetailEntity entity) {
        isAgreement = true;
        ivAgreement.setImageResource(R.drawable.icon_login_agreement);
        ARouter.getInstance().build("/web/WebContentActivity")
                .withString("title", entity.title)
                .withString("content", entity.contents)
                .navigation();
    }
}
