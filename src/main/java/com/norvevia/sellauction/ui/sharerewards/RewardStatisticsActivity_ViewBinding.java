/*
 * Connects RewardStatisticsActivity's four annotated fields to views found by id under a root view
 * and sends clicks on the date label to the activity's onClick. unbind undoes this. Each view is
 * looked up and cast to its field's type, so a missing id or a wrong view type fails while
 * binding, and the message names the field.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.GradientColorTextViewForManagerName;

public class RewardStatisticsActivity_ViewBinding implements Unbinder {
  private RewardStatisticsActivity target;

  private View viewSelectDate;

  @UiThread
  public RewardStatisticsActivity_ViewBinding(RewardStatisticsActivity target) {
    // Searches the whole window decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardStatisticsActivity_ViewBinding(final RewardStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.rvStatistics = Utils.findRequiredViewAsType(source, R.id.rv_statistics, "field 'rvStatistics'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", GradientColorTextViewForManagerName.class);
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onClick'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    // The view is kept so unbind can remove its click listener later.
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardStatisticsActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStatistics = null;
    target.refreshLayout = null;
    target.tvAllPrice = null;
    target.tvSelectDate = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
  }
}
