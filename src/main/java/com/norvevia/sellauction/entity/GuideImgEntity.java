/*
 * Holds one guide image record from Gson: an id, an image path, creation and update times as
 * strings, and an int str, Serializable so it can be passed whole.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuideImgEntity implements Serializable {

    /**
     * id : 1
     * img : /uploads/20-05-27/36509045508aeac842e723.png
     * created_at : 2020-05-27 00:00:00
     * updated_at : 2020-05-27 00:00:00
     * str : 1
     */

    @SerializedName("id")
    public int id;
    @SerializedName("img")
    public String img;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("str")
    public int str;
}
