/*
 * Hosts two tabs, attendance history and personal settings, inside one frame and switches between
 * them from two buttons. initView adds both child fragments once, shows history first and sets the
 * buttons to match. Each later click updates the button states and calls showFragment, which shows
 * one child and hides the other. The button of the visible tab is disabled and its icon and label
 * are selected, so tapping the current tab again does not fire a click.
 */
package com.norvoro.view.attendance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvoro.view.BaseFragmentCx;
import com.quaviza.uhf.uhfAndroid.R;

/**
 * 打卡 Fragment
 */
public class AttendanceFragment extends BaseFragmentCx implements View.OnClickListener {
    private View mCreatedView;
    /*
        考勤记录
     */
    private AttendanceHistoryFragment mHistoryFragment;
    /*
        我的设置
     */
    private AttendanceMineFragment mMineFragment;

    private LinearLayout mBtnAttendance;
    private LinearLayout mBtnTable;
    private ImageView mBtnAttendanceImg;
    private ImageView mBtnTableImg;
    private TextView mBtnAttendanceText;
    private TextView mBtnTableText;

    private boolean isHistory = true;//判断用户点击的是否是 考勤记录 按钮 是则是true 否则是false
    private FrameLayout mFrameLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and set up only once. Later calls reuse the cached view, which keeps initView
        // from adding the child fragments a second time.
        if (mCreatedView == null) {
            mCreatedView = inflater.inflate(R.layout.attendance_fragment, null);
            initView(mCreatedView);
        }
        return mCreatedView;
    }

    private void initView(View view) {
        mFrameLayout = (FrameLayout) view.findViewById(R.id.attendance_frame);
        mBtnAttendance = (LinearLayout) view.findViewById(R.id.btn_attendance_item);
        mBtnAttendanceText = (TextView) view.findViewById(R.id.btn_attendance_text);
        mBtnTable = (LinearLayout) view.findViewById(R.id.btn_mine_item);
        mBtnTableText = (TextView) view.findViewById(R.id.btn_mine_text);
        mBtnAttendanceImg = (ImageView) view.findViewById(R.id.btn_attendance);
        mBtnTableImg = (ImageView) view.findViewById(R.id.btn_mine);

        mBtnAttendance.setOnClickListener(this);
        mBtnTable.setOnClickListener(this);

        // Both tabs are added to the same frame once and then switched with show and hide. Each
        // keeps its state instead of being recreated. They are added through this fragment's
        // child fragment manager, and restored ones are reused.
        FragmentManager manager = getChildFragmentManager();
        // The tags let a recreated parent find children that the fragment manager has restored, so
        // new instances are created only when none exist.
        mHistoryFragment = (AttendanceHistoryFragment) manager.findFragmentByTag("attendance_history");
        mMineFragment = (AttendanceMineFragment) manager.findFragmentByTag("attendance_mine");
        FragmentTransaction transaction = manager.beginTransaction();
        if (mHistoryFragment == null) {
            mHistoryFragment = new AttendanceHistoryFragment();
            transaction.add(R.id.attendance_frame, mHistoryFragment, "attendance_history");
        }
        if (mMineFragment == null) {
            mMineFragment = new AttendanceMineFragment();
            transaction.add(R.id.attendance_frame, mMineFragment, "attendance_mine");
        }
        transaction.show(mHistoryFragment);
        transaction.hide(mMineFragment);
        transaction.commit();

        // The starting button state matches the history tab shown above: history is disabled and
        // selected, and settings is enabled and unselected.
        mBtnTable.setEnabled(true);
        mBtnTableImg.setSelected(false);
        mBtnTableText.setSelected(false);
        mBtnAttendance.setEnabled(false);
        mBtnAttendanceImg.setSelected(true);
        mBtnAttendanceText.setSelected(true);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_mine_item:

                mBtnAttendance.setEnabled(true);
                mBtnAttendanceImg.setSelected(false);
                mBtnAttendanceText.setSelected(false);

                mBtnTable.setEnabled(false);
                mBtnTableImg.setSelected(true);
                mBtnTableText.setSelected(true);

                // Records which tab is visible. The argument passed to showFragment, not this
                // field, decides what is shown.
                isHistory = false;
                showFragment(false);
                break;

            case R.id.btn_attendance_item:
            // Any id other than the settings button falls through to the history tab.
            default:

                mBtnTable.setEnabled(true);
                mBtnTableImg.setSelected(false);
                mBtnTableText.setSelected(false);

                mBtnAttendance.setEnabled(false);
                mBtnAttendanceImg.setSelected(true);
                mBtnAttendanceText.setSelected(true);

                isHistory = true;
                showFragment(true);
                break;
        }
    }

    /**
     * 根据 不同 选项显示不同的Fragment
     *
     * @param isHistory 考勤记录
     */
    private void showFragment(boolean isHistory) {
        // Each switch is a new transaction on the child manager, committed at once. Both children
        // stay added, and only their visibility changes.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (isHistory) {
            transaction.show(mHistoryFragment);
            transaction.hide(mMineFragment);
        } else {
            transaction.show(mMineFragment);
            transaction.hide(mHistoryFragment);
        }
        transaction.commit();
    }
}
