/*
 * Connects the cart activity to its layout. Each annotated field is looked up by id in a root
 * view, and the select-all row and the delete button get click listeners that forward to the
 * activity's onClick. unbind clears the fields and detaches both listeners, which is why the two
 * clickable views are kept in fields.
 */
package com.norvevia.sellauction.ui.order.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class IntegralMallCarActivity_ViewBinding implements Unbinder {
  private IntegralMallCarActivity target;

  private View view7f0902a9;

  private View view7f0904e6;

  public IntegralMallCarActivity_ViewBinding(IntegralMallCarActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralMallCarActivity_ViewBinding(final IntegralMallCarActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has the wrong type, so layout
    // mismatches fail during binding.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivCarSelect = Utils.findRequiredViewAsType(source, R.id.iv_car_select, "field 'ivCarSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_goods, "field 'llAllGoods' and method 'onClick'");
    target.llAllGoods = Utils.castView(view, R.id.ll_all_goods, "field 'llAllGoods'", LinearLayout.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_goods, "field 'tvDeleteGoods' and method 'onClick'");
    target.tvDeleteGoods = Utils.castView(view, R.id.tv_delete_goods, "field 'tvDeleteGoods'", TextView.class);
    view7f0904e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlBottomBtn = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'rlBottomBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralMallCarActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.ivCarSelect = null;
    target.llAllGoods = null;
    target.tvBuyNow = null;
    target.tvAllPrice = null;
    target.tvDeleteGoods = null;
    target.rlBottomBtn = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
  }
}
