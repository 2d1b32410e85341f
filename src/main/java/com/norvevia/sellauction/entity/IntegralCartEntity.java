/*
 * Holds one line of the points cart as Gson reads it, with price and points as strings plus a
 * select flag that Gson fills from a select key only when one is sent.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntegralCartEntity implements Serializable {


    /**
     * id : 3
     * title : 商品名称阿萨德阿斯蒂芬阿斯蒂芬速递法阿斯顿法萨蒂芬阿道夫萨蒂芬
     * main_thumb : http://img.example/uploads/20220629/16565404652862d4c13e2a5.png
     * marketprice : 2000.00
     * count : 1
     * goods_id : 17
     * integral : 5500
     */
    /** 是否在购物车选的  */
    public boolean select;
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("main_thumb")
    public String mainThumb;
    @SerializedName("marketprice")
    public String marketprice;
    /**
     * count is the quantity as an int; integral arrives as a bare number such as 5500 yet is
     * stored as the text "5500".
     */
    @SerializedName("count")
    public int count;
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("integral")
    public String integral;
}
