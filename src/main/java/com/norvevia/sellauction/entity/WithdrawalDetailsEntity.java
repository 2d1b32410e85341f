package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @describe：提现明细, one page of withdrawal records; lastPage bounds paging.
 */

public class WithdrawalDetailsEntity implements Serializable {

    @SerializedName("last_page")
    private int lastPage;
    @SerializedName("data")
    private List<DataDTO> data;

    public int getLastPage() {
        return lastPage;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One withdrawal record.
     */
    public static class DataDTO implements Serializable {

        /**
         * Amount as response text; it is shown after a ￥ sign without parsing.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("remark")
        private String remark;
        @SerializedName("created_at")
        private String createdAt;

        public String getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
