/*
 * Tests the session goods list, which is opened with a session id (zid) and a title. Tapping a row
 * launches the goods detail with the goods and session ids, and scrolling loads further goods. An
 * in-page search replaces all loaded pages with its own result. Each step waits for the list
 * content before asserting.
 */
package com.norvevia.sellauction.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevia.sellauction.AppTest;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.Waits;

import org.junit.Test;

/** A session's goods. */
public class EarlyShootingActivityTest extends AppTest {
    @Test
    public void browseSessionGoodsAndOpenOne() {
        login(1);
        EarlyShootingActivity session = start(EarlyShootingActivity.class,
                new Intent().putExtra("zid", 11).putExtra("title", "上午场"));
        View root = session.getWindow().getDecorView();
        Waits.until(() -> shows(root, "和田玉手镯"));
        assertTrue(shows(root, "上午场"));
        assertTrue(shows(root, "￥1200.00"));
        assertTrue(shows(root, "翡翠吊坠"));
        ((View) find(root, "和田玉手镯").getParent()).performClick();
        Intent goods = started(session);
        assertEquals(EarlyGoodDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101, goods.getIntExtra("id", 0));
        assertEquals(11, goods.getIntExtra("zid", 0));
        RecyclerView list = session.findViewById(R.id.rv_data);
        // Scrolling to position 2 brings the third goods into view, while "紫砂壶" stays absent.
        list.scrollToPosition(2);
        Waits.until(() -> shows(root, "南红手串"));
        assertFalse(shows(root, "紫砂壶"));
    }

    @Test
    public void inPageSearchReplacesTheLoadedPages() {
        login(1);
        Intent intent = new Intent().putExtra("zid", 11);
        // This first screen only confirms that the seeded goods have loaded. tenMoreGoods then
        // adds ten to session 11, so a second screen has 13 goods, more than one page.
        EarlyShootingActivity first = start(EarlyShootingActivity.class, intent);
        Waits.until(() -> shows(first.getWindow().getDecorView(), "和田玉手镯"));
        tenMoreGoods(11, "藏品");
        EarlyShootingActivity session = start(EarlyShootingActivity.class, intent);
        RecyclerView list = session.findViewById(R.id.rv_data);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 10 of the 13 goods.
        Waits.until(() -> goods.getData().size() == 10);
        list.scrollToPosition(goods.getItemCount() - 1);
        // Scrolling to the last item loads the next page: 10 + 3 = 13.
        Waits.until(() -> goods.getData().size() == 13);
        EditText search = session.findViewById(R.id.search_ed);
        search.setText("翡翠");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The size must move away from 13 because the search replaces the loaded pages rather than
        // appending to them; only one goods matches "翡翠".
        Waits.until(() -> goods.getData().size() != 13);
        assertEquals(1, goods.getData().size());
    }
}
