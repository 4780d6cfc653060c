/*
 * Rejects any text for which EditorCheckUtils.checkHasChinese reports Chinese characters.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;

import com.quaviza.uhf.uhfAndroid.input.utils.EditorCheckUtils;

/**
 * 不允许输入中文
 */
public class NotChineseChecker extends AbstractTextTypeChecker implements InputFilter,InputEditorChecker {
	public NotChineseChecker() {
	}
	@Override
	public void checkText(String s) throws EditorCheckException {
		// A positive result from the utility means rejection, so text without Chinese passes.
		if(EditorCheckUtils.checkHasChinese(s)){
			throw new EditorCheckException("不能输入中文");
		}
	}
	
	
}
