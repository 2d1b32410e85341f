/*
 * Shows a paged list of help notices with pull-to-refresh and opens a notice's full text when it
 * is tapped. Refreshing and the first load both go through loadBaseData, which resets page to 1.
 * Further pages come from the adapter's load-more listener, which compares page with lastPage. The
 * presenter answers through noticeListSuccess, which replaces the list on page 1 and appends to it
 * otherwise. A tap fetches the notice detail, and noticeDetailSuccess opens it in the web content
 * screen.
 */
package com.norvevia.sellauction.ui.mine;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.annotation.SuppressLint;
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
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.entity.NoticeListEntity;
import com.norvevia.sellauction.presenter.mine.HelpCenterPresenter;
import com.norvevia.sellauction.view.mine.IHelpCenterView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;

/**
 * ARouter route path by which other screens open this one.
 */
@Route(path = "/mine/HelpCenterActivity")
public class HelpCenterActivity extends BaseActivity<HelpCenterPresenter, IHelpCenterView> implements IHelpCenterView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<NoticeListEntity.DataDTO, BaseViewHolder> mAdapter;

    /**
     * One-based page last requested; set back to 1 by every refresh.
     */
    private int page;
    /**
     * Page count from the last non-empty reply; it stays 0 until then, so a load-more before any
     * reply ends at once.
     */
    private int lastPage;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.help_center));

        //刷新头
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setDrawableArrowSize(12);
        mClassicsHeader.setPrimaryColorId(R.color.transparent);
        mClassicsHeader.setAccentColorId(R.color.color_f7f7f7);
        mClassicsHeader.setEnableLastTime(false);
        //刷新尾部
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        mClassicsFooter.setDrawableArrowSize(12);
        mClassicsFooter.setPrimaryColorId(R.color.color_ffffff);
        mClassicsFooter.setAccentColorId(R.color.color_f7f7f7);

        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setRefreshFooter(mClassicsFooter);
        // SmartRefreshLayout's own load-more is off; paging runs through the adapter's load-more
        // listener instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh reloads from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> loadBaseData());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(manager);

        // The adapter exists before the first request, so the reply always has a list to fill.
        initAdapter();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.noticeList(page);
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<NoticeListEntity.DataDTO, BaseViewHolder>(R.layout.item_auction_rules) {
            @Override
            protected void convert(BaseViewHolder holder, NoticeListEntity.DataDTO data) {
                // Each row shows the notice title, its creation time and the jianjie field.
                holder.setText(R.id.tv_rules_title, data.title);
                holder.setText(R.id.tv_rules_time, data.createdAt);
                holder.setText(R.id.tv_rules_content, data.jianjie);
            }
        };

        rvData.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("没有更多了哦~")
                .build());
        mAdapter.setOnLoadMoreListener(() -> {
            // With lastPage 3, pages 2 and 3 are fetched in turn, and the next load-more at page 3
            // shows the end footer.
            if (lastPage <= page) {
                mAdapter.loadMoreEnd();
            } else {
                // page is raised before the request, so the reply handler sees the page it answers
                // and appends to the list.
                page++;
                mPresenter.noticeList(page);
            }
        }, rvData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the notice id goes to the presenter; the detail reply drives navigation.
            NoticeListEntity.DataDTO item = mAdapter.getItem(position);
            mPresenter.noticeDetail(item.id);
        });

        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null, false);
        ImageView viewEmptyNoDataImg = inflate.findViewById(R.id.view_empty_no_data_img);
        viewEmptyNoDataImg.setImageResource(R.drawable.icon_car_empty);
        TextView viewEmptyNoDataTxt = inflate.findViewById(R.id.view_empty_no_data_txt);
        viewEmptyNoDataTxt.setText("空空如也");
        mAdapter.setEmptyView(inflate);
    }

    @Override
    protected Class getPresenterClass() {
        return HelpCenterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHelpCenterView.class;
    }

    @Override
    public void noticeListSuccess(NoticeListEntity noticeListEntity) {
        // The refresh spinner stops on every reply, whatever the page.
        refreshLayout.finishRefresh();
        bindUiStatus(6);
        // A null or empty reply turns off load-more; on page 1 it also clears the list, while a
        // later empty page keeps the notices already loaded.
        if (noticeListEntity == null
                || noticeListEntity.data == null
                || noticeListEntity.data.size() == 0) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            }
            mAdapter.notifyLoadMoreToLoading();
        } else {
            // Kept for the load-more listener's next end-or-fetch decision.
            lastPage = noticeListEntity.lastPage;
            // E.g. page 2 with lastPage 2 shows the end footer; page 1 with lastPage 3 keeps
            // load-more on.
            if (lastPage <= page) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            if (page == 1) {
                // Page 1 replaces the whole list, so a refresh drops earlier pages; later pages
                // are appended and close the loading footer.
                mAdapter.setNewData(noticeListEntity.data);
            } else {
                mAdapter.addData(noticeListEntity.data);
                mAdapter.loadMoreComplete();
            }
            mAdapter.notifyLoadMoreToLoading();
        }
    }

    @Override
    public void noticeDetailSuccess(NoticeDetailEntity noticeDetailEntity) {
        // Opens the web content screen with a fixed title and the notice's title, contents and
        // creation time as string extras.
        ARouter.getInstance().build("/web/WebContentActivity")
                .withString("title","帮助中心")
                .withString("contentTitle",noticeDetailEntity.title)
                .withString("content",noticeDetailEntity.contents)
                .withString("date",noticeDetailEntity.createdAt)
                .navigation();
    }
}
