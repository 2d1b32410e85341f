/*
 * Supplies what CommonNavigator reads during init: getCount sizes the title list, getTitleView is
 * called once for each index from 0, and getIndicator is called once.
 */
package com.norvevia.sellauction.widget.magicIndicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * CommonNavigator 的适配器，提供标题个数、每个标题的 View 和指示器。
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
