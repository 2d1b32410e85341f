/*
 * Looks up the three views InviteFriendsSecondActivity binds and assigns them to its fields,
 * starting from the activity's decor view when no root is given; unbind sets those fields back to
 * null.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

public class InviteFriendsSecondActivity_ViewBinding implements Unbinder {
  private InviteFriendsSecondActivity target;

  @UiThread
  public InviteFriendsSecondActivity_ViewBinding(InviteFriendsSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsSecondActivity_ViewBinding(InviteFriendsSecondActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsSecondActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.etKeyword = null;
  }
}
