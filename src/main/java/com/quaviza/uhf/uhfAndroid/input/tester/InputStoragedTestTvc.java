package com.quaviza.uhf.uhfAndroid.input.tester;

import android.app.Activity;

import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputStorageActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The test form of the field-by-field store: every field keeps its value on its own (InputStorageActivity).
 */
public class InputStoragedTestTvc {

    public static void startInputStoragedTest(Activity activity) {
        List<InputListItem> items = new ArrayList<>();
        items.add(new InputListItem(1, "storage_test_name", "姓名"));
        items.add(new InputListItem(1, "storage_test_phone", "电话"));
        items.add(new InputListItem(2, "storage_test_remark", "备注"));
        InputStorageActivity.InputListStorageItemActivityParams params = new InputStorageActivity.InputListStorageItemActivityParams();
        params.setTitle("存储测试");
        params.setInputListItems(items);
        InputStorageActivity.startInputListActivity(params, 1, activity);
    }
}
