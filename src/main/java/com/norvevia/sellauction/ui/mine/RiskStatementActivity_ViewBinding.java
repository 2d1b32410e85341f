/*
 * Assigns RiskStatementActivity's list and refresh layout fields from views found in its decor
 * view, and clears both on unbind. The constructor must run after the content view is set, or the
 * lookups fail.
 */
package com.norvevia.sellauction.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

public class RiskStatementActivity_ViewBinding implements Unbinder {
  private RiskStatementActivity target;

  public RiskStatementActivity_ViewBinding(RiskStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiskStatementActivity_ViewBinding(RiskStatementActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RiskStatementActivity target = this.target;
    // Unbinding works once; a repeated call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}
