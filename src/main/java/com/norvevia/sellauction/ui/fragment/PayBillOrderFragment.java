/*
 * Shows one buyer order list, chosen by an order type, and handles the actions offered on each
 * order. The actions are cancel, pay, return, transfer, pick up and view details. Pull-to-refresh,
 * load-more and the reply handler buyOrderList share the page and lastPage counters the same way
 * as the seller list. Each row's buttons reach payBillOrderListener, which opens dialogs or routes
 * to other screens, or asks the presenter to cancel or transfer. The presenter answers through
 * buyOrderList, buyOrderListRefresh and turnOnInterfaceSuccess. The fragment registers on the
 * default EventBus in initView and unregisters in onDestroy, and in between a RefreshDataEvent
 * reloads page 1.
 */
package com.norvevia.sellauction.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.PayBillOrderAdapter;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.fragment.PayBillOrderPresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.ui.dialog.PayMethodDialogFragment;
import com.norvevia.sellauction.ui.dialog.ReturnGoodsDialogFragment;
import com.norvevia.sellauction.ui.dialog.TurnOnDialogFragment;
import com.norvevia.sellauction.utils.JumActivityUtils;
import com.norvevia.sellauction.view.fragment.IPayBillOrderView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的订单（买家）
 */
public class PayBillOrderFragment extends BaseFragment<PayBillOrderPresenter, IPayBillOrderView> implements IPayBillOrderView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PayBillOrderAdapter mPayBillOrderAdapter;
    /**
     * Current 1-based page number. It is reset to 1 by refresh, initData and buyOrderListRefresh,
     * and raised only by the load-more listener.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty reply. At 0, a load-more before any reply sees 0 <=
     * 1 and ends loading.
     */
    private int lastPage = 0;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /**
     * Read from the "orderType" argument. The refresh listener reads the field when it runs, not
     * when it is set up, so assigning it after the listener is registered still works.
     */
    private int orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_bill_order;
    }

    /**
     * Stores the order type and the tab position in the arguments, so both survive recreation of
     * the fragment.
     */
    public static BaseFragment newInstance(int orderType, int pos) {
        BaseFragment fragment = new PayBillOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putInt("index", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        // EventBus throws when the same subscriber registers twice. The check keeps a second
        // initView on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172));
        // Pull-up loading on the refresh layout is turned off because paging is done by the
        // adapter's load-more listener in initAdapter.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        // A pull-down reloads from page 1, and the reply replaces the whole list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.buyOrderList(orderType, page);
        });
        orderType = getArguments().getInt("orderType");
        initAdapter();
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mPayBillOrderAdapter = new PayBillOrderAdapter();
        rvData.setAdapter(mPayBillOrderAdapter);
        mPayBillOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuyOrderListEntity.DataDTO buyOrderListBean = mPayBillOrderAdapter.getItem(position);
                ARouter.getInstance()
                        .build("/mine/order/PayBillOrderDetailsActivity")
                        .withInt("id", buyOrderListBean.id)
                        .navigation();
            }
        });
        // The row buttons report to payBillOrderListener below, which is assigned when the
        // fragment is constructed, so it is already set here.
        mPayBillOrderAdapter.setPayBillOrderListener(payBillOrderListener);
        mPayBillOrderAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).setLoadEndText("没有更多了哦~").build());
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_empty, null);
        mPayBillOrderAdapter.setEmptyView(empty);
        // With lastPage 4 and page 2 this asks for page 3. At page 4 the check 4 <= 4 shows the
        // end text instead of sending a request.
        mPayBillOrderAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mPayBillOrderAdapter.loadMoreComplete();
                mPayBillOrderAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.buyOrderList(orderType, page);
            }
        }, rvData);
    }

    @Override
    protected void initData() {
        // With no presenter, nothing is requested. This method also serves as the reload for
        // RefreshDataEvent, so it resets the page and fetches the first page again.
        if (mPresenter != null) {
            orderType = getArguments().getInt("orderType");
            page = 1;
            mPresenter.buyOrderList(orderType, page);
            // System settings are requested next to the list. UserInfoManager.getSetting()
            // supplies the deposit amount used in the cancel prompt.
            mPresenter.systemSetting();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return PayBillOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPayBillOrderView.class;
    }

    private PayBillOrderAdapter.IPayBillOrderListener payBillOrderListener = new PayBillOrderAdapter.IPayBillOrderListener() {
        @Override
        public void onCancelOrder(BuyOrderListEntity.DataDTO dataBean) {
            // By default the prompt includes the deposit from the stored settings. Orders with
            // isOpenzp equal to 1 get the plain confirmation without an amount.
            String tips = String.format("取消订单将扣除￥%s保证金\n是否确认取消订单", UserInfoManager.getSetting().numdeposit);
            if (dataBean.isOpenzp == 1) {
                tips = String.format("是否确认取消订单", UserInfoManager.getSetting().numdeposit);
            }
            CommonDialogs.showCancelOrderDialog(getContext(), tips, new CommonDialogs.OnCommonClick() {
                @Override
                public void onSubmit() {
                    // Only the submit button cancels. Closing the dialog with cancel does nothing.
                    mPresenter.cancelOrder(dataBean.id);
                }

                @Override
                public void onCancel() {

                }
            });
        }

        @Override
        public void onSubmitPay(BuyOrderListEntity.DataDTO dataBean) {
            PayMethodDialogFragment.newInstance(dataBean).show(getFragmentManager(), Gravity.BOTTOM);
        }

        @Override
        public void onReturnGoods(BuyOrderListEntity.DataDTO dataBean) {
            // The return dialog opens only when JumActivityUtils.jumActivity returns true for the
            // host activity, and the transfer action below uses the same gate.
            if (JumActivityUtils.jumActivity(getActivity())) {
                ReturnGoodsDialogFragment.newInstance(dataBean).show(getFragmentManager(), Gravity.BOTTOM);
            }
        }

        @Override
        public void onTransfer(BuyOrderListEntity.DataDTO dataBean) {
            if (JumActivityUtils.jumActivity(getActivity())) {
                // The presenter's answer comes back through turnOnInterfaceSuccess, which picks
                // which dialog to show.
                mPresenter.turnOnInterface(dataBean);
            }
        }

        @Override
        public void onPickUpGoods(BuyOrderListEntity.DataDTO dataBean) {
            // The goods id is sent under both "gid" and "id", and the order id under "order", all
            // as strings.
            ARouter.getInstance().build("/mine/order/SubmitPickUpGoodsDetailActivity")
                    .withString("gid", String.valueOf(dataBean.goodsId))
                    .withString("id", String.valueOf(dataBean.goodsId))
                    .withString("order", String.valueOf(dataBean.id))
                    .navigation();
        }

        @Override
        public void onCheckGoodsDetails(BuyOrderListEntity.DataDTO dataBean) {
            ARouter.getInstance().build("/mine/order/PayBillOrderDetailsActivity")
                    .withInt("id", dataBean.id)
                    .navigation();
        }
    };

    @Override
    public void buyOrderList(BuyOrderListEntity buyOrderListEntity) {
        // The refresh header is stopped first, so it stops for empty replies too.
        refreshLayout.finishRefresh();
        // A null or empty response ends load-more. On page 1 it also clears the list and shows
        // the empty view.
        if (buyOrderListEntity == null || buyOrderListEntity.data == null || buyOrderListEntity.data.size() == 0) {
            mPayBillOrderAdapter.loadMoreComplete();
            mPayBillOrderAdapter.loadMoreEnd();
            if (page == 1) {
                mPayBillOrderAdapter.setNewData(new ArrayList<BuyOrderListEntity.DataDTO>());
            }
            mPayBillOrderAdapter.notifyDataSetChanged();
            return;
        }
        // Saved so that the load-more listener can decide on the next scroll whether another page
        // exists.
        lastPage = buyOrderListEntity.lastPage;
        if (lastPage <= page) {
            mPayBillOrderAdapter.loadMoreEnd();
        } else {
            mPayBillOrderAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the list. Later pages are appended and then release the loading footer.
        if (page == 1) {
            mPayBillOrderAdapter.setNewData(buyOrderListEntity.data);
        } else {
            mPayBillOrderAdapter.addData(buyOrderListEntity.data);
            mPayBillOrderAdapter.loadMoreComplete();
        }
        mPayBillOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void buyOrderListRefresh() {
        // Called by the presenter to reload from page 1, replacing the current list with fresh
        // data.
        page = 1;
        mPresenter.buyOrderList(orderType, page);
    }

    @Override
    public void turnOnInterfaceSuccess(BuyOrderListEntity.DataDTO dataBean, String msg) {
        // When the message says the cap price has been passed, transfer is not offered. Instead
        // the dialog offers a return on the negative button or a pick-up on the positive button,
        // with the same route and extras as onPickUpGoods. Any other message opens the transfer
        // dialog.
        if (TextUtils.equals("高于封顶价格", msg)) {
            new CustomDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("此拍品已达转拍上限价格，为了降低拍卖双方的拍卖风险，保障用户权益，本平台不再提供转拍服务。")
                    .setNegativeButton("退货", (dialog, which) -> {
                        ReturnGoodsDialogFragment.newInstance(dataBean).show(getFragmentManager(), Gravity.BOTTOM);
                        dialog.dismiss();
                    }).setPositiveButton("提货", (dialog, which) -> {
                        ARouter.getInstance().build("/mine/order/SubmitPickUpGoodsDetailActivity")
                                .withString("gid", String.valueOf(dataBean.goodsId))
                                .withString("id", String.valueOf(dataBean.goodsId))
                                .withString("order", String.valueOf(dataBean.id))
                                .navigation();
                        dialog.dismiss();
                    }).create().show();
            return;
        }
        TurnOnDialogFragment.newInstance(dataBean).show(getFragmentManager(), Gravity.BOTTOM);
    }

    /**
     * A RefreshDataEvent posted anywhere reloads page 1 and the system settings, through the same
     * path as the first load.
     */
    @Subscribe
    public void onRefreshDataEvent(SellEvent.RefreshDataEvent event) {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check matches the guarded registration, so unregistering never touches a subscriber
        // that was not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
