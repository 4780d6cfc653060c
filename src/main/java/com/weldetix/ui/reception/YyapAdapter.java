/*
 * Binds a list of BookingOrderDB booking orders to rows of the dms_yyap_item layout for a list
 * view. Each row shows a running number, an empty column, the booking number, license, booking
 * type label, arrival time and contact name, and selected orders get the pressed background. The
 * list and the type map are kept by reference, so changes to them show once the list is refreshed.
 */
package com.weldetix.ui.reception;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.model.reception.po.BookingOrderDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;
import java.util.Map;

public class YyapAdapter extends BaseAdapter {

    private Context mContext;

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

    private List<BookingOrderDB> mList;
    private Map<String, String> mBookingTypes;
    public YyapAdapter(Context context, List<BookingOrderDB> data, Map<String, String> bookingTypes) {
        this.mContext = context;
        this.mList = data;
        this.mBookingTypes = bookingTypes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookingOrderDB item = mList.get(position);
        View view;
        // Rows are reused when the list view supplies convertView, so every field and the
        // background below are set on each call to overwrite the previous row's values.
        if(convertView == null){
            view = View.inflate(mContext, R.layout.dms_yyap_item, null);
        }else{
            view = convertView;
        }
        if (item.isSelected()) {
            view.setBackgroundResource(R.drawable.login_edit_pressed);

        } else
            view.setBackgroundResource(R.drawable.login_edit_normal);

        TextView text;
        text = (TextView) view.findViewById(R.id.text_yyap_xh);
        // The number is one-based: position 0 shows 1.
        text.setText(Tools.getStringStr(position+1+""));

        text = (TextView) view.findViewById(R.id.text_yyap_xz);
        text.setText(Tools.getStringStr(""));

        text = (TextView) view.findViewById(R.id.text_yyap_yydh); //预约单号
        text.setText(Tools.getStringStr(item.getBookingOrderNo()));

        text = (TextView) view.findViewById(R.id.text_yyap_cph); //车牌号
        text.setText(Tools.getStringStr(item.getLicense()));

        text = (TextView) view.findViewById(R.id.text_yyap_yylb); //预约类别
        String key = Tools.getStringStr0(item.getBookingType());
        // With a type map, the booking type code is looked up and its label shown; without one,
        // the code itself is shown.
        String bookingTypeStr = mBookingTypes!=null ? Tools.getStringStr(mBookingTypes.get(key)) : key;
        text.setText(bookingTypeStr);

        text = (TextView) view.findViewById(R.id.text_yyap_yyjcsj); //预约进厂时间
        text.setText(Tools.getStringStr(item.getBookingComeTime()));

        text = (TextView) view.findViewById(R.id.text_yyap_lxr); //联系人
        text.setText(Tools.getStringStr(item.getContactorName()));

        return view;

    }

}
