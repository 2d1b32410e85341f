/*
 * Finds each of the activity's views in the source view by id, checks its type and stores it in
 * the matching activity field. It also wires the back button and the go-to-cart button to the
 * activity's onClick. unbind undoes all of this. It may run only once per binding, because it
 * clears the target first and throws if called again.
 */
package com.norvevia.sellauction.ui.order.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.banner.MZBannerView;

/**
 * Holds the activity only until unbind, plus the two clickable views whose listeners must be
 * removed there.
 */
public class IntegralGoodDetailsActivity_ViewBinding implements Unbinder {
    private IntegralGoodDetailsActivity target;

    /**
     * Kept as plain views so unbind can detach their listeners after the activity's fields are
     * nulled.
     */
    private View tvGoCarView;
    private View ivBackView;

    @UiThread
    public IntegralGoodDetailsActivity_ViewBinding(IntegralGoodDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralGoodDetailsActivity_ViewBinding(IntegralGoodDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given field description when the id is missing or
        // the view has another type, so a layout change shows up at bind time.
        target.goodBanner = Utils.findRequiredViewAsType(source, R.id.good_banner, "field 'goodBanner'", MZBannerView.class);
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
        // Bound as a plain View, with no type check beyond existing.
        target.viewIndicatorRes = Utils.findRequiredView(source, R.id.view_indicator_res, "field 'viewIndicatorRes'");
        target.rlIndicatorRes = Utils.findRequiredViewAsType(source, R.id.rl_indicator_res, "field 'rlIndicatorRes'", RelativeLayout.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.rvSpecifications = Utils.findRequiredViewAsType(source, R.id.rv_specifications, "field 'rvSpecifications'", RecyclerView.class);
        target.llSpecifications = Utils.findRequiredViewAsType(source, R.id.ll_specifications, "field 'llSpecifications'", LinearLayout.class);
        target.llGoodsDetailsWeb = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_web, "field 'llGoodsDetailsWeb'", LinearLayout.class);
        target.llGoodsDetails = Utils.findRequiredViewAsType(source, R.id.ll_goods_details, "field 'llGoodsDetails'", LinearLayout.class);
        // One lookup serves two purposes: it is cast for the field and kept raw for the listener.
        view = Utils.findRequiredView(source, R.id.tv_go_car, "field 'tvGoCar' and method 'onClick'");
        target.tvGoCar = Utils.castView(view, R.id.tv_go_car, "field 'tvGoCar'", TextView.class);
        tvGoCarView = view;
        // The debouncing listener filters rapid repeat clicks before calling onClick, which then
        // applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These buttons get no listener here; the activity subscribes to their clicks itself.
        target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
        target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        target.rlBottomBtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'rlBottomBtn'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
        target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.rvGoodsDetailsImg = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_img, "field 'rvGoodsDetailsImg'", RecyclerView.class);
    }

    /**
     * Clears target before the fields, so a second call hits the null check and throws instead of
     * clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        IntegralGoodDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field drops the activity's references to its views.
        target.goodBanner = null;
        target.llBanner = null;
        target.viewIndicatorRes = null;
        target.rlIndicatorRes = null;
        target.tvGoodsTitle = null;
        target.tvGoodsPrice = null;
        target.tvGoodsNum = null;
        target.rvSpecifications = null;
        target.llSpecifications = null;
        target.llGoodsDetailsWeb = null;
        target.llGoodsDetails = null;
        target.tvGoCar = null;
        target.tvAddCar = null;
        target.tvBuyNow = null;
        target.rlBottomBtn = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivRightButton = null;
        target.rlTitlebar = null;
        target.nestedScrollView = null;
        target.rvGoodsDetailsImg = null;

        // Removing the listeners drops the anonymous classes' hold on the activity through target.
        tvGoCarView.setOnClickListener(null);
        tvGoCarView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
