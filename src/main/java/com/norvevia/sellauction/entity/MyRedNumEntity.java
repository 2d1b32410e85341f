/*
 * Gson model of per-status counts, with one int per JSON key; in the sample, daifukuan is 1 and
 * the rest are 0. A field keeps 0 when its key is missing or null, so an absent count reads the
 * same as a real zero.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyRedNumEntity implements Serializable {

    /**
     * daishoukuan : 0
     * tihuo : 0
     * tixian : 0
     * daifukuan : 1
     * daishouhuo : 0
     * daifanghuo : 0
     * daichushou : 0
     * yiwancheng : 0
     * tuihuo : 0
     * daizhuanpai : 0
     */

    @SerializedName("daishoukuan")
    public int daishoukuan;
    @SerializedName("tihuo")
    public int tihuo;
    @SerializedName("tixian")
    public int tixian;
    @SerializedName("daifukuan")
    public int daifukuan;
    @SerializedName("daishouhuo")
    public int daishouhuo;
    @SerializedName("daifanghuo")
    public int daifanghuo;
    // 待出售
    @SerializedName("daichushou")
    public int daichushou;
    @SerializedName("yiwancheng")
    public int yiwancheng;
    @SerializedName("tuihuo")
    public int tuihuo;
    // 待转拍
    @SerializedName("daizhuanpai")
    public int daizhuanpai;
}
