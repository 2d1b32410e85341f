/*
 * Binds a list of strings to banner cells whose title badge shows a status chosen by row position
 * alone, and each branch sets both the text and the background so a reused holder is fully
 * overwritten.
 */
package com.norvevia.sellauction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.sellauction.R;

public class BannerGoodsHolderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BannerGoodsHolderAdapter() {
        super(R.layout.item_banner_goods_holder);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Position 0 gets the in-progress label, position 1 the not-yet-started label, and every
        // position from 2 on gets the sold-out label.
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv_title, "抢拍中");
            helper.setBackgroundRes(R.id.tv_title, R.drawable.bg_gradient_d73f33_c92519);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.tv_title, "待开始");
            helper.setBackgroundRes(R.id.tv_title, R.drawable.bg_707070_left_bottom_13);
        } else {
            helper.setText(R.id.tv_title, "已售罄");
            helper.setBackgroundRes(R.id.tv_title, R.drawable.bg_b5b5b5_left_bottom_13);
        }
    }
}
