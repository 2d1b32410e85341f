/*
 * Wraps any request failure in one exception that carries a numeric category and a user-facing
 * message. handle sorts a raw Throwable into NETWORK_ERROR, HTTP_ERROR, PARSE_ERROR or UNKNOWN by
 * its type.
 */
package com.norvevia.common.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 请求失败：网络、服务器或解析出错时交给 AbSubscriber.OnFail，界面直接 toast getMsg()。
 */
public class ApiException extends Exception {

    public static final int NETWORK_ERROR = 1001;
    public static final int HTTP_ERROR = 1002;
    public static final int PARSE_ERROR = 1003;
    public static final int UNKNOWN = 1000;

    private final int code;
    private final String msg;

    /**
     * cause may be null, as RxSchedulerHelper passes for an empty reply; msg also becomes the
     * exception's own message.
     */
    public ApiException(Throwable cause, int code, String msg) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 把任意异常换成 ApiException
     */
    public static ApiException handle(Throwable e) {
        // Already-wrapped errors pass through unchanged, so handling one twice keeps the first
        // code and message.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        // For example, an HTTP 502 reply becomes HTTP_ERROR with the status code in its message.
        if (e instanceof HttpException) {
            return new ApiException(e, HTTP_ERROR, "服务器异常(" + ((HttpException) e).code() + ")");
        }
        // This check comes before the IOException case because MalformedJsonException is an
        // IOException and would otherwise be reported as a network failure.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof MalformedJsonException) {
            return new ApiException(e, PARSE_ERROR, "数据解析错误");
        }
        // Timeouts are IOExceptions too, so this case must stay ahead of the general network case
        // to keep its own message.
        if (e instanceof SocketTimeoutException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接超时，请稍后重试");
        }
        if (e instanceof UnknownHostException || e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}
