/*
 * Builds the parameters for an input-list screen that shows a license-plate transfer as read-only
 * rows: the old owner and vehicle, the new owner, and the vehicle's plant prepayment and arrears
 * figures. createConfig reads the owner-property code table from the login JSON kept in
 * SharedPreferences, takes three response objects from argsMap, and adds rows only for the
 * responses that carry data. The button listener and the init-data listener report back through
 * the static handler. The owner beans are saved on the shared instance during createConfig, and
 * the button listener reads them later. createConfig must therefore run before any button click,
 * and each new call replaces what an earlier call stored.
 */
package com.weldetix.ui.reception.carNo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.weldetix.model.customer.extendpo.ExtOwnerVehicleDB;
import com.weldetix.model.customer.extendpo.ExtPlantVehicleDB;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.customer.po.OwnerVehicleDB;
import com.weldetix.model.customer.po.PlantVehicleDB;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.response.CustomerSelectCarbyLicenseResp;
import com.weldetix.model.response.CustomerSelectOwnerbyONOResp;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.QueVehicleByVINResp;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.MobileChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NoWordChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NotChineseChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.textcheck.SpaceChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *车牌转移编辑页面
 */
public  class CarNoTransferConfig extends  BaseConfig {
    private static CarNoTransferConfig crConfig;
    private OwnerVehicleDB mOLd_OwnderBean;
    private  static Handler mHandler;
    private OwnerDB mNew_OwnerDB;
    /**
     * Lazily creates one shared instance. Its handler and owner beans stay in place between calls
     * to createConfig until the next call overwrites them.
     */
    public static CarNoTransferConfig getInstance(){
        if (crConfig==null)
            crConfig=new CarNoTransferConfig();
        return crConfig;
    }
    public InputListItemFragment.InputListItemActivityParams createConfig(Context context, Handler handler, HashMap<String, Object> argsMap) {
        // Stored statically because both generated listeners read mHandler when the event fires,
        // not when they are built. Every listener therefore posts to the handler from the most
        // recent createConfig call.
        mHandler=handler;
        ArrayList<InputListItem> inputListItems = new ArrayList<>();
        InputListItemFragment.InputListItemActivityParams mParams = new InputListItemFragment.InputListItemActivityParams();
        LoginResp loginResp = MyGson.getGson().fromJson(SharedPreferencesUtils.getValue("loginInfo"), LoginResp.class);
        // Maps each owner-property code, as a string, to its description. Both the key here and
        // the later lookups use "" + value, so a code of 1 is stored and looked up as "1" whatever
        // its numeric type.
        HashMap<String, String> ops = new HashMap<>();
        // 根据登录信息获取车主性质的代码与描述
        if (loginResp != null) {
            if (loginResp.getTmSystemStatus().size() > 0) {
                List<ExtSystemStatus> tmSystemStatus = loginResp.getTmSystemStatus();
                for (int i = 0; i < tmSystemStatus.size(); i++) {
                    // Only entries whose trimmed status type equals OWNER_PROPERTY go into the
                    // map. Other status types in the same list are skipped.
                    if (("OWNER_PROPERTY").equals(tmSystemStatus.get(i).getBean().getStatusType().trim())) {
                        ops.put("" + tmSystemStatus.get(i).getBean().getStatusCode(), tmSystemStatus.get(i).getBean().getStatusDesc());
                    }
                }
            }
        }
        // The "原车主:" title row is added even when no old-owner data follows. The "新车主:" title row
        // is added only inside the new-owner block.
        addItem(new InputListItem(11, "title1", "原车主:").setEditable(false), inputListItems);
        // 原车主 车辆信息
        CustomerSelectCarbyLicenseResp customerSelectCarbyLicenseResp= (CustomerSelectCarbyLicenseResp) argsMap.get("CUSTOMER_SELECT_CAR_BY_LICENSE_RESP");
        // Requires a first element with a non-null bean. When this check fails, no old-owner rows
        // and no vin_but or ownerName_but buttons are built, so those clicks cannot occur for this
        // configuration.
        if (customerSelectCarbyLicenseResp!=null&&customerSelectCarbyLicenseResp.getTmOwnerandtmVehicle()!=null&&customerSelectCarbyLicenseResp.getTmOwnerandtmVehicle().size()>0&&customerSelectCarbyLicenseResp.getTmOwnerandtmVehicle().get(0).getBean()!=null){
            List<ExtOwnerVehicleDB> tmOwnerVehicleDBs=  customerSelectCarbyLicenseResp.getTmOwnerandtmVehicle();
             // Saved on the instance because the button listener below reads the VIN, owner name
             // and owner number from it after the screen is shown.
             mOLd_OwnderBean =tmOwnerVehicleDBs.get(0).getBean();
            addItem(new InputListItem(1, "license", "车牌号:").setEditable(false).add(new NoWordChecker("车牌号")).add(new LenthChecker(14)).setText(getStringStr(mOLd_OwnderBean.getLicense())), inputListItems);
            addItem(new InputListItem(1, "vin_text", "VIN:").setEditable(false).setText(getStringStr(mOLd_OwnderBean.getVin())), inputListItems);
            addItem(new InputListItem(13, "vin_but", "原车主 车辆信息").setEditable(true), inputListItems);
            addItem(new InputListItem(1, "engineNo", "发动机号:").setEditable(false).add(new NotChineseChecker()).add(new SpaceChecker("发动机号")).add(new LenthChecker(Integer.valueOf(1),Integer.valueOf(20))).setText(getStringStr(mOLd_OwnderBean.getEngineNo())), inputListItems);
            addItem(new InputListItem(1, "brand", "品牌:").setEditable(false).setText(getStringStr(mOLd_OwnderBean.getBrand())), inputListItems);
            addItem(new InputListItem(1, "series", "车系:").setEditable(false).setText(getStringStr(mOLd_OwnderBean.getSeries())), inputListItems);
            addItem(new InputListItem(1, "model", "车型:").setEditable(false).setText(getStringStr(mOLd_OwnderBean.getModel())), inputListItems);
            addItem(new InputListItem(1, "addEquipment", "加装说明:").setEditable(false).setText(getStringStr(mOLd_OwnderBean.getAddEquipment())), inputListItems);
            addItem(new InputListItem(1, "remark2", "车辆备注:").setEditable(false).setText(getStringStr(mOLd_OwnderBean.getRemark2())), inputListItems);
            addItem(new InputListItem(1, "ownerNo", "车主编号:").setEditable(false).setText(getStringStr(mOLd_OwnderBean.getOwnerNo())), inputListItems);
            // Translates the stored property code through ops. An unknown code makes ops.get
            // return null, and getStringStr turns that into an empty cell.
            addItem(new InputListItem(1, "ownerProperty", "车主性质:").setEditable(false).setText(getStringStr(ops.get("" + mOLd_OwnderBean.getOwnerProperty()))), inputListItems);
            addItem(new InputListItem(1, "ownerName_text", "车主名称:").setEditable(false).setText(getStringStr(mOLd_OwnderBean.getOwnerName())), inputListItems);
            addItem(new InputListItem(13, "ownerName_but", "原车主 车主信息").setEditable(true), inputListItems);
            addItem(new InputListItem(1, "address", "车主地址:").setEditable(false).setText(getStringStr(mOLd_OwnderBean.getAddress())), inputListItems);
            addItem(new InputListItem(1, "phone", "车主电话:").setEditable(false).add(new NumberCheck()).setText(getStringStr(mOLd_OwnderBean.getPhone())), inputListItems);
            addItem(new InputListItem(1, "mobile", "车主手机:").setEditable(false).add(new MobileChecker()).setText(getStringStr(mOLd_OwnderBean.getMobile())), inputListItems);
            addItem(new InputListItem(1, "contactorName", "联系人姓名:").setEditable(false).setText(getStringStr(mOLd_OwnderBean.getContactorName())), inputListItems);
            addItem(new InputListItem(1, "contactorPhone", "联系人电话:").setEditable(false).add(new NumberCheck()).setText(getStringStr(mOLd_OwnderBean.getContactorPhone())), inputListItems);
            addItem(new InputListItem(1, "contactorMobile", "联系人手机:").setEditable(false).add(new MobileChecker()).setText(getStringStr(mOLd_OwnderBean.getContactorMobile())), inputListItems);
            addItem(new InputListItem(1, "remark", "车主备注:").setEditable(false).setText(getStringStr(mOLd_OwnderBean.getRemark())), inputListItems);
        }
        CustomerSelectOwnerbyONOResp customerSelectOwnerbyONOResp= (CustomerSelectOwnerbyONOResp) argsMap.get("CUSTOMER_SELECTOWNER_BYONO_RESP");
        // 新车主
        if (customerSelectOwnerbyONOResp!=null&&customerSelectOwnerbyONOResp.getTmOwner()!=null&&customerSelectOwnerbyONOResp.getTmOwner().size()>0&&customerSelectOwnerbyONOResp.getTmOwner().get(0).getBean()!=null){
            List<ExtOwnerDB> customerSelectOwnerbyONOResp_bean = customerSelectOwnerbyONOResp.getTmOwner();
          mNew_OwnerDB=  customerSelectOwnerbyONOResp_bean.get(0).getBean();
            addItem(new InputListItem(11, "new_title2", "新车主:").setEditable(false), inputListItems);
            addItem(new InputListItem(1, "new_ownerNo", "车主编号:").setEditable(false).setText(getStringStr(mNew_OwnerDB.getOwnerNo())), inputListItems);
            addItem(new InputListItem(1, "new_ownerProperty", "车主性质:").setEditable(false).setText(getStringStr(ops.get("" + mNew_OwnerDB.getOwnerProperty()))), inputListItems);
            addItem(new InputListItem(1, "new_ownerName_text", "车主名称:").setEditable(false).setText(getStringStr(mNew_OwnerDB.getOwnerName())), inputListItems);
            addItem(new InputListItem(13, "new_ownerName_but", "新车主 车主信息").setEditable(true), inputListItems);
            addItem(new InputListItem(1, "new_address", "车主地址:").setEditable(false).setText(getStringStr(mNew_OwnerDB.getAddress())), inputListItems);
            addItem(new InputListItem(1, "new_phone", "车主电话:").setEditable(false).add(new NumberCheck()).setText(getStringStr(mNew_OwnerDB.getPhone())), inputListItems);
            addItem(new InputListItem(1, "new_mobile", "车主手机:").setEditable(false).add(new MobileChecker()).setText(getStringStr(mNew_OwnerDB.getMobile())), inputListItems);
            addItem(new InputListItem(1, "new_contactorName", "联系人姓名:").setText(getStringStr(mNew_OwnerDB.getContactorName())).setEditable(false), inputListItems);
            addItem(new InputListItem(1, "new_contactorPhone", "联系人电话:").add(new NumberCheck()).setText(getStringStr(mNew_OwnerDB.getContactorPhone())).setEditable(false), inputListItems);
            addItem(new InputListItem(1, "new_contactorMobile", "联系人手机:").setEditable(false).add(new MobileChecker()).setText(getStringStr(mNew_OwnerDB.getContactorMobile())), inputListItems);
            addItem(new InputListItem(1, "new_remark", "备注:").setEditable(false).setText(getStringStr(mNew_OwnerDB.getRemark())), inputListItems);
        }
        // This section title is always added. The plant rows under it appear only when the VIN
        // response has a first element with a non-null bean2.
        addItem(new InputListItem(11, "new_title3", "车辆预收款及欠款信息").setEditable(false), inputListItems);
        QueVehicleByVINResp queVehicleByVINResp= (QueVehicleByVINResp) argsMap.get("QUE_VEHICLE_BY_VIN_RESP");
        if (queVehicleByVINResp!=null&&queVehicleByVINResp.getTmPlantVehicle()!=null&&queVehicleByVINResp.getTmPlantVehicle().size()>0&&queVehicleByVINResp.getTmPlantVehicle().get(0).getBean2()!=null){
            PlantVehicleDB plantVehicleDB = queVehicleByVINResp.getTmPlantVehicle().get(0).getBean2();
            addItem(new InputListItem(1, "new_plantNo", "工厂编号:").setEditable(false).setText(getStringStr(plantVehicleDB.getPlantNo())), inputListItems);
            addItem(new InputListItem(1, "new_plantShortName", "工厂简称:").setEditable(false).setText(getStringStr(plantVehicleDB.getPlantShortName())), inputListItems);
            // The "" + concatenation turns a null amount into the text "null", which getStringStr
            // then clears to an empty string.
            addItem(new InputListItem(1, "new_prePay", "预收款:").setEditable(false).setText(getStringStr(""+plantVehicleDB.getPrePay())), inputListItems);
            addItem(new InputListItem(1, "new_arrearageAmount", "欠款金额:").setEditable(false).setText(getStringStr(""+plantVehicleDB.getArrearageAmount())), inputListItems);
        }
        mParams.setInputListItems(inputListItems);
        mParams.setOnInputListItemChangedListener(generateOnItemChangeListener());
        mParams.setInitDataListener(generateInitDataListener());
        // Each click sends a message with what = 3 whose obj is a map holding a tag and the values
        // that tag needs. The keys checked here match the three rows built with type 13. If a key
        // matches none of them, the map is still sent, but empty.
        mParams.setOnButtonClickedListener(new InputListAdapter.OnButtonClickedListener() {
            @Override
            public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder holder, InputListAdapter adapter, Context context) {
                HashMap<String, Object> ret=new HashMap<String, Object>();
                ret.clear();
                Message message=new Message();
                message.what=3;
                if ("vin_but".equals(inputListItem.getKey())){
                    ret.put("tag","vin_but");
                    // vin_but sends the old vehicle's VIN together with the old owner's name.
                    ret.put("VIN",mOLd_OwnderBean.getVin());
                    ret.put("OLD_OWNER_CAR_NAME",mOLd_OwnderBean.getOwnerName());
                }
                if ("ownerName_but".equals(inputListItem.getKey())){
                    ret.put("tag","ownerName_but");
                    // ownerName_but sends only the old owner's number.
                    ret.put("OLD_OWNER_CAR_NO",mOLd_OwnderBean.getOwnerNo());

                }
                if ("new_ownerName_but".equals(inputListItem.getKey())){
                    ret.put("tag","new_ownerName_but");
                    // new_ownerName_but sends the new owner's number, read from the bean saved in
                    // the new-owner block.
                    ret.put("NEW_OWNER_CAR_NO",mNew_OwnerDB.getOwnerNo());

                }
                message.obj=ret;
                mHandler.sendMessage(message);
            }
        });
        return mParams;
    }

    /**
     * Returns "" for null, for an empty string, and for any text containing "null"; anything else
     * is returned unchanged. A null argument is safe: TextUtils.equals("null", null) is false, and
     * TextUtils.isEmpty(null) is true, so the value becomes "" before contains is reached. For
     * example, "null" becomes "", and a license such as "A12345" comes back as it was.
     */
    private String getStringStr(String se){
        if (TextUtils.equals("null",se)||TextUtils.isEmpty(se)||se.contains("null")){
            se="";
        }
        return se;
    }

    // 初始化完成后通知 Handler
    public static InputListAdapter.OnInputListItemChangedListener generateInitDataListener() {
        // Sends a message with what = 0 and obj = true each time the adapter calls back after
        // initialization. It reaches whichever handler createConfig stored last.
        return new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                Message message=new Message();
                message.what=0;
                message.obj=true;
                mHandler.sendMessage(message);
            }
        };
    }
    /**
     * Returns a listener with an empty body, so changing an item's value sends nothing to the
     * handler.
     */
    private static InputListAdapter.OnInputListItemChangedListener generateOnItemChangeListener() {
        return new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder holder, Context context) {
            }
        };
    }
}
