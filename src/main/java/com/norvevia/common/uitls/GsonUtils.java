/*
 * Lazily builds a default Gson on the first request and returns that same object on later calls.
 */
package com.norvevia.common.uitls;

import com.google.gson.Gson;

public class GsonUtils {
    private static Gson mGson;

    private GsonUtils() {
    }

    public static Gson getInstance() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }
}
