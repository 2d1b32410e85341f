/*
 * Wraps one IWXAPI, created and registered with APP_ID when the lazily built singleton is first
 * requested. Every public action first checks that WeChat is installed, showing a toast if not,
 * then builds an SDK request and hands it to sendReq. The two share methods run on a worker thread
 * because they block while Glide fetches images. The bitmaps are scaled down and JPEG-compressed
 * into the message, and send picks friend chat or moments from type.
 */
package com.norvevia.sellauction.utils.wxpay;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信 SDK 封装：登录（getApi().sendReq(SendAuth.Req)）、支付、打开小程序、分享网页/图片。
 * 结果都由 WeChat 回调到 wxapi.WXEntryActivity / WXPayEntryActivity，再通过 EventBus 发出。
 */
public class Wxpay {

    /**
     * 与 WXEntryActivity、WXPayEntryActivity 里的 appid 一致
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 分享缩略图的边长（SDK 限制 64KB，150px 的 JPEG 远在其下）
     */
    private static final int THUMB_SIZE = 150;
    /**
     * 分享大图的最长边
     */
    private static final int IMAGE_MAX_SIDE = 1280;

    private static Wxpay instance;
    private final IWXAPI api;

    private Wxpay() {
        api = WXAPIFactory.createWXAPI(MApplication.getAppContext(), APP_ID, false);
        // Registration comes right after creation, so every later request from api is tied to
        // APP_ID.
        api.registerApp(APP_ID);
    }

    /**
     * Synchronized so that concurrent first callers still share one instance.
     */
    public static synchronized Wxpay getInstance() {
        if (instance == null) {
            instance = new Wxpay();
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * 微信支付。参数来自下单接口；extData 原样回到 PayResp.extData（如 "PAY_ORDER"），
     * WXPayEntryActivity 按它决定发哪种 WeChatPayEvent。
     */
    public void doPay(String appId, String nonceStr, String prepayId, long timeStamp, String partnerId,
                      String sign, String extData) {
        if (!checkInstalled()) {
            return;
        }
        PayReq req = new PayReq();
        // An empty appId from the order falls back to this app's APP_ID.
        req.appId = TextUtils.isEmpty(appId) ? APP_ID : appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        // Sign=WXPay is the fixed package value that WeChat app payments expect.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = String.valueOf(timeStamp);
        req.sign = sign;
        req.extData = extData;
        api.sendReq(req);
    }

    /**
     * 打开小程序（正式版）。userName 为小程序原始 id（gh_ 开头），path 为页面路径及参数。
     */
    public void openMini(String userName, String path) {
        if (!checkInstalled()) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // The release type opens the published mini program, not a development or trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * 分享网页。type 0 发给好友，1 发到朋友圈；logo 为缩略图地址，取不到时不带缩略图。
     * 要下载缩略图，所以在主线程调用时会转到子线程执行。
     */
    public void shareWebToWx(int type, String title, String description, String logo, String url) {
        // The install check also runs inside the background task; its toast is posted back to the
        // main thread by ToastUtils.
        runInBackground(() -> {
            if (!checkInstalled()) {
                return;
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            // A missing or failed logo only drops the thumbnail; the share is still sent.
            Bitmap bitmap = loadBitmap(MApplication.getAppContext(), logo);
            if (bitmap != null) {
                msg.thumbData = toThumbData(bitmap);
            }
            send("webpage", msg, type);
        });
    }

    /**
     * 分享网络图片（如专属海报）。type 0 发给好友，1 发到朋友圈。图片取不到时提示分享失败。
     */
    public void shareNetImageToWx(Context context, int type, String title, String imageUrl, String description) {
        // The context is resolved before the thread starts and reduced to the application context,
        // so the task holds no Activity.
        Context appContext = context != null ? context.getApplicationContext() : MApplication.getAppContext();
        runInBackground(() -> {
            if (!checkInstalled()) {
                return;
            }
            Bitmap bitmap = loadBitmap(appContext, imageUrl);
            if (bitmap == null) {
                ToastUtils.getSingleInstance().showContentToast("分享失败");
                return;
            }
            WXImageObject imageObject = new WXImageObject();
            // The full image is capped at 1280 px on its longest side at JPEG quality 85, while
            // the thumbnail is made from the same original bitmap.
            imageObject.imageData = compress(scaleDown(bitmap, IMAGE_MAX_SIDE), 85);
            WXMediaMessage msg = new WXMediaMessage(imageObject);
            msg.title = title;
            msg.description = description;
            msg.thumbData = toThumbData(bitmap);
            send("img", msg, type);
        });
    }

    private void send(String kind, WXMediaMessage msg, int type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The kind prefix plus the current milliseconds gives each request its own transaction
        // tag.
        req.transaction = kind + System.currentTimeMillis();
        req.message = msg;
        // Only type 1 posts to moments; 0 and any other value go to a chat.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private boolean checkInstalled() {
        if (api.isWXAppInstalled()) {
            return true;
        }
        ToastUtils.getSingleInstance().showContentToast("您还未安装微信客户端");
        return false;
    }

    private static void runInBackground(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread a new thread is started; elsewhere the task runs inline and the
            // caller waits for it to finish.
            new Thread(runnable).start();
        } else {
            runnable.run();
        }
    }

    /**
     * 用 Glide 同步取图（走 Glide 的缓存，页面上显示过的图不再下载），必须在子线程调用
     */
    private static Bitmap loadBitmap(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            // submit().get() blocks until Glide delivers the bitmap; disallowing the hardware
            // config keeps the pixels readable for scaling and compress.
            return Glide.with(context).asBitmap().load(url).disallowHardwareConfig().submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap scaleDown(Bitmap bitmap, int maxSide) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longest = Math.max(width, height);
        // Images already within maxSide are returned as the same instance.
        if (longest <= maxSide || longest <= 0) {
            return bitmap;
        }
        float scale = (float) maxSide / longest;
        // Example: 3000x2000 with maxSide 1280 gives scale 0.4267 and a 1280x853 result; Math.max
        // keeps each side at least 1 px.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /**
     * 缩略图：缩到 150px 以内，JPEG 压缩一次
     */
    private static byte[] toThumbData(Bitmap bitmap) {
        return compress(scaleDown(bitmap, THUMB_SIZE), 90);
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
