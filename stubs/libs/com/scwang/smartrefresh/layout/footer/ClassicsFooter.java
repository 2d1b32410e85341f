/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves here: the classic pull-up footer (arrow and status text). */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;

/**
 * Maps load-more states to fixed Chinese status texts and tells the shared base class which state
 * flips the arrow and which one spins it.
 */
public class ClassicsFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context, false);
        titleText.setText("上拉加载更多");
    }

    @Override
    protected String textFor(RefreshState state) {
        switch (state) {
            case None:
            case PullUpToLoad:
                return "上拉加载更多";
            case ReleaseToLoad:
                return "释放立即加载";
            case Loading:
                return "正在加载...";
            case LoadFinish:
                return "加载完成";
            default:
                return null;
        }
    }

    @Override
    protected boolean isReleaseState(RefreshState state) {
        return state == RefreshState.ReleaseToLoad;
    }

    @Override
    protected boolean isWorkingState(RefreshState state) {
        return state == RefreshState.Loading;
    }
}
