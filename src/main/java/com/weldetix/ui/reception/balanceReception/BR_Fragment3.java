/*
 * Shows the repair parts of an order as a list in a fragment, one repair_part_item row per
 * ExtRoRepairParts. Rows come from the list passed to newInstance or later from setContentData,
 * and both are copied into mData, the list the adapter draws from. Each row's update button is
 * wired to open an edit form built by RepairMaterialEditConfig with request code 17 but is made
 * invisible; a returned result replaces the bean of the row that was clicked.
 */
package com.weldetix.ui.reception.balanceReception;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.ui.reception.repairMaterial.RepairMaterialEditConfig;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 配件结算 windows2
 */
public class BR_Fragment3 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private List<ExtRoRepairParts> mParam1;
    /**
     * Backing list of the adapter; it is filled in place rather than replaced so the adapter keeps
     * seeing the same list.
     */
    private List<ExtRoRepairParts> mData = new ArrayList<>();
    private String mParam2;

    private ListView listView;
    private XListAdapter<ExtRoRepairParts> mAdapter;
    /**
     * Row last opened for editing; -1 until a row is clicked.
     */
    private int selPosition = -1;
    private static final int RM_CODE=17;

    public BR_Fragment3() {
        // Required empty public constructor
    }

    /**
     * Needs the view to exist, since mAdapter is only created in initView; the rows are copied, so
     * later changes to the passed list do not reach the display.
     */
    public void setContentData(List<ExtRoRepairParts> list){
        mData.clear();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BR_Fragment3.
     */
    public static BR_Fragment3 newInstance(List< ExtRoRepairParts> param1, String param2) {
        BR_Fragment3 fragment = new BR_Fragment3();
        Bundle args = new Bundle();
        // The cast requires the list to be Serializable at runtime, such as an ArrayList, or a
        // ClassCastException is thrown.
        args.putSerializable(ARG_PARAM1, (Serializable)param1);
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
        // Argument rows are loaded only into an empty mData, so when the view is recreated the
        // rows already held, including those from setContentData, are kept.
        if(mParam1 != null && mData.isEmpty()) mData.addAll(mParam1);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.cr_fragment3, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        listView = (ListView) view.findViewById(R.id.listView);
        mAdapter = new XListAdapter<ExtRoRepairParts>(getActivity(),mData,R.layout.repair_part_item) {
            @Override
            public void convert(XLViewHolder holder, ExtRoRepairParts t, int position) {
                // The tr_zhusun row of the item layout is hidden in every row here.
                holder.getView(R.id.tr_zhusun).setVisibility(View.GONE);
                holder.setText(R.id.tv_ck, t.getBean().getStorageCode());
                holder.setText(R.id.tv_pjdm, t.getBean().getPartNo());
                holder.setText(R.id.tv_pjmc, t.getBean().getPartName());
                holder.setText(R.id.tv_dw, t.getBean().getUnit());
                holder.setText(R.id.tv_count, t.getBean().getPartQuantity());
                holder.setText(R.id.tv_dj, t.getBean().getPartSalePrice());
                holder.setText(R.id.tv_je, t.getBean().getPartSaleAmount());
                holder.setText(R.id.tv_mflx, t.getBean().getChargeMode());
                holder.setOnClick(R.id.btn_update,onClick,holder,position);
                // INVISIBLE hides the button while keeping its space in the layout.
                holder.getView(R.id.btn_update).setVisibility(View.INVISIBLE);
            }
        };
        listView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
    XLViewHolder.OnClick onClick = new XLViewHolder.OnClick() {
        @Override
        public void OnClick(View view, XLViewHolder holder, int position) {
            // The clicked position is remembered so the edit result can be written back to the
            // same row.
            selPosition = position;
            //编辑
            InputListItemActivity.InputListItemActivityParams params= RepairMaterialEditConfig.getInstance().createConfig(mData.get(position).getBean());
            Intent intent = InputListItemActivity.generateInputListItemIntent(params, 2,getActivity());
            startActivityForResult(intent,RM_CODE);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case RM_CODE:
                // Nothing changes without a reply intent or a selected row.
                if (data == null || selPosition==-1) return;
                RoRepairParts bean = (RoRepairParts) data.getSerializableExtra("result");
                // The row object stays in place and only its bean is swapped, so the row keeps its
                // position in the list.
                ExtRoRepairParts newEl = mData.get(selPosition);
                newEl.setBean(bean);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
