/*
 * Shows the sales parts of a reception order as a read-only list. Parts come only from the
 * argument list passed to newInstance; each onCreateView refills mData from that list and
 * refreshes the adapter. The row binder copies the bean's fields into text views and computes
 * nothing, and no rows can be edited here.
 */
package com.weldetix.ui.reception;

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
 * A simple {@link Fragment} subclass.
 * Use the {@link CR_Fragment4#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CR_Fragment4 extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private List<ExtRoSaleParts> mParam1;
    private String mParam2;
    /**
     * List handed to the adapter; onCreateView refills this same instance instead of replacing it.
     */
    private List<ExtRoSaleParts> mData = new ArrayList<>();
    private ListView listview;
    private XListAdapter<ExtRoSaleParts> mAdapter;

    public CR_Fragment4() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1
     *            Parameter 1.
     * @param param2
     *            Parameter 2.
     * @return A new instance of fragment CR_Fragment4.
     */
    public static CR_Fragment4 newInstance(List<ExtRoSaleParts> param1, String param2) {
        CR_Fragment4 fragment = new CR_Fragment4();
        Bundle args = new Bundle();
        // The cast needs a Serializable list such as ArrayList; any other implementation throws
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
        // initView has to run before the refill below, since it creates mAdapter.
        initView(view);
        // Unlike the repair-parts list, this clears and reloads on every view creation, so mData
        // always matches the arguments when the view is shown.
        if (mParam1 != null) {
            mData.clear();
            mData.addAll(mParam1);
            mAdapter.notifyDataSetChanged();
        }
        return view;
    }

    private void initView(View view) {
        listview = view.findViewById(R.id.listView);
        mAdapter = new XListAdapter<ExtRoSaleParts>(getActivity(), mData, R.layout.sale_part_item) {
            @Override
            public void convert(XLViewHolder holder, ExtRoSaleParts roRepairParts, int i) {
                holder.setText(R.id.tv_pjmc, roRepairParts.getBean().getPartName());
                holder.setText(R.id.tv_ck, roRepairParts.getBean().getStorageCode());
                holder.setText(R.id.tv_pjdm, roRepairParts.getBean().getPartNo());
                // Appending an empty string turns the value into text; a null field shows as the
                // word null.
                holder.setText(R.id.tv_sl, roRepairParts.getBean().getPartQuantity() + "");
                holder.setText(R.id.tv_dw, roRepairParts.getBean().getUnit());
                holder.setText(R.id.tv_dj, roRepairParts.getBean().getPartSalePrice() + "");
                holder.setText(R.id.tv_je, roRepairParts.getBean().getPartSaleAmount() + "");
            }
        };
        // No refresh is called here; onCreateView calls notifyDataSetChanged after filling mData.
        listview.setAdapter(mAdapter);
    }

    /**
     * Only calls the superclass; the list is not reloaded when the fragment is shown or hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
