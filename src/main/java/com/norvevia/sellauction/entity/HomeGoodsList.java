/*
 * Bare list row that carries only an item type, 0 by default, for the multi-item adapter
 * interface.
 */
package com.norvevia.sellauction.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeGoodsList implements MultiItemEntity {

    public int itemType = 0;


    @Override
    public int getItemType() {
        return itemType;
    }
}
