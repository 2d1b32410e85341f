/*
 * Connects BindMobilesDialogFragment to its layout. The constructor finds each view by id in the
 * given root and casts it into the fragment's field. It also routes clicks on the back icon and
 * the get-code label to the fragment's onClick. unbind reverses all of this and may run only once.
 */
package com.norvevia.sellauction.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.KeyboardLayout;

public class BindMobilesDialogFragment_ViewBinding implements Unbinder {
    private BindMobilesDialogFragment target;

    /**
     * Kept so unbind can still remove the click listeners after the fragment's own fields are
     * cleared.
     */
    private View ivBackView;
    private View tvGetCodeView;

    @UiThread
    public BindMobilesDialogFragment_ViewBinding(final BindMobilesDialogFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an exception naming the field when the id is missing or has the
        // wrong view type, instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onClick.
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
    @CallSuper
    public void unbind() {
        BindMobilesDialogFragment target = this.target;
        // A second call finds target already null and throws, so each binding is cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
