/*
 * One page of saved addresses, filled by Gson from the JSON keys named in the annotations,
 * together with the last page number for paging.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddressListEntity implements Serializable {

    @SerializedName("last_page")
    public int lastPage;
    @SerializedName("data")
    public List<DataDTO> data;


    public static class DataDTO implements Serializable{

        @SerializedName("id")
        public int id;
        @SerializedName("openid")
        public String openid;
        /**
         * ReceivingAddressAdapter compares this with 1 to decide whether the row is the default
         * address.
         */
        @SerializedName("type")
        public int type;
        @SerializedName("address")
        public String address;
        @SerializedName("city")
        public String city;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("is_delete")
        public String isDelete;
        /**
         * Stored in full; the address list shows it only through StringUtils.turn2Star.
         */
        @SerializedName("phone")
        public String phone;
        @SerializedName("province")
        public String province;
        @SerializedName("region")
        public String region;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("username")
        public String username;
    }
}
