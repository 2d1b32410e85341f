/*
 * Receives the WeChat open SDK's callbacks. onCreate and onNewIntent hand the launching intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. onReq sends a message opened from WeChat
 * either to a cold start through SplashActivity or to JumActivityUtils when the app already has
 * activities. onResp turns login, share, payment and mini-program results into SellEvent posts on
 * the default EventBus and then finishes. The activity sets no content view of its own.
 */
package com.norvevia.sellauction.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // setIntent makes later getIntent calls return the new intent, and handleIntent then
        // dispatches it to the same callbacks as onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        try {
            KLog.e("onReq");
            switch (baseReq.getType()) {
                case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                    if (baseReq instanceof ShowMessageFromWX.Req) {
                        String extraData = ((ShowMessageFromWX.Req) baseReq).message.messageExt;
                        // With no application context or no live activities, the app is started
                        // through the splash screen and the message is carried under the "data"
                        // extra. Otherwise the message is routed at once.
                        if (MApplication.getAppContext() == null || MApplication.getActivityCount() == 0) {
                            Intent intent = new Intent(this, SplashActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("data", extraData);
                            intent.putExtras(bundle);
                            // NEW_TASK is needed to start the splash screen as a fresh task;
                            // CLEAR_TOP drops any activities above an existing SplashActivity in
                            // that task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            JumActivityUtils.handleMessage(extraData);
                        }
                        // The activity finishes here only after a show-message request has been
                        // handled.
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
        // This check runs before the errCode switch and does not depend on it, so the
        // mini-program's extMsg is posted for every launch response, whether it succeeded or not.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            String extMsg = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            EventBus.getDefault().post(new SellEvent.WeChatXiaoChengEvent(extMsg));
        }
        // Denied and cancelled share one failure branch. Any other error code lands in default and
        // posts nothing.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    // A failed login is signalled with an empty code and -1; the success branch
                    // below carries the auth code and 0.
                    EventBus.getDefault().post(new SellEvent.WxLoginEvent("", -1));
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    EventBus.getDefault().post(new SellEvent.WeChatShareEvent(SellEvent.WeChatShareEvent.WeChat_Share_Fail));
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    String payExtData = ((PayResp) baseResp).extData;
                    // extData is matched case-insensitively against four tags. A null value or any
                    // other value posts no pay event.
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
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String code = resp.code;
                    EventBus.getDefault().post(new SellEvent.WxLoginEvent(code, 0));
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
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
                break;
            default:
                break;
        }
        // Every response finishes the activity, whatever its type or code.
        finish();
    }
}
