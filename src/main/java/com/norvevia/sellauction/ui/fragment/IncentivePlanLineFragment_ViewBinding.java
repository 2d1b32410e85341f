/*
 * Assigns the line-chart fragment's chart, chart container and empty-state layout from the layout
 * by id, and fails if any of them is absent or of another type. unbind clears all three fields,
 * and it throws IllegalStateException if called again because target is nulled on the first call.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.norvevia.sellauction.R;

public class IncentivePlanLineFragment_ViewBinding implements Unbinder {
  private IncentivePlanLineFragment target;

  public IncentivePlanLineFragment_ViewBinding(IncentivePlanLineFragment target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.llLineChart = Utils.findRequiredViewAsType(source, R.id.ll_line_chart, "field 'llLineChart'", LinearLayout.class);
    target.layoutViewEmpty = Utils.findRequiredViewAsType(source, R.id.layout_view_empty, "field 'layoutViewEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IncentivePlanLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.llLineChart = null;
    target.layoutViewEmpty = null;
  }
}
