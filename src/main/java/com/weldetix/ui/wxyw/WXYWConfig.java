/*
 * Builds the field list for the repair-order query screen, turns the user's choices into a request
 * map, and slices fixed-width result records into RepairOrderDB objects. createConfig fills the
 * fields from the lists in dataMap and the login data, then attaches four listeners. Those
 * listeners lock the date pickers, rebuild the series and model choices as brand and series
 * change, take results from the owner and status pickers, and run queryList on the query button.
 * queryList reads each field through the adapter by key, refuses to run when every condition is
 * empty, and leaves the finished map in WxywDataObserver before opening the list screen. The
 * shared instance keeps the cached series and model rows and the codes from the status picker
 * between calls.
 */
package com.weldetix.ui.wxyw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtRepairType;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.db.system.po.BrandDB;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.db.system.po.ModelDB;
import com.weldetix.model.db.system.po.RepairTypeDB;
import com.weldetix.model.db.system.po.SeriesDB;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptioQueryDiffEmplResp;
import com.weldetix.ui.reception.carNo.CarOwnerNoSelActivity;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NoWordChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NotChineseChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.SpaceChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * One shared instance holds the state below, and each createConfig call hands out the same
 * listener objects created with that instance.
 */
public class WXYWConfig extends BaseConfig {
    /**
     * Created on the first getInstance call and reused afterwards, so the instance fields outlive
     * a single screen.
     */
    private static WXYWConfig mInstance;
    /**
     * All series rows from the last createConfig call, kept so selBrand can filter them by brand
     * code without the original dataMap.
     */
    List<ExtSeries> mSeries = new ArrayList<>();
    /**
     * All model rows from the last createConfig call, filtered by series code in selSeries and
     * selBrand.
     */
    List<ExtModel> mModels = new ArrayList<>();

