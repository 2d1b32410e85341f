/*
 * Shows the wallet screen: a balance and frozen deposit readout, a two-tab pager of balance and
 * payment detail fragments, and recharge and withdrawal buttons. The pager and tab strip are built
 * once in initViews. User info is requested again on every onResume, so the figures update after
 * the user comes back from another screen. The presenter answers through bindLoginView, which
 * fills the two text views. The withdrawal screen is given whatever balance text is currently on
 * screen.
 */
package com.norvevia.sellauction.ui.mine;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.NavigatorMyWalletAdapter;
import com.norvevia.sellauction.adapter.ViewPagerAdapter;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.NavigatorCommonBean;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.mine.MyWalletPresenter;
import com.norvevia.sellauction.ui.fragment.BalanceDetailFragment;
import com.norvevia.sellauction.ui.fragment.PaymentDetailsFragment;
import com.norvevia.sellauction.utils.JumActivityUtils;
import com.norvevia.sellauction.view.mine.IMyWalletView;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;
import com.norvevia.sellauction.widget.magicIndicator.ViewPagerHelper;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Desc: 我的钱包
 */
@Route(path = "/mine/MyWalletActivity")
public class MyWalletActivity extends BaseActivity<MyWalletPresenter, IMyWalletView> implements IMyWalletView {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;//余额

    @BindView(R.id.tv_frozen_margin)
    TextView tvFrozenMargin;//冻结保证金

    @BindView(R.id.tv_my_recharge)
    TextView tvMyRecharge;//充值

    @BindView(R.id.tv_my_withdrawal)
    TextView tvMyWithdrawal;//提现


    private ViewPagerAdapter pagerAdapter;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        this.setTitleText(this.getResources().getString(R.string.my_wallet));
        setRightButton(R.drawable.icon_rewards_message);
        // throttleFirst drops extra taps within one second of the first one, so a quick double tap
        // opens the message screen only once.
        addDisposable(RxView.clicks(rightButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
        }));
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not once in initViews, is what keeps the balance current
        // after a recharge or withdrawal.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Dereferences UserInfoManager.getUser() directly, so a null user throws here.
        mPresenter.getUserInfo(UserInfoManager.getUser().id);
    }

    private void initAdapter() {


        // Tab titles must stay in the same order as baseFragments, because tab i is linked to page
        // i; adding a tab means adding a fragment at the same index.
        List<NavigatorCommonBean> navigatorCommonBeans = new ArrayList<>();
        NavigatorCommonBean beanOne = new NavigatorCommonBean();
        beanOne.title = "余额明细";
        beanOne.orderType = -1;
        navigatorCommonBeans.add(beanOne);
        NavigatorCommonBean beanTwo = new NavigatorCommonBean();
        beanTwo.title = "货款明细";
        beanTwo.orderType = 1;
        navigatorCommonBeans.add(beanTwo);

        List<BaseFragment> baseFragments = new ArrayList<>();

        baseFragments.add(BalanceDetailFragment.newInstance(-1,0));
        baseFragments.add(PaymentDetailsFragment.newInstance(0,1));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), baseFragments);
        mViewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        NavigatorMyWalletAdapter navigatorAdapter = new NavigatorMyWalletAdapter(navigatorCommonBeans);
        // Tab taps switch pages without animation. The null check covers a tap arriving after
        // unbind has cleared mViewPager.
        navigatorAdapter.setOnNavigatorAdapterClick((position, isPressed) -> {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(position, false);
            }
        });
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Always opens on the balance detail page.
        mViewPager.setCurrentItem(0);
    }


    @OnClick({R.id.tv_my_withdrawal, R.id.tv_my_recharge})
    public void onClick(View view) {
        // If jumActivity returns false, neither button navigates.
        if (!JumActivityUtils.jumActivity(this)) return;
        switch (view.getId()) {
            case R.id.tv_my_withdrawal://提现
                // Passes the balance as displayed text. Before the first presenter response, this
                // is whatever the layout holds.
                ARouter.getInstance().build("/mine/mywallet/MyWithdrawalActivity").withString("balance",tvMyBalance.getText().toString()).navigation();
                break;
            case R.id.tv_my_recharge://充值
                ARouter.getInstance().build("/mine/mywallet/MyRechargeActivity").navigation();
                break;
        }
    }


    @Override
    protected Class getPresenterClass() {
        return MyWalletPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyWalletView.class;
    }


    @Override
    public void bindLoginView(LoginEntity loginEntity) {
        // The balance is shown as String.valueOf of the value, with no formatting. The deposit's
        // string form is inserted after the "￥" sign in the frozen deposit label.
        tvMyBalance.setText(String.valueOf(loginEntity.balance));
        tvFrozenMargin.setText(String.format("冻结保证金：￥%s", loginEntity.deposit));
    }
}
