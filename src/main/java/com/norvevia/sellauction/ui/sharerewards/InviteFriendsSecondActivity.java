/*
 * Shows a searchable, paged list of friends tied to an invitation code, with pull-to-refresh, a
 * search key on the keyboard and adapter-driven load more. Every request goes through the
 * presenter's shareFriendsTow with the injected code, the trimmed keyword and the page field, and
 * the result comes back in inviteFriends. The page and lastPage fields are shared between the
 * request side and the result side: page 1 replaces the list, higher pages append, and lastPage
 * decides when loading more stops. Tapping a row opens the details screen for that row's code.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.InviteFriendsEntity;
import com.norvevia.sellauction.presenter.sharerewards.InviteFriendsSecondPresenter;
import com.norvevia.sellauction.view.sharerewards.IInviteFriendsSecondView;
import com.norvevia.sellauction.widget.CircleImageView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;

@Route(path = "/sharerewards/InviteFriendsSecondActivity")
public class InviteFriendsSecondActivity extends BaseActivity<InviteFriendsSecondPresenter, IInviteFriendsSecondView> implements IInviteFriendsSecondView {


    /**
     * These view fields are filled by the generated view binding when ButterKnife.bind runs in
     * initViews, so they are null before that call.
     */
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_keyword)
    EditText etKeyword;

    private BaseQuickAdapter<InviteFriendsEntity.DataDTO, BaseViewHolder> mAdapter;

    /**
     * Page most recently requested; set to 1 by refresh, search and the first load, and raised by
     * one for each load-more request.
     */
    private int page;
    /**
     * Last page number from the most recent non-empty result; it stays 0 until such a result
     * arrives.
     */
    private int lastPage;

    /**
     * Filled from the intent extra of the same name by ARouter.inject; it stays null if the extra
     * is absent.
     */
    @Autowired
    String invitationCode;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_invite_friends_second);
        // Binding must come before any use of refreshLayout, rvData or etKeyword below.
        ButterKnife.bind(this);
        // Injection must run before loadBaseData so the first request carries the invitation code.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.invite_friends));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172));
        // The refresh layout's own load-more is off; paging is driven by the adapter's load-more
        // listener instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh restarts at page 1 with the current keyword; inviteFriends ends the
        // refresh animation when the result arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.shareFriendsTow(invitationCode, etKeyword.getText().toString().trim(), page);
        });
        initAdapter();
        onEditSearchListener();
        loadBaseData();
    }

    /**
     * 搜索监听
     */
    private void onEditSearchListener() {
        hideKeyboard();
        // Only the search action triggers a reload from page 1; other actions return false so the
        // field handles them as usual.
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mPresenter.shareFriendsTow(invitationCode, etKeyword.getText().toString().trim(), page);
                hideKeyboard();
                return true;
            }
            return false;
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // First tries the keyword field's window token; if that throws, it falls back to the token
        // of whichever view has focus.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void loadBaseData() {
        // Reset to page 1 so inviteFriends replaces the list rather than appending to it.
        page = 1;
        mPresenter.shareFriendsTow(invitationCode, etKeyword.getText().toString().trim(), page);
    }


    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<InviteFriendsEntity.DataDTO, BaseViewHolder>(R.layout.item_invite_friends_second) {
            @Override
            protected void convert(BaseViewHolder helper, InviteFriendsEntity.DataDTO item) {
                CircleImageView ivHead = helper.getView(R.id.iv_head);
                HImageLoader.loadHeadImage(mContext, item.avatar, ivHead);
                helper.setText(R.id.tv_user_name, String.valueOf(item.nickname));
                helper.setText(R.id.tv_invitation_time, item.createdAt);
                // Shows the count followed by 人, for example allP 5 gives 5人.
                helper.setText(R.id.tv_personnel, String.format("%s人", item.allP));
            }
        };
        rvData.setAdapter(mAdapter);

        // Opens the details screen, passing the row's invitationCode under the extra name mobile.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InviteFriendsEntity.DataDTO userListBean = mAdapter.getItem(position);
                ARouter.getInstance()
                        .build("/sharerewards/InviteFriendsDetailsActivity")
                        .withString("mobile", userListBean.invitationCode)
                        .navigation();
            }
        });

        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        mAdapter.setOnLoadMoreListener(() -> {
            // Stops once the last known page has been reached: with lastPage 3, page 3 ends
            // loading, while page 2 advances to 3 and requests it. Before any result lastPage is
            // 0, so loading ends at once.
            if (lastPage <= page) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.shareFriendsTow(invitationCode, etKeyword.getText().toString().trim(), page);
            }
        }, rvData);
        // The adapter shows this view whenever its data list is empty, including after an empty
        // first page.
        View mNoDataView = LayoutInflater.from(this).inflate(R.layout.layout_view_empty, null);
        ImageView mNoDataViewImg = mNoDataView.findViewById(R.id.view_empty_no_data_img);
        mNoDataViewImg.setImageResource(R.drawable.icon_person_empty);
        TextView mNoDataViewTxt = mNoDataView.findViewById(R.id.view_empty_no_data_txt);
        mNoDataViewTxt.setText("您还没有邀请好友哦");
        mAdapter.setEmptyView(mNoDataView);
    }


    @Override
    protected Class getPresenterClass() {
        return InviteFriendsSecondPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IInviteFriendsSecondView.class;
    }


    @Override
    public void inviteFriends(InviteFriendsEntity dataDTO) {
        // Ends the pull-to-refresh animation for every result, including null and empty ones.
        refreshLayout.finishRefresh();
        if (dataDTO != null) {
            // An empty or missing page clears the whole list only on page 1, and lastPage
            // keeps its previous value.
            if (dataDTO.data == null || dataDTO.data.size() == 0) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
                if (page == 1) {
                    mAdapter.setNewData(new ArrayList<>());
                }
                mAdapter.notifyDataSetChanged();
                return;
            }
            lastPage = dataDTO.lastPage;
            // With lastPage 5 and page 5 the footer shows its end text; with page 2 load-more is
            // re-enabled for the next scroll.
            if (lastPage <= page) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            // Page 1 replaces the list, so a new search or refresh drops earlier rows; later pages
            // append and close the pending load-more.
            if (page == 1) {
                mAdapter.setNewData(dataDTO.data);
            } else {
                mAdapter.addData(dataDTO.data);
                mAdapter.loadMoreComplete();
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // A null result is handled like an empty one: load-more ends and page 1 clears the
            // list.
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

}
