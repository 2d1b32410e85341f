/*
 * Shows one preview-stage product and lets the user buy it or enter early with a time card. Route
 * extras id and zid are injected in initViews; each onResume asks the presenter for the details of
 * id, and the presenter answers through setGoodDetails, which fills the banner, the detail images
 * or HTML, the prices and the buy button. checkCountTimeData derives a phase type and a countdown
 * from the entity's start, end and current times, and a CountDownTimer reloads the details when
 * the countdown runs out, so the page refreshes itself at each phase change. The buy button passes
 * login checks and then takes either the time-card chain (timecard, timeCardSuccess,
 * timecardshiyong, timecardshiyongSuccess) or isNewUser and isNewUserSuccess, each ending in
 * navigation. mGoodDetailsEntity is shared by all of these and stays null until the first
 * response.
 */
package com.norvevia.sellauction.ui.order;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.holder.BannerGoodsViewHolder;
import com.norvevia.sellauction.entity.CalculateCountTimeEntity;
import com.norvevia.sellauction.entity.GoodDetailsEntity;
import com.norvevia.sellauction.model.UserInfoManager;
import com.norvevia.sellauction.presenter.order.EarlyGoodDetailsPresenter;
import com.norvevia.sellauction.ui.dialog.CustomDialog;
import com.norvevia.sellauction.ui.dialog.FullScreenBannerDialogFragment;
import com.norvevia.sellauction.ui.dialog.GoodsShareDialogFragment;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.ClickUtils;
import com.norvevia.sellauction.utils.DateFormaterUtils;
import com.norvevia.sellauction.utils.JumActivityUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.order.IEarlyGoodDetailsView;
import com.norvevia.sellauction.widget.banner.MZBannerView;
import com.norvevia.sellauction.widget.web.GoodsDetailsWebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 预展-商品详情
 */
