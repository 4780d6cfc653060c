package com.quaviza.uhf.uhfAndroid.input.tester;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftInfoDao;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftInfoModel;
import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputListDataDao;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The test form of the drafts (draft type 2): the save button stores the filled fields as a draft
 * that the draft list opens again (extra EXTRA_INT_DRAFT_ID).
 */
public class InputDraftTestInputTvc {

    public static final long DRAFT_TYPE_TEST = 2L;

    public static Intent generateInputStoragedTestIntent(Activity activity) {
        List<InputListItem> items = new ArrayList<>();
        items.add(new InputListItem(1, "draft_test_name", "姓名"));
        items.add(new InputListItem(1, "draft_test_phone", "电话"));
        items.add(new InputListItem(2, "draft_test_remark", "备注"));
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        params.setTitle("草稿测试");
        params.setSaveBtnTitle("存草稿");
        params.setInputListItems(items);
        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter,
                                               InputListViewHolder holder, Context context) {
                if (!"btn_save".equals(item.getKey())) {
                    return;
                }
                StringBuilder brief = new StringBuilder();
                for (InputListItem field : adapter.getInputListDataList()) {
                    if (field != null && !field.isValueEmpty()) {
                        brief.append(' ').append(field.getResultDesc());
                    }
                }
                InputDraftInfoModel model = new InputDraftInfoModel();
                model.setDraftTitle("草稿测试");
                model.setDraftBrief(brief.toString());
                model.setDraftType(DRAFT_TYPE_TEST);
                model.setDraftTimedesc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                InputDraftInfoDao.addDraftInfo(model);
                InputListDataDao.saveInputListItemList(adapter.getInputListDataList(), model.getDraftId());
                Toast.makeText(context, "已保存草稿", Toast.LENGTH_SHORT).show();
                ((Activity) context).finish();
            }
        });
        return InputListItemActivity.generateInputListItemIntent(params, -1, activity);
    }
}
