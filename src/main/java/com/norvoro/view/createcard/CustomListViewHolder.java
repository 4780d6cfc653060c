/*
 * Caches one row's child views in the row's tag, so getView can rebind a recycled row without
 * looking them up again.
 */
package com.norvoro.view.createcard;

import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomListViewHolder 
{
	public TextView name;
	public TextView telephone;
	public TextView reception_time;
	public LinearLayout reception;
	public LinearLayout layout;

}
