/*
 * Connects a bank-card binding screen's input fields to its layout views, and sends taps on three
 * text views to the fragment's single onClick handler. The constructor looks up each view by id in
 * the given root and stores it in the fragment's field. It also keeps its own references to the
 * three clickable views so that unbind can detach their listeners later. unbind may run once, and
 * afterwards the fragment's view fields are null again.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class BankCardBindingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, and unbind uses null here to detect a
   * second call.
   */
  private BankCardBindingFragment target;

  /**
   * Held apart from the fragment's field so unbind can still remove the listener after it has
   * cleared the fragment's fields.
   */
  private View viewSelectOpenAccount;
  private View viewGetCode;
  private View viewAddBankCard;

  public BankCardBindingFragment_ViewBinding(final BankCardBindingFragment target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is absent from the layout or the view is
    // not an EditText.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_open_account, "field 'tvSelectOpenAccount' and method 'onClick'");
    target.tvSelectOpenAccount = Utils.castView(view, R.id.tv_select_open_account, "field 'tvSelectOpenAccount'", TextView.class);
    viewSelectOpenAccount = view;
    // All three clickable views call the same target.onClick, which has to tell them apart by the
    // view it receives, and the debouncing listener folds rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAccountOpeningBranch = Utils.findRequiredViewAsType(source, R.id.et_account_opening_branch, "field 'etAccountOpeningBranch'", EditText.class);
    target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card, "field 'tvAddBankCard' and method 'onClick'");
    target.tvAddBankCard = Utils.castView(view, R.id.tv_add_bank_card, "field 'tvAddBankCard'", TextView.class);
    viewAddBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardBindingFragment target = this.target;
    // A second unbind stops here rather than running into the already-cleared click view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPhone = null;
    target.tvSelectOpenAccount = null;
    target.etAccountOpeningBranch = null;
    target.etBankCardNumber = null;
    target.etIdNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvAddBankCard = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    viewSelectOpenAccount.setOnClickListener(null);
    viewSelectOpenAccount = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewAddBankCard.setOnClickListener(null);
    viewAddBankCard = null;
  }
}
