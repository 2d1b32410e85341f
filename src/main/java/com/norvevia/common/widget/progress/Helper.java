/*
 * Converts dp to pixels by truncating, so 10dp at density 2.75 gives 27.
 */
package com.norvevia.common.widget.progress;

import android.content.Context;

class Helper {

    public static int dpToPixel(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
