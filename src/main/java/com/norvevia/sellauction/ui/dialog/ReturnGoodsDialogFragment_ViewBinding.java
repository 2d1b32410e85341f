/*
 * Connects ReturnGoodsDialogFragment's five view fields to views under the given root and sends
 * clicks on the confirm and think-again texts to the fragment's onClick. unbind undoes both steps
 * and may run only once. The fragment's ButterKnife.bind call in initView is what creates this
 * binding.
 */
package com.norvevia.sellauction.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class ReturnGoodsDialogFragment_ViewBinding implements Unbinder {
    private ReturnGoodsDialogFragment target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View tvImmediatelyReturnView;
    private View tvThinkAgainView;

    public ReturnGoodsDialogFragment_ViewBinding(ReturnGoodsDialogFragment target, View source) {
        this.target = target;

        View view;
        // Plain fields need only a typed lookup, while each clickable view is found untyped first
        // so the same view can be cast into its field and given a listener.
        target.tvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'tvReturnPrice'", TextView.class);
        target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tvPoundage'", TextView.class);
        target.tvMessageTips = Utils.findRequiredViewAsType(source, R.id.tv_message_tips, "field 'tvMessageTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_immediately_return, "field 'tvImmediatelyReturn' and method 'onClick'");
        target.tvImmediatelyReturn = Utils.castView(view, R.id.tv_immediately_return, "field 'tvImmediatelyReturn'", TextView.class);
        tvImmediatelyReturnView = view;
        // Both listeners call the same onClick, which tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_think_again, "field 'tvThinkAgain' and method 'onClick'");
        target.tvThinkAgain = Utils.castView(view, R.id.tv_think_again, "field 'tvThinkAgain'", TextView.class);
        tvThinkAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ReturnGoodsDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call throw at the check above.
        this.target = null;

        target.tvReturnPrice = null;
        target.tvPoundage = null;
        target.tvMessageTips = null;
        target.tvImmediatelyReturn = null;
        target.tvThinkAgain = null;

        // Each anonymous listener holds the fragment, so detaching it drops that reference from
        // the view.
        tvImmediatelyReturnView.setOnClickListener(null);
        tvImmediatelyReturnView = null;
        tvThinkAgainView.setOnClickListener(null);
        tvThinkAgainView = null;
    }
}
