/*
 * Base for dialogs placed at a chosen screen edge or in the centre, with a white background
 * rounded on the sides away from that edge, a presenter built by reflection and a loading HUD.
 * setGravity stores the gravity and builds the background; show calls it before showing. The
 * stored value is read later by initDialog in onCreateView and by onStart to size the window.
 * onCreate sets the style, the presenter and initData; onCreateView reuses a root view kept from
 * an earlier creation, detaching it from its old parent, and calls initView only when it inflates
 * a new one.
 */
package com.norvevia.common.base;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norvevia.common.R;
import com.norvevia.common.uitls.SingleToast;
import com.norvevia.common.widget.progress.KProgressHUD;

public abstract class BaseDialogFragment<T extends IBasePresenter, K> extends BaseRxDialogFragment implements IBaseFragmentView {

    /**
     * Starts at 0, which equals Gravity.NO_GRAVITY, so a dialog shown without setGravity gets no
     * background drawable and full screen width in onStart.
     */
    private int DefaultGravity;

    private static final String TAG = "BaseDialogFragment";
    private GradientDrawable drawable;
    protected View mRootView;
    protected T mPresenter;

    /***
     * 进度框
     */
    KProgressHUD progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        initDialog();

        // A kept root view must leave its previous parent before it is returned, because adding a
        // view that already has a parent throws; the background is set again because setGravity
        // may have replaced the drawable.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            if (drawable != null) {
                mRootView.setBackground(drawable);
            }
        } else {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            if (drawable != null) {
                mRootView.setBackground(drawable);
            }
            initView();
        }
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_dialog);
        // Runs in onCreate, so mPresenter exists before initData and before onCreateView calls
        // initView.
        initPresenter();
        initData();

    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        // BOTTOM, TOP and NO_GRAVITY stretch the window to full screen width, LEFT and RIGHT to
        // full screen height, and CENTER keeps the WRAP_CONTENT size from initDialog; any other
        // gravity value leaves the size unchanged.
        switch (DefaultGravity) {
            case Gravity.BOTTOM:
                getDialog().getWindow().setLayout(dm.widthPixels, p.height);
                break;
            case Gravity.CENTER://中间的dialog
                getDialog().getWindow().setLayout(p.width, p.height);
                break;
            case Gravity.LEFT://左边dialog
            case Gravity.RIGHT://右边Dialog
                getDialog().getWindow().setLayout(p.width, dm.heightPixels);
                break;
            case Gravity.TOP://顶部的dialog
                getDialog().getWindow().setLayout(dm.widthPixels, p.height);
                break;
            case Gravity.NO_GRAVITY:
                getDialog().getWindow().setLayout(dm.widthPixels, p.height);
                break;
        }

    }


    protected abstract int getLayoutId();

    protected abstract Class<T> getPresenterClass();

    protected abstract Class<K> getViewClass();

    protected abstract void initView();

    protected abstract void initData();

    private void initPresenter() {
        try {
            // Unlike the activity version, there is no null check up front; a null presenter
            // class leaves mPresenter null, and any other failure is rethrown.
            mPresenter = getPresenterClass().getConstructor(getViewClass()).newInstance(this);
        } catch (Exception e) {
            if (getPresenterClass() != null) {
                throw new RuntimeException(e);
            }
        }

    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void toast(String msg) {
        // Uses the bottom toast, unlike BaseActivity, which uses the middle one.
        SingleToast.getSingleInstance().showButtomToast(msg);
    }

    @Override
    public void toast(int msgr) {
        SingleToast.getSingleInstance().showButtomToast(msgr);
    }

    @Override
    public void showProgress() {
        try {
            if (progressBar == null) {
                // Built once with the fragment's context and reused; a null activity, or any other
                // exception while showing, is swallowed, and no HUD appears.
                progressBar = KProgressHUD.create(getContext())
                        .setLabel(getResources().getString(R.string.default_progress_text))
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            }
            if (!progressBar.isShowing() && !getActivity().isFinishing()) {
                progressBar.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void bindUiStatus(int status) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The HUD is dismissed when the fragment is destroyed, so it does not outlive the dialog.
        hideProgress();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            if (progressBar.isShowing()) {
                progressBar.dismiss();
            }
        }
    }


    public BaseDialogFragment setGravity(int gravity) {//参考 Gravity
        DefaultGravity = gravity;
        // Each call replaces the drawable with a new white one. Corner arrays list x/y radius
        // pairs for top-left, top-right, bottom-right and bottom-left, so BOTTOM rounds the top
        // corners by 20 px, TOP the bottom ones, LEFT the right-hand ones and RIGHT the left-hand
        // ones; CENTER rounds all four and NO_GRAVITY turns it transparent.
        drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        //按弹出位置设置圆角
        switch (gravity) {
            case Gravity.BOTTOM:
                drawable.setCornerRadii(new float[]{20, 20, 20, 20, 0, 0, 0, 0});
                break;
            case Gravity.CENTER:
                drawable.setCornerRadius(20);
                break;
            case Gravity.TOP:
                drawable.setCornerRadii(new float[]{0, 0, 0, 0, 20, 20, 20, 20});
                break;
            case Gravity.LEFT:
                drawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                break;

            case Gravity.RIGHT:
                drawable.setCornerRadii(new float[]{20, 20, 0, 0, 0, 0, 20, 20});
                break;
            case Gravity.NO_GRAVITY:
                drawable.setColor(Color.TRANSPARENT);
                break;
        }


        // Returns this for chaining; the new values take effect only at the next view creation and
        // onStart.
        return this;
    }

    /**
     * 初始化
     */
    private void initDialog() {
        //获取Dialog的Window
        // 设置Content前设定
        Window window = getDialog().getWindow();
        // Runs on every onCreateView, so the window takes the current gravity with WRAP_CONTENT
        // size until onStart widens it.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = DefaultGravity;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCancelable(true);//用户可以按back键退出dialog
    }

    /**
     * 弹出在屏幕的中间
     */
    public void show(FragmentManager fragmentManager) {
        // Forces CENTER, replacing any gravity set earlier; every instance is shown under the same
        // TAG.
        setGravity(Gravity.CENTER);
        show(fragmentManager, TAG);
    }

    /**
     * @param gravity dialog在屏幕的位置 上左中右下
     */
    public void show(FragmentManager fragmentManager, int gravity) {
        setGravity(gravity);
        show(fragmentManager, TAG);
    }

}
