/*
 * Shows a poster image whose URL comes in as the "poster" intent extra, and opens a share menu on
 * long press. The dialog calls back into this activity. Saving checks storage permissions,
 * downloads the image on an IO thread and writes it as a JPEG to external storage. Copying puts
 * the URL on the clipboard, and the two share options pass the URL to Wxpay.shareNetImageToWx on a
 * new thread. Every action reads the same poster field, so it must be injected before any of them
 * runs.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.sharerewards.ExclusivePostersPresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.utils.PermissionUtils;
import com.norvevia.sellauction.utils.wxpay.Wxpay;
import com.norvevia.sellauction.view.sharerewards.IExclusivePostersView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 专属海报
 */
@Route(path = "/sharerewards/ExclusivePostersActivity")
public class ExclusivePostersActivity extends BaseActivity<ExclusivePostersPresenter, IExclusivePostersView> implements IExclusivePostersView, CommonDialogs.OnShareDialogClickListener {

    @BindView(R.id.iv_poster)
    ImageView ivPoster;

    /**
     * The image URL, filled in by ARouter injection from the "poster" extra. It stays null if the
     * intent carries no such extra.
     */
    @Autowired
    String poster;



    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_exclusive_posters);
        ButterKnife.bind(this);
        // This must run before loadImage below, because injection is what sets poster.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.exclusive_posters));
        bindUiStatus(6);

        HImageLoader.loadImage(this, poster, ivPoster);

        //长按弹出分享菜单
        addDisposable(RxView.longClicks(ivPoster).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            // Long presses are throttled to one per second. The activity serves as both the
            // dialog's context and its click listener.
            CommonDialogs.showShareDialog(this, this);
        }));
    }

    @Override
    protected Class getPresenterClass() {
        return ExclusivePostersPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IExclusivePostersView.class;
    }

    @Override
    public void onSaveClick() {
        // 读写文件权限
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The callback picks one of three paths. With both storage permissions granted, the poster
        // is downloaded and saved. onUserHasAlreadyTurnedDown shows a dialog pointing to app
        // settings. onUserHasAlreadyTurnedDownAndDontAsk requests the permissions again with
        // request code 1.
        PermissionUtils.checkMorePermissions(this, permission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                downloadImg(poster);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... deniedPermissions) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... deniedPermissions) {
                PermissionUtils.requestMorePermissions(ExclusivePostersActivity.this, permission, 1);
            }
        });
    }

    /**
     * 申请权限弹窗
     */
    void showReqPermissionsDialog() {
        // The negative button, labelled "确定", opens the app settings page. The positive button,
        // labelled "取消", only dismisses the dialog.
        new CustomDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(getResources().getString(R.string.need_write_tips))
                .setNegativeButton("确定", (dialog, which) -> {
                    PermissionUtils.toAppSetting(this);
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void onCopyClick() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the poster URL as plain text, not the image itself.
        ClipData cd = ClipData.newPlainText("Label", poster);
        cm.setPrimaryClip(cd);
        toast("复制成功");
    }

    @Override
    public void onFriendsClick() {
        // The share call runs on a new thread, off the main thread. This method differs from
        // onMomentsClick only in passing 0 where that one passes 1.
        new Thread(){
            @Override
            public void run() {
                Wxpay.getInstance().shareNetImageToWx(ExclusivePostersActivity.this, 0,
                        getResources().getString(R.string.app_name), poster, "");
            }
        }.start();


    }

    @Override
    public void onMomentsClick() {
        new Thread(){
            @Override
            public void run() {
                Wxpay.getInstance().shareNetImageToWx(ExclusivePostersActivity.this, 1,
                        getResources().getString(R.string.app_name), poster, "");
            }
        }.start();
    }


    /**
     * 文件流下载图片，可以保存到本地相册
     */
    public void downloadImg(String url) {
        // getBitmap runs on the IO scheduler, and the bitmap arrives on the main thread for
        // saving. The emitter never completes. If getBitmap returns null, the RxJava 2 emitter
        // turns the null into a NullPointerException sent to onError, so nothing is saved and a
        // failure message appears.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // 调用自定义方法getBitmap(url)，用来得到与该图片网址所对应的bitmap对象
                emitter.onNext(getBitmap(url));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // 根据得到的bitmap对象，就行保存等操作。
                        saveBitmap2file(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("保存失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns a decoded bitmap only when the server answers HTTP 200 within the 2-second connect
     * timeout. A malformed URL or an I/O error is printed and yields null.
     */
    private Bitmap getBitmap(String uri) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(uri);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            //设置超时间为2秒
            conn.setConnectTimeout(2 * 1000);
            conn.connect();
            // Any other status, including a redirect, falls through to return null.
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                try {
                    return BitmapFactory.decodeStream(inputStream);
                } finally {
                    inputStream.close();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    public void saveBitmap2file(Bitmap bmp) {
        // A random UUID name means each save creates a new file and never overwrites an earlier
        // one.
        String fileName = UUID.randomUUID().toString() + ".JPEG";
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/皆拍/";
            File file = new File(path + fileName);
            try {
                // mkdirs creates the fixed folder under the external storage root on the first
                // save, and does nothing once it exists.
                file.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                toast("保存成功");
            } catch (IOException e) {
                e.printStackTrace();
                toast("保存失败！");
            }
            //通知相册更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path + fileName)));
        } else {
            toast("保存失败！");
        }
    }
}
