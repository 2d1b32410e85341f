/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves here: marker for footer views. */
package com.scwang.smartrefresh.layout.api;

/** A view shown below the content while pulling up and loading more. */
public interface RefreshFooter extends RefreshInternal {
}
