/*
 * Shows the detail of an unpaid points-mall order and lets the user pay, cancel it or change its
 * delivery address. initViews binds the views, lets ARouter fill the order id, wires throttled
 * click streams and the two adapters, then asks the presenter for the order detail. The presenter
 * answers through integralorderdetailSuccess, which stores the entity, sums the goods count and
 * fills the goods, address, totals and payment countdown. That stored entity and count are shared
 * by the pay, cancel, address and goods-list actions, so those actions expect a detail to have
 * loaded first. A successful payment routes to a success screen and closes this page, and an
 * address-change event reloads it.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.common.widget.bar.QMUIStatusBarHelper;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.CommonInfoAdapter;
import com.norvevia.sellauction.adapter.IntegralOrderGoodsAdapter;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.entity.CommonInfoEntity;
import com.norvevia.sellauction.entity.IntegralGoodsListEntity;
import com.norvevia.sellauction.entity.IntegralOrderDetailEntity;
import com.norvevia.sellauction.entity.PaymentMethodEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.mine.IntegralMallPickUpOrderDetailsPresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.ui.dialog.PayIntegralMethodDialogFragment;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.mine.IIntegralMallPickUpOrderDetailsView;
import com.norvevia.sellauction.widget.CountDownTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 积分商城-待支付订单-订单详情
 */
