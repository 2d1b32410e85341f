/*
 * Drives a real-name registration screen. It binds the form views, sends an SMS-code request
 * through the presenter, locks the resend button for 60 seconds and checks the form fields in
 * order when the register button is tapped. Opening the screen also starts a camera capture
 * through ChoiceImageUtil once the camera and storage permissions are held. The photo comes back
 * through onActivityResult, is compressed off the main thread by Luban and is shown in the face
 * image view. Presenter results arrive through setSmsCode and failSmsCode, and onDestroy cancels
 * the countdown so no tick touches the views after the screen is gone.
 */
package com.norvevia.sellauction.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.constant.ConstantValues;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.RealNameRegistrationPresenter;
import com.norvevia.sellauction.utils.PermissionUtils;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.IRealNameRegistrationView;
import com.norvevia.sellauction.widget.luban.Luban;
import com.norvevia.sellauction.widget.photo.ChoiceImageCallBack;
import com.norvevia.sellauction.widget.photo.ChoiceImageUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class RealNameRegistrationActivity extends BaseActivity<RealNameRegistrationPresenter, IRealNameRegistrationView> implements IRealNameRegistrationView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.ll_face_distinguish)
    LinearLayout llFaceDistinguish;
    @BindView(R.id.iv_face_distinguish)
    ImageView ivFaceDistinguish;
    @BindView(R.id.tv_face_tips)
    TextView tvFaceTips;
    @BindView(R.id.iv_user_agreement)
    ImageView ivUserAgreement;
    @BindView(R.id.tv_my_user_agreement)
    TextView tvMyUserAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_registration)
    TextView tvRegistration;
    /**
     * Null until the first successful send, and set back to null in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Created lazily in initOpenCamera, which initViews calls. onActivityResult uses it without a
     * null check, so it relies on that call having run first.
     */
    private ChoiceImageUtil choiceImageUtil;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because bind looks up each @BindView id
        // inside this content; binding first would fail on every required view.
        setAbContentView(R.layout.activity_real_name_registration);
        ButterKnife.bind(this);
        setTitleText(getResources().getString(R.string.real_name_registration));
        bindUiStatus(6);
        // throttleFirst lets only the first tap in each 2-second window through: taps at 0 s, 0.5
        // s and 1.9 s send one request, and a tap at 2.1 s opens a new window. The number is
        // checked here first, so a malformed number never reaches the presenter.
        addDisposable(RxView.clicks(tvGetCode).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(empty -> {
                    String mobile = etPhone.getText().toString().trim();
                    if (!ValidatorString.isMobile(mobile)) {
                        toast("手机号格式有误");
                        return;
                    }
                    mPresenter.getSmsCode(mobile);
                }));
        // The same 2-second throttle applies to the register button, so rapid taps run
        // checkSubmitData at most once per window.
        addDisposable(RxView.clicks(tvRegistration).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(empty -> {
                    checkSubmitData();
                }));
        // Runs at the end of initViews, after the views it later fills are bound, so the camera
        // flow starts as soon as the screen opens.
        initOpenCamera();
    }

    /**
     * Checks the phone, then the code, the real name and the ID card, and stops at the first
     * failure with a single toast, so a user with several errors sees only the first. Values are
     * trimmed first, so a name made only of spaces counts as empty.
     */
    private void checkSubmitData() {
        String phone = etPhone.getText().toString().trim();
        if (!ValidatorString.isMobile(phone)) {
            toast("手机号格式有误");
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast("验证码不能为空");
            return;
        }
        String realNameString = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realNameString)) {
            toast("真实姓名不能为空");
            return;
        }
        String idCard = etIdCard.getText().toString().trim();
        if (!ValidatorString.isCardId(idCard)) {
            toast("身份ID格式有误");
            return;
        }
        // The invitation code is read with no check, so an empty value passes.
        String invitationCode = etInvitationCode.getText().toString().trim();
    }

    /**
     * These two methods return the presenter and view types that match the class's generic
     * parameters.
     */
    @Override
    protected Class getPresenterClass() {
        return RealNameRegistrationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRealNameRegistrationView.class;
    }

    /**
     * 验证码发送成功
     */
    @Override
    public void setSmsCode() {
        // The countdown starts only here, on a reported success; failSmsCode leaves the button
        // clickable so the user can retry at once.
        toast("已发送验证码到您的手机，请注意查收");
        startTimer();
    }

    /**
     * 验证码发送失败
     */
    @Override
    public void failSmsCode() {
        toast("验证码获取失败");
    }

    /**
     * Counts down 60 seconds in 1-second ticks. For example, at 42,300 ms left the label reads
     * "42s后再次获取", because integer division drops the fraction. A new timer replaces the reference
     * on each successful send, and the earlier one is cancelled first.
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s后再次获取");
                // Setting clickable to false on each tick keeps taps from reaching the RxView
                // click stream until onFinish turns it back on.
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so a pending tick cannot write to tvGetCode after the
        // screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Each of the three agreement views only sets the selected icon. Nothing switches it back, and
     * checkSubmitData does not read it.
     */
    @OnClick({R.id.iv_user_agreement, R.id.tv_my_user_agreement, R.id.tv_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_agreement:
            case R.id.tv_my_user_agreement:
            case R.id.tv_user_agreement:
                ivUserAgreement.setImageResource(R.drawable.icon_rb_select);
                break;
        }
    }

    /**
     * Asks for the camera and both storage permissions together. When all are held it prepares the
     * directory and opens the camera. An earlier refusal sends the user to the app settings, while
     * a refusal with "don't ask again" does nothing, so no photo is taken.
     */
    public void initOpenCamera() {//拍照
        if (choiceImageUtil == null)
            choiceImageUtil = new ChoiceImageUtil(this);
        PermissionUtils.onRequestMorePermissionsResult(this,
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        initDir();
                        choiceImageUtil.ChoiceFromCamara(false);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        toAppSetting();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on choiceImageUtil from initOpenCamera. The callback shows progress before
        // compressing, and luBan hides it on each outcome it reports.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean needCompress) {
                super.onChoiceImage(path, needCompress);
                showProgress();
                luBan(path);
            }
        });
    }

    /**
     * The path is moved to an io thread, where Luban compresses it into ConstantValues.IMAGE_PATH;
     * with one path in, index 0 is its result. The stream then returns to the main thread for the
     * view update. bindUntilEvent ends it at DESTROY, so a compression that finishes after the
     * screen closes never loads into ivFaceDistinguish.
     */
    @SuppressLint("CheckResult")
    void luBan(String path) {
        // The catch sees only exceptions thrown while the chain is built and subscribed; an error
        // inside map reaches OnFail instead. Both paths hide the progress shown in
        // onActivityResult.
        try {
            Flowable.just(path)
                    .observeOn(Schedulers.io())
                    .map(s -> Luban.with(mContext).setTargetDir(ConstantValues.IMAGE_PATH).load(s).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<File>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File data) {
                            hideProgress();
                            HImageLoader.loadImage(mContext, data.getAbsolutePath(), ivFaceDistinguish);
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            hideProgress();
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        } catch (Exception e) {
            hideProgress();
        }
    }
}