@Route(path = "/order/EarlyGoodDetailsActivity")
public class EarlyGoodDetailsActivity extends BaseActivity<EarlyGoodDetailsPresenter, IEarlyGoodDetailsView> implements IEarlyGoodDetailsView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.good_banner)
    MZBannerView goodBanner;
    @BindView(R.id.view_indicator_res)
    View viewIndicatorRes;
    @BindView(R.id.rl_indicator_res)
    RelativeLayout rlIndicatorRes;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_sub_title)
    TextView tvGoodsSubTitle;
    @BindView(R.id.tv_goods_status)
    TextView tvGoodsStatus;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_good_specifications)
    TextView tvGoodSpecifications;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.rl_bottom_btn)
    RelativeLayout rlBottomBtn;
    @BindView(R.id.ll_goods_details)
    LinearLayout llGoodsDetails;
    @BindView(R.id.ll_goods_details_web)
    LinearLayout llGoodsDetailsWeb;
    /**
     * Not bound from the layout: setGoodDetails creates it and adds it to llGoodsDetailsWeb only
     * when HTML content is used, and it is destroyed on the next such load or in onDestroy.
     */
    GoodsDetailsWebView webView;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    /**
     * Screen width in pixels, read in initViews; both the indicator track and the thumb slots in
     * initBanner are sized from it.
     */
    private int mWidth;
    /**
     * Latest details from the presenter; null until the first response, which is why onClick and
     * the share click return early on null.
     */
    private GoodDetailsEntity mGoodDetailsEntity;
    /**
     * Product id passed to goodDetails on every load; filled from the "id" extra by ARouter inject
     * and left at 0 if the extra is missing.
     */
    @Autowired
    int id;
    /**
     * Passed to timecardshiyong when the user confirms spending a time card; filled from the "zid"
     * extra.
     */
    @Autowired
    int zid;
    /**
     * At most one timer is pending: checkCountTimeData cancels the old one before starting
     * another, and onDestroy cancels the last one.
     */
    private CountDownTimer mCountDownTimer;
    private BaseQuickAdapter<String, BaseViewHolder> mGoodsDetailsImgAdapter;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.rv_goods_details_img)
    RecyclerView rvGoodsDetailsImg;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_early_good_details);
        ButterKnife.bind(this);
        // Fills id and zid from the intent extras; loadBaseData reads id, so this has to happen
        // before the first load in onResume.
        ARouter.getInstance().inject(this);
        setTitleText("产品详情");
        setTopLineGone();
        setTitleBarVisiable(false);
        initClick();
        mWidth = ScreenUtil.getScreenWidth(this);
        // The indicator track spans three fifths of the screen and is centred by a one-fifth
        // margin on each side, 2dp high; on a 1080 px screen it is 648 px wide with 216 px
        // margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mWidth * 3 / 5, ScreenUtil.dip2px(this, 2));
        layoutParams.leftMargin = mWidth / 5;
        layoutParams.rightMargin = mWidth / 5;
        rlIndicatorRes.setLayoutParams(layoutParams);
        initGoodsDetailsImgAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the login or order screens refreshes stock
        // and the button; setGoodDetails therefore runs many times per activity.
        loadBaseData();
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_ffffff), 0);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    /**
     * Sets up the image carousel and its sliding indicator thumb; an empty list leaves both
     * untouched.
     */
    private void initBanner(List<String> data) {
        if (data.size() == 0) {
            return;
        }
        int RES_WITDH = mWidth * 3 / 5;
        // The thumb fills one slot of the track: a 648 px track with 4 images gives 162 px slots.
        int MEASURE_WITDH = RES_WITDH / data.size();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MEASURE_WITDH, ViewGroup.LayoutParams.MATCH_PARENT);
        viewIndicatorRes.setLayoutParams(layoutParams);
        // With a single image the indicator is hidden and looping is turned off; with more, both
        // are on.
        if (data.size() == 1) {
            rlIndicatorRes.setVisibility(View.GONE);
            goodBanner.setCanLoop(false);
        } else {
            rlIndicatorRes.setVisibility(View.VISIBLE);
            goodBanner.setCanLoop(true);
        }
        goodBanner.setIndicatorVisible(true);
        goodBanner.setClickable(true);
        goodBanner.setBackgroundResource(R.color.transparent);
        // Tapping any page opens the whole image list in the full-screen dialog.
        goodBanner.setBannerPageClickListener((view, position) -> {
            FullScreenBannerDialogFragment.newInstance(data).show(getSupportFragmentManager(), 0);
        });
        goodBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Slides the thumb from the previous slot into the selected one: with 162 px
                // slots, position 2 moves it from 162 to 324 and position 0 from -162 to 0.
                ObjectAnimator mAnimator = ObjectAnimator.ofFloat(viewIndicatorRes, "translationX", MEASURE_WITDH * (position - 1), MEASURE_WITDH * position);
                mAnimator.setDuration(100);
                mAnimator.start();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        goodBanner.setIndicatorRes(R.drawable.indicator_normal, R.drawable.indicator_normal_ffffff_5);
        goodBanner.setIndicatorVisible(false);
        goodBanner.setPages(data, () -> new BannerGoodsViewHolder());
        goodBanner.start();
    }

    @Override
    public void loadBaseData() {
        // The result arrives in setGoodDetails, which restarts the countdown whose onFinish calls
        // back here.
        mPresenter.goodDetails(id);
    }


    @OnClick({R.id.iv_back, R.id.tv_buy_now})
    public void onClick(View v) {
        // Rapid repeated taps are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy_now:
                // Taps before the first details response do nothing.
                if (mGoodDetailsEntity == null) {
                    return;
                }
                // When isOpenzp is 2 the check is left to JumActivityUtils.jumActivity and a false
                // result stops here; otherwise a stored user and a non-zero saved userId are
                // required, else the login screen opens with page 1.
                if (mGoodDetailsEntity.isOpenzp == 2) {
                    if (!JumActivityUtils.jumActivity(this)) {
                        return;
                    }
                } else {
                    if (UserInfoManager.getUser() == null || SharedPreferencesHelper.getInstance().getInt("userId", 0) == 0) {
                        ARouter.getInstance().build("/mine/LoginAndRegisteredActivity").withInt("page", 1).navigation();
                        return;
                    }
                }
                // 未开场时用时间卡提前进场
                int state = DateFormaterUtils.getGoodCalculateCountTime(mGoodDetailsEntity.startTime, mGoodDetailsEntity.endTime, mGoodDetailsEntity.currentTime).type;
                // The type is recomputed from the same times checkCountTimeData uses; types 0 and
                // 3 start the time-card chain, every other type goes to isNewUser and then
                // isNewUserSuccess.
                if (state == 0 || state == 3) {
                    mPresenter.timecard();
                    return;
                }
                mPresenter.isNewUser(String.valueOf(mGoodDetailsEntity.id));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from calling loadBaseData after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Releases the detail web view created in setGoodDetails.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return EarlyGoodDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IEarlyGoodDetailsView.class;
    }

    /**
     * Presenter callback with the loaded details; it stores the entity first so that
     * checkCountTimeData and the click handlers read the new values.
     */
    @Override
    public void setGoodDetails(GoodDetailsEntity goodDetails) {
        mGoodDetailsEntity = goodDetails;
        bindUiStatus(6);
        // An exception anywhere in binding is only printed, and the steps after it, including
        // checkCountTimeData and the buy-button update, are skipped for that response.
        try {
            initBanner(goodDetails.descThumb);
            tvGoodsNum.setText(String.valueOf(goodDetails.number));
            tvGoodsTitle.setText(goodDetails.goodsname);
            llGoodsDetails.setVisibility(View.VISIBLE);
            // Detail images take precedence over HTML content; with neither, the whole details
            // section is hidden.
            if (goodDetails.detailsImg != null && goodDetails.detailsImg.size() > 0) {
                llGoodsDetailsWeb.setVisibility(View.GONE);
                rvGoodsDetailsImg.setVisibility(View.VISIBLE);
                mGoodsDetailsImgAdapter.setNewData(goodDetails.detailsImg);
                mGoodsDetailsImgAdapter.notifyDataSetChanged();
            } else if (!TextUtils.isEmpty(goodDetails.content)) {
                llGoodsDetailsWeb.setVisibility(View.VISIBLE);
                rvGoodsDetailsImg.setVisibility(View.GONE);
                // onResume reloads every time, so the previous web view is removed and destroyed
                // before a new one is added.
                if (webView != null) {
                    llGoodsDetailsWeb.removeView(webView);
                    webView.destroy();
                }
                webView = new GoodsDetailsWebView(this);
                webView.loadData(goodDetails.content);
                llGoodsDetailsWeb.addView(webView);
            } else {
                llGoodsDetails.setVisibility(View.GONE);
            }
            // The balance line is hidden when zong is empty or isOpenzp is 1; otherwise zong goes
            // through BigDecimalUtils.add with "0" and 2 before it is formatted into the text.
            if (TextUtils.isEmpty(mGoodDetailsEntity.zong) || mGoodDetailsEntity.isOpenzp == 1) {
                tvMyBalance.setVisibility(View.GONE);
            } else {
                tvMyBalance.setText(String.format("剩余可用额度：￥%s", BigDecimalUtils.add(mGoodDetailsEntity.zong, "0", 2)));
            }
            // Strikes through the market-price view; when marketPrice is empty that view keeps its
            // previous text, and the same holds for an empty subtitle below.
            tvGoodsStatus.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (!TextUtils.isEmpty(mGoodDetailsEntity.marketPrice)) {
                tvGoodsStatus.setText(SpannableStringUtils.getBuilder("￥")
                        .append(mGoodDetailsEntity.marketPrice).create());
            }
            if (!TextUtils.isEmpty(mGoodDetailsEntity.subtitle)) {
                tvGoodsSubTitle.setText(mGoodDetailsEntity.subtitle);
            }
            // Runs last because it reads the stored entity and sets the final buy-button text and
            // state.
            checkCountTimeData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detail images are stacked vertically, each stretched to the screen width with its height
     * scaled to match.
     */
    private void initGoodsDetailsImgAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodsDetailsImg.setLayoutManager(mLinearLayoutManager);
        mGoodsDetailsImgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_details_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivGoodImg = helper.getView(R.id.iv_good_img);
                // Each item is a path appended to NetUtils.getBaseImgUrlPre() and is loaded as a
                // Bitmap so its pixel size is known before the view is sized.
                Glide.with(mContext).asBitmap().load(NetUtils.getBaseImgUrlPre() + item).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        int height = bitmap.getHeight();
                        int width = bitmap.getWidth();
                        int screenWidth = ScreenUtil.getScreenWidthPix(mContext);
                        ScreenUtil.getScreenHeightPix(mContext);
                        //宽度填满屏幕，高度按图片比例缩放
                        int realHeight = height * screenWidth / width;
                        // Integer arithmetic keeps the aspect ratio: a 750×1000 image on a 1080 px
                        // wide screen gets 1000 * 1080 / 750 = 1440 px of height.
                        ivGoodImg.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, realHeight));
                        ivGoodImg.setImageBitmap(bitmap);
                    }
                });
            }
        };
        rvGoodsDetailsImg.setAdapter(mGoodsDetailsImgAdapter);
    }

    /**
     * Derives the phase type and seconds left from startTime, endTime and currentTime, fills both
     * price views with turnPrice, schedules a reload for the end of the countdown and then decides
     * the buy button.
     */
    public void checkCountTimeData() {
        CalculateCountTimeEntity calculateCountTimeEntity = DateFormaterUtils.getGoodCalculateCountTime(mGoodDetailsEntity.startTime, mGoodDetailsEntity.endTime, mGoodDetailsEntity.currentTime);
        // turnPrice goes into both price views first, with the amount enlarged 1.5 times; types 0
        // and 3 below may replace it with asterisks.
        tvGoodsPrice.setText(SpannableStringUtils.getBuilder("￥")
                .append(mGoodDetailsEntity.turnPrice).setProportion(1.5f)
                .create());
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder("价格：")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_282828))
                .append("￥")
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_D7B172))
                .append(mGoodDetailsEntity.turnPrice)
                .setForegroundColor(ContextCompat.getColor(this, R.color.color_D7B172))
                .setProportion(1.5f)
                .create();
        tvGoodSpecifications.setText(builder);
        // 倒计时到开场或结束时重新加载详情
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Type 2, or no time left, starts no timer. countTime is in seconds, so 90 gives a 90000
        // ms timer whose ticks do nothing and whose finish reloads the details, which in turn
        // calls this method again with fresh times.
        if (calculateCountTimeEntity.type != 2 && calculateCountTimeEntity.countTime > 0) {
            mCountDownTimer = new CountDownTimer(calculateCountTimeEntity.countTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    loadBaseData();
                }
            }.start();
        }
        // Type 1 changes nothing here; type 0 masks both prices with "*****" when isOpenzp is 2;
        // type 3 masks them only when isOpenzp is 2 and times is 0 or less; any other type, 2
        // included, disables the button and shows the ended label.
        switch (calculateCountTimeEntity.type) {
            case 0:
                if (mGoodDetailsEntity.isOpenzp == 2 ) {
                    tvGoodsPrice.setText(SpannableStringUtils.getBuilder("￥")
                            .append("*****").setProportion(1.5f)
                            .create());
                    SpannableStringBuilder builder1 = SpannableStringUtils.getBuilder("价格：")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_282828))
                            .append("￥")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_D7B172))
                            .append("*****")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_D7B172))
                            .setProportion(1.5f)
                            .create();
                    tvGoodSpecifications.setText(builder1);
                }
                break;
            case 1:
                break;
            case 3:
                if (mGoodDetailsEntity.isOpenzp == 2 && mGoodDetailsEntity.times <= 0) {
                    tvGoodsPrice.setText(SpannableStringUtils.getBuilder("￥")
                            .append("*****").setProportion(1.5f)
                            .create());
                    SpannableStringBuilder builder1 = SpannableStringUtils.getBuilder("价格：")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_282828))
                            .append("￥")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_D7B172))
                            .append("*****")
                            .setForegroundColor(ContextCompat.getColor(this, R.color.color_D7B172))
                            .setProportion(1.5f)
                            .create();
                    tvGoodSpecifications.setText(builder1);
                }
                break;
            default:
                tvBuyNow.setEnabled(false);
                tvBuyNow.setText("抢拍结束");
                break;
        }
        // This block runs after the switch and can override it: numberNum above 0 with status 1
        // and stock 1 re-enables the button as a buy button whatever the type was.
        if (mGoodDetailsEntity.numberNum > 0 && mGoodDetailsEntity.status == 1 && mGoodDetailsEntity.stock == 1) {
            tvBuyNow.setText("立即购买");
            tvBuyNow.setEnabled(true);
        } else {
            // Status 0 disables the button as taken off sale; otherwise stock 0 or numberNum 0
            // shows the sold text, with the transfer wording when isOpenzp is 2, and stock 2 shows
            // that payment is in progress.
            if (mGoodDetailsEntity.status == 0) {
                tvBuyNow.setText("商品已下架");
                tvBuyNow.setEnabled(false);
            } else {
                if (mGoodDetailsEntity.stock == 0 || mGoodDetailsEntity.numberNum == 0) {
                    if (mGoodDetailsEntity.isOpenzp == 2) {
                        tvBuyNow.setText("已被抢拍,正在转拍");
                    } else {
                        tvBuyNow.setText("已出售");
                    }
                    tvBuyNow.setEnabled(false);
                } else if (mGoodDetailsEntity.stock == 2) {
                    tvBuyNow.setText("已被抢拍,正在付款");
                    tvBuyNow.setEnabled(false);
                } else if (mPresenter.checkIsLogin()) {
                    if (TextUtils.equals(mGoodDetailsEntity.openid, UserInfoManager.getUser().openid)) {
                        tvBuyNow.setText("委托人不可以抢拍自己的拍品");
                        tvBuyNow.setEnabled(false);
                    }
                }
            }
        }
    }


    /**
     * Reply to timecard carrying the user's time-card count; zero only shows a toast that the sale
     * has not opened.
     */
    @Override
    public void timeCardSuccess(int count) {
        if (count == 0) {
            toast("暂未开场");
        } else {
            // The button labelled 确定 is wired as the negative button, so confirming spends a card
            // for zid, and success arrives in timecardshiyongSuccess.
            new CustomDialog.Builder(this)
                    .setTitle("时间卡")
                    .setMessage(String.format("您拥有%s时间卡,确定使用时间卡？", count))
                    .setNegativeButton("确定", (dialog, which) -> {
                        mPresenter.timecardshiyong(zid);
                        dialog.dismiss();
                    })
                    .setPositiveButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        }
    }

    /**
     * After the card is spent the order screen opens with the item's id as goodsId.
     */
    @Override
    public void timecardshiyongSuccess() {
        ARouter.getInstance().build("/order/SubmitOrderActivity")
                .withString("goodsId", String.valueOf(mGoodDetailsEntity.id))
                .navigation();
    }

    /**
     * Passes the item id as both gid and id, and orderId as order, all as strings.
     */
    @Override
    public void isNewUserSuccess() {
        ARouter.getInstance().build("/mine/order/SubmitPickUpGoodsDetailActivity1").withString("gid", String.valueOf(mGoodDetailsEntity.id)).withString("id", String.valueOf(mGoodDetailsEntity.id)).withString("order", String.valueOf(mGoodDetailsEntity.orderId)).navigation();
    }

    /**
     * Shows a message from the presenter; the negative button opens the message notification
     * screen and the positive one only closes the dialog.
     */
    @Override
    public void showPurchase(String msg) {
        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("联系客服", (dialog, which) -> {
                    ARouter.getInstance().build("/message/MessageNotificationActivity")
                            .navigation();
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();

    }

    /**
     * Puts the share icon on the right title button; its clicks are throttled to one per second,
     * ignored until details have loaded, and then open the share dialog with the current entity,
     * while the subscription is handed to addDisposable.
     */
    private void initClick() {
        setRightButton(R.drawable.icon_good_share);
        //分享
        addDisposable(RxView.clicks(ivRightButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (mGoodDetailsEntity == null) {
                return;
            }
            GoodsShareDialogFragment.newInstance(mGoodDetailsEntity).show(getSupportFragmentManager(), 0);
        }));
    }

}
