/*
 * Binds the notification screen's two icons and two rows into the activity's fields and routes
 * clicks on both rows to onCLick. It keeps the row views so their listeners can be removed in
 * unbind. The one-argument constructor searches the window's decor view; unbind clears every
 * field, detaches both listeners and throws if called a second time.
 */
package com.norvevia.sellauction.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class MessageNotificationActivity_ViewBinding implements Unbinder {
  private MessageNotificationActivity target;

  /**
   * Holds the customer-service row so unbind can remove the click listener attached to it.
   */
  private View view2131296953;

  /**
   * Holds the notification-list row for the same reason.
   */
  private View view2131296984;

  @UiThread
  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_customer_service,
        "field 'ivCustomerService'", ImageView.class);
    // findRequiredView and castView are used separately here because the same view is both stored
    // in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onCLick'");
    target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
    view2131296953 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open the chat or the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.ivMessageNotification = Utils.findRequiredViewAsType(source, R.id.iv_message_notification,
        "field 'ivMessageNotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_message_notification, "field 'llMessageNotification' and method 'onCLick'");
    target.llMessageNotification = Utils.castView(view, R.id.ll_message_notification, "field 'llMessageNotification'", LinearLayout.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCustomerService = null;
    target.llCustomerService = null;
    target.ivMessageNotification = null;
    target.llMessageNotification = null;

    // Listeners are cleared before the references are dropped, so the rows no longer call into an
    // activity that has been unbound.
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
  }
}
