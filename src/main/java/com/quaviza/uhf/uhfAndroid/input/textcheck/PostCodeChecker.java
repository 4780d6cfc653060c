/*
 * Validates a postal code: first the digit check from NumberCheck, then an exact length of six
 * digits.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import com.quaviza.uhf.uhfAndroid.input.utils.EditorCheckUtils;

/**
 * 邮政编码检验
 */
public class PostCodeChecker extends NumberCheck implements InputEditorChecker {
	@Override
	public void checkText(String s) throws EditorCheckException {
		super.checkText(s);
		// "10001" passes the digit check but fails here because it has only five digits.
		if (s != null && !EditorCheckUtils.checkRegExp(s, "^[0-9]{6}$")) {
			throw new EditorCheckException("请输入正确的邮政编码");
		}
	}
}
