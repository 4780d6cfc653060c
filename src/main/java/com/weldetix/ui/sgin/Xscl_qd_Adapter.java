/*
 * Lists sale parts, one row per CustomerPartDB, inflated from dms_sign_commit_clqd when no
 * recycled row is given. Each row shows part number, name, unit, quantity, unit price, a computed
 * line amount and whether the part is original. Row ids are positions, and the list is read
 * directly by reference.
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

/**
 * 功能：销售材料清单页面 列表适配器
 */
public class Xscl_qd_Adapter extends BaseAdapter{

    private Context mContext;
    private List<CustomerPartDB> mList;

    public Xscl_qd_Adapter(Context context,List<CustomerPartDB> list){
        mContext=context;
        mList=list;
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

        if(convertView == null){
            convertView= View.inflate(mContext, R.layout.dms_sign_commit_clqd,null);
        }
        CustomerPartDB bean = mList.get(position);
        TextView pjdm=(TextView) convertView.findViewById(R.id.pjdm);
        TextView pjxm=(TextView) convertView.findViewById(R.id.pjxm);
        TextView dw=(TextView) convertView.findViewById(R.id.dw);
        TextView sl=(TextView) convertView.findViewById(R.id.sl);
        TextView dwy=(TextView) convertView.findViewById(R.id.dwy);
        TextView jey=(TextView) convertView.findViewById(R.id.jey);
        TextView pjlx=(TextView) convertView.findViewById(R.id.pjlx);
        TextView spbz=(TextView) convertView.findViewById(R.id.spbz);

        // Number, name and unit are written exactly as the bean holds them, without the Tools
        // formatting applied to the numeric columns.
        pjdm.setText(bean.getPartNo());
        pjxm.setText(bean.getPartName());
        dw.setText(bean.getUnit());
        sl.setText(Tools.getJEStr(bean.getPartQuantity()));
        dwy.setText(Tools.getJEStr(bean.getPartSalePrice()));
        // The line amount is quantity times unit price, both turned into strings by concatenation
        // before the multiply; for example, quantity 3 and price 12.5 are passed as "3" and
        // "12.5".
        jey.setText(BigDecimalUtils.multiply2String(2,"" + bean.getPartQuantity(),"" +  bean.getPartSalePrice()));
        // Only a storage code of exactly 0001 marks an original part; a null, empty or any other
        // code, such as 0002, falls to the else branch.
        if(!TextUtils.isEmpty(bean.getStorageCode()) && TextUtils.equals("0001",bean.getStorageCode())){
            pjlx.setText("原厂件");
        }else {
            pjlx.setText("非原厂件");
        }

        return convertView;
    }
}
