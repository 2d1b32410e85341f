/*
 * Shows a paged list of money records, each with an order number, a date and an amount whose sign
 * and colour depend on whether it is income or spending. The presenter's moneyapp(page) request is
 * fired on resume, on pull-to-refresh and when the list is scrolled to its end. Results come back
 * through the moneyapp(MoneyAppEntity) callback, which replaces the list for page 1 and appends
 * for later pages. The page and lastPage fields are shared by the request side and the callback,
 * so the callback treats each response as the answer for the page stored when it was requested.
 */
package com.norvevia.sellauction.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.MoneyAppEntity;
import com.norvevia.sellauction.presenter.fragment.PaymentDetailsPresenter;
import com.norvevia.sellauction.view.fragment.IPaymentDetailsView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;

/**
 * 付款明细
 */
public class PaymentDetailsFragment extends BaseFragment<PaymentDetailsPresenter, IPaymentDetailsView> implements IPaymentDetailsView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Page last requested. It starts at 1, refresh and resume set it back to 1, and the load-more
     * listener advances it before each further request.
     */
    private int page = 1;
    private BaseQuickAdapter<MoneyAppEntity.DataDTO, BaseViewHolder> mAdapter;
    /**
     * Last page number reported by the latest non-empty response. It stays 0 until one arrives, so
     * a load-more event before then ends paging instead of asking for page 2.
     */
    private int lastPage;

    /**
     * Puts both values into the fragment's argument Bundle, so Android restores them when it
     * re-creates the fragment.
     */
    public static BaseFragment newInstance(int orderType, int index) {
        BaseFragment baseFragment = new PaymentDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putInt("index", index);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);

        initUiStatus(llContent);
        bindUiStatus(6);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172));
        //关闭加载更多功能 只要下拉刷新
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        // Pull-to-refresh restarts at page 1, so the callback replaces the list instead of
        // appending to it. Nothing is requested while no presenter exists.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            if (null != mPresenter) {
                this.page = 1;
                mPresenter.moneyapp(this.page);
            }
        });

        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);

        mAdapter = new BaseQuickAdapter<MoneyAppEntity.DataDTO, BaseViewHolder>(R.layout.item_fragment_payment_detail) {
            @Override
            protected void convert(BaseViewHolder helper, MoneyAppEntity.DataDTO item) {

                helper.setText(R.id.tv_order_number, String.format("订单编号:%s", item.orderNo));
                helper.setText(R.id.tv_order_date, item.createdAt);

                // A zt value of exactly 1 shows "+amount元" in the accent colour. Any other value,
                // including 0, shows "-amount元" in dark grey.
                if (item.zt == 1) {
                    //+收入
                    helper.setTextColor(R.id.tv_order_money, ContextCompat.getColor(mContext, R.color.color_D7B172));
                    helper.setText(R.id.tv_order_money, String.format("+%s元", item.money));
                } else {
                    //-支出
                    helper.setTextColor(R.id.tv_order_money, ContextCompat.getColor(mContext, R.color.color_434343));
                    helper.setText(R.id.tv_order_money, String.format("-%s元", item.money));
                }
            }
        };
        rvData.setAdapter(mAdapter);

        // Paging is driven by the adapter, not the refresh layout. Its footer shows this end text
        // once loadMoreEnd is called.
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).setLoadEndText("已经划到最底下了哦~").build());
        //空布局
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_empty, null);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with lastPage 3 and page 3, loading ends. With lastPage 3 and page 1, page
            // becomes 2 and is requested. Completing before ending clears the pending load-more
            // spinner.
            if (lastPage <= page) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
            } else {
                page = page + 1;
                mPresenter.moneyapp(page);
            }
        }, rvData);
    }

    @Override
    protected Class getPresenterClass() {
        return PaymentDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPaymentDetailsView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_details;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, so returning to it refreshes the
        // whole list.
        if (null != mPresenter) {
            this.page = 1;
            mPresenter.moneyapp(page);
        }
    }

    /**
     * Handles the response for the current page. A null, missing or empty result clears the whole
     * list and shows the top bar on page 1; on a later page it only ends load-more.
     */
    @Override
    public void moneyapp(MoneyAppEntity moneyAppEntity) {
        // Stops the refresh header before the data is checked, so an empty or missing response
        // does not leave it spinning.
        refreshLayout.finishRefresh();

        if (null == moneyAppEntity || null == moneyAppEntity.data || moneyAppEntity.data.size() == 0) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();

            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.notifyDataSetChanged();

                llTopBar.setVisibility(View.VISIBLE);
            }

            return;
        }

        // Any non-empty response hides the top bar again, so the bar stays visible only while page
        // 1 came back empty.
        llTopBar.setVisibility(View.GONE);

        lastPage = moneyAppEntity.lastPage;
        // Example: lastPage 2 on page 2 marks the end, so no further request starts. lastPage 5 on
        // page 2 switches load-more back on.
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        if (page == 1) {
            mAdapter.setNewData(moneyAppEntity.data);
        } else {
            mAdapter.addData(moneyAppEntity.data);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }

}
