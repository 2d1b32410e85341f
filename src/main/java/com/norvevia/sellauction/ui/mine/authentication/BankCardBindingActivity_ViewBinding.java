/*
 * ButterKnife view binding for BankCardBindingActivity. The constructor finds every form view
 * under a source view and stores each in the activity's field. It attaches debounced listeners to
 * the bank, region and cancel views, which call onClick with the tapped view. unbind clears the
 * fields and listeners once.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class BankCardBindingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as already released.
   */
  private BankCardBindingActivity target;

  /**
   * These are kept so unbind can detach the listeners from exactly the views that received them.
   */
  private View selectOpenAccountView;

  private View provinceCityView;

  private View cancelBankCardView;

  public BankCardBindingActivity_ViewBinding(BankCardBindingActivity target) {
    // Uses the window's decor view as the lookup root, so setAbContentView must run first, as
    // initViews does.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardBindingActivity_ViewBinding(final BankCardBindingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. A layout change therefore fails here rather than as a later null.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_open_account, "field 'tvSelectOpenAccount' and method 'onClick'");
    target.tvSelectOpenAccount = Utils.castView(view, R.id.tv_select_open_account, "field 'tvSelectOpenAccount'", TextView.class);
    selectOpenAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so onClick's switch on getId picks the bank picker branch.
        target.onClick(p0);
      }
    });
    target.etAccountOpeningBranch = Utils.findRequiredViewAsType(source, R.id.et_account_opening_branch, "field 'etAccountOpeningBranch'", EditText.class);
    target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // No listener is set here for tvGetCode, tvAddBankCard or tvNext; initViews attaches throttled
    // RxView click streams to them instead.
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvAddBankCard = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card, "field 'tvAddBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_province_city, "field 'tvProvinceCity' and method 'onClick'");
    target.tvProvinceCity = Utils.castView(view, R.id.tv_province_city, "field 'tvProvinceCity'", TextView.class);
    provinceCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_bank_card, "field 'tvCancelBankCard' and method 'onClick'");
    target.tvCancelBankCard = Utils.castView(view, R.id.tv_cancel_bank_card, "field 'tvCancelBankCard'", TextView.class);
    cancelBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNext is only stored; whether it shows is decided in initViews by the loginInfo mode.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardBindingActivity target = this.target;
    // A second unbind throws instead of running on bindings already cleared.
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
    target.tvProvinceCity = null;
    target.tvCancelBankCard = null;
    target.tvNext = null;

    // Each listener captured the activity through the final target parameter, so removing it
    // releases that reference.
    selectOpenAccountView.setOnClickListener(null);
    selectOpenAccountView = null;
    provinceCityView.setOnClickListener(null);
    provinceCityView = null;
    cancelBankCardView.setOnClickListener(null);
    cancelBankCardView = null;
  }
}
