package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @describe：奖励统计, one page of commission records plus the running total.
 */

public class CommissionAppEntity implements Serializable {

    /**
     * 累计奖励. Kept as the response text, so it can go straight into BigDecimalUtils.
     */
    @SerializedName("allcount")
    private String allcount;
    /**
     * Paging bound for the list. It is 0 when the key is missing.
     */
    @SerializedName("last_page")
    private int lastPage;
    @SerializedName("data")
    private List<DataDTO> data;

    public String getAllcount() {
        return allcount;
    }

    public int getLastPage() {
        return lastPage;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One commission record.
     */
    public static class DataDTO implements Serializable {

        /**
         * 订单编号, shown as text.
         */
        @SerializedName("oid")
        private String oid;
        /**
         * Amount as response text, for example "12.50".
         */
        @SerializedName("price")
        private String price;
        @SerializedName("created_at")
        private String createdAt;

        public String getOid() {
            return oid;
        }

        public String getPrice() {
            return price;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
