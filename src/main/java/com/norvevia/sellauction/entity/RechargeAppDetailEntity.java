/*
 * Gson model for a page of order rows with largely the same keys as RateorderEntity's rows. This
 * row adds admin_id, supply_id and service_price, and lacks author, main_thumb, price, number,
 * norms and stock. rate_status is a String here rather than an int.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable at both levels, and Gson fills List fields with an ArrayList, which is
 * serializable, so a whole page can go through Java serialization.
 */
public class RechargeAppDetailEntity implements Serializable {

    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("admin_id")
        public int adminId;
        @SerializedName("openid")
        public String openid;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("goods_id")
        public int goodsId;
        @SerializedName("goods_name")
        public String goodsName;
        @SerializedName("pay_at")
        public String payAt;
        @SerializedName("pay_id")
        public String payId;
        @SerializedName("username")
        public String username;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("site")
        public int site;
        @SerializedName("top_price")
        public String topPrice;
        @SerializedName("address")
        public String address;
        @SerializedName("address_id")
        public String addressId;
        @SerializedName("express")
        public String express;
        @SerializedName("express_no")
        public String expressNo;
        @SerializedName("express_code")
        public String expressCode;
        /**
         * Present only in this row type; 0 when the key is absent or null.
         */
        @SerializedName("supply_id")
        public int supplyId;
        @SerializedName("order_status")
        public int orderStatus;
        @SerializedName("order_type")
        public int orderType;
        @SerializedName("nums")
        public int nums;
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
        @SerializedName("turn_price")
        public String turnPrice;
        @SerializedName("transfer_at")
        public String transferAt;
        @SerializedName("chued_at")
        public String chuedAt;
        @SerializedName("autograph")
        public String autograph;
        @SerializedName("contents")
        public String contents;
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
        @SerializedName("lpstatus")
        public int lpstatus;
        @SerializedName("lopoints")
        public String lopoints;
        @SerializedName("deldaytime")
        public String deldaytime;
        @SerializedName("sell_openid")
        public String sellOpenid;
        @SerializedName("person_nums")
        public int personNums;
        @SerializedName("platform_cost")
        public String platformCost;
        /**
         * A String here, so a JSON 1 arrives as "1", and checks must compare text, for example
         * "1".equals(rateStatus).
         */
        @SerializedName("rate_status")
        public String rateStatus;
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
         * An int: a JSON null or a number works, while a non-numeric string makes Gson throw.
         */
        @SerializedName("deleted_at")
        public int deletedAt;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("fuwued_at")
        public String fuwuedAt;
        /**
         * Text like the other amounts; null when the response omits service_price.
         */
        @SerializedName("service_price")
        public String servicePrice;
    }
}
