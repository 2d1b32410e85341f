/*
 * Lets the user pick a payment method for one order, then starts that payment and reacts to its
 * result. newInstance stores version, total, orderid and ism as arguments, and initView reads them
 * back, shows the total and fills the method list with setSelect(1) as the starting choice. Submit
 * sends the selected item's type through the presenter's shoppay when ism is "0", or mergepay
 * otherwise. The presenter answers through rechargeSuccess or submitOrdeSuccess, which launch
 * WeChat, the Alipay SDK or an Alipay URI. Completion then comes from the Alipay callback, a
 * WeChat EventBus event, or a status query that onResume sends using the saved mPaymentEntity.
 */
package com.norvevia.sellauction.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseDialogFragment;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.SelectPayMethodAdapter;
import com.norvevia.sellauction.entity.ArousePaymentEntity;
import com.norvevia.sellauction.entity.SelectPayMethodEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.dialog.RechargeMethodDialogPresenter;
import com.norvevia.sellauction.ui.mine.order.PickUpOrderActivity;
import com.norvevia.sellauction.ui.mine.order.SubmitPickUpGoodsDetailActivity1;
import com.norvevia.sellauction.ui.order.EarlyGoodDetailsActivity;
import com.norvevia.sellauction.ui.order.EarlyShootingActivity;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.utils.ToastUtils;
import com.norvevia.sellauction.utils.alipay.Alipay;
import com.norvevia.sellauction.utils.alipay.PayCallBack;
import com.norvevia.sellauction.utils.wxpay.Wxpay;
import com.norvevia.sellauction.view.dialog.IRechargeMethodDialogView;
import com.norvevia.sellauction.widget.CountDownTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @ClassName PayMethodDialogFragment1
 * @Descrption 拍品支付方式选择
 */
