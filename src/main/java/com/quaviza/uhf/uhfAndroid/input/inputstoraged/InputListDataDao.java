/*
 * Stores and restores form list items as InputListDataModel rows in a FinalDb table, grouped by a
 * numeric group id. saveInputListItemList turns each InputListItem into a row holding its type,
 * key, title and full JSON, and save then writes the rows one at a time. getAllByGroupId and
 * deleteByGroupId pick rows with a where clause built from the group id. recovoryDraft reads
 * stored rows back onto the adapter's items with the same key, then notifies the adapter's change
 * listener for each item it restores.
 */
package com.quaviza.uhf.uhfAndroid.input.inputstoraged;

import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftInfoModel;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于列表操作与数据库模型的对应操作
 */
public class InputListDataDao {

    /**
     * A single FinalDb handle, created from the App instance when the class is first loaded and
     * shared by every static method.
     */
    private static FinalDb FINAL_DB = FinalDb.create(App.getINSTANCE());


    public static List<InputListDataModel> getAllByGroupId(long groupId) {
        // The group id is joined into the where clause as text, so a group of 42 yields the clause
        // " groupId = 42".
        return FINAL_DB.findAllByWhere(InputListDataModel.class," groupId = " + groupId);
    }

    public static boolean save(List<InputListDataModel> items) {
        // A null list counts as success, and nothing is written.
        if (null == items) {
            return true;
        }
        for(InputListDataModel item : items){
            // Stops at the first row that fails to save and returns false. Rows written before
            // that row stay in the table.
            if (!FINAL_DB.saveBindId(item)) {
                return false;
            }
        }
        return true;
    }

    public static boolean deleteByGroupId(long groupId) {
        try {
            // Any exception from the delete is printed and reported as false rather than thrown to
            // the caller.
            FINAL_DB.deleteByWhere(InputListDataModel.class, "groupId = " + groupId);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveInputListItemList(List<InputListItem> list, int groupId){
        if (null == list) {
            return true;
        }
        List<InputListDataModel> inputListDataModels = new ArrayList<>();
        for(InputListItem i : list){
            InputListDataModel idm = new InputListDataModel();
            idm.setGroupId(groupId);
            idm.setDataType(i.getDataType());
            idm.setDataKey(i.getKey());
            idm.setDataTitle(i.getTitle());
            // The item's whole state is kept as its JSON string, and recovoryDraft parses it back
            // with fromJsonObject.
            idm.setJsonValue(i.toJsonString());
            inputListDataModels.add(idm);
        }
        return save(inputListDataModels);
    }

    public static boolean recovoryDraft(InputListAdapter list, InputDraftInfoModel inputDraftInfoModel, List<InputListDataModel> inputListDataModelList){
        InputListAdapter.OnInputListItemChangedListener inputListItemChangedListener = list.getInputListItemChangedListener();
        InputListItem inputListDataByKey = null;
        for (InputListDataModel inputListDataModel : inputListDataModelList) {
            // Rows are matched to adapter items by data key, and rows with no matching item are
            // skipped. If two rows share a key, both are applied in turn, so the later one wins.
            inputListDataByKey = list.getInputListDataByKey(inputListDataModel.getDataKey());

            if (null != inputListDataByKey) {
                try {
                    inputListDataByKey.fromJsonObject(new JSONObject(inputListDataModel.getJsonValue()));
                    // Fires the same listener a user edit would (when the form has one), with a
                    // null holder, so the listener must cope without a view holder.
                    if (null != inputListItemChangedListener) {
                        inputListItemChangedListener.OnInputListItemChanged(
                                inputListDataByKey,list,null,list.getContext()
                        );
                    }
                } catch (JSONException ex) {
                    //恢复草稿仅恢复能够恢复的草稿
                }
            }
        }
        return true;
    }

}
