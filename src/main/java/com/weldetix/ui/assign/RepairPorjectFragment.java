/*
 * Shows the labour items of a repair sheet in a horizontal RecyclerView and, in a ListView below,
 * the assignment rows whose repair item id matches the selected labour item. newInstance stores
 * the response in the arguments, onCreate reads it, and onCreateView copies its lists and builds
 * both adapters. nowLabour holds the same ExtRoAssign objects as assignList, filtered by repairId,
 * so edits made through a row also change the full list. selLabourItemAction rebuilds nowLabour,
 * repairId and add_repairId; it runs after every technician, checker or completion result.
 * getFinalData writes the edited lists back into the response.
 */
package com.weldetix.ui.assign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.model.db.system.extendpo.ExtEmployee;
import com.weldetix.model.reception.extendpo.ExtRoAssign;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.response.ReceptionQueryDiffEmplResp;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.ui.reception.repairProject.JiShiInfoActivity;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务分配
 */
public class RepairPorjectFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onCreate; both must use the same strings or the
     * response is not found.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Response read from the arguments; initData reads its lists and getFinalData writes the
     * edited lists back into this same object.
     */
    private ReceptionSheetQueryAssignResp mParam1; //初始化参数
    private String mParam2;  // 保留参数

    private RecyclerView recyclerView;    //结算项目View

    /**
     * Every labour item from the response; labourSelIndex indexes into it.
     */
    private List<ExtRoLabour> labourList = new ArrayList<>();  // 结算项目集合
    private XRecyclerAdapter labourAdapter;    // 结算项目数据适配器

    private ListView listView2;    // 任务分配列表 View

    /**
     * All assignments, including placeholders added by selLabourItemAction; this is the list
     * getFinalData returns.
     */
    private List<ExtRoAssign> assignList = new ArrayList<>();  //全部作业分配 集合
    /**
     * Assignments of the selected labour item only, backing the ListView; its elements are the
     * same objects held in assignList.
     */
    private List<ExtRoAssign> nowLabour = new ArrayList<>();  //当前仅限 作业分配集合
    private XListAdapter<ExtRoAssign> assignAdapter;   // 作业分配数据适配器

    /**
     * Starts at 0 so the first labour item is highlighted, matching the selLabourItemAction(0)
     * call in showData.
     */
    private int labourSelIndex = 0;  //被选中的 结算项目索引
    /**
     * -1 means no row is chosen; selLabourItemAction resets it to -1 and the row button listener
     * sets it before launching a picker.
     */
    private int assignSelIndex = -1;  //被选中的 任务分配索引
    /**
     * Request codes that onActivityResult uses to tell the technician picker from the completion
     * screen.
     */
    private static final int JS_REQ_CODE = 257;  //技师选择请求
    private static final int WG_REQ_CODE = 513;  //完工请求
    /**
     * Set to PGJS or ZJY by the row button listener, so onActivityResult knows whether the picked
     * employee is the technician or the checker.
     */
    private int tag = 0; // 记录 技师点击的是哪个按钮

    /**
     * Values of the finished tag; the checkbox shows unchecked only for UNDONE_TAG.
     */
    private static final String UNDONE_TAG = "0";  //未完工
    private static final String FINISH_TAG = "1";  //已完工

    /**
     * Sent to queryDiffEmpl as the strings "1" and "3", and stored in tag to route the picker
     * result.
     */
    private static final int PGJS = 1;
    private static final int ZJY = 3;

    public RepairPorjectFragment() {
    }

    /**
     * Puts the response in the arguments as a Serializable, so ReceptionSheetQueryAssignResp must
     * be Serializable.
     */
    public static RepairPorjectFragment newInstance(ReceptionSheetQueryAssignResp param1, String param2) {
        RepairPorjectFragment fragment = new RepairPorjectFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null, and initData in onCreateView reads from it, so the
        // fragment must be built through newInstance.
        if (getArguments() != null) {
            mParam1 = (ReceptionSheetQueryAssignResp) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_repair_porject, container, false);
        // initView must run first because showData, reached through initData, sets adapters on
        // recyclerView and listView2.
        initView(view);    // 初始化 View
        initData(mParam1);    // 初始化 数据
        return view;
    }

    private void initView(View v) {

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        listView2 = (ListView) v.findViewById(R.id.listView2);
    }

    // 初始化 数据
    private void initData(ReceptionSheetQueryAssignResp resp) {

        // 获取初始化 结算项目 数据
        List<ExtRoLabour> labour = resp.getTtRoLabour();
        // When there are no labour items, assignments are skipped as well and showData runs with
        // empty lists.
        if (labour != null && labour.size() > 0) {
            labourList.addAll(labour);

            // 获取 作业分配 数据
            List<ExtRoAssign> assign = resp.getTtRoAssign();
            if (assign != null && assign.size() > 0) {
                assignList.addAll(assign);

                // 初始化被选中的 结算项目的作业分配 数据
                repairId = labourList.get(0).getBean().getRepairItemId();
                for (ExtRoAssign ra : assignList) {
                    if (repairId.equals(ra.getBean().getRepairItemId())) {
                        nowLabour.add(ra);
                    }
                }
            }
        }
        showData();
    }

    /**
     * Repair item id of the selected labour item; it is the filter key for nowLabour and for every
     * loop that writes into assignList.
     */
    private String repairId;    //结算项目
    /**
     * Only selLabourItemAction sets this. It holds the selected labour item while that item has an
     * assignment with status "A", so status writes below use "A" instead of "U"; otherwise empty.
     */
    private String add_repairId = "";    //增加作业 结算项目
    /**
     * One listener for the three row buttons; it stores the row position in assignSelIndex before
     * the picker opens, so the result can be applied to that row.
     */
    XLViewHolder.OnClick onClick = new XLViewHolder.OnClick() {
        @Override
        public void OnClick(View view, XLViewHolder holder, int position) {
            assignSelIndex = position;
            int id = view.getId();
            if (id == R.id.btn_jsSel) {
                tag = PGJS;
                selJiShi(PGJS);
            } else if (id == R.id.btn_jyrSel) {
                tag = ZJY;
                selJiShi(ZJY);
            } else if (id == R.id.btn_wgSel) {
                selWanGong(nowLabour.get(assignSelIndex));
            }
        }
    };

    private void showData() {

        // 结算项目适配器
        labourAdapter = new XRecyclerAdapter<ExtRoLabour>(R.layout.wgys_labour_ly, labourList) {
            @Override
            public void convert(BaseViewHolder helper, ExtRoLabour item, int position) {
                // Highlights only the labour item at labourSelIndex, so the adapter must be
                // refreshed whenever that index changes.
                if (labourSelIndex == position) {
                    helper.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
                } else {
                    helper.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                }
                StringBuilder lb = new StringBuilder();
                String desc = Tools.getStringStr(item.getBean().getTroubleDesc());
                String cause = Tools.getStringStr(item.getBean().getTroubleCause());
                // Joins description and cause only if at least one is non-empty; for desc "A" and
                // an empty cause the text becomes "A / ".
                if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(cause)) {
                    lb.append(desc).append(" / ").append(cause);
                }

                helper.setText(R.id.txt_gzms, lb.toString()); // 故障描述 / 原因
                helper.setText(R.id.txt_xmdm, Tools.getStringStr(item.getBean().getLocalLabourCode())); // 项目代码
                helper.setText(R.id.txt_xmmc, Tools.getStringStr(item.getBean().getLocalLabourName())); // 项目名称
                helper.setText(R.id.txt_sfgs, Tools.getStringStr(item.getBean().getStdLabourHour())); // 收费工时
                helper.setText(R.id.txt_gsf, Tools.getStringStr(item.getBean().getLabourAmount()));  // 工时费
                helper.setText(R.id.txt_pggs, Tools.getStringStr(item.getBean().getAssignLabourHour())); // 已派工时
            }
        };

        // 作业分配适配器
        assignAdapter = new XListAdapter<ExtRoAssign>(getActivity(), nowLabour, R.layout.wgys_assign_ly) {
            @Override
            public void convert(final XLViewHolder helper, final ExtRoAssign item, int position) {

                // ListView reuses row views; the watcher from an earlier binding is kept under
                // this tag and removed here, so it no longer writes into the earlier row's
                // assignment.
                TextView oldText = (TextView) helper.getConvertView().findViewById(R.id.txt_fpgs);
                if (oldText.getTag(R.id.txt_fpgs) instanceof TextWatcher) {
                    oldText.removeTextChangedListener((TextWatcher) oldText.getTag(R.id.txt_fpgs));
                }
                // 绑定 作业分配 数据
                helper.setText(R.id.txt_js, Tools.getStringStr(item.getBean().getTechName())); // 技师
                helper.setText(R.id.txt_pggw, Tools.getStringStr(item.getBean().getLabourPositionCode())); // 派工岗位
                helper.setText(R.id.txt_fpgs, Tools.getStringStr(item.getBean().getAssignLabourHour())); // 分派工时
                helper.setText(R.id.txt_jyr, Tools.getStringStr(item.getBean().getCheckerName())); // 检验人
                helper.setText(R.id.txt_sjwg, Tools.getStringStr(item.getBean().getItemEndTime())); // 实际完工

                helper.setOnClick(R.id.btn_jsSel, onClick, helper, position);
                helper.setOnClick(R.id.btn_jyrSel, onClick, helper, position);
                helper.setOnClick(R.id.btn_wgSel, onClick, helper, position);

                final CheckBox checkBox = (CheckBox) helper.getConvertView().findViewById(android.support.design.R.id.checkbox);
                // One-element array so the watcher below can change the value that the checkbox
                // listener later reads; it starts as this row's assigned hours formatted by
                // BigDecimalUtils.showData.
                final String[] fpgs = {BigDecimalUtils.showData(Tools.getStringStr(item.getBean().getAssignLabourHour()))};
                TextView text = (TextView) helper.getConvertView().findViewById(R.id.txt_fpgs);
                TextWatcher watcher = new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Writes the typed hours, formatted through BigDecimalUtils.showData, into
                        // every assignment in assignList whose repair item id equals repairId,
                        // provided this row also belongs to repairId.
                        String d = s.toString();
                        for (ExtRoAssign ex : assignList) {
                            RoAssignDB asn = ex.getBean();
                            if (asn != null && Tools.getStringStr0(asn.getRepairItemId()).equals(repairId)) {
                                if (Tools.getStringStr0(item.getBean().getRepairItemId()).equals(repairId)) {
                                    fpgs[0] = BigDecimalUtils.showData(d);
                                    asn.setAssignLabourHour(fpgs[0]);
                                    // The status changes only while the row is checked: "U" for an
                                    // existing item, which also marks the labour item "U", or "A"
                                    // while add_repairId is set.
                                    if (checkBox.isChecked()) {
                                        if (TextUtils.isEmpty(add_repairId)) {
                                            asn.setAssignStatus("U");
                                            labourList.get(labourSelIndex).getBean().setRepairItemStatus("U");
                                        } else {
                                            asn.setAssignStatus("A");
                                        }
                                    }
                                }
                            }
                        }
                    }
                };
                // The watcher is added after the row's text has been set, so binding does not fire
                // it; it is kept under the tag for removal at the next binding.
                text.addTextChangedListener(watcher);
                text.setTag(R.id.txt_fpgs, watcher);

                // Any finished tag other than "0", including an empty or null one, shows as
                // checked.
                if (UNDONE_TAG.equals(item.getBean().getFinishedTag())) {
                    helper.setChecked(android.support.design.R.id.checkbox, false);
                } else {
                    helper.setChecked(android.support.design.R.id.checkbox, true);
                }
                helper.setOnCheckedChanged(android.support.design.R.id.checkbox, new XLViewHolder.OnCheckedChanged() {
                    @Override
                    public void OnCheckedChanged(boolean checked, XLViewHolder holder, int position) {

                        // For each assignment in assignList that matches repairId, checking copies
                        // the held hours, sets the finished tag to "1" and uses the row's
                        // estimated end time as the actual end time. Unchecking only resets this
                        // row's own tag to "0".
                        helper.setChecked(android.support.design.R.id.checkbox, checked);
                        for (ExtRoAssign ex : assignList) {
                            RoAssignDB asn = ex.getBean();
                            if (asn != null && Tools.getStringStr0(asn.getRepairItemId()).equals(repairId)) {
                                if (Tools.getStringStr0(item.getBean().getRepairItemId()).equals(repairId)) {
                                    if (checked) {
                                        asn.setAssignLabourHour(fpgs[0]);
                                        asn.setFinishedTag(FINISH_TAG);
                                        asn.setItemEndTime(item.getBean().getEstimateEndTime());
                                        helper.setText(R.id.txt_sjwg, item.getBean().getEstimateEndTime()); // 实际完工
                                    } else {
                                        item.getBean().setFinishedTag(UNDONE_TAG);
                                    }
                                    // The decision uses this row's status, but the change is
                                    // written to every matching assignment. A row with an existing
                                    // status keeps it, and it is copied to every matching
                                    // assignment.
                                    if (TextUtils.isEmpty(item.getBean().getAssignStatus())) {
                                        if (TextUtils.isEmpty(add_repairId)) {
                                            asn.setAssignStatus("U");
                                            labourList.get(labourSelIndex).getBean().setRepairItemStatus("U");
                                        } else {
                                            asn.setAssignStatus("A");
                                        }
                                    } else {
                                        asn.setAssignStatus(item.getBean().getAssignStatus());
                                    }
                                }
                            }
                        }
                    }
                }, helper, position);
            }
        };

        // 结算项目 点击事件
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick
                    (BaseQuickAdapter adapter, View view, int position) {
                selLabourItemAction(position);
            }
        });

        // 作业分配 点击事件
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped row as selected and redraws the list.
                assignSelIndex = position;
                assignAdapter.notifyDataSetChanged();
            }
        });


        // Labour items scroll horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(labourAdapter);
        listView2.setAdapter(assignAdapter);
        // This selects the first labour item and rebuilds nowLabour when labourList holds at least
        // one item.
        if (labourList.size() > 0) {
            selLabourItemAction(0);
        }
    }

    // 选择结算项目 of 字段
    private void selLabourItemAction(int position) {
        // Clears the row selection because the old index would point into the previous item's
        // list.
        labourSelIndex = position;
        assignSelIndex = -1;

        nowLabour.clear();
        // Reset first, then set again if any assignment of this item has status "A", so the flag
        // reflects only the newly selected item.
        add_repairId = "";
        repairId = labourList.get(position).getBean().getRepairItemId();  // 赋值被选中的结算项目
        for (ExtRoAssign ra : assignList) {
            if (repairId.equals(ra.getBean().getRepairItemId())) {
                nowLabour.add(ra);   // 重置被选中的 作业分配
                if ("A".equals(ra.getBean().getAssignStatus())) {
                    add_repairId = repairId;
                }
            }
        }
        // 作业分配数据为 空 时 增加作业分配 处理
        if (nowLabour.size() == 0) {
            RoAssignDB rd = new RoAssignDB();
            rd.setRepairItemId(repairId);
            add_repairId = repairId;
            rd.setAssignStatus("A");
            ExtRoAssign eras = new ExtRoAssign();
            eras.setBean(rd);
            nowLabour.add(eras);
            assignList.add(eras);
        }
        // Both adapters are refreshed: the labour list for the highlight and the assignment list
        // for the new nowLabour.
        labourAdapter.notifyDataSetChanged();
        assignAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 派工技师 【选择】 按钮返回
        if (requestCode == JS_REQ_CODE && data != null) {
            // The picker returns the chosen employee as a Serializable under "info".
            ExtEmployee em = (ExtEmployee) data.getSerializableExtra("info");
            switch (tag) {
                case PGJS:
                    for (ExtRoAssign ex : assignList) {
                        RoAssignDB asn = ex.getBean();
                        if (asn != null && Tools.getStringStr0(asn.getRepairItemId()).equals(repairId)) {
                            // The target bean is the one held by the selected row in
                            // nowLabour. assignSelIndex must therefore still point at that row.
                            if (nowLabour.get(assignSelIndex).getBean() == asn) {
                                // Copies the employee number, position code and name to the
                                // selected row's bean as the technician, then sets status "A" or
                                // "U" from add_repairId.
                                asn.setTechnician(em.getBean().getEmployeeNo());
                                asn.setLabourPositionCode(Tools.getStringStr0(em.getBean().getPositionCode()));
                                asn.setTechName(em.getBean().getEmployeeName());
                                if (TextUtils.isEmpty(add_repairId)) {
                                    asn.setAssignStatus("U");
                                } else {
                                    asn.setAssignStatus("A");
                                }
                            }
                        }
                    }
                    // Reselecting the same item rebuilds nowLabour, recomputes add_repairId,
                    // resets assignSelIndex to -1 and redraws both lists with the new values.
                    selLabourItemAction(labourSelIndex);
                    break;
                case ZJY:
                    for (ExtRoAssign ex : assignList) {
                        RoAssignDB asn = ex.getBean();
                        if (asn != null && Tools.getStringStr0(asn.getRepairItemId()).equals(repairId)) {
                            if (nowLabour.get(assignSelIndex).getBean() == asn) {
                                // Same steps as the technician case, except the employee is
                                // written as the checker.
                                asn.setChecker(em.getBean().getEmployeeNo());
                                asn.setCheckerName(em.getBean().getEmployeeName());
                                if (TextUtils.isEmpty(add_repairId)) {
                                    asn.setAssignStatus("U");
                                } else {
                                    asn.setAssignStatus("A");
                                }
                            }
                        }
                    }
                    selLabourItemAction(labourSelIndex);
                    break;
            }
        }

        // 完工 【选择】 按钮返回
        if (requestCode == WG_REQ_CODE && data != null) {
            // The completion screen returns the checker code, checker name and end time under
            // these extras.
            String zsyCode = data.getStringExtra("zjyCode");
            String zsyName = data.getStringExtra("zjyName");
            String wgTime = data.getStringExtra("wgTime");
            // Unlike the picker results, these values go to every assignment in assignList whose
            // repair item id equals repairId, not only to the row that opened the screen.
            for (ExtRoAssign ex : assignList) {
                RoAssignDB asn = ex.getBean();
                if (asn != null && Tools.getStringStr0(asn.getRepairItemId()).equals(repairId)) {
                    asn.setChecker(zsyCode);
                    asn.setCheckerName(zsyName);
                    asn.setItemEndTime(wgTime);
                    if (TextUtils.isEmpty(add_repairId)) {
                        asn.setAssignStatus("U");
                    } else {
                        asn.setAssignStatus("A");
                    }
                }
            }
            selLabourItemAction(labourSelIndex);
        }
    }

    // 技师查询
    private void selJiShi(final int tag) {

        // The progress dialog is handed to queryDiffEmpl together with the type as a string, "1"
        // or "3", and the response class to parse into.
        Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        RepairAssignImpl.getInstance().queryDiffEmpl(tag + "", new OnCallback<ReceptionQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptionQueryDiffEmplResp resp, String data) {
                // Opens the picker only for a correct response with at least one employee, passing
                // the raw response text as "JS_DATA"; an empty list does nothing, and an error
                // shows its message.
                if (resp.isCorrect()) {
                    if (resp.getTmEmployee() != null && resp.getTmEmployee().size() > 0) {
                        Intent i = new Intent(getActivity(), JiShiInfoActivity.class);
                        i.putExtra("JS_DATA", data);
                        startActivityForResult(i, JS_REQ_CODE);
                    }
                } else {
                    Tools.show(resp.getErrmsg());
                }
            }
        }, ReceptionQueryDiffEmplResp.class, dialog);
    }

    // 选择完工员
    private void selWanGong(ExtRoAssign assign) {
        // Builds the completion screen from the chosen assignment through WanGongConfig; its
        // result returns to onActivityResult under WG_REQ_CODE.
        Intent i = InputListItemActivity.generateInputListItemIntent(WanGongConfig.getInstance().createConfig(assign), 2, getActivity());
        startActivityForResult(i, WG_REQ_CODE);
    }

    // 获取最终 修改完的 数据
    public ReceptionSheetQueryAssignResp getFinalData() {
        // Puts the edited lists, including placeholders and all status, hour, technician and
        // checker changes, into mParam1 and returns that response.
        mParam1.setTtRoAssign(assignList);
        mParam1.setTtRoLabour(labourList);
        return mParam1;
    }

}
