/*
 * Bank record from JSON with an integer id, a name and a code string.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankCodeEntity implements Serializable{

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public String code;
}
