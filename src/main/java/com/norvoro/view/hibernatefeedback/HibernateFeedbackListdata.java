/*
 * Serializable record behind one adapter row: an opaque key, six display strings, and colour and
 * background fields that default to -1.
 */
package com.norvoro.view.hibernatefeedback;

import android.os.Bundle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class HibernateFeedbackListdata implements Serializable {
	public Object key;

	public String textCtmName;
	public String textLmMobileOne;
	public String textCtmLevel;
	public String firstReason;
	public String loseStatus;
	public String applyName;

	public int color = -1;
	public int bgcolor = -1;
	public int bgresource = -1;

	public transient Bundle extras = new Bundle();

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// extras is transient, so without this line a deserialized row would hold null instead of
		// an empty Bundle.
		extras = new Bundle();
	}
}
