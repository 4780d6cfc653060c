/*
 * Shows one add-on item (the first element of mData) in read-only fields and tracks whether that
 * item is new, updated or deleted. Items come from the argument bundle in onCreate or later from
 * setContentData, and setData copies item 0 into the fields or seeds a blank item. When a field
 * loses focus, its text is written back into item 0's bean and setAddItemStatus marks the item A
 * or U. delete() marks a non-A item D and moves it into delAddItem, so getAddItemData returns the
 * live items and the deletions together. onCreateView must run before setContentData, because
 * setContentData reads content_ly.
 */
package com.weldetix.ui.reception.balanceReception;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetix.common.Constants;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.po.RoAddItemDB;
import com.weldetix.ui.reception.CustomerReceptionActivity;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BR_Fragment5 extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Status codes written to the bean. A is set when no loaded item was on screen, U when a
     * loaded item is edited, and D when delete() removes an item whose status is not A.
     */
    private static final String ADD_STATUS_A = "A";
    private static final String ADD_STATUS_D = "D";
    private static final String ADD_STATUS_U = "U";

    /**
     * Set by setData when a real item is displayed and cleared by delete(). setAddItemStatus uses
     * it to choose U over A.
     */
    private boolean isHasData = false;
    private List<ExtRoAddItem> mParam1;
    private String mParam2;

    private View content_ly;

    private Button btn_del;
    private EditText edit_dm;
    private EditText edit_name;
    private EditText edit_je;
    private TextView edit_mflx;
    private EditText edit_memo;

    private AlertDialog mDialog;

    /**
     * Only index 0 of mData is ever displayed or edited. delAddItem keeps the removed items, with
     * status D, so that getAddItemData can still report them.
     */
    private List<ExtRoAddItem> mData = new ArrayList<ExtRoAddItem>();
    private List<ExtRoAddItem> delAddItem = new ArrayList<ExtRoAddItem>();

    /**
     * The list is cast to Serializable to go into the Bundle, so the cast fails at runtime if the
     * list's class does not implement Serializable.
     */
    public static BR_Fragment5 newInstance(List<ExtRoAddItem> param1, String param2) {
        BR_Fragment5 fragment = new BR_Fragment5();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public BR_Fragment5() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The references are copied into mData, so the later clear and addAll in
            // setContentData work on mData and leave the caller's list alone.
            mParam1 = (List<ExtRoAddItem>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            if (mParam1 != null) {
                mData.addAll(mParam1);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.cr_fragment5, container, false);

        initView(view);

        // With a list in the arguments, the panel is shown and filled only when the shared
        // Constants.sIsEditorWork flag is set; otherwise it is hidden. Without a list, the
        // layout's default visibility stays.
        if (mParam1 != null) {
            if (Constants.sIsEditorWork && content_ly.getVisibility() != View.VISIBLE) {
                content_ly.setVisibility(View.VISIBLE);
                setData(mData);
            } else {
                content_ly.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * A null or empty list keeps the current mData. With the editor flag on, a hidden panel is
     * shown and filled. With the flag off, the panel is hidden and delete() runs, which reads
     * mData.get(0), so mData must hold an item at that point. Example: a loaded item with empty
     * status becomes D and moves to delAddItem.
     */
    public void setContentData(List<ExtRoAddItem> data) {
        if (data != null && data.size() > 0) {
            mData.clear();
            mData.addAll(data);
        }
        if (Constants.sIsEditorWork && content_ly.getVisibility() != View.VISIBLE) {
            content_ly.setVisibility(View.VISIBLE);
            setData(mData);
        }
        if (!Constants.sIsEditorWork) {
            content_ly.setVisibility(View.GONE);
            delete();
        }
    }

    /**
     * 填充页面数据
     *
     * @param data 新增项目数据
     */
    private void setData(List<ExtRoAddItem> data) {
        // For a non-empty list, item 0's fields are copied in, and a null or empty amount is shown
        // as 0.00. An empty list gets a blank item instead, so the focus handlers have an index 0
        // to write into; isHasData stays false, so the first edit marks that item A.
        if (data.size() > 0) {
            isHasData = true;
            edit_dm.setText(data.get(0).getBean().addItemCode);
            edit_name.setText(data.get(0).getBean().addItemName);
            if (data.get(0).getBean().addItemAmount == null || data.get(0).getBean().addItemAmount.equals("")) {
                edit_je.setText("0.00");
            } else {
                edit_je.setText(data.get(0).getBean().addItemAmount);
            }
            edit_mflx.setText(data.get(0).getBean().chargeMode);
            edit_memo.setText(data.get(0).getBean().remark);
        } else {
            //如果没有数据则添加一条空对象
            ExtRoAddItem emptyAddItem = new ExtRoAddItem();
            emptyAddItem.setBean(new RoAddItemDB());
            // The blank item goes into mData rather than into data; every call in this class
            // passes mData, so the two are the same list.
            mData.add(emptyAddItem);
        }
    }

    /**
     * Hides the add button, disables every field and makes the delete button invisible. The focus
     * listeners are still attached, so they fire whenever focus moves through these views.
     */
    private void initView(View view) {
        Button btn_add = (Button) view.findViewById(R.id.btn_add);
        btn_add.setVisibility(View.GONE);
        content_ly = view.findViewById(R.id.content_ly);
        edit_dm = (EditText) view.findViewById(R.id.edit_dm);
        edit_name = (EditText) view.findViewById(R.id.edit_name);
        edit_je = (EditText) view.findViewById(R.id.edit_je);
        edit_mflx = (TextView) view.findViewById(R.id.edit_mflx);
        edit_memo = (EditText) view.findViewById(R.id.edit_memo);
        edit_dm.setEnabled(false);
        edit_name.setEnabled(false);
        edit_je.setEnabled(false);
        edit_mflx.setEnabled(false);
        edit_memo.setEnabled(false);
        edit_dm.setOnFocusChangeListener(onFocusChange);
        edit_name.setOnFocusChangeListener(onFocusChange);
        edit_je.setOnFocusChangeListener(onFocusChange);
        edit_mflx.setOnFocusChangeListener(onFocusChange);
        edit_memo.setOnFocusChangeListener(onFocusChange);

        btn_del = (Button) view.findViewById(R.id.btn_del);
        btn_del.setVisibility(View.INVISIBLE);
        edit_mflx.setOnClickListener(this);
        btn_del.setOnClickListener(this);
    }


    /**
     * A click on edit_mflx does nothing, because its picker opens on focus gain. btn_del asks for
     * confirmation first and calls delete() only on the positive button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_mflx:
                break;
            case R.id.btn_del:
                if (mData.size() > 0) {
                    mDialog = new MaterialDialog(getActivity())
                            .setTitle("系统提示")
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
        }
    }

    /**
     * The fields are always cleared. An item with status A stays in mData with blank fields and is
     * not reported as deleted. Any other status becomes D, the item moves to delAddItem and
     * isHasData resets.
     */
    private void delete() {
        edit_dm.setText("");
        edit_name.setText("");
        edit_je.setText("");
        edit_mflx.setText("");
        edit_memo.setText("");

        if (!ADD_STATUS_A.equals(mData.get(0).getBean().getAddItemStatus())) {
            mData.get(0).getBean().setAddItemStatus(ADD_STATUS_D);
            delAddItem.add(mData.get(0));
            mData.remove(0);
            isHasData = false;
        }
    }


    /**
     * Reads the view's text and, through newAddItem, recreates an item if a delete emptied mData.
     * It then writes the text into the bean field for that view and updates the status. Changes to
     * the amount and to the charge mode are also passed to
     * CustomerReceptionActivity.onAddItemChange with the whole mData list.
     */
    View.OnFocusChangeListener onFocusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Appending "" turns the view's text into a String.
            String edit = ((EditText) v).getText() + "";
            newAddItem();
            // Nothing is written when no item exists and nothing has been deleted, because
            // newAddItem then creates no item.
            if (mData.size() <= 0) {
                return;
            }
            switch (v.getId()) {
                case R.id.edit_dm:
                    if (hasFocus) {
                        return;
                    }
                    mData.get(0).getBean().setAddItemCode(edit);
                    setAddItemStatus();
                    break;
                case R.id.edit_name:
                    if (hasFocus) {
                        return;
                    }
                    mData.get(0).getBean().setAddItemName(edit);
                    setAddItemStatus();
                    break;
                case R.id.edit_je:
                    if (hasFocus) {
                        return;
                    }
                    mData.get(0).getBean().setAddItemAmount(edit);
                    ((CustomerReceptionActivity) getActivity()).onAddItemChange(mData);
                    setAddItemStatus();
                    break;
                // Gaining focus opens a picker in which position 0 writes R and position 1 writes
                // M into the view. The chosen code reaches the bean only on a later focus loss,
                // through the else branch.
                case R.id.edit_mflx:
                    if (hasFocus) {
                        String[] items = new String[]{"R      返工", "M     免单"};
                        DialogUtils.createArrayDialog(getActivity(), "免费类型", items, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (position == 0) {
                                    edit_mflx.setText("R");
                                }
                                if (position == 1) {
                                    edit_mflx.setText("M");
                                }
                            }
                        }).show();
                    } else {
                        mData.get(0).getBean().setChargeMode(edit);
                        ((CustomerReceptionActivity) getActivity()).onAddItemChange(mData);
                        setAddItemStatus();
                    }
                    break;
                // Unlike the other cases, there is no hasFocus check here, so the remark is
                // written on both focus gain and focus loss.
                case R.id.edit_memo:
                    mData.get(0).getBean().setRemark(edit);
                    setAddItemStatus();
                    break;
            }
        }
    };


    /**
     * Runs only after a delete has emptied mData. The new blank item is then marked A on its first
     * edit, because delete() has cleared isHasData.
     */
    private void newAddItem() {
        if (delAddItem.size() > 0 && mData.size() == 0) {
            ExtRoAddItem extRoAddItem = new ExtRoAddItem();
            extRoAddItem.setBean(new RoAddItemDB());
            mData.add(extRoAddItem);
        }
    }

    /**
     * Returns a new list holding mData followed by the deleted items; mData itself is not changed.
     */
    public List<ExtRoAddItem> getAddItemData() {
        // Deleted items follow the live ones. Example: mData [X(U)] and delAddItem [Y(D)] give [X,
        // Y].
        List<ExtRoAddItem> result = new ArrayList<ExtRoAddItem>(mData);
        if (delAddItem.size() > 0) {
            result.addAll(delAddItem);
        }
        return result;
    }

    /**
     * 这个方法是为了控制增删改的逻辑用的
     */
    private void setAddItemStatus() {
        String status = mData.get(0).getBean().getAddItemStatus();
        if (TextUtils.isEmpty(status)) {
            if (isHasData) {
                mData.get(0).getBean().setAddItemStatus(ADD_STATUS_U);
            } else {
                mData.get(0).getBean().setAddItemStatus(ADD_STATUS_A);
            }
        } else {
            if (ADD_STATUS_A.equals(mData.get(0).getBean().getAddItemStatus())) {//当缓存状态为A，界面输入新的参数还是为A
                mData.get(0).getBean().setAddItemStatus(ADD_STATUS_A);
            }
            if (ADD_STATUS_U.equals(mData.get(0).getBean().getAddItemStatus())) {//当缓存状态为U，界面输入新的参数还是为U
                mData.get(0).getBean().setAddItemStatus(ADD_STATUS_U);
            }
        }
    }


}
