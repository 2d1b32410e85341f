/*
 * Shows a paged list of return orders for one order type, which is read from the fragment
 * arguments. Pull-to-refresh and the adapter's load-more callback both ask the presenter for a
 * page through rateorder. The presenter answers through rateorderSuccess, which replaces the list
 * for page 1 and appends to it for later pages. The load-more callback and rateorderSuccess share
 * the fields page and lastPage. Page is moved before each request, and lastPage, taken from the
 * latest non-empty response, decides whether another page may be requested. Tapping a row opens
 * the return detail screen with that row's id.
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
import com.norvevia.sellauction.adapter.ReturnOrderAdapter;
import com.norvevia.sellauction.entity.RateorderEntity;
import com.norvevia.sellauction.presenter.fragment.ReturnOrderPresenter;
import com.norvevia.sellauction.view.fragment.IReturnOrderView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;

public class ReturnOrderFragment extends BaseFragment<ReturnOrderPresenter, IReturnOrderView> implements IReturnOrderView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_item)
    LinearLayout llItem;


    /**
     * Read from the "orderType" argument in both initView and initData, and passed unchanged to
     * every rateorder request.
     */
    public int orderType;


    private int page = 1; // 当前页数
    /**
     * Stays 0 until a non-empty response arrives, so until then the load-more callback sees
     * lastPage <= page, ends loading and sends no request.
     */
    private int lastPage; // 最后一页索引
    private ReturnOrderAdapter mReturnOrderAdapter;


    /**
     * Stores type under "orderType" and position under "index". Only "orderType" is read back in
     * this class.
     */
    public static BaseFragment newInstance(int type, int position) {
        ReturnOrderFragment fragment = new ReturnOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", type);
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        bindUiStatus(6);
        // getArguments() is only non-null when the fragment was built through newInstance, which
        // sets the bundle.
        orderType = getArguments().getInt("orderType");


        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).
                setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).
                setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172));
        // The refresh layout's own load-more stays off because paging is driven by the adapter's
        // load-more listener set below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Resetting to page 1 makes rateorderSuccess replace the rows instead of appending to
        // them.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.rateorder(orderType, page);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mReturnOrderAdapter = new ReturnOrderAdapter();
        rvData.setAdapter(mReturnOrderAdapter);
        mReturnOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RateorderEntity.DataDTO list = mReturnOrderAdapter.getItem(position);
                ARouter.getInstance().build("/mine/order/ReturnOrderDetailsActivity")
                        .withInt("id", list.id)
                        .navigation();
            }
        });

        mReturnOrderAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).
                setLoadEndText("没有更多了哦~").build());

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_empty, null);
        // The adapter shows this view whenever its data list is empty, for example after
        // rateorderSuccess clears page 1.
        mReturnOrderAdapter.setEmptyView(emptyView);

        /**
         * 获取更多数据
         */
        mReturnOrderAdapter.setOnLoadMoreListener(() -> {
            // Example: page 2 and lastPage 2 ends loading. Page 1 and lastPage 3 moves page to 2
            // and requests it.
            if (lastPage <= page) {
                mReturnOrderAdapter.loadMoreComplete();
                mReturnOrderAdapter.loadMoreEnd();
            } else {
                // Page is advanced before the request because rateorderSuccess checks page to
                // choose between replacing and appending.
                page++;
                mPresenter.rateorder(orderType, page);
            }
        }, rvData);
    }


    @Override
    protected void initData() {
        if (mPresenter != null) {
            orderType = getArguments().getInt("orderType");
            page = 1;
            mPresenter.rateorder(orderType, page);
        }
    }


    @Override
    protected Class getPresenterClass() {
        return ReturnOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IReturnOrderView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_return_order;
    }

    /**
     * 退货列表成功
     */
    @Override
    public void rateorderSuccess(RateorderEntity entity) {
        // Called on every response, so the refresh header stops whether the request came from a
        // refresh or from load-more.
        refreshLayout.finishRefresh();
        // A null response, null data or an empty page ends loading; on page 1 it also clears the
        // list, so the empty view shows.
        if (entity == null || entity.data == null || entity.data.size() == 0) {
            /**
             * 用于隐藏底部显示
             */
            mReturnOrderAdapter.loadMoreComplete();
            mReturnOrderAdapter.loadMoreEnd();
            // On later pages an empty response keeps the rows already loaded and only ends
            // loading.
            if (page == 1) {
                mReturnOrderAdapter.setNewData(new ArrayList<>());
            }
            mReturnOrderAdapter.notifyDataSetChanged();
        } else {
            // lastPage only changes on non-empty responses.
            this.lastPage = entity.lastPage;
            // Example: lastPage 3 at page 3 shows the end footer. At page 1 it re-enables
            // load-more so the next scroll to the bottom fires the listener.
            if (lastPage <= page) {
                mReturnOrderAdapter.loadMoreEnd();
            } else {
                mReturnOrderAdapter.setEnableLoadMore(true);
            }
            if (page == 1) {
                mReturnOrderAdapter.setNewData(entity.data);
            } else {
                mReturnOrderAdapter.addData(entity.data);
                // Releases the load-more state after appending so the listener can fire again at
                // the next bottom.
                mReturnOrderAdapter.loadMoreComplete();
            }
            mReturnOrderAdapter.notifyDataSetChanged();
        }
    }
}
