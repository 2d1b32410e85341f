/*
 * Shows a return-goods confirmation for one bought order. It displays the fee and the net refund,
 * both derived from the order's price and return rate, along with a notice that links to two
 * agreement pages. The order arrives as a serialized argument set by newInstance, and initView
 * computes and shows the amounts. Confirming sends those amounts to the presenter. The
 * buyOrderListRefresh view callback then unwinds to the order screen, posts a refresh and opens
 * the return-order list.
 */
package com.norvevia.sellauction.ui.dialog;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseDialogFragment;
import com.norvevia.common.uitls.ActivityTack;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.dialog.ReturnGoodsDialogPresenter;
import com.norvevia.sellauction.ui.mine.order.PayBillOrderActivity;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.dialog.IReturnGoodsDialogView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReturnGoodsDialogFragment extends BaseDialogFragment<ReturnGoodsDialogPresenter, IReturnGoodsDialogView> implements IReturnGoodsDialogView {

    @BindView(R.id.tv_return_price)
    TextView tvReturnPrice;
    @BindView(R.id.tv_poundage)
    TextView tvPoundage;
    @BindView(R.id.tv_message_tips)
    TextView tvMessageTips;
    @BindView(R.id.tv_immediately_return)
    TextView tvImmediatelyReturn;
    @BindView(R.id.tv_think_again)
    TextView tvThinkAgain;
    /**
     * Filled in initView and read again in onClick, so the confirm request carries the same values
     * the user saw.
     */
    private BuyOrderListEntity.DataDTO dataDTO;
    private String returnPrice;
    private String poundage;
    private String money;

    /**
     * Supplies the order argument; without it getArguments() returns null and initData fails on
     * the lookup.
     */
    public static ReturnGoodsDialogFragment newInstance(BuyOrderListEntity.DataDTO dataDTO) {
        ReturnGoodsDialogFragment dialogFragment = new ReturnGoodsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataDTO", dataDTO);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected void initData() {
        dataDTO = (BuyOrderListEntity.DataDTO) getArguments().getSerializable("dataDTO");
    }

    @Override
    protected Class<ReturnGoodsDialogPresenter> getPresenterClass() {
        return ReturnGoodsDialogPresenter.class;
    }

    @Override
    protected Class<IReturnGoodsDialogView> getViewClass() {
        return IReturnGoodsDialogView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_return_goods;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // Reads the argument again, so initView does not depend on initData having run first.
        dataDTO = (BuyOrderListEntity.DataDTO) getArguments().getSerializable("dataDTO");
        // The order price is the base when machining equals 2; any other value uses turnPrice.
        if (dataDTO.machining == 2) {
            money = dataDTO.orderPrice;
        } else {
            money = dataDTO.turnPrice;
        }
        // The fee is base × returnupv / 100, with the rate kept to 6 decimals and the fee rounded
        // half up to 2; the refund is base − fee at 2 decimals. With a base of 200.00 and
        // returnupv 3, the rate is 0.030000, the fee 6.00 and the refund 194.00.
        poundage = BigDecimalUtils.mul_ROUND_HALF_UP(money, BigDecimalUtils.div(dataDTO.returnupv, "100", 6), 2);
        returnPrice = BigDecimalUtils.sub(money, poundage, 2);
        // LinkMovementMethod is required for the ClickableSpans below to receive taps.
        tvMessageTips.setMovementMethod(LinkMovementMethod.getInstance());
        // Each bracketed title gets a span that opens the agreement web page, with type 15 for the
        // first title and type 13 for the second.
        SpannableStringUtils.Builder contentBuilder = SpannableStringUtils.getBuilder("用户/您作为本拍卖品权益所有人同意根据")
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ARouter.getInstance().build("/web/AgreementWebActivity").withInt("type", 15).navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.color_D7B172));
                        ds.setUnderlineText(false);
                    }
                }).append("、").append("《拍卖规则》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ARouter.getInstance().build("/web/AgreementWebActivity").withInt("type", 13).navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.color_D7B172));
                        ds.setUnderlineText(false);
                    }
                }).append("和本页面所显示的退货金额向平台申请进行退货；待平台协调各方并将对应金额支付至用户/您的账户之后，用户/您将不再拥有本拍卖品的所有权益（包括但不限于所有权、留置权、质权等）。如用户/您确认同意本说明，请点击“立即退货”按钮。");
        tvPoundage.setText("退货手续费" + dataDTO.returnupv + "%合计" + poundage + "元");
        tvMessageTips.setText(contentBuilder.create());
        // The currency sign is drawn at half the size of the amount that follows it.
        tvReturnPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.5f)
                .append(returnPrice).create());
    }


    @OnClick({R.id.tv_immediately_return, R.id.tv_think_again})
    public void onClick(View view) {
        // ClickUtils drops taps it judges too quick, which keeps the return request from being
        // sent twice in a row.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_immediately_return:
                // moneys is the base price, sxf the fee and sjdz the net refund, matching what the
                // dialog shows; id identifies the order.
                Map<String, String> map = new HashMap<>();
                map.put("moneys", money);
                map.put("sxf", poundage);
                map.put("sjdz", returnPrice);
                map.put("id", String.valueOf(dataDTO.id));
                mPresenter.returnGoods(map);
                break;
            case R.id.tv_think_again:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void buyOrderListRefresh() {
        ActivityTack.getInstanse().popUntilActivity(PayBillOrderActivity.class);
        EventBus.getDefault().post(new SellEvent.RefreshDataEvent(0));
        ARouter.getInstance().build("/mine/order/ReturnOrderActivity").navigation();
        dismiss();
    }
}
