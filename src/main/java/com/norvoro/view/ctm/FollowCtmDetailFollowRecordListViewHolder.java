/*
 * Holds the six text views of one follow-record row, looked up once and cached on that row's tag.
 */
package com.norvoro.view.ctm;

import android.widget.TextView;

public class FollowCtmDetailFollowRecordListViewHolder {
	public TextView FA_PLAN_DATE;
	public TextView FA_DO_DATE;
	public TextView FA_PROPERTY;
	public TextView FA_RECEPTION_WAY;
	public TextView FA_STATUS;
	public TextView FA_RESULT;
}
