/*
 * Builds the member personal-center tab: a header with avatar, name, verification and VIP level,
 * two credit-quota lines, two four-cell order grids (buying and selling) and a vertical function
 * menu, each wired to ARouter paths. initView binds the views, fills all three lists with fixed
 * entries, and ties the top bar's white background opacity to the scroll position. On every resume
 * the presenter is asked to re-check login, and results reach the screen through the
 * ITabPersonalCenterView methods, which fill the header, the quota lines and the pick-up badge.
 * Taps pass a fast-click guard and a login gate first; logged-out users are routed to the login
 * page with page set to 1.
 */
package com.norvevia.sellauction.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.FunctionMenuAdapter;
import com.norvevia.sellauction.adapter.MenuPersonalCenterAdapter;
import com.norvevia.sellauction.entity.FunctionMenuEntity;
import com.norvevia.sellauction.entity.LoginEntity;
import com.norvevia.sellauction.entity.MyRedNumEntity;
import com.norvevia.sellauction.entity.TemporarysEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.fragment.TabPersonalCenterPresenter;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.JumActivityUtils;
import com.norvevia.sellauction.view.fragment.ITabPersonalCenterView;
import com.norvevia.sellauction.widget.CircleImageView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 :  会员
 */
public class TabPersonalCenterFragment extends BaseFragment<TabPersonalCenterPresenter, ITabPersonalCenterView>
        implements ITabPersonalCenterView {

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_my_setting)
    ImageView ivMySetting;
    @BindView(R.id.iv_my_message)
    ImageView ivMyMessage;
    @BindView(R.id.rl_base_top)
    RelativeLayout rlBaseTop;
    @BindView(R.id.go_withdrawal_arrow)
    ImageView goWithdrawalArrow;
    @BindView(R.id.rl_go_withdrawal)
    RelativeLayout rlGoWithdrawal;
    @BindView(R.id.tv_membership_level)
    TextView tvMembershipLevel;
    @BindView(R.id.tv_membership_level_tips)
    TextView tvMembershipLevelTips;
    @BindView(R.id.tv_permanent_quota)
    TextView tvPermanentQuota;
    @BindView(R.id.tv_permanent_temporary)
    TextView tvPermanentTemporary;
    @BindView(R.id.iv_to_obtain)
    ImageView ivToObtain;
    @BindView(R.id.tv_to_obtain)
    TextView tvToObtain;
    @BindView(R.id.ll_membership_level)
    LinearLayout llMembershipLevel;
    @BindView(R.id.rl_membership_level)
    RelativeLayout rlMembershipLevel;
    @BindView(R.id.ll_go_login)
    RelativeLayout llGoLogin;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_registration_time)
    TextView tvRegistrationTime;
    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.rv_my_sales_list)
    RecyclerView rvMySalesList;
    @BindView(R.id.ll_my_buy_order)
    LinearLayout llMyBuyOrder;
    @BindView(R.id.ll_my_sell_order)
    LinearLayout llMySellOrder;
    @BindView(R.id.rv_function_menu)
    RecyclerView rvFunctionMenu;
    @BindView(R.id.iv_my_dividing_line)
    ImageView ivMyDividingLine;
    @BindView(R.id.iv_sell_dividing_line)
    ImageView ivSellDividingLine;
    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.fragment_status_bar_top)
    View fragmentStatusBarTop;

    /**
     * Status bar height in pixels, measured lazily in initFunctionMenu; 0 means it has not been
     * measured yet, so later calls reuse the cached value.
     */
    private int statusHeight;
    private MenuPersonalCenterAdapter mMySalesAdapter;
    private MenuPersonalCenterAdapter mMyOrderAdapter;
    private FunctionMenuAdapter mFunctionMenuAdapter;
    /**
     * Assigned only in bindLoginView; onClick treats null as logged out and routes every tap to
     * the login page, and the membership branch of onClick reads its isShiming and isgrade.
     */
    private LoginEntity mUserInfoEntity;

    @Override
    public void onResume() {
        super.onResume();
        // Login is re-checked on every resume rather than once, so the header follows logins or
        // logouts made on other screens; the outcome comes back through bindLoginView or
        // bindNoLoginView.
        mPresenter.checkLogin();
    }

    public static BaseFragment newInstance() {
        return new TabPersonalCenterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_personal_center;
    }

    @Override
    protected void initView() {
        // Binding has to come before the three init calls, because they all touch bound views and
        // would hit null fields otherwise.
        ButterKnife.bind(this, mRootView);
        initMyOrder();
        initMySalesList();
        initFunctionMenu();
        // Fades the top bar and its status-bar strip from transparent to opaque white over the
        // first alphaLimit pixels of scroll, clamping to fully transparent at or above the top and
        // fully opaque past the limit.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The dimension is converted to pixels and truncated to int on every scroll event, so
            // the limit tracks the current resources.
            int alphaLimit = (int) getResources().getDimension(R.dimen.margin_42);
            if (scrollY <= 0) {
                rlBaseTop.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                fragmentStatusBarTop.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            } else if (scrollY > 0 && scrollY <= alphaLimit) {
                // Linear ramp: if alphaLimit were 84 px, scrollY 21 gives scale 0.25 and alpha
                // (int)(255 * 0.25) = 63; scrollY 84 gives exactly 255.
                float scale = scrollY / (float) alphaLimit;
                int alpha = (int) (255 * scale);
                rlBaseTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                fragmentStatusBarTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            } else {
                rlBaseTop.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                fragmentStatusBarTop.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            }
        });
    }

    private void initFunctionMenu() {
        // 功能列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFunctionMenu.setLayoutManager(linearLayoutManager);
        // The height is read only on the first call; the two spacer views below are both sized to
        // it so content and the overlaid top bar sit under the status bar.
        if (statusHeight == 0) {
            statusHeight = ScreenUtil.getStatusBarHeight();
        }
        // The LayoutParams class differs per spacer because it has to match each view's parent
        // layout type; Android layouts cast child params to their own type.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusHeight);
        fragmentStatusBar.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusHeight);
        fragmentStatusBarTop.setLayoutParams(params2);

        mFunctionMenuAdapter = new FunctionMenuAdapter();
        rvFunctionMenu.setAdapter(mFunctionMenuAdapter);
        List<FunctionMenuEntity> functionMenuList = new ArrayList<>();
        // Each fourth argument is the ARouter path opened by the item click handler. List order
        // matters: index 4 (the pick-up order entry) is the one whose badge bindMyRedNum updates.
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_my_wallet, "我的钱包", "1", "/mine/MyWalletActivity"));
        functionMenuList.add(new FunctionMenuEntity(R.drawable.discounts_icon, "优惠卡劵", "1", "/mine/DiscountsActivity"));
        functionMenuList.add(new FunctionMenuEntity(R.drawable.discounts_icon, "我的卡劵", "1", "/mine/MyDiscountsActivity"));
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_authentication_center, "鉴权中心", "1", "/mine/AuthenticationCenterActivity"));
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_pick_up_order, "提货订单", "1", "/mine/order/PickUpOrderActivity"));
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_help_center, "帮助中心", "1", "/mine/HelpCenterActivity"));
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_contact_us, "客服中心", "1","/message/MessageNotificationActivity"));
        mFunctionMenuAdapter.setNewData(functionMenuList);
        mFunctionMenuAdapter.notifyDataSetChanged();
        mFunctionMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every menu tap is gated on login; when logged out the tapped entry is ignored
                // and the login page opens instead.
                if (!mPresenter.checkIsLogin()) {
                    ARouter.getInstance().build("/mine/LoginAndRegisteredActivity").withInt("page",1).navigation();
                    return;
                }
                FunctionMenuEntity menuEntity = mFunctionMenuAdapter.getItem(position);
                // An entry with a null or empty path does nothing when tapped.
                if (!TextUtils.isEmpty(menuEntity.path)) {
                    ARouter.getInstance().build(menuEntity.path).navigation();
                }
            }
        });
        mFunctionMenuAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).
                setLoadEndText("没有更多了哦~").
                build());
        // Each load-more request is completed and then ended at once, so the list never pages and
        // the footer shows the end text.
        mFunctionMenuAdapter.setOnLoadMoreListener(() -> {
            mFunctionMenuAdapter.loadMoreComplete();
            mFunctionMenuAdapter.loadMoreEnd();
        }, rvFunctionMenu);
    }


    private void initMySalesList() {
        // Four columns, so the four fixed entries below fill a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvMySalesList.setLayoutManager(gridLayoutManager);
        mMySalesAdapter = new MenuPersonalCenterAdapter();
        rvMySalesList.setAdapter(mMySalesAdapter);
        List<FunctionMenuEntity> functionMenuList = new ArrayList<>();
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_for_sale, "待出售", "1", 0));
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_collected, "待收款", "1", 0));
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_goods_released, "待放货", "1", 0));
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_completed, "已完成", "1", 0));

        mMySalesAdapter.setNewData(functionMenuList);
        mMySalesAdapter.notifyDataSetChanged();
        mMySalesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!mPresenter.checkIsLogin()) {
                    ARouter.getInstance().build("/mine/LoginAndRegisteredActivity").withInt("page",1).navigation();
                    return;
                }
                // The grid position is shifted by one, while the whole-section row in onClick
                // sends 0; for example tapping the second cell (待收款, position 1) opens the sales
                // order screen with indexPage 2.
                ARouter.getInstance().build("/mine/order/MySalesOrderActivity").withInt("indexPage", position + 1).navigation();
            }
        });
    }

    private void initMyOrder() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvMyOrder.setLayoutManager(gridLayoutManager);
        mMyOrderAdapter = new MenuPersonalCenterAdapter();
        rvMyOrder.setAdapter(mMyOrderAdapter);
        List<FunctionMenuEntity> functionMenuList = new ArrayList<>();
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_paid, "待付款", "1", 0));
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_received, "待收货", "1", 0));
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_transferred, "待转拍", "1", 0));
        functionMenuList.add(new FunctionMenuEntity(R.drawable.icon_cancelled, "已取消", "1", 0));
        mMyOrderAdapter.setNewData(functionMenuList);
        mMyOrderAdapter.notifyDataSetChanged();
        mMyOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!mPresenter.checkIsLogin()) {
                    ARouter.getInstance().build("/mine/LoginAndRegisteredActivity").withInt("page",1).navigation();
                    return;
                }
                // Same shift as the sales grid: position 0 (待付款) opens the buy order screen with
                // indexPage 1, and the section row in onClick uses 0.
                ARouter.getInstance().build("/mine/order/PayBillOrderActivity").withInt("indexPage", position + 1).navigation();
            }
        });
    }

    @OnClick({2131297594, 2131296833, 2131296987, 2131296988, 2131297239, 2131296963, 2131297753, 2131297672,
            2131296982, 2131296832, 2131297734, 2131296859, 2131297644, 2131297230})
    public void onClick(View view) {
        // Repeated taps within the fast-click window are dropped before any navigation happens.
        if (ClickUtils.isFastClick()) return;
        // Until bindLoginView has supplied a user, every bound view, including settings and
        // messages, leads to login.
        if (mUserInfoEntity == null) {
            ARouter.getInstance().build("/mine/LoginAndRegisteredActivity").withInt("page",1).navigation();
            return;
        }
        if (!mPresenter.checkIsLogin()) {
            ARouter.getInstance().build("/mine/LoginAndRegisteredActivity").withInt("page",1).navigation();
            return;
        }
        // Only reached when a user entity is held and the presenter reports a login, so every case
        // below runs for a logged-in user.
        switch (view.getId()){
            case R.id.iv_my_setting: ARouter.getInstance().build("/mine/SettingActivity").navigation();
                break;
            case R.id.iv_my_message: ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
                break;
            case R.id.ll_my_buy_order: ARouter.getInstance().build("/mine/order/PayBillOrderActivity").withInt("indexPage", 0).navigation();
                break;
            case R.id.ll_my_sell_order: ARouter.getInstance().build("/mine/order/MySalesOrderActivity").withInt("indexPage", 0).navigation();
                break;
            case R.id.ll_go_login:
                // The gate above has already passed, so this branch opens the profile screen and
                // returns; the login route after it is only reached if the presenter's answer
                // changes between the two checks.
                if (mPresenter.checkIsLogin()) {
                    ARouter.getInstance().build("/mine/setting/MyInfoActivity").withInt("page", 1).navigation();
                    return;
                }
                ARouter.getInstance().build("/mine/LoginAndRegisteredActivity").withInt("page", 1).navigation();
                break;
            case R.id.tv_permanent_temporary:
            case R.id.iv_to_obtain:
            case R.id.tv_to_obtain:
                // When JumActivityUtils.jumActivity returns false the tap ends here without
                // opening the exchange-card screen.
                if (!JumActivityUtils.jumActivity(getActivity())) {
                    return;
                }
                ARouter.getInstance().build("/rightscenter/ExchangeCardActivity").withInt("types", 1).navigation();
                break;
            case R.id.rl_go_withdrawal:
            case R.id.rl_membership_level:
            case R.id.tv_membership_level:
            case R.id.ll_membership_level:
                if (!JumActivityUtils.jumActivity(getActivity())) {
                    return;
                }
                // Same condition under which bindLoginView shows a VIP level: verified (2) and
                // graded (1) users see the level screen, everyone else is sent to the
                // authentication center.
                if (mUserInfoEntity.isShiming == 2 && mUserInfoEntity.isgrade == 1) {
                    ARouter.getInstance().build("/mine/MembershipLevelActivity").navigation();

                } else {
                    ARouter.getInstance().build("/mine/AuthenticationCenterActivity").navigation();
                }
                break;
        }
    }


    @Override
    protected void initData() {
    }


    @Override
    protected Class getPresenterClass() {
        return TabPersonalCenterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITabPersonalCenterView.class;
    }

    @Override
    public void bindNoLoginView() {
        // Restores the logged-out avatar and drops the padding and white ring that bindLoginView
        // adds, since the same view is reused across login states.
        HImageLoader.loadHeadImage(getContext(),R.drawable.icon_no_login, ivHead);
        ivHead.setBackground(null);
        ivHead.setPadding(0, 0, 0, 0);
        tvUserName.setText(getResources().getString(R.string.str_no_login));
        tvRegistrationTime.setText(getResources().getString(R.string.str_sign_up));
        tvMembershipLevelTips.setText("尚未登录");
        tvMembershipLevel.setText("0");
        // Both quota lines are reset to a zero amount through the same string formats
        // temporarysSuccess uses.
        tvPermanentQuota.setText(String.format(getResources().getString(R.string.str_permanent_quota), "0.00"));
        tvPermanentTemporary.setText(String.format(getResources().getString(R.string.str_permanent_temporary), "0.00"));
        tvToObtain.setVisibility(View.VISIBLE);

        // All counters are zeroed explicitly, though bindMyRedNum currently reads only tihuo, so
        // the pick-up badge is cleared.
        MyRedNumEntity entity = new MyRedNumEntity();
        entity.daifukuan = 0;
        entity.tuihuo = 0;
        entity.daifanghuo = 0;
        entity.yiwancheng = 0;
        entity.daishouhuo = 0;
        entity.daishoukuan = 0;
        entity.tihuo = 0;
        entity.daizhuanpai = 0;
        entity.tixian = 0;
        entity.daichushou = 0;

        bindMyRedNum(entity);

        // Clears the stored user after the UI reset; mUserInfoEntity is left as it was.
        UserInfoManager.clearUser();
    }

    @Override
    public void bindLoginView(LoginEntity userInfoEntity) {
        mUserInfoEntity = userInfoEntity;
        HImageLoader.loadImage(getContext(), userInfoEntity.avatar, ivHead);
        // A 2 dp padding inside the circular image, with the white background below, draws a white
        // ring around the avatar.
        int padding = ScreenUtil.dip2px(getContext(), 2f);
        ivHead.setPadding(padding, padding, padding, padding);
        ivHead.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ffffff_50));
        tvUserName.setText(String.valueOf(userInfoEntity.nickname));
        // createdAt is inserted as-is after the label, with no date formatting here.
        tvRegistrationTime.setText(String.format(" 注册时间：%s", userInfoEntity.createdAt));

        //0 未实名 1审核中, 2已实名,3被驳回 4没实名过
        if (userInfoEntity.isShiming == 0 || userInfoEntity.isShiming == 4) {
            // Unverified codes 0 and 4 share one label, and the level number stays 0 until
            // verification succeeds.
            tvMembershipLevelTips.setText("尚未认证");
            tvMembershipLevel.setText("0");

        } else if (userInfoEntity.isShiming == 1) {
            tvMembershipLevelTips.setText("审核中");
            tvMembershipLevel.setText("0");

        } else if (userInfoEntity.isShiming == 3) {
            // Code 3 prompts the user to re-verify; the level number stays 0.
            tvMembershipLevelTips.setText("重新认证");
            tvMembershipLevel.setText("0");
        } else if (userInfoEntity.isShiming == 2 && userInfoEntity.isgrade == 1) {
            // Tier names apply only to isVip 1 to 4; any other value leaves the tips text
            // unchanged from its previous binding while the number below still shows isVip.
            if (userInfoEntity.isVip == 1) {
                tvMembershipLevelTips.setText("黄金会员");
            } else if (userInfoEntity.isVip == 2) {
                tvMembershipLevelTips.setText("铂金会员");
            } else if (userInfoEntity.isVip == 3) {
                tvMembershipLevelTips.setText("星钻会员");
            } else if (userInfoEntity.isVip == 4) {
                tvMembershipLevelTips.setText("荣耀会员");
            }
            // The level number is isVip itself, for example isVip 2 shows "2" next to 铂金会员.
            tvMembershipLevel.setText(String.valueOf(userInfoEntity.isVip));
        } else {
            // Reached when isShiming is 2 but isgrade is not 1, or when isShiming is any value
            // outside 0 to 4.
            tvMembershipLevelTips.setText("已实名");
            tvMembershipLevel.setText("0");
        }

    }

    @Override
    public void temporarysSuccess(TemporarysEntity temporarysEntity) {
        // The total quota is passed through BigDecimalUtils.add with "0" and a scale of 2 before
        // it is placed into the quota string format.
        tvPermanentQuota.setText(String.format(getResources().getString(R.string.str_permanent_quota),
                BigDecimalUtils.add(temporarysEntity.zong, "0",2)));
        StringBuilder sb = new StringBuilder();

        sb.append(String.format(getResources().getString(R.string.str_permanent_temporary),
                BigDecimalUtils.add(temporarysEntity.money, "0",2)));
        // A positive endtime is shown as a day count, for example endtime 3 yields the amount
        // followed by (临时额度将于3日后过期), and the obtain prompt is hidden because a temporary quota is
        // active.
        if (temporarysEntity.endtime > 0) {
            sb.append("(临时额度将于")
                    .append(temporarysEntity.endtime)
                    .append("日后过期)");
            tvPermanentTemporary.setText(sb.toString());
            tvToObtain.setVisibility(View.GONE);

        } else  {
            // With no positive endtime the line shows a fixed 0.00 amount whatever money holds,
            // and the obtain prompt is made visible again.
            tvPermanentTemporary.setText(String.format("临时额度：%s", "0.00"));
            tvToObtain.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void bindMyRedNum(MyRedNumEntity myRedNumEntity) {
        // Depends on initFunctionMenu having run, and on the function list keeping the pick-up
        // order entry at index 4; the whole list is refreshed to redraw that badge.
        mFunctionMenuAdapter.getData().get(4).num = myRedNumEntity.tihuo;
        mFunctionMenuAdapter.notifyDataSetChanged();
    }


}
