/*
 * Binds ManagementBonusActivity's four views and routes clicks on the date text to its onClick,
 * then undoes both in unbind. The constructor that takes only the activity starts the lookup at
 * the activity's decor view. The date text is also kept in tvSelectDateView, so unbind can still
 * remove its listener after the activity's fields are cleared.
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

public class ManagementBonusActivity_ViewBinding implements Unbinder {
  private ManagementBonusActivity target;

  private View tvSelectDateView;

  @UiThread
  public ManagementBonusActivity_ViewBinding(ManagementBonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementBonusActivity_ViewBinding(final ManagementBonusActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvBrokerageFee = Utils.findRequiredViewAsType(source, R.id.tv_brokerage_fee, "field 'tvBrokerageFee'", TextView.class);
    // The date text is looked up once and used as both the field and the click source, so its
    // error message names both.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onClick'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateView = view;
    // The debouncing listener filters rapid repeated clicks before it passes the view on to
    // onClick.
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
    ManagementBonusActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.tvBrokerageFee = null;
    target.tvSelectDate = null;

    // Removing the listener stops later clicks from reaching the activity once its fields have
    // been cleared.
    tvSelectDateView.setOnClickListener(null);
    tvSelectDateView = null;
  }
}
