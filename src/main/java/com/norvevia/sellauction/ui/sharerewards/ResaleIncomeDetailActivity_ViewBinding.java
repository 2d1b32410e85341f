/*
 * Assigns ResaleIncomeDetailActivity's ButterKnife view fields from its layout and clears them in
 * unbind. A missing or mistyped view makes findRequiredViewAsType throw during binding.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

public class ResaleIncomeDetailActivity_ViewBinding implements Unbinder {
  private ResaleIncomeDetailActivity target;

  @UiThread
  public ResaleIncomeDetailActivity_ViewBinding(ResaleIncomeDetailActivity target) {
    // Without an explicit root view, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResaleIncomeDetailActivity_ViewBinding(ResaleIncomeDetailActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResaleIncomeDetailActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}
