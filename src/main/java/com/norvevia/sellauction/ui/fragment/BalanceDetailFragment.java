/*
 * Shows a paged balance history list with a row of six type filters above it. The selected
 * filter's type and the current page are kept in fields. initData, onResume, pull-to-refresh and
 * each filter tap reset to page 1 and call the presenter's balanceLogapp(page, type), while the
 * adapter's load-more callback moves page forward until lastPage. The presenter replies through
 * balanceLogapp(entity), which replaces the list for page 1, appends for later pages, and ends
 * paging when lastPage is reached or a page comes back empty.
 */
package com.norvevia.sellauction.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.BalanceLogappEntity;
import com.norvevia.sellauction.entity.BalanceTypeEntity;
import com.norvevia.sellauction.presenter.fragment.BalanceDetailPresenter;
import com.norvevia.sellauction.view.fragment.IBalanceDetailView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailFragment extends BaseFragment<BalanceDetailPresenter, IBalanceDetailView> implements IBalanceDetailView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    private BaseQuickAdapter<BalanceLogappEntity.DataDTO, BaseViewHolder> mAdapter;
    /**
     * Last page number reported by the server. It is 0 until the first non-empty response, so a
     * load-more before then stops at once because 0 <= page.
     */
    private int lastPage;
    /**
     * Type code of the selected filter, sent with every request; the default 0 matches the "全部"
     * entry, which starts out selected.
     */
    private int selectMenuType = 0;
    /**
     * One-based page most recently requested. Every reload path resets it to 1, and balanceLogapp
     * reads it to decide between replacing and appending.
     */
    private int page = 1;

    public BalanceDetailFragment() {
    }

    public static BaseFragment newInstance(int orderType, int index) {
        BalanceDetailFragment fragment = new BalanceDetailFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Views must be bound first, because initUiStatus and both adapter setups below use
        // llContent, rvData and rvMenu.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llContent);
        bindUiStatus(6);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172));
        // Bottom paging is done by the adapter's own load-more, so the refresh layout's footer
        // load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh reloads page 1 of the current filter; balanceLogapp stops the header
        // with finishRefresh when the answer arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> initData());

        initAdapter();
        initMenuAdapter();
    }

    private void initMenuAdapter() {
        // Six spans hold the six filter entries in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        rvMenu.setLayoutManager(gridLayoutManager);
        List<BalanceTypeEntity> list = new ArrayList<>();
        // The second argument is the type code sent to the server. Only this first entry starts
        // selected, which matches the initial selectMenuType of 0.
        list.add(new BalanceTypeEntity("全部", 0, true));
        list.add(new BalanceTypeEntity("充值", 1, false));
        list.add(new BalanceTypeEntity("提现", 2, false));
        list.add(new BalanceTypeEntity("保证金", 3, false));
        list.add(new BalanceTypeEntity("服务费", 4, false));
        list.add(new BalanceTypeEntity("退货款", 5, false));

        BaseQuickAdapter<BalanceTypeEntity, BaseViewHolder> mMenuAdapter = new BaseQuickAdapter<BalanceTypeEntity, BaseViewHolder>(R.layout.item_balance_detail_menu) {
            @Override
            protected void convert(BaseViewHolder holder, BalanceTypeEntity balanceTypeEntity) {
                holder.setText(R.id.tv_title, balanceTypeEntity.title);
                if (balanceTypeEntity.isSelect) {
                    holder.setBackgroundRes(R.id.tv_title, R.drawable.bg_border_d7b172_3);
                    holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_D7B172));
                } else {
                    holder.setBackgroundRes(R.id.tv_title, R.drawable.bg_border_808080_3);
                    holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_808080));
                }


            }
        };
        rvMenu.setAdapter(mMenuAdapter);
        mMenuAdapter.setNewData(list);
        mMenuAdapter.notifyDataSetChanged();
        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped entry as selected and clears the rest, so exactly one
                // filter is highlighted after the refresh.
                for (int i = 0; i < mMenuAdapter.getData().size(); i++) {
                    if (position == i) {
                        mMenuAdapter.getData().get(i).isSelect = true;
                    } else {
                        mMenuAdapter.getData().get(i).isSelect = false;
                    }
                }
                mMenuAdapter.notifyDataSetChanged();
                // The filter comes from the tapped entry, e.g. tapping "提现" sets selectMenuType to
                // 2, and initData then reloads page 1 with type 2.
                selectMenuType = mMenuAdapter.getData().get(position).type;
                initData();
            }
        });
    }


    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<BalanceLogappEntity.DataDTO, BaseViewHolder>(R.layout.item_balance_detail) {
            @Override
            protected void convert(BaseViewHolder holder, BalanceLogappEntity.DataDTO dataDTO) {
                // Shown by default and hidden only for type 14 rows; it is reset on every bind
                // because holders are recycled from rows that may have hidden it.
                holder.setGone(R.id.tv_balance, false);
                // Chooses the icon by record type: 1 top-up, 0 withdrawal, 10 service fee, 9
                // margin (zt picks frozen or released), 14 refund. Any other type sets no icon
                // here.
                if (dataDTO.type == 1) {
                    holder.setImageResource(R.id.iv_logo, R.drawable.icon_item_top_up);
                } else if (dataDTO.type == 0) {
                    if (dataDTO.status == 1) {
                        holder.setImageResource(R.id.iv_logo, R.drawable.icon_item_withdrawal_success);
                    } else {
                        holder.setImageResource(R.id.iv_logo, R.drawable.icon_item_withdrawal_success);
                    }
                } else if (dataDTO.type == 10) {
                    holder.setImageResource(R.id.iv_logo, R.drawable.icon_item_transfer_service_fee);
                } else if (dataDTO.type == 9) {
                    if (dataDTO.zt == 0) {
                        holder.setImageResource(R.id.iv_logo, R.drawable.icon_item_frozen_margin);
                    } else {
                        holder.setImageResource(R.id.iv_logo, R.drawable.icon_item_release_bond);
                    }
                } else if (dataDTO.type == 14) {
                    holder.setGone(R.id.tv_balance, true);
                    //历史退款
                    holder.setImageResource(R.id.iv_logo, R.drawable.icon_refund);
                }

                // zt 0 counts as spending and any other value as income, e.g. money "50.00" with
                // zt 0 shows "-50.00元" in dark text.
                if (dataDTO.zt == 0) {
                    //支出
                    holder.setTextColor(R.id.tv_add_balance, ContextCompat.getColor(mContext, R.color.color_434343));
                    holder.setText(R.id.tv_add_balance, String.format("-%s元", dataDTO.money));
                } else {
                    //收入
                    holder.setTextColor(R.id.tv_add_balance, ContextCompat.getColor(mContext, R.color.color_D7B172));
                    holder.setText(R.id.tv_add_balance, String.format("+%s元", dataDTO.money));
                }
                holder.setText(R.id.tv_balance, String.format("余额：%s", dataDTO.nownum));
                holder.setText(R.id.tv_create_at, dataDTO.createdAt);
                holder.setText(R.id.tv_title, dataDTO.title);
            }
        };

        rvData.setAdapter(mAdapter);

        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).setLoadEndText("已经划到最底下了哦~").build());
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_empty, null);
        // Shown whenever the adapter holds no rows, e.g. after an empty page-1 response clears the
        // list.
        mAdapter.setEmptyView(emptyView);

        // With lastPage 3 and page 3, the guard ends paging without a request. With page 2, it
        // moves page to 3 and requests it, and balanceLogapp appends the result.
        mAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
                return;
            }
            page++;
            mPresenter.balanceLogapp(page, selectMenuType);
        }, rvData);
    }


    @Override
    protected void initData() {
        // Skipped while mPresenter is null; otherwise it restarts from page 1 with the current
        // filter.
        if (mPresenter != null) {
            page = 1;
            mPresenter.balanceLogapp(page, selectMenuType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, page 1 of the current filter is reloaded.
        if (mPresenter != null) {
            page = 1;
            mPresenter.balanceLogapp(page, selectMenuType);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return BalanceDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBalanceDetailView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance_detail;
    }

    @Override
    public void balanceLogapp(BalanceLogappEntity entity) {
        // Called for every response, empty or not, so the pull-to-refresh header is always
        // stopped.
        refreshLayout.finishRefresh();

        // A null or empty response ends paging; it clears the list only when it was page 1, so
        // rows already shown from earlier pages stay.
        if (entity == null || entity.data == null || entity.data.size() == 0) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Decides whether more pages can load, e.g. lastPage 5 on page 1 keeps load-more on, while
        // lastPage 1 on page 1 ends it.
        lastPage = entity.lastPage;
        if (lastPage <= page) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows. Later pages come from load-more and are appended, and
        // loadMoreComplete then clears the adapter's loading state.
        if (page == 1) {
            mAdapter.setNewData(entity.data);
        } else {
            mAdapter.addData(entity.data);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }
}
