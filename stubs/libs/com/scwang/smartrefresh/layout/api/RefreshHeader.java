/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves here: marker for header views. */
package com.scwang.smartrefresh.layout.api;

/** A view shown above the content while pulling down and refreshing. */
public interface RefreshHeader extends RefreshInternal {
}
