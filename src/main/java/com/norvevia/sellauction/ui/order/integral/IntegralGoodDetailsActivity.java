/*
 * Shows one points-mall product and lets the user add it to the cart or buy it. initViews binds
 * the views, receives the product id from the intent, sizes the banner indicator track, sets up
 * the cart badge and two lists, and then asks the presenter for the details. The presenter calls
 * back into integralDetails, which fills the banner, the detail images or HTML, the price, title,
 * stock and specifications. onResume refreshes the cart count for logged-in users, and
 * cartCountSuccess shows it. Buy-now calls integralnum, and integralnumSuccess opens the order
 * screen for the same id.
 */
package com.norvevia.sellauction.ui.order.integral;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.SpecificationsAdapter;
import com.norvevia.sellauction.adapter.holder.BannerGoodsViewHolder;
import com.norvevia.sellauction.entity.IntegralDetailsEntity;
import com.norvevia.sellauction.presenter.order.IntegralGoodDetailsPresenter;
import com.norvevia.sellauction.ui.dialog.CommonDialogs;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.JumActivityUtils;
import com.norvevia.sellauction.view.order.IIntegralGoodDetailsView;
import com.norvevia.sellauction.widget.BadgeView;
import com.norvevia.sellauction.widget.banner.MZBannerView;
import com.norvevia.sellauction.widget.web.GoodsDetailsWebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter callbacks land here on the view interface; every bound field must be set before any of
 * them run.
 */
