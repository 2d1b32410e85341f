/*
 * Runs up to two activity requests whose results come back through onActivityResult. A pick or
 * capture yields a source uri, an optional crop writes to a second MediaStore entry, and deliver
 * copies the final uri into the cache before calling back. mCameraUri, mCropUri and needCrop carry
 * state from the launch methods to the result handler. The host Activity must forward its results
 * here for any of this to complete.
 */
package com.norvevia.sellauction.widget.photo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从相册选图或拍照。
 * <pre>
 * choiceImageUtil = new ChoiceImageUtil(this);
 * choiceImageUtil.ChoiceFromAlbum(false);   // 或 ChoiceFromCamara(false)，需要先有相机/存储权限
 * // Activity.onActivityResult 里：
 * choiceImageUtil.onActivityResult(requestCode, resultCode, data, callBack);
 * </pre>
 * 选中的图片复制到应用缓存目录 cache/choice_image 后通过 ChoiceImageCallBack 返回路径，
 * 这样 Android 10 以上的分区存储也能直接读文件。拍照输出到 MediaStore 新建的条目（不需要 FileProvider），
 * 复制后删除该条目。needCrop 为 true 时先调用系统裁剪（1:1），没有裁剪程序时返回原图。
 */
public class ChoiceImageUtil {

    private static final String TAG = "ChoiceImageUtil";

    /* 相册 */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    /* 裁剪 */
    private static final int CAMERA_CROP_DATA = 3022;
    /* 拍照 */
    private static final int CAMERA_WITH_DATA = 3023;

    /**
     * Subfolder of the app cache directory that receives the copies.
     */
    private static final String CACHE_DIR = "choice_image";

    private final Activity activity;
    /**
     * Set by the last launch call and read when its result arrives.
     */
    private boolean needCrop;
    /** 拍照输出的 MediaStore 条目 */
    private Uri mCameraUri;
    /** 裁剪输出的 MediaStore 条目 */
    private Uri mCropUri;

