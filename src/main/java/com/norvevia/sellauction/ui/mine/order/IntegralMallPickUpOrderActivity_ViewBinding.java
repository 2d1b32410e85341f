/*
 * Binds and clears the two views that the pick-up order activity marks with @BindView. The
 * constructor looks each id up under the given root view and assigns the result to the activity's
 * field, and it fails if a view is missing or has the wrong type. unbind sets both fields back to
 * null.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;

public class IntegralMallPickUpOrderActivity_ViewBinding implements Unbinder {
  private IntegralMallPickUpOrderActivity target;

  public IntegralMallPickUpOrderActivity_ViewBinding(IntegralMallPickUpOrderActivity target) {
    // When only the activity is given, its window decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralMallPickUpOrderActivity_ViewBinding(IntegralMallPickUpOrderActivity target,
      View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntegralMallPickUpOrderActivity target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
