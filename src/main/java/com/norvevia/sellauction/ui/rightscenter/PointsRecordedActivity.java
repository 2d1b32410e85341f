/*
 * Shows the current user's points history as a paged, pull-to-refresh list, with the user's points
 * total in a header view. initViews binds the views, styles the refresh header and footer, builds
 * the adapter and then calls loadBaseData. loadBaseData asks the presenter for page 1 of the
 * records and for the user's info. The presenter answers through pointsRecorded, which replaces
 * the list on page 1 and appends on later pages, and through bindLoginView, which fills the total.
 * The refresh listener, the adapter's load-more listener and pointsRecorded share the page and
 * lastPage fields to decide what to request next and when to stop.
 */
package com.norvevia.sellauction.ui.rightscenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.PointsRecordedEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.rightscenter.PointsRecordedPresenter;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.rightscenter.IPointsRecordedView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;
import com.norvevia.sellauction.widget.GradientColorTextViewForManagerName;

import java.util.ArrayList;

/**
 * Registered with ARouter under this path so other screens can open it by path.
 */
@Route(path = "/rightscenter/PointsRecordedActivity")
public class PointsRecordedActivity extends BaseActivity<PointsRecordedPresenter, IPointsRecordedView> implements IPointsRecordedView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_all_integral)
    TextView tvAllIntegral; // 总计积分
    @BindView(R.id.tv_all_price)
    GradientColorTextViewForManagerName tvAllPrice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the row data. The item click listener flips each entry's openItem flag in place, so
     * expanded rows stay expanded only until a page-1 load replaces the list.
     */
    private BaseQuickAdapter<PointsRecordedEntity.DataDTO, BaseViewHolder> mAdapter;
    private int page; // 当前页数
    private int lastPage; // 总页数

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_points_recorded);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitleText(getResources().getString(R.string.points_record));

        // Header and footer get the same transparent background and gold accent, and the header
        // hides its last-refresh time.
        ClassicsHeader indicatorBuilder = new ClassicsHeader(this).setDrawableArrowSize(12);
        ClassicsFooter footer = new ClassicsFooter(this).setDrawableArrowSize(12);
        indicatorBuilder.setPrimaryColorId(R.color.transparent);
        indicatorBuilder.setAccentColorId(R.color.color_D7B172);
        indicatorBuilder.setEnableLastTime(false);
        footer.setPrimaryColorId(R.color.transparent);
        footer.setAccentColorId(R.color.color_D7B172);
        refreshLayout.setRefreshHeader(indicatorBuilder);
        refreshLayout.setRefreshFooter(footer);
        // Paging comes from the adapter's own load-more, so the refresh layout only offers
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh reloads only the records from page 1. Unlike loadBaseData, it does not
        // request the user info again, so the total is not refreshed.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.pointsRecorded(page);
        });
        initAdapter();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Page must be reset before the request because pointsRecorded uses page == 1 to decide
        // between replacing the list and appending to it.
        page = 1;
        mPresenter.pointsRecorded(page);
        mPresenter.getUserInfo(UserInfoManager.getUser().id);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<PointsRecordedEntity.DataDTO, BaseViewHolder>(R.layout.item_points_recorded) {
            @Override
            protected void convert(BaseViewHolder helper, PointsRecordedEntity.DataDTO item) {
                // 展开时按类型显示详情
                if (item.openItem == 1) {
                    // In BaseViewHolder, setGone(id, true) shows a view and false hides it. Both
                    // detail lines are shown first, and then each type fills or hides what it
                    // needs: types 4, 6 and 3 keep only the first line, type 5 shows a name and an
                    // ID number passed through StringUtils.turn2Star, type 2 shows the title plus
                    // the amount in points, and any other type hides the whole detail block.
                    helper.setImageResource(R.id.iv_points_arrow, R.drawable.icon_points_arrow_down);
                    helper.setGone(R.id.ll_points_info, true);
                    helper.setGone(R.id.tv_exchange_card, true);
                    helper.setGone(R.id.tv_exchange_num, true);
                    if (item.type == 4) {
                        helper.setText(R.id.tv_exchange_card, item.title);
                        helper.setGone(R.id.tv_exchange_num, false);
                    } else if (item.type == 5) {
                        helper.setText(R.id.tv_exchange_card, String.format("姓名：%s", item.onetitle));
                        helper.setText(R.id.tv_exchange_num, String.format("身份证号：%s", StringUtils.turn2Star(item.twotitle)));
                    } else if (item.type == 2) {
                        helper.setText(R.id.tv_exchange_card, item.title);
                        helper.setText(R.id.tv_exchange_num, item.title + BigDecimalUtils.add(item.money, "0", 0) + "积分");
                    } else if (item.type == 6) {
                        helper.setText(R.id.tv_exchange_card, item.title);
                        helper.setGone(R.id.tv_exchange_num, false);
                    } else if (item.type == 3) {
                        // Type 3 prefers the payment id and falls back to the title when paymentId
                        // is null or empty.
                        helper.setText(R.id.tv_exchange_card, TextUtils.isEmpty(item.paymentId) ? item.title : item.paymentId + "");
                        helper.setGone(R.id.tv_exchange_num, false);
                    } else {
                        helper.setGone(R.id.ll_points_info, false);
                    }
                } else {
                    // Collapsed rows hide the detail block and swap the down arrow for the right
                    // arrow.
                    helper.setGone(R.id.ll_points_info, false);
                    helper.setImageResource(R.id.iv_points_arrow, R.drawable.icon_points_arrow_right);
                }
                // Title, remaining points, signed amount and time are bound on every row, expanded
                // or not. Numeric strings go through BigDecimalUtils.add with "0" and 0 before
                // display.
                helper.setText(R.id.tv_points_title, item.title);
                helper.setText(R.id.tv_remaining_points, String.format("剩余积分：%s", BigDecimalUtils.add(item.nownum, "0", 0)));
                if (item.zt == 1) { // 明细状态 0 已扣减积分 1已增加积分（这里颜色0灰色。1是黄色）
                    helper.setTextColor(R.id.tv_points_num, ContextCompat.getColor(mContext, R.color.color_D7B172));
                    helper.setText(R.id.tv_points_num, String.format("+%s", BigDecimalUtils.add(item.money, "0", 0)));
                } else {
                    // Any zt other than 1, not only 0, gets the grey colour and a minus sign.
                    helper.setTextColor(R.id.tv_points_num, ContextCompat.getColor(mContext, R.color.color_434343));
                    helper.setText(R.id.tv_points_num, String.format("-%s", BigDecimalUtils.add(item.money, "0", 0)));
                }
                helper.setText(R.id.tv_points_time, item.createdAt);
            }
        };
        rvData.setAdapter(mAdapter);
        // 加载
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        // The adapter shows this view when its data list is empty, for example after a page-1
        // response with no records.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        mAdapter.setEmptyView(emptyView);
        // lastPage stays 0 until a non-empty response sets it, so until then this check ends
        // load-more at once. With lastPage 3 and page 1, it requests page 2, then page 3, and the
        // next trigger ends loading.
        mAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
                return;
            }
            mPresenter.pointsRecorded(++page);
        }, rvData);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles between expanded (1) and collapsed (0). Any other value counts as
                // collapsed and becomes 1. notifyDataSetChanged then rebinds every row, not only
                // the clicked one.
                if (mAdapter.getItem(position).openItem == 1) {
                    mAdapter.getItem(position).openItem = 0;
                } else {
                    mAdapter.getItem(position).openItem = 1;
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected Class getPresenterClass() {
        return PointsRecordedPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPointsRecordedView.class;
    }

    @Override
    public void pointsRecorded(PointsRecordedEntity pointsRecordedEntity) {
        // The refresh indicator is stopped first so that it ends whether or not the response holds
        // data.
        refreshLayout.finishRefresh();
        // A null or empty response ends load-more. On page 1 it also clears the list so the empty
        // view appears; on later pages the rows already loaded stay.
        if (pointsRecordedEntity == null || pointsRecordedEntity.data == null || pointsRecordedEntity.data.size() == 0) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
        // lastPage is taken only from non-empty responses. When it is at or below the current
        // page, no further pages are requested; otherwise load-more is switched back on.
        lastPage = pointsRecordedEntity.lastPage;
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the list, which covers both the first load and pull-to-refresh. Later
        // pages append their rows and close the running load-more.
        if (page == 1) {
            mAdapter.setNewData(pointsRecordedEntity.data);
        } else {
            mAdapter.addData(pointsRecordedEntity.data);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindLoginView(LoginEntity loginEntity) {
        // Any exception while formatting the integral, including one from a null loginEntity,
        // falls back to showing 0.
        try {
            tvAllPrice.setText(BigDecimalUtils.add(loginEntity.integral, "0", 0));
        } catch (Exception e) {
            e.printStackTrace();
            tvAllPrice.setText("0");
        }
    }

}
