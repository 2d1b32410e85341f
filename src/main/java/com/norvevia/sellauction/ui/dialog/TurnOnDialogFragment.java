/*
 * Shows the fee confirmation for one order. The order arrives serialized in the arguments,
 * initData asks the presenter for system settings, and systemSettingSuccess computes every fee
 * into mapData and fills the texts. Taps then toggle the integral deduction and clear the
 * agreement; the agreement is set only by an EventBus AgreementEvent of type 12. Submitting
 * requires both the agreement and mapData: it packs the figures into a TurnPayEntity, calls the
 * presenter's pay request, opens TurnOnMethodDialogFragment and dismisses itself. The fragment
 * registers on EventBus in initView and unregisters in onDestroy.
 */
package com.norvevia.sellauction.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseDialogFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.entity.TurnPayEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.dialog.TurnOnDialogPresenter;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.FixValues;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.dialog.ITurnOnDialogView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TurnOnDialogFragment extends BaseDialogFragment<TurnOnDialogPresenter, ITurnOnDialogView> implements ITurnOnDialogView {


    @BindView(R.id.tv_auction_commission)
    TextView tvAuctionCommission;
    @BindView(R.id.tv_turn_price)
    TextView tvTurnPrice;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.iv_use_integral)
    ImageView ivUseIntegral;
    @BindView(R.id.tv_use_integral)
    TextView tvUseIntegral;
    @BindView(R.id.ll_use_integral)
    LinearLayout llUseIntegral;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Whether the integral deduction is applied; it changes only in the ll_use_integral branch and
     * is read on submit to choose dikou or zero.
     */
    boolean useIntegral;
    /**
     * Set to true only by onAgreementEvent; a tap on the agreement row can only clear it.
     */
    boolean agreement;

    BuyOrderListEntity.DataDTO dataDTO;
    private String turnPrice;
    /**
     * Null until systemSettingSuccess runs; after that it holds calculatePrice's string figures
     * under the keys turnPrice, platformCosts, costs, auctionCommission, integral, commission,
     * dikou and price.
     */
    Map<String, String> mapData = null;

    /**
     * The argument key must match the one initView reads back.
     */
    public static TurnOnDialogFragment newInstance(BuyOrderListEntity.DataDTO dataDTO) {
        TurnOnDialogFragment fragment = new TurnOnDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataDTO", dataDTO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_turn_on;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // The check keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataDTO = (BuyOrderListEntity.DataDTO) getArguments().getSerializable("dataDTO");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit, R.id.ll_use_integral, R.id.ll_agreement})
    public void onClick(View view) {
        // Drops taps that ClickUtils judges too fast before any branch runs.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_agreement:
                // When the user has not yet agreed, the tap opens the agreement page with type 12
                // instead of ticking the box; the tick comes later from onAgreementEvent.
                if (agreement) {
                    agreement = false;
                    ivAgreement.setImageResource(R.drawable.icon_turn_select_un);
                } else {
                    ARouter.getInstance()
                            .build("/web/AgreementWebActivity")
                            .withInt("type", 12)
                            .navigation(getContext());
                }

                break;
            case R.id.ll_use_integral:
                // Both branches read mapData, so a tap before systemSettingSuccess has run is
                // ignored.
                if (mapData == null) {
                    return;
                }
                // Example: with a commission of 50 and a dikou of 10, switching on shows 40 and
                // switching off shows 50 again; the flag and the icon follow the amount shown.
                if (useIntegral) {
                    tvAuctionCommission.setText(SpannableStringUtils.getBuilder("您需要支付")
                            .append("￥").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_D7B172))
                            .append(mapData.get("auctionCommission"))
                            .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_D7B172))
                            .setProportion(1.5F)
                            .append("委托拍卖手续费")
                            .create());
                    useIntegral = false;
                    ivUseIntegral.setImageResource(R.drawable.icon_turn_select_un);
                } else {
                    tvAuctionCommission.setText(SpannableStringUtils.getBuilder("您需要支付")
                            .append("￥").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_D7B172))
                            .append(BigDecimalUtils.sub(mapData.get("auctionCommission"), mapData.get("dikou"), 2))
                            .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_D7B172))
                            .setProportion(1.5F)
                            .append("委托拍卖手续费")
                            .create());
                    useIntegral = true;
                    ivUseIntegral.setImageResource(R.drawable.icon_turn_select);
                }


                break;
            case R.id.tv_cancel:
                dismiss();

                break;
            case R.id.tv_submit:
                // Order matters: the agreement is checked first, then a missing mapData
                // re-requests the settings and returns, so the user must tap submit again once the
                // figures arrive.
                if (!agreement) {
                    toast("请阅读并同意《转拍协议》");
                    return;
                }
                if (mapData == null) {
                    if (mPresenter != null) {
                        mPresenter.systemSetting();
                    }
                    return;
                }
                TurnPayEntity turnPayEntity = new TurnPayEntity();
                turnPayEntity.platform_costs = mapData.get("platformCosts");
                turnPayEntity.costs = mapData.get("costs");
                // jifen is the deducted integral amount and zhifu is the commission minus it, e.g.
                // 50 minus 10 gives 40, or 50 minus 0 without the deduction.
                if (useIntegral) {
                    turnPayEntity.jifen = mapData.get("dikou");
                } else {
                    turnPayEntity.jifen = "0";
                }
                turnPayEntity.zhifu = BigDecimalUtils.sub(mapData.get("auctionCommission"), turnPayEntity.jifen, 2);
                turnPayEntity.yuanjia = mapData.get("turnPrice");
                turnPayEntity.starting = mapData.get("price");
                // The pay request goes out with the order id, then the method dialog opens with
                // the same order and figures, and this dialog closes.
                mPresenter.zhuanPaipay(String.valueOf(dataDTO.id));
                TurnOnMethodDialogFragment.newInstance(dataDTO, turnPayEntity).show(getFragmentManager(), Gravity.BOTTOM);
                dismiss();
                break;
        }
    }

    @Override
    protected void initData() {
        if (mPresenter != null) {
            mPresenter.systemSetting();
        }
    }

    @Override
    protected Class<TurnOnDialogPresenter> getPresenterClass() {
        return TurnOnDialogPresenter.class;
    }

    @Override
    protected Class<ITurnOnDialogView> getViewClass() {
        return ITurnOnDialogView.class;
    }

    /**
     * 计算转拍价格
     */
    private Map<String, String> calculatePrice(String dataDTOMoney, String principal, String incremental) {
        // Inputs are the turn price and two rates already divided by 100. Example: a price of 1000
        // with platformCost 5 and cost 10 gives principal 0.05 and incremental 0.1, hence
        // platformCosts 5, costs 10, auctionCommission 50 and a price of 1000 + 50 + 100 = 1150.
        Map<String, String> data = new HashMap<>();
        data.put("turnPrice", dataDTOMoney);
        data.put("platformCosts", BigDecimalUtils.mul(principal,"100",2));
        data.put("costs", BigDecimalUtils.mul(incremental,"100",2));
        //委托手续费 = 原价*手续费
        String auctionCommission = BigDecimalUtils.mul_ROUND_HALF_UP(principal, dataDTOMoney, 2);
        data.put("auctionCommission", auctionCommission);

        data.put("integral", UserInfoManager.getUser().integral);

        //获取商家积分比例
        String commission = BigDecimalUtils.div(dataDTO.jifenbili, "100", 6);
        data.put("commission", dataDTO.jifenbili);
        String dikou = BigDecimalUtils.mul(auctionCommission, commission, 0);
        // When compare reports true, the user's integral, rescaled to zero places by adding 0,
        // replaces the computed dikou as the deduction.
        data.put("dikou", BigDecimalUtils.compare(dikou, UserInfoManager.getUser().integral) ? BigDecimalUtils.add(UserInfoManager.getUser().integral, "0", 0) : dikou);
        //本次转拍价 = 原价 + 原价*手续费 + 原价*加价
        String price = BigDecimalUtils.add_ROUND_HALF_UP(BigDecimalUtils.add(dataDTOMoney, BigDecimalUtils.mul(dataDTOMoney, principal, 5), 5),
                BigDecimalUtils.mul(dataDTOMoney, incremental, 5), 2);

        data.put("price", price);
        return data;
    }

    @Subscribe
    public void onAgreementEvent(SellEvent.AgreementEvent event) {
        // Only type 12 matches the page opened from the agreement row; any other type leaves the
        // state unchanged.
        if (event.type == 12) {
            //同意
            agreement = true;
            ivAgreement.setImageResource(R.drawable.icon_turn_select);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void systemSettingSuccess() {
        //获取转拍参数
        turnPrice = dataDTO.turnPrice;
        // The integral row is shown only when isjifen is 1.
        if (dataDTO.isjifen == 1) {
            llUseIntegral.setVisibility(View.VISIBLE);
        } else {
            llUseIntegral.setVisibility(View.GONE);
        }
        // Orders with iszhuanpai 0, and users who are not super, use platformCost and cost; only a
        // super user on an order with a nonzero iszhuanpai gets weituo and shengzhi. Each
        // percentage is divided by 100 to four places before calculatePrice.
        if (dataDTO.iszhuanpai == 0) {
            mapData = calculatePrice(turnPrice, BigDecimalUtils.div(dataDTO.platformCost, "100", 4), BigDecimalUtils.div(dataDTO.cost, "100", 4));
        } else {
            if (UserInfoManager.getUser().isSuper == 1) {
                mapData = calculatePrice(turnPrice, BigDecimalUtils.div(dataDTO.weituo, "100", 4), BigDecimalUtils.div(dataDTO.shengzhi, "100", 4));
            } else {
                mapData = calculatePrice(turnPrice, BigDecimalUtils.div(dataDTO.platformCost, "100", 4), BigDecimalUtils.div(dataDTO.cost, "100", 4));
            }
        }

        // The first text shows the full commission, matching the false starting value of
        // useIntegral.
        tvAuctionCommission.setText(SpannableStringUtils.getBuilder("您需要支付")
                .append("￥").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_D7B172))
                .append(mapData.get("auctionCommission"))
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_D7B172))
                .setProportion(1.5F)
                .append("委托拍卖手续费")
                .create());
        tvTurnPrice.setText(String.format("本次转拍价为￥%s", mapData.get("price")));
        // platformCosts and costs are the rates multiplied back by 100, so they print as
        // percentages.
        String principal = FixValues.fixStr(mapData.get("platformCosts"));
        String incremental = FixValues.fixStr(mapData.get("costs"));
        tvProportion.setText(principal + "%委托拍卖手续费，" + incremental + "%委托转拍加价款");
        String integral = FixValues.fixStr(UserInfoManager.getUser().integral);
        String dikou = mapData.get("dikou");
        String costs = mapData.get("dikou");
        String commission = dataDTO.jifenbili;
        tvUseIntegral.setText("您目前账户积分为" + integral + "，可使用" + dikou + "积分抵扣" + costs + "元（抵扣上限为本次服务费的" + commission + "%)");
        tvAgreement.setText(SpannableStringUtils.getBuilder("我已详细阅读并同意：")
                .append("《转拍协议》")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_D7B172))
                .create());

    }
}
