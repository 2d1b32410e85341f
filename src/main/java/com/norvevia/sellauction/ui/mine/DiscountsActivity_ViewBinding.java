/*
 * Fills the activity's discountsRv field from the view tree and clears it on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails if
 * rv_data is missing or not a RecyclerView. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.norvevia.sellauction.ui.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class DiscountsActivity_ViewBinding implements Unbinder {
    private DiscountsActivity target;

    @UiThread
    public DiscountsActivity_ViewBinding(DiscountsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountsActivity_ViewBinding(DiscountsActivity target, View source) {
        this.target = target;

        target.discountsRv = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'discountsRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DiscountsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail fast.
        this.target = null;

        target.discountsRv = null;
    }
}
