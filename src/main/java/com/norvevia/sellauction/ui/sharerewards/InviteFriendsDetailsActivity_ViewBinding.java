/*
 * Finds the details screen's avatar, name and phone views in its layout and assigns them to the
 * activity's fields; it installs no click listeners. Each lookup throws if its id is missing or
 * the view has the wrong type. unbind nulls the fields and throws if called a second time.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.CircleImageView;

public class InviteFriendsDetailsActivity_ViewBinding implements Unbinder {
  private InviteFriendsDetailsActivity target;

  @UiThread
  public InviteFriendsDetailsActivity_ViewBinding(InviteFriendsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsDetailsActivity_ViewBinding(InviteFriendsDetailsActivity target,
      View source) {
    this.target = target;

    // The iv_head view must be a CircleImageView in this layout to match the field type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUserName = null;
    target.tvPhone = null;
  }
}
