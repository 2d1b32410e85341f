/*
 * Lists commission detail entries for the datetime passed in the launching intent, paged like the
 * statistics list. initViews injects datetime, sets up refresh and the adapter, then loadBaseData
 * requests page 1. commissionAppDetail replaces the rows for page 1 and appends them for later
 * pages, while the adapter's load-more listener raises page and requests the next one. page and
 * lastPage are shared between that listener and the response handler.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.CommissionAppDetailEntity;
import com.norvevia.sellauction.presenter.sharerewards.RewardStatisticsDetailPresenter;
import com.norvevia.sellauction.view.sharerewards.IRewardStatisticsDetailView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@Route(path = "/sharerewards/RewardStatisticsDetailActivity")
public class RewardStatisticsDetailActivity extends BaseActivity<RewardStatisticsDetailPresenter, IRewardStatisticsDetailView> implements IRewardStatisticsDetailView {

    @BindView(R.id.rv_statistics)
    RecyclerView rvStatistics;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<CommissionAppDetailEntity.DataDTO,BaseViewHolder> mStatisticsAdapter;
    /**
     * The 1-based page most recently requested; every refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * 0 until a non-empty response sets it, so the load-more listener ends paging if it fires
     * before the first data arrives.
     */
    private int lastPage;
    @Autowired
    String datetime;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_reward_statistics_detail);
        ButterKnife.bind(this);
        // Injection has to come before loadBaseData, or the first request is sent with datetime
        // still null.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.reward_statistics));
        setRightButton(R.drawable.icon_withdrawal_message);
        addDisposable(RxView.clicks(rightButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
        }));
        bindUiStatus(6);
        initAdapter();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.commissionappdetail(page,datetime);
    }

    private void initAdapter() {
        refreshLayout.setRefreshHeader(
                new ClassicsHeader(this)
                        .setDrawableArrowSize(12)
                        .setPrimaryColorId(R.color.transparent)
                        .setAccentColorId(R.color.color_D7B172)
                        .setEnableLastTime(false)
        );
        refreshLayout.setRefreshFooter(
                new ClassicsFooter(this)
                        .setDrawableArrowSize(12)
                        .setPrimaryColorId(R.color.transparent)
                        .setAccentColorId(R.color.color_D7B172)
        );
        // Footer loading in the refresh layout is off; paging is done by the adapter's load-more
        // listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> loadBaseData());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStatistics.setLayoutManager(manager);
        mStatisticsAdapter = new BaseQuickAdapter<CommissionAppDetailEntity.DataDTO, BaseViewHolder>(R.layout.item_reward_statistics_detail) {
            @Override
            protected void convert(BaseViewHolder helper, CommissionAppDetailEntity.DataDTO item) {
                // The order number label is filled from remark.
                helper.setText(R.id.tv_order_nimber, String.format("订单编号:%s",item.remark));
                helper.setText(R.id.tv_order_date_time, item.createdAt);
                // money is shown as received, with no currency formatting added.
                helper.setText(R.id.tv_order_price, item.money);
            }
        };
        rvStatistics.setAdapter(mStatisticsAdapter);
        // No empty view is set here, so an empty result leaves the list blank.
        mStatisticsAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("没有更多了哦~")
                .build());
        mStatisticsAdapter.setOnLoadMoreListener(() -> {
            // Example: after page 2 of a lastPage of 2 has been requested, the next scroll finds 2
            // <= 2 and ends paging without a request.
            if (lastPage <= page){
                mStatisticsAdapter.loadMoreComplete();
                mStatisticsAdapter.loadMoreEnd();
                return;
            }
            // page moves forward before the reply arrives, so commissionAppDetail appends that
            // reply.
            page = page + 1;
            mPresenter.commissionappdetail(page,datetime);
        }, rvStatistics);

    }

    @Override
    protected Class getPresenterClass() {
        return RewardStatisticsDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRewardStatisticsDetailView.class;
    }

    @Override
    public void commissionAppDetail(CommissionAppDetailEntity commissionAppDetailEntity) {
        // The spinner is stopped on every response, whether or not it has rows.
        refreshLayout.finishRefresh();
        // An empty or missing reply ends paging, and clears all rows only when it answers page 1.
        if (commissionAppDetailEntity == null || commissionAppDetailEntity.data == null || commissionAppDetailEntity.data.size() == 0){
            mStatisticsAdapter.loadMoreComplete();
            mStatisticsAdapter.loadMoreEnd();
            if (page == 1) {
                mStatisticsAdapter.setNewData(new ArrayList<>());
            }
            mStatisticsAdapter.notifyDataSetChanged();
            return;
        }
        // Taken from the response; both the next branch and the load-more listener compare it with
        // page.
        lastPage = commissionAppDetailEntity.lastPage;
        if (lastPage <= page) {
            mStatisticsAdapter.loadMoreEnd();
        } else {
            mStatisticsAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows; later pages are appended and the loading footer is closed.
        if (page == 1) {
            mStatisticsAdapter.setNewData(commissionAppDetailEntity.data);
        } else {
            mStatisticsAdapter.addData(commissionAppDetailEntity.data);
            mStatisticsAdapter.loadMoreComplete();
        }
        mStatisticsAdapter.notifyDataSetChanged();
    }
}
