/*
 * Shows a swipeable guide of images, then opens MainActivity from a start button. The image list
 * is parsed from a JSON string stored in shared preferences under "guideImage". When that string
 * is empty, three blank entries give three pages. The page listener shows the button only on the
 * last page. BannerViewHolder creates each page view and binds it from a local bitmap cache, or
 * loads it with a placeholder drawable chosen by position.
 */
package com.norvevia.sellauction.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.common.uitls.SharedPreferencesHelper;
import com.norvevia.common.uitls.StatusBarUtil;
import com.norvevia.common.uitls.cache.LocalCacheUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.GuideImgEntity;
import com.norvevia.sellauction.widget.banner.MZBannerView;
import com.norvevia.sellauction.widget.banner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ui/GuideActivity")
public class GuideActivity extends BaseActivity {
    @BindView(R.id.guide)
    MZBannerView mBanner;
    @BindView(R.id.guide_btn)
    Button start;

    @Override
    protected void initViews() {
        // Uses setContentView directly, so none of the base class's title-bar layout is applied
        // here.
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initBanner();
    }

    /**
     * 初始化引导图
     */
    public void initBanner() {
        // Assigned once in either branch and captured by the page listener below to find the last
        // index.
        List<GuideImgEntity> list;
        String guideImage = SharedPreferencesHelper.getInstance()
                .getString("guideImage", "");
        // No stored guide data yields three default entities, one per built-in placeholder image.
        if (TextUtils.isEmpty(guideImage)) {
            list = new ArrayList<>();
            list.add(new GuideImgEntity());
            list.add(new GuideImgEntity());
            list.add(new GuideImgEntity());
        } else {
            // Gson parses the stored JSON into a typed list through the TypeToken.
            list = GsonUtils.getInstance().
                    fromJson(guideImage, new TypeToken<List<GuideImgEntity>>() {
                    }.getType());
        }
        // 设置不循环播放

        if (list.size() <= 1) {
            mBanner.setCanLoop(false);
            mBanner.setIndicatorVisible(false);
        } else {
            mBanner.setCanLoop(false);
            mBanner.setIndicatorVisible(false);
            mBanner.setDelayedTime(5000);

        }
        mBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pages, position 2 shows the start button, and swiping back to 0 or 1
                // hides it again.
                if (position == list.size() - 1) {
                    start.setVisibility(View.VISIBLE);
                } else {
                    start.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each page gets its own holder, created through the constructor reference.
        mBanner.setPages(list, BannerViewHolder::new);
        mBanner.start();
        mBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the main screen and finishes this one so Back does not return to the guide.
     */
    @OnClick(R.id.guide_btn)
    void click() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initStatusBar() {
        // Makes the status bar transparent over the images and switches it to dark text.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // 设置状态栏字体颜色
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }


    /**
     * createView must run before onBind, since it sets both iv and localCacheUtils.
     */
    public static class BannerViewHolder implements MZViewHolder<GuideImgEntity> {
        ImageView iv;
        LocalCacheUtils localCacheUtils;

        @Override
        public View createView(Context context) {
            localCacheUtils = new LocalCacheUtils();
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_guide, null);
            iv = view.findViewById(R.id.item_guide_iv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, GuideImgEntity data) {
            // 数据绑定
            try {
                // A bitmap already in the local cache is shown directly. Otherwise the image is
                // loaded with a placeholder for pages 0 to 2.
                if (localCacheUtils.getBitmapFromLocal(String.valueOf(data.img)) != null) {
                    iv.setImageBitmap(localCacheUtils.getBitmapFromLocal(data.img));
                } else {
                    // Positions past 2 have no placeholder and are not loaded.
                    if (position == 0) {
                        HImageLoader.loadImageGuide(context, R.drawable.icon_guide_1, data.img, iv);
                    } else if (position == 1) {
                        HImageLoader.loadImageGuide(context, R.drawable.icon_guide_2, data.img, iv);
                    } else if (position == 2) {
                        HImageLoader.loadImageGuide(context, R.drawable.icon_guide_3, data.img, iv);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
