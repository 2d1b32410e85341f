/*
 * Shows one product's detail page. initViews sizes the image banner's progress track, asks the
 * presenter for the product by the id read from the launching intent, and prepares a vertical
 * image list. The presenter hands the product to setGoodDetails, which fills the banner, price,
 * stock count and title, and picks one way to show the long description: scaled images when
 * detailsImg has entries, otherwise HTML in a web view built on demand, otherwise nothing. The
 * stored product feeds the throttled share button, and scrolling fades the title bar from
 * transparent to opaque white.
 */
package com.norvevia.sellauction.ui.mine.order;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.norvevia.sellauction.adapter.holder.BannerGoodsViewHolder;
import com.norvevia.sellauction.entity.GoodDetailsEntity;
import com.norvevia.sellauction.presenter.order.EarlyGoodDetailsPresenter;
import com.norvevia.sellauction.ui.dialog.FullScreenBannerDialogFragment;
import com.norvevia.sellauction.ui.dialog.GoodsShareDialogFragment;
import com.norvevia.sellauction.utils.SpannableStringUtils;
import com.norvevia.sellauction.view.order.IEarlyGoodDetailsView;
import com.norvevia.sellauction.widget.banner.MZBannerView;
import com.norvevia.sellauction.widget.web.GoodsDetailsWebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/order/OrderGoodDetailsActivity")
public class OrderGoodDetailsActivity extends BaseActivity<EarlyGoodDetailsPresenter, IEarlyGoodDetailsView> implements IEarlyGoodDetailsView {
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
    @BindView(R.id.ll_goods_details_web)
    LinearLayout llGoodsDetailsWeb;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.rv_goods_details_img)
    RecyclerView rvGoodsDetailsImg;
    @BindView(R.id.ll_goods_details)
    LinearLayout llGoodsDetails;
    /**
     * Product id to load, set from the intent extra "id" by ARouter injection in initViews before
     * loadBaseData reads it. It stays 0 when the extra is absent, and it is package-private so the
     * injector in the same package can assign it.
     */
    @Autowired
    int id;


    /**
     * Screen width in pixels, read once in initViews. Both the indicator track and the moving bar
     * in initBanner are sized from it, so it must be set before initBanner runs.
     */
    private int mWidth;
    /**
     * Last product passed to setGoodDetails; it stays null until then, and the share click checks
     * for that.
     */
    private GoodDetailsEntity mGoodDetailsEntity;
    private BaseQuickAdapter<String, BaseViewHolder> mGoodsDetailsImgAdapter;

    /**
     * 网页加载
     */
    GoodsDetailsWebView webView;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_order_good_details);
        ButterKnife.bind(this);
        // Must come before loadBaseData below, because it fills id from the intent.
        ARouter.getInstance().inject(this);
        setTitleText("产品详情");
        setTopLineGone();
        setTitleBarVisiable(false);
        setRightButton(R.drawable.icon_rewards_message);
        // Message-icon taps are throttled to the first tap per second and open the message screen.
        addDisposable(RxView.clicks(rightButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    ARouter.getInstance().build("/message/MessageNotificationActivity").navigation();
                }));
        initClick();

        // The indicator track is 3/5 of the screen wide and 2 dp tall, centred by 1/5 margins on
        // each side; a 1080 px screen gives a 648 px track with 216 px margins.
        mWidth = ScreenUtil.getScreenWidth(this);
        int width = 3 * mWidth / 5;
        int height = ScreenUtil.dip2px(this, 2);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width, height);//宽度  高度
        layoutParams.leftMargin = mWidth / 5;
        layoutParams.rightMargin = mWidth / 5;
        rlIndicatorRes.setLayoutParams(layoutParams);

        // Starts the product request; the result arrives through setGoodDetails.
        loadBaseData();

        initGoodsDetailsImgAdapter();
    }

    /**
     * Sets up the vertical list of description images. Each row loads its path, prefixed with the
     * image base URL, as a bitmap and sizes the ImageView to the full screen width while keeping
     * the image's aspect ratio.
     */
    private void initGoodsDetailsImgAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGoodsDetailsImg.setLayoutManager(layoutManager);

        mGoodsDetailsImgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_details_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivGoodImg = helper.getView(R.id.iv_good_img);
                Glide.with(mContext)
                        .asBitmap()
                        .load(NetUtils.getBaseImgUrlPre() + item)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Height uses integer arithmetic, multiplying before dividing: a
                                // 750x1500 bitmap on a 1080 px wide screen gets 1500*1080/750 =
                                // 2160 px.
                                int bitmapHeight = resource.getHeight();
                                int bitmapWidth = resource.getWidth();
                                int screenWidth = ScreenUtil.getScreenWidthPix(mContext);
                                ScreenUtil.getScreenHeightPix(mContext);
                                //按屏幕宽度等比缩放图片高度，图片不会变形
                                int itemHeight = bitmapHeight * screenWidth / bitmapWidth;
                                ivGoodImg.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, itemHeight));
                                ivGoodImg.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                        });
            }
        };
        rvGoodsDetailsImg.setAdapter(mGoodsDetailsImgAdapter);
    }

    /**
     * 加载基础数据
     */
    @Override
    public void loadBaseData() {
        mPresenter.goodDetails(id);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_ffffff), 0);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    /**
     * Configures the banner for the given image paths and a custom indicator, a bar one image's
     * share of the track wide that slides to the selected slot. An empty list returns before
     * anything changes, which also avoids a division by zero below.
     */
    private void initBanner(List<String> list) {
        if (list.size() == 0) {
            return;
        }
        // Bar width is track width divided by image count: with a 1080 px screen and 4 images, 648
        // / 4 = 162 px.
        int width = mWidth * 3 / 5 / list.size();
        viewIndicatorRes.setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT));
        // With one image the track is hidden and looping is off; with more, the track shows and
        // pages loop.
        if (list.size() == 1) {
            rlIndicatorRes.setVisibility(View.GONE);
            goodBanner.setCanLoop(false);//只有一张图片时隐藏指示器并禁止循环
        } else {
            rlIndicatorRes.setVisibility(View.VISIBLE);
            goodBanner.setCanLoop(true);
        }
        goodBanner.setIndicatorVisible(true);
        goodBanner.setClickable(true);
        goodBanner.setBackgroundResource(R.color.transparent);
        //banner点击
        goodBanner.setBannerPageClickListener((view, position) -> {
            FullScreenBannerDialogFragment dialogFragment = FullScreenBannerDialogFragment.newInstance(list);
            dialogFragment.show(getSupportFragmentManager(), 0);
        });
        goodBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Slides the bar into slot position, starting one slot to its left, over 100 ms;
                // with 162 px slots, selecting page 2 moves it from 162 to 324 px.
                ObjectAnimator animator = ObjectAnimator.ofFloat(viewIndicatorRes, "translationX", width * (position - 1), width * position);
                animator.setDuration(100);
                animator.start();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        goodBanner.setIndicatorRes(R.drawable.indicator_normal, R.drawable.indicator_normal_ffffff_5);
        // This final call leaves the banner's own indicator hidden, so only the custom bar marks
        // the page.
        goodBanner.setIndicatorVisible(false);
        // Pages are set and playback starts last, after all listeners and flags are in place.
        goodBanner.setPages(list, BannerGoodsViewHolder::new);
        goodBanner.start();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back arrow is bound here; it closes the page.
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A web view exists only if setGoodDetails took its HTML branch; nulling it drops the
        // reference after destroy.
        super.onDestroy();
        if (null != webView) {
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


    @Override
    public void setGoodDetails(GoodDetailsEntity entity) {
        // Kept so the share button has a product to pass; share taps are ignored until this runs.
        this.mGoodDetailsEntity = entity;
        bindUiStatus(6);
        // Any exception in the body is printed and swallowed, so a failure partway leaves the
        // later views unset instead of closing the screen.
        try {
            initBanner(entity.descThumb);
            // The price text is built by SpannableStringUtils from a ￥ sign and turnPrice with a
            // 1.5 proportion.
            tvGoodsPrice.setText(SpannableStringUtils.getBuilder("￥")
                    .append(entity.turnPrice)
                    .setProportion(1.5f)
                    .create());
            tvGoodsNum.setText(String.valueOf(entity.number));
            tvGoodsTitle.setText(entity.goodsname);

            llGoodsDetails.setVisibility(View.VISIBLE);
            // Description priority: a non-empty image list wins, then non-empty HTML content;
            // otherwise the whole details block is hidden.
            if (null != entity.detailsImg && entity.detailsImg.size() > 0) {
                llGoodsDetailsWeb.setVisibility(View.GONE);
                rvGoodsDetailsImg.setVisibility(View.VISIBLE);
                mGoodsDetailsImgAdapter.setNewData(entity.detailsImg);
                mGoodsDetailsImgAdapter.notifyDataSetChanged();
            } else if (!TextUtils.isEmpty(entity.content)) {
                llGoodsDetailsWeb.setVisibility(View.VISIBLE);
                rvGoodsDetailsImg.setVisibility(View.GONE);
                // A new web view is built and added each time this branch runs, and the field
                // keeps only the latest one for onDestroy.
                webView = new GoodsDetailsWebView(this);
                webView.loadData(entity.content);
                llGoodsDetailsWeb.addView(webView);
            } else {
                llGoodsDetails.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void timeCardSuccess(int timeCardNum) {

    }

    @Override
    public void isNewUserSuccess() {

    }

    @Override
    public void timecardshiyongSuccess() {

    }

    @Override
    public void showPurchase(String productId) {

    }


    /**
     * Wires the share icon, throttled to one tap per second, and the scroll-driven fade of the
     * title bar.
     */
    private void initClick() {
        setRightButton(R.drawable.icon_good_share);
        addDisposable(RxView.clicks(ivRightButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    // Taps before the product has loaded do nothing.
                    if (mGoodDetailsEntity == null) return;
                    GoodsShareDialogFragment dialogFragment = GoodsShareDialogFragment.newInstance(mGoodDetailsEntity);
                    dialogFragment.show(getSupportFragmentManager(), 0);
                }));
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade distance is the margin_42 dimension in pixels. Alpha grows linearly from 0
                // at the top to 255 at that distance and stays 255 beyond it: if it is 126 px,
                // scrollY 63 gives scale 0.5 and alpha 127 after truncation.
                int titleHeight = (int) getResources().getDimension(R.dimen.margin_42);
                if (scrollY <= 0) {   //设置标题的背景颜色
                    rlTitlebar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (scrollY > 0 && scrollY <= titleHeight) { //滑动距离不超过标题栏高度时，背景透明度渐变
                    float scale = (float) scrollY / titleHeight;
                    float alpha = 255 * scale;
                    rlTitlebar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {    //超过标题栏高度后背景不透明
                    rlTitlebar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
