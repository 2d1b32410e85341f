/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves here: the pull-to-refresh container contract. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** The calls the app makes on a refresh container; every setter returns the layout for chaining. */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    /** Whether pulling up at the bottom of the content (or reaching it, see auto load) loads more. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether a fling that hits an edge of the content bounces; this layout never bounces, so it does nothing. */
    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    /** Whether the content may be dragged past its edges without a header or footer; this layout never does, so it does nothing. */
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /** Whether reaching the bottom of the content by scrolling starts a load-more by itself. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a running refresh: the header shows its finished text and then slides away. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more: the footer shows its finished text and then slides away. */
    RefreshLayout finishLoadMore();
}
