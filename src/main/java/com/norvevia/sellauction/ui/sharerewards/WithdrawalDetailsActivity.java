/*
 * Shows the user's withdrawal records a page at a time, optionally limited to one day picked in a
 * date dialog. initViews sets up the title, the message button, the refresh header and footer, the
 * adapter and the dialog, then loadBaseData asks the presenter for page 1. The presenter answers
 * through withdrawalDetails, which replaces the list for page 1 and appends for later pages. page,
 * lastPage and whereDate are shared by pull-to-refresh, load-more, the date dialog and that
 * callback. Every refresh or filter change resets page to 1 before it asks for data.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.norvevia.sellauction.entity.WithdrawalDetailsEntity;
import com.norvevia.sellauction.presenter.sharerewards.WithdrawalDetailsPresenter;
import com.norvevia.sellauction.ui.dialog.SelectDateDialog;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.sharerewards.IWithdrawalDetailsView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;
import com.norvevia.sellauction.widget.GradientColorTextViewForManagerName;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@Route(path = "/sharerewards/WithdrawalDetailsActivity")
public class WithdrawalDetailsActivity extends BaseActivity<WithdrawalDetailsPresenter, IWithdrawalDetailsView> implements IWithdrawalDetailsView {
    @BindView(R.id.rv_withdrawal)
    RecyclerView rvWithdrawal;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.tv_withdrawal_success)
    GradientColorTextViewForManagerName tvWithdrawalSuccess;

    private SelectDateDialog mSelectDateDialog;
    private BaseQuickAdapter<WithdrawalDetailsEntity.DataDTO, BaseViewHolder> mWithdrawalAdapter;
    /**
     * 1-based number of the page last requested.
     */
    private int page = 1;
    /**
     * Total page count from the latest non-empty response; it stays 0 until one arrives, so
     * load-more stops until then.
     */
    private int lastPage;
    /**
     * Date filter sent to the presenter; empty is the "全部" state set when the dialog is cleared.
     */
    private String whereDate = "";

    @Autowired(name = "num")
    String num;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_withdrawal_details);
        ButterKnife.bind(this);
        // Injection must run before num is read for the amount label below.
        ARouter.getInstance().inject(this);
        setRightButton(R.drawable.icon_withdrawal_message);
        setTitleText(getResources().getString(R.string.str_withdrawal_details));
        // throttleFirst lets only the first tap in each second open the message notification
        // screen.
        addDisposable(RxView.clicks(rightButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(
                        unused -> ARouter.getInstance().build("/message/MessageNotificationActivity").navigation()));
        tvSelectDate.setText("全部");
        tvWithdrawalSuccess.setText(String.format("￥%s", num));
        initSelectDateDialog();
        initAdapter();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172));
        // The footer's own load-more is off; paging runs through the adapter's load-more listener
        // instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh reloads from page 1 and keeps the current date filter.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            this.page = 1;
            mPresenter.moneydetails(whereDate,page);
        });
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        this.page = 1;
        mPresenter.moneydetails(whereDate,page);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvWithdrawal.setLayoutManager(layoutManager);
        mWithdrawalAdapter = new BaseQuickAdapter<WithdrawalDetailsEntity.DataDTO, BaseViewHolder>(R.layout.item_withdrawal_details) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawalDetailsEntity.DataDTO item) {
                helper.setText(R.id.tv_remarks, item.getRemark());
                helper.setText(R.id.tv_date_time, item.getCreatedAt());
                // The amount is prefixed with ￥, and the appended price is scaled to 1.2 times the
                // normal text size.
                helper.setText(R.id.tv_withdrawal_money, SpannableStringUtils.getBuilder("￥")
                        .append(item.getPrice())
                        .setProportion(1.2f)
                        .create());
            }
        };
        rvWithdrawal.setAdapter(mWithdrawalAdapter);
        mWithdrawalAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        mWithdrawalAdapter.setEmptyView(view);
        // For example, with lastPage 3 and page 1 this asks for page 2. When page reaches 3 it
        // ends loading and shows the end text.
        mWithdrawalAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mWithdrawalAdapter.loadMoreComplete();
                mWithdrawalAdapter.loadMoreEnd();
            } else {
                page += 1;
                mPresenter.moneydetails(whereDate,page);
            }
        }, rvWithdrawal);
    }

    @Override
    protected Class<WithdrawalDetailsPresenter> getPresenterClass() {
        return WithdrawalDetailsPresenter.class;
    }

    @Override
    protected Class<IWithdrawalDetailsView> getViewClass() {
        return IWithdrawalDetailsView.class;
    }

    @Override
    public void withdrawalDetails(WithdrawalDetailsEntity entity) {
        refreshLayout.finishRefresh();
        // A null or empty answer ends loading; on page 1 it also empties the list, so the empty
        // view appears.
        if (entity==null||entity.getData()==null||entity.getData().size()==0){
            mWithdrawalAdapter.loadMoreComplete();
            mWithdrawalAdapter.loadMoreEnd();
            if (page == 1) {
                mWithdrawalAdapter.setNewData(new ArrayList<>());
            }
            mWithdrawalAdapter.notifyDataSetChanged();
            return;
        }
        // lastPage is stored before the comparison so the load-more listener uses the newest
        // count.
        this.lastPage = entity.getLastPage();
        // Ends load-more on the last page; otherwise it turns load-more back on, in case an
        // earlier loadMoreEnd turned it off.
        if (lastPage <= page) {
            //设置数据并且禁止上拉加载
            mWithdrawalAdapter.loadMoreEnd();
        } else {
            mWithdrawalAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows, covering both a refresh and a new filter. Later pages append,
        // and loadMoreComplete stops the footer spinner.
        if (page == 1) {
            mWithdrawalAdapter.setNewData(entity.getData());
        } else {
            mWithdrawalAdapter.addData(entity.getData());
            mWithdrawalAdapter.loadMoreComplete();
        }
        mWithdrawalAdapter.notifyDataSetChanged();
    }

    public void initSelectDateDialog() {
        // The dialog is built once and reused. It starts on the current date and gets the
        // selectDate value held when it is built.
        mSelectDateDialog = new SelectDateDialog.Builder(this)
                .setDate(CalendarUtil.getCurrentDate())
                .setSelectDate(selectDate)
                .setOnSelectDate(new SelectDateDialog.ISelectDate() {
                    @Override
                    public void onSelectDate(int year, int month, int day) {
                        // All three values as -1 mean the selection was cleared, which brings back
                        // the unfiltered "全部" list.
                        if (year == -1 && month == -1 && day == -1) {
                            selectDate = "";
                            whereDate = "";
                            tvSelectDate.setText("全部");
                            loadBaseData();
                        } else {
                            // One choice fills three forms: "y.m.d" is kept for the dialog,
                            // StringUtils builds the request filter, and the label reads
                            // year年month月day日.
                            selectDate = year + "." + month + "." + day;
                            whereDate = StringUtils.getDateString(year, month, day);
                            tvSelectDate.setText(year + "年" + month + "月" + day + "日");
                            loadBaseData();
                        }
                    }
                })
                .create();
    }

    private String selectDate = "";

    @OnClick(R.id.tv_select_date)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_select_date) {
            // The isShowing check keeps a second tap from showing the dialog again while it is
            // open.
            if (!mSelectDateDialog.isShowing()) {
                mSelectDateDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the dialog's window from outliving the activity, and nulling drops
        // the reference.
        if (mSelectDateDialog != null) {
            mSelectDateDialog.dismiss();
            mSelectDateDialog = null;
        }
    }
}
