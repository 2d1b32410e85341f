/*
 * Contract to create a page View and bind position-indexed data of type T to it.
 */
package com.norvevia.sellauction.widget.banner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
