/*
 * Shows the user's commission summary, the reward cards and the invitation poster. Every load goes
 * through loadShareRewards, which is called from onResume, onHiddenChanged, pull-to-refresh and
 * initData. When the user is logged in it asks the presenter for sharelist; the result arrives in
 * shareRewardsSuccess, which caches it in mShareRewardsEntity and fills the views, and
 * bindUiStatus stops the refresh spinner whatever the outcome. When the user is logged out the
 * cache is cleared and zero placeholders are bound. The cached entity also supplies the extras
 * sent to the withdrawal, invitation and poster screens.
 */
package com.norvevia.sellauction.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.RewardsAdvertAdapter;
import com.norvevia.sellauction.adapter.RewardsUtilAdapter;
import com.norvevia.sellauction.entity.RewardsUtilEntity;
import com.norvevia.sellauction.entity.ShareRewardsEntity;
import com.norvevia.sellauction.presenter.fragment.TabShareRewardsPresenter;
import com.norvevia.sellauction.ui.RoutePath;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.JumActivityUtils;
import com.norvevia.sellauction.view.fragment.ITabShareRewardsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励（分享奖励 tab）
 * 顶部是可提现佣金、已提现、累计佣金、提现按钮和激励计划入口，下面是四张入口卡片（提现明细 / 转拍收益 / 奖励统计 / 邀请好友）
 * 和邀请海报。未登录或数据未返回前卡片显示 presenter 给的 0 值占位。
 * 每次 tab 显示（onResume）且已登录时调用 sharelist 刷新；code 101 由 presenter 打开登录页。
 */
