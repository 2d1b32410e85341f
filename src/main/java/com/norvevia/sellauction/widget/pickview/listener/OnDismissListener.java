/*
 * Single-method callback interface whose method receives one argument of any object type.
 */
package com.norvevia.sellauction.widget.pickview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
