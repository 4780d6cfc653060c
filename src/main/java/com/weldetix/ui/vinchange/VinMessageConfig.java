/*
 * Builds the parameter set for an input-list screen that shows one vehicle's VIN record read-only,
 * plus a button that opens the VinMessage detail activity. createConfig reads the record from
 * TempData, fills the items and attaches btnClick. btnClick later reads mIsNew, which createConfig
 * stored, so the two share state through the singleton and the last createConfig call decides what
 * a click sends.
 */
package com.weldetix.ui.vinchange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norvoro.view.BaseConfig;
import com.weldetix.common.TempData;
import com.weldetix.model.customer.extendpo.ExtOwnerVehicleDB;
import com.weldetix.model.customer.po.OwnerVehicleDB;
import com.weldetix.model.response.CustomerSelectCarbyVinResp;
import com.weldetix.ui.vinchange.view.VinMessage;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VinMessageConfig extends BaseConfig {
    /**
     * Item keys; btnClick matches on CHEZHUMESSAGE, so it must stay unique among them.
     */
    private static final String CHEZHUMESSAGE = "chuzhumessage";
    private static final String TVIN = "vin";
    private static final String TCHEPAI = "chepai";
    private static final String TCHEXI = "cheix";
    private static final String TCHEXIN = "chexin";
    private static final String TJIAZHUANG = "jiazhuangshuoming";
    private static final String TREMAR = "beizhu";
    private static final String TCHENAME = "chezhuname";
    private static final String TCHEKIANGXINZHI = "cheliangxinzhi";
    private static final String TCHELIANGNO = "cheliangno";
    private static final String TBRAND = "brand";
    private static final String TENGINNO = "fadongjino";
    private static VinMessageConfig mVinMessageConfig;
    /**
     * Lazy singleton; its fields keep their values between createConfig calls.
     */
    public static VinMessageConfig getInstance() {
        if(mVinMessageConfig==null){
            mVinMessageConfig = new VinMessageConfig();
        }
        return mVinMessageConfig;
    }
    /**
     * Set by createConfig and read by btnClick on a later click.
     */
    private boolean mIsNew;
    private CustomerSelectCarbyVinResp mMyvinmessage;
    public InputListItemFragment.InputListItemActivityParams createConfig(Activity activity,boolean isNew) {
        InputListItemFragment.InputListItemActivityParams inputListItemActivityParams = new InputListItemFragment.InputListItemActivityParams();
        List<InputListItem> inputListItems = new ArrayList<>();
        mIsNew = isNew;
        // When isNew is true no fields are added, so the list is empty and only the listener is
        // set.
        if(!isNew){
            // Precondition: a CustomerSelectCarbyVinResp must be stored in TempData under
            // "myvinmessage" and its vehicle list must hold at least one entry, since only index 0
            // is read.
            mMyvinmessage = (CustomerSelectCarbyVinResp) TempData.getInstace().getTemp("myvinmessage");
            OwnerVehicleDB myvinmessage = mMyvinmessage.getmQueryOwnerVehicleDB().get(0).getBean();
            // Each text field maps a null value to an empty string and otherwise trims it; type 1
            // items are set read-only with setEditable(false).
            addItem(new InputListItem(1, TVIN, "Vin").setText(myvinmessage.getVin()==null?"":myvinmessage.getVin().toString().trim()).setEditable(false),inputListItems);
            addItem(new InputListItem(1, TCHEPAI, "车牌号").setText(myvinmessage.getLicense()==null?"":myvinmessage.getLicense().toString().trim()).setEditable(false),inputListItems);
            addItem(new InputListItem(1, TENGINNO, "发动机号").setText(myvinmessage.getEngineNo()==null?"":myvinmessage.getEngineNo().toString().trim()).setEditable(false),inputListItems);
            addItem(new InputListItem(1, TBRAND, "品牌").setText(myvinmessage.getBrand()==null?"":myvinmessage.getBrand().toString().trim()).setEditable(false),inputListItems);
            addItem(new InputListItem(1, TCHEXI, "车系").setText(myvinmessage.getSeries()==null?"":myvinmessage.getSeries().toString().trim()).setEditable(false),inputListItems);
            addItem(new InputListItem(1, TCHEXIN, "车型").setText(myvinmessage.getModel()==null?"":myvinmessage.getModel().toString().trim()).setEditable(false),inputListItems);
            addItem(new InputListItem(1, TJIAZHUANG, "加装说明").setText(myvinmessage.getAddEquipment()==null?"":myvinmessage.getAddEquipment().toString().trim()).setEditable(false),inputListItems);
            addItem(new InputListItem(1, TREMAR, "车辆备注").setText(myvinmessage.getRemark()==null?"":myvinmessage.getRemark().toString().trim()).setEditable(false),inputListItems);
            addItem(new InputListItem(1, TCHELIANGNO, "车主编号").setText(myvinmessage.getOwnerNo()==null?"":myvinmessage.getOwnerNo().toString().trim()).setEditable(false),inputListItems);
            // 4311 marks a private owner, any other non-zero code a company
            addItem(new InputListItem(1, TCHEKIANGXINZHI, "车主性质").setText(myvinmessage.getOwnerProperty()==0?"":myvinmessage.getOwnerProperty()==4311?"私人":"公司").setEditable(false),inputListItems);
            addItem(new InputListItem(1, TCHENAME, "车主名称").setText(myvinmessage.getOwnerName()==null?"":myvinmessage.getOwnerName().toString().trim()).setEditable(false),inputListItems);
            // The type 13 item is the one editable entry; its key CHEZHUMESSAGE routes clicks to
            // the VinMessage case in btnClick.
            addItem(new InputListItem(13, CHEZHUMESSAGE, "查看详情").setEditable(true),inputListItems);
        }
        inputListItemActivityParams.setInputListItems(inputListItems);
        inputListItemActivityParams.setOnButtonClickedListener(btnClick);
        return inputListItemActivityParams;
    }
    /**
     * Handles button clicks from the list; keys other than CHEZHUMESSAGE fall through the switch
     * and do nothing.
     */
    InputListAdapter.OnButtonClickedListener btnClick = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem item, InputListViewHolder holder, InputListAdapter adapter, Context context) {
            String key = item.getKey();
            switch (key) {
                case CHEZHUMESSAGE: {
                    Intent intent = new Intent(adapter.getmFragment().getActivity(), VinMessage.class);
                    // isnewvini and cannext are always true from here; VinMessage hides its next
                    // button when cannext is set.
                    intent.putExtra("isnewvini",true);
                    // ischange is added only when the last createConfig call had isNew true,
                    // otherwise VinMessage reads it as false.
                    if (mIsNew){
                        intent.putExtra("ischange", true);
                    }
                    intent.putExtra("cannext", true);
                    adapter.getmFragment().startActivity(intent);
                }
                break;
            }
        }
    };

}
