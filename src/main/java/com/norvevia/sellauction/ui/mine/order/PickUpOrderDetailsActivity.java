/*
 * Shows one pick-up order: the goods, the buyer's name and address, the prices, the latest
 * shipping update and a list of order facts, plus a confirm-receipt button while the order awaits
 * receipt. initViews sets up the layout and the list, then loadBaseData asks the presenter for the
 * order by id, which ARouter injection has filled from the intent. The presenter answers through
 * buyOrderDetailSuccess, which stores the entity and redraws the screen. Confirming receipt calls
 * sureOrder, and sureOrderSuccess then reloads the details so the screen shows the new status. The
 * click handlers read the stored entity to open the goods or logistics screens.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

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
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.CommonInfoAdapter;
import com.norvevia.sellauction.entity.BuyOrderDetailEntity;
import com.norvevia.sellauction.entity.CommonInfoEntity;
import com.norvevia.sellauction.presenter.mine.PickUpOrderDetailsPresenter;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.mine.IPickUpOrderDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/order/PickUpOrderDetailsActivity")
public class PickUpOrderDetailsActivity extends BaseActivity<PickUpOrderDetailsPresenter, IPickUpOrderDetailsView> implements IPickUpOrderDetailsView {


    @BindView(R.id.tv_order_finish)
    TextView tvOrderFinish;
    @BindView(R.id.tv_order_finish_time)
    TextView tvOrderFinishTime;
    @BindView(R.id.tv_order_finish_line)
    View tvOrderFinishLine;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.ll_order_finish)
    LinearLayout llOrderFinish;
    @BindView(R.id.tv_delect_order)
    TextView tvDelectOrder;
    @BindView(R.id.tv_submit_goods)
    TextView tvSubmitGoods;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;

    /**
     * Order id read from the intent extra "id" by ARouter injection. It stays 0 when the extra is
     * absent, and that 0 is still sent to the presenter.
     */
    @Autowired
    int id;

    private CommonInfoAdapter mInfoAdapter;

    /**
     * The last loaded order. It is null until the first successful load, which is why the click
     * handlers check it.
     */
    private BuyOrderDetailEntity mBuyOrderDetailEntity;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_pick_up_order_details);
        ButterKnife.bind(this);
        // Injection must run before loadBaseData at the end of this method; otherwise id would
        // still be 0 when the request is sent.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.order_details));
        setRightButton(R.drawable.icon_rewards_message);
        addDisposable(RxView.clicks(rightButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> ARouter.getInstance().build("/message/MessageNotificationActivity").navigation()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mInfoAdapter = new CommonInfoAdapter();
        rvData.setAdapter(mInfoAdapter);
        // The first request goes out as soon as the views are ready. Later reloads come from
        // sureOrderSuccess.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.buyOrderDetail(id);
    }

    @Override
    protected Class getPresenterClass() {
        return PickUpOrderDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPickUpOrderDetailsView.class;
    }

    /**
     * The whole redraw runs inside one try block. A missing goodInfo, or a missing expressLook for
     * statuses 3 and 4, skips only the views it fills. Any other exception is printed and every
     * later step is skipped, including the info rows and the bottom button. Those views keep their
     * previous state.
     */
    @Override
    public void buyOrderDetailSuccess(BuyOrderDetailEntity mBuyOrderDetailEntity) {
        this.mBuyOrderDetailEntity = mBuyOrderDetailEntity;
        try {
            if (mBuyOrderDetailEntity.goodInfo != null) {
                tvGoodsNum.setText(String.format("商品编号：%s", mBuyOrderDetailEntity.goodInfo.number));
                HImageLoader.loadImage(this, NetUtils.getBaseImgUrlPre() + mBuyOrderDetailEntity.goodInfo.mainThumb, ivGoodsImg);
            }
            // The specification text is fixed at one piece for every order.
            tvSpecifications.setText("规格：1件");
            tvGoodsTitle.setText(mBuyOrderDetailEntity.goodsName);
            tvGoodsPrice.setText(String.format("￥%s", mBuyOrderDetailEntity.turnPrice));
            tvAllPrice.setText(String.format("￥%s", mBuyOrderDetailEntity.orderCjprice));

            // Name and phone share one line, and the phone number goes through
            // StringUtils.turn2Star before it is shown.
            tvUserName.setText(String.format("%s %s", mBuyOrderDetailEntity.username, StringUtils.turn2Star(mBuyOrderDetailEntity.mobile)));
            tvUserAddress.setText(String.format("地址：%s", mBuyOrderDetailEntity.address));


            // Status codes 2, 3 and 4 match the orderType values of the list tabs. Only 3 and 4
            // show the shipping row, filled from expressLook's context and ftime. Any other status
            // leaves the status text and shipping row as the layout or a previous load set them.
            if (mBuyOrderDetailEntity.orderStatus == 2) {
                tvOrderStatus.setText("待发货");
                llOrderFinish.setVisibility(View.GONE);
                tvOrderFinishLine.setVisibility(View.GONE);
            } else if (mBuyOrderDetailEntity.orderStatus == 3) {
                llOrderFinish.setVisibility(View.VISIBLE);
                tvOrderFinishLine.setVisibility(View.VISIBLE);
                if (mBuyOrderDetailEntity.expressLook != null) {
                    tvOrderFinish.setText(mBuyOrderDetailEntity.expressLook.context);
                    tvOrderFinishTime.setText(mBuyOrderDetailEntity.expressLook.ftime);
                }
                tvOrderStatus.setText("待收货");
            } else if (mBuyOrderDetailEntity.orderStatus == 4) {
                llOrderFinish.setVisibility(View.VISIBLE);
                tvOrderFinishLine.setVisibility(View.VISIBLE);
                if (mBuyOrderDetailEntity.expressLook != null) {
                    tvOrderFinish.setText(mBuyOrderDetailEntity.expressLook.context);
                    tvOrderFinishTime.setText(mBuyOrderDetailEntity.expressLook.ftime);
                }
                tvOrderStatus.setText("已完成");
            }

            // Rows are built fresh on every load and replace the adapter's data. For example,
            // status 3 with paytype 2 gives six rows: order number, order time, goods amount,
            // discount, payment by Alipay, and express method.
            List<CommonInfoEntity> commonInfoEntities = new ArrayList<>();
            commonInfoEntities.add(new CommonInfoEntity("订单编号", mBuyOrderDetailEntity.orderNo));
            commonInfoEntities.add(new CommonInfoEntity("下单时间", mBuyOrderDetailEntity.createdAt));
            commonInfoEntities.add(new CommonInfoEntity("商品金额", String.format("￥%s", mBuyOrderDetailEntity.turnPrice)));
            commonInfoEntities.add(new CommonInfoEntity("优惠金额", String.format("-￥%s", mBuyOrderDetailEntity.couponprice)));
            // The payment method row appears only when the status is not 0 and paytype is 1, 2 or
            // 3; otherwise it is left out.
            if (mBuyOrderDetailEntity.orderStatus != 0) {
                if (mBuyOrderDetailEntity.paytype == 1) {
                    commonInfoEntities.add(new CommonInfoEntity("支付方式", "微信支付"));
                } else if (mBuyOrderDetailEntity.paytype == 2) {
                    commonInfoEntities.add(new CommonInfoEntity("支付方式", "支付宝支付"));
                } else if (mBuyOrderDetailEntity.paytype == 3) {
                    commonInfoEntities.add(new CommonInfoEntity("支付方式", "余额支付"));
                }
            }
            commonInfoEntities.add(new CommonInfoEntity("快递方式", "普通快递"));

            mInfoAdapter.setNewData(commonInfoEntities);
            mInfoAdapter.notifyDataSetChanged();
            // Uses the status just stored, so the bottom button always follows the most recent
            // load.
            initButtonClick(this.mBuyOrderDetailEntity.orderStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloading after confirmation lets buyOrderDetailSuccess move the screen to the new status.
     * If the status is no longer 3, the confirm button is hidden again.
     */
    @Override
    public void sureOrderSuccess() {
        loadBaseData();
    }

    /**
     * Both targets open other screens using fields of the loaded order; before the first load they
     * do nothing.
     */
    @OnClick({R.id.ll_order_finish, R.id.ll_goods_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_details://跳转商品详情
                if (mBuyOrderDetailEntity != null) {
                    ARouter.getInstance().build("/mine/order/OrderGoodDetailsActivity").withInt("id", mBuyOrderDetailEntity.goodsId).navigation();
                }
                break;
            case R.id.ll_order_finish://跳转物流详情
                if (mBuyOrderDetailEntity != null) {
                    // Passes the order number and the express number, code and company name on to
                    // the logistics screen.
                    ARouter.getInstance().build("/mine/order/LogisticsInfoActivity")
                            .withString("ordersn", mBuyOrderDetailEntity.orderNo)
                            .withString("expressNo", mBuyOrderDetailEntity.expressNo)
                            .withString("expressCode", mBuyOrderDetailEntity.expressCode)
                            .withString("express", mBuyOrderDetailEntity.express)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Starts with everything hidden and reveals only what the status allows. For status 3 the bar
     * and the confirm-receipt button appear; the delete button stays hidden for every status.
     */
    private void initButtonClick(int orderStatus) {
        llBottomBtn.setVisibility(View.GONE);
        tvDelectOrder.setVisibility(View.GONE);
        tvSubmitGoods.setVisibility(View.GONE);
        if (orderStatus == 3) {//待收货状态
            llBottomBtn.setVisibility(View.VISIBLE);
            tvSubmitGoods.setVisibility(View.VISIBLE);
        }
        // The click subscription is added on every load, not only when the button is visible. A
        // tap sends the loaded order's id as the "id" parameter to sureOrder, and repeat taps
        // within one second are ignored.
        addDisposable(RxView.clicks(tvSubmitGoods).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            Map<String, String> mapParameter = new HashMap<>();
            mapParameter.put("id", String.valueOf(mBuyOrderDetailEntity.id));
            mPresenter.sureOrder(mapParameter);
        }));
    }
}
