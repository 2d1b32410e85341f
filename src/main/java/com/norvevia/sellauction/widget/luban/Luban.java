/*
 * Compresses image files synchronously through a builder. with() keeps the application context,
 * setTargetDir and load collect the settings and paths, and get() builds a Luban and processes the
 * paths in order. Each file above the size threshold is read for its bounds only. The code then
 * picks target dimensions and a power-of-two sample size, decodes, and applies the leftover
 * scaling plus EXIF rotation in one matrix. writeJpeg saves the result, falling back to a cache
 * subdirectory when the target directory fails. Any failing path throws out of get(), so no list
 * is returned for the paths already written.
 */
package com.norvevia.sellauction.widget.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩（鲁班）：缩小尺寸后重新编码为 JPEG。
 * <pre>
 * List&lt;File&gt; files = Luban.with(context).setTargetDir(dir).load(path).get();
 * </pre>
 * get() 是同步的，会读写文件，要在工作线程（如 Schedulers.io()）调用。
 * 不超过 100KB 的图片不压缩，直接返回原文件。目标目录不能创建或写入时（如 Android 10 以上的外部存储），
 * 写到应用缓存目录 cache/luban_disk_cache。
 */
public class Luban {

    private static final String TAG = "Luban";
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    /** 小于等于这个大小（KB）的图片不压缩 */
    private static final int IGNORE_SIZE_KB = 100;
    /** JPEG 质量 */
    private static final int QUALITY = 60;
    /** 压缩后短边最大值 */
    private static final int MAX_SHORT_SIDE = 1080;
    /** 压缩后长边最大值（长图除外） */
    private static final int MAX_LONG_SIDE = 1920;
    /** 短边/长边小于这个比例的算长图，只限制短边，保证文字还能看清 */
    private static final float LONG_IMAGE_RATIO = 0.5f;

    private final Context mContext;
    private final String mTargetDir;
    private final List<String> mPaths;

    private Luban(Builder builder) {
        mContext = builder.context;
        mTargetDir = builder.targetDir;
        // The paths are copied, so later load calls on the same builder do not affect an instance
        // already built.
        mPaths = new ArrayList<>(builder.paths);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private List<File> compressAll() throws IOException {
        List<File> results = new ArrayList<>();
        for (String path : mPaths) {
            results.add(compress(path));
        }
        return results;
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new FileNotFoundException("image not found: " + path);
        }
        // The threshold is 100 × 1024 = 102400 bytes; a file of exactly that size is returned as
        // is, without re-encoding.
        if (source.length() <= IGNORE_SIZE_KB * 1024L) {
            return source;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only decode fills outWidth and outHeight without allocating pixels; a file
        // that is not an image leaves them at zero or below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int[] targetSize = computeTargetSize(options.outWidth, options.outHeight);
        options.inSampleSize = computeSampleSize(options.outWidth, options.outHeight, targetSize[0], targetSize[1]);
        options.inJustDecodeBounds = false;
        // The second decode reuses the options with inSampleSize set, so the bitmap is at least
        // the target size in each dimension.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("decode failed: " + path);
        }

        // 采样只能缩小到2的幂，剩下的缩放和 EXIF 旋转一起做
        Matrix matrix = new Matrix();
        // The leftover factor after sampling is never above 1. Example: a 2000×1500 decode with
        // target 1440×1080 gives min(0.72, 0.72) = 0.72.
        float scale = Math.min(1f, Math.min((float) targetSize[0] / bitmap.getWidth(),
                (float) targetSize[1] / bitmap.getHeight()));
        if (scale < 1f) {
            matrix.postScale(scale, scale);
        }
        int degree = readDegree(path);
        if (degree != 0) {
            matrix.postRotate(degree);
        }
        // createBitmap is skipped when neither scaling nor rotation applies. It can return the
        // same object, which must not be recycled here, hence the identity check.
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }
        // finally recycles whichever bitmap was written, on success or failure.
        try {
            return writeJpeg(bitmap);
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * 按比例算出压缩后的宽高（不放大）
     */
    private static int[] computeTargetSize(int width, int height) {
        int shortSide = Math.min(width, height);
        int longSide = Math.max(width, height);
        // The short side is capped at 1080 first. The 1920 long-side cap applies only when
        // short/long is at least 0.5. Example: 1000×3000 has ratio 0.33 and stays full size.
        // 2000×3000 gets min(0.54, 0.64) = 0.54, giving 1080×1620.
        float scale = Math.min(1f, (float) MAX_SHORT_SIDE / shortSide);
        if ((float) shortSide / longSide >= LONG_IMAGE_RATIO) {
            scale = Math.min(scale, (float) MAX_LONG_SIDE / longSide);
        }
        // Rounded, and never below 1, so a tiny scale cannot give a zero-sized target.
        return new int[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))};
    }

    /**
     * 解码时的采样率：2的幂，且解码结果不小于目标尺寸
     */
    private static int computeSampleSize(int width, int height, int targetWidth, int targetHeight) {
        int sampleSize = 1;
        // Doubles while one more halving still meets both targets. Example: 4000×3000 toward
        // 1440×1080 stops at 2, because 4000 / 4 = 1000 < 1440.
        while (width / (sampleSize * 2) >= targetWidth && height / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * 相机照片的 EXIF 方向，返回需要顺时针旋转的角度
     */
    private static int readDegree(String path) {
        try {
            // If EXIF cannot be read, the result is 0 and the image is written unrotated instead
            // of failing; flipped or transposed orientations also map to 0.
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private File writeJpeg(Bitmap bitmap) throws IOException {
        // The name combines current millis with a random suffix below 10000, so names differ for
        // files written in the same millisecond unless the suffixes match.
        String fileName = System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ".jpg";
        if (!TextUtils.isEmpty(mTargetDir)) {
            File dir = new File(mTargetDir);
            // An unusable directory and a failed write both fall through to the cache directory; a
            // partially written file is deleted first.
            if (dir.isDirectory() || dir.mkdirs()) {
                File target = new File(dir, fileName);
                try {
                    writeJpeg(bitmap, target);
                    return target;
                } catch (IOException e) {
                    Log.w(TAG, "cannot write to " + mTargetDir + ", using cache dir", e);
                    //noinspection ResultOfMethodCallIgnored
                    target.delete();
                }
            }
        }
        // The cache fallback sits under getCacheDir; a failure here is final and propagates out of
        // get().
        File cacheDir = new File(mContext.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        File target = new File(cacheDir, fileName);
        writeJpeg(bitmap, target);
        return target;
    }

    private static void writeJpeg(Bitmap bitmap, File target) throws IOException {
        // try-with-resources closes the stream even when encoding fails, and a false from compress
        // is turned into an IOException.
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("jpeg encode failed: " + target);
            }
        }
    }

    public static class Builder {

        private final Context context;
        private String targetDir;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            // 在工作线程里使用，只保留 ApplicationContext，不持有 Activity
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /**
         * 压缩后文件的保存目录，不存在时创建
         */
        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /**
         * 要压缩的图片路径，可以多次调用
         */
        public Builder load(String path) {
            // Paths are not checked here; a missing file throws FileNotFoundException during
            // get().
            paths.add(path);
            return this;
        }

        /**
         * 同步压缩，按 load 的顺序返回压缩后的文件（小图为原文件）
         */
        public List<File> get() throws IOException {
            // Each call builds a new Luban from the builder's current state and redoes all the
            // work, so calling get twice compresses twice.
            return new Luban(this).compressAll();
        }
    }
}
