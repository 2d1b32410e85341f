/*
 * Wires PayIntegralMethodDialogFragment's annotated fields to the views under a given root. The
 * constructor looks up each required id in source, casts the view to the field's type and assigns
 * it. It also attaches debouncing click listeners on the cancel and submit views that forward to
 * target.onClick. unbind() reverses this once: it nulls the fragment's fields, removes those two
 * listeners and drops its own references, and a second call throws IllegalStateException.
 */
package com.norvevia.sellauction.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.CountDownTextView;

public class PayIntegralMethodDialogFragment_ViewBinding implements Unbinder {
    private PayIntegralMethodDialogFragment target;

    /**
     * Kept only so that unbind can remove the click listeners set in the constructor.
     */
    private View ivCancelView;
    private View tvSubmitPayView;

    public PayIntegralMethodDialogFragment_ViewBinding(final PayIntegralMethodDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks the id, and the description text names the field
        // and method that needed it in that error.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        ivCancelView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has
        // processed the previous one, then passes the tapped view to the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.rvSelectPay = Utils.findRequiredViewAsType(source, R.id.rv_select_pay, "field 'rvSelectPay'", RecyclerView.class);
        target.ivPayLogo = Utils.findRequiredViewAsType(source, R.id.iv_pay_logo, "field 'ivPayLogo'", ImageView.class);
        target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
        target.ivPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_pay_select, "field 'ivPaySelect'", ImageView.class);
        target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_pay, "field 'tvSubmitPay' and method 'onClick'");
        target.tvSubmitPay = Utils.castView(view, R.id.tv_submit_pay, "field 'tvSubmitPay'", TextView.class);
        tvSubmitPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.count_down_text_view, "field 'countDownTextView'", CountDownTextView.class);
    }

    @Override
    public void unbind() {
        PayIntegralMethodDialogFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.tvAllPrice = null;
        target.rvSelectPay = null;
        target.ivPayLogo = null;
        target.tvPayTitle = null;
        target.ivPaySelect = null;
        target.llIntegral = null;
        target.tvSubmitPay = null;
        target.countDownTextView = null;

        // Clearing the listeners also drops their references to the fragment.
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
        tvSubmitPayView.setOnClickListener(null);
        tvSubmitPayView = null;
    }
}
