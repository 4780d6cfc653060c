/*
 * Allows only digits and '.' in non-empty text, and reports the first disallowed character after
 * the title.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;
import android.text.TextUtils;

/**
 * 输入框文字检验，只允许输入数字和小数点
 */
public class NumSignTextChecker extends AbstractTextTypeChecker implements InputFilter,InputEditorChecker {
	private String title;
	public NumSignTextChecker(String title) {
		this.title = title;
	}
	@Override
	public void checkText(String s) throws EditorCheckException {
		if(!TextUtils.isEmpty(s)){
		for(int i = 0;i<s.length();i++){
		// No sign character is allowed, so "+5" fails at '+'; repeated dots such as "3.1.4" still
		// pass.
		if(!".0123456789".contains(""+s.charAt(i))){
			throw new EditorCheckException(title+"不能含有字符 ："+s.charAt(i));
		}
		}
		}
	}
	
}
