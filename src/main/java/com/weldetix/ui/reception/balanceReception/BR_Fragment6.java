/*
 * Shows a read-only management-fee item taken from the shared ManageData store rather than from
 * the fragment arguments. onCreateView inflates the layout, disables the three fields and fetches
 * the value stored under "balanceManage". setData fills the fields only when the "jiesuanModel"
 * value, trimmed, equals QTWX; otherwise it appends a blank item to mData. setContentData only
 * replaces mData and leaves the fields unchanged.
 */
package com.weldetix.ui.reception.balanceReception;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.weldetix.common.ManageData;
import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceManage;
import com.weldetix.model.db.asc.settlement.po.BalanceManageDB;
import com.quaviza.uhf.uhfAndroid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BR_Fragment6 extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private List<ExtBalanceManage> mParam1;
    private String mParam2;

    private EditText edit_flgldm;
    private EditText edit_flglmc;
    private EditText edit_flglje;

    private View content_flgl;

    private List<ExtBalanceManage> mData = new ArrayList<ExtBalanceManage>();

    /**
     * The list is cast to Serializable for the Bundle, so a list class that does not implement it
     * fails here at runtime.
     */
    public static BR_Fragment6 newInstance(List<ExtBalanceManage> param1, String param2) {
        BR_Fragment6 fragment = new BR_Fragment6();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public BR_Fragment6() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The arguments are stored, but the displayed values are read from ManageData in
            // onCreateView.
            mParam1 = (List<ExtBalanceManage>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.br_fragment6, container, false);
        initView(view);
        // The value under "balanceManage" must be a BalanceManageDB, or this cast throws.
        BalanceManageDB balanceManageDB = (BalanceManageDB) ManageData.getInstance().getManageData("balanceManage");
        content_flgl.setVisibility(View.VISIBLE);
        setData(balanceManageDB);

        return view;
    }

    private void initView(View view) {
        content_flgl = view.findViewById(R.id.content_flgl);
        edit_flgldm = (EditText) view.findViewById(R.id.edit_flgldm);
        edit_flglmc = (EditText) view.findViewById(R.id.edit_flglmc);
        edit_flglje = (EditText) view.findViewById(R.id.edit_flglje);
        edit_flgldm.setEnabled(false);
        edit_flglmc.setEnabled(false);
        edit_flglje.setEnabled(false);
    }

    private void setData(BalanceManageDB data) {
        // The "jiesuanModel" value must be a non-null String, because trim() is called on it.
        String modle = (String) ManageData.getInstance().getManageData("jiesuanModel");
        if (modle.trim().equals("QTWX")) {
            edit_flgldm.setText(data.getManageItemCode());
            edit_flglmc.setText(data.getManageItemName());
            edit_flglje.setText(data.getManageItemAmount());
        } else {
            ExtBalanceManage emptyBM = new ExtBalanceManage();
            emptyBM.setBean(new BalanceManageDB());
            mData.add(emptyBM);
        }
    }


    /**
     * A null or empty list keeps the previous mData. The fields are not refreshed from the new
     * data.
     */
    public void setContentData(List<ExtBalanceManage> data) {
        if (data != null && data.size() > 0) {
            mData.clear();
            mData.addAll(data);
        }
    }

}
