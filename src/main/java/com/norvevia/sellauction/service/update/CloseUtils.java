/*
 * Closes any Closeable without throwing: a null argument is ignored, and an IOException from close
 * is printed instead of rethrown.
 */
package com.norvevia.sellauction.service.update;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {

    private CloseUtils() {
    }

    /**
     * 关闭流，忽略 null 和关闭时的异常
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
