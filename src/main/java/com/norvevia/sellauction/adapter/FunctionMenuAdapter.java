/*
 * Renders menu rows with an icon resource and a title, hides the divider under the last row, and
 * shows a red count badge only on the row titled 提货订单 when its num is positive.
 */
package com.norvevia.sellauction.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.FunctionMenuEntity;

public class FunctionMenuAdapter extends BaseQuickAdapter<FunctionMenuEntity, BaseViewHolder> {
    public FunctionMenuAdapter() {
        super(R.layout.item_function_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionMenuEntity item) {
        helper.setImageDrawable(R.id.iv_util, ContextCompat.getDrawable(mContext, item.img));
        TextView titleView = helper.getView(R.id.tv_util_title);
        helper.setText(R.id.tv_util_title, item.title);
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.view_line, false);
        } else {
            helper.setGone(R.id.view_line, true);
        }
        // The check reads the title back from the TextView, so it relies on the setText above
        // having run first; every other row, and a num of 0 or less, hides the badge.
        if (titleView.getText().toString().equals("提货订单")) {
            if (item.num > 0) {
                helper.setGone(R.id.tv_red_num, true);
                helper.setText(R.id.tv_red_num, String.valueOf(item.num));
            } else {
                helper.setGone(R.id.tv_red_num, false);
            }
        } else {
            helper.setGone(R.id.tv_red_num, false);
        }
    }
}
