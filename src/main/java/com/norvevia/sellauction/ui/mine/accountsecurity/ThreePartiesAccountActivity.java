/*
 * Shows whether WeChat, Alipay and email are linked to the account, and lets the user link or
 * unlink each one. On every resume, and after every successful bind call, the presenter fetches
 * the safety detail. safetyDetailSuccess then repaints the three rows and stores the detail in
 * mSafetyDetailEntity, which the click handlers read to decide between linking and unlinking.
 * WeChat linking goes out through the WeChat SDK and comes back as an EventBus event whose code is
 * handed to the presenter. Alipay linking first gets an auth string from the presenter, runs the
 * Alipay auth with it, then sends the result to bindaccount. Unlinking either account calls
 * bindaccount directly after a confirm dialog.
 */
package com.norvevia.sellauction.ui.mine.accountsecurity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.SafetyDetailEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.mine.accountsecurity.ThreePartiesAccountPresenter;
import com.norvevia.sellauction.ui.dialog.OrderSuccessDialog;
import com.norvevia.sellauction.utils.alipay.Alipay;
import com.norvevia.sellauction.utils.alipay.AuthResult;
import com.norvevia.sellauction.utils.alipay.PayCallBack;
import com.norvevia.sellauction.utils.wxpay.Wxpay;
import com.norvevia.sellauction.view.mine.accountsecurity.IThreePartiesAccountView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/ui/mine/accountsecurity/ThreePartiesAccountActivity")
public class ThreePartiesAccountActivity extends BaseActivity<ThreePartiesAccountPresenter, IThreePartiesAccountView> implements IThreePartiesAccountView {

