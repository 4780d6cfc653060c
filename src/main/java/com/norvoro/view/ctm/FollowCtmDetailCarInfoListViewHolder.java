/*
 * Holds the four TextViews of one car info row, so the adapter can reuse them from the view tag.
 */
package com.norvoro.view.ctm;

import android.widget.TextView;

public class FollowCtmDetailCarInfoListViewHolder {
	public TextView LM_NAME;
	public TextView CREATE_TIME;
	public TextView SV_BUY_MATERIAL;
	public TextView SV_VIN;
}
