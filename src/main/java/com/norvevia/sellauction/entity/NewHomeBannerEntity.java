/*
 * Gson model for one home banner, with private fields behind getters and setters. Gson fills the
 * private fields by reflection through @SerializedName and does not call the setters, so a missing
 * key leaves id and isstatus at 0 and the Strings null.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewHomeBannerEntity implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("jump_link")
    private String jumpLink;
    @SerializedName("isstatus")
    private int isstatus;
    // 图片
    @SerializedName("img")
    private String img;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public int getIsstatus() {
        return isstatus;
    }

    public void setIsstatus(int isstatus) {
        this.isstatus = isstatus;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Quotes the two String fields and leaves the ints bare, for example NewHomeBannerEntity{id=3,
     * jumpLink='null', isstatus=1, img='a.png'}; a null String prints as the word null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "NewHomeBannerEntity{" +
                "id=" + id +
                ", jumpLink='" + jumpLink + '\'' +
                ", isstatus=" + isstatus +
                ", img='" + img + '\'' +
                '}';
    }
}
