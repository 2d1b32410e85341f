/*
 * Holds one page of order rows as Gson reads it: the data array fills a list of DataDTO and
 * last_page is stored as an int. Each DataDTO row is flat, carrying the order's own fields and,
 * after them, a few goods fields such as main_thumb, price and stock at the same level instead of
 * in a nested goods object. Missing keys leave ints at 0 and Strings and the list at null, while
 * an empty data array gives an empty list.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @describe：求购中心订单列表
 */

public class BuyOrderListEntity implements Serializable {

    /**
     * Null when the response has no data key and empty when the array is empty; callers iterating
     * it must check for null first.
     */
    @SerializedName("data")
    public List<DataDTO> data;
    /**
     * Stays 0 when last_page is missing, the same value the int takes if the server sends 0, so
     * the two cases cannot be told apart here.
     */
    @SerializedName("last_page")
    public int lastPage;

    /**
     * Serializable like its outer class, so a page can be written with Java serialization
     * including all its rows.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("goods_id")
        public int goodsId;
        @SerializedName("goods_name")
        public String goodsName;
        @SerializedName("nums")
        public int nums;
        @SerializedName("deldaytime")
        public String deldaytime;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("paytype")
        public int paytype;
        @SerializedName("pay_id")
        public String payId;
        @SerializedName("paytime")
        public String paytime;
        @SerializedName("order_status")
        public int orderStatus;
        @SerializedName("openid")
        public String openid;
        @SerializedName("username")
        public String username;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("contents")
        public String contents;
        @SerializedName("autograph")
        public String autograph;
        @SerializedName("deleted_at")
        public int deletedAt;
        @SerializedName("pay_at")
        public String payAt;
        @SerializedName("fuwued_at")
        public String fuwuedAt;
        @SerializedName("chued_at")
        public String chuedAt;
        @SerializedName("lopoints")
        public String lopoints;
        @SerializedName("cost")
        public String cost;
        @SerializedName("platform_cost")
        public String platformCost;
        @SerializedName("address_id")
        public String addressId;
        @SerializedName("express")
        public String express;
        @SerializedName("address")
        public String address;
        /**
         * Amounts are Strings as sent by the server; parsing them to numbers is left to the
         * reader.
         */
        @SerializedName("order_price")
        public String orderPrice;
        @SerializedName("order_cjprice")
        public String orderCjprice;
        @SerializedName("returnupv")
        public String returnupv;
        @SerializedName("prev_order_no")
        public String prevOrderNo;
        @SerializedName("prev_order_status")
        public int prevOrderStatus;
        @SerializedName("shifu")
        public String shifu;
        @SerializedName("weituo")
        public String weituo;
        @SerializedName("machining")
        public int machining;
        /**
         * endtime is an int: a non-numeric string or a value beyond the int range makes Gson fail
         * the whole page.
         */
        @SerializedName("endtime")
        public int endTime;
        @SerializedName("jifen")
        public String jifen;
        @SerializedName("jifenbili")
        public String jifenbili;
        @SerializedName("express_code")
        public String expressCode;
        @SerializedName("express_no")
        public String expressNo;
        @SerializedName("transfer_at")
        public String transferAt;
        @SerializedName("shengzhi")
        public String shengzhi;
        @SerializedName("site")
        public int site;
        @SerializedName("is_openzp")
        public int isOpenzp;
        @SerializedName("iszhuanpai")
        public int iszhuanpai;
        @SerializedName("isdispot")
        public int isdispot;
        @SerializedName("rate_status")
        public String rateStatus;
        @SerializedName("rate_money")
        public String rateMoney;
        @SerializedName("rate_time")
        public String rateTime;
        @SerializedName("rate_content")
        public String rateContent;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("top_price")
        public String topPrice;
        @SerializedName("turn_price")
        public String turnPrice;
        @SerializedName("person_nums")
        public int personNums;
        @SerializedName("order_type")
        public int orderType;
        @SerializedName("isjifen")
        public int isjifen;
        @SerializedName("lpstatus")
        public int lpstatus;
        @SerializedName("order_profit")
        public String orderProfit;
        @SerializedName("rate_sxf")
        public String rateSxf;
        @SerializedName("rate_sjdz")
        public String rateSjdz;
        @SerializedName("lp")
        public int lp;
        @SerializedName("sell_openid")
        public String sellOpenid;
        @SerializedName("order_service_money")
        public String orderServiceMoney;

        /**
         * Goods fields merged into the order row share its key namespace, so a key here must not
         * repeat an order key above, as Gson refuses a class with two fields bound to the same
         * JSON name.
         */
        @SerializedName("main_thumb")
        public String mainThumb;
        @SerializedName("number")
        public String number;
        @SerializedName("norms")
        public String norms;
        @SerializedName("price")
        public String price;
        @SerializedName("per")
        public String per;
        @SerializedName("author")
        public String author;
        @SerializedName("stock")
        public int stock;
        /**
         * type and stock are the only ints among the merged goods fields; both stay 0 when the row
         * carries no such keys.
         */
        @SerializedName("type")
        public int type;
    }
}
