/*
 * Builds the wallet screen's tab titles for a magic-indicator navigator from a list of
 * NavigatorCommonBean items. getCount sizes the tab strip, and getTitleView inflates
 * item_navigator_my_wallet for each index and shows the item's title. Each title switches text
 * color and select_view visibility when the navigator selects or deselects it. getIndicator
 * returns a zero-height line, so no sliding bar is drawn. Clicks are passed to an optional
 * listener that is read at click time, so it can be set at any point.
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

public class NavigatorMyWalletAdapter extends CommonNavigatorAdapter {
    /**
     * Held by reference. getTitleView reads tabs.get(i).title, so the list must not shrink below
     * the count the navigator last used.
     */
    private List<NavigatorCommonBean> tabs;

    public NavigatorMyWalletAdapter(List<NavigatorCommonBean> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // A null list yields zero tabs rather than a failure.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.item_navigator_my_wallet);
        final TextView tvSelectType = commonPagerTitleView.findViewById(R.id.tv_select_type);
        tvSelectType.setText(tabs.get(i).title);
        final View tvSelectStatus = commonPagerTitleView.findViewById(R.id.select_view);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Selected: gold text and a visible select_view. Both states use 15sp, so only
                // color and the marker differ.
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_D7B172));
                tvSelectType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvSelectStatus.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // Deselected: gray text and a select_view set to GONE, so it takes no layout
                // space.
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_515151));
                tvSelectType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvSelectStatus.setVisibility(View.GONE);
            }

            // No scroll-driven transition; the two callbacks above do all the styling.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });

        // The captured index i identifies the tab. select is always true. Without a listener the
        // click is ignored.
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
        // A line height of 0 hides the bar, leaving select_view as the only selection marker.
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
     * item is the clicked tab index. This adapter always passes select as true.
     */
    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int item, boolean select);
    }
}
