/*
 * Binds a PaySmsDialogFragment's five view fields to views under a root view and sends clicks on
 * the back icon and the get-code text to the fragment's single onClick(View). The constructor does
 * every lookup and sets both listeners at once. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.norvevia.sellauction.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.KeyboardLayout;

public class PaySmsDialogFragment_ViewBinding implements Unbinder {
    private PaySmsDialogFragment target;

    /**
     * Kept only so unbind can detach the click listeners set on these two views.
     */
    private View ivBackView;
    private View tvGetCodeView;

    public PaySmsDialogFragment_ViewBinding(PaySmsDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that names this description if the layout lacks the
        // id, so a missing view fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops further clicks on any debounced view until the main thread
        // re-enables them, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    }

    @Override
    public void unbind() {
        PaySmsDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before resetting the fields makes a second unbind call hit the check
        // above and throw.
        this.target = null;

        target.ivBack = null;
        target.tvPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.keyboardLayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
    }
}
