/*
 * Looks up the fragment's status-bar view, refresh layout, rewards container, three commission
 * text views and two recycler views in the inflated source view and assigns them to the fragment's
 * fields. It then sends taps on the withdrawal, incentive-plan and invite-now views to the
 * fragment's single onClick. The three clickable views are kept in fields so that unbind can
 * detach their listeners. unbind must run once, after the constructor, and clears every field the
 * constructor set.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

/**
 * Binds the views of a TabShareRewardsFragment to its fields and routes its clickable views to
 * target.onClick, in the form of the other generated bindings.
 */
public class TabShareRewardsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released, so a second unbind
   * throws.
   */
  private TabShareRewardsFragment target;
  private View tvWithdrawalView;
  private View tvIncentivePlanView;
  private View tvInviteNowView;

  /**
   * Each findRequiredView call fails at once, with the quoted field or method name in its message,
   * if the layout lacks that id, so the layout and these fields must change together.
   */
  @UiThread
  public TabShareRewardsFragment_ViewBinding(final TabShareRewardsFragment target, View source) {
    this.target = target;

    View view;
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llRewardsContent = Utils.findRequiredViewAsType(source, R.id.ll_rewards_content, "field 'llRewardsContent'", LinearLayout.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvSuccessCommission = Utils.findRequiredViewAsType(source, R.id.tv_success_commission, "field 'tvSuccessCommission'", TextView.class);
    target.tvCommissionSum = Utils.findRequiredViewAsType(source, R.id.tv_commission_sum, "field 'tvCommissionSum'", TextView.class);
    target.rvRewardsUtil = Utils.findRequiredViewAsType(source, R.id.rv_rewards_util, "field 'rvRewardsUtil'", RecyclerView.class);
    target.rvRewardsAdvert = Utils.findRequiredViewAsType(source, R.id.rv_rewards_advert, "field 'rvRewardsAdvert'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onClick'");
    tvWithdrawalView = view;
    // The debouncing listener guards against repeated clicks in quick succession. The view passed
    // to onClick lets the fragment tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_incentive_plan, "method 'onClick'");
    tvIncentivePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_now, "method 'onClick'");
    tvInviteNowView = view;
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
    TabShareRewardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentStatusBar = null;
    target.refreshLayout = null;
    target.llRewardsContent = null;
    target.tvCommission = null;
    target.tvSuccessCommission = null;
    target.tvCommissionSum = null;
    target.rvRewardsUtil = null;
    target.rvRewardsAdvert = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call back into the released fragment.
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    tvIncentivePlanView.setOnClickListener(null);
    tvIncentivePlanView = null;
    tvInviteNowView.setOnClickListener(null);
    tvInviteNowView = null;
  }
}
