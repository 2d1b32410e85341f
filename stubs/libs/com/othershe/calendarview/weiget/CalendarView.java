/* Stand-in for Othershe CalendarView (com.othershe:CalendarView), which no registry serves here: a ViewPager of month grids (6 weeks x 7 days, Sunday first) between a start and an end month, with single-day choice, disabled days outside a date range, and month-change callbacks. */
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarView extends ViewPager {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;
    private static final float ROW_HEIGHT_DP = 44f;
    /** DateBean types: a day of the previous month, of the month shown, of the next month. */
    private static final int TYPE_LAST_MONTH = 0;
    private static final int TYPE_CURRENT_MONTH = 1;
    private static final int TYPE_NEXT_MONTH = 2;

    private static final int COLOR_TEXT = Color.rgb(51, 51, 51);
    private static final int COLOR_OTHER_MONTH = Color.rgb(187, 187, 187);
    private static final int COLOR_DISABLED = Color.rgb(221, 221, 221);
    private static final int COLOR_SELECTED_BG = Color.rgb(252, 131, 60);
    private static final int COLOR_TODAY = Color.rgb(252, 131, 60);

    private int[] mStartDate = {1900, 1};
    private int[] mEndDate = {2049, 12};
    private int[] mDisableStart;
    private int[] mDisableEnd;
    private int[] mInitDate;
    private int[] mSingleDate;
    private int mCount;
    private boolean mVertical;

    private OnPagerChangeListener mPagerChangeListener;
    private OnSingleChooseListener mSingleChooseListener;
    private final SparseArray<MonthView> mPages = new SparseArray<>();

    /**
     * The layout attributes reach only the ViewPager, whereas the library's CalendarView also
     * reads its own attributes here, such as colours, lunar text and choice mode.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] today = CalendarUtil.getCurrentDate();
        mInitDate = new int[]{today[0], today[1]};
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPagerChangeListener != null) {
                    mPagerChangeListener.onPagerChanged(monthAt(position));
                }
            }
        });
    }

    // ---------------------------------------------------------------- configuration (chained)

    /** First and last month that can be shown, e.g. ("2000.10", "2040.12"). */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        int[] s = CalendarUtil.strToArray(startDate);
        int[] e = CalendarUtil.strToArray(endDate);
        if (s != null && s.length >= 2) mStartDate = new int[]{s[0], s[1]};
        if (e != null && e.length >= 2) mEndDate = new int[]{e[0], e[1]};
        return this;
    }

    /** Days before the first or after the second date, e.g. ("2000.10.10", "2040.10.10"), cannot be chosen. */
    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        int[] s = CalendarUtil.strToArray(startDate);
        int[] e = CalendarUtil.strToArray(endDate);
        mDisableStart = s != null && s.length >= 3 ? s : null;
        mDisableEnd = e != null && e.length >= 3 ? e : null;
        return this;
    }

    /** Month shown first, e.g. "2020.1". */
    public CalendarView setInitDate(String initDate) {
        int[] d = CalendarUtil.strToArray(initDate);
        if (d != null && d.length >= 2) mInitDate = new int[]{d[0], d[1]};
        return this;
    }

    /** Day shown as chosen, e.g. "2020.1.5". */
    public CalendarView setSingleDate(String singleDate) {
        int[] d = CalendarUtil.strToArray(singleDate);
        if (d != null && d.length >= 3) {
            mSingleDate = new int[]{d[0], d[1], d[2]};
            refreshPages();
        }
        return this;
    }

    /** Builds the month pages from the settings above and turns to the init month. */
    public void init() {
        mCount = Math.max(1, monthsBetween(mStartDate[0], mStartDate[1], mEndDate[0], mEndDate[1]) + 1);
        mPages.clear();
        setAdapter(new MonthAdapter());
        int item = monthsBetween(mStartDate[0], mStartDate[1], mInitDate[0], mInitDate[1]);
        setCurrentItem(Math.max(0, Math.min(mCount - 1, item)), false);
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        mPagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        mSingleChooseListener = listener;
    }

    private int[] monthAt(int position) {
        return addMonths(mStartDate[0], mStartDate[1], position);
    }

    /** The month "offset" months after {year, month}, as {year, month}. */
    private static int[] addMonths(int year, int month, int offset) {
        int index = year * 12 + (month - 1) + offset;
        int year2 = index >= 0 ? index / 12 : -((-index + 11) / 12);
        return new int[]{year2, index - year2 * 12 + 1};
    }

    /** Months from {y1, m1} to {y2, m2} (negative when the second is earlier). */
    private static int monthsBetween(int y1, int m1, int y2, int m2) {
        return (y2 * 12 + m2) - (y1 * 12 + m1);
    }

    /** Compares two {y, m, d} dates; missing parts count as 0. */
    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            int x = a.length > i ? a[i] : 0;
            int y = b.length > i ? b[i] : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /** Number of days of a month (month 1-12), or with first the weekday of its 1st (0 = Sunday). */
    private static int monthInfo(int year, int month, boolean first) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return first ? c.get(Calendar.DAY_OF_WEEK) - 1 : c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The 42 cells (6 weeks, Sunday first) of a month: trailing days of the previous month, the
     * month itself and leading days of the next month.
     */
    private static List<DateBean> monthDays(int year, int month) {
        List<DateBean> out = new ArrayList<>(ROWS * COLUMNS);
        int[] last = addMonths(year, month, -1);
        int[] next = addMonths(year, month, 1);
        int lastDays = monthInfo(last[0], last[1], false);
        for (int i = monthInfo(year, month, true) - 1; i >= 0; i--) {
            out.add(new DateBean(new int[]{last[0], last[1], lastDays - i}, TYPE_LAST_MONTH));
        }
        for (int d = 1; d <= monthInfo(year, month, false); d++) {
            out.add(new DateBean(new int[]{year, month, d}, TYPE_CURRENT_MONTH));
        }
        for (int d = 1; out.size() < ROWS * COLUMNS; d++) {
            out.add(new DateBean(new int[]{next[0], next[1], d}, TYPE_NEXT_MONTH));
        }
        return out;
    }

    private boolean isSelectable(int[] solar) {
        int months = monthsBetween(mStartDate[0], mStartDate[1], solar[0], solar[1]);
        if (months < 0 || months >= mCount) return false;
        if (mDisableStart != null && compare(solar, mDisableStart) < 0) return false;
        if (mDisableEnd != null && compare(solar, mDisableEnd) > 0) return false;
        return true;
    }

    private void refreshPages() {
        for (int i = 0; i < mPages.size(); i++) {
            mPages.valueAt(i).bind();
        }
    }

    private void onDayClick(View cell, DateBean bean) {
        if (!isSelectable(bean.getSolar())) return;
        mSingleDate = bean.getSolar().clone();
        if (bean.getType() != TYPE_CURRENT_MONTH) {
            setCurrentItem(getCurrentItem() + (bean.getType() == TYPE_LAST_MONTH ? -1 : 1), true);
        }
        refreshPages();
        if (mSingleChooseListener != null) {
            mSingleChooseListener.onSingleChoose(cell, bean);
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- size and vertical paging

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ViewPager cannot wrap its content, so wrap_content gets the height of 6 week rows.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int wanted = (int) (ROWS * dp(ROW_HEIGHT_DP)) + getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                wanted = Math.min(wanted, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(wanted, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer, int pageLayerType) {
        super.setPageTransformer(reverseDrawingOrder, transformer, pageLayerType);
        mVertical = transformer instanceof VerticalPageTransformer;
        if (mVertical) {
            setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }

    /** In vertical mode the ViewPager sees up/down moves as left/right moves. */
    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) return ev;
        float newX = (ev.getY() / h) * w;
        float newY = (ev.getX() / w) * h;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mVertical) {
            return super.onInterceptTouchEvent(ev);
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mVertical) {
            return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(swapXY(ev));
    }

    // ---------------------------------------------------------------- pages

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int[] month = monthAt(position);
            MonthView page = new MonthView(getContext(), month[0], month[1]);
            container.addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mPages.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mPages.remove(position);
        }
    }

    /** One month: 6 rows of 7 day cells. */
    private class MonthView extends LinearLayout {
        private final List<DateBean> days;
        private final TextView[] cells = new TextView[ROWS * COLUMNS];

        MonthView(Context context, int year, int month) {
            super(context);
            this.days = monthDays(year, month);
            setOrientation(VERTICAL);
            for (int r = 0; r < ROWS; r++) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
                for (int c = 0; c < COLUMNS; c++) {
                    final int index = r * COLUMNS + c;
                    TextView cell = new TextView(context);
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onDayClick(v, days.get(index));
                        }
                    });
                    cells[index] = cell;
                    row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                }
            }
            bind();
        }

        void bind() {
            int[] today = CalendarUtil.getCurrentDate();
            int size = (int) dp(34f);
            for (int i = 0; i < cells.length; i++) {
                DateBean bean = days.get(i);
                int[] solar = bean.getSolar();
                TextView cell = cells[i];
                // Only the day number is shown, whereas the library can also show the lunar date
                // or a holiday under it.
                cell.setText(String.valueOf(solar[2]));
                boolean current = bean.getType() == TYPE_CURRENT_MONTH;
                boolean selectable = isSelectable(solar);
                boolean chosen = current && mSingleDate != null && compare(solar, mSingleDate) == 0;
                cell.setEnabled(selectable);
                cell.setClickable(selectable);
                if (chosen) {
                    cell.setBackground(new CircleDrawable(COLOR_SELECTED_BG, size));
                    cell.setTextColor(Color.WHITE);
                } else {
                    cell.setBackground(null);
                    if (!selectable) {
                        cell.setTextColor(COLOR_DISABLED);
                    } else if (!current) {
                        cell.setTextColor(COLOR_OTHER_MONTH);
                    } else if (compare(solar, today) == 0) {
                        cell.setTextColor(COLOR_TODAY);
                    } else {
                        cell.setTextColor(COLOR_TEXT);
                    }
                }
            }
        }
    }

    /** A filled circle of a given diameter, centred in whatever bounds the cell gives it. */
    private static class CircleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        CircleDrawable(int color, int size) {
            this.size = size;
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float r = Math.min(size, Math.min(b.width(), b.height())) / 2f;
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), r, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
