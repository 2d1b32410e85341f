/*
 * Gson model for a membership-level response: top-level dq, bili and money, plus a data array
 * whose elements are read into DataDTO. In the sample below, data holds six levels whose id runs 1
 * to 6 while ids runs 6 down to 1, so sorting by one field reverses the order given by the other.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MembershipLevelEntity implements Serializable {


    /**
     * data : [{"id":1,"ids":6,"title":"注册会员","content":"注册会员介绍","jiaoyi":1000,"pedu":10000,"tisheng":2000,"created_at":null,"updated_at":null},{"id":2,"ids":5,"title":"领袖会员","content":"领袖会员介绍","jiaoyi":1000,"pedu":10000,"tisheng":2000,"created_at":null,"updated_at":null},{"id":3,"ids":4,"title":"荣耀会员","content":"荣耀会员介绍","jiaoyi":1000,"pedu":10000,"tisheng":2000,"created_at":null,"updated_at":null},{"id":4,"ids":3,"title":"尊崇会员","content":"尊崇会员介绍","jiaoyi":1000,"pedu":10000,"tisheng":2000,"created_at":null,"updated_at":null},{"id":5,"ids":2,"title":"荣誉主席","content":"荣誉主席介绍","jiaoyi":1000,"pedu":10000,"tisheng":2000,"created_at":null,"updated_at":null},{"id":6,"ids":1,"title":"董事","content":"董事介绍","jiaoyi":1000,"pedu":10000,"tisheng":2000,"created_at":null,"updated_at":null}]
     * dq : 荣耀会员
     * bili : 8
     * money : 60
     */

    @SerializedName("dq")
    public String dq;
    /**
     * An int, while money is a String; Gson accepts either a JSON number or a JSON string for
     * money and keeps it as text, so the sample's 60 becomes "60" and must be parsed before any
     * arithmetic.
     */
    @SerializedName("bili")
    public int bili;
    @SerializedName("money")
    public String money;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        /**
         * id : 1
         * ids : 6
         * title : 注册会员
         * content : 注册会员介绍
         * jiaoyi : 1000
         * pedu : 10000
         * tisheng : 2000
         * created_at : null
         * updated_at : null
         */

        @SerializedName("id")
        public int id;
        @SerializedName("ids")
        public int ids;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("jiaoyi")
        public int jiaoyi;
        /**
         * jiaoyi, pedu and tisheng are ints, so a quoted number such as "1000" still parses, and a
         * missing or null key leaves 0.
         */
        @SerializedName("pedu")
        public int pedu;
        @SerializedName("tisheng")
        public int tisheng;
        /**
         * The sample sends null for created_at and updated_at, which leaves both Strings null.
         */
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }
}
