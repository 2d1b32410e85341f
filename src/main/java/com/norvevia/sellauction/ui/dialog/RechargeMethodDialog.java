/*
 * Builds a bottom-anchored dialog that lists payment methods as rows, each with an icon and a
 * title. create() inflates the layout and fills a vertical RecyclerView from a fixed three-item
 * list. It then sizes the window to the screen and attaches the bounce animation.
 */
package com.norvevia.sellauction.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.RechargeMethodEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog subclass whose content and window setup all happen in Builder.create(); the constructors
 * only pass the context and theme through.
 */
public class RechargeMethodDialog extends Dialog {

    public RechargeMethodDialog(Context context) {
        super(context);
    }

    public RechargeMethodDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;

        private OnClickListener positiveButtonClickListener, negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the positive button listener
         *
         * @param listener
         * @return this builder
         */
        public Builder setPositiveButtonClickListener(OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button listener
         *
         * @param listener
         * @return this builder
         */
        public Builder setNegativeButtonClickListener(OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a fresh layout and returns a new dialog that is not yet shown; the
         * caller must still call show().
         */
        public RechargeMethodDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final RechargeMethodDialog dialog = new RechargeMethodDialog(context, R.style.DialogStyle);
            View layout = inflater.inflate(R.layout.dialog_recharge_method, null);
            dialog.setContentView(layout);
            // The RecyclerView is looked up on the inflated layout, which is the same view object
            // that was just set as the dialog's content.
            RecyclerView rvMethod = layout.findViewById(R.id.rv_method);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvMethod.setLayoutManager(layoutManager);
            // Anonymous adapter bound to item_recharge_method; convert runs for each bound row and
            // sets that row's icon and name.
            BaseQuickAdapter<RechargeMethodEntity, BaseViewHolder> methodAdapter = new BaseQuickAdapter<RechargeMethodEntity, BaseViewHolder>(R.layout.item_recharge_method) {
                @Override
                protected void convert(BaseViewHolder helper, RechargeMethodEntity item) {
                    // item.img is used as a drawable resource id and is resolved against the
                    // adapter's own context.
                    helper.setImageDrawable(R.id.iv_logo, ContextCompat.getDrawable(mContext, item.img));
                    helper.setText(R.id.tv_title, item.name);
                }
            };
            rvMethod.setAdapter(methodAdapter);
            // The rows are fixed here rather than passed in, with three entries in display order;
            // convert does not read the boolean flag on each entity.
            List<RechargeMethodEntity> list = new ArrayList<>();
            list.add(new RechargeMethodEntity(R.drawable.icon_union_pay, "银行卡支付", true));
            list.add(new RechargeMethodEntity(R.drawable.icon_alipay_pay, "支付宝支付", true));
            list.add(new RechargeMethodEntity(R.drawable.icon_wechat_pay, "微信支付", false));
            methodAdapter.setNewData(list);
            methodAdapter.notifyDataSetChanged();

            Window win = dialog.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            // In landscape the width comes from getScreenHeightPix and in portrait from
            // getScreenWidthPix; ScreenUtil decides what each one returns.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                params.width = ScreenUtil.getScreenHeightPix(context);
            } else {
                params.width = ScreenUtil.getScreenWidthPix(context);
            }
            params.gravity = Gravity.BOTTOM;

            // The width and gravity written to the params object take effect only once they are
            // passed back through setAttributes.
            win.setAttributes(params);
            win.setWindowAnimations(R.style.dialogAnimBounce);
            return dialog;
        }
    }
}
