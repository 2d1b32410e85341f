package com.norvevia.sellauction.widget.pickview.listener;

/**
 * Interface definition for a callback to be invoked when an item in this
 * view has been selected.
 *
 */
public interface OnItemSelectedListener {
    /**
     * Callback method to be invoked when an item in this view has been
     * selected.
     *
     */
    void onItemSelected(int index);
}
