/*
 * One logistics tracking entry as Gson reads it. Each @SerializedName binds a field to the JSON
 * key of the same name, and all six fields are Strings, so a key missing from the response leaves
 * its field null.
 */
package com.norvevia.sellauction.entity;

import java.io.Serializable;

public class LogisticsInfoEntity implements Serializable{

    @com.google.gson.annotations.SerializedName("status")
    public String status;
    @com.google.gson.annotations.SerializedName("ftime")
    public String ftime;
    @com.google.gson.annotations.SerializedName("areaCode")
    public String areaCode;
    @com.google.gson.annotations.SerializedName("areaName")
    public String areaName;
    @com.google.gson.annotations.SerializedName("time")
    public String time;
    @com.google.gson.annotations.SerializedName("context")
    public String context;
}
