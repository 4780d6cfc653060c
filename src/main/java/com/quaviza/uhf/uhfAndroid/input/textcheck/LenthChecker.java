/*
 * Applies a length limit in two places: checkText checks the finished text against optional
 * minimum and maximum lengths, and filter caps typing by delegating to Android's LengthFilter.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;
import android.text.Spanned;

import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

/**
 * 输入框字符串长度检验
 */
public class LenthChecker implements InputEditorChecker,InputFilter {
	/**
	 * A null bound means that side is not checked.
	 */
	private Integer maxLenth;
	private Integer minLenth;
	/**
	 * Stays null when no maximum is given, and then filter passes input through unchanged.
	 */
	private InputFilter inputFilter ;

	/**
	 * Sets only a maximum, so minLenth stays null and short text is accepted.
	 */
	public LenthChecker(int maxLenth) {
		this.maxLenth = maxLenth;
		inputFilter = new InputFilter.LengthFilter(maxLenth);
	}

	public LenthChecker(Integer minLenth, Integer maxLenth) {
		this.maxLenth = maxLenth;
		this.minLenth = minLenth;
		if (maxLenth != null) {
			inputFilter = new InputFilter.LengthFilter(maxLenth);
		}
	}

	@Override
	public void checkText(String s) throws EditorCheckException {
		// Empty text returns here before the minimum check, so it passes even when minLenth is
		// set.
		if (s == null || s.length() == 0) {
			return;
		}

		if (maxLenth != null && s.length() > maxLenth) {
			throw new EditorCheckException("\"" + processLenth(s) + "\"长度超过最大长度" + maxLenth);
		}
		if (minLenth != null && s.length() < minLenth) {
			throw new EditorCheckException("\"" + processLenth(s) + "\"长度未达到最小长度" + minLenth);
		}
	}

	private String processLenth(String s) {
		// Shortens long input for messages, e.g. a 15-character string becomes its first 10
		// characters plus "...".
		if (s != null && s.length() > 10) {
			return StringUtils.substring(s, 0, 10).concat("...");
		}
		return s;
	}

	public int getMaxLenth() {
		return maxLenth;
	}

	/**
	 * Changes only the limit used by checkText, because inputFilter keeps the maximum it was built
	 * with.
	 */
	public void setMaxLenth(int maxLenth) {
		this.maxLenth = maxLenth;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		if (inputFilter != null) {
			return inputFilter.filter(source, start, end, dest, dstart, dend);
		}
		return source;
	}
}
