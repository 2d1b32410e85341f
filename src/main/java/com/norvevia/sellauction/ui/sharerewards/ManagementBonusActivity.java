/*
 * Shows a management bonus screen with a list and a date selector. The list is filled once in
 * initAdapter with seven rows, each showing the same fixed avatar, name, phone, time and
 * commission text, and no other code changes it. Pulling to refresh only ends the refresh
 * animation. Tapping the date text opens a picker, and the chosen date is written back into that
 * text.
 */
package com.norvevia.sellauction.ui.sharerewards;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.presenter.sharerewards.ManagementBonusPresenter;
import com.norvevia.sellauction.utils.StringUtils;
import com.norvevia.sellauction.view.sharerewards.IManagementBonusView;
import com.norvevia.sellauction.widget.CircleImageView;
import com.norvevia.sellauction.widget.pickview.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/sharerewards/ManagementBonusActivity")
public class ManagementBonusActivity extends BaseActivity<ManagementBonusPresenter, IManagementBonusView> implements IManagementBonusView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_brokerage_fee)
    TextView tvBrokerageFee;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;

    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_management_bonus);
        // Binding must come before the refresh layout and list setup below, which read the bound
        // fields.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.management_bonus));
        bindUiStatus(6);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_f7f7f7)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_ffffff)
                .setAccentColorId(R.color.color_f7f7f7));
        // Load-more from the refresh layout is disabled, and the adapter sets up no load-more of
        // its own.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Ends the refresh at once without reloading, so the list keeps its current rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
        });
        initAdapter();


    }


    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        // convert does not read item, so every row gets the same values.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_management_bonus) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                CircleImageView ivHead = helper.getView(R.id.iv_head);
                HImageLoader.loadImage(mContext, "", ivHead);
                helper.setText(R.id.tv_user_name, "皆小拍");
                helper.setText(R.id.tv_user_phone, "130****0000");
                helper.setText(R.id.tv_user_time, "2021-03-06  12:30");
                helper.setText(R.id.tv_brokerage_fee, String.format("佣金：%s", "+600.00"));
            }
        };
        rvData.setAdapter(mAdapter);
        // Seven empty strings give seven rows; only the count matters because convert ignores the
        // item.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_select_date})
    public void onClick(View view) {
        // The generated binding routes only clicks on the date text here.
        switch (view.getId()) {
            case R.id.tv_select_date:
                // Each tap builds a new picker and stores it in timePickerView, replacing the
                // previous one; the selected date is passed to StringUtils.getDateStr and the
                // result is written to tvSelectDate.
                this.timePickerView = new TimePickerView(
                        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                tvSelectDate.setText(StringUtils.getDateStr(date));
                            }
                        })
                                .setType(new boolean[]{true, true, true, false, false, false})
                                .setContentSize(15)
                                .setTitleSize(18)
                                .setTitleText("选择日期")
                                .setTitleColor(Color.BLACK)
                                .setSubmitColor(getResources().getColor(R.color.color_FF4D49))
                                .setCancelColor(Color.BLACK)
                                .setTitleBgColor(getResources().getColor(R.color.color_ffffff))
                                .setBackgroundId(getResources().getColor(R.color.color_88000000))
                                .setOutSideCancelable(true)
                                .isCyclic(true)
                                .setLabel("年", "月", "日", "时", "分", "秒")
                                .isCenterLabel(false)
                                .isDialog(false)
                );
                timePickerView.show();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ManagementBonusPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IManagementBonusView.class;
    }

    /**
     * Holds the picker from the most recent tap; it is null until the date text is first tapped.
     */
    private TimePickerView timePickerView;
}
