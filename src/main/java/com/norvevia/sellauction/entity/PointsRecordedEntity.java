/*
 * Gson model for a page of points records. Its DataDTO has the same keys as MoneyAppEntity's rows
 * plus onetitle, showStatus and openItem. Several types differ: id, status and type are longs, and
 * partyOrderId and updatedAt are Strings instead of Object.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PointsRecordedEntity implements Serializable {

    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        /**
         * A long, so ids above 2147483647 still parse.
         */
        @SerializedName("id")
        public long id;
        @SerializedName("openid")
        public String openid;
        @SerializedName("payid")
        public String payid;
        @SerializedName("title")
        public String title;
        @SerializedName("twotitle")
        public String twotitle;
        @SerializedName("onetitle")
        public String onetitle;
        @SerializedName("cate")
        public int cate;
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
        /**
         * status and type are longs; a missing or null key leaves 0.
         */
        @SerializedName("status")
        public long status;
        @SerializedName("type")
        public long type;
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
         * A String, so a JSON number arrives as its text (55 reads as "55"), while a JSON object
         * or array here makes Gson throw.
         */
        @SerializedName("party_order_id")
        public String partyOrderId;
        @SerializedName("out_trans_id")
        public String outTransId;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        /**
         * showStatus and openItem are the only camelCase keys in this row. When the response omits
         * them, showStatus reads false and openItem reads 0.
         */
        @SerializedName("showStatus")
        public boolean showStatus;
        @SerializedName("openItem")
        public int openItem;
    }
}
