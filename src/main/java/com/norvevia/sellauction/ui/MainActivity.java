/*
 * Hosts the app's four bottom tabs, keeping one fragment per tab in home_main_content and swapping
 * them on selection. Tab clicks reach switchFragment through setCurrentFragment, while saved state
 * and intents go through setSelectIndex, which replays a click by position so the indicator and
 * the fragment stay in step. curFragmentTag is the shared state telling switchFragment what to
 * detach next. On create it also requests permissions, prepares the face-liveness config and SDK,
 * and on each resume refreshes login and settings and checks the clipboard for a goods link.
 * EventBus subscribers, registered in initViews, handle face, login, user-update and scan events.
 */
package com.norvevia.sellauction.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.qrcore.util.QRScannerHelper;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.common.widget.bar.QMUIStatusBarHelper;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.MainTabAdapter;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.MainActivityPresenter;
import com.norvevia.sellauction.service.update.UpdateChecker;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.ui.fragment.TabHomeFragment;
import com.norvevia.sellauction.ui.fragment.TabPersonalCenterFragment;
import com.norvevia.sellauction.ui.fragment.TabRightsCenterFragment;
import com.norvevia.sellauction.ui.fragment.TabShareRewardsFragment;
import com.norvevia.sellauction.utils.Base64Encoder;
import com.norvevia.sellauction.utils.ClipBoardUtil;
import com.norvevia.sellauction.utils.JumActivityUtils;
import com.norvevia.sellauction.utils.PermissionUtils;
import com.norvevia.sellauction.utils.face.QualityConfigManager;
import com.norvevia.sellauction.utils.face.model.QualityConfig;
import com.norvevia.sellauction.utils.face.utils.SharedPreferencesUtil;
import com.norvevia.sellauction.view.IMainActivityView;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<MainActivityPresenter, IMainActivityView> implements IMainActivityView {
    @BindView(R.id.home_main_content)
    LinearLayout homeMainContent;
    @BindView(R.id.main_tab)
    MagicIndicator mainTab;
    @BindView(R.id.container)
    LinearLayout container;

    private MainTabAdapter mainTabAdapter;

    /**
     * Key for curFragmentTag in the saved-state bundle, and also the intent extra read in onCreate
     * and onNewIntent to choose a starting tab.
     */
    private static String FRAGMENT_TAG_KEY = "fragment_tag_key";
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Tag of the fragment currently attached; null until the first switch, so that first
     * switchFragment call has nothing to detach.
     */
    public String curFragmentTag;

    /**
     * The four tab tags double as FragmentManager tags, which is how getFragment finds an existing
     * instance again; setSelectIndex and the click handler map them to positions 0 to 3 in the
     * order home, share rewards, rights center, personal center.
     */
    private static String tab_home = "tab_home";
    private static String tab_share_rewards = "tab_share_rewards";
    private static String tab_rights_center = "tab_rights_center";
    private static String tab_personal_center = "tab_personal_center";

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always toasts.
     */
    private long mExitTime;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so the same tab is selected again after the activity is recreated.
        outState.putString(FRAGMENT_TAG_KEY, curFragmentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Because curFragmentTag is set before the replay, switchFragment sees the same tag and
        // returns at once, so only the tab indicator is updated; the fragment shown is the one the
        // FragmentManager restored.
        curFragmentTag = savedInstanceState.getString(FRAGMENT_TAG_KEY);
        setSelectIndex(curFragmentTag);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "回到首页" (back to home) flag selects the home tab; otherwise the tag extra picks the
        // tab, and a missing or unknown tag matches none of the four and changes nothing.
        if ("回到首页".equals(intent.getStringExtra("flag"))) {
            //回到首页是传进来的flag是回到首页
            setSelectIndex(tab_home);
            mainTab.onPageSelected(0);
            mainTab.setSelected(true);
        } else {
            setSelectIndex(intent.getStringExtra(FRAGMENT_TAG_KEY));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        getmTitlebar().setVisibility(View.GONE);
        setTopLineGone();
        bindUiStatus(6);

        // Only the "turned down and don't ask" callback acts here, asking again for the
        // IMainActivityView permissions with request code 1; having the permissions or a plain
        // refusal does nothing.
        PermissionUtils.checkMorePermissions(this, permissions, new PermissionUtils.PermissionCheckCallBack() {

            @Override
            public void onHasPermission() {

            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {

            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(MainActivity.this, IMainActivityView.permissions, 1);
            }
        });
        KLog.e("registrationID", JPushInterface.getRegistrationID(this));
        UpdateChecker.checkForUpdate(this);
        // Must exist before state is restored, because setSelectIndex returns early while this
        // handler is null.
        homeOnNavigatorAdapterClick = new HomeOnNavigatorAdapterClick();
        mFragmentManager = getSupportFragmentManager();
        // On a fresh start setCurrentFragment is used directly, so a missing tag extra falls back
        // to the home tab.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        } else {
            setCurrentFragment(getIntent().getStringExtra(FRAGMENT_TAG_KEY));
        }
        setTabBottom();
        // The liveness list is filled before initLicense, since setFaceConfig copies
        // MApplication.livenessList into the face config.
        addActionLive();
        initLicense();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        KLog.e("display", "widthPixels-->" + dm.widthPixels);
        KLog.e("display", "heightPixels-->" + dm.heightPixels);
        KLog.e("display", "densityDpi-->" + dm.densityDpi);
        loadBaseData();
        // A "data" extra is handed to JumActivityUtils only after the tabs and SDK setup are done.
        if (getIntent() != null && getIntent().hasExtra("data")) {
            JumActivityUtils.handleMessage(getIntent().getExtras().getString("data"));
        }
    }

    @Override
    public void loadBaseData() {
        mPresenter.getDateTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Run on every resume, so login state, settings and the clipboard are checked again after
        // returning from any other screen.
        mPresenter.checkLogin();
        mPresenter.systemSetting();
        getClipboardManager();
    }

    @Override
    protected void initViews() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 首先判断tag是否为null,为null就默认首页，不为null就切换tag
     */
    private void setCurrentFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            switchFragment(tab_home);
        } else {
            switchFragment(tag);
        }
    }

    /**
     * 改变显示的内容 不会重新加载
     * 如果之前已经加载，则分离之前的
     */
    public void switchFragment(String toFragmentTag) {
        // Detach and attach operations are collected on this transaction; commitTransactions
        // commits it only if it holds any and then clears the field. Selecting the tab that is
        // already current returns below without changes.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        if (TextUtils.equals(toFragmentTag, curFragmentTag))
            return;
        if (curFragmentTag != null) {
            // Detaching keeps the fragment in the manager under its tag, so coming back to that
            // tab reattaches it instead of creating a new one.
            detachFragment(getFragment(curFragmentTag));
        }
        // For an unknown tag getFragment returns null and nothing is attached, yet curFragmentTag
        // still takes that tag.
        attachFragment(R.id.home_main_content, getFragment(toFragmentTag), toFragmentTag);
        curFragmentTag = toFragmentTag;
        commitTransactions();
    }

    private void detachFragment(Fragment fragment) {
        if (fragment != null && !fragment.isDetached()) {
            ensureTransaction();
            mFragmentTransaction.detach(fragment);
        }
    }

    /**
     * Creates a transaction only when none is pending; the fade transition is set only on
     * transactions created here.
     */
    private FragmentTransaction ensureTransaction() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }

        return mFragmentTransaction;
    }

    private void attachFragment(int layout, Fragment f, String tag) {
        if (f != null) {
            // A detached fragment is reattached, one never added is added under its tag so
            // findFragmentByTag finds it next time, and one already attached is left as it is.
            if (f.isDetached()) {
                ensureTransaction();
                mFragmentTransaction.attach(f);
            } else if (!f.isAdded()) {
                ensureTransaction();
                mFragmentTransaction.add(layout, f, tag);
            }
        }
    }

    private void commitTransactions() {
        // Skips committing a transaction with no operations; clearing the field makes the next
        // switch start a new transaction.
        if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commit();
            mFragmentTransaction = null;
        }
    }

    /**
     * 获取fragment
     * 首先查找manager有没有保存
     * 没有就new一个
     */
    private Fragment getFragment(String curFragmentTag) {
        // The manager is searched first so a restored or detached fragment is reused; a new
        // instance is made only when none exists, and an unknown tag returns null.
        Fragment mCurrentFragment = mFragmentManager.findFragmentByTag(curFragmentTag);
        if (mCurrentFragment == null) {
            if (TextUtils.equals(curFragmentTag, tab_home)) {
                mCurrentFragment = TabHomeFragment.newInstance();
            } else if (TextUtils.equals(curFragmentTag, tab_share_rewards)) {
                mCurrentFragment = TabShareRewardsFragment.newInstance();
            } else if (TextUtils.equals(curFragmentTag, tab_rights_center)) {
                mCurrentFragment = TabRightsCenterFragment.newInstance();
            } else if (TextUtils.equals(curFragmentTag, tab_personal_center)) {
                mCurrentFragment = TabPersonalCenterFragment.newInstance();
            }
        }

        return mCurrentFragment;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);

        // A failure to set light status bar mode is ignored so startup continues.
        try {
            QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
        } catch (Exception e) {

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press (repeat count 0) calls exit, and returning true
        // consumes it, so the default back handling doesn't finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击退出程序,onKeyDown调用
     */
    public void exit() {
        // Example: mExitTime 0, press at 10000 ms: difference over 2000, so toast and mExitTime =
        // 10000. Press at 11500: difference 1500, so the process exits. Press at 12500 instead:
        // 2500, toast again and reset.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            toast(getResources().getString(R.string.exit_app));
            mExitTime = System.currentTimeMillis();
        } else {
            // Analytics is told the process is ending before System.exit stops it.
            MobclickAgent.onKillProcess(MApplication.getAppContext());
            System.exit(0);
        }
    }

    private void setTabBottom() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        commonNavigator.setEnablePivotScroll(true);
        // The tab items come from the presenter's menu list; their positions map to tabs through
        // the switch in HomeOnNavigatorAdapterClick.
        mainTabAdapter = new MainTabAdapter(this, mPresenter.getMenuList());
        mainTabAdapter.setOnNavigatorAdapterClick(homeOnNavigatorAdapterClick);
        commonNavigator.setAdapter(mainTabAdapter);
        mainTab.setNavigator(commonNavigator);

    }

    private HomeOnNavigatorAdapterClick homeOnNavigatorAdapterClick;

    /**
     * Receives tab clicks from MainTabAdapter and from setSelectIndex; positions outside 0 to 3
     * only move the indicator.
     */
    class HomeOnNavigatorAdapterClick implements MainTabAdapter.OnNavigatorAdapterClick {
        @Override
        public void navigatorAdapterClick(int position, boolean isClick) {
            if (mainTab != null) {

                // The indicator is moved first, then the matching fragment is shown and the status
                // bar is put in light mode.
                mainTab.onPageSelected(position);
                mainTab.setSelected(true);

                switch (position) {

                    case 0: {
                        setCurrentFragment(tab_home);
                        QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
                    }
                    break;

                    case 1: {
                        setCurrentFragment(tab_share_rewards);
                        QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
                    }
                    break;
                    case 2: {
                        setCurrentFragment(tab_rights_center);
                        QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
                    }
                    break;
                    case 3: {
                        setCurrentFragment(tab_personal_center);
                        QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
                    }
                    break;


                }
            }
        }
    }

    /**
     * Maps a tag back to its position and replays a click, so restored state and intents go
     * through the same path as a user tap; an unknown or null tag does nothing.
     */
    private void setSelectIndex(String curFragmentTag) {
        if (homeOnNavigatorAdapterClick == null)
            return;
        if (TextUtils.equals(curFragmentTag, tab_home)) {
            homeOnNavigatorAdapterClick.navigatorAdapterClick(0, true);
        } else if (TextUtils.equals(curFragmentTag, tab_share_rewards)) {
            homeOnNavigatorAdapterClick.navigatorAdapterClick(1, true);
        } else if (TextUtils.equals(curFragmentTag, tab_rights_center)) {
            homeOnNavigatorAdapterClick.navigatorAdapterClick(2, true);
        } else if (TextUtils.equals(curFragmentTag, tab_personal_center)) {
            homeOnNavigatorAdapterClick.navigatorAdapterClick(3, true);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return MainActivityPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMainActivityView.class;
    }

    /**
     * Written only through runOnUiThread from the face SDK init callbacks.
     */
    private boolean mIsInitSuccess;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the face SDK held since initLicense.
        FaceSDKManager.getInstance().release();

    }

    /**
     * Cleared first so a repeated onCreate doesn't add the eye and mouth actions twice.
     */
    private void addActionLive() {
        // 活体动作：眨眼、张嘴
        MApplication.livenessList.clear();
        MApplication.livenessList.add(LivenessTypeEnum.Eye);
        MApplication.livenessList.add(LivenessTypeEnum.Mouth);
    }

    /**
     * The SDK is initialized only when setFaceConfig returns true; any exception is printed and
     * startup goes on.
     */
    private void initLicense() {
        try {
            boolean isCorrectSetting = setFaceConfig();
            if (isCorrectSetting) {
                FaceSDKManager.getInstance().initialize(mContext, "YOUR_FACE_LICENSE_ID", "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        // The flag is set through runOnUiThread so it's only written on the main
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsInitSuccess = true;
                            }
                        });
                    }

                    @Override
                    public void initFailure(final int errCode, final String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIsInitSuccess = false;
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean setFaceConfig() {

        try {
            FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
            SharedPreferencesUtil mSharedPreferencesUtil = new SharedPreferencesUtil(mContext);
            // -1 means no saved quality level, so MApplication.qualityLevel is used; a saved value
            // of 2, for example, reads the quality file for level 2.
            int clearVaue = (int) mSharedPreferencesUtil.getSharedPreference("quality_save", -1);
            int quality = clearVaue == -1 ? MApplication.qualityLevel : clearVaue;
            // 获取质量阈值
            QualityConfigManager manager = QualityConfigManager.getInstance();
            manager.readQualityFile(mContext.getApplicationContext(), quality);
            QualityConfig qualityConfig = manager.getConfig();
            // With no quality config the method returns false and initLicense skips SDK init.
            if (qualityConfig == null) {
                return false;
            }
            // 设置模糊度阈值
            config.setBlurnessValue(qualityConfig.getBlur());
            // 设置最小光照阈值
            config.setBrightnessValue(qualityConfig.getMinIllum());
            // 设置最大光照阈值
            config.setBrightnessMaxValue(qualityConfig.getMaxIllum());
            // 设置左眼遮挡阈值
            config.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());
            // 设置右眼遮挡阈值
            config.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());
            // 设置鼻子遮挡阈值
            config.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());
            // 设置嘴巴遮挡阈值
            config.setOcclusionMouthValue(qualityConfig.getMouseOcclusion());
            // 设置左脸颊遮挡阈值
            config.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());
            // 设置右脸颊遮挡阈值
            config.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());
            // 设置下巴遮挡阈值
            config.setOcclusionChinValue(qualityConfig.getChinOcclusion());
            // 设置人脸姿态角阈值  角度数值
            config.setHeadPitchValue(qualityConfig.getPitch());
            // 设置人脸姿态角阈值 角度数值
            config.setHeadYawValue(qualityConfig.getYaw());
            // 设置人脸姿态角阈值 角度数值
            config.setHeadRollValue(qualityConfig.getRoll());
            // 设置可检测的最小人脸阈值
            config.setMinFaceSize(200);
            // 设置可检测到人脸的阈值
            config.setNotFaceValue(0.6f);
            // 设置闭眼阈值
            config.setEyeClosedValue(0.7f);
            // 设置图像缓存数量
            config.setCacheImageNum(3);
            // 设置活体动作
            config.setLivenessTypeList(MApplication.livenessList);
            // 设置动作活体是否随机
            config.setLivenessRandom(MApplication.isLivenessRandom);
            // 设置开启提示音
            config.setSound(MApplication.isOpenSound);
            // 原图缩放系数
            config.setScale(1.0f);
            // 抠图高640，宽480
            config.setCropHeight(640);
            config.setCropWidth(480);
            // 抠图人脸框与背景比例
            config.setEnlargeRatio(1.5f);
            // 设置加密类型
            config.setSecType(0);
            // 设置超时时间
            config.setTimeDetectModule(15000);
            // 设置检测阈值
            config.setFaceFarRatio(0.4f);
            config.setFaceClosedRatio(1.0f);
            // The filled config is written back only after every field is set; any exception along
            // the way returns false.
            FaceSDKManager.getInstance().setFaceConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Subscribe
    public void onFaceEvent(SellEvent.FaceEvent event) {
        // Only the home tab's fragment receives face events; on other tabs, or before any tab is
        // chosen, the event is dropped.
        Fragment mCurrentFragment = getFragment(curFragmentTag);
        if (mCurrentFragment instanceof TabHomeFragment) {
            ((TabHomeFragment) mCurrentFragment).onFaceEvent(event);
        }
    }

    @Subscribe
    public void onLoginEvent(SellEvent.LoginEvent event) {
        // Only type 1 opens the login screen, with page set to 1.
        if (event.type == 1) {
            ARouter.getInstance().build("/mine/LoginAndRegisteredActivity").withInt("page", 1).navigation();
        }
    }

    @Subscribe
    public void onUpDateUserEvent(SellEvent.UpDateUserEvent event) {
        // User data changed elsewhere, so the login state is checked again.
        mPresenter.checkLogin();
    }

    @Subscribe
    public void onScanEvent(SellEvent.ScanEvent event) {

        // The scanner helper is created once, on the first granted scan; its callback passes the
        // scanned text to checkResultData with type 1.
        PermissionUtils.checkMorePermissions(this, permissions_CAMERA, new PermissionUtils.PermissionCheckCallBack() {

            @Override
            public void onHasPermission() {
                if (mScannerHelper == null) {
                    mScannerHelper = new QRScannerHelper(MainActivity.this);
                    mScannerHelper.setCallBack(s -> {
                        checkResultData(1, s);
                    });
                }
                if (mScannerHelper != null) {
                    mScannerHelper.startScanner();
                }
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(MainActivity.this, permissions_CAMERA, 1);
            }
        });
    }

    private QRScannerHelper mScannerHelper;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode isn't checked, so the results of the request made in onCreate also arrive at
        // these callbacks; on grant the scanner starts only if the helper already exists.
        PermissionUtils.onRequestMorePermissionsResult(this, permissions, new PermissionUtils.PermissionCheckCallBack() {

            @Override
            public void onHasPermission() {
                if (mScannerHelper != null) {
                    mScannerHelper.startScanner();
                }
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(MainActivity.this, permissions_CAMERA, 1);
            }
        });
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The "确定" (OK) button opens the app settings page so the camera permission can be granted
     * there; "取消" (Cancel) only closes the dialog.
     */
    void showReqPermissionsDialog() {
        new CustomDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(getResources().getString(R.string.need_camera_tips))
                .setNegativeButton("确定", (dialog, which) -> {
                    PermissionUtils.toAppSetting(MainActivity.this);
                    dialog.dismiss();
                }).setPositiveButton("取消", (dialog, which) -> {
            dialog.dismiss();
        }).create().show();
    }

    /**
     * 获取剪切版消息
     */
    public void getClipboardManager() {
        try {
            // Posted to the decor view so the read runs from its message queue instead of inside
            // onResume itself.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    checkResultData(0, ClipBoardUtil.paste());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mScannerHelper != null) {
            mScannerHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * type 0 is clipboard text and type 1 a scan result. Text counts as a goods link when it
     * contains the base URL or its Base64 form.
     */
    public void checkResultData(int type, String data) {
        try {
            if (!TextUtils.isEmpty(data) && (data.contains(NetUtils.getBaseUrl()) || data.contains(Base64Encoder.encode(NetUtils.getBaseUrl().getBytes())))) {
                // A goods link from the clipboard is cleared once read, so the same link doesn't
                // bring up the dialog again on the next resume.
                if (type == 0) {
                    ClipBoardUtil.clear();
                }
                // The id lies between "?gid=" and the marker string: for text with ?gid=123
                // followed by the marker, index2 + 5 skips the five characters of "?gid=" and the
                // id is "123". If the marker is missing, index3 is -1, substring throws, and
                // nothing is shown.
                int index2 = data.indexOf("?gid=");
                int index3 = data.indexOf("皆拍");

                String goodId = data.substring(index2 + 5, index3);
                // A non-numeric id throws here, the catch swallows it, and no dialog is shown.
                int id = Integer.parseInt(goodId);
                new CustomDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定查看商品详情吗?")
                        .setNegativeButton("确定", (dialog, which) -> {
                            // The id was parsed above, inside the outer try.
                            ARouter.getInstance().build("/order/EarlyGoodDetailsActivity").withInt("id", id).navigation();
                            dialog.dismiss();
                        }).setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
            } else {
                // Non-link scan results open a web page titled "扫码结果" (scan result) showing the
                // raw text; non-link clipboard text is ignored.
                if (type == 1) {
                    if (!TextUtils.isEmpty(data)) {
                        ARouter.getInstance().build("/web/WebContentActivity").withString("title", "扫码结果")
                                .withString("content", String.valueOf(data)).navigation();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
