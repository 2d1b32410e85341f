/*
 * Loads the incentive plan once in initViews and fills in the target amount, time range and text
 * when the presenter answers through incentivePlanSuccess. The chart area is a fragment swapped in
 * by showChart, which needs the stored entity, so tab taps made before the data arrives do
 * nothing. The two tab views are hidden when typev is 0 or 1, and the first chart is shown either
 * way.
 */
package com.norvevia.sellauction.ui.sharerewards;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.IncentivePlanEntity;
import com.norvevia.sellauction.presenter.sharerewards.IncentivePlanPresenter;
import com.norvevia.sellauction.ui.RoutePath;
import com.norvevia.sellauction.ui.fragment.IncentivePlanLineFragment;
import com.norvevia.sellauction.view.sharerewards.IIncentivePlanView;

/**
 * 激励计划：yinvitenew 的说明和折线图。typev 为 0（成交）或 1（邀请）时只有一张图；
 * 其它（all）有出样、成交两页，点上方的标签切换。下方进入累计交易、管理奖金。
 */
@Route(path = "/sharerewards/IncentivePlanActivity")
public class IncentivePlanActivity extends BaseActivity<IncentivePlanPresenter, IIncentivePlanView> implements IIncentivePlanView {

    TextView tvPlanMoney;
    TextView tvPlanTime;
    TextView tvContent;
    TextView tvOutput;
    TextView tvDeal;

    /**
     * Set from the presenter's answer; showChart reads it and does nothing while it is null.
     */
    private IncentivePlanEntity mEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_incentive_plan);
        setTitleText("激励计划");
        tvPlanMoney = findViewById(R.id.tv_plan_money);
        tvPlanTime = findViewById(R.id.tv_plan_time);
        tvContent = findViewById(R.id.tv_content);
        tvOutput = findViewById(R.id.tv_output);
        tvDeal = findViewById(R.id.tv_deal);
        tvOutput.setOnClickListener(v -> showChart(1));
        tvDeal.setOnClickListener(v -> showChart(2));
        findViewById(R.id.tv_cumulative_transactions).setOnClickListener(v ->
                ARouter.getInstance().build(RoutePath.CumulativeTransactionsActivity).navigation(this));
        findViewById(R.id.tv_management_bonus).setOnClickListener(v ->
                ARouter.getInstance().build(RoutePath.ManagementBonusActivity).navigation(this));
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.yinvitenew();
    }

    @Override
    public void incentivePlanSuccess(IncentivePlanEntity entity) {
        if (entity == null) return;
        mEntity = entity;
        tvPlanMoney.setText(String.format("目标金额：￥%s", entity.money));
        // endtime 为 "0" 表示长期有效
        tvPlanTime.setText("0".equals(entity.endtime) || entity.endtime == null
                ? String.format("开始时间：%s", entity.starttime)
                : String.format("活动时间：%s 至 %s", entity.starttime, entity.endtime));
        tvContent.setText(entity.content);
        // Example: typev 2 gives VISIBLE and both tabs show; typev 0 or 1 gives GONE and hides
        // them.
        int tabs = entity.typev == 0 || entity.typev == 1 ? View.GONE : View.VISIBLE;
        tvOutput.setVisibility(tabs);
        tvDeal.setVisibility(tabs);
        // Starts on orderType 1 and marks that tab selected, even when the tabs are hidden.
        showChart(1);
    }

    /**
     * orderType 1 出样，2 成交（只在 typev 为 all 时有区别）
     */
    private void showChart(int orderType) {
        if (mEntity == null) return;
        // Any value other than 1 selects the second tab.
        tvOutput.setSelected(orderType == 1);
        tvDeal.setSelected(orderType != 1);
        // Replacing rather than adding keeps a single chart fragment in the container. The
        // fragment gets orderType and orderType minus one, so 1 gives (1, 0) and 2 gives (2, 1).
        // commitAllowingStateLoss lets the swap go through even if the response arrives after the
        // activity state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_chart, IncentivePlanLineFragment.newInstance(orderType, orderType - 1, mEntity))
                .commitAllowingStateLoss();
    }

    @Override
    protected Class<IncentivePlanPresenter> getPresenterClass() {
        return IncentivePlanPresenter.class;
    }

    @Override
    protected Class<IIncentivePlanView> getViewClass() {
        return IIncentivePlanView.class;
    }
}
