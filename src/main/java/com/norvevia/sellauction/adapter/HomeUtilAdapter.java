/*
 * Shows home shortcut tiles built from FunctionMenuEntity; the img field is used as a drawable
 * resource id resolved through ContextCompat against the adapter's context, and title fills the
 * text view.
 */
package com.norvevia.sellauction.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.FunctionMenuEntity;

public class HomeUtilAdapter extends BaseQuickAdapter<FunctionMenuEntity, BaseViewHolder> {
    public HomeUtilAdapter() {
        super(R.layout.item_home_uitl);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionMenuEntity item) {
        helper.setImageDrawable(R.id.iv_img, ContextCompat.getDrawable(mContext, item.img));
        helper.setText(R.id.tv_title, item.title);
    }
}
