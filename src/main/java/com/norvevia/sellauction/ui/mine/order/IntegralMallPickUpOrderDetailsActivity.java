/*
 * Shows one points-mall order. initViews sets up two lists and asks the presenter for the order
 * whose id came in through the route, and integralorderdetailSuccess fills the screen from the
 * returned entity. The status code (1, 2 or 3) picks the status text, the extra info rows, whether
 * the logistics block shows and which bottom button appears. Delete and confirm-receipt go through
 * a confirm dialog to the presenter. Taps on the single item, on list rows or on the logistics
 * block open other routed screens, and refreshFinish closes this one.
 */
package com.norvevia.sellauction.ui.mine.order;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.CommonInfoAdapter;
import com.norvevia.sellauction.adapter.IntegralMallOrderGoodsAdapter;
import com.norvevia.sellauction.entity.CommonInfoEntity;
import com.norvevia.sellauction.entity.IntegralOrderDetailEntity;
import com.norvevia.sellauction.presenter.mine.IntegralMallPickUpOrderDetailsPresenter;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.mine.IIntegralMallPickUpOrderDetailsView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/*
 * 积分订单详情
 * */
@Route(path = "/order/integral/IntegralMallPickUpOrderDetailsActivity")
public class IntegralMallPickUpOrderDetailsActivity extends BaseActivity<IntegralMallPickUpOrderDetailsPresenter, IIntegralMallPickUpOrderDetailsView> implements IIntegralMallPickUpOrderDetailsView {

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_delect_order)
    TextView tvDelectOrder;
    @BindView(R.id.tv_submit_goods)
    TextView tvSubmitGoods;
    @BindView(R.id.rv_more_goods)
    RecyclerView rvMoreGoods;
    @BindView(R.id.ll_single_goods)
    LinearLayout llSingleGoods;
    @BindView(R.id.ll_more_goods)
    LinearLayout llMoreGoods;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.tv_order_finish)
    TextView tvOrderFinish;
    @BindView(R.id.tv_order_finish_time)
    TextView tvOrderFinishTime;
    @BindView(R.id.ll_order_finish)
    LinearLayout llOrderFinish;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_order_finish_line)
    View tvOrderFinishLine;

    /**
     * Set only by integralorderdetailSuccess; the delete, receipt and logistics handlers read its
     * id, ordersn and express fields, so they rely on a load having finished.
     */
    private IntegralOrderDetailEntity mIntegralOrderDetailEntity;
    @Autowired
    int id;

    private CommonInfoAdapter mInfoAdapter;
    private IntegralMallOrderGoodsAdapter mOrderGoodsAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_integral_mall_pick_up_order_details);
        ButterKnife.bind(this);
        // Injection must run before loadBaseData, because the request uses id.
        ARouter.getInstance().inject(this);

        setTitleText(getResources().getString(R.string.order_details));
        setRightButton(R.drawable.icon_rewards_message);
        addDisposable(RxView.clicks(rightButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
        }));

        initAdapter();
        loadBaseData();
    }

    private void initAdapter() {
        // The rvData list holds the label/value info rows; rvMoreGoods holds the goods when an
        // order has other than one item.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mInfoAdapter = new CommonInfoAdapter();
        rvData.setAdapter(mInfoAdapter);

        LinearLayoutManager linearLayoutManagerGoods = new LinearLayoutManager(this);
        linearLayoutManagerGoods.setOrientation(RecyclerView.VERTICAL);
        rvMoreGoods.setLayoutManager(linearLayoutManagerGoods);
        mOrderGoodsAdapter = new IntegralMallOrderGoodsAdapter();
        rvMoreGoods.setAdapter(mOrderGoodsAdapter);

        mOrderGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralOrderDetailEntity.GoodsDTO goodsDTO = (IntegralOrderDetailEntity.GoodsDTO)mOrderGoodsAdapter.getItem(position);
                // Opens the goods details screen for the goodsId of the tapped row.
                ARouter.getInstance().build("/order/integral/IntegralGoodDetailsActivity").withInt("id", goodsDTO.goodsId).navigation();
            }
        });

    }


    @Override
    public void loadBaseData() {
        // Requests the order details for the injected id.
        mPresenter.integralorderdetail(id);
    }

    @Override
    public void integralorderdetailSuccess(IntegralOrderDetailEntity data) {
        // Kept so that later click handlers can reach the order's id, ordersn and express fields.
        mIntegralOrderDetailEntity = data;

        // Any exception while filling the views is caught and printed, which leaves the screen
        // filled only up to the failing step.
        try {
            // Exactly one item uses the single-goods layout; null or any other count goes to the
            // list, and a null list is shown as an empty list.
            if (data.goods == null || data.goods.size() != 1) {
                llMoreGoods.setVisibility(View.VISIBLE);
                if (data.goods != null) {
                    for (IntegralOrderDetailEntity.GoodsDTO goodsDTO : data.goods) {
                        // Copies the order's status onto each item, so every row in the list
                        // carries the order status.
                        goodsDTO.status = data.status;
                    }
                }
                mOrderGoodsAdapter.setNewData(data.goods);
                mOrderGoodsAdapter.notifyDataSetChanged();
            } else {
                llSingleGoods.setVisibility(View.VISIBLE);
                IntegralOrderDetailEntity.GoodsDTO goodsDTO = data.goods.get(0);
                tvGoodsNum.setText(String.format("商品编号：%s", goodsDTO.number));
                HImageLoader.loadImage(this, NetUtils.getBaseImgUrlPre()+goodsDTO.mainThumb, ivGoodsImg);
                tvSpecifications.setText(String.format("规格：%s件", goodsDTO.total));
                tvGoodsTitle.setText(goodsDTO.title);
                tvGoodsPrice.setText(String.format("%s积分+%s元", BigDecimalUtils.add(goodsDTO.integral, "0", 0),goodsDTO.price));
            }
            tvAllPrice.setText(String.format("%s积分+%s元", BigDecimalUtils.add(data.allintegral, "0", 0),data.allprice));

            // The logistics block and its divider are hidden first and shown again only for status
            // 2 and 3; for any status other than 1 to 3, tvOrderStatus keeps its layout text.
            llOrderFinish.setVisibility(View.GONE);
            tvOrderFinishLine.setVisibility(View.GONE);
            // 1-待发货；2-待收货；3-已完成
            if (data.status == 1) {// 待发货
                tvOrderStatus.setText("待发货");
            } else if (data.status == 2) {
                llOrderFinish.setVisibility(View.VISIBLE);
                tvOrderFinishLine.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("待收货");
            }else if (data.status == 3) {
                llOrderFinish.setVisibility(View.VISIBLE);
                tvOrderFinishLine.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("已完成");
            }
            // The mobile number is passed through turn2Star before it is shown next to the name.
            tvUserName.setText(String.format("%s %s",data.name, StringUtils.turn2Star(data.mobile)));
            tvUserAddress.setText(String.format("地址：%s", data.address));


            // Three rows are always added, and the status adds more: status 1 gives 4 rows, status
            // 2 or 3 gives 5 (payment and express), and any other status gives 3.
            List<CommonInfoEntity> datas = new ArrayList<>();
            datas.add(new CommonInfoEntity("订单编号", data.ordersn));
            datas.add(new CommonInfoEntity("下单时间", data.createdAt));
            datas.add(new CommonInfoEntity("商品金额", String.format("%s积分+%s元", BigDecimalUtils.add(data.allintegral, "0", 0),data.allprice)));

            // 1-待发货；2-待收货；3-已完成
            if (data.status == 1) {// 待发货
                datas.add(new CommonInfoEntity("支付方式", "余额支付"));
            } else if (data.status == 2) {
                datas.add(new CommonInfoEntity("支付方式", "余额支付"));
                datas.add(new CommonInfoEntity("快递方式", data.express));
                // expressLook is read only for status 2 and 3; if it is null the logistics text
                // is left empty.
                if (data.expressLook != null) {
                    tvOrderFinish.setText(data.expressLook.context);
                    tvOrderFinishTime.setText(data.expressLook.ftime);
                }
            }else if (data.status == 3) {
                datas.add(new CommonInfoEntity("支付方式", "余额支付"));
                datas.add(new CommonInfoEntity("快递方式", data.express));
                // Same as for status 2: the logistics text is set only when expressLook is
                // non-null.
                if (data.expressLook != null) {
                    tvOrderFinish.setText(data.expressLook.context);
                    tvOrderFinishTime.setText(data.expressLook.ftime);
                }
            }

            mInfoAdapter.setNewData(datas);
            mInfoAdapter.notifyDataSetChanged();

            // Bottom buttons are set only after a successful load, since their handlers read
            // mIntegralOrderDetailEntity.
            initButtonClick(data.status);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void refreshFinish() {
        // Closes the screen.
        finish();
    }

    private void initButtonClick(int status){

        // The bar starts hidden. Status 2 shows only the confirm-receipt button, status 3 shows
        // only the delete button, and any other status keeps the whole bar hidden.
        llBottomBtn.setVisibility(View.GONE);
        if (status == 2) {
            llBottomBtn.setVisibility(View.VISIBLE);
            tvSubmitGoods.setVisibility(View.VISIBLE);
            tvDelectOrder.setVisibility(View.GONE);
        }else if (status == 3){
            llBottomBtn.setVisibility(View.VISIBLE);
            tvSubmitGoods.setVisibility(View.GONE);
            tvDelectOrder.setVisibility(View.VISIBLE);
        }

        addDisposable(RxView.clicks(tvDelectOrder).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The confirm action is attached with setNegativeButton and the cancel action with
            // setPositiveButton; it is the labels and handlers, not the slot names, that decide
            // what each button does.
            new CustomDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("确认删除订单吗?")
                    .setNegativeButton("确定", (dialog, which) -> {
                        // Deletes by the id of the loaded order entity, not by the routed id
                        // field.
                        mPresenter.integraldelete(mIntegralOrderDetailEntity.id);
                        dialog.dismiss();
                    }).setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                    .create().show();
        }));

        addDisposable(RxView.clicks(tvSubmitGoods).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> { showSubmitGoods();  }));
    }




    /**
     * ButterKnife routes taps on both ids to this method.
     */
    @OnClick({R.id.ll_single_goods,R.id.ll_order_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_single_goods:// 单个商品
                // Reached only when the single-goods block is visible, that is when the goods list
                // has exactly one item; any failure to read it is caught and printed.
                try {
                    IntegralOrderDetailEntity.GoodsDTO goodsDTO = mIntegralOrderDetailEntity.goods.get(0);
                    ARouter.getInstance().build("/order/integral/IntegralGoodDetailsActivity").withInt("id", goodsDTO.goodsId).navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_order_finish:// 物流
                // The logistics block is visible only for status 2 and 3; the order number and
                // express fields of the loaded entity are passed to the logistics screen as string
                // extras.
                ARouter.getInstance().build("/mine/order/LogisticsInfoActivity")
                        .withString("ordersn", mIntegralOrderDetailEntity.ordersn)
                        .withString("expressNo", mIntegralOrderDetailEntity.expressNo)
                        .withString("expressCode", mIntegralOrderDetailEntity.expressCode)
                        .withString("express", mIntegralOrderDetailEntity.express)
                        .navigation();
                break;
        }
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
    public void integralPaySuccess() {
    }

    private void showSubmitGoods(){
        // Asks for confirmation before calling the presenter's integralOrderSuccess with the
        // loaded order's id; as in the delete dialog, the confirm action uses the negative-button
        // slot.
        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认收货吗?")
                .setNegativeButton("确定", (dialog, which) -> {
                    mPresenter.integralOrderSuccess(mIntegralOrderDetailEntity.id);
                    dialog.dismiss();
                }).setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .create().show();
    }

}