    public ChoiceImageUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 从相册选择
     *
     * @param needCrop 是否裁剪
     */
    public void ChoiceFromAlbum(boolean needCrop) {
        this.needCrop = needCrop;
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Pick from the image collection first; the GET_CONTENT fallback with CATEGORY_OPENABLE
        // asks for uris that can be opened as streams.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
            getContent.setType("image/*");
            getContent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(getContent, PHOTO_PICKED_WITH_DATA);
            } catch (ActivityNotFoundException e1) {
                toast("没有找到相册");
            }
        }
    }

    /**
     * 拍照
     *
     * @param needCrop 是否裁剪
     */
    public void ChoiceFromCamara(boolean needCrop) {
        this.needCrop = needCrop;
        // An earlier capture entry that was never released is deleted before a new one is made.
        deleteUri(mCameraUri);
        mCameraUri = createImageUri("IMG_");
        if (mCameraUri == null) {
            toast("无法保存照片");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        // The grant flags let the camera app write into the new entry.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (ActivityNotFoundException | SecurityException e) {
            // The entry is deleted so a failed launch leaves no empty image behind.
            deleteUri(mCameraUri);
            mCameraUri = null;
            toast("没有找到相机");
        }
    }

    /**
     * 在 Activity.onActivityResult 中调用，不是本类发起的请求会忽略
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, ChoiceImageCallBack callBack) {
        // Request codes this class did not start are left to the caller.
        if (requestCode != PHOTO_PICKED_WITH_DATA && requestCode != CAMERA_WITH_DATA
                && requestCode != CAMERA_CROP_DATA) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            // 取消拍照或裁剪，删除空的条目
            if (requestCode == CAMERA_WITH_DATA || requestCode == CAMERA_CROP_DATA) {
                // A pick creates no entry, so only camera and crop results clean up; releaseUris
                // deletes both entries, for example a kept photo whose crop was cancelled.
                releaseUris();
            }
            return;
        }
        switch (requestCode) {
            case PHOTO_PICKED_WITH_DATA:
                Uri picked = data == null ? null : data.getData();
                if (picked == null) {
                    toast("没有获取到图片");
                    return;
                }
                // When the crop launches, its result arrives later under the crop request code, so
                // delivery waits until then.
                if (needCrop && startCrop(picked)) {
                    return;
                }
                // The picked uri belongs to the gallery, so it is copied but never deleted.
                deliver(picked, false, callBack);
                break;
            case CAMERA_WITH_DATA:
                if (mCameraUri == null) {
                    // 页面在拍照期间被系统回收，输出地址丢失
                    toast("没有获取到照片");
                    return;
                }
                if (needCrop && startCrop(mCameraUri)) {
                    return;
                }
                deliver(mCameraUri, false, callBack);
                // The entry is deleted only after the copy, so the cached file is all that
                // remains.
                releaseUris();
                break;
            case CAMERA_CROP_DATA:
                if (mCropUri == null) {
                    toast("没有获取到图片");
                    return;
                }
                // The crop output is delivered with isCropped true; releaseUris then deletes both
                // the crop entry and any camera entry.
                deliver(mCropUri, true, callBack);
                releaseUris();
                break;
            default:
                break;
        }
    }

    /**
     * 调用系统裁剪，没有裁剪程序时返回 false
     */
    private boolean startCrop(Uri source) {
        // An earlier crop entry is deleted before a new one is created.
        deleteUri(mCropUri);
        mCropUri = createImageUri("CROP_");
        if (mCropUri == null) {
            return false;
        }
        // Uses an action string that not every device handles; the catch below then falls back to
        // the original image.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropUri);
        // Grant flags apply to the intent's data and its ClipData uris, so listing the output
        // entry here extends the read and write grant to it.
        ClipData clipData = ClipData.newRawUri("crop_output", mCropUri);
        clipData.addItem(new ClipData.Item(source));
        intent.setClipData(clipData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, CAMERA_CROP_DATA);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "no crop activity, using the original image", e);
            deleteUri(mCropUri);
            mCropUri = null;
            return false;
        }
    }

    private void deliver(Uri uri, boolean isCropped, ChoiceImageCallBack callBack) {
        // Returns null on any failure, which ends in a toast and no callback.
        File file = copyToCache(uri);
        if (file == null) {
            toast("图片读取失败");
            return;
        }
        // The copy is made even when no callback is given.
        if (callBack != null) {
            callBack.onChoiceImage(file.getAbsolutePath(), isCropped);
        }
    }

    /**
     * 把 content/file uri 的内容复制到应用缓存目录
     */
    private File copyToCache(Uri uri) {
        File dir = new File(activity.getCacheDir(), CACHE_DIR);
        // A missing directory that cannot be created ends the copy before any file is opened.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return null;
        }
        // Each call writes a new timestamped file; earlier copies are not removed here.
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // openInputStream can return null, and that is treated like a read error.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "copy failed: " + uri, e);
            //noinspection ResultOfMethodCallIgnored
            target.delete();
            return null;
        }
        // An empty copy counts as failure, for example a capture that reported success but wrote
        // no bytes.
        if (target.length() == 0) {
            //noinspection ResultOfMethodCallIgnored
            target.delete();
            return null;
        }
        return target;
    }

    /**
     * 在 MediaStore 中新建一个图片条目，作为相机或裁剪的输出
     */
    private Uri createImageUri(String prefix) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, prefix + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // insert can also return null; callers treat that the same as the caught exception.
            return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            // 没有存储权限或没有外部存储
            Log.e(TAG, "cannot create image entry", e);
            return null;
        }
    }

    /**
     * Fields are cleared after deletion so later calls never delete the same entry twice.
     */
    private void releaseUris() {
        deleteUri(mCameraUri);
        mCameraUri = null;
        deleteUri(mCropUri);
        mCropUri = null;
    }

    /**
     * Failures are logged rather than thrown, so cleanup never interrupts the result flow.
     */
    private void deleteUri(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            activity.getContentResolver().delete(uri, null, null);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot delete " + uri, e);
        }
    }

    private void toast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
