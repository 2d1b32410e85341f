/*
 * Finds the withdrawal-details screen's list, refresh layout, date label and amount view, and
 * stores them in the activity's fields. Taps on the date label go to the activity's onClick. The
 * one-argument constructor searches the window's decor view, and the other searches a given root.
 * Each lookup throws if the id is missing or the view is not the expected type. unbind clears the
 * fields and the listener, and it may run only once.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.GradientColorTextViewForManagerName;

public class WithdrawalDetailsActivity_ViewBinding implements Unbinder {
  private WithdrawalDetailsActivity target;

  /**
   * The date label is kept so unbind can remove its click listener.
   */
  private View view7f0802eb;

  public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalDetailsActivity_ViewBinding(final WithdrawalDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvWithdrawal = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal, "field 'rvWithdrawal'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onClick'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    view7f0802eb = view;
    // Debounced so a quick double tap on the date label triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWithdrawalSuccess = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_success, "field 'tvWithdrawalSuccess'", GradientColorTextViewForManagerName.class);
  }

  @Override
  public void unbind() {
    WithdrawalDetailsActivity target = this.target;
    // After the first unbind target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWithdrawal = null;
    target.refreshLayout = null;
    target.tvSelectDate = null;
    target.tvWithdrawalSuccess = null;

    // Removing the listener ends its hold on the activity.
    view7f0802eb.setOnClickListener(null);
    view7f0802eb = null;
  }
}
