/*
 * Shows the return orders as two swipeable pages, under review and completed, each a
 * ReturnOrderFragment, with a tab strip above them. initViews builds the tab list and the fragment
 * list in the same order, so tab position i selects page i. The navigator click handler and
 * ViewPagerHelper keep tab and page in step in both directions. The toolbar's right button opens
 * the message notification screen, and the presenter and view classes reach the base class through
 * getPresenterClass and getViewClass.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.NavigatorCommonAdapter;
import com.norvevia.sellauction.adapter.ViewPagerAdapter;
import com.norvevia.sellauction.entity.NavigatorCommonBean;
import com.norvevia.sellauction.presenter.mine.ActReturnOrderPresenter;
import com.norvevia.sellauction.ui.fragment.ReturnOrderFragment;
import com.norvevia.sellauction.view.mine.IActReturnOrderView;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;
import com.norvevia.sellauction.widget.magicIndicator.ViewPagerHelper;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我的订单-退货订单
 */
@Route(path = "/mine/order/ReturnOrderActivity")
public class ReturnOrderActivity extends BaseActivity<ActReturnOrderPresenter, IActReturnOrderView> implements IActReturnOrderView {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_return_order);
        // Binding must follow setAbContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.return_order));
        bindUiStatus(6);

        setRightButton(R.drawable.icon_rewards_message);
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // opens the message screen once; addDisposable hands the subscription to the base class
        // for disposal.
        addDisposable(RxView.clicks(rightButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> ARouter.getInstance().build("/message/MessageNotificationActivity").navigation()));

        //配置导航
        List<NavigatorCommonBean> beans = new ArrayList<>();
        NavigatorCommonBean commonBean1 = new NavigatorCommonBean();
        // Tabs and pages are paired by index: under review (orderType 1) is position 0 and
        // completed (orderType 3) is position 1.
        commonBean1.title = "审核中";
        commonBean1.orderType = 1;
        beans.add(commonBean1);
        NavigatorCommonBean commonBean2 = new NavigatorCommonBean();
        commonBean2.title = "已完成";
        commonBean2.orderType = 3;
        beans.add(commonBean2);

        List<BaseFragment> fragments = new ArrayList<>();
        // The first argument repeats the tab's orderType and the second equals the page index, so
        // a new tab needs a bean and a fragment at the same position.
        fragments.add(ReturnOrderFragment.newInstance(1, 0));
        fragments.add(ReturnOrderFragment.newInstance(3, 1));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        NavigatorCommonAdapter navigatorCommonAdapter = new NavigatorCommonAdapter(beans);
        navigatorCommonAdapter.setOnNavigatorAdapterClick((position, animate) -> {
            // The null check covers a click arriving after the pager field has been cleared; the
            // page switches without animation.
            if (mViewPager != null) {
                mViewPager.setCurrentItem(position, false);
            }
        });
        commonNavigator.setAdapter(navigatorCommonAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Feeds pager scroll and selection back to the indicator, so swiping also moves the tab
        // highlight.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected Class getPresenterClass() {
        return ActReturnOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IActReturnOrderView.class;
    }
}
