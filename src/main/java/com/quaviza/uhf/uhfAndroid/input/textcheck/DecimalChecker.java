/*
 * Validates that text parses as a float, and lets null through without any check.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

/**
 * 小数input检查
 */
public class DecimalChecker extends AbstractTextTypeChecker {

	@Override
	public void checkText(String s) throws EditorCheckException {
		if(s == null){
			return;
		}
		try {
			// Float.parseFloat accepts forms like "3.5", "-2" and "1e3" but throws on "" or "abc",
			// and any thrown exception becomes a validation error.
			Float.parseFloat(s);
		} catch (Exception e) {
			throw new EditorCheckException("必须为小数");
		}
	}
}
