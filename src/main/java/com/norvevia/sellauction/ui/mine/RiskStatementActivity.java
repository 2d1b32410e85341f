/*
 * Shows a risk statement list inside a pull-to-refresh layout. The list holds five empty strings,
 * and each row binds the same fixed title, date and text, so item contents are never read. Tapping
 * any row opens WebActivity. Refreshing only ends the animation at once, and load-more is turned
 * off, so this screen never asks the presenter for data.
 */
package com.norvevia.sellauction.ui.mine;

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
import com.norvevia.sellauction.presenter.mine.RiskStatementPresenter;
import com.norvevia.sellauction.view.mine.IRiskStatementView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/RiskStatementActivity")
public class RiskStatementActivity extends BaseActivity<RiskStatementPresenter, IRiskStatementView> implements IRiskStatementView {


    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_risk_statement);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        this.setTitleText(this.getResources().getString(R.string.risk_statement));
        bindUiStatus(6);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_f7f7f7).setEnableLastTime(false));

        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_ffffff)
                .setAccentColorId(R.color.color_f7f7f7));
        // Only pull-down refresh is possible. With overscroll bounce and drag off, the list does
        // not stretch past its ends.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Finishes at once without changing the list, so the header just snaps back.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        initAdapter();
    }

    private void initAdapter() {

        // convert ignores item and writes the same three strings into every row.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_risk_statement) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                helper.setText(R.id.tv_title, "某某风险提示");
                helper.setText(R.id.tv_date, "2020.11.17");
                helper.setText(R.id.tv_content, "请输入提示文案内容请输入提示文案内容请输入提示...");

            }
        };

        // The five entries only set the number of rows, since their contents are never read.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");

        // The adapter is attached before setNewData, so the five rows appear as soon as the data
        // is set.
        rvData.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.notifyLoadMoreToLoading();
        // The position is ignored: every row opens the web page with title and link both set to
        // "风险提示".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            ARouter.getInstance().build("/web/WebActivity").withString("title", "风险提示").withString("link", "风险提示").navigation();
        });

    }

    @Override
    protected Class getPresenterClass() {
        return RiskStatementPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRiskStatementView.class;
    }
}
