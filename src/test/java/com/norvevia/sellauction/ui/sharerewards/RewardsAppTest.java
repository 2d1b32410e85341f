package com.norvevia.sellauction.ui.sharerewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.othershe.calendarview.weiget.CalendarView;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.ui.MainActivity;
import com.norvevia.sellauction.utils.ClickUtils;

import org.junit.Before;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The 奖励 tab as the app opens it, and the share-reward screens it leads to. */
public abstract class RewardsAppTest extends AppTest {

    @Before
    public void allowClicks() throws Exception {
        // the fast-click guard keeps the last time across tests, while the test clock starts anew
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500);
    }

    /** The logged-in seed user's 奖励 tab, loaded. */
    protected MainActivity rewardsTab() {
        login(1);
        MainActivity main = start(MainActivity.class, new Intent().putExtra("fragment_tag_key", "tab_share_rewards"));
        Waits.until(() -> shows(root(main), "36.50"));
        // what the start asked for (e.g. a permission request) is not what the tests look at
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    /** Clicks the text on the screen and starts the screen it routes to. */
    protected static <T extends Activity> T open(Activity from, String text, Class<T> type) {
        click(root(from), text);
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Taps the list row that shows the text. */
    protected static void clickRow(Activity activity, String text) {
        View view = find(root(activity), text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        Waits.until(() -> true);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static void waitShows(Activity activity, String text) {
        Waits.until(() -> shows(root(activity), text));
    }

    /** Chooses a day in the open SelectDateDialog: turns to its month, as a swipe would, and taps it. */
    protected static void pickDay(int year, int month, int day) {
        CalendarView calendar = latestDialog().findViewById(R.id.calendar);
        // the dialog's calendar starts at 2000.10
        calendar.setCurrentItem((year - 2000) * 12 + month - 10, false);
        Waits.until(() -> dayCell(calendar, day) != null);
        dayCell(calendar, day).performClick();
        Waits.until(() -> true);
    }

    /** The cell of the day in the month page on screen: after its "1", as the days before it are the last month's. */
    private static View dayCell(CalendarView calendar, int day) {
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View page = calendar.getChildAt(i);
            if (page.getLeft() - calendar.getPaddingLeft() == calendar.getScrollX() && page.getWidth() > 0) {
                List<TextView> cells = new ArrayList<>();
                collectTexts(page, cells);
                int first = 0;
                while (first < cells.size() && !"1".equals(cells.get(first).getText().toString())) {
                    first++;
                }
                for (int c = first; c < cells.size(); c++) {
                    if (String.valueOf(day).equals(cells.get(c).getText().toString())) {
                        return cells.get(c);
                    }
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
