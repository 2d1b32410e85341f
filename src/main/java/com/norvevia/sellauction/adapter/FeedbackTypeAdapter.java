/*
 * Keeps a single-choice list of FeedbackTypeEntity rows. setSelectItem rewrites every isSelect
 * flag and redraws, convert styles each row as chosen or plain from that flag, and getSelectItem
 * reads the choice back.
 */
package com.norvevia.sellauction.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.sellauction.R;

public class FeedbackTypeAdapter extends BaseQuickAdapter<FeedbackTypeEntity, BaseViewHolder> {
    public FeedbackTypeAdapter() {
        super(R.layout.item_feedback_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeEntity item) {
        helper.setText(R.id.tv_title, item.title);
        // Both branches set the background and the text color, so a recycled row never keeps the
        // other state's look.
        if (item.isSelect) {
            helper.setBackgroundRes(R.id.tv_title, R.drawable.bg_f8e4ae_4);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_8c6f4a));
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_434343));
            helper.setBackgroundRes(R.id.tv_title, R.drawable.border_dcdcdc_1);
        }
    }

    /**
     * Marks only index pos; a pos outside 0..size-1 clears every flag and leaves nothing selected.
     */
    public void setSelectItem(int pos) {
        for (int i = 0; i < mData.size(); i++) {
            if (i == pos) {
                mData.get(i).isSelect = true;
            } else {
                mData.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first flagged item, or null when nothing is selected or the list is empty.
     */
    public FeedbackTypeEntity getSelectItem() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect) {
                return mData.get(i);
            }
        }
        return null;
    }
}
