/*
 * Binds CertificationNowActivity's annotated fields to views found under a root view and sends
 * clicks on the two shooting cells to its onClick, and unbind reverses both. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set,
 * as initViews does before calling ButterKnife.bind.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class CertificationNowActivity_ViewBinding implements Unbinder {
  private CertificationNowActivity target;

  /**
   * Kept so unbind can remove the click listener set on the opposite-side cell.
   */
  private View view7f0902f2;

  /**
   * Kept so unbind can remove the click listener set on the front cell.
   */
  private View view7f0902f1;

  public CertificationNowActivity_ViewBinding(CertificationNowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationNowActivity_ViewBinding(final CertificationNowActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.ivShootOppositeSide = Utils.findRequiredViewAsType(source, R.id.iv_shoot_opposite_side, "field 'ivShootOppositeSide'", ImageView.class);
    // Found once as a plain View, then cast for the field and reused as the click source, so the
    // field and the listener point at the same view.
    view = Utils.findRequiredView(source, R.id.ll_shoot_opposite_side, "field 'llShootOppositeSide' and method 'onClick'");
    target.llShootOppositeSide = Utils.castView(view, R.id.ll_shoot_opposite_side, "field 'llShootOppositeSide'", LinearLayout.class);
    view7f0902f2 = view;
    // The debouncing listener forwards to onClick, which tells the two cells apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShootFront = Utils.findRequiredViewAsType(source, R.id.iv_shoot_front, "field 'ivShootFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shoot_front, "field 'llShootFront' and method 'onClick'");
    target.llShootFront = Utils.castView(view, R.id.ll_shoot_front, "field 'llShootFront'", LinearLayout.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTopTips = Utils.findRequiredViewAsType(source, R.id.ll_top_tips, "field 'llTopTips'", LinearLayout.class);
    target.tvShootingRequirements = Utils.findRequiredViewAsType(source, R.id.tv_shooting_requirements, "field 'tvShootingRequirements'", TextView.class);
    target.llCardImg = Utils.findRequiredViewAsType(source, R.id.ll_card_img, "field 'llCardImg'", LinearLayout.class);
    target.llCardImgRequirements = Utils.findRequiredViewAsType(source, R.id.ll_card_img_requirements, "field 'llCardImgRequirements'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CertificationNowActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.etRealName = null;
    target.etIdNumber = null;
    target.ivShootOppositeSide = null;
    target.llShootOppositeSide = null;
    target.ivShootFront = null;
    target.llShootFront = null;
    target.llTopTips = null;
    target.tvShootingRequirements = null;
    target.llCardImg = null;
    target.llCardImgRequirements = null;

    // Removes the listeners so the views no longer call into the activity after unbind.
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
  }
}
