/*
 * Rejects text that does not match ^\w+$, adding the title to the message.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;

import com.quaviza.uhf.uhfAndroid.input.utils.EditorCheckUtils;

/**
 * 不允许有非字母数字的字符
 */
public class NoWordChecker extends AbstractTextTypeChecker implements InputFilter,InputEditorChecker {
	private String title;
	public NoWordChecker(String title) {
		this.title = title;
	}
	@Override
	public void checkText(String s) throws EditorCheckException {
		// The pattern needs one or more ASCII letters, digits or underscores, so spaces,
		// punctuation and Chinese characters fail.
		if(!EditorCheckUtils.checkRegExp(s, "^\\w+$")){
			throw new EditorCheckException(title+"车牌号码非法字符"+s);
		}
	}
	
	
}
