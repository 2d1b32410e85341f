/*
 * Supplies one carousel page that shows a goods list as a horizontal strip. The banner widget
 * first calls createView, which inflates the page and keeps its inner RecyclerView. It then calls
 * onBind with that page's goods list, and onBind uses the stored RecyclerView, so createView must
 * run first on the same holder. A tap on any goods item goes to the single optional listener, with
 * no item data or position.
 */
package com.norvevia.sellauction.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.NotStartGoodsDataAdapter;
import com.norvevia.sellauction.entity.HomeGoodsEntity;
import com.norvevia.sellauction.widget.banner.holder.MZViewHolder;

import java.util.List;

/**
 * 轮播页 商品列表
 */

public class GoodBannerViewHolder implements MZViewHolder<List<HomeGoodsEntity.GoodslistDTO>> {
    private RecyclerView rvBannerGoods;
    private OnBannerViewHolderClickListener onBannerViewHolderClickListener;

    /**
     * May be set before or after binding, because the item click callback reads this field at tap
     * time.
     */
    public void setOnBannerViewHolderClickListener(OnBannerViewHolderClickListener onBannerViewHolderClickListener) {
        this.onBannerViewHolderClickListener = onBannerViewHolderClickListener;
    }

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so the root layout params of item_banner_goods are not
        // resolved against a container here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_goods, null);
        rvBannerGoods = view.findViewById(R.id.rv_banner_goods);
        return view;
    }

    @Override
    public void onBind(Context context, int position, List<HomeGoodsEntity.GoodslistDTO> data) {
        try {
            // Each bind builds a new layout manager and adapter, which replace whatever the
            // RecyclerView held from an earlier bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvBannerGoods.setLayoutManager(linearLayoutManager);
            NotStartGoodsDataAdapter notStartGoodsDataAdapter = new NotStartGoodsDataAdapter();
            rvBannerGoods.setAdapter(notStartGoodsDataAdapter);
            notStartGoodsDataAdapter.setNewData(data);
            notStartGoodsDataAdapter.notifyDataSetChanged();
            notStartGoodsDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onBannerViewHolderClickListener != null) {
                        onBannerViewHolderClickListener.onItemClick();
                    }
                }
            });
        } catch (Exception e) {
            // Any Exception raised while binding is printed and swallowed, and the page keeps
            // whatever was set before the failure.
            e.printStackTrace();
        }
    }


    /**
     * The callback takes no arguments, so the receiver cannot tell which goods item or page was
     * tapped.
     */
    public interface OnBannerViewHolderClickListener {
        void onItemClick();
    }
}
