/*
 * Mutable option row in which available starts true even through the no-arg constructor, while
 * isSelect starts false and the other fields start empty.
 */
package com.norvevia.sellauction.entity;

public class SelectPayMethodEntity {
    public String title;
    public boolean isSelect;
    public int type;
    public int imgPath;
    public boolean available=true;

    public SelectPayMethodEntity() {
    }

    /**
     * Argument order is title, isSelect, available, type, imgPath, which differs from the field
     * order, so the two booleans are easy to swap.
     */
    public SelectPayMethodEntity(String title, boolean isSelect,boolean available,int type, int imgPath) {
        this.title = title;
        this.isSelect = isSelect;
        this.type=type;
        this.imgPath = imgPath;
        this.available=available;
    }
}
