package com.norvevia.sellauction.entity;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Notice detail. The sample shows contents as HTML with root-relative image paths, so the page
 * that shows it must supply a base address.
 */
public class NoticeDetailEntity implements Serializable {

    /**
     * id : 9
     * title : 123123123
     * jianjie : 15465w4e
     * img : jhg
     * contents : sadasdsad<img src="/ueditor/php/upload/image/20220105/1641372108711662.jpg" data-ue-src="/ueditor/php/upload/image/20220105/1641372108711662.jpg"/>
     * status : 1
     * type : 2
     * sort : 0
     * created_at : null
     * updated_at : null
     */

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("jianjie")
    public String jianjie;
    /**
     * [] where the notice has no image, as in NoticeListEntity.
     */
    @JsonAdapter(NoticeListEntity.ImgDeserializer.class)
    @SerializedName("img")
    public String img;
    @SerializedName("contents")
    public String contents;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public int type;
    @SerializedName("sort")
    public int sort;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
}
