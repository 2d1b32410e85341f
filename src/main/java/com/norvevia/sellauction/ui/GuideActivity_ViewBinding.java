/*
 * Binds GuideActivity's start button and banner and wires the button's click to the activity's
 * click method. Unbind clears the fields and detaches the listener.
 */
package com.norvevia.sellauction.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.banner.MZBannerView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View guideBtnView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. It throws if guide_btn is missing.
    view = Utils.findRequiredView(source, R.id.guide_btn, "field 'start' and method 'click'");
    target.start = Utils.castView(view, R.id.guide_btn, "field 'start'", Button.class);
    guideBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so click
    // cannot run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    // Fails if the layout lacks guide or it is not an MZBannerView.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.guide, "field 'mBanner'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start = null;
    target.mBanner = null;

    // Detaching the listener stops the button from holding a reference to the activity after
    // unbind.
    guideBtnView.setOnClickListener(null);
    guideBtnView = null;
  }
}
