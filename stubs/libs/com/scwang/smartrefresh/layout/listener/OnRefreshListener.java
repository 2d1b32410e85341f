/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves here: refresh callback. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called on the UI thread when the user released the header past its threshold. */
    void onRefresh(RefreshLayout refreshLayout);
}
