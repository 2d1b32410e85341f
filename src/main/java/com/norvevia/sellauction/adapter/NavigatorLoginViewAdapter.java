/*
 * Builds login-screen tab titles from a plain list of strings for a magic-indicator navigator.
 * getCount sets the number of titles, and getTitleView inflates item_navigator_login_view for each
 * one. On selection only the select_view image is shown or hidden; the text style never changes.
 * getIndicator returns a zero-height line, so no sliding bar is drawn. A title click goes to an
 * optional listener that is read at click time.
 */
package com.norvevia.sellauction.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvevia.sellauction.R;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

public class NavigatorLoginViewAdapter extends CommonNavigatorAdapter {
    /**
     * Kept by reference. getTitleView uses each string directly as the title text.
     */
    private List<String> tabs;

    public NavigatorLoginViewAdapter(List<String> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // A null list gives a count of zero, so no title is ever built from it.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.item_navigator_login_view);
        final TextView tvSelectType = commonPagerTitleView.findViewById(R.id.tv_select_type);
        tvSelectType.setText(tabs.get(i));
        final ImageView tvSelectStatus = commonPagerTitleView.findViewById(R.id.select_view);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                tvSelectStatus.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvSelectStatus.setVisibility(View.GONE);
            }

            // Empty, so the marker appears or disappears at once and does not track the swipe
            // progress.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });

        // Reports the captured index i with select true. Nothing happens while no listener is set.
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
        // Zero height suppresses the indicator line; select_view provides the visual marker.
        indicator.setLineHeight(0);
        return indicator;
    }

    /**
     * Typed as NavigatorCommonAdapter's listener interface, so one implementation can serve both
     * this adapter and NavigatorCommonAdapter.
     */
    private NavigatorCommonAdapter.OnNavigatorAdapterClick onNavigatorAdapterClick;

    public NavigatorCommonAdapter.OnNavigatorAdapterClick getOnNavigatorAdapterClick() {
        return onNavigatorAdapterClick;
    }

    public void setOnNavigatorAdapterClick(NavigatorCommonAdapter.OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }

    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int item, boolean select);
    }
}
