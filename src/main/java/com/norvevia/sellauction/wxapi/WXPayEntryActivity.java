/*
 * Handles WeChat open SDK callbacks the same way as WXEntryActivity: the intent from onCreate or
 * onNewIntent goes to handleIntent, which calls onReq or onResp. onReq routes a message opened
 * from WeChat through SplashActivity on a cold start, or through JumActivityUtils when activities
 * exist. onResp maps login, share and payment results to SellEvent posts on the default EventBus.
 * Unlike WXEntryActivity, it posts nothing for mini-program launches, it logs share outcomes, and
 * it calls finish inside each switch branch.
 */
package com.norvevia.sellauction.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.ui.SplashActivity;
import com.norvevia.sellauction.utils.JumActivityUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The new intent replaces the stored one and is dispatched again through the same api
        // instance created in onCreate.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        KLog.e("onReq");
        try {
            switch (baseReq.getType()) {
                case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                    if (baseReq instanceof ShowMessageFromWX.Req) {
                        String extraData = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
                        // A missing application context or zero live activities triggers a
                        // splash-screen start with the message in the "data" extra; otherwise
                        // JumActivityUtils handles it directly.
                        if (MApplication.getAppContext() == null || MApplication.getActivityCount() == 0) {
                            Intent intent = new Intent(this, SplashActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("data", extraData);
                            intent.putExtras(bundle);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            JumActivityUtils.handleMessage(extraData);
                        }
                        finish();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Auth denied and user cancel are both treated as failure. Every other code other than
        // ERR_OK falls to default, which only finishes.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    // A failed login posts an empty code with -1, and a successful one posts the
                    // auth code with 0.
                    EventBus.getDefault().post(new SellEvent.WxLoginEvent("", -1));
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    KLog.e("分享失败");
                    EventBus.getDefault().post(new SellEvent.WeChatShareEvent(SellEvent.WeChatShareEvent.WeChat_Share_Fail));
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    String payExtData = ((PayResp) baseResp).extData;
                    // Pay tags are compared ignoring case. A null extData or an unknown tag posts
                    // no pay event but still finishes.
                    if ("PAY_HEALTH".equalsIgnoreCase(payExtData)) {
                        EventBus.getDefault().post(new SellEvent.WeChatPayEvent(SellEvent.WeChatPayEvent.WeChat_Pay_HEALTH_Fail));
                    } else if ("PAY_ORDER".equalsIgnoreCase(payExtData)) {
                        EventBus.getDefault().post(new SellEvent.WeChatPayEvent(SellEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail));
                    } else if ("PAY_DOCTOR".equalsIgnoreCase(payExtData)) {
                        EventBus.getDefault().post(new SellEvent.WeChatPayEvent(SellEvent.WeChatPayEvent.WeChat_Pay_Doctor_Fail));
                    } else if("PAY_DOCTOR_ORDER".equalsIgnoreCase(payExtData)) {
                        EventBus.getDefault().post(new SellEvent.WeChatPayEvent(SellEvent.WeChatPayEvent.WeChat_Pay_Doctor_Order_Fail));
                    }
                }
                // Each branch finishes on its own, so every response type and code closes the
                // activity.
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String code = resp.code;
                    EventBus.getDefault().post(new SellEvent.WxLoginEvent(code, 0));
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    KLog.e("分享成功");
                    EventBus.getDefault().post(new SellEvent.WeChatShareEvent(SellEvent.WeChatShareEvent.WeChat_Share_Health));
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    String payExtData = ((PayResp) baseResp).extData;
                    if ("PAY_HEALTH".equalsIgnoreCase(payExtData)) {
                        EventBus.getDefault().post(new SellEvent.WeChatPayEvent(SellEvent.WeChatPayEvent.WeChat_Pay_Health));
                    } else if ("PAY_ORDER".equalsIgnoreCase(payExtData)) {
                        EventBus.getDefault().post(new SellEvent.WeChatPayEvent(SellEvent.WeChatPayEvent.WeChat_Pay_ORDER));
                    } else if ("PAY_DOCTOR".equalsIgnoreCase(payExtData)) {
                        EventBus.getDefault().post(new SellEvent.WeChatPayEvent(SellEvent.WeChatPayEvent.WeChat_Pay_Doctor));
                    } else if("PAY_DOCTOR_ORDER".equalsIgnoreCase(payExtData)) {
                        EventBus.getDefault().post(new SellEvent.WeChatPayEvent(SellEvent.WeChatPayEvent.WeChat_Pay_Doctor_Order));
                    }
                }
                finish();
                break;
            default:
                // Unhandled error codes post no event; the activity only closes.
                finish();
                break;
        }
    }
}
