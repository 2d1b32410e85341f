/*
 * Gson model for one card record, with counts of mixed types: nums and pnum are Strings while
 * types, sums and yxq are ints. The sample's nums 100 therefore reads as "100", but sums 10 reads
 * as 10.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RightsCenterCardEntity implements Serializable {

    /**
     * id : 39
     * types : 1
     * one : 33333333333
     * two : 44444444444
     * nums : 100
     * sums : 10
     * pnum : 10000
     * validity_start : 2021-11-24 15:38:23
     * validity_end : 2021-11-24 15:38:25
     * contents : <p>123123试试</p>
     * jifen : 200
     * created_at : 2021-11-24 15:38:30
     * updated_at : 2021-11-24 15:38:35
     */

    @SerializedName("id")
    public int id;
    @SerializedName("types")
    public int types;
    @SerializedName("one")
    public String one;
    @SerializedName("two")
    public String two;
    @SerializedName("nums")
    public String nums;
    @SerializedName("sums")
    public int sums;
    @SerializedName("pnum")
    public String pnum;
    @SerializedName("validity_start")
    public String validityStart;
    @SerializedName("validity_end")
    public String validityEnd;
    /**
     * yxq has no entry in the sample, so it stays 0 whenever the response leaves it out.
     */
    @SerializedName("yxq")
    public int yxq;
    @SerializedName("contents")
    public String contents;
    /**
     * Text, so the sample's 200 becomes "200".
     */
    @SerializedName("jifen")
    public String jifen;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
}
