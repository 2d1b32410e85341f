/*
 * One page of balance log entries parsed by Gson, with the last page number for paging. Each entry
 * carries amounts and times as text, integer category and status codes, and withdrawal and payment
 * identifiers side by side in one record.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BalanceLogappEntity implements Serializable{

    /**
     * Stays null when the JSON has no data key, so iterating it then throws.
     */
    @SerializedName("data")
    public List<DataDTO> data;
    @SerializedName("last_page")
    public int lastPage;

    public static class DataDTO implements Serializable{

        /**
         * All times here, from checktime to created_at, stay strings; Gson does not turn them into
         * dates.
         */
        @SerializedName("checktime")
        public String checktime;
        @SerializedName("contents")
        public String contents;
        @SerializedName("createtime")
        public String createtime;
        @SerializedName("id")
        public int id;
        /**
         * money, endmoney, nownum, withdrawsxf and similar values are strings, so any arithmetic
         * must parse them first, and parsing throws on text that is not a number.
         */
        @SerializedName("money")
        public String money;
        @SerializedName("openid")
        public String openid;
        /**
         * cate, type, status and zt are ints, so a key missing from the JSON leaves the field at 0
         * and cannot be told apart from a real 0.
         */
        @SerializedName("cate")
        public int cate;
        @SerializedName("sub_open_id")
        public String subOpenId;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("endmoney")
        public String endmoney;
        @SerializedName("type")
        public int type;
        @SerializedName("nownum")
        public String nownum;
        @SerializedName("onetitle")
        public String onetitle;
        @SerializedName("authname")
        public String authname;
        @SerializedName("withdrawcard")
        public String withdrawcard;
        @SerializedName("withdrawsxf")
        public String withdrawsxf;
        @SerializedName("withdrawtime")
        public String withdrawtime;
        @SerializedName("successtime")
        public String successtime;
        @SerializedName("status")
        public int status;
        @SerializedName("sopenid")
        public String sopenid;
        @SerializedName("payid")
        public String payid;
        @SerializedName("twotitle")
        public String twotitle;
        @SerializedName("remark")
        public String remark;
        @SerializedName("zt")
        public int zt;
        @SerializedName("title")
        public String title;
        @SerializedName("ordersn")
        public String ordersn;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("payment_id")
        public String paymentId;
        @SerializedName("out_trans_id")
        public String outTransId;
        @SerializedName("party_order_id")
        public String partyOrderId;
        @SerializedName("pay_channel")
        public String payChannel;

    }

}
