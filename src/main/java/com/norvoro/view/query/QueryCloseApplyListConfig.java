/*
 * Builds the search form for the application list: dealer, hall and salesperson selectors, an
 * approval-status drop-down read from fixed codes, text fields, and an application date range. The
 * login's data scope decides whether the hall and salesperson selectors can be edited. One
 * listener handles all changes. Picking a dealer reloads the hall options through ctmAction.
 * Picking a hall reloads the salesperson options. Changing either date pulls the other end so that
 * the range stays ordered. The query button bundles every item and opens
 * QueryCloseApplyResultActivity.
 */
package com.norvoro.view.query;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.OrgVo;
import com.norvoro.model.data.UserVo;
import com.norvoro.model.response.LoginResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QueryCloseApplyListConfig extends BaseConfig {


    public static InputListItemActivity.InputListItemActivityParams generateParams(LoginResp resp) {
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();

        boolean showSalesList = false;
        boolean showHallList = false;

        //数据衡量定义是2，3起
        resp.isDealer();
        // A null scope or a scope of 1 or less locks both selectors. A scope of 2 unlocks only the
        // salesperson selector, and 3 or more unlocks both.
        Integer dataScope = resp.getDataScope();
        if (dataScope != null && dataScope > 2) {
            showHallList = true;
        }
        if (dataScope != null && dataScope > 1) {
            showSalesList = true;
        }

        ArrayList<InputListItem> list = new ArrayList<>();
        // The dealer selector always offers only the logged-in dealer, preselected and locked. The
        // option key is the dealer id and its obj is the dealer org id, which the hall handler
        // reads later.
        addItem(
                new InputListItem(5, "dealerId", "经销商")
                        .setInputParamList(QueryCloseApplyListConfig.getDealerList(resp, false))
                        .setEditable(false)
                        .setSelectedByPositions(0),
                list
        );
        // getHallList receives showHallList in the parameter named hallReadOnly. An editable hall
        // selector therefore starts with no options until a dealer change fills it, while a locked
        // one offers only the login's own hall.
        addItem(
                new InputListItem(5, "hallId", "展厅")
                        .setInputParamList(QueryCloseApplyListConfig.getHallList(resp, showHallList, false))
                        .setEditable(showHallList)
                        .setSelectedByPositions(0),
                list
        );
        // Works the same way as the hall selector: an editable salesperson list starts empty,
        // while a locked one offers only the logged-in user.
        addItem(
                new InputListItem(5, "salesId", "申请人员")
                        .setInputParamList(QueryCloseApplyListConfig.getSalesList(resp, showSalesList, showHallList))
                        .setEditable(showSalesList)
                        .setSelectedByPositions(0),
                list
        );

        addItem(
                new InputListItem(5, "loseStatus", "审核状态")
                        .setInputParamList(InputListDataUtils.fromFixCodeVo(
                                FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(9058))
                        )),
                list
        );

        addItem(
                new InputListItem(1, "ctmName", "客户名称"),
                list
        );

        addItem(
                new InputListItem(1, "mobile", "客户电话"),
                list
        );

        // This start date and the following end date form a pair that the listener keeps ordered,
        // so the query needs no separate range check.
        addItem(
                new InputListItem(7, "applyDateSd", "申请时间"),
                list
        );

        addItem(
                new InputListItem(7, "applyDateEd", "至"),
                list
        );

        addItem(
                new InputListItem(1, "ctmiName", "意向名称"),
                list
        );


        params.setInputListItems(list);
        params.setTitle("冬眠申请管理");

        // Final copies let the anonymous listener read the scope decisions made above.
        final boolean finalShowHallList = showHallList;
        final boolean finalShowSalesList = showSalesList;
        InputListAdapter.OnInputListItemChangedListener listener = new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(final InputListItem item, final InputListAdapter adapter, InputListViewHolder holder, Context context) {
                // The switch runs on the key of the item that changed; any key without a case does
                // nothing.
                switch (item.getKey()) {
                    case "dealerId":
                        // The hall options are fetched only when halls are editable; otherwise the
                        // preset hall stays. The selected key is the dealer id string, parsed back
                        // into a long.
                        if (finalShowHallList) {
                            String oneSelectedKey = item.getOneSelectedKey();
                            if (StringUtils.isNotEmpty(oneSelectedKey)) {
                                ctmAction.queryHallList(Long.parseLong(oneSelectedKey), new CallBack<List<OrgVo>>() {
                                    @Override
                                    public void callback(List<OrgVo> list) {
                                        // On success the old hall selection is cleared and the
                                        // options are replaced with the returned organisations, so
                                        // a hall from the previous dealer cannot stay selected.
                                        InputListItem inputListDataByKey = adapter.getInputListDataByKey("hallId");
                                        inputListDataByKey.clearSelected();
                                        inputListDataByKey.setInputParamList(
                                                InputListDataUtils.fromOrgVo(list)
                                        );
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(Throwable t, String str) {
                                        QueryCloseApplyListConfig.toast(str);

                                    }
                                });
                            }
                        }
                        break;
                    case "hallId":
                        // Salespeople are reloaded only when that selector is editable. The
                        // selected hall id is used first; if no hall is selected, the dealer org
                        // id is used instead.
                        if (finalShowSalesList) {
                            String oneSelectedKey = item.getOneSelectedKey();
                            InputListItem inputListItem1 = adapter.getInputListDataByKey("dealerId");
                            // The dealer option's obj holds the dealer org id set in
                            // getDealerList, not the dealer id used as its key.
                            String oneSelectedKey1 = StringUtils.valueOf((Long) inputListItem1.getOneSelectedParamItem().getObj());

                            if (StringUtils.isNotEmpty(oneSelectedKey)) {
                                ctmAction.querySalerList(Long.parseLong(oneSelectedKey), new CallBack<List<UserVo>>() {
                                    @Override
                                    public void callback(List<UserVo> list) {
                                        InputListItem inputListDataByKey = adapter.getInputListDataByKey("salesId");
                                        inputListDataByKey.clearSelected();
                                        inputListDataByKey.setInputParamList(
                                                InputListDataUtils.fromUserVo(list)
                                        );
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(Throwable t, String str) {
                                        QueryCloseApplyListConfig.toast(str);
                                    }
                                });
                            } else if (StringUtils.isNotEmpty(oneSelectedKey1)) {
                                // Fallback path: no hall is selected, so the salesperson list is
                                // loaded for the whole dealer org and replaces the current options
                                // in the same way.
                                ctmAction.querySalerList(Long.parseLong(oneSelectedKey1), new CallBack<List<UserVo>>() {
                                    @Override
                                    public void callback(List<UserVo> list) {
                                        InputListItem inputListDataByKey = adapter.getInputListDataByKey("salesId");
                                        inputListDataByKey.clearSelected();
                                        inputListDataByKey.setInputParamList(
                                                InputListDataUtils.fromUserVo(list)
                                        );
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(Throwable t, String str) {
                                        QueryCloseApplyListConfig.toast(str);
                                    }
                                });
                            }
                        }
                        break;
                    // When a start date is set and the end is empty or earlier, the end is moved
                    // to the start. For example, a start of 500 ms with an end of 300 ms sets the
                    // end to 500 ms.
                    case "applyDateSd":
                        Calendar sd = item.getCalendar();
                        InputListItem inputListItem = adapter.getInputListDataByKey("applyDateEd");
                        Calendar ed = inputListItem.getCalendar();
                        if (sd != null) {
                            if (ed == null || ed.getTimeInMillis() < sd.getTimeInMillis()) {
                                inputListItem.setCalendar(sd);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    // Mirror of the start-date case: an end set before the start, or with no
                    // start, pulls the start to the end. An end of 300 ms with a start of 500 ms
                    // sets the start to 300 ms.
                    case "applyDateEd":
                        ed = item.getCalendar();
                        InputListItem inputListItem1 = adapter.getInputListDataByKey("applyDateSd");
                        sd = inputListItem1.getCalendar();
                        if (ed != null) {
                            if (sd == null || ed.getTimeInMillis() < sd.getTimeInMillis()) {
                                inputListItem1.setCalendar(ed);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case "btn_save":
                        query(adapter.getInputListDataList(), adapter.getContext());
                        break;
                }

            }

            // Only the Bundle is built; each item writes its own value under its key, and the
            // result screen reads these as extras.
            private void query(List<InputListItem> inputListDataList, Context context) {
                Bundle bundle = new Bundle();
                for (InputListItem item : inputListDataList) {
                    item.toBundle(bundle);
                }
                Intent intent = new Intent(context, QueryCloseApplyResultActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        };
        // The same listener object is registered both for initial data and for item changes, so
        // both paths go through the key switch above.
        params.setInitDataListener(listener);
        params.setOnInputListItemChangedListener(listener);
        params.setSaveBtnTitle("查询");
        return params;
    }

    /**
     * A true flag returns an empty list. Otherwise the list holds the single login dealer, with
     * its dealer id as the key and its org id as the obj. This class only ever passes false.
     */
    private static InputParamList getDealerList(LoginResp resp, boolean dealerReadOnly) {
        if (dealerReadOnly) {
            return new InputParamList();
        } else {
            InputParamList pil = new InputParamList();
            pil.add(new InputParamListItem(
                    StringUtils.valueOf(resp.getDealerId()),
                    resp.getDealerName()
            ).setObj(resp.getDealerOrgId()));
            return pil;
        }
    }

    /**
     * A false flag returns the login's own hall as the only option. A true flag returns an empty
     * list whatever salesReadOnly is, since both branches build the same thing.
     */
    private static InputParamList getHallList(LoginResp resp, boolean hallReadOnly, boolean salesReadOnly) {
        if (hallReadOnly == false) {
            InputParamList pil = new InputParamList();
            pil.add(
                    new InputParamListItem(
                            StringUtils.valueOf(resp.getHallId()),
                            resp.getHallName()
                    )
            );
            return pil;
        } else {
            if (salesReadOnly) {
                return new InputParamList();
            } else {
                return new InputParamList();
            }
        }
    }


    /**
     * A false flag returns the logged-in user as the only option. A true flag returns an empty
     * list in both inner branches.
     */
    private static InputParamList getSalesList(LoginResp resp, boolean salesReadOnly, boolean hallReadOnly) {
        if (salesReadOnly == false) {
            InputParamList pil = new InputParamList();
            pil.add(new InputParamListItem(
                    StringUtils.valueOf(resp.getUserId()),
                    resp.getName()
            ));
            return pil;
        } else {
            if (hallReadOnly) {
                return new InputParamList();
            } else {
                return new InputParamList();
            }
        }

    }


}
