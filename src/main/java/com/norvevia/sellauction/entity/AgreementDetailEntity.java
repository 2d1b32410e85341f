/*
 * One agreement record filled by Gson from JSON. It holds an integer id, title, contents, image,
 * jianjie text, integer sort, status and type codes, and creation and update times kept as
 * strings.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgreementDetailEntity implements Serializable{

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("contents")
    public String contents;
    @SerializedName("img")
    public String img;
    @SerializedName("jianjie")
    public String jianjie;
    @SerializedName("sort")
    public int sort;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public int type;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
}
