package com.norvevia.sellauction.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @describe：优惠券
 * Serializable so a chosen coupon can be handed back in an Intent extra.
 */

public class DiscountsEntity implements MultiItemEntity, Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("cid")
    private int cid;
    @SerializedName("name")
    private String name;
    /**
     * 1 满减券 (price is an amount), 2 折扣券 (price is a rate, e.g. "85" for 8.5折).
     */
    @SerializedName("type")
    private int type;
    /**
     * Kept as the response text so it can go straight into BigDecimalUtils.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    /**
     * 1: valid from startTime to endTime; otherwise valid for expireDays after it is claimed.
     */
    @SerializedName("expire_type")
    private int expireType;
    @SerializedName("expire_days")
    private int expireDays;
    /**
     * 1 已领取
     */
    @SerializedName("upper_status")
    private int upperStatus;
    /**
     * 1: claimed with an exchange code instead of directly.
     */
    @SerializedName("is_type")
    private int is_type;
    /**
     * 0 未使用, 1 已使用, 2 已失效
     */
    @SerializedName("is_use")
    private int isUse;

    /**
     * Row type for BaseMultiItemQuickAdapter; set by the screens from type, not sent by the
     * server.
     */
    private int itemType;

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getExpireType() {
        return expireType;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public int getUpperStatus() {
        return upperStatus;
    }

    public void setUpperStatus(int upperStatus) {
        this.upperStatus = upperStatus;
    }

    public int getIs_type() {
        return is_type;
    }

    public int getIsUse() {
        return isUse;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
