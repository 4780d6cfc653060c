/*
 * Stacks two AlarmClockFragment lists in one container and switches which one is visible, keeping
 * the matching button selected. After the activity is recreated, the fragments are found again by
 * tag, so the saved ones are reused rather than added twice. A new reminder is added through
 * AlarmClockEdit, started for a result, and afterwards the pending list reloads.
 */
package com.quaviza.uhf.uhfAndroid.alarm.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.alarm.dao.AlarmClockDao;

/**
 * Local reminders: the pending list and the past list (one AlarmClockFragment each, switched by
 * two buttons) and a button that opens AlarmClockEdit for a new reminder.
 */
public class AlarmClockMain extends FragmentActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult uses to recognise the return from AlarmClockEdit.
     */
    private static final int REQUEST_ADD = 100;
    /**
     * These tags let onCreate find fragments the FragmentManager restored, for example after
     * rotation.
     */
    private static final String TAG_UNDO = "alarmclock_undo";
    private static final String TAG_DONE = "alarmclock_done";
    private AlarmClockFragment undoFragment;
    private AlarmClockFragment doneFragment;
    private Button btnUndo;
    private Button btnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarmclock_main);
        btnUndo = (Button) findViewById(R.id.btn_alarmclock_undo);
        btnDone = (Button) findViewById(R.id.btn_alarmclock_done);
        btnUndo.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        undoFragment = (AlarmClockFragment) getSupportFragmentManager().findFragmentByTag(TAG_UNDO);
        doneFragment = (AlarmClockFragment) getSupportFragmentManager().findFragmentByTag(TAG_DONE);
        // If either tag is missing, both lists are created and added with the done list hidden, so
        // only the pending list shows at first.
        if (undoFragment == null || doneFragment == null) {
            undoFragment = new AlarmClockFragment(AlarmClockDao.LSPID_ALARM_CLOCK_UNDO);
            doneFragment = new AlarmClockFragment(AlarmClockDao.LSPID_ALARM_CLOCK_DONE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.alarmclock_content, undoFragment, TAG_UNDO)
                    .add(R.id.alarmclock_content, doneFragment, TAG_DONE)
                    .hide(doneFragment)
                    .commit();
        }
        btnUndo.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_add) {
            startActivityForResult(new Intent(this, AlarmClockEdit.class), REQUEST_ADD);
        } else {
            // Any click that is not back or add comes from one of the two list buttons; done is
            // true only for the past-list button.
            boolean done = id == R.id.btn_alarmclock_done;
            btnDone.setSelected(done);
            btnUndo.setSelected(!done);
            // Shows one list and hides the other in a single transaction. The shown list then
            // reloads, so it reflects changes made while it was hidden.
            getSupportFragmentManager().beginTransaction()
                    .show(done ? doneFragment : undoFragment)
                    .hide(done ? undoFragment : doneFragment)
                    .commit();
            (done ? doneFragment : undoFragment).listViewRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD) {
            // Runs whatever the resultCode is, so the pending list reloads even when the edit
            // screen closed without saving.
            undoFragment.listViewRefresh();
        }
    }
}
