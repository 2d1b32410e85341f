/*
 * Binds a buyer's order rows: order number, thumbnail, title, price and a status label with up to
 * three action buttons. On each bind the row is reset to a blank state, then the branch for
 * orderStatus fills in the label, which buttons show and their click handlers. The adapter
 * performs no order action itself; every button click goes to the IPayBillOrderListener set from
 * outside, together with the row's DataDTO. In BaseViewHolder, setGone(id, true) makes a view
 * visible and false sets it to GONE.
 */
package com.norvevia.sellauction.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.HImageLoader;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.BuyOrderListEntity;
import com.norvevia.sellauction.utils.SpannableStringUtils;

public class PayBillOrderAdapter extends BaseQuickAdapter<BuyOrderListEntity.DataDTO, BaseViewHolder> {
    /**
     * Public and settable at any time. Every click handler checks it for null when the click
     * happens, so clicks made before it is set do nothing.
     */
    public IPayBillOrderListener payBillOrderListener;

    public void setPayBillOrderListener(IPayBillOrderListener payBillOrderListener) {
        this.payBillOrderListener = payBillOrderListener;
    }

    public PayBillOrderAdapter() {
        super(R.layout.item_pay_bill_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, BuyOrderListEntity.DataDTO goodslistDTO) {
        // The order number follows a fixed label.
        holder.setText(R.id.tv_order_num, String.format("订单编号：%s", goodslistDTO.orderNo));
        // mainThumb is treated as a relative path and prefixed with the base image URL from
        // NetUtils.
        HImageLoader.loadImage(mContext, NetUtils.getBaseImgUrlPre() + goodslistDTO.mainThumb,
                (ImageView) holder.getView(R.id.tv_goods_img));
        holder.setText(R.id.tv_goods_title, goodslistDTO.goodsName);
        // The currency sign and orderPrice are built into one spannable text through
        // SpannableStringUtils.
        holder.setText(R.id.tv_goods_price, SpannableStringUtils.getBuilder("￥")
                .append(goodslistDTO.orderPrice)
                .setProportion(1.6f).create());
        // Reset step: recycled rows could still carry the previous order's label and buttons. An
        // orderStatus matched by no branch below keeps this state, with an empty label, no
        // buttons, and the bottom line and button bar shown.
        holder.setText(R.id.tv_order_status, "");
        holder.setGone(R.id.tv_btn_01, false);
        holder.setGone(R.id.tv_btn_02, false);
        holder.setGone(R.id.tv_btn_03, false);
        holder.setGone(R.id.ll_bottom_line, true);
        holder.setGone(R.id.ll_bottom_btn, true);
        // Status 0: pay and cancel buttons only. The third button stays hidden from the reset.
        if (goodslistDTO.orderStatus == 0) {
            holder.setText(R.id.tv_order_status, "待付款");
            holder.setGone(R.id.tv_btn_01, true);
            holder.setText(R.id.tv_btn_01, "立即付款");
            holder.setGone(R.id.tv_btn_02, true);
            holder.setText(R.id.tv_btn_02, "取消订单");
            holder.getView(R.id.tv_btn_01).setOnClickListener(v -> {
                if (payBillOrderListener != null) {
                    payBillOrderListener.onSubmitPay(goodslistDTO);
                }
            });
            holder.getView(R.id.tv_btn_02).setOnClickListener(v -> {
                if (payBillOrderListener != null) {
                    payBillOrderListener.onCancelOrder(goodslistDTO);
                }
            });
        } else if(goodslistDTO.orderStatus == 1 || goodslistDTO.orderStatus == 16 ) {
            // Statuses 1 and 16 first show all three buttons. If isOpenzp is 2, return stays
            // visible and transfer shows only when lpstatus is 0. Otherwise both transfer and
            // return are hidden, leaving pickup alone. For example, isOpenzp=2 and lpstatus=1
            // gives pickup and return.
            holder.setText(R.id.tv_order_status, "待转拍");
            holder.setGone(R.id.tv_btn_01, true);
            holder.setText(R.id.tv_btn_01, "立即提货");
            holder.setGone(R.id.tv_btn_02, true);
            holder.setText(R.id.tv_btn_02, "转拍");
            holder.setGone(R.id.tv_btn_03, true);
            holder.setText(R.id.tv_btn_03, "退货");
            if(goodslistDTO.isOpenzp==2){
                holder.setGone(R.id.tv_btn_03, true);
                if(goodslistDTO.lpstatus==0) {
                    holder.setGone(R.id.tv_btn_02, true);
                }else{
                    holder.setGone(R.id.tv_btn_02, false);
                }
            }else{
                holder.setGone(R.id.tv_btn_02, false);
                holder.setGone(R.id.tv_btn_03, false);
            }

            // Handlers are reassigned on every bind and capture this row's goodslistDTO, so a
            // recycled button reports the order now shown.
            holder.getView(R.id.tv_btn_01).setOnClickListener(v -> {
                if (payBillOrderListener != null) {
                    payBillOrderListener.onPickUpGoods(goodslistDTO);
                }
            });
            holder.getView(R.id.tv_btn_02).setOnClickListener(v -> {
                if (payBillOrderListener != null) {
                    payBillOrderListener.onTransfer(goodslistDTO);
                }
            });
            holder.getView(R.id.tv_btn_03).setOnClickListener(v -> {
                if (payBillOrderListener != null) {
                    payBillOrderListener.onReturnGoods(goodslistDTO);
                }
            });
        } else if (goodslistDTO.orderStatus == 14) {
            // Status 14 uses the same button rules and callbacks as 1 and 16. Only the status
            // label differs.
            holder.setText(R.id.tv_order_status, "待收货");
            holder.setGone(R.id.tv_btn_01, true);
            holder.setText(R.id.tv_btn_01, "立即提货");
            holder.setGone(R.id.tv_btn_02, true);
            holder.setText(R.id.tv_btn_02, "转拍");
            holder.setGone(R.id.tv_btn_03, true);
            holder.setText(R.id.tv_btn_03, "退货");
            if(goodslistDTO.isOpenzp==2){
                holder.setGone(R.id.tv_btn_03, true);
                if(goodslistDTO.lpstatus==0) {
                    holder.setGone(R.id.tv_btn_02, true);
                }else{
                    holder.setGone(R.id.tv_btn_02, false);
                }
            }else{
                holder.setGone(R.id.tv_btn_02, false);
                holder.setGone(R.id.tv_btn_03, false);
            }
            holder.getView(R.id.tv_btn_01).setOnClickListener(v -> {
                if (payBillOrderListener != null) {
                    payBillOrderListener.onPickUpGoods(goodslistDTO);
                }
            });
            holder.getView(R.id.tv_btn_02).setOnClickListener(v -> {
                if (payBillOrderListener != null) {
                    payBillOrderListener.onTransfer(goodslistDTO);
                }
            });
            holder.getView(R.id.tv_btn_03).setOnClickListener(v -> {
                if (payBillOrderListener != null) {
                    payBillOrderListener.onReturnGoods(goodslistDTO);
                }
            });
        } else if (goodslistDTO.orderStatus == 8 || goodslistDTO.orderStatus == 13) {
            // Statuses 8 and 13 show one button that opens details. Buttons 02 and 03 stay hidden
            // from the reset.
            holder.setText(R.id.tv_order_status, "已取消");
            holder.setGone(R.id.tv_btn_01, true);
            holder.setText(R.id.tv_btn_01, "查看详情");
            holder.getView(R.id.tv_btn_01).setOnClickListener(v -> {
                if (payBillOrderListener != null) {
                    payBillOrderListener.onCheckGoodsDetails(goodslistDTO);
                }
            });
        }
    }


    /**
     * Each callback receives the DataDTO of the row whose button was tapped. The adapter calls
     * only the callback that matches the visible button's role.
     */
    public interface IPayBillOrderListener {
        //立即付款 status:0
        void onSubmitPay(BuyOrderListEntity.DataDTO goodsDto);

        // 取消订单 status:0
        void onCancelOrder(BuyOrderListEntity.DataDTO goodsDto);

        // 立即提货 status: 1、16、14
        void onPickUpGoods(BuyOrderListEntity.DataDTO goodsDto);

        // 转拍 status: 1、16、14
        void onTransfer(BuyOrderListEntity.DataDTO goodsDto);

        // 退货 status: 1、16、14
        void onReturnGoods(BuyOrderListEntity.DataDTO goodsDto);

        // 查看详情 status: 13、8
        void onCheckGoodsDetails(BuyOrderListEntity.DataDTO goodsDto);
    }
}
