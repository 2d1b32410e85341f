/*
 * An EditText that removes emoji code points from typed or pasted input by keeping one shared
 * InputFilter at the front of its filter array. setFilters is overridden so that every filter
 * array, including the one set during TextView construction, gets the emoji filter prepended
 * exactly once. EmojiFilter scans the inserted range. It returns null to accept the input
 * unchanged, or a copy with the matched code points left out.
 */
package com.norvevia.sellauction.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 项目通用输入框（登录账号、密码、验证码等）：在 EditText 的基础上过滤表情符号，
 * 账号和密码里不会混进服务端无法处理的 emoji。
 * setFilters 设置的其它过滤器（如最大长度）照常生效，表情过滤器始终保留。
 */
public class BaseEditText extends EditText {

    /**
     * A single static instance is shared by all fields, and setFilters detects it by identity
     * (==).
     */
    private static final InputFilter EMOJI_FILTER = new EmojiFilter();

    public BaseEditText(Context context) {
        super(context);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // TextView 的构造函数也会调用这里，所以从创建起就带着表情过滤器
        InputFilter[] source = filters == null ? new InputFilter[0] : filters;
        // If the array already contains the filter, for example when a caller passes getFilters()
        // back with an extra filter, it is used as given, so the filter is never added twice.
        for (InputFilter filter : source) {
            if (filter == EMOJI_FILTER) {
                super.setFilters(source);
                return;
            }
        }
        // 放在最前面，先去掉表情再做长度等限制
        InputFilter[] withEmoji = new InputFilter[source.length + 1];
        // Example: [LengthFilter(11)] becomes [EMOJI_FILTER, LengthFilter(11)], so the length
        // limit counts the text after emoji are removed.
        withEmoji[0] = EMOJI_FILTER;
        System.arraycopy(source, 0, withEmoji, 1, source.length);
        super.setFilters(withEmoji);
    }

    /**
     * 去掉输入中的表情符号，没有表情时返回 null（保留原输入）。
     */
    private static class EmojiFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            boolean hasEmoji = false;
            // The first pass only detects emoji. Stepping by code point reads a surrogate pair
            // (above 0xFFFF) as one character.
            for (int i = start; i < end; ) {
                int codePoint = Character.codePointAt(source, i);
                if (isEmoji(codePoint)) {
                    hasEmoji = true;
                    break;
                }
                i += Character.charCount(codePoint);
            }
            if (!hasEmoji) {
                return null;
            }
            // The second pass copies only non-emoji code points. For example, "a😀b" becomes "ab",
            // and input made only of emoji becomes empty.
            SpannableStringBuilder result = new SpannableStringBuilder();
            for (int i = start; i < end; ) {
                int codePoint = Character.codePointAt(source, i);
                int count = Character.charCount(codePoint);
                if (!isEmoji(codePoint)) {
                    result.append(source, i, i + count);
                }
                i += count;
            }
            return result;
        }

        /**
         * Besides the ranges, the joiner, variation selector and keycap code points are removed on
         * their own, so the remains of a composite sequence are removed too.
         */
        private static boolean isEmoji(int codePoint) {
            return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) // 表情、交通、旗帜等
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // 杂项符号、装饰符号
                    || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)  // 星星等箭头符号
                    || (codePoint >= 0x2300 && codePoint <= 0x23FF)  // 手表、沙漏等
                    || (codePoint >= 0xE0020 && codePoint <= 0xE007F) // 旗帜标签
                    || codePoint == 0x200D   // 零宽连接符
                    || codePoint == 0xFE0F   // 表情变体选择符
                    || codePoint == 0x20E3;  // 键帽组合符
        }
    }
}
