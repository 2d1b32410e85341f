/*
 * Finds UpdatePasswordMethodActivity's phone and email rows, stores them in its fields and sends
 * clicks on both to its onClick through a DebouncingOnClickListener. unbind clears the fields and
 * removes both listeners. The two private view fields keep each row after the activity's fields
 * are cleared, so unbind can still detach the listeners.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class UpdatePasswordMethodActivity_ViewBinding implements Unbinder {
  private UpdatePasswordMethodActivity target;

  /**
   * Holds the phone row so unbind can remove its listener.
   */
  private View view2131296995;

  /**
   * Holds the email row so unbind can remove its listener.
   */
  private View view2131296955;

  public UpdatePasswordMethodActivity_ViewBinding(UpdatePasswordMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordMethodActivity_ViewBinding(final UpdatePasswordMethodActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131296995 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
    // password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'llEmail' and method 'onClick'");
    target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPhone = null;
    target.llEmail = null;

    // Listeners are removed through the saved views because the target's fields were nulled just
    // above.
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
  }
}
