/*
 * Shows the sale parts of a repair order as a list, reading its data from the shared
 * RepairDataInstance map rather than from arguments. The string under "tag" picks the source:
 * HAVE_BALANCE_NO reads the settlement detail response and binds it through the nested MyAdapter,
 * while NO_BALANCE_NO reads the reception sheet assign response and binds it through
 * RepairSalesAdapter. Those entries must be in the map before the view is created; with any other
 * tag, or a missing response, no adapter is set.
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

import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceSalePart;
import com.weldetix.model.db.asc.settlement.po.BalanceSalePartDB;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class RapairSaleFragment extends Fragment {

    /**
     * Inflated on the first onCreateView and reused on later calls, so a recreated view returns
     * the same ListView instance.
     */
    private ListView mListView;
    /**
     * Holds the adapter initData last installed; stays null until one of its two branches sets
     * one.
     */
    private BaseAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (mListView == null) {
            mListView = (ListView) View.inflate(getActivity(), R.layout.reception_repair_list, null);
        }

        // Runs on every onCreateView, so the adapter is rebuilt from whatever the shared map holds
        // at that moment.
        initData(mListView);

        return mListView;
    }

    private void initData (ListView mListView) {
        RepairDataInstance instance = RepairDataInstance.getInstance();
        String tag = (String) instance.getKeyValue("tag");
        // The two tag checks are exclusive, since the tag can equal only one constant, so at most
        // one adapter is set per call.
        if (TextUtils.equals(tag, "HAVE_BALANCE_NO") ) {

            SettlementNegFareQueryDetailResp detailResp = (SettlementNegFareQueryDetailResp) instance.getKeyValue("SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP");
            if (detailResp != null) {
                List<ExtBalanceSalePart> list = detailResp.getTtBalanceSalePart();
                // A response without a part list gets an empty one, so getCount returns 0 instead
                // of the adapter failing on null.
                if (list == null) {
                    list = new ArrayList<ExtBalanceSalePart>();
                }
                mListView.setAdapter(mAdapter = new MyAdapter(list, getActivity()));
            }
        }

        if (TextUtils.equals(tag, "NO_BALANCE_NO") ) {

            ReceptionSheetQueryAssignResp repairResp = (ReceptionSheetQueryAssignResp) instance.getKeyValue("RECEPTION_SHEET_QUERY_ASSIGN_RESP");
            if (repairResp != null) {
                // Same null guard as above: a missing part list becomes an empty list.
                mListView.setAdapter(mAdapter = new RepairSalesAdapter(repairResp.getTtRoSaleParts() != null
                        ? repairResp.getTtRoSaleParts() : new ArrayList<>(), getActivity()));
            }
        }

    }

    class MyAdapter extends BaseAdapter {

        List<ExtBalanceSalePart> list;
        Context context;

        /**
         * Views of the row being bound; getView reassigns all eight before calling showEmptyData,
         * so during that call they refer to that row.
         */
        TextView mNo;
        TextView mRepository;
        TextView mPartCode;
        TextView mPartName;
        TextView mUnit;
        TextView mCount;
        TextView mUnitPrice;
        TextView mAmount;

        public MyAdapter (List<ExtBalanceSalePart> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount () {
            return list.size();
        }

        @Override
        public Object getItem (int position) {
            return list.get(position);
        }

        @Override
        public long getItemId (int position) {
            return position;
        }

        @Override
        public View getView (int position, View convertView, ViewGroup parent) {

            // Recycled rows are reused as they are; the lookups below run for new and recycled
            // rows alike.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.reception_last_repair_sale_item, null);
            }

            mNo = (TextView) convertView.findViewById(R.id.text1);
            mRepository = (TextView) convertView.findViewById(R.id.text2);
            mPartCode = (TextView) convertView.findViewById(R.id.text3);
            mPartName = (TextView) convertView.findViewById(R.id.text4);
            mUnit = (TextView) convertView.findViewById(R.id.text5);
            mCount = (TextView) convertView.findViewById(R.id.text6);
            mUnitPrice = (TextView) convertView.findViewById(R.id.text7);
            mAmount = (TextView) convertView.findViewById(R.id.text8);

            showEmptyData(list.get(position).getBean(), position);

            return convertView;
        }

        /**
         * Writes the eight labels into the current row views; with a null bean only the labels
         * appear, otherwise each label is followed by its value passed through Tools.getStringStr.
         */
        public void showEmptyData (BalanceSalePartDB bean, int position) {
            if (bean == null) {
                mNo.setText("序号：");
                mRepository.setText("仓库：");
                mPartCode.setText("配件代码：");
                mPartName.setText("配件名称：");
                mUnit.setText("单位：");
                mCount.setText("数量：");
                mUnitPrice.setText("单价：");
                mAmount.setText("金额：");

            } else {
                // The number is one-based: position 0 shows 序号：1.
                mNo.setText("序号：" + (position + 1));
                mRepository.setText("仓库：" + Tools.getStringStr(bean.getStorageCode()));
                mPartCode.setText("配件代码：" + Tools.getStringStr(bean.getPartNo()));
                mPartName.setText("配件名称：" + Tools.getStringStr(bean.getPartName()));
                mUnit.setText("单位：" + Tools.getStringStr(bean.getUnit()));
                mCount.setText("数量：" + Tools.getStringStr(bean.getPartQuantity()));
                mUnitPrice.setText("单价：" + Tools.getStringStr(bean.getPartSalePrice()));
                mAmount.setText("金额：" + Tools.getStringStr(bean.getPartSaleAmount()));


            }
        }
    }
}
