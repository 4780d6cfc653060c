/*
 * Adapts a list of CustomerPartDB records to ListView rows in the dms_sign_commit_clqd layout.
 * Each row shows part code, name, unit, quantity, unit price, line amount, part type and charge
 * mode.
 */
package com.weldetix.ui.sgin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.model.customer.po.CustomerPartDB;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

public class Wxcl_qd_Adapter extends BaseAdapter {
    private Context mContext;
    private List<CustomerPartDB> mList;

    public Wxcl_qd_Adapter(Context context, List<CustomerPartDB> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, but its TextViews are looked up again on every call.
        if (convertView == null) convertView = View.inflate(mContext, R.layout.dms_sign_commit_clqd, null);
        CustomerPartDB mCustomerPartDB = mList.get(position);
        TextView pjdm = (TextView) convertView.findViewById(R.id.pjdm);//配件代码
        TextView pjxm = (TextView) convertView.findViewById(R.id.pjxm);//配件名称
        TextView dw = (TextView) convertView.findViewById(R.id.dw);//单位
        TextView sl = (TextView) convertView.findViewById(R.id.sl);//数量
        TextView dwy = (TextView) convertView.findViewById(R.id.dwy);//单价
        TextView jey = (TextView) convertView.findViewById(R.id.jey);//金额
        TextView pjlx = (TextView) convertView.findViewById(R.id.pjlx);//配件类型
        TextView spbz = (TextView) convertView.findViewById(R.id.spbz);//收费方式

        pjdm.setText(mCustomerPartDB.getPartNo());
        pjxm.setText(mCustomerPartDB.getPartName());
        dw.setText(mCustomerPartDB.getUnit());
        // Quantity and price are turned into strings and formatted by Tools.getJEStr before
        // display.
        sl.setText(Tools.getJEStr(mCustomerPartDB.getPartQuantity() + ""));
        dwy.setText(Tools.getJEStr(mCustomerPartDB.getPartSalePrice() + ""));
        // The line amount is the quantity times the unit price, computed by BigDecimalUtils from
        // the string forms of both values.
        jey.setText(BigDecimalUtils.multiply2String(2, mCustomerPartDB.getPartQuantity() + "", mCustomerPartDB.getPartSalePrice() + ""));
        // Only storage code "0001" is labelled as an original part; any other code, including an
        // empty one, is labelled non-original.
        if (!TextUtils.isEmpty(mCustomerPartDB.getStorageCode()) && TextUtils.equals("0001", mCustomerPartDB.getStorageCode())) {
            pjlx.setText("原厂件");
        } else {
            pjlx.setText("非原厂件");
        }
        spbz.setText(mCustomerPartDB.getChargeMode());

        return convertView;
    }


}
