/*
 * Builds the tab titles for a magic-indicator navigator from a list of NavigatorCommonBean items.
 * getCount tells the navigator how many titles to ask for, and getTitleView inflates
 * item_navigator_common for each index. Each title is restyled whenever the navigator reports that
 * it was selected or deselected. getIndicator returns a line indicator with zero height, so the
 * tab's own select_view marks the chosen tab. A click on a title goes to an optional listener set
 * with setOnNavigatorAdapterClick. The field is read when the click happens, so the listener may
 * be set after the titles exist.
 */
package com.norvevia.sellauction.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.NavigatorCommonBean;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

public class NavigatorCommonAdapter extends CommonNavigatorAdapter {
    /**
     * The list is kept by reference, so getCount follows its current size, and getTitleView
     * indexes into it.
     */
    private List<NavigatorCommonBean> tabs;

    public NavigatorCommonAdapter(List<NavigatorCommonBean> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs, so the navigator requests no titles and tabs.get is
        // never reached.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.item_navigator_common);
        final TextView tvSelectType = commonPagerTitleView.findViewById(R.id.tv_select_type);
        // The index i runs from 0 to getCount()-1, so it always falls inside the list that was
        // counted.
        tvSelectType.setText(tabs.get(i).title);
        final View tvSelectStatus = commonPagerTitleView.findViewById(R.id.select_view);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Selected state: gold text color and a visible select_view. The size stays at
                // 15sp in both states, so the title width does not jump when selection changes.
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_D7B172));
                tvSelectType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvSelectStatus.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_515151));
                tvSelectType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvSelectStatus.setVisibility(View.GONE);
            }

            // onLeave and onEnter are empty, so the style switches at once on selection and does
            // not blend with the scroll progress.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });

        // i is captured for this title, so each click reports its own tab index, always with
        // select true. Clicks made before a listener is set are dropped.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNavigatorAdapterClick != null) {
                    onNavigatorAdapterClick.navigatorAdapterClick(i,true);
                }
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // A line height of 0 hides the sliding bar. The underline comes only from each title's
        // select_view.
        indicator.setLineHeight(0);
        return indicator;
    }

    private OnNavigatorAdapterClick onNavigatorAdapterClick;

    public OnNavigatorAdapterClick getOnNavigatorAdapterClick() {
        return onNavigatorAdapterClick;
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }

    /**
     * item is the tab index that was clicked. select is always true when the call comes from this
     * adapter.
     */
    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int item, boolean select);
    }
}
