/*
 * Fragment that shows official announcements as a vertical list and opens a web page route when an
 * item is tapped. BaseFragment gets the presenter and view classes and the layout from the three
 * getters. initView then binds views with ButterKnife and sets up the list and its adapter, in
 * that order, because rvOfficial is null until binding.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.fragment.TabOfficialAnnouncementPresenter;
import com.norvevia.sellauction.view.fragment.ITabOfficialAnnouncementView;

public class TabOfficialAnnouncementFragment extends BaseFragment<TabOfficialAnnouncementPresenter, ITabOfficialAnnouncementView> implements ITabOfficialAnnouncementView {


    /**
     * Filled by ButterKnife.bind in initView and null before that.
     */
    @BindView(R.id.rv_official)
    RecyclerView rvOfficial;

    /**
     * Adapter of String items, each drawn with item_official_announcement.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    /**
     * Returns the fragment typed as BaseFragment and with no arguments bundle.
     */
    public static BaseFragment newInstance() {

        BaseFragment fragment = new TabOfficialAnnouncementFragment();
        return fragment;
    }

    @Override
    protected Class getPresenterClass() {
        return TabOfficialAnnouncementPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITabOfficialAnnouncementView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_official_announcement;
    }

    @Override
    protected void initView() {

        // Requires mRootView to be inflated already, and must run before any use of rvOfficial.
        ButterKnife.bind(this, mRootView);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());

        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvOfficial.setLayoutManager(llm);

        // Runs after the layout manager is set, so the adapter attaches to a fully configured
        // list.
        initAdapter();
    }

    @Override
    protected void initData() {
    }

    private void initAdapter() {

        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_official_announcement) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };
        rvOfficial.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到webview

                ARouter.getInstance()
                        .build("/web/WebActivity")
                        .withString("title", "官方公告")
                        .withString("link", "官方公告")
                        .navigation();
            }
        });
    }

}
