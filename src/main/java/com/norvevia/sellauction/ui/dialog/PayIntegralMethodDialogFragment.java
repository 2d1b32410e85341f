/*
 * Lets the user pay for an order priced in points plus cash. The fragment shows the total, asks
 * its presenter for user info and fills the payment list through bindUserInfoView from the user's
 * balance. On submit it packs the order fields into a map and routes by the selected type: type 7
 * hands a PayParameterEntity to a password or SMS dialog, and every other type goes to the
 * presenter. The orderPaySuccess callback opens an external app for type 4 or a mini program for
 * type 5. After the type 4 app returns, onResume queries the result and sendQuerySuccess either
 * finishes the flow or reports failure.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevia.common.base.BaseDialogFragment;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.SelectPayMethodAdapter;
import com.norvevia.sellauction.entity.ArousePaymentEntity;
import com.norvevia.sellauction.entity.PayParameterEntity;
import com.norvevia.sellauction.entity.PaymentMethodEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.dialog.PayIntegralMethodDialogPresenter;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.utils.ToastUtils;
import com.norvevia.sellauction.utils.wxpay.Wxpay;
import com.norvevia.sellauction.view.dialog.IPayIntegralMethodDialogView;
import com.norvevia.sellauction.widget.CountDownTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayIntegralMethodDialogFragment extends BaseDialogFragment<PayIntegralMethodDialogPresenter
        , IPayIntegralMethodDialogView> implements IPayIntegralMethodDialogView {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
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
    @BindView(R.id.count_down_text_view)
    CountDownTextView countDownTextView;
    private SelectPayMethodAdapter mSelectPayMethodAdapter;
    /**
     * JSON form of the last submitted params map, kept so the type 5 branch of orderPaySuccess can
     * send it on.
     */
    private String mPayParameter;
    PaymentMethodEntity paymentMethod;
    /**
     * Non-null while a type 4 payment may be pending in the external app, and onResume polls only
     * then. A failed launch or any query result resets it to null so the poll is not repeated.
     */
    private ArousePaymentEntity mPaymentEntity;


    /**
     * The entity travels as a Serializable argument under "dataDTO", so it is restored along with
     * the fragment's arguments if the system recreates the fragment.
     */
    public static PayIntegralMethodDialogFragment newInstance(PaymentMethodEntity entity) {
        PayIntegralMethodDialogFragment payMethodDialogFragment = new PayIntegralMethodDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("dataDTO", entity);
        payMethodDialogFragment.setArguments(args);
        return payMethodDialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_pay_integral_method;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        paymentMethod = (PaymentMethodEntity) getArguments().getSerializable("dataDTO");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSelectPay.setLayoutManager(layoutManager);
        mSelectPayMethodAdapter = new SelectPayMethodAdapter();
        rvSelectPay.setAdapter(mSelectPayMethodAdapter);
        mSelectPayMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on unavailable methods are ignored, so the list can only select available
                // methods, and the adapter records the selection by type.
                if (mSelectPayMethodAdapter.getItem(position).available) {
                    mSelectPayMethodAdapter.setSelect(mSelectPayMethodAdapter.getItem(position).type);
                }
            }
        });

        // Renders the total as the points amount with its suffix, followed by the cash amount with
        // its currency suffix, as one spannable string.
        tvAllPrice.setText(SpannableStringUtils.getBuilder(paymentMethod.allintegral).append("积分+").setProportion(0.8f)
                .append(paymentMethod.allprice).append("元").setProportion(0.8f).create());
        countDownTextView.setText(String.format("积分（共%s积分）", BigDecimalUtils.add(UserInfoManager.getUser().integral, "0", 0)));

    }

    @OnClick({R.id.iv_cancel, R.id.tv_submit_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_submit_pay:
                if (ClickUtils.isFastClick()) return;//防止快速点击意外
                // Guards submits made before any method is selected, for example before
                // bindUserInfoView has run.
                if (mSelectPayMethodAdapter.getSelect() == null) {
                    toast("请选择支付方式");
                    return;
                }
                // Every value is stored as a string, and paymentMethod.id is sent twice, under
                // "id" and under "orderid".
                final Map<String, String> params = new HashMap<>();
                params.put("name", paymentMethod.name);
                params.put("mobile", paymentMethod.mobile);
                params.put("address", paymentMethod.address);
                params.put("carType", String.valueOf(paymentMethod.carType));
                params.put("total", String.valueOf(paymentMethod.total));
                params.put("id", String.valueOf(paymentMethod.id));
                params.put("paytype", String.valueOf(mSelectPayMethodAdapter.getSelect().type));
                params.put("orderid", String.valueOf(paymentMethod.id));
                params.put("callInterface", String.valueOf(paymentMethod.callInterface));
                // Stored before branching so that the type 5 callback later reuses exactly what
                // was submitted.
                mPayParameter = GsonUtils.getInstance().toJson(params);
                // An unavailable type 7 leads to the recharge prompt. An available one is
                // confirmed by password or SMS instead of going through the presenter.
                if (mSelectPayMethodAdapter.getSelect().type == 7) {//月支付
                    if (!mSelectPayMethodAdapter.getSelect().available) {
                        showRechargeDialog();
                        dismiss();
                        return;
                    }
                    // Round-trips the map through JSON so the entity's fields that match the map
                    // keys are filled in, then sets payMethod to 2 for the confirmation dialogs.
                    PayParameterEntity payParameterEntity = GsonUtils.getInstance().fromJson(mPayParameter, PayParameterEntity.class);
                    payParameterEntity.payMethod = 2;
                    // A non-empty paypasswd on the user picks the password dialog; otherwise the
                    // user confirms with an SMS code.
                    if (!TextUtils.isEmpty(UserInfoManager.getUser().paypasswd)) {
                        PayPasswordDialogFragment.newInstance(payParameterEntity).show(getFragmentManager(), Gravity.BOTTOM);
                        dismiss();
                    } else {
                        PaySmsDialogFragment.newInstance(payParameterEntity).show(getFragmentManager(), Gravity.BOTTOM);
                        dismiss();
                    }
                } else {
                    if (paymentMethod.callInterface == 1) {
                        mPresenter.integralOrderPay(params);
                    } else {
                        mPresenter.integralpay(params);
                    }
                }

                break;
        }
    }

    @Override
    protected void initData() {
        // Reads the argument again, so paymentMethod is set whichever of initView and initData
        // runs first.
        paymentMethod = (PaymentMethodEntity) getArguments().getSerializable("dataDTO");
        if (mPresenter != null) {
            // If mPresenter is null, no user info is requested here.
            mPresenter.getUserInfo(UserInfoManager.getUser().id);
        }
    }

    @Override
    protected Class<PayIntegralMethodDialogPresenter> getPresenterClass() {
        return PayIntegralMethodDialogPresenter.class;
    }

    @Override
    protected Class<IPayIntegralMethodDialogView> getViewClass() {
        return IPayIntegralMethodDialogView.class;
    }

    @Override
    public void orderPaySuccess(ArousePaymentEntity payInfo) {
        mPaymentEntity = payInfo;
        if (payInfo.paytype == 4) {
            String s0 = "alipays://platformapi/startapp?saId=10000007&qrcode=" + payInfo.payInfo;
            Intent intent0 = new Intent();
            intent0.setAction(Intent.ACTION_VIEW);
            intent0.setData(Uri.parse(s0));
            try {
                startActivity(intent0);
            } catch (ActivityNotFoundException e) {
                mPaymentEntity = null;
                toast("未安装对应的支付应用");
            }
        } else if (payInfo.paytype == 5) {
            // Serialises mPayParameter again and Base64-encodes it with NO_WRAP, so the payload
            // contains no line breaks and fits into the data query parameter of the mini program
            // path.
            String s = GsonUtils.getInstance().toJson(mPayParameter);
            Wxpay.getInstance().openMini("WX_MINI_APP_ID_PLACEHOLDER", "/pages/index/index?data=" + Base64.encodeToString(s.getBytes(), Base64.NO_WRAP));
        } else if (payInfo.paytype == 7) {
            ToastUtils.getSingleInstance().showContentToast("月支付");
        }
    }

    @Override
    public void sendQuerySuccess(ResponseBean responseBean) {
        // Cleared before the status check, so a later onResume does not query the same payment
        // again, whether it succeeded or failed.
        mPaymentEntity = null;
        if ("succeeded".equals(responseBean.status)) {
            // On success, posts RefreshDataEvent(1) to EventBus subscribers, closes this dialog
            // and opens the success screen with type 1.
            EventBus.getDefault().post(new SellEvent.RefreshDataEvent(1));
            dismiss();
            ARouter.getInstance().build("/mine/order/PaySuccessActivity").withInt("type", 1).navigation();
        } else {
            ToastUtils.getSingleInstance().showContentToast("支付失败");
        }
    }

    @Override
    public void bindUserInfoView() {
        // Builds the payment options from the user's balance and the order's cash price, then
        // preselects type 7. Availability is not checked here, so onClick's type 7 branch checks
        // available itself.
        mSelectPayMethodAdapter.addData(mSelectPayMethodAdapter.getPay(UserInfoManager.getUser().balance, paymentMethod.allprice));
        mSelectPayMethodAdapter.notifyDataSetChanged();
        mSelectPayMethodAdapter.setSelect(7);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment resumes, including on return from the external payment app,
        // but only a pending type 4 payment triggers a status query.
        if (mPaymentEntity != null && mPaymentEntity.paytype == 4) {
            mPresenter.sendQueryUrl(mPaymentEntity.queryUrl);
        }
    }

    /**
     * Dismisses this dialog and shows a CustomDialog on the hosting activity. The negative button,
     * labelled for recharging, opens MyRechargeActivity, and the positive cancel button only
     * closes the prompt.
     */
    private void showRechargeDialog() {
        dismiss();
        new CustomDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您的钱包余额不足，请充值后支付")
                .setNegativeButton("充值", (dialog, which) -> {
                    ARouter.getInstance().build("/mine/mywallet/MyRechargeActivity").navigation();
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
    }
}
