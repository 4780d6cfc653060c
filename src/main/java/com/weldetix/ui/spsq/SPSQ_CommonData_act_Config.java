/*
 * Builds the parameters for a read-only list screen of 17 warranty-claim fields, then fills them
 * from a server query when the screen's init-data listener fires. createConfig stores the claim
 * id, clears the cached response, creates empty, non-editable items and registers the listener.
 * The listener hides the save button, then either queries through SpsqImpl or reuses the cached
 * response. Both paths end in setDeatilData, which writes each field by key and refreshes the
 * adapter. The claim id and the cache are static, so every caller of the singleton shares them.
 */
package com.weldetix.ui.spsq;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimOrder;
import com.weldetix.model.db.asc.warranty.po.ClaimOrderDB;
import com.weldetix.model.response.WarrantyQueClaimByClaimNoIdResp;
import com.weldetix.ui.spsq.i.SpsqImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SPSQ_CommonData_act_Config extends BaseConfig {


    /**
     * Keys that link each item made in initView to the field setDeatilData writes; both methods
     * must use the same key strings for lookups by key to reach the right item.
     */
    private static String SQDH= "SQDH";
    private static String SPLX="SPLX";
    private static String VIN="VIN";
    private static String GZDM="GZDM";
    private static String TSDM="TSDM";
    private static String ZSCD="ZSCD";
    private static String ZSLX="ZSLX";
    private static String ZSQY="ZSQY";
    private static String JG="JG";
    private static String GZSJ="GZSJ";
    private static String XS_LC="XS_LC";
    private static String BRAND="BRAND";
    private static String CX="CX";
    private static String MODEL="MODEL";
    private static String CXN="CXN";
    private static String FDJH="FDJH";
    private static String OBDII="OBDII";


    /**
     * Single shared instance, created lazily on the first getInstance call.
     */
    private static SPSQ_CommonData_act_Config mJSMX_Cph_Config;


    /**
     * Claim id from the latest createConfig call; toDeatil compares against it before caching a
     * response.
     */
    private static String mClaimNoId ="";

    /**
     * Last correct response for the current claim id. It stays null until a query succeeds and is
     * reset by every createConfig call.
     */
    private static WarrantyQueClaimByClaimNoIdResp mWarrantyQueClaimByClaimNoIdResp;


    public static SPSQ_CommonData_act_Config getInstance(){
        if(mJSMX_Cph_Config==null){
            mJSMX_Cph_Config= new SPSQ_CommonData_act_Config();
        }
        return mJSMX_Cph_Config;
    }


    /**
     * this.mClaimNoId writes the static field, because inside this method the parameter of the
     * same name hides it.
     */
    public  InputListItemActivity.InputListItemActivityParams createConfig(String title,String mClaimNoId) {

        this.mClaimNoId=mClaimNoId;
        // Clearing the cache here makes the first listener call for this claim query the server
        // instead of showing data cached for an earlier claim.
        mWarrantyQueClaimByClaimNoIdResp=null;


        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        List<InputListItem> list = new ArrayList<>();
        initView(list);

        // Every item is display-only, with no clear and no edit, which fits hiding the save button
        // in the listener.
        for(InputListItem inputListItem : list){
            inputListItem.setCanClear(false);
            inputListItem.setEditable(false);
        }
        params.setInputListItems(list);

        params.setTitle(title);
        params.setInitDataListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder viewHolder, Context context) {
                // Casts context to InputListItemActivity to find btn_save, so the listener works
                // only when it is called with that activity as context.
                Button btn_save = (Button) ((InputListItemActivity) context).findViewById(R.id.btn_save);
                btn_save.setVisibility(View.INVISIBLE);

                // The first call for a claim sends a query; later calls for the same claim reuse
                // the cached response and send no request.
                if(mWarrantyQueClaimByClaimNoIdResp==null){
                    toDeatil(adapter);
                } else {
                    setDeatilData(mWarrantyQueClaimByClaimNoIdResp,adapter);
                }
            }
        });

        return params;
    }

    /**
     * Creates the 17 items with empty text, in the order they get in the list passed to params.
     */
    private void initView( List<InputListItem> list) {
        InputListItem inputListItem_1 = new InputListItem(1, SQDH, "申请单号");
        InputListItem inputListItem_2 = new InputListItem(1, SPLX, "索赔类型");
        InputListItem inputListItem_3 = new InputListItem(1, TSDM, "投诉代码");
        InputListItem inputListItem_4 = new InputListItem(1,GZDM, "故障代码");
        InputListItem inputListItem_5 = new InputListItem(1,ZSLX, "质损类型");
        InputListItem inputListItem_6 = new InputListItem(1,ZSQY, "质损区域");
        InputListItem inputListItem_7 = new InputListItem(1,ZSCD, "质损程度");
        InputListItem inputListItem_8 = new InputListItem(1,JG, "技工");
        InputListItem inputListItem_9 = new InputListItem(1,OBDII, "OBDII");
        InputListItem inputListItem_10 = new InputListItem(1,GZSJ, "工作时间");
        InputListItem inputListItem_11 = new InputListItem(1,XS_LC, "行驶里程");
        InputListItem inputListItem_12 = new InputListItem(1,VIN,"VIN");
        InputListItem inputListItem_13 = new InputListItem(1,BRAND, "品牌");
        InputListItem inputListItem_14 = new InputListItem(1, CX, "车系");
        InputListItem inputListItem_15 = new InputListItem(1,MODEL, "车型");
        InputListItem inputListItem_16 = new InputListItem(1, CXN, "车型年");
        InputListItem inputListItem_17 = new InputListItem(1,FDJH, "发动机");


        inputListItem_1.setText("");
        inputListItem_2.setText("");
        inputListItem_3.setText("");
        inputListItem_4.setText("");
        inputListItem_5.setText("");
        inputListItem_6.setText("");
        inputListItem_7.setText("");
        inputListItem_8.setText("");
        inputListItem_9.setText("");
        inputListItem_10.setText("");
        inputListItem_11.setText("");
        inputListItem_12.setText("");
        inputListItem_13.setText("");
        inputListItem_14.setText("");
        inputListItem_15.setText("");
        inputListItem_16.setText("");
        inputListItem_17.setText("");



        list.add(inputListItem_1);
        list.add(inputListItem_2);
        list.add(inputListItem_3);
        list.add(inputListItem_4);
        list.add(inputListItem_5);
        list.add(inputListItem_6);
        list.add(inputListItem_7);
        list.add(inputListItem_8);
        list.add(inputListItem_9);
        list.add(inputListItem_10);
        list.add(inputListItem_11);
        list.add(inputListItem_12);
        list.add(inputListItem_13);
        list.add(inputListItem_14);
        list.add(inputListItem_15);
        list.add(inputListItem_16);
        list.add(inputListItem_17);
    }


    /**
     * 查询明细
     */

    private void toDeatil(InputListAdapter adapter) {
        // Captures the id at request time so the callback can tell whether createConfig has since
        // switched to another claim.
        final String claimNoId = mClaimNoId;
        SpsqImpl.getInstance().warranty_QueClaimByClaimNoId(claimNoId, new OnCallback<WarrantyQueClaimByClaimNoIdResp>() {
            @Override
            public void callback(WarrantyQueClaimByClaimNoIdResp response, String message) {
               // A response that is not correct changes nothing, so the fields keep their current
               // text.
               if( response.isCorrect()){
                   // Caches only if the id is unchanged. For example, a request for claim A
                   // followed by createConfig("B") before the reply leaves A's response uncached,
                   // though it is still written to the adapter the request came from.
                   if (TextUtils.equals(claimNoId, mClaimNoId)) {
                       mWarrantyQueClaimByClaimNoIdResp=response;
                   }
                    setDeatilData(response,adapter);
               }
            }
        }, WarrantyQueClaimByClaimNoIdResp.class, null);

    }


    /**
     * Copies each field of the claim order bean into the item with the matching key, passing each
     * value through Tools.getStringStr. If the order or its bean is null, nothing is written and
     * the adapter is not refreshed.
     */
    private  void setDeatilData(WarrantyQueClaimByClaimNoIdResp response,InputListAdapter adapter){

        ExtClaimOrder mExtClaimOrder = response.getmExtClaimOrder();
        if (mExtClaimOrder!=null && mExtClaimOrder.getBean()!=null){
            ClaimOrderDB claimOrderDB = mExtClaimOrder.getBean();

            adapter.getInputListDataByKey(SQDH).setText(Tools.getStringStr(claimOrderDB.getClaimNo()));
            adapter.getInputListDataByKey(SPLX).setText(Tools.getStringStr(claimOrderDB.getClaimType()));
            adapter.getInputListDataByKey(TSDM).setText(Tools.getStringStr(claimOrderDB.getComplainCode()));
            adapter.getInputListDataByKey(GZDM).setText(Tools.getStringStr(claimOrderDB.getTroubleCode()));
            adapter.getInputListDataByKey(ZSLX).setText(Tools.getStringStr(claimOrderDB.getDamageType()));
            adapter.getInputListDataByKey(ZSQY).setText(Tools.getStringStr(claimOrderDB.getDamageArea()));
            adapter.getInputListDataByKey(ZSCD).setText(Tools.getStringStr(claimOrderDB.getDamageDegree()));
            adapter.getInputListDataByKey(JG).setText(Tools.getStringStr(claimOrderDB.getTechnician()));
            adapter.getInputListDataByKey(OBDII).setText(Tools.getStringStr(claimOrderDB.getObdiiCode()));
            adapter.getInputListDataByKey(GZSJ).setText(Tools.getStringStr(claimOrderDB.getRoOpenDate()));
            adapter.getInputListDataByKey(XS_LC).setText(Tools.getStringStr(claimOrderDB.getMileage()));
            adapter.getInputListDataByKey(VIN).setText(Tools.getStringStr(claimOrderDB.getVin()));
            adapter.getInputListDataByKey(BRAND).setText(Tools.getStringStr(claimOrderDB.getBrand()));
            adapter.getInputListDataByKey(CX).setText(Tools.getStringStr(claimOrderDB.getSeries()));
            adapter.getInputListDataByKey(MODEL).setText(Tools.getStringStr(claimOrderDB.getModel()));
            adapter.getInputListDataByKey(CXN).setText(Tools.getStringStr(claimOrderDB.getModelYear()));
            adapter.getInputListDataByKey(FDJH).setText(Tools.getStringStr(claimOrderDB.getEngineNo()));

            // Refreshes the list once, after all 17 items are updated.
            adapter.notifyDataSetChanged();

        }
    }

}
