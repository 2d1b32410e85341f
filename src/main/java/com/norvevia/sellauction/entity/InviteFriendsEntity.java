/*
 * Holds one page of invited friends: last_page plus DataDTO rows with an invitation code, names,
 * an avatar, two int counts and a creation time.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InviteFriendsEntity implements Serializable {


    /**
     * last_page : 1
     * data : [{"invitation_code":"","nickname":"","avatar":"","username":"","all_friends":0,"all_p":0,"created_at":"2021-07-19 09:46:23"}]
     */

    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<DataDTO> data;


    public static class DataDTO implements Serializable {
        /**
         * invitation_code :
         * nickname :
         * avatar :
         * username :
         * all_friends : 0
         * all_p : 0
         * created_at : 2021-07-19 09:46:23
         */

        @SerializedName("invitation_code")
        public String invitationCode;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("username")
        public String username;
        /**
         * all_friends and all_p are ints, 0 in the sample; a missing key also reads as 0.
         */
        @SerializedName("all_friends")
        public int allFriends;
        @SerializedName("all_p")
        public int allP;
        /**
         * Kept as the server's time string, not parsed.
         */
        @SerializedName("created_at")
        public String createdAt;
    }
}
