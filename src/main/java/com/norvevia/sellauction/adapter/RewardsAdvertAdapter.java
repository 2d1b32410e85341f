/*
 * Shows advert images, one per row. Each String item is handed straight to HImageLoader as the
 * image address, with no base prefix added.
 */
package com.norvevia.sellauction.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;

public class RewardsAdvertAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RewardsAdvertAdapter() {
        super(R.layout.item_rewards_advert);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        HImageLoader.loadImage(mContext, item, (ImageView) helper.getView(R.id.iv_img));
    }
}
