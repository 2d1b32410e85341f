/*
 * Gson model for a paged list of notices: lastPage plus a data list of DataDTO. A plain String
 * field would make Gson throw when img arrives as an array, so img is read through
 * ImgDeserializer. NoticeDetailEntity names the same deserializer for its own img field.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One page of notices. The sample sends img as an empty array where a notice has no image.
 */
public class NoticeListEntity {

    /**
     * last_page : 4
     * data : [{"id":13,"title":"60685370大多数","jianjie":"加紧二","img":[],"created_at":null},{"id":12,"title":"标题12","jianjie":"简介12","img":[],"created_at":null},{"id":11,"title":"标题11","jianjie":"简介11","img":[],"created_at":null},{"id":10,"title":"标题10","jianjie":"简介10","img":[],"created_at":null},{"id":9,"title":"标题8","jianjie":"简介8","img":[],"created_at":null},{"id":8,"title":"标题8","jianjie":"简介8","img":[],"created_at":null},{"id":7,"title":"标题7","jianjie":"简介7","img":[],"created_at":null},{"id":6,"title":"标题6","jianjie":"简介6","img":[],"created_at":null},{"id":5,"title":"标题5","jianjie":"简介5","img":[],"created_at":null},{"id":4,"title":"标题4","jianjie":"简介4","img":[],"created_at":null},{"id":3,"title":"标题3","jianjie":"简介3","img":[],"created_at":null},{"id":2,"title":"标题2","jianjie":"简介2","img":[],"created_at":null},{"id":1,"title":"标题1","jianjie":"简介1","img":[],"created_at":null}]
     * current_page : 1
     * total : 55
     */

    @SerializedName("last_page")
    public int lastPage;
    /**
     * The sample has last_page 4 and 13 items, and it also sends current_page and total, which
     * have no field here, so Gson skips them.
     */
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * id : 13
         * title : 60685370大多数
         * jianjie : 加紧二
         * img : []
         * created_at : null
         */

        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("jianjie")
        public String jianjie;
        /**
         * The image's address; the sample's [] reads as null.
         */
        @JsonAdapter(ImgDeserializer.class)
        @SerializedName("img")
        public String img;
        /**
         * Every created_at in the sample is null, which leaves this null.
         */
        @SerializedName("created_at")
        public String createdAt;
    }

    public static class ImgDeserializer implements JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // A JSON primitive becomes text: "a.jpg" stays "a.jpg", 7 becomes "7" and true becomes
            // "true". An array such as [] or an object yields null, and a JSON null also ends up
            // as null.
            return json.isJsonPrimitive() ? json.getAsString() : null;
        }
    }
}
