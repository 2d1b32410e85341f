/*
 * ButterKnife view binding for AuthenticationCenterSuccessActivity. The constructor finds the
 * image and submit views under a source view, stores them in the activity's fields and sends
 * submit taps to onClick. unbind reverses this once.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class AuthenticationCenterSuccessActivity_ViewBinding implements Unbinder {
  private AuthenticationCenterSuccessActivity target;

  private View tvSubmitView;

  public AuthenticationCenterSuccessActivity_ViewBinding(
      AuthenticationCenterSuccessActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set,
    // as initViews does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationCenterSuccessActivity_ViewBinding(final AuthenticationCenterSuccessActivity target,
      View source) {
    this.target = target;

    target.ivAuthenticationCenter = Utils.findRequiredViewAsType(source, R.id.iv_authentication_center, "field 'ivAuthenticationCenter'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationCenterSuccessActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAuthenticationCenter = null;
    target.tvSubmit = null;

    // Removing the listener drops the reference to the activity that the listener captured.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
