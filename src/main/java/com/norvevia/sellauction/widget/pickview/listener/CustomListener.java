/*
 * Single-method callback interface that is handed a View to work on.
 */
package com.norvevia.sellauction.widget.pickview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
