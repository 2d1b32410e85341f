/*
 * Holds one order record as Gson fills it from JSON: each public field is bound to the JSON key
 * given in its @SerializedName, so the Java name may differ from the key, as with endtime landing
 * in endTime. The order's goods arrive as nested objects under two keys, good_info and goods, and
 * both are read into the same GoodInfoDTO shape, while express_look is read into ExpressLookDTO.
 * Keys absent from the JSON leave int fields at 0 and object or String fields at null, so readers
 * must check before use. The outer and nested classes all implement Serializable, so a filled
 * instance can be written with Java serialization as a whole.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @describe：求购中心订单详情
 */

public class BuyOrderDetailEntity implements Serializable {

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
    /**
     * Amounts such as cost, platform_cost, order_price and the other price fields below are kept
     * as Strings, so the server's text is stored as sent and any arithmetic needs an explicit
     * parse by the caller, which can fail on empty or non-numeric text.
     */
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
     * endtime is read into an int, so Gson rejects a value outside the int range or a non-numeric
     * string with a parse error for the whole object instead of truncating it.
     */
    @SerializedName("endtime")
    public int endTime;
    @SerializedName("jifen")
    public String jifen;
    @SerializedName("jifenbili")
    public String jifenbili;
    @SerializedName("couponprice")
    public String couponprice;
    @SerializedName("express_code")
    public String expressCode;
    @SerializedName("express_no")
    public String expressNo;
    @SerializedName("transfer_at")
    public String transferAt;
    @SerializedName("shengzhi")
    public String shengzhi;
    @SerializedName("information")
    public String information;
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
    /**
     * Both good_info and goods map to GoodInfoDTO; either may be absent from a given response and
     * then stays null independently of the other.
     */
    @SerializedName("good_info")
    public GoodInfoDTO goodInfo;
    @SerializedName("sell_openid")
    public String sellOpenid;
    @SerializedName("goods")
    public GoodInfoDTO goods;
    /**
     * express_look must be a JSON object here; Gson fails on a JSON array under this key because
     * the field is a single ExpressLookDTO.
     */
    @SerializedName("express_look")
    public ExpressLookDTO expressLook;
    @SerializedName("order_service_money")
    public String orderServiceMoney;

    /**
     * Goods record used for both goods keys of the order; it must implement Serializable, because
     * serializing the outer object also writes these nested fields and a non-serializable one
     * would throw NotSerializableException.
     */
    public static class GoodInfoDTO implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("status")
        public int status;
        @SerializedName("type")
        public int type;
        @SerializedName("admin_id")
        public int adminId;
        @SerializedName("title")
        public String title;
        @SerializedName("author")
        public String author;
        @SerializedName("price")
        public String price;
        @SerializedName("market_price")
        public String marketPrice;
        @SerializedName("top_price")
        public String topPrice;
        @SerializedName("is_delete")
        public int isDelete;
        @SerializedName("huohao")
        public String huohao;
        @SerializedName("norms")
        public String norms;
        @SerializedName("content")
        public String content;
        @SerializedName("openid")
        public String openid;
        @SerializedName("supply_id")
        public int supplyId;
        @SerializedName("goods_id")
        public int goodsId;
        @SerializedName("sort")
        public int sort;
        @SerializedName("advance_id")
        public int advanceId;
        @SerializedName("advance_time")
        public String advanceTime;
        @SerializedName("turn_price")
        public String turnPrice;
        @SerializedName("number")
        public String number;
        @SerializedName("order_id")
        public int orderId;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("order_num")
        public int orderNum;
        @SerializedName("video_url")
        public String videoUrl;
        @SerializedName("per")
        public String per;
        @SerializedName("payed_at")
        public String payedAt;
        @SerializedName("outed_at")
        public String outedAt;
        @SerializedName("main_thumb")
        public String mainThumb;
        @SerializedName("stock")
        public int stock;
        /**
         * unique_id is read as a long, so values beyond the int range, up to 9223372036854775807,
         * parse here, unlike the int-typed unique_id in BuyOrderDetailEntity1.
         */
        @SerializedName("unique_id")
        public long uniqueId;
        @SerializedName("number_num")
        public int numberNum;
        @SerializedName("is_new")
        public int is_new;
        @SerializedName("pinpai")
        public String pinpai;
        @SerializedName("pinlei")
        public String pinlei;
        @SerializedName("goodsname")
        public String goodsname;
        /**
         * desc_thumb must be a JSON array of strings; an empty array gives an empty list and a
         * missing key gives null.
         */
        @SerializedName("desc_thumb")
        public List<String> descThumb;
    }

    /**
     * Every field here is a String, status included; Gson stores a JSON number or boolean sent
     * under these keys as its text, so a numeric status does not make parsing fail.
     */
    public static class ExpressLookDTO implements Serializable {

        @SerializedName("time")
        public String time;
        @SerializedName("ftime")
        public String ftime;
        @SerializedName("context")
        public String context;
        @SerializedName("areaCode")
        public String areaCode;
        @SerializedName("areaName")
        public String areaName;
        @SerializedName("status")
        public String status;
    }
}
