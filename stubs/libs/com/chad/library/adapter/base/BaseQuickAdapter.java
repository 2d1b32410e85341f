/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper), which no registry serves here: a RecyclerView adapter that inflates one layout per item and binds it in convert(), with an empty view, a load-more footer and click listeners. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int LOADING_VIEW = 0x00000222;
    private static final int EMPTY_VIEW = 0x00000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private OnItemClickListener onItemClickListener;
    /** Read by BaseViewHolder for the clicks on child views. */
    OnItemChildClickListener onItemChildClickListener;

    private FrameLayout emptyLayout;

    private RequestLoadMoreListener loadMoreListener;
    private LoadMoreView loadMoreView;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable;
    private boolean loading;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Binds one data item to its row. */
    protected abstract void convert(K helper, T item);

    /** Partial rebind, called instead of convert when notifyItemChanged came with payloads. */
    protected void convertPayloads(K helper, T item, List<Object> payloads) {
    }

    // ---- data ----

    /** Replaces the list (the given list is kept, not copied) and resets the load-more state. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            loadMoreEnable = true;
            loading = false;
            if (loadMoreView != null) loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        // Going from empty to non-empty swaps the empty view / footer, so redraw everything then.
        if (start == 0) notifyDataSetChanged();
        else if (!newData.isEmpty()) notifyItemRangeInserted(start, newData.size());
    }


    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at position, or null when position is outside the data. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    // ---- empty view ----

    /** Shown as the only row while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
        }
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        int w = lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT;
        emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(w, h));
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        emptyLayout.addView(emptyView);
        if (mData.isEmpty()) notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return emptyLayout != null && mData.isEmpty();
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnable = true;
        this.loading = false;
        if (recyclerView != null && mContext == null) mContext = recyclerView.getContext();
    }

    public void setLoadMoreView(LoadMoreView view) {
        this.loadMoreView = view;
    }

    /** 1 when the footer row is present: a listener and a LoadMoreView are set, it is enabled, and there is data. */
    private int getLoadMoreViewCount() {
        if (loadMoreListener == null || loadMoreView == null || !loadMoreEnable || mData.isEmpty()) return 0;
        return 1;
    }

    /** Adds or removes the footer; re-enabling puts it back in the default state. */
    public void setEnableLoadMore(boolean enable) {
        if (enable == loadMoreEnable) return;
        changeFooter(() -> {
            if (enable && loadMoreView != null) loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            loadMoreEnable = enable;
            loading = false;
        });
    }

    /** The page arrived: back to the default state (the next footer bind asks for more). */
    public void loadMoreComplete() {
        setStatus(LoadMoreView.STATUS_DEFAULT);
    }

    /** No more pages: the footer shows its end view. */
    public void loadMoreEnd() {
        setStatus(LoadMoreView.STATUS_END);
    }

    /** Re-arms the footer; when it is (re)bound it switches to loading and asks the listener. */
    public void notifyLoadMoreToLoading() {
        if (loadMoreView == null || loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_LOADING) return;
        setStatus(LoadMoreView.STATUS_DEFAULT);
    }

    private void setStatus(int status) {
        loading = false;
        if (loadMoreView == null) return;
        changeFooter(() -> loadMoreView.setLoadMoreStatus(status));
    }

    /** Runs a load-more state change and tells RecyclerView whether the footer changed, appeared or went away. */
    private void changeFooter(Runnable change) {
        boolean had = getLoadMoreViewCount() == 1 && !showsEmpty();
        change.run();
        boolean has = getLoadMoreViewCount() == 1 && !showsEmpty();
        int pos = mData.size();
        if (had && has) notifyItemChanged(pos);
        else if (had) notifyItemRemoved(pos);
        else if (has) notifyItemInserted(pos);
    }

    private void bindLoadMore(K holder) {
        LoadMoreView view = loadMoreView;
        if (loadMoreEnable && !loading && loadMoreListener != null
                && view.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT) {
            view.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
            loading = true;
            final RequestLoadMoreListener listener = loadMoreListener;
            View poster = recyclerView != null ? recyclerView : holder.itemView;
            // Posted: the listener usually updates the adapter, which is not allowed during layout.
            poster.post(() -> {
                if (loading && listener == loadMoreListener) listener.onLoadMoreRequested();
            });
        }
        view.convert(holder);
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (showsEmpty()) return 1;
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) return EMPTY_VIEW;
        int index = position;
        if (index >= mData.size()) return LOADING_VIEW;
        return getDefItemViewType(index);
    }

    /** View type of the data item at index (into mData); 0 unless a subclass says otherwise. */
    int getDefItemViewType(int index) {
        return 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("deprecation")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType == EMPTY_VIEW) {
            if (emptyLayout.getParent() instanceof ViewGroup) ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            holder = createBaseViewHolder(emptyLayout);
        } else if (viewType == LOADING_VIEW) {
            holder = createBaseViewHolder(loadMoreView.createView(parent));
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            final K h = holder;
            h.itemView.setOnClickListener(v -> {
                int pos = h.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, pos);
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) return;
        if (type == LOADING_VIEW) {
            bindLoadMore(holder);
            return;
        }
        convert(holder, getItem(position));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        int type = holder.getItemViewType();
        if (payloads.isEmpty() || type == EMPTY_VIEW || type == LOADING_VIEW) {
            onBindViewHolder(holder, position);
            return;
        }
        convertPayloads(holder, getItem(position), payloads);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        if (mContext == null) mContext = rv.getContext();
        if (recyclerView == null) recyclerView = rv;
    }
}
