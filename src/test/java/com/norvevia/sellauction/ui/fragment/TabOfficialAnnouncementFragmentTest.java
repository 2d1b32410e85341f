package com.norvevia.sellauction.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The official announcement tab (nothing opens it yet) works in a host: its list is there, empty. */
public class TabOfficialAnnouncementFragmentTest extends AppTest {

    @Test
    public void hostedShowsItsList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = TabOfficialAnnouncementFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Waits.until(() -> true);
        RecyclerView list = tab.getView().findViewById(R.id.rv_official);
        assertNotNull(list.getAdapter());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
