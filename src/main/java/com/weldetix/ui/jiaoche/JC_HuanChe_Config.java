/*
 * Builds the settings for a form screen that asks for a big-customer return date. The form has a
 * date row set to the current time, a read-only warning row, and OK and cancel rows. createConfig
 * fills the item list through initView and attaches four listeners. On load, initlistener hides
 * the screen's save button. OK puts the chosen date's Calendar into the result Intent under "tag"
 * and finishes with RESULT_OK, while cancel finishes without setting a result. One instance is
 * shared through getInstance, which creates it lazily without locking.
 */
package com.weldetix.ui.jiaoche;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class JC_HuanChe_Config extends BaseConfig{

    /**
     * Item keys: the button listener and the RQ lookup find items by these strings, so each must
     * match the key given in initView.
     */
    private static final String TIP = "TIP";

    private static final String RQ = "RQ";

    private static final String OK = "OK";

    private static final String CANCLE = "CANCLE";

    private static JC_HuanChe_Config mJC_HuanChe_Config;

    /**
     * Returns the shared instance, so the listener objects held in fields are reused on every
     * createConfig call.
     */
    public static JC_HuanChe_Config getInstance() {
        if (mJC_HuanChe_Config == null) {
            mJC_HuanChe_Config = new JC_HuanChe_Config();
        }
        return mJC_HuanChe_Config;
    }

    /**
     * 创建界面配置参数集合
     *
     * @return 界面配置参数集合
     */
    public InputListItemActivity.InputListItemActivityParams createConfig() {
        InputListItemActivity.InputListItemActivityParams params =
                new InputListItemActivity.InputListItemActivityParams();

        ArrayList<InputListItem> list = new ArrayList<InputListItem>();

        // Runs before setInputListItems, so the params receive the filled list in initView's
        // order.
        initView(list);

        // 初始化数据
        params.setInputListItems(list);

        // 设置title
        params.setTitle("大客户还车日期选择");

        params.setOnButtonClickedListener(buttonClickedListener);
        params.setOnInputListItemChangedListener(changedListener);

        params.setInitDataListener(initlistener);
        params.setOnActivityResultListener(resultListener);

        return params;
    }

    InputListAdapter.OnInputListItemChangedListener initlistener = new InputListAdapter.OnInputListItemChangedListener() {

        @Override
        public void OnInputListItemChanged(InputListItem inputListItem,
                                           InputListAdapter inputListAdapter,
                                           InputListViewHolder inputListViewHolder, Context activity) {
            // The cast assumes the context passed in is an InputListItemActivity; any other
            // context throws ClassCastException here.
            Button button = (Button) ((InputListItemActivity) activity).findViewById(R.id.btn_save);
            if (button != null) {
                button.setVisibility(View.INVISIBLE);
            }
        }

    };

    InputListAdapter.OnInputListItemChangedListener changedListener = new InputListAdapter.OnInputListItemChangedListener() {

        @Override
        public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter inputListAdapter,
                                           InputListViewHolder inputListViewHolder, Context context) {

        }
    };

    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {

        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder inputListViewHolder,
                                    InputListAdapter inputListAdapter, Context context) {
            // Keys other than OK and CANCLE fall through with no action.
            switch (inputListItem.getKey()) {
                case OK:
                    Intent i = new Intent();
                    // Reads the Calendar held by the date row, which initView sets to the current
                    // time unless the user has changed it.
                    i.putExtra("tag",inputListAdapter.getInputListDataByKey(RQ).getCalendar());
                    ((Activity) context).setResult(Activity.RESULT_OK,i);
                    ((Activity) context).finish();
                    break;
                case CANCLE:
                    ((Activity) context).finish();
                    break;
            }
        }
    };

    InputListItemActivity.OnActivityResultListener resultListener = new InputListItemActivity.OnActivityResultListener() {
        @Override
        public void onActivityResult(Activity activity, int i, int i1, Intent intent, InputListAdapter inputListAdapter) {

        }
    };

    /**
     * 初始化界面
     *
     * @param list
     */
    private void initView(List<InputListItem> list) {

        //大客户还车日期
        InputListItem jsrqStart = new InputListItem(9, RQ, "大客户还车日期");
        // Clearing is disabled so the row keeps its Calendar for OK to read.
        jsrqStart.setEditable(true).setCanClear(false)
                .setCalendar(Calendar.getInstance());


        InputListItem warning = new InputListItem(11,TIP,"大客户车辆不允许取消交车！");
        warning.setEditable(false);

        //确定取消
        InputListItem ok = new InputListItem(13, OK, "确定");
        // OK and cancel share type 13 and are told apart only by their keys in
        // buttonClickedListener.
        ok.setEditable(true);

        InputListItem cancel = new InputListItem(13, CANCLE, "取消");
        cancel.setEditable(true);


        list.add(jsrqStart);
        list.add(warning);
        list.add(ok);
        list.add(cancel);
    }

    /**
     * Copies the form values into a new map and passes it to queryCheck. If InputListDataUtils
     * throws EditorCheckException, the stack trace is printed and queryCheck is skipped.
     */
    private void query(InputListAdapter inputListAdapter, Context context) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        try {
            InputListDataUtils.serializeDataToMap(map, inputListAdapter);
            queryCheck(context, inputListAdapter, map);
        } catch (EditorCheckException e) {
            e.printStackTrace();
        }
    }

    private void queryCheck(Context context, InputListAdapter inputListAdapter, HashMap<String, Object> map) {

    }

}
