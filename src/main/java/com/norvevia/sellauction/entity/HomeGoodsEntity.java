/*
 * Holds one home-screen auction session as parsed by Gson: its title, start, end and current times
 * as strings, the ints is_face and facevicty, a grid of goods in goodslist and a single goodsone
 * entry. It also implements the multi-item adapter interface imported from com.chad.library, so
 * getItemType reports itemType for choosing a row layout. totalTime is a countdown value kept on
 * the same object. Being Serializable, the session can be passed whole with its nested lists.
 */
package com.norvevia.sellauction.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeGoodsEntity implements Serializable , MultiItemEntity {


    /**
     * id : 0
     * title : 云南特级天然A货翡翠
     * start_time : 2022-01-14 17:22:15
     * end_time : 2022-01-14 17:22:25
     * is_face : 0
     * facevicty : 30
     * current_time : 2022-01-14 18:42:12
     * goodslist : [[{"site":2,"unique_id":0,"goodsname":"翡翠","main_thumb":"/uploads/20220103/20220103164022741.png"},{"site":3,"unique_id":0,"goodsname":"翡翠","main_thumb":"/uploads/20220103/20220103164432454.png"},{"site":4,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":5,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":6,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":7,"unique_id":0,"goodsname":"翡翠","main_thumb":""}],[{"site":1,"unique_id":1,"goodsname":"翡翠","main_thumb":"/uploads/20220103/20220103164712167.png"},{"site":2,"unique_id":2,"goodsname":"翡翠","main_thumb":"/uploads/20220103/20220103164022741.png"},{"site":3,"unique_id":3,"goodsname":"翡翠","main_thumb":"/uploads/20220103/20220103164432454.png"},{"site":4,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":5,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":6,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":7,"unique_id":0,"goodsname":"翡翠","main_thumb":""}],[{"site":1,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":2,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":3,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":4,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":5,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":6,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":7,"unique_id":0,"goodsname":"翡翠","main_thumb":""}],[{"site":1,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":2,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":3,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":4,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":5,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":6,"unique_id":0,"goodsname":"翡翠","main_thumb":""},{"site":7,"unique_id":0,"goodsname":"翡翠","main_thumb":""}]]
     */

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("is_face")
    public int isFace;
    @SerializedName("facevicty")
    public int facevicty;
    @SerializedName("current_time")
    public String currentTime;
    /**
     * A list of lists: each inner JSON array becomes its own List of GoodslistDTO, so the sample's
     * four inner arrays give an outer size of 4, each entry numbered by site.
     */
    @SerializedName("goodslist")
    public List<List<GoodslistDTO>> goodslist;
    /**
     * A single object with the same four keys as GoodslistDTO but its own class; it stays null
     * when goodsone is absent.
     */
    @SerializedName("goodsone")
    public GoodsoneDTO goodsone;


    /**
     * code, site, tishi and author belong to the session object itself, apart from the site each
     * goods entry carries.
     */
    @SerializedName("code")
    public String  code;
    @SerializedName("site")
    public int  site;
    @SerializedName("tishi")
    public String  tishi;
    @SerializedName("author")
    public String  author;

    public static class GoodsoneDTO implements Serializable{
        @SerializedName("site")
        public  int site;
        @SerializedName("unique_id")
        public  int uniqueId;
        @SerializedName("goodsname")
        public  String goodsname;
        @SerializedName("main_thumb")
        public  String mainThumb;
    }

    public static class GoodslistDTO implements Serializable {
        /**
         * site : 2
         * unique_id : 0
         * goodsname : 翡翠
         * main_thumb : /uploads/20220103/20220103164022741.png
         */

        @SerializedName("site")
        public int site;
        @SerializedName("unique_id")
        public int uniqueId;
        @SerializedName("goodsname")
        public String goodsname;
        @SerializedName("main_thumb")
        public String mainThumb;
    }
    /**  倒计时时间  */
    public long totalTime = 0;
    /** item类型 */
    public int itemType = 1;


    @Override
    public int getItemType() {
        return itemType;
    }
}
