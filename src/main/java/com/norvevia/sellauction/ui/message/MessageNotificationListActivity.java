/*
 * Paged list of system notifications. initViews sets up pull-to-refresh and the list, then
 * loadBaseData requests page 1. The presenter replies through messageSuccess, which replaces the
 * list for page 1, appends for later pages and records lastPage. Scrolling to the end fires the
 * adapter's load-more listener, which requests page+1 until page reaches lastPage. Tapping a row
 * or its details button opens MessageDetailsActivity with that row's id.
 */
package com.norvevia.sellauction.ui.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.MessageEntity;
import com.norvevia.sellauction.presenter.MessageNotificationListPresenter;
import com.norvevia.sellauction.view.IMessageNotificationListView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;

@Route(path = "/message/MessageNotificationListActivity")
public class MessageNotificationListActivity extends BaseActivity<MessageNotificationListPresenter, IMessageNotificationListView> implements IMessageNotificationListView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Page currently shown, starting at 1; reset to 1 on every refresh.
     */
    private int page;
    /**
     * Total page count from the latest non-empty response; 0 until the first one arrives.
     */
    private int lastPage;
    private BaseQuickAdapter<MessageEntity.DataDTO, BaseViewHolder> mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_message_notification_list);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("系统通知");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12.0F).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12.0F).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172));
        // Load-more on the refresh layout is off; paging is driven by the adapter's own load-more
        // listener instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动
        // Pulling down restarts from page 1.
        refreshLayout.setOnRefreshListener(refreshlayout -> loadBaseData());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        initAdapter();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.getMessage(page);
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<MessageEntity.DataDTO, BaseViewHolder>(R.layout.item_message_notification_list) {
            @Override
            protected void convert(BaseViewHolder helper, MessageEntity.DataDTO item) {
                helper.setText(R.id.tv_content, item.title);
                helper.setText(R.id.tv_date, item.createdAt);
                // Registers the details button as a child click target so onItemChildClick fires
                // for it.
                helper.addOnClickListener(R.id.tv_check_details);
            }
        };
        rvData.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("已经划到最底下了哦~")
                .build());
        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        ImageView mImgEmpty = view.findViewById(R.id.view_empty_no_data_img);
        TextView mTvEmpty = view.findViewById(R.id.view_empty_no_data_txt);
        mImgEmpty.setImageResource(R.drawable.icon_message_empty);
        mTvEmpty.setText("暂无通知");
        mAdapter.setEmptyView(view);
        // Clicks on the child button and on the whole row take the same route, passing the item id
        // under "id", the extra MessageDetailsActivity reads on injection.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageEntity.DataDTO item = mAdapter.getItem(position);
                ARouter.getInstance().build("/message/MessageDetailsActivity").withInt("id",item.id).navigation();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageEntity.DataDTO item = mAdapter.getItem(position);
                ARouter.getInstance().build("/message/MessageDetailsActivity").withInt("id",item.id).navigation();
            }
        });
        // Example: with lastPage 3, scrolling at page 1 requests page 2, then page 3; at page 3,
        // lastPage <= page holds and the footer shows the end text. If lastPage is still 0,
        // loading ends without any request.
        mAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
            } else {
                page = page + 1;
                mPresenter.getMessage(page);
            }
        }, rvData);
    }

    @Override
    protected Class getPresenterClass() {
        return MessageNotificationListPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMessageNotificationListView.class;
    }

    @Override
    public void messageSuccess(MessageEntity data) {
        // The refresh is finished first, whatever the response, so the pull-down spinner stops
        // even when no data comes back.
        refreshLayout.finishRefresh();
        // A null or empty response ends further loading; for page 1 it also replaces the list
        // with an empty one, so the empty view shows.
        if (data == null || data.data == null || data.data.size() == 0) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
        lastPage = data.lastPage;
        // Example: page 1 with lastPage 1 marks loading ended at once; with lastPage 4, load-more
        // stays enabled.
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the data so a refresh does not duplicate rows; later pages are appended
        // and then close the current load-more round.
        if (page == 1) {
            mAdapter.setNewData(data.data);
        } else {
            mAdapter.addData(data.data);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }
}
