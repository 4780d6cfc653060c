/*
 * Splits a phone number into three segments with StringUtils.splitPhoneNumWithLine and checks each
 * one against its own maximum length. The messages call segment 0 the area code and segment 2 the
 * extension, and getInputFilters gives length filters in the same order.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;

import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

public class SimpleLenthPhoneChecker implements InputEditorChecker, PhoneChecker {
	/**
	 * Slot order 0, 1, 2 matches the segment indexes that checkText reads.
	 */
	private InputFilter[] inputFilters = new InputFilter[3];
	private int beforeMaxLenth;
	private int middleMaxLenth;
	private int afterMaxLenth;
	private String title;

	public SimpleLenthPhoneChecker(int beforeMaxLenth, int middleMaxLenth, int afterMaxLenth,String title) {
		super();
		this.beforeMaxLenth = beforeMaxLenth;
		this.middleMaxLenth = middleMaxLenth;
		this.afterMaxLenth = afterMaxLenth;
		this.title = title;
		inputFilters[0] = new InputFilter.LengthFilter(beforeMaxLenth);
		inputFilters[1] = new InputFilter.LengthFilter(middleMaxLenth);
		inputFilters[2] = new InputFilter.LengthFilter(afterMaxLenth);
	}

	public SimpleLenthPhoneChecker(int beforeMaxLenth, int middleMaxLenth,String title) {
		// The extension maximum is 0, so any extension fails checkText, and its LengthFilter(0)
		// blocks typing there.
		this(beforeMaxLenth, middleMaxLenth, 0,title);
	}
	public void setTitle(String title){
		this.title = title;
	}
	@Override
	public void checkText(String s) throws EditorCheckException {
		// Indexes 0 to 2 are read without a bounds check, so the split must return at least three
		// elements.
		String[] ss = StringUtils.splitPhoneNumWithLine(s);
		// For example, with beforeMaxLenth 4 a five-character area code is rejected here, before
		// the other segments are checked.
		if(ss[0].length()>beforeMaxLenth){
			throw new EditorCheckException(StringUtils.trimToEmpty(title)+"区号"+ss[0]+"超过长度"+beforeMaxLenth);
		}
		if(ss[1].length()>middleMaxLenth){
			throw new EditorCheckException(StringUtils.trimToEmpty(title)+ss[1]+"超过长度"+middleMaxLenth);
		}
		if(ss[2].length()>afterMaxLenth){
			throw new EditorCheckException(StringUtils.trimToEmpty(title)+"分机号"+ss[2]+"超过长度"+afterMaxLenth);
		}
	}

	@Override
	public InputFilter[] getInputFilters() {
		// Returns the internal array itself, so a caller that replaces elements changes this
		// checker's filters.
		return inputFilters;
	}

}
