/*
 * Feeds a list view with one row per BalanceLabourDB labour item, filling the dms_sign_commit_gsf
 * row layout with its code, name, hours, price, amount and charge mode.
 */
package com.weldetix.ui.wxyw;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.model.settlement.po.BalanceLabourDB;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class GSF_Wxyw_Adapter extends BaseAdapter {

    private Context mContext;

    /**
     * Holds the caller's list itself rather than a copy, so later changes to it show once the
     * adapter is notified.
     */
    private List<BalanceLabourDB> mList;

    public GSF_Wxyw_Adapter(Context context, ArrayList<BalanceLabourDB> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a row only when no recycled view is offered; the child views are looked up
        // again on every call, since no holder is kept.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.dms_sign_commit_gsf, null);
        }

        TextView xmdm = (TextView) convertView.findViewById(R.id.xmdm);
        TextView wxxm = (TextView) convertView.findViewById(R.id.wxxm);
        TextView jsgs = (TextView) convertView.findViewById(R.id.jsgs);
        TextView gsdj = (TextView) convertView.findViewById(R.id.gsdj);
        TextView je = (TextView) convertView.findViewById(R.id.je);
        TextView sp = (TextView) convertView.findViewById(R.id.sp);
        TextView bz = (TextView) convertView.findViewById(R.id.bz);


        BalanceLabourDB db = mList.get(position);

        xmdm.setText(db.getLocalLabourCode());
        wxxm.setText(db.getLocalLabourName());
        // The hours column passes the standard and additional labour hour strings to
        // BigDecimalUtils.add2Sring, with 2 as its first argument.
        jsgs.setText(BigDecimalUtils.add2Sring(2, new String[]{db.getStdLabourHour(), db.getAddLabourHour()}));
        // Appending "" turns the price value into a string before Tools.getJEStr formats it.
        gsdj.setText(Tools.getJEStr(db.getItemPrice()+""));
        je.setText(Tools.getJEStr(db.getLabourAmount()));
        sp.setText(db.getChargeMode());

        return convertView;
    }
}
