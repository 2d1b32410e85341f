/*
 * Connects PickUpOrderDetailsActivity's view fields to its layout and sends clicks on the shipping
 * row and the goods area to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the search root. Every lookup is required, so a missing id or wrong view type
 * fails at bind time with a message naming the field. unbind reverses all of this and can run only
 * once.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class PickUpOrderDetailsActivity_ViewBinding implements Unbinder {
    private PickUpOrderDetailsActivity target;

    /**
     * Views that carry click listeners are kept in fields so that unbind can remove those
     * listeners.
     */
    private View view7f0902df;
    private View view7f0902c4;

    public PickUpOrderDetailsActivity_ViewBinding(PickUpOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PickUpOrderDetailsActivity_ViewBinding(PickUpOrderDetailsActivity target, View source) {
        this.target = target;

        target.tvOrderFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_finish, "field 'tvOrderFinish'", TextView.class);
        target.tvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tvOrderFinishTime'", TextView.class);
        // Looked up as a plain View, so any view type with this id is accepted.
        target.tvOrderFinishLine = Utils.findRequiredView(source, R.id.tv_order_finish_line, "field 'tvOrderFinishLine'");
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        // ll_order_finish is both a field and a click target. It is found once, cast to
        // LinearLayout for the field, and given a listener that forwards to onClick, where its id
        // selects the logistics branch.
        view7f0902df = Utils.findRequiredView(source, R.id.ll_order_finish, "field 'llOrderFinish' and method 'onClick'");
        target.llOrderFinish = Utils.castView(view7f0902df, R.id.ll_order_finish, "field 'llOrderFinish'", LinearLayout.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled on the main thread, then calls doClick.
        view7f0902df.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDelectOrder = Utils.findRequiredViewAsType(source, R.id.tv_delect_order, "field 'tvDelectOrder'", TextView.class);
        target.tvSubmitGoods = Utils.findRequiredViewAsType(source, R.id.tv_submit_goods, "field 'tvSubmitGoods'", TextView.class);
        target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
        // ll_goods_details has no field in the activity. It is looked up only to attach the
        // listener that drives the goods-details branch of onClick.
        view7f0902c4 = Utils.findRequiredView(source, R.id.ll_goods_details, "method 'onClick'");
        view7f0902c4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PickUpOrderDetailsActivity target = this.target;
        // Clearing target first makes a second call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds the views after unbinding.
        target.tvOrderFinish = null;
        target.tvOrderFinishTime = null;
        target.tvOrderFinishLine = null;
        target.tvUserName = null;
        target.tvUserAddress = null;
        target.tvGoodsNum = null;
        target.tvOrderStatus = null;
        target.ivGoodsImg = null;
        target.tvGoodsTitle = null;
        target.tvSpecifications = null;
        target.tvGoodsPrice = null;
        target.rvData = null;
        target.tvAllPrice = null;
        target.llOrderFinish = null;
        target.tvDelectOrder = null;
        target.tvSubmitGoods = null;
        target.llBottomBtn = null;

        // Removing the listeners drops the anonymous classes that reference target, so the views
        // no longer keep the activity reachable.
        view7f0902df.setOnClickListener(null);
        view7f0902df = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
    }
}
