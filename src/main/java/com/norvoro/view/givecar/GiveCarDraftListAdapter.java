/*
 * Binds each DeliverQueryParameter draft to a GiveCarDraftListViewHolder row and sends delete taps
 * to one listener. bindData tags the delete button with its entity and registers the adapter
 * itself as the click listener. onClick then forwards the tapped view to the registered
 * OnDeleteClickedListener, which reads the entity back from the tag. The price and invoice lines
 * are hidden when their fields are empty.
 */
package com.norvoro.view.givecar;

import android.content.Context;
import android.view.View;

import com.norvoro.model.data.DeliverQueryParameter;
import com.norvoro.view.BaseAdapter;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

public class GiveCarDraftListAdapter extends BaseAdapter<DeliverQueryParameter> implements View.OnClickListener {
	private OnDeleteClickedListener onDeleteClickedListener;
	
	public GiveCarDraftListAdapter(Context context, int resource, Class<? extends BaseAdapter.ViewHolder> holderClass) {
		super(null, context, resource, holderClass);
	}

	@Override
	protected void bindData(DeliverQueryParameter entity, BaseAdapter.ViewHolder holder) {
		GiveCarDraftListViewHolder viewHolder = (GiveCarDraftListViewHolder)holder;
		// A null VIN shows as empty text, so a draft with no VIN and status S reads "VIN: (S)".
		String vin = StringUtils.trimToEmpty(entity.getVin());
		viewHolder.vinText.setText("VIN: " + vin + "(" + entity.getReportStatus() + ")");
		viewHolder.contractIdText.setText("合同编号: " + entity.getContractId());
		viewHolder.giveCarDateText.setText(DateFormatPattern.formatyyyyMMdd(entity.getDeliverDate()));
		boolean isPriceEmpty = StringUtils.isEmpty(entity.getVelPrice());
		viewHolder.priceText.setText(isPriceEmpty ? "" : "¥ " + entity.getVelPrice());
		// Visibility is set in both branches, so a reused row never keeps the previous entity's
		// state.
		viewHolder.priceText.setVisibility(isPriceEmpty ? View.GONE : View.VISIBLE);
		
		// The invoice line is shown when either field exists. With only an invoice date, the text
		// starts with the tab before the date label.
		boolean hasInvoiceInfo = entity.getInvoiceDate() != null || entity.getReceiptNum() != null;
		if(hasInvoiceInfo){
			StringBuilder sb = new StringBuilder();
			if(entity.getReceiptNum() != null){
				sb.append("发票编号: ").append(entity.getReceiptNum());
			}
			if(entity.getInvoiceDate() != null){
				sb.append("\t开票日期: ").append(DateFormatPattern.formatyyyyMMdd(entity.getInvoiceDate()));
			}
			viewHolder.invoiceInfo.setText(sb.toString());
			viewHolder.invoiceInfo.setVisibility(View.VISIBLE);
		}else{
			// Clears the old text as well as hiding the line, so a reused row shows no stale
			// invoice.
			viewHolder.invoiceInfo.setText(null);
			viewHolder.invoiceInfo.setVisibility(View.GONE);
		}
		viewHolder.deleteBtn.setTag(entity);
		viewHolder.deleteBtn.setOnClickListener(this);
	}

	public OnDeleteClickedListener getOnDeleteClickedListener() {
		return onDeleteClickedListener;
	}


	public void setOnDeleteClickedListener(OnDeleteClickedListener onDeleteClickedListener) {
		this.onDeleteClickedListener = onDeleteClickedListener;
	}


	@Override
	public void onClick(View v) {
		// Taps are ignored until a listener is set.
		if(this.onDeleteClickedListener != null){
			this.onDeleteClickedListener.onDeleteClick(v);
		}
	}

	static interface OnDeleteClickedListener{
		public void onDeleteClick(View v);
	}

}
