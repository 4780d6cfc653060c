/*
 * Lists the management-fee items of a settlement response in a ListView, one row per item with a
 * 1-based number, code, name and amount. onCreateView inflates the list once, keeps it in
 * mListView, and calls initData on every call. initData reads the "tag" and the settlement
 * response from RepairDataInstance and installs a new MyAdapter over the response's list. The
 * adapter rebinds shared label fields for each row in getView and fills them in showEmptyData.
 */
package com.weldetix.ui.reception.repair;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceManage;
import com.weldetix.model.db.asc.settlement.po.BalanceManageDB;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.SettlementQueryRepairHistoryAllPlantResp;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class RapairAddManagerFragment extends Fragment {

    private ListView mListView;
    private MyAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated list is kept across calls. A later onCreateView returns the same ListView
        // and only rebuilds the adapter.
        if(mListView==null){
            mListView = (ListView) View.inflate(getActivity(), R.layout.reception_repair_list,null);
        }
        initData(mListView);

        return mListView;
    }

    /**
     * A list is only shown for the HAVE_BALANCE_NO tag with a non-null response. Other tags, or a
     * null response, attach no adapter. A null management list is swapped for an empty one, so
     * getCount returns 0 rather than failing.
     */
    private void initData(ListView listView) {
        RepairDataInstance instance = RepairDataInstance.getInstance();
        String tag = (String) instance.getKeyValue("tag");
        SettlementQueryRepairHistoryAllPlantResp history = (SettlementQueryRepairHistoryAllPlantResp) instance.getKeyValue("SETTLEMENT_QUERY_REPAIR_HISTORY_ALL_PLANT_RESP");

        if(TextUtils.equals(tag,"HAVE_BALANCE_NO")){
            SettlementNegFareQueryDetailResp gasInfo = (SettlementNegFareQueryDetailResp)instance.getKeyValue("SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP");
            if(gasInfo!=null){
                List<ExtBalanceManage> list = gasInfo.getTtBalanceManage()!=null?gasInfo.getTtBalanceManage():new ArrayList<ExtBalanceManage>();
                mAdapter = new MyAdapter(list,getActivity());
                listView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Adapter over the ExtBalanceManage list as given, without copying it. The item id is simply
     * the position.
     */
    class MyAdapter extends BaseAdapter{

        List<ExtBalanceManage> list;

        Context context;

        public MyAdapter(List<ExtBalanceManage> list, Context context) {
            this.list = list;
            this.context = context;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * These four labels belong to the adapter, not to a row. getView rebinds them to the row
         * being built right before showEmptyData writes to them, so they are only meaningful
         * during that call.
         */
        TextView mNo;

        TextView mCode;

        TextView mName;

        TextView mAmount;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

           // A recycled row view is reused as is. Because no holder is stored on it, the labels
           // are looked up again on every call.
           if(convertView==null){
                convertView = View.inflate(context,R.layout.reception_last_repair_add_manager_item,null);
            }

            mNo = convertView.findViewById(R.id.text1);
            mCode = convertView.findViewById(R.id.text2);
            mName = convertView.findViewById(R.id.text3);
            mAmount = convertView.findViewById(R.id.text4);

            // A null wrapper element would throw here. A null bean inside a wrapper is passed on
            // and handled by showEmptyData.
            BalanceManageDB balanceManageDB = list.get(position).getBean();
            showEmptyData(balanceManageDB,position);
            return convertView;
        }

        /**
         * Fills the row in both cases despite its name. A null bean gives bare prefixes with no
         * number. Otherwise the number is position + 1, so position 0 shows as 1 and position 4 as
         * 5.
         */
        public void showEmptyData(BalanceManageDB balanceManageDB,int position){
            if(balanceManageDB==null){
                mNo.setText("序号：");
                mCode.setText("代码：");
                mName.setText("名称：");
                mAmount.setText("金额：");
            }else{

                mNo.setText("序号："+(position+1));
                mCode.setText("代码："+ Tools.getStringStr(balanceManageDB.getManageItemCode()));
                mName.setText("名称："+Tools.getStringStr(balanceManageDB.getManageItemName()));

                mAmount.setText("金额："+Tools.getStringStr(balanceManageDB.getManageItemAmount()));

            }
        }

    }
}
