/*
 * Backs a ListView of AlarmClock rows for one list type. The owning fragment fills it with clear
 * and addItem and then calls notifyDataSetChanged. Each row's delete button removes the database
 * record, drops the row from list_data, cancels the scheduled alarm under the same id and redraws
 * the list. Row positions index list_data, while getKey, getKeyInteger and getPosByKey work with
 * record ids.
 */
package com.quaviza.uhf.uhfAndroid.alarm.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.alarm.AlarmClockHelper;
import com.quaviza.uhf.uhfAndroid.alarm.dao.AlarmClockDao;
import com.quaviza.uhf.uhfAndroid.alarm.model.AlarmClock;

import java.util.ArrayList;

public class AlarmClockAdapter extends BaseAdapter {
    private static final String TAG = "AlarmClockAdapter";
    private LayoutInflater mInflater;
    private ArrayList<AlarmClock> list_data = new ArrayList<>();
    /**
     * Compared with LSPID_ALARM_CLOCK_DONE in getView to pick the done icon; the constructor
     * always overwrites this default.
     */
    private int list_type = AlarmClockDao.LSPID_ALARM_CLOCK_DONE;
    private int ID_RES_VIEW = R.layout.alarmclock_adapter;
    private int ID_RES_TV_ALARM_TITLE = R.id.alarmclock_title;
    private int ID_RES_TV_ALARM_TIME = R.id.alarmclock_time;
    private int ID_RES_TV_ALARM_DELETE = R.id.alarmclock_delete;
    private int ID_RES_TV_ALARM_IMAGE_HEAD = R.id.alarmclock_image;
    private Context context;

    /**
     * Caches a row's child views in its tag so that recycled rows skip findViewById.
     */
    class AlarmClockViewHolder {
        public TextView textViewTitle;
        public TextView textViewTime;
        public Button buttonDelete;
        public ImageView imageHead;
        public ViewGroup layout;
    }

    public AlarmClockAdapter(Context pContext, int list_type) {
        mInflater = LayoutInflater.from(pContext);
        this.list_type = list_type;
        this.context = pContext;
    }

    public void clear(){
        this.list_data.clear();
    }

    @Override
    public int getCount() {
        return list_data.size();
    }

    @Override
    public AlarmClock getItem(int position) {
        return list_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position, not the record id; use getKeyInteger for the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AlarmClockViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(ID_RES_VIEW, parent, false);
            holder = new AlarmClockViewHolder();
            holder.textViewTitle = (TextView)convertView.findViewById(ID_RES_TV_ALARM_TITLE);
            holder.textViewTime = (TextView)convertView.findViewById(ID_RES_TV_ALARM_TIME);
            holder.buttonDelete = (Button)convertView.findViewById(ID_RES_TV_ALARM_DELETE);
            holder.imageHead = (ImageView)convertView.findViewById(ID_RES_TV_ALARM_IMAGE_HEAD);
            holder.layout = (ViewGroup)convertView;
            convertView.setTag(holder);
        }else {
            holder = (AlarmClockViewHolder)convertView.getTag();
        }
        AlarmClock item = list_data.get(position);
        holder.textViewTitle.setText(item.getTitle());
        holder.textViewTime.setText(""+item.getTimeString());

        // Only the done list sets the icon, and other rows keep whatever the layout supplies;
        // because an adapter has a single list_type, recycled rows never mix icons.
        if(list_type == AlarmClockDao.LSPID_ALARM_CLOCK_DONE) {
            holder.imageHead.setImageResource(R.drawable.alarmclock_done);
        }

        holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was bound; the id is read before the
                // row is removed so it can serve both as the database key and as the alarm request
                // code.
                AlarmClock item = list_data.get(position);
                int requestCode = item.getId();
                AlarmClockDao.delete(context, requestCode);

                list_data.remove(position);
                AlarmClockHelper alarmClockHelper = new AlarmClockHelper(context);
                // Uses the record id as the request code, matching what AlarmClockEdit passed to
                // openAlarm.
                alarmClockHelper.closeAlarm(requestCode);
                AlarmClockAdapter.this.notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public AlarmClock addItem(AlarmClock item){
        list_data.add(item);
        return item;
    }

    public String getKey(int pos){
        return ""+list_data.get(pos).getId();
    }

    public int getKeyInteger(int pos){
        return list_data.get(pos).getId();
    }

    /**
     * Linear scan by record id; returns -1 when no row has that id.
     */
    public int getPosByKey(int key){
        for(int i=0;i<list_data.size(); i++){
            if(list_data.get(i).getId() == key)
                return i;
        }
        return -1;
    }
}
