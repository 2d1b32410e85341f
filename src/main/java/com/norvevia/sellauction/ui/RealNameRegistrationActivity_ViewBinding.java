/*
 * Wires RealNameRegistrationActivity's views. The constructor finds each id in the source view and
 * assigns it to the matching activity field. For the three agreement views it also installs a
 * debounced listener that forwards to the activity's onClick, and it keeps those views so unbind
 * can remove the listeners later. unbind clears every field and may run only once.
 */
package com.norvevia.sellauction.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class RealNameRegistrationActivity_ViewBinding implements Unbinder {
  private RealNameRegistrationActivity target;

  private View viewIvUserAgreement;

  private View viewTvUserAgreement;

  private View viewTvMyUserAgreement;

  /**
   * Uses the window's decor view as the search root, so any id inside the activity's content is
   * found.
   */
  public RealNameRegistrationActivity_ViewBinding(RealNameRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameRegistrationActivity_ViewBinding(final RealNameRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change fails at bind time rather than as a later null.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.llFaceDistinguish = Utils.findRequiredViewAsType(source, R.id.ll_face_distinguish, "field 'llFaceDistinguish'", LinearLayout.class);
    target.ivFaceDistinguish = Utils.findRequiredViewAsType(source, R.id.iv_face_distinguish, "field 'ivFaceDistinguish'", ImageView.class);
    target.tvFaceTips = Utils.findRequiredViewAsType(source, R.id.tv_face_tips, "field 'tvFaceTips'", TextView.class);
    // The view is found once and cast separately because it gets both a field and a click
    // listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_user_agreement, "field 'ivUserAgreement' and method 'onClick'");
    target.ivUserAgreement = Utils.castView(view, R.id.iv_user_agreement, "field 'ivUserAgreement'", ImageView.class);
    viewIvUserAgreement = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any view using it until the
    // main thread runs its re-enable post, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_user_agreement, "field 'tvMyUserAgreement' and method 'onClick'");
    target.tvMyUserAgreement = Utils.castView(view, R.id.tv_my_user_agreement, "field 'tvMyUserAgreement'", TextView.class);
    viewTvMyUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvRegistration gets no listener here; the activity handles its clicks through RxView.
    target.tvRegistration = Utils.findRequiredViewAsType(source, R.id.tv_registration, "field 'tvRegistration'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind throws IllegalStateException instead of
    // clearing the fields twice.
    RealNameRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etRealName = null;
    target.etIdCard = null;
    target.etInvitationCode = null;
    target.llFaceDistinguish = null;
    target.ivFaceDistinguish = null;
    target.tvFaceTips = null;
    target.ivUserAgreement = null;
    target.tvMyUserAgreement = null;
    target.tvUserAgreement = null;
    target.tvRegistration = null;

    // The listeners are removed so the kept views no longer reference the activity through these
    // inner classes.
    viewIvUserAgreement.setOnClickListener(null);
    viewIvUserAgreement = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewTvMyUserAgreement.setOnClickListener(null);
    viewTvMyUserAgreement = null;
  }
}
