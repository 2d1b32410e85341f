/*
 * Shows one return order. initViews sets up the layout and an info list, then loadBaseData asks
 * the presenter for the order whose id came from the intent. The presenter answers through
 * sellOrderDetailEntity, which stores the entity and fills the header, the price labels and four
 * label-value rows in the list. Tapping the goods row opens the goods detail screen for that
 * order's goodsId, but only once the entity has arrived. The right toolbar button opens message
 * notifications, at most once per second.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.CommonInfoAdapter;
import com.norvevia.sellauction.entity.CommonInfoEntity;
import com.norvevia.sellauction.entity.SellOrderDetailEntity;
import com.norvevia.sellauction.presenter.mine.ReturnOrderDetailsPresenter;
import com.norvevia.sellauction.view.mine.IReturnOrderDetailsView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我的订单-退货订单-详情
 */
@Route(path = "/mine/order/ReturnOrderDetailsActivity")
public class ReturnOrderDetailsActivity extends BaseActivity<ReturnOrderDetailsPresenter, IReturnOrderDetailsView> implements IReturnOrderDetailsView {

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
    @Autowired
    int id;
    private CommonInfoAdapter mInfoAdapter;
    /**
     * Null until the presenter delivers the order; onClick checks it before navigating.
     */
    private SellOrderDetailEntity mSellOrderDetailEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_return_order_details);
        ButterKnife.bind(this);
        // Must run before loadBaseData so that id holds the intent value when the request is made.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.order_details));

        setRightButton(R.drawable.icon_rewards_message);
        addDisposable(RxView.clicks(rightButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> ARouter.getInstance().build("/message/MessageNotificationActivity").navigation()));

        //初始化列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mInfoAdapter = new CommonInfoAdapter();
        rvData.setAdapter(mInfoAdapter);

        //加载基础数据
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Each call requests the same id again; the result arrives through sellOrderDetailEntity.
        mPresenter.sellOrderDetail(id);
    }

    @Override
    protected Class getPresenterClass() {
        return ReturnOrderDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IReturnOrderDetailsView.class;
    }

    @Override
    public void sellOrderDetailEntity(SellOrderDetailEntity mSellOrderDetailEntity) {
        this.mSellOrderDetailEntity = mSellOrderDetailEntity;
        // All filling sits in one try: a missing goodInfo skips only the goods number and image;
        // if another field throws, the stack trace is printed and every view after the failing
        // line keeps its earlier content.
        try {
            if (mSellOrderDetailEntity.goodInfo != null) {
                tvGoodsNum.setText(String.format("商品编号：%s", mSellOrderDetailEntity.goodInfo.number));
            }
            // Same status codes as the list tabs: 1 shows under review, 3 shows completed, and any
            // other value leaves the label unchanged.
            if (mSellOrderDetailEntity.rateStatus == 1) {
                tvOrderStatus.setText("退货审核中");
            } else if (mSellOrderDetailEntity.rateStatus == 3) {
                tvOrderStatus.setText("退货已完成");
            }

            // mainThumb is a relative path and gets the base image URL prepended.
            if (mSellOrderDetailEntity.goodInfo != null) {
                HImageLoader.loadImage(this, NetUtils.getBaseImgUrlPre() + mSellOrderDetailEntity.goodInfo.mainThumb, ivGoodsImg);
            }
            tvGoodsTitle.setText(mSellOrderDetailEntity.goodsName);
            // The quantity text is fixed at one item for every order.
            tvSpecifications.setText("规格：1件");
            tvGoodsPrice.setText(String.format("￥%s", mSellOrderDetailEntity.turnPrice));
            // The bottom total uses rateMoney, while the item row uses turnPrice; for example, a
            // turnPrice of 100 shows as ￥100.
            tvAllPrice.setText(String.format("￥%s", mSellOrderDetailEntity.rateMoney));

            //订单基本信息
            List<CommonInfoEntity> mList = new ArrayList<>();
            mList.add(new CommonInfoEntity("订单编号", mSellOrderDetailEntity.orderNo));
            // createdAt is shown in its raw string form, with no date formatting.
            mList.add(new CommonInfoEntity("下单时间", String.valueOf(mSellOrderDetailEntity.createdAt)));
            mList.add(new CommonInfoEntity("商品金额", String.format("￥%s", mSellOrderDetailEntity.turnPrice)));
            // The list shows the goods amount and the return fee as separate rows, each with a ￥
            // prefix.
            mList.add(new CommonInfoEntity("退货手续费", String.format("￥%s", mSellOrderDetailEntity.rateSxf)));

            mInfoAdapter.setNewData(mList);
            mInfoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_goods_details)
    public void onClick(View v) {
        if (mSellOrderDetailEntity != null) {
            ARouter.getInstance().build("/mine/order/OrderGoodDetailsActivity").withInt("id", mSellOrderDetailEntity.goodsId).navigation();
        }
    }
}
