/*
 * Builds the input form for the settlement-detail query screen and turns the user's entries into a
 * parameter map for the result list. createConfig resets the static caches and the tag flag, lays
 * out the form items through initView and attaches four listeners. On the first init after a
 * reset, the init listener fetches or reuses eight lookup lists; they fill the dropdowns and store
 * code-to-name maps in the shared JSMX_Data singleton. The change listener narrows series and
 * models when a brand or series is chosen, and clears the owner name when the owner number is
 * edited. The button listener either opens the owner lookup screen, whose answer comes back
 * through resultListener, or runs query, which normalizes the form map, stores it in JSMX_Data and
 * opens JSMX_ListActivity.
 */
package com.weldetix.ui.jiesuanmixi.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.customer.extendpo.ExtInsuranceDB;
import com.weldetix.model.customer.po.InsuranceDB;
import com.weldetix.model.db.asc.system.extendpo.ExtBalanceMode;
import com.weldetix.model.db.asc.system.extendpo.ExtDiscountMode;
import com.weldetix.model.db.asc.system.po.BalanceModeDB;
import com.weldetix.model.db.asc.system.po.DiscountModeDB;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.extendpo.ExtInvoiceType;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtPayType;
import com.weldetix.model.db.system.extendpo.ExtRepairType;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.db.system.po.BrandDB;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.db.system.po.InvoiceTypeDB;
import com.weldetix.model.db.system.po.ModelDB;
import com.weldetix.model.db.system.po.PayTypeDB;
import com.weldetix.model.db.system.po.RepairTypeDB;
import com.weldetix.model.db.system.po.SeriesDB;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.response.BalanceModeQueryResp;
import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.model.response.CustomerInsuranceQueryResp;
import com.weldetix.model.response.InvoiceTypeQueryResp;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.PayTypeQueryResp;
import com.weldetix.model.response.QueryDiscountModeResp;
import com.weldetix.model.response.ReceptioQueryDiffEmplResp;
import com.weldetix.model.response.RepairTypeQueryResp;
import com.weldetix.ui.assign.RepairAssignImpl;
import com.weldetix.ui.jiesuanmixi.JSMX_ListActivity;
import com.weldetix.ui.jiesuanmixi.data.JSMX_Data;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.ui.reception.repairProject.RepairProjectImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class JSMXQueryConfig extends BaseConfig {
    /**
     * Each key constant names one form item, and the same string is passed to
     * getInputListDataByKey to reach that item later, so the keys must stay distinct.
     */
    private static final String J_SUAN_RQ="J_SUAN_RQ";//结算日期

    private static final String J_SUN_RQ="J_SUN_RQ";//结束日期
    private static final String CZBH="CZBH";//车主编号
    private static final String CZBH_BTN="CZBH_BTN";//车主编号 查询按钮
    private static final String CZ="CZ";//车主
    private static final String JSTJ="JSTJ";//结算条件
    private static final String VIN="VIN";//车主VIN
    private static final String CPH="CPH";//车牌号
    private static final String GDH="GDH";//工单号
    private static final String GDLX="GDLX";//工单类型
    private static final String JDY="JDY";//接待员
    private static final String FKZT="FKZT";//付款状态
    private static final String WXLX="WXLX";//维修类型
    private static final String BRAND="BRAND";//品牌
    private static final String CX="CX";//车系
    private static final String MODEL="MODEL";//车型
    private static final String BXGS="BXGS";//保险公司
    private static final String QUERY="QUERY";//查询按钮


    /**
     * Request code for the owner lookup screen (0x100 is 256); resultListener matches on this same
     * constant to recognise the returned owner data.
     */
    private static final int CZBH_CODE=0x100;

    /**
     * Single shared instance; the response caches, tag and mCarNo below are static too, so every
     * caller shares the same state.
     */
    private static JSMXQueryConfig mJSMXQueryConfig;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static   JSMXQueryConfig getInstance(){
        if (mJSMXQueryConfig ==null){
            mJSMXQueryConfig =new JSMXQueryConfig();
        }
        return mJSMXQueryConfig;
    }
    /**
     * Resets tag and every cached response before building the form, so the next init listener run
     * fetches all lookup lists again instead of reusing data from an earlier screen. Call it each
     * time the screen is launched, because the listeners read the static state it resets.
     */
    public  InputListItemActivity.InputListItemActivityParams createConfig(){
        tag =false;
        mCommonVehicleParaResp = null;
        mCustomerInsuranceQueryResp = null;
        mRepairTypeQueryResp = null;
        mReceptioQueryDiffEmplResp = null;
        typeQueryResp = null;
        payTypeQueryResp = null;
        balanceModeQueryResp = null;
        queryDiscountModeResp = null;
        InputListItemActivity.InputListItemActivityParams params=new InputListItemActivity.InputListItemActivityParams();
        List<InputListItem> inputListItems=new ArrayList<>();
        initView(inputListItems);
        InputListDataUtils.setTextAndMextUppcase(inputListItems,J_SUAN_RQ,J_SUN_RQ,JSTJ,GDLX,JDY,FKZT,WXLX,BRAND,CX,MODEL,BXGS,QUERY);
        params.setInputListItems(inputListItems);
        params.setOnButtonClickedListener(buttonClickedListener);
        params.setOnInputListItemChangedListener(changedListener);
        params.setInitDataListener(initlistener);
        params.setOnActivityResultListener(resultListener);
        params.setTitle("结算明细查询");
        return params;
    }

    /**
     *[结算优惠]
     * @param resp
     * @param inputListAdapter
     */
    private  void discountModeDatas(QueryDiscountModeResp resp, InputListAdapter inputListAdapter) {
        List<ExtDiscountMode> tmDiscountMode = resp.getTmDiscountMode();
        HashMap<String, String> map = new HashMap<>();
        if (tmDiscountMode== null||tmDiscountMode.size()<=0){
            return;
        }
        for(ExtDiscountMode ext:tmDiscountMode){
            DiscountModeDB bean = ext.getBean();
            if (bean==null){
                continue;
            }
            map.put(Tools.getStringStr0(bean.getDiscountModeCode()),bean.getDiscountModeName());
        }
        JSMX_Data.getInstance().setYhmss(map);

    }

    /**
     * Cached discount response, set only when the server answer passes isCorrect; the init
     * listener reuses it when it is non-null.
     */
    private static QueryDiscountModeResp queryDiscountModeResp;

    /**
     * [结算方式]
     * @param resp
     * @param inputListAdapter
     */
    private  void balanceModeDatas(BalanceModeQueryResp resp, InputListAdapter inputListAdapter) {
        List<ExtBalanceMode> tmBalanceMode = resp.getTmBalanceMode();
        HashMap<String, String> map = new HashMap<>();
        if (tmBalanceMode==null||tmBalanceMode.size()<=0){
            return;
        }
        for(ExtBalanceMode ext:tmBalanceMode){
            BalanceModeDB bean = ext.getBean();
            if (bean==null){
                continue;
            }
            map.put(Tools.getStringStr0(bean.getBalanceModeCode()),bean.getBalanceModeName());
        }
        JSMX_Data.getInstance().setJsmss(map);
    }
    private static BalanceModeQueryResp balanceModeQueryResp;

    /**
     * [付款方式]
     * @param resp
     * @param inputListAdapter
     */
    private  void payTypeDatas(PayTypeQueryResp resp, InputListAdapter inputListAdapter) {
        List<ExtPayType> tmPayType = resp.getTmPayType();
        HashMap<String, String> map = new HashMap<>();
        if (tmPayType==null||tmPayType.size()<=0){
            return;
        }
        for(ExtPayType ext:tmPayType){
            PayTypeDB bean = ext.getBean();
            if (bean==null){
                continue;
            }
            map.put(Tools.getStringStr0(bean.getPayCode()),bean.getPayName());
        }
        JSMX_Data.getInstance().setFkfss(map);
    }
    private static PayTypeQueryResp payTypeQueryResp;

    /**
     * [发票类型]
     * @param resp
     * @param inputListAdapter
     */
    private  void costBalanceDatas(InvoiceTypeQueryResp resp, InputListAdapter inputListAdapter) {
        List<ExtInvoiceType> tmInvoiceType = resp.getTmInvoiceType();
        HashMap<String, String> map = new HashMap<>();
        if (tmInvoiceType==null||tmInvoiceType.size()<=0){
            JSMX_Data.getInstance().setFplxs(map);
            return;
        }
        for(ExtInvoiceType ext:tmInvoiceType){
            InvoiceTypeDB bean = ext.getBean();
            if (bean==null){
                continue;
            }
            map.put(Tools.getStringStr0(bean.getInvoiceTypeCode()),bean.getInvoiceTypeName());
        }
        JSMX_Data.getInstance().setFplxs(map);
    }
    private static InvoiceTypeQueryResp typeQueryResp;

    /**
     * Starts an asynchronous invoice-type request; the answer is cached and turned into a map only
     * when isCorrect holds. Any other answer leaves typeQueryResp null, so the next init after a
     * reset asks again. onFail only defers to the OnCallback default.
     */
    private  void initCostBalance(Activity activity, final InputListAdapter inputListAdapter) {
        BalanceReceptionImpl.getInstance().invoiceTypeQuery(new OnCallback<InvoiceTypeQueryResp>() {
            @Override
            public void callback(InvoiceTypeQueryResp invoiceTypeQueryResp, String s) {
                if (invoiceTypeQueryResp.isCorrect()){
                    typeQueryResp = invoiceTypeQueryResp;
                    costBalanceDatas(typeQueryResp,inputListAdapter);
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                super.onFail(throwable, s);
            }
        },InvoiceTypeQueryResp.class,null);

    }

    /**
     * Asynchronous payment-type request. It caches the response and builds the map only for a
     * correct answer, following the same flow as initCostBalance.
     */
    private  void iniPayTypeQuery(Activity activity, final InputListAdapter inputListAdapter) {
        BalanceReceptionImpl.getInstance().payTypeQuery(new OnCallback<PayTypeQueryResp>() {
            @Override
            public void callback(PayTypeQueryResp invoiceTypeQueryResp, String s) {
                if (invoiceTypeQueryResp.isCorrect()){
                    payTypeQueryResp = invoiceTypeQueryResp;
                    payTypeDatas(payTypeQueryResp,inputListAdapter);
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                super.onFail(throwable, s);
            }
        },PayTypeQueryResp.class,null);

    }
    /**
     * [结算]
     * @param activity
     * @param inputListAdapter
     */
    private  void iniBalanceModeQuery(Activity activity, final InputListAdapter inputListAdapter) {
        // Requests balance modes. A correct answer is cached in balanceModeQueryResp and passed to
        // balanceModeDatas.
        BalanceReceptionImpl.getInstance().balanceModeQuery(new OnCallback<BalanceModeQueryResp>() {
            @Override
            public void callback(BalanceModeQueryResp invoiceTypeQueryResp, String s) {
                if (invoiceTypeQueryResp.isCorrect()){
                    balanceModeQueryResp = invoiceTypeQueryResp;
                    balanceModeDatas(balanceModeQueryResp,inputListAdapter);
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                super.onFail(throwable, s);
            }
        },BalanceModeQueryResp.class,null);

    }

    /**
     * Requests discount modes through CustomerReceptionImpl rather than BalanceReceptionImpl, then
     * caches the answer and builds the map the same way.
     */
    private  void iniQueryDiscountMode(Activity activity, final InputListAdapter inputListAdapter) {
        CustomerReceptionImpl.getInstance().queryDiscountMode(new OnCallback<QueryDiscountModeResp>() {
            @Override
            public void callback(QueryDiscountModeResp invoiceTypeQueryResp, String s) {
                if (invoiceTypeQueryResp.isCorrect()){
                    queryDiscountModeResp = invoiceTypeQueryResp;
                    discountModeDatas(queryDiscountModeResp,inputListAdapter);
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                super.onFail(throwable, s);
            }
        },QueryDiscountModeResp.class,null);
    }
    /**
     * Cached repair-type response, shared by all instances through the static field.
     */
    private static RepairTypeQueryResp mRepairTypeQueryResp;

    /**
     *[维修类型]
     * @param activity
     * @param inputListAdapter
     */
    private  static void toRepairTypeQuery(Activity activity, final InputListAdapter inputListAdapter) {
        RepairAssignImpl.getInstance().queryWorkType(new OnCallback<RepairTypeQueryResp>() {
            @Override
            public void callback(RepairTypeQueryResp repairTypeQueryResp, String s) {
                if (repairTypeQueryResp.isCorrect()){
                    mRepairTypeQueryResp =repairTypeQueryResp;
                    repairTypeQueryDatas(mRepairTypeQueryResp, inputListAdapter);
                }
            }
        },RepairTypeQueryResp.class,null);
    }

    /**
     * Fills the repair-type dropdown and stores a code-to-name map through setWxlxs. The list
     * always starts with a blank " " entry, even when the response has no types, so the user can
     * leave the filter empty; query later trims that blank to "".
     */
    private static void repairTypeQueryDatas(RepairTypeQueryResp repairTypeQueryResp, InputListAdapter inputListAdapter) {
        HashMap<String, String> map = new HashMap<>();
        InputParamList paramList = new InputParamList();
        paramList.add(new InputParamListItem(" "," "));
        if (repairTypeQueryResp.getTmRepairType() != null && repairTypeQueryResp.getTmRepairType().size()>0){
            for (ExtRepairType extRepairType : repairTypeQueryResp.getTmRepairType()){
                RepairTypeDB bean = extRepairType.getBean();
                if (bean==null){
                    continue;
                }
                paramList.add(new InputParamListItem(bean.getRepairTypeCode(),bean.getRepairTypeName()));
                map.put(Tools.getStringStr0(bean.getRepairTypeCode()),bean.getRepairTypeName());
            }
        }
        // notifyDataSetChanged is needed so the adapter redraws the item with its new option list.
        inputListAdapter.getInputListDataByKey(WXLX).setListData(paramList);
        inputListAdapter.notifyDataSetChanged();
        JSMX_Data.getInstance().setWxlxs(map);
    }

    /**
     * Cached employee response, used to rebuild the receptionist dropdown without another request.
     */
    private static ReceptioQueryDiffEmplResp mReceptioQueryDiffEmplResp;

    /**接待员
     * @param activity
     * @param inputListAdapter
     */
    private  static void toEmplpyee(Activity activity, final InputListAdapter inputListAdapter) {
        CustomerReceptionImpl.getInstance().employeeQuery(new OnCallback<ReceptioQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptioQueryDiffEmplResp repairTypeQueryResp, String s) {
                if (repairTypeQueryResp.isCorrect()){
                    mReceptioQueryDiffEmplResp =repairTypeQueryResp;
                    emplyDatas(mReceptioQueryDiffEmplResp, inputListAdapter);
                }
            }
        },ReceptioQueryDiffEmplResp.class,null);
    }

    /**
     * 接待员
     * @param receptioQueryDiffEmplResp
     * @param adapter
     */
    private static void emplyDatas(ReceptioQueryDiffEmplResp receptioQueryDiffEmplResp,
                                   InputListAdapter adapter){
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> map1 = new HashMap<>();
        InputParamList paramList = new InputParamList();
        paramList.add(new InputParamListItem(" "," "));
        if (receptioQueryDiffEmplResp.getList()== null || receptioQueryDiffEmplResp.getList().size()<=0){

        }else {
            for (ReceptioQueryDiffEmplResp.Bean bean : receptioQueryDiffEmplResp.getList()){
                EmployeeDB bean1 = bean.getBean();
                if (bean1==null){
                    continue;
                }
                if("1".equals(bean1.getIsServiceAdvisor())){
                    paramList.add(new InputParamListItem(""+bean1.getEmployeeNo(),bean1.getEmployeeName()));
                    map.put(Tools.getStringStr0(""+bean1.getEmployeeNo()),bean1.getEmployeeName());
                }
                // This line sits outside the advisor check, so non-advisors are still kept for
                // name lookups.
                map1.put(Tools.getStringStr0(""+bean1.getEmployeeNo()),bean1.getEmployeeName());
            }
        }
        adapter.getInputListDataByKey(JDY).setListData(paramList);
        adapter.notifyDataSetChanged();
        JSMX_Data.getInstance().setJdys1(map);
        JSMX_Data.getInstance().setJdysALL(map1);
    }

    /**
     * Cached insurance-company response; insuranceDatas accepts it directly, so that method checks
     * for null itself.
     */
    private static CustomerInsuranceQueryResp mCustomerInsuranceQueryResp;
    /**
     * 获取保险公司数据
     * @param activity
     * @param inputListAdapter
     */
    private  static void initInsurance(Activity activity, final InputListAdapter inputListAdapter) {
        BalanceReceptionImpl.getInstance().InsuranceQuery(new OnCallback<CustomerInsuranceQueryResp>() {

            @Override
            public void callback(CustomerInsuranceQueryResp customerInsuranceQueryResp, String s) {
                if (customerInsuranceQueryResp.isCorrect()){
                    mCustomerInsuranceQueryResp =customerInsuranceQueryResp;
                    insuranceDatas(mCustomerInsuranceQueryResp,inputListAdapter);
                }

            }

            @Override
            public void onFail(Throwable throwable, String s) {
                super.onFail(throwable, s);
            }
        },CustomerInsuranceQueryResp.class,null);
    }

    /**
     * Fills only the insurance dropdown, with a blank entry first and one entry per company keyed
     * by its ID text. Unlike the other builders it stores no map in JSMX_Data, and it returns
     * without changing the dropdown when given null.
     */
    private static void insuranceDatas(CustomerInsuranceQueryResp customerInsuranceQueryResp, InputListAdapter inputListAdapter) {
        if (customerInsuranceQueryResp==null){
            return;
        }
        InputParamList paramList = new InputParamList();
        paramList.add(new InputParamListItem(" "," "));
        List<ExtInsuranceDB> tmInsurance = customerInsuranceQueryResp.getTmInsurance();
        if (tmInsurance!=null
                &&tmInsurance.size()>0){
            for (ExtInsuranceDB ext:tmInsurance){
                InsuranceDB bean = ext.getBean();
                if (bean==null){
                    continue;
                }
                paramList.add(new InputParamListItem(""+bean.getInsurationID(),bean.getInsurationName()));
            }
        }
        inputListAdapter.getInputListDataByKey(BXGS).setListData(paramList);
        inputListAdapter.notifyDataSetChanged();
    }

    /**
     * Cached vehicle-parameter response. Besides filling the dropdowns, it is the data source that
     * selBrand and selSeries filter on later.
     */
    private static CommonVehicleParaResp mCommonVehicleParaResp;
    /**品牌 车系 车型
     * @param activity
     * @param inputListAdapter
     */
    private static void toModel(Activity activity, final InputListAdapter inputListAdapter) {
        RepairProjectImpl.getInstance().Common_VehiclePara(new OnCallback<CommonVehicleParaResp>() {
            @Override
            public void callback(CommonVehicleParaResp commonVehicleParaResp, String s) {
                if (commonVehicleParaResp.isCorrect()){
                    mCommonVehicleParaResp =commonVehicleParaResp;
                    modelDatas(mCommonVehicleParaResp,inputListAdapter);
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                super.onFail(throwable, s);
            }
        },CommonVehicleParaResp.class,null);

    }

    /**
     * Fills the brand, series and model dropdowns with every entry, unfiltered, each list led by a
     * blank entry. The code is used as both key and label. Narrowing happens later in selBrand and
     * selSeries, when the user picks a brand or series.
     */
    private static void modelDatas(CommonVehicleParaResp commonVehicleParaResp, InputListAdapter inputListAdapter) {

        InputParamList paramList = new InputParamList();
        paramList.add(new InputParamListItem(" "," "));
        List<ExtBrand> tmBrand = commonVehicleParaResp.getTmBrand();
        if (tmBrand==null||tmBrand.size()<=0){

        }else {
            for (ExtBrand br: tmBrand){
                BrandDB bean = br.getBean();
                if (bean==null){
                    continue;
                }
                paramList.add(new InputParamListItem(bean.getBrandCode(),bean.getBrandCode()));
            }
        }
        inputListAdapter.getInputListDataByKey(BRAND).setListData(paramList);

        InputParamList paramList1 = new InputParamList();
        paramList1.add(new InputParamListItem(" "," "));
        List<ExtSeries> tmSeries = commonVehicleParaResp.getTmSeries();
        if (tmSeries==null||tmSeries.size()<=0){

        }else {
            for (ExtSeries series : tmSeries){
                SeriesDB bean = series.getBean();
                if (bean==null){
                    continue;
                }
                paramList1.add(new InputParamListItem(bean.getSeriesCode(),bean.getSeriesCode()));
            }
        }
        inputListAdapter.getInputListDataByKey(CX).setListData(paramList1);

        InputParamList paramList2 = new InputParamList();
        paramList2.add(new InputParamListItem(" "," "));
        List<ExtModel> tmModel = commonVehicleParaResp.getTmModel();
        if (tmModel== null||tmModel.size()<=0){

        }else {
            for (int i = 0; i < tmModel.size(); i++) {
                ModelDB bean = tmModel.get(i).getBean();
                if (bean==null){
                    continue;
                }
                paramList2.add(new InputParamListItem(bean.getModelCode(),bean.getModelCode()));
            }
        }
        inputListAdapter.getInputListDataByKey(MODEL).setListData(paramList2);
        // One notify after all three lists have been replaced refreshes them together.
        inputListAdapter.notifyDataSetChanged();
    }

    /**
     * 页面布局
     * @param list
     */
    private void initView(List<InputListItem> list) {
        InputListItem inputListItem1=new InputListItem(7,J_SUAN_RQ,"结算日期").setCanClear(false);
        InputListItem inputListItem2=new InputListItem(7,J_SUN_RQ,"结束日期").setCanClear(false);
        InputListItem inputListItem3=new InputListItem(1,CZBH,"车主编号").add(new LenthChecker(11));
        InputListItem inputListItem_BTN=new InputListItem(13,CZBH_BTN,"车主查询").add(new LenthChecker(11));
        InputListItem inputListItem4=new InputListItem(1,CZ,"车主").setEditable(false);
        InputListItem inputListItem5=new InputListItem(5,JSTJ,"结算条件").setCanClear(false);
        InputListItem inputListItem6=new InputListItem(1,VIN,"VIN").add(new LenthChecker(17));
        InputListItem inputListItem7=new InputListItem(1,CPH,"车牌号").add(new LenthChecker(15));
        InputListItem inputListItem8=new InputListItem(1,GDH,"工单号").add(new LenthChecker(18));
        InputListItem inputListItem9=new InputListItem(5,GDLX,"工单类型").setCanClear(false);
        InputListItem inputListItem10=new InputListItem(3,JDY,"接待员").setCanClear(false);
        InputListItem inputListItem11=new InputListItem(5,FKZT,"付款状态").setCanClear(false);
        InputListItem inputListItem12=new InputListItem(5,WXLX,"维修类型").setCanClear(false);
        InputListItem inputListItem13=new InputListItem(5,BRAND,"品牌").setCanClear(false);
        InputListItem inputListItem14=new InputListItem(5,CX,"车系").setCanClear(false);
        InputListItem inputListItem15=new InputListItem(5,MODEL,"车型").setCanClear(false);
        InputListItem inputListItem16=new InputListItem(5,BXGS,"保险公司").setCanClear(false);
        InputListItem inputListItem17=new InputListItem(13,QUERY,"查询");

        // These JSON keys are the entry names that query reads from the serialized map. The owner
        // name, the lookup button and the query button get none.
        inputListItem1.setJsonKey("BEGINBALANCE_TIME");
        inputListItem2.setJsonKey("BALANCE_TIME");
        inputListItem3.setJsonKey("OWNER_NO");
        inputListItem5.setJsonKey("TYPE");
        inputListItem6.setJsonKey("VIN");
        inputListItem7.setJsonKey("LICENSE");
        inputListItem8.setJsonKey("RO_NO");
        inputListItem9.setJsonKey("RO_TYPE");
        inputListItem10.setJsonKey("SERVICE_ADVISOR");
        inputListItem11.setJsonKey("PAYOFF_TAG");
        inputListItem12.setJsonKey("REPAIR_TYPE");
        inputListItem13.setJsonKey("BRAND");
        inputListItem14.setJsonKey("SERIES");
        inputListItem15.setJsonKey("MODEL");
        inputListItem16.setJsonKey("INSURANCE");

        //结算条件 0 全部 1 仅含取消结算  2 不含取消结算
        InputParamList paramList = new InputParamList();
        // The list order is 0, 2, 1 rather than by code. The init listener selects position 0, so
        // "全部" (code 0) is the default condition.
        paramList.add(new InputParamListItem("0","全部"));
        paramList.add(new InputParamListItem("2","不含取消结算"));
        paramList.add(new InputParamListItem("1","仅含取消结算"));
        inputListItem5.setListData(paramList);

//        付款状态
        InputParamList paramList1 = new InputParamList();
        // "-1" with a blank label is the no-filter choice for payment status.
        paramList1.add(new InputParamListItem("-1"," "));
        paramList1.add(new InputParamListItem("1","已结清"));
        paramList1.add(new InputParamListItem("0","未结清"));
        inputListItem11.setListData(paramList1);

        //工单类型，从登录参数中筛选数据

        LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
        HashMap<String, String> map = new HashMap<>();

        InputParamList paramList2 = new InputParamList();
        // -1+"" gives "-1", the blank choice; query turns an RO_TYPE of "-1" into an empty string.
        paramList2.add(new InputParamListItem(-1+"", " "));
        if (loginData!=null&&loginData.getTmSystemStatus()!=null){
            for (ExtSystemStatus es:loginData.getTmSystemStatus()){
                SystemStatusDB bean = es.getBean();
                if (bean==null){
                    continue;
                }
                if ("RPT".equals(Tools.getStringStr0(bean.getStatusType()))){
                    paramList2.add(new InputParamListItem(""+bean.getStatusCode(),bean.getStatusCode()+"-"+bean.getStatusDesc()));
                    map.put(Tools.getStringStr0(""+bean.getStatusCode()),bean.getStatusDesc());
                }
            }
        }
        inputListItem9.setListData(paramList2);
        JSMX_Data.getInstance().setGdlxs(map);
        //初始化数据
        list.add(inputListItem1);
        list.add(inputListItem2);
        list.add(inputListItem3);
        list.add(inputListItem_BTN);
        list.add(inputListItem4);
        list.add(inputListItem5);
        list.add(inputListItem6);
        list.add(inputListItem7);
        list.add(inputListItem8);
        list.add(inputListItem9);

        list.add(inputListItem10);
        list.add(inputListItem11);
        list.add(inputListItem12);
        list.add(inputListItem13);
        list.add(inputListItem14);
        list.add(inputListItem15);
        list.add(inputListItem16);
        list.add(inputListItem17);
    }

    /**
     * While tag is false, the first run after createConfig fetches each of the eight lookup lists,
     * or rebuilds from its cached response when one is present. Every run then records the current
     * owner number in mCarNo, hides the save button, selects the first settlement condition and
     * resets both dates.
     */
    InputListAdapter.OnInputListItemChangedListener initlistener=
            new InputListAdapter.OnInputListItemChangedListener(){
                @Override
                public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder viewHolder, Context context) {
                    // Because tag is static and is cleared only by createConfig, the lookups run
                    // once per created config, however often this listener fires.
                    if (!tag){
                        tag = true;
                        if (mCommonVehicleParaResp==null){
                            // The context is cast to Activity here and to InputListItemActivity
                            // further down, so this listener needs to be called with that
                            // activity.
                            toModel((Activity) context,adapter);
                        }else{
                            modelDatas(mCommonVehicleParaResp,adapter);
                        }
                        if (mCustomerInsuranceQueryResp==null){
                            initInsurance((Activity) context,adapter);
                        }else {
                            insuranceDatas(mCustomerInsuranceQueryResp,adapter);
                        }
                        if (mReceptioQueryDiffEmplResp==null){
                            toEmplpyee((Activity) context,adapter);
                        }else {
                            emplyDatas(mReceptioQueryDiffEmplResp,adapter);
                        }
                        if (mRepairTypeQueryResp==null){
                            toRepairTypeQuery((Activity) context,adapter);
                        }else {
                            repairTypeQueryDatas(mRepairTypeQueryResp,adapter);
                        }
                        if (typeQueryResp==null){
                            initCostBalance((Activity)context,adapter);
                        }else {
                            costBalanceDatas(typeQueryResp,adapter);
                        }
                        if (payTypeQueryResp==null){
                            iniPayTypeQuery((Activity)context,adapter);
                        }else {
                            payTypeDatas(payTypeQueryResp,adapter);
                        }
                        if (balanceModeQueryResp==null){
                            iniBalanceModeQuery((Activity)context,adapter);
                        }else {
                            balanceModeDatas(balanceModeQueryResp,adapter);
                        }
                        if (queryDiscountModeResp==null){
                            iniQueryDiscountMode((Activity)context,adapter);
                        }else {
                            discountModeDatas(queryDiscountModeResp,adapter);
                        }
                    }
                    // mCarNo becomes the baseline that changedListener compares against to detect
                    // an edited owner number.
                    mCarNo = adapter.getInputListDataByKey(CZBH).getText();
                    View viewById = ((InputListItemActivity) context).findViewById(R.id.btn_save);
                    Button button = (Button) viewById;
                    button.setVisibility(View.INVISIBLE);
                    adapter.getInputListDataByKey(JSTJ).setSelectedByPositions(0);
                    // The start date is the current moment moved to day 1 of the same month,
                    // keeping the time of day; the end date is the current moment. If run on the
                    // 17th, the range covers the 1st through the 17th.
                    Calendar in1 = Calendar.getInstance();
                    in1.set(Calendar.DAY_OF_MONTH,1);
                    //初始化开始时间 结束时间
                    adapter.getInputListDataByKey(J_SUAN_RQ).setCalendar(in1);
                    adapter.getInputListDataByKey(J_SUN_RQ).setCalendar(Calendar.getInstance());
                    adapter.notifyDataSetChanged();
                }
            };

    /**
     * Guard flag for the one-time lookup block in initlistener.
     */
    private static boolean tag=false;

    /**
     * Handles three kinds of change: edits to the owner number, brand choices and series choices.
     * Other keys fall through without action.
     */
    InputListAdapter.OnInputListItemChangedListener changedListener=
            new InputListAdapter.OnInputListItemChangedListener(){
                @Override
                public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder viewHolder, Context context) {
                    String key = inputListItem.getKey();
                    switch (key){
                        case CZBH:
                            // If the number now differs from mCarNo and an owner name is shown,
                            // the name no longer matches, so it is cleared and mCarNo moves to the
                            // new number. When no name is shown, mCarNo is left unchanged.
                            String s = mCarNo;
                            String s1 = adapter.getInputListDataByKey(CZBH).getText();
                            if (!s.equals(s1)){
                                if (!TextUtils.isEmpty(adapter.getInputListDataByKey(CZ).getText())){
                                    mCarNo = s1;
                                    //车主
                                    adapter.getInputListDataByKey(CZ).setText("");
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            break;
                        // A brand change is ignored until the vehicle-parameter response has
                        // arrived, because the filtering reads from that cached response.
                        case BRAND:
                            if (mCommonVehicleParaResp!=null){
                                selBrand(mCommonVehicleParaResp.getTmSeries(),mCommonVehicleParaResp.getTmModel(),inputListItem,adapter);
                            }
                            break;
                        case CX:
                            if (mCommonVehicleParaResp!=null){
                                selSeries(mCommonVehicleParaResp.getTmModel(),inputListItem,adapter);
                            }
                            break;

                    }
                }
            };

    /**
     * The owner lookup button opens a second input screen; the query button runs query with the
     * current form.
     */
    InputListAdapter.OnButtonClickedListener buttonClickedListener=
            new InputListAdapter.OnButtonClickedListener() {
                @Override
                public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder rootView, InputListAdapter inputListAdapter, Context context) {
                    switch (inputListItem.getKey()){
                        //获取车主
                        case CZBH_BTN:
                            // Opens the owner lookup form built by JSMX_Czbh_Query_Config and
                            // waits for its result under CZBH_CODE.
                            InputListItemActivity.InputListItemActivityParams config =
                                    JSMX_Czbh_Query_Config.getInstance().createConfig();

                            ((Activity)context).startActivityForResult(
                                    InputListItemActivity.generateInputListItemIntent(config, 2, (Activity) context),
                                    CZBH_CODE);
                            break;
                        case QUERY:
                            query(inputListAdapter,context);
                            break;
                        default:
                            break;
                    }
                }
            };

    /**
     * Returns early on null data, and acts only on RESULT_OK from the owner lookup. It copies the
     * returned owner number and name into their fields.
     */
    InputListItemActivity.OnActivityResultListener resultListener=
            new InputListItemActivity.OnActivityResultListener() {
                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, InputListAdapter inputListAdapter) {
                    if (data==null){
                        return;
                    }
                    if (resultCode==Activity.RESULT_OK){
                        switch (requestCode){
                            case CZBH_CODE:
                                String name = data.getStringExtra("CAR_OWNER_NAME");
                                // mCarNo is set to the returned number, so a later change check
                                // sees the number as unchanged and keeps the filled-in owner name.
                                mCarNo = data.getStringExtra("CAR_OWNER_NO");
                                inputListAdapter.getInputListDataByKey(CZBH).setText(Tools.getStringStr0(mCarNo));
                                inputListAdapter.getInputListDataByKey(CZ).setText(Tools.getStringStr0(name));
                                inputListAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }
            };
    /**
     * Last owner number seen by the form, shared between the init, change and result listeners.
     */
    private static String mCarNo="";

    //查询
    private void query(InputListAdapter inputListAdapter, Context context) {
        String pattern = "yyyy-MM-dd";
        Calendar calendar = inputListAdapter.getInputListDataByKey(J_SUAN_RQ).getCalendar();
        Calendar calendar1 = inputListAdapter.getInputListDataByKey(J_SUN_RQ).getCalendar();
        // The date-order check runs only when both calendars exist; a start later than the end
        // shows a message and stops the query.
        if (calendar==null||calendar1==null){

        }else if (calendar.after(calendar1)){
            Tools.show("查询开始日期不能大于结束日期！");
            return;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        inputListAdapter.getInputListDataList();
        try {
            InputListDataUtils.serializeDataToMap(hashMap,inputListAdapter);
            // A TYPE value containing "-" is parsed and replaced by its absolute value as an
            // Integer, so "-2" becomes 2. Other values stay as the serialized strings.
            String o = (String) hashMap.get("TYPE");
            if (!TextUtils.isEmpty(o)){
                if (o.contains("-")){
                    hashMap.put("TYPE",Math.abs(Integer.parseInt(o)));
                }
            }
            // The serialized date entries are overwritten with yyyy-MM-dd text taken from the two
            // calendars.
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            String format1 = dateFormat.format(calendar.getTime());
            String format2 = dateFormat.format(calendar1.getTime());
            hashMap.put("BEGINBALANCE_TIME",format1);
            hashMap.put("BALANCE_TIME",format2);
            if ("-1".equals(hashMap.get("RO_TYPE"))){
                hashMap.put("RO_TYPE","");
            }
            // A missing or empty PAYOFF_TAG becomes "", and a value equal to the label "未结清"
            // becomes "0". Any other non-empty value is kept as serialized.
            if (hashMap.get("PAYOFF_TAG")==null){
                hashMap.put("PAYOFF_TAG","");
            }else {
                String o1 = (String) hashMap.get("PAYOFF_TAG");
                if (TextUtils.isEmpty(o1)){
                    hashMap.put("PAYOFF_TAG","");
                }else {
                    if ("未结清".equals(o1)){
                        hashMap.put("PAYOFF_TAG","0");
                    }
                    if (TextUtils.isEmpty(o1)){
                        hashMap.put("PAYOFF_TAG","1");
                    }
                }
            }
            // The repair type, brand, series and model are trimmed and uppercased, and each
            // becomes "" when missing. The blank " " dropdown entry therefore trims to "", which
            // sends no filter.
            if (hashMap.get("REPAIR_TYPE")!=null){
                hashMap.put("REPAIR_TYPE",((String)hashMap.get("REPAIR_TYPE")).trim().toUpperCase());
            }else {
                hashMap.put("REPAIR_TYPE","");
            }
            if (hashMap.get("BRAND")!=null){
                hashMap.put("BRAND",((String)hashMap.get("BRAND")).trim().toUpperCase());
            }else {
                hashMap.put("BRAND","");
            }
            if (hashMap.get("SERIES")!=null){
                hashMap.put("SERIES",((String)hashMap.get("SERIES")).trim().toUpperCase());
            }else {
                hashMap.put("SERIES","");
            }
            if (hashMap.get("MODEL")!=null){
                hashMap.put("MODEL",((String)hashMap.get("MODEL")).trim().toUpperCase());
            }else {
                hashMap.put("MODEL","");
            }
            if (hashMap.get("")!=null){
                hashMap.put("",((String)hashMap.get("")).trim());
            }else {
                hashMap.put("","");
            }
            // The insurance, VIN and plate are trimmed but keep their case; when missing they are
            // sent as "".
            if (hashMap.get("INSURANCE")!=null){
                hashMap.put("INSURANCE",((String)hashMap.get("INSURANCE")).trim());
            }else {
                hashMap.put("INSURANCE","");
            }
            if (hashMap.get("VIN")!=null){
                hashMap.put("VIN",((String)hashMap.get("VIN")).trim());
            }else {
                hashMap.put("VIN","");
            }
            if (hashMap.get("LICENSE")!=null){
                hashMap.put("LICENSE",((String)hashMap.get("LICENSE")).trim());
            }else {
                hashMap.put("LICENSE","");
            }
            // The advisor value arrives as a list. A list holding only the blank entry is sent as
            // an empty string.
            if (hashMap.get("SERVICE_ADVISOR")!=null){
                List<String> o1 = (List<String>) hashMap.get("SERVICE_ADVISOR");
                if (o1.size()==1&&TextUtils.isEmpty(o1.get(0).trim())){
                    hashMap.put("SERVICE_ADVISOR","");
                }else {
                    // Other entries are quoted and comma-joined. For example, [7, 9] becomes
                    // '7','9'.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (o1!=null&&o1.size()>0){
                        for (int i = 0; i < o1.size(); i++) {
                            if (i==o1.size()-1){
                                stringBuilder.append("'"+o1.get(i)+"'");
                            }else {
                                stringBuilder.append("'"+o1.get(i)+"',");
                            }
                        }
                    }
                    hashMap.put("SERVICE_ADVISOR",stringBuilder.toString());
                }
            }else {
                hashMap.put("SERVICE_ADVISOR","");
            }
            // The finished map goes to JSMX_Data, not into Intent extras, and is stored before the
            // list activity starts.
            JSMX_Data.getInstance().setParams(hashMap);

            Intent intent = new Intent(context, JSMX_ListActivity.class);
            context.startActivity(intent);
        } catch (EditorCheckException e) {
            Log.e("JSMXQueryConfig", e.getMessage());
        }
    }

    /**
     * 品牌改变
     * @param t1
     * @param t2
     * @param inputListItem
     * @param inputListAdapter
     */
    private static void selBrand(List<ExtSeries> t1, List<ExtModel> t2,InputListItem inputListItem,InputListAdapter inputListAdapter){
        InputParamList ipt1 = new InputParamList();
        ipt1.add(new InputParamListItem(" "," "));
        InputParamList ipt2 = new InputParamList();
        ipt2.add(new InputParamListItem(" "," "));
        for (int i = 0; i < t1.size(); i++) {
            SeriesDB db = t1.get(i).getBean();
            if (inputListItem.getOneSelectedKey()!=null &&inputListItem.getOneSelectedKey().equals(db.getBrandCode())){
                ipt1.add(new InputParamListItem(db.getSeriesCode(),db.getSeriesCode()));
            }
        }
        // setInputParamList replaces the series options, so models are filtered against the series
        // item's state after that replacement.
        inputListAdapter.getInputListDataByKey(CX).setInputParamList(ipt1);
        for (int i = 0; i < t2.size(); i++) {
            ModelDB db = t2.get(i).getBean();
            if (inputListAdapter.getInputListDataByKey(CX).getOneSelectedKey()!=null&&inputListAdapter.getInputListDataByKey(CX).getOneSelectedKey().equals(db.getSeriesCode())){
                ipt2.add(new InputParamListItem(db.getModelCode(), db.getModelCode()));
            }
        }
        inputListAdapter.getInputListDataByKey(MODEL).setInputParamList(ipt2);
        inputListAdapter.notifyDataSetChanged();
    }

    /**车系改变
     * @param t
     * @param inputListItem
     * @param inputListAdapter
     */
    private static void selSeries(List<ExtModel> t, InputListItem inputListItem, InputListAdapter inputListAdapter){
        InputParamList ipt = new InputParamList();
        ipt.add(new InputParamListItem(" "," "));
        for (int i = 0; i < t.size(); i++) {
            ModelDB db = t.get(i).getBean();
            if (inputListItem.getOneSelectedKey()!=null &&inputListItem.getOneSelectedKey().equals(db.getSeriesCode())){
                ipt.add(new InputParamListItem(db.getModelCode(), db.getModelCode()));
            }
        }
        inputListAdapter.getInputListDataByKey(MODEL).setInputParamList(ipt);
        inputListAdapter.notifyDataSetChanged();
    }
}
