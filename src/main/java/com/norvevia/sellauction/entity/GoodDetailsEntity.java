/*
 * Gson maps one goods-detail JSON object onto these public fields, matching each by its
 * @SerializedName key; keys the response lacks leave ints at 0 and references at null. Prices,
 * counts shown as text, and every timestamp stay strings, so any arithmetic or time comparison
 * needs parsing first. Image galleries arrive as lists of path strings, and the link block becomes
 * a nested LinkData. Implementing Serializable lets a whole parsed instance, with its lists and
 * LinkData, go through Java serialization.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodDetailsEntity implements Serializable {


    /**
     * id : 1
     * goodsname : 拍卖商品1
     * price : 上卖
     * type : 1
     * main_thumb : images/20220213/1644757040847021.jpg
     * number : 2.322万
     * status : 1
     * stock : 1
     * sort : 1
     * start_time : 2022-02-19 02:23:20
     * end_time : 2022-02-23 02:23:20
     * created_at : 2022-02-13T03:25:14.000000Z
     * updated_at : 2022-02-21T05:18:37.000000Z
     * desc_thumb : ["images/20220214/1644812321542359.png","images/20220214/1644812321300216.png","images/20220214/1644812321804055.png"]
     * market_price : 2.00万元起
     * turn_price : 55
     * unique_id : 4
     * content : 点开看个屁
     * subtitle : 伟大祖国再次发发发发发发发发分
     * times : 0
     * order_id : 0
     * order_num : 0
     * order_no : 0
     * payed_at :
     * is_delete : 1
     * top_price :
     * goodsname：商品名字
     * huohao：货号
     * zong：总数
     * per：每审斤数
     * created_at:创建时间
     * author:供货商
     * advance_time :
     * outed_at :
     * openid :
     * pinpai : 品牌
     * pinlei : 品类
     */

    @SerializedName("id")
    public int id;
    @SerializedName("huohao")
    public String huohao;
    @SerializedName("zong")
    public String zong;
    @SerializedName("per")
    public String per;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("author")
    public String author;
    @SerializedName("type")
    public int type;
    @SerializedName("main_thumb")
    public String mainThumb;
    /**
     * number_num is a separate int key; the number key below carries display text such as the
     * sample's "2.322万", which cannot be read as an int, so use this field when an integer is
     * needed.
     */
    @SerializedName("number_num")
    public int numberNum;
    @SerializedName("number")
    public String number;
    @SerializedName("status")
    public int status;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("desc_thumb")
    public List<String> descThumb;
    @SerializedName("market_price")
    public String marketPrice;
    /**
     * Declared String although the sample sends 55 as a bare JSON number; Gson's string adapter
     * accepts numeric tokens and stores "55".
     */
    @SerializedName("turn_price")
    public String turnPrice;
    @SerializedName("unique_id")
    public int uniqueId;
    @SerializedName("content")
    public String content;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("times")
    public int times;
    @SerializedName("order_id")
    public int orderId;
    @SerializedName("order_num")
    public int orderNum;
    /**
     * orderNo is a String while orderId and orderNum are ints, so a numeric order_no arrives as
     * its digit text, e.g. 0 becomes "0".
     */
    @SerializedName("order_no")
    public String orderNo;
    @SerializedName("payed_at")
    public String payedAt;
    @SerializedName("is_delete")
    public int isDelete;
    @SerializedName("top_price")
    public String topPrice;
    @SerializedName("advance_time")
    public String advanceTime;
    @SerializedName("outed_at")
    public String outedAt;
    @SerializedName("openid")
    public String openid;
    @SerializedName("pinpai")
    public String pinpai;
    @SerializedName("pinlei")
    public String pinlei;
    @SerializedName("goodsname")
    public String goodsname;
    @SerializedName("title")
    public String title;
    @SerializedName("price")
    public String price;
    @SerializedName("stock")
    public int stock;
    @SerializedName("sort")
    public int sort;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("is_openzp")
    public int isOpenzp;
    @SerializedName("norms")
    public String norms;
    @SerializedName("advance_id")
    public int advanceId;
    @SerializedName("details_img")
    public List<String> detailsImg;
    @SerializedName("newtitle")
    public String newtitle;
    @SerializedName("link")
    public LinkData link;
    @SerializedName("video_url")
    public String videoUrl;
    /**
     * current_time is a string like start_time and end_time, so any countdown built from them must
     * parse all three with the same format.
     */
    @SerializedName("current_time")
    public String currentTime;

    /**
     * Also Serializable, because Java serialization of the outer object fails with
     * NotSerializableException on any reachable non-transient field whose class is not.
     */
    public static class LinkData implements Serializable {
        public String desc;
        public String title;
        public String logo;
        public String linkurl;
    }


}
