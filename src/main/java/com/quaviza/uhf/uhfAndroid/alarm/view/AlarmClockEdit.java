/*
 * Form screen for creating or changing one local alarm, built from title, time and content
 * InputListItem rows in an InputListAdapter. Launch extras choose the mode: CLOCK_TITLE prefills
 * the title, an LSPKEY_ALARM_CLOCK_ID loads that record for update, and a LISTID of
 * LSPID_ALARM_CLOCK_DONE makes the form read-only. Saving validates the rows, writes the record
 * through AlarmClockDao, schedules it with AlarmClockHelper under the record id and closes the
 * screen.
 */
package com.quaviza.uhf.uhfAndroid.alarm.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.alarm.AlarmClockHelper;
import com.quaviza.uhf.uhfAndroid.alarm.dao.AlarmClockDao;
import com.quaviza.uhf.uhfAndroid.alarm.model.AlarmClock;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.Calendar;

import net.tsz.afinal.annotation.view.ViewInject;

public class AlarmClockEdit extends AlarmBaseActivity {

    public static final String CLOCK_TITLE = "CLOCK_TITLE";
    /**
     * Filled by FinalActivity's injection during setContentView, so these buttons are null before
     * that call.
     */
    @ViewInject(id = R.id.btn_back)
    private Button mBtnBack;
    @ViewInject(id = R.id.btn_save)
    private Button mBtnSave;
    private AlarmClockHelper mAlarmHelper = null;
    ListView listView;


    /**
     * Overwritten with the record id before every openAlarm or closeAlarm call.
     */
    private int requestCode = 1;
    /**
     * Null means create mode; a loaded record switches saving to the update path.
     */
    private AlarmClock alarmClockForUpdate = null;
    InputListAdapter listAdapter;

