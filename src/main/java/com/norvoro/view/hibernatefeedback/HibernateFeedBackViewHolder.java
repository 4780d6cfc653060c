/*
 * Plain holder for one row layout and six text views, with public fields and no behaviour.
 */
package com.norvoro.view.hibernatefeedback;

import android.view.ViewGroup;
import android.widget.TextView;

public class HibernateFeedBackViewHolder {
	public ViewGroup layout;
	public TextView applyName;
	public TextView loseStatus;
	public TextView firstReason;
	public TextView textCtmLevel;
	public TextView textCtmName;
	public TextView textLmMobileOne;
	
}
