/*
 * Binds InviteFriendsActivity's annotated view fields to the views in its layout and routes clicks
 * on the back, message and add-friends views to the activity's onClick. The constructor runs when
 * ButterKnife.bind(this) is called in initViews, after setAbContentView, because every lookup
 * needs the view to exist already. The three clickable views are kept in fields so unbind can
 * detach their listeners; unbind clears all references and may be called only once.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.CircleImageView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null and uses that to detect a second
   * call.
   */
  private InviteFriendsActivity target;

  /**
   * Held only so unbind can remove the listener installed here.
   */
  private View ivBackView;

  private View ivMessageView;

  private View tvAddFriendsView;

  /**
   * Uses the window's decor view as the lookup root, so the whole window is searched.
   */
  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so a layout mismatch shows up here instead of as a later null.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters taps arriving in quick succession before forwarding to the
    // activity's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivHeadImg01 = Utils.findRequiredViewAsType(source, R.id.iv_head_img_01, "field 'ivHeadImg01'", CircleImageView.class);
    target.ivHeadImg02 = Utils.findRequiredViewAsType(source, R.id.iv_head_img_02, "field 'ivHeadImg02'", ImageView.class);
    target.ivHeadImg03 = Utils.findRequiredViewAsType(source, R.id.iv_head_img_03, "field 'ivHeadImg03'", ImageView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.tvInvitedJoin = Utils.findRequiredViewAsType(source, R.id.tv_invited_join, "field 'tvInvitedJoin'", TextView.class);
    target.tvRegistrationTime = Utils.findRequiredViewAsType(source, R.id.tv_registration_time, "field 'tvRegistrationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_friends, "field 'tvAddFriends' and method 'onClick'");
    target.tvAddFriends = Utils.castView(view, R.id.tv_add_friends, "field 'tvAddFriends'", TextView.class);
    tvAddFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHeadImg = Utils.findRequiredViewAsType(source, R.id.rl_head_img, "field 'rlHeadImg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.rvData = null;
    target.fragmentStatusBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMessage = null;
    target.baseTitlebar = null;
    target.ivHead = null;
    target.ivHeadImg01 = null;
    target.ivHeadImg02 = null;
    target.ivHeadImg03 = null;
    target.etKeyword = null;
    target.tvInvitedJoin = null;
    target.tvRegistrationTime = null;
    target.tvAddFriends = null;
    target.rlHeadImg = null;

    // Removing the listeners also drops their captured references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvAddFriendsView.setOnClickListener(null);
    tvAddFriendsView = null;
  }
}
