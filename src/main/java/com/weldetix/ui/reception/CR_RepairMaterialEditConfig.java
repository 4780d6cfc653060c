/*
 * Builds the fields and save behaviour of a one-screen edit form for a single repair-part record
 * (RoRepairParts) shown by InputListItemActivity. createConfig fills the form from the record and
 * picks the charge-type choices from Constants.sGongDanType and Constants.sRS_Part. It also
 * attaches a listener: when the "btn_save" item fires, getFinalData reads every field back by key
 * into the same record object. That object is then returned to the calling activity as the
 * "result" extra. The keys used in createConfig and getFinalData must match, because getFinalData
 * looks each field up by the key createConfig gave it.
 */
package com.weldetix.ui.reception;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.common.Constants;
import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;

// 维修材料编辑配置类
public class CR_RepairMaterialEditConfig extends BaseConfig {
    /**
     * One shared instance, created on the first getInstance call and held in a static field from
     * then on.
     */
    private static CR_RepairMaterialEditConfig mInstance;
    public static CR_RepairMaterialEditConfig getInstance() {
        if (mInstance == null)
            mInstance = new CR_RepairMaterialEditConfig();
        return mInstance;
    }
    /**
     * Every item except the title gets a key so the adapter can find it later; fields set with
     * setEditable(false) are shown locked but are still read back and written to the record on
     * save.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig(RoRepairParts data) {
        final InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        final ArrayList<InputListItem> inputListItems = new ArrayList<>();

        // Title row with an empty key; getFinalData never looks it up.
        addItem(new InputListItem(11, "", "维修材料编辑"), inputListItems);

        addItem(new InputListItem(1, "key_ck", "仓库").setText(data.getStorageCode()).setEditable(false), inputListItems);
        addItem(new InputListItem(1, "key_pjdm", "配件代码").setText(data.getPartNo()).setEditable(false), inputListItems);
        // Part name is the only text field left editable, so it is the one free-text value the
        // user can change.
        addItem(new InputListItem(1, "key_pjmc", "配件名称").setText(data.getPartName()), inputListItems);

        // Main-part choice; the selected key, "0" or "1", is what getFinalData stores in
        // isMainPart.
        InputParamList zsj = new InputParamList();
        zsj.add(new InputParamListItem("0", "否"));
        zsj.add(new InputParamListItem("1", "是"));

        InputParamList mflx = new InputParamList();
        // For work order type "S" the charge type is fixed: it has one choice, is locked and is
        // preselected at position 0, while the main-part choice stays editable. In every other
        // case the charge type can be chosen and the main-part choice is locked.
        if ("S".equals(Constants.sGongDanType)) {
            mflx.add(new InputParamListItem("S", "S-SMCV索赔"));
            addItem(new InputListItem(5, "key_mflx", "免费类型", mflx).setEditable(false).setSelectedByPositions(0), inputListItems);
            addItem(new InputListItem(5, "key_zsj", "主损件", zsj), inputListItems);
        } else {
            // 免费类型
            mflx.add(new InputParamListItem(" ", ""));
            // The blank-key first entry lets a record with no charge mode show an empty choice; S
            // is offered only when Constants.sRS_Part is not "1".
            if(!"1".equals(Constants.sRS_Part)) {
                mflx.add(new InputParamListItem("S", "S-SMCV索赔"));
            }
            mflx.add(new InputParamListItem("R", "R-返工"));
            mflx.add(new InputParamListItem("M", "M-免单"));
            // Preselects by key. A chargeMode of "R" selects R-返工, while one that
            // Tools.getStringStr turns into an empty string maps to " " and selects the blank
            // entry.
            addItem(new InputListItem(5, "key_mflx", "免费类型", mflx).setSelectedByKeys(TextUtils.isEmpty(Tools.getStringStr(data.getChargeMode()))?" ":Tools.getStringStr(data.getChargeMode())), inputListItems);
            addItem(new InputListItem(5, "key_zsj", "主损件", zsj).setEditable(false), inputListItems);
        }

        addItem(new InputListItem(1, "key_sl", "数量").setText(data.getPartQuantity()).setEditable(false), inputListItems);
        // Price and amount are shown through Tools.getJEStr, so on save the formatted text, not
        // the raw DisplayPrice or DisplayAmout value, is written to SalePrice and PartSaleAmount.
        addItem(new InputListItem(1, "key_dj", "单价").setText(Tools.getJEStr(data.getDisplayPrice())).setEditable(false), inputListItems);
        addItem(new InputListItem(1, "key_dw", "单位").setText(data.getUnit()).setEditable(false), inputListItems);
        addItem(new InputListItem(1, "key_je", "金额").setText(Tools.getJEStr(data.getDisplayAmout())).setEditable(false), inputListItems);


        params.setTitle("维修材料编辑");
        params.setSaveBtnTitle("确定");
        params.setInputListItems(inputListItems);
        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, final InputListViewHolder holder, Context context) {
                //直接提交
                if (item.getKey().equals("btn_save")) {
                    // getFinalData changes the captured data object in place and returns it, so
                    // the caller's record is already updated before it is put in the intent.
                    RoRepairParts roRepairParts = getFinalData(adapter, data);
                    // Requires the listener's context to be the form's Activity; the result goes
                    // back in that activity's own intent with RESULT_OK before it finishes.
                    Activity activity = (Activity) context;
                    Intent intent = activity.getIntent();
                    intent.putExtra("result", roRepairParts);
                    activity.setResult(activity.RESULT_OK, intent);
                    activity.finish();
                }
                // Changing the charge type marks a record that has no status as "U" right away, on
                // the shared object, even if the form is later left without saving.
                if (item.getKey().equals("key_mflx")) {
                    if(TextUtils.isEmpty(data.getRepairPartStatus())) {
                        data.setRepairPartStatus("U");
                    }
                }
            }
        });
        return params;
    }
    /**
     * Reads each field back by key, taking the text of plain fields and the single selected key of
     * choice fields, and copies it over the record's values.
     */
    private RoRepairParts getFinalData(InputListAdapter adapter, RoRepairParts data) {
        String key_ck = adapter.getInputListDataByKey("key_ck").getText();
        String key_pjdm = adapter.getInputListDataByKey("key_pjdm").getText();
        String key_pjmc = adapter.getInputListDataByKey("key_pjmc").getText();
        String key_mflx = adapter.getInputListDataByKey("key_mflx").getOneSelectedKey();
        String key_zsj = adapter.getInputListDataByKey("key_zsj").getOneSelectedKey();
        String key_sl = adapter.getInputListDataByKey("key_sl").getText();
        String key_dj = adapter.getInputListDataByKey("key_dj").getText();
        String key_dw = adapter.getInputListDataByKey("key_dw").getText();
        String key_je = adapter.getInputListDataByKey("key_je").getText();
        data.setStorageCode(key_ck);
        data.setPartNo(key_pjdm);
        data.setPartName(key_pjmc);
        data.setChargeMode(key_mflx);
        data.isMainPart = key_zsj;
        data.setPartQuantity(key_sl);
        data.setSalePrice(key_dj);
        data.setUnit(key_dw);
        data.setPartSaleAmount(key_je);
        // Same "U" default as the charge-type listener, so a record saved with no status is sent
        // back marked "U".
        if(TextUtils.isEmpty(data.getRepairPartStatus())) {
            data.setRepairPartStatus("U");
        }
        return data;
    }
}
