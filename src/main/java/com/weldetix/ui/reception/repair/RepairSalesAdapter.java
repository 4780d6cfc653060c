/*
 * Shows a list of repair sale parts as rows, one per ExtRoSaleParts entry. For each row, getView
 * reuses or inflates the row layout, looks up eight text views into shared fields, then
 * showEmptyData fills those fields from the entry's bean. Because the fields are overwritten on
 * every getView call, showEmptyData must run right after the lookup for the same row.
 */
package com.weldetix.ui.reception.repair;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.weldetix.model.reception.po.RoSalePartsDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

/**
 * The row text views are fields, not per-row holders, so they always point at the row most
 * recently bound.
 */
public class RepairSalesAdapter extends BaseAdapter {

    Context context;
    List<ExtRoSaleParts> list;
    TextView mNo;
    TextView mRepository;
    TextView mPartCode;
    TextView mPartName;
    TextView mUnit;
    TextView mCount;
    TextView mUnitPrice;
    TextView mAmount;



    public RepairSalesAdapter(List<ExtRoSaleParts> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row view is reused as is; a new one is inflated only when the list passes
        // none.
        if (view == null){
            view = View.inflate(context, R.layout.reception_last_repair_sale_item, null);
        }
        mNo = (TextView) view.findViewById(R.id.text1);
        mRepository = (TextView) view.findViewById(android.support.design.R.id.text2);
        mPartCode = (TextView) view.findViewById(R.id.text3);
        mPartName = (TextView) view.findViewById(R.id.text4);
        mUnit = (TextView) view.findViewById(R.id.text5);
        mCount = (TextView) view.findViewById(R.id.text6);
        mUnitPrice = (TextView) view.findViewById(R.id.text7);
        mAmount = (TextView) view.findViewById(R.id.text8);

        // Binding goes through the bean inside the entry, so an entry whose bean is null still
        // gets a row.
        showEmptyData(list.get(i).getBean(), i);
        return view;
    }

    public void showEmptyData(RoSalePartsDB bean, int position) {
        // With no bean, every label is still shown, keeping the row layout the same as a filled
        // row.
        if (bean==null){
            mNo.setText("序号："+"");
            mRepository.setText("仓库："+"");
            mPartCode.setText("配件代码："+"");
            mPartName.setText("配件名称："+"");
            mUnit.setText("单位："+"");

            mCount.setText("数量："+ "");
            mUnitPrice.setText("单价："+"");
            mAmount.setText("金额："+"");
        }else {
            // The number shown is one-based: position 0 shows 1.
            mNo.setText("序号："+(position+1));
            mRepository.setText("仓库："+ Tools.getStringStr(bean.getStorageCode()));
            mPartCode.setText("配件代码："+Tools.getStringStr(bean.getPartNo()));
            mPartName.setText("配件名称："+Tools.getStringStr(bean.getPartName()));
            mUnit.setText("单位："+Tools.getStringStr(bean.getUnit()));
            // Appending an empty string turns the value into text before it is passed to
            // Tools.getStringStr.
            mCount.setText("数量："+ Tools.getStringStr(bean.getPartQuantity()+""));
            mUnitPrice.setText("单价："+ Tools.getStringStr(bean.getPartSalePrice()+""));
            mAmount.setText("金额："+ Tools.getStringStr(bean.getPartSaleAmount()+""));
        }

    }
}
