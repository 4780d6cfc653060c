/*
 * Configures a claim work-hour query form on the shared input-list screen, with four choice fields
 * for model, model year, engine and gearbox and a Query and a Cancel button. When the screen
 * initialises, the model choices are filled from a warranty init response, which is fetched
 * through SpglImpl only when no copy is cached on this singleton. Choosing a model refills all
 * four lists from that response and narrows the year, engine and gearbox lists to the entries
 * keyed by the chosen model's group id. Query packs the form into a parameter map, stores it in
 * Spgl_Data, locks the fields and opens the tree activity, and Cancel unlocks them.
 */
package com.weldetix.ui.spgl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimModel;
import com.weldetix.model.db.asc.warranty.extendpp.ExtCmgMyMapping;
import com.weldetix.model.db.asc.warranty.extendpp.ExtLTGEngine;
import com.weldetix.model.db.asc.warranty.extendpp.ExtTransmissionClaimHour;
import com.weldetix.model.db.asc.warranty.po.ClaimModelDB;
import com.weldetix.model.db.asc.warranty.po.CmgMyMappingDB;
import com.weldetix.model.db.asc.warranty.po.LTGEngineDB;
import com.weldetix.model.db.asc.warranty.po.TransmissionClaimHourDB;
import com.weldetix.model.response.WarrantyLTGInitResp;
import com.weldetix.ui.spgl.act.SPGL_GSCX_Tree_Activity;
import com.weldetix.ui.spgl.data.Spgl_Data;
import com.weldetix.ui.spgl.i.SpglImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: SPGL_GSCX_QueryConfig
 * @Description: 索赔工时查询 输入项配置
 */
public class SPGL_GSCX_QueryConfig extends BaseConfig {

    /**
     * These keys name the items in the adapter and the entries that serializeDataToMap puts in the
     * map, so queryCheck removes entries by these same keys.
     */
    private static final String MODEL = "MODEL";
    private static final String MODEL_YEAR = "MODEL_YEAR";
    private static final String ENGIN = "ENGIN";
    private static final String BSX = "BSX";
    private static final String QUERY = "QUERY";
    private static final String CANCLE = "CANCLE";

    /**
     * The listeners and the cached response are fields of this one lazily created instance, so
     * every form built from it shares the same cache.
     */
    private static SPGL_GSCX_QueryConfig mSPGL_GSCX_QueryConfig = null;

    public static SPGL_GSCX_QueryConfig getInstance() {
        if (mSPGL_GSCX_QueryConfig == null) {
            mSPGL_GSCX_QueryConfig = new SPGL_GSCX_QueryConfig();
        }
        return mSPGL_GSCX_QueryConfig;
    }

    /**
     * A fresh item list is built on each call, but the four listeners are this instance's fields,
     * so each form they serve reads and writes the same cached response.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig() {
        // 创建一个结构体对象
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        // 创建一个输入项列表，用于存储需要展示在主界面的输入项
        ArrayList<InputListItem> list = new ArrayList<>();

        // 初始化界面，这里是实现了给列表初始化添加输入项
        initView(list);

        // 将配置好的输入项列表设置给结构体对象
        params.setInputListItems(list);
        // 设置界面标题
        params.setTitle("索赔工时查询");
        params.setOnButtonClickedListener(buttonClickedListener);
        params.setOnInputListItemChangedListener(changedListener);
        // initlistener is passed as the init-data hook; its body hides the save button and loads
        // the model options.
        params.setInitDataListener(initlistener);
        params.setOnActivityResultListener(resultListener);
        return params;
    }

    /**
     * Holds the init response after its first correct callback. While it is null, initModel and
     * initModelData fetch; once set, they reuse it, and nothing shown here clears it.
     */
    private WarrantyLTGInitResp mWarrantyLTGInitResp = null;

    /**
     * 查询类型内容填充
     *
     * @param adapter
     * @param isDetail
     */
    private void toDeatil(final InputListAdapter adapter, final boolean isDetail) {
        SpglImpl.getInstance().warrantyLTGInit(new OnCallback<WarrantyLTGInitResp>() {
            public void callback(WarrantyLTGInitResp result, String msg) {
                if (result.isCorrect()) {
                    if (isDetail) {
                        mWarrantyLTGInitResp = result;
                        setDeatilData(mWarrantyLTGInitResp, adapter);
                    } else {
                        mWarrantyLTGInitResp = result;
                        setModelData(mWarrantyLTGInitResp, adapter);
                    }
                }
            }
        }, WarrantyLTGInitResp.class, null);
    }

