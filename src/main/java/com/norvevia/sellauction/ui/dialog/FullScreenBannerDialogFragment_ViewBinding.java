/*
 * Connects FullScreenBannerDialogFragment's annotated fields to the views of an inflated layout
 * and routes the close button's clicks to its onClick. The constructor looks up each required view
 * by id, casts it to the field's type, and keeps the button so unbind can detach its listener
 * later. unbind clears the fragment's fields and that listener. It may run once per binding; a
 * second call throws.
 */
package com.norvevia.sellauction.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.banner.MZBannerView;

public class FullScreenBannerDialogFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private FullScreenBannerDialogFragment target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View baseRightButtonView;

  @UiThread
  public FullScreenBannerDialogFragment_ViewBinding(final FullScreenBannerDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.goodBanner = Utils.findRequiredViewAsType(source, R.id.good_banner, "field 'goodBanner'", MZBannerView.class);
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.base_back, "field 'baseBack'", ImageView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right_button, "field 'baseRightButton' and method 'onClick'");
    target.baseRightButton = Utils.castView(view, R.id.base_right_button, "field 'baseRightButton'", ImageView.class);
    baseRightButtonView = view;
    // The debouncing listener ignores clicks that arrive before it has been re-enabled after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", LinearLayout.class);
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenBannerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.goodBanner = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRightButton = null;
    target.baseRight = null;
    target.baseTitlebar = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    baseRightButtonView.setOnClickListener(null);
    baseRightButtonView = null;
  }
}
