/*
 * Factory contract whose single method returns a view holder of type VH.
 */
package com.norvevia.sellauction.widget.banner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
