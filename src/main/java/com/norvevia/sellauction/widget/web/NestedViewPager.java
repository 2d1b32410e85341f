/*
 * A MyViewPager subclass that adds no behaviour of its own: both constructors and the measure pass
 * go straight to the parent class.
 */
package com.norvevia.sellauction.widget.web;

import android.content.Context;
import android.util.AttributeSet;

import com.norvevia.sellauction.widget.MyViewPager;

public class NestedViewPager extends MyViewPager {

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
