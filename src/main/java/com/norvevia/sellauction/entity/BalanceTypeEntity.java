/*
 * Holds a title, an integer type and a selection flag, and can be built filled or empty.
 */
package com.norvevia.sellauction.entity;

public class BalanceTypeEntity {

    public int type;
    public String title;
    public boolean isSelect;

    /**
     * The arguments come in title, type, flag order.
     */
    public BalanceTypeEntity(String title,int type,boolean isSelect) {
        this.title = title;
        this.type = type;
        this.isSelect = isSelect;
    }

    public BalanceTypeEntity(){

    }
}
