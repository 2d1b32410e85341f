/*
 * A TextView that counts down a whole number of seconds with CountDownTimer. It writes an optional
 * prefix plus the formatted remaining time once per distinct second. startCountDown cancels any
 * running timer, saves clickability, shows the first value at once and starts a one-second timer.
 * The timer's onTick and onFinish go through onCountDownTick and onCountDownFinish, which set the
 * text and call the listeners. cancelCountDown, which also runs on detach, stops the timer without
 * the finish callback and restores the text and clickability. The chained setters only store
 * options, which apply from the next shown value.
 */
package com.norvevia.sellauction.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时TextView。startCountDown(秒) 开始倒计时，每秒刷新一次文字并回调 OnCountDownTickListener，
 * 时间到后显示 normalText 并回调 OnCountDownFinishListener。设置方法都返回自身，可以链式调用:
 * <pre>
 * tv.setNormalText("").setBeforeIndex(12).setCountDownClickable(false)
 *         .setIsShowComplete(true).setShowFormatTime(true)
 *         .setOnCountDownTickListener(...).setOnCountDownFinishListener(...)
 *         .startCountDown(endTime);
 * </pre>
 * The timer is cancelled when the view leaves the window, so a closed page gets no more callbacks.
 */
public class CountDownTextView extends TextView {

    /**
     * Used both as the tick interval and as the factor that turns seconds into milliseconds.
     */
    private static final long ONE_SECOND = 1000L;

    /**
     * Non-null only while a timer is running. cancelCountDown and onFinish clear it.
     */
    private CountDownTimer mCountDownTimer;
    /** 倒计时开始前和结束后显示的文字 */
    private String mNormalText = "";
    /** 倒计时过程中，时间前面保留 normalText 的前几个字符，如 "剩余支付时间：" */
    private int mBeforeIndex;
    /** 倒计时过程中是否可以点击 */
    private boolean mCountDownClickable = true;
    /** true: 总是显示完整的 天:时:分:秒，如 00:01:05:09；false: 省略为0的天和小时，如 05:09 */
    private boolean mIsShowComplete;
    /** true: 显示格式化的时间；false: 只显示剩余秒数 */
    private boolean mShowFormatTime = true;
    /** 倒计时开始前的可点击状态，结束后恢复 */
    private boolean mClickableBeforeCountDown;
    /**
     * True from a startCountDown with positive time until it finishes or is cancelled. It makes
     * clickability be restored only once, and it stops setNormalText from overwriting the
     * countdown text.
     */
    private boolean mIsCounting;
    /** 上次显示的剩余秒数，同一秒只回调一次 */
    private long mLastShownSeconds = -1;

    private OnCountDownTickListener mOnCountDownTickListener;
    private OnCountDownFinishListener mOnCountDownFinishListener;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 倒计时之外显示的文字；不在倒计时中时立即显示。
     */
    public CountDownTextView setNormalText(String normalText) {
        // Null becomes "", so getBeforeText can call isEmpty and substring without a null check.
        mNormalText = normalText == null ? "" : normalText;
        if (!mIsCounting) {
            setText(mNormalText);
        }
        return this;
    }

    /**
     * 倒计时中显示为 normalText 的前 beforeIndex 个字符 + 时间；超出 normalText 长度时保留整个 normalText。
     */
    public CountDownTextView setBeforeIndex(int beforeIndex) {
        // Negative values clamp to 0, which means no prefix.
        mBeforeIndex = Math.max(0, beforeIndex);
        return this;
    }

