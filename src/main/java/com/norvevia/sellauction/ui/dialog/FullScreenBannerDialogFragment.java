/*
 * Shows a list of image URLs as a full-screen pager, with a "current/total" counter in the title
 * bar and a right-hand button that closes the dialog. newInstance stores the list as a JSON string
 * in the arguments. After ButterKnife fills the view fields, initView parses the string back into
 * banner, sets looping and listeners, and hands the list to goodBanner, which builds a
 * FullScreenBannerGoodsViewHolder for each page. The page-change listener reads the banner field's
 * size to rebuild the counter text.
 */
package com.norvevia.sellauction.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.norvevia.common.base.BaseDialogFragment;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.holder.FullScreenBannerGoodsViewHolder;
import com.norvevia.sellauction.widget.banner.MZBannerView;

import java.util.List;

/**
 * desc : 全屏显示图片
 */
public class FullScreenBannerDialogFragment extends BaseDialogFragment {
    @BindView(R.id.good_banner)
    MZBannerView goodBanner;
    @BindView(R.id.base_back)
    ImageView baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_right_button)
    ImageView baseRightButton;
    @BindView(R.id.base_right)
    LinearLayout baseRight;
    @BindView(R.id.base_titlebar)
    RelativeLayout baseTitlebar;

    /**
     * Image URLs decoded in initView; the page-change listener reads this field's size each time a
     * page is selected.
     */
    List<String> banner;

    /**
     * The list travels as a Gson JSON string under "banner", so initView must read it with
     * getString and a TypeToken for List<String>.
     */
    public static FullScreenBannerDialogFragment newInstance(List<String> banner) {
        FullScreenBannerDialogFragment fragment = new FullScreenBannerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("banner", GsonUtils.getInstance().toJson(banner));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Class getPresenterClass() {
        // Both hooks return null; the dialog only shows the data passed in its arguments.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // Missing arguments or a null list throw inside this block; the exception is printed and
        // the banner is left unconfigured.
        try {
            String s = getArguments().getString("banner");
            banner = GsonUtils.getInstance().fromJson(s, new TypeToken<List<String>>() {
            }.getType());
            // Looping is off only when there is exactly one image; with 3 images it loops, and an
            // empty list also takes the looping branch.
            if (banner.size() == 1) {
                goodBanner.setCanLoop(false);
            } else {
                goodBanner.setCanLoop(true);
            }
            goodBanner.setIndicatorVisible(true);
            goodBanner.setClickable(true);
            goodBanner.setBackgroundResource(R.color.transparent);
            goodBanner.setBannerPageClickListener((v, position) -> {
            });
            // The counter starts at "1/<size>", e.g. "1/3", before any page-selected event fires.
            baseTitle.setText(String.format("%s/%s", "1", banner.size()));
            goodBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }


                @Override
                public void onPageSelected(int i) {
                    // The position is shifted by one for display, so index 2 of a 3-image list
                    // shows "3/3".
                    baseTitle.setText(String.format("%s/%s", String.valueOf(i + 1), banner.size()));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            goodBanner.setIndicatorRes(R.drawable.indicator_normal, R.drawable.indicator_normal_ffffff_5);
            goodBanner.setIndicatorVisible(false);
            // The supplied factory creates a new holder for each page; start() runs only after the
            // pages are set.
            goodBanner.setPages(banner, () -> new FullScreenBannerGoodsViewHolder());
            goodBanner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_full_screen_banner;
    }

    /**
     * Clicks reach this method through the listener that
     * FullScreenBannerDialogFragment_ViewBinding attaches to the right title-bar button.
     */
    @OnClick(R.id.base_right_button)
    public void onClick(View view) {
        dismiss();
    }
}
