/*
 * Shows the labour rows of a repair order as a read-only list for the settlement step, and keeps
 * each row's bean in step with edits, deletions and results from child screens. newInstance packs
 * the labour and assignment lists into the arguments. onCreate copies them into mData and
 * mAssigns, and initView binds mData to an adapter that hides rows whose status is D. The click,
 * focus and dialog handlers record the tapped row in mPosition and mHolder and launch child
 * activities with request codes; onActivityResult then writes the returned data back into that
 * row. Changes to hours, charge mode or row count report the whole mData list to the hosting
 * CustomerReceptionActivity through onWorkHourChange, and getLabourData returns the live rows
 * together with the deleted ones.
 */
package com.weldetix.ui.reception.balanceReception;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.Constants;
import com.weldetix.model.reception.extendpo.ExtRepairItemDetail;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.model.reception.po.TroubleDB;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;
import com.weldetix.ui.reception.CustomerReceptionActivity;
import com.weldetix.ui.reception.repairProject.FaultDescriptionActivity;
import com.weldetix.ui.reception.repairProject.PaiGongConfig;
import com.weldetix.ui.reception.repairProject.PaiGongDetailsActivity;
import com.weldetix.ui.reception.repairProject.RepairItemSelectActivity;
import com.weldetix.ui.reception.repairProject.RepairProjectConfig;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

/**
 * @use 将估价单明细中的列表填充到Fragment2， 进行结算操作
 */