    InputListAdapter.OnInputListItemChangedListener initlistener = new InputListAdapter.OnInputListItemChangedListener() {

        public void OnInputListItemChanged(InputListItem item,
                                           InputListAdapter adapter, InputListViewHolder viewHolder,
                                           Context context) {
            // The cast requires the context to be an InputListItemActivity. Hiding btn_save leaves
            // the form's own Query and Cancel buttons as its only actions.
            Button saveBtn = (Button) ((InputListItemActivity) context)
                    .findViewById(R.id.btn_save);
            if (saveBtn != null) {
                saveBtn.setVisibility(View.INVISIBLE);
            }
            initModelData(adapter);
        }
    };

    /**
     * Rebuilds all four option lists from the full response, discarding any earlier filtering.
     * Each option's key is the model group id and its text is the group code, model year, engine
     * option or transmission type. Entries whose bean is null are skipped. Only the year and
     * gearbox lists get a leading ("-1", " ") blank option, so a null or empty source leaves those
     * two with just the blank and leaves model and engine empty.
     */
    private void setDeatilData(WarrantyLTGInitResp result,
                               InputListAdapter adapter) {
        InputListItem modelInput = adapter.getInputListDataByKey(MODEL);
        InputParamList list = new InputParamList();
        List<ExtClaimModel> l = result.getmExtClaimModel();
        ClaimModelDB mClaimModelDB = null;
        if (l != null && l.size() > 0) {
            for (ExtClaimModel e : l) {
                mClaimModelDB = e.getBean();
                if (mClaimModelDB == null) {
                    continue;
                }
                list.add(new InputParamListItem(mClaimModelDB.getModelGroupId(), mClaimModelDB.getModelGroupCode()));
            }
        }
        modelInput.setListData(list);
        InputListItem modelyearInput = adapter.getInputListDataByKey(MODEL_YEAR);
        InputParamList modelYearInputList = new InputParamList();
        modelYearInputList.add(new InputParamListItem("-1", " "));
        List<ExtCmgMyMapping> myl = result.getmExtCmgMyMapping();
        CmgMyMappingDB mCmgMyMappingDB = null;
        if (myl != null && myl.size() > 0) {
            for (ExtCmgMyMapping e : myl) {
                mCmgMyMappingDB = e.getBean();
                if (mCmgMyMappingDB == null) {
                    continue;
                }
                modelYearInputList.add(new InputParamListItem(mCmgMyMappingDB.getModelGroupId(),
                        mCmgMyMappingDB.getModelYear()));
            }
        }
        modelyearInput.setListData(modelYearInputList);
        InputListItem enginInput = adapter.getInputListDataByKey(ENGIN);
        InputParamList enginInputList = new InputParamList();
        List<ExtLTGEngine> ll = result.getmExtLTGEngine();
        LTGEngineDB mLTGEngineDB = null;
        if (ll != null && ll.size() > 0) {
            for (ExtLTGEngine e : ll) {
                mLTGEngineDB = e.getBean();
                if (mLTGEngineDB == null) {
                    continue;
                }
                enginInputList
                        .add(new InputParamListItem(mLTGEngineDB.getModelGroupId(), mLTGEngineDB.getOption()));
            }
        }
        enginInput.setListData(enginInputList);
        InputListItem bsxInput = adapter.getInputListDataByKey(BSX);
        InputParamList bsxInputList = new InputParamList();
        bsxInputList.add(new InputParamListItem("-1", " "));
        List<ExtTransmissionClaimHour> mli = result.getmExtTransmissionClaimHour();
        TransmissionClaimHourDB mTransmissionClaimHourDB = null;
        if (mli != null && mli.size() > 0) {
            for (ExtTransmissionClaimHour e : mli) {
                mTransmissionClaimHourDB = e.getBean();
                if (mTransmissionClaimHourDB == null) {
                    continue;
                }
                bsxInputList.add(new InputParamListItem(mTransmissionClaimHourDB.getModelGroupId(),
                        mTransmissionClaimHourDB.getTransmissionType()));
            }
        }
        bsxInput.setListData(bsxInputList);
        adapter.notifyDataSetChanged();
    }

