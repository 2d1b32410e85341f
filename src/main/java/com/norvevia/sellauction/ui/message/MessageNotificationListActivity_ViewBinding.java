/*
 * Looks up the list's RecyclerView and SmartRefreshLayout by id, stores them on a
 * MessageNotificationListActivity, and clears those two fields again on unbind. Binding must
 * happen before the activity touches either view.
 */
package com.norvevia.sellauction.ui.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

public class MessageNotificationListActivity_ViewBinding implements Unbinder {
  private MessageNotificationListActivity target;

  public MessageNotificationListActivity_ViewBinding(MessageNotificationListActivity target) {
    // With no root given, both lookups search the whole window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNotificationListActivity_ViewBinding(MessageNotificationListActivity target,
      View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageNotificationListActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}
