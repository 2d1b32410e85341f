/*
 * Shows the payment options for one buy order and starts the payment the user picks. The order
 * comes in as a serialized DataDTO in the arguments, and initView turns it into a
 * PayParameterEntity. initData asks the presenter for user info, and bindUserInfoView, called
 * through the view interface, fills the method list and preselects a default. On submit, paytype 7
 * hands the parameters to a password or SMS dialog, and every other type goes to the presenter's
 * shoppay, whose rechargeSuccess callback opens the outside payment by type. Results come back
 * through the Alipay callback, the WeChat EventBus event, an onResume query for type 4, or
 * onPaySuccess.
 */
package com.norvevia.sellauction.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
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
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.SelectPayMethodAdapter;
import com.norvevia.sellauction.entity.ArousePaymentEntity;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.entity.PayParameterEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.dialog.RechargeMethodDialogPresenter;
import com.norvevia.sellauction.ui.mine.order.PickUpOrderActivity;
import com.norvevia.sellauction.ui.mine.order.SubmitPickUpGoodsDetailActivity1;
import com.norvevia.sellauction.ui.order.EarlyGoodDetailsActivity;
import com.norvevia.sellauction.ui.order.EarlyShootingActivity;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.utils.ToastUtils;
import com.norvevia.sellauction.utils.alipay.Alipay;
import com.norvevia.sellauction.utils.alipay.PayCallBack;
import com.norvevia.sellauction.utils.wxpay.Wxpay;
import com.norvevia.sellauction.view.dialog.IRechargeMethodDialogView;
import com.norvevia.sellauction.widget.CountDownTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements its own view interface, so the presenter's results arrive as the overridden callbacks
 * below.
 */
