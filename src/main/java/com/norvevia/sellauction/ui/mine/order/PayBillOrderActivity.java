/*
 * Shows the order list as five swipeable tabs under a MagicIndicator tab strip, each tab a
 * PayBillOrderFragment for one orderType value. initViews builds the titles and fragments in
 * matching order, connects strip and pager in both directions, and opens the tab whose index came
 * in the intent extra indexPage. A refresh event of type 1 later switches to the fourth tab.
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
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.mine.ActPayBillOrderPresenter;
import com.norvevia.sellauction.ui.fragment.PayBillOrderFragment;
import com.norvevia.sellauction.view.mine.IActPayBillOrderView;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;
import com.norvevia.sellauction.widget.magicIndicator.ViewPagerHelper;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/mine/order/PayBillOrderActivity")
public class PayBillOrderActivity extends BaseActivity<ActPayBillOrderPresenter, IActPayBillOrderView> implements IActPayBillOrderView {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    /**
     * Starting tab index, filled from the intent by ARouter injection; it is 0, the first tab,
     * when the extra is absent.
     */
    @Autowired
    int indexPage;

    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_pay_bill_order);
        ButterKnife.bind(this);
        // Must run before setCurrentItem(indexPage) at the end of this method.
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.my_order));
        bindUiStatus(6);
        setRightButton(R.drawable.icon_rewards_message);
        addDisposable(RxView.clicks(rightButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> ARouter.getInstance().build("/message/MessageNotificationActivity").navigation()));
        // Tab titles paired with the orderType each tab filters by. Their order must match the
        // fragments list below, since both are indexed by tab position.
        List<NavigatorCommonBean> titles = new ArrayList<>();
        NavigatorCommonBean one = new NavigatorCommonBean();
        one.title = "全部";
        one.orderType = -1;
        titles.add(one);
        one = new NavigatorCommonBean();
        one.title = "待付款";
        one.orderType = 0;
        titles.add(one);
        one = new NavigatorCommonBean();
        one.title = "待收货";
        one.orderType = 14;
        titles.add(one);
        one = new NavigatorCommonBean();
        one.title = "待转拍";
        one.orderType = 16;
        titles.add(one);
        one = new NavigatorCommonBean();
        one.title = "已取消";
        one.orderType = 8;
        titles.add(one);

        List<BaseFragment> fragments = new ArrayList<>();
        // Each fragment gets the same orderType as its title plus its own tab index, 0 to 4.
        fragments.add(PayBillOrderFragment.newInstance(-1, 0));
        fragments.add(PayBillOrderFragment.newInstance(0, 1));
        fragments.add(PayBillOrderFragment.newInstance(14, 2));
        fragments.add(PayBillOrderFragment.newInstance(16, 3));
        fragments.add(PayBillOrderFragment.newInstance(8, 4));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        NavigatorCommonAdapter commonNavigatorAdapter = new NavigatorCommonAdapter(titles);
        // Tapping a title jumps to that page without a scroll animation, and skips the jump if the
        // pager is null.
        commonNavigatorAdapter.setOnNavigatorAdapterClick((position, isBadge) -> {
            if (null != mViewPager) {
                mViewPager.setCurrentItem(position, false);
            }
        });
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the strip's selection in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // ViewPager clamps an out-of-range index into 0..4, so a bad extra still opens a valid
        // tab.
        mViewPager.setCurrentItem(indexPage);
    }

    @Override
    protected Class getPresenterClass() {
        return ActPayBillOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IActPayBillOrderView.class;
    }

    /**
     * EventBus handler: a type 1 refresh event selects index 3, the fourth tab, whose orderType is
     * 16. Other types are ignored.
     */
    @Subscribe
    public void onRefreshDataEvent(SellEvent.RefreshDataEvent event) {
        if (event.type == 1) {
            mViewPager.setCurrentItem(3);
        }
    }
}
