/*
 * Gson binding whose keyed fields are all Strings, plus a nested jiangli object holding money and
 * status. Both classes are Serializable, and missing keys leave null, or 0 for status.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareRewardsEntity implements Serializable {

    @SerializedName("commission")
    public String commission;
    @SerializedName("invitation_code")
    public String invitationCode;
    @SerializedName("invitation_url")
    public String invitationUrl;
    @SerializedName("tupian")
    public String tupian;
    @SerializedName("profit")
    public String profit;
    /**
     * The Java names succ_yongjin, yongjin and yongjin_sum keep the key spelling, unlike the
     * camel-cased fields around them.
     */
    @SerializedName("succ_yongjin")
    public String succ_yongjin;
    @SerializedName("yongjin")
    public String yongjin;
    @SerializedName("yongjin_sum")
    public String yongjin_sum;
    @SerializedName("person_num")
    public String personNum;
    @SerializedName("sharein")
    public String sharein;
    @SerializedName("success_commission")
    public String successCommission;
    @SerializedName("commission_sum")
    public String commissionSum;

    public JiangLiData jiangli;

    /**
     * Serializable like the outer class, so a ShareRewardsEntity with a non-null jiangli can be
     * Java-serialized.
     */
    public static class JiangLiData implements Serializable {

        @SerializedName("money")
        public String money;
        /**
         * 0 when status is missing.
         */
        @SerializedName("status")
        public int status;
    }
}
