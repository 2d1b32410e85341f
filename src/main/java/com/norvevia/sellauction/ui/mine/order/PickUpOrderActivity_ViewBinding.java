/*
 * Connects PickUpOrderActivity's two view fields to the views in its layout and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType throws an exception naming the field when an id is missing or the view
 * has the wrong type.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;

public class PickUpOrderActivity_ViewBinding implements Unbinder {
    private PickUpOrderActivity target;

    public PickUpOrderActivity_ViewBinding(PickUpOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PickUpOrderActivity_ViewBinding(PickUpOrderActivity target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PickUpOrderActivity target = this.target;
        // A second unbind is rejected, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
