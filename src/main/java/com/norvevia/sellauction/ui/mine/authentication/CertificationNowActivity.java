/*
 * Collects a real name and ID number, plus two ID card photos when required, and routes the user
 * to the next identity-verification step. On each resume it asks the presenter for user info, and
 * userInfo stores the entity whose isFace flag decides which card-photo views show and what the
 * throttled next button does. With isFace 1 both photos are required and the form goes on to
 * bank-card binding when loginInfo was injected, or to face recognition when it was not. Otherwise
 * name and ID go straight to the presenter's bingidcard. Photos come from IDCardCamera through
 * onActivityResult, which stores the path, shows a preview and starts luBan to swap in a processed
 * copy.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.constant.ConstantValues;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.LoginInfo;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.CertificationNowPresenter;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.utils.PermissionUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.utils.ValidatorString;
import com.norvevia.sellauction.view.mine.ICertificationNowView;
import com.norvevia.sellauction.widget.luban.Luban;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/authentication/CertificationNowActivity")
public class CertificationNowActivity extends BaseActivity<CertificationNowPresenter, ICertificationNowView> implements ICertificationNowView {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.iv_shoot_opposite_side)
    ImageView ivShootOppositeSide;
    @BindView(R.id.ll_shoot_opposite_side)
    LinearLayout llShootOppositeSide;
    @BindView(R.id.iv_shoot_front)
    ImageView ivShootFront;
    @BindView(R.id.ll_shoot_front)
    LinearLayout llShootFront;
    @BindView(R.id.ll_top_tips)
    LinearLayout llTopTips;
    @BindView(R.id.tv_shooting_requirements)
    TextView tvShootingRequirements;
    @BindView(R.id.ll_card_img)
    LinearLayout llCardImg;
    @BindView(R.id.ll_card_img_requirements)
    LinearLayout llCardImgRequirements;

    /**
     * Injected from the "loginInfo" extra in initViews. When it is non-null, the real-name title
     * is used, the top tips start hidden and the finished form is sent on to bank-card binding.
     */
    LoginInfo loginInfo; //登录信息

    /**
     * Set by onActivityResult for request code 2, which the ll_shoot_front cell launches, and then
     * replaced by luBan's output path. The next button requires it when isFace is 1.
     */
    private String oppositeSidePath; //反面的本地图像路径
    /**
     * Set for request code 1, which the ll_shoot_opposite_side cell launches, and likewise
     * replaced by luBan's output path.
     */
    private String shootFrontPath; //正面的本地图像路径
    /**
     * Latest user info from userInfo. It stays null until the first getUserInfo response arrives,
     * and while it is null a tap on next takes the direct bingidcard branch with no photos.
     */
    private LoginEntity mLoginEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_certification_now);
        // The content view must be set before binding so the bound views exist, and inject must
        // run before loginInfo is read below.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        if (loginInfo != null) {
            setTitleText(getResources().getString(R.string.str_real_name));
            // userInfo makes llTopTips visible again when isFace is 1, so this hiding lasts only
            // until that response arrives.
            llTopTips.setVisibility(View.GONE);
        } else {
            setTitleText(getResources().getString(R.string.authentication_center));
        }
        CharSequence span = SpannableStringUtils.getBuilder("大陆公民持有的本人有效二代身份证；\n拍摄时确保身份证")
                .append("边框完整，字体清晰，亮度均匀；").setForegroundColor(ContextCompat.getColor(this, R.color.color_E73146)).create();
        tvShootingRequirements.setText(span);
        // throttleFirst passes the first tap and drops the others in the same 2-second window:
        // taps at 0 s, 1 s and 2.5 s run the handler at 0 s and 2.5 s only.
        addDisposable(RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            String realName = etRealName.getText().toString();
            if (TextUtils.isEmpty(realName)) {
                toast("请输入真实姓名");
                return;
            }
            String idNumber = etIdNumber.getText().toString();
            if (TextUtils.isEmpty(idNumber)) {
                toast("请输入身份证号码");
                return;
            }
            if (!ValidatorString.isCardId(idNumber)) {
                toast("身份证号码有误");
                return;
            }
            // Photo branch. Both image paths must be set before either route, and the front path
            // is checked first, so a user with no photos sees only the front prompt.
            if (mLoginEntity != null && mLoginEntity.isFace == 1) {
                if (TextUtils.isEmpty(shootFrontPath)) {
                    toast("请拍摄上传人像面");
                    return;
                }
                if (TextUtils.isEmpty(oppositeSidePath)) {
                    toast("请拍摄上传国徽面");
                    return;
                }
                // These paths are stored as local file paths. FaceRecognitionActivity.onFaceEvent
                // reads newzheng and newfan as files and replaces them with data URIs when they do
                // not already carry that prefix.
                if (loginInfo != null) {
                    loginInfo.username = realName;
                    loginInfo.name = realName;
                    loginInfo.idcard = idNumber;
                    loginInfo.newzheng = shootFrontPath;
                    loginInfo.newfan = oppositeSidePath;
                    ARouter.getInstance().build("/mine/authentication/BankCardBindingActivity").withSerializable("loginInfo", loginInfo).navigation();
                } else {
                    // Without loginInfo the four values travel as string extras, which
                    // FaceRecognitionActivity's injector copies into its fields of the same names.
                    ARouter.getInstance().build("/mine/authentication/FaceRecognitionActivity")
                            .withString("realName", realName)
                            .withString("idNumber", idNumber)
                            .withString("shootFrontPath", shootFrontPath)
                            .withString("oppositeSidePath", oppositeSidePath)
                            .navigation();
                }
            } else {
                // No-photo branch. Only the name and ID are sent, under the keys "name" and
                // "IDvard", and success comes back through realBingidCardSuccess.
                Map<String, String> map = new HashMap<>();
                map.put("name", realName);
                map.put("IDvard", idNumber);
                mPresenter.bingidcard(map);
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches user info on every resume, so userInfo reapplies the isFace layout each time
        // the screen comes back to the foreground.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // UserInfoManager.getUser() must be non-null here because its id is read directly. The
        // result comes back through userInfo.
        mPresenter.getUserInfo(UserInfoManager.getUser().id);
    }

    @OnClick({R.id.ll_shoot_front, R.id.ll_shoot_opposite_side})
    public void onClick(View view) {
        // Both cells run the same permission check and differ only in the IDCardCamera request
        // code: 2 for the front cell and 1 for the opposite-side cell. onActivityResult uses that
        // code to pick the field and the preview.
        switch (view.getId()) {
            case R.id.ll_shoot_front:
                PermissionUtils.checkMorePermissions(this, ICertificationNowView.needPermission, new PermissionUtils.PermissionCheckCallBack() {

                    @Override
                    public void onHasPermission() {
                        IDCardCamera.create(CertificationNowActivity.this).openCamera(2);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        // The permission was refused earlier, so the user gets an explanation and
                        // the settings page instead of a new request.
                        showReqPermissionsDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        // Asks again for the same permission set with request code 1. The camera
                        // only opens on a later tap, once the check passes.
                        PermissionUtils.requestMorePermissions(CertificationNowActivity.this, ICertificationNowView.needPermission, 1);
                    }
                });
                break;
            case R.id.ll_shoot_opposite_side:
                PermissionUtils.checkMorePermissions(this, ICertificationNowView.needPermission, new PermissionUtils.PermissionCheckCallBack() {

                    @Override
                    public void onHasPermission() {
                        IDCardCamera.create(CertificationNowActivity.this).openCamera(1);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showReqPermissionsDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        PermissionUtils.requestMorePermissions(CertificationNowActivity.this, ICertificationNowView.needPermission, 1);
                    }
                });
                break;
        }
    }


    void showReqPermissionsDialog() {
        // The negative button opens the app settings page. The positive button only closes the
        // dialog.
        new CustomDialog.Builder(this)
                .setTitle("权限申请")//设置Dialog标题
                .setMessage(getResources().getString(R.string.need_camera_tips))//设置文本内容
                .setNegativeButton("确定", (dialog, which) -> { //设置第一个按钮文字和监听事件
                    PermissionUtils.toAppSetting(this);
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())  //设置第二个按钮文字和监听事件
                .create()
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 17 is handled here. Any other code, including a cancelled capture, goes
        // straight to super.
        if (resultCode == 17) {
            String imagePath = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(imagePath)) {
                // Code 1 fills shootFrontPath and shows its preview in ivShootOppositeSide. Code 2
                // fills oppositeSidePath and shows its preview in ivShootFront, where HImageLoader
                // then loads the same file over the decoded bitmap.
                if (requestCode == 1) {
                    shootFrontPath = imagePath;
                    ivShootOppositeSide.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                } else if (requestCode == 2) {
                    oppositeSidePath = imagePath;
                    ivShootFront.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    HImageLoader.loadImage(this, imagePath, ivShootFront);
                }
                // The field holds the raw capture path until luBan finishes, so a tap on next
                // before then submits the raw path.
                luBan(imagePath, requestCode);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void luBan(String path, int requestCode) {
        // Runs Luban on an io thread and delivers the resulting File on the main thread.
        // bindUntilEvent(DESTROY) drops the result if the activity is destroyed first, so no field
        // is written after destruction.
        Flowable.just(path)
                .observeOn(Schedulers.io())
                .map(path1 -> Luban.with(this).setTargetDir(ConstantValues.IMAGE_PATH).load(path1).get().get(0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<File>() {
                    @Override
                    public void OnSuccess(File file) {
                        try {
                            // Uses the same code-to-field mapping as onActivityResult, so the
                            // processed file replaces the raw path it came from.
                            if (requestCode == 1) {
                                shootFrontPath = file.getAbsolutePath();
                            } else if (requestCode == 2) {
                                oppositeSidePath = file.getAbsolutePath();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    @Override
    protected Class getPresenterClass() {
        return CertificationNowPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICertificationNowView.class;
    }

    @Override
    public void realBingidCardSuccess() {
        // Reached from the no-photo bingidcard branch. It opens the success page without finishing
        // this screen.
        ARouter.getInstance().build("/mine/authentication/AuthenticationCenterSuccessActivity").navigation();
    }

    @Override
    public void userInfo(LoginEntity loginEntity) {
        // Stored before the layout switch so the next button's isFace check uses the same value.
        // isFace 1 shows the card-photo areas and labels the button as a next step; any other
        // value hides them and labels the button as confirm.
        mLoginEntity = loginEntity;
        if (loginEntity.isFace == 1) {
            llCardImg.setVisibility(View.VISIBLE);
            llTopTips.setVisibility(View.VISIBLE);
            llCardImgRequirements.setVisibility(View.VISIBLE);
            tvNext.setText("下一步");
        } else {
            llCardImg.setVisibility(View.GONE);
            llTopTips.setVisibility(View.GONE);
            llCardImgRequirements.setVisibility(View.GONE);
            tvNext.setText("确认");
        }
    }
}
