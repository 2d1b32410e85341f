/*
 * Home tab screen with a status-bar spacer, a banner carousel, a four-column grid of function menu
 * entries, a search box and a list of goods. Pull-to-refresh asks the presenter for the banner and
 * the goods. initData loads only the banner, and onResume reloads the goods each time the fragment
 * resumes. The presenter answers through setBannerData or setNewBannerData, which fill the
 * carousel and then may show a one-time login prompt, and through setHomeGoodsData, which replaces
 * the list. Tapping a goods row stores it in mHomeGoodsEntity and opens the early auction screen.
 * The face-search and margin callbacks later read that same field.
 */
package com.norvevia.sellauction.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norvevia.common.base.BaseFragment;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.HomeFragmentAdapter;
import com.norvevia.sellauction.adapter.HomeUtilAdapter;
import com.norvevia.sellauction.adapter.holder.BannerViewHolder;
import com.norvevia.sellauction.entity.CalculateCountTimeEntity;
import com.norvevia.sellauction.entity.FunctionMenuEntity;
import com.norvevia.sellauction.entity.HomeBannerEntity;
import com.norvevia.sellauction.entity.HomeGoodsEntity;
import com.norvevia.sellauction.entity.NewHomeBannerEntity;
import com.norvevia.sellauction.model.SellEvent;
import com.norvevia.sellauction.presenter.fragment.TabHomeFragmentPresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.OrderSuccessDialog;
import com.norvevia.sellauction.ui.dialog.WebViewDialogFragment;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.view.fragment.ITabHomeFragmentView;
import com.norvevia.sellauction.widget.CustomLoadMoreView;
import com.norvevia.sellauction.widget.banner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TabHomeFragment extends BaseFragment<TabHomeFragmentPresenter, ITabHomeFragmentView> implements ITabHomeFragmentView {


    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.home_banner)
    MZBannerView homeBanner;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;

    /**
     * 状态栏高度
     */
    private int statusHeight;
    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_home_list)
    RecyclerView rvHomeList;

    private HomeFragmentAdapter mAdapter;
    @BindView(R.id.search_ed)
    EditText searchEd;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_util_list)
    RecyclerView rvUtilList;
    /**
     * Null until a goods row is tapped in checkLogin. serarchFaceSuccess, deductMarginEntrySuccess
     * and onFaceEvent read it, and of these only deductMarginEntrySuccess returns early when it is
     * null.
     */
    private HomeGoodsEntity mHomeGoodsEntity;

    @BindView(R.id.vf_search)
    ViewFlipper vfSearch;

    @BindView(R.id.vf_notice_content)
    ViewFlipper vfNoticeContent;
    /**
     * Starts true and is cleared once the login prompt has been shown, so checkLoginMessage shows
     * it at most once per fragment instance.
     */
    private boolean isGoLogin = true;

    public static BaseFragment newInstance() {
        return new TabHomeFragment();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        initUiStatus(llContent);
        bindUiStatus(1);
        // 0 means not yet measured, so the status bar height is read only on the first initView of
        // this instance.
        if (statusHeight == 0) {
            statusHeight = ScreenUtil.getStatusBarHeight();
        }
        // The spacer is exactly as tall as the status bar, so the content below starts under it.
        fragmentStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusHeight));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).
                setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_EEC790).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).
                setPrimaryColorId(R.color.color_ffffff).setAccentColorId(R.color.color_EEC790));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Both setBannerData/setNewBannerData and setHomeGoodsData call finishRefresh, so
        // whichever response comes first ends the refresh animation.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getBanner();
            mPresenter.newGoods();
        });
        initHomeList();
        initUtilList();
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action is consumed and returns true. Any other action returns
                // false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = searchEd.getText().toString().trim();
                    // The text is trimmed first, so input made only of spaces counts as empty and
                    // shows the toast.
                    if (key.equals("")) {
                        Toast.makeText(getActivity(), "关键词不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        ARouter.getInstance().build("/order/SearchGoodsActivity")
                                .withString("keyword", key)
                                .withString("title", "商品列表").navigation();
                        // After navigating, the box is cleared, loses focus and the keyboard is
                        // hidden, so the home screen is clean on return.
                        searchEd.setText("");
                        searchEd.clearFocus();
                        hideSoftInput();
                    }
                    flag = true;
                }
                return flag;
            }
        });
    }

    private void hideSoftInput() {
        View view = getActivity().getCurrentFocus();
        // Nothing is hidden when no view has focus or the focused view is not attached to a
        // window.
        if (view == null || view.getWindowToken() == null) return;
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initHomeList() {
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(RecyclerView.VERTICAL);
        rvHomeList.setLayoutManager(layout);
        rvHomeList.setItemViewCacheSize(5);
        rvHomeList.setDrawingCacheEnabled(true);
        rvHomeList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mAdapter = new HomeFragmentAdapter(new ArrayList<>());
        rvHomeList.setAdapter(mAdapter);
        // Taps on row children and the adapter's own click callback both go to checkLogin, so
        // every route opens the same screen.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                checkLogin(position);
            }
        });
        mAdapter.setOnHomeAdapterClickListener(new HomeFragmentAdapter.OnHomeAdapterClickListener() {
            @Override
            public void onClickListener(int position) {
                checkLogin(position);
            }

            @Override
            public void onCountDownStatusListener(CalculateCountTimeEntity calculateCountTime) {
                // Any countdown status change reported by a row reloads the whole goods list from
                // the presenter.
                mPresenter.newGoods();
            }
        });
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).
                setLoadEndText("已经划到最底下了哦~").build());
        // The home list has no further pages, so each load-more call ends at once and the footer
        // shows its end text.
        mAdapter.setOnLoadMoreListener(() -> {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }, rvHomeList);
    }

    /**
     * Opens the early auction screen for the row at position, sending its id as "zid" and its
     * title. The row is kept in mHomeGoodsEntity for later callbacks. Taps that ClickUtils reports
     * as too fast are dropped.
     */
    private void checkLogin(int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        mHomeGoodsEntity = mAdapter.getItem(position);
        /**
         * 跳转早拍活动
         */
        ARouter.getInstance().build("/order/EarlyShootingActivity")
                .withInt("zid", mHomeGoodsEntity.id)
                .withString("title", mHomeGoodsEntity.title)
                .navigation();
    }



    private void initUtilList() {
        // The grid has 4 columns, so menu entries fill rows of four.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rvUtilList.setLayoutManager(layoutManager);
        HomeUtilAdapter homeUtilAdapter = new HomeUtilAdapter();
        rvUtilList.setAdapter(homeUtilAdapter);
        // The menu entries come synchronously from the presenter's getUtilMenu, so the presenter
        // must already exist when initView runs.
        homeUtilAdapter.setNewData(mPresenter.getUtilMenu());
        homeUtilAdapter.notifyDataSetChanged();

        homeUtilAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            FunctionMenuEntity menu = homeUtilAdapter.getItem(position);
            // The entry whose title matches this string only shows a toast. Every other entry
            // navigates to its own path.
            if (TextUtils.equals(menu.title, "积分商城")) {
                toast("暂缓开通");
            } else {
                ARouter.getInstance().build(menu.path).navigation();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the banner is fetched here. The goods list comes from onResume, which also runs on
        // the first show.
        if (mPresenter != null) {
            mPresenter.getBanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the goods list and its countdowns are refreshed each time the
        // user comes back to this tab.
        if (mPresenter != null) {
            mPresenter.newGoods();
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter's destroy call comes after super.onDestroyView. It needs mAdapter, which
        // initView sets up.
        super.onDestroyView();
        // 停止列表倒计时
        mAdapter.destroy();
    }

    @OnClick({R.id.iv_rewards_message, R.id.iv_home_scan})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Both buttons need a login. When logged out, the login screen opens with "page" set to 1
        // and the tap is not handled further.
        if (!mPresenter.checkIsLogin()) {
            ARouter.getInstance().build("/mine/LoginAndRegisteredActivity")
                    .withInt("page", 1)
                    .navigation();
            return;
        }
        switch (view.getId()) {
            case R.id.iv_rewards_message:
                ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
                break;
            case R.id.iv_home_scan:
                /**
                 * 通知扫描
                 */
                EventBus.getDefault().post(new SellEvent.ScanEvent(1));
                break;

        }
    }

    @Override
    protected Class getPresenterClass() {
        return TabHomeFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITabHomeFragmentView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_home;
    }

    /**
     * 旧版本首页banner
     */
    @Override
    public void setBannerData(HomeBannerEntity bannerEntity) {
        // The refresh is finished before the empty check, so a refresh that returns no banners
        // still stops the animation.
        refreshLayout.finishRefresh();
        // bannerEntity itself is used without a null check. Only its banner list is checked for
        // null or empty, and either case hides the banner row and goes straight to the login
        // prompt check.
        if (bannerEntity.banner != null && bannerEntity.banner.size() > 0) {
            llBanner.setVisibility(View.VISIBLE);
        } else {
            llBanner.setVisibility(View.GONE);
            checkLoginMessage();
            return;
        }
        // Looping is enabled only for two or more pages. For example, a single banner stays still.
        homeBanner.setCanLoop(bannerEntity.banner.size() > 1);

        homeBanner.setIndicatorVisible(true);
        homeBanner.setClickable(true);
        homeBanner.setBackgroundResource(R.color.transparent);
        // Links starting with "http" open the web screen with a title. Any other non-empty link is
        // sent to the content screen as "jumpLink". An empty link does nothing.
        homeBanner.setBannerPageClickListener((view, position) -> {
            HomeBannerEntity.BannerDTO item = bannerEntity.banner.get(position);
            if (!TextUtils.isEmpty(item.jumpLink)) {
                if (item.jumpLink.startsWith("http") || item.jumpLink.startsWith("https")) {
                    ARouter.getInstance().build("/web/WebActivity")
                            .withString("title", "详情")
                            .withString("link", item.jumpLink)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/web/WebContentActivity")
                            .withString("jumpLink", item.jumpLink)
                            .navigation();
                }
            }

        });
        homeBanner.setIndicatorRes(R.drawable.indicator_normal_ffffff, R.drawable.indicator_selected_red);
        homeBanner.setIndicatorVisible(false);
        // Each page is drawn by a new BannerViewHolder. start begins auto-play after the pages are
        // set.
        homeBanner.setPages(bannerEntity.banner, () -> new BannerViewHolder());
        homeBanner.start();

        // The login prompt check runs on both the filled path and the empty path, so it happens
        // after every banner response.
        checkLoginMessage();
    }

    /**
     * 新版本首页banner
     */
    @Override
    public void setNewBannerData(List<NewHomeBannerEntity> bannerEntity) {
        refreshLayout.finishRefresh();
        if (bannerEntity != null && bannerEntity.size() > 0) {
            llBanner.setVisibility(View.VISIBLE);
        } else {
            llBanner.setVisibility(View.GONE);
            checkLoginMessage();
            return;
        }
        homeBanner.setCanLoop(bannerEntity.size() > 1);

        homeBanner.setIndicatorVisible(true);
        homeBanner.setClickable(true);
        homeBanner.setBackgroundResource(R.color.transparent);
        homeBanner.setBannerPageClickListener((view, position) -> {
            NewHomeBannerEntity home = bannerEntity.get(position);
            //判断不同的点击事件
            int type = home.getIsstatus();
            Log.i("aaaaa", type + "");
            if (type == 0) {//普通链接
                String jumpLink = home.getJumpLink();
                if (!TextUtils.isEmpty(jumpLink)) {
                    if (jumpLink.startsWith("http") || jumpLink.startsWith("https")) {//链接
                        ARouter.getInstance().build("/web/WebActivity")
                                .withString("title", "详情")
                                .withString("link", jumpLink)
                                .navigation();
                    } else {//富文本
                        ARouter.getInstance().build("/web/WebContentActivity")
                                .withString("jumpLink", jumpLink)
                                .navigation();
                    }
                }
            } else if (type == 1) {//早排商品详情
                // The link is parsed as a double and cut to int, for example "12.0" gives zid 12.
                // A non-numeric or null link makes parseDouble throw.
                double jumpLink = Double.parseDouble(home.getJumpLink());
                int i = (int) jumpLink;
                ARouter.getInstance().build("/order/EarlyShootingActivity").withInt("zid", i).navigation();
            } else if (type == 2) {//普通商品详情
                double jumpLink = Double.parseDouble(home.getJumpLink());
                int i = (int) jumpLink;
                // The same numeric parse as type 1, but sent as "id" to the goods detail screen
                // instead of "zid".
                ARouter.getInstance().build("/order/EarlyGoodDetailsActivity").withInt("id", i).navigation();
            } else if (type == 3) {//连接
                String jumpLink = home.getJumpLink();
                ARouter.getInstance().build("/web/WebActivity")
                        .withString("title", "详情")
                        .withString("link", jumpLink)
                        .navigation();
            }

        });
        homeBanner.setIndicatorRes(R.drawable.indicator_normal_ffffff, R.drawable.indicator_selected_red);
        homeBanner.setIndicatorVisible(false);
        homeBanner.setPages(bannerEntity, () -> new BannerViewHolder());
        homeBanner.start();

        checkLoginMessage();
    }

    @Override
    public void setHomeGoodsData(List<HomeGoodsEntity> goodsList) {
        refreshLayout.finishRefresh();
        if (goodsList != null && goodsList.size() > 0) {
            // Only the first row has its itemType overwritten with 0 before the list replaces the
            // adapter's data. A null or empty list is passed to setNewData unchanged.
            goodsList.get(0).itemType = 0;
        }
        mAdapter.setNewData(goodsList);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void serarchFaceSuccess(String zid, String trace_id) {
        ARouter.getInstance().build("/order/EarlyShootingActivity")
                .withInt("zid", mHomeGoodsEntity.id)
                .withString("title", mHomeGoodsEntity.title)
                .navigation();
    }

    /**
     * 提示充值
     */
    public void goChargeAmount() {
        // The negative button opens the recharge screen and then dismisses. The positive button
        // only dismisses.
        OrderSuccessDialog.Builder builder = new OrderSuccessDialog.Builder(getContext());
        builder.setTitle("提示")
                .setMessage("余额不足，请去充值")
                .setNegativeButton("确定", (dialog, which) -> {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    ARouter.getInstance().build("/mine/mywallet/MyRechargeActivity").navigation();
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * 支付保证金
     */
    private void payDeposit(String money) {
        // Submitting sends paytype "0" and id "0" to deductMarginEntry. The presenter then answers
        // through deductMarginEntrySuccess or deductMarginEntryFail.
        CommonDialogs.showPayDepositDialog(getContext(), money, new CommonDialogs.OnPayDepositClick() {
            @Override
            public void onMarginStatement() {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ARouter.getInstance().build("/web/AgreementWebActivity").withInt("type", 14).navigation();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSubmit() {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("paytype", "0");
                params.put("id", "0");
                mPresenter.deductMarginEntry(params);
            }
        });
    }

    @Override
    public void deductMarginEntrySuccess() {
        // With no tapped row there is nothing to open, so a success without a selection is
        // ignored.
        if (mHomeGoodsEntity == null) {
            return;
        }
        ARouter.getInstance().build("/order/EarlyShootingActivity")
                .withString("title", mHomeGoodsEntity.title)
                .withInt("zid", mHomeGoodsEntity.id)
                .navigation();
    }

    @Override
    public void deductMarginEntryFail() {
        // Every failure of the margin deduction leads to the recharge prompt.
        goChargeAmount();
    }


    /**
     * 人脸识别
     */
    public void onFaceEvent(SellEvent.FaceEvent faceEvent) {
        // Only events whose id is 4 are handled; the id of the last tapped item is sent as "z_id".
        if (faceEvent.id == 4) {
            Map<String, String> params = new HashMap<>();
            // Needs a row to have been tapped first, because mHomeGoodsEntity is read without a
            // null check.
            params.put("z_id", String.valueOf(mHomeGoodsEntity.id));
            // The raw base64 image is wrapped as a jpg data URI before it is sent.
            params.put("image_base64", String.format("data:image/jpg;base64,%s", faceEvent.base64));
            mPresenter.serarchFace(params);
            return;
        }
    }

    /**
     * Shows the login prompt only while isGoLogin is still true and the user is logged out. Its
     * content is read from the presenter's stored banner entity, whose detail must be set by then.
     */
    public void checkLoginMessage() {
        if (!isGoLogin) {
            return;
        }
        if (mPresenter.checkIsLogin()) {
            return;
        }
        isGoLogin = false;
        /**
         * 提示去登录
         */
        WebViewDialogFragment dialog = WebViewDialogFragment.newInstance(mPresenter.getHomeBannerEntity().detail.contents);
        dialog.show(getChildFragmentManager(), 17);
    }
}
