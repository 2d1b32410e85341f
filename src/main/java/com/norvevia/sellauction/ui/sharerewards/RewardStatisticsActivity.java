/*
 * Shows a paged list of commission records with a total, optionally limited to one day. initViews
 * sets up the refresh header, the adapter and the date dialog, then loadBaseData resets page to 1
 * and asks the presenter for that page with whereDate. The presenter answers through
 * commissionApp, which replaces the rows for page 1 and appends them for later pages. Scrolling to
 * the end raises page and requests the next one. page, lastPage and whereDate are shared by all
 * these paths, so pull-to-refresh and every date choice start again from page 1.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.othershe.calendarview.utils.CalendarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.CommissionAppEntity;
import com.norvevia.sellauction.presenter.sharerewards.RewardStatisticsPresenter;
import com.norvevia.sellauction.ui.dialog.SelectDateDialog;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.sharerewards.IRewardStatisticsView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;
import com.norvevia.sellauction.widget.GradientColorTextViewForManagerName;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@Route(path = "/sharerewards/RewardStatisticsActivity")
public class RewardStatisticsActivity extends BaseActivity<RewardStatisticsPresenter, IRewardStatisticsView> implements IRewardStatisticsView {

    @BindView(R.id.rv_statistics)
    RecyclerView rvStatistics;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<CommissionAppEntity.DataDTO,BaseViewHolder> mStatisticsAdapter;
    private SelectDateDialog mSelectDateDialog;
    @BindView(R.id.tv_all_price)
    GradientColorTextViewForManagerName tvAllPrice;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    /**
     * The 1-based page most recently requested; commissionApp reads it to decide between replacing
     * and appending rows.
     */
    private int page = 1;
    /**
     * Stays 0 until a non-empty response sets it, so a load-more before any data arrives sees
     * lastPage <= page and ends paging.
     */
    private int lastPage;
    /**
     * An empty string sends no date filter; only the date dialog callback changes it.
     */
    private String whereDate = "";

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_reward_statistics);
        // Binding looks views up under the window decor view, so it has to follow setAbContentView
        // or the required views are not found.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.reward_statistics));
        setRightButton(R.drawable.icon_withdrawal_message);
        // throttleFirst ignores further taps for one second after the first, so a quick double tap
        // opens the message screen once.
        addDisposable(RxView.clicks(rightButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
        }));
        tvSelectDate.setText("全部");
        initAdapter();
        initSelectDateDialog();
        // The first request goes out only after the adapter exists, because commissionApp writes
        // straight into mStatisticsAdapter.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Resetting page before the request makes the response replace the list instead of
        // appending to it.
        page = 1;
        mPresenter.commissionapp(page,whereDate);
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
        // The refresh layout's own footer loading is switched off; paging is driven by the
        // adapter's load-more listener, and the layout handles pull-to-refresh only.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> loadBaseData());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStatistics.setLayoutManager(manager);
        mStatisticsAdapter = new BaseQuickAdapter<CommissionAppEntity.DataDTO, BaseViewHolder>(R.layout.item_reward_statistics) {
            @Override
            protected void convert(BaseViewHolder holder, CommissionAppEntity.DataDTO item) {
                holder.setText(R.id.tv_order_data,item.getCreatedAt());
                holder.setText(R.id.ordercode, "订单编号:" + item.getOid());
                holder.setText(R.id.tv_price, String.format("+%s元",item.getPrice()));
            }
        };
        rvStatistics.setAdapter(mStatisticsAdapter);
        // A tap opens the commission details of that record's day.
        mStatisticsAdapter.setOnItemClickListener((adapter, view1, position) -> ARouter.getInstance()
                .build("/sharerewards/RewardStatisticsDetailActivity")
                .withString("datetime", mStatisticsAdapter.getItem(position).getCreatedAt())
                .navigation(this));
        mStatisticsAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("没有更多了哦~")
                .build());
        // Inflated with no parent, so the root layout params from the XML are not applied; the
        // adapter shows this view whenever its data list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty,null);
        mStatisticsAdapter.setEmptyView(view);
        mStatisticsAdapter.setOnLoadMoreListener(() -> {
            // Example: once page 3 of a lastPage of 3 has been requested, another scroll finds 3
            // <= 3, marks the list as ended and sends no request.
            if (lastPage <= page){
                mStatisticsAdapter.loadMoreComplete();
                mStatisticsAdapter.loadMoreEnd();
                return;
            }
            // page moves forward before the response arrives, so commissionApp treats the reply as
            // a later page and appends it.
            page = page + 1;
            mPresenter.commissionapp(page,whereDate);
        }, rvStatistics);
    }

    @Override
    protected Class getPresenterClass() {
        return RewardStatisticsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRewardStatisticsView.class;
    }

    @Override
    public void commissionApp(CommissionAppEntity appEntity) {
        // The refresh spinner is stopped first, on every response, empty or not.
        refreshLayout.finishRefresh();
        if (appEntity != null) {
            // The total is set before the empty check, so a date with no records still shows the
            // total the response carries.
            tvAllPrice.setText(String.format("￥%s", BigDecimalUtils.add(appEntity.getAllcount(),"0",2)));
        }
        // Any empty or missing reply ends paging; on page 1 it also clears every row, while an
        // empty later page keeps the rows already loaded.
        if (appEntity == null || appEntity.getData() == null || appEntity.getData().size() == 0){
            mStatisticsAdapter.loadMoreComplete();
            mStatisticsAdapter.loadMoreEnd();
            if (page == 1) {
                mStatisticsAdapter.setNewData(new ArrayList<>());
            }
            mStatisticsAdapter.notifyDataSetChanged();
            return;
        }
        // lastPage from the response drives both this branch and the check in the load-more
        // listener.
        lastPage = appEntity.getLastPage();
        if (lastPage <= page) {
            mStatisticsAdapter.loadMoreEnd();
        } else {
            mStatisticsAdapter.setEnableLoadMore(true);
        }
        // Page 1 means a first load, a refresh or a new date, so the rows are replaced; later
        // pages are appended and the loading footer is closed.
        if (page == 1) {
            mStatisticsAdapter.setNewData(appEntity.getData());
        } else {
            mStatisticsAdapter.addData(appEntity.getData());
            mStatisticsAdapter.loadMoreComplete();
        }
        mStatisticsAdapter.notifyDataSetChanged();
    }
    /**
     * The dialog is built once and reused for every tap; its callback sets whereDate and the
     * label, then reloads from page 1.
     */
    public void initSelectDateDialog() {
        mSelectDateDialog = new SelectDateDialog.Builder(this)
                .setDate(CalendarUtil.getCurrentDate())
                .setOnSelectDate((year, month, day) -> {
                    // -1/-1/-1 means no date filter
                    if (year == -1 && month == -1 && day == -1){
                        // Clearing whereDate removes the filter for the next request and for every
                        // load-more after it.
                        whereDate = "";
                        tvSelectDate.setText("全部");
                        loadBaseData();
                    }else {
                        // The request filter comes from StringUtils.getDateString, while the label
                        // is built separately from the same three numbers joined with 年, 月 and 日.
                        whereDate = StringUtils.getDateString(year, month, day);
                        tvSelectDate.setText(year+"年"+ month+"月"+day+"日");
                        loadBaseData();
                    }
                })
                .create();
    }

    @OnClick({R.id.tv_select_date})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.tv_select_date:
                // Keeps a second tap from showing the dialog again while it is already open.
                if (!mSelectDateDialog.isShowing())
                    mSelectDateDialog.show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing when the activity goes away avoids a leaked
        // window; clearing the field drops the reference to it.
        if (mSelectDateDialog != null){
            mSelectDateDialog.dismiss();
            mSelectDateDialog = null;
        }
    }
}
