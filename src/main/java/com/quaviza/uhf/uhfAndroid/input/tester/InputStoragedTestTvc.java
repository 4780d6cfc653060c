/*
 * Builds three stored-input fields (text, multi-line text and date-time) and opens them in
 * InputStorageActivity under the title 存储测试.
 */
package com.quaviza.uhf.uhfAndroid.input.tester;

import android.app.Activity;

import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputStorageActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Test screen for stored input: each field keeps its value between visits.
 */
public class InputStoragedTestTvc {

    public static void startInputStoragedTest(Activity activity) {
        List<InputListItem> items = new ArrayList<InputListItem>();
        // Each item gets a type, a key and a label. These STORAGE_TEST_ keys differ from the TEST_
        // keys used by the draft test form.
        items.add(new InputListItem(InputListItem.INPUT_TYPE_TEXT, "STORAGE_TEST_TEXT", "文本"));
        items.add(new InputListItem(InputListItem.INPUT_TYPE_MTEXT, "STORAGE_TEST_MTEXT", "多行文本"));
        // The date-time field starts at the current moment.
        items.add(new InputListItem(InputListItem.INPUT_TYPE_DATETIME, "STORAGE_TEST_DATETIME", "日期时间", Calendar.getInstance()));

        InputStorageActivity.InputListStorageItemActivityParams params = new InputStorageActivity.InputListStorageItemActivityParams();
        params.setTitle("存储测试");
        params.setInputListItems(items);
        InputStorageActivity.startInputListActivity(params, 2, activity);
    }
}
