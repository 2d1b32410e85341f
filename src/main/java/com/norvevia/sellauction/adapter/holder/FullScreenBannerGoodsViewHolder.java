/*
 * Reuses the banner holder's view and binding but switches to FIT_CENTER after super has created
 * the view, so the whole image shows.
 */
package com.norvevia.sellauction.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * 全屏查看商品图：整张图显示，不裁剪
 */
public class FullScreenBannerGoodsViewHolder extends BannerGoodsViewHolder {

    @Override
    public View createView(Context context) {
        View view = super.createView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return view;
    }
}
