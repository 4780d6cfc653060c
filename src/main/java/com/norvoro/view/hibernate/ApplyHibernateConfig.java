/*
 * Builds the settings for a form screen where a hibernation request is entered for one customer,
 * and validates and submits that form. generateParams assembles the rows: four customer detail
 * rows with no key, a required revisit time, then primary, secondary and other reason rows, each
 * followed by dependent rows that start hidden. One change listener reads each edited row's key
 * and sends the edit to helpers that show, hide, clear or reload the dependent rows. The same
 * listener sends the save button to save, which turns the rows into a map, checks it, asks for
 * confirmation and posts it through CtmActionImpl.
 */
package com.norvoro.view.hibernate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.dao.RegionDao;
import com.norvoro.http.CtmActionImpl;
import com.norvoro.http.I.CtmAction;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.CustomerDetailVO;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApplyHibernateConfig extends BaseConfig {

    /**
     * ctmId and ctmiId are captured by the listener and used only when the save button fires;
     * customerDetailVO is dereferenced at once to fill the first four rows, so it must not be
     * null.
     */
    public static InputListItemActivity.InputListItemActivityParams generateParams(final Long ctmId, final Long ctmiId, CustomerDetailVO customerDetailVO) {

        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        params.setTitle("冬眠申请");

        ArrayList<InputListItem> data = new ArrayList<>();
        addItem(new InputListItem(12, null, "经销商", customerDetailVO.getDealerName()), data);
        addItem(new InputListItem(12, null, "展厅", customerDetailVO.getHallName()), data);
        addItem(new InputListItem(12, null, "客户名称", customerDetailVO.getCtmName()), data);
        addItem(new InputListItem(12, null, "客户电话", customerDetailVO.getMobile()), data);

        addItem(new InputListItem(7, "revisitTime", "预计回访时间").setRequired(true), data);
        // The option list merges two fix-code queries for type 9030, one passing 90301019 in the
        // first array slot and one in the second; the option key 90301007 and the key
        // loseFirstBakOneOther are passed to the library's other-text settings.
        addItem(new InputListItem(6, "loseFirstReason", "冬眠首要原因")
                .setInputParamList(InputListDataUtils.mergeList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(new int[]{90301019}, null, 9030)),
                        InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(null, new int[]{90301019}, 9030)))
                        .setOtherTextParamKey("90301007"))
                .setRequired(true)
                .setOtherTextKey("loseFirstBakOneOther"), data);
        // Province and city rows start hidden and are shown only by onLostReasonChanged when the
        // reason selection contains 90301019; the city list starts empty and is filled by
        // onProvinceItemChanged once a province is picked.
        addItem(new InputListItem(5, "loseFirstBakOneProvince", "主要原因省份")
                .setInputParamList(RegionDao.getAllProvinceInputParamList(App.getINSTANCE())).setRequired(true).setVisiable(false), data);
        addItem(new InputListItem(5, "loseFirstBakOneCity", "主要原因城市").setInputParamList(new InputParamList()).setRequired(true).setVisiable(false), data);
        // Brand, model and the loseFirstBakTwo text row stay hidden until the reason selection
        // contains 90301001 (brand and model) or 90301002 (text); the model list is empty until
        // onJinpingBrandChanged loads it for the chosen brand.
        addItem(new InputListItem(5, "loseFirstBakOneBrand", "竞品品牌").setVisiable(false)
                .setInputParamList(InputListDataUtils.fromTmBusinessPo(FixCodeDaoNew.queryJingPinBrandList())), data);
        addItem(new InputListItem(5, "loseFirstBakOne", "竞品车型").setVisiable(false), data);
        addItem(new InputListItem(1, "loseFirstBakTwo", "网内竞争").setVisiable(false), data);

        // Uses the same merged option list as the primary reason but is not marked required;
        // checkFirstAndSecondReasonDiff rejects a save when both reasons hold the same value.
        addItem(new InputListItem(6, "loseSecondReason", "冬眠次要原因").
                setInputParamList(InputListDataUtils.mergeList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(new int[]{90301019}, null, 9030)),
                        InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(null, new int[]{90301019}, 9030)))
                        .setOtherTextParamKey("90301007"))
                .setOtherTextKey("loseSecondBakOneOther"), data);
        addItem(new InputListItem(5, "loseSecondBakOneProvince", "次要原因省份")
                .setInputParamList(RegionDao.getAllProvinceInputParamList(App.getINSTANCE())).setRequired(true).setVisiable(false), data);
        addItem(new InputListItem(5, "loseSecondBakOneCity", "次要原因城市").setInputParamList(new InputParamList()).setRequired(true).setVisiable(false), data);
        addItem(new InputListItem(5, "loseSecondBakOneBrand", "竞品品牌").setVisiable(false)
                .setInputParamList(InputListDataUtils.fromTmBusinessPo(FixCodeDaoNew.queryJingPinBrandList())), data);
        addItem(new InputListItem(5, "loseSecondBakOne", "竞品车型").setVisiable(false), data);
        addItem(new InputListItem(1, "loseSecondBakTwo", "网内竞争").setVisiable(false), data);

        // Lists only the codes from the second type 9030 query, with 90301007 passed as an extra
        // argument; save expects this row's value in the map as a list of strings and joins it
        // before sending. It has no province or city rows, so the listener passes null for them.
        addItem(new InputListItem(4, "loseReason", "其他原因")
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(null, new int[]{90301019}, 9030), 90301007))
                .setOtherTextKey("loseReasonBakThree"), data);
        addItem(new InputListItem(5, "loseReasonBakOneBrand", "竞品品牌").setVisiable(false)
                .setInputParamList(InputListDataUtils.fromTmBusinessPo(FixCodeDaoNew.queryJingPinBrandList())), data);
        addItem(new InputListItem(5, "loseReasonBakOne", "竞品车型").setVisiable(false), data);
        addItem(new InputListItem(1, "loseReasonBakOneOther", "网内竞争").setVisiable(false), data);

        addItem(new InputListItem(2, "loseApplyReason", "冬眠申请说明").add(new LenthChecker(150)), data);


        params.setInputListItems(data);
        params.setSaveBtnTitle("保存");

        // Each edit arrives with its row key and only the keys in the switch trigger work; every
        // handled case asks the adapter to redraw, because the helpers change visibility,
        // selections or option lists that the rows must show.
        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                boolean dataChanged = false;
                switch (item.getKey()) {
                    case "loseFirstBakOneBrand":
                        onJinpingBrandChanged(item, adapter.getInputListDataByKey("loseFirstBakOne"));
                        dataChanged = true;
                        break;
                    case "loseSecondBakOneBrand":
                        onJinpingBrandChanged(item, adapter.getInputListDataByKey("loseSecondBakOne"));
                        dataChanged = true;
                        break;
                    case "loseReasonBakOneBrand":
                        onJinpingBrandChanged(item, adapter.getInputListDataByKey("loseReasonBakOne"));
                        dataChanged = true;
                        break;
                    case "loseFirstReason":
                        onLostReasonChanged(item, adapter.getInputListDataByKey("loseFirstBakOneBrand")
                                , adapter.getInputListDataByKey("loseFirstBakOne")
                                , adapter.getInputListDataByKey("loseFirstBakTwo")
                                , adapter.getInputListDataByKey("loseFirstBakOneProvince")
                                , adapter.getInputListDataByKey("loseFirstBakOneCity"));
                        dataChanged = true;
                        break;
                    case "loseSecondReason":
                        onLostReasonChanged(item, adapter.getInputListDataByKey("loseSecondBakOneBrand")
                                , adapter.getInputListDataByKey("loseSecondBakOne")
                                , adapter.getInputListDataByKey("loseSecondBakTwo")
                                , adapter.getInputListDataByKey("loseSecondBakOneProvince")
                                , adapter.getInputListDataByKey("loseSecondBakOneCity"));
                        dataChanged = true;
                        break;
                    case "loseReason":
                        onLostReasonChanged(item, adapter.getInputListDataByKey("loseReasonBakOneBrand")
                                , adapter.getInputListDataByKey("loseReasonBakOne")
                                , adapter.getInputListDataByKey("loseReasonBakOneOther")
                                , null
                                , null);
                        dataChanged = true;
                        break;
                    case "loseFirstBakOneProvince":
                        onProvinceItemChanged(item, adapter.getInputListDataByKey("loseFirstBakOneCity"));
                        dataChanged = true;
                        break;
                    case "loseSecondBakOneProvince":
                        onProvinceItemChanged(item, adapter.getInputListDataByKey("loseSecondBakOneCity"));
                        dataChanged = true;
                        break;
                    // The save button reaches this listener under the key btn_save; save runs its
                    // own checks and may return without sending anything.
                    case "btn_save":
                        save(ctmId, ctmiId, adapter);
                        dataChanged = true;
                        break;
                }
                if (dataChanged) {
                    adapter.notifyDataSetChanged();
                }
            }

            // The city is cleared first so that a city of the previously chosen province does not
            // stay selected; the province's selected key is the parent id for the region lookup,
            // and no selection leaves an empty city list.
            private void onProvinceItemChanged(InputListItem provinceItem, InputListItem cityItem) {
                String oneSelectedKey = provinceItem.getOneSelectedKey();

                cityItem.clearSelected();
                if (StringUtils.isNotEmpty(oneSelectedKey)) {
                    cityItem.setInputParamList(RegionDao.getRegionInputParamListByParentId(oneSelectedKey));
                } else {
                    cityItem.setInputParamList(new InputParamList());
                }
            }
        });
        return params;
    }

    /**
     * The first failing check throws EditorCheckException, whose message is toasted before save
     * returns with nothing sent. The steps must keep this order: checkFirstAndSecondReasonDiff
     * reads the map filled by serializeDataToMap, and loseReason is rewritten only after all
     * checks have passed. The map is final so that the confirm listener can send it later.
     */
    private static void save(final long ctmId, final long ctmiId, final InputListAdapter adapter) {
        //1. 验证参数
        final Map<String, Object> params = new HashMap<>();

        try {
            //1.1 将界面信息转为参数Map
            InputListDataUtils.serializeDataToMap(params, adapter);
            //1.2 确保原因1不等于原因2
            checkFirstAndSecondReasonDiff(params);
            //1.3 当原因1是竞品或网内竞争时，参数不能为空
            checkReasonAndModelAndWangnei("loseFirstReason", "loseFirstBakOne", "首要原因为购买竞争品牌时竞品信息不能为空！", "loseFirstBakTwo", "首要原因为网内竞争时竞争信息不能为空！", adapter);
            //1.4 当原因2是竞品或网内竞争时，参数不能为空
            checkReasonAndModelAndWangnei("loseSecondReason", "loseSecondBakOne", "次要原因为购买竞争品牌时竞品信息不能为空！", "loseSecondBakTwo", "次要原因为网内竞争时竞争信息不能为空！", adapter);
            // Done last, just before sending, so the request carries loseReason as one
            // comma-joined string instead of a list.
            changeLoseReasonToString(params);
        } catch (EditorCheckException e) {
            toast(e.getMessage());
            return;
        }
        //2. 调用接口
        DialogUtils.createConfirmDialog(adapter.getContext(), "提示", "是否保存?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button sends the request; any other button leads to no
                // request.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    CtmAction ctmAction = CtmActionImpl.getInstance();
                    final Dialog pd = DialogUtils.createProgressDialog(adapter.getContext(), "正在保存...");
                    // The progress dialog cannot be cancelled, so the user waits for callback or
                    // onFail, both of which dismiss it.
                    pd.setCancelable(false);
                    pd.show();
                    ctmAction.applyHibernateSave(ctmId, ctmiId, params, new CallBack<AppRespVo>() {
                        @Override
                        public void callback(AppRespVo vo) {
                            pd.dismiss();
                            // On success the adapter's context, which must be an Activity for this
                            // cast, reports RESULT_OK to its caller and closes; the server message
                            // is toasted in both outcomes.
                            if (vo.isSuccess()) {
                                Activity activity = (Activity) adapter.getContext();
                                activity.setResult(Activity.RESULT_OK);
                                activity.onBackPressed();
                            }
                            toast(vo.getMsg());
                        }

                        @Override
                        public void onFail(Throwable ex, String msg) {
                            pd.dismiss();
                            toast(msg);
                        }
                    });
                }
            }
        }).show();
    }

    /**
     * Example: a map entry loseReason = ["x", "y"] becomes "x,y"; when the key is absent the map
     * is left unchanged.
     */
    private static void changeLoseReasonToString(Map<String, Object> params) {
        List<String> resons = (List<String>) params.get("loseReason");
        if (resons != null) {
            params.put("loseReason", StringUtils.join(resons.toArray(), ','));
        }
    }

    /**
     * Reads the selections from the adapter, not from the map. When the reason's single selected
     * key is 90301001 the model row must have a selection, and when it is 90301002 the text row
     * must not be empty; any other key, or no selection, passes.
     */
    private static void checkReasonAndModelAndWangnei(
            String reasonKey
            , String modelKey
            , String modelMsg
            , String wangneiKey
            , String wangneiMsg, InputListAdapter adapter) throws EditorCheckException {
        InputListItem reasonItem = adapter.getInputListDataByKey(reasonKey);
        InputListItem modelItem = adapter.getInputListDataByKey(modelKey);
        InputListItem wangneiItem = adapter.getInputListDataByKey(wangneiKey);

        String oneSelectedKey = reasonItem.getOneSelectedKey();
        if (StringUtils.isEmpty(oneSelectedKey)) {
            return;
        }
        switch (oneSelectedKey) {
            case "90301001":
                if (StringUtils.isEmpty(modelItem.getOneSelectedKey())) {
                    throw new EditorCheckException(modelMsg);
                }
                break;
            case "90301002":
                if (StringUtils.isEmpty(wangneiItem.getText())) {
                    throw new EditorCheckException(wangneiMsg);
                }
                break;
        }
    }

    /**
     * Throws when the two reasons in the map compare equal under StringUtils.equals.
     */
    private static void checkFirstAndSecondReasonDiff(Map<String, Object> params) throws EditorCheckException {
        String loseSecondReason = (String) params.get("loseSecondReason");
        String loseFirstReason = (String) params.get("loseFirstReason");
        if (StringUtils.equals(loseSecondReason, loseFirstReason)) {
            throw new EditorCheckException("首要原因和次要原因不能相同");
        }
    }

    /**
     * The model selection is always cleared, then the model list is reloaded for the chosen brand
     * key, or emptied when no brand is chosen, so a model never stays selected after its brand
     * changes.
     */
    private static void onJinpingBrandChanged(InputListItem brandItem, InputListItem modelItem) {
        String oneSelectedKey = brandItem.getOneSelectedKey();
        modelItem.clearSelected();
        if (StringUtils.isEmpty(oneSelectedKey)) {
            modelItem.setInputParamList(new InputParamList());
        } else {
            modelItem.setInputParamList(InputListDataUtils.fromTmBusinessPo(FixCodeDaoNew.queryJingPinModelList(oneSelectedKey)));
        }
    }

    /**
     * Works on the whole set of selected keys, so several keys can drive their rows at once:
     * selecting 90301001 together with 90301019 shows brand, model, province and city, while the
     * text row is hidden and its text set to null. A null selection counts as empty, which hides
     * every dependent row.
     */
    private static void onLostReasonChanged(InputListItem reasonItem, InputListItem brandItem, InputListItem modelItem, InputListItem wangneiItem, InputListItem provinceItem, InputListItem cityItem) {
        ArrayList<String> selectedKeys = reasonItem.getSelectedKeys();
        if (selectedKeys == null) {
            selectedKeys = new ArrayList<>();
        }
        Set<String> selected = new HashSet<>(selectedKeys);
        //1. 选择竞争品牌后 显示竞品品牌和车型
        if (selected.contains("90301001")) {
            brandItem.setVisiable(true);
            modelItem.setVisiable(true);
        } else {
            brandItem.setVisiable(false);
            modelItem.setVisiable(false);

            // Hidden rows are cleared as well, so showing them again does not bring back earlier
            // choices.
            brandItem.clearSelected();
            modelItem.clearSelected();
            modelItem.setInputParamList(new InputParamList());
        }
        //2. 选择网内竞争时 显示网内竞争输入项
        if (selected.contains("90301002")) {
            wangneiItem.setVisiable(true);
        } else {
            wangneiItem.setVisiable(false);
            wangneiItem.setText(null);
        }

        // The loseReason group passes null for province and city, so for it the method stops after
        // the text row.
        if (provinceItem == null || cityItem == null) {
            return;
        }

        if (selected.contains("90301019")) {
            provinceItem.setVisiable(true);
            cityItem.setVisiable(true);
        } else {
            provinceItem.clearSelected();
            cityItem.clearSelected();
            provinceItem.setVisiable(false);
            cityItem.setVisiable(false);
        }

    }
}
