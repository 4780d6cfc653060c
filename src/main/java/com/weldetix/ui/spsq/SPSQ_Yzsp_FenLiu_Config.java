/*
 * Builds the entry screen for a claim as a fragment with one read-only row and five rows whose
 * clicks open sub-screens. When the list initialises, the init listener copies the repair-order
 * number into the first row. It takes that number from the first balanced record in the response
 * held by Spsq_Data. The button listener dispatches on each row's key. GDXX and SPCS build their
 * target screens from the SPSQ_GDXX_Config and SPSQ_SPCS_Config singletons, and the other three
 * keys start dedicated list activities.
 */
package com.weldetix.ui.spsq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.asc.warranty.extendpp.ExtRoBalanced;
import com.weldetix.model.db.asc.warranty.po.RoBalancedDB;
import com.weldetix.model.response.WarrantyQueROandClaimbyRONOResp;
import com.weldetix.ui.spsq.activity.SPSQ_FJXM_ListActivity;
import com.weldetix.ui.spsq.activity.SPSQ_WXCL_ListActivity;
import com.weldetix.ui.spsq.activity.SPSQ_WXXM_List_Activity;
import com.weldetix.ui.spsq.data.Spsq_Data;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 索赔分流
 */
public class SPSQ_Yzsp_FenLiu_Config extends BaseConfig {
    /**
     * Created lazily on the first getInstance call and shared by all callers afterwards.
     */
    private static SPSQ_Yzsp_FenLiu_Config mSPSQ_FenLiu_Config = null;

    /**
     * These values must match the string literals in the switch of buttonClickedListener,
     * otherwise a click falls through to default and does nothing.
     */
    public static String WXGD = "WXGD";
    public static String GDXX = "GDXX";
    public static String SPCS = "SPCS";
    public static String WXXM = "WXXM";
    public static String WXCL = "WXCL";
    public static String FJFY = "FJFY";

    public static SPSQ_Yzsp_FenLiu_Config getInstance() {
        if (mSPSQ_FenLiu_Config == null) {
            mSPSQ_FenLiu_Config = new SPSQ_Yzsp_FenLiu_Config();
        }
        return mSPSQ_FenLiu_Config;
    }

    public InputListItemFragment.InputListItemActivityParams createConfig() {
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        ArrayList<InputListItem> items = new ArrayList<>();
        initView(items);
        params.setInputListItems(items);
        params.setOnButtonClickedListener(buttonClickedListener);


        // Runs when the list initialises and reads whatever response Spsq_Data currently holds, so
        // the row shows the order only if that response was stored beforehand.
        params.setInitDataListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder holder, Context context) {

                InputListItem wxgdItem = adapter.getInputListDataByKey(WXGD);
                WarrantyQueROandClaimbyRONOResp mWarrantyQueROandClaimbyRONOResp = Spsq_Data.getInstance().getmWarrantyQueROandClaimbyRONOResp();
                if (mWarrantyQueROandClaimbyRONOResp != null) {
                    List<ExtRoBalanced> mExtRoBalanced = mWarrantyQueROandClaimbyRONOResp.getmExtRoBalanced();
                    // Only the first balanced record is used; a missing list, entry or bean leaves
                    // the row text unchanged.
                    if (mExtRoBalanced != null && mExtRoBalanced.size() > 0) {
                        ExtRoBalanced extRoBalanced = mExtRoBalanced.get(0);
                        if (extRoBalanced != null) {
                            RoBalancedDB bean = extRoBalanced.getBean();
                            if (bean != null) {
                                wxgdItem.setText(Tools.getStringStr0(bean.getRoNo()));
                            }
                        }
                    }
                }
                // The list is redrawn even when no text was set.
                adapter.notifyDataSetChanged();

            }
        });

        return params;
    }


    private void initView(List<InputListItem> items) {
        // This row uses type 1 and is locked, while the five type-13 rows below are the ones whose
        // keys the button listener handles.
        InputListItem wxgdItem = new InputListItem(1, WXGD, "维修工单").setEditable(false);
        InputListItem gdxxItem = new InputListItem(13, GDXX, "工单信息");
        InputListItem spcsItem = new InputListItem(13, SPCS, "索赔参数");
        InputListItem wxxmItem = new InputListItem(13, WXXM, "维修项目");
        InputListItem wxclItem = new InputListItem(13, WXCL, "维修材料");
        InputListItem fjfyItem = new InputListItem(13, FJFY, "附加费用");


        // The order of the adds sets the display order.
        items.add(wxgdItem);
        items.add(gdxxItem);
        items.add(spcsItem);

        items.add(wxxmItem);
        items.add(wxclItem);
        items.add(fjfyItem);

    }


    /**
     * This instance field is initialised when the object is constructed, so it already exists when
     * createConfig passes it to the params.
     */
    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder holder, InputListAdapter adapter, Context context) {
            switch (inputListItem.getKey()) {
                case "GDXX":
                    // Each click calls createConfig again, building fresh rows, and for SPCS this
                    // also resets its pending-query flag.
                    context.startActivity(InputListItemActivity.generateInputListItemIntent(SPSQ_GDXX_Config.getInstance().createConfig(), 2, (Activity) context));
                    break;
                case "SPCS":
                    context.startActivity(InputListItemActivity.generateInputListItemIntent(SPSQ_SPCS_Config.getInstance().createConfig(), 2, (Activity) context));
                    break;
                case "WXXM":
                    // Cast-free start of a plain activity; only the two config-based screens above
                    // need the context to be an Activity.
                    context.startActivity(new Intent(context, SPSQ_WXXM_List_Activity.class));
                    break;
                case "WXCL":
                    context.startActivity(new Intent(context, SPSQ_WXCL_ListActivity.class));
                    break;
                case "FJFY":
                    context.startActivity(new Intent(context, SPSQ_FJXM_ListActivity.class));
                    break;
                // Keys without a case, such as WXGD, are ignored on click.
                default:
                    break;
            }
        }
    };


}
