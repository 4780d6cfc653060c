/*
 * Shows and edits one additional item of a work order, always working on the first entry of mData,
 * and reports changes to the host CustomerReceptionActivity. Each field click first makes sure an
 * item exists (newAddItem), then opens a popup editor; confirming it copies the text back into the
 * field, writes it onto that item's bean and passes the whole list to onAddItemChange. Items carry
 * a status code: newly created ones get "A", clicks on an existing one turn it to "U", and
 * delete() sets "D" and reports it through onAddItemDelete. The fields isDelete and times are
 * shared by setData, onClick and delete, and they decide which status a click writes and whether a
 * delete is reported. The charge-mode permission is read in onCreateView before initView runs,
 * because initView and later setData, newAddItem and tjjs_sate all depend on it.
 */
package com.weldetix.ui.reception;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.common.DMS_Permission;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.po.RoAddItemDB;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 附加项目
 */
public class CR_Fragment5 extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * The status codes written onto RoAddItemDB beans: "A" for an item created in newAddItem, "U"
     * for a loaded item touched in onClick, "D" for one removed by delete().
     */
    private static final String ADD_STATUS_A = "A";
    private static final String ADD_STATUS_U = "U";
    private static final String ADD_STATUS_D = "D";
    private static final String ARG_PARAM2 = "param2";
    private View rootView;
    private View content_ly;
    private Button btn_add;
    private Button btn_del;
    private EditText edit_name;
    private EditText edit_dm;
    private EditText edit_je;
    private TextView edit_mflx;
    private EditText edit_memo;
    /**
     * Rebuilt by each selChargeMode call; its index positions are mapped back to charge-mode codes
     * in that dialog's click handler.
     */
    private String[] mflx;
    /**
     * True only when the permission "sOrder_MFLX" exists and equals 1; it decides whether
     * edit_mflx is enabled for users for whom is_Sp() is false.
     */
    private boolean mflx_premission;
    private boolean isBtnVisable = false;
    private AlertDialog mDialog;

    private TableRow tableRow_bz, tableRow_mflx, tableRow_je, tableRow_dm, tableRow_name;
    private boolean isDelete = false; //删除后重新添加时状态保持为"A"
    private int times = 0;   //防止多次删除一条数据  多次执行删除方法

    /**
     * Item list taken from the fragment arguments, and copied into mData only the first time the
     * view is built.
     */
    private List<ExtRoAddItem> mParam1;
    private String mParam2;

    /**
     * Only index 0 is ever displayed or edited; every dialog and onClick write goes to
     * mData.get(0).
     */
    private List<ExtRoAddItem> mData = new ArrayList<>();//存放数据
    /**
     * Appended to mData by each getAddItemData call.
     */
    private List<ExtRoAddItem> delAddItem = new ArrayList<>();//存放数据

    public CR_Fragment5() {

    }

    /**
     * The list is cast to Serializable, so it must be a serializable implementation at runtime,
     * such as ArrayList; any other List throws ClassCastException here.
     */
    public static CR_Fragment5 newInstance(List<ExtRoAddItem> param1, String param2) {
        CR_Fragment5 fragment = new CR_Fragment5();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = (List<ExtRoAddItem>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //缺省免费类型权限
        mflx_premission = false;
        // The null check comes first because comparing a null result with 1 would unbox it and
        // throw.
        if (DMS_Permission.getInstance().getPermission("sOrder_MFLX") != null) {
            if (DMS_Permission.getInstance().getPermission("sOrder_MFLX") == 1) {
                mflx_premission = true;
            }
        }

        // The view is kept across onCreateView calls, so it has to be detached from its old parent
        // before it is returned again; otherwise attaching it to the new container would fail
        // because it already has a parent. A reused view keeps its text and state, and the
        // initialization below runs only once.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.cr_fragment5, null);
            initView(rootView);
            // clearOld and tjjs_sate run after initView because both touch views that initView
            // looks up.
            clearOld();
            tjjs_sate();

            content_ly.setVisibility(View.VISIBLE);
            // The arguments fill the fields only when they hold at least one item; otherwise the
            // fields stay empty from clearOld.
            if (mParam1 != null && mParam1.size() > 0) {
                mData.clear();
                mData.addAll(mParam1);
                setData(mData);
            }
        }
        return rootView;
    }

    /**
     * Reloads mData from the given list and skips items with no bean or with status "D". If the
     * list is empty, mData is cleared but the fields keep their old text.
     */
    public void setContentData(List<ExtRoAddItem> list) {
        mData.clear();
        if (list != null && list.size() > 0) {
            for (ExtRoAddItem item : list) {
                if (item.getBean() != null) {
                    // A null or empty status becomes "" and the item is kept; surrounding spaces
                    // are trimmed, so " D " is treated as "D" and dropped.
                    String status = TextUtils.isEmpty(item.getBean().getAddItemStatus()) ? "" : item.getBean().getAddItemStatus().trim();
                    if (!ADD_STATUS_D.equals(status)) { //剔除删除附加项目
                        mData.add(item);
                    }
                }
            }
            setData(mData);
        }

        // Visibility follows the global editor flag: when editing, the panel is shown; otherwise
        // it is hidden and delete() empties the fields and mData.
        if (Constants.sIsEditorWork && content_ly.getVisibility() != View.VISIBLE) {
            content_ly.setVisibility(View.VISIBLE);
        }

        if (!Constants.sIsEditorWork) {
            content_ly.setVisibility(View.GONE);
            delete();
        }
    }

    public void setData(List<ExtRoAddItem> list) {
        // Resetting times allows the next delete to mark and report the item again. isDelete
        // stays set only while the item shown is one added after a delete, which keeps its "A".
        times = 0;
        // This assumes the first item has a non-null bean; setContentData guarantees that, but the
        // arguments path in onCreateView does not filter.
        isDelete = list.size() > 0 && ADD_STATUS_A.equals(list.get(0).getBean().getAddItemStatus());
        if (list.size() > 0) {
            edit_dm.setText(list.get(0).getBean().addItemCode);
            edit_name.setText(list.get(0).getBean().addItemName);
            edit_je.setText(list.get(0).getBean().addItemAmount);
            // is_Sp() wins over the permission: such users always see "S" and cannot change it.
            if (CommonLoginInfo.getInstance().is_Sp()) {
                edit_mflx.setEnabled(false);
                edit_mflx.setText("S");
            } else {
                if (mflx_premission) {
                    edit_mflx.setEnabled(true);
                    edit_mflx.setText(list.get(0).getBean().chargeMode);
                } else {
                    edit_mflx.setEnabled(false);
                    edit_mflx.setText(list.get(0).getBean().chargeMode);
                }
            }
            edit_memo.setText(list.get(0).getBean().remark);
        }
        // Row visibility follows Constants.addItem_isHasData, not whether the list passed in was
        // empty.
        showBtn(Constants.addItem_isHasData);
    }

    private void initView(View v) {
        content_ly = v.findViewById(R.id.content_ly);
        edit_dm = (EditText) v.findViewById(R.id.edit_dm);
        edit_name = (EditText) v.findViewById(R.id.edit_name);
        edit_je = (EditText) v.findViewById(R.id.edit_je);
        edit_mflx = (TextView) v.findViewById(R.id.edit_mflx);
        edit_memo = (EditText) v.findViewById(R.id.edit_memo);
        btn_add = (Button) v.findViewById(R.id.btn_add);
        btn_del = (Button) v.findViewById(R.id.btn_del);
        tableRow_bz = (TableRow) v.findViewById(R.id.tableRow_bz);
        tableRow_mflx = (TableRow) v.findViewById(R.id.tableRow_mflx);
        tableRow_je = (TableRow) v.findViewById(R.id.tableRow_je);
        tableRow_dm = (TableRow) v.findViewById(R.id.tableRow_dm);
        tableRow_name = (TableRow) v.findViewById(R.id.tableRow_name);

        edit_dm.setOnClickListener(this);
        edit_name.setOnClickListener(this);
        edit_je.setOnClickListener(this);
        edit_memo.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_del.setOnClickListener(this);
        edit_mflx.setOnClickListener(this);

        //代码输入框长度限制为4
        edit_dm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The limit is counted in UTF-8 bytes of the trimmed text. "AB12" is 4 bytes and is
            // kept, while two CJK characters are 6 bytes, so the field is cleared and an alert
            // shown. Clearing the text runs this method again, which then sees an empty field and
            // stops.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(edit_dm.getText())) {
                    try {
                        int len01 = edit_dm.getText().toString().trim().getBytes("UTF-8").length;
                        if (len01 > 4) {  //代码最多4字节，超出则清空
                            edit_dm.setText("");
                            Tools.showAlertDialog(getActivity(), "输入附加项目代码长度超过4！");
                        }
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this branch is not expected
                        // to run.
                        e.printStackTrace();
                    }
                }
            }
        });

        //输入框输入大写
        edit_dm.setTransformationMethod(new Small2bigUtils());
        edit_name.setTransformationMethod(new Small2bigUtils());
        edit_je.setTransformationMethod(new Small2bigUtils());
        edit_memo.setTransformationMethod(new Small2bigUtils());
        // The background and initial charge-mode text are set only when the permission entry
        // exists; otherwise edit_mflx keeps its inflated state.
        if (DMS_Permission.getInstance().getPermission("sOrder_MFLX") != null) {
            edit_mflx.setBackgroundResource(R.drawable.input_list_text);
            if (CommonLoginInfo.getInstance().is_Sp()) {
                edit_mflx.setEnabled(false);
                edit_mflx.setText("S");
            } else {
                if (mflx_premission) {
                    edit_mflx.setEnabled(true);
                    edit_mflx.setText("");
                } else {
                    edit_mflx.setEnabled(false);
                    edit_mflx.setText("");
                }
            }
        }

        // Initial row visibility follows the global flag, the same rule setData applies.
        if (Constants.addItem_isHasData) {
            isBtnVisable = true; //是否可见
            showBtn(true);
        } else {
            isBtnVisable = false;
            showBtn(false);
        }
    }

    /**
     * Shows or hides the five field rows and the delete button together; the add button is not
     * affected and stays visible.
     */
    public void showBtn(boolean flag) {
        if (flag) {
            tableRow_bz.setVisibility(View.VISIBLE);
            tableRow_mflx.setVisibility(View.VISIBLE);
            tableRow_je.setVisibility(View.VISIBLE);
            tableRow_dm.setVisibility(View.VISIBLE);
            tableRow_name.setVisibility(View.VISIBLE);
            btn_del.setVisibility(View.VISIBLE);
        } else {
            tableRow_bz.setVisibility(View.GONE);
            tableRow_mflx.setVisibility(View.GONE);
            tableRow_je.setVisibility(View.GONE);
            tableRow_dm.setVisibility(View.GONE);
            tableRow_name.setVisibility(View.GONE);
            btn_del.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Holds the clicked field's current text in upper case, to prefill the popup editor; for
        // any view that is not an EditText it stays empty.
        StringBuilder editValue = new StringBuilder();
        if (v instanceof EditText) {
            editValue.delete(0, editValue.length());
            editValue.append(((EditText) v).getText().toString().toUpperCase());
        }

        // Runs before the switch, so any click, even a dialog the user then cancels, marks a
        // loaded single item "U". It is skipped while isDelete is set, so an item re-added after a
        // delete keeps "A"; for example, a loaded item with status "" becomes "U" when its name
        // field is tapped.
        if (!isDelete && Constants.addItem_isHasData && mData.size() == 1) {
            mData.get(0).getBean().setAddItemStatus(ADD_STATUS_U);
        }
        switch (v.getId()) {
            // Creates an item if none exists and reveals the rows so it can be filled in.
            case R.id.btn_add:
                newAddItem();
                showBtn(true);
                break;
            case R.id.btn_del:
                // The confirmation dialog opens only when there is an item to remove.
                if (mData.size() > 0) {
                    mDialog = new MaterialDialog(getActivity()).setTitle("系统提示")
                            .setMessage("是否删除此附加项目?")
                            .setPositiveButton(" 是 ", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    mDialog.dismiss();
                                    delete();
                                }
                            })
                            .setNegativeButton(" 否 ", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    mDialog.dismiss();
                                }
                            }).show();
                }
                break;
            // Each field click calls newAddItem before its dialog, so the confirm handler can
            // always write to mData.get(0).
            case R.id.edit_name:
                newAddItem();
                show_Name_EditDialog(getActivity(), editValue, edit_name);
                break;

            case R.id.edit_dm:
                newAddItem();
                show_Dm_EditDialog(getActivity(), editValue, edit_dm);
                break;

            case R.id.edit_je:
                newAddItem();
                show_JE_EditDialog(getActivity(), editValue, edit_je);
                break;


            case R.id.edit_memo:
                newAddItem();
                show_Bz_EditDialog(getActivity(), editValue, edit_memo);
                break;
            case R.id.edit_mflx:
                newAddItem();
                // is_Sp() users are fixed to "S", so the chooser is not offered.
                if (!CommonLoginInfo.getInstance().is_Sp()) {
                    selChargeMode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 附加项目备注修改框
     **/
    private void show_Bz_EditDialog(Context context, final StringBuilder str,
                                    final EditText ed) {
        // The popup is prefilled with the field's current text. There is only a confirm button;
        // closing the dialog any other way leaves both the field and the bean unchanged.
        final EditText editText = new EditText(context);
        if (str == null) {
            return;
        }
        final com.weldetix.widget.MaterialDialog mMaterialDialog = new com.weldetix.widget.MaterialDialog(context);
        editText.setText(Tools.getStringStr(str.toString()));
        //输入内容显示为大写
        editText.setTransformationMethod(new Small2bigUtils());
        editText.setHintTextColor(context.getResources().getColor(R.color.darkgray));
        editText.setTextColor(context.getResources().getColor(R.color.black));
        editText.setGravity(Gravity.CENTER);

        mMaterialDialog
                .setContentView(editText)
                .setPositiveButton("确定", new View.OnClickListener() { // 附加项目备注 : 确定
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        changeEditText(editText, ed);
                        // The bean gets the upper-cased text because the field only displays input
                        // in upper case through its transformation, while the stored characters
                        // may be lower case.
                        mData.get(0).getBean().setRemark(Tools.getStringStr(editText.getText().toString()).toUpperCase());
                        ((CustomerReceptionActivity) getActivity()).onAddItemChange(mData);
                    }
                })
                .show();
    }

    /**
     * 获取要编辑框的内容显示到文本框
     */
    private void changeEditText(EditText editText, EditText e) {
        e.setText(Tools.getStringStr(editText.getText().toString()));
    }

    /**
     * 附加项目金额修改框
     **/
    private void show_JE_EditDialog(Context context, final StringBuilder str,
                                    final EditText ed) {
        final com.weldetix.widget.MaterialDialog mMaterialDialog = new com.weldetix.widget.MaterialDialog(context);
        final EditText editText = new EditText(context);
        // Only digits and '.' can be typed. Characters are filtered one by one, so a value such as
        // "1.2.3" is still accepted.
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        editText.setText(Tools.getStringStr(str.toString()));
        editText.setTransformationMethod(new Small2bigUtils());
        editText.setHintTextColor(context.getResources().getColor(R.color.darkgray));
        editText.setTextColor(context.getResources().getColor(R.color.black));
        editText.setGravity(Gravity.CENTER);
        mMaterialDialog
                .setContentView(editText)
                .setPositiveButton("确定", new View.OnClickListener() {    // 附加项目金额 : 确定
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        changeEditText(editText, ed);
                        // The amount is stored exactly as typed, with no case change or number
                        // parsing.
                        mData.get(0).getBean().setAddItemAmount(editText.getText().toString());
                        ((CustomerReceptionActivity) getActivity()).onAddItemChange(mData);
                    }
                })
                .show();
    }

    /**
     * 附加项目名称修改框
     **/
    private void show_Name_EditDialog(Context context, final StringBuilder str,
                                      final EditText ed) {
        final com.weldetix.widget.MaterialDialog mMaterialDialog = new com.weldetix.widget.MaterialDialog(context);
        final EditText editText = new EditText(context);
        editText.setText(Tools.getStringStr(str.toString()));
        //edit_name文本框操作英文大写
        editText.setTransformationMethod(new Small2bigUtils());
        editText.setHintTextColor(context.getResources().getColor(R.color.darkgray));
        editText.setTextColor(context.getResources().getColor(R.color.black));
        editText.setGravity(Gravity.CENTER);

        mMaterialDialog
                .setContentView(editText)
                .setPositiveButton("确定", new View.OnClickListener() { // 附加项目名称 : 确定
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        changeEditText(editText, ed);
                        mData.get(0).getBean().setAddItemName(Tools.getStringStr(editText.getText().toString()).toUpperCase());
                        ((CustomerReceptionActivity) getActivity()).onAddItemChange(mData);
                    }
                })
                .show();
    }

    /**
     * 附加项目代码修改框
     **/
    private void show_Dm_EditDialog(Context context, final StringBuilder str,
                                    final EditText ed) {
        final com.weldetix.widget.MaterialDialog mMaterialDialog = new com.weldetix.widget.MaterialDialog(context);
        final EditText editText = new EditText(context);
        // The dialog limits the code to 4 characters, whereas the edit_dm watcher limits it to 4
        // UTF-8 bytes. Two CJK characters pass here but are 6 bytes, so when copied into edit_dm
        // the watcher clears that field and shows the alert.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        editText.setText(Tools.getStringStr(str.toString()));
        editText.setTransformationMethod(new Small2bigUtils());
        editText.setHintTextColor(context.getResources().getColor(R.color.darkgray));
        editText.setTextColor(context.getResources().getColor(R.color.black));
        editText.setGravity(Gravity.CENTER);
        mMaterialDialog
                .setContentView(editText)
                .setPositiveButton("确定", new View.OnClickListener() {    // 附加项目代码 : 确定
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        changeEditText(editText, ed);
                        mData.get(0).getBean().setAddItemCode(Tools.getStringStr(editText.getText().toString()).toUpperCase());
                        ((CustomerReceptionActivity) getActivity()).onAddItemChange(mData);
                    }
                })
                .show();
    }

    /**
     * 免费类型选择
     */
    private void selChargeMode() {
        // The choices depend on sRS_Part and the work-order type. A type "S" order offers only
        // "S", and "S" is an extra fourth choice only when sRS_Part is not "1". For example, with
        // sRS_Part "2" and type "M", the list is ["", R, M, S] and picking index 3 sets "S".
        if ("1".equals(Constants.sRS_Part)) {
            // S 索赔   M 免单  R 返工
            if ("S".equals(Constants.sGongDanType))
                mflx = new String[]{"S    索赔"};
            else
                mflx = new String[]{"", "R    返工", "M    免单"};
        } else {
            if ("S".equals(Constants.sGongDanType))
                mflx = new String[]{"S    索赔"};
            else
                mflx = new String[]{"", "R    返工", "M    免单", "S    索赔"};
        }
        AlertDialog alert = DialogUtils.createArrayDialog(getActivity(),
                "免费类型", mflx, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Index 0 is the empty choice, except in a type "S" order where the single
                        // entry at index 0 is "S".
                        if (position == 0) {
                            if ("S".equals(Constants.sGongDanType))
                                edit_mflx.setText("S");
                            else
                                edit_mflx.setText("");
                        }
                        if (position == 1)
                            edit_mflx.setText("R");
                        if (position == 2)
                            edit_mflx.setText("M");
                        if (position == 3)
                            edit_mflx.setText("S");
                        // The code stored is whatever the field now shows, so the field text and
                        // the bean stay in step.
                        if (mData.size() > 0)
                            mData.get(0).getBean().setChargeMode(edit_mflx.getText().toString());
                        ((CustomerReceptionActivity) getActivity()).onAddItemChange(mData);
                    }
                });
        alert.show();

    }

    /**
     * 删除当前附加项
     */
    private void delete() {
        // The fields and mData are always cleared, but the item is marked "D" and reported only
        // once. times blocks a second report until setData resets it, and isDelete keeps a later
        // re-added item at "A".
        edit_dm.setText("");
        edit_name.setText("");
        edit_je.setText("");
        edit_mflx.setText("");
        edit_memo.setText("");
        // When Constants.addItem_isHasData is false, nothing is reported to the activity and the
        // item is only dropped locally.
        if (Constants.addItem_isHasData && times == 0 && mData.size() > 0) {
            ExtRoAddItem extBean = mData.get(0);
            if (extBean == null) return;
            RoAddItemDB bean = extBean.getBean();
            if (bean == null) {
                return;
            }
            bean.setAddItemStatus(ADD_STATUS_D);  //删除状态
            ((CustomerReceptionActivity) getActivity()).onAddItemDelete(mData);
            isDelete = true;
            times = 1;
        }
        mData.clear();
    }

    /**
     * 添加新的工单附加项
     */
    public void newAddItem() {
        // A bean is created with status "A" only when mData is empty; with an existing item, only
        // the charge-mode display is refreshed from the bean. For is_Sp() users the existing
        // bean's charge mode is forced to "S".
        if (mData.size() == 0) {
            ExtRoAddItem bean = new ExtRoAddItem();
            bean.setBean(new RoAddItemDB());
            mData.clear();
            mData.add(bean);
            mData.get(0).getBean().setAddItemStatus(ADD_STATUS_A);  //新增状态
            if (CommonLoginInfo.getInstance().is_Sp()) {
                edit_mflx.setText("S");
                mData.get(0).getBean().setChargeMode("S");
                edit_mflx.setEnabled(false);
            } else {
                if (mflx_premission) {
                    edit_mflx.setText("");
                    mData.get(0).getBean().setChargeMode("");
                    edit_mflx.setEnabled(true);
                } else {
                    edit_mflx.setText("");
                    mData.get(0).getBean().setChargeMode("");
                    edit_mflx.setEnabled(false);
                }
            }

        } else {
            if (CommonLoginInfo.getInstance().is_Sp()) {
                edit_mflx.setText("S");
                mData.get(0).getBean().setChargeMode("S");
                edit_mflx.setEnabled(false);
            } else {
                if (mflx_premission) {
                    edit_mflx.setText(mData.get(0).getBean().getChargeMode());
                    edit_mflx.setEnabled(true);
                } else {
                    edit_mflx.setText(mData.get(0).getBean().getChargeMode());
                    edit_mflx.setEnabled(false);
                }
            }
        }
    }

    /**
     * Returns mData itself, so callers see and share the fragment's live list.
     */
    public List<ExtRoAddItem> getAddItemData() {
        if (delAddItem.size() > 0) {
            mData.addAll(delAddItem);
        }
        return mData;
    }

    /**
     * Empties only the visible fields; mData and the bean statuses are left as they are.
     */
    public void clearOld() {
        edit_dm.setText("");
        edit_name.setText("");
        edit_je.setText("");
        edit_mflx.setText("");
        edit_memo.setText("");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On showing the fragment again with no item, the stale text and rows are hidden, and the
        // enabled state is reapplied because the activity's flag may have changed meanwhile.
        if (!hidden) {
            if (mData.size() == 0) {
                clearOld();
                showBtn(false);
            }
            tjjs_sate();
        }
    }

    public void tjjs_sate() {
        // When the activity flag IS_TJJS_YJG is set, every field and both buttons are disabled.
        // Otherwise edit_mflx follows only the permission, so it can be enabled for an is_Sp()
        // user, but onClick still skips the chooser for them.
        if (((CustomerReceptionActivity) getActivity()).IS_TJJS_YJG) {
            edit_dm.setEnabled(false);
            edit_name.setEnabled(false);
            edit_je.setEnabled(false);
            edit_mflx.setEnabled(false);
            edit_memo.setEnabled(false);
            btn_add.setEnabled(false);
            btn_del.setEnabled(false);
        } else {
            edit_dm.setEnabled(true);
            edit_name.setEnabled(true);
            edit_je.setEnabled(true);
            if (mflx_premission) {
                edit_mflx.setEnabled(true);
            } else {
                edit_mflx.setEnabled(false);
            }
            edit_memo.setEnabled(true);
            btn_add.setEnabled(true);
            btn_del.setEnabled(true);
        }
    }
}
