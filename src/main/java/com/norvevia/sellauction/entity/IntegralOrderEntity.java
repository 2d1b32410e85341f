/*
 * Holds one page of points orders: last_page and a data list of DataDTO summaries. Each summary
 * has an order number, counts, status, totals as strings, courier fields and its goods as
 * IntegralGoodsListEntity entries.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IntegralOrderEntity implements Serializable {


    /**
     * last_page : 1
     * data : [{"id":5,"ordersn":"2022070116417405","count":1,"status":0,"allprice":"0.00","allintegral":"11.00","goods":[{"main_thumb":"http://img.example/uploads/20220628/16565731513164aef307f19.png","title":"aswq356221","marketprice":"11.00","total":1,"integral":"11.00","goods_id":19}],"express":"EMS","express_code":"","express_no":""},{"id":3,"ordersn":"2022064781816803","count":1,"status":3,"allprice":"0.00","allintegral":"11.00","goods":[{"main_thumb":"http://img.example/uploads/20220628/16565731513164aef307f19.png","title":"aswq356221","marketprice":"11.00","total":1,"integral":"11.00","goods_id":19}],"express":"EMS","express_code":"","express_no":""}]
     */

    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        /**
         * id : 5
         * ordersn : 2022070116417405
         * count : 1
         * status : 0
         * allprice : 0.00
         * allintegral : 11.00
         * goods : [{"main_thumb":"http://img.example/uploads/20220628/16565731513164aef307f19.png","title":"aswq356221","marketprice":"11.00","total":1,"integral":"11.00","goods_id":19}]
         * express : EMS
         * express_code :
         * express_no :
         */

        @SerializedName("id")
        public int id;
        @SerializedName("ordersn")
        public String ordersn;
        /**
         * count is read per order as an int; the sample shows 1 with one goods entry, but nothing
         * here checks it against goods.size().
         */
        @SerializedName("count")
        public int count;
        @SerializedName("status")
        public int status;
        @SerializedName("allprice")
        public String allprice;
        @SerializedName("allintegral")
        public String allintegral;
        @SerializedName("express")
        public String express;
        @SerializedName("express_code")
        public String expressCode;
        @SerializedName("express_no")
        public String expressNo;
        /**
         * Each goods element maps to IntegralGoodsListEntity, whose marketprice key lands in its
         * marketPrice field.
         */
        @SerializedName("goods")
        public List<IntegralGoodsListEntity> goods;
    }
}
