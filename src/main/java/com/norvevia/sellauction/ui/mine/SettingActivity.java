/*
 * Shows the signed-in user's avatar, nickname and masked phone, a menu whose rows come from the
 * presenter, and a logout button. initViews builds the menu before asking the presenter for
 * version info, because versionUpdate edits rows already held by the adapter. onResume reloads the
 * user so that edits made on the profile screen show on return. Menu taps are dispatched on the
 * row's title text, and confirming logout clears the local user and closes the screen.
 */
package com.norvevia.sellauction.ui.mine;

import android.content.Intent;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.AppVersionEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.SettingMenuEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.SettingPresenter;
import com.norvevia.sellauction.service.update.UpdateChecker;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.utils.PermissionUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.utils.SystemUtils;
import com.norvevia.sellauction.view.mine.ISettingView;

/**
 * 设置：用户信息、设置菜单（SettingPresenter.getSettingMenu）、退出登录
 */
@Route(path = "/mine/SettingActivity")
public class SettingActivity extends BaseActivity<SettingPresenter, ISettingView> implements ISettingView {

    ImageView ivHead;
    TextView tvNickname;
    TextView tvPhone;

    private BaseQuickAdapter<SettingMenuEntity, BaseViewHolder> mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_setting);
        ivHead = findViewById(R.id.iv_head);
        tvNickname = findViewById(R.id.tv_nickname);
        tvPhone = findViewById(R.id.tv_phone);
        setTitleText("设置");
        bindUiStatus(6);
        initMenu();
        // Opens the profile screen; onResume refreshes the header when the user comes back from
        // it.
        findViewById(R.id.ll_user).setOnClickListener(v ->
                ARouter.getInstance().build("/mine/setting/MyInfoActivity").navigation());
        // The confirm dialog puts the logout action on the negative button and cancel on the
        // positive one; only the negative button's handler calls logout.
        findViewById(R.id.tv_logout).setOnClickListener(v -> new CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定退出登录？")
                .setNegativeButton("退出", (dialog, which) -> {
                    dialog.dismiss();
                    logout();
                })
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss()).create()
                .show());
        // Called after initMenu so that the adapter already holds the rows versionUpdate looks
        // through.
        mPresenter.versionUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Reads the id from the locally stored user; the presenter answers through bindLoginView.
        mPresenter.getUserInfo(UserInfoManager.getUser().id);
    }

    private void initMenu() {
        RecyclerView rvMenu = findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the entity's title and content; content is the field versionUpdate
        // overwrites with the new version text.
        mAdapter = new BaseQuickAdapter<SettingMenuEntity, BaseViewHolder>(R.layout.item_setting_menu) {
            @Override
            protected void convert(BaseViewHolder holder, SettingMenuEntity item) {
                holder.setText(R.id.tv_title, item.title);
                holder.setText(R.id.tv_content, item.content);
            }
        };
        rvMenu.setAdapter(mAdapter);
        mAdapter.setNewData(mPresenter.getSettingMenu());
        // Looks the row up by adapter position and hands the whole entity to onMenuClick.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onMenuClick(mAdapter.getItem(position)));
    }

    private void onMenuClick(SettingMenuEntity item) {
        // Rows are matched on their displayed title, so a title from getSettingMenu that differs
        // from these strings falls to default and does nothing on tap.
        switch (item.title) {
            case "账号与安全":
                ARouter.getInstance().build("/ui/mine/accountsecurity/AccountSecurityActivity").navigation();
                break;
            case "权限管理":
                PermissionUtils.toAppSetting(this);
                break;
            case "推送设置":
                // Opens the system notification settings page for this app's package.
                startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
                break;
            case "协议规则":
                ARouter.getInstance().build("/mine/AuctionRulesActivity").navigation();
                break;
            case "隐私政策":
                // The agreement screen picks its document from the type extra: 16 here and 15
                // below, its privacy-policy and user-agreement types.
                ARouter.getInstance().build("/web/AgreementWebActivity").withInt("type", 16).navigation();
                break;
            case "用户协议":
                ARouter.getInstance().build("/web/AgreementWebActivity").withInt("type", 15).navigation();
                break;
            case "意见反馈":
                ARouter.getInstance().build("/ui/mine/setting/FeedbackActivity").navigation();
                break;
            case "关于我们":
                // The about page receives the app name and the installed version name as plain
                // text content.
                ARouter.getInstance().build("/web/WebContentActivity")
                        .withString("title", item.title)
                        .withString("contentTitle", getString(R.string.app_name))
                        .withString("content", String.format("当前版本：%s", SystemUtils.getVersionName(this)))
                        .navigation();
                break;
            case "检查更新":
                UpdateChecker.checkForUpdateWithDialog(this);
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录：清除本地用户，回到“我的”显示未登录
     */
    private void logout() {
        // The push alias is removed while the stored user id is still readable, before clearUser
        // erases it.
        JPushInterface.deleteAlias(MApplication.getAppContext(), UserInfoManager.getUser().id);
        UserInfoManager.clearUser();
        // The saved userId is reset to 0 as well as the in-memory user.
        SharedPreferencesHelper.getInstance().put("userId", 0);
        finish();
    }

    @Override
    protected Class getPresenterClass() {
        return SettingPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ISettingView.class;
    }

    /**
     * 有新版本时“检查更新”一行显示新版本号
     */
    @Override
    public void versionUpdate(AppVersionEntity appVersionEntity) {
        // Example: a server version_code of 12 against an installed 11 goes on to mark the row; 11
        // or lower returns with the menu unchanged.
        if (appVersionEntity.version_code <= SystemUtils.getVersionCode(this)) return;
        // Only rows flagged checkUp get the new text; with no flagged row the loop changes
        // nothing, but the adapter is still refreshed.
        for (SettingMenuEntity item : mAdapter.getData()) {
            if (item.checkUp) {
                item.content = String.format("发现新版本：%s", appVersionEntity.versions);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindLoginView(LoginEntity loginEntity) {
        HImageLoader.loadHeadImage(this, loginEntity.avatar, ivHead);
        // String.valueOf shows a null nickname as the text "null" instead of throwing.
        tvNickname.setText(String.valueOf(loginEntity.nickname));
        tvPhone.setText(StringUtils.turn2Star(loginEntity.authMobile));
    }
}
