/*
 * Builds the settings for a screen that lists nine claim-application statuses, each as one item
 * keyed by one of the status constants below. createConfig makes a new item list through initView
 * and attaches two shared listeners. When the screen sets up its items, the init listener hides
 * the save button. Tapping an item maps its key to the matching value in Constants. It then opens
 * a new InputListItemActivity whose settings come from SPSQ_Common_QueryConfig for that status.
 */
package com.weldetix.ui.spsq;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvoro.view.BaseConfig;
import com.weldetix.common.Constants;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SPSQ_FenLiu_Config extends BaseConfig{
    //待上报
    public static String DSB = "DSB";
    //处理中
    public static String CLZ = "CLZ";
    //smcv退回
    public static String SMCV_TH = "SMCV_TH";
    //smcv拒绝
    public static String SMCV_JJ = "SMCV_JJ";
    //审核同意
    public static String SH_TY = "SH_TY";
    //审核退回
    public static String SH_TH = "SH_TH";
    //审核拒绝
    public static String SH_JJ = "SH_JJ";
    //待转索赔
    public static String DZ_SP = "DZ_SP";
    //已转索赔
    public static String YZ_SP = "YZ_SP";

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static SPSQ_FenLiu_Config  mSPSQ_FenLiu_Config;

    /**
     * Lazily creates the single instance on first use; every later call returns that same object.
     */
    public static SPSQ_FenLiu_Config getInstance(){
        if(mSPSQ_FenLiu_Config == null){
            mSPSQ_FenLiu_Config = new SPSQ_FenLiu_Config();
        }
        return mSPSQ_FenLiu_Config;
    }

    /**
     * Each call builds a new item list, but every params object gets the same two listener objects
     * held in this instance.
     */
    public  InputListItemActivity.InputListItemActivityParams createConfig(){
        InputListItemActivity.InputListItemActivityParams params =   new InputListItemActivity.InputListItemActivityParams();
        List<InputListItem> inputListItemList = new ArrayList<>();
        initView(inputListItemList);
        params.setInputListItems(inputListItemList);
        params.setOnButtonClickedListener(buttonClickedListener);
        params.setInitDataListener(initlistener);
        params.setTitle("索赔申请分类查询");
        return params;
    }

    /**
     * Each item's key is one of the status constants, which buttonClickedListener switches on, and
     * its label is the text shown. Items are added in the order listed here. The shared first
     * argument 13 is passed as given.
     */
    private void initView(List<InputListItem> inputListItems){
        InputListItem dsb = new InputListItem(13,DSB,"待上报");
        InputListItem clz = new InputListItem(13,CLZ,"处理中");
        InputListItem smcvth = new InputListItem(13,SMCV_TH,"SMCV退回");
        InputListItem smcvjj = new InputListItem(13,SMCV_JJ,"SMCV拒绝");
        InputListItem shty = new InputListItem(13,SH_TY,"审核同意");
        InputListItem shth = new InputListItem(13,SH_TH,"审核退回");
        InputListItem shjj = new InputListItem(13,SH_JJ,"审核拒绝");
        InputListItem dzsp = new InputListItem(13,DZ_SP,"待转索赔");
        InputListItem yzsp = new InputListItem(13,YZ_SP,"已转索赔");

        inputListItems.add(dsb);
        inputListItems.add(clz);
        inputListItems.add(smcvth);
        inputListItems.add(smcvjj);
        inputListItems.add(shty);
        inputListItems.add(shth);
        inputListItems.add(shjj);
        inputListItems.add(dzsp);
        inputListItems.add(yzsp);
    }

    /**
     * Runs when the screen sets up its data. The context is cast to InputListItemActivity, so it
     * must be that activity, or the cast throws ClassCastException.
     */
    InputListAdapter.OnInputListItemChangedListener initlistener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem item,
                                           InputListAdapter adapter, InputListViewHolder viewHolder,
                                           Context context) {
            Button bt = (Button)((InputListItemActivity)context).findViewById(R.id.btn_save);
            // Hides the save button, so this screen offers no save action, only the status items.
            bt.setVisibility(View.INVISIBLE);
            new Thread(new Runnable() {

                @Override
                public void run() {
                }
            }).start();

            adapter.notifyDataSetChanged();

        }
    };

    /**
     * Turns a tapped status item into the query screen for that status.
     */
    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override

        public void OnButtonClicked(InputListItem item, InputListViewHolder viewHolder,
                                    InputListAdapter inputListAdapter, Context context) {
            String pageType = "";

            // The case labels are string literals that equal the current values of the public
            // status fields. The fields are not final, so if one is reassigned, its items no
            // longer match a case.
            switch (item.getKey()) {
                case "DSB":
                    pageType = Constants.DSB;
                    break;
                case "CLZ":
                    pageType = Constants.CLZ;
                    break;
                case "SMCV_TH":
                    pageType = Constants.SMCV_TH;
                    break;
                case "SMCV_JJ":
                    pageType = Constants.SMCV_JJ;
                    break;
                case "SH_TY":
                    pageType = Constants.SH_TY;
                    break;
                case "SH_TH":
                    pageType = Constants.SH_TH;
                    break;
                case "SH_JJ":
                    pageType = Constants.SH_JJ;
                    break;
                case "DZ_SP":
                    pageType = Constants.DZ_SP;
                    break;
                case "YZ_SP":
                    pageType = Constants.YZ_SP;
                    break;
                // An unknown key leaves pageType empty, and the query screen is still opened with
                // that value.
                default:
                    break;
            }
            // Builds new query settings on every tap, so nothing from an earlier query screen
            // carries over.
            InputListItemActivity.InputListItemActivityParams params = SPSQ_Common_QueryConfig.getInstance().createConfig(pageType);
            // Casts the context to Activity to build the intent, then starts the query screen from
            // that same context.
            context.startActivity(InputListItemActivity.generateInputListItemIntent(params, 2, (Activity) context));
        }
    };


}
