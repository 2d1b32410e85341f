/* Stand-in for AgentWeb (com.just.agentweb:agentweb), which no registry serves here: a WebView that reports its vertical drags to a nested-scrolling parent. */
package com.just.agentweb;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * A WebView that takes part in nested scrolling: while the finger drags it, the parent gets the
 * chance to consume the scroll first (for example to collapse a toolbar), and gets what the page
 * could not scroll.
 */
public class NestedScrollAgentWebView extends WebView {

    private final int[] consumed = new int[2];
    private final int[] windowOffset = new int[2];
    private int lastY;

    public NestedScrollAgentWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE: {
                int dy = lastY - y;
                lastY = y;
                if (dy != 0 && dispatchNestedPreScroll(0, dy, consumed, windowOffset)) {
                    dy -= consumed[1];
                }
                // The page takes the rest while it can scroll that way; what it cannot take goes
                // back to the parent (for example to expand a collapsed toolbar).
                boolean pageTakes = dy != 0 && canScrollVertically(dy > 0 ? 1 : -1);
                boolean handled = super.onTouchEvent(event);
                if (dy != 0) {
                    int byPage = pageTakes ? dy : 0;
                    dispatchNestedScroll(0, byPage, 0, dy - byPage, windowOffset);
                }
                return handled;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
