/*
 * Payment parameters returned for starting a payment: app and partner ids, a nonce, package,
 * prepay id, timestamp and signature, plus order number, amount strings, pay info, a query URL and
 * a pay type.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArousePaymentEntity implements Serializable{

    @SerializedName("appid")
    public String appid;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("partnerid")
    public String partnerid;
    /**
     * package is a Java keyword, so the field is named packages and the annotation maps it to the
     * JSON key.
     */
    @SerializedName("package")
    public String packages;
    @SerializedName("prepayid")
    public String prepayid;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("order_sn")
    public String orderSn;
    @SerializedName("sign")
    public String sign;
    @SerializedName("money")
    public String money;
    @SerializedName("sxf")
    public String sxf;
    @SerializedName("endmoney")
    public String endmoney;
    @SerializedName("pay_info")
    public String payInfo;
    @SerializedName("query_url")
    public String queryUrl;
    @SerializedName("paytype")
    public int paytype;
    /**
     * Has no annotation, so Gson fills it from the JSON key sn by its field name.
     */
    public String sn;
}
