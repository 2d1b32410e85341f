/*
 * Row holder that caches child views by id, so repeated lookups while rebinding skip findViewById.
 * Each holder owns its own cache for its item view.
 */
package com.norvevia.sellauction.adapter.slide;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 添加一个继承RecyclerView的ViewHolder
 */
class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;

    RecyclerViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    View getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found is cached as null, so it is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
