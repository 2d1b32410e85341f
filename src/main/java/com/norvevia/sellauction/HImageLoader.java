/*
 * Loads images into ImageViews with Glide. Paths that do not start with http get the
 * NetUtils.getBaseImgUrlPre prefix, avatars are cropped to circles, and corner images are rounded
 * to a radius.
 */
package com.norvevia.sellauction;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.norvevia.common.net.NetUtils;

/**
 * 图片加载（Glide）
 */
public class HImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 引导页：先显示本地图，再换成网络图
     */
    public static void loadImageGuide(Context context, int placeholder, String img, ImageView imageView) {
        // The placeholder shows at once and Glide replaces it once the network image has loaded.
        // img is always prefixed, even when it is an absolute url.
        imageView.setImageResource(placeholder);
        Glide.with(context).load(NetUtils.getBaseImgUrlPre() + img).into(imageView);
    }

    /**
     * 头像：服务器给的是相对路径时补上图片地址
     */
    public static void loadHeadImage(Context context, String avatar, ImageView imageView) {
        // "https" also starts with "http", so it is left as it is; null passes straight to Glide.
        String url = avatar != null && !avatar.startsWith("http") ? NetUtils.getBaseImgUrlPre() + avatar : avatar;
        Glide.with(context).load(url).transform(new CircleCrop()).into(imageView);
    }

    public static void loadHeadImage(Context context, int resId, ImageView imageView) {
        // Sets the resource directly, without Glide or a circle crop; context is unused.
        imageView.setImageResource(resId);
    }

    public static void loadAsCorner(Context context, String url, ImageView imageView, int radius) {
        String full = url != null && !url.startsWith("http") ? NetUtils.getBaseImgUrlPre() + url : url;
        // radius is in pixels.
        Glide.with(context).load(full).transform(new RoundedCorners(radius)).into(imageView);
    }
}
