/*
 * Holds the detail view of one points item: text fields, two lists of image paths and a list of
 * name and value pairs under norms, all parsed by Gson.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IntegralDetailsEntity implements Serializable {


    /**
     * id : 7
     * title : ast
     * number : 9961.00
     * details_img : ["/uploads/20220629/16565403036472db61ed52c.png"]
     * desc_thumb : ["/uploads/20220629/1656540566876f33165c9e8.png"]
     * norms : [{"name":"颜色","value":"敌"}]
     * integral : 15
     * marketprice : 2000.00
     * content : <p>111111111111111</p>
     */

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("number")
    public String number;
    @SerializedName("integral")
    public String integral;
    @SerializedName("marketprice")
    public String marketprice;
    /**
     * content carries HTML markup in the sample, a p element, so showing it as plain text would
     * print the tags.
     */
    @SerializedName("content")
    public String content;
    @SerializedName("details_img")
    public List<String> detailsImg;
    @SerializedName("desc_thumb")
    public List<String> descThumb;
    @SerializedName("norms")
    public List<NormDTO> norms;

    /**
     * Each norms entry becomes one NormDTO; an empty array gives an empty list, while a missing
     * key leaves norms null.
     */
    public static class NormDTO implements Serializable{
        /**
         * name : 颜色
         * value : 敌
         */

        @SerializedName("name")
        public String name;
        @SerializedName("value")
        public String value;
    }
}
