/*
 * Shows the details of one sold order. The order id arrives as an intent extra, and loadBaseData
 * asks MySalesOrderDetailsPresenter for that order. The presenter answers through
 * sellOrderSuccess, which fills the header views, the key/value list and the status label.
 * Pull-to-refresh repeats the same request. Tapping any part of the goods block opens the goods
 * detail screen for the loaded order's goodsId. mSellOrderDetailEntity is the only state shared
 * between the load callback and the click handler.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.CommonInfoAdapter;
import com.norvevia.sellauction.entity.CommonInfoEntity;
import com.norvevia.sellauction.entity.SellOrderDetailEntity;
import com.norvevia.sellauction.presenter.mine.MySalesOrderDetailsPresenter;
import com.norvevia.sellauction.view.mine.IMySalesOrderDetailsView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @describe 卖出 订单详情
 */
@Route(path = "/mine/order/MySalesOrderDetailsActivity")
public class MySalesOrderDetailsActivity extends BaseActivity<MySalesOrderDetailsPresenter, IMySalesOrderDetailsView> implements IMySalesOrderDetailsView {
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    /**
     * Filled from the "id" extra by ARouter injection in initViews, and stays 0 when the extra is
     * absent.
     */
    @Autowired
    int id;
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
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_goods_details)
    LinearLayout llGoodsDetails;

    /**
     * Last order returned by the presenter; it is null until the first successful load, which
     * keeps onClick from navigating early.
     */
    private SellOrderDetailEntity mSellOrderDetailEntity;

    private CommonInfoAdapter mInfoAdapter;

    /**
     * Called once from initViews and again on every pull-to-refresh; the result comes back through
     * sellOrderSuccess.
     */
    @Override
    public void loadBaseData() {
        mPresenter.sellOrderDetail(id);
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks up every bound view and
        // fails if one is missing.
        setAbContentView(R.layout.activity_my_sales_order_details);
        ButterKnife.bind(this);
        // Injection has to run before the loadBaseData call at the end of this method, or id would
        // still be 0 when the request is sent.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.order_details));
        setRightButton(R.drawable.icon_withdrawal_message);
        // throttleFirst passes the first tap and ignores further taps on the message button for
        // one second, so a quick double tap opens one message screen.
        addDisposable(RxView.clicks(rightButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> ARouter.getInstance().build("/message/MessageNotificationActivity").navigation()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172));
        // Load-more is off; only the pull-down refresh is used, and it reloads the same order.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mInfoAdapter = new CommonInfoAdapter();
        rvData.setAdapter(mInfoAdapter);
        loadBaseData();
    }

    @Override
    protected Class<MySalesOrderDetailsPresenter> getPresenterClass() {
        return MySalesOrderDetailsPresenter.class;
    }

    @Override
    protected Class<IMySalesOrderDetailsView> getViewClass() {
        return IMySalesOrderDetailsView.class;
    }

    @Override
    public void sellOrderSuccess(SellOrderDetailEntity mSellOrderDetailEntity) {
        this.mSellOrderDetailEntity = mSellOrderDetailEntity;
        // Refresh is finished before binding so the spinner stops even if a line below throws.
        refreshLayout.finishRefresh();
        // A missing goodInfo skips only the goods number and image. Any other exception is caught
        // and printed; views set before the failing line keep their new values and the rest keep
        // their previous text.
        try {
            if (mSellOrderDetailEntity.goodInfo != null) {
                tvGoodsNum.setText(String.format("商品编号：%s", mSellOrderDetailEntity.goodInfo.number));

                HImageLoader.loadImage(this, NetUtils.getBaseImgUrlPre() + mSellOrderDetailEntity.goodInfo.mainThumb, ivGoodsImg);
            }
            tvSpecifications.setText("规格：1件");
            tvGoodsTitle.setText(mSellOrderDetailEntity.goodsName);
            // turnPrice is used for the unit price, the total and the amount row alike, so a
            // turnPrice of 88 reads "￥88" in all three.
            tvGoodsPrice.setText(String.format("￥%s", mSellOrderDetailEntity.turnPrice));
            tvAllPrice.setText(String.format("￥%s", mSellOrderDetailEntity.turnPrice));
            List<CommonInfoEntity> infoEntities = new ArrayList<>();
            infoEntities.add(new CommonInfoEntity("订单编号", mSellOrderDetailEntity.orderNo));
            infoEntities.add(new CommonInfoEntity("下单时间", String.valueOf(mSellOrderDetailEntity.createdAt)));
            infoEntities.add(new CommonInfoEntity("出售时间", String.valueOf(mSellOrderDetailEntity.chuedAt)));
            infoEntities.add(new CommonInfoEntity("商品金额", String.format("￥%s", mSellOrderDetailEntity.turnPrice)));
            // setNewData replaces the previous rows, so a refresh does not append a second copy.
            mInfoAdapter.setNewData(infoEntities);
            mInfoAdapter.notifyDataSetChanged();


            // Branches are tested in order and the first match wins; a status with no branch
            // leaves the label with whatever text it had before.
            if (mSellOrderDetailEntity.orderStatus == 0) {
                tvOrderStatus.setText("待付款");
            } else if (mSellOrderDetailEntity.orderStatus == 5 || mSellOrderDetailEntity.orderStatus == 17) {
                tvOrderStatus.setText("待出售");
            } else if (mSellOrderDetailEntity.orderStatus == 7) {
                tvOrderStatus.setText("立即放货");
            } else if (mSellOrderDetailEntity.orderStatus == 8 || mSellOrderDetailEntity.orderStatus == 12) {
                tvOrderStatus.setText("已完成");
            } else if (mSellOrderDetailEntity.orderStatus == 13) {
                tvOrderStatus.setText("已取消");
            } else if (mSellOrderDetailEntity.orderStatus == 14 || mSellOrderDetailEntity.orderStatus == 15) {
                tvOrderStatus.setText("待收货");
            } else if (mSellOrderDetailEntity.orderStatus == 18 || mSellOrderDetailEntity.orderStatus == 20 || mSellOrderDetailEntity.orderStatus == 21) {
                tvOrderStatus.setText("待收款");
            } else if (mSellOrderDetailEntity.orderStatus == 1 && mSellOrderDetailEntity.nums < 10 && mSellOrderDetailEntity.orderType != 1 || mSellOrderDetailEntity.orderStatus == 16 && mSellOrderDetailEntity.nums < 10 && mSellOrderDetailEntity.orderType != 1) {
                tvOrderStatus.setText("转拍");
            } else if (mSellOrderDetailEntity.orderStatus == 9) {
                tvOrderStatus.setText("立即提货");
            } else if (mSellOrderDetailEntity.orderStatus == 19) {
                tvOrderStatus.setText("立即放货");
            } else if (mSellOrderDetailEntity.orderStatus == 1 && mSellOrderDetailEntity.nums >= 10 || mSellOrderDetailEntity.orderStatus == 16 && mSellOrderDetailEntity.nums >= 10) {
                tvOrderStatus.setText("委托平台拍卖");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All five goods views share this handler, and it ignores which one was tapped; before the
     * first successful load it does nothing.
     */
    @OnClick({R.id.iv_goods_img, R.id.tv_goods_title, R.id.ll_goods_details, R.id.tv_specifications, R.id.tv_goods_price})
    public void onClick(View view) {
        if (mSellOrderDetailEntity != null) {
            ARouter.getInstance().build("/mine/order/OrderGoodDetailsActivity")
                    .withInt("id", mSellOrderDetailEntity.goodsId)
                    .navigation();
        }
    }

}