    /**
     * 倒计时过程中是否可以点击，false 时倒计时结束后恢复原来的可点击状态。
     */
    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        mCountDownClickable = countDownClickable;
        return this;
    }

    /**
     * true 时格式固定为 dd:HH:mm:ss（四段，冒号分隔），false 时省略开头为0的天和小时。
     */
    public CountDownTextView setIsShowComplete(boolean isShowComplete) {
        mIsShowComplete = isShowComplete;
        return this;
    }

    /**
     * true 显示格式化时间，false 只显示剩余秒数。
     */
    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        mShowFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener onCountDownTickListener) {
        mOnCountDownTickListener = onCountDownTickListener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener onCountDownFinishListener) {
        mOnCountDownFinishListener = onCountDownFinishListener;
        return this;
    }

    /**
     * 开始倒计时，time 为剩余秒数。已有的倒计时会先取消；time 不大于0时直接结束。
     */
    public void startCountDown(long time) {
        // Cancelling first prevents two timers from running. It also restores the previous
        // clickability before it is captured again below, so a restart saves the original state
        // and not the disabled one.
        cancelCountDown();
        // For zero or negative time, the finish listener fires at once, the text becomes
        // normalText, and no timer is created.
        if (time <= 0) {
            onCountDownFinish();
            return;
        }
        mIsCounting = true;
        // This is captured on every start but only written back when mCountDownClickable is false.
        mClickableBeforeCountDown = isClickable();
        if (!mCountDownClickable) {
            setClickable(false);
        }
        // Resetting the last shown value makes sure the first second of a new countdown is not
        // skipped as a duplicate of the previous run.
        mLastShownSeconds = -1;
        long millisInFuture = time * ONE_SECOND;
        // 先显示一次完整时间，避免第一次 onTick 之前显示旧文字
        onCountDownTick(millisInFuture);
        // The timer's first onTick usually rounds up to the same second already shown, so the
        // duplicate check skips it.
        mCountDownTimer = new CountDownTimer(millisInFuture, ONE_SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                onCountDownTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The reference is cleared before the finish callback, so a listener that calls
                // startCountDown from onFinish does not cancel the new timer.
                mCountDownTimer = null;
                onCountDownFinish();
            }
        }.start();
    }

    /**
     * 取消倒计时，不回调结束监听，文字恢复为 normalText。
     */
    public void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Only an active countdown resets the text, so cancelling an idle view (for example on
        // detach) keeps whatever text the caller set.
        if (mIsCounting) {
            mIsCounting = false;
            restoreClickable();
            setText(mNormalText);
        }
    }

    private void onCountDownTick(long millisUntilFinished) {
        // 向上取整到秒，CountDownTimer 的回调会略早于整秒
        long seconds = (millisUntilFinished + ONE_SECOND - 1) / ONE_SECOND;
        // Example of rounding up: 2999ms and 3000ms both give 3, and 1ms gives 1, so each second
        // is shown and reported once.
        if (seconds == mLastShownSeconds) {
            return;
        }
        mLastShownSeconds = seconds;
        String showTime = getBeforeText() + generateTime(seconds);
        setText(showTime);
        if (mOnCountDownTickListener != null) {
            // The listener gets the raw milliseconds, not the rounded seconds.
            mOnCountDownTickListener.onTick(millisUntilFinished, showTime, this);
        }
    }

    private void onCountDownFinish() {
        // The text is reset and the listener is called even when no countdown was running, as in
        // the startCountDown(0) case.
        if (mIsCounting) {
            mIsCounting = false;
            restoreClickable();
        }
        setText(mNormalText);
        if (mOnCountDownFinishListener != null) {
            mOnCountDownFinishListener.onFinish();
        }
    }

    private void restoreClickable() {
        if (!mCountDownClickable) {
            setClickable(mClickableBeforeCountDown);
        }
    }

    private String getBeforeText() {
        // Example: normalText "Pay in: --" with beforeIndex 7 gives the prefix "Pay in:". An index
        // past the end keeps the whole normalText.
        if (mBeforeIndex <= 0 || mNormalText.isEmpty()) {
            return "";
        }
        return mNormalText.substring(0, Math.min(mBeforeIndex, mNormalText.length()));
    }

    /**
     * 秒数转为显示的时间，例如 3909 秒: 完整格式 00:01:05:09，省略格式 01:05:09。
     */
    private String generateTime(long seconds) {
        // Example: 3909 shows as "3909".
        if (!mShowFormatTime) {
            return String.valueOf(seconds);
        }
        // Trace for 90061 seconds: 1 day, then 3661 left gives 1 hour, 61 gives 1 minute and 1
        // second. The complete format is "01:01:01:01" and the short one "1:01:01:01".
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (mIsShowComplete) {
            // Days are padded to two digits, so 100 or more days makes the first field three
            // digits wide.
            return String.format(Locale.getDefault(), "%02d:%02d:%02d:%02d", day, hour, minute, second);
        }
        if (day > 0) {
            // In the short format, days are not padded; hours, minutes and seconds are.
            return String.format(Locale.getDefault(), "%d:%02d:%02d:%02d", day, hour, minute, second);
        }
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
        // Under an hour only minutes and seconds show; for example, 65 gives "01:05".
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }

    @Override
    protected void onDetachedFromWindow() {
        // 页面关闭后不再回调
        cancelCountDown();
        // Cancelling before super detaches keeps a running timer from setting text or calling
        // listeners after the view leaves the window.
        super.onDetachedFromWindow();
    }

    /**
     * 每秒回调一次。millisUntilFinished 剩余毫秒，showTime 当前显示的文字，countDownView 本控件。
     */
    public interface OnCountDownTickListener {
        void onTick(long millisUntilFinished, String showTime, CountDownTextView countDownView);
    }

    /**
     * 倒计时结束
     */
    public interface OnCountDownFinishListener {
        void onFinish();
    }
}
