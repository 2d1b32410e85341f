/* Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves here: the chat SDK is never initialised. */
package com.moor.imkf.utils;

import android.content.Context;

public class MoorUtils {
    public static boolean isInitForUnread(Context context) {
        return false;
    }
}
