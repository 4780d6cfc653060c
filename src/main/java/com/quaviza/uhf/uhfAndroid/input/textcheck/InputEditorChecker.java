/*
 * Contract shared by all text validators.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

/**
 * Input输入合法性检查
 */
public interface InputEditorChecker {
	/**
	 * Returns normally to accept s, or throws with a displayable reason.
	 */
	public void checkText(String s) throws EditorCheckException;
}
