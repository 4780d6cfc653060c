/*
 * Builds the setup for a generic input-list form that adds a family member to an owner, and
 * supplies the listener that checks, confirms and submits it. addFamilyMemberParams creates four
 * items, stores ownerId as the form's object and attaches the listener. When the item keyed
 * "btn_save" changes, save walks the adapter's items, stops at the first empty required visible
 * item or failed checker with a toast, and otherwise gathers every value into one map. After the
 * user confirms, ownerAction.addFamilyMember sends it. On success the returned list goes back to
 * the caller under RESULT_FAMILY_LIST and the activity finishes; on failure the message is
 * toasted.
 */
package com.norvoro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.VelOwnerFamilyVO;
import com.norvoro.utils.InputListDataUtils;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.InputEditorChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFamilyMemberConfig extends BaseConfig {
    /**
     * Extra key under which the caller gets the returned family list, as an ArrayList, when this
     * screen finishes with RESULT_OK.
     */
    public static final String RESULT_FAMILY_LIST = "RESULT_FAMILY_LIST";

    /**
     * ownerId travels with the form via setObj; save reads it back from adapter.getObj() and casts
     * it to Long for the request.
     */
    public static InputListItemActivity.InputListItemActivityParams addFamilyMemberParams(long ownerId){
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        params.setTitle("新增家庭成员");
        ArrayList<InputListItem> list = new ArrayList<>();
        // The JSON keys set here become the keys of the submitted map, because save calls
        // toJsonMap on each item in list order.
        addItem(new InputListItem(1,"CON_NAME","家庭成员").setJsonKey("familyName").setRequired(true).add(new LenthChecker(10)),list);
        // The relation choices come from the local fixed-code table at the moment these params are
        // built, so they reflect whatever that table holds then.
        addItem(new InputListItem(5,"CON_RELATION","关系").setJsonKey("relation").setRequired(true).setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6006))),list);
        addItem(new InputListItem(10,"CON_BIRTHDAY","生日").setJsonKey("birthday"),list);
        addItem(new InputListItem(1,"CON_REMARK","家人情况说明").setJsonKey("familySituation").add(new LenthChecker(100)),list);
        params.setOnInputListItemChangedListener(generateOnItemChangedListener());
        params.setSaveBtnTitle("保存");
        params.setObj(ownerId);
        params.setInputListItems(list);
        return params;
    }
    /**
     * The listener ignores every item change except the one keyed "btn_save".
     */
    private static InputListAdapter.OnInputListItemChangedListener generateOnItemChangedListener(){
        return new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, final Context context) {
                if(item.key.equals("btn_save")){
                    save(adapter,context);
                }
            }

            private void save(final InputListAdapter adapter, final Context context) {
                List<InputListItem> inputListDataList = adapter.getInputListDataList();
                // Filled item by item; any failed check returns before the confirm dialog, so a
                // partly filled map is never sent.
                final Map params = new HashMap();
                for (InputListItem item : inputListDataList) {
                    // Hidden items are exempt, so a required item that is not visible may be
                    // submitted empty.
                    if(item.isRequired() && item.isValueEmpty() && item.isVisiable()){
                        toast(item.title + "不能为空");
                        return;
                    }
                    List<InputEditorChecker> inputEditorCheckers = item.getInputEditorCheckers();
                    if (inputEditorCheckers != null) {
                        try {
                            // Checkers run only on non-empty values; an empty remark passes even
                            // with LenthChecker(100) attached, and a 101-character one is
                            // rejected.
                            if(!item.isValueEmpty()) {
                                for (InputEditorChecker checker : inputEditorCheckers) {
                                    checker.checkText(item.text);
                                }
                            }
                        } catch (EditorCheckException e) {
                            toast(e.getMessage());
                            return;
                        }
                    }
                    item.toJsonMap(params);
                }
                // The request is sent only on the positive button; other buttons just close the
                // dialog.
                Dialog confirmDialog = DialogUtils.createConfirmDialog(context, "注意", "确认提交?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(which== Dialog.BUTTON_POSITIVE){
                            // Not cancelable, so the user cannot leave it while the request is
                            // pending; both callback branches dismiss it.
                            final Dialog progressDialog = DialogUtils.createProgressDialog(context, "正在提交请稍候");
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            ownerAction.addFamilyMember((Long) adapter.getObj(),params, new CallBack<List<VelOwnerFamilyVO>>() {
                                @Override
                                public void callback(List<VelOwnerFamilyVO> velOwnerFamilyVOs) {
                                    progressDialog.dismiss();
                                    toast("新增家庭成员成功");
                                    // Casts context to Activity below, so this listener must run
                                    // with an Activity as its context.
                                    Intent intent = new Intent();
                                    // Wrapping the result in an ArrayList picks the Serializable
                                    // putExtra overload.
                                    intent.putExtra(RESULT_FAMILY_LIST, new ArrayList(velOwnerFamilyVOs));
                                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                                    ((Activity) context).finish();
                                }

                                @Override
                                public void onFail(Throwable t, String strMsg) {
                                    // On failure the form stays open with its values, so the user
                                    // can correct and resubmit.
                                    progressDialog.dismiss();
                                    toast(strMsg);
                                }
                            });
                        }
                    }
                });
                confirmDialog.show();
            }

        };
    }
}
