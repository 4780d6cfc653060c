/*
 * Rejects text containing a space character, using the title in the message.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;

/**
 * 不允许有空格的InputText验证器
 */
public class SpaceChecker extends AbstractTextTypeChecker implements InputFilter,InputEditorChecker {
	private String title;
	public SpaceChecker(String title) {
		this.title = title;
	}
	@Override
	public void checkText(String s) throws EditorCheckException {
		if(s!=null){
		// Only the ASCII space is tested, so tabs and other whitespace pass, and null skips the
		// check.
		if(s.contains(" ")){
			throw new EditorCheckException(title+"不能含有空格");
		}
		}
	}
	
}
