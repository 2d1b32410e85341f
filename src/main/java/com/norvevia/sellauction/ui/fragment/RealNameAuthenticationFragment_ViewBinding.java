/*
 * Connects the real-name authentication fragment's views to its fields and routes two taps to its
 * single onClick method. The constructor looks up each view by id in the given root and assigns it
 * to the fragment, and it keeps the two clickable views in its own fields. unbind() reverses this
 * exactly once: it clears the fragment's fields, detaches both listeners and drops its own
 * references, so later code can no longer reach those views through this object.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class RealNameAuthenticationFragment_ViewBinding implements Unbinder {
  private RealNameAuthenticationFragment target;

  /**
   * Held only so unbind() can detach the listener from the same view that received it; the
   * fragment field is nulled separately.
   */
  private View certificationNowView;

  private View userAgreementView;

  public RealNameAuthenticationFragment_ViewBinding(RealNameAuthenticationFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.iv_authentication_status, "field 'ivAuthenticationStatus'", ImageView.class);
    target.tvAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.tv_authentication_status, "field 'tvAuthenticationStatus'", TextView.class);
    target.tvAuthenticationName = Utils.findRequiredViewAsType(source, R.id.tv_authentication_name, "field 'tvAuthenticationName'", TextView.class);
    target.tvAuthenticationIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_authentication_id_number, "field 'tvAuthenticationIdNumber'", TextView.class);
    target.tvAuthenticationCertificates = Utils.findRequiredViewAsType(source, R.id.tv_authentication_certificates, "field 'tvAuthenticationCertificates'", TextView.class);
    target.ivRealNameSelect = Utils.findRequiredViewAsType(source, R.id.iv_real_name_select, "field 'ivRealNameSelect'", ImageView.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    // A single lookup supplies both the typed field and the click target, so one missing id fails
    // once with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_certification_now, "field 'tvCertificationNow' and method 'onClick'");
    target.tvCertificationNow = Utils.castView(view, R.id.tv_certification_now, "field 'tvCertificationNow'", TextView.class);
    certificationNowView = view;
    // Wraps the call in a debouncing listener, so a second tap that arrives before the first is
    // handled is dropped rather than calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row gets a listener but no fragment field, and it shares onClick with the button, so
    // the fragment must tell the two apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthenticationFragment target = this.target;
    // A second call throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAuthenticationStatus = null;
    target.tvAuthenticationStatus = null;
    target.tvAuthenticationName = null;
    target.tvAuthenticationIdNumber = null;
    target.tvAuthenticationCertificates = null;
    target.ivRealNameSelect = null;
    target.tvUserAgreement = null;
    target.tvCertificationNow = null;

    // Removing the listener breaks the chain from view to anonymous listener to fragment, so the
    // view no longer keeps the fragment reachable.
    certificationNowView.setOnClickListener(null);
    certificationNowView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
