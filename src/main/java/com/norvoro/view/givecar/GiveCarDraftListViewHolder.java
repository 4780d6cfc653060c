package com.norvoro.view.givecar;

import android.view.View;
import android.widget.TextView;

import com.norvoro.view.BaseAdapter;
import com.quaviza.uhf.uhfAndroid.R;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Holds the six views of one draft row, bound by their ViewInject ids, which
 * GiveCarDraftListAdapter.bindData fills. deleteBtn is a plain View because only its tag and click
 * listener are used.
 */
public class GiveCarDraftListViewHolder extends BaseAdapter.ViewHolder {
	@ViewInject(id=R.id.vin_text)
	public TextView vinText;
	@ViewInject(id=R.id.contractid_text)
	public TextView contractIdText;
	@ViewInject(id=R.id.price_text)
	public TextView priceText;
	@ViewInject(id=R.id.give_car_date_text)
	public TextView giveCarDateText;
	@ViewInject(id=R.id.delete_btn)
	public View deleteBtn;
	@ViewInject(id=R.id.invoice_info)
	public TextView invoiceInfo;
	
	public GiveCarDraftListViewHolder(View v) {
		super(v);
	}

}
