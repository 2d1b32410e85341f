/*
 * Starts Alipay payment and account-authorisation requests from an activity and reports the
 * outcome through a PayCallBack. doPay and authV2 each store the caller's callback and run the SDK
 * call on a new thread. The SDK's result map is then posted to one shared handler, tagged with a
 * flag. The handler maps the status string to paySuccess, authV2 or payError on whichever callback
 * was stored last.
 */
package com.norvevia.sellauction.utils.alipay;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.socks.library.KLog;
import com.norvevia.sellauction.model.helper.WeakHandler;

import java.util.Map;

public class Alipay {
    public static final String TAG = "Alipay";
    /**
     * These tags are set as Message.what so the handler can tell whether a result map came from a
     * payment or from an authorisation.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * A single lazily created instance is shared by all callers, so the stored callback and the
     * handler are shared as well.
     */
    private static Alipay alipay;

    private Alipay() {
    }

    public static Alipay getInstance() {
        if (alipay == null) {
            alipay = new Alipay();
        }
        return alipay;
    }

    /**
     * This default is used until a non-null callback arrives. It ignores success, and its payError
     * and authV2 keep the empty base-class bodies.
     */
    private PayCallBack payCallBack = new PayCallBack() {
        @Override
        public void paySuccess() {

        }
    };

    private WeakHandler mHandler = new WeakHandler(message -> {
        switch (message.what) {
            case SDK_PAY_FLAG:
                // The map returned by payV2 is wrapped so its result and status can be read.
                PayResult payResult = new PayResult((Map<String, String>) message.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    payCallBack.paySuccess();
                } else {
                    // 判断resultStatus 为非"9000"则代表支付失败
                    if (TextUtils.equals(resultStatus, "6001")) {
                        payCallBack.payError("用户中途取消", 404);

                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        payCallBack.payError("网络连接出错", 404);

                    } else {
                        payCallBack.payError("订单支付失败", 404);
                    }
                }
                break;
            case SDK_AUTH_FLAG:// 验证结果
                // Success needs status "9000" and result code "200". For example, status "9000"
                // with any other code fails all three checks and reports the system error with
                // code 1.
                AuthResult authResult = new AuthResult((Map<String, String>) message.obj, true);
                String resultStatus2 = authResult.getResultStatus();
                if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(authResult.getResultCode(),
                    "200")) {
                    payCallBack.authV2(authResult);
                } else {
                    // 其他状态值则为授权失败
                    if (TextUtils.equals(authResult.getResultStatus(), "4000")) {
                        payCallBack.payError("系统异常", 1);
                    } else if (TextUtils.equals(authResult.getResultStatus(), "6001")) {
                        payCallBack.payError("用户中途取消", 1);
                    } else if (TextUtils.equals(authResult.getResultStatus(), "6002")) {
                        payCallBack.payError("网络连接出错", 1);
                    } else {
                        payCallBack.payError("系统异常", 1);
                    }
                }
                break;
            default:
                break;
        }
        return false;
    });

    public void doPay(Activity activity, final String orderInfo, PayCallBack payCallBack) {
        // A null argument keeps the callback from the previous call instead of clearing it.
        if (payCallBack != null) {
            this.payCallBack = payCallBack;
        }
        // payV2 waits for the user to finish paying, so it runs off the calling thread and doPay
        // returns at once.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            KLog.e(result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // The result goes through mHandler rather than calling the callback directly from the
            // worker thread.
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝账户授权业务
     *
     * @param authInfo 授权参数信息
     */

    public void authV2(Activity activity, String authInfo, PayCallBack payCallBack) {
        if (payCallBack != null) {
            this.payCallBack = payCallBack;
        }
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // Each call starts a fresh thread, and earlier ones are not tracked or stopped.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
