/*
 * Connects the fragment's three annotated view fields to views found by id in the given root view,
 * and sets them back to null on unbind. The binding keeps a reference to the fragment until unbind
 * clears it.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

public class IntegralMallPickUpOrderFragment_ViewBinding implements Unbinder {
    private IntegralMallPickUpOrderFragment target;

    public IntegralMallPickUpOrderFragment_ViewBinding(IntegralMallPickUpOrderFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has the wrong type.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IntegralMallPickUpOrderFragment target = this.target;
        // The target is cleared before the fields, so a second unbind throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.refreshLayout = null;
        target.llItem = null;
    }
}
