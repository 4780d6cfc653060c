/*
 * Shows a read-only list of repair-part rows inside a fragment. newInstance stores the list as a
 * Serializable argument along with a string, and onCreate reads both back. onCreateView then
 * inflates the layout and fills a ListView through an XListAdapter. For each row, the adapter
 * copies eight bean fields into text views and hides the update button. The rows are copied into
 * the fragment's own mData list, and the adapter works on that copy.
 */
package com.weldetix.ui.assign;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RepairPartsFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stays null when newInstance was given a null list, because that key is then never written.
     */
    private List<ExtRoRepairParts> mParam1;
    private String mParam2;
    private ListView listView;
    private XListAdapter<ExtRoRepairParts> mAdapter;
    private List<ExtRoRepairParts> mData = new ArrayList<>();


    public RepairPartsFragment() {
        // Required empty public constructor
    }
    public static RepairPartsFragment newInstance(List<ExtRoRepairParts> param1, String param2) {
        RepairPartsFragment fragment = new RepairPartsFragment();
        Bundle args = new Bundle();
        // Skipping null means onCreate reads null back, and the list shows no rows.
        if (param1!=null)
            args.putSerializable(ARG_PARAM1, (Serializable) param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast: the stored object is trusted to be a list of ExtRoRepairParts.
            mParam1 = (List<ExtRoRepairParts>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_repair_parts, container, false);
        initViewAndShowData(view);
        return view;
    }

    private void initViewAndShowData(View view) {
        listView = (ListView) view.findViewById(R.id.listView);
        // Cleared first so that a second onCreateView, such as returning from the back stack, does
        // not append the same rows again.
        mData.clear();
        if (mParam1!=null)
        mData.addAll(mParam1);
        // The adapter gets mData itself, so later changes to mData show up after notifying the
        // adapter.
        mAdapter = new XListAdapter<ExtRoRepairParts>(getActivity(),mData,R.layout.repair_part_item) {
            @Override
            public void convert(XLViewHolder holder, ExtRoRepairParts item, int position) {
                 // Each field goes through Tools.getStringStr before display, including the
                 // numeric quantity, price and amount values.
                 holder.setText(R.id.tv_ck, Tools.getStringStr(item.getBean().getStorageCode()));
                holder.setText(R.id.tv_pjdm,Tools.getStringStr(item.getBean().getPartNo()));
                holder.setText(R.id.tv_pjmc, Tools.getStringStr(item.getBean().getPartName()));
                holder.setText(R.id.tv_dw,Tools.getStringStr(item.getBean().getUnit()));
                holder.setText(R.id.tv_count,Tools.getStringStr(item.getBean().getPartQuantity()));
                holder.setText(R.id.tv_dj,Tools.getStringStr(item.getBean().getSalePrice()));
                holder.setText(R.id.tv_je,Tools.getStringStr(item.getBean().getPartSaleAmount()));
                holder.setText(R.id.tv_mflx,Tools.getStringStr(item.getBean().getChargeMode()));
                // Hidden on every row, so parts shown in this fragment offer no edit action.
                holder.setViewHide(R.id.btn_update, View.GONE);
            }
        };
        listView.setAdapter(mAdapter);
    }
}
