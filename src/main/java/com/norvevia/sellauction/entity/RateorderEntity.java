/*
 * Gson model for a page of order rows whose many columns include rate_status, rate_time,
 * rate_money, rate_sxf, rate_content and rate_sjdz. Amounts such as price, order_price, shifu and
 * rate_money are Strings, so whether the JSON sends a number or a string they arrive as text and
 * need parsing before arithmetic. The outer class is not Serializable while DataDTO is, so a
 * single row can go through Java serialization but the page object cannot.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RateorderEntity {

    /**
     * Stays 0 when last_page is missing or null.
     */
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<DataDTO> data;

    /**
     * Every field is an int or a String, so Java serialization of a row needs nothing further.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("openid")
        public String openid;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("goods_id")
        public int goodsId;
        @SerializedName("goods_name")
        public String goodsName;
        @SerializedName("author")
        public String author;
        @SerializedName("pay_at")
        public String payAt;
        @SerializedName("pay_id")
        public String payId;
        @SerializedName("username")
        public String username;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("main_thumb")
        public String mainThumb;
        @SerializedName("site")
        public int site;
        @SerializedName("top_price")
        public String topPrice;
        @SerializedName("address_id")
        public String addressId;
        @SerializedName("express_no")
        public String expressNo;
        @SerializedName("express_code")
        public String expressCode;
        /**
         * orderStatus, orderType and prevOrderStatus are ints, so a quoted "3" still parses, and a
         * missing key gives 0, which reads the same as a real 0.
         */
        @SerializedName("order_status")
        public int orderStatus;
        @SerializedName("order_type")
        public int orderType;
        @SerializedName("nums")
        public int nums;
        /**
         * Text, like order_price, shifu and the other amounts: 12.5 becomes "12.5".
         */
        @SerializedName("price")
        public String price;
        @SerializedName("order_price")
        public String orderPrice;
        @SerializedName("order_cjprice")
        public String orderCjprice;
        @SerializedName("order_profit")
        public String orderProfit;
        @SerializedName("order_service_money")
        public String orderServiceMoney;
        @SerializedName("prev_order_no")
        public String prevOrderNo;
        @SerializedName("prev_order_status")
        public int prevOrderStatus;
        @SerializedName("cost")
        public String cost;
        @SerializedName("paytime")
        public String paytime;
        @SerializedName("number")
        public String number;
        @SerializedName("turn_price")
        public String turnPrice;
        @SerializedName("transfer_at")
        public String transferAt;
        @SerializedName("chued_at")
        public String chuedAt;
        @SerializedName("fuwued_at")
        public String fuwuedAt;
        @SerializedName("autograph")
        public String autograph;
        @SerializedName("norms")
        public String norms;
        @SerializedName("paytype")
        public int paytype;
        @SerializedName("shifu")
        public String shifu;
        @SerializedName("jifen")
        public String jifen;
        @SerializedName("isdispot")
        public int isdispot;
        @SerializedName("lp")
        public int lp;
        @SerializedName("lopoints")
        public String lopoints;
        @SerializedName("deldaytime")
        public String deldaytime;
        @SerializedName("sell_openid")
        public String sellOpenid;
        @SerializedName("stock")
        public int stock;
        @SerializedName("contents")
        public String contents;
        @SerializedName("address")
        public String address;
        @SerializedName("express")
        public String express;
        /**
         * An int here, while RechargeAppDetailEntity reads the same rate_status key into a String;
         * a JSON 1 reads as 1 here and as "1" there.
         */
        @SerializedName("rate_status")
        public int rateStatus;
        @SerializedName("rate_time")
        public String rateTime;
        @SerializedName("rate_money")
        public String rateMoney;
        @SerializedName("rate_sxf")
        public String rateSxf;
        @SerializedName("rate_content")
        public String rateContent;
        @SerializedName("rate_sjdz")
        public String rateSjdz;
        /**
         * Read into an int, unlike created_at and updated_at. A JSON null or a number works, but a
         * non-numeric string makes Gson throw while parsing the row.
         */
        @SerializedName("deleted_at")
        public int deletedAt;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("lpstatus")
        public int lpstatus;
        @SerializedName("person_nums")
        public int personNums;
        @SerializedName("platform_cost")
        public String platformCost;
        @SerializedName("updated_at")
        public String updatedAt;
    }
}
