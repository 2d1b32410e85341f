/*
 * Wraps each subclass layout in a shared title bar and gives the screen a presenter built by
 * reflection, a bag of disposables for async work, a loading HUD and retryable status views.
 * onCreate fixes the order: it sets the title-bar shell, builds the presenter, registers with
 * EventBus and the activity stack, then sets up the status bar, the title bar, the subclass's
 * initViews and the storage folders. Subclasses place their own layout through setAbContentView,
 * which adds it to the title-bar container and binds the status controller, whose retry actions
 * call loadBaseData. onDestroy undoes the registrations and clears pending disposables.
 */
package com.norvevia.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.norvevia.common.R;
import com.norvevia.common.constant.ConstantValues;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.common.uitls.SingleToast;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.common.widget.CommonDialogs;
import com.norvevia.common.widget.progress.KProgressHUD;
import com.norvevia.common.widget.uistatus.UiStatusController;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * T is the presenter type built in initPresenter, and K is the constructor parameter type used to
 * look it up; the activity passes itself as that argument.
 */
public abstract class BaseActivity<T extends IBasePresenter, K> extends RxFragmentActivity implements IBaseView{

    protected LayoutInflater mInflater = null;
    protected LinearLayout container = null;
    protected RelativeLayout mTitlebar = null;

    protected LinearLayout.LayoutParams lp = null;
    protected View mContentView = null;
    protected View topline = null;

    /**
     * Shared activity registry; this instance is added in initBase and removed in onDestroy.
     */
    protected ActivityTack activityTack = ActivityTack.getInstanse();
    /**
     * Collects subscriptions from addDisposable so that clearDisposable can cancel them together
     * when the screen is destroyed.
     */
    public CompositeDisposable mCompositeDisposable;


    protected T mPresenter;
    protected TextView titleText = null; //中间标题
    protected TextView titleTextRight = null;//右边文字
    protected ImageView rightButton = null;//右边按钮插入图片
    protected ImageView logoView = null;//左边返回键
    protected LinearLayout rightLayout = null;//自身定义右边布局
    /**
     * One params object serves both as the right-hand area's own params and as the params for each
     * view added by addRightView.
     */
    RelativeLayout.LayoutParams mLayoutParamsRight = null;

    /**
     * Null until setAbContentView binds it; the bind methods all go through it.
     */
    protected UiStatusController mUiStatusController;

    
    public Activity mContext;

    /***
     *  进度框
     */
    KProgressHUD progressBar;

