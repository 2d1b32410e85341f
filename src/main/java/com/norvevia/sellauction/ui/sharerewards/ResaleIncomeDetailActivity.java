/*
 * Shows the paged orders behind one resale income entry, selected by the time string that the list
 * screen passes when a row is tapped. initViews binds views and injects time from the launching
 * Intent, then sets up the adapter and makes the first request. Each request calls the presenter's
 * rechargeappdetail with the shared page field and time. rechargeAppDetail replaces the list for
 * page 1 and appends for later pages. Pull-to-refresh restarts at page 1, and scrolling to the end
 * moves on until lastPage.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.RechargeAppDetailEntity;
import com.norvevia.sellauction.presenter.sharerewards.ResaleIncomeDetailPresenter;
import com.norvevia.sellauction.view.sharerewards.IResaleIncomeDetailView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Des: 转卖收入详情
 */
@Route(path = "/sharerewards/ResaleIncomeDetailActivity")
public class ResaleIncomeDetailActivity extends BaseActivity<ResaleIncomeDetailPresenter, IResaleIncomeDetailView> implements IResaleIncomeDetailView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Autowired
    String time;

    private BaseQuickAdapter<RechargeAppDetailEntity.DataDTO, BaseViewHolder> mAdapter;

    /**
     * Current 1-based page; loadBaseData resets it, and the load-more listener increments it.
     */
    private int page = 1;
    /**
     * Server-reported page count; it stays 0 until a non-empty response arrives.
     */
    private int lastPage;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_resale_income_detail);
        ButterKnife.bind(this);
        // Must run before loadBaseData so the first request carries the passed-in time rather than
        // null.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.resale_income));
        setRightButton(R.drawable.icon_withdrawal_message);
        addDisposable(RxView.clicks(rightButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> ARouter.getInstance().build("/message/MessageNotificationActivity").navigation()));
        initAdapter();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.rechargeappdetail(page, time);
    }

    private void initAdapter() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172));
        // Paging uses the adapter's load-more, not the layout's footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);

        mAdapter = new BaseQuickAdapter<RechargeAppDetailEntity.DataDTO, BaseViewHolder>(R.layout.item_resale_income_detail) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeAppDetailEntity.DataDTO item) {
                // Each row shows order number, creation time and profit; for example, orderProfit
                // 8 becomes +8元.
                helper.setText(R.id.tv_order_num, String.format("订单编号:%s", item.orderNo));
                helper.setText(R.id.tv_order_time, item.createdAt);
                helper.setText(R.id.tv_order_price, String.format("+%s元", item.orderProfit));
            }
        };
        rvData.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        mAdapter.setEmptyView(view);
        // When page has reached lastPage, the listener only closes loading; otherwise it fetches
        // the next page, so page 1 of 2 requests page 2.
        mAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.rechargeappdetail(page, time);
            }
        }, rvData);
    }

    @Override
    protected Class<ResaleIncomeDetailPresenter> getPresenterClass() {
        return ResaleIncomeDetailPresenter.class;
    }

    @Override
    protected Class<IResaleIncomeDetailView> getViewClass() {
        return IResaleIncomeDetailView.class;
    }

    @Override
    public void rechargeAppDetail(RechargeAppDetailEntity bean) {
        // Ends the refresh animation for every response.
        refreshLayout.finishRefresh();
        // An empty or null response resets the list to empty only when it answers page 1.
        if (bean == null || bean.data == null || bean.data.size() == 0) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The new lastPage decides whether the adapter may keep asking for pages.
        lastPage = bean.lastPage;
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces all rows; later pages append and clear the loading state.
        if (page == 1) {
            mAdapter.setNewData(bean.data);
        } else {
            mAdapter.addData(bean.data);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }
}
