/*
 * Feeds WeChat answers into WXEntryActivity and WXPayEntryActivity by building the Intent extras
 * that the SDK's handleIntent reads, then checks what the app does with each answer. deliver adds
 * WeChat's token, content, SDK version and package, adds a checksum only when signed is true, and
 * runs the activity through setup so the answer is handled as it is created. The tests cover an
 * unsigned login answer, a mini program payment, a cancelled app payment and a message opened from
 * WeChat. In each of them the screen expected to react is started first.
 */
package com.norvevia.sellauction.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.entity.SystemSettingEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.ui.dialog.PayMethodDialogFragment;
import com.norvevia.sellauction.ui.message.MessageDetailsActivity;
import com.norvevia.sellauction.ui.mine.mywallet.MyRechargeActivity;
import com.norvevia.sellauction.utils.wxpay.Wxpay;
import com.norvevia.common.uitls.GsonUtils;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** WeChat's answers come to the entry activities as the served SDK's IWXAPI.handleIntent reads them. */
public class WXEntryActivityTest extends AppTest {

    private static final String WECHAT = "com.tencent.mm";

    /** The answer's bundle plus what handleIntent checks: WeChat's token, package and checksum. */
    private static Activity deliver(Class<? extends Activity> entry, Bundle answer, boolean signed) {
        // The content names the app's APP_ID, and the same string goes into the checksum below.
        String content = "weixin://sendresp?appid=" + Wxpay.APP_ID;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", WECHAT);
        // Unsigned answers carry no _mmessage_checksum at all; signed ones get the value a.a gives
        // for the same content, SDK version and package.
        if (signed) {
            intent.putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, WECHAT));
        }
        // setup runs the activity through create, start and resume, so the answer has been handled
        // by the time this returns.
        Activity activity = Robolectric.buildActivity(entry, intent).setup().get();
        Waits.until(() -> true);
        return activity;
    }

    private static Bundle bundle(BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle, which deliver then copies into
        // the Intent's extras.
        resp.toBundle(bundle);
        return bundle;
    }

    @Test
    public void anUnsignedLoginAnswerIsIgnored() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "forged";
        // The forged login code counts as ignored when the entry activity is still open.
        assertFalse(deliver(WXEntryActivity.class, bundle(resp), false).isFinishing());
    }

    @Test
    public void miniProgramPaymentClosesTheRechargeScreen() {
        login(1);
        UserInfoManager.updateSetting(GsonUtils.getInstance().fromJson(backend.seed("settings"), SystemSettingEntity.class));
        MyRechargeActivity recharge = start(MyRechargeActivity.class, new Intent());
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // extMsg reports the mini program payment as paid, and the recharge screen started above
        // must finish in response.
        resp.extMsg = "{\"paid\":1}";
        deliver(WXEntryActivity.class, bundle(resp), true);
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void cancelledPayToastsOnThePayDialog() {
        login(1);
        UserInfoManager.updateSetting(GsonUtils.getInstance().fromJson(backend.seed("settings"), SystemSettingEntity.class));
        MainActivity main = start(MainActivity.class, new Intent());
        BuyOrderListEntity.DataDTO order = new BuyOrderListEntity.DataDTO();
        order.id = 3;
        order.turnPrice = "100.00";
        PayMethodDialogFragment.newInstance(order).show(main.getSupportFragmentManager(), Gravity.BOTTOM);
        Waits.until(() -> true);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // extData marks the result as an order payment made from the open pay dialog; a user
        // cancel ends in the payment-failed toast and the entry activity finishing.
        resp.extData = "PAY_ORDER";
        assertTrue(deliver(WXPayEntryActivity.class, bundle(resp), true).isFinishing());
        assertEquals("支付失败", latestToast());
    }

    @Test
    public void messageFromWeChatOpensItsScreen() {
        login(1);
        start(MainActivity.class, new Intent());
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        // messageExt carries the path and id from which the app opens MessageDetailsActivity with
        // id 9.
        req.message.messageExt = "{\"path\":\"/message/MessageDetailsActivity\",\"id\":9}";
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        deliver(WXEntryActivity.class, bundle, true);
        assertEquals(9, started(MessageDetailsActivity.class).getIntExtra("id", 0));
    }
}
