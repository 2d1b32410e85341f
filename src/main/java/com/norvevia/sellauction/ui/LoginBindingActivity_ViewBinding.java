/*
 * Connects LoginBindingActivity to its layout. The constructor finds each bound view under source,
 * checks its type and stores it in the activity's fields. Four views also get a debouncing click
 * listener that forwards to target.onClick, and these views are kept so unbind can detach the
 * listeners. unbind clears every field and can succeed only once.
 */
package com.norvevia.sellauction.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class LoginBindingActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private LoginBindingActivity target;

  /**
   * This and the next three fields are kept only so unbind can remove their listeners.
   */
  private View tvGetVerificationCodeView;

  private View tvFaceRecognitionView;

  private View rlFaceRecognitionView;

  private View llAgreementView;

  @UiThread
  public LoginBindingActivity_ViewBinding(LoginBindingActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindingActivity_ViewBinding(final LoginBindingActivity target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserIdCard = Utils.findRequiredViewAsType(source, R.id.et_user_id_card, "field 'etUserIdCard'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // Found as a plain View first so the same object can be cast for the field, remembered, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // The debouncing listener drops clicks that come too soon after a handled one, before onClick
    // applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face_recognition, "field 'tvFaceRecognition' and method 'onClick'");
    target.tvFaceRecognition = Utils.castView(view, R.id.tv_face_recognition, "field 'tvFaceRecognition'", TextView.class);
    tvFaceRecognitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFaceRecognition = Utils.findRequiredViewAsType(source, R.id.iv_face_recognition, "field 'ivFaceRecognition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_face_recognition, "field 'rlFaceRecognition' and method 'onClick'");
    target.rlFaceRecognition = Utils.castView(view, R.id.rl_face_recognition, "field 'rlFaceRecognition'", RelativeLayout.class);
    rlFaceRecognitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onClick'");
    target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNext gets no listener here; its clicks go through the throttled stream set up in
    // initViews.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindingActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etUserIdCard = null;
    target.etInviteCode = null;
    target.etPassword = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvFaceRecognition = null;
    target.ivFaceRecognition = null;
    target.rlFaceRecognition = null;
    target.ivAgreement = null;
    target.tvAgreement = null;
    target.llAgreement = null;
    target.tvNext = null;
    target.nestedScrollView = null;

    // Listeners are detached before the references are dropped, so these views no longer hold
    // callbacks into the activity.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvFaceRecognitionView.setOnClickListener(null);
    tvFaceRecognitionView = null;
    rlFaceRecognitionView.setOnClickListener(null);
    rlFaceRecognitionView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
  }
}
