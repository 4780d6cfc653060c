/*
 * List adapter that shows one row per CustomerPartDB, reusing recycled row views. Each row shows
 * part code, name, unit, quantity, unit sale price, the amount quantity × price computed through
 * BigDecimalUtils, a type label and the charge mode. The type label reads "原厂件" only when the
 * storage code equals "0001".
 */
package com.weldetix.ui.wxyw;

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

public class CLQD_Wxyw_Adapter extends BaseAdapter {

        /**
         * Kept as the list that was passed in and read on every call, so it must not be null,
         * since getCount calls size() on it.
         */
        private List<CustomerPartDB> mList;
        private Context mContext;

        public CLQD_Wxyw_Adapter(Context context, List<CustomerPartDB> list) {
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
            // The row id is just its position.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // A recycled view is reused, but its child views are still looked up with findViewById
            // on every call.
            if (convertView == null) {
                view = View.inflate(mContext, R.layout.dms_sign_commit_clqd, null);
            } else {
                view = convertView;
            }
            CustomerPartDB b = mList.get(position);
            TextView pjdm = ((TextView) view.findViewById(R.id.pjdm));
            TextView pjxm = ((TextView) view.findViewById(R.id.pjxm));
            TextView dw = ((TextView) view.findViewById(R.id.dw));
            TextView sl = ((TextView) view.findViewById(R.id.sl));
            TextView dwy = ((TextView) view.findViewById(R.id.dwy));
            TextView jey  = ((TextView) view.findViewById(R.id.jey));
            TextView pjlx = ((TextView) view.findViewById(R.id.pjlx));
            TextView spbz = ((TextView) view.findViewById(R.id.spbz));
            pjdm.setText(b.getPartNo()); // 配件代码
            pjxm.setText(b.getPartName()); // 配件名称
            dw.setText(b.getUnit()); // 单位
            sl.setText(Tools.getJEStr(b.getPartQuantity() + "")); // 配件量
            dwy.setText(Tools.getJEStr(b.getPartSalePrice() + "")); // 单位标准售价
            // The amount is computed from the string forms of quantity and sale price, with 2
            // passed as the first argument.
            jey.setText(BigDecimalUtils.multiply2String(2, b.getPartQuantity() + "", b.getPartSalePrice() + "")); // 金额（元）
            if (!TextUtils.isEmpty(b.getStorageCode()) && TextUtils.equals("0001", b.getStorageCode())) {
                pjlx.setText("原厂件"); // 配件类型
            }else {
                // Cleared explicitly so a recycled row does not keep "原厂件" from the item it showed
                // before.
                pjlx.setText("");
            }
            spbz.setText(b.getChargeMode()); // 索赔
            return view;
        }
    }
