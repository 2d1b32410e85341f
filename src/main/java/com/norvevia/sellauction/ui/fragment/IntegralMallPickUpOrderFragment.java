/*
 * Shows a paged list of points-mall orders for one order type, fetched through the presenter and
 * handed back to buyOrderList. The fields page and lastPage are shared by pull-to-refresh, adapter
 * load-more, onResume and refreshSuccess. Every reload sets page to 1 before requesting, which
 * makes buyOrderList replace the list instead of appending to it. Row buttons either open a
 * confirm dialog whose confirm button calls a presenter method, or navigate to another screen
 * through an ARouter route carrying the order's fields.
 */
package com.norvevia.sellauction.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.IntegralMallPickUpOrderAdapter;
import com.norvevia.sellauction.entity.IntegralOrderEntity;
import com.norvevia.sellauction.entity.PaymentMethodEntity;
import com.norvevia.sellauction.presenter.fragment.IntegralMallPickUpOrderFragmentPresenter;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.ui.dialog.PayIntegralMethodDialogFragment;
import com.norvevia.sellauction.view.fragment.IIntegralMallPickUpOrderFragmentView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;

public class IntegralMallPickUpOrderFragment extends BaseFragment<IntegralMallPickUpOrderFragmentPresenter, IIntegralMallPickUpOrderFragmentView> implements IIntegralMallPickUpOrderFragmentView {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /**
     * Order type from the fragment arguments; it is passed with every list request.
     */
    private int orderType;
    private IntegralMallPickUpOrderAdapter mOrderAdapter;
    /**
     * Page most recently requested, starting at 1; load-more raises it before it asks for the next
     * page.
     */
    private int page = 1;
    /**
     * Last page number taken from the most recent non-empty response; it stays 0 until one
     * arrives, so load-more ends at once before then.
     */
    private int lastPage = 0;

