package com.norvevia.sellauction.ui.mine.mywallet;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.ArousePaymentEntity;
import com.norvevia.sellauction.entity.PayParameterEntity;
import com.norvevia.sellauction.entity.SelectPayMethodEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.MyRechargePresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.wxpay.Wxpay;
import com.norvevia.sellauction.view.mine.IMyRechargeView;
import com.norvevia.sellauction.widget.CashierInputFilter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/mine/mywallet/MyRechargeActivity")
public class MyRechargeActivity extends BaseActivity<MyRechargePresenter, IMyRechargeView> implements IMyRechargeView {

    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.et_recharge)
    EditText etRecharge;
    @BindView(R.id.tv_recharge_tips)
    TextView tvRechargeTips;
    @BindView(R.id.tv_recharge_submit)
    TextView tvRechargeSubmit;

    /**
     * Pay method code sent as "radio" until the dialog picks another one. It is also passed to
     * that dialog as the current selection.
     */
    private int selectPayType = 5;
    /**
     * Rebuilt on every submit tap, before the confirmation dialog, so it holds the latest values
     * even if the dialog is then cancelled.
     */
    private PayParameterEntity mRechargeParameter;
    /**
     * Set by rechargeSuccess, cleared after a failed query. While it is non-null with paytype 4, every onResume polls its
     * queryUrl.
     */
    private ArousePaymentEntity mPaymentEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_recharge);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("钱包充值");
        // Read from the settings already held by UserInfoManager. The presenter's systemSetting
        // request in loadBaseData is only made after this point.
        String topup = UserInfoManager.getSetting().topup;
        tvRechargeTips.setText("本次充值金额充值手续费为" + topup + "%");
        InputFilter[] filters2 = new InputFilter[]{new CashierInputFilter()};
        etRecharge.setFilters(filters2);
        etRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Reads the field rather than s; both hold the same text inside
                    // afterTextChanged.
                    String rechargeMoney = etRecharge.getText().toString().trim();
                    StringBuilder builder = new StringBuilder();
                    if (TextUtils.isEmpty(rechargeMoney)) {
                        builder.append("本次充值金额充值手续费为");
                        builder.append(UserInfoManager.getSetting().topup);
                        builder.append("%");
                    } else {
                        // fee rate: topup percentage converted to a fraction
                        String realTax = BigDecimalUtils.div(UserInfoManager.getSetting().topup, "100", 6);
                        builder.append("本次充值金额充值手续费为");
                        builder.append(UserInfoManager.getSetting().topup);
                        builder.append("%，合计扣款金额：￥");
                        // Appends the amount plus the fee, the fee being the rate times the amount
                        // rounded half-up to 2 decimals. With topup "0.6" and an amount of "100",
                        // the rate is 0.006000 and this appends 100.60.
                        builder.append(BigDecimalUtils.add(BigDecimalUtils.mul_ROUND_HALF_UP(realTax, rechargeMoney, 2), rechargeMoney, 2));
                        builder.append("");
                    }
                    tvRechargeTips.setText(builder.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // throttleFirst lets one tap through and ignores further taps for 2 seconds, so a double
        // tap cannot open two confirmation dialogs.
        addDisposable(RxView.clicks(tvRechargeSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(click -> {
                    try {
                        String money = etRecharge.getText().toString().trim();
                        if (TextUtils.isEmpty( money )){
                            toast("请输入充值金额");
                            return;
                        }
                        String sxf = UserInfoManager.getSetting().topup;
                        // The fee is the amount times topup/100, rounded half-up to cents, and
                        // endmoney is the amount plus the fee. For example, topup 0.6 and money
                        // 100 give sxf 0.60 and endmoney 100.60.
                        String realTax = BigDecimalUtils.mul_ROUND_HALF_UP(BigDecimalUtils.div(sxf, "100", 6), money, 2);
                        String endmoney = BigDecimalUtils.add(realTax, money, 2);
                        // These are the request fields handed to myRecharge. "sxf" carries the
                        // rounded fee amount, not the percentage.
                        Map<String, String> map = new HashMap<>();
                        map.put("radio", String.valueOf(selectPayType));
                        map.put("money", money);
                        map.put("endmoney", endmoney);
                        map.put("sxf", realTax);
                        mRechargeParameter = new PayParameterEntity();
                        mRechargeParameter.radio = selectPayType;
                        mRechargeParameter.money = money;
                        mRechargeParameter.sxf = realTax;
                        mRechargeParameter.type = 1;
                        new CustomDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("确认充值吗?")
                                .setNegativeButton("确定", (dialog, which) -> {
                                    mPresenter.myRecharge(map);
                                    dialog.dismiss();
                                })
                                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                    } catch (Exception e) {
                       e.printStackTrace();
                    }
                }));
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.systemSetting();
    }

    @OnClick(R.id.tv_pay_method)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_method:
                CommonDialogs.showPayTypeDialog(this, selectPayType, new CommonDialogs.OnSelectPayMethodClickListener() {
                    @Override
                    public void confirm(SelectPayMethodEntity entity) {
                        // Only the local choice changes here; nothing is sent until the next
                        // submit tap.
                        selectPayType = entity.type;
                        tvPayMethod.setText(entity.title);
                    }
                });
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return MyRechargePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyRechargeView.class;
    }

    @Override
    public void myRechargeSuccess() {
        finish();
    }

    @Override
    public void rechargeSuccess(ArousePaymentEntity mPaymentEntity) {
        this.mPaymentEntity = mPaymentEntity;
        if ( mPaymentEntity.paytype == 4 ){
                String urlCode = "alipays://platformapi/startapp?saId=10000007&" +
                        "qrcode=" + mPaymentEntity.payInfo;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlCode));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    toast("无法打开支付应用");
                }
        } else if ( mPaymentEntity.paytype == 5 ){
            GsonUtils.getInstance().toJson(mRechargeParameter);
            String orderSn = mPaymentEntity.orderSn;
            String sxf = mPaymentEntity.sxf;
            String money = mPaymentEntity.money;
            String endmoney = mPaymentEntity.endmoney;
            String openid = UserInfoManager.getUser().openid;
            String miniId = "YOUR_MINI_PROGRAM_ID";
            // The order values from the response and the cached user's openid are joined into the
            // mini program page's query string exactly as received.
            Wxpay.getInstance().openMini(
                    miniId,
                    "/pages/index/index?"
                    + "order_sn=" + orderSn
                    + "&sxf=" + sxf
                    + "&money=" + money
                    + "&endmoney=" + endmoney
                    + "&openId=" + openid
            );
        }
    }

    @Override
    public void sendQuerySuccess(ResponseBean bean) {
        // The amount field is cleared on either outcome. Only the exact status "succeeded" counts
        // as success.
        etRecharge.setText("");
        if ( "succeeded".equals(bean.status) ){
            toast("充值成功");
            // The user-info refresh is only started; finish follows at once without waiting for
            // the reply.
            mPresenter.getUserInfo(UserInfoManager.getUser().id);
            finish();
        } else {
            mPaymentEntity = null;
            toast("充值失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling repeats on every resume while mPaymentEntity stays set, including the return
        // from the payment app. The field is cleared once a query reports failure.
        if ( mPaymentEntity != null ){
            if ( mPaymentEntity.paytype == 4 ){
                mPresenter.sendQueryUrl(mPaymentEntity.queryUrl);
            }
        }
    }

    /**
     * Delivered through EventBus. Any non-empty extraData counts as a finished payment and closes
     * the screen. An empty value only clears the amount field.
     */
    @Subscribe
    public void onWeChatXiaoChengEvent(SellEvent.WeChatXiaoChengEvent event){
        etRecharge.setText("");
        if ( !TextUtils.isEmpty(event.extraData) ){
            mPresenter.getUserInfo(UserInfoManager.getUser().id);
            finish();
        }
    }

}
