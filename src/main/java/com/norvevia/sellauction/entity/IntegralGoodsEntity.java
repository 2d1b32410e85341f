/*
 * Holds one page of points goods: last_page plus a data list of DataDTO rows, each with an id,
 * title, points, market price and thumbnail.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IntegralGoodsEntity implements Serializable {


    /**
     * last_page : 1
     * data : [{"id":4,"title":"本商品详情介绍—H18","integral":"12.2","marketprice":"14.84","main_thumb":"http://shop.example/uploads/20220628/1656412898b668b3da90329.png"},{"id":17,"title":"商品名称阿萨德阿斯蒂芬阿斯蒂芬速递法阿斯顿法萨蒂芬阿道夫萨蒂芬","integral":"5500","marketprice":"2000.00","main_thumb":"http://img.example/uploads/20220629/16565404652862d4c13e2a5.png"},{"id":25,"title":"商品名称阿斯蒂芬地方的法阿道夫萨蒂芬","integral":"2000","marketprice":"2000.00","main_thumb":"http://img.example/uploads/20220629/16565652886970af84997cd.png"},{"id":26,"title":"赞比亚—玻利维亚-马尔代夫-否认并","integral":"2000","marketprice":"1000.00","main_thumb":"http://img.example/uploads/20220629/16565678552bc7ccd52b9b6.png"}]
     */

    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<DataDTO> data;


    public static class DataDTO implements Serializable {
        /**
         * id : 4
         * title : 本商品详情介绍—H18
         * integral : 12.2
         * marketprice : 14.84
         * main_thumb : http://shop.example/uploads/20220628/1656412898b668b3da90329.png
         */

        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        /**
         * integral is a String that can hold a decimal, e.g. "12.2", so Integer.parseInt would
         * throw on it; a decimal parse is needed.
         */
        @SerializedName("integral")
        public String integral;
        @SerializedName("marketprice")
        public String marketprice;
        /**
         * main_thumb is a full URL in this sample, unlike the /uploads/ paths seen in other
         * responses.
         */
        @SerializedName("main_thumb")
        public String mainThumb;
    }
}