    /**
     * The order of the adds sets the order the items appear on screen. The four choice fields are
     * created with setCanClear(false).
     */
    private void initView(List<InputListItem> list) {
        InputListItem item = new InputListItem(5, MODEL, "车型").setCanClear(false).setEditable(true);
        InputListItem item1 = new InputListItem(5, MODEL_YEAR, "车型年").setCanClear(false)
                .setEditable(true);
        InputListItem item2 = new InputListItem(5, ENGIN, "发动机").setCanClear(false).setEditable(true);
        InputListItem item3 = new InputListItem(5, BSX, "变速箱").setCanClear(false).setEditable(true);
        InputListItem item4 = new InputListItem(13, QUERY, "查询").setEditable(true);
        InputListItem item5 = new InputListItem(13, CANCLE, "取消").setEditable(true);
        list.add(item);
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
    }

    /**
     * Only a change to MODEL triggers the cascade; changes to the other fields are ignored.
     */
    InputListAdapter.OnInputListItemChangedListener changedListener = new InputListAdapter.OnInputListItemChangedListener() {

        @Override
        public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder viewHolder,
                                           Context context) {
            String key = item.getKey();
            switch (key) {
                case MODEL:
                    // 车型改变时，联动刷新车型年、发动机、变速箱选项
                    initModel(adapter);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 按所选车型过滤车型年、发动机、变速箱的选项
     *
     * @param adapter
     */
    private void initModel(final InputListAdapter adapter) {

        // The lists must be refilled before filtering because the loops below read the current
        // list data. Without the refill, a second model change would filter lists already narrowed
        // to the previous model, and then no entry would match. When nothing is cached, the fetch
        // is started and the filtering runs on whatever lists the adapter holds now.
        if (mWarrantyLTGInitResp == null) {
            toDeatil(adapter, true);
        } else {
            setDeatilData(mWarrantyLTGInitResp, adapter);
        }
        InputListItem modelInput = adapter.getInputListDataByKey(MODEL);
        InputListItem modelyearInput = adapter.getInputListDataByKey(MODEL_YEAR);
        InputListItem enginInput = adapter.getInputListDataByKey(ENGIN);
        InputListItem bsxInput = adapter.getInputListDataByKey(BSX);
        String model_code = Tools.getStringStr0(modelInput.getOneSelectedKey());
        // 车型
        if (TextUtils.isEmpty(model_code)) {
            // With no model selected, the lists stay refilled but unfiltered.
            return;
        }
        // 车型年
        String myear_select = "-1";
        InputParamList myl = modelyearInput.getListData();
        InputParamList modelYearinputlist = new InputParamList();
        modelYearinputlist.add(new InputParamListItem("-1", " "));
        if (myl != null && myl.size() > 0) {
            for (InputParamListItem entry : myl) {
                // Example: with the model key "12" and year entries ("12","2019"), ("15","2020")
                // and the blank ("-1"," "), the new list is ("-1"," "), ("12","2019"). The old
                // blank is skipped because its key is "-1".
                if (model_code.equals(entry.getKey())) {
                    modelYearinputlist.add(new InputParamListItem(model_code, entry.getText()));
                }
            }
        }
        modelyearInput.setListData(modelYearinputlist);
        modelyearInput.setSelectedByKeys(myear_select);

        // 发动机
        InputParamList enl = enginInput.getListData();
        InputParamList ninputlist = new InputParamList();
        if (enl != null && enl.size() > 0) {
            for (InputParamListItem entry : enl) {
                if (model_code.equals(entry.getKey())) {
                    ninputlist.add(new InputParamListItem(model_code, entry.getText()));
                }
            }
        }
        enginInput.setListData(ninputlist);
        // The engine list has no blank option, so position 0 selects the first engine that matches
        // the chosen model.
        enginInput.setSelectedByPositions(0);

        // 变速箱
        String bsx_select = "-1";
        InputParamList bsxl = bsxInput.getListData();
        InputParamList bsxinputlist = new InputParamList();
        bsxinputlist.add(new InputParamListItem("-1", " "));
        if (bsxl != null && bsxl.size() > 0) {
            for (InputParamListItem entry : bsxl) {
                if (model_code.equals(entry.getKey())) {
                    bsxinputlist.add(new InputParamListItem(model_code, entry.getText()));
                }
            }
        }
        bsxInput.setListData(bsxinputlist);
        // The gearbox follows the same rule as the year: a leading blank, entries kept only when
        // their key equals the model key, and the selection reset to "-1".
        bsxInput.setSelectedByKeys(bsx_select);
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化车型选项，无缓存时请求接口
     */
    private void initModelData(final InputListAdapter adapter) {
        // Called from the init hook. It fills only the model list, leaving the other three lists
        // as they are until a model is chosen.
        if (mWarrantyLTGInitResp == null) {
            toDeatil(adapter, false);
        } else {
            setModelData(mWarrantyLTGInitResp, adapter);
        }
    }

    /**
     * Uses the same mapping as the first block of setDeatilData (model group id as key, group code
     * as text), but writes only the MODEL list.
     */
    private void setModelData(WarrantyLTGInitResp result, InputListAdapter adapter) {
        InputListItem input = adapter.getInputListDataByKey(MODEL);
        InputParamList list = new InputParamList();
        List<ExtClaimModel> l = result.getmExtClaimModel();
        ClaimModelDB mClaimModelDB = null;
        if (l != null && l.size() > 0) {
            for (ExtClaimModel e : l) {
                mClaimModelDB = e.getBean();
                if (mClaimModelDB == null) {
                    continue;
                }
                list.add(new InputParamListItem(mClaimModelDB.getModelGroupId(), mClaimModelDB.getModelGroupCode()));
            }
        }
        input.setListData(list);
        adapter.notifyDataSetChanged();
    }


    /**
     * Clicks on keys other than QUERY and CANCLE fall through the switch and do nothing.
     */
    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {

        public void OnButtonClicked(InputListItem item, InputListViewHolder viewHolder, InputListAdapter adapter,
                                    Context context) {
            String key = item.getKey();
            switch (key) {
                case QUERY:
                    query(adapter, context);
                    break;
                case CANCLE:
                    cancleAble(true, adapter);
                    break;
            }
        }
    };

    private void query(InputListAdapter adapter, Context context) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        try {
            // serializeDataToMap can throw EditorCheckException; the exception is only printed, so
            // the query stops without a message and without opening the tree activity.
            InputListDataUtils.serializeDataToMap(map, adapter);
            queryCheck(context, adapter, map);
        } catch (EditorCheckException e) {
            e.printStackTrace();
        }
    }

    private void queryCheck(Context context, final InputListAdapter adapter, HashMap<String, Object> map) {

        String model = adapter.getInputListDataByKey(MODEL).getOneSelectedKey();
        String modelyear = adapter.getInputListDataByKey(MODEL_YEAR).getOneSelectedKey();
        String engin = adapter.getInputListDataByKey(ENGIN).getOneSelectedKey();
        String bsx = adapter.getInputListDataByKey(BSX).getOneSelectedKey();
        // The query goes ahead if at least one of the four selections is non-empty.
        if (TextUtils.isEmpty(model) && TextUtils.isEmpty(modelyear) && TextUtils.isEmpty(engin)
                && TextUtils.isEmpty(bsx)) {
            Tools.show("请选择一个查询条件");
            return;
        }
        // Only the action and MODEL_GROUP_ID are sent, so the year, engine and gearbox choices
        // matter here only for the emptiness check above.
        map.remove(ENGIN);
        map.remove(MODEL);
        map.remove(MODEL_YEAR);
        map.remove(BSX);
        map.put("action", "Warranty_QueLTGTree");
        map.put("MODEL_GROUP_ID", adapter.getInputListDataByKey(MODEL).getOneSelectedKey());
        // The parameters reach the next screen through the Spgl_Data singleton; the Intent carries
        // no extras.
        Spgl_Data.getInstance().setParams(map);
        // The form is locked before the launch, so it stays locked on return until Cancel is
        // pressed.
        cancleAble(false, adapter);
        context.startActivity(new Intent(context, SPGL_GSCX_Tree_Activity.class));
    }

    /**
     * CANCLE is never toggled, so it stays usable and can unlock a form that a query has locked.
     */
    public void cancleAble(boolean flag, InputListAdapter adapter) {
        adapter.getInputListDataByKey(MODEL).setEditable(flag);
        adapter.getInputListDataByKey(MODEL_YEAR).setEditable(flag);
        adapter.getInputListDataByKey(ENGIN).setEditable(flag);
        adapter.getInputListDataByKey(BSX).setEditable(flag);
        adapter.getInputListDataByKey(QUERY).setEditable(flag);
        adapter.notifyDataSetChanged();
    }


    /**
     * The body is empty, so activity results are ignored.
     */
    InputListItemActivity.OnActivityResultListener resultListener = new InputListItemActivity.OnActivityResultListener() {
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                     InputListAdapter adapter) {
        }
    };
}
