/*
 * Message hub screen with two entries: customer-service chat and the system notification list.
 * initViews applies a theme picked by a stored setting before inflating the layout, then attaches
 * a badge to each entry icon. It then checks storage and phone-state permissions; once they are
 * granted it creates the chat helper, sets the request base and reads the chat unread count into
 * the customer badge. Tapping the customer entry repeats the permission check and starts the chat,
 * creating the helper if the startup path had not. Tapping the notifications entry routes to the
 * list screen, and both permission paths share the same denial handling.
 */
package com.norvevia.sellauction.ui.message;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;
import com.moor.imkf.utils.MoorUtils;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.MessageNotificationPresenter;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.utils.PermissionUtils;
import com.norvevia.sellauction.view.IMessageNotificationView;
import com.norvevia.sellauction.widget.BadgeView;

@Route(path = "/message/MessageNotificationActivity")
public class MessageNotificationActivity extends BaseActivity<MessageNotificationPresenter, IMessageNotificationView> implements IMessageNotificationView {
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.iv_message_notification)
    ImageView ivMessageNotification;
    @BindView(R.id.ll_message_notification)
    LinearLayout llMessageNotification;
    private BadgeView messagebadgeView;
    private BadgeView customerView;
    private int themeType;
    /**
     * Null until a permission check succeeds; both the startup check and the customer-service
     * click may create it, and the click path checks for null so it is built only once.
     */
    private KfStartHelper mKfStartHelper;

    @Override
    protected void initViews() {
        // A stored 0 or 1 picks one of two themes, and any other value keeps the default theme.
        // setTheme runs before setAbContentView so the inflated views take the chosen theme.
        int intValue = SharedPreferencesHelper.getInstance().getInt("system_SYSTHEME", 0);
        themeType = intValue;
        if (intValue == 0) {
            setTheme(R.style.KFSdkAppTheme);
        } else if (intValue == 1) {
            setTheme(R.style.KFSdkAppTheme1);
        }
        setAbContentView(R.layout.activity_message_notification);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("消息通知");
        bindUiStatus(6);
        messagebadgeView = new BadgeView(this);
        // Both badges start at zero; only customerView is updated later, and only when the unread
        // count is above zero.
        messagebadgeView.setBadgeCount(0);
        messagebadgeView.setBackground(15,ContextCompat.getColor(this, R.color.color_FA4719));
        messagebadgeView.setTargetView(ivMessageNotification);
        customerView = new BadgeView(this);
        customerView.setBadgeCount(0);
        customerView.setBackground(15,ContextCompat.getColor(this, R.color.color_FA4719));
        customerView.setTargetView(ivCustomerService);
        // 动态获取写外存权限
        PermissionUtils.checkMorePermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                // 获取权限成功
                mKfStartHelper = new KfStartHelper(MessageNotificationActivity.this);
                // The click path repeats this same pair of steps when the helper is still null, so
                // whichever path runs first leaves the same setup.
                RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST);
                getUnReadCount();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // 权限被拒绝
                showReqPermissionsDialog();
            }

            // On a denial with "don't ask again" selected, the same two permissions are requested
            // again with request code 1.
            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // 权限被永久拒绝且选中“不再提示”按钮
                PermissionUtils.requestMorePermissions(MessageNotificationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
            }
        });

    }

    /**
     * The button labelled 确定, set as the negative button, opens the app settings page; the one
     * labelled 取消 only closes the dialog.
     */
    void showReqPermissionsDialog(){
        new CustomDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(getResources().getString(R.string.need_permission_tips))
                .setNegativeButton("确定", (dialog, which) -> {
                    PermissionUtils.toAppSetting(this);
                    dialog.dismiss();
                })
                .setPositiveButton("取消" , (dialog, which) -> dialog.dismiss())
                .create().show();

    }

    /**
     * Both rows share this one handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.ll_customer_service, R.id.ll_message_notification})
    public void onCLick(View view){
        switch (view.getId()){
            case R.id.ll_customer_service:// 客服
                PermissionUtils.checkMorePermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        // 获取权限成功
                        if (mKfStartHelper == null) {
                            mKfStartHelper = new KfStartHelper(MessageNotificationActivity.this);
                            RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST);
                        }
                        // Starts a chat session that identifies the customer by the logged-in
                        // user's nickname and id, each passed as a string.
                        mKfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", String.valueOf(UserInfoManager.getUser().nickname), String.valueOf(UserInfoManager.getUser().id));
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        // 权限被拒绝
                        showReqPermissionsDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        // 权限被永久拒绝且选中“不再提示”按钮
                        PermissionUtils.requestMorePermissions(MessageNotificationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
                    }
                });
                break;
            case R.id.ll_message_notification:
                // This path must match the @Route declared on MessageNotificationListActivity.
                ARouter.getInstance().build("/message/MessageNotificationListActivity").navigation();
                break;
        }
    }
    @Override
    protected Class getPresenterClass() {
        return MessageNotificationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMessageNotificationView.class;
    }

    /** 获取未读信息*/
    private void getUnReadCount() {
        if (MoorUtils.isInitForUnread(this.getApplicationContext())) {
            int count = IMChatManager.getInstance().getMsgUnReadCount();
            if (count > 0) {
                customerView.setBadgeCount(count);
            }
        }

    }
}
