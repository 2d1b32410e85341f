/*
 * Shows the user's sales orders as five swipeable tabs, each a MySalesOrderFragment created with
 * an order type code and its tab index. A CommonNavigator title strip, built from a title list in
 * the same order, sits above the ViewPager. Tapping a title moves the pager, and ViewPagerHelper
 * moves the strip when the pager is swiped. The tab shown first comes from the indexPage route
 * extra.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.norvevia.sellauction.presenter.mine.ActMySalesOrderPresenter;
import com.norvevia.sellauction.ui.fragment.MySalesOrderFragment;
import com.norvevia.sellauction.view.mine.IActMySalesOrderView;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;
import com.norvevia.sellauction.widget.magicIndicator.ViewPagerHelper;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/order/MySalesOrderActivity")
public class MySalesOrderActivity extends BaseActivity<ActMySalesOrderPresenter, IActMySalesOrderView> implements IActMySalesOrderView {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Tab index to open on; filled by ARouter injection and left at 0, the first tab, when the
     * extra is absent.
     */
    @Autowired
    int indexPage;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_sales_order);
        ButterKnife.bind(this);
        // Must run before setCurrentItem at the end of this method, which reads the injected
        // indexPage.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.my_sales_list));
        bindUiStatus(6);
        setRightButton(R.drawable.icon_rewards_message);
        // throttleFirst lets one click through and drops further clicks for the next second, so
        // repeated taps open the message screen at most once a second.
        addDisposable(RxView.clicks(rightButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
        }));

        // Titles must stay in the same order as the fragments below, because a tapped title's
        // position is used directly as the pager item.
        List<NavigatorCommonBean> titleDataList = new ArrayList<>();
        NavigatorCommonBean common1 = new NavigatorCommonBean();
        common1.title = "全部";
        common1.orderType = -1;
        NavigatorCommonBean common2 = new NavigatorCommonBean();
        common2.title = "待出售";
        common2.orderType = 5;
        NavigatorCommonBean common3 = new NavigatorCommonBean();
        common3.title = "待收款";
        common3.orderType = 20;
        NavigatorCommonBean common4 = new NavigatorCommonBean();
        common4.title = "待放货";
        common4.orderType = 7;
        NavigatorCommonBean common5 = new NavigatorCommonBean();
        common5.title = "已完成";
        common5.orderType = 8;

        titleDataList.add(common1);
        titleDataList.add(common2);
        titleDataList.add(common3);
        titleDataList.add(common4);
        titleDataList.add(common5);

        List<BaseFragment> fmList = new ArrayList<>();
        fmList.add(MySalesOrderFragment.newInstance(-1, 0));
        fmList.add(MySalesOrderFragment.newInstance(5, 1));
        fmList.add(MySalesOrderFragment.newInstance(20, 2));
        fmList.add(MySalesOrderFragment.newInstance(7, 3));
        fmList.add(MySalesOrderFragment.newInstance(8, 4));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fmList);
        mViewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        NavigatorCommonAdapter adapter = new NavigatorCommonAdapter(titleDataList);
        // Only the position is used; the null check covers a click arriving after the pager field
        // has been cleared.
        adapter.setOnNavigatorAdapterClick((position, leaveAllRead) -> {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(position, false);
            }
        });
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // ViewPager clamps an out-of-range index, so a value above 4 opens the last tab and a
        // negative one the first.
        mViewPager.setCurrentItem(indexPage);
    }


    @Override
    protected Class getPresenterClass() {
        return ActMySalesOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IActMySalesOrderView.class;
    }

}
