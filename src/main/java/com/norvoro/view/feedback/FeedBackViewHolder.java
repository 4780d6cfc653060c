/*
 * Plain holder for four text views and a container layout, with no behavior of its own.
 */
package com.norvoro.view.feedback;

import android.view.ViewGroup;
import android.widget.TextView;

public class FeedBackViewHolder {
	public TextView textLastFollowDate;
	public TextView textOwnerStatus;
	public TextView textLmName;
	public TextView textLmMobileOne;
	public ViewGroup layout;
}
