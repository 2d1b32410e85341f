/*
 * Connects the detail activity's eight view fields to its layout, wires the goods row's click to
 * onClick, and undoes both on unbind. Every lookup is required and throws when a view is missing,
 * so the constructor must run after the content view is set.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class ReturnOrderDetailsActivity_ViewBinding implements Unbinder {
  private ReturnOrderDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener installed on this row.
   */
  private View llGoodsDetails;

  public ReturnOrderDetailsActivity_ViewBinding(ReturnOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnOrderDetailsActivity_ViewBinding(final ReturnOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_details, "method 'onClick'");
    llGoodsDetails = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap cannot open two goods screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnOrderDetailsActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsNum = null;
    target.tvOrderStatus = null;
    target.ivGoodsImg = null;
    target.tvGoodsTitle = null;
    target.tvSpecifications = null;
    target.tvGoodsPrice = null;
    target.rvData = null;
    target.tvAllPrice = null;

    // The listener is removed before the reference is dropped, so the row no longer calls into the
    // activity after unbind.
    llGoodsDetails.setOnClickListener(null);
    llGoodsDetails = null;
  }
}
