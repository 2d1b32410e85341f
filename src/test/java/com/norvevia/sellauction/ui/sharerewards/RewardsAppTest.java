package com.norvevia.sellauction.ui.sharerewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

    /** Chooses a day in the open SelectDateDialog. */
    protected static void pickDay(int year, int month, int day) {
        Dialog dialog = latestDialog();
        CalendarView calendar = dialog.findViewById(R.id.calendar);
        calendar.toSpecifyDate(year, month, day);
        Waits.until(() -> chosen(calendar, String.valueOf(day)) != null);
        chosen(calendar, String.valueOf(day)).performClick();
        Waits.until(() -> true);
    }

    /** The day cell drawn as chosen (white text). */
    private static View chosen(View view, String day) {
        if (view instanceof TextView && day.equals(((TextView) view).getText().toString())
                && ((TextView) view).getCurrentTextColor() == Color.WHITE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = chosen(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
