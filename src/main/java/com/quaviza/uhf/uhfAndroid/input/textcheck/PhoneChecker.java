/*
 * Supplies the input filters for the segments of a phone number.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;

/**
 * 电话checker
 */
public interface PhoneChecker {

	public InputFilter[] getInputFilters();

}