public class PayMethodDialogFragment extends BaseDialogFragment<RechargeMethodDialogPresenter, IRechargeMethodDialogView> implements IRechargeMethodDialogView {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.m_count_down_textview)
    CountDownTextView mCountDownTextview;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_poundage)
    TextView tvPoundage;
    @BindView(R.id.rv_select_pay)
    RecyclerView rvSelectPay;
    @BindView(R.id.iv_pay_logo)
    ImageView ivPayLogo;
    @BindView(R.id.iv_pay_select)
    ImageView ivPaySelect;
    @BindView(R.id.tv_submit_pay)
    TextView tvSubmitPay;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    private SelectPayMethodAdapter mSelectPayMethodAdapter;
    /**
     * Built once in initView and gets paytype only on submit. The same object goes to the password
     * and SMS dialogs and is serialized for the type 5 launch.
     */
    private PayParameterEntity mRechargeParameter;
    /**
     * Set on every rechargeSuccess, but onResume queries only when its paytype is 4. It is cleared
     * when the payment app cannot be opened and when a query result comes back, so coming back to
     * the screen does not query again.
     */
    private ArousePaymentEntity mPaymentEntity;
    private BuyOrderListEntity.DataDTO dataDTO;

    /**
     * The order is stored as a Serializable under the key "dataDTO", which initView and initData
     * both read back.
     */
    public static PayMethodDialogFragment newInstance(BuyOrderListEntity.DataDTO dataDTO) {
        PayMethodDialogFragment fragment = new PayMethodDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataDTO", dataDTO);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // The guard keeps a repeated initView from registering twice, and onDestroy unregisters.
        // payByWeChatSuccess gets events only while the fragment is registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataDTO = (BuyOrderListEntity.DataDTO) getArguments().getSerializable("dataDTO");
        // Price is shown after a yuan sign drawn at 0.8 of the text size.
        tvAllPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.8f).append(dataDTO.turnPrice).create());
        mCountDownTextview.setVisibility(View.GONE);
        String poundage = UserInfoManager.getSetting().topup;
        tvPoundage.setText("本次交易，将产生" + poundage + "%交易手续费");
        tvPoundage.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSelectPay.setLayoutManager(linearLayoutManager);
        mRechargeParameter = new PayParameterEntity();
        // Order id and price are kept as strings because the request maps the presenter takes are
        // string-valued.
        mRechargeParameter.order_id = String.valueOf(dataDTO.id);
        mRechargeParameter.shipay = String.valueOf(dataDTO.turnPrice);
        mRechargeParameter.sxf = "0";
        // Amount due is shipay plus the fee with a scale argument of 2. Since sxf is fixed at "0",
        // yingfu carries the bare order price.
        mRechargeParameter.yingfu = BigDecimalUtils.add(mRechargeParameter.shipay, mRechargeParameter.sxf, 2);
        mRechargeParameter.type = dataDTO.type;
        mSelectPayMethodAdapter = new SelectPayMethodAdapter();
        rvSelectPay.setAdapter(mSelectPayMethodAdapter);
        // Taps on unavailable items are ignored, so the selection moves only among available
        // methods. setSelect takes the item's type, not its list position.
        mSelectPayMethodAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (mSelectPayMethodAdapter.getItem(position).available) {
                mSelectPayMethodAdapter.setSelect(mSelectPayMethodAdapter.getItem(position).type);
            }
        });
    }

    @Override
    protected void initData() {
        // Reloads the order from the arguments, because bindUserInfoView and the Alipay and WeChat
        // callbacks read dataDTO.id and isOpenzp.
        dataDTO = (BuyOrderListEntity.DataDTO) getArguments().getSerializable("dataDTO");
        if (mPresenter != null) {
            mPresenter.getUserInfo(UserInfoManager.getUser().id);
        }
    }

    @OnClick({R.id.iv_cancel, R.id.tv_submit_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_submit_pay:
                // Rapid repeat taps return early, so one tap cannot send two payment requests.
                if (ClickUtils.isFastClick()) return;
                if (mSelectPayMethodAdapter.getSelect() == null) {
                    toast("请选择支付方式");
                    return;
                }
                // paytype comes from the selected item, and the branch below uses it to decide how
                // payment proceeds.
                mRechargeParameter.paytype = mSelectPayMethodAdapter.getSelect().type;
                Map map = new HashMap();
                map.put("order_id", mRechargeParameter.order_id);
                map.put("paytype", String.valueOf(mRechargeParameter.paytype));
                map.put("shipay", mRechargeParameter.shipay);
                map.put("yingfu", mRechargeParameter.yingfu);
                map.put("sxf", mRechargeParameter.sxf);
                map.put("code", "");
                map.put("mobile", UserInfoManager.getUser().authMobile);
                map.put("type", "");
                // Type 7 never calls shoppay. If the item is marked unavailable, the recharge
                // prompt is shown; otherwise the user confirms in a follow-up dialog that gets
                // mRechargeParameter.
                if (mRechargeParameter.paytype == 7) {
                    if (!mSelectPayMethodAdapter.getSelect().available) {
                        showRechargeDialog();
                        dismiss();
                        return;
                    }
                    // A non-empty paypasswd picks the password dialog, and an empty one picks SMS
                    // verification. Either way this dialog closes once the next one is shown.
                    if (!TextUtils.isEmpty(UserInfoManager.getUser().paypasswd)) {
                        PayPasswordDialogFragment
                                .newInstance(mRechargeParameter)
                                .show(getFragmentManager(), Gravity.BOTTOM);
                        dismiss();
                    } else {
                        PaySmsDialogFragment
                                .newInstance(mRechargeParameter)
                                .show(getFragmentManager(), Gravity.BOTTOM);
                        dismiss();
                    }
                } else {

                    // Request for the presenter's shoppay, with version and type fixed at "1". The
                    // response arrives in rechargeSuccess.
                    Map<String, String> params = new HashMap<>();
                    params.put("id", mRechargeParameter.order_id);//订单id
                    params.put("paytype", String.valueOf(mRechargeParameter.paytype));//1微信支付 2支付宝支付
                    params.put("version", "1");
                    params.put("type", "1");
                    mPresenter.shoppay(params);


                }


                break;
        }
    }

    /**
     * Closes this dialog and shows a prompt on the host activity. The negative button opens the
     * recharge screen through the ARouter path, and the positive button only closes the prompt.
     */
    private void showRechargeDialog() {
        dismiss();
        new CustomDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您的钱包余额不足，请充值后支付")
                .setNegativeButton("充值", (dialog, which) -> {
                    ARouter.getInstance()
                            .build("/mine/mywallet/MyRechargeActivity")
                            .navigation();
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }


    @Override
    protected Class<RechargeMethodDialogPresenter> getPresenterClass() {
        return RechargeMethodDialogPresenter.class;
    }

    @Override
    protected Class<IRechargeMethodDialogView> getViewClass() {
        return IRechargeMethodDialogView.class;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_payment_method;
    }

    @Override
    public void rechargeSuccess(ArousePaymentEntity entity) {
        mPaymentEntity = entity;
        // Type 4 puts payInfo into an alipays URI as the qrcode parameter and opens it with
        // ACTION_VIEW. The outcome is then checked in onResume when the user comes back.
        if (entity.paytype == 4) {
            String alipay_url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + entity.payInfo;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(alipay_url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                mPaymentEntity = null;
                toast("未安装对应的支付应用");
            }
        } else if (entity.paytype == 5) {
            // Type 5 serializes the payment parameters to JSON and Base64-encodes it with NO_WRAP,
            // so no line breaks end up in the data query value of the mini-program path.
            String params = GsonUtils.getInstance().toJson(mRechargeParameter);
            Wxpay.getInstance().openMini("YOUR_WECHAT_MINI_APP_ID", "/pages/index/index" + "?data=" + Base64.encodeToString(params.getBytes(), Base64.NO_WRAP));


        } else if (entity.paytype == 6 || entity.paytype == 7) {// 6、7 不拉起第三方支付
        } else if (entity.paytype == 1) {//微信
            // The response's signing fields are passed to the WeChat SDK call unchanged, tagged
            // "PAY_ORDER".
            Wxpay.getInstance().doPay(entity.appid, entity.noncestr, entity.prepayid, entity.timestamp, entity.partnerid, entity.sign, "PAY_ORDER");
        } else if (entity.paytype == 2) {//支付宝
            // On Alipay success, the server is told through shoppaynotify with the order id and
            // "1". A failure only shows a toast and leaves the dialog open.
            Alipay.getInstance().doPay(getActivity(), entity.sn, new PayCallBack() {
                @Override
                public void paySuccess() {
                    mPresenter.shoppaynotify(dataDTO.id, "1");
                }

                @Override
                public void payError(String message, int code) {
                    toast("支付失败");
                }
            });
        }
    }

    @Override
    public void sendQuerySuccess(ResponseBean bean) {
        mPaymentEntity = null;
        if ("succeeded".equals(bean.status)) {
            // Success posts a refresh event, closes the dialog, opens the pickup order list, and
            // removes the earlier order screens from the activity stack.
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

    @Subscribe
    public void payByWeChatSuccess(SellEvent.WeChatPayEvent event) {
        // Only the order-payment success and failure codes are handled, and other WeChat event
        // codes are ignored. On success it notifies the server and navigates, but unlike
        // onPaySuccess it posts no refresh event and does not dismiss.
        if (event.getCode() == SellEvent.WeChatPayEvent.WeChat_Pay_ORDER) {
            mPresenter.shoppaynotify(dataDTO.id, "1");
            startActivity(new Intent(getActivity(), PickUpOrderActivity.class));
            ActivityTack.getInstanse().removeActivityByClass(SubmitPickUpGoodsDetailActivity1.class);
            ActivityTack.getInstanse().removeActivityByClass(EarlyGoodDetailsActivity.class);
            ActivityTack.getInstanse().removeActivityByClass(EarlyShootingActivity.class);
        } else if (event.getCode() == SellEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail) {
            toast("支付失败");
        }

    }


    @Override
    public void submitOrdeSuccess(ArousePaymentEntity entity) {

    }

    /**
     * Posts two refresh events with codes 3 and 1, then finishes the same way as a succeeded
     * query.
     */
    @Override
    public void onPaySuccess() {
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
    public void bindUserInfoView() {
        // Both branches build the list from the user's balance and the amount due. isOpenzp equal
        // to 1 uses getPayNew and preselects type 1; any other value uses getPay and preselects
        // type 7.
        if (dataDTO.isOpenzp == 1) {

            mSelectPayMethodAdapter.addData(mSelectPayMethodAdapter.getPayNew(UserInfoManager.getUser().balance, mRechargeParameter.yingfu));
            mSelectPayMethodAdapter.notifyDataSetChanged();
            mSelectPayMethodAdapter.setSelect(1);
        } else {

            mSelectPayMethodAdapter.addData(mSelectPayMethodAdapter.getPay(UserInfoManager.getUser().balance, mRechargeParameter.yingfu));
            mSelectPayMethodAdapter.notifyDataSetChanged();
            mSelectPayMethodAdapter.setSelect(7);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the app opened for type 4 triggers a status query on the response's
        // queryUrl. Its result arrives in sendQuerySuccess.
        if (mPaymentEntity != null && mPaymentEntity.paytype == 4) {
            mPresenter.sendQueryUrl(mPaymentEntity.queryUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, which matches the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
