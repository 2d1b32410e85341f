/*
 * Holds one card record as Gson reads it, with each field bound to the JSON key named in its
 * @SerializedName.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 兑换卡
 */

public class ExchangeCardEntity implements Serializable {

    @SerializedName("types")
    public int types;
    @SerializedName("two")
    public String two;
    @SerializedName("id")
    public int id;
    @SerializedName("one")
    public String one;
    /**
     * yxq and shu are ints and fail the parse on non-numeric text, while validity_start,
     * validity_end and jifen stay Strings as sent.
     */
    @SerializedName("yxq")
    public int yxq;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("shu")
    public int shu;
    @SerializedName("nums")
    public String nums;
    @SerializedName("pnum")
    public String pnum;
    @SerializedName("contents")
    public String contents;
    @SerializedName("validity_start")
    public String validityStart;
    @SerializedName("validity_end")
    public String validityEnd;
    @SerializedName("jifen")
    public String jifen;

}
