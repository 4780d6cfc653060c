/*
 * Shows a read-only screen of claim parameters that are fetched once from the server and then
 * cached. createConfig builds nine keyed rows and fills them from the cached response if there is
 * one. It also locks every row and sets an init listener that hides the save button and starts the
 * query only when nothing is cached and no query is in flight. When a correct response arrives,
 * toWarrantyQue stores it in the static cache. notifyItem then finds the rows by key and hands
 * them to setData, which copies the codes and parameter values into them before the list is
 * redrawn.
 */
package com.weldetix.ui.spsq;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.asc.warranty.extendpp.CommonOutDb;
import com.weldetix.model.db.asc.warranty.extendpp.ExtDownParameter;
import com.weldetix.model.db.asc.warranty.po.DownParameterDB;
import com.weldetix.model.response.WarrantyQueClaimParaResp;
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

/**
 * 申请索赔输入参数
 */
public class SPSQ_SPCS_Config extends BaseConfig {
    /**
     * Created lazily on the first getInstance call and reused after that, so every caller shares
     * the same instance.
     */
    private static SPSQ_SPCS_Config mJSMX_Cph_Config = null;
    /**
     * Static cache of the last correct response, kept for the life of the class; once set, later
     * screens are filled in initView and the listener skips the network call.
     */
    private static WarrantyQueClaimParaResp mWarrantyQueClaimParaResp = null;
    /**
     * Guards against issuing a second request while one is pending; it is cleared on each
     * createConfig, so reopening the screen allows a retry after a response that was not correct.
     */
    private static boolean IS_QUERY = false;
    /**
     * These key strings are used both to build the rows in initView and to find them again through
     * adapter.getInputListDataByKey in notifyItem, so the two must stay identical.
     */
    private static String QYDM = "QYDM";
    private static String CPX = "CPX";
    private static String SP_YXTS = "SP_YXTS";
    private static String YB_GSDJ = "YB_GSDJ";
    private static String TS_GSDJ = "TS_GSDJ";
    private static String QT_FYXD = "QT_FYXD";
    private static String FJ_GSXD = "FJ_GSXD";
    private static String VAT_SL = "VAT_SL";
    private static String SPPJ_GLFL = "SPPJ_GLFL";


    public static SPSQ_SPCS_Config getInstance() {
        if (mJSMX_Cph_Config == null) {
            mJSMX_Cph_Config = new SPSQ_SPCS_Config();
        }
        return mJSMX_Cph_Config;
    }

