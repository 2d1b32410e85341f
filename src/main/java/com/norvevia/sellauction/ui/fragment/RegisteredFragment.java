/*
 * Registration form for a phone-number account with an SMS code, a password, an optional invite
 * code, agreement consent and a face capture. Taps go through onClick, which either starts the
 * permission-checked face capture, toggles consent, asks the presenter for an SMS code, or
 * validates the form and submits a LoginInfo. The presenter answers through the IRegisteredView
 * callbacks, which start the resend countdown, open agreement text, or route the user after
 * sign-in. Face images arrive later as EventBus events, so the fragment registers in initView and
 * unregisters in onDestroy.
 */
package com.norvevia.sellauction.ui.fragment;

import android.Manifest;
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

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.face.platform.utils.DensityUtils;
import com.umeng.analytics.MobclickAgent;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.AgreementDetailEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.LoginInfo;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.fragment.RegisteredPresenter;
import com.norvevia.sellauction.ui.LoginAndRegisteredActivity;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.EncryptionUtils;
import com.norvevia.sellauction.utils.PermissionUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.fragment.IRegisteredView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisteredFragment extends BaseFragment<RegisteredPresenter, IRegisteredView> implements IRegisteredView {
    /**
     * Created by each successful SMS request and cancelled in onDestroy so no tick touches views
     * after the fragment is gone.
     */
    private CountDownTimer mCountDownTimer;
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
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_face_recognition)
    TextView tvFaceRecognition;
    @BindView(R.id.iv_face_recognition)
    ImageView ivFaceRecognition;
    @BindView(R.id.rl_face_recognition)
    RelativeLayout rlFaceRecognition;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    //是否同意协议
    private boolean isAgreement;
    /**
     * Holds the Base64 of the latest accepted face capture; it stays empty until a matching face
     * event arrives.
     */
    private String imgBase64 = "";

    public static com.norvevia.common.base.BaseFragment newInstance() {
        return new RegisteredFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_registered;
    }

    @Override
    protected void initView() {
        // Views must be bound before the span setup below uses tvAgreement, and the EventBus
        // registration here is paired with the unregister call in onDestroy.
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpan
        // objects, so neither agreement link would react.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringUtils.Builder mSpannableStringBuilder = SpannableStringUtils.getBuilder("我已阅读并同意")
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Asks the presenter for agreement 15; the reply arrives through
                        // agreementDetail, which opens it.
                        mPresenter.agreementDetailList(15);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Draws the link in the accent colour with no underline, in place of the
                        // default link style.
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.color_D7B172));
                        ds.setUnderlineText(false);
                    }
                })
                .append("、").append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Same flow as the first link, but requests agreement 16.
                        mPresenter.agreementDetailList(16);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.color_D7B172));
                        ds.setUnderlineText(false);
                    }
                })
                .append("");
        tvAgreement.setText(mSpannableStringBuilder.create());
    }


    @Override
    protected void initData() {

    }

    /**
     * 开始计时器
     */
    private void startTimer() {
        // Runs for 60 seconds with one-second ticks; for example, 42,500 ms left gives 42500 /
        // 1000 = 42 in the label, since integer division drops the remainder.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s后再次获取");
                tvGetVerificationCode.setClickable(false);
                // The phone field and the code button stay locked while the countdown runs, so the
                // number cannot be edited and a new code cannot be requested.
                etPhone.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores the original label and unlocks both views when the countdown ends.
                tvGetVerificationCode.setText("获取验证码");
                tvGetVerificationCode.setClickable(true);
                etPhone.setEnabled(true);
            }
        }.start();
    }


    @Subscribe
    public void onFaceEvent(SellEvent.FaceEvent event) {
        // Only events with id 1 are handled, the same id this fragment passes when it opens the
        // liveness screen; other ids are ignored.
        if (event.id == 1) {
            imgBase64 = event.base64;
            Bitmap bitmap = base64ToBitmap(event.base64);
            //人脸预览框97
            bitmap = FaceSDKManager.getInstance().scaleImage(bitmap, DensityUtils.dip2px(getContext(), 97),
                    DensityUtils.dip2px(getContext(), 97));
            ivFaceRecognition.setImageBitmap(bitmap);
            ivFaceRecognition.setVisibility(View.VISIBLE);
            // The preview image replaces the prompt text once a face has been captured.
            tvFaceRecognition.setVisibility(View.GONE);
        }

    }

    /**
     * Decodes the NO_WRAP Base64 text to bytes, then to a Bitmap; BitmapFactory.decodeByteArray
     * returns null when the bytes are not a supported image format.
     */
    private Bitmap base64ToBitmap(String base64Data) {
        //先将base字符串转成byte格式
        byte[] data = Base64Utils.decode(base64Data, Base64.NO_WRAP);
        //分别把byte中有效数据进行translate
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @OnClick({R.id.tv_next, R.id.tv_get_verification_code, R.id.ll_agreement, R.id.tv_face_recognition,
            R.id.rl_face_recognition})
    public void onClick(View view) {
        // Returns early when ClickUtils reports a fast repeat tap; this check comes on top of the
        // binding's own debouncing.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
        case R.id.tv_face_recognition:
        case R.id.iv_face_recognition:
        case R.id.rl_face_recognition:
            // Opens the liveness screen only once camera and storage access are granted; the two
            // denial callbacks send the user to app settings or request the permissions again with
            // request code 1.
            PermissionUtils.onRequestMorePermissionsResult(getActivity(),
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            ARouter.getInstance().build("/face/FaceLivenessExpActivity").withInt("id", 1)
                                    .navigation();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            toAppSetting();

                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            PermissionUtils.requestMorePermissions(getActivity(),
                                    new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        }
                    });

            break;
        case R.id.ll_agreement:
            // Each tap flips the consent flag and swaps the icon so that the two always match.
            if (isAgreement) {
                isAgreement = false;
                ivAgreement.setImageResource(R.drawable.icon_no_agreement);
            } else {
                isAgreement = true;
                ivAgreement.setImageResource(R.drawable.icon_login_agreement);
            }

            break;
        case R.id.tv_get_verification_code:
            String phone = etPhone.getText().toString().trim();
            // The number is checked before any request, so an invalid entry only shows a toast.
            if (!ValidatorString.isMobile(phone)) {
                toast("手机号格式有误");
                return;
            }
            // The countdown does not start here; it starts in setSmsCode, so a failed request
            // leaves the button usable.
            mPresenter.getSmsCode(phone);
            break;
        case R.id.tv_next:
            // Checks run in order (phone, code, password, consent), and the first one that fails
            // shows a toast and stops the submit.
            phone = etPhone.getText().toString().trim();
            if (!ValidatorString.isMobile(phone)) {
                toast("手机号格式有误");
                return;
            }

            String code = etVerificationCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                toast("验证码不能为空");
                return;
            }
            // The invite code is optional, so an empty string is sent as it is.
            String inviteCode = etInviteCode.getText().toString().trim();

            String password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                toast("请输入密码");
                return;
            }

            if (!isAgreement) {
                toast("请阅读协议");
                // Scrolls the form to the consent row so the user can see what is missing.
                nestedScrollView.scrollTo(0,llAgreement.getTop());
                return;
            }

            LoginInfo loginInfo = new LoginInfo();
            loginInfo.auth_mobile = phone;
            loginInfo.code_mobile = code;
            // The password is MD5-hashed and the result is passed to encryptToSHA; only this
            // digest goes into LoginInfo.
            loginInfo.pwd = EncryptionUtils.encryptToSHA(EncryptionUtils.MD5(password));
            loginInfo.invited_code = inviteCode;
            // The presenter reports the result through the view callbacks below.
            mPresenter.newpromotion(loginInfo);
            break;
        default:
            break;

        }
    }


    @Override
    public void onDestroy() {
        if (mCountDownTimer != null) {
            // Cancelling first stops pending ticks from touching views during teardown.
            mCountDownTimer.cancel();
        }
        super.onDestroy();
        // Matches the registration in initView, so the event bus stops delivering face events to
        // this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected Class getPresenterClass() {
        return RegisteredPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegisteredView.class;
    }

    @Override
    public void setSmsCode(String msg) {
        toast(msg);
        // The countdown starts only after the presenter confirms that the code was sent.
        startTimer();
    }

    @Override
    public void failSmsCode(String msg) {
        toast(msg);
    }

    @Override
    public void bindMobileSuccess(String msg) {
        // Only posts LoginEvent 3 for other subscribers; msg is not shown.
        EventBus.getDefault().post(new SellEvent.LoginEvent(3));
    }

    @Override
    public void agreementDetail(AgreementDetailEntity entity) {
        // Opening either agreement also counts as consent, so the flag and the icon are set before
        // the agreement text is shown.
        isAgreement = true;
        ivAgreement.setImageResource(R.drawable.icon_login_agreement);
        ARouter.getInstance().build("/web/WebContentActivity").withString("title",entity.title).withString("content",entity.contents).navigation();

    }

    @Override
    public void loginSuccess(LoginEntity entity) {
        try {
            // isRegister 1 opens data verification, 3 shows a failure toast, and any other value
            // completes the sign-in.
            if (entity.isRegister == 1) {
                //验证资料
                ARouter.getInstance().build("/ui/DataVerificationActivity").navigation();
            } else if (entity.isRegister == 3) {
                toast("审核失败,请重新注册");
            } else {
                MobclickAgent.onProfileSignIn(String.valueOf(entity.id));
                toast("登入成功");
                EventBus.getDefault().post(new SellEvent.LoginEvent(2));
                // Stored user data is cleared before the new user id and profile are written, so
                // nothing from an earlier account remains.
                UserInfoManager.clearUser();
                SharedPreferencesHelper.getInstance().put("userId", entity.id);
                UserInfoManager.updateUser(entity);
                //关闭注册成功的页面
                ActivityTack.getInstanse().removeActivityByClass(LoginAndRegisteredActivity.class);
            }
        } catch (Exception e) {
            // Any exception is printed and not rethrown, so steps that ran before it stay done.
            e.printStackTrace();
        }
    }


    @Override
    public void bindMobileFail(String msg) {
        //验证资料
        ARouter.getInstance().build("/ui/DataVerificationActivity").navigation();
        // Finishes the host activity after starting verification, so Back does not return to this
        // form.
        getActivity().finish();
    }
}
