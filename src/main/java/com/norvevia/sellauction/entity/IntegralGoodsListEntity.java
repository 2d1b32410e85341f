package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One goods line inside a points order. Serializable, like the order that holds it.
 */
public class IntegralGoodsListEntity implements Serializable {


    /**
     * goods_id : 14
     * title : 是萨法斯蒂芬撒旦
     * main_thumb : http://203.0.113.10/uploads/20220530/1653884306ebee155e53ac8.png
     * number : 27.00
     * marketprice : 106.39
     * total : 2
     * integral : 11.0
     */

    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("title")
    public String title;
    @SerializedName("main_thumb")
    public String mainThumb;
    @SerializedName("number")
    public String number;
    /**
     * The Java name is marketPrice, but the JSON key is marketprice.
     */
    @SerializedName("marketprice")
    public String marketPrice;
    /**
     * total is the quantity of this line. The sample value is 2.
     */
    @SerializedName("total")
    public int total;
    @SerializedName("integral")
    public String integral;
}
