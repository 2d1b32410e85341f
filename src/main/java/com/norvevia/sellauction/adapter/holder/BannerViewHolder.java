package com.norvevia.sellauction.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.entity.HomeBannerEntity;
import com.norvevia.sellauction.entity.NewHomeBannerEntity;
import com.norvevia.sellauction.widget.banner.holder.MZViewHolder;

/**
 * 首页轮播图（NewHomeBannerEntity 或旧接口的 HomeBannerEntity.BannerDTO）
 */
public class BannerViewHolder implements MZViewHolder<Object> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, Object data) {
        String img = data instanceof NewHomeBannerEntity ? ((NewHomeBannerEntity) data).getImg()
                : data instanceof HomeBannerEntity.BannerDTO ? ((HomeBannerEntity.BannerDTO) data).img : null;
        if (img != null) {
            HImageLoader.loadImage(context, img.startsWith("http") ? img : NetUtils.getBaseImgUrlPre() + img, imageView);
        }
    }
}
