package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @describe：提交订单结果
 */

public class SubmitOrderEntity implements Serializable {

    /**
     * Id of the order just created; the pay dialog takes it as text. It is 0 when the key is
     * missing.
     */
    @SerializedName("orderid")
    private int orderid;

    public int getOrderid() {
        return orderid;
    }
}
