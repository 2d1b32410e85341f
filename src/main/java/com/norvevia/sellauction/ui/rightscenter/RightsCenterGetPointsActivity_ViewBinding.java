/*
 * Connects RightsCenterGetPointsActivity's list and refresh layout fields to views found by id,
 * either under the activity window's decor view or under a given root view. unbind sets both
 * fields to null and clears its own target, so a second call throws IllegalStateException.
 */
package com.norvevia.sellauction.ui.rightscenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

public class RightsCenterGetPointsActivity_ViewBinding implements Unbinder {
    private RightsCenterGetPointsActivity target;

    public RightsCenterGetPointsActivity_ViewBinding(RightsCenterGetPointsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RightsCenterGetPointsActivity_ViewBinding(RightsCenterGetPointsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RightsCenterGetPointsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.refreshLayout = null;
    }
}