    /**
     * The base layout must be set first, because initTitleBar looks up its views by id and
     * setAbContentView adds to its container. initPresenter runs before any view field is
     * assigned, so a presenter constructor sees a null title bar. initBase must come before
     * initViews because setAbContentView inflates with mInflater.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_base);

        mContext = this;

        initPresenter();
        initBase();
        /**
         * 异步请求管理。用于统一取消异步请求
         */
        mCompositeDisposable = new CompositeDisposable();
        initStatusBar();
        initTitleBar();
        initViews();
        initDir();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Unregistering here pairs with the registration in initBase, and the activity is dropped from
     * the shared stack.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearDisposable();
        activityTack.removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When the new configuration enlarges text, getResources is called only for its side
        // effect of clamping the scale before the superclass handles the change.
        if (newConfig.fontScale > 1) // 非默认值
        {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 防止系统字体修改超过系统标准1.2倍时，app字体显示不准确。
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any scale above 1 is replaced, so 1.3 and 1.1 both become 1.2, while 1.0 or less is
        // returned unchanged; since 1.2 itself exceeds 1, the update repeats on every later call.
        if (res.getConfiguration().fontScale > 1) // 非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults(); // 设置默认
            newConfig.fontScale = 1.2f;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Must be called after onCreate's initBase and initTitleBar, since it uses mInflater and
     * container. Inflating with a null parent drops the layout's root params, so MATCH_PARENT
     * params are set explicitly before the view is added; the status controller is then bound to
     * this view.
     */
    public void setAbContentView(int layoutResID) {
        mContentView = mInflater.inflate(layoutResID, null);
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(lp);
        container.addView(mContentView);
        initUiStatus();
    }

    protected void initUiStatus() {
        try {
            // The listeners for statuses 2, 3 and 4 and the compat retry all call loadBaseData, so
            // the subclass's reload logic drives every retry. If get or bind throws, the error is
            // only printed and mUiStatusController is not assigned; later bind calls absorb that
            // in their own catch blocks.
            mUiStatusController = UiStatusController.get().bind(mContentView);
            mUiStatusController.setListener(2, (o, uiStatusController, mView) -> loadBaseData())
                    .setOnCompatRetryListener(((id, o, uiStatusController, mView) -> loadBaseData()))
                    .setListener(3, (o, uiStatusController, mView) -> loadBaseData())
                    .setListener(4, (o, uiStatusController, mView) -> loadBaseData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindBaseView() {
        try {
            // Switches the bound controller to status 6; a missing controller or any controller
            // error is printed and ignored.
            mUiStatusController.changeUiStatusIgnore(6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindUiStatusIgnore(int status) {
        try {
            //正在加载,出错处理有内嵌显示
            mUiStatusController.changeUiStatusIgnore(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindUiStatus(int status) {
        // Makes the same call as bindUiStatusIgnore, so both interface methods behave the same way
        // here.
        try {
            //正在加载,出错处理有内嵌显示
            mUiStatusController.changeUiStatusIgnore(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Any showing HUD is dismissed first; the back key, back press and logo click all exit
        // through this method.
        hideProgress();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes the screen; repeat events from a held key fall
        // through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    protected void initStatusBar() {
        // Paints the status bar with the white colour resource at alpha 0, then asks StatusBarUtil
        // for light mode.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_white), 0);
        StatusBarUtil.StatusBarLightMode(this, true);
    }
    
    /**
     * 该函数为基本标题初始化
     */
    private void initTitleBar() {
        // Every lookup depends on layout_title_base having been set in onCreate; container is the
        // parent that setAbContentView fills.
        titleText = (TextView) findViewById(R.id.base_title);
        logoView = (ImageView) findViewById(R.id.base_back);
        rightLayout = (LinearLayout) findViewById(R.id.base_right);
        container = (LinearLayout) findViewById(R.id.container);
        mTitlebar = (RelativeLayout) findViewById(R.id.base_titlebar);
        titleTextRight = (TextView) findViewById(R.id.base_right_word);
        rightButton = (ImageView) findViewById(R.id.base_right_button);
        topline = (View) findViewById(R.id.base_line);
        // The right-hand area is pinned to the parent's right edge, centred vertically, sized to
        // its content in width and to the full title-bar height.
        mLayoutParamsRight = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mLayoutParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mLayoutParamsRight.addRule(RelativeLayout.CENTER_VERTICAL);
        rightLayout.setLayoutParams(mLayoutParamsRight);
        logoView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
    }
    /**
     * 该函数为基本类参数初始化以及需要的类初始化
     * 如EventBus，ActivityTack
     */
    private void initBase() {
        mInflater = LayoutInflater.from(this);
        // EventBus requires at least one @Subscribe method on a registered object, which
        // onEventMainThread supplies; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        activityTack.addActivity(this);
    }


    public TextView getTitleText() {
        return titleText;
    }
    
    public void setTitleText(String name) {
        titleText.setText(name);
    }

    /**
     * The int overloads take a string resource id and resolve it through getString.
     */
    public void setTitleText(int n) {
        titleText.setText(getString(n));
    }
    public void setTitleRightText(String name) {
        // Each set call makes the right-hand text visible; nothing in this class hides it again.
        titleTextRight.setVisibility(View.VISIBLE);
        titleTextRight.setText(name);
    }

    public void setTitleRightColor(int color){
        titleTextRight.setTextColor(color);
    }
    
    public void setTitleRightText(int n) {
        titleTextRight.setVisibility(View.VISIBLE);
        titleTextRight.setText(getString(n));
    }
    
    /**
     * 设置右边按钮图片
     * 
     * @param resId
     */
    public void setRightButton(int resId) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(resId);
    }

    public ImageView getLogoView(){
        return logoView;
    }
    public void addRightView(View view) {
        // Each call appends a view with the shared right-side params; clearRightView removes them
        // all but leaves the area visible.
        rightLayout.setVisibility(View.VISIBLE);
        rightLayout.addView(view, mLayoutParamsRight);
    }
    
    public void addRightView(int xmlId) {
        rightLayout.setVisibility(View.VISIBLE);
        // Inflates with a null parent, so the layout's own root params are replaced by
        // mLayoutParamsRight.
        rightLayout.addView(mInflater.inflate(xmlId, null), mLayoutParamsRight);
    }
    public void clearRightView() {
       rightLayout.removeAllViews();
    }
    /**
     * 设置返回键显示
     */
    public void setLogoViewVisible(){
        logoView.setVisibility(View.VISIBLE);
    }
    
    /**
     * 设置返回键隐藏
     */
    public void setLogoViewGone(){
        logoView.setVisibility(View.GONE);
    }
    
    /**
     * 设置标题下分割线关闭
     */
    public void setTopLineGone(){
        topline.setVisibility(View.GONE);
    }

    public RelativeLayout getmTitlebar() {
        return mTitlebar;
    }

    /**
     * 设置标题显示
     * @param isShow
     */
    public void setTitleBarVisiable(boolean isShow){
        if(isShow){
            mTitlebar.setVisibility(View.VISIBLE);
        }else {
            mTitlebar.setVisibility(View.GONE);
        }
    }

    /**
     * 通过反射创建Presenter，构造参数类型为getViewClass()
     */
    protected void initPresenter() {
        // The presenter class needs a public constructor whose single parameter type is exactly
        // getViewClass(), because getConstructor matches declared types exactly; this activity is
        // passed as the argument. If either class is null, or lookup or construction fails,
        // mPresenter stays null and the error is only printed.
        try {
            if (getPresenterClass() != null && getViewClass() != null) {
                mPresenter = getPresenterClass().getConstructor(getViewClass()).newInstance(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract Class<T> getPresenterClass();

    protected abstract Class<K> getViewClass();

    protected abstract void initViews();

    /**
     * Receives every posted BaseEvent and does nothing with it.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent tokenMiss) {

    }

    @Override
    public void loadBaseData() {
        //刷新操作要在具体界面实现
    }

    @Override
    public void showError(String msg) {
        // Errors go through the same showMiddleToast path as plain toasts.
        toast(msg);
    }

    @Override
    public void toast(String msg) {
        SingleToast.getSingleInstance().showMiddleToast(msg);
    }

    @Override
    public void toast(int msgr) {
        SingleToast.getSingleInstance().showMiddleToast(msgr);
    }

    /**
     * 初始化文件夹
     */
    protected void initDir() {
        /** 项目根目录**/
        File rootFile = new File(ConstantValues.ROOT_PATH);
        // Each path is made absolute before the existence check. mkdirs also creates missing
        // parent folders, and its result is not checked. The method runs on every activity
        // creation and does nothing once the folders exist.
        File file01 = new File(rootFile.getAbsolutePath());
        /** 截图目录**/
        File printFile = new File(ConstantValues.IMAGE_PATH + File.separator);
        File file02 = new File(printFile.getAbsolutePath());
        /** 日志目录**/
        File logFile = new File(ConstantValues.LOG_PATH + File.separator);
        File file03 = new File(logFile.getAbsolutePath());
        
        /** 如果根目录不存在则创建**/
        if (!file01.exists()) {
            file01.mkdirs();
        }
        /** 如果截图目录不存在则创建**/
        if (!file02.exists()) {
            file02.mkdirs();
        }
        /** 如果日志目录不存在则创建**/
        if (!file03.exists()) {
            file03.mkdirs();
        }
    }

    
    public void addDisposable(Disposable disposable) {
        // Creates the bag lazily, so a subscription added before onCreate still has a container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     *  清除异步请求
     */
    public void clearDisposable() {
        // clear disposes the current subscriptions but lets the bag accept new ones afterwards,
        // unlike dispose.
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }
    
    protected int dip2px(float dpValue) {
        // Converts density-independent pixels to pixels for this activity through ScreenUtil.
        return ScreenUtil.dip2px(this, dpValue);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // A call with nonRoot false from an activity that is not the task root returns false and
        // leaves the task in place; every other call goes to the superclass.
        if (!nonRoot && !isTaskRoot()) {
            return false;
        }
        return super.moveTaskToBack(nonRoot);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down, the soft keyboard is hidden first if the touch lands outside the
        // focused EditText; the event then takes the normal activity path.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch coordinates with the field's position in the window, with exclusive
        // bounds. Example: a field at left 100 and top 200, 300 wide and 50 high, ends at right
        // 400 and bottom 250, so a touch at (150, 220) returns false, while (100, 220) on the edge
        // or (50, 220) returns true. Focus on any other view, or no focus, returns false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }


    @Override
    public void showProgress() {
        try {
            // The HUD is built once per activity as a cancellable, dimmed spinner and reused on
            // later calls.
            if (progressBar == null) {
                progressBar = KProgressHUD.create(this)
                        .setLabel(getResources().getString(R.string.default_progress_text))
                        .setCancellable(true)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.common_color_black_5))
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            }
            // Nothing is shown if the HUD is already visible or the activity is finishing; any
            // exception during creation or show is swallowed.
            if (!progressBar.isShowing() && !isFinishing()) {
                progressBar.show();
            }

        } catch (Exception e) {
        }

    }

    @Override
    public void hideProgress() {

        // Does nothing if the HUD was never built or is not showing, so finish can call it every
        // time.
        if (progressBar != null) {
            if (progressBar.isShowing()) {
                progressBar.dismiss();
            }
        }
    }

    /**
     *  跳转到系统设置页面
     */
    public void toAppSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package Uri points the application-details settings page at this app; the branch for
        // SDK 8 and below names the settings component directly and passes the package as an extra
        // instead.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        startActivity(intent);
    }
    
    /***
     * Dialog 中确定取消回调
     */
    class DialogClickListener implements CommonDialogs.DialogClickListener {

        DialogInterface.OnClickListener okOnClickListener;
        DialogInterface.OnClickListener cancelOnClickListener;

        DialogClickListener(DialogInterface.OnClickListener okOnClickListener, DialogInterface.OnClickListener cancelOnClickListener) {
            this.okOnClickListener = okOnClickListener;
            this.cancelOnClickListener = cancelOnClickListener;
        }

        public void confirm() {
            if (okOnClickListener != null) {
                // The listeners receive a null dialog and which = 0, so they cannot use either
                // argument.
                okOnClickListener.onClick(null, 0);
            }

        }

        public void cancel() {
            if (cancelOnClickListener != null) {
                cancelOnClickListener.onClick(null, 0);
            }
        }
    }
    
    public void showCommonDialogs(String title, String msg, String okMsg, String cancelMsg, DialogInterface.OnClickListener MOkClickListener, DialogInterface.OnClickListener MCancelClickListener) {
        // Both listeners are wrapped in a new adapter on each call and handed to CommonDialogs
        // with this activity as the context.
        CommonDialogs.showSelectDialog(this, title, msg, okMsg, cancelMsg, new DialogClickListener(MOkClickListener, MCancelClickListener));
    }
}
