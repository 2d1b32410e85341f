/*
 * Shows one image slot per SelectImgEntity: either a loaded picture in card_view or the
 * ll_select_img picker. Picker taps are routed to the item-child click listener.
 */
package com.norvevia.sellauction.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.SelectImgEntity;

public class SelectImgAdapter extends BaseQuickAdapter<SelectImgEntity, BaseViewHolder> {

    public SelectImgAdapter() {
        super(R.layout.item_select_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectImgEntity item) {

        ImageView imageView = helper.getView(R.id.iv_select_img);
        // When isShow is set, the image is loaded even if imgPath is empty, and the picker stays
        // hidden.
        if (item.isShow) {
            helper.setGone(R.id.ll_select_img, false);
            helper.setGone(R.id.card_view, true);
            HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + item.imgPath, imageView);
        } else {
            // Otherwise, an empty imgPath shows the picker instead of the card, and a non-empty
            // one shows the card with its image, the same as isShow.
            if (TextUtils.isEmpty(item.imgPath)) {
                helper.setGone(R.id.card_view, false);
                helper.setGone(R.id.ll_select_img, true);
            } else {
                helper.setGone(R.id.card_view, true);
                HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + item.imgPath, imageView);
                helper.setGone(R.id.ll_select_img, false);
            }
        }

        helper.addOnClickListener(R.id.ll_select_img);

    }
}
