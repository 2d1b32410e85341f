/*
 * Builds a withdrawal-records screen with a MagicIndicator tab strip over a ViewPager of three
 * CashWithdrawalCenterFragment pages. initViews sets the layout and binds the views with
 * ButterKnife before touching them. It then builds the tab titles and the fragments as two lists
 * matched by position, and links strip and pager both ways: a tab tap moves the pager, and
 * ViewPagerHelper keeps the strip in step with the pager. BaseActivity receives the presenter and
 * view types through getPresenterClass and getViewClass.
 */
package com.norvevia.sellauction.ui.mine;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.NavigatorCommonAdapter;
import com.norvevia.sellauction.adapter.ViewPagerAdapter;
import com.norvevia.sellauction.entity.NavigatorCommonBean;
import com.norvevia.sellauction.presenter.mine.ActCashWithdrawalCenterPresenter;
import com.norvevia.sellauction.ui.fragment.CashWithdrawalCenterFragment;
import com.norvevia.sellauction.view.mine.IActCashWithdrawalCenterView;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;
import com.norvevia.sellauction.widget.magicIndicator.ViewPagerHelper;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens open it by path string rather than by
 * class.
 */
@Route(path = "/mine/CashWithdrawalCenterActivity")
public class CashWithdrawalCenterActivity extends BaseActivity<ActCashWithdrawalCenterPresenter, IActCashWithdrawalCenterView> implements IActCashWithdrawalCenterView {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_cash_withdrawal_center);
        // Binding must come before any use of magicIndicator or mViewPager, which stay null until
        // then.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitleText(getResources().getString(R.string.cash_withdrawal_center));
        bindUiStatus(6);

        // Entry i of titles and entry i of fragments describe the same tab, because the click
        // handler passes the tab index straight to the pager; reordering one list without the
        // other mismatches labels and pages.
        List<NavigatorCommonBean> titles = new ArrayList<>();
        NavigatorCommonBean navigatorCommonBean = new NavigatorCommonBean();
        navigatorCommonBean.title = "审核中";
        navigatorCommonBean.orderType = -1;
        titles.add(navigatorCommonBean);

        NavigatorCommonBean navigatorCommonBean2 = new NavigatorCommonBean();
        navigatorCommonBean2.title = "提现中";
        navigatorCommonBean2.orderType = 1;
        titles.add(navigatorCommonBean2);

        NavigatorCommonBean navigatorCommonBean4 = new NavigatorCommonBean();
        navigatorCommonBean4.title = "已成功";
        navigatorCommonBean4.orderType = 2;
        titles.add(navigatorCommonBean4);

        List<BaseFragment> fragments = new ArrayList<>();
        // Each page gets its own pair of ints; the second argument runs 0, 1, 2 in the same order
        // as the titles.
        fragments.add(CashWithdrawalCenterFragment.newInstance(-1, 0));
        fragments.add(CashWithdrawalCenterFragment.newInstance(0, 1));
        fragments.add(CashWithdrawalCenterFragment.newInstance(1, 2));

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //调整模式
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        NavigatorCommonAdapter navigatorAdapter = new NavigatorCommonAdapter(titles);
        //添加item点击事件
        navigatorAdapter.setOnNavigatorAdapterClick((index, flag) -> {
            // The pager field is null again after the bindings are cleared, so a late tab tap does
            // nothing instead of throwing.
            if (mViewPager != null) {
                // Passing false jumps straight to the page without the smooth-scroll animation.
                mViewPager.setCurrentItem(index, false);
            }
        });
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Opens on the first tab.
        mViewPager.setCurrentItem(0);

    }

    @Override
    protected Class getPresenterClass() {
        return ActCashWithdrawalCenterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IActCashWithdrawalCenterView.class;
    }
}
