/*
 * Gson binding for a response holding a last_page number and a data array whose rows each become a
 * DataDTO. Both classes are Serializable, so a parsed page or a single row can go wherever a
 * Serializable is needed. Missing keys leave 0 or null, and nothing here checks values.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SellOrderListEntity implements Serializable {

    /**
     * Stays 0 when last_page is missing.
     */
    @SerializedName("last_page")
    public int lastPage;
    /**
     * Null when the key is absent and empty for [], so code iterating it must handle both.
     */
    @SerializedName("data")
    public List<DataDTO> data;

    /**
     * One order row that shares many keys with SellOrderDetailEntity but not all of their types:
     * here rate_status and norms are Strings, and there is a price key and no nested good_info.
     */
    public static class DataDTO implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("lp")
        public int lp;
        @SerializedName("deleted_at")
        public int deletedAt;
        @SerializedName("deldaytime")
        public String deldaytime;
        @SerializedName("prev_order_no")
        public String prevOrderNo;
        @SerializedName("order_type")
        public int orderType;
        @SerializedName("order_status")
        public int orderStatus;
        @SerializedName("prev_order_status")
        public int prevOrderStatus;
        @SerializedName("site")
        public int site;
        @SerializedName("goods_id")
        public int goodsId;
        @SerializedName("nums")
        public int nums;
        /**
         * Kept as text, like every amount in this row, so "99.00" is stored exactly as sent.
         */
        @SerializedName("price")
        public String price;
        @SerializedName("order_price")
        public String orderPrice;
        @SerializedName("order_cjprice")
        public String orderCjprice;
        @SerializedName("cost")
        public String cost;
        @SerializedName("platform_cost")
        public String platformCost;
        @SerializedName("rate_money")
        public String rateMoney;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("rate_sxf")
        public String rateSxf;
        @SerializedName("autograph")
        public String autograph;
        @SerializedName("turn_price")
        public String turnPrice;
        @SerializedName("order_service_money")
        public String orderServiceMoney;
        @SerializedName("top_price")
        public String topPrice;
        @SerializedName("order_profit")
        public String orderProfit;
        @SerializedName("person_nums")
        public int personNums;
        @SerializedName("lopoints")
        public String lopoints;
        @SerializedName("lpstatus")
        public int lpstatus;
        /**
         * A String here, while the detail entity binds rate_status to an int; a bare JSON number
         * such as 1 is still accepted and stored as "1".
         */
        @SerializedName("rate_status")
        public String rateStatus;
        @SerializedName("rate_time")
        public String rateTime;
        @SerializedName("rate_content")
        public String rateContent;
        @SerializedName("rate_sjdz")
        public String rateSjdz;
        @SerializedName("paytime")
        public String paytime;
        @SerializedName("paytype")
        public int paytype;
        @SerializedName("chued_at")
        public String chuedAt;
        @SerializedName("fuwued_at")
        public String fuwuedAt;
        @SerializedName("pay_at")
        public String payAt;
        @SerializedName("pay_id")
        public String payId;
        @SerializedName("isdispot")
        public int isdispot;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("username")
        public String username;
        @SerializedName("express")
        public String express;
        @SerializedName("express_code")
        public String expressCode;
        @SerializedName("express_no")
        public String expressNo;
        @SerializedName("jifen")
        public String jifen;
        @SerializedName("goods_name")
        public String goodsName;
        @SerializedName("main_thumb")
        public String mainThumb;
        @SerializedName("author")
        public String author;
        /**
         * A String here, so a JSON object or array under norms would make parsing of the whole
         * list fail.
         */
        @SerializedName("norms")
        public String norms;
        @SerializedName("number")
        public String number;
        @SerializedName("contents")
        public String contents;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("address")
        public String address;
        @SerializedName("address_id")
        public String addressId;
        @SerializedName("openid")
        public String openid;
        @SerializedName("sell_openid")
        public String sellOpenid;
        @SerializedName("shifu")
        public String shifu;
        @SerializedName("transfer_at")
        public String transferAt;
        /**
         * Stays 0 when stock is missing, the same value a real zero would give.
         */
        @SerializedName("stock")
        public int stock;
    }
}
