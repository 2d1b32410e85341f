/*
 * Reads and empties the system clipboard through the application context. paste returns the text
 * of the first clip item. It falls back to "" when the service, the clip, the item or its text is
 * missing. clear overwrites the primary clip with an empty plain-text clip.
 */
package com.norvevia.sellauction.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.norvevia.sellauction.MApplication;

public class ClipBoardUtil {

    /**
     * 返回剪切板复制的内容
     */
    public static String paste() {
        ClipboardManager clipboard = (ClipboardManager) MApplication
                .getAppContext().getSystemService(
                        Context.CLIPBOARD_SERVICE);
        String resultString = "";
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                // Items without text, such as a URI or an intent, have null text and yield "".
                resultString = item.getText() == null ? "" : String.valueOf(item.getText());
                if (!TextUtils.isEmpty(resultString)) {
                } else {
                    resultString = "";
                }
            }
        }
        return resultString;

    }

    public static void clear() {
        ClipboardManager clipboard = (ClipboardManager) MApplication
                .getAppContext().getSystemService(
                        Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null) {
                    // The current clip is set back first and only then replaced with an empty one.
                    // Any exception during either step is printed and swallowed.
                    clipboard.setPrimaryClip(clip);
                }
                ClipData clipData = ClipData.newPlainText("", "");
                clipboard.setPrimaryClip(clipData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
