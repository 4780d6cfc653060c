/*
 * Builds a two-row form for reviewing one hibernation request identified by hibernateId: a
 * required review choice built from type 9058 codes and a suggestion text of at most 100
 * characters. The change listener acts only on the save button; save checks the rows, turns them
 * into a map and sends it with hibernateAudit, showing a progress dialog that cannot be cancelled
 * until callback or onFail dismisses it.
 */
package com.norvoro.view.hibernate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class HibernateAuditConfig extends BaseConfig {

    public static InputListItemActivity.InputListItemActivityParams generateParams(final long hibernateId) {

        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        params.setTitle("审核冬眠申请");

        ArrayList<InputListItem> data = new ArrayList<>();
        // The review options come from one fix-code query for type 9058 with 90581004 in the
        // second array slot.
        InputParamList dataSet = InputListDataUtils.fromFixCodeVo(FixCodeDaoNew
                .getFixCodeByCodeType(null, new int[]{90581004}, 9058));
        addItem(new InputListItem(5, "review", "审核意见")
                .setInputParamList(dataSet).setRequired(true), data);
        addItem(new InputListItem(2, "suggest", "处理意见")
                .add(new LenthChecker(100)), data);


        params.setInputListItems(data);

        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                switch (item.getKey()) {
                    case "btn_save":
                        save(hibernateId, adapter);
                        break;
                }
            }

            // The check runs before the map is built, so an EditorCheckException skips both the
            // map and the request and only toasts its message. The adapter's context must be an
            // Activity, because it is cast to set the result and close the screen.
            private void save(long hibernateId, final InputListAdapter adapter) {
                final Activity activity = (Activity) adapter.getContext();
                final HashMap<String, Object> params = new HashMap<>();
                try {
                    checkReviewAndSuggest(adapter);
                    InputListDataUtils.serializeDataToMap(params, adapter);
                    final Dialog progressDialog = DialogUtils.createProgressDialog(activity, "正在保存审核结果,请稍候...");
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                    ctmAction.hibernateAudit(hibernateId, params, new CallBack<AppRespVo>() {
                        @Override
                        public void callback(AppRespVo vo) {
                            progressDialog.dismiss();
                            if (vo.isSuccess()) {
                                toast("审核成功！");
                                activity.setResult(Activity.RESULT_OK);
                                activity.onBackPressed();
                            } else {
                                // A failed response whose result equals -999 still closes the
                                // screen with RESULT_OK after showing the server message; any
                                // other failure only shows the message and leaves the form open.
                                if (Integer.valueOf(-999).equals(vo.getResult())) {
                                    toast(vo.getMsg());
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.onBackPressed();
                                } else {
                                    toast(vo.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFail(Throwable ex, String msg) {
                            progressDialog.dismiss();
                            toast(msg);
                        }
                    });
                } catch (EditorCheckException e) {
                    toast(e.getMessage());
                }
            }
        });

        return params;
    }

    /**
     * Choosing the review key 90581003 makes the suggestion text required; any other choice, or no
     * choice, passes.
     */
    private static void checkReviewAndSuggest(InputListAdapter adapter) throws EditorCheckException {
        if ("90581003".equals(adapter.getInputListDataByKey("review").getOneSelectedKey())
                && StringUtils.isEmpty(adapter.getInputListDataByKey("suggest").getText()) ) {
            throw new EditorCheckException("驳回冬眠申请时处理意见必输！");
        }
    }

}
