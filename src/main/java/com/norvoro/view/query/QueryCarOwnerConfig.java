/*
 * Builds the parameter set for a car-owner search form: a titled screen with a query button, two
 * free-text fields and three drop-downs whose options come from fixed-code tables looked up by
 * numeric code type. When the query button fires, the listener copies every item's value into a
 * Bundle, checks that paired start and end dates are in order, and opens
 * QueryCarOwnerResultActivity with that Bundle as its extras, which that screen turns into its
 * search conditions.
 */
package com.norvoro.view.query;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.InputListDataKeysOfRegion;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryCarOwnerConfig extends BaseConfig {

    private static InputListDataKeysOfRegion companyReginKeys = new InputListDataKeysOfRegion(
            "LM_PROVINCE",
            "LM_REGION",
            ""
    );

    public static InputListItemActivity.InputListItemActivityParams queryCarOwnerParams() {
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        params.setTitle("车主查询");
        params.setSaveBtnTitle("查询");

        ArrayList<InputListItem> list = new ArrayList<>();

        addItem(
                new InputListItem("LM_NAME", "车主名称").setJsonKey("velOwnerName").setDataType(1),
                list
        );

        addItem(
                new InputListItem("LM_MOBILE_ONE", "车主电话").setJsonKey("velMobile").setDataType(1),
                list
        );

        // Each drop-down's option list is read from FixCodeDaoNew while the params are being
        // built, so every call to this method repeats the three code-type lookups.
        addItem(
                new InputListItem("OWNER_TYPE", "车主类型").setJsonKey("velOwnerType").setDataType(5)
                        .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(6026)))),
                list
        );

        addItem(
                new InputListItem("OWNER_LEVEL", "车主级别").setJsonKey("velOwnerLevel").setDataType(5)
                        .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(7007)))),
                list
        );


        addItem(
                new InputListItem("OWNER_STATUS", "车主状态").setJsonKey("velOwnerStatus").setDataType(5)
                        .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(7022)))),
                list
        );

        // Only the item keyed "btn_save" triggers anything; changes to the other fields are
        // ignored here.
        InputListAdapter.OnInputListItemChangedListener listener = new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                if (item.key.equals("btn_save")) {
                    query(adapter, context);
                }
            }

            private void query(InputListAdapter adapter, Context context) {
                List<InputListItem> inputListDataList = adapter.getInputListDataList();
                Bundle bundle = new Bundle();
                Map<String, Date> times = new HashMap<>();
                HashMap<String, Object> jsonMap = new HashMap<>();
                // Each item writes its own value into the Bundle and the JSON map, while only
                // items that hold a calendar add an entry to times, keyed by the item key.
                for (InputListItem item : inputListDataList) {
                    item.toBundle(bundle);
                    item.toJsonMap(jsonMap);
                    if (item.getCalendar() != null) {
                        times.put(item.key, item.getCalendar().getTime());
                    }
                }

                // Because compareDate passes when either end is absent, a range blocks the query
                // only when both keys carry a calendar and the end is earlier; a toast is then
                // shown and no screen is opened.
                if (!compareDate(times.get("LM_BIRTHDAYSTART"), times.get("LM_BIRTHDAYEND"))) {
                    toast("生日结束日期不能小于开始时间");
                    return;
                }
                if (!compareDate(times.get("SV_GIVE_DATESTART"), times.get("SV_GIVE_DATEEND"))) {
                    toast("交车时间结束时间不能小于开始时间");
                    return;
                }

                // The Bundle becomes the result screen's extras, so its keys are the item keys
                // used above.
                Intent intent = new Intent(context, QueryCarOwnerResultActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        };
        params.setStartType(2);
        params.setOnInputListItemChangedListener(listener);
        params.setInputListItems(list);
        return params;
    }

    /**
     * A missing bound counts as no limit, and equal times pass. For example, a start of 1000 ms
     * with an end of 500 ms returns false, while 500 ms with 500 ms returns true.
     */
    private static boolean compareDate(Date sd, Date ed) {
        if (sd == null || ed == null) {
            return true;
        }
        return sd.getTime() <= ed.getTime();
    }
}
