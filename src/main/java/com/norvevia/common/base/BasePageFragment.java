/*
 * Lazy-loading variant of the base fragment for pager pages. Presenter creation, root view reuse,
 * status binding and spinner handling match BaseFragment. The difference is that initData runs
 * automatically only once, when the view has been inflated and the fragment is marked visible,
 * whichever of the two happens last. Retry listeners from initUiStatus still call initData
 * directly, and messages use a bottom toast.
 */
package com.norvevia.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.norvevia.common.R;
import com.norvevia.common.uitls.SingleToast;
import com.norvevia.common.widget.progress.KProgressHUD;
import com.norvevia.common.widget.uistatus.UiStatusController;

public abstract class BasePageFragment<T extends IBasePresenter, K> extends RxFragment implements IBaseFragmentView {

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
        // A reused root is only detached. isFirstLoad is already false, so recreating the view
        // triggers no second load.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) parent.removeView(mRootView);
        } else {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            isInitView = true;
            initView();
            // Covers the case where the visible hint came first: that hint was skipped because
            // isInitView was false, so the load happens here instead.
            lazyLoadData();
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
            // These listeners bypass lazyLoadData and isFirstLoad, so each retry for status 2, 3,
            // 4 or the compat retry reloads.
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
        try {
            // Exceptions are swallowed, including the case where initUiStatus never set the
            // controller.
            mUiStatusController.changeUiStatusIgnore(status);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike BaseFragment, no data loads here; loading waits for lazyLoadData.
        initPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isVisible = true;
            // 可见并且第一次加载
            lazyLoadData();
        } else {
            isVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void lazyLoadData() {
        // Loads once, only when the fragment is visible and its view has been created.
        if (isFirstLoad && isVisible && isInitView) {
            // isFirstLoad is cleared only after initData returns. If initData throws, the flag
            // stays set and the next qualifying call retries.
            initData();
            isFirstLoad = false;
        }
    }

    protected abstract void initData();

    private void initPresenter() {
        try {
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
        SingleToast.getSingleInstance().showButtomToast(message);
    }

    @Override
    public void toast(int stringsRes) {
        SingleToast.getSingleInstance().showButtomToast(stringsRes);
    }

    @Override
    public void showProgress() {
        try {
            // Same spinner as in BaseFragment: built once and reused. Exceptions, such as a null
            // activity after detach, are ignored.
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
        // Dismisses a spinner that is still showing when the fragment is destroyed.
        hideProgress();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

}
