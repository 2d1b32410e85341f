/*
 * Binds one points-mall order per row: the order number, a status label with up to four action
 * buttons chosen by status, either a single-goods block or a horizontal strip of thumbnails, and a
 * styled summary of item count and total cost. Every button and the thumbnail strip report clicks
 * through one optional IIntegralMallClickListener. Each click passes the outer row's layout
 * position, read at the moment of the click, so the host finds the order in its own data. No
 * action reaches the host until setIntegralMallClickListener has been called; clicks before that
 * are dropped.
 */
package com.norvevia.sellauction.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.IntegralOrderEntity;
import com.norvevia.sellauction.utils.BigDecimalUtils;
import com.norvevia.sellauction.utils.SpannableStringUtils;

public class IntegralMallPickUpOrderAdapter extends BaseQuickAdapter<IntegralOrderEntity.DataDTO, BaseViewHolder> {
    public IntegralMallPickUpOrderAdapter() {
        super(R.layout.item_integral_mall_pick_up_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralOrderEntity.DataDTO item) {
        holder.setText(R.id.tv_order_num, String.format("订单编号：%s", item.ordersn));
        // Status text and all four buttons are reset first because rows are recycled; without this
        // a row would keep the labels and visibility of the order it showed before. setGone(id,
        // false) makes the view GONE, and setGone(id, true) makes it visible.
        holder.setText(R.id.tv_order_status, "");
        holder.setGone(R.id.tv_btn_01, false);
        holder.setGone(R.id.tv_btn_02, false);
        holder.setGone(R.id.tv_btn_03, false);
        holder.setGone(R.id.tv_btn_04, false);
        // Statuses other than 0 to 3 leave all four buttons hidden and the status text empty.
        if (item.status == 0) {
            holder.setText(R.id.tv_order_status, "待付款");
            holder.setGone(R.id.tv_btn_01, true);
            holder.setText(R.id.tv_btn_01, "去支付");
            // Position is read inside the click lambda, not captured at bind time, so the callback
            // gets the row's current layout position even if items moved after binding.
            holder.getView(R.id.tv_btn_01).setOnClickListener(v -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onSubmitPay(holder.getLayoutPosition());
                }
            });
            holder.setGone(R.id.tv_btn_02, true);
            holder.setText(R.id.tv_btn_02, "修改订单");
            holder.getView(R.id.tv_btn_02).setOnClickListener(v -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onUpdateOrder(holder.getLayoutPosition());
                }
            });

            holder.setGone(R.id.tv_btn_03, true);
            holder.setText(R.id.tv_btn_03, "取消订单");
            holder.getView(R.id.tv_btn_03).setOnClickListener(v -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onCancelOrder(holder.getLayoutPosition());
                }
            });

            holder.setGone(R.id.tv_btn_04, true);
            holder.setText(R.id.tv_btn_04, "查看详情");
            holder.getView(R.id.tv_btn_04).setOnClickListener(v -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onCheckDetails(holder.getLayoutPosition());
                }
            });

        } else if (item.status == 1) {
            holder.setText(R.id.tv_order_status, "待发货");
            holder.setGone(R.id.tv_btn_01, false);
            holder.setText(R.id.tv_btn_01, "查看物流");
            holder.getView(R.id.tv_btn_01).setOnClickListener(v -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onCheckLogistics(holder.getLayoutPosition());
                }
            });
            holder.setGone(R.id.tv_btn_02, true);
            holder.setText(R.id.tv_btn_02, "查看详情");
            holder.getView(R.id.tv_btn_02).setOnClickListener(v -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onCheckDetails(holder.getLayoutPosition());
                }
            });
        } else if (item.status == 2) {
            holder.setText(R.id.tv_order_status, "待收货");
            holder.setGone(R.id.tv_btn_01, true);
            holder.setText(R.id.tv_btn_01, "确认收货");
            holder.getView(R.id.tv_btn_01).setOnClickListener(v -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onSubmitGoods(holder.getLayoutPosition());
                }
            });
            holder.setGone(R.id.tv_btn_02, true);
            holder.setText(R.id.tv_btn_02, "查看物流");
            holder.getView(R.id.tv_btn_02).setOnClickListener(v -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onCheckLogistics(holder.getLayoutPosition());
                }
            });
            holder.setGone(R.id.tv_btn_03, true);
            holder.setText(R.id.tv_btn_03, "查看详情");
            holder.getView(R.id.tv_btn_03).setOnClickListener(v -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onCheckDetails(holder.getLayoutPosition());
                }
            });
        } else if (item.status == 3) {
            holder.setText(R.id.tv_order_status, "已完成");
            holder.setGone(R.id.tv_btn_01, true);
            holder.setText(R.id.tv_btn_01, "查看物流");
            holder.getView(R.id.tv_btn_01).setOnClickListener(v -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onCheckLogistics(holder.getLayoutPosition());
                }
            });
            holder.setGone(R.id.tv_btn_02, true);
            holder.setText(R.id.tv_btn_02, "查看详情");
            holder.getView(R.id.tv_btn_02).setOnClickListener(v -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onCheckDetails(holder.getLayoutPosition());
                }
            });
            holder.setGone(R.id.tv_btn_03, true);
            holder.setText(R.id.tv_btn_03, "删除订单");
            holder.getView(R.id.tv_btn_03).setOnClickListener(v -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onDeleteOrder(holder.getLayoutPosition());
                }
            });
        }

        // Both goods layouts are hidden before one is shown, so a recycled row never shows both.
        // Exactly one item picks the single block; zero items, like two or more, take the strip
        // branch. item.goods must be non-null because size() is called on it.
        holder.setGone(R.id.ll_single_goods, false);
        holder.setGone(R.id.ll_more_goods, false);
        if (item.goods.size() == 1) {
            holder.setGone(R.id.ll_single_goods, true);
            HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + item.goods.get(0).mainThumb, (ImageView) holder.getView(R.id.tv_goods_img));
            holder.setText(R.id.tv_goods_title, item.goods.get(0).title);
        } else {
            // The figure shown here comes from item.count, not from goods.size().
            holder.setText(R.id.tv_more_goods_num, String.format("共%s件", item.count));
            holder.setGone(R.id.ll_more_goods, true);
            RecyclerView recyclerView = holder.getView(R.id.rv_goods_lists);
            // A new horizontal layout manager and child adapter are created on every bind, so the
            // strip carries no state from the order this row showed before.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            IntegralOrderGoodsAdapter integralOrderGoodsAdapter = new IntegralOrderGoodsAdapter();
            recyclerView.setAdapter(integralOrderGoodsAdapter);
            integralOrderGoodsAdapter.setNewData(item.goods);
            integralOrderGoodsAdapter.notifyDataSetChanged();
            // A tap on any thumbnail reports the outer order's position; the inner position
            // argument is ignored, so the host cannot tell which thumbnail was tapped.
            integralOrderGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (integralMallClickListener != null) {
                    integralMallClickListener.onItemClickListener(holder.getLayoutPosition());
                }
            });
        }
        // For a count of 3 the text reads 共3件商品 总计：, then the points figure, 积分+, allprice and 元.
        // The points figure passes through BigDecimalUtils.add with "0" and a final 0 before
        // formatting, while allprice is inserted as it is. The gold color and 1.5 proportion are
        // set right after the amount segment is appended.
        holder.setText(R.id.tv_goods_total, SpannableStringUtils.getBuilder("共")
                .append(String.valueOf(item.count)).append("件商品 总计：")
                .append(String.format("%s积分+%s元", BigDecimalUtils.add(item.allintegral, "0", 0), item.allprice)).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_D7B172))
                .setProportion(1.5f)
                .create());

    }

    /**
     * Optional receiver for every action; each call site checks it for null, so clicks made before
     * a listener is set do nothing.
     */
    IIntegralMallClickListener integralMallClickListener;

    /**
     * Can be set or replaced after rows are bound, because the field is read only when a click
     * happens.
     */
    public void setIntegralMallClickListener(IIntegralMallClickListener IIntegralMallClickListener) {
        integralMallClickListener = IIntegralMallClickListener;
    }

    /**
     * Each callback gets the outer row's layout position in this adapter, which the host maps to
     * its own order list. onItemClickListener fires only from the multi-goods thumbnail strip.
     */
    public interface IIntegralMallClickListener {
        void onSubmitPay(int position); //去支付

        void onUpdateOrder(int position); //修改订单

        void onCancelOrder(int position); //取消订单

        void onDeleteOrder(int position); //删除订单

        void onCheckDetails(int position); //查看详情

        void onCheckLogistics(int position); //查看物流

        void onSubmitGoods(int position);//确认收货

        void onItemClickListener(int position); //点击事件
    }
}
