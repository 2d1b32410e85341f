/*
 * Lists the user's pick-up orders of one order type in pages and offers actions for each order:
 * opening its details, viewing logistics and submitting it through the presenter's sureOrder. The
 * order type comes from the fragment arguments. Requests go through the presenter's
 * buyOrderList(orderType, page), fired from initData, pull-to-refresh and the adapter's load-more
 * listener. Results come back through the buyOrderList callback, which replaces the list for page
 * 1 and appends for later pages. The page and lastPage fields are shared by the request side and
 * the callback, and sureOrderSuccess reloads from page 1.
 */
package com.norvevia.sellauction.ui.fragment;

import android.os.Bundle;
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
import com.norvevia.sellauction.adapter.PickUpOrderAdapter;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.presenter.fragment.PickUpOrderPresenter;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.view.fragment.IPickUpOrderView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的捡货
 */
public class PickUpOrderFragment extends BaseFragment<PickUpOrderPresenter, IPickUpOrderView> implements IPickUpOrderView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_item)
    LinearLayout llItem;

    private PickUpOrderAdapter mPickUpOrderAdapter;

    /**
     * 订单类型
     */
    private int orderType;
    /**
     * Page last requested, starting at 1. initData and refresh set it back to 1, and the load-more
     * listener advances it.
     */
    private int page = 1;
    /**
     * Last page from the latest non-empty response. While it is still 0, a load-more event ends
     * paging instead of requesting page 2.
     */
    private int lastPage = 0;

    public static BaseFragment newInstance(int orderType, int index) {
        BaseFragment baseFragment = new PickUpOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putInt("index", index);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }


    @Override
    protected void initData() {
        // Reads orderType itself rather than depending on initView having set it, then loads page
        // 1. Nothing is requested while no presenter exists.
        if (null != mPresenter) {
            orderType = getArguments().getInt("orderType");
            page = 1;
            mPresenter.buyOrderList(orderType, page);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);

        initUiStatus(llItem);
        bindUiStatus(6);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172));
        //关闭加载更多功能 只要下拉刷新
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        // The orderType field is read when a refresh fires, and by then the assignment below, made
        // after this listener is registered, has already run.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            this.page = 1;
            mPresenter.buyOrderList(orderType, page);
        });


        orderType = getArguments().getInt("orderType");
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);

        mPickUpOrderAdapter = new PickUpOrderAdapter();
        rvData.setAdapter(mPickUpOrderAdapter);

        mPickUpOrderAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).setLoadEndText("没有更多了哦~").build());

        //空布局
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_empty, null);
        mPickUpOrderAdapter.setEmptyView(emptyView);

        // Example: with lastPage 4 and page 2, page 3 is requested. Once page reaches 4, the
        // footer switches to the end text.
        mPickUpOrderAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mPickUpOrderAdapter.loadMoreComplete();
                mPickUpOrderAdapter.loadMoreEnd();
            } else {
                page = page + 1;
                mPresenter.buyOrderList(orderType, page);
            }
        }, rvData);

        // Tapping a row and tapping the row's details button both open the same details screen for
        // that order.
        mPickUpOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuyOrderListEntity.DataDTO dto = (BuyOrderListEntity.DataDTO) mPickUpOrderAdapter.getItem(position);

                checkDetails(dto);
            }
        });

        mPickUpOrderAdapter.setIPickUpOrderClickListener(new PickUpOrderAdapter.IPickUpOrderClickListener() {

            @Override
            public void onCheckDetails(int position) {
                BuyOrderListEntity.DataDTO item = (BuyOrderListEntity.DataDTO) mPickUpOrderAdapter.getItem(position);
                checkDetails(item);
            }

            @Override
            public void onDeleteOrder(int position) {
                BuyOrderListEntity.DataDTO item = (BuyOrderListEntity.DataDTO) mPickUpOrderAdapter.getItem(position);
                deleteOrder(item);
            }

            @Override
            public void onCancelOrder(int position) {

                BuyOrderListEntity.DataDTO item = (BuyOrderListEntity.DataDTO) mPickUpOrderAdapter.getItem(position);

            }

            @Override
            public void onCheckLogistics(int position) {
                BuyOrderListEntity.DataDTO item = (BuyOrderListEntity.DataDTO) mPickUpOrderAdapter.getItem(position);

                // Passes the order number and the express number, code and name to the logistics
                // screen as string extras.
                ARouter.getInstance().build("/mine/order/LogisticsInfoActivity")
                        .withString("ordersn", item.orderNo)
                        .withString("expressNo", item.expressNo)
                        .withString("expressCode", item.expressCode)
                        .withString("express", item.express)
                        .navigation();
            }

            @Override
            public void onSubmitGoods(int position) {
                BuyOrderListEntity.DataDTO item = (BuyOrderListEntity.DataDTO) mPickUpOrderAdapter.getItem(position);

                showSubmitGoods(item);
            }
        });
    }


    @Override
    protected Class getPresenterClass() {
        return PickUpOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPickUpOrderView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pick_up_order;
    }

    /**
     * Handles a page of orders. A null or empty response clears the whole list only when it
     * answers the first page.
     */
    @Override
    public void buyOrderList(BuyOrderListEntity buyOrderListEntity) {
        // Stops the refresh header whatever the response holds.
        refreshLayout.finishRefresh();

        if (null == buyOrderListEntity || null == buyOrderListEntity.data || buyOrderListEntity.data.size() == 0) {
            mPickUpOrderAdapter.loadMoreComplete();
            mPickUpOrderAdapter.loadMoreEnd();
            // An empty later page keeps the rows already loaded, but the notify below still runs
            // for any page.
            if (page == 1) {
                mPickUpOrderAdapter.setNewData(new ArrayList<>());
            }
            mPickUpOrderAdapter.notifyDataSetChanged();

            return;
        }

        lastPage = buyOrderListEntity.lastPage;
        // Example: lastPage 1 on page 1 marks the end at once. lastPage 3 on page 1 switches
        // load-more on, so scrolling asks for page 2.
        if (lastPage <= page) {
            mPickUpOrderAdapter.loadMoreEnd();
        } else {
            mPickUpOrderAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces the list. Later pages are appended, and the pending load-more is marked
        // complete.
        if (page == 1) {
            mPickUpOrderAdapter.setNewData(buyOrderListEntity.data);
        } else {
            mPickUpOrderAdapter.addData(buyOrderListEntity.data);
            mPickUpOrderAdapter.loadMoreComplete();
        }
        mPickUpOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void sureOrderSuccess() {
        // Reloads from page 1 with the stored order type once a sureOrder request reports success.
        initData();
    }

    private void checkDetails(BuyOrderListEntity.DataDTO data) {
        // Opens the detail screen with the order's integer id as its only extra.
        ARouter.getInstance().build("/mine/order/PickUpOrderDetailsActivity").withInt("id", data.id).navigation();
    }

    private void deleteOrder(BuyOrderListEntity.DataDTO data) {
        new CustomDialog.Builder(getContext()).setTitle("提示").setMessage("确定删除订单吗?")
                .setNegativeButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                }).setPositiveButton("取消", (dialog, which) -> {
            dialog.dismiss();
        }).create().show();
    }

    private void showSubmitGoods(BuyOrderListEntity.DataDTO data) {
        // Sends the order id, converted to a string, as the only entry of the request map.
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(data.id));

        mPresenter.sureOrder(map);
    }
}
