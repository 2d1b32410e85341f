/*
 * Gson binding for one configuration record, with each field filled from the key in its
 * @SerializedName. Most numeric settings are longs, is_face and noviceday are ints, and the other
 * values, including amounts and times of day, are Strings kept exactly as sent. Missing keys leave
 * 0 or null, and nothing here validates or converts values.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * desc: 系统设置信息
 */


public class SystemSettingEntity implements Serializable {

    @SerializedName("id")
    public int id;
    /**
     * Long fields accept whole numbers up to about 9.2e18 but reject a fractional value such as
     * 1.5 when parsing.
     */
    @SerializedName("ordernum")
    public long ordernum;
    @SerializedName("cost")
    public String cost;
    @SerializedName("platform_cost")
    public String platform_cost;
    @SerializedName("updated_at")
    public String updated_at;
    @SerializedName("deposit")
    public String deposit;

    @SerializedName("orderbigmoney")
    public long orderbigmoney;
    @SerializedName("vipminute")
    public long vipminute;
    @SerializedName("vipordernum")
    public long vipordernum;
    @SerializedName("vipbigmoney")
    public long vipbigmoney;
    @SerializedName("novicemoney")
    public long novicemoney;
    @SerializedName("noviceintegral")
    public long noviceintegral;
    @SerializedName("novicenum")
    public long novicenum;
    @SerializedName("noviceminnute")
    public long noviceminnute;
    @SerializedName("moringunpice")
    public long moringunpice;
    @SerializedName("afternooninpice")
    public long afternooninpice;
    @SerializedName("numdeposit")
    public String numdeposit;
    @SerializedName("minage")
    public long minage;
    /**
     * Bound independently of minage, and both are 0 when their keys are missing.
     */
    @SerializedName("maxage")
    public long maxage;
    /**
     * Kept as a String, and nothing here parses it into a time, so callers comparing times must do
     * it themselves.
     */
    @SerializedName("nightstart_at")
    public String nightstart_at;
    @SerializedName("nightend_at")
    public String nightend_at;

    @SerializedName("pickup")
    public String pickup;
    /**
     * Kept as text, so parse it before using it in arithmetic.
     */
    @SerializedName("jifenbili")
    public String jifenbili;
    @SerializedName("shareday")
    public long shareday;
    @SerializedName("cacalday")
    public long cacalday;
    @SerializedName("buybackday")
    public long buybackday;
    @SerializedName("payment_date")
    public long payment_date;
    @SerializedName("unpaid_at")
    public long unpaid_at;
    @SerializedName("weituo")
    public String weituo;
    /**
     * 是否实名
     */
    @SerializedName("isshiming")
    public long isshiming;
    @SerializedName("isintloan")
    public long isintloan;
    /**
     * 是否转拍
     */
    @SerializedName("iszhuanpai")
    public long iszhuanpai;
    @SerializedName("ischeck")
    public long ischeck;
    @SerializedName("isnewpeople")
    public long isnewpeople;
    @SerializedName("topup")
    public String topup;
    @SerializedName("isjifen")
    public long isjifen;
    /**
     * 是否分层转拍
     */
    @SerializedName("isgrade")
    public long isgrade;
    @SerializedName("isbank")
    public long isbank;
    @SerializedName("morningstart_at")
    public String morningstart_at;
    @SerializedName("morningend_at")
    public String morningend_at;
    @SerializedName("afternoonstart_at")
    public String afternoonstart_at;
    @SerializedName("afternoonend_at")
    public String afternoonend_at;
    /**
     * An int, unlike the long fields such as isshiming, so a value beyond the int range fails to
     * parse.
     */
    @SerializedName("is_face")
    public int is_face;
    @SerializedName("chaoshi")
    public long chaoshi;
    @SerializedName("shengzhi")
    public String shengzhi;
    @SerializedName("isnewchangci")
    public long isnewchangci;
    @SerializedName("lpnum")
    public long lpnum;
    @SerializedName("one_commission")
    public String one_commission;
    @SerializedName("two_commission")
    public String two_commission;
    @SerializedName("receivedday")
    public long receivedday;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("withdrawup")
    public String withdrawup;
    @SerializedName("returnup")
    public String returnup;
    /**
     * Also an int, and 0 when noviceday is missing.
     */
    @SerializedName("noviceday")
    public int noviceday;
}
