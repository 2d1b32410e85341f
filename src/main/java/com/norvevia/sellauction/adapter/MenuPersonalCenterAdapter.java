/*
 * Binds personal-center menu entries: an icon from a drawable resource id, a title, and a red
 * count badge shown only when num is positive.
 */
package com.norvevia.sellauction.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.FunctionMenuEntity;

public class MenuPersonalCenterAdapter extends BaseQuickAdapter<FunctionMenuEntity, BaseViewHolder> {
    public MenuPersonalCenterAdapter() {
        super(R.layout.item_menu_personal_center);
    }

    @Override
    protected void convert(BaseViewHolder holder, FunctionMenuEntity item) {
        holder.setImageDrawable(R.id.iv_img, ContextCompat.getDrawable(mContext, item.img));
        holder.setText(R.id.tv_title, item.title);
        // Both branches set the badge visibility, so a recycled row cannot keep a badge from an
        // earlier entry; a num of 0 or below hides it.
        if (item.num > 0) {
            holder.setGone(R.id.tv_red_num, true);
            holder.setText(R.id.tv_red_num, String.valueOf(item.num));
        } else {
            holder.setGone(R.id.tv_red_num, false);
        }
    }
}
