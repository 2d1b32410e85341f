/*
 * Shows the details of one bought order and the actions its current status allows. initViews binds
 * the views, injects the routed id, sets up pull to refresh and throttled button handlers, and
 * then asks the presenter for the detail. buyOrderDetailSuccess stores the returned entity and
 * rebuilds from it the goods header, the status buttons, the optional payment countdown and the
 * info rows. The button handlers read that stored entity, so they act on whichever detail arrived
 * last. A refresh, from a pull or a RefreshDataEvent, first hides every action button and then
 * reloads, so each load only has to reveal the buttons its status allows.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.CommonInfoAdapter;
import com.norvevia.sellauction.entity.BuyOrderDetailEntity;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.entity.CommonInfoEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.fragment.PayBillOrderDetailsPresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.ui.dialog.PayMethodDialogFragment;
import com.norvevia.sellauction.ui.dialog.ReturnGoodsDialogFragment;
import com.norvevia.sellauction.ui.dialog.TurnOnDialogFragment;
import com.norvevia.sellauction.utils.JumActivityUtils;
import com.norvevia.sellauction.view.mine.IPayBillOrderDetailsView;
import com.norvevia.sellauction.widget.CountDownTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * The generated Autowired injector fills the id field from the "id" extra of this route.
 */
@Route(path = "/mine/order/PayBillOrderDetailsActivity")
public class PayBillOrderDetailsActivity extends BaseActivity<PayBillOrderDetailsPresenter, IPayBillOrderDetailsView> implements IPayBillOrderDetailsView {
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;

