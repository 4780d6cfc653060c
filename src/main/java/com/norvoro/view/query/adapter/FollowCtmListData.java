/*
 * Holds one adapter row: a lookup key, six cell strings in two rows of three, color fields that
 * default to -1, and a per-row Bundle of extras.
 */
package com.norvoro.view.query.adapter;

import android.os.Bundle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class FollowCtmListData implements Serializable {
	public Object key;
	public String tv11;
	public String tv12;
	public String tv13;
	public String tv21;
	public String tv22;
	public String tv23;

	public int color = -1;
	public int bgcolor = -1;
	public int bgresource = -1;
	public transient Bundle extras = new Bundle();

	/**
	 * Serialization skips extras because it is transient, so after reading it is replaced with an
	 * empty Bundle rather than left null.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		extras = new Bundle();
	}

}
