/*
 * Connects the views of a TabRightsCenterFragment layout to the fragment's fields and wires click
 * handling on five of them. The constructor looks up each id in source, casts it to the field's
 * type and, for each clickable view, also keeps the view in a field of this binding. unbind later
 * uses those fields to remove the listeners. unbind may run only once; after it the fragment's
 * view fields are all null.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

/**
 * Binds the views of a TabRightsCenterFragment to its fields and routes its clickable views to
 * target.onClick, in the form of the other generated bindings.
 */
public class TabRightsCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TabRightsCenterFragment target;
  /**
   * Clickable views are held here so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View tvGetPointsView;
  private View ivMessageView;
  private View tvSignInPointsView;
  private View tvPointsRecordView;
  private View tvTransferPointsView;

  /**
   * source must contain every id with the expected type, otherwise findRequiredView or castView
   * throws, naming the field in its message.
   */
  @UiThread
  public TabRightsCenterFragment_ViewBinding(final TabRightsCenterFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, stored in this
    // binding and then given a listener.
    View view;
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    view = Utils.findRequiredView(source, R.id.tv_get_points, "field 'tvGetPoints' and method 'onClick'");
    target.tvGetPoints = Utils.castView(view, R.id.tv_get_points, "field 'tvGetPoints'", TextView.class);
    tvGetPointsView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the rest to doClick; all five
    // listeners forward to the same target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single step, and they are not kept in
    // this binding.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.fragmentStatusBarTop = Utils.findRequiredView(source, R.id.fragment_status_bar_top, "field 'fragmentStatusBarTop'");
    target.tvRewardsTitle = Utils.findRequiredViewAsType(source, R.id.tv_rewards_title, "field 'tvRewardsTitle'", TextView.class);
    target.llTopBase = Utils.findRequiredViewAsType(source, R.id.ll_top_base, "field 'llTopBase'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in_points, "field 'tvSignInPoints' and method 'onClick'");
    target.tvSignInPoints = Utils.castView(view, R.id.tv_sign_in_points, "field 'tvSignInPoints'", TextView.class);
    tvSignInPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_points_record, "field 'tvPointsRecord' and method 'onClick'");
    target.tvPointsRecord = Utils.castView(view, R.id.tv_points_record, "field 'tvPointsRecord'", TextView.class);
    tvPointsRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_points, "field 'tvTransferPoints' and method 'onClick'");
    target.tvTransferPoints = Utils.castView(view, R.id.tv_transfer_points, "field 'tvTransferPoints'", TextView.class);
    tvTransferPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllIntegral = Utils.findRequiredViewAsType(source, R.id.tv_all_integral, "field 'tvAllIntegral'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRightsCenterFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment with no references to these views.
    target.fragmentStatusBar = null;
    target.tvGetPoints = null;
    target.ivMessage = null;
    target.rvData = null;
    target.nestedScrollView = null;
    target.fragmentStatusBarTop = null;
    target.tvRewardsTitle = null;
    target.llTopBase = null;
    target.tvSignInPoints = null;
    target.tvAllPrice = null;
    target.tvPointsRecord = null;
    target.tvTransferPoints = null;
    target.tvAllIntegral = null;
    target.rlContent = null;

    // Each listener is removed before its stored view is dropped, so the view no longer calls back
    // into the fragment.
    tvGetPointsView.setOnClickListener(null);
    tvGetPointsView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvSignInPointsView.setOnClickListener(null);
    tvSignInPointsView = null;
    tvPointsRecordView.setOnClickListener(null);
    tvPointsRecordView = null;
    tvTransferPointsView.setOnClickListener(null);
    tvTransferPointsView = null;
  }
}