    /**
     * Each call builds fresh rows, so the shown values come only from the cache or from a later
     * query, never from an earlier screen.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig() {
        IS_QUERY = false;
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        List<InputListItem> items = new ArrayList<>();
        initView(items);
        // Every row is made non-editable and non-clearable, which together with the hidden save
        // button makes the screen display-only.
        for (InputListItem item : items) {
            item.setCanClear(false);
            item.setEditable(false);
        }
        params.setInputListItems(items);
        params.setTitle("索赔参数");


        params.setInitDataListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                // The cast assumes the listener runs inside an InputListItemActivity whose layout
                // contains btn_save.
                Button btn = (Button) ((InputListItemActivity) context).findViewById(R.id.btn_save);
                btn.setVisibility(View.INVISIBLE);
                // A query starts only when nothing is cached and no query is pending; setting
                // IS_QUERY first stops repeated init callbacks from sending duplicate requests.
                if (mWarrantyQueClaimParaResp == null && !IS_QUERY) {
                    IS_QUERY = true;
                    toWarrantyQue((Activity) context, adapter);
                }
            }
        });

        return params;
    }

    private void toWarrantyQue(Activity context, final InputListAdapter adapter) {
        SpsqImpl.getInstance().warrantyQueClaimPara(new OnCallback<WarrantyQueClaimParaResp>() {
            @Override
            public void callback(WarrantyQueClaimParaResp response, String json) {
                // A response that is not correct is dropped without updating rows, so the cache
                // stays null and IS_QUERY stays true until the next createConfig.
                if (response.isCorrect()) {
                    mWarrantyQueClaimParaResp = response;
                    notifyItem(response, adapter);
                }
            }
        }, WarrantyQueClaimParaResp.class, null);
    }

    private void notifyItem(WarrantyQueClaimParaResp response, InputListAdapter adapter) {
        // Rows are looked up by key from the adapter's own items, because the items built in
        // initView are not kept anywhere else.
        setData(response, adapter.getInputListDataByKey(QYDM), adapter.getInputListDataByKey(CPX),
                adapter.getInputListDataByKey(YB_GSDJ), adapter.getInputListDataByKey(TS_GSDJ),
                adapter.getInputListDataByKey(QT_FYXD), adapter.getInputListDataByKey(FJ_GSXD),
                adapter.getInputListDataByKey(VAT_SL), adapter.getInputListDataByKey(SPPJ_GLFL),
                adapter.getInputListDataByKey(SP_YXTS));
        // Redraws the list so the text written by setData becomes visible.
        adapter.notifyDataSetChanged();
    }

    private void setData(WarrantyQueClaimParaResp response, InputListItem qydmItem, InputListItem cpxItem,
                         InputListItem ybGsdjItem, InputListItem tsGsdjItem, InputListItem qtFyxdItem,
                         InputListItem fjGsxdItem, InputListItem vatSlItem, InputListItem sppjGlflItem,
                         InputListItem spYxtsItem) {
        // A null response, as on the first open before anything is cached, leaves all rows with
        // their initial text.
        if (response != null) {
            List<CommonOutDb> eidList = response.getmEID();
            // Only the first entry of the list is read, and only when that entry and its bean are
            // present.
            if (eidList != null && eidList.size() > 0 && eidList.get(0) != null && eidList.get(0).getBean() != null) {
                String enterpriseCode = eidList.get(0).getBean().getCode();
                qydmItem.setText(Tools.getStringStr0(enterpriseCode));
            }
            List<CommonOutDb> pdtlnList = response.getmPDTLN();
            if (pdtlnList != null && pdtlnList.size() > 0 && pdtlnList.get(0) != null && pdtlnList.get(0).getBean() != null) {
                String productLine = pdtlnList.get(0).getBean().getCode();
                cpxItem.setText(Tools.getStringStr0(productLine));
            }
            List<ExtDownParameter> parameterList = response.getmExtDownParameter();
            if (parameterList != null) {
                // Each parameter is matched against seven codes and written to one row, for
                // example code "6005" sets the VAT_SL row. Unknown codes are ignored, and if a
                // code repeats, the later entry overwrites the earlier text.
                for (ExtDownParameter dp : parameterList) {
                    DownParameterDB bean = dp.getBean();
                    if (bean == null) {
                        continue;
                    }
                    String parameterValue = Tools.getNOStr(bean.getParameterValue());
                    String parameterCode = bean.getParameterCode();
                    if ("6001".equals(parameterCode)) {
                        ybGsdjItem.setText(parameterValue);
                    }
                    if ("6002".equals(parameterCode)) {
                        tsGsdjItem.setText(parameterValue);
                    }
                    if ("6003".equals(parameterCode)) {
                        fjGsxdItem.setText(parameterValue);
                    }
                    if ("6004".equals(parameterCode)) {
                        qtFyxdItem.setText(parameterValue);
                    }
                    if ("6005".equals(parameterCode)) {
                        vatSlItem.setText(parameterValue);
                    }
                    if ("6006".equals(parameterCode)) {
                        sppjGlflItem.setText(parameterValue);
                    }
                    if ("6007".equals(parameterCode)) {
                        spYxtsItem.setText(parameterValue);
                    }

                }

            }
        }
    }

    /**
     * Every row is created with type 1, and the order of the adds below sets the display order.
     */
    private void initView(List<InputListItem> items) {
        InputListItem qydmItem = new InputListItem(1, QYDM, "企业代码");
        InputListItem cpxItem = new InputListItem(1, CPX, "产品线");
        InputListItem ybGsdjItem = new InputListItem(1, YB_GSDJ, "一般工时单价");
        InputListItem tsGsdjItem = new InputListItem(1, TS_GSDJ, "特殊工时单价");
        InputListItem qtFyxdItem = new InputListItem(1, QT_FYXD, "其他费用限定");
        InputListItem fjGsxdItem = new InputListItem(1, FJ_GSXD, "附加工时限定");
        InputListItem vatSlItem = new InputListItem(1, VAT_SL, "VAT税率");
        InputListItem sppjGlflItem = new InputListItem(1, SPPJ_GLFL, "索赔配件管理费率");
        InputListItem spYxtsItem = new InputListItem(1, SP_YXTS, "索赔有效天数");
        // Filled before the rows are added, using whatever response is cached, which may be null.
        setData(mWarrantyQueClaimParaResp, qydmItem, cpxItem, ybGsdjItem, tsGsdjItem,
                qtFyxdItem, fjGsxdItem, vatSlItem, sppjGlflItem, spYxtsItem);

        items.add(qydmItem);
        items.add(cpxItem);
        items.add(ybGsdjItem);
        items.add(tsGsdjItem);
        items.add(qtFyxdItem);
        items.add(fjGsxdItem);
        items.add(vatSlItem);
        items.add(sppjGlflItem);
        items.add(spYxtsItem);


    }


}
