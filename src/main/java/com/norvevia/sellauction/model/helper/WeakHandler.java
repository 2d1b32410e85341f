/*
 * Exposes the common WeakHandler in this package and hands the callback straight to its
 * constructor.
 */
package com.norvevia.sellauction.model.helper;

import android.os.Handler;

/**
 * 与 common.helper.WeakHandler 相同
 */
public class WeakHandler extends com.norvevia.common.helper.WeakHandler {

    public WeakHandler(Handler.Callback callback) {
        super(callback);
    }
}
