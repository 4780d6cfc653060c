/*
 * Builds a read-only form of a vehicle and its current owner, and on request opens the full owner
 * record. createConfig records the vehicle in GhData as the old data and fills twenty items
 * through initView. It then locks every item, and the init listener re-enables only the
 * owner-detail entry once the form data is loaded. Pressing that entry reads the owner number back
 * from GhData, and toOwnerData queries the owner and starts an owner-detail activity. getInstance
 * hands out one lazily created instance.
 */
package com.weldetix.ui.cheliangguohu.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.customer.po.OwnerVehicleDB;
import com.weldetix.model.response.CustomerSelectOwnerResp;
import com.weldetix.ui.cheliangguohu.data.GhData;
import com.weldetix.ui.chezhucheliang.config.CheZhuDeatilConfig;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class GhCpxxConfig extends BaseConfig {
    /**
     * Item keys. CZXXXQ must stay equal to the literal "CZXXXQ" in the button switch of
     * createConfig, or the owner-detail button does nothing.
     */
    private static String YCZ = "YCZ";
    private static String CPH = "CPH";
    private static String VIN = "VIN";
    private static String FDJG = "FDJG";
    private static String BRAND = "BRAND";
    private static String CX = "CX";
    private static String MODEL = "MODEL";
    private static String JZSM = "JZSM";
    private static String CLBZ = "CLBZ";
    private static String CZBH = "CZBH";
    private static String CZXZ = "CZXZ";
    private static String CZMC = "CZMC";
    private static String CZXXXQ = "CZXXXQ";
    private static String CZDZ = "CZDZ";
    private static String CZDH = "CZDH";
    private static String CZSJ = "CZSJ";
    private static String LXR_XM = "LXR_XM";
    private static String LXR_DH = "LXR_DH";
    private static String LXR_SJ = "LXR_SJ";
    private static String CZBZ = "CZBZ";
    private static GhCpxxConfig mGhCpxxConfig;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GhCpxxConfig getInstance() {
        if (mGhCpxxConfig == null) {
            mGhCpxxConfig = new GhCpxxConfig();
        }
        return mGhCpxxConfig;
    }


    public InputListItemFragment.InputListItemActivityParams createConfig(OwnerVehicleDB ownerVehicleDB) {
        // The button handler reads the vehicle back from GhData at click time, not from this
        // parameter. A later createConfig call for another vehicle therefore changes which owner
        // the button opens.
        GhData.getInstance().setOldData(ownerVehicleDB);
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        List<InputListItem> inputListItems = new ArrayList<>();
        initView(inputListItems, ownerVehicleDB);
        // Every item is made non-editable and non-clearable, so the form is display-only until the
        // init listener reopens one entry.
        for(InputListItem item:inputListItems){
            item.setCanClear(false);
            item.setEditable(false);
        }
        params.setInputListItems(inputListItems);
        params.setInitDataListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                // 车主信息详情按钮可点击
                adapter.getInputListDataByKey(CZXXXQ).setEditable(true);
            }
        });
        params.setOnButtonClickedListener(new InputListAdapter.OnButtonClickedListener() {
            @Override
            public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder holder, InputListAdapter adapter, Context context) {
                String key = inputListItem.getKey();
                switch (key) {
                    case "CZXXXQ":
                        // Without stored old data the press does nothing.
                        if(GhData.getInstance().getOLdData()!=null){
                            String ownerNo = Tools.getStringStr0(GhData.getInstance().getOLdData().getOwnerNo());
                            toOwnerData(context,ownerNo);
                        }
                        break;
                }
            }
        });
        return params;
    }

    /**
     * Looks up the owner by number, with a progress dialog passed to the query call, then opens an
     * owner-detail form built by CheZhuDeatilConfig.
     */
    private void toOwnerData(Context context,String ownerNo){
        Dialog dialog = DialogUtils.createProgressDialog(context,"正在加载, 请稍候 ..");
        //根据车主编号查询车主信息
        CustomerReceptionImpl.getInstance().querySelectCarOwner(ownerNo, new OnCallback<CustomerSelectOwnerResp>() {
            @Override
            public void callback(CustomerSelectOwnerResp resp, String action) {
                OwnerDB ownerDB;
                if (resp.isCorrect()) {
                    // A correct response without an owner record ends here and opens nothing.
                    if ((ownerDB = resp.getTmOwner()) == null) {
                        return;
                    }
                    int ownerProperties = ownerDB.getOwnerProperty();
                    // Editing is allowed unless the owner property, read as text, equals "4301".
                    // For example, 4301 gives a read-only detail and 1000 gives an editable one.
                    boolean canEdit = !"4301".equals(ownerProperties+"");
                    // The context is cast to Activity, so the button must be pressed from within
                    // an Activity.
                    Intent intent = InputListItemActivity.generateInputListItemIntent(CheZhuDeatilConfig.getInstance().createConfig(canEdit, false, false, ownerDB), 2, (Activity) context);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFail(Throwable throwable, String action) {
                // Failures go only to the base OnCallback handling; nothing is opened.
                super.onFail(throwable, action);

            }

        }, CustomerSelectOwnerResp.class, dialog);
    }



    /**
     * Builds twenty items whose add order is the display order. The vehicle record must not be
     * null, because its getters are called directly. The header item (YCZ) and the owner-detail
     * entry (CZXXXQ) get no text. Every other item is filled from the record through
     * Tools.getStringStr0.
     */
    private void initView(List<InputListItem> inputListItems, OwnerVehicleDB ownerVehicleDB) {
        InputListItem item_1 = new InputListItem(11, YCZ, "原车主");
        InputListItem item_2 = new InputListItem(1, CPH, "车牌号");
        InputListItem item_3 = new InputListItem(1, VIN, "VIN");
        InputListItem item_4 = new InputListItem(1, FDJG, "发动机号");
        InputListItem item_5 = new InputListItem(1, BRAND, "品牌");
        InputListItem item_6 = new InputListItem(1, CX, "车系");
        InputListItem item_7 = new InputListItem(1, MODEL, "车型");
        InputListItem item_8 = new InputListItem(1, JZSM, "加装说明");
        InputListItem item_9 = new InputListItem(1, CLBZ, "车辆备注");

        InputListItem item_10 = new InputListItem(1, CZBH, "车主编号");
        InputListItem item_11 = new InputListItem(1, CZXZ, "车主性质");
        InputListItem item_12 = new InputListItem(1, CZMC, "车主名称");
        InputListItem item_13 = new InputListItem(13, CZXXXQ, "车主信息详情");
        InputListItem item_14 = new InputListItem(1, CZDZ, "车主地址");
        InputListItem item_15 = new InputListItem(1, CZDH, "车主电话");
        InputListItem item_16 = new InputListItem(1, CZSJ, "车主手机");
        InputListItem item_17 = new InputListItem(1, LXR_XM, "联系姓名");
        InputListItem item_18 = new InputListItem(1, LXR_DH, "联系人电话");
        InputListItem item_19 = new InputListItem(1, LXR_SJ, "联系人手机");
        InputListItem item_20 = new InputListItem(1, CZBZ, "车主备注");


        item_2.setText(Tools.getStringStr0(ownerVehicleDB.getLicense()));
        item_3.setText(Tools.getStringStr0(ownerVehicleDB.getVin()));
        item_4.setText(Tools.getStringStr0(ownerVehicleDB.getEngineNo()));
        item_5.setText(Tools.getStringStr0(ownerVehicleDB.getBrand()));
        item_6.setText(Tools.getStringStr0(ownerVehicleDB.getSeries()));
        item_7.setText(Tools.getStringStr0(ownerVehicleDB.getModel()));
        item_8.setText(Tools.getStringStr0(ownerVehicleDB.getAddEquipment()));
        item_9.setText(Tools.getStringStr0(ownerVehicleDB.getRemark2()));

        item_10.setText(Tools.getStringStr0(ownerVehicleDB.getOwnerNo()));
        // The owner property is shown as its raw number turned to text, not mapped to a label.
        item_11.setText(Tools.getStringStr0(ownerVehicleDB.getOwnerProperty()+""));
        item_12.setText(Tools.getStringStr0(ownerVehicleDB.getOwnerName()));
        item_14.setText(Tools.getStringStr0(ownerVehicleDB.getAddress()));
        item_15.setText(Tools.getStringStr0(ownerVehicleDB.getPhone()));
        item_16.setText(Tools.getStringStr0(ownerVehicleDB.getMobile()));
        item_17.setText(Tools.getStringStr0(ownerVehicleDB.getDeliverer()));
        item_18.setText(Tools.getStringStr0(ownerVehicleDB.getDelivererPhone()));
        item_19.setText(Tools.getStringStr0(ownerVehicleDB.getDelivererMobile()));
        item_20.setText(Tools.getStringStr0(ownerVehicleDB.getRemark()));


        inputListItems.add(item_1);
        inputListItems.add(item_2);
        inputListItems.add(item_3);
        inputListItems.add(item_4);
        inputListItems.add(item_5);
        inputListItems.add(item_6);
        inputListItems.add(item_7);
        inputListItems.add(item_8);
        inputListItems.add(item_9);
        inputListItems.add(item_10);
        inputListItems.add(item_11);
        inputListItems.add(item_12);
        inputListItems.add(item_13);
        inputListItems.add(item_14);
        inputListItems.add(item_15);
        inputListItems.add(item_16);
        inputListItems.add(item_17);
        inputListItems.add(item_18);
        inputListItems.add(item_19);
        inputListItems.add(item_20);

    }

}
