/*
 * Binds the annotated fields of MySalesOrderDetailsActivity to views in its layout and wires five
 * of them to its onClick handler; unbind reverses both. The constructor must run after the layout
 * is set, and unbind may be called only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

public class MySalesOrderDetailsActivity_ViewBinding implements Unbinder {
  private MySalesOrderDetailsActivity target;

  private View ivGoodsImgView;

  private View tvGoodsTitleView;

  private View tvSpecificationsView;

  private View tvGoodsPriceView;

  private View llGoodsDetailsView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public MySalesOrderDetailsActivity_ViewBinding(MySalesOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySalesOrderDetailsActivity_ViewBinding(final MySalesOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // Each clickable view is looked up once and kept in a field so unbind can detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg' and method 'onClick'");
    target.ivGoodsImg = Utils.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    ivGoodsImgView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick once. Every listener passes the tapped
    // view, but onClick does not tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle' and method 'onClick'");
    target.tvGoodsTitle = Utils.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    tvGoodsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications' and method 'onClick'");
    target.tvSpecifications = Utils.castView(view, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    tvSpecificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice' and method 'onClick'");
    target.tvGoodsPrice = Utils.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    tvGoodsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click binding are only assigned to the target.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_details, "field 'llGoodsDetails' and method 'onClick'");
    target.llGoodsDetails = Utils.castView(view, R.id.ll_goods_details, "field 'llGoodsDetails'", LinearLayout.class);
    llGoodsDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MySalesOrderDetailsActivity target = this.target;
    // A second call throws, because the first call cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's view fields read null, so code running later must not touch
    // them.
    target.tvGoodsNum = null;
    target.tvOrderStatus = null;
    target.ivGoodsImg = null;
    target.tvGoodsTitle = null;
    target.tvSpecifications = null;
    target.tvGoodsPrice = null;
    target.rvData = null;
    target.tvAllPrice = null;
    target.refreshLayout = null;
    target.llGoodsDetails = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    ivGoodsImgView.setOnClickListener(null);
    ivGoodsImgView = null;
    tvGoodsTitleView.setOnClickListener(null);
    tvGoodsTitleView = null;
    tvSpecificationsView.setOnClickListener(null);
    tvSpecificationsView = null;
    tvGoodsPriceView.setOnClickListener(null);
    tvGoodsPriceView = null;
    llGoodsDetailsView.setOnClickListener(null);
    llGoodsDetailsView = null;
  }
}
