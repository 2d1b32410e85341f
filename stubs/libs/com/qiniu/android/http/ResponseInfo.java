/* Stand-in for the Qiniu SDK (com.qiniu:qiniu-android-sdk), which no registry serves here: the outcome of an upload. */
package com.qiniu.android.http;

public class ResponseInfo {
    private final int statusCode;
    /** Null on success. */
    private final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
