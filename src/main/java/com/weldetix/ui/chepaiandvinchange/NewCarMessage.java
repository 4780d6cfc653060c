/*
 * Table adapter for NewChepaiMessage vehicle beans. Each row shows a 1-based row number, then VIN,
 * owner number, owner property, owner name, brand, series, model, engine number, phone, mobile,
 * contact name and contact mobile. Header and cell styling match ChezhuAdapter. Clicks on content
 * rows go to the listener set through addOnItemClick, which uses ChezhuAdapter's listener type
 * rather than the one nested here.
 */
package com.weldetix.ui.chepaiandvinchange;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.weldetix.ui.yyap.Myview.VHBaseAdapter;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;

public class NewCarMessage implements VHBaseAdapter {
    private ArrayList<NewChepaiMessage.TMOWNERVEHICLEBean.BeanBean> dataList;
    private  ArrayList<String> titleData;
    private Context context;
    /**
     * Both handler fields use ChezhuAdapter's nested types, so callers register handlers of those
     * types.
     */
    private ChezhuAdapter.Ondeal mOndeal;
    private ChezhuAdapter.OnItemClickListener mOnItemClickListener;

    public NewCarMessage(Context context, ArrayList<String> titleData, ArrayList<NewChepaiMessage.TMOWNERVEHICLEBean.BeanBean> dataList) {
        this.context = context;
        this.titleData = titleData;
        this.dataList = dataList;
    }
    @Override
    public int getContentRows() {
        return dataList.size();
    }

    @Override
    public int getContentColumn() {
        return titleData.size();
    }

    @Override
    public View getTitleView(int col, ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.bg_shape_gray);
        // The row-number header gets 50 horizontal padding and the data headers 100.
        if (col == 0) {
            textView.setPadding(50, 40, 50, 40);
        }else{
            textView.setPadding(100, 40, 100, 40);
        }
        textView.setText(titleData.get(col));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.dark_white));
        return textView;
    }

    @Override
    public View getTableCellView(int row, int col, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new TextView(context);
        }
        convertView.setPadding(30, 30, 30, 30);
        // Backgrounds alternate by row parity: even rows get bg_shape_gray and odd rows
        // bg_shape_gray2.
        if (row % 2 == 0) {
            convertView.setBackgroundResource(R.drawable.bg_shape_gray);
        } else {
            convertView.setBackgroundResource(R.drawable.bg_shape_gray2);
        }
        // Column 0 prints row + 1, so the first row shows "1".
        if (col == 0 ) {
            ((TextView) convertView).setText((row + 1) + "");
        } else {
            NewChepaiMessage.TMOWNERVEHICLEBean.BeanBean bean = dataList.get(row);
            // Each string column maps null to "". Columns 5 to 12 also trim the value, and the
            // null check ensures toString runs only on a non-null value.
            switch (col) {
                case 1:
                    ((TextView) convertView).setText(bean.getVin()==null?"":bean.getVin());
                    break;

                case 2:
                    ((TextView) convertView).setText(bean.getOwnerNo()==null?"":bean.getOwnerNo());
                    break;
                // Only an owner property of 4311 shows "私人"; every other value shows "公司".
                case 3:
                    ((TextView) convertView).setText(bean.getOwnerProperty()==4311?"私人":"公司");
                    break;
                case 4:
                    ((TextView) convertView).setText(bean.getOwnerName()==null?"":bean.getOwnerName());
                    break;

                case 5:
                    ((TextView) convertView).setText(bean.getBrand()==null?"":bean.getBrand().toString().trim());
                    break;
                case 6:
                    ((TextView) convertView).setText(bean.getSeries()==null?"":bean.getSeries().toString().trim());
                    break;
                case 7:
                    ((TextView) convertView).setText(bean.getModel()==null?"":bean.getModel().toString().trim());
                    break;
                case 8:
                    ((TextView) convertView).setText(bean.getEngineNo()==null?"":bean.getEngineNo().toString().trim());
                    break;
                case 9:
                    ((TextView) convertView).setText(bean.getPhone()==null?"":bean.getPhone().toString().trim());
                    break;
                case 10:
                    ((TextView) convertView).setText(bean.getMobile()==null?"":bean.getMobile().toString().trim());
                    break;
                case 11:
                    ((TextView) convertView).setText(bean.getContactorName()==null?"":bean.getContactorName().toString().trim());
                    break;
                case 12:
                    ((TextView) convertView).setText(bean.getContactorMobile()==null?"":bean.getContactorMobile().toString().trim());
                    break;

            }

        }
        ((TextView) convertView).setGravity(Gravity.CENTER);
        return convertView;
    }

    @Override
    public void OLastRowItem(int row, AbsListView view, VHTableView.ContentAdapter scrollAdapter) {

    }

    /**
     * Passes the clicked view and row index to the listener; with no listener set, the click does
     * nothing.
     */
    @Override
    public void OnClickContentRowItem(int row, View view) {

        if (mOnItemClickListener != null) {
            mOnItemClickListener.OnItemClick(view,row);
        }
    }
    /**
     * A null handler is ignored and any earlier one stays; addOnItemClick follows the same rule.
     */
    public void adddeal(ChezhuAdapter.Ondeal deal){
        if (deal!=null) {
            mOndeal = deal;
        }

    }

    /**
     * Returns the bean at that index; a position outside the list throws IndexOutOfBoundsException
     * from ArrayList.
     */
    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }


    public void addOnItemClick(ChezhuAdapter.OnItemClickListener itemClick) {
        if (itemClick!=null) {

            this.mOnItemClickListener = itemClick;
        }
    }

    /**
     * Nested callback types with the same shape as ChezhuAdapter's; the fields above use
     * ChezhuAdapter's versions, not these.
     */
    public interface Ondeal<T> {

        void Ondeal(int row);


    }
    public interface OnItemClickListener<T> {

        void OnItemClick(View view, int row);


    }

}
