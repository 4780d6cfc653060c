/*
 * Builds a query form for an InputListItemActivity, where a tag string picks which filter groups
 * are visible and which list activity the query button opens. createConfig resets the shared
 * state, lets initView create and show the items, and wires four listeners. When the form loads,
 * the JDY picker is filled from an employee query whose response is cached statically. While the
 * user edits, dataEnable keeps the three "0"/"-1" toggles mutually exclusive and records the
 * active date mode in RI_TAG. On the query button, query serializes the form into a map, and
 * queryCheck validates the ranges for mTag, reshapes keys through toData and toJDY_Data, stores
 * the map in Spsq_Data and starts the matching list activity; mTag, mTitile and RI_TAG live on the
 * singleton, so createConfig must run before each form is shown.
 */
package com.weldetix.ui.spsq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.response.ReceptioQueryDiffEmplResp;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.spsq.activity.SPSQ_CLZ_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_DSB_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_DZSP_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_SHJJ_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_SHTH_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_SHTY_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_SMCV_JJ_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_SMCV_TH_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_YZSP_List_Activity;
import com.weldetix.ui.spsq.data.Spsq_Data;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SPSQ_Common_QueryConfig extends BaseConfig {
    /**
     * Item keys: the adapter looks items up by these strings, and changedListener and
     * buttonClickedListener switch on them, so each must stay unique within the form.
     */
    private static final String QUERY = "QUERY";
    private static final String SB_RQ = "SB_RQ";
    private static final String ACL_RQ_CX = "ACL_RQ_CX";
    private static final String KS_RQ_CL = "KS_RQ_CL";
    private static final String JIE_SHU_RQ_CL = "JIE_SHU_RQ_CL";

    private static final String AN_CL_ZC = "AN_CL_ZC";
    private static final String KS_ZC = "KS_ZC";
    private static final String JS_ZC = "JS_ZC";

    private static final String JDY = "JDY";

    private static final String AN_SB_RQ_CX = "AN_SB_RQ_CX";
    private static final String KS_RQ_SB = "KS_RQ_SB";
    private static final String JIE_SHU_RQ_SB = "JIE_SHU_RQ_SB";

    private static final String WZLX = "WZLX";

    private static final String JIE_SUAN_RQ = "JIE_SUAN_RQ";
    private static final String KS_RQ_JS = "KS_RQ_JS";
    private static final String JIE_SHU_RQ_JS = "JIE_SHU_RQ_JS";

    private static final String SPALSD_RQ = "SPALSD_RQ";
    private static final String KS_RQ_SPALSD = "KS_RQ_SPALSD";
    private static final String JIE_SHU_RQ_SPALSD = "JIE_SHU_RQ_SPALSD";
    /**
     * The values of these three tags are also written as string literals in the switch on RI_TAG
     * in queryCheck ("SB_TAG", "CL_TAG", "ZC_TAG"), so changing a value here without changing
     * those case labels sends that mode to the default branch.
     */
    private static String SB_TAG = "SB_TAG";
    private static String CL_TAG = "CL_TAG";
    /**
     * Active date mode chosen through dataEnable: CL_TAG, ZC_TAG, SB_TAG, or "" when no toggle is
     * set to "0". queryCheck reads it for the SH_TY, SH_TH and SH_JJ tags.
     */
    private String RI_TAG = "";
    private static String ZC_TAG = "ZC_TAG";
    /**
     * Single instance returned by getInstance; all the per-form state below is kept on it.
     */
    private static SPSQ_Common_QueryConfig mSPSQ_Common_QueryConfig;

    /**
     * Window title, assigned by initView from the tag and read by createConfig afterwards.
     */
    private String mTitile="";
    /**
     * Tag of the form currently shown; queryCheck switches on it to pick the checks and the target
     * activity.
     */
    private String mTag="";

    private Calendar instance;
    /**
     * Lazily created singleton, so mTag, mTitile and RI_TAG live on one shared instance. RI_TAG is
     * reset when createConfig builds a new form, and is otherwise changed only by dataEnable.
     */
    public static SPSQ_Common_QueryConfig getInstance() {
        if (mSPSQ_Common_QueryConfig == null) {
            mSPSQ_Common_QueryConfig = new SPSQ_Common_QueryConfig();
        }
        return mSPSQ_Common_QueryConfig;
    }

    /**
     * Resets per-form state, builds the items for tag and returns the parameters for
     * InputListItemActivity. Example: createConfig("SH_TH") leaves RI_TAG "", shows the three
     * toggle groups and takes its title from initView's SH_TH case.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig(String tag) {
        mTag=tag;
        // Clearing RI_TAG here stops a date mode picked on an earlier form from steering
        // queryCheck for the new one, since the singleton outlives each form.
        RI_TAG = "";
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> list = new ArrayList<InputListItem>();
        // initView assigns mTitile as a side effect, so it has to run before setTitle below; for a
        // tag initView does not handle, mTitile keeps the previous form's value.
        initView(list, tag);
        // Called after initView because it receives the item list that initView has just filled.
        InputListDataUtils.setTextAndMextUppcase(list
                , QUERY
                ,SB_RQ,KS_RQ_SB,JIE_SHU_RQ_SB,JDY
                ,ACL_RQ_CX,KS_RQ_CL,JIE_SHU_RQ_CL
                ,AN_CL_ZC
                ,AN_SB_RQ_CX,JDY
                ,QUERY
                ,WZLX
                ,JIE_SUAN_RQ,KS_RQ_JS,JIE_SHU_RQ_JS
                ,SPALSD_RQ,KS_RQ_SPALSD,JIE_SHU_RQ_SPALSD);
        params.setInputListItems(list);
        params.setTitle(mTitile);
        // Button clicks go to query through buttonClickedListener, item changes to dataEnable
        // through changedListener, the load hook fills the JDY picker, and the result hook is
        // empty.
        params.setOnButtonClickedListener(buttonClickedListener);
        params.setOnInputListItemChangedListener(changedListener);
        params.setInitDataListener(initlistener);
        params.setOnActivityResultListener(resultListener);
        return params;
    }
    /**
     * Runs when the form loads: hides the save button, then loads or reuses the employee list for
     * the JDY picker from a background thread.
     */
    InputListAdapter.OnInputListItemChangedListener initlistener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem inputListItem, final InputListAdapter inputListAdapter, InputListViewHolder inputListViewHolder, final Context context) {
            ((Button) ((InputListItemActivity) context).findViewById(R.id.btn_save)).setVisibility(View.INVISIBLE);
            // The cache check and the request run on a new thread; the cached path posts back to
            // the UI thread before touching the adapter.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // With no cached response, toEmplpyee issues the query and fills the picker
                    // from its callback; once a response is cached, later forms reuse it without a
                    // new request.
                    if (mReceptioQueryDiffEmplResp==null){
                        toEmplpyee((Activity) context,inputListAdapter);
                    }else{
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                emplyDatas(mReceptioQueryDiffEmplResp,inputListAdapter);
                            }
                        });
                    }
                }
            }).start();
            // Runs at once, before the background work finishes; emplyDatas calls
            // notifyDataSetChanged again after the picker data is in place.
            inputListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Only the three toggles react to changes; each passes its own key so dataEnable knows which
     * toggle the user touched.
     */
    InputListAdapter.OnInputListItemChangedListener changedListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter inputListAdapter
                , InputListViewHolder inputListViewHolder
                , Context context) {
            switch (inputListItem.getKey()) {
                case ACL_RQ_CX:
                    dataEnable(ACL_RQ_CX, inputListAdapter);
                    break;
                case AN_CL_ZC:
                    dataEnable(AN_CL_ZC, inputListAdapter);
                    break;
                case AN_SB_RQ_CX:
                    dataEnable(AN_SB_RQ_CX, inputListAdapter);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Shared by every form built by this class; set only when a response reports isCorrect, and
     * never cleared in this class.
     */
    private static ReceptioQueryDiffEmplResp mReceptioQueryDiffEmplResp=null;
    /**
     * Requests the employee list through CustomerReceptionImpl and, on a correct response, caches
     * it and fills the JDY picker.
     */
    private static void toEmplpyee(final Activity context, final InputListAdapter inputListAdapter) {
        CustomerReceptionImpl.getInstance().employeeQuery(new OnCallback<ReceptioQueryDiffEmplResp>() {
            @Override
            public void callback(final ReceptioQueryDiffEmplResp data, String errorMsg) {
                // A response that is not correct leaves both the cache and the picker unchanged,
                // so the next form load requests again.
                if (data.isCorrect()) {//正确的
                    mReceptioQueryDiffEmplResp=data;
                    emplyDatas(data,inputListAdapter);
                }
            }
        }, ReceptioQueryDiffEmplResp.class, null);
    }

    /**
     * Rebuilds the JDY option list from the response and publishes a map of employee number to
     * name through Spsq_Data.
     */
    private static void emplyDatas(ReceptioQueryDiffEmplResp data, InputListAdapter inputListAdapter) {
        HashMap mmList=new HashMap<>();
        com.weldetix.model.response.ReceptioQueryDiffEmplResp ReceptioQueryDiffEmplResp = data;
        InputParamList inputParamList = new InputParamList();
        // A leading entry whose key and label are a single space gives the picker a blank choice;
        // toJDY_Data treats a selection of only this key as no advisor.
        String key = " ";
        inputParamList.add(new InputParamListItem(key, key));
        if (ReceptioQueryDiffEmplResp.getList() != null && ReceptioQueryDiffEmplResp.getList().size() > 0) {
            List<ReceptioQueryDiffEmplResp.Bean> list = ReceptioQueryDiffEmplResp.getList();
           for (ReceptioQueryDiffEmplResp.Bean b :list){
               EmployeeDB bean =b.getBean();
               // Only employees whose isServiceAdvisor is exactly "1" become options; a null bean
               // or any other value is skipped.
               if (bean!=null&&"1".equals(bean.getIsServiceAdvisor())){
                   inputParamList.add(new InputParamListItem(""+bean.getEmployeeNo(), bean.getEmployeeName()));
                   // The map key is the number passed through Tools.getStringStr0, while the
                   // picker option key is the plain string form of the number.
                   mmList.put(Tools.getStringStr0(""+bean.getEmployeeNo()),bean.getEmployeeName());
               }
           }
        }
        // Hands the freshly built option list, blank entry first, to the JDY item before
        // redrawing.
        inputListAdapter.getInputListDataByKey(JDY).setListData(inputParamList);
        inputListAdapter.notifyDataSetChanged();
        //全局保存
        Spsq_Data.getInstance().setJdys(mmList);
    }

    /**
     * Keeps the toggles ACL_RQ_CX, AN_CL_ZC and AN_SB_RQ_CX mutually exclusive. Choosing "0" on
     * one makes its start/end pair editable, clears the other two toggles and locks their pairs;
     * any other key clears every toggle, locks every pair and sets RI_TAG to "".
     */
    public void dataEnable(String tag, InputListAdapter inputListAdapter) {
        // changedListener only passes the three toggle keys, but this public method can be called
        // directly; an empty tag is ignored.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // All nine items are fetched up front because every branch touches all three groups.
        InputListItem aclRqCx = inputListAdapter.getInputListDataByKey(ACL_RQ_CX);
        InputListItem ksRqCl = inputListAdapter.getInputListDataByKey(KS_RQ_CL);
        InputListItem jieShuRqCl = inputListAdapter.getInputListDataByKey(JIE_SHU_RQ_CL);

        InputListItem anClZc = inputListAdapter.getInputListDataByKey(AN_CL_ZC);
        InputListItem ksZc = inputListAdapter.getInputListDataByKey(KS_ZC);
        InputListItem jsZc = inputListAdapter.getInputListDataByKey(JS_ZC);

        InputListItem anSbRqCx = inputListAdapter.getInputListDataByKey(AN_SB_RQ_CX);
        InputListItem ksRqSb = inputListAdapter.getInputListDataByKey(KS_RQ_SB);
        InputListItem jieShuRqSb = inputListAdapter.getInputListDataByKey(JIE_SHU_RQ_SB);
        switch (tag) {
            case ACL_RQ_CX:
                String key = aclRqCx.getOneSelectedKey();
                // "0" is the only non-blank option initView gives the toggles, so the "-1" blank
                // option falls to the else branch.
                if ("0".equals(key)) {
                    RI_TAG = CL_TAG;
                    ksRqCl.setEditable(true);
                    jieShuRqCl.setEditable(true);

                    // Clearing the other toggles keeps RI_TAG describing a single mode; the week
                    // fields are also locked and emptied so they carry no earlier input.
                    anClZc.clearSelected();
                    ksZc.setEditable(false);
                    jsZc.setEditable(false);
                    ksZc.setText("");
                    jsZc.setText("");

                    anSbRqCx.clearSelected();
                    ksRqSb.setEditable(false);
                    jieShuRqSb.setEditable(false);
                } else {
                    // Reached when the toggle is set back to its blank option; every toggle is
                    // cleared and every pair locked, so no mode is active.
                    RI_TAG = "";
                    aclRqCx.clearSelected();
                    ksRqCl.setEditable(false);
                    jieShuRqCl.setEditable(false);

                    anClZc.clearSelected();
                    ksZc.setEditable(false);
                    jsZc.setEditable(false);
                    ksZc.setText("");
                    jsZc.setText("");

                    anSbRqCx.clearSelected();
                    ksRqSb.setEditable(false);
                    jieShuRqSb.setEditable(false);
                }
                // Redraw once after all edits so the enabled states and cleared texts show
                // together.
                inputListAdapter.notifyDataSetChanged();
                break;
            case AN_CL_ZC:
                String key2 = anClZc.getOneSelectedKey();
                if ("0".equals(key2)) {
                    // Week mode: only the KS_ZC/JS_ZC pair becomes editable; the date pairs of the
                    // other two toggles are locked but their texts are left as they are.
                    RI_TAG = ZC_TAG;
                    ksZc.setEditable(true);
                    jsZc.setEditable(true);

                    aclRqCx.clearSelected();
                    ksRqCl.setEditable(false);
                    jieShuRqCl.setEditable(false);

                    anSbRqCx.clearSelected();
                    ksRqSb.setEditable(false);
                    jieShuRqSb.setEditable(false);
                } else {
                    RI_TAG = "";
                    aclRqCx.clearSelected();
                    ksRqCl.setEditable(false);
                    jieShuRqCl.setEditable(false);

                    anClZc.clearSelected();
                    ksZc.setEditable(false);
                    jsZc.setEditable(false);

                    anSbRqCx.clearSelected();
                    ksRqSb.setEditable(false);
                    jieShuRqSb.setEditable(false);
                }
                inputListAdapter.notifyDataSetChanged();
                break;
            case AN_SB_RQ_CX:
                String key3 = anSbRqCx.getOneSelectedKey();
                if ("0".equals(key3)) {
                    // Report-date mode mirrors the processing-date case: its own pair is unlocked,
                    // and the week texts are emptied while the other toggles are cleared.
                    RI_TAG = SB_TAG;
                    ksRqSb.setEditable(true);
                    jieShuRqSb.setEditable(true);

                    anClZc.clearSelected();
                    ksZc.setEditable(false);
                    jsZc.setEditable(false);
                    ksZc.setText("");
                    jsZc.setText("");

                    aclRqCx.clearSelected();
                    ksRqCl.setEditable(false);
                    jieShuRqCl.setEditable(false);
                } else {
                    RI_TAG = "";
                    aclRqCx.clearSelected();
                    ksRqCl.setEditable(false);
                    jieShuRqCl.setEditable(false);

                    anClZc.clearSelected();
                    ksZc.setEditable(false);
                    jsZc.setEditable(false);
                    ksZc.setText("");
                    jsZc.setText("");

                    anSbRqCx.clearSelected();
                    ksRqSb.setEditable(false);
                    jieShuRqSb.setEditable(false);
                }
                inputListAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Creates every item, hides all but QUERY, then makes visible only the groups the tag needs
     * and sets mTitile; every item is added to the list whether visible or not.
     */
    private void initView(List<InputListItem> list,String tag) {
        //1上报日期
        InputListItem sbRq = new InputListItem(11, SB_RQ, "上报日期");
        InputListItem anSbRqCx = new InputListItem(5, AN_SB_RQ_CX, "按上报日期查询").setCanClear(false);
        InputListItem ksRqSb = new InputListItem(7, KS_RQ_SB, "开始日期").setCanClear(false);
        InputListItem jieShuRqSb = new InputListItem(7, JIE_SHU_RQ_SB, "结束日期").setCanClear(false);

        //2处理日期
        InputListItem aclRqCx = new InputListItem(5, ACL_RQ_CX, "按处理日期查询").setCanClear(false);
        InputListItem ksRqCl = new InputListItem(7, KS_RQ_CL, "开始日期").setCanClear(false);
        InputListItem jieShuRqCl = new InputListItem(7, JIE_SHU_RQ_CL, "结束日期").setCanClear(false);

        //3处理周次
        InputListItem anClZc = new InputListItem(5, AN_CL_ZC, "按处理周次查询").setCanClear(false);
        InputListItem ksZc = new InputListItem(1, KS_ZC, "开始周次");
        InputListItem jsZc = new InputListItem(1, JS_ZC, "结束周次");

        //4接待员
        InputListItem jdy = new InputListItem(3, JDY, "接待员").setCanClear(false);

        //4未转类型
        InputListItem wzlx = new InputListItem(5, WZLX, "未转类型").setCanClear(false);

        //4结算日期
        InputListItem jieSuanRq = new InputListItem(11, JIE_SUAN_RQ, "结算日期");
        InputListItem ksRqJs = new InputListItem(7, KS_RQ_JS, "开始日期").setCanClear(false);
        InputListItem jieShuRqJs = new InputListItem(7, JIE_SHU_RQ_JS, "结束日期").setCanClear(false);

        //5索赔案例设定日期
        InputListItem spalsdRq = new InputListItem(11, SPALSD_RQ, "索赔案例设定日期");
        InputListItem ksRqSpalsd = new InputListItem(7, KS_RQ_SPALSD, "开始日期").setCanClear(false);
        InputListItem jieShuRqSpalsd = new InputListItem(7, JIE_SHU_RQ_SPALSD, "结束日期").setCanClear(false);

        InputListItem query = new InputListItem(13, QUERY, "查询");

        // Options for WZLX: "-999" with a blank label, then "0" and "1", with "-999" preselected.
        // DZ_SP leaves UN_CLAIM_TYPE in the map, while YZ_SP removes it.
        InputParamList  wzlxList= new InputParamList();
        wzlxList.add(new InputParamListItem("-999",""));
        wzlxList.add(new InputParamListItem("0","未结案待转"));
        wzlxList.add(new InputParamListItem("1","已结案待转"));
        wzlx.setListData(wzlxList);
        wzlx.setSelectedByKeys(new String[]{"-999"});//默认全部

        //开始日期默认当月一号
        Calendar c=Calendar.getInstance();
        // Only the day field changes, so the start keeps the current time of day; on day 20 of a
        // month the start is day 1 at the same clock time, 19 whole days before the end.
        c.set(Calendar.DAY_OF_MONTH,1);
        ksRqSb.setCalendar(c);
        ksRqCl.setCalendar(c);
        ksRqJs.setCalendar(c);
        ksRqSpalsd.setCalendar(c);
        //结束日期当天
        Calendar c2=Calendar.getInstance();
        // End items get a second Calendar taken at the current moment, so a default range spans
        // the days elapsed in the current month, at most 30, always under the 31-day limit of the
        // check methods.
        jieShuRqSb.setCalendar(c2);
        jieShuRqCl.setCalendar(c2);
        jieShuRqJs.setCalendar(c2);
        jieShuRqSpalsd.setCalendar(c2);

        InputParamList inputParamList = new InputParamList();
        //key -1 全部 0 是
        String key = "-1";
        // Option list for the three toggles: "-1" with a blank label and "0"; dataEnable reacts
        // only to "0".
        inputParamList.add(new InputParamListItem(key, ""));
        inputParamList.add(new InputParamListItem("0", "是"));

        // Starting all toggles on "-1" matches RI_TAG being "" after createConfig.
        aclRqCx.setListData(inputParamList).setSelectedByKeys(new String[]{"-1"});
        anClZc.setListData(inputParamList).setSelectedByKeys(new String[]{"-1"});
        anSbRqCx.setListData(inputParamList).setSelectedByKeys(new String[]{"-1"});

        //设置默认不可见
        sbRq.setVisiable(false);
        // Everything starts hidden and the switch below reveals groups; QUERY is the only item
        // shown for every tag.
        ksRqSb.setVisiable(false);
        jieShuRqSb.setVisiable(false);

        aclRqCx.setVisiable(false);
        ksRqCl.setVisiable(false);
        jieShuRqCl.setVisiable(false);

        anClZc.setVisiable(false);
        ksZc.setVisiable(false);
        jsZc.setVisiable(false);

        anSbRqCx.setVisiable(false);

        jdy.setVisiable(false);
        wzlx.setVisiable(false);

        jieSuanRq.setVisiable(false);
        ksRqJs.setVisiable(false);
        jieShuRqJs.setVisiable(false);

        spalsdRq.setVisiable(false);
        ksRqSpalsd.setVisiable(false);
        jieShuRqSpalsd.setVisiable(false);
        query.setVisiable(true);
        // A tag outside these cases shows only QUERY and leaves mTitile unchanged.
        switch (tag) {
            // DSB shows no filters; queryCheck opens its list without storing any params.
            case "DSB":
                mTitile="待上报";
                break;
            case "CLZ":
            // These three tags show only the report-date header and range, with no toggle
            // governing it.
            case "SMCV_TH": //按上报日期查询的分类
            case "SMCV_JJ":
                sbRq.setVisiable(true);
                ksRqSb.setVisiable(true);
                jieShuRqSb.setVisiable(true);
                switch (tag){
                    case "CLZ":
                        mTitile="处理中";
                        break;
                    case "SMCV_TH":
                        mTitile="SMCV退回";
                        break;
                    case "SMCV_JJ":
                        mTitile="SMCV拒绝";
                        break;
                }
                break;
            case "SH_TY":
            case "SH_TH":
            case "SH_JJ":
                // The SH tags show all three toggle groups so the user can pick one mode through
                // dataEnable.
                aclRqCx.setVisiable(true);
                ksRqCl.setVisiable(true);
                jieShuRqCl.setVisiable(true);

                anClZc.setVisiable(true);
                ksZc.setVisiable(true);
                jsZc.setVisiable(true);

                anSbRqCx.setVisiable(true);
                ksRqSb.setVisiable(true);
                jieShuRqSb.setVisiable(true);
                switch (tag){
                    case "SH_TY":
                        mTitile="审核同意";
                        // Among the SH tags only SH_TY shows the JDY picker, and only SH_TY lets
                        // queryCheck accept an advisor alone as the condition.
                        jdy.setVisiable(true);
                        break;
                    case "SH_TH":
                        mTitile="审核退回";
                        break;
                    case "SH_JJ":
                        mTitile="审核拒绝";
                        break;
                }
                // Date and week fields begin locked; dataEnable unlocks one pair when its toggle
                // is set to "0".
                ksRqSb.setEditable(false);
                jieShuRqSb.setEditable(false);
                ksZc.setEditable(false);
                jsZc.setEditable(false);
                ksRqCl.setEditable(false);
                jieShuRqCl.setEditable(false);
                break;
            // DZ_SP shows WZLX and the balance-date range, with no toggle or advisor picker.
            case "DZ_SP":
                mTitile="待转索赔";
                wzlx.setVisiable(true);
                jieSuanRq.setVisiable(true);
                ksRqJs.setVisiable(true);
                jieShuRqJs.setVisiable(true);
                break;
            // YZ_SP shows the range under SPALSD_RQ and the JDY picker.
            case "YZ_SP":
                mTitile="已转索赔";
                spalsdRq.setVisiable(true);
                ksRqSpalsd.setVisiable(true);
                jieShuRqSpalsd.setVisiable(true);
                jdy.setVisiable(true);
                break;
        }

        // JSON keys name the entries in the serialized map; toData, toJDY_Data and the removals in
        // queryCheck refer to them by these literal strings, so renaming one here means renaming
        // it there too.
        ksRqSb.setJsonKey("BEGIN_SB");
        jieShuRqSb.setJsonKey("END_SB");

        ksRqCl.setJsonKey("BEGIN_CL");
        jieShuRqCl.setJsonKey("END_CL");

        ksZc.setJsonKey("CYCLE_NO_BEGIN");
        jsZc.setJsonKey("CYCLE_NO_END");

        jdy.setJsonKey("SERVICE_ADVISOR");

        wzlx.setJsonKey("UN_CLAIM_TYPE");

        ksRqJs.setJsonKey("BEGIN_BALANCE_TIME");
        jieShuRqJs.setJsonKey("END_BALANCE_TIME");

        ksRqSpalsd.setJsonKey("CREATE_BEGIN_DATE");
        jieShuRqSpalsd.setJsonKey("CREATE_END_DATE");

        // Items are added group by group, each header before its toggle and start/end pair, with
        // QUERY last.
        list.add(sbRq);
        list.add(anSbRqCx);
        list.add(ksRqSb);
        list.add(jieShuRqSb);

        list.add(aclRqCx);
        list.add(ksRqCl);
        list.add(jieShuRqCl);

        list.add(anClZc);
        list.add(ksZc);
        list.add(jsZc);

        list.add(jdy);
        list.add(wzlx);

        list.add(jieSuanRq);
        list.add(ksRqJs);
        list.add(jieShuRqJs);

        list.add(spalsdRq);
        list.add(ksRqSpalsd);
        list.add(jieShuRqSpalsd);

        list.add(query);
    }

    /**
     * Only the QUERY item's button is handled; clicks on other keys are ignored.
     */
    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder inputListViewHolder
                , InputListAdapter inputListAdapter, Context context) {
            switch (inputListItem.getKey()) {
                case QUERY: //查询
                    query(inputListAdapter, context);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Serializes the form into a fresh map and validates it; a failing field check throws
     * EditorCheckException, which is printed and ends the query with no navigation.
     */
    private void query(final InputListAdapter inputListAdapter, final Context context) {
        HashMap<String, Object> params = new HashMap<>();
        try {
            InputListDataUtils.serializeDataToMap(params, inputListAdapter);
            queryCheck(context, inputListAdapter, params);
        } catch (EditorCheckException e) {
            e.printStackTrace();
        }
    }
    /**
     * Renames the chosen date pair to APPLY_DATE_BEGIN/APPLY_DATE_END, then drops the date-pair
     * keys and the three toggle keys. Example: with SB_TAG, BEGIN_SB's value is copied to
     * APPLY_DATE_BEGIN before BEGIN_SB is removed; any other tag only removes. tag must not be
     * null.
     */
    public void toData(String tag,HashMap<String, Object> params) {
        if (tag.equals(SB_TAG)){
            params.put("APPLY_DATE_BEGIN",params.get("BEGIN_SB"));
            params.put("APPLY_DATE_END",params.get("END_SB"));
        }
        if (tag.equals(CL_TAG)){
            params.put("APPLY_DATE_BEGIN",params.get("BEGIN_CL"));
            params.put("APPLY_DATE_END",params.get("END_CL"));
        }
        // Removal runs whatever the tag; CYCLE_NO_BEGIN, CYCLE_NO_END, SERVICE_ADVISOR,
        // UN_CLAIM_TYPE and the APPLY_DATE keys stay.
        params.remove("BEGIN_SB");
        params.remove("END_SB");

        params.remove("CREATE_BEGIN_DATE");
        params.remove("CREATE_END_DATE");

        params.remove("END_CL");
        params.remove("BEGIN_CL");

        params.remove("BEGIN_BALANCE_TIME");
        params.remove("END_BALANCE_TIME");

        params.remove("AN_SB_RQ_CX");
        params.remove("ACL_RQ_CX");
        params.remove("AN_CL_ZC");
    }

    /**
     * Validates the map for mTag and, when the checks pass, stores it in Spsq_Data and starts the
     * tag's list activity; a failure shows a message through Tools.show and returns without
     * navigating.
     */
    private void queryCheck(Context context, InputListAdapter inputListAdapter, HashMap<String, Object> params) {
        // All four range messages are computed first, though each tag uses at most two; an empty
        // string means that range passed or a calendar was missing.
        String sb_rq = checkSB_RQ(inputListAdapter);
        String cl_rq = checkCL_RQ(inputListAdapter);
        String js_rq = checkJs_RQ(inputListAdapter);
        String js_spalsd = checkJs_SPALSD(inputListAdapter);
        switch (mTag){
            case "DSB": //待上报
                //跳转
                context.startActivity(new Intent(context, SPSQ_DSB_List_Activity.class));
                break;
            case "CLZ":
                // toData runs before the check, but on failure the map is simply dropped, so the
                // order does not change what gets stored.
                toData(SB_TAG,params);
                if (!TextUtils.isEmpty(sb_rq)) {
                    Tools.show(sb_rq);
                    return;
                }
                // The map reaches the list activity through the Spsq_Data singleton; the Intent
                // itself carries no extras.
                Spsq_Data.getInstance().setParams(params);
                context.startActivity(new Intent(context, SPSQ_CLZ_List_Activity.class));
                break;
            case "SMCV_TH":
                toData(SB_TAG,params);
                if (!TextUtils.isEmpty(sb_rq)) {
                    Tools.show(sb_rq);
                    return;
                }
                Spsq_Data.getInstance().setParams(params);
                context.startActivity(new Intent(context, SPSQ_SMCV_TH_List_Activity.class));
                break;
            case "SMCV_JJ":
                toData(SB_TAG,params);
                if (!TextUtils.isEmpty(sb_rq)) {
                    Tools.show(sb_rq);
                    return;
                }
                Spsq_Data.getInstance().setParams(params);
                context.startActivity(new Intent(context, SPSQ_SMCV_JJ_List_Activity.class));
                break;
            case "SH_TY":  //审核同意
                // Runs before the date checks, turning the selected SERVICE_ADVISOR list into the
                // quoted string with outer quotes cut.
                toJDY_Data(params, true);

                InputListItem inputListDataByKey = inputListAdapter.getInputListDataByKey(JDY);
                String selectNames = inputListDataByKey.getText();

                // SH_TY needs either an active date mode or advisor text in JDY; with neither the
                // query is refused.
                if(TextUtils.isEmpty(RI_TAG)&&TextUtils.isEmpty(selectNames)){
                    Tools.show("请输入一个查询条件");
                    return;
                }
                // Compared against literals that equal the values of CL_TAG, SB_TAG and ZC_TAG.
                switch (RI_TAG){
                    case "CL_TAG": //处理日期
                        if (!TextUtils.isEmpty(cl_rq)) {
                            Tools.show(cl_rq);
                            return;
                        }
                        toData(RI_TAG,params);
                        // DATE_TYPE is 1 for the processing-date range here and 2 for the
                        // report-date range below; week mode and the no-mode path put none.
                        params.put("DATE_TYPE", 1);
                        break;
                    case "SB_TAG": //上报日期
                        if (!TextUtils.isEmpty(sb_rq)) {
                            Tools.show(sb_rq);
                            return;
                        }
                        toData(RI_TAG,params);
                        params.put("DATE_TYPE", 2);
                        break;
                    // In week mode an advisor selection alone is enough; only without one must at
                    // least one of KS_ZC or JS_ZC hold text.
                    case "ZC_TAG": //处理周次
                        if(TextUtils.isEmpty(selectNames)){
                            InputListItem inputListDataByKey1 = inputListAdapter.getInputListDataByKey(KS_ZC);
                            String ks_zc_text = inputListDataByKey1.getText();

                            InputListItem inputListDataByKey2 = inputListAdapter.getInputListDataByKey(JS_ZC);
                            String js_zc_text = inputListDataByKey2.getText();

                            if (TextUtils.isEmpty(ks_zc_text)&&TextUtils.isEmpty(js_zc_text)){
                                Tools.show("请输入一个查询条件");
                                return;
                            }
                        }
                        break;
                   // Reached when no mode is set but advisor text was given; the date keys are
                   // neither renamed nor removed on this path.
                   default:
                       break;
                }
                Spsq_Data.getInstance().setParams(params);
                context.startActivity(new Intent(context, SPSQ_SHTY_List_Activity.class));
                break;
            case "SH_TH":
                toJDY_Data(params, true);
                // SH_TH requires a date mode; there is no advisor-only path as in SH_TY.
                if(TextUtils.isEmpty(RI_TAG)){
                    Tools.show("请输入一个查询条件");
                    return;
                }
                switch (RI_TAG){
                    case "CL_TAG": //处理日期
                        if (!TextUtils.isEmpty(cl_rq)) {
                            Tools.show(cl_rq);
                            return;
                        }
                        toData(RI_TAG,params);
                        params.put("DATE_TYPE", 1);
                        break;
                    case "SB_TAG": //上报日期
                        if (!TextUtils.isEmpty(sb_rq)) {
                            Tools.show(sb_rq);
                            return;
                        }
                        toData(RI_TAG,params);
                        params.put("DATE_TYPE", 2);
                        break;
                    // Week mode only asks that one of the two week texts be filled; the date keys
                    // stay unrenamed.
                    case "ZC_TAG": //处理周次
                        InputListItem inputListDataByKey1 = inputListAdapter.getInputListDataByKey(KS_ZC);
                        String ks_zc_text = inputListDataByKey1.getText();

                        InputListItem inputListDataByKey2 = inputListAdapter.getInputListDataByKey(JS_ZC);
                        String js_zc_text = inputListDataByKey2.getText();

                        if (TextUtils.isEmpty(ks_zc_text)&&TextUtils.isEmpty(js_zc_text)){
                            Tools.show("请输入一个查询条件");
                            return;
                        }
                        break;
                    default:
                        break;
                }
                Spsq_Data.getInstance().setParams(params);
                context.startActivity(new Intent(context, SPSQ_SHTH_List_Activity.class));
                break;
            // Same checks as SH_TH, opening SPSQ_SHJJ_List_Activity instead.
            case "SH_JJ":
                toJDY_Data(params, true);
                if(TextUtils.isEmpty(RI_TAG)){
                    Tools.show("请输入一个查询条件");
                    return;
                }
                switch (RI_TAG){
                    case "CL_TAG": //处理日期
                        if (!TextUtils.isEmpty(cl_rq)) {
                            Tools.show(cl_rq);
                            return;
                        }
                        toData(RI_TAG,params);
                        params.put("DATE_TYPE", 1);
                        break;
                    case "SB_TAG": //上报日期
                        if (!TextUtils.isEmpty(sb_rq)) {
                            Tools.show(sb_rq);
                            return;
                        }
                        toData(RI_TAG,params);
                        params.put("DATE_TYPE", 2);
                        break;
                    case "ZC_TAG": //处理周次
                        InputListItem inputListDataByKey1 = inputListAdapter.getInputListDataByKey(KS_ZC);
                        String ks_zc_text = inputListDataByKey1.getText();

                        InputListItem inputListDataByKey2 = inputListAdapter.getInputListDataByKey(JS_ZC);
                        String js_zc_text = inputListDataByKey2.getText();

                        if (TextUtils.isEmpty(ks_zc_text)&&TextUtils.isEmpty(js_zc_text)){
                            Tools.show("请输入一个查询条件");
                            return;
                        }
                        break;
                    default:
                        break;
                }
                Spsq_Data.getInstance().setParams(params);
                context.startActivity(new Intent(context, SPSQ_SHJJ_List_Activity.class));
                break;
            // DZ_SP only checks the balance-date range and keeps BEGIN_BALANCE_TIME,
            // END_BALANCE_TIME and UN_CLAIM_TYPE, removing the keys of groups it does not show.
            case "DZ_SP":
                if (!TextUtils.isEmpty(js_rq)) {
                    Tools.show(js_rq);
                    return;
                }
                params.remove("BEGIN_SB");
                params.remove("END_SB");

                params.remove("CREATE_BEGIN_DATE");
                params.remove("CREATE_END_DATE");

                params.remove("END_CL");
                params.remove("BEGIN_CL");

                params.remove("AN_SB_RQ_CX");
                params.remove("ACL_RQ_CX");
                params.remove("AN_CL_ZC");

                // SERVICE_ADVISOR is removed here rather than formatted, since DZ_SP shows no
                // advisor picker.
                params.remove("CYCLE_NO_BEGIN");
                params.remove("CYCLE_NO_END");

                params.remove("SERVICE_ADVISOR");
                Spsq_Data.getInstance().setParams(params);
                context.startActivity(new Intent(context, SPSQ_DZSP_List_Activity.class));
                break;
            // The range under SPALSD_RQ is checked before the map is reshaped.
            case "YZ_SP":
                if(!TextUtils.isEmpty(js_spalsd)){
                    Tools.show(js_spalsd);
                    return;
                }
                // false keeps the outer quotes, so a selection of A1 and B2 is sent as 'A1','B2';
                // CREATE_BEGIN_DATE and CREATE_END_DATE stay in the map.
                toJDY_Data(params, false);
                params.remove("BEGIN_SB");
                params.remove("END_SB");

                params.remove("END_CL");
                params.remove("BEGIN_CL");

                params.remove("CYCLE_NO_BEGIN");
                params.remove("CYCLE_NO_END");

                params.remove("AN_SB_RQ_CX");
                params.remove("ACL_RQ_CX");
                params.remove("AN_CL_ZC");

                params.remove("UN_CLAIM_TYPE");

                params.remove("BEGIN_BALANCE_TIME");
                params.remove("END_BALANCE_TIME");

                Spsq_Data.getInstance().setParams(params);
                context.startActivity(new Intent(context, SPSQ_YZSP_List_Activity.class));
                break;
        }
    }

    // 将所选接待员拼成单引号包裹、逗号分隔的字符串
    private void toJDY_Data(HashMap<String, Object> params, boolean stripOuterQuotes) {
        // A missing entry becomes "", so every map passed through here carries SERVICE_ADVISOR as
        // a string.
        if (params.get("SERVICE_ADVISOR") == null) {
            params.put("SERVICE_ADVISOR", "");
            return;
        } else {
            List<String> strings = (List<String>) params.get("SERVICE_ADVISOR");
            // A selection of only the blank " " entry added by emplyDatas counts as no advisor.
            if (strings.size() == 1 && strings.get(0).equals(" ")) {
                params.put("SERVICE_ADVISOR", "");
            } else {
                StringBuilder sb = new StringBuilder();
                if (strings != null && strings.size() > 0) {
                    // Each number is wrapped in single quotes and all but the last get a trailing
                    // comma: ["A1","B2"] builds 'A1','B2'.
                    for (int i = 0; i < strings.size(); i++) {
                        if (i == strings.size() - 1) {
                            sb.append("'" + strings.get(i) + "'");
                        } else {
                            sb.append("'" + strings.get(i) + "',");
                        }
                    }
                }
                // With stripOuterQuotes true (SH_TY), the first and last quote are cut off. So
                // ["A1","B2"] gives A1','B2 and ["A1"] gives A1. With false (YZ_SP), the quoted
                // string is kept whole.
                if (stripOuterQuotes) {
                    if (sb.toString().length() > 0) {
                        params.put("SERVICE_ADVISOR", sb.toString().substring(1,sb.toString().length()-1));
                    } else {
                        params.put("SERVICE_ADVISOR", "");
                    }
                } else {
                    params.put("SERVICE_ADVISOR", sb.toString());
                }
            }
        }

    }

    /**
     * Returns "" when the range is acceptable or a calendar is missing, otherwise a message for
     * the user; checkJs_RQ, checkSB_RQ and checkCL_RQ apply the same rule to their own item pairs.
     */
    private String checkJs_SPALSD(InputListAdapter inputListAdapter) {
        Calendar ks_rq = inputListAdapter.getInputListDataByKey(KS_RQ_SPALSD).getCalendar();
        Calendar js_rq = inputListAdapter.getInputListDataByKey(JIE_SHU_RQ_SPALSD).getCalendar();
        if (ks_rq == null || js_rq == null) {
            return "";
        }
        if (ks_rq.after(js_rq)) {
            return "结算开始日期不能大于结束日期！";
        }
        // The millisecond difference is divided by 86,400,000 and truncated to whole days: a start
        // on day 1 at 09:00 and an end on day 31 at 08:00 is 29.96 days, counted as 29.
        Integer numdays = (int) ((js_rq.getTimeInMillis() - ks_rq.getTimeInMillis()) / (1000 * 60 * 60 * 24));
        // Passes only for 0 to 30 whole days; a gap of exactly 31 days or more is rejected, and
        // the earlier after() check rules out negative counts.
        if (numdays <= 31 && numdays != 31) {
            return "";
        } else {
            return "最多只能查询一个月的数据！";
        }
    }

    /**
     * Same rule as checkJs_SPALSD on the KS_RQ_JS/JIE_SHU_RQ_JS pair; only DZ_SP acts on its
     * result.
     */
    private String checkJs_RQ(InputListAdapter inputListAdapter) {
        Calendar ks_rq = inputListAdapter.getInputListDataByKey(KS_RQ_JS).getCalendar();
        Calendar js_rq = inputListAdapter.getInputListDataByKey(JIE_SHU_RQ_JS).getCalendar();
        if (ks_rq == null || js_rq == null) {
            return "";
        }
        if (ks_rq.after(js_rq)) {
            return "结算开始日期不能大于结束日期！";
        }
        Integer numdays = (int) ((js_rq.getTimeInMillis() - ks_rq.getTimeInMillis()) / (1000 * 60 * 60 * 24));
        if (numdays <= 31 && numdays != 31) {
            return "";
        } else {
            return "最多只能查询一个月的数据！";
        }
    }

    /**
     * Same rule on the report-date pair; used by CLZ, SMCV_TH, SMCV_JJ and the report-date mode of
     * the SH tags.
     */
    public String checkSB_RQ(InputListAdapter inputListAdapter) {
        Calendar ks_rq = inputListAdapter.getInputListDataByKey(KS_RQ_SB).getCalendar();
        Calendar js_rq = inputListAdapter.getInputListDataByKey(JIE_SHU_RQ_SB).getCalendar();
        if (ks_rq == null || js_rq == null) {
            return "";
        }
        if (ks_rq.after(js_rq)) {
            return "上报开始日期不能大于结束日期！";
        }
        Integer numdays = (int) ((js_rq.getTimeInMillis() - ks_rq.getTimeInMillis()) / (1000 * 60 * 60 * 24));
        if (numdays <= 31 && numdays != 31) {
            return "";
        } else {
            return "最多只能查询一个月的数据！";
        }
    }

    /**
     * Same rule on the processing-date pair; acted on only in the processing-date mode of the SH
     * tags.
     */
    public String checkCL_RQ(InputListAdapter inputListAdapter) {
        Calendar ks_rq = inputListAdapter.getInputListDataByKey(KS_RQ_CL).getCalendar();
        Calendar js_rq = inputListAdapter.getInputListDataByKey(JIE_SHU_RQ_CL).getCalendar();
        if (ks_rq == null || js_rq == null) {
            return "";
        }
        if (ks_rq.after(js_rq)) {
            return "处理开始日期不能大于结束日期！";
        }
        Integer numdays = (int) ((js_rq.getTimeInMillis() - ks_rq.getTimeInMillis()) / (1000 * 60 * 60 * 24));
        if (numdays <= 31 && numdays != 31) {
            return "";
        } else {
            return "最多只能查询一个月的数据！";
        }
    }

    /**
     * Registered by createConfig; its body is empty, so results returned to the form change
     * nothing.
     */
    InputListItemActivity.OnActivityResultListener resultListener = new InputListItemActivity.OnActivityResultListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, InputListAdapter inputListAdapter) {

        }
    };


}
