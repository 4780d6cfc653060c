/*
 * Shows and edits the repair labour rows of a reception order in a list, each row an ExtRoLabour
 * whose RoLabourDB bean holds hours, price, charge mode, fault text and technician assignments.
 * Row edits come in through three shared listeners: mClick for buttons, mfChange when a field
 * loses focus, and mEditChange for typing in the assign-hours field. Most edits write straight
 * into the bean, mark its status through setRepairItemStatus and pass the list to the host
 * activity through onWorkHourChange. Longer edits open other activities, and the clicked row index
 * is kept in mPosition so onActivityResult can write each result back to that row. The host must
 * be a CustomerReceptionActivity, since getActivity() is cast to that type wherever it is used.
 */
package com.weldetix.ui.reception;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.common.DMS_Permission;
import com.weldetix.model.reception.extendpo.ExtRepairItemDetail;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.model.reception.po.TroubleDB;
import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.model.response.ModelLabourQueryResp;
import com.weldetix.model.response.ReceptionQueryItemTreeNewResp;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;
import com.weldetix.ui.reception.repairProject.FaultDescriptionActivity;
import com.weldetix.ui.reception.repairProject.PaiGongConfig;
import com.weldetix.ui.reception.repairProject.PaiGongDetailsActivity;
import com.weldetix.ui.reception.repairProject.RepairItemSelectActivity;
import com.weldetix.ui.reception.repairProject.RepairProjectAction;
import com.weldetix.ui.reception.repairProject.RepairProjectConfig;
import com.weldetix.ui.reception.repairProject.RepairProjectImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Also listens for the bottom add button itself; buttons inside a row go through mClick instead.
 */
