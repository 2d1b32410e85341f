/*
 * Gson binding for four keys: money and zong as text, and isedu and endtime as ints defaulting to
 * 0.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TemporarysEntity implements Serializable {

    @SerializedName("money")
    public String money;
    @SerializedName("isedu")
    public int isedu;
    @SerializedName("endtime")
    public int endtime;
    @SerializedName("zong")
    public String zong;
}
