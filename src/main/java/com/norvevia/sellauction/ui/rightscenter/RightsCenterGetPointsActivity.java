/*
 * Lists point-earning notices in a paged, pull-to-refresh list and opens a notice's full content
 * when its row or its details button is tapped. loadBaseData requests page 1 from the presenter,
 * which answers through noticeListSuccess. noticeListSuccess replaces or appends rows and decides
 * whether load-more stays on. A tap asks the presenter for the notice detail by id, and
 * noticeDetailSuccess hands its title, contents and date to a web content screen through ARouter.
 * The refresh listener, the load-more listener and noticeListSuccess share the page and lastPage
 * fields.
 */
package com.norvevia.sellauction.ui.rightscenter;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.ImageView;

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
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.entity.NoticeListEntity;
import com.norvevia.sellauction.presenter.rightscenter.RightsCenterGetPointsPresenter;
import com.norvevia.sellauction.view.rightscenter.IRightsCenterGetPointsView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;

@Route(path = "/sharerewards/RightsCenterGetPointsActivity")
public class RightsCenterGetPointsActivity extends BaseActivity<RightsCenterGetPointsPresenter, IRightsCenterGetPointsView> implements IRightsCenterGetPointsView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<NoticeListEntity.DataDTO, BaseViewHolder> mAdapter;
    private int page; // 当前页数
    private int lastPage; // 总页数

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_rights_center_get_points);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("获取积分");
        bindUiStatus(6);
        ClassicsHeader indicatorBuilder = new ClassicsHeader(this).setDrawableArrowSize(12);
        ClassicsFooter footer = new ClassicsFooter(this).setDrawableArrowSize(12);
        indicatorBuilder.setPrimaryColorId(R.color.transparent);
        indicatorBuilder.setAccentColorId(R.color.color_D7B172);
        indicatorBuilder.setEnableLastTime(false);
        footer.setPrimaryColorId(R.color.transparent);
        footer.setAccentColorId(R.color.color_D7B172);
        refreshLayout.setRefreshHeader(indicatorBuilder);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh reuses loadBaseData, which resets page to 1 so that the response
        // replaces the list.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<NoticeListEntity.DataDTO, BaseViewHolder>(R.layout.item_rights_center_get_points) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListEntity.DataDTO item) {
                helper.setText(R.id.tv_points_title, item.title);
                helper.setText(R.id.tv_points_time, item.createdAt);
                // The item's img is appended to NetUtils.getBaseImgUrlPre() to form the full image
                // address.
                HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + item.img, (ImageView) helper.getView(R.id.iv_points));
                // Registering the details button routes taps on it to the child click listener
                // below instead of the row click listener.
                helper.addOnClickListener(R.id.tv_check_details);
            }
        };
        rvData.setAdapter(mAdapter);
        // 加载
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        // Load-more ends when lastPage is still 0 before any data arrives, or once page reaches
        // lastPage. Otherwise the next page is requested, so page 1 of 2 requests page 2.
        mAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mAdapter.loadMoreEnd();
                return;
            }
            mPresenter.noticeList(++page);
        }, rvData);
        // Row taps and details-button taps both request the same notice detail by id, and the
        // result is opened by noticeDetailSuccess.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            NoticeListEntity.DataDTO item = mAdapter.getItem(i);
            mPresenter.noticeDetail(item.id);
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                NoticeListEntity.DataDTO item = mAdapter.getItem(i);
                mPresenter.noticeDetail(item.id);
            }
        });
    }

    @Override
    protected Class getPresenterClass() {
        return RightsCenterGetPointsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRightsCenterGetPointsView.class;
    }

    @Override
    public void noticeListSuccess(NoticeListEntity noticeListEntity) {
        // Stops the refresh animation on every response, empty or not.
        refreshLayout.finishRefresh();
        bindUiStatus(6);
        // An empty or null response also turns off load-more, then clears the list on the first page.
        if (noticeListEntity == null || noticeListEntity.data == null || noticeListEntity.data.size() == 0) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
        // lastPage at or below page ends load-more, otherwise load-more is re-enabled. Page 1
        // replaces the rows, while later pages append and close the running load.
        lastPage = noticeListEntity.lastPage;
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        if (page == 1) {
            mAdapter.setNewData(noticeListEntity.data);
        } else {
            mAdapter.addData(noticeListEntity.data);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noticeDetailSuccess(NoticeDetailEntity noticeDetailEntity) {
        // Opens the web content screen by route, passing the fixed page title and the notice's
        // title, contents and creation date as string extras.
        ARouter.getInstance()
                .build("/web/WebContentActivity")
                .withString("title", "获取积分")
                .withString("contentTitle", noticeDetailEntity.title)
                .withString("content", noticeDetailEntity.contents)
                .withString("date", noticeDetailEntity.createdAt)
                .navigation();
    }

}
