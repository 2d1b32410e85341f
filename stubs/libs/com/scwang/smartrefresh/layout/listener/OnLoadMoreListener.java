/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves here: load-more callback. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** Called on the UI thread when the user pulled up at the bottom (or auto load reached it). */
    void onLoadMore(RefreshLayout refreshLayout);
}
