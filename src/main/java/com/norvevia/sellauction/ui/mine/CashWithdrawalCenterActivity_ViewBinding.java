/*
 * Fills the activity's two @BindView fields from its view tree and clears them on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails when an
 * id is missing or has a view of another type. unbind may run once only, because it nulls target
 * and a second call throws IllegalStateException.
 */
package com.norvevia.sellauction.ui.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;

public class CashWithdrawalCenterActivity_ViewBinding implements Unbinder {
    private CashWithdrawalCenterActivity target;

    @UiThread
    public CashWithdrawalCenterActivity_ViewBinding(CashWithdrawalCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashWithdrawalCenterActivity_ViewBinding(CashWithdrawalCenterActivity target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CashWithdrawalCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail fast instead of nulling the
        // fields twice.
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
