/*
 * Supplies the title views and indicator for a CommonNavigator tab bar built from a list of
 * HomeMenuEntity items. Each tab inflates layout_main_tap and switches between two image
 * containers. When selected it shows rl_bottom_btn with selectImg and textSelectColor; when
 * deselected it shows rl_bottom_btn_2 with img and textColor. The selected image scales with swipe
 * progress, taps go to an optional OnNavigatorAdapterClick, and the indicator line is flattened to
 * zero height.
 */
package com.norvevia.sellauction.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.HomeMenuEntity;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

public class MainTabAdapter extends CommonNavigatorAdapter {
    /**
     * May be null, in which case the navigator sees zero tabs; the constructor keeps the caller's
     * list reference rather than building its own.
     */
    private List<HomeMenuEntity> TabImageEntity;
    private OnNavigatorAdapterClick onNavigatorAdapterClick;
    private Context context;
    public MainTabAdapter(Context context,List<HomeMenuEntity> tabImageEntity) {
        this.TabImageEntity = tabImageEntity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return TabImageEntity == null ? 0 : TabImageEntity.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_main_tap);
        final ImageView tabImg = commonPagerTitleView.findViewById(R.id.tab_img);
        final ImageView tabImg2 = commonPagerTitleView.findViewById(R.id.tab_img_2);
        final RelativeLayout rl_bottom_btn = commonPagerTitleView.findViewById(R.id.rl_bottom_btn);
        final RelativeLayout rl_bottom_btn_2 = commonPagerTitleView.findViewById(R.id.rl_bottom_btn_2);
        final TextView tabName = commonPagerTitleView.findViewById(R.id.tab_name);
        if (TextUtils.isEmpty(TabImageEntity.get(index).name)) {
            tabName.setText(TabImageEntity.get(index).name);
        } else {
            tabName.setText(TabImageEntity.get(index).name);
        }
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                tabImg.setImageResource(TabImageEntity.get(index).selectImg);
                rl_bottom_btn.setVisibility(View.VISIBLE);
                rl_bottom_btn_2.setVisibility(View.GONE);
                // Color strings go to Color.parseColor, which throws IllegalArgumentException for
                // a value it cannot parse, so textSelectColor and textColor must be valid color
                // strings such as #D7B172.
                tabName.setTextColor(Color.parseColor(TabImageEntity.get(index).textSelectColor));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tabImg2.setImageResource(TabImageEntity.get(index).img);
                rl_bottom_btn.setVisibility(View.GONE);
                rl_bottom_btn_2.setVisibility(View.VISIBLE);
                tabName.setTextColor(Color.parseColor(TabImageEntity.get(index).textColor));
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                // Scale follows the remaining swipe fraction, so a tab that has fully left scales
                // to 0 and one fully entered scales to 1.
                tabImg.setScaleX(1.0f - leavePercent);
                tabImg.setScaleY(1.0f - leavePercent);

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                // Mirror of onLeave: at an enterPercent of 0.25 the image is drawn at quarter
                // size, so halfway through a swipe the leaving and entering images are both at
                // 0.5.
                tabImg.setScaleX(1.0f * enterPercent);
                tabImg.setScaleY(1.0f * enterPercent);
            }
        });
        // Clicks report the index captured when the view was built and always pass isClick as
        // true.
        commonPagerTitleView.setOnClickListener(v -> {
            if (onNavigatorAdapterClick != null) {
                onNavigatorAdapterClick.navigatorAdapterClick(index, true);
            }
        });

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // A zero line height leaves the indicator with no visible line, so selection shows only
        // through the title views.
        indicator.setLineHeight(0);
        return indicator;
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }

    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int position, boolean isClick);
    }
}