public class TabShareRewardsFragment extends BaseFragment<TabShareRewardsPresenter, ITabShareRewardsView> implements ITabShareRewardsView {

    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_rewards_content)
    LinearLayout llRewardsContent;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_success_commission)
    TextView tvSuccessCommission;
    @BindView(R.id.tv_commission_sum)
    TextView tvCommissionSum;
    @BindView(R.id.rv_rewards_util)
    RecyclerView rvRewardsUtil;
    @BindView(R.id.rv_rewards_advert)
    RecyclerView rvRewardsAdvert;

    /**
     * The card adapter's data comes from mPresenter.getRewardsUtils on every bind.
     */
    RewardsUtilAdapter mUtilAdapter;
    RewardsAdvertAdapter mAdvertAdapter;

    /**
     * 最近一次 sharelist 的结果；未登录或还没返回时为 null
     */
    private ShareRewardsEntity mShareRewardsEntity;

    public static BaseFragment newInstance() {
        return new TabShareRewardsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_share_rewards;
    }

    @Override
    protected void initView() {
        // Must run first, because every later line uses the bound views.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llRewardsContent);
        // This goes through the override below, which also calls refreshLayout.finishRefresh, so
        // it has to come after ButterKnife.bind.
        bindUiStatus(6);
        // MainActivity 的状态栏是透明的，内容从状态栏下面开始
        fragmentStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getStatusBarHeight()));

        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext())
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_D7B172)
                .setEnableLastTime(false));
        // Only pull-down refresh is enabled, since the page makes a single request and does not
        // page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-down reloads through the same path as onResume, so for a logged-out user the
        // refresh ends immediately.
        refreshLayout.setOnRefreshListener(refreshLayout -> loadShareRewards());

        // 四张入口卡片，两列
        rvRewardsUtil.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Nested scrolling is turned off on both lists so they move with the page content instead
        // of scrolling on their own.
        rvRewardsUtil.setNestedScrollingEnabled(false);
        mUtilAdapter = new RewardsUtilAdapter();
        rvRewardsUtil.setAdapter(mUtilAdapter);
        mUtilAdapter.setOnItemClickListener((adapter, view, position) -> openUtil(mUtilAdapter.getItem(position)));
        // A tap on a child view opens the same card screen as a tap on the row.
        mUtilAdapter.setOnItemChildClickListener((adapter, view, position) -> openUtil(mUtilAdapter.getItem(position)));

        // 邀请海报
        LinearLayoutManager advertManager = new LinearLayoutManager(getContext());
        advertManager.setOrientation(RecyclerView.VERTICAL);
        rvRewardsAdvert.setLayoutManager(advertManager);
        rvRewardsAdvert.setNestedScrollingEnabled(false);
        mAdvertAdapter = new RewardsAdvertAdapter();
        rvRewardsAdvert.setAdapter(mAdvertAdapter);
        mAdvertAdapter.setOnItemClickListener((adapter, view, position) -> openPosters());

        // 数据返回前先显示占位（可能是 tab 重建，沿用上次的数据）
        if (mShareRewardsEntity != null) {
            bindShareRewards(mShareRewardsEntity);
        } else {
            bindPlaceholder();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // tab 切换用 attach / detach，重新显示时会走 onResume
        if (!isHidden()) {
            loadShareRewards();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadShareRewards();
        }
    }

    /**
     * onCreate 里也会调用（此时还没有 view），以及加载失败后点击重试
     */
    @Override
    protected void initData() {
        // Without a view, bindPlaceholder and finishRefresh would hit unbound fields, so the call
        // is skipped.
        if (mRootView == null) return;
        loadShareRewards();
    }

    /**
     * 已登录才请求；未登录恢复 0 值占位
     */
    private void loadShareRewards() {
        if (mPresenter.checkIsLogin()) {
            mPresenter.sharelist();
        } else {
            // Clearing the cache makes the withdrawal amount fall back to 0.00 and the poster
            // extras to null after logout.
            mShareRewardsEntity = null;
            bindPlaceholder();
            // No request is sent on this path, so bindUiStatus never runs; a pull-down started
            // while logged out is stopped here instead.
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void bindUiStatus(int status) {
        // Keeps the base class's status handling before stopping the refresh.
        super.bindUiStatus(status);
        // 成功、失败都会走这里，结束下拉刷新
        refreshLayout.finishRefresh();
    }

    @Override
    public void shareRewardsSuccess(ShareRewardsEntity shareRewardsEntity) {
        // Cached before binding so later clicks read the same data that is shown on screen.
        mShareRewardsEntity = shareRewardsEntity;
        bindShareRewards(shareRewardsEntity);
    }

    @OnClick({R.id.tv_withdrawal, R.id.tv_incentive_plan, R.id.tv_invite_now})
    public void onClick(View view) {
        // Repeated taps are dropped before any other check.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_withdrawal:
                // A false result from jumActivity stops the jump.
                if (!JumActivityUtils.jumActivity(getActivity())) return;
                ARouter.getInstance().build(RoutePath.WithdrawalAmountActivity)
                        .withString("commission", money(mShareRewardsEntity == null ? null : mShareRewardsEntity.commission))
                        .navigation();
                break;
            case R.id.tv_incentive_plan:
                // 激励计划（不需要登录）
                ARouter.getInstance().build(RoutePath.IncentivePlanActivity).navigation(getActivity());
                break;
            case R.id.tv_invite_now:
                openPosters();
                break;
        }
    }

    /**
     * 未登录 / 未加载：全部 0 值
     */
    private void bindPlaceholder() {
        // Uses the same formats as bindShareRewards, with 0.00 for every amount.
        tvCommission.setText("0.00");
        tvSuccessCommission.setText(String.format("已提现：￥%s", "0.00"));
        tvCommissionSum.setText(String.format("累计佣金：￥%s", "0.00"));
        mUtilAdapter.setNewData(mPresenter.getRewardsUtils());
        mUtilAdapter.notifyDataSetChanged();
        // The poster list is emptied and hidden, so an earlier poster does not stay visible.
        mAdvertAdapter.setNewData(new ArrayList<>());
        mAdvertAdapter.notifyDataSetChanged();
        rvRewardsAdvert.setVisibility(View.GONE);
    }

    private void bindShareRewards(ShareRewardsEntity entity) {
        tvCommission.setText(money(entity.commission));
        // For example, a successCommission of "12.50" shows 已提现：￥12.50, and a null or empty value
        // shows ￥0.00.
        tvSuccessCommission.setText(String.format("已提现：￥%s", money(entity.successCommission)));
        tvCommissionSum.setText(String.format("累计佣金：￥%s", money(entity.commissionSum)));

        // 在占位卡片上填入真实数值；RewardsUtilAdapter 按 showType 读取：
        // 1 读 succ_yongjin（金额），2、4 读 num，3 读 yongjin_sum（笔数）
        List<RewardsUtilEntity> utils = mPresenter.getRewardsUtils();
        // Cards whose showType is outside 1 to 4 are left unchanged.
        for (RewardsUtilEntity util : utils) {
            switch (util.showType) {
                case 1:
                    util.succ_yongjin = entity.succ_yongjin;
                    break;
                case 2:
                    util.num = money(entity.profit);
                    break;
                case 3:
                    util.yongjin_sum = entity.yongjin_sum;
                    break;
                case 4:
                    // profit goes through money() and falls back to 0.00, while an empty personNum
                    // falls back to "0".
                    util.num = TextUtils.isEmpty(entity.personNum) ? "0" : entity.personNum;
                    break;
            }
        }
        // The list just filled in the loop is handed to the adapter.
        mUtilAdapter.setNewData(utils);
        mUtilAdapter.notifyDataSetChanged();

        // 海报图是完整地址，直接交给 RewardsAdvertAdapter
        List<String> adverts = new ArrayList<>();
        // Only a non-empty tupian adds a poster, so the list holds zero or one entry and the view
        // is hidden when it is empty.
        if (!TextUtils.isEmpty(entity.tupian)) {
            adverts.add(entity.tupian);
        }
        mAdvertAdapter.setNewData(adverts);
        mAdvertAdapter.notifyDataSetChanged();
        rvRewardsAdvert.setVisibility(adverts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 卡片跳转，按 showType 打开对应的奖励页面
     */
    private void openUtil(RewardsUtilEntity util) {
        // A null item is ignored, and fast repeat taps are dropped.
        if (util == null || ClickUtils.isFastClick()) return;
        if (!JumActivityUtils.jumActivity(getActivity())) return;
        // An explicit activityPath takes priority; otherwise pathOf maps showType. For example,
        // showType 3 with no activityPath opens RewardStatisticsActivity, and an unknown showType
        // gives an empty path, so nothing opens.
        String path = TextUtils.isEmpty(util.activityPath) ? pathOf(util.showType) : util.activityPath;
        if (TextUtils.isEmpty(path)) return;
        // The extras still follow showType even when activityPath overrides the target screen.
        switch (util.showType) {
            case 1:
                // 提现明细页头部显示已成功提现的金额
                ARouter.getInstance().build(path)
                        .withString("num", money(util.succ_yongjin))
                        .navigation();
                break;
            case 4:
                // Passes the cached poster, which is null when logged out or not yet loaded, and
                // the invited count, or "0" when that is empty.
                ARouter.getInstance().build(path)
                        .withString("tupian", mShareRewardsEntity == null ? null : mShareRewardsEntity.tupian)
                        .withString("num", TextUtils.isEmpty(util.num) ? "0" : util.num)
                        .navigation();
                break;
            default:
                ARouter.getInstance().build(path).navigation();
                break;
        }
    }

    private static String pathOf(int showType) {
        switch (showType) {
            case 1:
                return RoutePath.WithdrawalDetailsActivity;
            case 2:
                return RoutePath.ResaleIncomeActivity;
            case 3:
                return RoutePath.RewardStatisticsActivity;
            case 4:
                return RoutePath.InviteFriendsActivity;
            default:
                // The empty string makes openUtil return without navigating.
                return "";
        }
    }

    /**
     * 专属邀请海报
     */
    private void openPosters() {
        // The poster extra is null until sharelist has returned.
        if (!JumActivityUtils.jumActivity(getActivity())) return;
        ARouter.getInstance().build(RoutePath.ExclusivePostersActivity)
                .withString("poster", mShareRewardsEntity == null ? null : mShareRewardsEntity.tupian)
                .navigation();
    }

    /**
     * Null or empty becomes 0.00, and any other text is returned unchanged without parsing, so "5"
     * stays "5".
     */
    private static String money(String value) {
        return TextUtils.isEmpty(value) ? "0.00" : value;
    }

    @Override
    protected Class getPresenterClass() {
        return TabShareRewardsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITabShareRewardsView.class;
    }
}
