package com.quaviza.uhf.uhfAndroid.input.tester;

import android.app.Activity;
import android.content.Intent;

import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Test form for draft input: a few fields of the common types, opened in the form screen's test
 * mode (-1). InputDraftListActivity adds the draft id to reopen a type-2 draft in it.
 */
public class InputDraftTestInputTvc {

    public static Intent generateInputStoragedTestIntent(Activity activity) {
        List<InputListItem> items = new ArrayList<InputListItem>();
        items.add(new InputListItem(InputListItem.INPUT_TYPE_DIVIDER, "TEST_DIVIDER", "草稿输入测试"));
        items.add(new InputListItem(InputListItem.INPUT_TYPE_TEXT, "TEST_TEXT", "文本"));
        items.add(new InputListItem(InputListItem.INPUT_TYPE_MTEXT, "TEST_MTEXT", "多行文本"));
        items.add(new InputListItem(InputListItem.INPUT_TYPE_DATE, "TEST_DATE", "日期", Calendar.getInstance()));
        items.add(new InputListItem(InputListItem.INPUT_TYPE_PHONE_WITH_AREA_NUM, "TEST_PHONE", "电话"));

        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        params.setTitle("草稿输入测试");
        params.setInputListItems(items);
        return InputListItemActivity.generateInputListItemIntent(params, -1, activity);
    }
}
