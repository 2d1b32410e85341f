/*
 * Sets up a screen of five order tabs. It builds a list of tab titles, each with an order-type
 * code, and a matching list of five fragments, puts the fragments in a ViewPager and drives a
 * MagicIndicator tab strip from the titles. Tapping a tab jumps the pager to that index, and
 * ViewPagerHelper.bind keeps the strip in step when the user swipes. The title list and the
 * fragment list are matched only by position, so they must keep the same length and order. A
 * throttled toolbar button opens the message notification screen.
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
import com.norvevia.sellauction.presenter.mine.IntegralMallPickUpOrderPresenter;
import com.norvevia.sellauction.ui.fragment.IntegralMallPickUpOrderFragment;
import com.norvevia.sellauction.view.mine.IIntegralMallPickUpOrderView;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;
import com.norvevia.sellauction.widget.magicIndicator.ViewPagerHelper;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ARouter opens this activity by this path string, so callers that navigate here depend on it
 * staying unchanged.
 */
@Route(path = "/order/integral/IntegralMallPickUpOrderActivity")
public class IntegralMallPickUpOrderActivity extends BaseActivity<IntegralMallPickUpOrderPresenter, IIntegralMallPickUpOrderView>  implements IIntegralMallPickUpOrderView {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_integral_mall_pick_up_order);
        // Binding looks the @BindView ids up in the layout, so it must run after setAbContentView;
        // magicIndicator and mViewPager are used below and must be bound first.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitleText(getResources().getString(R.string.pick_up_order));
        setRightButton(R.drawable.icon_rewards_message);
        // throttleFirst keeps only the first click in any one-second window, so a double tap opens
        // the message screen once; the subscription is handed to addDisposable.
        addDisposable(RxView.clicks(rightButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
        }));

        bindUiStatus(6);

        // The navigator adapter shows these titles in list order, so entry i of this list is the
        // label of tab i and of fragment i below.
        List<NavigatorCommonBean> datas = new ArrayList<>();
        NavigatorCommonBean bean = new NavigatorCommonBean();
        bean.title = "全部";
        bean.orderType = -1;
        datas.add(bean);
        bean = new NavigatorCommonBean();
        bean.title = "待付款";
        bean.orderType = 0;
        datas.add(bean);
        bean = new NavigatorCommonBean();
        bean.title = "待发货";
        bean.orderType = 1;
        datas.add(bean);
        bean = new NavigatorCommonBean();
        bean.title = "待收货";
        bean.orderType = 2;
        datas.add(bean);
        bean = new NavigatorCommonBean();
        bean.title = "已完成";
        bean.orderType = 2;
        datas.add(bean);

        // Holds one fragment per tab, in the same order as datas; the second argument to
        // newInstance equals the fragment's index in this list, from 0 to 4.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(IntegralMallPickUpOrderFragment.newInstance(-1,0));
        fragments.add(IntegralMallPickUpOrderFragment.newInstance(0,1));
        fragments.add(IntegralMallPickUpOrderFragment.newInstance(1,2));
        fragments.add(IntegralMallPickUpOrderFragment.newInstance(2,3));
        fragments.add(IntegralMallPickUpOrderFragment.newInstance(3,4));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);

        // 指示器列表
        CommonNavigator toolBarNavigator = new CommonNavigator(this);
        // Adjust mode lays the titles out across the strip's width, and pivot scrolling is enabled
        // for the strip.
        toolBarNavigator.setAdjustMode(true);
        toolBarNavigator.setEnablePivotScroll(true);
        final NavigatorCommonAdapter adapter = new NavigatorCommonAdapter(datas);

        //下面为页卡标题的点击事件
        adapter.setOnNavigatorAdapterClick((p, isSuccess) -> {
            // p is the tapped tab's index; passing false moves the pager straight to that page
            // with no scroll animation, and the null check skips the move if the pager is not
            // bound.
            if (mViewPager != null) {
                mViewPager.setCurrentItem(p, false);
            }
        });
        toolBarNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(toolBarNavigator);
        // Links the strip to the pager so that swiping between pages also moves the selected tab.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // Opens on the first tab, the one built with order type -1.
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected Class getPresenterClass() {
        return IntegralMallPickUpOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IIntegralMallPickUpOrderView.class;
    }

}
