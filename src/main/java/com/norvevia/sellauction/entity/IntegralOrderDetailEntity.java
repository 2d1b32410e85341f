/*
 * Gson fills one points-order detail: order number, courier fields, int status and paytype, price
 * and points totals as strings, time strings, the address, and nested tracking and goods.
 * expressLook holds the single tracking step from express_look, and goods lists the ordered items
 * as GoodsDTO. Every class here is Serializable, so the full order with its nested objects can be
 * serialized together.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IntegralOrderDetailEntity implements Serializable {


    /**
     * id : 5
     * ordersn : 2022070116417405
     * express : EMS
     * express_code :
     * express_no :
     * status : 0
     * allprice : 0.00
     * allintegral : 11.00
     * goods : [{"main_thumb":"http://img.example/uploads/20220628/16565731513164aef307f19.png","title":"aswq356221","number":"11.00","marketprice":"100.00","total":1,"integral":"11.00","goods_id":19,"status":null}]
     * address : yuahagai
     * paytype : 2
     * paytime : 2022-07-01 10:15:35
     * created_at : 2022-07-01 10:15:35
     * success_at : 0000-00-00 00:00:00
     * express_look : {"time":"2022-07-07 16:34:20","ftime":"2022-07-07 16:34:20","context":"【焱涧(乌鲁木齐游富幸福里大型超市)】 已收件","status":"0","areaCode":"650104000000","areaName":"新疆维吾尔自治区乌鲁木齐市新市区"}
     */

    @SerializedName("id")
    public int id;
    @SerializedName("ordersn")
    public String ordersn;
    @SerializedName("express")
    public String express;
    @SerializedName("express_code")
    public String expressCode;
    @SerializedName("express_no")
    public String expressNo;
    /**
     * A missing status leaves 0, which cannot be told apart from a sent 0.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("allprice")
    public String allprice;
    @SerializedName("allintegral")
    public String allintegral;
    @SerializedName("address")
    public String address;
    /**
     * name and mobile are read though absent from the sample above, so for such responses they
     * remain null.
     */
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("paytype")
    public int paytype;
    @SerializedName("paytime")
    public String paytime;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("success_at")
    public String successAt;
    @SerializedName("express_look")
    public ExpressLookDTO expressLook;
    /**
     * endtime is an int here, unlike the String endtime in IncentivePlanEntity, so a quoted
     * non-numeric value makes Gson throw.
     */
    @SerializedName("endtime")
    public int endtime;
    @SerializedName("goods")
    public List<GoodsDTO> goods;

    public static class ExpressLookDTO implements Serializable {
        /**
         * time : 2022-07-07 16:34:20
         * ftime : 2022-07-07 16:34:20
         * context : 【焱涧(乌鲁木齐游富幸福里大型超市)】 已收件
         * status : 0
         * areaCode : 650104000000
         * areaName : 新疆维吾尔自治区乌鲁木齐市新市区
         */

        @SerializedName("time")
        public String time;
        @SerializedName("ftime")
        public String ftime;
        @SerializedName("context")
        public String context;
        /**
         * Tracking status is a String, unlike the order's int status; the sample sends "0" in
         * quotes.
         */
        @SerializedName("status")
        public String status;
        /**
         * Kept as a String: the sample's twelve-digit code is larger than an int can hold, and
         * text keeps it exact.
         */
        @SerializedName("areaCode")
        public String areaCode;
        @SerializedName("areaName")
        public String areaName;
    }

    public static class GoodsDTO implements Serializable {
        /**
         * main_thumb : http://img.example/uploads/20220628/16565731513164aef307f19.png
         * title : aswq356221
         * number : 11.00
         * marketprice : 100.00
         * total : 1
         * goods_id : 19
         * status : 1
         */

        @SerializedName("main_thumb")
        public String mainThumb;
        @SerializedName("title")
        public String title;
        @SerializedName("number")
        public String number;
        /**
         * The Java name is price, but it is bound to the marketprice key, so the value read as
         * price is the market price.
         */
        @SerializedName("marketprice")
        public String price;
        @SerializedName("total")
        public int total;
        @SerializedName("integral")
        public String integral;
        @SerializedName("goods_id")
        public int goodsId;
        /**
         * The sample in the class comment sends status as null; Gson skips nulls for primitive
         * fields, so it stays 0.
         */
        @SerializedName("status")
        public int status;
    }
}
