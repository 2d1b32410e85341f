/*
 * Assigns TransferPointsActivity's eight annotated view fields from the views with matching ids,
 * and clears them again on unbind. ButterKnife.bind in the activity reaches this class. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root.
 */
package com.norvevia.sellauction.ui.rightscenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class TransferPointsActivity_ViewBinding implements Unbinder {
  private TransferPointsActivity target;

  public TransferPointsActivity_ViewBinding(TransferPointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is absent from the layout or the view is not of the
   * expected class. A layout change that drops or retypes a view therefore fails at bind time
   * rather than on first use.
   */
  public TransferPointsActivity_ViewBinding(TransferPointsActivity target, View source) {
    this.target = target;

    target.etTransferPoints = Utils.findRequiredViewAsType(source, R.id.et_transfer_points, "field 'etTransferPoints'", EditText.class);
    target.etPartnerName = Utils.findRequiredViewAsType(source, R.id.et_partner_name, "field 'etPartnerName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvPointsTips = Utils.findRequiredViewAsType(source, R.id.tv_points_tips, "field 'tvPointsTips'", TextView.class);
    target.tvTransferPossession = Utils.findRequiredViewAsType(source, R.id.tv_transfer_possession, "field 'tvTransferPossession'", TextView.class);
  }

  /**
   * target is cleared before the fields, so a second unbind finds null and throws instead of
   * running again.
   */
  @Override
  public void unbind() {
    TransferPointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTransferPoints = null;
    target.etPartnerName = null;
    target.etPhone = null;
    target.etIdNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvPointsTips = null;
    target.tvTransferPossession = null;
  }
}
