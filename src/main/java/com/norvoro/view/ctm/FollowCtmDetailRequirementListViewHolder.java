/*
 * Caches one requirement row's views on its tag; getView fills the layout, name, series, level and
 * status views.
 */
package com.norvoro.view.ctm;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FollowCtmDetailRequirementListViewHolder {
	public TextView CTMI_NAME;
	public TextView CTMI_SERIES;
	public TextView INTENT_LEVEL;
	public ImageView FA_STATUS;
	public TextView FAD_CMT_N_LEVEL;
	public TextView FAD_CMT_O_LEVEL;
	public LinearLayout DETAIL;
}
