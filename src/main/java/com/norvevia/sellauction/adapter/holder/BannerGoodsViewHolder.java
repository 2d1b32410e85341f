/*
 * Creates one full-size, center-cropped ImageView per banner page and loads each image url into
 * it. Relative paths get the image base prefix.
 */
package com.norvevia.sellauction.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.widget.banner.holder.MZViewHolder;

/**
 * 商品详情轮播图
 */
public class BannerGoodsViewHolder implements MZViewHolder<String> {
    protected ImageView imageView;

    @Override
    public View createView(Context context) {
        // The view is kept in the field for onBind, so createView must run before binding on the
        // same holder.
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, String img) {
        // A null image leaves the view as it was.
        if (img != null) {
            HImageLoader.loadImage(context, img.startsWith("http") ? img : NetUtils.getBaseImgUrlPre() + img, imageView);
        }
    }
}
