/*
 * Lists the labour items of a repair record and opens the detail screen for a tapped item, with
 * all data passing through the shared RepairDataInstance store. The "tag" key picks either
 * settlement balance labour or reception order labour. It also sets isBalance, which
 * ViewHolder.setItemData uses to cast each row and to pick which fields and labels to show. A row
 * tap writes the item's id, name, trouble description and an IS_ZXMX flag into the store, plus
 * matching assign data on the order path, before starting RepairHourInfoActivity. The back button
 * and the back key both finish the activity.
 */
package com.weldetix.ui.reception.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.model.reception.extendpo.ExtRoAssign;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceLabour;
import com.weldetix.model.settlement.po.BalanceLabourDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

public class RepairProjectActivity extends FragmentActivity {
    private ListView mListView;
    MyAdapter mAdapter;
    /**
     * An empty Bundle, passed as the "BRAND" extra on every start of RepairHourInfoActivity;
     * nothing in this class puts values into it.
     */
    private Bundle bundle = new Bundle();
    private Button mBack;
    /**
     * 是否为预结算
     */
    private boolean isBalance = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.reception_car_item_list );
        initData();
    }

    /**
     * Views are looked up first, because display and displayNOBalance use mListView. isBalance is
     * set before each display call, because the adapter built there reads it on every row bind.
     * The flag is set even when the response turns out to be null.
     */
    private void initData() {
        mListView = (ListView)findViewById( R.id.reception_list );
        mBack = (Button)findViewById( R.id.btn_back );
        RepairDataInstance instance = RepairDataInstance.getInstance();
        String tag = (String)instance.getKeyValue( "tag" );
        if (TextUtils.equals( tag, "HAVE_BALANCE_NO" )) {

            SettlementNegFareQueryDetailResp resp44 = (SettlementNegFareQueryDetailResp)instance.getKeyValue( "SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP" );
            isBalance = true;
            display( resp44, instance );
        }

        if (TextUtils.equals( tag, "NO_BALANCE_NO" )) {
            ReceptionSheetQueryAssignResp resp55 = (ReceptionSheetQueryAssignResp)instance.getKeyValue( "RECEPTION_SHEET_QUERY_ASSIGN_RESP" );
            isBalance = false;
            displayNOBalance( resp55, instance );
        }

        // The back button closes the activity the same way the back key does in onKeyDown.
        mBack.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );

    }

    /**
     * Does nothing when the response or its labour list is null or empty. The list is final so the
     * click listener indexes the same list the adapter shows, keeping the tapped position and the
     * data in step.
     */
    private void displayNOBalance(final ReceptionSheetQueryAssignResp resp, final RepairDataInstance instance) {
        if (resp != null && resp.getTtRoLabour() != null && resp.getTtRoLabour().size() > 0) {
            final List<ExtRoLabour> list = resp.getTtRoLabour();
            mAdapter = new MyAdapter( list, this );
            mListView.setAdapter( mAdapter );
            mListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    RoLabourDB bean = list.get( position ).getBean();

                    // Every non-null assign of the tapped row overwrites WJS_GW and ZXMX_OBJ; of
                    // several, the last one wins.
                    List<ExtRoAssign> assigns = resp.getTtRoAssign();
                    if (assigns != null && assigns.size() > 0) {
                        for (ExtRoAssign assign : assigns) {
                            RoAssignDB assignBean = assign.getBean();
                            // An assign belongs to the tapped row when its repairItemId equals the
                            // labour's. TextUtils.equals also treats two null ids as equal, so a
                            // null-id labour matches null-id assigns. When no assign matches,
                            // WJS_GW and ZXMX_OBJ keep whatever an earlier write left in the
                            // store.
                            if (assignBean != null && TextUtils.equals( assignBean.getRepairItemId(), bean.getRepairItemId() )) {
                                instance.setKeyValue( "WJS_GW", Tools.getStringStr( assignBean.getLabourPositionCode() ) );
                                instance.setKeyValue( "ZXMX_OBJ", assignBean );
                            }
                        }
                    }
                    // Despite the key name, this stores the repair item id, not the list position.
                    instance.setKeyValue( "SELECTED_POSITION", bean.getRepairItemId() );
                    //项目名称
                    instance.setKeyValue( "REPAIRE_ITME", Tools.getStringStr( bean.getLocalLabourName() ) );
                    //故障描述
                    instance.setKeyValue( "TROUBLE_DESC", Tools.getStringStr( bean.getTroubleDesc() ) );

                    // True on this order path and false on the settlement path, so the next screen
                    // can tell which set of keys was written. All keys are set before
                    // startActivity.
                    instance.setKeyValue( "IS_ZXMX", true );
                    Intent intent = new Intent( RepairProjectActivity.this, RepairHourInfoActivity.class );
                    intent.putExtra( "BRAND", bundle );
                    startActivity( intent );
                }
            } );
        }
    }


    /**
     * Settlement counterpart of displayNOBalance. It stores the old repair item id as the
     * selection and writes no WJS_GW or ZXMX_OBJ values.
     */
    private void display(final SettlementNegFareQueryDetailResp resp44, final RepairDataInstance instance) {
        if (resp44 != null && resp44.getTtBalanceLabour() != null && resp44.getTtBalanceLabour().size() > 0) {
            final List<ExtBalanceLabour> list = resp44.getTtBalanceLabour();
            mAdapter = new MyAdapter( list, this );
            mListView.setAdapter( mAdapter );
            mListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BalanceLabourDB bean = list.get( position ).getBean();

                    // On this path the selection comes from getOldRepairItemId, while the order
                    // path uses getRepairItemId.
                    instance.setKeyValue( "SELECTED_POSITION", bean.getOldRepairItemId() );
                    //项目名称
                    instance.setKeyValue( "REPAIRE_ITME", Tools.getStringStr( bean.getLocalLabourName() ) );
                    //故障描述
                    instance.setKeyValue( "TROUBLE_DESC", Tools.getStringStr( bean.getTroubleDesc() ) );

                    instance.setKeyValue( "IS_ZXMX", false );
                    Intent intent = new Intent( RepairProjectActivity.this, RepairHourInfoActivity.class );
                    intent.putExtra( "BRAND", bundle );
                    startActivity( intent );
                }
            } );
        }
    }

    /**
     * The back key finishes the activity and reports the event as handled. Any other key returns
     * false without passing through super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return false;
    }

    /**
     * A single holder reference on the activity, reassigned on every getView. After a bind it
     * refers to the holder of the last row bound.
     */
    ViewHolder viewHolder;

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

        public long getItemId(int position) {

            return position;
        }

        /**
         * The holder is stored in the view's tag, so a recycled row skips inflation and the
         * thirteen findViewById lookups, and only setItemData runs again.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {

                viewHolder = new ViewHolder( context );
                convertView = viewHolder.itemView;
                convertView.setTag( viewHolder );
            } else {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            viewHolder.setItemData( list, position );
            return convertView;
        }
    }

    /**
     * Owns one inflated row view and its thirteen text views. The constructor inflates and looks
     * them up once, and setItemData then fills them for any row.
     */
    class ViewHolder {
        private View itemView;
        /** 项目代码 */
        TextView localLabourCode;
        /** 项目名称 */
        TextView localLabourName;
        /** SMCV项目代码 */
        TextView sgmLabourCode;
        /** 标准工时 */
        TextView stdLabourHour;
        /** 附加工时 */
        TextView addtionalHour;
        /** 派工工时 */
        TextView assignLabourHour;
        /** 工时单价 */
        TextView itemPrice;
        /** 工时费 */
        TextView labourAmount;
        /** 技师 */
        TextView technician;
        /** 工种 */
        TextView workerTypeCode;
        /** 免费类型 */
        TextView freeType;
        /** 故障描述 */
        TextView troubleDesc;
        /** 故障原因 */
        TextView troubleReason;


        public ViewHolder(Context context) {
            itemView = View.inflate( context, R.layout.reception_last_repair_project_info_item, null );
            initV();
        }

        private void initV() {
            localLabourCode = (TextView)itemView.findViewById( R.id.text1 );
            localLabourName = (TextView)itemView.findViewById( R.id.text2 );
            sgmLabourCode = (TextView)itemView.findViewById( R.id.text3 );
            stdLabourHour = (TextView)itemView.findViewById( R.id.text4 );
            addtionalHour = (TextView)itemView.findViewById( R.id.text5 );
            assignLabourHour = (TextView)itemView.findViewById( R.id.text6 );
            itemPrice = (TextView)itemView.findViewById( R.id.text7 );
            labourAmount = (TextView)itemView.findViewById( R.id.text8 );
            technician = (TextView)itemView.findViewById( R.id.text9 );
            workerTypeCode = (TextView)itemView.findViewById( R.id.text10 );
            freeType = (TextView)itemView.findViewById( R.id.text11 );
            troubleDesc = (TextView)itemView.findViewById( R.id.text12 );
            troubleReason = (TextView)itemView.findViewById( R.id.text13 );
        }

        /**
         * Casts the element by the outer isBalance, so the list must be the one that flag was set
         * for. The two branches differ in label text and source fields. The balance branch labels
         * the codes 项目代码 / 项目名称 / SMCV项目代码 and takes the technician and worker type from
         * getTechnician and getWorkerTypeCode. The order branch uses 行管代码 / 行管名称 / 项目代码 and takes
         * them from getEmplName and getTechName.
         */
        public void setItemData(List list, int position) {
            if (isBalance) {
                BalanceLabourDB bean = ((ExtBalanceLabour)list.get( position )).getBean();
                localLabourCode.setText( "项目代码 ：" + Tools.getStringStr( bean.getLocalLabourCode() ) );//项目代码
                localLabourName.setText( "项目名称 ：" + Tools.getStringStr( bean.getLocalLabourName() ) );//项目名称
                sgmLabourCode.setText( "SMCV项目代码 ：" + Tools.getStringStr( bean.getSgmLabourCode() ) );
                // Numeric fields are turned into strings by appending "" before they go through
                // Tools.getStringStr.
                stdLabourHour.setText( "标准工时 ：" + Tools.getStringStr( bean.getStdLabourHour() + "" ) );
                addtionalHour.setText( "附加工时 ：" + Tools.getStringStr( bean.getAddLabourHour() + "" ) );
                assignLabourHour.setText( "派工工时 ：" + Tools.getStringStr( bean.getAssignLabourHour() + "" ) );
                itemPrice.setText( "工时单价 ：" + Tools.getStringStr( bean.getItemPrice() + "" ) );
                labourAmount.setText( "工时费 ：" + Tools.getStringStr( bean.getLabourAmount() + "" ) );
                technician.setText( "技师 ：" + Tools.getStringStr( bean.getTechnician() ) );
                workerTypeCode.setText( "工种 ：" + Tools.getStringStr( bean.getWorkerTypeCode()) );
                freeType.setText( "免费类型 ：" + Tools.getStringStr( bean.getChargeMode() + "" ) );
                troubleDesc.setText( "故障描述 ：" + Tools.getStringStr( bean.getTroubleDesc() ) );
                troubleReason.setText( "故障原因 ：" + Tools.getStringStr( bean.getTroubleCause() ) );
            } else {
                RoLabourDB bean = ((ExtRoLabour)list.get( position )).getBean();
                localLabourCode.setText( "行管代码 ：" + Tools.getStringStr( bean.getLocalLabourCode() ) );
                localLabourName.setText( "行管名称 ：" + Tools.getStringStr( bean.getLocalLabourName() ) );
                sgmLabourCode.setText( "项目代码 ：" + Tools.getStringStr( bean.getSgmLabourCode() ) );
                stdLabourHour.setText( "标准工时 ：" + Tools.getStringStr( bean.getStdLabourHour() + "" ) );
                addtionalHour.setText( "附加工时 ：" + Tools.getStringStr( bean.getAddLabourHour() + "" ) );
                assignLabourHour.setText( "派工工时 ：" + Tools.getStringStr( bean.getAssignLabourHour() + "" ) );
                // The order bean names its price getter getItem_price, unlike getItemPrice on the
                // balance bean.
                itemPrice.setText( "工时单价 ：" + Tools.getStringStr( bean.getItem_price() + "" ) );
                labourAmount.setText( "工时费 ：" + Tools.getStringStr( bean.getLabourAmount() + "" ) );
                technician.setText( "技师 ：" + Tools.getStringStr( bean.getEmplName() ) );
                workerTypeCode.setText( "工种 ：" + Tools.getStringStr( bean.getTechName() ) );
                freeType.setText( "免费类型 ：" + Tools.getStringStr( bean.getChargeMode() + "" ) );
                troubleDesc.setText( "故障描述 ：" + Tools.getStringStr( bean.getTroubleDesc() ) );
                troubleReason.setText( "故障原因 ：" + Tools.getStringStr( bean.getTroubleCause() ) );
            }

        }


    }

}
