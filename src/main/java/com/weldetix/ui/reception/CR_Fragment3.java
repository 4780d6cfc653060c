/*
 * Shows the repair parts of a reception order in a list and lets each row be edited. Parts come in
 * through the argument bundle from newInstance, or later through setContentData, and are held in
 * mData, the list handed to the adapter. While each row is drawn, convert picks one of three
 * pricing rules from two CommonLoginInfo flags and writes the resulting prices back into the part
 * bean, so drawing a row also changes the data. Tapping a row's edit button records its position
 * and opens an edit screen; onActivityResult swaps in the edited bean and reports the whole list
 * to the host CustomerReceptionActivity.
 */
package com.weldetix.ui.reception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CR_Fragment3#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CR_Fragment3 extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * List restored from the arguments; it is copied into mData but never drawn directly.
     */
    private List<ExtRoRepairParts> mParam1;
    private String mParam2;
    /**
     * setContentData and onActivityResult change this same instance in place and then call
     * notifyDataSetChanged, since it is the list passed to the adapter in initView.
     */
    private List<ExtRoRepairParts> mData = new ArrayList<>();
    private ListView listView;
    private XListAdapter<ExtRoRepairParts> mAdapter;
    /**
     * Request code that links the edit screen's result back to onActivityResult.
     */
    private final static int RM_CODE = 17; // 维修材料修改CODE
    /**
     * -1 means no row has been picked; the edit-button handler sets it and onActivityResult reads
     * it.
     */
    private int selPosition = -1;

    public CR_Fragment3() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CR_Fragment3.
     */
    public static CR_Fragment3 newInstance(List<ExtRoRepairParts> param1, String param2) {
        CR_Fragment3 fragment = new CR_Fragment3();
        Bundle args = new Bundle();
        // The cast needs a Serializable list such as ArrayList; any other implementation throws
        // ClassCastException here.
        args.putSerializable(ARG_PARAM1, (Serializable) param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = (List<ExtRoRepairParts>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // onCreateView can run again on the same fragment instance when its view is rebuilt; the
        // isEmpty check stops the argument list being added twice and keeps edits already made to
        // mData.
        if (mParam1 != null && mData.isEmpty()) {
            mData.addAll(mParam1);
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.cr_fragment3, container, false);
        initView(view);
        return view;
    }

    /**
     * Needs onCreateView to have run first, because mAdapter is only created in initView; before
     * that this throws NullPointerException, as it does for a null list.
     */
    public void setContentData(List<ExtRoRepairParts> list) {
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        listView = view.findViewById(R.id.listView);
        mAdapter = new XListAdapter<ExtRoRepairParts>(getActivity(), mData, R.layout.repair_part_item) {
            @Override
            public void convert(XLViewHolder holder, ExtRoRepairParts extRoRepairParts, int position) {
                // A row whose bean is null gets no text, no click handler and no button state from
                // this method.
                RoRepairParts part = extRoRepairParts.getBean();

                if (part != null) {
                    holder.setText(R.id.tv_ck, part.getStorageCode());
                    holder.setText(R.id.tv_pjdm, part.getPartNo());
                    holder.setText(R.id.tv_pjmc, part.getPartName());
                    //单位处理NULL值
                    holder.setText(R.id.tv_dw, Tools.getStringStr(part.getUnit()));
                    holder.setText(R.id.tv_count, part.getPartQuantity());
                    String partQuantity = part.getPartQuantity();
                    // Three pricing rules follow: claim work, non-claim conversion, and ordinary
                    // repair.
                    if (CommonLoginInfo.getInstance().isTYPE_CHANGE()) { //旧车转新车
                        if (CommonLoginInfo.getInstance().is_Sp()) { //是否索赔
                            //索赔工单
                            String displayprice = BigDecimalUtils.showData(2, part.getClaimPrice());
                            holder.setText(R.id.tv_dj, displayprice);
                            String displayamout = BigDecimalUtils.multiply2String(2, partQuantity, displayprice);
                            // The computed values are written back into the bean on every bind,
                            // along with price type "4", rate "1.00" and charge mode "S", so
                            // whatever reads this list later sees these values.
                            part.setPartSaleAmount(displayamout);
                            holder.setText(R.id.tv_je, displayamout);
                            part.setDisplayPrice(displayprice);
                            part.setDisplayAmout(displayamout);
                            part.setPartSalePrice(displayprice);
                            part.setPriceType("4");
                            part.setPriceRate("1.00");
                            part.setChargeMode("S");
                        } else {
                            //旧车转新车
                            String displayprice = Tools.getJEStr(part.getSalePrice());
                            holder.setText(R.id.tv_dj,displayprice);
                            String displayamout = BigDecimalUtils.multiply2String(2, partQuantity, displayprice);
                            part.setPartSaleAmount(displayamout);
                            holder.setText(R.id.tv_je, displayamout);
                            part.setDisplayPrice(displayprice);
                            part.setDisplayAmout(displayamout);
                            part.setPartSalePrice(displayprice);
                            part.setPriceType("3");
                            part.setPriceRate("1.00");
                            part.setChargeMode("");
                        }

                    } else {
                            //维修 进销存单价字段
                        String displayprice=Tools.getJEStr(part.getTempPrice());
                        holder.setText(R.id.tv_dj, displayprice);
                        String displayamout=Tools.get_Repart_Item_Amount(part);
                        displayamout=Tools.getJEStr(displayamout);
                        holder.setText(R.id.tv_je,displayamout);
                        part.setDisplayPrice(displayprice);
                        part.setDisplayAmout(displayamout);
                    }

                    // Read after the branches so it shows the charge mode the claim or conversion
                    // branch just set.
                    holder.setText(R.id.tv_mflx, part.getChargeMode());
                    //修改按钮点击事件
                    holder.setOnClick(R.id.btn_update, CR_Fragment3.this.onClick, holder, position);

                    // Assumes the host is CustomerReceptionActivity, or the cast throws; both
                    // states are set explicitly so each bind decides the button state afresh.
                    if (((CustomerReceptionActivity) getActivity()).IS_TJJS_YJG) {
                        //已提交结算则禁用修改按钮
                        holder.setEnabled(R.id.btn_update, false);
                    } else {
                        holder.setEnabled(R.id.btn_update, true);
                    }
                }
            }
        };
        listView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * ListView中修改按钮的点击事件
     */
    XLViewHolder.OnClick onClick = new XLViewHolder.OnClick() {
        @Override
        public void OnClick(View view, XLViewHolder holder, int i) {
            // The position is kept because the edit screen's result carries only the bean, not
            // which row it came from.
            selPosition = i;
            // The edit form is built from the row's current bean, including any prices convert
            // wrote into it.
            Intent intent = InputListItemActivity.generateInputListItemIntent(
                    CR_RepairMaterialEditConfig.getInstance().createConfig(mData.get(selPosition).getBean()), 2,
                    getActivity());
            startActivityForResult(intent, RM_CODE);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RM_CODE: //修改配件维修材料
                // Needs both a returned Intent and a recorded row; otherwise nothing changes.
                if (data != null && selPosition != -1) {
                    // The row's bean is replaced as a whole by the object returned under the
                    // "result" key.
                    RoRepairParts part = (RoRepairParts) data.getSerializableExtra("result");
                    mData.get(selPosition).setBean(part);
                    ((CustomerReceptionActivity)getActivity()).onRepairPartsChange(mData);
                    mAdapter.notifyDataSetChanged();
                }
                break;

        }
    }
}
