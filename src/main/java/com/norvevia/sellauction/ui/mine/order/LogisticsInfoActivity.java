/*
 * Shows the tracking history of one shipment. On start it reads the order and courier values
 * passed in and asks the presenter for the tracking records. It lists them top to bottom with the
 * first record highlighted. The presenter answers through expressLookSuccess, which either fills
 * the list and status line or shows the empty view.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.LogisticsInfoEntity;
import com.norvevia.sellauction.presenter.mine.LogisticsInfoPresenter;
import com.norvevia.sellauction.view.mine.ILogisticsInfoView;

import java.util.List;

/**
 * 物流信息
 */
@Route(path = "/mine/order/LogisticsInfoActivity")
public class LogisticsInfoActivity extends BaseActivity<LogisticsInfoPresenter, ILogisticsInfoView> implements ILogisticsInfoView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_goods_status)
    TextView tvGoodsStatus;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_express_info)
    TextView tvExpressInfo;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private BaseQuickAdapter<LogisticsInfoEntity, BaseViewHolder> mAdapter;

    /**
     * Filled from the launching intent's extras by the ARouter inject call; a value that was not
     * passed stays null and appears as "null" in the header text.
     */
    @Autowired
    String ordersn;
    @Autowired
    String expressNo;
    @Autowired
    String expressCode;
    @Autowired
    String express;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_logistics_info);
        // Views are bound first because initAdapter and the header text use them; inject must come
        // before loadBaseData, which sends expressCode and expressNo.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.logistics_info));
        initAdapter();
        loadBaseData();
        tvOrderNum.setText(String.format("订单编号: %s", ordersn));
        tvExpressInfo.setText(String.format("%s: %s", express, expressNo));
    }

    @Override
    public void loadBaseData() {
        // The records come back through expressLookSuccess; this is also the method that reloads
        // the data.
        mPresenter.expressLook(expressCode, expressNo);
    }

    /*初始化adapter*/
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<LogisticsInfoEntity, BaseViewHolder>(R.layout.item_logistics_info) {
            @Override
            protected void convert(BaseViewHolder holder, LogisticsInfoEntity entity) {
                holder.setText(R.id.tv_logistics_info, entity.context);
                holder.setText(R.id.tv_logistics_time, entity.ftime);
                // Position 0 gets the highlighted icon and every other row the plain one; both
                // branches set a value because rows are reused for other positions.
                if (holder.getLayoutPosition() == 0) {
                    holder.setBackgroundRes(R.id.v_logistics_info, R.drawable.icon_logistics_info);
                } else {
                    holder.setBackgroundRes(R.id.v_logistics_info, R.drawable.icon_logistics_info_un);
                }
                // The last row hides its connecting line. With three records, positions 0 and 1
                // show it and position 2 does not.
                if (holder.getLayoutPosition() == this.mData.size() - 1) {
                    holder.setVisible(R.id.view_line, false);
                } else {
                    holder.setVisible(R.id.view_line, true);
                }
            }
        };
        rvData.setAdapter(mAdapter);
    }

    @Override
    protected Class getPresenterClass() {
        return LogisticsInfoPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ILogisticsInfoView.class;
    }

    @Override
    public void expressLookSuccess(List<LogisticsInfoEntity> list) {
        // On null or empty input the empty view is shown and the adapter is left untouched, so
        // rows from an earlier result stay in the list.
        if (list == null || list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
            mAdapter.setNewData(list);
            mAdapter.notifyDataSetChanged();
            if (list != null && list.size() > 0) {
                // The status line shows only the status of the first record in the list.
                tvGoodsStatus.setText(String.format("物流状态：%s", list.get(0).status));
            }
        }
    }
}
