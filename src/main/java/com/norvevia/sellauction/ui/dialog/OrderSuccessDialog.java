/*
 * Builds a styled confirmation dialog from chained settings. The nested Builder only records a
 * title, a message, two button labels and their click listeners. create() inflates
 * R.layout.dialog_order_success_layout, copies the non-empty texts into its TextViews and wires
 * the listeners. No view is touched before create(), so the setters can run in any order. Each
 * create() call inflates a new layout and returns a new CustomDialog that uses
 * R.style.DialogStyle.
 */
package com.norvevia.sellauction.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvevia.sellauction.R;

public class OrderSuccessDialog extends Dialog {

    public OrderSuccessDialog(Context context) {
        super(context);
    }

    /**
     * themeResId goes straight to the platform Dialog constructor, which applies that style
     * resource to the window.
     */
    public OrderSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Each setter returns this so calls can chain, and calling the same setter twice keeps only
     * the later value.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        /**
         * A null listener means create() attaches no click handler to that button, so tapping it
         * does nothing.
         */
        private DialogInterface.OnClickListener
                positiveButtonClickListener,
                negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The int overloads resolve the resource through the Builder's context at call time and
         * store the resulting text rather than the id.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Sets only the listener, so the button keeps the label from the XML layout unless a text
         * overload was also called.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {

            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * The layout is inflated with a null parent, so the root's layout_ attributes in the XML
         * are not applied. Null or empty strings skip the setText calls below, which leaves
         * whatever text the XML layout defines rather than clearing it.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.DialogStyle);
            View layout = inflater.inflate(R.layout.dialog_order_success_layout, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            if (!TextUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.tv_title)).setText(title);
            }
            // set the message
            if (!TextUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.tv_message)).setText(message);
            }
            // set the confirm button
            if (!TextUtils.isEmpty(positiveButtonText)) {
                ((TextView) layout
                        .findViewById(R.id.positiveTextView))
                        .setText(positiveButtonText);
            }

            // set the cancel button
            if (!TextUtils.isEmpty(negativeButtonText)) {
                ((TextView) layout.findViewById(R.id.negativeTextView))
                        .setText(negativeButtonText);
            }

            // Tapping a button only forwards to its listener and nothing here dismisses the
            // dialog, so each listener must call dismiss itself.
            if (positiveButtonClickListener != null) {
                ((TextView) layout
                        .findViewById(R.id.positiveTextView))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // -1 is the value of DialogInterface.BUTTON_POSITIVE, which lets
                                // one shared listener tell the buttons apart through its which
                                // argument.
                                positiveButtonClickListener.onClick(dialog,
                                        -1);
                            }
                        });
            }
            if (negativeButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.negativeTextView))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // -2 is the value of DialogInterface.BUTTON_NEGATIVE.
                                negativeButtonClickListener.onClick(dialog,
                                        -2);
                            }
                        });
            }
            // Makes layout the dialog's content view, replacing what addContentView placed in the
            // window earlier.
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
