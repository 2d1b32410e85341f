/*
 * Builds styled text one segment at a time. The Builder holds the pending segment and its style
 * flags, and each setter changes only that pending style. append or create commits the pending
 * text to the shared SpannableStringBuilder with one span per active style and then resets the
 * flags. create returns that same builder object each time, so later appends also change text
 * already handed out.
 */
package com.norvevia.sellauction.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * 拼接带样式的文字：
 * SpannableStringUtils.getBuilder("￥").setProportion(0.5f).append("99").create()
 * 每个 set 方法作用于最近一次 getBuilder/append 传入的那一段文字。
 * 用了 setClickSpan 的 TextView 需要自己 setMovementMethod(LinkMovementMethod.getInstance()) 才能点击。
 */
public class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    public static Builder getBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence text;
        /**
         * Color has its own flag because any int, including 0 (transparent), is a valid color.
         */
        private int foregroundColor;
        private boolean hasForegroundColor;
        /**
         * A value of 0 or less means no size span; reset sets -1.
         */
        private float proportion;
        private boolean isBold;
        private boolean isUnderline;
        private ClickableSpan clickSpan;

        private Builder(String text) {
            // Null text is treated as empty, which applyLast skips.
            this.text = text == null ? "" : text;
            reset();
        }

        /**
         * 字体颜色（颜色值，不是资源 id）
         */
        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /**
         * 字体大小相对原大小的比例，如 0.5f 为一半
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setBold() {
            this.isBold = true;
            return this;
        }

        public Builder setUnderline() {
            this.isUnderline = true;
            return this;
        }

        /**
         * 点击事件；颜色、下划线由 ClickableSpan.updateDrawState 自己决定
         */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /**
         * 先把当前这段文字和它的样式放进结果，再开始新的一段
         */
        public Builder append(String text) {
            // Styles set before this call belong to the previous segment, so styles for the new
            // text must be set after append.
            applyLast();
            this.text = text == null ? "" : text;
            return this;
        }

        /**
         * 生成最终文字；可以多次调用，每次都返回到目前为止的结果
         */
        public SpannableStringBuilder create() {
            applyLast();
            // Clearing the text keeps a second create from appending the same segment again.
            this.text = "";
            return mBuilder;
        }

        private void applyLast() {
            // An empty segment adds no characters or spans, but reset still discards its styles,
            // e.g. getBuilder("").setBold().append("x") leaves x plain.
            if (text.length() > 0) {
                int start = mBuilder.length();
                mBuilder.append(text);
                int end = mBuilder.length();
                // EXCLUSIVE_EXCLUSIVE keeps each span from growing over text appended next to it,
                // so a style stays on its own segment.
                int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
                if (hasForegroundColor) {
                    mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
                }
                if (proportion > 0) {
                    mBuilder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
                }
                if (isBold) {
                    mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
                }
                if (isUnderline) {
                    mBuilder.setSpan(new UnderlineSpan(), start, end, flag);
                }
                if (clickSpan != null) {
                    // The ClickableSpan instance itself is attached, and setting a span object
                    // that is already attached moves it, so reusing one instance for two segments
                    // leaves it only on the later one.
                    mBuilder.setSpan(clickSpan, start, end, flag);
                }
            }
            reset();
        }

        private void reset() {
            hasForegroundColor = false;
            proportion = -1;
            isBold = false;
            isUnderline = false;
            clickSpan = null;
        }
    }
}
