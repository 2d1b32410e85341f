/*
 * Each call starts its own worker thread, which downloads the image with HttpURLConnection. The
 * thread hands the bitmap to the local and memory caches passed to the constructor, then posts it
 * to the view.
 */
package com.norvevia.common.uitls.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 从网络下载图片，存入本地和内存缓存（后台线程下载，ImageView 不为空时下载完显示）
 */
public class NetCacheUtils {

    private final LocalCacheUtils mLocalCacheUtils;
    private final MemoryCacheUtils mMemoryCacheUtils;

    public NetCacheUtils(LocalCacheUtils localCacheUtils, MemoryCacheUtils memoryCacheUtils) {
        mLocalCacheUtils = localCacheUtils;
        mMemoryCacheUtils = memoryCacheUtils;
    }

    public void getBitmapFromNet(ImageView ivPic, String url) {
        new Thread(() -> {
            Bitmap bitmap = downLoadBitmap(url);
            // A failed or non-200 download yields null, so nothing is cached and the view keeps
            // its current image.
            if (bitmap == null) {
                return;
            }
            mLocalCacheUtils.setBitmapToLocal(url, bitmap);
            mMemoryCacheUtils.setBitmapToMemory(url, bitmap);
            if (ivPic != null) {
                // Views may only be touched on the main thread, which is why the worker thread
                // posts this update instead of setting the image itself.
                new Handler(Looper.getMainLooper()).post(() -> ivPic.setImageBitmap(bitmap));
            }
        }).start();
    }

    private Bitmap downLoadBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Five-second connect and read limits bound how long each worker thread can block.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() == 200) {
                try (InputStream in = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure alike, releasing the connection after the stream has
            // been closed.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
}
