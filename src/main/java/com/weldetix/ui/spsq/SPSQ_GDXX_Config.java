/*
 * Builds a read-only screen showing a repair order's details, taken from the order-and-claim
 * response held in Spsq_Data. initView reads the first balanced repair-order record, the vehicle
 * record and the free-activity link into fixed items. When the screen initialises, the repair-type
 * item is resolved from a code to a name. It uses a repair-type response cached in a static field,
 * or queries it through RepairAssignImpl the first time and caches a successful answer. Each
 * resolution rebuilds the shared code-to-name map in Spsq_Data, then rewrites the repair-type item
 * and refreshes the adapter. So the order response must be stored in Spsq_Data before createConfig
 * is called.
 */
package com.weldetix.ui.spsq;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.asc.warranty.extendpp.ExtRepairOrderLink;
import com.weldetix.model.db.asc.warranty.extendpp.ExtRoBalanced;
import com.weldetix.model.db.asc.warranty.extendpp.ExtVehicle;
import com.weldetix.model.db.asc.warranty.po.RepairOrderLinkDB;
import com.weldetix.model.db.asc.warranty.po.RoBalancedDB;
import com.weldetix.model.db.asc.warranty.po.VehicleDB;
import com.weldetix.model.db.system.extendpo.ExtRepairType;
import com.weldetix.model.db.system.po.RepairTypeDB;
import com.weldetix.model.response.RepairTypeQueryResp;
import com.weldetix.model.response.WarrantyQueROandClaimbyRONOResp;
import com.weldetix.ui.assign.RepairAssignImpl;
import com.weldetix.ui.spsq.data.Spsq_Data;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SPSQ_GDXX_Config extends BaseConfig {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static SPSQ_GDXX_Config mJSMX_Cph_Config;
    /**
     * Repair-type response cached across every screen built by this class. It is assigned only in
     * the success branch of toRepairTypeQuery, so once set, later screens skip the network query.
     */
    private static RepairTypeQueryResp mRepairTypeQueryResp;
    /**
     * Item keys. WXLX is also the key the init listener matches and the key repairTypeQueryDatas
     * looks up in the adapter.
     */
    private static String CPH = "CPH";
    private static String VIN = "VIN";
    private static String FDJH = "FDJH";
    private static String BRAND = "BRAND";
    private static String CX = "CX";
    private static String MODEL = "MODEL";
    private static String CXN = "CXN";
    private static String XSLC = "XSLC";
    private static String BKQS_LC = "BKQS_LC";
    private static String BXKS_RQ = "BXKS_RQ";
    private static String CZ = "CZ";
    private static String SXR = "SXR";
    private static String JSDH = "JSDH";
    private static String ZRJS = "ZRJS";
    private static String GDKS_RQ = "GDKS_RQ";
    private static String GDJS_RQ = "GDJS_RQ";
    private static String MFHD = "MFHD";
    private static String WXLX = "WXLX";
    private static String JDY = "JDY";
    private static String JSSJ = "JSSJ";

    /**
     * Lazily creates the single instance on first use; every later call returns that same object.
     */
    public static SPSQ_GDXX_Config getInstance() {
        if (mJSMX_Cph_Config == null) {
            mJSMX_Cph_Config = new SPSQ_GDXX_Config();
        }
        return mJSMX_Cph_Config;
    }

    /**
     * No button listener is attached; the only callback is the init listener, which handles the
     * repair-type item.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig() {
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        List<InputListItem> inputListItemList = new ArrayList<>();
        initView(inputListItemList);
        // Makes every item neither clearable nor editable, so the whole screen is display-only.
        for (InputListItem inputListItem : inputListItemList) {
            inputListItem.setCanClear(false);
            inputListItem.setEditable(false);
        }
        params.setInputListItems(inputListItemList);
        params.setTitle("工单信息");
        params.setInitDataListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item,
                                               InputListAdapter inputListAdapter, InputListViewHolder viewHolder,
                                               Context context) {
                // The context is cast to InputListItemActivity to find the save button, which is
                // hidden because nothing here can be edited.
                Button bt = (Button) ((InputListItemActivity) context).findViewById(R.id.btn_save);
                bt.setVisibility(View.INVISIBLE);
                // Only the repair-type item starts the lookup; all other items keep the text set
                // in initView.
                if (WXLX.equals(item.getKey())) {
                    // On the first screen the cache is empty, so the lookup is asynchronous and
                    // the item updates when the callback arrives. Later screens resolve right away
                    // from the cache.
                    if (mRepairTypeQueryResp == null) {
                        toRepairTypeQuery((Activity) context, inputListAdapter);
                    } else {
                        repairTypeQueryDatas(mRepairTypeQueryResp, inputListAdapter);
                    }
                }

            }
        });
        return params;
    }

    /**
     * 获取 维修类型
     */
    private static void toRepairTypeQuery(final Activity activity, final InputListAdapter adapter) {
        // The callback receives the parsed response; the final null argument is passed as given.
        RepairAssignImpl.getInstance().queryWorkType(new OnCallback<RepairTypeQueryResp>() {

            @Override
            public void callback(RepairTypeQueryResp response, String json) {
                // A response that is not correct is neither cached nor applied, so the item keeps
                // its initView text and the next screen queries again.
                if (response.isCorrect()) {
                    SPSQ_GDXX_Config.mRepairTypeQueryResp = response;//保存查询的数据结果
                    repairTypeQueryDatas(SPSQ_GDXX_Config.mRepairTypeQueryResp, adapter);//设置数据
                }
            }
        }, RepairTypeQueryResp.class, null);
    }

    /**
     * Rebuilds the code-to-name map from the response, publishes it to Spsq_Data, and rewrites the
     * repair-type item from the first balanced record.
     */
    private static void repairTypeQueryDatas(RepairTypeQueryResp response, InputListAdapter adapter) {
        //维修类型
        HashMap<String, String> wxlxs = new HashMap<>();
        if (response.getTmRepairType() != null && response.getTmRepairType().size() > 0) {
            for (ExtRepairType object : response.getTmRepairType()) {
                RepairTypeDB obj = object.getBean();
                // Entries without a bean are skipped, so they add no mapping.
                if (obj == null) {
                    continue;
                }
                // If two entries share a code, HashMap.put keeps the one that comes later.
                wxlxs.put(Tools.getStringStr0(obj.getRepairTypeCode()), obj.getRepairTypeName());
            }
        }
        // Replaces any earlier map, even with an empty one when the response has no types.
        Spsq_Data.getInstance().setWxlxs(wxlxs);


        // Reads back the map just stored, along with the order response that initView also used.
        Spsq_Data data = Spsq_Data.getInstance();
        HashMap<String, String> wxlxMap = data.getWxlxs();
        WarrantyQueROandClaimbyRONOResp mResp = data.getmWarrantyQueROandClaimbyRONOResp();
        if (mResp != null) {
            //工单信息
            List<ExtRoBalanced> mExtRoBalanceds = mResp.getmExtRoBalanced();
            if (mExtRoBalanceds != null && mExtRoBalanceds.size() > 0) {
                // Only the first balanced record is used, matching initView.
                ExtRoBalanced mExtRoBalanced = mExtRoBalanceds.get(0);
                if (mExtRoBalanced != null) {
                    RoBalancedDB mRoBalancedDB = mExtRoBalanced.getBean();
                    if (mRoBalancedDB != null) {
                        String repairType = Tools.getStringStr0(mRoBalancedDB.getRepairType());
                        // With no repair-type code the item is left untouched.
                        if (!TextUtils.isEmpty(repairType) && wxlxMap != null) {
                            String repairTypeName = Tools.getStringStr0(wxlxMap.get(repairType));
                            InputListItem inputListItem = adapter.getInputListDataByKey(WXLX);
                            // Falls back to the raw code when the map has no name for it. For
                            // example, code "10" with no "10" key in the map shows "10".
                            if (TextUtils.isEmpty(repairTypeName)) {
                                inputListItem.setText(repairType);
                            } else {
                                inputListItem.setText(repairTypeName);
                            }
                        }
                    }
                }
            }
        }
        // Refreshes the list in every case, so a cached or freshly queried name appears on screen.
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates the twenty display items and fills them from the order response in Spsq_Data. If
     * that response is null, every item is added with no text.
     */
    private void initView(List<InputListItem> inputListItems) {

        InputListItem cph = new InputListItem(1, CPH, "车牌号");
        InputListItem vin = new InputListItem(1, VIN, "VIN");
        InputListItem fdjh = new InputListItem(1, FDJH, "发动机号");
        InputListItem brand = new InputListItem(1, BRAND, "品牌");
        InputListItem cx = new InputListItem(1, CX, "车系");
        InputListItem model = new InputListItem(1, MODEL, "车型");
        InputListItem cxn = new InputListItem(1, CXN, "车型年");
        InputListItem xsLc = new InputListItem(1, XSLC, "行驶里程");
        InputListItem bkqsLc = new InputListItem(1, BKQS_LC, "保修起始里程");
        InputListItem bxksRq = new InputListItem(1, BXKS_RQ, "保修开始日期");
        InputListItem cz = new InputListItem(1, CZ, "车主");
        InputListItem sxr = new InputListItem(1, SXR, "送修人");
        InputListItem gdksRq = new InputListItem(1, GDKS_RQ, "工单开始日期");
        InputListItem gdjsRq = new InputListItem(1, GDJS_RQ, "工单结束日期");

        InputListItem jdy = new InputListItem(1, JDY, "接待员");
        InputListItem jzryj = new InputListItem(1, ZRJS, "责任技师");
        InputListItem wxlx = new InputListItem(1, WXLX, "维修类型");
        InputListItem mfhd = new InputListItem(1, MFHD, "免费活动");
        InputListItem jsdh = new InputListItem(1, JSDH, "结算单号");
        InputListItem jssj = new InputListItem(1, JSSJ, "结算时间");

        // On the first screen the map may not exist yet. The repair-type item then stays blank
        // here and is filled later by the init listener.
        Spsq_Data data = Spsq_Data.getInstance();
        HashMap<String, String> wxlxMap = data.getWxlxs();
        WarrantyQueROandClaimbyRONOResp mResp = data.getmWarrantyQueROandClaimbyRONOResp();
        if (mResp != null) {
            //工单信息
            List<ExtRoBalanced> mExtRoBalanceds = mResp.getmExtRoBalanced();
            if (mExtRoBalanceds != null && mExtRoBalanceds.size() > 0) {
                // Only the first balanced record supplies the order fields.
                ExtRoBalanced mExtRoBalanced = mExtRoBalanceds.get(0);
                if (mExtRoBalanced != null) {
                    RoBalancedDB mRoBalancedDB = mExtRoBalanced.getBean();
                    if (mRoBalancedDB != null) {
                        cph.setText(Tools.getStringStr0(mRoBalancedDB.getLicense()));
                        vin.setText(Tools.getStringStr0(mRoBalancedDB.getVin()));
                        fdjh.setText(Tools.getStringStr0(mRoBalancedDB.getEngineNo()));
                        brand.setText(Tools.getStringStr0(mRoBalancedDB.getBrand()));
                        cx.setText(Tools.getStringStr0(mRoBalancedDB.getSeries()));
                        model.setText(Tools.getStringStr0(mRoBalancedDB.getModel()));
                        xsLc.setText(Tools.getStringStr0(mRoBalancedDB.getInMileage()));
                        cz.setText(Tools.getStringStr0(mRoBalancedDB.getOwnerName()));
                        sxr.setText(Tools.getStringStr0(mRoBalancedDB.getDeliverer()));
                        gdksRq.setText(Tools.getStringStr0(mRoBalancedDB.getStartTime()));
                        gdjsRq.setText(Tools.getStringStr0(mRoBalancedDB.getCompleteTime()));
                        jdy.setText(Tools.getStringStr0(mRoBalancedDB.getServiceAdvisor()));
                        jzryj.setText(Tools.getStringStr0(mRoBalancedDB.getChiefTechnician()));
                        // Same name-or-code rule as repairTypeQueryDatas, applied to the map as it
                        // stands when the screen is built.
                        String repairType = Tools.getStringStr0(mRoBalancedDB.getRepairType());
                        if (!TextUtils.isEmpty(repairType) && wxlxMap != null) {
                            String repairTypeName = Tools.getStringStr0(wxlxMap.get(repairType));
                            if (TextUtils.isEmpty(repairTypeName)) {
                                wxlx.setText(repairType);
                            } else {
                                wxlx.setText(repairTypeName);
                            }
                        }

                        jsdh.setText(Tools.getStringStr0(mRoBalancedDB.getBalanceNo()));
                        jssj.setText(Tools.getStringStr0(mRoBalancedDB.getBalanceTime()));

                    }
                }
            }
            //车辆信息
            ExtVehicle mExtVehicle = mResp.getmExtVehicle();
            if (mExtVehicle != null) {
                VehicleDB mVehicleDB = mExtVehicle.getBean();
                if (mVehicleDB != null) {
                    cxn.setText(Tools.getStringStr0(mVehicleDB.getModelYear()));
                    bkqsLc.setText(Tools.getStringStr0(mVehicleDB.getWrtBeginMileage()));
                    bxksRq.setText(Tools.getStringStr0(mVehicleDB.getWrtBeginDate()));
                }
            }
            //免费活动信息
            ExtRepairOrderLink mExtRepairOrderLink = mResp.getmExtRepairOrderLink();
            // The free-activity item shows the link number of the single linked record.
            if (mExtRepairOrderLink != null) {
                RepairOrderLinkDB mRepairOrderLinkDB = mExtRepairOrderLink.getBean();
                if (mRepairOrderLinkDB != null) {
                    mfhd.setText(Tools.getStringStr0(mRepairOrderLinkDB.getLinkNo()));
                }
            }
        }


        // Items are added in this order, which differs from the order they were created in: car,
        // order dates and people come before repair type, free activity and settlement.
        inputListItems.add(cph);
        inputListItems.add(vin);
        inputListItems.add(fdjh);
        inputListItems.add(brand);
        inputListItems.add(cx);
        inputListItems.add(model);
        inputListItems.add(cxn);
        inputListItems.add(xsLc);
        inputListItems.add(bkqsLc);
        inputListItems.add(bxksRq);
        inputListItems.add(cz);
        inputListItems.add(sxr);
        inputListItems.add(gdksRq);
        inputListItems.add(gdjsRq);
        inputListItems.add(jdy);
        inputListItems.add(jzryj);
        inputListItems.add(wxlx);
        inputListItems.add(mfhd);
        inputListItems.add(jsdh);
        inputListItems.add(jssj);

    }
}
