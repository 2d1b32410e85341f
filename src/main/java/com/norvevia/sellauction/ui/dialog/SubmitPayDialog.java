/*
 * Builds a bottom-sheet payment dialog. The nested Builder collects the amount, the balances and a
 * mode flag through chained setters, and create() inflates dialog_submit_pay, fills a vertical
 * RecyclerView of payment methods and wires the buttons. Selection state lives in the
 * SelectPayMethodAdapter: tapping a row marks its type as selected, and the submit button reads
 * that selection back and hands it to the ISelectPayment callback before dismissing. Setters must
 * be called before create(), which reads the Builder's fields once while building the views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.SelectPayMethodAdapter;
import com.norvevia.sellauction.entity.SelectPayMethodEntity;
import com.norvevia.sellauction.utils.SpannableStringUtils;

/**
 * Holds the Builder and the ISelectPayment interface; create() itself returns a CustomDialog, not
 * an instance of this class.
 */
public class SubmitPayDialog extends Dialog {
    public SubmitPayDialog(Context context) {
        super(context);
    }

    public SubmitPayDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String title;
        /**
         * Mode flag read in create(): 2 selects the integral-plus-cash display, and every other
         * value, including this default of 1, selects the cash-only one.
         */
        private int type = 1;
        /**
         * Amount strings default to empty, so a value that is never set reaches the span builder
         * and the adapter as an empty string rather than null.
         */
        private String price = "";
        private String moneyBalance = "";
        private String integral = "";
        private String integralBalance = "";
        /**
         * Optional; when it is left null, the submit button still dismisses the dialog but reports
         * nothing.
         */
        private ISelectPayment iSelectPayment;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setISelectPayment(ISelectPayment iSelectPayment) {
            this.iSelectPayment = iSelectPayment;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setIntegral(String integral) {
            this.integral = integral;
            return this;
        }

        public Builder setMoneyBalance(String ballance) {
            this.moneyBalance = ballance;
            return this;
        }

        public Builder setIntegralBalance(String ballance) {
            this.integralBalance = ballance;
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * Reads every Builder field at call time, so setter calls made afterwards do not change a
         * dialog that is already created. All view setup sits in one try block: if any step
         * throws, the trace is printed and the dialog is still returned, possibly without its
         * content or window settings.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context,
                    R.style.DialogStyle);
            try {
                View layout = inflater.inflate(R.layout.dialog_submit_pay, null);
                dialog.setContentView(layout);
                RecyclerView rvPay = layout.findViewById(R.id.rv_select_pay);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvPay.setLayoutManager(linearLayoutManager);
                SelectPayMethodAdapter mSelectPayMethodAdapter = new SelectPayMethodAdapter();
                rvPay.setAdapter(mSelectPayMethodAdapter);
                // Seeds the list from the adapter's own getPay with the money balance;
                // notifyDataSetChanged then redraws the rows.
                mSelectPayMethodAdapter.addData(mSelectPayMethodAdapter.getPay(moneyBalance, "0"));
                mSelectPayMethodAdapter.notifyDataSetChanged();
                mSelectPayMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The adapter records the clicked row's type, not its position, as
                        // selected, and getSelect hands back that selection on submit.
                        SelectPayMethodEntity payMethodEntity = mSelectPayMethodAdapter.getItem(position);
                        mSelectPayMethodAdapter.setSelect(payMethodEntity.type);
                    }
                });
                // set the cancel button
                layout.findViewById(R.id.iv_cancel)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {

                                dialog.dismiss();
                            }
                        });
                TextView tvAllPrice = layout.findViewById(R.id.tv_all_price);
                TextView tvPayTitle = layout.findViewById(R.id.tv_pay_title);
                LinearLayout llIntegral = layout.findViewById(R.id.ll_integral);

                // Example: with type 2, integral "100" and price "9.9", the total reads 100, then
                // the integral label and plus sign at 0.8 scale, then 9.9, then the yuan label at
                // 0.8 scale, and the title shows integralBalance.
                if (type == 2) {
                    llIntegral.setVisibility(View.VISIBLE);
                    //积分+人民币
                    tvAllPrice.setText(SpannableStringUtils.getBuilder(integral)
                            .append("积分+").setProportion(0.8F)
                            .append(price)
                            .append("元").setProportion(0.8F)
                            .create());
                    tvPayTitle.setText(String.format("积分（共%s积分）", integralBalance));
                } else {
                    llIntegral.setVisibility(View.GONE);
                    //人民币
                    tvAllPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.8F)
                            .append(price)
                            .create());
                }
                layout.findViewById(R.id.tv_submit_pay)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // The callback runs before dismiss, so the selection is read while
                                // the adapter still holds it.
                                if (iSelectPayment != null) {
                                    iSelectPayment.onSelectPayment(mSelectPayMethodAdapter.getSelect());
                                }
                                dialog.dismiss();
                            }
                        });

                Window window = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // In landscape the width takes ScreenUtil's screen-height value, otherwise its
                // screen-width value; BOTTOM gravity then anchors the dialog to the lower edge.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutParams.width = ScreenUtil.getScreenHeightPix(context);
                } else {
                    layoutParams.width = ScreenUtil.getScreenWidthPix(context);
                }
                layoutParams.gravity = Gravity.BOTTOM;
                // Changes to the fetched attributes take effect only once they are written back to
                // the window.
                window.setAttributes(layoutParams);
                window.setWindowAnimations(R.style.dialog_bottom);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return dialog;
        }


    }

    public interface ISelectPayment {
        void onSelectPayment(SelectPayMethodEntity type);
    }
}