@Route(path = "/mine/order/IntegralMallPaymentDetailsActivity")
public class IntegralMallPaymentDetailsActivity extends BaseActivity<IntegralMallPickUpOrderDetailsPresenter,
        IIntegralMallPickUpOrderDetailsView> implements IIntegralMallPickUpOrderDetailsView {
    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.base_titlebar)
    RelativeLayout baseTitlebar;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.tv_pay_time)
    CountDownTextView tvPayTime;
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
    @BindView(R.id.ll_count_down_time)
    LinearLayout llCountDownTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_username_phone)
    TextView tvUsernamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.ll_single_goods)
    LinearLayout llSingleGoods;
    @BindView(R.id.rv_goods_lists)
    RecyclerView rvGoodsLists;
    @BindView(R.id.tv_more_goods_num)
    TextView tvMoreGoodsNum;
    @BindView(R.id.ll_more_goods)
    LinearLayout llMoreGoods;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_pay_money_integral)
    TextView tvPayMoneyIntegral;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * Order id, filled from the intent's "id" extra by ARouter injection in initViews and sent to
     * the presenter on every load.
     */
    @Autowired
    int id;
    private IntegralOrderGoodsAdapter mGoodsAdapter;
    private CommonInfoAdapter mInfoAdapter;
    private AddressListEntity.DataDTO selectAddress;
    /**
     * Last loaded order detail; null until the first successful load, and replaced on every
     * reload.
     */
    private IntegralOrderDetailEntity mIntegralOrderDetailEntity;
    /**
     * Sum of total over all goods lines, recomputed on each load and passed to the goods-list
     * dialog; two lines with totals 2 and 3 give 5.
     */
    private int count;

    @Override
    protected void initViews() {
        // Order matters here: the layout must be set before ButterKnife binds views, and ARouter
        // must fill id before loadBaseData sends it to the presenter.
        setAbContentView(R.layout.activity_integral_mall_payment_details);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitleBarVisiable(false);
        setTopLineGone();

        setRightButton(R.drawable.icon_rewards_message);
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens one message screen; the subscription is handed to addDisposable like the others
        // below.
        addDisposable(RxView.clicks(rightButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    ARouter.getInstance().build("/message/MessageNotificationActivity")
                            .navigation();
                }));

        // Gives the status-bar placeholder full width and a fixed 25dp height, converted to pixels
        // for this screen's density.
        fragmentStatusBar.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 25.0F)));

        // The pay button opens the payment-method dialog, throttled to one click per second.
        addDisposable(RxView.clicks(tvSubmitOrder)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    showSelectPayDialog();
                }));

        // The cancel button asks for confirmation first, throttled the same way.
        addDisposable(RxView.clicks(tvCancelOrder)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> showCancelOrder()));

        initAdapter();
        loadBaseData();
    }

    @Override
    protected void initStatusBar() {
        // Any exception from switching the status bar to dark mode is swallowed, so the page still
        // opens.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception e) {

        }
    }

    /**
     * The goods strip scrolls horizontally and tapping any item opens the full goods-list dialog
     * rather than a single item; the info rows below use a vertical list.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoodsLists.setLayoutManager(layoutManager1);
        mGoodsAdapter = new IntegralOrderGoodsAdapter();
        rvGoodsLists.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            showGoodList();
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager2);
        mInfoAdapter = new CommonInfoAdapter();
        rvData.setAdapter(mInfoAdapter);
    }

    @OnClick({R.id.iv_back, R.id.ll_select_address, R.id.tv_more_goods_num})
    public void onClick(View view) {
        // The address row routes to the address-edit screen with the loaded order's id, so it
        // reads mIntegralOrderDetailEntity; the back arrow only finishes.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_address:
                if (mIntegralOrderDetailEntity == null) {
                    break;
                }
                ARouter.getInstance().build("/mine/address/UpdateOrderAddressActivity")
                        .withInt("id", mIntegralOrderDetailEntity.id)
                        .navigation(this);
                break;
            case R.id.tv_more_goods_num:
                showGoodList();
                break;
        }
    }

    @Override
    public void loadBaseData() {
        // The result arrives asynchronously in integralorderdetailSuccess; this is also called
        // again when an address event arrives.
        mPresenter.integralorderdetail(id);
    }

    @Override
    protected Class getPresenterClass() {
        return IntegralMallPickUpOrderDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IIntegralMallPickUpOrderDetailsView.class;
    }

    @Override
    public void integralorderdetailSuccess(IntegralOrderDetailEntity entity) {
        // The entity is stored before any view work, so the pay, cancel and address actions see it
        // even if filling the views fails part way.
        mIntegralOrderDetailEntity = entity;
        try {
            // Both goods blocks are hidden first and exactly one is shown below; everything sits
            // in a try, so a failure is printed and the remaining views stay as they were.
            llSingleGoods.setVisibility(View.GONE);
            llMoreGoods.setVisibility(View.GONE);

            // Reset before summing so repeated loads don't add onto the previous total.
            count = 0;
            for (IntegralOrderDetailEntity.GoodsDTO goodsDTO : entity.goods) {
                count += goodsDTO.total;
            }

            // A single goods line gets the detailed card; any other count gets the horizontal
            // list.
            if (entity.goods != null && entity.goods.size() == 1) {
                /*商品数量为1, 展示一个商品信息*/
                llSingleGoods.setVisibility(View.VISIBLE);

                IntegralOrderDetailEntity.GoodsDTO goodsDTO = entity.goods.get(0);
                tvGoodsNum.setText(String.format("商品编号：%s", goodsDTO.number));
                HImageLoader.loadImage(this, NetUtils.getBaseImgUrlPre() + goodsDTO.mainThumb, ivGoodsImg);
                tvSpecifications.setText(String.format("规格：%s件", goodsDTO.total));
                tvGoodsTitle.setText(goodsDTO.title);
                // Price reads as points then money, e.g. 100积分+5元 for integral 100 and price 5.
                tvGoodsPrice.setText(String.format("%s积分+%s元",
                        BigDecimalUtils.add(goodsDTO.integral, "0", 0),
                        goodsDTO.price));
            } else {
                /*商品数量不为1, 展示多个商品信息*/
                llMoreGoods.setVisibility(View.VISIBLE);
                mGoodsAdapter.setNewData(getGoodsList(entity.goods));
                mGoodsAdapter.notifyDataSetChanged();
                // Shows the number of goods lines, not units: totals 2 and 3 show 共2件 while count
                // is 5.
                tvMoreGoodsNum.setText(String.format("共%s件", entity.goods.size()));
            }

            tvAllPrice.setText(String.format("%s积分+%s元",
                    BigDecimalUtils.add(entity.allintegral, "0", 0),
                    entity.allprice));

            tvUsernamePhone.setText(String.format("%s %s",
                    entity.name,
                    StringUtils.turn2Star(entity.mobile)));
            tvAddress.setText(String.format("地址：%s", entity.address));

            // Info rows in order: order number, creation time, and goods amount in the same
            // points-plus-money format as the total.
            List<CommonInfoEntity> infoEntities = new ArrayList<>();
            infoEntities.add(new CommonInfoEntity("订单编号", entity.ordersn));
            infoEntities.add(new CommonInfoEntity("下单时间", entity.createdAt));
            infoEntities.add(new CommonInfoEntity("商品金额", String.format("%s积分+%s元",
                    BigDecimalUtils.add(entity.allintegral, "0", 0),
                    entity.allprice)));
            mInfoAdapter.setNewData(infoEntities);
            mInfoAdapter.notifyDataSetChanged();

            tvAllPrice.setText(String.format("%s积分+%s元",
                    BigDecimalUtils.add(entity.allintegral, "0", 0),
                    entity.allprice));
            // The amount to pay repeats the order totals with a 需付款 prefix.
            tvPayMoneyIntegral.setText(String.format("需付款%s积分+%s元",
                    BigDecimalUtils.add(entity.allintegral, "0", 0),
                    entity.allprice));

            /*待付款订单时显示倒计时*/
            initCountDown(entity.endtime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A positive endTime starts the countdown; zero or negative means no time left, so the unpaid
     * label shows and the pay-time row is hidden at once, just as the finish listener does when
     * the countdown runs out.
     */
    private void initCountDown(int endTime) {
        if (endTime > 0) {
            tvPayTime.setNormalText("")
                    .setBeforeIndex(12)
                    .setCountDownClickable(false)
                    .setIsShowComplete(true)
                    .setShowFormatTime(true)
                    .setOnCountDownTickListener((millisUntilFinished, showTimeStr, countDownView) -> {
                        // Each tick splits the formatted time on colons and places parts 1 to 3
                        // into hour, minute and second, so the format must yield at least four
                        // parts; part 0 is not placed in tvDay.
                        String[] times = showTimeStr.split(":");
                        tvHour.setText(times[1]);
                        tvMinutes.setText(times[2]);
                        tvSecond.setText(times[3]);
                        tvPayTime.setText(showTimeStr);
                    })
                    .setOnCountDownFinishListener(() -> {
                        // On finish the page switches to the same unpaid state as a non-positive
                        // endTime.
                        tvOrderStatus.setText("未付款");
                        tvOrderStatus.setVisibility(View.VISIBLE);
                        llPayTime.setVisibility(View.GONE);
                    });
            tvPayTime.startCountDown(endTime);
            tvPayTime.setEnabled(true);
        } else {
            tvOrderStatus.setText("未付款");
            tvOrderStatus.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback; closes the page.
     */
    @Override
    public void refreshFinish() {
        finish();
    }

    /**
     * Routes to the success screen with type 1, then finishes so Back does not return to this pay
     * page.
     */
    @Override
    public void integralPaySuccess() {
        /*订单支付成功*/
        ARouter.getInstance().build("/mine/order/PaySuccessActivity")
                .withInt("type", 1)
                .navigation();
        finish();
    }

    /**
     * Reloads the detail when an address change is posted, so the shown address matches the
     * server.
     */
    @Subscribe
    public void onAddressEvent(SellEvent.AddressEvent addressEvent) {
        //收货地址改变,更新地址
        loadBaseData();
    }

    /**
     * Returns early if no detail has loaded yet; otherwise converts the goods and passes them with
     * the summed count.
     */
    public void showGoodList() {
        if (mIntegralOrderDetailEntity == null) {
            return;
        }
        CommonDialogs.showGoodList(this, getGoodsList(mIntegralOrderDetailEntity.goods), count);
    }

    /**
     * Copies each goods line into a new list entity in the same order, putting price into
     * marketPrice; an empty list gives an empty result.
     */
    private List<IntegralGoodsListEntity> getGoodsList(List<IntegralOrderDetailEntity.GoodsDTO> originData) {
        List<IntegralGoodsListEntity> data = new ArrayList<>();
        for (IntegralOrderDetailEntity.GoodsDTO datum : originData) {
            IntegralGoodsListEntity goodsListEntity = new IntegralGoodsListEntity();
            goodsListEntity.title = datum.title;
            goodsListEntity.mainThumb = datum.mainThumb;
            goodsListEntity.total = datum.total;
            goodsListEntity.goodsId = datum.goodsId;
            goodsListEntity.number = datum.number;
            goodsListEntity.integral = datum.integral;
            goodsListEntity.marketPrice = datum.price;
            data.add(goodsListEntity);
        }
        return data;
    }

    /**
     * Builds the payment request from the loaded order, its id as a string plus the money and
     * points totals, and shows the method dialog at the bottom; it reads
     * mIntegralOrderDetailEntity, so it does nothing until a detail has loaded.
     */
    private void showSelectPayDialog() {
        if (mIntegralOrderDetailEntity == null) {
            return;
        }
        PaymentMethodEntity entity = new PaymentMethodEntity();
        entity.callInterface = 2;
        entity.id = String.valueOf(mIntegralOrderDetailEntity.id);
        entity.type = 2;
        entity.allprice = mIntegralOrderDetailEntity.allprice;
        entity.allintegral = mIntegralOrderDetailEntity.allintegral;

        PayIntegralMethodDialogFragment
                .newInstance(entity)
                .show(getSupportFragmentManager(), Gravity.BOTTOM);
    }

    private void showCancelOrder() {
        if (mIntegralOrderDetailEntity == null) {
            return;
        }
        // The negative button, labelled 确定, is the one that cancels the order; the positive
        // button, labelled 取消, only closes the dialog.
        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定取消订单吗?")
                .setNegativeButton("确定", (dialog, which) -> {

                    // The cancellation is sent with the loaded order's id before the dialog is
                    // dismissed.
                    mPresenter.integralacle(mIntegralOrderDetailEntity.id);

                    dialog.dismiss();
                })
                .setPositiveButton("取消", ((dialog, which) -> dialog.dismiss()))
                .create().show();
    }
}
