/*
 * Gson model for one page of messages: lastPage read from last_page, plus the page's items in
 * data. Each item is a nested DataDTO with the same keys and types as MessageDetailEntity.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MessageEntity implements Serializable {

    /**
     * Stays 0 when last_page is missing or null, which cannot be told apart from a server-sent 0.
     */
    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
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
}