    InputListItem titleListData;
    InputListItem timeListData;
    InputListItem contentListData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarmclock_edit);


        // Rows appear in the order initialInputListItem adds them, title first, not in this
        // construction order.
        timeListData = new InputListItem(9, AlarmClockDao.LSPKEY_ALARM_CLOCK_TIME, "本地提醒时间");
        titleListData = new InputListItem(1, AlarmClockDao.LSPKEY_ALARM_CLOCK_TITLE, "本地提醒标题");
        contentListData = new InputListItem(2, AlarmClockDao.LSPKEY_ALARM_CLOCK_CONTENT, "本地提醒内容");

        Bundle b = getIntent().getExtras();
        //得到传过来的bundle里的数据

        if(b != null){
            // A title given here is overwritten by initialInputListItem whenever a stored record
            // is loaded.
            if(b.containsKey(CLOCK_TITLE))
                titleListData.setText(b.getString(CLOCK_TITLE));

            if(b.containsKey(AlarmClockDao.LSPKEY_ALARM_CLOCK_ID)){
                int asid = b.getInt(AlarmClockDao.LSPKEY_ALARM_CLOCK_ID);
                // getInt gives 0 when LISTID is absent, which matches neither list id, so the form
                // stays editable.
                int type = b.getInt(AlarmClockDao.LSPKEY_ALARM_CLOCK_LISTID);

                alarmClockForUpdate = AlarmClockDao.getOne(this, asid);
                if(alarmClockForUpdate == null){
                    // finish() only schedules the close; onCreate keeps running with
                    // alarmClockForUpdate null, so the rest of setup proceeds in create mode.
                    finish();
                }
                mBtnSave.setText("修改");
                // Alarms from the done list are view-only: the save button is hidden and all three
                // rows are locked.
                if(type == AlarmClockDao.LSPID_ALARM_CLOCK_DONE) {
                    mBtnSave.setVisibility(View.GONE);
                    timeListData.setEditable(false);
                    titleListData.setEditable(false);
                    contentListData.setEditable(false);
                }
            }
        }

        mAlarmHelper = new AlarmClockHelper(this);
        mBtnBack.setOnClickListener(new BackClickListener(this));
        mBtnSave.setOnClickListener(new SaveClickListener(this));

        listAdapter = new InputListAdapter(this);
        listAdapter.setTitleColor(Color.BLACK);
        listView = (ListView)findViewById(R.id.alarmclock_list);
        listView.setAdapter(listAdapter);
        this.initialInputListItem();

        // On finger up, hides the soft keyboard and moves focus to the list; returning false lets
        // the list still handle scrolling and taps.
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    v.requestFocus();
                }
                return false;
            }
        });
    }

    private void initialInputListItem(){
        if(alarmClockForUpdate != null){
            timeListData.setCalendar(alarmClockForUpdate.getTimeOfCalendar());
            titleListData.setText(alarmClockForUpdate.getTitle());
            contentListData.setText(alarmClockForUpdate.getContent());
        }
        listAdapter.addItem(titleListData);
        listAdapter.addItem(timeListData);
        listAdapter.addItem(contentListData);

        //绑定监听事件
        listAdapter.setOnItemChangedListener(new AlarmClockEditOnInputListItemChangedListener(this));
    }

    /**
     * Receives item change events from the adapter; its body does nothing, so edits are only read
     * back when saving.
     */
    public class AlarmClockEditOnInputListItemChangedListener implements InputListAdapter.OnInputListItemChangedListener {
        AlarmClockEdit alarmClockEdit;
        public AlarmClockEditOnInputListItemChangedListener(AlarmClockEdit pAlarmClockEdit){
            alarmClockEdit = pAlarmClockEdit;
        }
        @Override
        public void OnInputListItemChanged(InputListItem sender, InputListAdapter senderAdapter, InputListViewHolder holder, Context context) {
        }
    }


    /**
     * Rejects empty rows or a time that is not in the future with a toast and keeps the screen
     * open; otherwise it creates or updates the record and its alarm.
     */
    protected void OnSaveBtnClicked() {
        String title = titleListData.getText();
        String content = contentListData.getText();
        Calendar calendar= timeListData.getCalendar();
        if(TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || timeListData.isValueEmpty()){
            Toast.makeText(this, "请输入标题/内容/时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Seconds are zeroed before the future check: with the clock at 10:30:40, a chosen 10:31
        // becomes 10:31:00 and passes, while 10:30 becomes 10:30:00 and is rejected.
        calendar.set(Calendar.SECOND, 0);
        if(calendar.getTimeInMillis() <= System.currentTimeMillis()){
            Toast.makeText(this, "设置时间必须大于当前时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if(alarmClockForUpdate == null){
            //save
            AlarmClock ac = new AlarmClock();
            ac.setStatus(0);
            ac.setTitle(title);
            ac.setContent(content);
            ac.setTimeByCalendar(calendar);
            AlarmClockDao.save(this, ac);

            // Depends on save having bound the generated row id onto ac; that id is the request
            // code later used to cancel or replace this alarm.
            requestCode = ac.getId();
            mAlarmHelper.openAlarm(requestCode, title, content, calendar.getTimeInMillis());
            Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        }else{
            // Passes the form values to the record's isValueChanged; only a true result writes to
            // the database and reschedules.
            if(alarmClockForUpdate.isValueChanged(title, content, calendar.getTime())){
                //set new Value on alarmClock update db
                AlarmClock ac = alarmClockForUpdate;
                ac.setStatus(0);
                ac.setTitle(title);
                ac.setContent(content);
                ac.setTimeByCalendar(calendar);
                AlarmClockDao.update(this, ac);

                //close and reset alarm
                requestCode = ac.getId();
                // Cancelling comes first so only the new time stays scheduled under this id; ac is
                // the loaded object itself, so alarmClockForUpdate now holds the new values too.
                mAlarmHelper.closeAlarm(requestCode);
                mAlarmHelper.openAlarm(requestCode, title, content, calendar.getTimeInMillis());

                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            }else{
                //不变化就不用重新设置
                Toast.makeText(this, "无变化", Toast.LENGTH_SHORT).show();
            }
        }
        // Reached only after a save, an update or a no-change case; returning lets
        // AlarmClockFragment reload its list in onActivityResult.
        this.finish();
    }

    protected void OnBackBtnClicked() {
        this.finish();
    }

    public class SaveClickListener implements View.OnClickListener{
        AlarmClockEdit alarmClockEdit;
        public SaveClickListener(AlarmClockEdit pAlarmClockEdit){
            alarmClockEdit = pAlarmClockEdit;
        }
        @Override
        public void onClick(View v) {
            alarmClockEdit.OnSaveBtnClicked();
        }
    }

    public class BackClickListener implements View.OnClickListener{
        AlarmClockEdit alarmClockEdit;
        public BackClickListener(AlarmClockEdit pAlarmClockEdit){
            alarmClockEdit = pAlarmClockEdit;
        }
        @Override
        public void onClick(View v) {
            alarmClockEdit.OnBackBtnClicked();
        }
    }

}
