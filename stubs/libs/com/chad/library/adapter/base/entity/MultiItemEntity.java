/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper), which no registry serves here: an item that tells a multi-type adapter its view type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** View type key; BaseMultiItemQuickAdapter maps it to a layout through addItemType. */
    int getItemType();
}
