/*
 * Hosts registration and login as two swipeable fragments under a tab indicator, with the title
 * bar hidden. Tab titles and fragments are added in the same order, register at index 0 and login
 * at index 1, so tab positions match pages. ARouter fills page to pick the starting tab. A
 * LoginEvent of type 3 switches to the login page.
 */
package com.norvevia.sellauction.ui;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.common.widget.bar.QMUIStatusBarHelper;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.NavigatorLoginViewAdapter;
import com.norvevia.sellauction.adapter.ViewPagerAdapter;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.LoginAndRegisteredPresenter;
import com.norvevia.sellauction.ui.fragment.LoginFragment;
import com.norvevia.sellauction.ui.fragment.RegisteredFragment;
import com.norvevia.sellauction.view.ILoginAndRegisteredView;
import com.norvevia.sellauction.widget.magicIndicator.MagicIndicator;
import com.norvevia.sellauction.widget.magicIndicator.ViewPagerHelper;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/mine/LoginAndRegisteredActivity")
public class LoginAndRegisteredActivity extends BaseActivity<LoginAndRegisteredPresenter, ILoginAndRegisteredView>
        implements ILoginAndRegisteredView {

    @BindView(R.id.rl_login_top)
    RelativeLayout rlLoginTop;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Starting page index; stays 0 (register) unless the route passes a value.
     */
    @Autowired
    int page;

    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_login_registered);
        ButterKnife.bind(this);
        // Must run before page is used in setCurrentItem below.
        ARouter.getInstance().inject(LoginAndRegisteredActivity.this);

        //隐藏头部
        setTitleBarVisiable(false);
        setTopLineGone();
        bindUiStatus(6);

        // The order of these titles must match the order of the fragments added to list.
        List<String> strings = new ArrayList<>();
        strings.add("注册");
        strings.add("登录");
        NavigatorLoginViewAdapter navAdapter = new NavigatorLoginViewAdapter(strings);
        // A tab tap jumps straight to that page without the scroll animation.
        navAdapter.setOnNavigatorAdapterClick((position, isHand) -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(position, false);
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two tabs across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(navAdapter);
        magicIndicator.setNavigator(commonNavigator);

        List<BaseFragment> list = new ArrayList<>();
        list.add(RegisteredFragment.newInstance());
        list.add(LoginFragment.newInstance());

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);

        // Links the indicator to the pager so swipes move the selected tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // For example, page 1 opens on the login fragment.
        viewPager.setCurrentItem(page);

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // Exceptions from setting the dark status bar are ignored.
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception e) {

        }
    }

    /**
     * The base class is given the presenter and view interface classes for this page.
     */
    @Override
    protected Class getPresenterClass() {
        return LoginAndRegisteredPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ILoginAndRegisteredView.class;
    }

    /**
     * 因登陆注册在一个Activity里面，事件总线形式查看是否跳转到登录
     *
     * @param event event
     */
    @Subscribe
    public void onLoginEvent(SellEvent.LoginEvent event) {
        // Only type 3 acts; it selects index 1, the login fragment. Other types are ignored.
        if (event.type == 3) {
            viewPager.setCurrentItem(1);
        }
    }
}
