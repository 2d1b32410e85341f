/*
 * Gson model for a page of money-record rows: lastPage plus a data list of DataDTO. The sample in
 * DataDTO's doc shows numbers, such as endmoney 12 and money 4, arriving in String fields; Gson
 * keeps them as text ("12", "4"), so any sum or comparison needs parsing first. Two keys are typed
 * Object, which means the runtime type the caller gets back depends on the JSON.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MoneyAppEntity implements Serializable {

    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        /**
         * id : 153
         * payid : 1546
         * title : 平台服务费
         * twotitle : 平台服务费
         * cate : 2
         * createtime : 1643173434
         * endmoney : 12
         * nownum : 0
         * money : 4
         * contents :
         * status : 1
         * type : 2
         * authname :
         * remark : null
         * zt : 0
         * checktime :
         * withdrawtime :
         * withdrawsxf :
         * withdrawcard :
         * successtime : 0
         * sopenid :
         * ordersn :
         * order_no :
         * pay_channel : null
         * party_order_id : null
         * out_trans_id : null
         * created_at : null
         * updated_at : null
         */

        @SerializedName("id")
        public int id;
        /**
         * openid, payment_id and sub_open_id have no entry in the sample, so they stay null
         * whenever the response omits them.
         */
        @SerializedName("openid")
        public String openid;
        @SerializedName("payid")
        public String payid;
        @SerializedName("title")
        public String title;
        @SerializedName("twotitle")
        public String twotitle;
        /**
         * An int, like status, type and zt: a quoted "2" still parses, and a missing or null key
         * gives 0.
         */
        @SerializedName("cate")
        public int cate;
        /**
         * Kept as text, so the sample's 1643173434 becomes "1643173434"; any conversion is left to
         * the caller.
         */
        @SerializedName("createtime")
        public String createtime;
        @SerializedName("endmoney")
        public String endmoney;
        @SerializedName("nownum")
        public String nownum;
        @SerializedName("money")
        public String money;
        @SerializedName("contents")
        public String contents;
        @SerializedName("status")
        public int status;
        @SerializedName("type")
        public int type;
        @SerializedName("authname")
        public String authname;
        @SerializedName("remark")
        public String remark;
        @SerializedName("zt")
        public int zt;
        @SerializedName("checktime")
        public String checktime;
        @SerializedName("withdrawtime")
        public String withdrawtime;
        @SerializedName("withdrawsxf")
        public String withdrawsxf;
        @SerializedName("withdrawcard")
        public String withdrawcard;
        @SerializedName("successtime")
        public String successtime;
        @SerializedName("payment_id")
        public String paymentId;
        @SerializedName("sub_open_id")
        public String subOpenId;
        @SerializedName("sopenid")
        public String sopenid;
        @SerializedName("ordersn")
        public String ordersn;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("pay_channel")
        public String payChannel;
        /**
         * Typed Object, so Gson picks the runtime type from the JSON. Null stays null, a string
         * becomes a String, a number becomes a Double (123 reads as 123.0), and an object or array
         * becomes a map or a list. Casting the value to String only works when the JSON held a
         * string.
         */
        @SerializedName("party_order_id")
        public Object partyOrderId;
        @SerializedName("out_trans_id")
        public String outTransId;
        @SerializedName("created_at")
        public String createdAt;
        /**
         * Object as well, unlike createdAt, so the same rules apply; the sample sends null here.
         */
        @SerializedName("updated_at")
        public Object updatedAt;
    }
}
