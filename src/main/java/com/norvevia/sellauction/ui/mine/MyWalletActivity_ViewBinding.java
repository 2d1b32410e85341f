/*
 * Assigns MyWalletActivity's annotated fields from views found in its decor view, and routes taps
 * on the recharge and withdrawal text views to the activity's onClick. The two clickable views are
 * also kept in their own fields, so unbind can remove their listeners as well as null out the
 * activity's fields.
 */
package com.norvevia.sellauction.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View rechargeClickView;

  private View withdrawalClickView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set; initViews calls setAbContentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    target.tvFrozenMargin = Utils.findRequiredViewAsType(source, R.id.tv_frozen_margin, "field 'tvFrozenMargin'", TextView.class);
    // Looks the view up first and casts it in a second step, so the same View object can be both
    // stored in the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_my_recharge, "field 'tvMyRecharge' and method 'onClick'");
    target.tvMyRecharge = Utils.castView(view, R.id.tv_my_recharge, "field 'tvMyRecharge'", TextView.class);
    rechargeClickView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views call the same onClick, which uses the view id to decide what to do.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_withdrawal, "field 'tvMyWithdrawal' and method 'onClick'");
    target.tvMyWithdrawal = Utils.castView(view, R.id.tv_my_withdrawal, "field 'tvMyWithdrawal'", TextView.class);
    withdrawalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.tvMyBalance = null;
    target.tvFrozenMargin = null;
    target.tvMyRecharge = null;
    target.tvMyWithdrawal = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // captured target.
    rechargeClickView.setOnClickListener(null);
    rechargeClickView = null;
    withdrawalClickView.setOnClickListener(null);
    withdrawalClickView = null;
  }
}
