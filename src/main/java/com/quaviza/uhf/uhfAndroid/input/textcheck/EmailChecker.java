/*
 * Rejects text that EditorCheckUtils.isEmail does not accept, and puts the input in the message.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import com.quaviza.uhf.uhfAndroid.input.utils.EditorCheckUtils;

/**
 * email input合法性验证
 */
public class EmailChecker implements InputEditorChecker {

	@Override
	public void checkText(String s) throws EditorCheckException {
		if(!EditorCheckUtils.isEmail(s)){
			throw new EditorCheckException(s + "不符合Email地址格式");
		}
	}

}