public class BR_Fragment2 extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys under which newInstance stores the labour list and the assignment list, and
     * which onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Sent with every onWorkHourChange call, and as the "tag" extra to FaultDescriptionActivity
     * and PaiGongDetailsActivity.
     */
    private static final String TAG = "CR_Fragment2";
    /**
     * 维修项目状态
     */
    private static final String RP_STATUS_U = "U";
    /**
     * Values kept in each bean's repairItemStatus. D marks a row deleted here, A a row added here,
     * and U a changed row. The status helpers leave A in place rather than turning it into U.
     */
    private static final String RP_STATUS_D = "D";
    private static final String RP_STATUS_A = "A";
    /**
     * Extra key used both to send the row's repairItemId to RepairItemSelectActivity and to read
     * it back from the result.
     */
    private static final String EXTRA_REPAIR_ITEM = "EXTRA_REPAIR_ITEM";
    /**
     * Request codes for item selection, editing and adding. onActivityResult matches them as the
     * literals 4, 5 and 6, so these values must stay equal to those case labels.
     */
    private static final int RI_CODE = 4;
    private static final int XG_CODE = 5;
    private static final int XZ_CODE = 6;
    /**
     * Set by mEditChange when the dispatch-hours field is typed into. mfChange clears it once the
     * mismatch alert has shown, so the alert appears once per edit and not on every later focus
     * loss.
     */
    private boolean isChange = false;

    /**
     * Raw argument lists, used only to seed mData and mAssigns in onCreate.
     */
    private List<ExtRoLabour> mParam1;
    private List<ExtRoAssign> mParam2;
    /**
     * Row index and view holder of the last clicked row. onActivityResult and the picker dialogs
     * write into this row, so a row click must come before the matching child result.
     */
    private int mPosition;
    private Button btn_newAdd;
    private XListAdapter<ExtRoLabour> mAdapter;
    /**
     * Backing list of the adapter. It is only cleared, refilled or changed in place and never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<ExtRoLabour> mData = new ArrayList<>();
    private List<ExtRoAssign> mAssigns = new ArrayList<>();
    /**
     * Rows removed through the delete dialog, each already marked D. They are kept here so
     * getLabourData can still return them after they leave mData.
     */
    private List<ExtRoLabour> delLabour = new ArrayList<>();
    private ListView listview;
    private XLViewHolder mHolder;
    /**
     * The dialog currently shown, kept so that its button listeners can dismiss it.
     */
    private AlertDialog alertDialog;

    /**
     * Android recreates fragments through this no-argument constructor, which is why the data
     * travels through the newInstance arguments rather than constructor parameters.
     */
    public BR_Fragment2() {
    }

    /**
     * Both lists are cast to Serializable, so callers must pass Serializable list types such as
     * ArrayList; any other type makes the cast throw ClassCastException.
     */
    public static BR_Fragment2 newInstance(List<ExtRoLabour> param1, List<ExtRoAssign> param2) {
        BR_Fragment2 fragment = new BR_Fragment2();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) param1);
        args.putSerializable(ARG_PARAM2, (Serializable) param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument rows are added to the fragment's own lists, which the adapter and handlers
        // use from then on. A missing bundle or null lists leave both lists empty.
        if (getArguments() != null) {
            mParam1 = (List<ExtRoLabour>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = (List<ExtRoAssign>) getArguments().getSerializable(ARG_PARAM2);
        }
        if (mParam1 != null) {
            mData.addAll(mParam1);
        }
        if (mParam2 != null) {
            mAssigns.addAll(mParam2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.cr_fragment2, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        btn_newAdd = (Button) view.findViewById(R.id.btn_newAdd);
        // 暂时隐藏该功能
        btn_newAdd.setVisibility(View.INVISIBLE);
        btn_newAdd.setOnClickListener(this);
        listview = (ListView) view.findViewById(R.id.listview);
        // The adapter is built over mData itself, so every later change to mData followed by
        // notifyDataSetChanged shows up in the list.
        mAdapter = new XListAdapter<ExtRoLabour>(getActivity(), mData, R.layout.cost_repair_porject_item) {
            @Override
            public void convert(final XLViewHolder holder, ExtRoLabour o, final int position) {
                // Deleted rows are collapsed with GONE rather than left out. The other branch must
                // set VISIBLE again, because a recycled convert view may have been hidden for a
                // deleted row.
                if (RP_STATUS_D.equals(mData.get(position).getBean().getRepairItemStatus())) {
                    // 当为删除状态时
                    holder.getConvertView().setVisibility(View.GONE);
                } else {
                    holder.getConvertView().setVisibility(View.VISIBLE);
                    // Fields bound through setFocusChange also get mfChange, which writes their
                    // text back to the bean when they lose focus; the three setText fields get no
                    // such listener.
                    holder.setFocusChange(R.id.edit_xgdm, o.getBean().getLocalLabourCode(), mfChange, holder, position);//相关代码
                    holder.setFocusChange(R.id.edit_xmdm, o.getBean().getSgmLabourCode(), mfChange, holder, position);//项目代码
                    holder.setFocusChange(R.id.edit_xgmc, o.getBean().getLocalLabourName(), mfChange, holder, position);//相关名称
                    holder.setFocusChange(R.id.edit_bzgs, o.getBean().getStdLabourHour(), mfChange, holder, position);//标准工时
                    holder.setFocusChange(R.id.edit_fjgs, o.getBean().getAddLabourHour(), mfChange, holder, position);//附加工时
                    holder.setText(R.id.edit_gsdj, o.getBean().getItem_price());//工时单价
                    holder.setText(R.id.edit_gsf, o.getBean().getLabourAmount());//工时费
                    holder.setText(R.id.edit_mflx, o.getBean().getChargeMode());//免费类型
                    // 该界面的列表不可编辑
                    holder.getView(R.id.edit_xgdm).setEnabled(false);
                    holder.getView(R.id.edit_xmdm).setEnabled(false);
                    holder.getView(R.id.edit_xgmc).setEnabled(false);
                    holder.getView(R.id.edit_bzgs).setEnabled(false);
                    holder.getView(R.id.edit_fjgs).setEnabled(false);
                    holder.getView(R.id.edit_gsdj).setEnabled(false);
                    holder.getView(R.id.edit_gsf).setEnabled(false);
                    holder.getView(R.id.edit_mflx).setEnabled(false);
                }
            }
        };
        listview.setAdapter(mAdapter);
        // Redraws the list once the adapter is attached so the rows from onCreate show up.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 当录入和修改维修工项的时候，维修项目的状态应该变更
     */
    private void setRepairItemStatus(int position) {
        // Precondition: repairItemStatus is not null, since equals is called on it. A row marked A
        // stays A, and a row with any other status becomes U.
        if (!mData.get(position).getBean().getRepairItemStatus().equals(RP_STATUS_A)) {
            mData.get(position).getBean().setRepairItemStatus("U");
        }
    }

    /**
     * Focus listener shared by the editable row fields. On focus loss it copies the field's text
     * into the bean at the given position, chosen by view id, and marks the row changed.
     */
    XLViewHolder.OnFocusChangeListener mfChange = new XLViewHolder.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus, XLViewHolder holder, int position) {

            // 列表为空或位置越界时不处理
            if (mData.size() > 0) {
                if (mData.size() > position) {
                    // Concatenating with an empty string turns the field's Editable into a plain
                    // String.
                    String s = ((EditText) v).getText() + "";
                    if (s == null) {
                        return;
                    }
                    // Nothing happens on focus gain; all the work is done when a field loses
                    // focus.
                    if (hasFocus) {

                    } else {
                        switch (v.getId()) {
                            case R.id.edit_xmdm://项目代码
                                mData.get(position).getBean().setLocalLabourCode(s);
                                setRepairItemStatus(position);
                                break;
                            case R.id.edit_xgmc://相关名称
                                mData.get(position).getBean().setLocalLabourName(s);
                                setRepairItemStatus(position);
                                break;
                            case R.id.edit_bzgs://标准工时
                                // A blank hour field becomes "0.00" both on screen and in the
                                // bean, so the fee is always computed from numeric text.
                                if (TextUtils.isEmpty(s)) {
                                    holder.setText(R.id.edit_bzgs, "0.00");
                                    s = "0.00";
                                }
                                mData.get(position).getBean().setStdLabourHour(s);
                                // Tools.costing builds the fee from the standard hours, the
                                // additional hours and the unit price. The fee is stored, shown in
                                // the fee field, and the whole list is passed to the host
                                // activity, which must be a CustomerReceptionActivity.
                                String total = Tools.costing(mData.get(position).getBean().getStdLabourHour(), mData.get(position).getBean().getAddLabourHour(), mData.get(position).getBean().getItem_price());
                                mData.get(position).getBean().setLabourAmount(total);
                                holder.setText(R.id.edit_gsf, mData.get(position).getBean().getLabourAmount());//工时费
                                ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData, TAG);
                                setRepairItemStatus(position);
                                break;
                            case R.id.edit_fjgs://附加工时
                                // Both hour fields recompute the fee from both stored hour values,
                                // so editing either one gives the same result.
                                if (TextUtils.isEmpty(s)) {
                                    holder.setText(R.id.edit_fjgs, "0.00");
                                    s = "0.00";
                                }
                                mData.get(position).getBean().setAddLabourHour(s);
                                String total1 = Tools.costing(mData.get(position).getBean().getStdLabourHour(), mData.get(position).getBean().getAddLabourHour(), mData.get(position).getBean().getItem_price());
                                mData.get(position).getBean().setLabourAmount(total1);
                                holder.setText(R.id.edit_gsf, mData.get(position).getBean().getLabourAmount());//工时费
                                ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData, TAG);
                                setRepairItemStatus(position);
                                break;
                            case R.id.edit_gzyy://故障原因
                                // Fault cause and fault detail are only stored; they do not affect
                                // the fee.
                                mData.get(position).getBean().setTroubleCause(s);
                                setRepairItemStatus(position);
                                break;
                            case R.id.edit_gzmx://故障明细
                                mData.get(position).getBean().setTroubleDesc(s);
                                setRepairItemStatus(position);
                                break;
                            case R.id.edit_pggs://派工工时,需要判断与标准工时是否一致
                                if (TextUtils.isEmpty(s)) {
                                    holder.setText(R.id.edit_pggs, "0.00");
                                    s = "0.00";
                                }
                                // Dispatch hours are compared with standard hours as numbers, and
                                // a blank standard counts as 0. So "2" and "2.00" are equal and
                                // raise no alert. Text that is not a number makes parseFloat throw
                                // NumberFormatException.
                                if (Float.parseFloat(s) != Float.parseFloat(TextUtils.isEmpty(mData.get(position).getBean().getStdLabourHour()) ? "0" :
                                        mData.get(position).getBean().getStdLabourHour())) {
                                    // The alert only shows when the field was actually typed into
                                    // since the last alert, as tracked by isChange.
                                    if (isChange) {
                                        Tools.showAlertDialog(getActivity(), "项目派工工时与技师分派工时不一致, " +
                                                "请根据实际情况重新核定技师分派工时。" +
                                                "系统在进行技师工时统计时,以实际分派工时为准!");
                                        isChange = false;
                                    }
                                }
                                // The dispatch hours are stored even when they differ from the
                                // standard hours; the alert only warns.
                                mData.get(position).getBean().setAssignLabourHour(s);
                                setRepairItemStatus(position);
                                break;
                        }
                    }
                }
            }

        }
    };

    /**
     * Replaces the rows in place so that the adapter keeps its list. Must be called after
     * onCreateView, since btn_newAdd and mAdapter are created there. The add button stays hidden
     * in both editing states.
     */
    public void setContentData(List<ExtRoLabour> data, List<ExtRoAssign> assigns) {
        if (Constants.sIsEditorWork) {
            btn_newAdd.setVisibility(View.INVISIBLE);
        } else {
            btn_newAdd.setVisibility(View.INVISIBLE);
        }
        mData.clear();
        mData.addAll(data);
        mAssigns.clear();
        mAssigns.addAll(assigns);
        mAdapter.notifyDataSetChanged();
    }

    public List<ExtRoLabour> getLabourData() {
        // The deleted rows, each with status D, are appended to a copy of mData, so the returned
        // list carries both live and deleted rows.
        List<ExtRoLabour> result = new ArrayList<>(mData);
        result.addAll(delLabour);
        return result;
    }

    @Override
    public void onClick(View v) {
        // Opens the item input form with no existing bean. Its result comes back under XZ_CODE and
        // is appended as a new row marked A.
        switch (v.getId()) {
            case R.id.btn_newAdd:
                String modelGroupId = ((CustomerReceptionActivity) getActivity()).getModelGroupId();
                Intent intent = InputListItemActivity.generateInputListItemIntent(
                        RepairProjectConfig.getInstance().createConfig(null, modelGroupId), 2, getActivity());
                startActivityForResult(intent, XZ_CODE);
                break;
        }
    }

    /**
     * Handles the buttons inside a row. It first remembers the holder and position, which the
     * result handlers and picker dialogs below rely on.
     */
    XLViewHolder.OnClick mClick = new XLViewHolder.OnClick() {
        @Override
        public void OnClick(View v, XLViewHolder holder, final int position) {
            mHolder = holder;
            mPosition = position;
            switch (v.getId()) {
                case R.id.btn_pai:
                    RoLabourDB labour = mData.get(position).getBean();
                    // When the dispatch hours are blank, a notice is shown first. Confirming the
                    // notice still goes on to assignJS, so the notice informs but does not block.
                    if (TextUtils.isEmpty(labour.getAssignLabourHour())) {
                        showDialog("派工工时小于等于零!", labour);
                    } else {
                        assignJS(labour);//派工列表
                    }
                    break;
                case R.id.btn_edit:
                    // 修改工项
                    String mgId = ((CustomerReceptionActivity) getActivity()).getModelGroupId();
                    Intent intent = InputListItemActivity.generateInputListItemIntent(
                            RepairProjectConfig.getInstance().createConfig(mData.get(position).getBean(), mgId), 2, getActivity());
                    startActivityForResult(intent, XG_CODE);
                    break;
                case R.id.btn_del:
                    // 删除工项
                    showDialog(position);
                    break;
                case R.id.btn_add:
                    // 添加工项
                    String modelGroupId = ((CustomerReceptionActivity) getActivity()).getModelGroupId();
                    intent = InputListItemActivity.generateInputListItemIntent(
                            RepairProjectConfig.getInstance().createConfig(null, modelGroupId), 2, getActivity());
                    startActivityForResult(intent, XZ_CODE);
                    break;
                case R.id.imgBtn_gz:// 选择工种
                    // Each label carries a four-digit code and a name. Picking index i stores the
                    // same pair; for example, index 2 sets techName to 油漆 and workerType to 0003.
                    // Any other index changes nothing.
                    final String[] stringArray = new String[]{"0001    机电", "0002    钣金", "0003    油漆", "0004    保养"};
                    DialogUtils.createArrayDialog(getActivity(), "选择工种", stringArray, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                            // Writes through mHolder and the captured position, so the choice
                            // lands in the row that opened the dialog.
                            if (i == 0) {
                                mHolder.setText(R.id.edit_gz, "机电");
                                mData.get(position).getBean().setTechName("机电");
                                mData.get(position).getBean().setWorkerType("0001");
                            }
                            if (i == 1) {
                                mHolder.setText(R.id.edit_gz, "钣金");
                                mData.get(position).getBean().setTechName("钣金");
                                mData.get(position).getBean().setWorkerType("0002");
                            }
                            if (i == 2) {
                                mHolder.setText(R.id.edit_gz, "油漆");
                                mData.get(position).getBean().setTechName("油漆");
                                mData.get(position).getBean().setWorkerType("0003");
                            }
                            if (i == 3) {
                                mHolder.setText(R.id.edit_gz, "保养");
                                mData.get(position).getBean().setTechName("保养");
                                mData.get(position).getBean().setWorkerType("0004");
                            }
                        }
                    }).show();
                    break;
                case R.id.imgBtn_gzmx:// 故障描述
                    // The result comes back under request code 1, and its description is written
                    // into the row at mPosition.
                    intent = new Intent(getActivity(), FaultDescriptionActivity.class);
                    intent.putExtra("tag", TAG);
                    startActivityForResult(intent, 1);
                    break;
                case R.id.imgBtn_xmdm:// 项目选择

                    // The row's repairItemId is sent out and read back from the result, and case 4
                    // uses it to find the row to update.
                    String repairItemId = mData.get(position).getBean().getRepairItemId();
                    String modelGroupId1 = ((CustomerReceptionActivity) getActivity()).getModelGroupId();
                    Intent intent2 = new Intent(getActivity(), RepairItemSelectActivity.class);
                    intent2.putExtra("MODEL_GROUP_ID", modelGroupId1);
                    intent2.putExtra(EXTRA_REPAIR_ITEM, repairItemId);
                    startActivityForResult(intent2, RI_CODE);
                    break;
                case R.id.imgBtn_js:// 结算工项
                    RoLabourDB labour1 = mData.get(position).getBean();
                    if (TextUtils.isEmpty(labour1.getAssignLabourHour())) {
                        showDialog("派工工时小于等于零!", labour1);
                    } else {
                        assignJS(labour1);//派工列表
                    }
                    break;
                case R.id.imgbtn_mflx:
                    // 免费类型类型
                    final String[] stringArray1 = new String[]{"R    返工    1", "M    免单    2"};
                    DialogUtils.createArrayDialog(getActivity(), "免费类型", stringArray1, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                            // Index 0 stores R and index 1 stores M. After either choice the whole
                            // list is reported to the host activity.
                            if (i == 0) {
                                mHolder.setText(R.id.edit_mflx, "R");
                                mData.get(position).getBean().setChargeMode("R");
                            }
                            if (i == 1) {
                                mHolder.setText(R.id.edit_mflx, "M");
                                mData.get(position).getBean().setChargeMode("M");
                            }
                            ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData, TAG);
                        }
                    }).show();
                    break;
            }
        }
    };

    /**
     * Requires getPgInfo to be non-null. With no assignments yet, it opens the assignment form
     * preset with the row's dispatch hours under request code 2, whose result appends one
     * RoAssignDB. Otherwise it opens PaiGongDetailsActivity with the whole bean under request code
     * 3, whose result replaces the bean.
     */
    private void assignJS(RoLabourDB labour) {
        if (labour.getPgInfo().size() == 0) {
            // 派工
            Intent intent = InputListItemActivity.generateInputListItemIntent(
                    PaiGongConfig.getInstance().createConfig(null, labour.getAssignLabourHour(), ""), 2, getActivity());
            startActivityForResult(intent, 2);
        } else {
            // 派工列表
            Intent intent = new Intent(getActivity(), PaiGongDetailsActivity.class);
            intent.putExtra("labour", labour);
            intent.putExtra("tag", TAG);
            startActivityForResult(intent, 3);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns when no Intent comes back, for example when the child closed without setting a
        // result. Apart from request 4, resultCode is not checked.
        if (data == null)
            return;
        RoLabourDB bean;
        switch (requestCode) {
            case 1://故障明细

                // The returned trouble's description goes into the row at mPosition, and that row
                // then follows the A/U status rule.
                TroubleDB trouble = (TroubleDB) data.getSerializableExtra("faultData");
                mData.get(mPosition).getBean().setTroubleDesc(trouble.getTroubleDesc());
                mAdapter.notifyDataSetChanged();

                if (!mData.get(mPosition).getBean().getRepairItemStatus().equals(RP_STATUS_A)) {
                    mData.get(mPosition).getBean().setRepairItemStatus("U");
                }
                break;
            case 2://派工

                // Appends the single returned assignment to the current row's list, so the next
                // assignJS call for this row opens the details screen.
                bean = mData.get(mPosition).getBean();
                RoAssignDB assign = (RoAssignDB) data.getSerializableExtra("assign");
                bean.getPgInfo().add(assign);
                if (!RP_STATUS_A.equals(bean.getRepairItemStatus())) {
                    bean.setRepairItemStatus("U");
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 3://派工列表

                // The bean returned by the details screen replaces the row's bean as a whole,
                // after the A/U rule has been applied to it.
                bean = (RoLabourDB) data.getSerializableExtra("labour");
                if (!bean.getRepairItemStatus().equals(RP_STATUS_A)) {
                    bean.setRepairItemStatus("U");
                }
                mData.get(mPosition).setBean(bean);
                mAdapter.notifyDataSetChanged();
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    // Searches for the first row whose repairItemId equals the returned one. It
                    // copies the selected item's code, name, hours and worker type into that row
                    // and stops searching.
                    final ExtRepairItemDetail repairItemDetail = data.getParcelableExtra("REPAIR_DETAIL_EXTRA_REPAIR_ITEM");
                    data.getStringExtra("MODEL_GROUP_ID");
                    String repairItemId = data.getStringExtra(EXTRA_REPAIR_ITEM);
                    for (int i = 0; i < mAdapter.getCount(); i++) {
                        ExtRoLabour extRoLabour = mAdapter.getItem(i);
                        RoLabourDB bean1 = extRoLabour.getBean();
                        if (bean1 != null && StringUtils.equals(repairItemId, bean1.getRepairItemId())) {
                            bean1.setSgmLabourCode(repairItemDetail.sgmLabourCode);
                            bean1.setLocalLabourName(repairItemDetail.labourNameLocal);
                            bean1.setStdLabourHour(repairItemDetail.stdLabourHour);
                            bean1.setAssignLabourHour(repairItemDetail.assignLabourHour);
                            bean1.setTechName(repairItemDetail.workerTypeName);
                            bean1.setWorkerType(repairItemDetail.workerType);
                            // Missing or unparseable numbers count as 0. For example, price 50
                            // with standard 1.5 and additional 0.5 gives 50 * (1.5 + 0.5) = 100.0,
                            // stored as the string "100.0".
                            double stdLabourHour = NumberUtils.toDouble(repairItemDetail.stdLabourHour, 0.00);
                            double addLabourHour = NumberUtils.toDouble(bean1.getAddLabourHour(), 0.00);
                            double price = NumberUtils.toDouble(bean1.getItem_price(), 0.00);
                            double labourAmount = price * (stdLabourHour + addLabourHour);
                            bean1.setLabourAmount(String.valueOf(labourAmount));
                            mAdapter.notifyDataSetChanged();
                            if (!bean1.getRepairItemStatus().equals(RP_STATUS_A)) {
                                bean1.setRepairItemStatus(RP_STATUS_U);
                            }
                            break;
                        }
                    }
                }
                break;
            case 5://修改

                // The edited bean replaces the bean of the row at mPosition and is marked U.
                bean = (RoLabourDB) data.getSerializableExtra("labour");
                bean.setRepairItemStatus("U");
                mData.get(mPosition).setBean(bean);
                mAdapter.notifyDataSetChanged();

                break;
            case 6://新增

                // The new bean is marked A, wrapped in an ExtRoLabour, appended to mData, and the
                // whole list is reported to the host activity.
                bean = (RoLabourDB) data.getSerializableExtra("labour");
                bean.setRepairItemStatus(RP_STATUS_A);
                ExtRoLabour extRoLabour = new ExtRoLabour();
                extRoLabour.setBean(bean);
                mData.add(extRoLabour);
                mAdapter.notifyDataSetChanged();
                ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData, TAG);

                break;
        }
    }

    /**
     * 在编辑状态改变时调用
     */
    XLViewHolder.OnEditChange mEditChange = new XLViewHolder.OnEditChange() {
        // Only text changes in the dispatch-hours field set isChange; mfChange reads the flag and
        // clears it.
        @Override
        public void OnEditChange(View v, XLViewHolder holder, final int position, Editable s) {
            switch (v.getId()) {
                case R.id.edit_pggs: {
                    isChange = true;
                    break;
                }
            }
        }
    };

    /**
     * On confirm, the row is marked D, moved to delLabour and removed from mData. It then
     * disappears from the list and from the hour report, but getLabourData still returns it.
     */
    private void showDialog(final int position) {
        alertDialog = new MaterialDialog(getActivity()).setTitle("系统提示")
                .setMessage("是否删除此维修项目")
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        mData.get(position).getBean().setRepairItemStatus(RP_STATUS_D);
                        delLabour.add(mData.get(position));
                        mData.remove(position);
                        mAdapter.notifyDataSetChanged();
                        ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData, TAG);
                    }
                })
                .setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shows msg with a single OK button, and pressing OK still goes on to assignJS for the given
     * labour.
     */
    private void showDialog(String msg, final RoLabourDB labour) {
        alertDialog = new MaterialDialog(getActivity()).setTitle("系统提示").setMessage(msg)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        assignJS(labour);//派工列表
                    }
                }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the add button again each time the fragment resumes.
        btn_newAdd.setVisibility(View.INVISIBLE);
    }
}