public class CR_Fragment2 extends Fragment implements View.OnClickListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Row status codes: per the adapter's own note, A marks an added row, U an edited row and D a
     * row marked for deletion; setRepairItemStatus never turns an A into U.
     */
    private static final String RP_STATUS_A = "A";
    private static final String RP_STATUS_D = "D";
    private static final String RP_STATUS_U = "U";
    /**
     * Request codes for startActivityForResult; onActivityResult also handles the literal codes 1
     * (fault description), 2 (new technician assignment) and 3 (assignment details), so any new
     * code must stay clear of 1 to 6.
     */
    private static final int RI_CODE = 4;
    private static final int XG_CODE = 5;
    private static final int XZ_CODE = 6;
    private static final String EXTRA_REPAIR_ITEM = "EXTRA_REPAIR_ITEM";
    protected IcustomerReceptionAction customerReceptionAction = CustomerReceptionImpl.getInstance();
    protected RepairProjectAction repairProjectAction = RepairProjectImpl.getInstance();
    private ListView listview;
    private AlertDialog alertDialog;
    private XListAdapter<ExtRoLabour> mAdapter;
    private Button btn_newAdd;

    /**
     * Held only between onCreate and onCreateView, which nulls them after use so a rebuilt view
     * does not add the same rows twice.
     */
    private List<ExtRoLabour> mParam1;
    private List<ExtRoAssign> mParam2;
    /**
     * Option list of the charge-mode dialog, rebuilt by showMFDialog each time it opens; the
     * tapped index is read against the list built for that opening.
     */
    private  String[] mflx;
    /**
     * Working rows read by the adapter. The adapter is built on this same list object, so the list
     * is only cleared and refilled, never replaced.
     */
    private List<ExtRoLabour> mData = new ArrayList<ExtRoLabour>();
    private List<ExtRoAssign> mAssigns = new ArrayList<ExtRoAssign>();

    /**
     * Row index and view holder of the last row click; dialogs and onActivityResult write to this
     * row, so they rely on no other row being clicked in between.
     */
    private int mPosition;
    /**
     * Set when the assign-hours field is typed into; cleared once the hours mismatch alert has
     * been shown on focus loss.
     */
    private boolean isChange = false;
    private XLViewHolder mHolder;
        /**
         * Result of the first lookup in the repair item chain, kept so project_SMCV can put it
         * into the selection intent.
         */
        private ModelLabourQueryResp modelGroup;

        /**
         * Result of the second lookup in the same chain, passed on the same way.
         */
        private CommonVehicleParaResp model;

    /**
     * One click handler shared by every row: it records the row and its holder, then dispatches on
     * view id. imgBtn_js falls through to btn_pai, and edit_mflx falls through to imgbtn_mflx.
     */
    private XLViewHolder.OnClick mClick = new XLViewHolder.OnClick()
    {
        @Override
        public void OnClick(View v, XLViewHolder viewHolder, int position)
        {
            mHolder = viewHolder;
            mPosition = position;
            Intent intent = null;
            switch (v.getId())
            {

                case R.id.imgBtn_xmdm:
                    String repairItemId = mData.get(position).getBean().getRepairItemId();
                    // Opens the repair item picker through three chained requests: model group,
                    // vehicle parameters, then the item tree.
                    String modelGroupId = ((CustomerReceptionActivity)getActivity()).getModelGroupId();
                    queryModelGroup(modelGroupId,repairItemId);
                    break;
                case R.id.imgBtn_gzmx:
                    //故障描述
                    intent = new Intent(getActivity(), FaultDescriptionActivity.class);
                    // Answered in onActivityResult case 1, which writes the returned trouble
                    // description to the row at mPosition.
                    intent.putExtra("tag", "CR_Fragment2");
                    startActivityForResult(intent, 1);
                    break;
                case R.id.imgBtn_js:
                    //技师分派
                case R.id.btn_pai:
                    RoLabourDB bean = mData.get(position).getBean();
                    // Empty assign hours count as 0. Example: an empty value gives 0, so the
                    // warning is shown; confirming the warning still calls assignJS, so it does
                    // not block the assignment.
                    double assignLabourHour = Double.parseDouble(Tools.subZeroAndDot(TextUtils.isEmpty(bean.getAssignLabourHour())? "0":bean.getAssignLabourHour()));
                    if(assignLabourHour <= 0 ){
                        showDialog("派工工时小于等于零!",bean);
                        return;
                    }
                    assignJS(bean);
                    break;
                case R.id.btn_add:
                    String modelGroupId2 = ((CustomerReceptionActivity)getActivity()).getModelGroupId();
                    // Opens an empty labour form; the result under XZ_CODE is appended as a new
                    // row.
                    intent = InputListItemActivity.generateInputListItemIntent(
                            RepairProjectConfig.getInstance().createConfig(null,modelGroupId2), 2,getActivity());
                    startActivityForResult(intent,XZ_CODE);
                    break;
                case R.id.btn_edit:
                    String modelGroupId1 = ((CustomerReceptionActivity)getActivity()).getModelGroupId();
                    // Opens the form filled from this row's bean; the result under XG_CODE
                    // replaces that bean.
                    intent = InputListItemActivity.generateInputListItemIntent(
                            RepairProjectConfig.getInstance().createConfig(mData.get(position).getBean(),modelGroupId1), 2,getActivity());
                    startActivityForResult(intent,XG_CODE);
                    break;
                case R.id.edit_mflx:
                    //免费类型 选择框
                case R.id.imgbtn_mflx:
                    showMFDialog(v,position);
                    break;
                case R.id.imgBtn_gz:
                    // Each choice sets both the shown label and the work type code; indexes 0 to 3
                    // map to codes 0001 to 0004 in list order.
                    String[] items = new String[]{"0001    机电", "0002    钣金", "0003    油漆", "0004    保养"};
                    DialogUtils.createArrayDialog(getActivity(), "选择工种", items, new AdapterView.OnItemClickListener()
                    {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int which, long l)
                        {
                            // The label is written through mHolder, the holder captured when the
                            // row was clicked.
                            if (which == 0) {
                                mHolder.setText(R.id.edit_gz, "机电");
                                mData.get(position).getBean().setTechName("机电");
                                mData.get(position).getBean().setWorkerType("0001");
                            }
                            if (which == 1) {
                                mHolder.setText(R.id.edit_gz, "钣金");
                                mData.get(position).getBean().setTechName("钣金");
                                mData.get(position).getBean().setWorkerType("0002");
                            }
                            if (which == 2) {
                                mHolder.setText(R.id.edit_gz, "油漆");
                                mData.get(position).getBean().setTechName("油漆");
                                mData.get(position).getBean().setWorkerType("0003");
                            }
                            if (which == 3) {
                                mHolder.setText(R.id.edit_gz, "保养");
                                mData.get(position).getBean().setTechName("保养");
                                mData.get(position).getBean().setWorkerType("0004");
                            }

                        }
                    }).show();

                    break;
                case R.id.btn_del:
                    // A row still in status A can be deleted without any check; other rows need
                    // the sOrder_WXXM_D permission.
                    if(TextUtils.equals(RP_STATUS_A,mData.get(position).getBean().getRepairItemStatus())){
                        showDialog(position);
                    }else{
                        if(DMS_Permission.getInstance().getPermission("sOrder_WXXM_D") != null){
                            showDialog(position);
                        }else{
                            Tools.showAlertDialog(getActivity(),"您没有权限删除维修项目!");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Charge-mode picker. A field that already holds text gets a key listener accepting only R and
     * M in either case, shown upper-case, and no dialog opens. An empty field gets no key
     * listener, so it cannot be typed into, and the list dialog opens.
     */
    private void showMFDialog(View v,final int position){

        if(v instanceof EditText){
            EditText editText = (EditText) v;
            Editable text = editText.getText();
            if (!TextUtils.isEmpty(text)) {
                editText.setKeyListener(new NumberKeyListener() {
                    private final char[] CHARACTER = {'R', 'M', 'r', 'm'};

                    @Override
                    protected char[] getAcceptedChars() {
                        return CHARACTER;
                    }

                    @Override
                    public int getInputType() {
                        return android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                    }
                });
                return;
            } else {
                editText.setKeyListener(null);
            }
        }
        // The options depend on two globals: order type S offers only S; any other type offers a
        // blank choice, R and M, plus S when sRS_Part is not "1".
        if("1".equals(Constants.sRS_Part)){
            if( "S".equals (Constants.sGongDanType)){
                mflx = new String[]{"S    索赔"};
            }else{
                mflx = new String[]{"", "R    返工", "M    免单"};
            }
        }else{
            if( "S".equals (Constants.sGongDanType)){
                mflx = new String[]{"S    索赔"};
            }else{
                mflx = new String[]{"", "R    返工", "M    免单", "S    索赔"};
            }
        }

        DialogUtils.createArrayDialog(getActivity(), "免费类型", mflx, new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int which, long l)
            {
                // Index 0 means S when the order type is S, because that list holds only S;
                // otherwise it is the blank choice and clears the mode. Example: with order type
                // S, tapping index 0 stores "S".
                if (which == 0) {
                    if("S".equals (Constants.sGongDanType)){
                        mHolder.setText(R.id.edit_mflx, "S");
                        mData.get(position).getBean().setChargeMode("S");
                    }else{
                        mHolder.setText(R.id.edit_mflx, "");
                        mData.get(position).getBean().setChargeMode("");
                    }
                }
                if (which == 1) {
                    mHolder.setText(R.id.edit_mflx, "R");
                    mData.get(position).getBean().setChargeMode("R");
                }
                if (which == 2) {
                    mHolder.setText(R.id.edit_mflx, "M");
                    mData.get(position).getBean().setChargeMode("M");
                }
                // Index 3 exists only in the four-item list, which is built when sRS_Part is not
                // "1" and the order type is not S.
                if (which == 3) {
                    mHolder.setText(R.id.edit_mflx, "S");
                    mData.get(position).getBean().setChargeMode("S");
                }

                // Marks the row edited and passes the whole list to the activity.
                setRepairItemStatus(position);
                ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData,"CR_Fragment2");
            }
        }).show();
    }



    /**
     * Commits a row field to the bean when the field loses focus; gaining focus does nothing. The
     * size check skips positions no longer in mData, for example after a row was removed.
     */
    XLViewHolder.OnFocusChangeListener mfChange = new XLViewHolder.OnFocusChangeListener()
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus, XLViewHolder viewHolder, int position) {
            if(mData.size() > 0 && mData.size() > position){
                EditText editText = (EditText)v;
                String s = editText.getText() + "";
                if (s == null) {
                    return;
                }
                if (hasFocus) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.edit_gsdj:
                        // A price edit recomputes the labour amount from standard hours, added
                        // hours and the new price, then refreshes the read-only amount field. An
                        // empty price is stored as "0".
                        Tools.is_IN_Change_Item_Price(true);
                        s = TextUtils.isEmpty(s) ? "0" : s;
                        s = Tools.subZeroAndDot(s);
                        mData.get(position).getBean().setItem_price(s);
                        String price = Tools.costing(mData.get(position).getBean().getStdLabourHour(), mData.get(position).getBean().getAddLabourHour(), mData.get(position).getBean().getItem_price());
                        mData.get(position).getBean().setLabourAmount(price);
                        viewHolder.setText(R.id.edit_gsf,mData.get(position).getBean().getLabourAmount());
                        ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData,"CR_Fragment2");
                        setRepairItemStatus(position);
                        break;
                    case R.id.edit_pggs:
                        // An empty hour field is stored and shown as 0.00.
                        if (TextUtils.isEmpty(s)) {
                            viewHolder.setText(R.id.edit_pggs, "0.00");
                            s = "0.00";
                        }
                        // Compares assign hours with standard hours, with empty standard hours
                        // counting as 0. Example: standard 2, entered 1.5, and the field was typed
                        // in: the alert is shown once and isChange is cleared.
                        boolean is_equels_hour = (Float.parseFloat(s) == Float.parseFloat(TextUtils.isEmpty(mData.get(position).getBean().getStdLabourHour())? "0":mData.get(position).getBean().getStdLabourHour()));
                        if (!is_equels_hour) {
                            if (isChange) {
                                Tools.showAlertDialog(getActivity(),"项目派工工时与技师分派工时不一致, 请根据实际情况重新核定技师分派工时。系统在进行技师工时统计时,以实际分派工时为准!");
                                isChange = false;
                            }
                        }
                        // Assign hours are not passed to costing, so no amount is recomputed and
                        // the activity is not notified here.
                        mData.get(position).getBean().setAssignLabourHour(s);
                        setRepairItemStatus(position);
                        break;
                    case R.id.edit_fjgs:
                        if (TextUtils.isEmpty(s)) {
                            viewHolder.setText(R.id.edit_fjgs, "0.00");
                            s = "0.00";
                        }
                        // Added hours feed the amount, so this recomputes it the same way a price
                        // edit does.
                        mData.get(position).getBean().setAddLabourHour(s);
                        String price1 = Tools.costing(mData.get(position).getBean().getStdLabourHour(), mData.get(position).getBean().getAddLabourHour(), mData.get(position).getBean().getItem_price());
                        mData.get(position).getBean().setLabourAmount(price1);
                        viewHolder.setText(R.id.edit_gsf,mData.get(position).getBean().getLabourAmount());
                        ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData,"CR_Fragment2");
                        setRepairItemStatus(position);
                        break;
                    case R.id.edit_bzgs:
                        if (TextUtils.isEmpty(s)) {
                            viewHolder.setText(R.id.edit_bzgs, "0.00");
                            s = "0.00";
                        }
                        // Standard hours feed the amount as well; the same recompute and notify
                        // steps follow.
                        mData.get(position).getBean().setStdLabourHour(s);
                        String price2 = Tools.costing(mData.get(position).getBean().getStdLabourHour(), mData.get(position).getBean().getAddLabourHour(), mData.get(position).getBean().getItem_price());
                        mData.get(position).getBean().setLabourAmount(price2);
                        viewHolder.setText(R.id.edit_gsf,mData.get(position).getBean().getLabourAmount());
                        ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData,"CR_Fragment2");
                        setRepairItemStatus(position);
                        break;
                    case R.id.edit_xmdm:
                        // The text fields from here on are stored as typed and only mark the row
                        // edited.
                        mData.get(position).getBean().setSgmLabourCode(s);
                        setRepairItemStatus(position);
                        break;
                    case R.id.edit_xgdm:
                        mData.get(position).getBean().setLocalLabourCode(s);
                        setRepairItemStatus(position);
                        break;
                    case R.id.edit_xgmc:
                        mData.get(position).getBean().setLocalLabourName(s);
                        setRepairItemStatus(position);
                        break;
                    case R.id.edit_gzmx:
                        mData.get(position).getBean().setTroubleDesc(s);
                        setRepairItemStatus(position);
                        break;
                    case R.id.edit_gzyy:
                        mData.get(position).getBean().setTroubleCause(s);
                        setRepairItemStatus(position);
                        break;
                    default:
                        break;
                }
            }

        }
    };

    /**
     * Only flags typing in the assign-hours field; the actual check runs on focus loss in
     * mfChange.
     */
    XLViewHolder.OnEditChange mEditChange = new XLViewHolder.OnEditChange()
    {
        @Override
        public void OnEditChange(View editText, XLViewHolder viewHolder, int position, Editable s)
        {
            if(editText.getId() == R.id.edit_pggs){
                isChange = true;
            }
        }
    };
    public CR_Fragment2()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CR_Fragment2.
     */
    public static CR_Fragment2 newInstance(List<ExtRoLabour> param1,List<ExtRoAssign> param2)
    {
        // Both lists are stored as Serializable, so the caller must pass lists that implement it,
        // such as ArrayList, or the cast fails.
        CR_Fragment2 fragment = new CR_Fragment2();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) param1);
        args.putSerializable(ARG_PARAM2, (Serializable) param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // Unchecked casts back to the list types given to newInstance.
            mParam1 = (List<ExtRoLabour>)getArguments().getSerializable(ARG_PARAM1);
            mParam2 = (List<ExtRoAssign>)getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.cr_fragment2, container, false);

        // Argument lists are copied into the working lists once, when the view is first created.
        if (mParam1 != null)
        {
            mData.addAll(mParam1);
            mParam1 = null;
        }
        if (mParam2 != null)
        {
            mAssigns.addAll(mParam2);
            mParam2 = null;
        }
        initView(view);

        return view;
    }


    /**
     * Finds the add button and builds the adapter. tjjs_newAdd runs only after btn_newAdd is
     * assigned, because it reads that field.
     */
    private void initView(View view)
    {
        btn_newAdd = (Button)view.findViewById(R.id.btn_newAdd);
        btn_newAdd.setOnClickListener(this);

        tjjs_newAdd();

        listview = (ListView)view.findViewById(R.id.listview);
        mAdapter = new XListAdapter<ExtRoLabour>(getActivity(), mData, R.layout.repair_porject_item)
        {
            @Override
            public void convert(XLViewHolder holder, ExtRoLabour labour,final int position)
            {
                // Rows marked D are hidden and get no values or listeners.
                if(TextUtils.equals(RP_STATUS_D,mData.get(position).getBean().getRepairItemStatus())){
                    //项目状态 添加 A,编辑 U,删除 标记D
                     holder.getConvertView().setVisibility(View.GONE);
                            //避免 编辑 后删除 状态为 U
                    return ;
                }
                // Each field gets its value and the shared focus listener along with this row's
                // position, so one listener serves every row.
                holder.setFocusChange(R.id.edit_gzmx, labour.getBean().getTroubleDesc(), mfChange, holder,position);
                holder.setFocusChange(R.id.edit_gzyy, labour.getBean().getTroubleCause(), mfChange, holder,position);
                holder.setFocusChange(R.id.edit_xmdm, labour.getBean().getSgmLabourCode(), mfChange, holder,position);
                holder.setFocusChange(R.id.edit_xgdm, labour.getBean().getLocalLabourCode(), mfChange, holder,position);
                holder.setFocusChange(R.id.edit_xgmc, labour.getBean().getLocalLabourName(), mfChange, holder,position);
                holder.setFocusChange(R.id.edit_bzgs, labour.getBean().getStdLabourHour(), mfChange, holder,position);
                holder.setFocusChange(R.id.edit_fjgs, labour.getBean().getAddLabourHour(), mfChange, holder,position);
                holder.setFocusChange(R.id.edit_pggs, labour.getBean().getAssignLabourHour(), mfChange, holder,position);
                holder.setOnEditChange(R.id.edit_pggs, mEditChange, holder,position);

                // With sPriceUpd set, the global sPrice replaces the row's own price on every bind
                // and is written into the bean. Otherwise the bean's price is used. Either way the
                // labour amount is recomputed on each bind. Example: a row whose bean price
                // differs from sPrice is stored with sPrice once it is drawn.
                if (Constants.sPriceUpd)
                {
                    holder.setText(R.id.edit_gsdj, Constants.sPrice);
                    holder.setFocusChange(R.id.edit_gsdj, Constants.sPrice, mfChange, holder,position);
                    String costing = Tools.costing(labour.getBean().getStdLabourHour(), labour.getBean().getAddLabourHour(), Constants.sPrice);
                    labour.getBean().setLabourAmount(costing);
                    labour.getBean().setItem_price(Constants.sPrice);
                    holder.setText(R.id.edit_gsf, labour.getBean().getLabourAmount());
                } else
                {
                    holder.setText(R.id.edit_gsdj, labour.getBean().getItem_price());
                    holder.setFocusChange(R.id.edit_gsdj, labour.getBean().getItem_price(), mfChange, holder,position);
                    String costing = Tools.costing(labour.getBean().getStdLabourHour(), labour.getBean().getAddLabourHour(), labour.getBean().getItem_price());
                    labour.getBean().setLabourAmount(costing);
                    holder.setText(R.id.edit_gsf, labour.getBean().getLabourAmount());
                }

                // The technician field shows a combined label for two or more assignments, the
                // single technician's name for exactly one, and blank for none.
                if (labour.getBean().getPgInfo().size() > 1)
                {
                    holder.setText(R.id.edit_js, "合派");
                }
                if (labour.getBean().getPgInfo().size() == 1)
                {
                    holder.setText(R.id.edit_js, labour.getBean().getPgInfo().get(0).getTechName());
                }
                if (labour.getBean().getPgInfo().size() == 0)
                {
                    holder.setText(R.id.edit_js, "");
                }
                holder.setText(R.id.edit_gz, labour.getBean().getTechName());
                holder.setText(R.id.edit_mflx, labour.getBean().getChargeMode());
                holder.setOnClick(R.id.imgBtn_gzmx, mClick, holder,position);
                holder.setOnClick(R.id.imgBtn_xmdm, mClick, holder,position);
                holder.setOnClick(R.id.imgBtn_js, mClick, holder,position);
                holder.setOnClick(R.id.imgBtn_gz, mClick, holder,position);
                holder.setOnClick(R.id.btn_pai, mClick, holder,position);
                holder.setOnClick(R.id.btn_add, mClick, holder,position);
                holder.setOnClick(R.id.btn_edit, mClick, holder,position);
                holder.setOnClick(R.id.btn_del, mClick, holder,position);
                // The labour amount is computed, never typed, so its field stays disabled.
                holder.setEnabled(R.id.edit_gsf,false);

                // When IS_TJJS_YJG is true, tjjs_State disables every control of the row.
                // Otherwise controls are enabled, but hour and price fields only with their
                // permissions.
                if(((CustomerReceptionActivity)getActivity()).IS_TJJS_YJG){
                    // IS_TJJS_YJG :true  是追加挂单 false 正常
                    tjjs_State(holder);
                }else{

                    if(DMS_Permission.getInstance().getPermission("sOrder_GS") != null){
                        holder.setEnabled(R.id.edit_bzgs,true);
                        holder.setEnabled(R.id.edit_fjgs,true);
                        holder.setEnabled(R.id.edit_pggs,true);
                    }
                    if(DMS_Permission.getInstance().getPermission("sOrder_GSDJ") != null){
                        holder.setEnabled(R.id.edit_gsdj,true);
                    }


                    holder.setEnabled(R.id.imgBtn_gzmx,true);
                    holder.setEnabled(R.id.imgBtn_xmdm,true);
                    holder.setEnabled(R.id.imgBtn_js,true);
                    holder.setEnabled(R.id.imgBtn_gz,true);
                    holder.setEnabled(R.id.btn_pai,true);
                    holder.setEnabled(R.id.btn_add,true);
                    holder.setEnabled(R.id.btn_edit,true);
                    holder.setEnabled(R.id.btn_del,true);
                    holder.setEnabled(R.id.edit_gzmx,true);
                    holder.setEnabled(R.id.edit_gzyy,true);
                    holder.setEnabled(R.id.edit_xmdm,true);
                    holder.setEnabled(R.id.edit_xgdm,true);
                    holder.setEnabled(R.id.edit_xgmc,true);
                    holder.setEnabled(R.id.edit_js,true);
                    holder.setEnabled(R.id.edit_gz,true);
                    holder.setEnabled(R.id.edit_mflx,true);
                    holder.setEnabled(R.id.imgbtn_mflx,true);

                    // Charge-mode clicks are wired only with the sOrder_MFLX permission. When
                    // sRS_Part is "1" and is_Sp() is true, the mode is forced to S and both fields
                    // are disabled. This runs on every bind, so the activity is notified each time
                    // the row is drawn.
                    if(DMS_Permission.getInstance().getPermission("sOrder_MFLX") != null){
                        holder.setEnabled(R.id.edit_mflx,true);
                        holder.setOnClick(R.id.edit_mflx, mClick, holder,position);
                        holder.setOnClick(R.id.imgbtn_mflx, mClick, holder,position);
                        if("1".equals(Constants.sRS_Part) && CommonLoginInfo.getInstance().is_Sp()){
                            holder.setEnabled(R.id.edit_mflx,false);
                            holder.setEnabled(R.id.imgbtn_mflx,false);
                            holder.setOnClick(R.id.edit_mflx, mClick, holder,position);
                            holder.setOnClick(R.id.imgbtn_mflx, mClick, holder,position);
                            holder.setText(R.id.edit_mflx, "S");
                            mData.get(position).getBean().setChargeMode("S");
                            ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData,"CR_Fragment2");

                        }
                    }
                }


            }
        };
        listview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * First step of the chain. Each step runs the next only on a correct response and shows the
     * error message otherwise, so the picker opens only when all three requests succeed.
     */
    private void queryModelGroup(final String modelGroupId, final String repairItemId) {
        repairProjectAction.Model_Labour_Query(new OnCallback<ModelLabourQueryResp>()
        {
            @Override
            public void callback(ModelLabourQueryResp resp, String msg)
            {

                if(resp.isCorrect()) {
                    modelGroup = resp;
                    queryModel(modelGroupId, repairItemId);
                }else{
                    Tools.show(resp.getErrmsg());
                }
            }
        }, ModelLabourQueryResp.class,null);
    }

    /**
     * Second step; both ids are passed along unchanged.
     */
    private void queryModel(final String modelGroupId, final String repairItemId) {
        repairProjectAction.Common_VehiclePara(new OnCallback<CommonVehicleParaResp>()
        {
            @Override
            public void callback(CommonVehicleParaResp resp, String msg)
            {
                if(resp.isCorrect()) {
                    model = resp;
                    project_SMCV(modelGroupId, repairItemId);
                }else{
                    Tools.show(resp.getErrmsg());
                }
            }
        }, CommonVehicleParaResp.class,null);

    }

    /**
     * Last step: loads the repair item tree for the model group behind a progress dialog. It then
     * opens the picker with the row's current item id and both earlier results; the pick comes
     * back under RI_CODE.
     */
    private void project_SMCV(final String modelGroupId, final String repairItemId) {
        Dialog rpm_pd =  DialogUtils.createProgressDialog(getActivity(),"正在加载数据，请稍等");
        customerReceptionAction.queryRepairItemTree(modelGroupId, new OnCallback<ReceptionQueryItemTreeNewResp>()
        {
            @Override
            public void callback(ReceptionQueryItemTreeNewResp resp, String msg)
            {
                if(resp.isCorrect()){
                    Intent intent;
                    intent = new Intent(getActivity(), RepairItemSelectActivity.class);
                    intent.putExtra("MODEL_GROUP_ID", modelGroupId);
                    intent.putExtra(EXTRA_REPAIR_ITEM, repairItemId);
                    intent.putExtra("modelGroup", modelGroup);
                    intent.putExtra("model", model);
                    intent.putExtra("obj", resp);
                    startActivityForResult(intent, RI_CODE);
                }else{
                    Tools.show(resp.getErrmsg());
                }

            }
        }, ReceptionQueryItemTreeNewResp.class,rpm_pd);
    }
    /**
     * Status A stays A, so a new row is still treated as new; any other status becomes U. Example:
     * a row with an empty status becomes U.
     */
    private void setRepairItemStatus(int position){
        if(!mData.get(position).getBean().getRepairItemStatus().equals(RP_STATUS_A)){
            mData.get(position).getBean().setRepairItemStatus(RP_STATUS_U);
        }
    }


    /**
     * With no assignments yet, opens a new assignment form seeded with the row's assign hours; the
     * result under code 2 is appended to the row's list. Otherwise opens the details screen with
     * the whole bean; the result under code 3 replaces the bean.
     */
    private void assignJS(RoLabourDB bean){
        if (bean.getPgInfo().size() == 0)
        {
            Intent intent = InputListItemActivity.generateInputListItemIntent(
                    PaiGongConfig.getInstance().createConfig(null, bean.getAssignLabourHour(),""), 2, getActivity());
            startActivityForResult(intent, 2);
        } else
        {
            Intent intent = new Intent(getActivity(), PaiGongDetailsActivity.class);
            intent.putExtra("labour",bean);
            intent.putExtra("tag","CR_Fragment2");
            startActivityForResult(intent, 3);
        }
    }

    /**
     * Replaces rows and assignments in place, keeping the list object the adapter reads. The view
     * must already exist, since btn_newAdd and mAdapter are set in initView.
     */
    public void setContentData(List<ExtRoLabour> roLabours, List<ExtRoAssign> assigns){
        tjjs_newAdd();/* 底部追加  面板显示*/
        mData.clear();
        mData.addAll(roLabours);
        mAssigns.clear();
        mAssigns.addAll(assigns);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The live rows only. Rows marked D go to the activity when they are deleted.
     */
    public List<ExtRoLabour> getLabourData() {
        return mData;
    }
    /**
     * Like setContentData, but leaves the assignment list and the add button as they are.
     */
    public void notifyDataChanged(List<ExtRoLabour> roLabours){
        mData.clear();
        mData.addAll(roLabours);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = null;
        switch (v.getId()){
            // Opens the same empty form as the row add button. mPosition is not set here, and the
            // XZ_CODE result does not read it.
            case R.id.btn_newAdd:
                final String modelGroupId = ((CustomerReceptionActivity)getActivity()).getModelGroupId();
                intent = InputListItemActivity.generateInputListItemIntent(
                        RepairProjectConfig.getInstance().createConfig(null,modelGroupId), 2,getActivity());
                startActivityForResult(intent,XZ_CODE);

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen can return no intent; in that case nothing changes.
        if(data == null){
            return;
        }
        switch (requestCode)
        {
            case 1 :
                TroubleDB faultData = (TroubleDB)data.getSerializableExtra("faultData");
                mData.get(mPosition).getBean().setTroubleDesc(faultData.getTroubleDesc());
                mAdapter.notifyDataSetChanged();
                // Same status rule as setRepairItemStatus, applied to the row at mPosition.
                if(!mData.get(mPosition).getBean().getRepairItemStatus().equals(RP_STATUS_A)){
                    mData.get(mPosition).getBean().setRepairItemStatus(RP_STATUS_U);
                }

                break;
            case 2:
                RoLabourDB labourDB = mData.get(mPosition).getBean();
                // The returned assignment is appended to the row's own list, so the technician
                // field shows it on the next bind.
                RoAssignDB assign = (RoAssignDB)data.getSerializableExtra("assign");
                labourDB.getPgInfo().add(assign);
                if(!RP_STATUS_A.equals(labourDB.getRepairItemStatus())){
                    labourDB.setRepairItemStatus(RP_STATUS_U);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 3:
                // The returned bean replaces the row's bean, with the status rule applied to it
                // first.
                RoLabourDB labour = (RoLabourDB) data.getSerializableExtra("labour");
                if(!labour.getRepairItemStatus().equals(RP_STATUS_A)){
                    labour.setRepairItemStatus(RP_STATUS_U);
                }
                mData.get(mPosition).setBean(labour);
                mAdapter.notifyDataSetChanged();
                break;
            case RI_CODE:
                // Only these fields are copied from the pick; price, charge mode and fault text
                // are left as they were. A null pick leaves the row unchanged.
                ExtRepairItemDetail itemDetail = (ExtRepairItemDetail)data.getSerializableExtra("REPAIR_DETAIL_EXTRA_REPAIR_ITEM");
                if(itemDetail != null){
                    RoLabourDB repairItemDetail = mData.get(mPosition).getBean();
                    repairItemDetail.setSgmLabourCode(itemDetail.sgmLabourCode);
                    repairItemDetail.setLocalLabourName(itemDetail.labourNameLocal);
                    repairItemDetail.setStdLabourHour(itemDetail.stdLabourHour);
                    repairItemDetail.setAssignLabourHour(itemDetail.assignLabourHour);
                    repairItemDetail.setTechName(itemDetail.workerTypeName);
                    repairItemDetail.setWorkerType(itemDetail.workerType);
                    if(!repairItemDetail.getRepairItemStatus().equals(RP_STATUS_A)){
                        repairItemDetail.setRepairItemStatus(RP_STATUS_U);
                    }
                    mData.get(mPosition).setBean(repairItemDetail);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case XG_CODE:
                // Replaces the bean as returned, with no status change made here.
                RoLabourDB repairItemDetail = (RoLabourDB) data.getSerializableExtra("labour");
                mData.get(mPosition).setBean(repairItemDetail);
                mAdapter.notifyDataSetChanged();
                ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData,"CR_Fragment2");
                break;
            case XZ_CODE:
                RoLabourDB labour1 = (RoLabourDB) data.getSerializableExtra("labour");
                // New rows take the global price, then go to the end of the list.
                labour1.setItem_price(Constants.sPrice);
                ExtRoLabour extLabour = new ExtRoLabour();
                extLabour.setBean(labour1);
                mData.add(extLabour);
                mAdapter.notifyDataSetChanged();
                ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData,"CR_Fragment2");
                break;
            default:
                break;
        }
    }

    /**
     * Delete confirmation for one row; the position is fixed when the dialog opens.
     */
    private void showDialog(final int position){

        alertDialog = new MaterialDialog(getActivity())
                .setTitle("系统提示")
                .setMessage("是否删除此维修项目")
                .setPositiveButton("是", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        alertDialog.dismiss();
                        // A rows are simply dropped. Any other row is marked D and handed to
                        // the activity, which sends it with the next save.
                        if(!RP_STATUS_A.equals(mData.get(position).getBean().getRepairItemStatus())){
                            mData.get(position).getBean().setRepairItemStatus(RP_STATUS_D);
                            ((CustomerReceptionActivity) getActivity()).onLabourDelete(mData.get(position));
                        }
                        mData.remove(position);
                        mAdapter.notifyDataSetChanged();
                        ((CustomerReceptionActivity) getActivity()).onWorkHourChange(mData,"CR_Fragment2");
                    }
                })
                .setNegativeButton("否", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        alertDialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * Warning with a single button; confirming continues to assignJS for the same bean.
     */
    private void showDialog(String msg, final RoLabourDB labour)
    {
        alertDialog = new MaterialDialog(getActivity())
                .setTitle("系统提示")
                .setMessage(msg)
                .setPositiveButton("确定", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        alertDialog.dismiss();
                        assignJS(labour);
                    }
                })
                .show();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Re-reads the add button state each time the fragment is shown again.
        if(!hidden){
            tjjs_newAdd();
        }
    }

    /**
     * The add button shows only when sIsEditorWork is set, and is disabled while IS_TJJS_YJG is
     * true.
     */
    public void tjjs_newAdd(){

        if(Constants.sIsEditorWork){
            btn_newAdd.setVisibility(View.VISIBLE);
            if(((CustomerReceptionActivity) getActivity()).IS_TJJS_YJG){// IS_TJJS_YJG :true  是追加挂单 false 正常
                btn_newAdd.setEnabled(false);
            }else{
                btn_newAdd.setEnabled(true);
            }
        }else{
            btn_newAdd.setVisibility(View.GONE);
        }

    }
    /**
     * Disables every control of a row, including the hour, price and text fields, whatever the
     * permissions; convert calls it when IS_TJJS_YJG is true.
     */
    public void tjjs_State(XLViewHolder holder){

        holder.setEnabled(R.id.imgBtn_gzmx,false);
        holder.setEnabled(R.id.imgBtn_xmdm,false);
        holder.setEnabled(R.id.imgBtn_js,false);
        holder.setEnabled(R.id.imgBtn_gz,false);
        holder.setEnabled(R.id.btn_pai,false);
        holder.setEnabled(R.id.btn_add,false);
        holder.setEnabled(R.id.btn_edit,false);
        holder.setEnabled(R.id.btn_del,false);

        holder.setEnabled(R.id.edit_gsf,false);
        holder.setEnabled(R.id.edit_gsdj,false);
        holder.setEnabled(R.id.edit_pggs,false);
        holder.setEnabled(R.id.edit_fjgs,false);
        holder.setEnabled(R.id.edit_bzgs,false);

        holder.setEnabled(R.id.edit_gzmx,false);
        holder.setEnabled(R.id.edit_gzyy,false);
        holder.setEnabled(R.id.edit_xmdm,false);
        holder.setEnabled(R.id.edit_xgdm,false);
        holder.setEnabled(R.id.edit_xgmc,false);
        holder.setEnabled(R.id.edit_js,false);
        holder.setEnabled(R.id.edit_gz,false);
        holder.setEnabled(R.id.edit_mflx,false);
        holder.setEnabled(R.id.imgbtn_mflx,false);
    }
}