public class PayMethodDialogFragment1 extends BaseDialogFragment<RechargeMethodDialogPresenter, IRechargeMethodDialogView> implements IRechargeMethodDialogView {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.m_count_down_textview)
    CountDownTextView mCountDownTextview;
    @BindView(R.id.rv_select_pay)
    RecyclerView rvSelectPay;
    @BindView(R.id.iv_pay_logo)
    ImageView ivPayLogo;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.iv_pay_select)
    ImageView ivPaySelect;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_submit_pay)
    TextView tvSubmitPay;
    @BindView(R.id.tv_poundage)
    TextView tvPoundage;
    /**
     * Holds the method list and its selection flags; onClick reads the chosen type back from it.
     */
    private SelectPayMethodAdapter mSelectPayMethodAdapter;
    private String total;
    private String orderid;
    /**
     * All four strings come from the arguments. orderid goes through Integer.valueOf in every
     * notify call, so it must hold digits only. An ism of "0" picks the shop calls, and any other
     * value picks the merge calls.
     */
    private String version;
    /**
     * Set on submit to the selected item's type as text, e.g. type 2 becomes "2".
     */
    private String paytype;
    private String ism;
    /**
     * Last payment response from the presenter. onResume acts on it only when it is non-null with
     * paytype 4. It is cleared when no app can open the URI and when a query result arrives, so
     * each return from the payment app triggers at most one query.
     */
    private ArousePaymentEntity mPaymentEntity;

    /**
     * The values go into arguments rather than fields so they survive re-creation of the fragment;
     * initView reads them back under the same four keys.
     */
    public static PayMethodDialogFragment1 newInstance(String version, String total, String orderid, String ism) {
        PayMethodDialogFragment1 fragment = new PayMethodDialogFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("version", version);
        bundle.putString("total", total);
        bundle.putString("orderid", orderid);
        bundle.putString("ism", ism);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_payment_method;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Views must be bound before any of the fields below are touched. The isRegistered guard
        // matters because EventBus throws if the same subscriber registers twice.
        ButterKnife.bind(this, mRootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        version = getArguments().getString("version");
        total = getArguments().getString("total");
        orderid = getArguments().getString("orderid");
        ism = getArguments().getString("ism");
        // A total of "128.00" shows as ￥128.00, with the "￥" segment built at proportion 0.8f.
        tvAllPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.8f).append(total).create());
        mCountDownTextview.setVisibility(View.GONE);
        String topup = UserInfoManager.getSetting().topup;
        // With topup "0.6" the text reads as a 0.6% fee line, but the view is hidden right after.
        tvPoundage.setText("本次交易，将产生" + topup + "%交易手续费");
        tvPoundage.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSelectPay.setLayoutManager(linearLayoutManager);
        mSelectPayMethodAdapter = new SelectPayMethodAdapter();
        rvSelectPay.setAdapter(mSelectPayMethodAdapter);
        mSelectPayMethodAdapter.setNewData(mSelectPayMethodAdapter.getPayNew("", ""));
        // Selection is keyed by the item's type, the same value the click listener passes.
        mSelectPayMethodAdapter.setSelect(1);
        mSelectPayMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on items whose available flag is false are ignored, so the selection never
            // moves to them.
            if (mSelectPayMethodAdapter.getItem(position).available) {
                mSelectPayMethodAdapter.setSelect(mSelectPayMethodAdapter.getItem(position).type);
            }
        });
    }


    @Override
    public void bindUserInfoView() {

    }

    @Override
    protected Class<RechargeMethodDialogPresenter> getPresenterClass() {
        return RechargeMethodDialogPresenter.class;
    }

    @Override
    protected Class<IRechargeMethodDialogView> getViewClass() {
        return IRechargeMethodDialogView.class;
    }

    @OnClick({R.id.iv_cancel, R.id.tv_submit_pay})
    public void onClick(View view) {
        // Cancel opens a confirm dialog and does not close anything yet; submit starts the payment
        // request.
        switch (view.getId()) {
            case R.id.iv_cancel:
                View inflate = getLayoutInflater().inflate(R.layout.cancle_pay, null);
                Dialog dialog = new Dialog(getActivity());
                // The window exists once show() has run, so the gravity and the full-width,
                // wrap-height layout below apply to the visible dialog.
                dialog.show();
                dialog.setContentView(inflate);
                //获取Dialog所在的窗体
                Window dialogWindow = dialog.getWindow();
                //设置Dialog在窗体中间显示
                dialogWindow.setGravity(Gravity.CENTER);
                dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                //设置窗口宽度铺满，高度为包裹内容
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);

                TextView textView = (TextView) inflate.findViewById(R.id.confirm_tv);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming closes the prompt, this dialog and the host activity, leaving
                        // the payment screen entirely.
                        dialog.dismiss();
                        dismiss();
                        getActivity().finish();
                    }
                });
                TextView textView1 = (TextView) inflate.findViewById(R.id.cancle_tv);
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining closes only the prompt, and the method dialog stays open.
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_submit_pay:
                // Rapid repeat taps return early, so one tap sends at most one pay request.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (mSelectPayMethodAdapter.getSelect() == null) {
                    toast("请选择支付方式");
                    return;
                }
                List<SelectPayMethodEntity> data = mSelectPayMethodAdapter.getData();
                // Every item is scanned, so if several carry isSelect the last one's type wins.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect) {
                        paytype = data.get(i).type + "";

                    }
                }
                Map<String, String> map = new HashMap<>();
                map.put("version", version);
                map.put("paytype", paytype);
                map.put("id", orderid);
                // type is always "1" here; only version, paytype and id vary per order.
                map.put("type", "1");
                if (ism.equals("0")) {
                    mPresenter.shoppay(map);
                } else {
                    mPresenter.mergepay(map);
                }
                break;
        }
    }

    private void showRechargeDialog() {
        // This dialog closes first, and the prompt's "充值" button routes to the recharge screen by
        // its path string.
        dismiss();
        new CustomDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您的钱包余额不足，请充值后支付")
                .setNegativeButton("充值", (dialog1, which) -> {
                    ARouter.getInstance().build("/mine/mywallet/MyRechargeActivity").navigation();
                    dialog1.dismiss();
                }).setPositiveButton("取消", (dialog1, which) -> dialog1.dismiss())
                .create().show();
    }

    @Override
    public void rechargeSuccess(ArousePaymentEntity data) {
        mPaymentEntity = data;
        if (data.paytype == 4) {
            String alipayqrcode = "alipays://platformapi/startapp?saId=10000007&qrcode=" + data.payInfo;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(alipayqrcode);
            intent.setData(content_url);
            try {
                // The response is kept in mPaymentEntity, so onResume queries its queryUrl once
                // the user comes back from the payment app.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no app able to open the URI, clearing the entity stops onResume from
                // querying a payment that never started.
                mPaymentEntity = null;
                toast("未安装对应的支付应用");
            }
        } else if (data.paytype == 5 || data.paytype == 6 || data.paytype == 7) {

        } else if (data.paytype == 1) {
            // No result comes back here; payByWeChatSuccess handles the outcome when the
            // WeChatPayEvent arrives.
            Wxpay.getInstance().doPay(data.appid, data.noncestr, data.prepayid, data.timestamp,
                    data.partnerid, data.sign, "PAY_ORDER");
        } else if (data.paytype == 2) {
            Alipay.getInstance().doPay(getActivity(), data.sn, new PayCallBack() {
                @Override
                public void paySuccess() {
                    // Like the WeChat path, the Alipay success path picks the notify call by ism.
                    if (ism.equals("0")) {
                        // An orderid of "1024" is sent as the int 1024, together with the fixed
                        // flag "1".
                        mPresenter.shoppaynotify(Integer.valueOf(orderid), "1");
                    } else {
                        mPresenter.shoppaynotifynew(Integer.valueOf(orderid), "1");
                    }
                }

                @Override
                public void payError(String error, int status) {
                    // Only a toast is shown, so the dialog stays open for another try.
                    toast("支付失败");
                }
            });
        }
    }

    @Override
    public void submitOrdeSuccess(ArousePaymentEntity data) {
        mPaymentEntity = data;
        if (data.paytype == 4) {
            String alipayqrcode = "alipays://platformapi/startapp?saId=10000007&qrcode=" + data.payInfo;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(alipayqrcode);
            intent.setData(content_url);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                mPaymentEntity = null;
                toast("未安装对应的支付应用");
            }
        } else if (data.paytype == 5 || data.paytype == 6 || data.paytype == 7) {

        } else if (data.paytype == 1) {
            Wxpay.getInstance().doPay(data.appid, data.noncestr, data.prepayid, data.timestamp,
                    data.partnerid, data.sign, "PAY_ORDER");
        } else if (data.paytype == 2) {
            Alipay.getInstance().doPay(getActivity(), data.sn, new PayCallBack() {
                @Override
                public void paySuccess() {
                    if (ism.equals("0")) {
                        mPresenter.shoppaynotify(Integer.valueOf(orderid), "1");
                    } else {
                        mPresenter.shoppaynotifynew(Integer.valueOf(orderid), "1");
                    }
                }

                @Override
                public void payError(String error, int status) {
                    toast("支付失败");
                }
            });
        }
    }

    @Subscribe
    public void payByWeChatSuccess(SellEvent.WeChatPayEvent event) {
        if (event.getCode() == SellEvent.WeChatPayEvent.WeChat_Pay_ORDER) {
            // The server is told of the payment before the order list opens and the three
            // order-flow screens are removed from ActivityTack.
            if (ism.equals("0")) {
                mPresenter.shoppaynotify(Integer.valueOf(orderid), "1");
            } else {
                mPresenter.shoppaynotifynew(Integer.valueOf(orderid), "1");
            }
            startActivity(new Intent(getActivity(), PickUpOrderActivity.class));
            ActivityTack.getInstanse().removeActivityByClass(SubmitPickUpGoodsDetailActivity1.class);
            ActivityTack.getInstanse().removeActivityByClass(EarlyGoodDetailsActivity.class);
            ActivityTack.getInstanse().removeActivityByClass(EarlyShootingActivity.class);
        } else if (event.getCode() == SellEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail) {
            // Any event code other than the two checked here is ignored.
            toast("支付失败");
        }
    }

    @Override
    public void onPaySuccess() {
        // Refresh events with codes 3 and 1 are posted before the dialog closes, so their
        // listeners update while the app moves on to PickUpOrderActivity.
        EventBus.getDefault().post(new SellEvent.RefreshDataEvent(3));
        EventBus.getDefault().post(new SellEvent.RefreshDataEvent(1));
        dismiss();
        ToastUtils.getSingleInstance().showContentToast("支付成功");
        startActivity(new Intent(getActivity(), PickUpOrderActivity.class));
        ActivityTack.getInstanse().removeActivityByClass(SubmitPickUpGoodsDetailActivity1.class);
        ActivityTack.getInstanse().removeActivityByClass(EarlyGoodDetailsActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(EarlyShootingActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is back from the external payment app here, and only the URI flow needs a
        // status query.
        if (mPaymentEntity != null && mPaymentEntity.paytype == 4) {
            mPresenter.sendQueryUrl(mPaymentEntity.queryUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void sendQuerySuccess(ResponseBean data) {
        // Cleared before the check, so a failed query also stops later resumes from querying
        // again.
        mPaymentEntity = null;
        // Only the exact status "succeeded" counts as paid; any other status, including null,
        // shows the failure toast. This path posts only refresh code 1, unlike onPaySuccess, which
        // posts 3 and 1.
        if ("succeeded".equals(data.status)) {
            EventBus.getDefault().post(new SellEvent.RefreshDataEvent(1));
            dismiss();
            ToastUtils.getSingleInstance().showContentToast("支付成功");
            startActivity(new Intent(getActivity(), PickUpOrderActivity.class));
            ActivityTack.getInstanse().removeActivityByClass(SubmitPickUpGoodsDetailActivity1.class);
            ActivityTack.getInstanse().removeActivityByClass(EarlyGoodDetailsActivity.class);
            ActivityTack.getInstanse().removeActivityByClass(EarlyShootingActivity.class);
        } else {
            ToastUtils.getSingleInstance().showContentToast("支付失败");
        }
    }
}
