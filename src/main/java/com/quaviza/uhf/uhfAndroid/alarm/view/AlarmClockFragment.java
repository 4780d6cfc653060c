/*
 * Shows either past alarms or upcoming ones, chosen by list_type, in a ListView fed from
 * AlarmClockDao. Tapping a row opens AlarmClockEdit with that record's id and this list type, and
 * any return from that screen reloads the list.
 */
package com.quaviza.uhf.uhfAndroid.alarm.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.alarm.dao.AlarmClockDao;
import com.quaviza.uhf.uhfAndroid.alarm.model.AlarmClock;

import java.util.List;

public class AlarmClockFragment extends Fragment {
    private static final String TAG = "AlarmClockFragment";
    private AlarmClockAdapter listAdapter = null;
    private ListView listView = null;
    private int list_type = AlarmClockDao.LSPID_ALARM_CLOCK_DONE;
    private View view;

    public AlarmClockFragment() {
    }

    /**
     * Also stores the type in the arguments; instances need these arguments, since onCreate reads
     * list_type back from them.
     */
    public AlarmClockFragment(int list_type) {
        super();
        this.list_type = list_type;
        Bundle arguments = new Bundle();
        arguments.putInt(AlarmClockDao.LSPKEY_ALARM_CLOCK_LISTID, list_type);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system re-creates the fragment through the empty constructor, so list_type comes
        // from the arguments.
        list_type = getArguments().getInt(AlarmClockDao.LSPKEY_ALARM_CLOCK_LISTID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.alarmclock_list, container, false);
        initAlarmClock(view);
        return view;
    }

    private void initAlarmClock(View view) {
        listView = (ListView)view.findViewById(R.id.listview_alarmclock);
        listAdapter = new AlarmClockAdapter(view.getContext(), list_type);
        listView.setAdapter(listAdapter);

        // Runs after setAdapter so the first load shows at once; listViewRefresh needs the
        // listAdapter created here.
        this.listViewRefresh();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AlarmClock item = listAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt(AlarmClockDao.LSPKEY_ALARM_CLOCK_ID, item.getId());
                bundle.putInt(AlarmClockDao.LSPKEY_ALARM_CLOCK_LISTID, list_type);
                Intent toAlarmClockEdit = new Intent(getActivity(), AlarmClockEdit.class);
                toAlarmClockEdit.putExtras(bundle);
                // list_type doubles as the request code; onActivityResult ignores it and the
                // result code alike.
                startActivityForResult(toAlarmClockEdit, list_type);
            }
        });
    }

    /**
     * Any list_type other than DONE loads the upcoming list. Clearing first and notifying once at
     * the end replaces the whole contents, e.g. after the edit screen adds or changes an alarm.
     */
    public void listViewRefresh(){
        listAdapter.clear();
        List<AlarmClock> list;
        if(list_type == AlarmClockDao.LSPID_ALARM_CLOCK_DONE)
            list = AlarmClockDao.getDoneList(getActivity());
        else
            list = AlarmClockDao.getUnDoList(getActivity());

        for(int i = 0;i<list.size(); i++){
            AlarmClock item = list.get(i);
            listAdapter.addItem(item);
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads on every return, including a back press that changed nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.listViewRefresh();
    }
}
