/*
 * Gives the adapter library's LoadMoreView base class the footer layout and the ids of its
 * loading, failed and end views. It also writes a configurable end text into the end view each
 * time the footer is bound. Instances can only be made through Builder, because the constructor is
 * private.
 */
package com.norvevia.sellauction.widget;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.norvevia.sellauction.R;

/**
 * 列表底部加载更多：加载中 / 失败 / 没有更多（文字由 Builder 设置）
 */
public class CustomLoadMoreView extends LoadMoreView {

    private final String loadEndText;

    private CustomLoadMoreView(Builder builder) {
        loadEndText = builder.loadEndText;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        ((TextView) holder.getView(R.id.load_more_end)).setText(loadEndText);
        // The end text is written on every bind, before the base class's own binding runs.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }

    public static class Builder {

        /**
         * This default is used when setLoadEndText is never called. setLoadEndText(null) passes
         * null straight through to setText.
         */
        private String loadEndText = "没有更多了";

        public Builder(Context context) {
        }

        public Builder setLoadEndText(String loadEndText) {
            this.loadEndText = loadEndText;
            return this;
        }

        public CustomLoadMoreView build() {
            return new CustomLoadMoreView(this);
        }
    }
}
