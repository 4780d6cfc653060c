/*
 * A plain holder of public references to one input row's views: title, text fields, button,
 * spinner, tips and required mark, with no behavior.
 */
package com.quaviza.uhf.uhfAndroid.input.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputListViewHolder {
	public TextView title;
	public EditText text;
	public Button button;
	public LinearLayout layout;
	public InputListItemSpinner mspinner;
	public TextView tips;
	public View notNullSignView;
	public EditText textBefore;
	public EditText textAfter;
}
