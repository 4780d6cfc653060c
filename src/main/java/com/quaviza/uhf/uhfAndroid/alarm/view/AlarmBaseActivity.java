package com.quaviza.uhf.uhfAndroid.alarm.view;

import net.tsz.afinal.FinalActivity;

public class AlarmBaseActivity extends FinalActivity {
}
