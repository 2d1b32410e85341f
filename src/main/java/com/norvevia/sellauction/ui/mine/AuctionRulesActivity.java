/*
 * Shows a paged list of notice entries from AuctionRulesPresenter, with pull-to-refresh from
 * SmartRefreshLayout and load-more from the BaseQuickAdapter. loadBaseData resets page to 1 and
 * asks the presenter for that page. noticeListSuccess then replaces or appends rows depending on
 * page, and compares page with the response's lastPage to decide whether more pages remain.
 * Tapping a row asks the presenter for that notice's detail, and noticeDetailSuccess opens the web
 * content screen with the returned title, body and date.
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
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.entity.NoticeListEntity;
import com.norvevia.sellauction.presenter.mine.AuctionRulesPresenter;
import com.norvevia.sellauction.view.mine.IAuctionRulesView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;

@Route(path = "/mine/AuctionRulesActivity")
public class AuctionRulesActivity extends BaseActivity<AuctionRulesPresenter, IAuctionRulesView>
        implements IAuctionRulesView {

    /**
     * Current page number: set back to 1 by every refresh and raised by one for each load-more
     * request.
     */
    private int page;
    /**
     * Last page reported by the newest non-empty response. It stays 0 until such a response
     * arrives, so any earlier load-more check ends paging at once.
     */
    private int lastPage;


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<NoticeListEntity.DataDTO, BaseViewHolder> mAdapter;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_auction_rules);
        // Views must be bound before the refresh setup and initAdapter below use rvData and
        // refreshLayout.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.auction_rules));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172));
        // Only the refresh header is used here; paging is driven by the adapter's load-more
        // listener rather than by the layout's footer.
        refreshLayout.setEnableLoadMore(false);
        //不开启下拉弹性效果
        refreshLayout.setEnableOverScrollBounce(false);
        //不开启刷新拖拽效果
        refreshLayout.setEnableOverScrollDrag(false);
        // A pull refresh goes back to page 1 through loadBaseData.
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<NoticeListEntity.DataDTO, BaseViewHolder>(R.layout.item_auction_rules) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListEntity.DataDTO item) {
                helper.setText(R.id.tv_rules_title, item.title);
                helper.setText(R.id.tv_rules_time, item.createdAt);
                helper.setText(R.id.tv_rules_content, item.jianjie);

            }
        };
        rvData.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: page 1 returns lastPage 3, so scrolling requests pages 2 and then 3. Once
            // page reaches 3, the next scroll only ends load-more and sends no request.
            if(lastPage<=page){
                mAdapter.loadMoreEnd();
            }else{
                page=page+1;
                mPresenter.noticeList(page);
            }
        }, rvData);
        mAdapter.setOnItemClickListener((adapter, view1, which) -> {
            NoticeListEntity.DataDTO item = mAdapter.getItem(which);
            // Only the detail is fetched here; navigation waits for noticeDetailSuccess.
            mPresenter.noticeDetail(item.id);

        });

        // The adapter shows this view in place of rows whenever its data list is empty, such as
        // after an empty first page.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        ImageView view_empty_no_data_img = (ImageView) inflate.findViewById(R.id.view_empty_no_data_img);
        view_empty_no_data_img.setImageResource(R.drawable.icon_car_empty);
        TextView view_empty_no_data_txt = (TextView) inflate.findViewById(R.id.view_empty_no_data_txt);
        view_empty_no_data_txt.setText("空空如也");
        mAdapter.setEmptyView(inflate);
    }


    @Override
    protected Class getPresenterClass() {
        return AuctionRulesPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAuctionRulesView.class;
    }

    @Override
    public void noticeListSuccess(NoticeListEntity noticeListEntity) {
        // The refresh header is stopped for both outcomes, so a pull refresh does not keep
        // spinning after a response.
        refreshLayout.finishRefresh();
        bindUiStatus(6);
        // A null or empty response ends paging; on page 1 it also clears the list, so the empty
        // view appears. lastPage keeps its old value in this case.
        if(noticeListEntity==null || noticeListEntity.data==null ||
                noticeListEntity.data.size()==0){
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            if(page==1){
                mAdapter.setNewData(new ArrayList<>());
            }
            mAdapter.notifyDataSetChanged();
        }else{
            lastPage =noticeListEntity.lastPage;
            // Example: lastPage 1 on page 1 ends load-more at once, while lastPage 4 on page 1
            // turns it on.
            if(lastPage<=page){
                mAdapter.loadMoreEnd();
            }else{
                mAdapter.setEnableLoadMore(true);
            }

            // Page 1 replaces the rows, which covers both the first load and a pull refresh. Later
            // pages are appended and their load-more spinner is closed.
            if(page==1){
                mAdapter.setNewData(noticeListEntity.data);
            }else{
                mAdapter.addData(noticeListEntity.data);
                mAdapter.loadMoreComplete();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noticeDetailSuccess(NoticeDetailEntity noticeDetailEntity) {
        // Passes the detail's title, contents and createdAt as route extras, with a fixed screen
        // title.
        ARouter.getInstance().build("/web/WebContentActivity")
                .withString("title", "拍卖规则")
                .withString("contentTitle", noticeDetailEntity.title)
                .withString("content", noticeDetailEntity.contents)
                .withString("date", noticeDetailEntity.createdAt)
                .navigation();
    }
}
