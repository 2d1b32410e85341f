/*
 * Lets the user view and change their profile. Tapping the avatar asks for camera or album, checks
 * the matching permissions, then launches the picker. The chosen image is uploaded, and its
 * returned address is saved with the current nickname, after which the avatar is redrawn and an
 * update event is posted. The nickname row opens a separate edit screen, and onResume reloads the
 * user so the change shows on return.
 */
package com.norvevia.sellauction.ui.mine.setting;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.MyInfoPresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.utils.PermissionUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.mine.IMyInfoView;
import com.norvevia.sellauction.widget.photo.ChoiceImageCallBack;
import com.norvevia.sellauction.widget.photo.ChoiceImageUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料：头像（拍照或相册 → 七牛上传 → edituserdata）、昵称（UpdateNicknameActivity）、手机号
 */
@Route(path = "/mine/setting/MyInfoActivity")
public class MyInfoActivity extends BaseActivity<MyInfoPresenter, IMyInfoView> implements IMyInfoView {

    ImageView ivHead;
    TextView tvNickname;
    TextView tvPhone;

    private ChoiceImageUtil choiceImageUtil;
    /**
     * Last loaded user; null until bindLoginView runs. Its nickname is resent with each new
     * avatar.
     */
    private LoginEntity mUser;
    /**
     * 正在申请的是拍照（true）还是相册的权限
     */
    private boolean camera;

    /**
     * Shared by the first check and by the result of the repeated request, so camera must still
     * hold the choice made in the dialog when the result comes back.
     */
    private final PermissionUtils.PermissionCheckCallBack permissionCallBack = new PermissionUtils.PermissionCheckCallBack() {
        @Override
        public void onHasPermission() {
            // initDir runs before either picker is opened.
            initDir();
            if (camera) {
                choiceImageUtil.ChoiceFromCamara(false);
            } else {
                choiceImageUtil.ChoiceFromAlbum(false);
            }
        }

        @Override
        public void onUserHasAlreadyTurnedDown(String... permission) {
            toast(getResources().getString(R.string.need_write_tips));
            PermissionUtils.toAppSetting(MyInfoActivity.this);
        }

        @Override
        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
            // Asks again with request code 1, whose result onRequestPermissionsResult routes back
            // into this same callback.
            PermissionUtils.requestMorePermissions(MyInfoActivity.this, permissions(), 1);
        }
    };

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_info);
        ivHead = findViewById(R.id.iv_head);
        tvNickname = findViewById(R.id.tv_nickname);
        tvPhone = findViewById(R.id.tv_phone);
        setTitleText("个人资料");
        bindUiStatus(6);
        choiceImageUtil = new ChoiceImageUtil(this);
        findViewById(R.id.ll_head).setOnClickListener(v -> {
            String[] items = getResources().getStringArray(R.array.choose_picture);
            CommonDialogs.showListDialog(this, items, s -> {
                // Only the first two entries of the choose_picture array start a pick: the first
                // means camera, the second album. Any other entry is ignored.
                if (items[0].equals(s) || items[1].equals(s)) {
                    camera = items[0].equals(s);
                    PermissionUtils.checkMorePermissions(this, permissions(), permissionCallBack);
                }
            });
        });
        findViewById(R.id.ll_nickname).setOnClickListener(v -> {
            // mUser is still null before the first user load, so the tap does nothing then.
            if (mUser == null) return;
            ARouter.getInstance().build("/mine/setting/UpdateNicknameActivity")
                    .withString("nickname", mUser.nickname)
                    .withString("avatar", mUser.avatar)
                    .navigation();
        });
        // 上传头像要先有七牛 token
        mPresenter.getQiniutoken();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getUserInfo(UserInfoManager.getUser().id);
    }

    /**
     * Picks the permission set by the pending choice; both arrays come from outside this class.
     */
    private String[] permissions() {
        return camera ? needPermission : needPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1 is handled, matching the requestMorePermissions call above.
        if (requestCode == 1) {
            PermissionUtils.onRequestMorePermissionsResult(this, permissions(), permissionCallBack);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each path the picker reports is uploaded right away through the presenter, which answers
        // with uploadPicSuccess or uploadPicError.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean isCropped) {
                showProgress();
                mPresenter.uploadPic(path);
            }
        });
    }

    @Override
    protected Class getPresenterClass() {
        return MyInfoPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyInfoView.class;
    }

    @Override
    public void uploadPicSuccess(String s) {
        // The uploaded address arrives as s and is saved together with the current nickname; an
        // empty nickname is sent if the user has not loaded yet.
        mPresenter.edituserdata(s, mUser == null ? "" : mUser.nickname);
    }

    @Override
    public void uploadPicError() {
        toast("上传失败");
    }

    @Override
    public void editUserDataSuccess(String avatar) {
        // Updates the cached user so that a later nickname edit passes the new avatar to the edit
        // screen.
        if (mUser != null) {
            mUser.avatar = avatar;
        }
        HImageLoader.loadHeadImage(this, avatar, ivHead);
        // Posted so that screens listening for user changes can refresh.
        EventBus.getDefault().post(new SellEvent.UpDateUserEvent());
    }

    @Override
    public void bindLoginView(LoginEntity user) {
        mUser = user;
        HImageLoader.loadHeadImage(this, user.avatar, ivHead);
        tvNickname.setText(String.valueOf(user.nickname));
        tvPhone.setText(StringUtils.turn2Star(user.authMobile));
    }
}
