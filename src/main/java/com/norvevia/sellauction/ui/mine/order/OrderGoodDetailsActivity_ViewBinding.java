/*
 * Connects OrderGoodDetailsActivity's view fields to the views in its layout, routes back-arrow
 * clicks to its onClick, and undoes both on unbind. The constructor looks each id up under a root
 * view and casts it to the field's type. It fails with a message naming the field if a view is
 * missing or of the wrong type. unbind may run once; a second call throws.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.banner.MZBannerView;

public class OrderGoodDetailsActivity_ViewBinding implements Unbinder {
  private OrderGoodDetailsActivity target;

  /**
   * Back-arrow view, kept so unbind can remove its click listener.
   */
  private View view7f09020b;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public OrderGoodDetailsActivity_ViewBinding(OrderGoodDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderGoodDetailsActivity_ViewBinding(final OrderGoodDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.goodBanner = Utils.findRequiredViewAsType(source, R.id.good_banner, "field 'goodBanner'", MZBannerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    // viewIndicatorRes is a plain View field, so it is found without a cast.
    target.viewIndicatorRes = Utils.findRequiredView(source, R.id.view_indicator_res, "field 'viewIndicatorRes'");
    target.rlIndicatorRes = Utils.findRequiredViewAsType(source, R.id.rl_indicator_res, "field 'rlIndicatorRes'", RelativeLayout.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.llGoodsDetailsWeb = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_web, "field 'llGoodsDetailsWeb'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The back arrow is looked up once, stored in ivBack, and given a debouncing listener. That
    // listener calls target.onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.rvGoodsDetailsImg = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_img, "field 'rvGoodsDetailsImg'", RecyclerView.class);
    target.llGoodsDetails = Utils.findRequiredViewAsType(source, R.id.ll_goods_details, "field 'llGoodsDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderGoodDetailsActivity target = this.target;
    // Clearing target on the first call marks this binding as used, so a repeat call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodBanner = null;
    target.llBanner = null;
    target.viewIndicatorRes = null;
    target.rlIndicatorRes = null;
    target.tvGoodsTitle = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.llGoodsDetailsWeb = null;
    target.nestedScrollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRightButton = null;
    target.rlTitlebar = null;
    target.rvGoodsDetailsImg = null;
    target.llGoodsDetails = null;

    // Listener removal uses the separately kept back-arrow reference, since the ivBack field was
    // already nulled above.
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
  }
}
