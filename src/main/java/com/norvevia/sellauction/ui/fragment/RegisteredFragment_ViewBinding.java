/*
 * Connects the registration fragment's fields to the views in its layout and sends five taps to
 * its shared onClick method. The constructor looks up each view by id in the root, assigns the
 * typed view to the fragment, and adds a debouncing click listener to each clickable one. It also
 * keeps those five views in its own fields. unbind() runs once: it nulls every fragment field it
 * set, removes the five listeners and drops its references; a second call throws
 * IllegalStateException.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class RegisteredFragment_ViewBinding implements Unbinder {
  private RegisteredFragment target;

  /**
   * One field for each view that has a listener, so unbind() can detach exactly what the
   * constructor attached.
   */
  private View tvGetVerificationCodeView;

  private View llAgreementView;

  private View tvNextView;

  private View tvFaceRecognitionView;

  private View rlFaceRecognitionView;

  public RegisteredFragment_ViewBinding(RegisteredFragment target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserIdCard = Utils.findRequiredViewAsType(source, R.id.et_user_id_card, "field 'etUserIdCard'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // A single lookup serves as both the typed field and the click target, and a missing id fails
    // with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // Every listener forwards to the same onClick method, which tells the taps apart with
    // view.getId().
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
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    // Bound as a field only; no listener is added to this view here.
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
    // Bound as a field only; the fragment uses it to scroll the consent row into view when a
    // submit is blocked.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    RegisteredFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    target.etUserName = null;
    target.etUserIdCard = null;
    target.etInviteCode = null;
    target.etPassword = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.ivAgreement = null;
    target.tvAgreement = null;
    target.llAgreement = null;
    target.tvNext = null;
    target.tvFaceRecognition = null;
    target.ivFaceRecognition = null;
    target.rlFaceRecognition = null;
    target.nestedScrollView = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous wrapper.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvFaceRecognitionView.setOnClickListener(null);
    tvFaceRecognitionView = null;
    rlFaceRecognitionView.setOnClickListener(null);
    rlFaceRecognitionView = null;
  }
}
