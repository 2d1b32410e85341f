/*
 * Binds the five views of the logistics info screen to the activity's fields by id and clears them
 * again on unbind. It registers no click listeners, so unbind only has to null the fields.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

/**
 * 物流信息
 */
public class LogisticsInfoActivity_ViewBinding implements Unbinder {
    private LogisticsInfoActivity target;

    public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
        // Searches from the window's decor view, so the content view must be set before binding;
        // initViews calls setAbContentView just before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or its view is not of the given class, so a
        // layout mismatch fails here and not later when the field is used.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tvGoodsStatus'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvExpressInfo = Utils.findRequiredViewAsType(source, R.id.tv_express_info, "field 'tvExpressInfo'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LogisticsInfoActivity target = this.target;
        // Guards against a second unbind, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.tvGoodsStatus = null;
        target.tvOrderNum = null;
        target.tvExpressInfo = null;
        target.llEmpty = null;
    }
}
