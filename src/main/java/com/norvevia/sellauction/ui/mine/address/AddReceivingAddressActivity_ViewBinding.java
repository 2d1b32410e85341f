/*
 * Binds the address form's fields on an AddReceivingAddressActivity and routes taps on the region
 * text and the default switch to its onClick. Views are looked up under a source view, which by
 * default is the window's decor view. The two clickable views are also kept here so unbind can
 * detach their listeners. unbind nulls the activity's fields and listeners and throws if it is
 * called a second time.
 */
package com.norvevia.sellauction.ui.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class AddReceivingAddressActivity_ViewBinding implements Unbinder {
  private AddReceivingAddressActivity target;

  /**
   * Held apart from the activity's field so that unbind can reach the view to clear its listener.
   */
  private View tvProvinceCityView;

  private View addressNotificationView;

  public AddReceivingAddressActivity_ViewBinding(AddReceivingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReceivingAddressActivity_ViewBinding(final AddReceivingAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // A view that is both a field and a click target is found once. The description names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_province_city, "field 'tvProvinceCity' and method 'onClick'");
    // castView checks that the view already found is a TextView before it is stored in the field.
    target.tvProvinceCity = Utils.castView(view, R.id.tv_province_city, "field 'tvProvinceCity'", TextView.class);
    tvProvinceCityView = view;
    // The debouncing listener passes the tap to the activity's shared onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_notification, "field 'addressNotification' and method 'onClick'");
    target.addressNotification = Utils.castView(view, R.id.address_notification, "field 'addressNotification'", ImageView.class);
    addressNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit row gets no listener here, because the activity attaches its own throttled click
    // stream to it.
    target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first, so any later unbind call hits the exception.
    AddReceivingAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPhone = null;
    target.tvProvinceCity = null;
    target.etDetailedAddress = null;
    target.addressNotification = null;
    target.llAddAddress = null;

    // Listeners are cleared on the kept views, because the activity's fields have already been set
    // to null above.
    tvProvinceCityView.setOnClickListener(null);
    tvProvinceCityView = null;
    addressNotificationView.setOnClickListener(null);
    addressNotificationView = null;
  }
}
