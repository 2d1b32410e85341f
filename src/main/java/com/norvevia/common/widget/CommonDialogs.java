/*
 * Builds and shows a modal message dialog with a title, a message and either one button or a
 * confirm/cancel pair. The public show methods fill in a default title, button labels and dialog
 * type, then all delegate to ShowDialog. ShowDialog inflates the layout, sets the texts, wires the
 * buttons to the caller's listener, sizes the window and shows it. Each button dismisses the
 * dialog before calling the listener, and the returned Dialog is already showing.
 */
package com.norvevia.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvevia.common.R;
import com.norvevia.common.uitls.ScreenUtil;

/**
 * 自定义dialog
 */
public class CommonDialogs {
    /**
     * Dialog types passed to ShowDialog: SELECT shows the confirm and cancel buttons, and RADIO
     * labels the single ok button.
     */
    public static final int SELECT_DIALOG = 1;//提示对话框,带确定和取消按钮
    public static final int RADIO_DIALOG = 2;//单按钮提示对话框


    /**
     * Callbacks for button clicks; the ok button and the confirm button both call confirm.
     */
    public interface DialogClickListener {
        void confirm();

        void cancel();
    }


    public static Dialog showRadioDialog(Context context, String toast, final DialogClickListener listener) {
        return ShowDialog(context, context.getResources().getString(R.string.pointMessage), toast, context.getResources().getString(R.string.sure), "\u53d6\u6d88", listener, RADIO_DIALOG);
    }

    public static Dialog showSelectDialog(Context context, String toast, DialogClickListener listener) {
        return ShowDialog(context, context.getResources().getString(R.string.pointMessage), toast, context.getResources().getString(R.string.sure), "\u53d6\u6d88", listener, SELECT_DIALOG);
    }

    public static Dialog showSelectDialog(Context context, String title, String toast, final DialogClickListener listener) {
        return ShowDialog(context, title, toast, context.getResources().getString(R.string.sure), "\u53d6\u6d88", listener, SELECT_DIALOG);
    }

    public static Dialog showSelectDialog(Context context, String title, String toast, String ok_text, String cancel_text, final DialogClickListener listener) {
        return ShowDialog(context, title, toast, ok_text, cancel_text, listener, SELECT_DIALOG);
    }

    public static Dialog showSelectDialog(Context context, String title, String toast, String ok_text, final DialogClickListener listener) {
        return ShowDialog(context, title, toast, ok_text, "\u53d6\u6d88", listener, SELECT_DIALOG);
    }

    public static Dialog showOneBtnDialog(Context context, String title, String toast, String titleName, final DialogClickListener listener) {
        // The cancel label is empty here, because the radio type never writes cancel_text to a
        // view.
        return ShowDialog(context, title, toast, titleName, "", listener, RADIO_DIALOG);
    }


    private static Dialog ShowDialog(final Context context, String title, String toast, String ok_text, String cancel_text, final DialogClickListener dialogClickListener, int dialogType) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Not cancelable, so back presses and outside touches do not close it; only the buttons
        // do.
        dialog.setCancelable(false);
        View layoutview = LayoutInflater.from(context).inflate(R.layout.dialog, null);
        dialog.setContentView(layoutview);
        ((TextView) layoutview.findViewById(R.id.point)).setText(title);
        // Messages containing "font" or "<p>" are parsed as HTML so that markup renders; toast
        // must not be null, or contains throws.
        if (toast.contains("font") || toast.contains("<p>")) {
            ((TextView) layoutview.findViewById(R.id.toast)).setText(Html.fromHtml(toast));
        } else {
            ((TextView) layoutview.findViewById(R.id.toast)).setText(toast);
        }
        // A null or empty label falls back to the sure string resource.
        if (TextUtils.isEmpty(ok_text)) ok_text = context.getResources().getString(R.string.sure);

        if (dialogType == RADIO_DIALOG) {
            ((TextView) layoutview.findViewById(R.id.ok)).setText(ok_text);
        } else {
            ((TextView) layoutview.findViewById(R.id.confirm)).setText(ok_text);
            ((TextView) layoutview.findViewById(R.id.cancel)).setText(cancel_text);
            // The select type hides the single ok button and its divider, leaving confirm and
            // cancel.
            layoutview.findViewById(R.id.ok).setVisibility(View.GONE);
            layoutview.findViewById(R.id.divider).setVisibility(View.GONE);
        }

        layoutview.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before the callback; a null listener just closes the dialog.
                dialog.dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.cancel();
                }
            }
        });
        layoutview.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.confirm();
                }
            }
        });
        layoutview.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.confirm();
                }
            }
        });
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Orientation 2 is landscape. The width is 80% of the chosen screen dimension, divided
        // before multiplying: 1085 px gives 1085/10*8 = 864.
        if (context.getResources().getConfiguration().orientation == 2) {
            params.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        } else {
            params.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        win.setAttributes(params);
        // Shown before returning, so callers get a visible dialog they can dismiss themselves.
        win.setWindowAnimations(R.style.dialogAnimBounce);
        dialog.show();
        return dialog;
    }

}
