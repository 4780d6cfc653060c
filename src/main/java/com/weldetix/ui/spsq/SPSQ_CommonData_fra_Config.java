/*
 * Builds the parameters for a read-only InputListItemFragment of 17 warranty-claim fields and
 * loads them from a server query when the fragment's init-data listener fires. createConfig stores
 * the claim id in a static field, clears the cached response, builds the items through initView
 * and registers the listener. The listener either queries through SpsqImpl or reuses the cached
 * response, and both paths end in setDeatilData, which writes fields by key and refreshes the
 * adapter. All state is static and shared by every user of the singleton, and no title is set on
 * the parameters.
 */
package com.weldetix.ui.spsq;

import android.content.Context;
import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimOrder;
import com.weldetix.model.db.asc.warranty.po.ClaimOrderDB;
import com.weldetix.model.response.WarrantyQueClaimByClaimNoIdResp;
import com.weldetix.ui.spsq.i.SpsqImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SPSQ_CommonData_fra_Config extends BaseConfig {


    /**
     * Keys that tie each item created in initView to the field setDeatilData writes; both methods
     * must use the same key strings or the lookup by key reaches no matching item.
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
     * Single shared instance, created lazily on the first getInstance call and returned unchanged
     * afterwards.
     */
    private static SPSQ_CommonData_fra_Config mJSMX_Cph_Config;


    /**
     * Claim id from the latest createConfig call; toDeatil checks it before caching a reply.
     */
    private static String mClaimNoId ="";

    /**
     * Last correct response whose claim id still matched when it arrived. It is null until a query
     * succeeds and is reset by every createConfig call.
     */
    private static WarrantyQueClaimByClaimNoIdResp mWarrantyQueClaimByClaimNoIdResp;


    public static SPSQ_CommonData_fra_Config getInstance(){
        if(mJSMX_Cph_Config==null){
            mJSMX_Cph_Config= new SPSQ_CommonData_fra_Config();
        }
        return mJSMX_Cph_Config;
    }


    /**
     * this.mClaimNoId writes the static field, because the parameter of the same name hides it
     * inside this method. The returned params hold the items and the listener.
     */
    public  InputListItemFragment.InputListItemActivityParams createConfig(String mClaimNoId) {

        this.mClaimNoId=mClaimNoId;
        // Clearing the cache here makes the first listener call for this claim query the server
        // instead of showing an earlier claim's data.
        mWarrantyQueClaimByClaimNoIdResp=null;


        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        List<InputListItem> list = new ArrayList<>();
        initView(list);

        // Items can be neither cleared nor edited, so the fragment only displays claim data.
        for(InputListItem inputListItem : list){
            inputListItem.setCanClear(false);
            inputListItem.setEditable(false);
        }
        params.setInputListItems(list);

        params.setInitDataListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder viewHolder, Context context) {

                // Queries on the first call for a claim; later calls for the same claim write the
                // cached response into the adapter without another request.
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
     * Copies each field of the claim order bean into the item with the matching key, passing
     * values through Tools.getStringStr. If the order or its bean is null, nothing is written and
     * notifyDataSetChanged is not called.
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

            // One refresh after all 17 items are updated, rather than one per field.
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * 查询明细
     */

    private void toDeatil(InputListAdapter adapter) {
        // Captures the id at request time so the callback can detect that createConfig has
        // switched to another claim meanwhile.
        final String claimNoId = mClaimNoId;
        SpsqImpl.getInstance().warranty_QueClaimByClaimNoId(claimNoId, new OnCallback<WarrantyQueClaimByClaimNoIdResp>() {
            @Override
            public void callback(WarrantyQueClaimByClaimNoIdResp response, String message) {
                // An incorrect response leaves the cache and the fields as they were.
                if( response.isCorrect()){
                    // Caches only if the id is unchanged. For example, with a request for claim A
                    // and then createConfig("B") before the reply, A's response is not cached,
                    // though it is still written to the adapter that asked for it.
                    if (TextUtils.equals(claimNoId, mClaimNoId)) {
                        mWarrantyQueClaimByClaimNoIdResp=response;
                    }
                    setDeatilData(response,adapter);
                }
            }
        }, WarrantyQueClaimByClaimNoIdResp.class, null);

    }


    /**
     * Creates the 17 items and adds them in a fixed order, which is their order in the list given
     * to params.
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




        // Prefills only when the cached response, its claim order and the order's bean are all
        // non-null. Otherwise no text is set here and each item keeps what its constructor gave
        // it.
        if( mWarrantyQueClaimByClaimNoIdResp!=null&&  mWarrantyQueClaimByClaimNoIdResp.getmExtClaimOrder()!=null&&
                mWarrantyQueClaimByClaimNoIdResp.getmExtClaimOrder().getBean()!=null){
            ClaimOrderDB claimOrderDB = mWarrantyQueClaimByClaimNoIdResp.getmExtClaimOrder().getBean();
                inputListItem_1.setText(Tools.getStringStr(claimOrderDB.getClaimNo()));
                inputListItem_2.setText(Tools.getStringStr(claimOrderDB.getClaimType()));
                inputListItem_3.setText(Tools.getStringStr(claimOrderDB.getComplainCode()));
                inputListItem_4.setText(Tools.getStringStr(claimOrderDB.getTroubleCode()));
                inputListItem_5.setText(Tools.getStringStr(claimOrderDB.getDamageType()));
                inputListItem_6.setText(Tools.getStringStr(claimOrderDB.getDamageArea()));
                inputListItem_7.setText(Tools.getStringStr(claimOrderDB.getDamageDegree()));
                inputListItem_8.setText(Tools.getStringStr(claimOrderDB.getTechnician()));
                inputListItem_9.setText(Tools.getStringStr(claimOrderDB.getObdiiCode()));
                inputListItem_10.setText(Tools.getStringStr(claimOrderDB.getRoOpenDate()));
                inputListItem_11.setText(Tools.getStringStr(claimOrderDB.getMileage()));
                inputListItem_12.setText(Tools.getStringStr(claimOrderDB.getVin()));
                inputListItem_13.setText(Tools.getStringStr(claimOrderDB.getBrand()));
                inputListItem_14.setText(Tools.getStringStr(claimOrderDB.getSeries()));
                inputListItem_15.setText(Tools.getStringStr(claimOrderDB.getModel()));
                inputListItem_16.setText(Tools.getStringStr(claimOrderDB.getModelYear()));
                inputListItem_17.setText(Tools.getStringStr(claimOrderDB.getEngineNo()));

        }

        // The add order here sets each item's position in the list handed to params; new fields
        // must also get a key that setDeatilData writes.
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
}
