/*
 * Binds the views of EarlyGoodDetailsActivity's layout into that activity's fields and sends
 * clicks on the buy-now text and the back image to its onClick. The constructor looks up every
 * view under one root view and stores each on the target. It also keeps its own references to the
 * two clickable views. unbind may run only once; afterwards the target's view fields are null and
 * both click listeners are removed, so the views no longer lead back to the activity.
 */
package com.norvevia.sellauction.ui.order;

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

public class EarlyGoodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private EarlyGoodDetailsActivity target;

  /**
   * Held apart from target.tvBuyNow so unbind can still remove the listener after it has nulled
   * the activity's fields.
   */
  private View tvBuyNowView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. The activity's content must already be set, or the required lookups below fail.
   */
  public EarlyGoodDetailsActivity_ViewBinding(EarlyGoodDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarlyGoodDetailsActivity_ViewBinding(final EarlyGoodDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.goodBanner = Utils.findRequiredViewAsType(source, R.id.good_banner, "field 'goodBanner'", MZBannerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.llGoodsDetailsWeb = Utils.findRequiredViewAsType(source, R.id.ll_goods_details_web, "field 'llGoodsDetailsWeb'", LinearLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_good_specifications, "field 'tvGoodSpecifications'", TextView.class);
    // The buy-now view is looked up once and used for both the field and the click listener, so
    // they always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onClick'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    // A debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound clicks end in the same target.onClick, so that method must tell the buy-now
        // text and the back image apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tvGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tvGoodsStatus'", TextView.class);
    // No cast is made here, so any view class with this id satisfies the lookup.
    target.viewIndicatorRes = Utils.findRequiredView(source, R.id.view_indicator_res, "field 'viewIndicatorRes'");
    target.rlIndicatorRes = Utils.findRequiredViewAsType(source, R.id.rl_indicator_res, "field 'rlIndicatorRes'", RelativeLayout.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    target.rlBottomBtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'rlBottomBtn'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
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
    target.tvGoodsSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_sub_title, "field 'tvGoodsSubTitle'", TextView.class);
    target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
    target.rlTitlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.rvGoodsDetailsImg = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_img, "field 'rvGoodsDetailsImg'", RecyclerView.class);
    target.llGoodsDetails = Utils.findRequiredViewAsType(source, R.id.ll_goods_details, "field 'llGoodsDetails'", LinearLayout.class);
  }

  /**
   * Fails with IllegalStateException on a second call, because target is already null.
   */
  @Override
  public void unbind() {
    EarlyGoodDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodBanner = null;
    target.llBanner = null;
    target.llGoodsDetailsWeb = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.tvGoodsTitle = null;
    target.tvGoodSpecifications = null;
    target.tvBuyNow = null;
    target.tvGoodsStatus = null;
    target.viewIndicatorRes = null;
    target.rlIndicatorRes = null;
    target.tvMyBalance = null;
    target.rlBottomBtn = null;
    target.nestedScrollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvGoodsSubTitle = null;
    target.ivRightButton = null;
    target.rlTitlebar = null;
    target.rvGoodsDetailsImg = null;
    target.llGoodsDetails = null;

    // Removing the listeners breaks the link from each view back to the activity, which the
    // anonymous listeners hold through the captured target.
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
