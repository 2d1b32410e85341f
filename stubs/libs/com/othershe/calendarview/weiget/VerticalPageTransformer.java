/* Stand-in for Othershe CalendarView (com.othershe:CalendarView), which no registry serves here: a page transformer that lays ViewPager pages out top-to-bottom; CalendarView also turns vertical swipes into page turns when it is set. */
package com.othershe.calendarview.weiget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1f || position > 1f) {
            page.setAlpha(0f);
            return;
        }
        page.setAlpha(1f);
        // Undo the horizontal slide and move the page vertically by the same fraction instead.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
