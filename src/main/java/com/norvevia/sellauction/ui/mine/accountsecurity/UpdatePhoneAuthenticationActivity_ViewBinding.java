/*
 * Connects an UpdatePhoneAuthenticationActivity to its layout: the constructor looks up the SMS
 * and email certification text views, stores them in the activity's fields and routes clicks on
 * both to the activity's single onClick, and unbind reverses all of it. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class UpdatePhoneAuthenticationActivity_ViewBinding implements Unbinder {
  private UpdatePhoneAuthenticationActivity target;

  /**
   * Kept so unbind can detach the click listener from the SMS certification view after the
   * activity field has been cleared.
   */
  private View view7f0905a7;

  private View view7f0904ea;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public UpdatePhoneAuthenticationActivity_ViewBinding(UpdatePhoneAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneAuthenticationActivity_ViewBinding(
      final UpdatePhoneAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sms_certification, "field 'tvSmsCertification' and method 'onClick'");
    target.tvSmsCertification = Utils.castView(view, R.id.tv_sms_certification, "field 'tvSmsCertification'", TextView.class);
    view7f0905a7 = view;
    // Both listeners pass the clicked view to the same onClick, so the activity tells the two
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_authentication, "field 'tvEmailAuthentication' and method 'onClick'");
    target.tvEmailAuthentication = Utils.castView(view, R.id.tv_email_authentication, "field 'tvEmailAuthentication'", TextView.class);
    view7f0904ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneAuthenticationActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSmsCertification = null;
    target.tvEmailAuthentication = null;

    view7f0905a7.setOnClickListener(null);
    view7f0905a7 = null;
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
  }
}
