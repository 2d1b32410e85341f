/*
 * Shows the pick-up order list as four swipeable pages under a tab strip: all orders, awaiting
 * shipment, awaiting receipt and completed. initViews inflates the layout, binds the views, sets
 * the title and a message button, then builds a list of tab titles and a matching list of
 * PickUpOrderFragment pages. The tab strip and the ViewPager stay in step both ways: tapping a tab
 * moves the pager, and ViewPagerHelper moves the indicator when the user swipes. getPresenterClass
 * and getViewClass give BaseActivity the presenter and view types it needs.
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
import com.norvevia.sellauction.presenter.mine.ActPickUpOrderPresenter;
import com.norvevia.sellauction.ui.fragment.PickUpOrderFragment;
import com.norvevia.sellauction.view.mine.IActPickUpOrderView;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;
import com.norvevia.sellauction.widget.magicIndicator.ViewPagerHelper;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/order/PickUpOrderActivity")
public class PickUpOrderActivity extends BaseActivity<ActPickUpOrderPresenter, IActPickUpOrderView> implements IActPickUpOrderView {


    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up magic_indicator
        // and m_view_pager in the inflated content.
        setAbContentView(R.layout.activity_pick_up_order);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.pick_up_order));
        setRightButton(R.drawable.icon_rewards_message);
        // throttleFirst lets the first tap through and ignores further taps for one second, so a
        // double tap opens the message screen only once. The subscription goes through
        // addDisposable so it is tied to the activity's disposables.
        addDisposable(RxView.clicks(rightButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> ARouter.getInstance().build("/message/MessageNotificationActivity").navigation()));
        bindUiStatus(6);

        // Tab order here must match the fragment order below, index for index, because a tab click
        // passes its index straight to the pager. orderType -2 marks the all-orders tab; 2, 3 and
        // 4 are the same status codes the details screen tests.
        List<NavigatorCommonBean> titles = new ArrayList<>();
        NavigatorCommonBean navigator1 = new NavigatorCommonBean();
        navigator1.title = "全部";
        navigator1.orderType = -2;
        titles.add(navigator1);
        NavigatorCommonBean navigator2 = new NavigatorCommonBean();
        navigator2.title = "待发货";
        navigator2.orderType = 2;
        titles.add(navigator2);
        NavigatorCommonBean navigator3 = new NavigatorCommonBean();
        navigator3.title = "待收货";
        navigator3.orderType = 3;
        titles.add(navigator3);
        NavigatorCommonBean navigator4 = new NavigatorCommonBean();
        navigator4.title = "已完成";
        navigator4.orderType = 4;
        titles.add(navigator4);

        List<BaseFragment> fragments = new ArrayList<>();
        // Each page gets its status filter and its tab position. For example, the second page is
        // created with (2, 1) to list awaiting-shipment orders at position 1.
        fragments.add(PickUpOrderFragment.newInstance(-2, 0));//0 全部
        fragments.add(PickUpOrderFragment.newInstance(2, 1));//1 待发货
        fragments.add(PickUpOrderFragment.newInstance(3, 2));//2 待收货
        fragments.add(PickUpOrderFragment.newInstance(4, 3));//3 已完成
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        NavigatorCommonAdapter navigatorAdapter = new NavigatorCommonAdapter(titles);
        // The pager jumps without animation. The null check covers a click that arrives after
        // unbind has cleared the pager field.
        navigatorAdapter.setOnNavigatorAdapterClick((index, title) -> {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(index, false);
            }
        });
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // This binding carries swipes and page changes back to the indicator; the click callback
        // above only covers the tab-to-pager direction.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected Class getPresenterClass() {
        return ActPickUpOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IActPickUpOrderView.class;
    }
}
