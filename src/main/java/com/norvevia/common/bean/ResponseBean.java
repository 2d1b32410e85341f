/*
 * Response envelope with a typed data payload, a message, a numeric code and a status string, on
 * top of the inherited paging fields. The constants name code values to compare against.
 */
package com.norvevia.common.bean;

public class ResponseBean<T> extends CommonPageEntity {

    public T data;
    public String msg;
    public int code;
    public String status;
    public static final int SUCCESS = 0;

    public static final int SUCCESS_3 = 3;
    public static final int SUCCESS_101 = 101;

    public static final int SUCCESS_2 = 2;
    public static final int SUCCESS_4 = 4;
    public static final int SUCCESS_5 = 5;



    /**
     * These profile and token fields are read from the top level of the body, not from data.
     */
    public String nickname;
    public String sex;
    public String headimgurl;
    public String openid;
    public String province;
    public String city;
    public String access_token;
    public String expires_in;
    public String refresh_token;
    public String scope;
    public String unionid;
    public String country;

}
