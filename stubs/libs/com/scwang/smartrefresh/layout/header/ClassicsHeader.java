/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves here: the classic pull-down header (arrow, status text, last update time). */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Maps refresh states to fixed Chinese status texts, flips the arrow on release-to-refresh and
 * spins it while refreshing; the last-update line starts at construction time and is reset to now
 * each time a refresh finishes.
 */
public class ClassicsHeader extends ClassicsAbstract<ClassicsHeader> implements RefreshHeader {

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("'上次更新' M-d HH:mm", Locale.getDefault());
    private boolean enableLastTime = true;

    public ClassicsHeader(Context context) {
        super(context, true);
        titleText.setText("下拉可以刷新");
        updateLastTime(new Date());
        subText.setVisibility(VISIBLE);
    }

    /** Shows or hides the "last updated" line under the status text. */
    public ClassicsHeader setEnableLastTime(boolean enabled) {
        enableLastTime = enabled;
        subText.setVisibility(enabled ? VISIBLE : GONE);
        return this;
    }

    private void updateLastTime(Date time) {
        subText.setText(timeFormat.format(time));
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(layout, oldState, newState);
        if (newState == RefreshState.RefreshFinish) {
            updateLastTime(new Date());
        }
        subText.setVisibility(enableLastTime ? VISIBLE : GONE);
    }

    @Override
    protected String textFor(RefreshState state) {
        switch (state) {
            case None:
            case PullDownToRefresh:
                return "下拉可以刷新";
            case ReleaseToRefresh:
                return "释放立即刷新";
            case Refreshing:
                return "正在刷新...";
            case RefreshFinish:
                return "刷新完成";
            default:
                return null;
        }
    }

    @Override
    protected boolean isReleaseState(RefreshState state) {
        return state == RefreshState.ReleaseToRefresh;
    }

    @Override
    protected boolean isWorkingState(RefreshState state) {
        return state == RefreshState.Refreshing;
    }
}
