/*
 * Shows a paged list of notices in a pull-to-refresh RecyclerView and opens a tapped notice's
 * detail in a web content screen. initViews styles the refresh layout, builds the adapter and asks
 * the presenter for page 1. The presenter answers through noticeListSuccess, which replaces the
 * list on page 1 and appends on later pages. The page and lastPage fields are shared between the
 * load-more listener and that callback, so the listener requests a next page only while the last
 * reply reported more pages. Clicking a row or its details button asks for the notice detail, and
 * noticeDetailSuccess routes its fields onward.
 */
package com.norvevia.sellauction.ui.mine;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.entity.NoticeListEntity;
import com.norvevia.sellauction.presenter.mine.ActLatestPresenter;
import com.norvevia.sellauction.view.mine.IActLatestView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;

@Route(path = "/mine/LatestActivity")
public class LatestActivity extends BaseActivity<ActLatestPresenter, IActLatestView> implements IActLatestView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Page most recently requested; every refresh resets it to 1, so the next reply replaces the
     * list rather than appending to it.
     */
    private int page = 1;
    /**
     * Last page number from the most recent non-empty reply; it stays 0 until such a reply
     * arrives, which makes the load-more listener end loading at once.
     */
    private int lastPage;
    private BaseQuickAdapter<NoticeListEntity.DataDTO, BaseViewHolder> mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_latest);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("最新活动");

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172));
        // Paging is driven by the adapter's load-more view rather than the layout's pull-up
        // footer, so the footer set above stays disabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh reuses loadBaseData, which restarts from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());

        initAdapter();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.noticeList(page);
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<NoticeListEntity.DataDTO, BaseViewHolder>(R.layout.item_latest) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListEntity.DataDTO item) {
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_date, item.createdAt);
                HImageLoader.loadImage(mContext, item.img, helper.getView(R.id.iv_content_img));
                helper.addOnClickListener(R.id.tv_check_details);
            }
        };
        rvData.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example with lastPage 3: at page 1 or 2 the page is bumped and requested; once
                // page reaches 3 the adapter shows its end text instead of sending a request.
                if (lastPage <= page) {
                    mAdapter.loadMoreEnd();
                } else {
                    page++;
                    mPresenter.noticeList(page);
                }
            }
        }, rvData);
        // A row tap and a tap on the row's details button both request the same detail, and the
        // reply arrives in noticeDetailSuccess.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeListEntity.DataDTO item = mAdapter.getItem(position);
                mPresenter.noticeDetail(item.id);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NoticeListEntity.DataDTO item = mAdapter.getItem(position);
            mPresenter.noticeDetail(item.id);
        });
        // The adapter shows this view while its data list is empty, for example after an empty
        // first page.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.view_empty_no_data_img);
        imageView.setImageResource(R.drawable.icon_car_empty);
        TextView textView = (TextView) emptyView.findViewById(R.id.view_empty_no_data_txt);
        textView.setText("空空如也");
        mAdapter.setEmptyView(emptyView);

    }

    @Override
    protected Class getPresenterClass() {
        return ActLatestPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IActLatestView.class;
    }

    @Override
    public void noticeListSuccess(NoticeListEntity entity) {
        // Ends the pull-to-refresh spinner for first-page and later-page replies alike.
        refreshLayout.finishRefresh();
        bindUiStatus(6);

        // An empty or missing result switches load-more off; on page 1 it also clears the list and
        // shows the empty view.
        if (entity == null || entity.data == null || entity.data.size() == 0) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();

            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            }
            mAdapter.notifyDataSetChanged();
            return;
        }

        // The reply's lastPage decides whether further load-more requests are allowed, both here
        // and in the load-more listener.
        lastPage = entity.lastPage;
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the list, as after a refresh; any later page is appended and the
        // load-more spinner is cleared.
        if (page == 1) {
            mAdapter.setNewData(entity.data);
        } else {
            mAdapter.addData(entity.data);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noticeDetailSuccess(NoticeDetailEntity entity) {
        // Hands the detail's title, contents and creation date to the web content screen, found by
        // route path, as string extras.
        ARouter.getInstance().build("/web/WebContentActivity")
                .withString("title", "最新活动")
                .withString("contentTitle", entity.title)
                .withString("content", entity.contents)
                .withString("date", entity.createdAt)
                .navigation();
    }
}
