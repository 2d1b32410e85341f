/*
 * Binds OrderDiscountsActivity.rvData to the rv_data view in its layout and clears it again in
 * unbind; no click handlers are wired.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class OrderDiscountsActivity_ViewBinding implements Unbinder {
  private OrderDiscountsActivity target;

  public OrderDiscountsActivity_ViewBinding(OrderDiscountsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDiscountsActivity_ViewBinding(OrderDiscountsActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException when rv_data is missing or is not a RecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDiscountsActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
