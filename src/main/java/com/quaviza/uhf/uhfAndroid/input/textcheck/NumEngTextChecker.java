/*
 * Allows only digits and '.' in non-empty text, and names the first character that breaks this.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;
import android.text.TextUtils;

/**
 * 输入框文字检验，只允许输入数字和小数点
 */
public class NumEngTextChecker extends AbstractTextTypeChecker implements InputFilter,InputEditorChecker {
	private String title;
	public NumEngTextChecker(String title) {
		this.title = title;
	}
	@Override
	public void checkText(String s) throws EditorCheckException {
		if(!TextUtils.isEmpty(s)){
		for(int i = 0;i<s.length();i++){
		// Each character is checked on its own, so "1..2" passes, while "-1" fails at '-'.
		if(!".0123456789".contains(""+s.charAt(i))){
			throw new EditorCheckException(title+"不能含有字符 ："+s.charAt(i));
		}
		}
		}
	}
	
}