    @BindView(R.id.ll_we_chat)
    LinearLayout llWeChat;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.iv_we_chat)
    ImageView ivWeChat;
    @BindView(R.id.tv_we_chat)
    TextView tvWeChat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.iv_email)
    ImageView ivEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    /**
     * Last safety detail from the presenter. It is null until the first load returns, and every
     * click handler treats null as nothing linked.
     */
    private SafetyDetailEntity mSafetyDetailEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_three_parties_account);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.str_three_parties_account));
        bindUiStatus(6);
    }

    /**
     * Reloads on every resume, not only once in initViews, so the rows reflect changes made on the
     * email screen or in the WeChat or Alipay app when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.safetyDetail();
    }

    @OnClick({R.id.ll_we_chat, R.id.ll_alipay, R.id.ll_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_we_chat:
                weChatCheck();
                break;
            case R.id.ll_alipay:
                alipaCheck();
                break;
            case R.id.ll_email:
                // type 2: email already bound, type 1: not bound yet
                if (mSafetyDetailEntity != null && mSafetyDetailEntity.emile == 2) {
                    ARouter.getInstance().build("/ui/mine/accountsecurity/EmailAuthenticationActivity").withInt("type", 2).navigation();
                } else {
                    ARouter.getInstance().build("/ui/mine/accountsecurity/EmailAuthenticationActivity").withInt("type", 1).navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ThreePartiesAccountPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IThreePartiesAccountView.class;
    }

    /**
     * Each of emile, wechat and alipay is painted as unlinked only when it equals 1; any other
     * value, not just 2, gets the linked icon, text and gold colour. The click handlers, however,
     * unlink only on exactly 2, so a value such as 0 shows as linked but still starts a new link
     * when tapped.
     */
    @Override
    public void safetyDetailSuccess(SafetyDetailEntity safetyDetailEntity) {
        mSafetyDetailEntity = safetyDetailEntity;
        if (safetyDetailEntity.emile == 1) {
            ivEmail.setImageResource(R.drawable.icon_three_email);
            tvEmail.setTextColor(ContextCompat.getColor(this, R.color.color_8C8C8C));
            tvEmail.setText("未绑定");
        } else {
            ivEmail.setImageResource(R.drawable.icon_email);
            tvEmail.setText("已绑定");
            tvEmail.setTextColor(ContextCompat.getColor(this, R.color.color_EEC790));
        }

        if (safetyDetailEntity.wechat == 1) {
            ivWeChat.setImageResource(R.drawable.icon_three_wechat);
            tvWeChat.setText("未绑定");
            tvWeChat.setTextColor(ContextCompat.getColor(this, R.color.color_8C8C8C));
        } else {
            ivWeChat.setImageResource(R.drawable.icon_we_chat);
            tvWeChat.setText("已绑定");
            tvWeChat.setTextColor(ContextCompat.getColor(this, R.color.color_EEC790));
        }

        if (safetyDetailEntity.alipay == 1) {
            ivAlipay.setImageResource(R.drawable.icon_three_alipay);
            tvAlipay.setText("未绑定");
            tvAlipay.setTextColor(ContextCompat.getColor(this, R.color.color_8C8C8C));
        } else {
            ivAlipay.setImageResource(R.drawable.icon_alipay);
            tvAlipay.setText("已绑定");
            tvAlipay.setTextColor(ContextCompat.getColor(this, R.color.color_EEC790));
        }
    }


    /**
     * Refetches the detail so the row just linked or unlinked repaints. This also replaces
     * mSafetyDetailEntity, so the next tap on that row takes the other branch.
     */
    @Override
    public void bindAccountSuccess() {
        loadBaseData();
    }

    private void weChatCheck() {
        // A linked account (2) asks for confirmation before unlinking; an unlinked account, or a
        // detail not loaded yet, starts WeChat authorization.
        if (mSafetyDetailEntity != null && mSafetyDetailEntity.wechat == 2) {
            new OrderSuccessDialog.Builder(this)
                    .setMessage("解除微信账号你将无法继续适应它\n登录该万物皆拍账号")
                    .setTitle("解除微信账号")
                    .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showProgress();
                            // In the bindaccount params, type "1" selects WeChat and status "2"
                            // means unlink. The Alipay paths use type "2", with status "1" for
                            // linking.
                            Map<String, String> params = new HashMap<>();
                            params.put("type", "1");
                            params.put("status", "2");
                            mPresenter.bindaccount(params);
                            dialog.dismiss();
                        }
                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        } else {
            // Requests a WeChat authorization code with the user-info scope. The answer does not
            // return here; it arrives through onWxLoginEvent.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "kingma_android";
            Wxpay.getInstance().getApi().sendReq(req);
        }

    }

    /**
     * Receives the WeChat authorization result. Status 0 is success, and its code goes to the
     * presenter to obtain the openid; any other status only shows a failure toast. hideProgress
     * runs in both cases.
     */
    @Subscribe
    public void onWxLoginEvent(SellEvent.WxLoginEvent wxLoginEvent) {
        hideProgress();
        String code = wxLoginEvent.getCode();
        if (wxLoginEvent.getStatus() == 0) {
            toast("授权成功");
            mPresenter.getOpenId(code);
        } else {
            toast("授权失败");
        }
    }

    private void alipaCheck() {
        if (mSafetyDetailEntity != null && mSafetyDetailEntity.alipay == 2) {
            new OrderSuccessDialog.Builder(this)
                    .setMessage("解除支付宝账号你将无法继续适应它\n登录该万物皆拍账号")
                    .setTitle("解除支付宝账号")
                    .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showProgress();
                            Map<String, String> params = new HashMap<>();
                            params.put("type", "2");
                            params.put("status", "2");
                            mPresenter.bindaccount(params);
                            dialog.dismiss();
                        }
                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        } else {
            // Not linked: the presenter fetches the auth string, which appAlipaySuccess then
            // passes to the Alipay SDK.
            mPresenter.appalipay();
        }
    }

    /**
     * string is the auth info returned by the presenter; authV2 starts Alipay authorization with
     * it and reports back through the callback.
     */
    @Override
    public void appAlipaySuccess(String string) {
        Alipay.getInstance().authV2(this, string, new PayCallBack() {
            @Override
            public void payError(String text, int errorCode) {
                // String.valueOf turns a null message into the text "null" instead of throwing,
                // and hideProgress clears any indicator left by an earlier step.
                toast(String.valueOf(text));
                hideProgress();
            }

            @Override
            public void paySuccess() {

            }

            @Override
            public void authV2(AuthResult result) {
                // Alipay link request: type "2", status "1", with the user id as openid and the
                // auth code as code. On success, bindAccountSuccess reloads the rows.
                Map<String, String> params = new HashMap<>();
                params.put("type", "2");
                params.put("status", "1");
                params.put("openid", result.getUserId());
                params.put("code", result.getAuthCode());
                mPresenter.bindaccount(params);
            }
        });
    }
}
