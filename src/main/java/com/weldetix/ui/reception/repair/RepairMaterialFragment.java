/*
 * Shows the parts list of one repair record in a ListView, taking its data from the shared
 * RepairDataInstance store. The "tag" key picks the source. "HAVE_BALANCE_NO" reads balance parts
 * from the settlement detail response, and "NO_BALANCE_NO" reads order parts from the reception
 * assign response. The chosen source is recorded in isBalance, which the inner adapter reads on
 * every getView to cast each row to the matching type, so the flag and the adapter are always set
 * together. If the tag matches neither value, or the chosen list is null or empty, this load sets
 * no adapter.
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

import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.SettlementQueryRepairHistoryAllPlantResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceRepairParts;
import com.weldetix.model.settlement.po.BalanceRepairPartsDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

public class RepairMaterialFragment extends Fragment {


    /**
     * Rebuilt on each successful load and handed to the ListView. It holds a raw List of either
     * ExtBalanceRepairParts or ExtRoRepairParts.
     */
    private MyAdapter mAdapter;
    /**
     * True when the adapter's rows are ExtBalanceRepairParts and false when they are
     * ExtRoRepairParts. MyAdapter.getView casts by this flag, so it must match the list last
     * passed to the adapter.
     */
    private boolean isBalance = false;
    /**
     * Kept across view recreation, so the layout is inflated only once and later calls only reload
     * data into the same ListView.
     */
    private ListView mListView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the list layout. Any later call skips inflation but still runs
        // initData, so the rows follow the current contents of RepairDataInstance.
        if (mListView == null) {
            mListView = (ListView) View.inflate(getActivity(), R.layout.reception_repair_list, null);
        }
        initData(mListView);
        return mListView;
    }

    /**
     * Both checks run, but since the tag is compared for equality at most one can match. A null
     * tag matches neither, because TextUtils.equals returns false for null against a non-null
     * string.
     */
    private void initData(ListView lv) {
        RepairDataInstance instance = RepairDataInstance.getInstance();
        String tag = (String)instance.getKeyValue( "tag" );
        SettlementQueryRepairHistoryAllPlantResp bean3 = (SettlementQueryRepairHistoryAllPlantResp)instance.getKeyValue( "SETTLEMENT_QUERY_REPAIR_HISTORY_ALL_PLANT_RESP" );

        if (TextUtils.equals( tag, "HAVE_BALANCE_NO" )) {
            SettlementNegFareQueryDetailResp resp44 = (SettlementNegFareQueryDetailResp)instance.getKeyValue( "SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP" );
            // The size check means this path never builds an adapter from an empty list. The
            // adapter and the flag are changed only inside this guard.
            if (resp44 != null && resp44.getTtBalanceRepairParts() != null && resp44.getTtBalanceRepairParts().size() > 0) {
                List<ExtBalanceRepairParts> list = resp44.getTtBalanceRepairParts();

                mAdapter = new MyAdapter( list, getActivity() );
                lv.setAdapter( mAdapter );
                isBalance = true;
            }
        }

        if (TextUtils.equals( tag, "NO_BALANCE_NO" )) {
            ReceptionSheetQueryAssignResp resp55 = (ReceptionSheetQueryAssignResp)instance.getKeyValue( "RECEPTION_SHEET_QUERY_ASSIGN_RESP" );
            // Same guard as the balance path, applied to the reception response's parts list.
            if (resp55 != null && resp55.getTtRoRepairParts() != null && resp55.getTtRoRepairParts().size() > 0) {
                List<ExtRoRepairParts> list = resp55.getTtRoRepairParts();
                mAdapter = new MyAdapter( list, getActivity() );
                lv.setAdapter( mAdapter );
                isBalance = false;
            }
        }
    }

    /**
     * Binds either kind of part row. It uses the raw list for the count and items, and uses the
     * outer isBalance to decide how getView casts each element.
     */
    class MyAdapter extends BaseAdapter {
        List list;
        Context context;

        public MyAdapter(List list, Context context) {
            this.list = list;
            this.context = context;

        }


        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get( position );
        }

        /**
         * These fields are shared by all rows and reassigned on every getView call. After a bind
         * they point only at the views of the row bound last.
         */
        TextView mNum;
        TextView mMainDamageParts;
        TextView mStorageCode;
        TextView mPartNo;
        TextView mPartName;
        TextView mUnit;
        TextView mPartQuantity;
        TextView mPartSalePrice;
        TextView mPartSaleAmount;
        TextView mPartType;
        TextView mChargeMode;

        /**
         * The row position doubles as the item id, because the items carry no id of their own
         * here.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when given one, but looks up all eleven text views again on every
         * call, since no holder is stored in the view's tag.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = View.inflate( context, R.layout.reception_last_repair_material_info_item, null );
            }
            mNum = (TextView)convertView.findViewById( R.id.text0 );
            mMainDamageParts = (TextView)convertView.findViewById( R.id.text1 );
            mStorageCode = (TextView)convertView.findViewById( R.id.text2 );
            mPartNo = (TextView)convertView.findViewById( R.id.text3 );
            mPartName = (TextView)convertView.findViewById( R.id.text4 );
            mUnit = (TextView)convertView.findViewById( R.id.text5 );
            mPartQuantity = (TextView)convertView.findViewById( R.id.text6 );
            mPartSalePrice = (TextView)convertView.findViewById( R.id.text7 );
            mPartSaleAmount = (TextView)convertView.findViewById( R.id.text8 );
            mPartType = (TextView)convertView.findViewById( R.id.text9 );
            mChargeMode = (TextView)convertView.findViewById( R.id.text10 );

            // With an empty list only the bare labels are written. The number field, for example,
            // shows "序号：" with no value after it.
            if (list.size() == 0) {
                mNum.setText( "序号：" );
                mMainDamageParts.setText( "主损件：" );
                mStorageCode.setText( "仓库：" );
                mPartNo.setText( "配件代码：" );
                mPartName.setText( "配件名称：" );
                mUnit.setText( "单位：" );
                mPartQuantity.setText( "数量：" );
                mPartSalePrice.setText( "单价：" );
                mPartSaleAmount.setText( "金额：" );
                mPartType.setText( "配件类型：" );

                mChargeMode.setText( "免费类型：" );
            } else {
                if (isBalance) {
                    BalanceRepairPartsDB bean = ((ExtBalanceRepairParts)list.get( position )).getBean();
                    // Numbering is one-based: position 0 shows "序号：1" and position 4 shows "序号：5".
                    mNum.setText( "序号：" + (position + 1) );
                    // The main-damage-part field gets only its label in both branches; no value
                    // from the bean is appended.
                    mMainDamageParts.setText( "主损件：" );
                    mStorageCode.setText( "仓库：" + Tools.getStringStr( bean.getStorageCode() ) );
                    mPartNo.setText( "配件代码：" + Tools.getStringStr( bean.getPartNo() ) );
                    mPartName.setText( "配件名称：" + Tools.getStringStr( bean.getPartName() ) );
                    mUnit.setText( "单位：" + Tools.getStringStr( bean.getUnit() ) );
                    // Appending "" turns the numeric value into a string before it goes through
                    // Tools.getStringStr.
                    mPartQuantity.setText( "数量：" + Tools.getStringStr( bean.getPartQuantity() + "" ) );
                    mPartSalePrice.setText( "单价：" + Tools.getStringStr( bean.getPartSalePrice() + "" ) );
                    mPartSaleAmount.setText( "金额：" + Tools.getStringStr( bean.getPartSaleAmount() + "" ) );

                    // Visibility is set on every bind because recycled rows are reused. Without
                    // this, a row last bound in the order branch, which hides this field, would
                    // keep it hidden here.
                    mPartType.setVisibility( View.VISIBLE );
                    mPartType.setText( "配件类型：" + Tools.getStringStr( bean.getPartType() ) );
                    mChargeMode.setText( "免费类型：" + Tools.getStringStr( bean.getChargeMode() ) );
                } else {
                    RoRepairParts bean = ((ExtRoRepairParts)list.get( position )).getBean();
                    mNum.setText( "序号：" + (position + 1) );
                    mMainDamageParts.setText( "主损件：" );
                    mStorageCode.setText( "仓库：" + Tools.getStringStr( bean.getStorageCode() ) );
                    mPartNo.setText( "配件代码：" + Tools.getStringStr( bean.getPartNo() ) );
                    mPartName.setText( "配件名称：" + Tools.getStringStr( bean.getPartName() ) );
                    mUnit.setText( "单位：" + Tools.getStringStr( bean.getUnit() ) );
                    mPartQuantity.setText( "数量：" + Tools.getStringStr( bean.getPartQuantity() + "" ) );
                    mPartSalePrice.setText( "单价：" + Tools.getStringStr( bean.getPartSalePrice() + "" ) );
                    mPartSaleAmount.setText( "金额：" + Tools.getStringStr( bean.getPartSaleAmount() + "" ) );

                    // Order rows hide the part-type field and never set its text.
                    mPartType.setVisibility( View.GONE );
                    mChargeMode.setText( "免费类型：" + Tools.getStringStr( bean.getChargeMode() ) );
                }
            }
            return convertView;
        }
    }
}