    public static WXYWConfig getInstance(){
        if (null == mInstance){
            mInstance = new WXYWConfig();
        }
        return mInstance;
    }
    private static final boolean useKey = false;
    /**
     * Item keys: the same strings name the fields in createConfig and look them up again through
     * getInputListDataByKey in queryList and the listeners, so a key changed in one place must
     * change everywhere it is used.
     */
    private static final String DATE_TYPE = "DATE_TYPE";//日期类型
    private static final String DATE_START = "DATE_START";//开始日期
    private static final String DATE_END = "DATE_END";//结束日期
    private static final String  GD_NO = "GD_NO";//工单号
    private static final String  CAR_NO = "CAR_NO";//车牌号
    private static final String  JDY = "JDY";//接待员
    private static final String  BRAND = "BRAND";//品牌
    private static final String  CX = "CX";//车系
    private static final String  MODLE = "MODLE";//车型
    private static final String  GD_TYPE = "GD_TYPE";//工单类别
    private static final String  WX_TYPE = "WX_TYPE";//维修类型
    private static final String  VIN = "VIN";//vin
    private static final String  OWNER = "OWNER";//车主
    private static final String  OWNER_NO = "OWNER_NO";//车主编号
    private static final String  STATE = "STATE";//状态
    private static final String  STATE_BTN = "STATE_BTN";
    private static final String  OWNER_BTN = "OWNER_BTN";
    private static final String  QUERY = "QUERY";
    /**
     * Request codes passed to startActivityForResult and matched in activityResultListener to tell
     * the owner picker's result from the status picker's.
     */
    private static final int REQUEST_FOR_CAR_NO = 1;
    private static final int REQUEST_FOR_STATE = 2;
    /**
     * Adds the fields in display order from dataMap (keys JDY, BRAND, SERIES, MODEL, REPAIR_TYPE)
     * and the login data, then wires the listeners. Each dataMap list must hold only the element
     * type cast below for its key, or the cast throws ClassCastException; a missing or empty list
     * leaves that field off the screen.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig(HashMap<String, List> dataMap) {
        //1.new出用来进行传递的  InputListItemActivityParams  对象。其中InputListItemActivityParams内部的私有属性、初始化、以及部分set方法已经帮各位new出来了。
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();

        //2.设值的时候,InputListItem对象实现了add方法,使用链式编程.
        ArrayList<InputListItem> inputListItems = new ArrayList<>();

        //3,封装输入参数
        InputParamList dateList = new InputParamList();
        // The blank key " " is the no-date choice: queryList skips the start and end dates while
        // it is selected, and the date-type listeners lock both pickers.
        dateList.add(new InputParamListItem(" "," "));
        dateList.add(new InputParamListItem("1","开单日期"));
        dateList.add(new InputParamListItem("2","竣工日期"));
        dateList.add(new InputParamListItem("3","结算日期"));
        dateList.add(new InputParamListItem("4","结清日期"));
        dateList.add(new InputParamListItem("5","预交车日期"));
        // Position 0 is the blank entry, so the screen opens with no date type chosen.
        InputListItem radioParamList1 = new InputListItem(5,
                DATE_TYPE, "日期", dateList).setCanClear(false).setSelectedByPositions(0);
        addItem(radioParamList1,inputListItems);

        //起始时间
        Calendar StartValue = Calendar.getInstance();
        Date date1 = new Date();
        StartValue.setTime(date1);
        // Both date items are given the Calendar built above, set to the current time, as their
        // starting value.
        InputListItem startDate = new InputListItem(7, DATE_START, "从").setCanClear(false).setCalendar(StartValue);
        addItem(startDate,inputListItems);

        InputListItem endDate = new InputListItem(7, DATE_END, "至").setCanClear(false).setCalendar(StartValue);
        addItem(endDate,inputListItems);

        InputListItem gdNo = new InputListItem(1, GD_NO, "工单号")
                .add(new NotChineseChecker());

        addItem(gdNo,inputListItems);



// 车牌号
        InputListItem CAR_NOE = new InputListItem(1, CAR_NO, "车牌号")
                .add(new NoWordChecker("车牌号"))
                .add(new LenthChecker(14));
        addItem(CAR_NOE,inputListItems);

//接待员
        List jdyList = dataMap.get("JDY");
        // Each option uses the employee number as key and the employee name as label; the key is
        // what queryList sends as SERVICE_ADVISOR.
        if (null != jdyList && jdyList.size() > 0){
            InputParamList jdyData = new InputParamList();
            // The "0" entry with an empty label is the no-filter choice that queryList maps back
            // to an empty string; the other fixed lists below start the same way.
            jdyData.add(new InputParamListItem("0",""));
            Iterator iterator = jdyList.iterator();
            while (iterator.hasNext()){
                ReceptioQueryDiffEmplResp.Bean element = (ReceptioQueryDiffEmplResp.Bean) iterator.next();
                EmployeeDB bean = element.getBean();
                InputParamListItem inputParamListItem = new InputParamListItem(bean.getEmployeeNo(), bean.getEmployeeName());
                jdyData.add(inputParamListItem);
            }
            InputListItem ownNos = new InputListItem(5, JDY, "接待员",jdyData).setCanClear(false);
            addItem(ownNos,inputListItems);
        }

        //品牌
        List brandList = dataMap.get("BRAND");
        if (null != brandList && brandList.size() > 0){
            InputParamList brandData = new InputParamList();
            brandData.add(new InputParamListItem("0",""));
            Iterator b = brandList.iterator();
            while (b.hasNext()){
                ExtBrand element = (ExtBrand) b.next();
                BrandDB bean = element.getBean();
                // Brand code serves as both key and label; selBrand compares this key with each
                // series row's brand code.
                InputParamListItem inputParamListItem = new InputParamListItem(bean.getBrandCode(), bean.getBrandCode());
                brandData.add(inputParamListItem);
            }
            InputListItem brands = new InputListItem(5, BRAND, "品牌",brandData).setCanClear(false);
            addItem(brands,inputListItems);
        }
        //车系
        List seriesList = dataMap.get("SERIES");
        // Cleared on each call so a second createConfig on the shared instance does not cache the
        // same series twice.
        mSeries.clear();
        if (null != seriesList && seriesList.size() > 0){
            InputParamList cxList = new InputParamList();
            // The series field starts with only its blank "0" entry; the real series options are
            // filled in by selBrand once a brand is chosen, from the rows cached in mSeries.
            cxList.add(new InputParamListItem("0",""));
            Iterator iterator1 = seriesList.iterator();
            while (iterator1.hasNext()){
                ExtSeries element = (ExtSeries) iterator1.next();
                mSeries.add(element);
            }
            InputListItem CXS = new InputListItem(5, CX, "车系",cxList).setCanClear(false);
            addItem(CXS,inputListItems);
        }
        //车型
        List modelList = dataMap.get("MODEL");
        mModels.clear();
        if (null != modelList && modelList.size() > 0){
            InputParamList cxList = new InputParamList();
            // Like the series field, the model field starts with only the blank entry and gets its
            // options from selSeries or selBrand.
            cxList.add(new InputParamListItem("0",""));
            Iterator iterator2 = modelList.iterator();
            while (iterator2.hasNext()){
                ExtModel element = (ExtModel) iterator2.next();
                mModels.add(element);
            }
            InputListItem CXS = new InputListItem(5, MODLE, "车型",cxList).setCanClear(false);
            addItem(CXS,inputListItems);
        }

        //工单状态RPT
        InputListItem state = new InputListItem(1, STATE, "工单状态").setEditable(false);
        addItem(state,inputListItems);
        InputListItem state_btn = new InputListItem(13, STATE_BTN, "选择工单状态");
        addItem(state_btn,inputListItems);
        // The login data and its system status list must be non-null here, since size() is called
        // on them directly.
        LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
        //工单类别
        InputParamList OrderSheetStatus = new InputParamList();
        OrderSheetStatus.add(new InputParamListItem("0",""));
        if (loginData.getTmSystemStatus().size()>0){


            for (int i = 0; i < loginData.getTmSystemStatus().size(); i++) {
                SystemStatusDB systemStatusDB = loginData.getTmSystemStatus().get(i).getBean();
                // Only rows whose status type, trimmed of surrounding spaces, is "RPT" become
                // options; a row of type " RPT " with code 12 gives an option keyed "12".
                if (systemStatusDB.getStatusType().trim().equals("RPT")) {
                    InputParamListItem inputParamListItem = new InputParamListItem(systemStatusDB.getStatusCode() + "", systemStatusDB.getStatusDesc());
                    OrderSheetStatus.add(inputParamListItem);
                }

            }
        }
        InputListItem orderSheet = new InputListItem(5, GD_TYPE, "工单类别",OrderSheetStatus).setCanClear(false);
        addItem(orderSheet,inputListItems);
        //维修类型
        List repairTypeList = dataMap.get("REPAIR_TYPE");
        // Repair type options use the type code as key and the type name as label; queryList sends
        // the key as REPAIR_TYPE.
        if (null != repairTypeList && repairTypeList.size() > 0){
            InputParamList repairTypeBean = new InputParamList();
            repairTypeBean.add(new InputParamListItem("0",""));
            Iterator iterator3 = repairTypeList.iterator();
            while (iterator3.hasNext()){
                ExtRepairType element = (ExtRepairType) iterator3.next();
                RepairTypeDB bean = element.getBean();
                InputParamListItem inputParamListItem = new InputParamListItem(bean.getRepairTypeCode(), bean.getRepairTypeName());
                repairTypeBean.add(inputParamListItem);
            }
            InputListItem repairTypes = new InputListItem(5, WX_TYPE, "维修类型",repairTypeBean).setCanClear(false);
            addItem(repairTypes,inputListItems);
        }

        InputListItem Vin = new InputListItem(1, VIN, "VIN")
                .add(new NotChineseChecker())
                .add(new SpaceChecker("VIN"))
                .add(new LenthChecker(17, 17));
        addItem(Vin,inputListItems);
        // The owner name is display only and filled from the owner picker; the owner number below
        // is editable, and clearing it clears this name in itemChangedListener.
        InputListItem Owen = new InputListItem(1,OWNER,"车主").setEditable(false);
        addItem(Owen,inputListItems);

        InputListItem owner_no = new InputListItem(1,OWNER_NO,"").setEditable(true);
        addItem(owner_no,inputListItems);


        // Handled in buttonClickedListener by key: OWNER_BTN opens the owner picker and QUERY runs
        // queryList.
        InputListItem select_owner_btn = new InputListItem(13, OWNER_BTN, "选择车主");
        addItem(select_owner_btn,inputListItems);
        InputListItem select_query_btn = new InputListItem(13, QUERY, "查询");
        addItem(select_query_btn,inputListItems);


        // initListener is set as the init-data listener; it repeats the date-lock logic of the
        // DATE_TYPE case in itemChangedListener.
        params.setInputListItems(inputListItems);
        params.setOnButtonClickedListener(buttonClickedListener);
        params.setOnActivityResultListener(activityResultListener);
        params.setOnInputListItemChangedListener(itemChangedListener);
        params.setInitDataListener(initListener);

        params.setTitle("维修业务查询");

        return params;
    }






    /**
     * Codes from the status picker, set in activityResultListener and defaulted in queryList; they
     * live on the shared instance, so once set or defaulted they carry into later queries until
     * the picker returns new values.
     */
    private String mBusiCode = "";// 业务类型代码
    private String mRepairCode = "";// 维修类型代码
    /**
     * 收集维修业务查询条件并打开列表页
     * @param mAdapter
     * @param context
     */
    private void queryList(InputListAdapter mAdapter, Context context) {
        //获取所有查询条件，判断是否都为空

        //获取日期类型
        String timeType = mAdapter.getInputListDataByKey(DATE_TYPE).getOneSelectedKey();
        // Dates are read only when a date type other than the blank " " is chosen; a null Calendar
        // leaves its string empty, and each date goes out in millis2String's year-month-day form.
        String beginCalendarTime = "";
        String endTime = "";
        //判断日期类型是否为空(" "),不为空的场合，获取日期
        if (!TextUtils.equals(timeType," ")){
            Calendar calendarStart = mAdapter.getInputListDataByKey(DATE_START).getCalendar();
            if (calendarStart != null) {
                beginCalendarTime = millis2String(calendarStart.getTimeInMillis());
            }
            Calendar calendarEnd = mAdapter.getInputListDataByKey(DATE_END).getCalendar();
            if (calendarEnd != null) {
                endTime = millis2String(calendarEnd.getTimeInMillis());
            }
        }


        //获取工单号
        String roNo = mAdapter.getInputListDataByKey(GD_NO).getText();
        //获取车牌号
        String carNo = mAdapter.getInputListDataByKey(CAR_NO).getText();
        String licenseNo = mAdapter.getInputListDataByKey(CAR_NO).getText();

        //获取接待员
        String serviceAdvisor = "";
        // The "0" placeholder means no filter and becomes an empty string; the category and repair
        // type fields below follow the same rule.
        if (!TextUtils.equals(mAdapter.getInputListDataByKey(JDY).getOneSelectedKey(),"0")){
            serviceAdvisor = mAdapter.getInputListDataByKey(JDY).getOneSelectedKey();
        }else{
            serviceAdvisor = "";
        }

        //工单类别
        String rotyptCode = "";
        if (!TextUtils.equals(mAdapter.getInputListDataByKey(GD_TYPE).getOneSelectedKey(),"0")){
            rotyptCode = mAdapter.getInputListDataByKey(GD_TYPE).getOneSelectedKey();
        }else{
            rotyptCode = "";
        }



        String repairType = "";
        if (!TextUtils.equals(mAdapter.getInputListDataByKey(WX_TYPE).getOneSelectedKey(),"0")){
            repairType = mAdapter.getInputListDataByKey(WX_TYPE).getOneSelectedKey();
        }else{
            repairType = "";
        }
        //车主编号
        String ownerNo = mAdapter.getInputListDataByKey(OWNER_NO).getText();
        //VIN
        String vin = mAdapter.getInputListDataByKey(VIN).getText();

        String brand = mAdapter.getInputListDataByKey(BRAND).getOneSelectedKey();

        String series = mAdapter.getInputListDataByKey(CX).getOneSelectedKey();
        String model = mAdapter.getInputListDataByKey(MODLE).getOneSelectedKey();
        // Same rule: the blank entry "0", or " " after a brand or series change, means no brand,
        // series or model filter.
        brand = TextUtils.equals(brand, "0") ? "" : brand;
        series = TextUtils.equals(series, "0") || TextUtils.equals(series, " ") ? "" : series;
        model = TextUtils.equals(model, "0") || TextUtils.equals(model, " ") ? "" : model;
        String status = mAdapter.getInputListDataByKey(STATE).getText(); // 得到上次工单状态和选中状态
        // When every collected value is null or "", no query is sent and a dialog asks for a
        // condition; a chosen date type counts only through the date strings it produced, since
        // timeType itself is not checked.
        if (isAllEmpty(beginCalendarTime,endTime,roNo,carNo,licenseNo,serviceAdvisor,rotyptCode,repairType,ownerNo,vin,brand,series,model,status)){
            Tools.showAlertDialog(context,"请选择查询条件");
        }else {



            // With no date type chosen, the type and both dates go out as empty strings.
            if (TextUtils.equals(timeType," ")){
                timeType = "";
                beginCalendarTime = "";
                endTime = "";
            }
            //业务类型代码
            if (TextUtils.isEmpty(mBusiCode)) {
                // An empty or null business code, as before any status is picked, defaults to "B";
                // an empty or null repair code defaults to "R" below.
                mBusiCode = "B";
            }
            // 维修类型代码
            if (TextUtils.isEmpty(mRepairCode)) {
                mRepairCode = "R";
            } else if (mRepairCode.startsWith(",")) {
                // One leading comma is dropped, so ",1,2" becomes "1,2"; a second leading comma
                // would stay.
                mRepairCode = mRepairCode.substring(1);

            }

            // Every filter value passes through Tools.getStringStr before it goes into this map,
            // which carries the whole query to the list screen.
            HashMap<String,Object> map = new HashMap<>();
            map.put("action","Reception_SheetQueryBusiness");
            map.put("BUSI_CODE",mBusiCode); //业务类型代码
            map.put("REPAIR_CODE",mRepairCode); //维修类型代码
            map.put("RO_NO", Tools.getStringStr(roNo)); // 工单号
            map.put("LICENSE", Tools.getStringStr(carNo)); // 车牌号
            map.put("TIME_TYPE", Tools.getStringStr(timeType)); // 时间类型
            map.put("BEGIN_TIME", Tools.getStringStr(beginCalendarTime)); // 开始时间
            map.put("END_TIME", Tools.getStringStr(endTime)); // 结束时间
            map.put("LICENSE", Tools.getStringStr(licenseNo)); // 车牌号
            map.put("SERVICE_ADVISOR",Tools.getStringStr(serviceAdvisor));
            //以下是品牌系列车型查询
            map.put("BRAND",Tools.getStringStr(brand));
            map.put("SERIES",Tools.getStringStr(series));
            map.put("MODEL",Tools.getStringStr(model));
            map.put("RO_TYPE",Tools.getStringStr(rotyptCode));
            map.put("REPAIR_TYPE",Tools.getStringStr(repairType));
            map.put("OWNER_NO",Tools.getStringStr(ownerNo));//车主id
            map.put("VIN",Tools.getStringStr(vin));
            map.put("ISVISIBLE","0");//是否有查看权限
            map.put("SQWXTYPE","SQWX"); // 授权维修
            //添加分页
            map.put("PAGE_INDEX",0);
            map.put("PAGE_ROWS",10);

            //清空原数据
            WxywDataObserver.getInstance().getWxywParams().clear();
            //设置数据
            WxywDataObserver.getInstance().setWxywParams(map);
            // The Intent carries no extras; the query parameters are in WxywDataObserver, cleared
            // and then set just above.
            Intent intent = new Intent(context,Info_Wxyw_List_Activity.class);
            context.startActivity(intent);

        }


    }
    //从byte字符串中获取需要的数据
    public List<RepairOrderDB> getPartList(String content) {
        // Splits the response text on a marker made of TT_BALANCE_ACCOUNTS between two NUL
        // characters and turns each piece after the first into one RepairOrderDB; null content or
        // content without the marker gives an empty list.
        List<RepairOrderDB> list = new ArrayList<>() ;
        if(content != null) {
            /* 采用Pattern类进行匹配分割*/
            String spStr = '\0' + "TT_BALANCE_ACCOUNTS" + '\0';
            StringBuffer tmpstr = new StringBuffer(content);

            String[] split = null ;
            if(tmpstr == null) {
                split = new String[0];
            }else {

                split = tmpstr.toString().split(spStr);

            }

            list = new ArrayList<RepairOrderDB>();
            boolean isFirst = true;
            // The first piece is whatever precedes the first marker and is never parsed, so in the
            // example above only A and B become records.
            for (String item : split) {
                if (isFirst) {
                    isFirst = false;
                    continue;
                }

                // Fields are sliced by UTF-8 byte position, not by character, so each record is
                // encoded back to bytes before slicing.
                byte[] bytes = new byte[0];
                try {
                    bytes = item.getBytes("UTF8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                //以下是UTF8编码
                RepairOrderDB part = new RepairOrderDB() ;
                // Each field is a byte range with inclusive start and exclusive end, so the order
                // number takes bytes 0 to 10, eleven bytes wide; the ranges run back to back with
                // no gaps up to byte 913.
                part.setRoNo(generateContentFromString(bytes, 0, 11));
                part.setRoType(generateContentFromString(bytes, 11, 31));
                part.setLicense(generateContentFromString(bytes, 31,46));
                part.setBrand(generateContentFromString(bytes, 46,66));
                part.setModel(generateContentFromString(bytes, 66,86));
                part.setSeries(generateContentFromString(bytes, 86,106));
                part.setOwnerName(generateContentFromString(bytes,106,306));
                part.setDeliverer(generateContentFromString(bytes,306,336));
                part.setStartTime(generateContentFromString(bytes,336,356));
                part.setCompleteTime(generateContentFromString(bytes,356,376));
                part.setForBalanceTime(generateContentFromString(bytes,376,396));
                part.setServiceAdvisor(generateContentFromString(bytes,396,400));
                part.setServiceAdvisorName(generateContentFromString(bytes, 400,430));
                part.setTechnicianCode(generateContentFromString(bytes, 430,434));
                part.setRepairType(generateContentFromString(bytes, 434,438));
                part.setTechnicianName(generateContentFromString(bytes, 438,468));
                part.setRoLockUserName(generateContentFromString(bytes, 468,498));
                part.setRepairTypeName(generateContentFromString(bytes, 498,528));
                part.setOwnerNo(generateContentFromString(bytes, 528,539));
                part.setOwnerProperty(generateContentFromString(bytes, 539,543));
                part.setDelivererGender(generateContentFromString(bytes,543, 549));
                part.setDelivererDddCode(generateContentFromString(bytes,549, 553));
                part.setDelivererPhone(generateContentFromString(bytes,553, 583));
                part.setDelivererMobile(generateContentFromString(bytes,583, 598));
                part.setEndTimeSupposed(generateContentFromString(bytes, 598,618));
                part.setBalanceTime(generateContentFromString(bytes, 618,638));
                part.setSquareDate(generateContentFromString(bytes, 638,658));
                part.setDeliveryDate(generateContentFromString(bytes, 658,678));
                part.setState(generateContentFromString(bytes,678, 698));
                part.setCompaignWarrantyTag(generateContentFromString(bytes,698, 699));
                part.setReceiveAmount(generateContentFromString(bytes,699, 713));
                part.setDerateAmount(generateContentFromString(bytes,713, 727));
                part.setRepairAmount(generateContentFromString(bytes,727, 741));
                part.setTotalAmount(generateContentFromString(bytes,741, 755));
                part.setFinishUser(generateContentFromString(bytes,755, 785));
                part.setBalanceNo(generateContentFromString(bytes,785,796));
                part.setClaimNo(generateContentFromString(bytes,796, 802));
                part.setIsVisiable(generateContentFromString(bytes,802, 803));
                part.setSuitType(generateContentFromString(bytes,803, 813));
                part.setSuitAmount(generateContentFromString(bytes,813, 827));
                part.setTestDriver(generateContentFromString(bytes,827, 831));
                part.setOutMileage(generateContentFromString(bytes,831, 845));
                part.setInMileage(generateContentFromString(bytes,845, 859));
                part.setOverdueReason(generateContentFromString(bytes,859, 909));
                part.setClassifyCode(generateContentFromString(bytes,909, 913));
                list.add(part);
            }

        }
        return list;
    }



    /**
     * Decodes bytes idxS up to but not including idxE as UTF-8, then passes the text through
     * StringUtils.trimToEmpty.
     */
    private static String generateContentFromString(byte[] bytes,int idxS,int idxE) {
        String str;
        byte[] strByte;
        // copyOfRange pads a range that runs past the end with zero bytes but throws once the
        // start is beyond the array length: for a 500-byte record, 498 to 528 yields two real
        // bytes and 28 zero bytes, while 528 to 539 throws ArrayIndexOutOfBoundsException.
        strByte = Arrays.copyOfRange(bytes, idxS, idxE);
        // A range edge that falls inside a multi-byte UTF-8 character leaves a malformed sequence,
        // which this String constructor replaces with the replacement character instead of
        // failing.
        str = StringUtils.trimToEmpty(new String(strByte, Charset.forName("UTF-8")));
        return str;
    }


    //time millis to string (long time)
    public static String millis2String(final long millis) {
        // Formats in the device's default time zone as four-digit year, two-digit month and
        // two-digit day joined by hyphens; queryList sends this form as BEGIN_TIME and END_TIME.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(new Date(millis));
    }

    //判断所有参数是否都为空
    public boolean isAllEmpty(String... strs) {
        // Returns false at the first argument that is neither null nor ""; a single space counts
        // as not empty, and a call with no arguments returns true.
        for (String s : strs) {
            if (!TextUtils.isEmpty(s)) return false;
        }
        return true;
    }




    /**
     * Routes the three button items by key; the context must be an Activity, since the picker
     * screens are started through a cast to Activity.
     */
    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem btn, InputListViewHolder viewHolder, final InputListAdapter mAdapter, Context context) {
            switch (btn.getKey()) {
                // 查  询
                case QUERY:
                   queryList(mAdapter,context);
                    break;
                // 选择车主
                case OWNER_BTN:
            // The result comes back under REQUEST_FOR_CAR_NO and is read in activityResultListener
            // from the CAR_OWNER_NO and CAR_OWNER_NAME extras.
            Intent ownerIntent = new Intent(context, CarOwnerNoSelActivity.class);
            ownerIntent.putExtra("WXYW_QUERY","WXYW_QUERY");
               ((Activity)context).startActivityForResult(ownerIntent, REQUEST_FOR_CAR_NO);
                    break;

            // 选择工单状态
            case STATE_BTN:
                // The result comes back under REQUEST_FOR_STATE with the REPAIR, BUSI and DISPALY
                // extras.
                Intent intent = new Intent(context, GD_Type_Activity.class);
                ((Activity) context).startActivityForResult(intent, REQUEST_FOR_STATE);
                break;
                default:
                    break;
            }
        }
    };
    /**
     * Locks both date pickers while the blank date type " " is selected and unlocks them
     * otherwise, then redraws; listItem is not consulted.
     */
    InputListAdapter.OnInputListItemChangedListener initListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem listItem, InputListAdapter mAdapter, InputListViewHolder holder, Context context) {
            String dateType = mAdapter.getInputListDataByKey(DATE_TYPE).getOneSelectedKey();//日期类型
            InputListItem startDate = mAdapter.getInputListDataByKey(DATE_START);
            InputListItem endDate = mAdapter.getInputListDataByKey(DATE_END);
            if (TextUtils.equals(dateType, " ")) {
                startDate.setEditable(false);
                endDate.setEditable(false);
            } else {
                startDate.setEditable(true);
                endDate.setEditable(true);
            }
            mAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Only requestCode and a non-null Intent are checked, not resultCode.
     */
    InputListItemActivity.OnActivityResultListener activityResultListener = new InputListItemActivity.OnActivityResultListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent, InputListAdapter mAdapter) {
            if (requestCode == REQUEST_FOR_CAR_NO && intent != null) {
                //获取车主编号
                String resultDataString = intent.getStringExtra("CAR_OWNER_NO");
                //获取车主姓名
                String car_no = intent.getStringExtra("CAR_OWNER_NAME");
                // Missing extras become empty strings, so a result without a name clears the owner
                // field.
                mAdapter.getInputListDataByKey(OWNER).setText(TextUtils.isEmpty(car_no) ? "" : car_no);
                mAdapter.getInputListDataByKey(OWNER_NO).setText(TextUtils.isEmpty(resultDataString) ? "" : resultDataString);

                mAdapter.notifyDataSetChanged();
            }
            if (requestCode == REQUEST_FOR_STATE && intent != null) {
                String resultDataString = intent.getStringExtra("REPAIR");
                String bus_code = intent.getStringExtra("BUSI");
                String displayStatus = intent.getStringExtra("DISPALY");

                // Kept for queryList, which defaults these codes when empty and strips one leading
                // comma from the repair code.
                mBusiCode = bus_code;
                mRepairCode = resultDataString;
                mAdapter.getInputListDataByKey(STATE).setText("repair"+resultDataString + "/ " + "busi" +bus_code);
                // The field ends up showing the picker's display text, since this call replaces
                // the text set on the line before.
                mAdapter.getInputListDataByKey(STATE).setText(displayStatus);

                mAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Reacts to edits by item key: date type toggles the pickers, brand and series refill the
     * dependent lists, and an emptied owner number clears the owner name.
     */
    InputListAdapter.OnInputListItemChangedListener itemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem listItem, InputListAdapter mAdapter, InputListViewHolder holder, Context context) {

            switch (listItem.getKey()) {
                case DATE_TYPE:
                    String dateType = mAdapter.getInputListDataByKey(DATE_TYPE).getOneSelectedKey();//日期类型
                    InputListItem startDate = mAdapter.getInputListDataByKey(DATE_START);
                    InputListItem endDate = mAdapter.getInputListDataByKey(DATE_END);
                    if (TextUtils.equals(dateType, " ")) {
                        startDate.setEditable(false);
                        endDate.setEditable(false);
                    } else {
                        startDate.setEditable(true);
                        endDate.setEditable(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    break;

                // Filters the rows cached by createConfig; if dataMap held no SERIES list the
                // cache is empty and only the blank option is offered.
                case BRAND:
                    selBrand(mSeries,mModels,mAdapter);
                    break;
                case CX:
                    selSeries(mModels,listItem,mAdapter);
                   break;

                case STATE:

                    break;
                // Only the emptied case is handled; typing a number does not fill in an owner
                // name.
                case OWNER_NO:
                    if (TextUtils.isEmpty(mAdapter.getInputListDataByKey(OWNER_NO).getText())){
                        mAdapter.getInputListDataByKey(OWNER).setText("");
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Rebuilds the model options as the blank " " entry followed by the code of each cached model
     * whose series code equals the selected series key, then selects the blank so an earlier model
     * choice is cleared. With series key A and models M1 of series A and M2 of series B, the
     * options become blank and M1.
     */
    private void selSeries(List<ExtModel> modelList,InputListItem listItem,InputListAdapter mAdapter){
        InputParamList cxList = new InputParamList();
        cxList.add(new InputParamListItem(" "," "));
        for (int i = 0; i < modelList.size(); i++) {
            ExtModel extModel = modelList.get(i);
            ModelDB bean = extModel.getBean();
            // A null selection adds nothing, leaving only the blank entry.
            if (listItem.getOneSelectedKey()!=null){
                if (listItem.getOneSelectedKey().equals(bean.getSeriesCode())){
                    InputParamListItem inputParamListItem = new InputParamListItem(bean.getModelCode(), bean.getModelCode());
                    cxList.add(inputParamListItem);
                }
            }
        }
        mAdapter.getInputListDataByKey(MODLE).setInputParamList(cxList).setSelectedByPositions(0);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Refills the series options with the selected brand's series codes, then the model options
     * for whatever series is now selected.
     */
    private void selBrand(List<ExtSeries> seriesList,List<ExtModel> modelList,InputListAdapter mAdapter){
        InputParamList cxList = new InputParamList();
        cxList.add(new InputParamListItem(" "," "));
        InputParamList cxList1 = new InputParamList();
        cxList1.add(new InputParamListItem(" "," "));
        // A null brand key matches no row, so both lists keep only their blank entries.
        String onSelectedKey = mAdapter.getInputListDataByKey(BRAND).getOneSelectedKey();
        for (int i = 0; i < seriesList.size(); i++) {
            ExtSeries extSeries = seriesList.get(i);
            SeriesDB bean = extSeries.getBean();
            if (onSelectedKey!=null){
                if (onSelectedKey.equals(bean.getBrandCode())){
                    InputParamListItem inputParamListItem = new InputParamListItem(bean.getSeriesCode(), bean.getSeriesCode());
                    cxList.add(inputParamListItem);
                }
            }
        }
        // Selecting position 0 resets the series to its blank " " entry before the model loop
        // reads it, so the model list gets only its blank entry unless some series code equals "
        // ".
        mAdapter.getInputListDataByKey(CX).setInputParamList(cxList).setSelectedByPositions(0);
        for (int i = 0; i < modelList.size(); i++) {
            ExtModel extModel = modelList.get(i);
            ModelDB bean = extModel.getBean();
            if (mAdapter.getInputListDataByKey(CX).getOneSelectedKey()!=null){
                if (mAdapter.getInputListDataByKey(CX).getOneSelectedKey().equals(bean.getSeriesCode())){
                    InputParamListItem inputParamListItem = new InputParamListItem(bean.getModelCode(), bean.getModelCode());
                    cxList1.add(inputParamListItem);
                }
            }
        }
        // The model field is reset to blank as well, and a single notifyDataSetChanged redraws
        // both lists.
        mAdapter.getInputListDataByKey(MODLE).setInputParamList(cxList1).setSelectedByPositions(0);

        mAdapter.notifyDataSetChanged();
    }
}