    /**
     * Only "orderType" is read back in this class, in initView and onResume.
     */
    public static BaseFragment newInstance(int orderType, int index) {
        IntegralMallPickUpOrderFragment fragment = new IntegralMallPickUpOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_mall_pick_up_order;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because the refresh layout, status view and adapter set up
        // below use the bound fields.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        bindUiStatus(6);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext())
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext())
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172));
        // The refresh layout's own footer loading is turned off; paging is driven by the adapter's
        // load-more listener set in initAdapter.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Page is reset to 1 so buyOrderList replaces the rows instead of appending them.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.integralorder(orderType, page);
        });
        orderType = getArguments().getInt("orderType");
        initAdapter();
    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mOrderAdapter = new IntegralMallPickUpOrderAdapter();
        rvData.setAdapter(mOrderAdapter);
        // A plain row tap and the adapter's own row and details callbacks all go to checkDetails.
        mOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntegralOrderEntity.DataDTO item = mOrderAdapter.getItem(position);
            checkDetails(item);
        });
        mOrderAdapter.setIntegralMallClickListener(new IntegralMallPickUpOrderAdapter.IIntegralMallClickListener() {
            @Override
            public void onItemClickListener(int position) {
                IntegralOrderEntity.DataDTO item = mOrderAdapter.getItem(position);
                checkDetails(item);
            }

            @Override
            public void onCheckDetails(int position) {
                IntegralOrderEntity.DataDTO item = mOrderAdapter.getItem(position);
                checkDetails(item);
            }

            @Override
            public void onDeleteOrder(int position) {
                IntegralOrderEntity.DataDTO item = mOrderAdapter.getItem(position);
                deleteOrder(item);
            }

            @Override
            public void onCancelOrder(int position) {
                IntegralOrderEntity.DataDTO item = mOrderAdapter.getItem(position);
                cancelOrder(item);
            }

            @Override
            public void onCheckLogistics(int position) {
                IntegralOrderEntity.DataDTO item = mOrderAdapter.getItem(position);
                // Passes the order number and the three express fields of the row to the logistics
                // screen.
                ARouter.getInstance().build("/mine/order/LogisticsInfoActivity")
                        .withString("ordersn", item.ordersn)
                        .withString("expressNo", item.expressNo)
                        .withString("expressCode", item.expressCode)
                        .withString("express", item.express)
                        .navigation();
            }

            @Override
            public void onSubmitPay(int position) {
                IntegralOrderEntity.DataDTO item = mOrderAdapter.getItem(position);
                showPayDialog(item);
            }

            @Override
            public void onSubmitGoods(int position) {
                IntegralOrderEntity.DataDTO item = mOrderAdapter.getItem(position);
                showSubmitGoods(item);
            }

            @Override
            public void onUpdateOrder(int position) {
                IntegralOrderEntity.DataDTO item = mOrderAdapter.getItem(position);
                ARouter.getInstance().build("/mine/address/UpdateOrderAddressActivity")
                        .withInt("id", item.id)
                        .navigation();
            }
        });
        mOrderAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext())
                .setLoadEndText("没有更多了哦~")
                .build());
        // The adapter shows this view while its list is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_empty, null);
        mOrderAdapter.setEmptyView(view);
        // For example, with lastPage 3 and page 1, page 2 is requested; once page 3 has loaded,
        // lastPage <= page and loading ends. Before any response lastPage is 0, so it ends
        // immediately.
        mOrderAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mOrderAdapter.loadMoreComplete();
                mOrderAdapter.loadMoreEnd();
            } else {
                // Pre-increment, so page already holds the new number when buyOrderList decides
                // whether to append.
                mPresenter.integralorder(orderType, ++page);
            }
        }, rvData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reads the order type and reloads page 1, so coming back from a screen
        // opened here shows current data; the check skips the request while the presenter is still
        // null.
        if (mPresenter != null) {
            orderType = getArguments().getInt("orderType");
            page = 1;
            mPresenter.integralorder(orderType,page);
        }
    }

    @Override
    public void buyOrderList(IntegralOrderEntity integralOrderEntity) {
        // The refresh indicator is stopped first, on empty and non-empty results alike.
        refreshLayout.finishRefresh();
        // A null body, null list or empty list end load-more, and on page 1 also clear the list;
        // lastPage is left as it was.
        if (null == integralOrderEntity || null == integralOrderEntity.data || integralOrderEntity.data.size() == 0) {
            mOrderAdapter.loadMoreComplete();
            mOrderAdapter.loadMoreEnd();
            if (page == 1) {
                mOrderAdapter.setNewData(new ArrayList<>());
            }
            mOrderAdapter.notifyDataSetChanged();
            return;
        }
        // The end check below is done before the rows are applied.
        lastPage = integralOrderEntity.lastPage;
        // For example, lastPage 2 with page 2 ends load-more, while lastPage 5 with page 2 keeps
        // it enabled.
        if (lastPage <= page) {
            mOrderAdapter.loadMoreEnd();
        } else {
            mOrderAdapter.setEnableLoadMore(true);
        }
        // Page 1 comes from a refresh, a resume or refreshSuccess and replaces the rows; later
        // pages are appended, and their load-more spinner is then closed.
        if (page == 1) {
            mOrderAdapter.setNewData(integralOrderEntity.data);
        } else {
            mOrderAdapter.addData(integralOrderEntity.data);
            mOrderAdapter.loadMoreComplete();
        }
        mOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess() {
        page = 1;
        mPresenter.integralorder(orderType,page);
    }

    @Override
    protected Class getPresenterClass() {
        return IntegralMallPickUpOrderFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IIntegralMallPickUpOrderFragmentView.class;
    }

    /**
     * The id is sent as a String, and the order's price and points totals are copied;
     * callInterface and type are fixed at 2 for this screen.
     */
    private void showPayDialog(IntegralOrderEntity.DataDTO item) {
        PaymentMethodEntity paymentMethodEntity = new PaymentMethodEntity();
        paymentMethodEntity.callInterface = 2;
        paymentMethodEntity.id = String.valueOf(item.id);
        paymentMethodEntity.type = 2;
        paymentMethodEntity.allprice = item.allprice;
        paymentMethodEntity.allintegral = item.allintegral;
        PayIntegralMethodDialogFragment.newInstance(paymentMethodEntity).show(getFragmentManager(), Gravity.BOTTOM);
    }

    private void showSubmitGoods(IntegralOrderEntity.DataDTO item) {
        // The negative button carries the confirm action and calls the presenter; the positive
        // button only dismisses. deleteOrder and cancelOrder below use the same layout.
        new CustomDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确认收货吗?")
                .setNegativeButton("确定", (dialog, which) -> {
                    mPresenter.integralOrderSuccess(item.id);
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * On confirm, passes the order id to the presenter's integraldelete.
     */
    private void deleteOrder(IntegralOrderEntity.DataDTO item) {
        new CustomDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定删除订单吗?")
                .setNegativeButton("确定", (dialog, which) -> {
                    mPresenter.integraldelete(item.id);
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * On confirm, passes the order id to the presenter's integralacle.
     */
    private void cancelOrder(IntegralOrderEntity.DataDTO item) {
        new CustomDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定取消订单吗?")
                .setNegativeButton("确定", (dialog, which) -> {
                    mPresenter.integralacle(item.id);
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * Orders with status 0 open the payment-details route; every other status opens the pick-up
     * order details route. Both receive only the order id.
     */
    private void checkDetails(IntegralOrderEntity.DataDTO item) {
        if (item.status == 0) {
            ARouter.getInstance().build("/mine/order/IntegralMallPaymentDetailsActivity")
                    .withInt("id", item.id)
                    .navigation();
        } else {
            ARouter.getInstance().build("/order/integral/IntegralMallPickUpOrderDetailsActivity")
                    .withInt("id", item.id)
                    .navigation();
        }
    }
}
