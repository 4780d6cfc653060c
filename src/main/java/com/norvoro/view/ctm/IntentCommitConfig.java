/*
 * Builds the input form for one customer purchase intention, fills it from the intention in the
 * init response, and submits the edited values. generateParams assembles the ordered item list,
 * loads it from a Bundle, and attaches one listener for item changes and the save button and
 * another for the action buttons. Two static key sets drive the cascade: a series change clears
 * every dependent vehicle item and scopes it to the new series code. A change to any of the eight
 * name keys rebuilds the read-only intention name. onCtmiSeriesChanged runs during setup with no
 * adapter, and later from the change listener with the live adapter, which it then refreshes.
 */
package com.norvoro.view.ctm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.IntentionVO;
import com.norvoro.model.request.CheckMatterParams;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.IntentCommitInitResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.PhoneUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IntentCommitConfig extends BaseConfig {
    /**
     * Keys whose selected texts make up the intention name. onCtmiSeriesChanged ignores an item
     * whose key is not in this set, and it expects every key here to exist in the item map it is
     * given.
     */
    private static Set<String> ctmiNameKeys = new HashSet<>();
    /**
     * The seven vehicle keys that depend on the series: every name key except CTMI_SERIES. Each
     * one is cleared and re-scoped when the series selection changes.
     */
    private static Set<String> requireMentSet;

    static {
        // Static blocks run in textual order, so this set is built before the name keys. Both sets
        // are filled before any static method of the class can run.
        requireMentSet = getRequireMentSet();

    }

    static {
        // The name keys must be present before generateParams triggers the first cascade, or every
        // item would be ignored and no name would be built.
        initCtmiNameKeys();
    }

    /**
     * Public and callable more than once; because the target is a HashSet, a repeat call leaves
     * the set unchanged.
     */
    public static void initCtmiNameKeys() {
        ctmiNameKeys.add("CTMI_SERIES");
        ctmiNameKeys.add("MODEL");
        ctmiNameKeys.add("MODEL_YEAR");
        ctmiNameKeys.add("MAIN_CFG");
        ctmiNameKeys.add("OPTIONAL");
        ctmiNameKeys.add("SVO_CFG");
        ctmiNameKeys.add("COLOR");
        ctmiNameKeys.add("SITE");
    }

    /**
     * readOnly leaves out the check-material button, makes every item non-editable after prefill,
     * and is passed negated to the customer level lookup. initResp.getIntent() is read both for
     * prefill and later for the ids sent on save.
     */
    public static InputListItemActivity.InputListItemActivityParams generateParams(String title, IntentCommitInitResp initResp, boolean readOnly) {
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        params.setTitle(title);
        List<InputListItem> listItems = new ArrayList<>();
        // Index of the cascade items and ctmiName by key, used while no adapter exists yet.
        // onCtmiSeriesChanged looks up all eight name keys plus ctmiName here, so each must be
        // registered.
        Map<String, InputListItem> listItemMap = new HashMap<>();

        addItem(new InputListItem(11, "", "意向基本信息").setRequired(true), listItems);

        //意向方式
        addItem(new InputListItem(5, "CTMI_WAY", "购车用途").setJsonKey("ctmiWay")

                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6025)))
                .setRequired(true), listItems);
        // The level is shown but never editable in this form. Its options come from the customer
        // level list, whose third argument is true only when the form is editable.
        addItem(new InputListItem(5, "CTM_CUSTOMER_LEVEL", "意向级别").setJsonKey("clId").setInputParamList(InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.getCustomerLevelList(null, null, !readOnly))).setRequired(true).setEditable(false), listItems);

        addItem(new InputListItem(5, "CTMI_SERIES", "意向车系").setJsonKey("seriesCode").setInputParamList(getParamByKey("CTMI_SERIES")).setRequired(true), listItems);
        // Reads back the item just added, which relies on addItem appending to the end of
        // listItems. The same reference is used later to trigger the series cascade during
        // prefill.
        InputListItem ctmiSeries = listItems.get(listItems.size() - 1);
        listItemMap.put("CTMI_SERIES", ctmiSeries);
        // Each dependent vehicle item starts with options from getParamByKey. Once the series is
        // known, the cascade replaces its scope through setInputParamType.
        addItem(new InputListItem(5, "MODEL", "意向车型").setJsonKey("modelPkgCode").setInputParamList(getParamByKey("MODEL")).setRequired(true), listItems);
        listItemMap.put("MODEL", listItems.get(listItems.size() - 1));
        addItem(new InputListItem(5, "MODEL_YEAR", "车型年份").setJsonKey("modelYearPkgCode").setInputParamList(getParamByKey("MODEL_YEAR")).setRequired(true), listItems);
        listItemMap.put("MODEL_YEAR", listItems.get(listItems.size() - 1));
        addItem(new InputListItem(5, "MAIN_CFG", "主配置包").setJsonKey("mainCfgPkgCode").setInputParamList(getParamByKey("MAIN_CFG")).setRequired(true), listItems);
        listItemMap.put("MAIN_CFG", listItems.get(listItems.size() - 1));
        // From COLOR on, the vehicle items are optional, so save does not block when they are
        // empty.
        addItem(new InputListItem(5, "COLOR", "颜色").setJsonKey("colorPkgCode").setInputParamList(getParamByKey("COLOR")), listItems);
        listItemMap.put("COLOR", listItems.get(listItems.size() - 1));
        addItem(new InputListItem(5, "SITE", "座位").setJsonKey("sitePkgCode").setInputParamList(getParamByKey("SITE")), listItems);
        listItemMap.put("SITE", listItems.get(listItems.size() - 1));
        addItem(new InputListItem(5, "OPTIONAL", "选装包").setJsonKey("optionalPkgCode").setInputParamList(getParamByKey("OPTIONAL")), listItems);
        listItemMap.put("OPTIONAL", listItems.get(listItems.size() - 1));
        addItem(new InputListItem(5, "SVO_CFG", "SVO特改包").setJsonKey("svoCfgCode").setInputParamList(getParamByKey("SVO_CFG")), listItems);
        listItemMap.put("SVO_CFG", listItems.get(listItems.size() - 1));

        addItem(new InputListItem(2, "CTMI_REQUIREMENT", "其他需求").setJsonKey("ctmiRequirement").add(new LenthChecker(250)), listItems);
        // Not editable because its text is always produced by getCtmIntentFromMap from the
        // selected vehicle texts.
        addItem(new InputListItem(2, "ctmiName", "意向名称").setJsonKey("ctmiName").setEditable(false), listItems);
        listItemMap.put("ctmiName", listItems.get(listItems.size() - 1));
        // The button's click is handled by the LSPKEY_CHECK_MATTER branch of the button listener,
        // which queries the current vehicle selections.
        if (!readOnly) {
            addItem(new InputListItem(13, "LSPKEY_CHECK_MATTER", "检查物料"), listItems);
        }

        addItem(new InputListItem(7, "CTMI_FIRST_INCOME_DATE", "初次洽谈时间").setJsonKey("ctmiTalkDate").setRequired(true), listItems);
        addItem(new InputListItem(1, "CTMI_COUNT", "意向数量").add(new NumberCheck()).setJsonKey("ctmiCount").add(new LenthChecker(6)), listItems);
        addItem(new InputListItem(5, "CTMI_PLAN_PRICE", "购车预算").setJsonKey("ctmiPlanPrice").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6019))), listItems);
        addItem(new InputListItem(7, "LM_BECOMINGLY_DATE", "适宜联系时间").setJsonKey("ctmiLinkDate"), listItems);
        // The constructor label is replaced right away by setTitle, so the later title is the one
        // shown.
        addItem(new InputListItem(7, "CTM_PRE_DATE", "预计购买的时间").setJsonKey("ctmiPreDate").setTitle("预计购买时间"), listItems);
        addItem(new InputListItem(5, "CTMI_BUY_WAY", "采购方式").setJsonKey("ctmiBuyWay").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9050))).setRequired(true), listItems);



        //关注竞品
        addItem(new InputListItem(6, "factoryList1,carList1", "关注竞品1")
                .setOtherTextKey("factoryList1,carList1OTHER")
                .setJsonKey("ctmiAttention,ctmiAttentionMore")
                .setJsonOtherTextKey("ctmiAttentionOther")
                .setInputParamList(getParamByKey("factoryList1,carList1")).add(new LenthChecker(50)), listItems);

        // Each competitor slot uses a composite key. Its selected key is a comma pair that save
        // splits across the two JSON keys named in jsonKey, and the free text goes to the separate
        // other-text key.
        addItem(new InputListItem(6, "factoryList2,carList2", "关注竞品2")
                .setOtherTextKey("factoryList2,carList2OTHER")
                .setJsonKey("ctmiAttention2,ctmiAttentionMore2")
                .setJsonOtherTextKey("ctmiAttentionOther2")
                .setInputParamList(getParamByKey("factoryList2,carList2")).add(new LenthChecker(50)), listItems);

        addItem(new InputListItem(6, "factoryList3,carList3", "关注竞品3")
                .setOtherTextKey("factoryList3,carList3OTHER")
                .setJsonKey("ctmiAttention3,ctmiAttentionMore3")
                .setJsonOtherTextKey("ctmiAttentionOther3")
                .setInputParamList(getParamByKey("factoryList3,carList3")).add(new LenthChecker(50)), listItems);

        params.setSaveBtnTitle("保存");
        // One listener handles two cases: the btn_save key triggers validation and submit, and
        // every other change is sent to the cascade.
        InputListAdapter.OnInputListItemChangedListener listener = new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem changeItem, InputListAdapter adapter, InputListViewHolder holder, final Context context) {
                if (changeItem.key.equals("btn_save")) {
                    try {
                        List<InputListItem> lists = adapter.getInputListDataList();
                        final Map<String, Object> jsonMap = new HashMap<>();
                        Map<String, String> map = new HashMap<>();
                        // Items are checked in list order, and the first failure toasts and
                        // returns before any request is made. The partly built map is then
                        // discarded.
                        for (InputListItem item : lists) {
                            if (item.isRequired() && item.isValueEmpty()) {
                                toast(item.title + "未输入");
                                return;
                            }
                            // Only a talk date strictly later than the current moment is rejected.
                            // A null calendar passes here, and the required check above already
                            // stops an empty value.
                            if ("CTMI_FIRST_INCOME_DATE".equals(item.key)) {
                                Calendar calendar = item.getCalendar();
                                if (calendar != null && calendar.getTimeInMillis() > System.currentTimeMillis()) {
                                    toast("初次洽谈时间不能大于当前日期");
                                    return;
                                }
                            }

                            // A selected key such as "a,b" yields ctmiAttention=a and
                            // ctmiAttentionMore=b. With nothing selected, both keys are still
                            // written as empty strings, and the trimmed other text is always
                            // included.
                            if (StringUtils.equals(item.key, "factoryList1,carList1")) {
                                String selectKey = item.getOneSelectedKey();
                                String[] jsonKeys = StringUtils.split(item.jsonKey, ",");
                                if (StringUtils.isNotEmpty(selectKey)) {
                                    String[] keyValue = StringUtils.split(selectKey, ",");
                                    jsonMap.put(jsonKeys[0], keyValue[0]);
                                    jsonMap.put(jsonKeys[1], keyValue[1]);
                                } else {
                                    jsonMap.put(jsonKeys[0], "");
                                    jsonMap.put(jsonKeys[1], "");
                                }
                                String text = item.getText();
                                jsonMap.put(item.jsonOtherTextKey, StringUtils.trimToEmpty(text));
                            } else if (StringUtils.equals(item.key, "factoryList2,carList2")) {
                                String selectKey = item.getOneSelectedKey();
                                String[] jsonKeys = StringUtils.split(item.jsonKey, ",");
                                if (StringUtils.isNotEmpty(selectKey)) {
                                    String[] keyValue = StringUtils.split(selectKey, ",");
                                    jsonMap.put(jsonKeys[0], keyValue[0]);
                                    jsonMap.put(jsonKeys[1], keyValue[1]);
                                } else {
                                    jsonMap.put(jsonKeys[0], "");
                                    jsonMap.put(jsonKeys[1], "");
                                }
                                String text = item.getText();
                                jsonMap.put(item.jsonOtherTextKey, StringUtils.trimToEmpty(text));
                            } else if (StringUtils.equals(item.key, "factoryList3,carList3")) {
                                String selectKey = item.getOneSelectedKey();
                                String[] jsonKeys = StringUtils.split(item.jsonKey, ",");
                                if (StringUtils.isNotEmpty(selectKey)) {
                                    String[] keyValue = StringUtils.split(selectKey, ",");
                                    jsonMap.put(jsonKeys[0], keyValue[0]);
                                    jsonMap.put(jsonKeys[1], keyValue[1]);
                                } else {
                                    jsonMap.put(jsonKeys[0], "");
                                    jsonMap.put(jsonKeys[1], "");
                                }
                                String text = item.getText();
                                jsonMap.put(item.jsonOtherTextKey, StringUtils.trimToEmpty(text));
                            } else if (StringUtils.equals(item.key, "CTMI_COUNT") || StringUtils.equals(item.key, "CTMI_PLAN_PRICE") || StringUtils.equals(item.key, "CTMI_BUY_WAY")) {
                                if (!item.isValueEmpty()) {
                                    item.toJsonMap(jsonMap);
                                }
                            } else {
                                // All remaining items, ctmiName included, write their own entries
                                // through toJsonMap.
                                item.toJsonMap(jsonMap);
                            }

                            //记录选中的文本
                            try {
                                // Any exception while reading the first selected text is
                                // swallowed, so an item with no selection does not abort the save.
                                String text = item.getSelectedText().get(0);
                                map.put(item.key, text);
                            } catch (Exception ex) {

                            }

                        }
                        // The series selection key is sent a second time as platformPkgCode, in
                        // addition to seriesCode from the series item's own toJsonMap.
                        String seriesKey = adapter.getInputListDataByKey("CTMI_SERIES").getOneSelectedKey();
                        jsonMap.put("platformPkgCode", seriesKey);
                        final Dialog dialog = DialogUtils.createProgressDialogForCreateCard(context, "正在保存请稍候");
                        dialog.show();
                        // Made non-cancelable so it cannot be dismissed while the request is
                        // pending. Both callbacks dismiss it.
                        dialog.setCancelable(false);

                        // The customer and intention ids come from the init response, not from the
                        // form, so the same intention record is addressed that was loaded.
                        ctmAction.intentCommit(initResp.getIntent().getCtmId(), initResp.getIntent().getCtmiId(), jsonMap, new CallBack<AppRespVo>() {
                            @Override
                            public void callback(AppRespVo appRespVo) {
                                dialog.dismiss();
                                // On success, the hosting Activity returns RESULT_OK and closes,
                                // which requires the listener's context to be an Activity.
                                // Otherwise the server message is toasted and the form stays open.
                                if (appRespVo.isSuccess()) {
                                    toast("意向保存成功");
                                    ((Activity) context).setResult(Activity.RESULT_OK);
                                    ((Activity) context).finish();
                                } else {
                                    toast(appRespVo.getMsg());
                                }
                            }

                            @Override
                            public void onFail(Throwable throwable, String errorMsg) {
                                dialog.dismiss();
                                toast("意向保存失败:" + errorMsg);
                            }
                        });
                    } catch (Exception ex) {
                        // Exceptions thrown while building or sending the request are only
                        // printed, and no toast is shown.
                        ex.printStackTrace();
                    }
                } else {
                    // Passes the adapter's own item map and the adapter, so the cascade refreshes
                    // the list. Keys outside the name set return immediately there.
                    onCtmiSeriesChanged(changeItem, adapter.getInputListDataMap(), adapter);
                }
            }
        };

        IntentionVO ctmIntention = initResp.getIntent();
        Bundle bundle = new Bundle();
        // Bundle keys equal the item keys, so each item's fromBundle picks up its own value.
        // StringUtils.valueOf turns the stored codes into strings.
        bundle.putString("CTMI_WAY", StringUtils.valueOf(ctmIntention.getCtmiWay()));
        bundle.putString("CTM_CUSTOMER_LEVEL", StringUtils.valueOf(ctmIntention.getClId()));
        bundle.putString("CTMI_BRAND", StringUtils.valueOf(ctmIntention.getCtmiBrand()));
        bundle.putString("CTMI_SERIES", StringUtils.valueOf(ctmIntention.getSeriesCode()));
        bundle.putString("PLATFORM_PKG_CODE", StringUtils.valueOf(ctmIntention.getPlatformPkgCode()));
        bundle.putString("MODEL", StringUtils.valueOf(ctmIntention.getModelPkgCode()));
        bundle.putString("MODEL_YEAR", StringUtils.valueOf(ctmIntention.getModelYearPkgCode()));
        bundle.putString("MAIN_CFG", StringUtils.valueOf(ctmIntention.getMainCfgPkgCode()));
        bundle.putString("COLOR", StringUtils.valueOf(ctmIntention.getColorPkgCode()));
        bundle.putString("COUNTRY", StringUtils.trimToEmpty(ctmIntention.getCountryCfgCode()));
        bundle.putString("SITE", StringUtils.valueOf(ctmIntention.getSitePkgCode()));
        bundle.putString("OPTIONAL", StringUtils.valueOf(ctmIntention.getOptionalPkgCode()));
        bundle.putString("SUPPLEMENTAL", StringUtils.valueOf(ctmIntention.getSupplementalCfgCode()));
        bundle.putString("SVO_CFG", StringUtils.valueOf(ctmIntention.getSvoCfgCode()));
        bundle.putString("CTMI_REQUIREMENT", ctmIntention.getCtmiRequirement());
        // A competitor pair is restored only when both parts are non-null, joined as
        // "attention,more" to match the composite key. Otherwise only the free text is restored
        // under the OTHER key.
        if (ctmIntention.getCtmiAttention() == null || ctmIntention.getCtmiAttentionMore() == null) {
            bundle.putString("factoryList1,carList1OTHER", StringUtils.valueOf(ctmIntention.getCtmiAttentionOther()));
        } else {
            bundle.putString("factoryList1,carList1", StringUtils.valueOf(ctmIntention.getCtmiAttention()).concat(",").concat(StringUtils.valueOf(ctmIntention.getCtmiAttentionMore())));
        }

        if (ctmIntention.getCtmiAttention2() == null || ctmIntention.getCtmiAttentionMore2() == null) {
            bundle.putString("factoryList2,carList2OTHER", StringUtils.valueOf(ctmIntention.getCtmiAttentionOther2()));
        } else {
            bundle.putString("factoryList2,carList2", StringUtils.valueOf(ctmIntention.getCtmiAttention2()).concat(",").concat(StringUtils.valueOf(ctmIntention.getCtmiAttentionMore2())));
        }


        if (ctmIntention.getCtmiAttention3() == null || ctmIntention.getCtmiAttentionMore3() == null) {
            bundle.putString("factoryList3,carList3OTHER", StringUtils.valueOf(ctmIntention.getCtmiAttentionOther3()));
        } else {
            bundle.putString("factoryList3,carList3", StringUtils.valueOf(ctmIntention.getCtmiAttention3()).concat(",").concat(StringUtils.valueOf(ctmIntention.getCtmiAttentionMore3())));
        }



        bundle.putString("CTMI_COUNT", StringUtils.valueOf(ctmIntention.getCtmiCount()));
        // Dates are stored as Serializable values rather than strings, for the date items to read
        // back.
        bundle.putSerializable("LM_BECOMINGLY_DATE", ctmIntention.getCtmiLinkDate());
        bundle.putString("CTMI_PLAN_PRICE", StringUtils.valueOf(ctmIntention.getCtmiPlanPrice()));
        bundle.putSerializable("CTMI_FIRST_INCOME_DATE", ctmIntention.getCtmiTalkDate());

        bundle.putSerializable("CTM_PRE_DATE", ctmIntention.getCtmiPreDate());
        bundle.putString("CTMI_BUY_WAY", StringUtils.valueOf(ctmIntention.getCtmiBuyWay()));

        // fromBundle runs before setEditable, so read-only items still show their loaded values.
        for (InputListItem item : listItems) {
            item.fromBundle(bundle);
            if (readOnly) {
                item.setEditable(false);
            }
            // The series item comes before its dependents in the list, so its cascade clears them
            // before their own fromBundle runs. Running it after would wipe the loaded model, year
            // and package selections.
            if (item.key.equals("CTMI_SERIES")) {
                onCtmiSeriesChanged(ctmiSeries, listItemMap, null);
            }
        }
        // Once every item is loaded, a non-series name key rebuilds ctmiName from all selections
        // without clearing anything. SVO_CFG fits that role, and the adapter is null because none
        // exists yet.
        InputListItem svoItem = listItemMap.get("SVO_CFG");
        onCtmiSeriesChanged(svoItem, listItemMap, null);
        params.setInputListItems(listItems);

        // Handles the action buttons; clicks on keys not handled here do nothing.
        params.setOnButtonClickedListener(new InputListAdapter.OnButtonClickedListener() {
            @Override
            public void OnButtonClicked(InputListItem changeItem, InputListViewHolder holder, InputListAdapter adapter, final Context context) {
                if (changeItem.key.equals("LSPKEY_CHECK_MATTER")) {
                    // Sends the current selection keys of all eight vehicle items; a blank
                    // selection is passed as whatever getOneSelectedKey returns.
                    CheckMatterParams params = new CheckMatterParams();
                    params.setColorPkgCode(adapter.getInputListDataByKey("COLOR").getOneSelectedKey());
                    params.setMainCfgPkgCode(adapter.getInputListDataByKey("MAIN_CFG").getOneSelectedKey());
                    params.setModelPkgCode(adapter.getInputListDataByKey("MODEL").getOneSelectedKey());
                    params.setModelYearPkgCode(adapter.getInputListDataByKey("MODEL_YEAR").getOneSelectedKey());
                    params.setSitePkgCode(adapter.getInputListDataByKey("SITE").getOneSelectedKey());
                    params.setOptionalPkgCode(adapter.getInputListDataByKey("OPTIONAL").getOneSelectedKey());
                    params.setSeriesCode(adapter.getInputListDataByKey("CTMI_SERIES").getOneSelectedKey());
                    params.setSvoCfgCode(adapter.getInputListDataByKey("SVO_CFG").getOneSelectedKey());
                    createCardAction.checkMatter(params, new CallBack<Boolean>() {
                        @Override
                        public void callback(Boolean result) {
                            // The response is reduced to a yes/no toast about whether the material
                            // exists, and the form is left unchanged.
                            toast(result?"存在该物料":"不存在该物料");
                        }

                        @Override
                        public void onFail(Throwable throwable, String errorMsg) {
                            toast("检查物料出错:"+errorMsg);

                        }
                    });

                } else if (changeItem.key.equals("LSPKEY_CALL_MOBILE")) {
                    // No item with this key is added by generateParams, so on this form the lookup
                    // finds nothing and the click does nothing.
                    InputListItem mobileItem = adapter.getInputListDataByKey("LM_MOBILE_ONE");
                    if (mobileItem == null) {
                        return;
                    } else {
                        String phone = mobileItem.text;
                        if (StringUtils.isEmpty(phone)) {
                            toast("手机号不能为空");
                        } else {
                            PhoneUtils.callNum(context, phone);
                        }
                    }
                }
            }
        });
        params.setOnInputListItemChangedListener(listener);
        return params;
    }

    /**
     * Cascades a change among the name keys: a series change first resets the dependents, then the
     * name is rebuilt from every name key. listItemMap must hold all eight name keys plus
     * ctmiName; the adapter may be null during setup.
     */
    public static void onCtmiSeriesChanged(InputListItem item, Map<String, InputListItem> listItemMap, InputListAdapter adapter) {
        if (!ctmiNameKeys.contains(item.key)) {
            return;
        }

        if ("CTMI_SERIES".equals(item.key)) {
            String seriesKey = item.getOneSelectedKey();
            // Clearing before re-scoping drops selections that belonged to the previous series.
            // The new series key then scopes each item's options.
            for (String subKey : requireMentSet) {
                InputListItem subItem = listItemMap.get(subKey);
                subItem.clearSelected();
                subItem.setInputParamType(seriesKey);
            }
        }

        Map<String, String> map = new HashMap<>();
        // HashSet iteration order does not matter here, because getCtmIntentFromMap reads the keys
        // in its own fixed order.
        for (String subKey : ctmiNameKeys) {
            map.put(subKey, listItemMap.get(subKey).getOneSelectedText());
            Log.i("tag", subKey);
        }
        listItemMap.get("ctmiName").setText(getCtmIntentFromMap(map));
        // With a null adapter, as during setup, the name is only stored on the item, and the list
        // is drawn later.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }


    }


    /**
     * Returns the dependent keys cleared on a series change. It is called once, from the static
     * block, to fill requireMentSet.
     */
    private static Set<String> getRequireMentSet() {
        Set<String> set = new HashSet<>();
        set.add("MODEL");
        set.add("MODEL_YEAR");
        set.add("MAIN_CFG");
        set.add("COLOR");
        set.add("SITE");
        set.add("OPTIONAL");
        set.add("SVO_CFG");
        return set;
    }


    /**
     * Joins the non-empty texts with '-' in the fixed order series, model, year, main package,
     * optional, SVO, colour, seat. For example, series X and model Y with the rest empty give
     * "X-Y-中国".
     */
    private static String getCtmIntentFromMap(Map<String, String> textMap) {
        StringBuilder sb = new StringBuilder();
        appendCtmIntentToStringBuilder(sb, textMap, "CTMI_SERIES");
        appendCtmIntentToStringBuilder(sb, textMap, "MODEL");
        appendCtmIntentToStringBuilder(sb, textMap, "MODEL_YEAR");
        appendCtmIntentToStringBuilder(sb, textMap, "MAIN_CFG");
        appendCtmIntentToStringBuilder(sb, textMap, "OPTIONAL");
        appendCtmIntentToStringBuilder(sb, textMap, "SVO_CFG");
        appendCtmIntentToStringBuilder(sb, textMap, "COLOR");
        appendCtmIntentToStringBuilder(sb, textMap, "SITE");
        // The literal suffix "中国" is always appended. With no vehicle text at all, the name is
        // just that suffix, with no leading dash.
        if (sb.length() > 0) {
            sb.append("-");
        }
        sb.append("中国");
        return sb.toString();

    }

    /**
     * Skips null or empty texts, and adds a '-' only when something is already in the builder, so
     * no dash ever leads or doubles.
     */
    private static void appendCtmIntentToStringBuilder(StringBuilder sb, Map<String, String> textMap, String key) {
        String valueText = textMap.get(key);
        if (StringUtils.isNotEmpty(valueText)) {
            if (sb.length() > 0) {
                sb.append('-');
            }
            sb.append(valueText);
        }
    }

}
