/*
 * Shows a paged list of notices and opens the chosen one in a web content screen. A refresh resets
 * to page 1 and asks the presenter for that page. The presenter answers through noticeListSuccess,
 * which stores lastPage and either replaces or appends the adapter data. Scrolling to the end asks
 * for the next page until page reaches lastPage. A tap on a row, or on its detail button, fetches
 * that notice; noticeDetailSuccess then forwards its fields as route extras.
 */
package com.norvevia.sellauction.ui.mine;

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
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.entity.NoticeListEntity;
import com.norvevia.sellauction.presenter.mine.ShareRewardsPresenter;
import com.norvevia.sellauction.view.mine.IShareRewardsView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;

/**
 * 分享有奖
 */
@Route(path = "/mine/ShareRewardsActivity")
public class ShareRewardsActivity extends BaseActivity<ShareRewardsPresenter, IShareRewardsView> implements IShareRewardsView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the rows of every page loaded so far; page 1 replaces its contents and later pages
     * append to them.
     */
    private BaseQuickAdapter<NoticeListEntity.DataDTO, BaseViewHolder> mAdapter;

    /**
     * Page most recently requested, starting at 1. It is raised before the request goes out, so it
     * already points at the page in flight.
     */
    private int page;
    /**
     * Last page number reported by the server. It stays 0 until the first non-empty response, and
     * a refresh does not reset it.
     */
    private int lastPage;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_share_rewards);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("官方公告");
        bindUiStatus(6);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172));
        // The refresh layout's own footer stays off; paging at the end of the list is done by the
        // adapter's load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh restarts from page 1, and the response then replaces the whole list.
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
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<NoticeListEntity.DataDTO, BaseViewHolder>(R.layout.item_share_rewards) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListEntity.DataDTO item) {
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_date, item.createdAt);
                HImageLoader.loadImage(mContext, item.img, (ImageView) helper.getView(R.id.iv_img));

                // Registers the button as a child view so its taps reach the item-child listener
                // rather than the row click listener.
                helper.addOnClickListener(R.id.tv_check_details);
            }
        };
        rvData.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        // With lastPage = 3 and page = 1, the first scroll to the end requests page 2 and the next
        // requests page 3. A further scroll finds lastPage <= page and shows the end view instead
        // of sending a request.
        mAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mAdapter.loadMoreEnd();
                return;
            }
            page++;
            mPresenter.noticeList(page);
        }, rvData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row click and the button click below both send the same detail request for
                // the item at that position.
                NoticeListEntity.DataDTO item = mAdapter.getItem(position);
                mPresenter.noticeDetail(item.id);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeListEntity.DataDTO item = mAdapter.getItem(position);
                mPresenter.noticeDetail(item.id);
            }
        });
    }

    @Override
    protected Class getPresenterClass() {
        return ShareRewardsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IShareRewardsView.class;
    }

    @Override
    public void noticeListSuccess(NoticeListEntity entity) {
        // Every response ends the pull-to-refresh animation, including an empty one.
        refreshLayout.finishRefresh();
        bindUiStatus(6);
        // A null body, null data or zero items turns off load-more. Only on page 1 does it also
        // clear the list, so an empty later page keeps the rows already shown.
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
        lastPage = entity.lastPage;
        // If this page is the last one, the end view is shown; otherwise load-more is switched
        // back on, since an empty response may have turned it off.
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the data, so a refresh drops old pages. A later page is appended and its
        // load-more spinner is stopped.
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
        // Opens the web content route, passing the notice's title, body and creation time as
        // string extras, with a fixed page title.
        ARouter.getInstance().build("/web/WebContentActivity")
                .withString("title", "官方公告")
                .withString("contentTitle", entity.title)
                .withString("content", entity.contents)
                .withString("date", entity.createdAt)
                .navigation();
    }
}
