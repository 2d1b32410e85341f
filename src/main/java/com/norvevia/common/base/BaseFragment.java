/*
 * Base for MVP-style fragments. It builds a presenter by reflection in onCreate, inflates the
 * subclass layout once and keeps that root view across view recreations, and loads data through
 * the subclass's initData. initData runs from onCreate, on every setUserVisibleHint(true), and
 * from the UI status listeners once initUiStatus has bound a controller. Messages go to a shared
 * middle toast, and a spinner dialog is created on first use and dismissed in onDestroy.
 */
package com.norvevia.common.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.norvevia.common.R;
import com.norvevia.common.uitls.SingleToast;
import com.norvevia.common.widget.progress.KProgressHUD;
import com.norvevia.common.widget.uistatus.UiStatusController;

public abstract class BaseFragment<T extends IBasePresenter, K> extends RxFragment implements IBaseFragmentView {

    /**
     * 是否可见状态
     */
    protected boolean isVisible = false;
    /**
     * 标志位，标志已经初始化完成
     */
    protected boolean isInitView = false;
    /**
     * 是否是第一次加载
     */
    protected boolean isFirstLoad = true;

    protected UiStatusController mUiStatusController;
    protected View mRootView;
    protected T mPresenter;
    KProgressHUD progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is recreated, the kept root is first detached from its old parent, because
        // a View that still has a parent cannot be added to another one; initView does not run
        // again.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) parent.removeView(mRootView);
        } else {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            isInitView = true;
            initView();
            return mRootView;
        }
        return mRootView;
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    /**
     * 该方法需要在子类初始化，获取到 根view 才能调用
     */
    protected void initUiStatus(View rootView) {
        try {
            mUiStatusController = UiStatusController
                    .get()
                    .bind(rootView);
            mUiStatusController
                    .setListener(2, (status, controller, view) -> {
                        initData();
                    })
                    .setOnCompatRetryListener((code, status, controller, v) -> {
                        initData();
                    })
                    .setListener(3, (status, controller, view) -> {
                        initData();
                    })
                    .setListener(4, (status, controller, view) -> {
                        initData();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindUiStatus(int status) {
        // Exceptions are swallowed, including the NullPointerException thrown when initUiStatus
        // never ran.
        try {
            mUiStatusController.changeUiStatusIgnore(status);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built before initData so that initData can use mPresenter. onCreateView
        // has not run yet, so mRootView is still null here.
        initPresenter();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // There is no first-load check: each true hint reloads through initData, even before the
        // view exists.
        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected abstract void initData();

    private void initPresenter() {
        try {
            // Needs a public constructor on the presenter taking exactly getViewClass(); if none
            // matches, the stack trace is printed and mPresenter stays null.
            mPresenter = getPresenterClass().getConstructor(getViewClass()).newInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract Class<K> getViewClass();

    protected abstract Class<T> getPresenterClass();

    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void toast(String message) {
        SingleToast.getSingleInstance().showMiddleToast(message);
    }

    @Override
    public void toast(int stringsRes) {
        SingleToast.getSingleInstance().showMiddleToast(stringsRes);
    }

    @Override
    public void showProgress() {
        try {
            // The dialog is built once and then reused; it is only shown when hidden and when the
            // activity is not finishing. Any exception, such as getActivity() returning null after
            // detach, is ignored and no dialog appears.
            if (progressBar == null) {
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
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a spinner that is still showing so it does not outlive the fragment.
        hideProgress();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    public void toAppSetting() {
        // Opens this app's system settings page in a new task. API 9 and above use the app details
        // action with a package: URI. Older versions name the legacy settings component directly
        // and pass the package as an extra.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    getActivity().getPackageName());
        }
        startActivity(localIntent);
    }

}
