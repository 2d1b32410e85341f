/*
 * Binds two views of the pay-bill order activity for ButterKnife. The constructor looks each id up
 * in the source view, which defaults to the window's decor view, and assigns the result to the
 * activity's field. unbind clears both fields and drops the target, so a second call throws.
 */
package com.norvevia.sellauction.ui.mine.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;

public class PayBillOrderActivity_ViewBinding implements Unbinder {
    private PayBillOrderActivity target;

    public PayBillOrderActivity_ViewBinding(PayBillOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayBillOrderActivity_ViewBinding(PayBillOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class,
        // rather than leaving the field null.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PayBillOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
