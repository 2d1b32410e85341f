/*
 * Builds a simple prompt dialog in code instead of from a layout: a white vertical panel with an
 * optional title, an optional message and a row of up to two buttons. Builder collects the texts
 * and listeners, and create assembles the views into a DialogStyle dialog. create does not show
 * the dialog, so the caller still has to call show. Each part is added only when its text is
 * non-null.
 */
package com.norvevia.sellauction.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvevia.common.uitls.ScreenUtil;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.utils.SpannableStringUtils;

/**
 * 通用提示框：标题、内容和左右两个按钮，只通过 Builder.create() 创建
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * The form that Builder uses, with R.style.DialogStyle.
     */
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private CharSequence message;
        private String positiveButtonText;
        private String negativeButtonText;
        /**
         * Each listener receives the dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE. When a
         * listener is null, tapping its button only dismisses the dialog.
         */
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Calls create on the SpannableStringUtils builder, so spans such as clickable links stay
         * in the message.
         */
        public Builder setMessage(SpannableStringUtils.Builder message) {
            return setMessage(message.create());
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context, R.style.DialogStyle);
            // 16 dp is converted to px once and used both for the panel padding and for the space
            // above and below the message.
            int padding = ScreenUtil.dip2px(context, 16);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(padding, padding, padding, padding);
            if (title != null) {
                TextView titleView = text(title, 17, Color.parseColor("#333333"));
                layout.addView(titleView);
            }
            if (message != null) {
                TextView messageView = text(message, 14, Color.parseColor("#666666"));
                // The message is aligned to the start, even though text() centres every view it
                // makes.
                messageView.setGravity(Gravity.START);
                messageView.setPadding(0, padding, 0, padding);
                // 内容里的链接（协议）可以点击
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
                layout.addView(messageView);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // The negative button is added first, so it sits on the left. If only one button text
            // is set, that button fills the whole row.
            addButton(dialog, buttons, negativeButtonText, negativeButtonClickListener, BUTTON_NEGATIVE, Color.parseColor("#999999"));
            addButton(dialog, buttons, positiveButtonText, positiveButtonClickListener, BUTTON_POSITIVE, Color.parseColor("#E60012"));
            layout.addView(buttons);
            // The width is four fifths of the screen width (for example 1080 px gives 864 px), and
            // the height wraps the content.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ScreenUtil.getScreenWidthPix(context) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * Shared view factory: the size is set in sp through setTextSize, and the text is centred
         * unless the caller changes it.
         */
        private TextView text(CharSequence text, int sp, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(sp);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            return view;
        }

        private void addButton(final CustomDialog dialog, LinearLayout buttons, String text,
                               final OnClickListener listener, final int which, int color) {
            // A null text means no button, which is how a dialog with a single button is made.
            if (text == null) {
                return;
            }
            TextView button = text(text, 15, color);
            int padding = ScreenUtil.dip2px(context, 10);
            button.setPadding(padding, padding, padding, padding);
            // A listener replaces the default close, so that listener has to dismiss the dialog
            // itself if it should close; with no listener the tap just dismisses.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            // Zero width with weight 1 splits the row equally among the buttons that were added.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
