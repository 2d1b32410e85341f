/*
 * Shows a paged list of resale income entries, optionally filtered to one day, and opens a detail
 * screen for the tapped entry's time. initViews builds the toolbar, date dialog and adapter before
 * the first loadBaseData, because the response callback writes into the adapter. Every request
 * goes through the presenter's rechargeapp with the shared page and whereDate fields. The
 * presenter answers through rechargeAppSuccess, which uses page to decide whether to replace or
 * append rows. Pull-to-refresh and choosing a date both restart at page 1, while scrolling to the
 * list's end moves page forward until lastPage is reached.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.norvevia.sellauction.entity.RechargeAppEntity;
import com.norvevia.sellauction.presenter.sharerewards.ResaleIncomePresenter;
import com.norvevia.sellauction.ui.dialog.SelectDateDialog;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.sharerewards.IResaleIncomeView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Des: 转卖收入
 */
@Route(path = "/sharerewards/ResaleIncomeActivity")
public class ResaleIncomeActivity extends BaseActivity<ResaleIncomePresenter, IResaleIncomeView> implements IResaleIncomeView {

    /**
     * Built once in initSelectDateDialog and released in onDestroy; onClick shows it only when it
     * is not already visible.
     */
    private SelectDateDialog mSelectDateDialog;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;

    private BaseQuickAdapter<RechargeAppEntity.DataDTO, BaseViewHolder> mAdapter;

    /**
     * The 1-based page most recently requested; loadBaseData resets it to 1, and the load-more
     * listener increments it only while it is below lastPage.
     */
    private int page = 1;
    /**
     * Page count reported by the server; it stays 0 until the first non-empty response, so until
     * then load-more treats the current page as the last one.
     */
    private int lastPage;
    /**
     * Date filter sent with each request: null before any selection, an empty string after
     * choosing all dates, otherwise the string built by StringUtils.getDateString.
     */
    private String whereDate;//日期


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_resale_income);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.resale_income));
        setRightButton(R.drawable.icon_withdrawal_message);
        // Taps on the right toolbar button open the message screen; throttleFirst lets at most one
        // tap per second through, and addDisposable registers the subscription with the base
        // activity.
        addDisposable(RxView.clicks(rightButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> ARouter.getInstance().build("/message/MessageNotificationActivity").navigation()));
        // The label starts at all dates, matching the first load, which runs with whereDate still
        // unset.
        tvSelectDate.setText("全部");
        initSelectDateDialog();
        initAdapter();
        // Runs last so the adapter and dialog exist before any response arrives.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.rechargeapp(page, whereDate);
    }

    private void initAdapter() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new com.scwang.smartrefresh.layout.footer.ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172));
        // The layout's own load-more is off: paging is driven by the adapter's load-more listener,
        // and the layout supplies only pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);

        mAdapter = new BaseQuickAdapter<RechargeAppEntity.DataDTO, BaseViewHolder>(R.layout.item_resale_income) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeAppEntity.DataDTO item) {
                // Income rows carry no order number, so that view is hidden; the amount is shown
                // with a plus sign and yuan suffix, for example money 12.5 becomes +12.5元.
                helper.setGone(R.id.tv_order_num, false);
                helper.setText(R.id.tv_order_time, item.datetime);
                helper.setText(R.id.tv_order_price, String.format("+%s元", item.money));
            }
        };
        rvData.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        // Shown by the adapter whenever its data list is empty, including after an empty page-1
        // response.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        mAdapter.setEmptyView(view);
        // Fires when the list is scrolled to its end. With lastPage 3, it requests page 2, then
        // page 3; once page equals 3, it only closes the loading state and shows the end text.
        mAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.rechargeapp(page, whereDate);
            }
        }, rvData);
        // Opens the detail screen with the row's datetime under the key time, which the detail
        // screen injects and uses as its query.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            RechargeAppEntity.DataDTO item = mAdapter.getItem(position);
            ARouter.getInstance().build("/sharerewards/ResaleIncomeDetailActivity")
                    .withString("time", item.datetime)
                    .navigation();
        });
    }

    @Override
    protected Class<ResaleIncomePresenter> getPresenterClass() {
        return ResaleIncomePresenter.class;
    }

    @Override
    protected Class<IResaleIncomeView> getViewClass() {
        return IResaleIncomeView.class;
    }

    @Override
    public void rechargeAppSuccess(RechargeAppEntity bean) {
        // Stops the pull-to-refresh animation for every response, whether or not the request came
        // from a refresh.
        refreshLayout.finishRefresh();
        // A null or empty response ends loading, and clears the list only when it is page 1,
        // so rows already shown stay during load-more.
        if (bean == null || bean.data == null || bean.data.size() == 0) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
        // lastPage is updated only from non-empty responses; comparing it with page decides
        // whether the adapter may ask for more.
        lastPage = bean.lastPage;
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the whole list, after a refresh or a new date filter; later pages append
        // rows and release the load-more state.
        if (page == 1) {
            mAdapter.setNewData(bean.data);
        } else {
            mAdapter.addData(bean.data);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }


    public void initSelectDateDialog() {
        mSelectDateDialog = new SelectDateDialog.Builder(this)
                .setDate(CalendarUtil.getCurrentDate())
                .setOnSelectDate(new SelectDateDialog.ISelectDate() {
                    @Override
                    public void onSelectDate(int selectYear, int selectMonth, int selectDay) {
                        // The dialog reports -1 for year, month and day when all dates are chosen,
                        // which clears the filter and resets the label.
                        if (selectYear == -1 && selectMonth == -1 && selectDay == -1) {
                            whereDate = "";
                            tvSelectDate.setText("全部");
                            loadBaseData();
                        } else {
                            // A chosen day sets the filter string and a label in year年month月day日
                            // form, then reloads from page 1.
                            whereDate = StringUtils.getDateString(selectYear, selectMonth, selectDay);
                            tvSelectDate.setText(selectYear + "年" + selectMonth + "月" + selectDay + "日");
                            loadBaseData();
                        }
                    }
                })
                .create();
    }


    @OnClick({R.id.tv_select_date})
    public void onClick(View view) {
        // Taps that ClickUtils.isFastClick reports as too quick are dropped.
        if (ClickUtils.isFastClick()) return;
        if (view.getId() == R.id.tv_select_date) {
            if (!mSelectDateDialog.isShowing()) {
                mSelectDateDialog.show();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (mSelectDateDialog != null) {
            mSelectDateDialog.dismiss();
            mSelectDateDialog = null;
        }
    }

}
