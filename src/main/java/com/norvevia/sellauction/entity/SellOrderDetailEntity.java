/*
 * Gson binding for a single order record read from JSON, with one nested good_info object parsed
 * into GoodInfoDTO. Each field takes the JSON key named in its @SerializedName, so renaming a Java
 * field leaves parsing unchanged, but the annotation strings must match the keys sent. Keys absent
 * from the JSON leave fields at Java defaults: 0 for numbers and null for strings, objects and
 * lists. Nothing here validates or computes, and callers read the public fields directly.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable, unlike its nested GoodInfoDTO, so only goodInfo
 * can be passed where a Serializable is required.
 */
public class SellOrderDetailEntity {

    @SerializedName("id")
    public int id;
    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("lp")
    public int lp;
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("nums")
    public int nums;
    /**
     * Amounts are Strings, and Gson stores a quoted or bare JSON number as its text, so 12.50
     * stays "12.50" with no float rounding; callers must parse it before doing any arithmetic.
     */
    @SerializedName("order_price")
    public String orderPrice;
    @SerializedName("order_cjprice")
    public String orderCjprice;
    @SerializedName("cost")
    public String cost;
    @SerializedName("coupon_price")
    public String couponPrice;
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
    @SerializedName("top_price")
    public String topPrice;
    @SerializedName("order_profit")
    public String orderProfit;
    /**
     * Int fields take whole JSON numbers and numeric strings such as "3", but a value with a
     * fraction or above 2147483647 makes the whole parse fail.
     */
    @SerializedName("person_nums")
    public int personNums;
    @SerializedName("lopoints")
    public String lopoints;
    @SerializedName("lpstatus")
    public int lpstatus;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("address_id")
    public String addressId;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("rate_status")
    public int rateStatus;
    @SerializedName("paytime")
    public String paytime;
    @SerializedName("paytype")
    public int paytype;
    @SerializedName("express")
    public String express;
    @SerializedName("express_code")
    public String expressCode;
    @SerializedName("express_no")
    public String expressNo;
    @SerializedName("openid")
    public String openid;
    @SerializedName("sell_openid")
    public String sellOpenid;
    @SerializedName("shifu")
    public String shifu;
    @SerializedName("transfer_at")
    public String transferAt;
    @SerializedName("order_type")
    public int orderType;
    @SerializedName("order_status")
    public int orderStatus;
    @SerializedName("site")
    public int site;
    @SerializedName("chued_at")
    public String chuedAt;
    @SerializedName("fuwued_at")
    public String fuwuedAt;
    /**
     * Unlike the other *_at keys here, which are Strings, deleted_at is bound to an int, so it
     * must arrive as an integer; 0 also results when the key is absent.
     */
    @SerializedName("deleted_at")
    public int deletedAt;
    @SerializedName("deldaytime")
    public String deldaytime;
    @SerializedName("pay_at")
    public String payAt;
    @SerializedName("pay_id")
    public String payId;
    @SerializedName("isdispot")
    public int isdispot;
    @SerializedName("username")
    public String username;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("rate_content")
    public String rateContent;
    @SerializedName("rate_sjdz")
    public String rateSjdz;
    @SerializedName("jifen")
    public String jifen;
    @SerializedName("prev_order_no")
    public String prevOrderNo;
    @SerializedName("prev_order_status")
    public int prevOrderStatus;
    @SerializedName("information")
    public String information;
    @SerializedName("rate_time")
    public String rateTime;
    @SerializedName("contents")
    public String contents;
    @SerializedName("order_service_money")
    public String orderServiceMoney;
    @SerializedName("address")
    public String address;
    /**
     * Null when good_info is missing or JSON null, so check it before reading any GoodInfoDTO
     * field.
     */
    @SerializedName("good_info")
    public GoodInfoDTO goodInfo;

    public static class GoodInfoDTO implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("admin_id")
        public int adminId;
        @SerializedName("goods_id")
        public int goodsId;
        @SerializedName("order_id")
        public int orderId;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("title")
        public String title;
        @SerializedName("stock")
        public int stock;
        @SerializedName("supply_id")
        public int supplyId;
        @SerializedName("advance_id")
        public int advanceId;
        @SerializedName("order_num")
        public int orderNum;
        @SerializedName("openid")
        public String openid;
        @SerializedName("number")
        public String number;
        @SerializedName("type")
        public int type;
        @SerializedName("price")
        public String price;
        @SerializedName("market_price")
        public String marketPrice;
        @SerializedName("sort")
        public int sort;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON: a string gives String, a
         * number Double, an object a map and an array a list; check the type before casting.
         */
        @SerializedName("norms")
        public Object norms;
        @SerializedName("goodsname")
        public String goodsname;
        @SerializedName("pinlei")
        public String pinlei;
        @SerializedName("huohao")
        public String huohao;
        @SerializedName("per")
        public String per;
        @SerializedName("content")
        public String content;
        @SerializedName("turn_price")
        public String turnPrice;
        @SerializedName("top_price")
        public String topPrice;
        @SerializedName("number_num")
        public int numberNum;
        @SerializedName("payed_at")
        public String payedAt;
        @SerializedName("outed_at")
        public String outedAt;
        @SerializedName("main_thumb")
        public String mainThumb;
        @SerializedName("status")
        public int status;
        @SerializedName("advance_time")
        public String advanceTime;
        @SerializedName("video_url")
        public String videoUrl;
        /**
         * Null if the key is missing, and an empty list for [].
         */
        @SerializedName("desc_thumb")
        public List<String> descThumb;
        @SerializedName("pinpai")
        public String pinpai;
        @SerializedName("is_delete")
        public int isDelete;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("author")
        public String author;
        /**
         * A long, so an id such as 3000000000 that exceeds the int limit still parses.
         */
        @SerializedName("unique_id")
        public long uniqueId;
    }
}
