/*
 * Holds one page of records read by Gson: last_page as an int and the data array as a list of
 * DataDTO rows. Each row stores its amounts, times and identifiers as Strings exactly as sent, and
 * its codes such as type, zt, cate and status as ints. Missing keys leave ints at 0 and Strings or
 * the list at null.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @describe：佣金明细
 */

public class CommissionAppDetailEntity implements Serializable {

    @SerializedName("last_page")
    public int lastPage;
    /**
     * Null when the data key is missing, so callers must check before iterating.
     */
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public int type;
        @SerializedName("zt")
        public int zt;
        @SerializedName("twotitle")
        public String twotitle;
        @SerializedName("onetitle")
        public String onetitle;
        @SerializedName("openid")
        public String openid;
        @SerializedName("ordersn")
        public String ordersn;
        /**
         * money and endmoney are Strings, so any comparison or sum first needs a parse that can
         * fail on empty text.
         */
        @SerializedName("money")
        public String money;
        @SerializedName("endmoney")
        public String endmoney;
        @SerializedName("authname")
        public String authname;
        /**
         * cate is read as an int; a non-numeric JSON string under this key fails the whole page's
         * parse.
         */
        @SerializedName("cate")
        public int cate;
        @SerializedName("checktime")
        public String checktime;
        @SerializedName("payid")
        public String payid;
        @SerializedName("createtime")
        public String createtime;
        @SerializedName("nownum")
        public String nownum;
        @SerializedName("successtime")
        public String successtime;
        @SerializedName("status")
        public int status;
        @SerializedName("title")
        public String title;
        @SerializedName("withdrawcard")
        public String withdrawcard;
        @SerializedName("withdrawsxf")
        public String withdrawsxf;
        @SerializedName("contents")
        public String contents;
        @SerializedName("withdrawtime")
        public String withdrawtime;
        @SerializedName("party_order_id")
        public String partyOrderId;
        @SerializedName("remark")
        public String remark;
        @SerializedName("sopenid")
        public String sopenid;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("sub_open_id")
        public String subOpenId;
        @SerializedName("out_trans_id")
        public String outTransId;
        @SerializedName("payment_id")
        public String paymentId;
        @SerializedName("pay_channel")
        public String payChannel;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;

    }
}
