/*
 * Holds an int img, a name and an isSelect flag; the empty constructor leaves them at 0, null and
 * false.
 */
package com.norvevia.sellauction.entity;

public class RechargeMethodEntity {
    public int img;
    public String name;
    public boolean isSelect;

    public RechargeMethodEntity() {
    }

    public RechargeMethodEntity(int img, String name, boolean isSelect) {
        this.img = img;
        this.name = name;
        this.isSelect = isSelect;
    }
}
