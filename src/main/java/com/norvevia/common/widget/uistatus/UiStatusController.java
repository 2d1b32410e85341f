/*
 * Replaces a bound view with a text hint for any state other than content. The hint is created
 * once, when first needed, and is inserted into the bound view's parent at the same index with the
 * same layout params. Call bind before changeUiStatusIgnore; each call to get returns a new
 * controller.
 */
package com.norvevia.common.widget.uistatus;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 页面状态：1 加载中，2 网络异常，3 加载失败，4 暂无数据，6 显示内容。
 * 非 6 的状态用一个提示视图顶替被绑定的视图，点击提示按状态回调重试。
 */
public class UiStatusController {

    public static final int LOADING = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int LOAD_ERROR = 3;
    public static final int EMPTY = 4;
    public static final int CONTENT = 6;

    public interface OnStatusListener {
        void onClick(int status, UiStatusController controller, View view);
    }

    public interface OnCompatRetryListener {
        void onRetry(int id, int status, UiStatusController controller, View view);
    }

    private View target;
    private TextView statusView;
    private int status = CONTENT;
    /**
     * Listeners are keyed by status code, and setting one for a status twice replaces the earlier
     * listener.
     */
    private final SparseArray<OnStatusListener> listeners = new SparseArray<>();
    private OnCompatRetryListener compatRetryListener;

    public static UiStatusController get() {
        return new UiStatusController();
    }

    public UiStatusController bind(View view) {
        this.target = view;
        return this;
    }

    public UiStatusController setListener(int status, OnStatusListener listener) {
        listeners.put(status, listener);
        return this;
    }

    public UiStatusController setOnCompatRetryListener(OnCompatRetryListener listener) {
        this.compatRetryListener = listener;
        return this;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 切换状态（提示视图要等被绑定的视图有了父布局才能插入，没有就只记下状态）
     */
    public void changeUiStatusIgnore(int status) {
        this.status = status;
        if (status == CONTENT) {
            // Returning to content needs no parent and works even before the hint exists.
            target.setVisibility(View.VISIBLE);
            if (statusView != null) {
                statusView.setVisibility(View.GONE);
            }
            return;
        }
        // getStatus already reports the new state at this point; call again after the view is
        // attached to show the hint.
        if (!(target.getParent() instanceof ViewGroup)) {
            return;
        }
        if (statusView == null) {
            ViewGroup parent = (ViewGroup) target.getParent();
            statusView = new TextView(target.getContext());
            statusView.setGravity(Gravity.CENTER);
            statusView.setTextColor(Color.parseColor("#999999"));
            statusView.setOnClickListener(v -> retry());
            // Adding at the target's index puts the hint just before it. For example, a target at
            // index 2 moves to 3 and the hint takes index 2.
            parent.addView(statusView, parent.indexOfChild(target), target.getLayoutParams());
        }
        statusView.setText(textOf(status));
        statusView.setVisibility(View.VISIBLE);
        target.setVisibility(View.GONE);
    }

    private void retry() {
        // The status is looked up at click time, so a hint tapped after a switch uses the listener
        // of the newer state.
        OnStatusListener listener = listeners.get(status);
        if (listener != null) {
            listener.onClick(status, this, statusView);
        } else if (compatRetryListener != null && status != LOADING) {
            compatRetryListener.onRetry(statusView.getId(), status, this, statusView);
        }
    }

    private static String textOf(int status) {
        switch (status) {
            case LOADING:
                return "加载中…";
            case NETWORK_ERROR:
                return "网络异常，点击重试";
            case EMPTY:
                return "暂无数据";
            // LOAD_ERROR and any other non-content code share this retry text.
            default:
                return "加载失败，点击重试";
        }
    }
}
