/*
 * Input filter for a money field that lets through only digits and a single decimal point, at most
 * two decimal places, no leading point, nothing but a point after a lone 0, and amounts up to
 * Integer.MAX_VALUE. Returning an empty string drops the typed text. Returning
 * dest.subSequence(dstart, dend) keeps the span being replaced, so that input is dropped as well.
 */
package com.norvevia.sellauction.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用于收银键盘实现，对输入过滤，实现只能输入小数点后两位
 */

public class CashierInputFilter implements InputFilter {
	Pattern mPattern;

	private static final String POINTER = ".";
	private static final String ZERO = "0";
	private static final int POINTER_LENGTH = 2;
	private static final int MAX_VALUE = Integer.MAX_VALUE;

	public CashierInputFilter() {
		mPattern = Pattern.compile("([0-9]|\\.)*");
	}

	/**
	 * @param source:新输入的字符串
	 * @param start:新输入的字符串起始下标，一般为0
	 * @param end：新输入的字符串终点下标，一般为source长度
	 * @param dest：输入之前文本框内容--
	 * @param dstart:原内容起始坐标，一般为0
	 * @param dend:原内容终点坐标，一般为dest长度
	 * @return 输入内容
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String sourceText = source.toString();
		String destText = dest.toString();

		//验证删除等按键
		if (TextUtils.isEmpty(sourceText)) {
			return "";
		}

		//验证非数字或小数点的情况
		Matcher matcher = mPattern.matcher(source);
		if (destText.contains(POINTER)) {

			//只能输入数字或小数点
			if (!matcher.matches()) {
				return "";
			}

			//已经输入小数点的情况下，不能再输入单独的小数点
			if (POINTER.equals(source.toString())) {
				return "";
			}
			//验证小数点精度，保证小数点后只能输入两位
			int index = destText.indexOf(POINTER);
			// Counts the characters from the point to the edit position: for 12.34 with the cursor
			// at the end, 5 minus 2 gives 3, so the input is refused; edits before the point give
			// a negative count and pass.
			int length = dend - index;
			if (length > POINTER_LENGTH) {
				return dest.subSequence(dstart, dend);
			}

		} else {
			//只能输入数字或小数点
			if (!matcher.matches()) {
				return "";
			}
			//防止第一个输入为小数点
			if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
				return "";
			}
			//内容为0时，只能接着输入小数点
			if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
				return "";
			}
		}

		//验证输入金额的大小，不能大于MAX_VALUE
		try {
			if (Double.parseDouble(destText + sourceText) > MAX_VALUE) {
				return dest.subSequence(dstart, dend);
			}
		} catch (NumberFormatException e) {
			return dest.subSequence(dstart, dend);
		}

		// Returns the new text, which replaces the span.
		return sourceText;
	}

}
