/*
 * Holds one page of a goods list: Gson fills last_page and a data array of DataDTO rows, each a
 * flat item record with its prices and times kept as strings. DataDTO also carries an isCheck flag
 * with a getter and setter, so UI code can mark rows as checked on the same objects it received.
 * Its toString prints the fields for logging. Both classes are Serializable, so a page or a single
 * row can be serialized whole.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsListEntity implements Serializable {

    /**
     * last_page : 11
     * data : [{"id":1,"marketprice":".00万元起","turn_price":"14","title":"请问","goodsname":"项链","price":"武鸣","type":1,"main_thumb":"/uploads/20220303/23032971465123049316f7.jpg","number":"0.00万元","status":1,"count":0,"created_at":"2022-03-01 20:11:10","unique_id":3,"sort":2,"is_delete":1,"percountkai":0,"start_time":"2022-03-16 18:59:00","end_time":"2022-03-31 19:00:00","is_openzp":1,"subtitle":null,"isCheck":false}]
     */

    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<DataDTO> data;


    public static class DataDTO implements Serializable{
        /**
         * id : 1
         * main_thumb : /uploads/20220303/23032971465123049316f7.jpg
         * number : 0.00万元
         * status : 1
         * count : 0
         * created_at : 2022-03-01 20:11:10
         * unique_id : 3
         * sort : 2
         * is_delete : 1
         * percountkai : 0
         * start_time : 2022-03-16 18:59:00
         * end_time : 2022-03-31 19:00:00
         * is_openzp : 1
         * subtitle : null
         * isCheck : false
         * marketprice : .00万元起
         * turn_price : 14
         * title : 请问
         * goodsname : 项链
         * price : 武鸣
         * type : 1
         */

        @SerializedName("id")
        public int id;
        @SerializedName("market_price")
        public String marketPrice;
        @SerializedName("turn_price")
        public String turnPrice;
        @SerializedName("title")
        public String title;
        @SerializedName("goodsname")
        public String goodsname;
        @SerializedName("price")
        public String price;
        @SerializedName("type")
        public int type;
        @SerializedName("main_thumb")
        public String mainThumb;
        /**
         * An int beside the text number, whose sample value "0.00万元" is not an integer; if
         * number_num is absent this stays 0.
         */
        @SerializedName("number_num")
        public int numberNum;
        @SerializedName("number")
        public String number;
        @SerializedName("status")
        public int status;
        @SerializedName("stock")
        public int stock;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("unique_id")
        public int uniqueId;
        @SerializedName("sort")
        public int sort;
        @SerializedName("is_delete")
        public int isDelete;
        @SerializedName("kai")
        public int kai;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("end_time")
        public String endTime;
        @SerializedName("is_openzp")
        public int isOpenzp;
        @SerializedName("subtitle")
        public String subtitle;
        /**
         * Bound to the JSON key isCheck, so a value the server sends, false in the sample, is set
         * on parse; each fresh parse builds new row objects with the server's value again.
         */
        @SerializedName("isCheck")
        public boolean isCheck;
        @SerializedName("is_new")
        public int is_new;

        /**
         * Named in JavaBean boolean style, so isCheck and setCheck pair up as a check property for
         * code that uses bean accessors.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Covers every field except is_new, and prints null references as the text null, e.g. a
         * missing subtitle shows as subtitle='null'.
         */
        @Override
        public String toString() {
            return "DataDTO{" +
                    "id=" + id +
                    ", marketPrice='" + marketPrice + '\'' +
                    ", turnPrice='" + turnPrice + '\'' +
                    ", title='" + title + '\'' +
                    ", goodsname='" + goodsname + '\'' +
                    ", price='" + price + '\'' +
                    ", type=" + type +
                    ", mainThumb='" + mainThumb + '\'' +
                    ", numberNum=" + numberNum +
                    ", number='" + number + '\'' +
                    ", status=" + status +
                    ", stock=" + stock +
                    ", createdAt='" + createdAt + '\'' +
                    ", uniqueId=" + uniqueId +
                    ", sort=" + sort +
                    ", isDelete=" + isDelete +
                    ", kai=" + kai +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", isOpenzp=" + isOpenzp +
                    ", subtitle='" + subtitle + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }
    }
}
