/*
 * Gson binding for a reply with top-level error_code, error_msg, log_id, cached and timestamp
 * values and a result object holding a face_token and a list of scored user entries.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SerarchFaceEntity implements Serializable {

    /**
     * Null when result is absent or JSON null, so check it before reading userList.
     */
    @SerializedName("result")
    public ResultDTO result;
    @SerializedName("log_id")
    public long logId;
    @SerializedName("error_msg")
    public String errorMsg;
    @SerializedName("cached")
    public int cached;
    /**
     * Stays 0 when error_code is missing.
     */
    @SerializedName("error_code")
    public int errorCode;
    @SerializedName("timestamp")
    public long timestamp;

    public static class ResultDTO implements Serializable {

        @SerializedName("face_token")
        public String faceToken;
        @SerializedName("user_list")
        public List<UserListDTO> userList;

        public static class UserListDTO implements Serializable {

            @SerializedName("group_id")
            public String groupId;
            @SerializedName("user_id")
            public String userId;
            @SerializedName("user_info")
            public String userInfo;
            /**
             * A double, so a fractional score such as 87.5 keeps its decimals.
             */
            @SerializedName("score")
            public double score;
        }
    }
}