@Route(path = "/order/integral/IntegralGoodDetailsActivity")
public class IntegralGoodDetailsActivity extends BaseActivity<IntegralGoodDetailsPresenter, IIntegralGoodDetailsView> implements IIntegralGoodDetailsView {
    @BindView(R.id.good_banner)
    MZBannerView goodBanner;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.view_indicator_res)
    View viewIndicatorRes;
    @BindView(R.id.rl_indicator_res)
    RelativeLayout rlIndicatorRes;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.rv_specifications)
    RecyclerView rvSpecifications;
    @BindView(R.id.ll_specifications)
    LinearLayout llSpecifications;
    @BindView(R.id.ll_goods_details_web)
    LinearLayout llGoodsDetailsWeb;
    @BindView(R.id.ll_goods_details)
    LinearLayout llGoodsDetails;
    @BindView(R.id.tv_go_car)
    TextView tvGoCar;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.rl_bottom_btn)
    RelativeLayout rlBottomBtn;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rv_goods_details_img)
    RecyclerView rvGoodsDetailsImg;

    /**
     * Items are relative image paths; each row adds the image URL prefix to its path.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mGoodsDetailsImgAdapter;
    private SpecificationsAdapter mSpecificationsAdapter;
    /**
     * Created only when the details arrive as HTML, so it stays null otherwise; onDestroy releases
     * it.
     */
    GoodsDetailsWebView webView;
    private BadgeView ivGoCarBadgeView;
    /**
     * Screen width cached in initViews; initBanner divides it, so initViews must run first.
     */
    private int mWidth;

    /**
     * Filled from the "id" intent extra by ARouter inject and sent with every details, cart and
     * buy request.
     */
    @Autowired
    int id;

    /**
     * The order matters: views are bound before anything touches them, and the id is injected
     * before loadBaseData sends it.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_integral_good_details);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("产品详情");
        setTopLineGone();
        setTitleBarVisiable(false);
        initClick();
        mWidth = ScreenUtil.getScreenWidth(this);
        // The indicator track is three fifths of the screen, centred by one-fifth margins; a width
        // of 1080 gives a 648 track with 216 on each side.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(mWidth * 3 / 5, ScreenUtil.dip2px(this, 2));
        linearParams.leftMargin = mWidth / 5;
        linearParams.rightMargin = mWidth / 5;
        rlIndicatorRes.setLayoutParams(linearParams);
        // The badge sits on the go-to-cart button and starts at zero until the cart count arrives.
        ivGoCarBadgeView = new BadgeView(this);
        ivGoCarBadgeView.setBadgeCount(0);
        ivGoCarBadgeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_f84443_15));
        ivGoCarBadgeView.setTextColor(ContextCompat.getColor(this, R.color.color_F84443));
        ivGoCarBadgeView.setTargetView(tvGoCar);

        // Both adapters must exist before loadBaseData, because the response writes into them.
        initSpecificationsAdapter();
        initGoodsDetailsImgAdapter();
        loadBaseData();
    }

    private void initGoodsDetailsImgAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGoodsDetailsImg.setLayoutManager(linearLayoutManager);
        mGoodsDetailsImgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_details_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivGoodImg = helper.getView(R.id.iv_good_img);
                // Loads a bitmap into a custom target rather than the view, so the row height can
                // be set from the image's own proportions.
                Glide.with(mContext)
                        .asBitmap()
                        .load(NetUtils.getBaseImgUrlPre() + item)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap res, Transition<? super Bitmap> trans) {
                                int bt1 = res.getHeight();   // 位图1的_高度
                                int bw1 = res.getWidth();   // 位图1的_宽度

                                int screenW = ScreenUtil.getScreenWidthPix(mContext);
                                int screenH = ScreenUtil.getScreenHeightPix(mContext);
                                // Keeps the aspect ratio at full screen width; a 800×1200 image on
                                // a 1080-wide screen gets a height of 1200*1080/800 = 1620. The
                                // multiplication happens before the division so integer rounding
                                // stays small.
                                int bt2 = bt1 * screenW / bw1;   // 位图2的_高度

                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenW, bt2);
                                ivGoodImg.setLayoutParams(lp);
                                ivGoodImg.setImageBitmap(res);
                            }
                        });
            }
        };
        rvGoodsDetailsImg.setAdapter(mGoodsDetailsImgAdapter);
    }

    @Override
    public void loadBaseData() {
        // The answer comes back through integralDetails.
        mPresenter.integraldetails(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the cart or login updates the badge;
        // logged-out users get no count request.
        if (mPresenter.checkIsLogin()) {
            mPresenter.cartcount();
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_ffffff), 0);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    private void initSpecificationsAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSpecifications.setLayoutManager(linearLayoutManager);
        mSpecificationsAdapter = new SpecificationsAdapter();
        rvSpecifications.setAdapter(mSpecificationsAdapter);
    }

    /**
     * An empty or null list leaves the banner unconfigured, which also keeps the division below
     * from using zero.
     */
    private void initBanner(List<String> swiperImgList) {
        if (swiperImgList == null || swiperImgList.size() == 0) {
            return;
        }
        // Each image gets an equal slice of the track; a 648 track with 4 images gives a 162-wide
        // slider.
        int viewIndicator = mWidth * 3 / 5 / swiperImgList.size();
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(viewIndicator, RelativeLayout.LayoutParams.MATCH_PARENT);
        viewIndicatorRes.setLayoutParams(relativeParams);
        //开始设置banner的一些属性
        goodBanner.setCanLoop(true);//是否循环播放
        goodBanner.setIndicatorVisible(true);//指示器可见
        goodBanner.setClickable(true);
        goodBanner.setBackgroundResource(R.color.transparent);
        goodBanner.setBannerPageClickListener((view, i) -> {
        });
        goodBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Slides the slider from the previous slot to the selected slot over 100 ms; for
                // position 2 with 162-wide slots it moves from 162 to 324.
                ObjectAnimator animator = ObjectAnimator.ofFloat(viewIndicatorRes, "translationX", (position - 1) * viewIndicator, position * viewIndicator);
                animator.setDuration(100);
                animator.start();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        goodBanner.setIndicatorRes(R.drawable.indicator_normal, R.drawable.indicator_normal_ffffff_5);
        goodBanner.setIndicatorVisible(false);
        // Each image string becomes one page through a new BannerGoodsViewHolder.
        goodBanner.setPages(swiperImgList, () -> new BannerGoodsViewHolder());
        //开始播放banner
        goodBanner.start();
    }

    /**
     * Drops fast repeat clicks; the cart button opens the login screen (page 1) when the user
     * isn't logged in.
     */
    @OnClick({R.id.iv_back, R.id.tv_go_car})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_car:
                if (mPresenter.checkIsLogin()) {
                    ARouter.getInstance().build("/order/integral/IntegralMallCarActivity").navigation();
                } else {
                    ARouter.getInstance().build("/mine/LoginAndRegisteredActivity").withInt("page", 1).navigation();
                }
                break;
        }
    }

    /**
     * Destroys the web view that integralDetails added and clears the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return IntegralGoodDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IIntegralGoodDetailsView.class;
    }

    /**
     * Detail images take precedence over HTML content, and the whole details block is hidden when
     * both are absent.
     */
    @Override
    public void integralDetails(IntegralDetailsEntity entity) {
        initBanner(entity.descThumb);
        llGoodsDetails.setVisibility(View.VISIBLE);
        if (entity.detailsImg != null && entity.detailsImg.size() > 0) {
            llGoodsDetailsWeb.setVisibility(View.GONE);
            rvGoodsDetailsImg.setVisibility(View.VISIBLE);
            mGoodsDetailsImgAdapter.setNewData(entity.detailsImg);
            mGoodsDetailsImgAdapter.notifyDataSetChanged();
        } else if (!TextUtils.isEmpty(entity.content)) {

            llGoodsDetailsWeb.setVisibility(View.VISIBLE);
            rvGoodsDetailsImg.setVisibility(View.GONE);
            // A new web view is built and appended on each call that carries HTML content.
            webView = new GoodsDetailsWebView(this);
            webView.loadData(entity.content);
            llGoodsDetailsWeb.addView(webView);
        } else {
            llGoodsDetails.setVisibility(View.GONE);
        }
        // The price line shows the points figure, passed through BigDecimalUtils.add with "0",
        // followed by the cash marketprice.
        tvGoodsPrice.setText(String.format("%s积分+%s元", BigDecimalUtils.add(entity.integral, "0", 0), entity.marketprice));
        tvGoodsTitle.setText(entity.title);
        tvGoodsNum.setText(entity.number);
        // The specification block shows only when the norms list has entries.
        if (entity.norms == null || entity.norms.size() == 0) {
            llSpecifications.setVisibility(View.GONE);
        } else {
            llSpecifications.setVisibility(View.VISIBLE);
            mSpecificationsAdapter.setNewData(entity.norms);
            mSpecificationsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A count of zero hides the badge; any other value shows it with that number.
     */
    @Override
    public void cartCountSuccess(int result) {
        if (result != 0) {
            ivGoCarBadgeView.setVisibility(View.VISIBLE);
            ivGoCarBadgeView.setBadgeCount(result);
        } else {
            ivGoCarBadgeView.setVisibility(View.GONE);
        }
    }

    /**
     * The result string is not read; the order screen gets the id as a string and carType 2.
     */
    @Override
    public void integralnumSuccess(String result) {
        ARouter.getInstance().build("/order/integral/IntegralOrderDetailsActivity")
                .withString("id", String.valueOf(id))
                .withInt("carType", 2)
                .navigation();
    }

    /**
     * Asks for confirmation first; the presenter's addCart runs only from the button labelled as
     * confirm, which is set as the negative button.
     */
    public void addCart() {
        new CustomDialog
                .Builder(this)
                .setTitle("提示")
                .setMessage("确定加入购物车吗")
                .setNegativeButton("确定", (dialog, i) -> {
                    mPresenter.addCart(id);
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, i) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }


    /**
     * Each click stream keeps only the first click per second, and its subscription is handed to
     * addDisposable; the share dialog's options only show toasts.
     */
    private void initClick() {
        addDisposable(RxView.clicks(ivRightButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    CommonDialogs.showShareDialog(this, new CommonDialogs.OnShareDialogClickListener() {
                        @Override
                        public void onCopyClick() {
                            toast("复制地址");
                        }

                        @Override
                        public void onSaveClick() {
                            toast("保存图片");
                        }

                        @Override
                        public void onFriendsClick() {
                            toast("分享给朋友");
                        }

                        @Override
                        public void onMomentsClick() {
                            toast("分享朋友圈");
                        }
                    });
                }));

        // Adds straight to the cart with no confirmation dialog when logged in, otherwise opens
        // login.
        addDisposable(RxView.clicks(tvAddCar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    if (mPresenter.checkIsLogin()) {
                        mPresenter.addCart(id);
                    } else {
                        ARouter.getInstance().build("/mine/LoginAndRegisteredActivity").withInt("page", 1).navigation();
                    }
                }));

        addDisposable(RxView.clicks(tvBuyNow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    // The buy request goes out only when JumActivityUtils.jumActivity returns true
                    // for this activity.
                    if (JumActivityUtils.jumActivity(this)) {
                        mPresenter.integralnum(String.valueOf(id));
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
