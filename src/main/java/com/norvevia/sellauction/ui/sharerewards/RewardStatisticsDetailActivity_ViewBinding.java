/*
 * Finds the detail activity's list and refresh layout by id under a root view and assigns them to
 * its fields; unbind clears both. No click handlers are bound. A missing id or a wrong view type
 * fails while binding, naming the field.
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

public class RewardStatisticsDetailActivity_ViewBinding implements Unbinder {
  private RewardStatisticsDetailActivity target;

  @UiThread
  public RewardStatisticsDetailActivity_ViewBinding(RewardStatisticsDetailActivity target) {
    // Uses the window decor view as the root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardStatisticsDetailActivity_ViewBinding(RewardStatisticsDetailActivity target,
      View source) {
    this.target = target;

    target.rvStatistics = Utils.findRequiredViewAsType(source, R.id.rv_statistics, "field 'rvStatistics'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardStatisticsDetailActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStatistics = null;
    target.refreshLayout = null;
  }
}
