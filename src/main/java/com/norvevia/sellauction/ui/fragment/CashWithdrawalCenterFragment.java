/*
 * Shows a pull-to-refresh vertical list of withdrawal records, and every row carries the same
 * fixed status, time and amount text. initView binds the views to the inflated root, styles the
 * refresh header and footer, and attaches an adapter. It then feeds the adapter six empty items
 * and finally reads the order type from the arguments. initData does nothing, so the rows stay as
 * set up here.
 */
package com.norvevia.sellauction.ui.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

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
import com.norvevia.sellauction.presenter.fragment.CashWithdrawalCenterPresenter;
import com.norvevia.sellauction.view.fragment.ICashWithdrawalCenterView;

import java.util.ArrayList;
import java.util.List;

public class CashWithdrawalCenterFragment extends BaseFragment<CashWithdrawalCenterPresenter, ICashWithdrawalCenterView> implements ICashWithdrawalCenterView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public int orderType;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    /**
     * Puts orderType and index into the arguments bundle, and the fragment must be created through
     * this factory because initView calls getArguments() and would fail on null.
     */
    public static BaseFragment newInstance(int orderType, int index) {
        BaseFragment fragment = new CashWithdrawalCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.ll_item)
    LinearLayout llItem;

    @Override
    protected void initView() {
        // Must run before rvData, refreshLayout or llItem are used, because those fields stay null
        // until this binding.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        bindUiStatus(6);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_f7f7f7).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_ffffff).setAccentColorId(R.color.color_f7f7f7));
        // Load-more is off, so scrolling never triggers the footer styled just above.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // The callback finishes the refresh at once, so pulling down only plays the header
        // animation and loads nothing.
        refreshLayout.setOnRefreshListener((r) -> r.finishRefresh());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);

        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cash_withdrawal_center) {
            @Override
            protected void convert(BaseViewHolder holder, String entity) {
                holder.setText(R.id.tv_status, "审核中");
                holder.setText(R.id.tv_time, "2021-01-02  22:00");
                holder.setText(R.id.tv_money, "￥1000.00");
            }
        };
        rvData.setAdapter(mAdapter);

        // Only the number of items matters to convert, so these six empty strings produce six
        // identical rows.
        List<String> content = new ArrayList<>();
        content.add("");
        content.add("");
        content.add("");
        content.add("");
        content.add("");
        content.add("");
        mAdapter.setNewData(content);
        mAdapter.notifyDataSetChanged();
        orderType = getArguments().getInt("orderType");
    }

    @Override
    protected void initData() {
    }

    /**
     * Gives BaseFragment the presenter type for this screen, and getViewClass supplies the
     * matching view interface.
     */
    @Override
    protected Class getPresenterClass() {
        return CashWithdrawalCenterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICashWithdrawalCenterView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cash_withdrawal_center;
    }
}
