/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves here: what headers and footers share. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A header or footer: a View that the layout tells about state changes. */
public interface RefreshInternal {

    /** The view that the layout places above (header) or below (footer) its content. */
    default View getView() {
        return (View) this;
    }

    /** Called on the UI thread whenever the layout's state changes. */
    default void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }
}
