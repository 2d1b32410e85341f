/*
 * Holds bitmaps in memory under URL keys, evicting the least recently used once their total byte
 * count passes one eighth of the VM heap limit.
 */
package com.norvevia.common.uitls.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 缓存至内存
 */
public class MemoryCacheUtils {

    private LruCache<String, Bitmap> mMemoryCache;

    public MemoryCacheUtils() {

        long maxMemory = Runtime.getRuntime().maxMemory() / 8;


        // The limit is in bytes because sizeOf returns getByteCount; a 256 MB heap limit gives a
        // 32 MB cache.
        mMemoryCache = new LruCache<String, Bitmap>((int) maxMemory) {
            /**
             * 用来返回一个bitmap的大小
             */
            @Override
            protected int sizeOf(String key, Bitmap value) {

                return value.getByteCount();

            }
        };
    }


    public Bitmap getBitmapFromMemory(String keyUrl) {
        return mMemoryCache.get(keyUrl);
    }


    public void setBitmapToMemory(String keyUrl, Bitmap mBitmap) {
        mMemoryCache.put(keyUrl, mBitmap);
    }
}
