/*
 * Wires UpdateOrderAddressActivity's seven view fields to views found by id in a source view. It
 * attaches debouncing click listeners to tv_switch_address and tv_province_city, and both forward
 * to target.onClick, which switches on the view id. The one-argument constructor binds against the
 * window's decor view. unbind nulls every field, removes both listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.norvevia.sellauction.ui.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class UpdateOrderAddressActivity_ViewBinding implements Unbinder {
  private UpdateOrderAddressActivity target;

  /**
   * Keeps the tv_switch_address view so unbind can remove its listener.
   */
  private View view7f0905ba;

  /**
   * Keeps the tv_province_city view for the same reason.
   */
  private View view7f09057b;

  public UpdateOrderAddressActivity_ViewBinding(UpdateOrderAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateOrderAddressActivity_ViewBinding(final UpdateOrderAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSubmitUpdate = Utils.findRequiredViewAsType(source, R.id.tv_submit_update, "field 'tvSubmitUpdate'", TextView.class);
    // One lookup gives a view that serves as both the field and the click source. castView fails
    // with an exception naming the field if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_switch_address, "field 'tvSwitchAddress' and method 'onClick'");
    target.tvSwitchAddress = Utils.castView(view, R.id.tv_switch_address, "field 'tvSwitchAddress'", TextView.class);
    view7f0905ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Same pattern as tv_switch_address: the view is stored on the activity and also stored here
    // for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_province_city, "field 'tvProvinceCity' and method 'onClick'");
    target.tvProvinceCity = Utils.castView(view, R.id.tv_province_city, "field 'tvProvinceCity'", TextView.class);
    view7f09057b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    UpdateOrderAddressActivity target = this.target;
    // A null target means bindings were already cleared, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmitUpdate = null;
    target.tvSwitchAddress = null;
    target.etUserName = null;
    target.etPhone = null;
    target.tvProvinceCity = null;
    target.etDetailedAddress = null;
    target.scrollView = null;

    // Listeners are removed so the released views no longer call back into the activity.
    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
    view7f09057b.setOnClickListener(null);
    view7f09057b = null;
  }
}
