/*
 * Wraps a single goods record read by Gson from the goods key of a JSON response; any other keys
 * in that response are ignored because no field names them. Unlike BuyOrderDetailEntity, the
 * fields are private with getters and setters: Gson writes the private fields directly by
 * reflection, bypassing the setters, while app code reads and changes them through the accessors.
 * A missing goods key leaves getGoods returning null, and missing keys inside it leave ints at 0
 * and Strings and lists at null.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @describe：求购中心订单详情
 */

public class BuyOrderDetailEntity1 implements Serializable {

    @SerializedName("goods")
    private GoodsDTO goods;

    /**
     * Returns the held instance itself, so changes made through its setters are seen by every
     * holder of this entity.
     */
    public GoodsDTO getGoods() {
        return goods;
    }

    public void setGoods(GoodsDTO goods) {
        this.goods = goods;
    }

    /**
     * Each field below has a plain getter and setter pair; the int-typed ones reject non-numeric
     * or out-of-range JSON with a parse error for the whole response, and the list fields accept
     * only JSON arrays of strings.
     */
    public static class GoodsDTO implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("updated_at")
        private String updatedAt;
        @SerializedName("status")
        private int status;
        @SerializedName("goods_type")
        private int goodsType;
        @SerializedName("type")
        private int type;
        @SerializedName("goods_id")
        private int goodsId;
        @SerializedName("is_default")
        private int isDefault;
        @SerializedName("off_admin_id")
        private int offAdminId;
        @SerializedName("is_shop")
        private int isShop;
        @SerializedName("advance_id")
        private int advanceId;
        @SerializedName("is_new")
        private int isNew;
        @SerializedName("supply_id")
        private int supplyId;
        @SerializedName("order_id")
        private int orderId;
        @SerializedName("goodsname")
        private String goodsname;
        @SerializedName("subtitle")
        private String subtitle;
        /**
         * Held as an int, so a unique_id above 2147483647 fails to parse, whereas GoodInfoDTO in
         * BuyOrderDetailEntity reads the same key as a long.
         */
        @SerializedName("unique_id")
        private int uniqueId;
        @SerializedName("order_num")
        private int orderNum;
        /**
         * Prices are Strings kept exactly as the server's text; converting them for arithmetic is
         * left to the caller and may fail on empty or non-numeric text.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("market_price")
        private String marketPrice;
        @SerializedName("top_price")
        private String topPrice;
        @SerializedName("turn_price")
        private String turnPrice;
        @SerializedName("number")
        private String number;
        @SerializedName("main_thumb")
        private String mainThumb;
        /**
         * desc_thumb and details_img are separate string lists; an empty JSON array yields an
         * empty list and a missing key yields null.
         */
        @SerializedName("desc_thumb")
        private List<String> descThumb;
        @SerializedName("details_img")
        private List<String> detailsImg;
        @SerializedName("video_url")
        private String videoUrl;
        @SerializedName("stock")
        private int stock;
        @SerializedName("per")
        private String per;
        @SerializedName("sort")
        private int sort;
        @SerializedName("is_delete")
        private int isDelete;
        @SerializedName("admin_id")
        private int adminId;
        @SerializedName("number_num")
        private int numberNum;
        @SerializedName("admin_id_lock")
        private int adminIdLock;

        /**
         * Returns 0 when the goods JSON had no id, which callers cannot tell apart from a real id
         * of 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public int getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getTopPrice() {
            return topPrice;
        }

        public void setTopPrice(String topPrice) {
            this.topPrice = topPrice;
        }

        public String getTurnPrice() {
            return turnPrice;
        }

        public void setTurnPrice(String turnPrice) {
            this.turnPrice = turnPrice;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getMainThumb() {
            return mainThumb;
        }

        public void setMainThumb(String mainThumb) {
            this.mainThumb = mainThumb;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing items through
         * the result changes this entity's list; it can be null.
         */
        public List<String> getDescThumb() {
            return descThumb;
        }

        /**
         * Keeps the passed list by reference, so later changes to that list by the caller show
         * through getDescThumb.
         */
        public void setDescThumb(List<String> descThumb) {
            this.descThumb = descThumb;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * is_delete is kept as the raw int from the JSON; this class gives it no boolean meaning.
         */
        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getNumberNum() {
            return numberNum;
        }

        public void setNumberNum(int numberNum) {
            this.numberNum = numberNum;
        }

        public String getPer() {
            return per;
        }

        public void setPer(String per) {
            this.per = per;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getAdvanceId() {
            return advanceId;
        }

        public void setAdvanceId(int advanceId) {
            this.advanceId = advanceId;
        }

        public int getSupplyId() {
            return supplyId;
        }

        public void setSupplyId(int supplyId) {
            this.supplyId = supplyId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getAdminId() {
            return adminId;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        /**
         * Same sharing as getDescThumb: the stored list is returned directly and may be null.
         */
        public List<String> getDetailsImg() {
            return detailsImg;
        }

        /**
         * Stores the caller's list by reference, not a copy.
         */
        public void setDetailsImg(List<String> detailsImg) {
            this.detailsImg = detailsImg;
        }

        public int getAdminIdLock() {
            return adminIdLock;
        }

        public void setAdminIdLock(int adminIdLock) {
            this.adminIdLock = adminIdLock;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getOffAdminId() {
            return offAdminId;
        }

        public void setOffAdminId(int offAdminId) {
            this.offAdminId = offAdminId;
        }

        /**
         * Like the other flag-style ints here, the raw number from the JSON is returned unchanged,
         * with no mapping to true or false.
         */
        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public int getIsShop() {
            return isShop;
        }

        public void setIsShop(int isShop) {
            this.isShop = isShop;
        }

        /**
         * Returns 0 when shop_num was absent from the JSON or null there, since Gson leaves an int
         * field at its default.
         */
        public int getShopNum() {
            return shopNum;
        }

        public void setShopNum(int shopNum) {
            this.shopNum = shopNum;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        /**
         * Declared after the accessors, yet Java and Gson treat it like the fields above: Gson
         * finds it by reflection and fills it from shop_num.
         */
        @SerializedName("shop_num")
        private int shopNum;
    }
}
