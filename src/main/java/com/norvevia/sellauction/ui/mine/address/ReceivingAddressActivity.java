/*
 * Shows the user's receiving addresses in a swipe-menu list with pull-to-refresh and paged
 * load-more. Every fetch goes through the presenter's addressLists(page), and the result comes
 * back through addressListEntity. That callback replaces the list when page is 1 and appends to it
 * otherwise. The refresh listener, the load-more listener and that callback all share page and
 * lastPage, so each must set page before it issues a request. Rows offer delete, edit and
 * set-default actions. onResume reloads page 1, so edits made on the add/edit screen appear when
 * the user returns.
 */
package com.norvevia.sellauction.ui.mine.address;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.slide.ReceivingAddressAdapter;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.mine.ReceivingAddressPresenter;
import com.norvevia.sellauction.view.mine.IReceivingAddressView;
import com.norvevia.sellauction.widget.SlideRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/address/ReceivingAddressActivity")
public class ReceivingAddressActivity extends BaseActivity<ReceivingAddressPresenter, IReceivingAddressView> implements IReceivingAddressView {

    /**
     * Filled by ARouter injection from the "type" extra. A launch without the extra leaves it 0,
     * so tapping a row then sends the address back and closes.
     */
    @Autowired
    int type;
    @BindView(R.id.rv_data)
    SlideRecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_empty_no_data_img)
    ImageView viewEmptyNoDataImg;
    @BindView(R.id.view_empty_no_data_txt)
    TextView viewEmptyNoDataTxt;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private ReceivingAddressAdapter mAdapter;
    /**
     * The page last requested. Refresh and loadBaseData reset it to 1, which makes the next
     * response replace the list rather than extend it.
     */
    private int page = 1;
    /**
     * Page count from the last non-empty response. It stays 0 until one arrives, so a load-more
     * before then stops at once because 0 <= page.
     */
    private int lastPage;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_receiving_address);
        ButterKnife.bind(this);
        // Reads the type extra into the field. The item-click listener set up in initAdapter
        // depends on it.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.receiving_address));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_D7B172));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Resetting to 1 first makes addressListEntity call setNewData instead of addData.
            page = 1;
            mPresenter.addressLists(page);
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with lastPage 3 and page 3, load-more is turned off and the footer
                // closes without a request. With page 2, page becomes 3 and page 3 is fetched.
                if (lastPage <= page) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Incremented before the request, so the response arrives with page > 1 and is
                // appended.
                page++;
                mPresenter.addressLists(page);
            }
        });
        viewEmptyNoDataImg.setImageResource(R.drawable.icon_address_empty);
        viewEmptyNoDataTxt.setText("还没有添加地址");
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches page 1 every time the screen comes back to the foreground.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Setting page back to 1 makes the response replace the adapter's data.
        page = 1;
        mPresenter.addressLists(page);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new ReceivingAddressAdapter(this, new ArrayList<>());
        rvData.setAdapter(mAdapter);
        mAdapter.setOnDeleteClickListener(new ReceivingAddressAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View v, int position) {
                AddressListEntity.DataDTO dataDTO = mAdapter.getItem(position);
                // Only the row's id goes to the presenter. closeMenu then collapses the open swipe
                // menu.
                mPresenter.addressDel(dataDTO.id);
                rvData.closeMenu();
            }

            @Override
            public void onEditClick(View v, int position) {
                AddressListEntity.DataDTO dataDTO = mAdapter.getItem(position);
                // Passes the whole row as the Serializable extra "dataDTO". The add button in
                // onClick opens the same route with no extra.
                ARouter.getInstance()
                        .build("/mine/address/AddReceivingAddressActivity")
                        .withSerializable("dataDTO", dataDTO)
                        .navigation();
            }

            @Override
            public void onDefaultClick(View v, int position) {
                // Sends only the id of the tapped row to the presenter.
                mPresenter.addressDefaults(mAdapter.getItem(position).id);
            }
        });
        // In pick mode (type 0) the tapped address is sent back and the screen closes
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (type == 0) {
                AddressListEntity.DataDTO dataDTO = mAdapter.getItem(position);
                EventBus.getDefault().post(new SellEvent.AddressEvent(dataDTO));
                finish();
            }
        });
    }

    @OnClick({R.id.ll_add_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_address:
                ARouter.getInstance()
                        .build("/mine/address/AddReceivingAddressActivity")
                        .navigation();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ReceivingAddressPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IReceivingAddressView.class;
    }

    @Override
    public void addressListEntity(AddressListEntity addressListEntity) {
        // Both finish calls run before any check, so the header and footer stop on every response,
        // empty or not.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null or empty first page shows the empty view, while a later one keeps the loaded list;
        // both leave lastPage and the adapter data untouched.
        if (addressListEntity == null ||
                addressListEntity.data == null
                || addressListEntity.data.size() == 0) {
            if (page > 1) {
                return;
            }
            rvData.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        llEmpty.setVisibility(View.GONE);
        rvData.setVisibility(View.VISIBLE);
        // lastPage is updated only here, from a non-empty response.
        lastPage = addressListEntity.lastPage;
        // Example: page 1 with lastPage 1 means there are no more pages. With lastPage 4,
        // load-more is switched back on in case the listener turned it off earlier.
        if (lastPage <= page) {
            refreshLayout.setEnableAutoLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Page 1 replaces the list. Later pages append to the rows already shown.
        if (page == 1) {
            mAdapter.setNewData(addressListEntity.data);
        } else {
            mAdapter.addData(addressListEntity.data);
        }
        mAdapter.notifyDataSetChanged();
        // Collapses any swipe menu left open before the rows changed.
        rvData.closeMenu();
    }
}
