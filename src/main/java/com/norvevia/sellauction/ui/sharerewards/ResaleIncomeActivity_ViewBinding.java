/*
 * Connects ResaleIncomeActivity's ButterKnife fields and its date-label click handler to views in
 * the layout, and undoes that in unbind. Construction looks up each view by id and assigns it to
 * the target's field. unbind clears those fields and the click listener, and it may run only once.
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

public class ResaleIncomeActivity_ViewBinding implements Unbinder {
  private ResaleIncomeActivity target;

  private View tvSelectDateClickView;

  @UiThread
  public ResaleIncomeActivity_ViewBinding(ResaleIncomeActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResaleIncomeActivity_ViewBinding(final ResaleIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The date label is looked up once and serves both as the tvSelectDate field and as the click
    // source for onClick.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onClick'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    tvSelectDateClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the
    // activity's onClick.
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
    ResaleIncomeActivity target = this.target;
    // A second unbind fails because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.tvSelectDate = null;

    tvSelectDateClickView.setOnClickListener(null);
    tvSelectDateClickView = null;
  }
}
