/*
 * Shows the sale parts of an order as a read-only list in a fragment, one sale_part_item row per
 * ExtRoSaleParts. newInstance puts the list into the arguments, onCreate reads it back, and
 * onCreateView copies it into mData, the list the adapter draws from.
 */
package com.weldetix.ui.reception.balanceReception;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.quaviza.uhf.uhfAndroid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 销售结算windows3
 */
public class BR_Fragment4 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private List<ExtRoSaleParts> mParam1;
    private String mParam2;
    private ListView listview;
    private XListAdapter<ExtRoSaleParts> mAdapter;
    /**
     * Backing list of the adapter, filled in place so the adapter keeps the same reference.
     */
    private List<ExtRoSaleParts> mData = new ArrayList<>();

    public BR_Fragment4() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BR_Fragment4.
     */
    public static BR_Fragment4 newInstance(List<ExtRoSaleParts> param1, String param2) {BR_Fragment4 fragment = new BR_Fragment4();
        Bundle args = new Bundle();
        // The list must be Serializable at runtime, such as an ArrayList, or the cast throws a
        // ClassCastException.
        args.putSerializable(ARG_PARAM1, (Serializable) param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = (List<ExtRoSaleParts>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.cr_fragment4, container, false);
        // initView runs first so mAdapter exists before the notify call below.
        initView(view);
        if(mParam1 != null) {
            // Each time the view is created, mData is cleared and refilled from the arguments, so
            // rows are not duplicated when the view is recreated.
            mData.clear();
            mData.addAll(mParam1);
            mAdapter.notifyDataSetChanged();
        }
        return view;
    }

    private void initView(View view) {
        listview = (ListView) view.findViewById(R.id.listView);
        mAdapter = new XListAdapter<ExtRoSaleParts>(getActivity(),mData,R.layout.sale_part_item) {
            @Override
            public void convert(XLViewHolder holder, ExtRoSaleParts t, int position) {
                holder.setText(R.id.tv_pjmc, t.getBean().getPartName());
                holder.setText(R.id.tv_ck, t.getBean().getStorageCode());
                holder.setText(R.id.tv_pjdm, t.getBean().getPartNo());
                // Concatenating with an empty string turns the quantity, price and amount values
                // into text for setText.
                holder.setText(R.id.tv_sl,""+t.getBean().getPartQuantity());
                holder.setText(R.id.tv_dw,t.getBean().getUnit());
                holder.setText(R.id.tv_dj,""+t.getBean().getPartSalePrice());
                holder.setText(R.id.tv_je,""+t.getBean().getPartSaleAmount());
            }
        };
        listview.setAdapter(mAdapter);
    }
}
