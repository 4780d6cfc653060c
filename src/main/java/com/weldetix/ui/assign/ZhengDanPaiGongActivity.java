/*
 * Shows and submits the assignment of one whole repair order. The launching Intent supplies the
 * order, candidate work positions, labour items, parts and a parts-receiver employee list;
 * showData copies them into form fields and two lists whose tapped row is highlighted. The role
 * buttons query employees through assignAction and open JiShiInfoActivity, and the chosen employee
 * comes back in onActivityResult, which uses tag to decide whether to fill the technician, checker
 * or test-driver fields and mOredr. Confirm checks the technician fields, sends mOredr's
 * assignment values through Reception_SheetOneAssign, and on success returns the order as
 * "order_result" with RESULT_OK.
 */
package com.weldetix.ui.assign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.Constants;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.extendpo.ExtEmployee;
import com.weldetix.model.db.system.extendpo.ExtRepairPosition;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.response.ReceptionQueryDiffEmplResp;
import com.weldetix.ui.reception.repairProject.JiShiInfoActivity;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 整单派工
 * ZhengDanPaiGongActivity
 */
public class ZhengDanPaiGongActivity extends Activity implements View.OnClickListener {

    /**工单信息KEY*/
    public static final String ORDER_INFO = "AssignInfo";
    /**工位信息*/
    public static final String GONG_WEI = "GongWei";
    /**工序项目明细*/
    public static final String REPAIR_ITEM = "RepairItem";
    /**维修零件信息*/
    public static final String REPAIR_PARTS = "RepairParts";
    //HP: 默认技师
    private static final String HP = "HP";
    private Button btn_back;
    private TextView text_title;
    private Button btn_right;
    private EditText edit_jsCode;//技师编码
    private EditText edit_jsName;//技师姓名
    private Button btn_jsSel;//选择技师
    private TextView edit_gwSel;//选择工位
    private EditText edit_gsxs;//工时系数
    private EditText edit_zjyCode;//质检员编码
    private EditText edit_zjyName;//质检员姓名
    private Button btn_zjySel;//选择质检员
    private EditText edit_scyCode;//试车员编码
    private EditText edit_scyName;//试车员姓名
    private Button btn_scySel;//选择试车员
    private ListView listView1;// 工序项目列表
    private ListView listView2;// 领料Listview
    private XListAdapter<ExtRoLabour> mLaboursAdapter;
    private XListAdapter<ExtRoRepairParts> mPartsAdapter;
    /**
     * One shared instance serves both the employee lookup in selJiShi and the submission in
     * resultOK.
     */
    private I_RepairAssignAction assignAction = RepairAssignImpl.getInstance();
    /**预选工位*/
    private List<ExtRepairPosition> positions;
    /**待派工信息*/
    private ExtRepairOrder mOredr;
    /**领料人员信息*/
    private ReceptionQueryDiffEmplResp resp;
    //工序标识，工时技师  tag=1
    private static final int PGJS = 1;
    //技师request_code
    private static final int JS_REQ_CODE = 257;
    //质检员 tag=3
    private static final int ZJY = 3;
    //试车员 tag=4
    private static final int SCY = 4;
    //tag标识：选择的人员
    private int tag = 0;
    //当前选中的领料/工时项目
    private int mPartsSelIndex = 0, mLaboursSelIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before showData, because showData writes into the views that initView
        // looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zheng_dan_pai_gong_activity);
        initView();
        showData();
    }

    @SuppressWarnings("unchecked")
    private void showData() {
        // The order is read under the literal "AssignInfo", which equals ORDER_INFO; the receiver
        // list uses its own key and may be absent, in which case receiver names are not filled.
        resp = (ReceptionQueryDiffEmplResp) getIntent().getSerializableExtra(
                "lingliaoren");
        mOredr = (ExtRepairOrder) getIntent().getSerializableExtra("AssignInfo");
        positions = (List<ExtRepairPosition>) getIntent().getSerializableExtra(GONG_WEI);
        List<ExtRoLabour> lists = (List<ExtRoLabour>) getIntent().getSerializableExtra(REPAIR_ITEM);
        List<ExtRoRepairParts> parts = (List<ExtRoRepairParts>) getIntent().getSerializableExtra(REPAIR_PARTS);
        // A technician code equal to HP leaves both technician fields empty, so confirm will
        // refuse until a technician is picked.
        if(!mOredr.getRoAssign().getTechnician().equals(HP)) {//默认技师“HP”不需要显示
        	edit_jsCode.setText(mOredr.getRoAssign().getTechnician());//技师工号
            edit_jsName.setText(mOredr.getRoAssign().getTechName());//技师名称
        }
        // An empty factor leaves the field with whatever the layout sets.
        if(!TextUtils.isEmpty(mOredr.getRoAssign().getLabourFactor())) {
        	edit_gsxs.setText(mOredr.getRoAssign().getLabourFactor());//技师工时系数
        }
        edit_zjyCode.setText(mOredr.getRoAssign().getChecker());//质检员工号
        edit_zjyName.setText(mOredr.getRoAssign().getCheckerName());//质检员姓名
        edit_scyCode.setText(mOredr.getBean().getTestDriver());//试车员工号
        edit_scyName.setText(mOredr.getBean().getTestDriverName());//试车员姓名
        // Each position whose code matches the order's sets the label, so with duplicate codes the
        // last match wins; null positions leave the label unset.
        if(positions != null) {
        	for(ExtRepairPosition p : positions) {
                if(p.getBean().getLabourPositionCode().equals(mOredr.getRoAssign().getLabourPositionCode())) {
                	edit_gwSel.setText(p.getBean().getLabourPositionName());//工位
                }
            }
        }
        //工序项目
        if (lists != null && lists.size() > 0) {
            // The adapter is built only for a non-empty list, so with no items listView1 gets no
            // adapter and mLaboursAdapter stays null.
            mLaboursAdapter = new XListAdapter<ExtRoLabour>(ZhengDanPaiGongActivity.this, lists, R.layout.zdpg_repair_item) {
                @Override
                public void convert(XLViewHolder holder, ExtRoLabour labour, int position) {
                    // Null fields show as empty text instead of going to Tools.getStringStr.
                    holder.setText(R.id.tv_gzms, labour.getBean().getTroubleDesc() == null ? "" : Tools.getStringStr(labour.getBean().getTroubleDesc()));//故障描述
                    holder.setText(R.id.tv_gzyy, labour.getBean().getTroubleCause() == null ? "" : Tools.getStringStr(labour.getBean().getTroubleCause()));//故障原因
                    holder.setText(R.id.tv_xmdm, labour.getBean().getSgmLabourCode() == null ? "" : Tools.getStringStr(labour.getBean().getSgmLabourCode()));//项目代码
                    holder.setText(R.id.tv_xmmc, labour.getBean().getLocalLabourName() == null ? "" : Tools.getStringStr(labour.getBean().getLocalLabourName()));//项目名称
                    holder.setText(R.id.tv_sfgs, labour.getBean().getStdLabourHour() == null ? "" : Tools.getStringStr(labour.getBean().getStdLabourHour()));//Ro_Labour_StdLabourHour
                    holder.setText(R.id.tv_gsf, Tools.costing(labour.getBean().getStdLabourHour(), "", Constants.sPrice));//Ro_Labour_StdLabourHour*Price
                    holder.setText(R.id.tv_pggs, labour.getBean().getAssignLabourHour() == null ? "" : Tools.getStringStr(labour.getBean().getAssignLabourHour()));//派工工时
                    holder.setText(R.id.tv_js, labour.getBean().getEmplName() == null ? "" : Tools.getStringStr(labour.getBean().getEmplName()));//技师
                    holder.setText(R.id.tv_mflx, labour.getBean().getChargeMode() == null ? "" : Tools.getStringStr(labour.getBean().getChargeMode()));//免费类型
                    
                    // mLaboursSelIndex starts at 0, so the first row is highlighted before any
                    // tap.
                    if (mLaboursSelIndex == position) {
                        holder.getConvertView().setBackgroundColor(
                                getResources().getColor(R.color.peru));
                    } else {
                        // Color.alpha(100) evaluates to 0, a fully transparent colour, which
                        // clears any highlight a recycled row view still carries.
                        holder.getConvertView().setBackgroundColor(Color.alpha(100));
                    }
                }
            };
            listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Storing the tapped index and rebinding every row moves the highlight: the
                    // old row is repainted transparent and the new one peru.
                    mLaboursSelIndex = position;
                    mLaboursAdapter.notifyDataSetChanged();

                }
            });
            listView1.setAdapter(mLaboursAdapter);
        }
        //领料项目
        if (parts != null && parts.size() > 0) {
            // Built under the same non-empty rule as the labour list, with its own selection
            // index.
            mPartsAdapter = new XListAdapter<ExtRoRepairParts>(ZhengDanPaiGongActivity.this, parts, R.layout.zdpg_repair_part) {
                @Override
                public void convert(XLViewHolder holder, ExtRoRepairParts part, int position) {
                    holder.setText(R.id.tv_ck, part.getBean().getStorageCode() == null ? "" : Tools.getStringStr(part.getBean().getStorageCode()));
                    holder.setText(R.id.tv_pjdm, part.getBean().getPartNo() == null ? "" : Tools.getStringStr(part.getBean().getPartNo()));
                    holder.setText(R.id.tv_pjmc, part.getBean().getPartName() == null ? "" : Tools.getStringStr(part.getBean().getPartName()));
                    holder.setText(R.id.tv_count, part.getBean().getPartQuantity() == null ? "" : Tools.getStringStr(part.getBean().getPartQuantity()));
                    holder.setText(R.id.tv_dw, part.getBean().getUnit() == null ? "" : Tools.getStringStr(part.getBean().getUnit()));
                    holder.setText(R.id.tv_dj, part.getBean().getSalePrice() == null ? "" : Tools.getStringStr(part.getBean().getSalePrice()));
                    holder.setText(R.id.tv_je, part.getBean().getPartSaleAmount() == null ? "" : Tools.getStringStr(part.getBean().getPartSaleAmount()));
                    // The receiver code is matched after trimming both sides against every
                    // employee, so leading or trailing spaces do not prevent a match, and the last
                    // matching employee's name is shown.
                    if(resp != null) {
	                    //领料人
	                    for (int j = 0; j < resp.getTmEmployee().size(); j++) {
	                        if (resp.getTmEmployee().get(j).getBean().getEmployeeNo()
	                                .trim().equals(part.getBean().getReceiver().trim())) {
	                            holder.setText(R.id.tv_llr, resp.getTmEmployee().get(j).getBean().getEmployeeName());
	                        }
	                    }
                    }
                    holder.setText(R.id.tv_mflx, part.getBean().getChargeMode());
                    // mPartsSelIndex also starts at 0, highlighting the first part row until
                    // another is tapped.
                    if (mPartsSelIndex == position) {
                        holder.getConvertView().setBackgroundColor(
                                getResources().getColor(R.color.peru));
                    } else {
                        holder.getConvertView().setBackgroundColor(Color.alpha(100));
                    }
                }
            };
            listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    mPartsSelIndex = position;
                    mPartsAdapter.notifyDataSetChanged();
                }
            });
            listView2.setAdapter(mPartsAdapter);
        }
    }

    private void initView() {
        btn_back = (Button) findViewById(R.id.btn_back);
        // The header reuses generic back and right buttons, relabelled as cancel and confirm.
        btn_back.setText("取消");
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("整单派工");
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_right.setText("确定");
        //技师
        edit_jsCode = (EditText) findViewById(R.id.edit_jsCode);
        edit_jsName = (EditText) findViewById(R.id.edit_jsName);
        btn_jsSel = (Button) findViewById(R.id.btn_jsSel);
        //工位
        edit_gwSel = (TextView) findViewById(R.id.edit_gwSel);
        edit_gsxs = (EditText) findViewById(R.id.edit_gsxs);
        //质检员
        edit_zjyCode = (EditText) findViewById(R.id.edit_zjyCode);
        edit_zjyName = (EditText) findViewById(R.id.edit_zjyName);
        btn_zjySel = (Button) findViewById(R.id.btn_zjySel);
        //试车员
        edit_scyCode = (EditText) findViewById(R.id.edit_scyCode);
        edit_scyName = (EditText) findViewById(R.id.edit_scyName);
        btn_scySel = (Button) findViewById(R.id.btn_scySel);

        listView1 = (ListView) findViewById(R.id.listView1);
        listView2 = (ListView) findViewById(R.id.listView2);


        btn_back.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        btn_jsSel.setOnClickListener(this);
        btn_zjySel.setOnClickListener(this);
        btn_scySel.setOnClickListener(this);
        // The position field is a TextView that opens a choice dialog instead of taking typed
        // input.
        edit_gwSel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://取消
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
            case R.id.btn_right://确定；提交派工信息
                String jsCode = edit_jsCode.getText().toString();
                String jsName = edit_jsName.getText().toString();
                // Only the visible technician fields are checked; the checker, test driver and
                // position may be empty.
                if (TextUtils.isEmpty(jsCode) || TextUtils.isEmpty(jsName)) {
                    Tools.showAlertDialog(ZhengDanPaiGongActivity.this,
                            "请选择派工技师!");
                    break;
                }
                // The submitted values come from mOredr, which only the incoming order and the
                // pickers change, not from text typed into the fields.
                resultOK(mOredr);
                break;
            case R.id.btn_jsSel://选择技师
                tag = PGJS;//工序标识
                selJiShi(PGJS);
                break;
            case R.id.btn_zjySel://选择质检员
                tag = ZJY;
                selJiShi(ZJY);
                break;
            case R.id.btn_scySel://选择试车员
                tag = SCY;
                selJiShi(SCY);
                break;
            case R.id.edit_gwSel://选择工位
                selGongWei(mOredr);
                break;
            default:
                break;
        }
    }

    //确定：返回工单派工信息
    private void resultOK(ExtRepairOrder order) {
        // The progress dialog is handed to the action call together with the request.
        Dialog dialog = DialogUtils.createProgressDialog(ZhengDanPaiGongActivity.this, "正在加载, 请稍候 ..");
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("RO_NO", order.getBean().getRoNo());
        param.put("TECHNICIAN", order.getRoAssign().getTechnician());
        param.put("CHECKER", order.getRoAssign().getChecker());
        param.put("TEST_DRIVER", order.getBean().getTestDriver());
        param.put("LABOUR_FACTOR", order.getRoAssign().getLabourFactor());
        param.put("LABOUR_POSITION", order.getRoAssign().getLabourPositionCode());
        // Each value goes under its upper-case parameter key; a role that was never set goes as
        // whatever the order holds, possibly null.
        assignAction.Reception_SheetOneAssign(param, new OnCallback() {
            @Override
            public void callback(Object response, String data) {
                BaseResponse r = (BaseResponse) response;
                // On a failed response the message is shown and the screen stays open, so the user
                // can retry.
                if (!r.isCorrect()) {
                    Tools.show(r.getErrmsg());
                    return;
                }
                // The launching Intent is reused, so its original extras go back to the caller
                // along with "order_result".
                Intent intent = getIntent();
                intent.putExtra("order_result", order);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, dialog);
    }

    private void selGongWei(final ExtRepairOrder order) {
        // Both arrays are one longer than positions, because slot 0 is an empty entry that lets
        // the user clear the position.
        final String[] gongwei = new String[positions.size() + 1];
        final String[] gwCode = new String[positions.size() + 1];
        int i = 0;
        gongwei[i] = "";
        gwCode[i] = "";
        // i is advanced inside the body by ++i, so slot i takes position i-1; with 2 positions,
        // slot 1 takes positions[0], slot 2 takes positions[1], and the loop ends at i = 2.
        for (i = 0; i < positions.size(); ) {
            gongwei[++i] = positions.get(i - 1).getBean().getLabourPositionName();
            gwCode[i] = positions.get(i - 1).getBean().getLabourPositionCode();
        }

        DialogUtils.createArrayDialog(ZhengDanPaiGongActivity.this, "请选择工位",
                gongwei, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> view, View itemView,
                                            int index, long id) {
                        // The same index selects the name and the code, so label and order stay
                        // paired; choosing slot 0 sets both to "".
                        edit_gwSel.setText(gongwei[index]);
                        // setLabourPosition is given the display name while setLabourPositionCode
                        // gets the code; resultOK sends only the code.
                        order.getRoAssign().setLabourPosition(gongwei[index]);
                        order.getRoAssign().setLabourPositionCode(gwCode[index]);
                    }
                }).show();

    }

    //选择技师
    private void selJiShi(int code) {//code:1派工技师、3质检员、4试车员
        Dialog dialog = DialogUtils.createProgressDialog(ZhengDanPaiGongActivity.this, "正在加载, 请稍候 ..");
        // The role number is sent as its decimal string, e.g. 3 becomes "3" for checkers; the
        // caller must have set tag first so onActivityResult knows which role the result fills.
        assignAction.queryDiffEmpl(code + "", new OnCallback<ReceptionQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptionQueryDiffEmplResp response, String data) {
            	if(!response.isCorrect()) {
            		Tools.show(response.getErrmsg());
            		return;
            	}
                // An empty or missing employee list returns silently, so no picker opens and
                // nothing changes.
                if (response.getTmEmployee() == null || response.getTmEmployee().size() <= 0) return;
                Intent it = new Intent(ZhengDanPaiGongActivity.this, JiShiInfoActivity.class);
                // The raw response string is passed on, and the picker activity works from that
                // text.
                it.putExtra("JS_DATA", data);
                startActivityForResult(it, JS_REQ_CODE);
            }
        }, ReceptionQueryDiffEmplResp.class, dialog);
        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked, so any result that carries data
        // is applied.
        if (requestCode == JS_REQ_CODE && data != null) {
            ExtEmployee bean = (ExtEmployee) data.getSerializableExtra("info");
            // tag holds the role of the last button pressed; a value other than PGJS, ZJY or SCY
            // applies nothing.
            switch (tag) {
                case PGJS:
                    edit_jsCode.setText(bean.getBean().getEmployeeNo());//技师工号
                    edit_jsName.setText(bean.getBean().getEmployeeName());//技师名称
                    
                    // The order is updated together with the fields, because resultOK reads the
                    // order, not the fields.
                    mOredr.getRoAssign().setTechnician(bean.getBean().getEmployeeNo());//工单派工技师工号
                    mOredr.getRoAssign().setTechName(bean.getBean().getEmployeeName());
                    // An employee with no factor shows "0.00" in the field, but the order keeps
                    // the employee's empty value, so "0.00" is shown but never submitted.
                    if(!TextUtils.isEmpty(bean.getBean().getLabourFactor())) {
                    	edit_gsxs.setText(bean.getBean().getLabourFactor());//工时系数
                    }else {
                    	edit_gsxs.setText("0.00");
					}
                    mOredr.getRoAssign().setLabourFactor(bean.getBean().getLabourFactor());//派工技师-工时系数
                    break;
                case ZJY:
                	edit_zjyCode.setText(bean.getBean().getEmployeeNo());//工号
                    edit_zjyName.setText(bean.getBean().getEmployeeName());//姓名
                    
                    // The checker goes into the assignment record, while the test driver below
                    // goes into the order bean itself, matching where resultOK reads each.
                    mOredr.getRoAssign().setChecker(bean.getBean().getEmployeeNo());//工单质检员工号
                    mOredr.getRoAssign().setCheckerName(bean.getBean().getEmployeeName());
                    break;
                case SCY:
                	edit_scyCode.setText(bean.getBean().getEmployeeNo());//工号
                    edit_scyName.setText(bean.getBean().getEmployeeName());//姓名
                    
                    // Test-driver code and name go to the order bean, the same place showData read
                    // them from.
                    mOredr.getBean().setTestDriver(bean.getBean().getEmployeeNo());//工单试车员工号
                    mOredr.getBean().setTestDriverName(bean.getBean().getEmployeeName());
                    break;
            }

        }


    }


}
