/*
 * Connects LoginFragment to its inflated layout. The constructor finds sixteen views by id and
 * stores them in the fragment's fields. It also gives the eight clickable ones a listener that
 * forwards to LoginFragment.onClick. Those eight views are kept in this object's own fields so
 * unbind can detach their listeners after clearing the fragment's references; unbind works only
 * once per binding.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.BaseEditText;

/**
 * Holds the fragment until unbind; a null target marks the binding as already cleared.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the seven view fields
   * below.
   */
  private View tvGetVerificationCodeView;

  private View tvLoginEncounteredProblemsView;

  private View tvLoginView;

  private View tvLoginWecahtView;

  private View tvLoginPhoneView;

  private View tvLoginApliayView;

  private View llAgreementView;

  private View tvAccountSecretView;

  /**
   * Runs on the UI thread. findRequiredView and findRequiredViewAsType throw if an id is missing
   * from source, and the cast fails if a view has the wrong class; the description string names
   * the field in that error.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The first five lookups are plain field bindings with no listener attached.
    target.tvUserNameTittle = Utils.findRequiredViewAsType(source, R.id.tv_user_name_tittle, "field 'tvUserNameTittle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", BaseEditText.class);
    target.tvVerificationCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_title, "field 'tvVerificationCodeTitle'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", BaseEditText.class);
    target.lineVerificationCode = Utils.findRequiredView(source, R.id.line_verification_code, "field 'lineVerificationCode'");
    // Each clickable view is found once, cast into the fragment field, remembered locally and
    // given a listener, all from the same reference.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, then
    // calls doClick, which hands the view to the fragment's onClick switch that branches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_encountered_problems, "field 'tvLoginEncounteredProblems' and method 'onClick'");
    target.tvLoginEncounteredProblems = Utils.castView(view, R.id.tv_login_encountered_problems, "field 'tvLoginEncounteredProblems'", TextView.class);
    tvLoginEncounteredProblemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wecaht, "field 'tvLoginWecaht' and method 'onClick'");
    target.tvLoginWecaht = Utils.castView(view, R.id.tv_login_wecaht, "field 'tvLoginWecaht'", TextView.class);
    tvLoginWecahtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "field 'tvLoginPhone' and method 'onClick'");
    target.tvLoginPhone = Utils.castView(view, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    tvLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_apliay, "field 'tvLoginApliay' and method 'onClick'");
    target.tvLoginApliay = Utils.castView(view, R.id.tv_login_apliay, "field 'tvLoginApliay'", TextView.class);
    tvLoginApliayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener; the agreement text handles taps through its spans, and
    // the ll_agreement row below handles the toggle.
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
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_secret, "field 'tvAccountSecret' and method 'onClick'");
    target.tvAccountSecret = Utils.castView(view, R.id.tv_account_secret, "field 'tvAccountSecret'", TextView.class);
    tvAccountSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: the target reference is nulled first so a second call throws, then
   * each fragment field is nulled, then each stored listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserNameTittle = null;
    target.etUserName = null;
    target.tvVerificationCodeTitle = null;
    target.etVerificationCode = null;
    target.lineVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvLoginEncounteredProblems = null;
    target.tvLogin = null;
    target.tvLoginWecaht = null;
    target.tvLoginPhone = null;
    target.tvLoginApliay = null;
    target.ivAgreement = null;
    target.tvAgreement = null;
    target.llAgreement = null;
    target.nestedScrollView = null;
    target.tvAccountSecret = null;

    // Setting the listener to null releases the anonymous listener that captured target, so the
    // views no longer reach the fragment through this binding.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvLoginEncounteredProblemsView.setOnClickListener(null);
    tvLoginEncounteredProblemsView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvLoginWecahtView.setOnClickListener(null);
    tvLoginWecahtView = null;
    tvLoginPhoneView.setOnClickListener(null);
    tvLoginPhoneView = null;
    tvLoginApliayView.setOnClickListener(null);
    tvLoginApliayView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    tvAccountSecretView.setOnClickListener(null);
    tvAccountSecretView = null;
  }
}
