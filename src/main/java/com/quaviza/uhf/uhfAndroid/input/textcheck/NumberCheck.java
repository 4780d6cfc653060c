/*
 * Digits-only checker: filter blocks non-digit keystrokes, and checkText validates the whole text
 * with EditorCheckUtils.isNumber.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import com.quaviza.uhf.uhfAndroid.input.utils.EditorCheckUtils;

public class NumberCheck implements InputEditorChecker,InputFilter{
	/**
	 * Neither a sign nor a decimal point is allowed, so typed input is limited to 0-9.
	 */
	private InputFilter inputFilter = new DigitsKeyListener(false, false);
	@Override
	public void checkText(String s) throws EditorCheckException {
		if (!EditorCheckUtils.isNumber(s)) {
			throw new EditorCheckException(s + "包含非数字字符");
		}
	}
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// Delegating to DigitsKeyListener lets the class be added straight to a field's filter
		// list.
		return inputFilter.filter(source, start, end, dest, dstart, dend);
	}
}
