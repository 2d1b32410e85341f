/*
 * Gson model for a single message. Each @SerializedName maps a snake_case JSON key, such as
 * is_deleted or admin_id, onto a camelCase field. The int fields stay 0 when their key is missing
 * or null, and the String fields stay null.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageDetailEntity implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("sort")
    public int sort;
    @SerializedName("status")
    public int status;
    @SerializedName("is_deleted")
    public int isDeleted;
    @SerializedName("admin_id")
    public int adminId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
}
