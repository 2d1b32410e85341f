/*
 * Shows one seller order list, chosen by an order type, as a paged list with pull-to-refresh and
 * load-more. The order type comes from the arguments set in newInstance. initView binds the views
 * and wires the refresh header, the adapter and the listeners, and initData asks the presenter for
 * page 1. Each reply arrives in sellOrderEntity, which replaces the list on page 1, appends on
 * later pages and ends load-more once lastPage is reached. The page and lastPage fields are shared
 * by the refresh listener, the load-more listener and the reply handler, so every request reads
 * the same counters.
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
import com.norvevia.sellauction.adapter.MySalesOrderAdapter;
import com.norvevia.sellauction.entity.SellOrderListEntity;
import com.norvevia.sellauction.presenter.mine.MySalesOrderPresenter;
import com.norvevia.sellauction.view.fragment.IMySalesOrderView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;

/**
 * 我的订单（卖家订单）
 */
public class MySalesOrderFragment extends BaseFragment<MySalesOrderPresenter, IMySalesOrderView> implements IMySalesOrderView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MySalesOrderAdapter mMySalesOrderAdapter;
    /**
     * Current 1-based page number. The refresh listener and initData reset it to 1, and only the
     * load-more listener raises it, just before it sends the request for that page.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty reply. It starts at 0, so a load-more before any
     * reply sees 0 <= 1 and ends loading at once.
     */
    private int lastPage;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /**
     * Read from the "orderType" argument in both initView and initData, and passed with every list
     * request.
     */
    public int orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_sales_order;
    }

    /**
     * Stores the order type and the tab position in the fragment's arguments, so they are kept
     * when the system recreates the fragment.
     */
    public static BaseFragment newInstance(int orderType, int pos) {
        BaseFragment fragment = new MySalesOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putInt("index", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every later line in this method uses the bound views.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        orderType = getArguments().getInt("orderType");
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172));
        // Pull-up loading on the refresh layout is turned off because paging is done by the
        // adapter's load-more listener below, so there are not two load triggers.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        // A pull-down always starts over from page 1, and the reply replaces the whole list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.sellOrderList(orderType, page);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mMySalesOrderAdapter = new MySalesOrderAdapter();
        rvData.setAdapter(mMySalesOrderAdapter);
        mMySalesOrderAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).setLoadEndText("没有更多了哦~").build());
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_empty, null);
        mMySalesOrderAdapter.setEmptyView(empty);
        // The adapter calls this when the list is scrolled near its end. For example, with
        // lastPage 3 and page 1 it asks for page 2. Once page reaches 3, the next call sees 3 <= 3
        // and shows the end text instead of sending a request.
        mMySalesOrderAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mMySalesOrderAdapter.loadMoreComplete();
                mMySalesOrderAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.sellOrderList(orderType, page);
            }
        }, rvData);
        mMySalesOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes straight from the adapter, and the clicked order's id is
                // passed as "id" to the detail screen.
                SellOrderListEntity.DataDTO dataBean = mMySalesOrderAdapter.getItem(position);
                ARouter.getInstance()
                        .build("/mine/order/MySalesOrderDetailsActivity")
                        .withInt("id", dataBean.id)
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {
        // Loading is skipped when no presenter is attached. The order type is read again here so
        // that this method does not depend on initView having run first.
        if (mPresenter != null) {
            orderType = getArguments().getInt("orderType");
            page = 1;
            mPresenter.sellOrderList(orderType, page);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return MySalesOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMySalesOrderView.class;
    }

    @Override
    public void sellOrderEntity(SellOrderListEntity sellOrderListEntity) {
        // The refresh header is stopped before any other check, so it stops even when the reply is
        // empty.
        refreshLayout.finishRefresh();
        // A null or empty response on page 1 clears the whole list, which shows the empty view.
        // On any page it stops further loading.
        if (sellOrderListEntity == null || sellOrderListEntity.data == null || sellOrderListEntity.data.size() == 0) {
            mMySalesOrderAdapter.loadMoreComplete();
            mMySalesOrderAdapter.loadMoreEnd();
            if (page == 1) {
                mMySalesOrderAdapter.setNewData(new ArrayList<SellOrderListEntity.DataDTO>());
            }
            mMySalesOrderAdapter.notifyDataSetChanged();
            return;
        }
        // The load-more listener compares against this value on the next scroll.
        lastPage = sellOrderListEntity.lastPage;
        if (lastPage <= page) {
            mMySalesOrderAdapter.loadMoreEnd();
        } else {
            mMySalesOrderAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the whole list, which covers both the first load and a refresh. Later
        // pages are appended, and the loading footer is then released.
        if (page == 1) {
            mMySalesOrderAdapter.setNewData(sellOrderListEntity.data);
        } else {
            mMySalesOrderAdapter.addData(sellOrderListEntity.data);
            mMySalesOrderAdapter.loadMoreComplete();
        }
        mMySalesOrderAdapter.notifyDataSetChanged();
    }
}
