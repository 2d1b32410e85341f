/*
 * Shows a payment-method chooser for one order, built from an order record and a TurnPayEntity
 * that arrive in the fragment arguments. initView binds the views and renders the total, initData
 * asks the presenter for the user, and bindUserInfoView then fills the method list from the user's
 * balance and preselects type 7. Submitting builds one string map from the turn-pay amounts and
 * the order id. Type 7 opens a password dialog, an SMS dialog or a recharge prompt; other types go
 * to the presenter, and rechargeSuccess then opens an outside app. For paytype 4 the result is
 * queried again in onResume, and sendQuerySuccess handles the answer.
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
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.entity.PayParameterEntity;
import com.norvevia.sellauction.entity.TurnPayEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.dialog.PaymentMethodDialogPresenter;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.utils.ToastUtils;
import com.norvevia.sellauction.utils.wxpay.Wxpay;
import com.norvevia.sellauction.view.dialog.IPaymentMethodDialogView;
import com.norvevia.sellauction.widget.CountDownTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own presenter view: the presenter calls back into rechargeSuccess, sendQuerySuccess
 * and bindUserInfoView.
 */
public class TurnOnMethodDialogFragment extends BaseDialogFragment<PaymentMethodDialogPresenter, IPaymentMethodDialogView> implements IPaymentMethodDialogView {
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
    @BindView(R.id.m_count_down_textview)
    CountDownTextView mCountDownTextView;

