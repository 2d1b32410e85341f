/*
 * Stores bitmaps as PNG files in an image_cache folder under internal storage. Each file is named
 * by the text after the last slash of its url.
 */
package com.norvevia.common.uitls.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norvevia.common.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 缓存至本地：按图片地址的文件名保存，完整地址和相对路径取到的是同一张图
 */
public class LocalCacheUtils {

    private final File dir;

    public LocalCacheUtils() {
        dir = new File(BaseApplication.getAppContext().getFilesDir(), "image_cache");
    }

    private File fileOf(String url) {
        // A url without a slash uses the whole string, because lastIndexOf returns -1 and the
        // substring then starts at 0.
        return new File(dir, url.substring(url.lastIndexOf('/') + 1));
    }

    public Bitmap getBitmapFromLocal(String url) {
        File file = fileOf(url);
        // Returns null when the file is absent or cannot be decoded.
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public void setBitmapToLocal(String url, Bitmap bitmap) {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(fileOf(url))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
