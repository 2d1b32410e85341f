/*
 * Builds the app's business dialogs from layout resources. Every public method goes through
 * showDialog, which creates the dialog, sizes and places its window, picks the animation and shows
 * it before returning, so callers get a dialog that is already on screen. Buttons are wired
 * through onClick, which dismisses the dialog before the callback runs, and list dialogs go
 * through setList, which needs a RecyclerView with id rv_list in the layout. The methods return
 * the dialog so the caller can still dismiss it.
 */
package com.norvevia.sellauction.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.adapter.GoodsListAdapter;
import com.norvevia.sellauction.adapter.SelectPayMethodAdapter;
import com.norvevia.sellauction.adapter.UpdateAddressListAdapter;
import com.norvevia.sellauction.entity.AddressListEntity;
import com.norvevia.sellauction.entity.AppVersionEntity;
import com.norvevia.sellauction.entity.IntegralGoodsListEntity;
import com.norvevia.sellauction.entity.SelectPayMethodEntity;

import java.util.Arrays;
import java.util.List;

/**
 * 业务弹窗
 */
public class CommonDialogs {

    /**
     * Callbacks of the cancel-order dialog; by the time either one runs, the dialog is already
     * dismissed.
     */
    public interface OnCommonClick {
        void onSubmit();

        void onCancel();
    }

    /**
     * Callbacks of the deposit dialog: onMarginStatement fires while the dialog stays open, and
     * onCancel and onSubmit fire after it is dismissed.
     */
    public interface OnPayDepositClick {
        void onMarginStatement();

        void onCancel();

        void onSubmit();
    }

    public interface OnSelectPayMethodClickListener {
        void confirm(SelectPayMethodEntity entity);
    }

    public interface OnShareDialogClickListener {
        void onCopyClick();

        void onSaveClick();

        void onFriendsClick();

        void onMomentsClick();
    }

    /**
     * confirm receives the update type as text; updateVersion always passes "1".
     */
    public interface DialogUpdateVersionClickListener {
        void confirm(String type);

        void cancel();
    }

    public interface OnListItemClickListener {
        void onItemClick(String item);
    }

    /**
     * 取消订单
     */
    public static Dialog showCancelOrderDialog(Context context, String tips, final OnCommonClick listener) {
        Dialog dialog = showDialog(context, R.layout.dialog_cancel_order, Gravity.CENTER);
        // Not cancelable, so the back key cannot close it and only the two buttons end the dialog.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(tips);
        onClick(dialog, R.id.tv_cancel, () -> listener.onCancel());
        onClick(dialog, R.id.tv_confirm, () -> listener.onSubmit());
        return dialog;
    }

    /**
     * 缴纳保证金
     */
    public static Dialog showPayDepositDialog(Context context, String amount, final OnPayDepositClick listener) {
        Dialog dialog = showDialog(context, R.layout.dialog_pay_deposit, Gravity.CENTER);
        // Also not cancelable; the amount is shown after a ￥ sign exactly as passed, without
        // formatting.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_money)).setText("￥" + amount);
        //看完保证金说明回来还能继续操作
        dialog.findViewById(R.id.tv_margin_statement).setOnClickListener(v -> listener.onMarginStatement());
        onClick(dialog, R.id.tv_cancel, () -> listener.onCancel());
        onClick(dialog, R.id.tv_confirm, () -> listener.onSubmit());
        return dialog;
    }

