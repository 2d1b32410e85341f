/*
 * Assigns CumulativeTransactionsActivity's list and refresh-layout fields from the views with ids
 * rv_data and refresh_layout, and nulls them on unbind. Each lookup throws at bind time if the id
 * is missing or the view has another type. A second unbind throws because target is already null.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

public class CumulativeTransactionsActivity_ViewBinding implements Unbinder {
  private CumulativeTransactionsActivity target;

  public CumulativeTransactionsActivity_ViewBinding(CumulativeTransactionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CumulativeTransactionsActivity_ViewBinding(CumulativeTransactionsActivity target,
      View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CumulativeTransactionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}
