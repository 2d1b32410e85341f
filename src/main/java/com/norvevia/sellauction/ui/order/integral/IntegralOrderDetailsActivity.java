/*
 * Shows a points-order confirmation screen. It reads the item id and cart type passed in, asks the
 * presenter to build the order and fetch a default address, then fills the goods, total and
 * address views from the presenter callbacks. The address area switches between an add prompt and
 * the chosen address, which comes from setDefaultAddress or from an address event. Submitting
 * passes a one-second click throttle and a JumActivityUtils check, then builds a payment dialog
 * from the stored address and the order kept by addBuySuccess.
 */
package com.norvevia.sellauction.ui.order.integral;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.CommonInfoAdapter;
import com.norvevia.sellauction.adapter.IntegralOrderGoodsAdapter;
import com.norvevia.sellauction.entity.AddBuyOrderDetailsEntity;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.entity.IntegralGoodsListEntity;
import com.norvevia.sellauction.entity.PaymentMethodEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.order.IntegralOrderDetailsPresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.PayIntegralMethodDialogFragment;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.JumActivityUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.order.IIntegralOrderDetailsView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/order/integral/IntegralOrderDetailsActivity")
public class IntegralOrderDetailsActivity extends BaseActivity<IntegralOrderDetailsPresenter, IIntegralOrderDetailsView>
        implements IIntegralOrderDetailsView {

    /**
     * Filled by ARouter.inject from the "id" string extra and sent both to addbuy and to the
     * payment entity.
     */
    @Autowired
    String id;
    /**
     * Filled from the "carType" int extra and keeps its current value when the extra is absent; it
     * is sent as a number to addbuy and as a string to the payment entity.
     */
    @Autowired
    int carType;
    @BindView(R.id.ll_add_address) LinearLayout llAddAddress;
    @BindView(R.id.tv_username_phone) TextView tvUsernamePhone;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.ll_select_address) LinearLayout llSelectAddress;
    @BindView(R.id.rv_goods_lists) RecyclerView rvGoodsLists;
    @BindView(R.id.rv_data) RecyclerView rvData;
    @BindView(R.id.tv_all_price) TextView tvAllPrice;
    @BindView(R.id.tv_submit_order) TextView tvSubmitOrder;
    @BindView(R.id.ll_bottom_btn) LinearLayout llBottomBtn;
    @BindView(R.id.tv_goods_num) TextView tvGoodsNum;
    @BindView(R.id.iv_goods_img) ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_title) TextView tvGoodsTitle;
    @BindView(R.id.tv_specifications) TextView tvSpecifications;
    @BindView(R.id.tv_goods_price) TextView tvGoodsPrice;
    @BindView(R.id.ll_single_goods) LinearLayout llSingleGoods;
    @BindView(R.id.ll_more_goods) LinearLayout llMoreGoods;
    @BindView(R.id.tv_more_goods_num) TextView tvMoreGoodsNum;
    private CommonInfoAdapter mInfoAdapter;
    private IntegralOrderGoodsAdapter mGoodsAdapter;

    /**
     * Stays null until a default address with a non-empty street or an address event arrives;
     * showSelectPayDialog refuses to open while it is null.
     */
    private AddressListEntity.DataDTO selectAddress;

    /**
     * Quantity sent to addbuy and to the payment entity; nothing here changes it from 1.
     */
    int total = 1;

    @Override protected void initViews() {
        setAbContentView(R.layout.activity_integral_order_details);
        // Binding comes first so every @BindView field is set before the adapters and click
        // streams use them.
        ButterKnife.bind(this);
        // Injection must run before loadBaseData, otherwise addbuy would receive the field
        // defaults instead of the intent extras.
        ARouter.getInstance().inject(this);
        setTitleText(this.getResources().getString(R.string.order_details));
        setRightButton(R.drawable.icon_rewards_message);

        //底部按钮
        initBottomBtnClick();
        // Adapters are created before the data requests so mGoodsAdapter exists when addBuySuccess
        // fills it.
        initAdapter();
        loadBaseData();
    }

    private void initAdapter() {
        //商品
        LinearLayoutManager horizontalManager = new LinearLayoutManager(this);
        horizontalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoodsLists.setLayoutManager(horizontalManager);
        mGoodsAdapter = new IntegralOrderGoodsAdapter();
        rvGoodsLists.setAdapter(mGoodsAdapter);
        // Tapping any goods thumbnail opens the same full list dialog as the "more goods" count
        // label.
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {showGoodList();});
        //信息列表
        LinearLayoutManager verticalManager = new LinearLayoutManager(this);
        verticalManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(verticalManager);
        mInfoAdapter = new CommonInfoAdapter();
        rvData.setAdapter(mInfoAdapter);
    }

    @Override public void loadBaseData() {
        // Builds the order from the passed id and cart type with quantity total, which is 1; the
        // result arrives through addBuySuccess.
        mPresenter.addbuy(this.id, carType, total);
        mPresenter.getDefaultAddress();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    //初始化底部按钮事件
    private void initBottomBtnClick() {
        addDisposable(
                RxView.clicks(tvSubmitOrder)              //提交订单
                        .throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
                    // The payment dialog opens only when JumActivityUtils.jumActivity returns true
                    // for this screen.
                    if(JumActivityUtils.jumActivity(this)){
                        showSelectPayDialog();
                    }
                }));
        //消息中心
        addDisposable(RxView.clicks(this.rightButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(a-> ARouter.getInstance().build("/message/MessageNotificationActivity")
                                .navigation()));
    }

    @Override protected Class getPresenterClass() {
        return IntegralOrderDetailsPresenter.class;
    }

    @Override protected Class getViewClass() {
        return IIntegralOrderDetailsView.class;
    }

    @OnClick({ R.id.ll_add_address, R.id.ll_select_address, R.id.tv_more_goods_num })
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.ll_add_address:
            // Both address rows lead to the same address list; a choice made there comes back
            // through onAddressEvent.
            case R.id.ll_select_address://返回选择收货地址列表
                ARouter.getInstance().build("/mine/address/ReceivingAddressActivity")
                        .navigation();
                break;
            case R.id.tv_more_goods_num:
                showGoodList();
                break;
        }
    }

    @Override public void setDefaultAddress(AddressListEntity.DataDTO selectAddress) {
        // A null entity and an entity with an empty street are treated alike: the add prompt shows
        // and selectAddress is left as it was.
        if(selectAddress==null ||
                TextUtils.isEmpty(selectAddress.address)){//无默认地址
            llSelectAddress.setVisibility(View.GONE);
            llAddAddress.setVisibility(View.VISIBLE);
        }else{
            llSelectAddress.setVisibility(View.VISIBLE);
            llAddAddress.setVisibility(View.GONE);
            this.selectAddress = selectAddress;
            setAddressView();
        }
    }

    private AddBuyOrderDetailsEntity mAddBuyOrder;//提交订单数据，用于显示全部商品列表
    /**
     * Running sum of per-item quantities, shown as the "more goods" count and passed to the goods
     * list dialog.
     */
    int count = 0;

    @Override public void addBuySuccess(AddBuyOrderDetailsEntity addBuyOrderDetailsEntity) {
        mAddBuyOrder = addBuyOrderDetailsEntity;
        // Both goods layouts are hidden first so that exactly one of them is made visible below.
        llSingleGoods.setVisibility(View.GONE);
        llMoreGoods.setVisibility(View.GONE);
        if (addBuyOrderDetailsEntity.goods != null) {
            for (IntegralGoodsListEntity entity : addBuyOrderDetailsEntity.goods) {
                // Example: goods with totals 2 and 3 add 5 to count, and the multi-goods branch
                // then shows "共5件".
                count += entity.total;
            }
        }
        // The single-item layout is used only for a list of exactly one item; a null or empty list
        // takes the multi-goods branch with its adapter.
        if (addBuyOrderDetailsEntity.goods!=null&&addBuyOrderDetailsEntity.goods.size()==1){
            IntegralGoodsListEntity  entity = addBuyOrderDetailsEntity.goods.get(0);
            //单个商品时
            tvGoodsNum.setText(String.format("商品编号：%s",entity.number));
            // Image paths from the order are relative, so the base image URL prefix is put in
            // front before loading.
            HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre()+entity.mainThumb,
                    ivGoodsImg);
            tvGoodsTitle.setText(entity.title);
            tvSpecifications.setText(String.format("数量：%s件",entity.total));
            tvGoodsPrice.setText(String.format("%s积分+%s元",
                    BigDecimalUtils.add(entity.integral,"0",0), entity.marketPrice));
            llSingleGoods.setVisibility(View.VISIBLE);
        }else {
            llMoreGoods.setVisibility(View.VISIBLE);
            mGoodsAdapter.setNewData(addBuyOrderDetailsEntity.goods);
            mGoodsAdapter.notifyDataSetChanged();
            tvMoreGoodsNum.setText(String.format("共%s件",count));
        }
        // The order-wide total uses allintegral and allprice from the response rather than a sum
        // of the item prices shown above.
        tvAllPrice.setText(String.format("%s积分+%s元",
                BigDecimalUtils.add(addBuyOrderDetailsEntity.allintegral,"0",0),
                addBuyOrderDetailsEntity.allprice));
    }

    /**
     * Any address event with a non-null address replaces the current selection and shows the
     * filled address row.
     */
    @Subscribe public void onAddressEvent(SellEvent.AddressEvent event) {
        if (event.address!=null){
            llSelectAddress.setVisibility(View.VISIBLE);
            llAddAddress.setVisibility(View.GONE);
            selectAddress= event.address;
            setAddressView();
        }
    }
    //填充地址信息
    private void setAddressView() {
        String username = selectAddress.username;
        // The displayed phone goes through StringUtils.turn2Star, while showSelectPayDialog sends
        // selectAddress.phone unchanged.
        String phone = StringUtils.turn2Star(selectAddress.phone);
        tvUsernamePhone.setText(username+"     "+phone);
        String cityProvince = selectAddress.province;
        String city = selectAddress.city;
        String district = selectAddress.region;
        String street = selectAddress.address;
        // Province, city, region and street are joined with no separators, the same way the
        // payment entity address is built.
        tvAddress.setText("地址："+cityProvince+city+district+street);
    }
    /**
     * 显示详情
     */
    public void showGoodList() {
        // Before addBuySuccess has stored an order there is nothing to list, so taps are ignored.
        if(mAddBuyOrder==null){
            return;
        }
        CommonDialogs.showGoodList(this,mAddBuyOrder.goods,count);
    }

    /**
     * 选择支付方式
     */
    private void showSelectPayDialog() {
        // Without an address the user gets a prompt and no dialog is shown.
        if(selectAddress==null){
            toast("请选择地址");
            return;
        }
        // Before addBuySuccess has stored an order there are no totals to pay, so taps are ignored.
        if(mAddBuyOrder==null){
            return;
        }
        String province = selectAddress.province;
        String city = selectAddress.city;
        String region = selectAddress.region;
        String address = selectAddress.address;
        PaymentMethodEntity paymentMethodEntity = new PaymentMethodEntity();
        paymentMethodEntity.callInterface = 1;
        paymentMethodEntity.id = id;
        // Quantity and cart type go into the payment entity as strings, while addbuy received them
        // as ints.
        paymentMethodEntity.total = String.valueOf(total);
        paymentMethodEntity.carType = String.valueOf(carType);

        paymentMethodEntity.type = 2;
        paymentMethodEntity.address = province+city+region+address;
        paymentMethodEntity.mobile = selectAddress.phone;
        paymentMethodEntity.name = selectAddress.username;

        // The totals shown to the user come from the order stored by addBuySuccess, with
        // allintegral passed through the same BigDecimalUtils.add call used for display.
        paymentMethodEntity.allprice = mAddBuyOrder.allprice;
        paymentMethodEntity.allintegral = BigDecimalUtils.add(mAddBuyOrder.allintegral,"0",0);
        PayIntegralMethodDialogFragment.newInstance(paymentMethodEntity)
                .show(this.getSupportFragmentManager(), Gravity.BOTTOM);

    }
}
