/*
 * Delegates view creation and binding to one inner BannerGoodsViewHolder, taking the image path
 * from either of the two banner entity types.
 */
package com.norvevia.sellauction.adapter.holder;

import android.content.Context;
import android.view.View;

import com.norvevia.sellauction.entity.HomeBannerEntity;
import com.norvevia.sellauction.entity.NewHomeBannerEntity;
import com.norvevia.sellauction.widget.banner.holder.MZViewHolder;

/**
 * 首页轮播图（NewHomeBannerEntity 或旧接口的 HomeBannerEntity.BannerDTO），图片的显示同商品轮播图
 */
public class BannerViewHolder implements MZViewHolder<Object> {
    private final BannerGoodsViewHolder mHolder = new BannerGoodsViewHolder();

    @Override
    public View createView(Context context) {
        return mHolder.createView(context);
    }

    @Override
    public void onBind(Context context, int position, Object data) {
        // Any other data type, or null, yields null, which the inner holder skips, so the page
        // keeps its previous image.
        mHolder.onBind(context, position, data instanceof NewHomeBannerEntity ? ((NewHomeBannerEntity) data).getImg()
                : data instanceof HomeBannerEntity.BannerDTO ? ((HomeBannerEntity.BannerDTO) data).img : null);
    }
}