    /**
     * Holds the label and value rows shown in rvData. buyOrderDetailSuccess replaces them on every
     * load.
     */
    private CommonInfoAdapter mInfoAdapter;
    @Autowired
    int id;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_pay_time)
    CountDownTextView tvPayTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_turn_on)
    TextView tvTurnOn;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_immediate_payment)
    TextView tvImmediatePayment;
    @BindView(R.id.tv_pick_up_goods)
    TextView tvPickUpGoods;
    @BindView(R.id.tv_return_goods)
    TextView tvReturnGoods;
    @BindView(R.id.tv_submit_pick_up_goods)
    TextView tvSubmitPickUpGoods;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_point)
    TextView tvDayPoint;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    /**
     * Last detail received, null until the first success. The button handlers and the
     * goods-details click read it.
     */
    private BuyOrderDetailEntity mBuyOrderDetailEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_pay_bill_order_details);
        // Binding must follow setAbContentView, because the views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);
        // Injection fills id here, so it has to run before loadBaseData sends that id to the
        // presenter.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.order_details));
        setRightButton(R.drawable.icon_withdrawal_message);
        // throttleFirst keeps the first tap and drops the others in the next second. The same
        // pattern guards every button below.
        addDisposable(RxView.clicks(rightButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> ARouter.getInstance().build("/message/MessageNotificationActivity").navigation()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull to refresh hides the action buttons and reloads the order detail. Loading more is turned off below.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshDataEvent(null));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mInfoAdapter = new CommonInfoAdapter();
        rvData.setAdapter(mInfoAdapter);
        initBottomBtnClick();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Sends the injected id to the presenter, which loads the order detail.
        mPresenter.buyOrderDetail(id);
    }


    /**
     * Wires the bottom action buttons. Each handler reads mBuyOrderDetailEntity when it is tapped,
     * not when it is wired, so it uses the latest loaded detail.
     */
    private void initBottomBtnClick() {
        addDisposable(RxView.clicks(tvCancelOrder).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // The default confirmation text puts the deposit amount from the user settings into
            // its "￥%s" slot.
            String s = String.format("取消订单将扣除￥%s保证金\n是否确认取消订单", UserInfoManager.getSetting().numdeposit);
            // When isOpenzp is 1 the plain confirmation text is shown, without the deposit
            // sentence. On submit, cancelOrder gets the order id taken from the detail, not the
            // routed id.
            CommonDialogs.showCancelOrderDialog(this, mBuyOrderDetailEntity.isOpenzp == 1 ? String.format("是否确认取消订单", UserInfoManager.getSetting().numdeposit) : s, new CommonDialogs.OnCommonClick() {
                @Override
                public void onSubmit() {
                    mPresenter.cancelOrder(mBuyOrderDetailEntity.id);
                }

                @Override
                public void onCancel() {

                }
            });
        }));
        addDisposable(RxView.clicks(tvImmediatePayment).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // The payment dialog needs a list-item DTO, so the detail is turned into one by a JSON
            // round trip. Fields are carried over by matching JSON names.
            String s = GsonUtils.getInstance().toJson(mBuyOrderDetailEntity);
            PayMethodDialogFragment.newInstance(GsonUtils.getInstance().fromJson(s, BuyOrderListEntity.DataDTO.class)).show(getSupportFragmentManager(), Gravity.BOTTOM);
        }));
        // Opens the pick-up screen. goodsId is passed as both "gid" and "id", and the order id is
        // passed as a string under "order".
        addDisposable(RxView.clicks(tvPickUpGoods).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> ARouter.getInstance().build("/mine/order/SubmitPickUpGoodsDetailActivity").withString("gid", String.valueOf(mBuyOrderDetailEntity.goodsId)).withString("id", String.valueOf(mBuyOrderDetailEntity.goodsId)).withString("order", mBuyOrderDetailEntity.id + "").navigation()));
        addDisposable(RxView.clicks(tvReturnGoods).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // The return dialog opens only when JumActivityUtils.jumActivity returns true. The
            // turn-on request below is gated the same way.
            if (JumActivityUtils.jumActivity(this)) {
                String s = GsonUtils.getInstance().toJson(mBuyOrderDetailEntity);
                ReturnGoodsDialogFragment.newInstance(GsonUtils.getInstance().fromJson(s, BuyOrderListEntity.DataDTO.class)).show(getSupportFragmentManager(), Gravity.BOTTOM);
            }
        }));
        addDisposable(RxView.clicks(tvTurnOn).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            if (JumActivityUtils.jumActivity(this)) {
                // The presenter gets the whole detail entity. Its result comes back through
                // turnOnInterfaceSuccess.
                mPresenter.turnOnInterface(mBuyOrderDetailEntity);
            }
        }));

    }

    @Override
    protected Class getPresenterClass() {
        return PayBillOrderDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPayBillOrderDetailsView.class;
    }


    @Override
    public void buyOrderDetailSuccess(BuyOrderDetailEntity entity) {
        // Ends the pull-to-refresh animation first, so it stops even if filling the views below
        // throws.
        refreshLayout.finishRefresh();
        mBuyOrderDetailEntity = entity;
        // A missing goodInfo skips only the goods number and image. Any other exception in here is
        // printed and ignored, and the views filled before it keep their new values.
        try {
            if (entity.goodInfo != null) {
                tvGoodsNum.setText(String.format("商品编号：%s", entity.goodInfo.number));
                HImageLoader.loadImage(this, NetUtils.getBaseImgUrlPre() + entity.goodInfo.mainThumb, ivGoodsImg);
            }
            // The specification line is fixed text and does not depend on the entity.
            tvSpecifications.setText("规格：1件");
            tvGoodsTitle.setText(entity.goodsName);
            tvGoodsPrice.setText(String.format("￥%s", entity.orderPrice));
            tvAllPrice.setText(String.format("￥%s", entity.orderCjprice));
            // Only statuses 0, 3, 11, 1, 18, 16 and 13 change the buttons here. For any other
            // status, the buttons stay hidden from the last refresh.
            if (entity.orderStatus == 0) {//待付款
                llBottomBtn.setVisibility(View.VISIBLE);//底部布局
                tvImmediatePayment.setVisibility(View.VISIBLE);//立即付款
                tvCancelOrder.setVisibility(View.VISIBLE);//取消订单
                llPayTime.setVisibility(View.VISIBLE);//支付时间布局

                // A positive endTime starts the countdown to the payment deadline. A zero or
                // negative value goes straight to the unpaid state.
                if (entity.endTime > 0) {
                    tvPayTime.setNormalText("").setBeforeIndex(12)
                            .setCountDownClickable(false).setIsShowComplete(true).setShowFormatTime(true)
                            .setOnCountDownTickListener((millis, time, countDownView) -> {
                                // The tick text is split on colons, and parts 1 to 3 fill hour,
                                // minute and second. For example, "00:05:30:12" shows 05, 30 and
                                // 12. The text needs at least four parts, or indexing throws.
                                String[] split = time.split(":");
                                tvHour.setText(split[1]);
                                tvMinutes.setText(split[2]);
                                tvSecond.setText(split[3]);
                                tvPayTime.setText(time);
                            })
                            .setOnCountDownFinishListener(() -> {//倒计时结束
                                tvOrderStatus.setText("未付款");
                                llPayTime.setVisibility(View.GONE);
                                tvOrderStatus.setVisibility(View.VISIBLE);
                                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_D7B172));
                                mPresenter.buyOrderDetail(id);
                            }).startCountDown(entity.endTime);
                    tvPayTime.setEnabled(true);
                } else {
                    tvOrderStatus.setText("未付款");
                    tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_D7B172));
                    llPayTime.setVisibility(View.GONE);
                    tvOrderStatus.setVisibility(View.VISIBLE);
                }

            } else if (entity.orderStatus == 3 || entity.orderStatus == 11) {//待收货
                llBottomBtn.setVisibility(View.VISIBLE);
                tvReturnGoods.setVisibility(View.VISIBLE);//退货
                tvTurnOn.setVisibility(View.VISIBLE);//转拍
                tvPickUpGoods.setVisibility(View.VISIBLE);//揽件
                tvOrderStatus.setVisibility(View.VISIBLE);

                // Return and turn-on stay visible only when isOpenzp is 2. Turn-on also needs
                // lpstatus 0. Any other isOpenzp value hides both and leaves only pick-up.
                if (mBuyOrderDetailEntity.isOpenzp == 2) {

                    tvReturnGoods.setVisibility(View.VISIBLE);//退货
                    if (mBuyOrderDetailEntity.lpstatus == 0) {
                        tvTurnOn.setVisibility(View.VISIBLE);//转拍
                        // In this status, lpstatus 0 gives pick-up the submit icon. The 1/16/18
                        // branch below uses the opposite pairing.
                        tvPickUpGoods.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_submit_pick_up_goods));
                    } else {
                        tvTurnOn.setVisibility(View.GONE);
                        tvPickUpGoods.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_pick_up_goods));
                    }
                } else {
                    tvReturnGoods.setVisibility(View.GONE);//退货
                    tvTurnOn.setVisibility(View.GONE);//转拍
                    tvPickUpGoods.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_pick_up_goods));
                }
                tvOrderStatus.setText("待收货");
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_D7B172));
            } else if (entity.orderStatus == 1 || entity.orderStatus == 18 || entity.orderStatus == 16) {//待转拍
                llBottomBtn.setVisibility(View.VISIBLE);
                tvTurnOn.setVisibility(View.VISIBLE);//转拍
                tvTurnOn.setBackgroundResource(R.drawable.bg_border_666565_8);
                tvTurnOn.setTextColor(ContextCompat.getColor(this, R.color.color_434343));
                tvPickUpGoods.setVisibility(View.VISIBLE);//揽件
                tvOrderStatus.setVisibility(View.VISIBLE);//待转拍
                tvReturnGoods.setVisibility(View.VISIBLE);//退货
                tvOrderStatus.setText("待转拍");

                if (mBuyOrderDetailEntity.isOpenzp == 2) {
                    tvReturnGoods.setVisibility(View.VISIBLE);//退货
                    // In this status, lpstatus 0 gives pick-up the plain icon and any other value
                    // gives it the submit icon.
                    if (mBuyOrderDetailEntity.lpstatus == 0) {
                        tvTurnOn.setVisibility(View.VISIBLE);
                        tvPickUpGoods.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_pick_up_goods));
                    } else {
                        tvTurnOn.setVisibility(View.GONE);
                        tvPickUpGoods.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_submit_pick_up_goods));
                    }
                } else {
                    tvReturnGoods.setVisibility(View.GONE);//退货
                    tvTurnOn.setVisibility(View.GONE);//转拍
                    tvPickUpGoods.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_submit_pick_up_goods));
                }

                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_D7B172));
            } else if (entity.orderStatus == 13) {
                llBottomBtn.setVisibility(View.GONE);
                llPayTime.setVisibility(View.GONE);
                tvOrderStatus.setVisibility(View.VISIBLE);
            }
            // Builds a fresh list on every load, so rows from an earlier detail never remain.
            List<CommonInfoEntity> list = new ArrayList<>();
            list.add(new CommonInfoEntity("订单编号", entity.orderNo));
            list.add(new CommonInfoEntity("下单时间", entity.createdAt));
            list.add(new CommonInfoEntity("商品金额", String.format("￥%s", entity.turnPrice)));
            list.add(new CommonInfoEntity("优惠金额", String.format("-￥%s", entity.couponprice)));
            // The payment method row appears only after the unpaid status, and only for paytype 1,
            // 2 or 3. Any other paytype adds no row.
            if (entity.orderStatus != 0) {
                if (mBuyOrderDetailEntity.paytype == 1) {
                    list.add(new CommonInfoEntity("支付方式", "微信支付"));
                } else if (mBuyOrderDetailEntity.paytype == 2) {
                    list.add(new CommonInfoEntity("支付方式", "支付宝支付"));
                } else if (mBuyOrderDetailEntity.paytype == 3) {
                    list.add(new CommonInfoEntity("支付方式", "余额支付"));
                }
            }
            mInfoAdapter.setNewData(list);
            mInfoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception that reaches here is only printed. Views already filled keep their new
            // values, and the info list is not refreshed.
            e.printStackTrace();
        }
    }

    @Override
    public void turnOnInterfaceSuccess(BuyOrderDetailEntity entity, String codeMessage) {
        // Both dialogs need the list-item DTO, so the detail is converted once by a JSON round
        // trip and shared by each branch.
        String s = GsonUtils.getInstance().toJson(entity);
        BuyOrderListEntity.DataDTO dataDTO = GsonUtils.getInstance().fromJson(s, BuyOrderListEntity.DataDTO.class);
        // Only this exact server message opens the capped-price dialog, which offers return or
        // pick-up. Any other message, null included, opens the turn-on dialog.
        if (TextUtils.equals("高于封顶价格", codeMessage)) {
            new CustomDialog.Builder(this).setTitle("提示")
                    .setMessage("此拍品已达转拍上限价格，为了降低拍卖双方的拍卖风险，保障用户权益，本平台不再提供转拍服务。")
                    .setNegativeButton("退货", (dialog, which) -> {
                        ReturnGoodsDialogFragment.newInstance(dataDTO).show(getSupportFragmentManager(), Gravity.BOTTOM);
                        dialog.dismiss();
                    })
                    .setPositiveButton("提货", (dialog, which) -> {
                        // The pick-up extras follow the same layout as the bottom pick-up button,
                        // taken from the entity passed in here.
                        ARouter.getInstance().build("/mine/order/SubmitPickUpGoodsDetailActivity")
                                .withString("gid", String.valueOf(entity.goodsId))
                                .withString("id", String.valueOf(entity.goodsId))
                                .withString("order", entity.id + "")
                                .navigation();
                        dialog.dismiss();
                    }).create().show();
        } else {
            TurnOnDialogFragment.newInstance(dataDTO).show(getSupportFragmentManager(), Gravity.BOTTOM);
        }
    }

    /**
     * Also called directly by pull to refresh with a null event. The event argument is never read.
     */
    @Subscribe
    public void onRefreshDataEvent(SellEvent.RefreshDataEvent event) {
        // Hiding every action view here lets buyOrderDetailSuccess show only what the new status
        // needs. Without it, buttons from the previous status could stay visible.
        llBottomBtn.setVisibility(View.GONE);
        tvCancelOrder.setVisibility(View.GONE);//取消订单
        tvImmediatePayment.setVisibility(View.GONE);//立即付款
        tvReturnGoods.setVisibility(View.GONE);
        tvTurnOn.setVisibility(View.GONE);
        tvPickUpGoods.setVisibility(View.GONE);
        tvSubmitPickUpGoods.setVisibility(View.GONE);
        llPayTime.setVisibility(View.GONE);
        loadBaseData();
    }

    @OnClick({R.id.ll_add_address, R.id.ll_goods_details})
    public void onClick(View view) {
        // Goods details opens only once a detail has loaded, with the goodsId taken from it. A
        // click on ll_add_address matches no case and does nothing.
        switch (view.getId()) {
            case R.id.ll_goods_details:
                if (mBuyOrderDetailEntity != null) {
                    ARouter.getInstance().build("/mine/order/OrderGoodDetailsActivity").withInt("id", mBuyOrderDetailEntity.goodsId).navigation();
                }
                break;

        }
    }
}
