/*
 * View holder for one row of the list in IntentToCreateFragment. Each public TextView carries a
 * ViewInject id from the row layout, and that fragment's adapter casts its holders to this type to
 * write the customer name, phone, sources, activity name and salesperson.
 */
package com.norvoro.view.ctm;

import android.view.View;
import android.widget.TextView;

import com.norvoro.view.BaseAdapter;
import com.quaviza.uhf.uhfAndroid.R;

import net.tsz.afinal.annotation.view.ViewInject;

public class IntentToCreateHolder extends BaseAdapter.ViewHolder{
	public IntentToCreateHolder(View itemView) {
		super(itemView);
	}
	
	@ViewInject(id=R.id.intent_to_create_adapter_ctm_name)
	public TextView ctmName;
	@ViewInject(id=R.id.intent_to_create_adapter_phone)
	public TextView phone;
	@ViewInject(id=R.id.intent_to_create_adapter_first_source)
	public TextView firstResource;
	@ViewInject(id=R.id.intent_to_create_adapter_second_source)
	public TextView secondResource;
	@ViewInject(id=R.id.intent_to_create_adapter_activity_name)
	public TextView activityName;
	@ViewInject(id=R.id.intent_to_create_adapter_salesname)
	public TextView salesName;
	
}