    /**
     * 充值选择支付方式
     */
    public static Dialog showPayTypeDialog(Context context, int selectType, final OnSelectPayMethodClickListener listener) {
        Dialog dialog = showDialog(context, R.layout.dialog_pay_type, Gravity.BOTTOM);
        final SelectPayMethodAdapter adapter = new SelectPayMethodAdapter();
        // Fills the list with the adapter's own recharge options, then marks selectType as the
        // current choice.
        adapter.setNewData(adapter.getRecharge());
        adapter.setSelect(selectType);
        // A tap only moves the selection; nothing reaches the caller until confirm, which passes
        // the adapter's selected entity.
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelect(adapter.getItem(position).type));
        setList(dialog, adapter);
        // The confirm button goes through onClick, so the dialog is closed before listener.confirm
        // runs.
        onClick(dialog, R.id.tv_confirm, () -> listener.confirm(adapter.getSelect()));
        return dialog;
    }

    /**
     * 切换收货地址，由调用方关闭弹窗
     */
    public static Dialog showDialogAddressList(Context context, List<AddressListEntity.DataDTO> data, BaseQuickAdapter.OnItemClickListener listener) {
        Dialog dialog = showDialog(context, R.layout.dialog_address_list, Gravity.BOTTOM);
        UpdateAddressListAdapter adapter = new UpdateAddressListAdapter();
        adapter.setNewData(data);
        // Item clicks go straight to the caller's listener with no dismiss, so the returned dialog
        // is what the caller uses to close it.
        adapter.setOnItemClickListener(listener);
        setList(dialog, adapter);
        return dialog;
    }

    /**
     * 积分订单的全部商品
     */
    public static Dialog showGoodList(Context context, List<IntegralGoodsListEntity> goods, int count) {
        Dialog dialog = showDialog(context, R.layout.dialog_good_list, Gravity.BOTTOM);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(String.format("共%s件商品", count));
        setList(dialog, new GoodsListAdapter(goods));
        return dialog;
    }

    /**
     * 列表选择，返回点击的那一项
     */
    public static Dialog showListDialog(Context context, final String[] items, final OnListItemClickListener listener) {
        final Dialog dialog = showDialog(context, R.layout.dialog_list, Gravity.BOTTOM);
        // Arrays.asList wraps items in a fixed-size list, and each entry becomes one
        // item_dialog_list row showing that string.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_list, Arrays.asList(items)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_title, item);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Dismisses first, then reports items[position], the same string that was shown in the
            // tapped row.
            dialog.dismiss();
            listener.onItemClick(items[position]);
        });
        setList(dialog, adapter);
        return dialog;
    }

    /**
     * 分享
     */
    public static Dialog showShareDialog(Context context, final OnShareDialogClickListener listener) {
        Dialog dialog = showDialog(context, R.layout.dialog_share, Gravity.BOTTOM);
        onClick(dialog, R.id.tv_share_friends, () -> listener.onFriendsClick());
        onClick(dialog, R.id.tv_share_moments, () -> listener.onMomentsClick());
        onClick(dialog, R.id.tv_copy_link, () -> listener.onCopyClick());
        onClick(dialog, R.id.tv_save_img, () -> listener.onSaveClick());
        return dialog;
    }

    /**
     * 版本更新，立即更新传 "1"
     */
    public static Dialog updateVersion(Context context, AppVersionEntity entity, final DialogUpdateVersionClickListener listener) {
        Dialog dialog = showDialog(context, R.layout.dialog_update_version, Gravity.CENTER);
        // Not cancelable, so the user must press cancel or confirm.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_version)).setText(String.format("最新版本：V%s", entity.versions));
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(Html.fromHtml(entity.vcon));
        onClick(dialog, R.id.tv_cancel, () -> listener.cancel());
        onClick(dialog, R.id.tv_confirm, () -> listener.confirm("1"));
        return dialog;
    }

    /**
     * 点击先关闭弹窗再回调
     */
    private static void onClick(final Dialog dialog, int id, final Runnable click) {
        // Each click dismisses before calling back, so a callback that opens another dialog or
        // screen does not leave this one on top; if the layout lacks the id, findViewById returns
        // null and this line throws.
        dialog.findViewById(id).setOnClickListener(v -> {
            dialog.dismiss();
            click.run();
        });
    }

    private static void setList(Dialog dialog, RecyclerView.Adapter adapter) {
        // The layout must contain rv_list. The layout manager is set before the adapter so the
        // rows can be laid out.
        RecyclerView rvList = dialog.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
        rvList.setAdapter(adapter);
    }

    /**
     * 居中的宽为屏幕的80%，底部的铺满
     */
    private static Dialog showDialog(Context context, int layoutId, int gravity) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Inflated with a null parent, so the root view's own layout params are dropped and the
        // window attributes below decide the width.
        dialog.setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // In landscape the base width is the screen height rather than the screen width.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            params.width = ScreenUtil.getScreenHeightPix(context);
        } else {
            params.width = ScreenUtil.getScreenWidthPix(context);
        }
        if (gravity == Gravity.CENTER) {
            // Integer division runs before the multiply. A 1080 px base gives 108 * 8 = 864 px,
            // while a 1079 px base gives 107 * 8 = 856 px. BOTTOM dialogs keep the full base
            // width.
            params.width = params.width / 10 * 8;
        }
        params.gravity = gravity;
        win.setAttributes(params);
        // BOTTOM dialogs use dialog_bottom, and every other gravity uses dialogAnimBounce.
        win.setWindowAnimations(gravity == Gravity.BOTTOM ? R.style.dialog_bottom : R.style.dialogAnimBounce);
        // Shown before returning; views can still be found and filled afterwards because the
        // content view is already set.
        dialog.show();
        return dialog;
    }
}
