/* Stand-in for the Qiniu SDK (com.qiniu:qiniu-android-sdk), which no registry serves here: the outcome of an upload. */
package com.qiniu.android.http;

public class ResponseInfo {
    public final int statusCode;
    /** Null on success. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public static ResponseInfo ok() {
        return new ResponseInfo(200, null);
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
