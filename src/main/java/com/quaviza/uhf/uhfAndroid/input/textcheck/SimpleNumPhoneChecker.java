/*
 * Runs the digits-only NumberCheck on each of the three phone segments and exposes the same
 * checkers as typing filters.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;

import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

/**
 * 电话号码各段的数字检验
 */
public class SimpleNumPhoneChecker implements InputEditorChecker, PhoneChecker {

	private NumberCheck numberCheck = new NumberCheck();
	private NumberCheck[] inputFilters;
	public SimpleNumPhoneChecker() {
		super();
		NumberCheck numberCheck = new NumberCheck();
		// One NumberCheck instance fills all three slots, so each segment gets the same digit
		// filter.
		inputFilters = new NumberCheck[]{numberCheck,numberCheck,numberCheck};

	}

	@Override
	public void checkText(String s) throws EditorCheckException {
		String[] ss = StringUtils.splitPhoneNumWithLine(s);
		// Segments are checked in order, and the first failure stops the rest.
		inputFilters[0].checkText(ss[0]);
		inputFilters[1].checkText(ss[1]);
		inputFilters[2].checkText(ss[2]);
	}
	@Override
	public InputFilter[] getInputFilters() {
		// The NumberCheck[] is returned as InputFilter[], so storing a filter of another type in
		// it throws ArrayStoreException.
		return inputFilters;
	}

}
