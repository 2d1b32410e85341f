/*
 * Shows a vertical list of transaction rows inside a pull-to-refresh container. initViews sets the
 * layout and refresh behaviour, then initAdapter attaches a BaseQuickAdapter and fills it with
 * seven empty strings, one per row. convert sets every row's texts to the same fixed literals and
 * never reads the item string, so all rows look alike.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.sharerewards.CumulativeTransactionsPresenter;
import com.norvevia.sellauction.view.sharerewards.ICumulativeTransactionsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 累计交易
 */
@Route(path = "/sharerewards/CumulativeTransactionsActivity")
public class CumulativeTransactionsActivity extends BaseActivity<CumulativeTransactionsPresenter, ICumulativeTransactionsView> implements ICumulativeTransactionsView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_cumulative_transactions);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.cumulative_transactions));
        bindUiStatus(6);

        // Arrow size 12, transparent primary colour, accent color_f7f7f7, and the last-refresh
        // time hidden.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_f7f7f7).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_ffffff).setAccentColorId(R.color.color_f7f7f7));
        // Load more, over-scroll bounce and over-scroll drag are all off, which leaves only the
        // pull-down refresh gesture.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        // The listener ends the refresh at once without requesting anything, so pulling down only
        // plays the header animation.
        refreshLayout.setOnRefreshListener(i -> {
            i.finishRefresh();
        });
        initAdapter();
    }


    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cumulative_transactions) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // 赋值
                helper.setText(R.id.tv_order_num, String.format("订单编号:%s", "SCPMJA65049637507654"));
                helper.setText(R.id.tv_order_time, "2021-01-08  22:00:51");
                helper.setText(R.id.tv_order_price, "+235元");
            }
        };

        rvData.setAdapter(mAdapter);
        // The row count equals the list size, so seven entries give seven rows. The strings'
        // content does not matter because convert ignores it.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected Class getPresenterClass() {
        return CumulativeTransactionsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICumulativeTransactionsView.class;
    }
}
