/*
 * Builds a bottom-anchored dialog that shows the dialog_transfer layout with the bounce window
 * animation. Builder.create() inflates the layout, sets it as the content and then sizes the
 * window, so the returned TransferDialog is ready to show.
 */
package com.norvevia.sellauction.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.R;

public class TransferDialog extends Dialog {
    public TransferDialog(Context context) {
        super(context);
    }

    /**
     * Used by create() with R.style.DialogStyle; the one-argument constructor keeps the default
     * theme.
     */
    public TransferDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String title;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonListener(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButtonListener(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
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
         * Each call builds a new dialog and inflates a new layout from the Builder's context.
         */
        public TransferDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            TransferDialog dialog = new TransferDialog(context,
                    R.style.DialogStyle);
            // Inflated with no parent, so the dialog's size comes from the window attributes set
            // below rather than from the root view's layout params.
            View layout = inflater.inflate(R.layout.dialog_transfer, null);
            dialog.setContentView(layout);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // In landscape the width takes ScreenUtil's height value, in portrait its width value;
            // either way the dialog spans that many pixels along the bottom.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = ScreenUtil.getScreenHeightPix(context);
            } else {
                layoutParams.width = ScreenUtil.getScreenWidthPix(context);
            }
            layoutParams.gravity = Gravity.BOTTOM;
            // Changes to the fetched attributes apply only once they are written back here.
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.dialogAnimBounce);
            return dialog;
        }
    }
}
