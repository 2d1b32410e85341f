package com.norvevia.sellauction.entity;

/**
 * Account security flags, one int per item; the sample uses 1 for each. account_number is text,
 * such as the bound account type, and mobile is not in the sample.
 */
public class SafetyDetailEntity {

    /**
     * autonym: 1
     * emile: 1
     * passwd: 1
     * paypasswd: 1
     * wechat: 1
     * alipay: 1
     * account_number: 微信
     */

    public int autonym;
    public int emile;
    public int passwd;
    public int paypasswd;
    public int wechat;
    public int alipay;
    public String account_number;
    public String mobile;

}
