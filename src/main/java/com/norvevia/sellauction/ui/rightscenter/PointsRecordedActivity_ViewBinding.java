/*
 * Connects PointsRecordedActivity's four view fields to views found by id in a layout, and clears
 * them again on unbind. The one-argument constructor looks the views up under the activity
 * window's decor view; the two-argument one searches any given root view.
 * Utils.findRequiredViewAsType looks up each id and casts the view to the field's type, throwing
 * if the id is missing or has another type.
 */
package com.norvevia.sellauction.ui.rightscenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.GradientColorTextViewForManagerName;

public class PointsRecordedActivity_ViewBinding implements Unbinder {
    private PointsRecordedActivity target;

    public PointsRecordedActivity_ViewBinding(PointsRecordedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointsRecordedActivity_ViewBinding(PointsRecordedActivity target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvAllIntegral = Utils.findRequiredViewAsType(source, R.id.tv_all_integral, "field 'tvAllIntegral'", TextView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", GradientColorTextViewForManagerName.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PointsRecordedActivity target = this.target;
        // A second unbind call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.tvAllIntegral = null;
        target.tvAllPrice = null;
        target.refreshLayout = null;
    }
}
