/*
 * Restricts typing to digits and validates the whole text with EditorCheckUtils.isMobile.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import com.quaviza.uhf.uhfAndroid.input.utils.EditorCheckUtils;

/**
 * 手机号合法性检验
 */
public class MobileChecker implements InputEditorChecker,InputFilter{
	/**
	 * DigitsKeyListener(false, false) allows neither a sign nor a decimal point, so only 0-9 get
	 * through when typing.
	 */
	private InputFilter inputFilter = new DigitsKeyListener(false, false);
	@Override
	public void checkText(String s) throws EditorCheckException {
		if (!EditorCheckUtils.isMobile(s)) {
			throw new EditorCheckException("您输入的"+s+"不符合手机号规范");
		}
	}
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		return inputFilter.filter(source, start, end, dest, dstart, dend);
	}
}