    /**
     * The keys "dataDTO" and "turnPay" must match the reads in initView and initData, and both
     * objects must be Serializable to fit in the Bundle.
     */
    public static TurnOnMethodDialogFragment newInstance(BuyOrderListEntity.DataDTO dataDTO, TurnPayEntity turnPay) {
        TurnOnMethodDialogFragment fragment = new TurnOnMethodDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataDTO", dataDTO);
        bundle.putSerializable("turnPay", turnPay);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Read from the arguments. Both are dereferenced without null checks, so the fragment must be
     * created through newInstance.
     */
    private BuyOrderListEntity.DataDTO dataDTO;
    private TurnPayEntity turnPay;
    /**
     * Holds the method list and the current choice, which is kept as a method type, not a row
     * position.
     */
    private SelectPayMethodAdapter mSelectPayMethodAdapter;

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // getArguments() is null if the fragment was built without newInstance, and this line
        // would then throw a NullPointerException.
        dataDTO = (BuyOrderListEntity.DataDTO) getArguments().getSerializable("dataDTO");
        turnPay = (TurnPayEntity) getArguments().getSerializable("turnPay");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvSelectPay.setLayoutManager(linearLayoutManager);
        mSelectPayMethodAdapter = new SelectPayMethodAdapter();
        rvSelectPay.setAdapter(mSelectPayMethodAdapter);
        mSelectPayMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is keyed by the tapped item's type, so onClick later reads
                // getSelect().type and getSelect().available from the chosen entry.
                mSelectPayMethodAdapter.setSelect(mSelectPayMethodAdapter.getItem(position).type);
            }
        });

        // Type 2 shows points plus cash, for example allintegral "100" and allprice "5" give
        // "100积分+5元". Any other type shows only turnPay.zhifu after a currency sign.
        if (turnPay.type == 2) {
            llIntegral.setVisibility(View.VISIBLE);
            tvAllPrice.setText(SpannableStringUtils.getBuilder(turnPay.allintegral)
                    .append("积分+")
                    .setProportion(0.8f)
                    .append(turnPay.allprice)
                    .append("元")
                    .setProportion(0.8f)
                    .create());
            // The title shows the points the cached user holds now, not the points this order
            // needs.
            tvPayTitle.setText(String.format("积分（共%s积分）", UserInfoManager.getUser().integral));
        } else {
            llIntegral.setVisibility(View.GONE);
            tvAllPrice.setText(SpannableStringUtils.getBuilder("￥")
                    .setProportion(0.8f)
                    .append(turnPay.zhifu)
                    .create());
        }
        // The countdown view shares this layout but is always hidden here.
        mCountDownTextView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Reads the same argument Bundle again, so the fields hold the same objects whichever
        // lifecycle hook runs first.
        dataDTO = (BuyOrderListEntity.DataDTO) getArguments().getSerializable("dataDTO");
        turnPay = (TurnPayEntity) getArguments().getSerializable("turnPay");
        if (mPresenter != null) {
            // The method list stays empty until the presenter's user lookup leads to
            // bindUserInfoView.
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
                // Repeated taps are dropped here as well as by the debouncing listener, so one tap
                // sends at most one payment request.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // With nothing selected, getSelect() is null, and the code below would throw on
                // .type.
                if (mSelectPayMethodAdapter.getSelect() == null) {
                    toast("请选择支付方式");
                    return;
                }
                // All values are strings. Both "ids" and "id" carry the order id, and "paytype" is
                // the chosen method's type.
                Map<String, String> map = new HashMap<>();
                map.put("jifen", turnPay.jifen);
                map.put("zhifu", turnPay.zhifu);
                map.put("yuanjia", turnPay.yuanjia);
                map.put("starting", turnPay.starting);
                map.put("platform_costs", turnPay.platform_costs);
                map.put("costs", turnPay.costs);
                map.put("ids", String.valueOf(dataDTO.id));
                map.put("id", String.valueOf(dataDTO.id));
                map.put("paytype", String.valueOf(mSelectPayMethodAdapter.getSelect().type));
                // This JSON is reused on both paths: it is parsed into a PayParameterEntity for
                // type 7, or kept in mPayParameter for the presenter path.
                String s = GsonUtils.getInstance().toJson(map);
                if (mSelectPayMethodAdapter.getSelect().type == 7) {
                    // An unavailable type 7 entry leads to the recharge prompt instead of payment.
                    if (!mSelectPayMethodAdapter.getSelect().available) {
                        showRechargeDialog();
                        dismiss();
                    } else {
                        // The map is converted through JSON so its field names map onto
                        // PayParameterEntity, and payMethod is set to 1 after that.
                        PayParameterEntity payParameterEntity = GsonUtils.getInstance().fromJson(s, PayParameterEntity.class);
                        payParameterEntity.payMethod = 1;
                        // A user with a payment password gets the password dialog, and one without
                        // gets the SMS dialog. show() runs before dismiss() so the fragment
                        // manager is used while this dialog is still attached.
                        if (!TextUtils.isEmpty(UserInfoManager.getUser().paypasswd)) {
                            PayPasswordDialogFragment.newInstance(payParameterEntity).show(getFragmentManager(), Gravity.BOTTOM);
                            dismiss();
                        } else {
                            PaySmsDialogFragment.newInstance(payParameterEntity).show(getFragmentManager(), Gravity.BOTTOM);
                            dismiss();
                        }
                    }
                } else {
                    // Must be stored before zppaipay, because rechargeSuccess Base64-encodes it
                    // for paytype 5.
                    mPayParameter = s;
                    mPresenter.zppaipay(map);
                }
                break;
        }
    }

    private void showRechargeDialog() {
        dismiss();
        // The negative button opens the recharge screen and the positive button only closes the
        // prompt.
        new CustomDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您的钱包余额不足，请充值后支付")
                .setNegativeButton("充值", (di, i) -> {
                    ARouter.getInstance().build("/mine/mywallet/MyRechargeActivity").navigation();
                    di.dismiss();
                })
                .setPositiveButton("取消", (di, i) -> di.dismiss())
                .create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_payment_method;
    }


    @Override
    protected Class<PaymentMethodDialogPresenter> getPresenterClass() {
        return PaymentMethodDialogPresenter.class;
    }

    @Override
    protected Class<IPaymentMethodDialogView> getViewClass() {
        return IPaymentMethodDialogView.class;
    }

    @Override
    public void rechargeSuccess(ArousePaymentEntity mPaymentEntity) {
        this.mPaymentEntity = mPaymentEntity;
        if (mPaymentEntity.paytype == 4) {
            //跳转到支付宝小程序
            String url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + mPaymentEntity.payInfo;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Clearing the entity keeps onResume from querying a payment that never started.
                this.mPaymentEntity = null;
                toast("未安装对应的支付应用");
            }
        } else if (mPaymentEntity.paytype == 5) {
            //跳转到微信小程序
            // mPayParameter already holds the request as JSON and is Base64 encoded with NO_WRAP,
            // so the query parameter has no line breaks.
            Wxpay.getInstance().openMini("YOUR_WECHAT_MINI_APP_ID", "/pages/index/index?data=" + Base64.encodeToString(mPayParameter.getBytes(), Base64.NO_WRAP));
        } else if (mPaymentEntity.paytype == 7) {
            //7为余额支付
            ToastUtils.getSingleInstance().showContentToast("月支付");
        }

    }

    /**
     * Non-null only between a started paytype 4 or 5 payment and its query result or launch
     * failure.
     */
    private ArousePaymentEntity mPaymentEntity;
    private String mPayParameter;

    @Override
    public void sendQuerySuccess(ResponseBean query) {
        // Cleared first so a later onResume does not send the query again.
        mPaymentEntity = null;
        // Only the exact status "succeeded" counts as paid, and the constant-first equals also
        // treats a null status as failure.
        if ("succeeded".equals(query.status)) {
            EventBus.getDefault().post(new SellEvent.RefreshDataEvent(1));
            dismiss();
            //支付成功
            ARouter.getInstance().build("/mine/order/PaySuccessActivity").navigation();
        } else {
            ToastUtils.getSingleInstance().showContentToast("支付失败");
            dismiss();
        }
    }

    @Override
    public void bindUserInfoView() {
        // getPay builds the method entries from the user's balance and the amount due, which fixes
        // whether the type 7 entry is available.
        mSelectPayMethodAdapter.addData(mSelectPayMethodAdapter.getPay(UserInfoManager.getUser().balance, turnPay.zhifu));
        mSelectPayMethodAdapter.notifyDataSetChanged();
        // Applies the default choice only after the data is in the adapter.
        mSelectPayMethodAdapter.setSelect(selectType);
    }

    /**
     * Type 7 is the default choice passed to the adapter in bindUserInfoView.
     */
    int selectType = 7;

    //支付宝支付结果是非同步的，回到界面后再请求接口查询结果
    @Override
    public void onResume() {
        super.onResume();
        // Only paytype 4 is queried here, after the user returns from the external app. The other
        // types never trigger a query.
        if (mPaymentEntity != null && mPaymentEntity.paytype == 4) {
            mPresenter.sendQueryUrl(mPaymentEntity.queryUrl);
        }
    }
}
