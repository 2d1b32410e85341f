/*
 * Adds TabOfficialAnnouncementFragment to a bare FragmentActivity, fills its list by hand with one
 * title and checks that tapping the row routes to WebActivity with the 官方公告 title.
 */
package com.norvevia.sellauction.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** The official announcement tab (nothing opens or fills it yet) in a host: a row of its list opens the page. */
public class TabOfficialAnnouncementFragmentTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void rowOpensTheAnnouncementPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = TabOfficialAnnouncementFragment.newInstance();
        // commitNow runs the transaction at once, so the fragment's view exists before the next
        // line reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.rv_official);
        ((BaseQuickAdapter<String, ?>) list.getAdapter()).setNewData(Collections.singletonList("系统升级公告"));
        // The row is found by the label 官方公告 rather than by the data string, so each item shows
        // that label.
        row(list, "官方公告").performClick();
        // routed() returns the Intent the row's route call started.
        Intent page = routed();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("官方公告", page.getStringExtra("title"));
    }
}
