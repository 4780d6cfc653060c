/*
 * Table adapter that shows a list of QianKuanMessage Bean2Bean items, one numbered row per item,
 * with columns for plant number, short name, prepay and arrearage. The table view asks for row and
 * column counts, builds header cells from titleData and content cells for each row and column, and
 * fetches items through getItem. Handlers can be registered through adddeal and addOnItemClick.
 */
package com.weldetix.ui.chepaiandvinchange;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.weldetix.ui.yyap.Myview.VHBaseAdapter;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;

public class ChezhuAdapter implements VHBaseAdapter {
    private  ArrayList<QianKuanMessage.TMPLANTVEHICLEBean.Bean2Bean > dataList;
    private  ArrayList<String> titleData;
    private Context context;
    private Ondeal mOndeal;
    private ChezhuAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Stores the given list references as they are; the size of titleData sets the column count
     * and the size of dataList sets the row count.
     */
    public ChezhuAdapter(Context context, ArrayList<String> titleData, ArrayList<QianKuanMessage.TMPLANTVEHICLEBean.Bean2Bean> dataList) {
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
        // Column 0, the row-number column, gets half the horizontal padding of the data columns
        // (50 against 100).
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
        // Even rows use bg_shape_gray and odd rows bg_shape_gray2, so row 0 matches the header
        // background.
        if (row % 2 == 0) {
            convertView.setBackgroundResource(R.drawable.bg_shape_gray);
        } else {
            convertView.setBackgroundResource(R.drawable.bg_shape_gray2);
        }
        // Column 0 shows a 1-based index (row 0 prints "1") and never reads dataList.
        if (col == 0 ) {
            ((TextView) convertView).setText((row + 1) + "");
        } else {
            QianKuanMessage.TMPLANTVEHICLEBean.Bean2Bean bean = dataList.get(row);

            switch (col) {

                case 1:
                    ((TextView) convertView).setText(bean.getPlantNo());
                    break;
                case 2:
                    ((TextView) convertView).setText(bean.getPlantShortName());
                    break;
                // Doubles become text through string concatenation, so 0 prints "0.0" and 12.5
                // prints "12.5".
                case 3:
                    ((TextView) convertView).setText(bean.getPrePay()+"");
                    break;

                case 4:
                    ((TextView) convertView).setText(bean.getArrearageAmount()+"");
                    break;

            }
        }
        ((TextView) convertView).setTextColor(Color.BLACK);
        ((TextView) convertView).setGravity(Gravity.CENTER);
        return convertView;
    }

    @Override
    public void OLastRowItem(int row, AbsListView view, VHTableView.ContentAdapter scrollAdapter) {

    }

    @Override
    public void OnClickContentRowItem(int row, View view) {


    }
    /**
     * A null handler is ignored and any earlier one stays in place; addOnItemClick follows the
     * same rule.
     */
    public void adddeal(ChezhuAdapter.Ondeal deal){
        if (deal!=null) {

            mOndeal = deal;
        }

    }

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
     * Callback that receives a row index; OnItemClickListener below also receives the clicked
     * view.
     */
    public interface Ondeal<T> {

        void Ondeal(int row);


    }
    public interface OnItemClickListener<T> {

        void OnItemClick(View view, int row);


    }
}
