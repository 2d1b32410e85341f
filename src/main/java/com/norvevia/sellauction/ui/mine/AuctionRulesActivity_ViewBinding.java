/*
 * Looks up the rules list's RecyclerView and SmartRefreshLayout by id, assigns them to an
 * AuctionRulesActivity, and nulls them again on unbind.
 */
package com.norvevia.sellauction.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

public class AuctionRulesActivity_ViewBinding implements Unbinder {
  private AuctionRulesActivity target;

  public AuctionRulesActivity_ViewBinding(AuctionRulesActivity target) {
    // Searches the whole window when no root view is given, so setAbContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public AuctionRulesActivity_ViewBinding(AuctionRulesActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AuctionRulesActivity target = this.target;
    // Unbinding twice fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}
