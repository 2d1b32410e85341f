/*
 * Connects MembershipLevelActivity's annotated fields to views in its layout by id, and wires the
 * back and message views to the activity's onClick. The constructor resolves each view, throwing
 * if a required one is absent or of the wrong type. It keeps the two clickable views so unbind can
 * later detach their listeners. unbind then nulls every bound field and clears those listeners, so
 * a second call fails.
 */
package com.norvevia.sellauction.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class MembershipLevelActivity_ViewBinding implements Unbinder {
  private MembershipLevelActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back view.
   */
  private View ivBackView;

  private View llMessageView;

  public MembershipLevelActivity_ViewBinding(MembershipLevelActivity target) {
    // Uses the window's decor view as the root under which views are searched.
    this(target, target.getWindow().getDecorView());
  }

  public MembershipLevelActivity_ViewBinding(final MembershipLevelActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    // Looked up as a plain View first, so the same reference can be cast into the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click's
    // handling has been reset, then forwards the click to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", RelativeLayout.class);
    target.tvMembershipLevel = Utils.findRequiredViewAsType(source, R.id.tv_membership_level, "field 'tvMembershipLevel'", TextView.class);
    target.llMembershipLevel = Utils.findRequiredViewAsType(source, R.id.ll_membership_level, "field 'llMembershipLevel'", LinearLayout.class);
    target.tvMembershipLevelTips = Utils.findRequiredViewAsType(source, R.id.tv_membership_level_tips, "field 'tvMembershipLevelTips'", TextView.class);
    target.tvLevelLeft = Utils.findRequiredViewAsType(source, R.id.tv_level_left, "field 'tvLevelLeft'", TextView.class);
    target.pbLevel = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'pbLevel'", ProgressBar.class);
    target.tvLevelRight = Utils.findRequiredViewAsType(source, R.id.tv_level_right, "field 'tvLevelRight'", TextView.class);
    target.pbLevelValue = Utils.findRequiredViewAsType(source, R.id.pb_level_value, "field 'pbLevelValue'", TextView.class);
    target.rlClassSchedule = Utils.findRequiredViewAsType(source, R.id.rl_class_schedule, "field 'rlClassSchedule'", RelativeLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // The message row is wired the same way as the back view and shares the activity's single
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvLevelLeftValue = Utils.findRequiredViewAsType(source, R.id.tv_level_left_value, "field 'tvLevelLeftValue'", TextView.class);
    target.tvLevelRightValue = Utils.findRequiredViewAsType(source, R.id.tv_level_right_value, "field 'tvLevelRightValue'", TextView.class);
    target.rlLevelValue = Utils.findRequiredViewAsType(source, R.id.rl_level_value, "field 'rlLevelValue'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MembershipLevelActivity target = this.target;
    // Calling unbind twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentStatusBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMessage = null;
    target.baseTitlebar = null;
    target.tvMembershipLevel = null;
    target.llMembershipLevel = null;
    target.tvMembershipLevelTips = null;
    target.tvLevelLeft = null;
    target.pbLevel = null;
    target.tvLevelRight = null;
    target.pbLevelValue = null;
    target.rlClassSchedule = null;
    target.rvData = null;
    target.llMessage = null;
    target.tvLevelLeftValue = null;
    target.tvLevelRightValue = null;
    target.rlLevelValue = null;

    // Listeners are removed after the fields are nulled, while the saved view references are still
    // set, and those references are then cleared too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
  }
}
