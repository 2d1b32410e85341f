/*
 * Wires the views of the integral-mall pick-up order details screen into the activity's fields and
 * sends clicks on two rows to the activity's onClick. The constructor looks up each view by
 * resource id under a root view and fails at bind time if a required one is missing. unbind
 * reverses this by nulling the fields and detaching the listeners. The binding holds the target
 * until unbind, and unbind may run only once.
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

/**
 * 积分商城自提订单详情页面
 */
public class IntegralMallPickUpOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private IntegralMallPickUpOrderDetailsActivity target;

    /**
     * Kept apart from the target's field so unbind can still remove the click listener after the
     * target's fields are cleared.
     */
    private View llOrderFinishView;
    private View llSingleGoodsView;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout; the activity's content must already be set when this runs.
     */
    public IntegralMallPickUpOrderDetailsActivity_ViewBinding(IntegralMallPickUpOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is absent under source; the quoted text names the
     * field in that error message.
     */
    public IntegralMallPickUpOrderDetailsActivity_ViewBinding(IntegralMallPickUpOrderDetailsActivity target, View source) {
        this.target = target;

        target.tvOrderFinish = Utils.findRequiredViewAsType(source, R.id.tv_order_finish, "field 'tvOrderFinish'", TextView.class);
        target.tvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tvOrderFinishTime'", TextView.class);
        // Bound as a plain View with no cast, so the layout may use any view type for this id.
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

        View view;
        // Looked up once as a View and then cast for the field, so the same instance gets the
        // listener and is remembered for unbind.
        view = Utils.findRequiredView(source, R.id.ll_order_finish, "field 'llOrderFinish' and method 'onClick'");
        target.llOrderFinish = Utils.castView(view, R.id.ll_order_finish, "field 'llOrderFinish'", LinearLayout.class);
        llOrderFinishView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself on a later
        // main-thread pass, so a quick double tap on the row reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both rows call the same onClick with the clicked view, so one handler serves the
                // two rows and must tell them apart by that view.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_single_goods, "field 'llSingleGoods' and method 'onClick'");
        target.llSingleGoods = Utils.castView(view, R.id.ll_single_goods, "field 'llSingleGoods'", LinearLayout.class);
        llSingleGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.rvMoreGoods = Utils.findRequiredViewAsType(source, R.id.rv_more_goods, "field 'rvMoreGoods'", RecyclerView.class);
        target.llMoreGoods = Utils.findRequiredViewAsType(source, R.id.ll_more_goods, "field 'llMoreGoods'", LinearLayout.class);
        target.tvDelectOrder = Utils.findRequiredViewAsType(source, R.id.tv_delect_order, "field 'tvDelectOrder'", TextView.class);
        target.tvSubmitGoods = Utils.findRequiredViewAsType(source, R.id.tv_submit_goods, "field 'tvSubmitGoods'", TextView.class);
        target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IntegralMallPickUpOrderDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so the old layout is no
        // longer held through them.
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
        target.llSingleGoods = null;
        target.llUserInfo = null;
        target.rvMoreGoods = null;
        target.llMoreGoods = null;
        target.tvDelectOrder = null;
        target.tvSubmitGoods = null;
        target.llBottomBtn = null;

        // The anonymous listeners capture the target activity, so they are detached before the
        // saved views are released.
        llOrderFinishView.setOnClickListener(null);
        llOrderFinishView = null;
        llSingleGoodsView.setOnClickListener(null);
        llSingleGoodsView = null;
    }
}
