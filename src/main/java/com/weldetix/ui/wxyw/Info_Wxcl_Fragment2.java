/*
 * Lists the repair parts of an order in a ListView. initView clears mData and then follows the
 * static WxywDataObserver.isCommit flag. It fills the list with BalanceRepairPartsDB beans from
 * the settlement response or RORepairPartDB beans from the reception response, and calls toCommit
 * or toZx to build an adapter with the matching row layout. The adapter is attached only when one
 * exists, so when the chosen source has no parts on the first view the list has no adapter. mData
 * is typed as Object so one list and one adapter field can hold either bean type, and each convert
 * casts after an instanceof check.
 */
package com.weldetix.ui.wxyw;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.model.db.asc.parts.extendpo.ExtRORepairParts;
import com.weldetix.model.db.asc.parts.po.RORepairPartDB;
import com.weldetix.model.response.ReceptionSheetQueryDetailNoLockResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceRepairParts;
import com.weldetix.model.settlement.po.BalanceRepairPartsDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class Info_Wxcl_Fragment2 extends Fragment {

    /**
     * Reassigned by toCommit or toZx each time the view is built with parts; both adapters are
     * given mData.
     */
    private XListAdapter<Object> mAdapter;
    private ListView listView;

    private List<Object> mData = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.wxyw_info_wxxm_list, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        // Cleared first because mData is a field that outlives the view; without this, recreating
        // the view would append the parts a second time.
        mData.clear();

        listView = (ListView) view.findViewById(R.id.listView);

        if (WxywDataObserver.isCommit) {

            SettlementNegFareQueryDetailResp commitData = WxywDataObserver.getInstance().getCommitData();


            if (commitData != null && commitData.getTtBalanceRepairParts()!=null && commitData.getTtBalanceRepairParts().size()>0) {


                List<ExtBalanceRepairParts> ttRoAssigns = commitData.getTtBalanceRepairParts();
                if (ttRoAssigns != null && ttRoAssigns.size() > 0) {
                    for (ExtBalanceRepairParts ers : ttRoAssigns) {
                        BalanceRepairPartsDB bean = ers.getBean();
                        mData.add(bean);
                    }
                }
                // Called only when the settlement list is non-empty, after mData holds its beans.
                toCommit();
            }


        } else {


            ReceptionSheetQueryDetailNoLockResp zxData = WxywDataObserver.getInstance().getZxData();
            if (zxData != null && zxData.getTtRoRepairParts()!=null && zxData.getTtRoRepairParts().size()>0) {


                List<ExtRORepairParts> ttRoAssigns = zxData.getTtRoRepairParts();
                if (ttRoAssigns != null && ttRoAssigns.size() > 0) {
                    for (ExtRORepairParts ers : ttRoAssigns) {
                        RORepairPartDB bean = ers.getBean();
                        mData.add(bean);
                    }
                }
                toZx();
            }


        }
        // Null while neither toCommit nor toZx has run in this fragment; a later rebuild with no
        // parts reattaches the adapter built earlier.
        if (mAdapter != null) {
            listView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Reception adapter: binds RORepairPartDB fields with the zx item layout, passing each value
     * through Tools.getStringStr.
     */
    private void toZx() {

        mAdapter = new XListAdapter<Object>(getActivity(), mData, R.layout.wxyw_info_wxcl_zx_item) {
            @Override
            public void convert(XLViewHolder holder, Object item, int position) {


                // The 1-based index is set for every item, so position 0 shows "1"; items that are
                // not RORepairPartDB get nothing else.
                holder.setText(R.id.tv_xh, "" + (position + 1));//序号
                // 转成各自的bean类型
                if (item instanceof RORepairPartDB) {
                    RORepairPartDB mRORepairPartDB = (RORepairPartDB) item;


                    holder.setText(R.id.tv_zsj, Tools.getStringStr(mRORepairPartDB.getIsMainPart()));
                    holder.setText(R.id.tv_czbh, Tools.getStringStr(mRORepairPartDB.getStorageCode()));//仓库编号
                    holder.setText(R.id.tv_spdh, Tools.getStringStr(mRORepairPartDB.getPartNo()));//商品代号
                    holder.setText(R.id.tv_pjmc, Tools.getStringStr(mRORepairPartDB.getPartName()));//配件名称


                    holder.setText(R.id.tv_dw, Tools.getStringStr(mRORepairPartDB.getUnit()));//单位
                    holder.setText(R.id.tv_sl, Tools.getStringStr(mRORepairPartDB.getPartQuantity()));//数量
                    holder.setText(R.id.tv_dj, Tools.getStringStr(mRORepairPartDB.getPartSalePrice()));//单价
                    holder.setText(R.id.tv_je, Tools.getStringStr(mRORepairPartDB.getPartSaleAmount()));//金额

                    holder.setText(R.id.tv_mflx, Tools.getStringStr(mRORepairPartDB.getChargeMode()));


                }


            }
        };

    }


    /**
     * Settlement adapter: binds BalanceRepairPartsDB fields with the wxcl item layout and also
     * shows the part type.
     */
    private void toCommit() {

        mAdapter = new XListAdapter<Object>(getActivity(), mData, R.layout.wxyw_info_wxcl_item) {
            @Override
            public void convert(XLViewHolder holder, Object item, int position) {


                holder.setText(R.id.tv_xh, "" + (position + 1));//序号


                if (item instanceof BalanceRepairPartsDB) {
                    BalanceRepairPartsDB beans = (BalanceRepairPartsDB) item;


                    // Appending "" turns each of these getters' values into a String before
                    // Tools.getStringStr.
                    holder.setText(R.id.tv_zsj, Tools.getStringStr(beans.getIsMainPart()+""));
                    holder.setText(R.id.tv_czbh, Tools.getStringStr(beans.getStorageCode()));
                    holder.setText(R.id.tv_spdh, Tools.getStringStr(beans.getPartNo()));
                    holder.setText(R.id.tv_pjmc, Tools.getStringStr(beans.getPartName()));
                    holder.setText(R.id.tv_dw, Tools.getStringStr(beans.getUnit()));
                    holder.setText(R.id.tv_sl, Tools.getStringStr(beans.getPartQuantity() + ""));
                    holder.setText(R.id.tv_dj, Tools.getStringStr(beans.getPartSalePrice() + ""));
                    holder.setText(R.id.tv_je, Tools.getStringStr(beans.getPartSaleAmount() + ""));
                    // The part-type view is passed View.VISIBLE before its text is set.
                    holder.setViewHide(R.id.tv_pjlx,View.VISIBLE);
                    // An empty part type is shown as the fixed label 原厂件; any other value is shown
                    // as returned by Tools.getStringStr.
                    holder.setText(R.id.tv_pjlx, TextUtils.isEmpty(Tools.getStringStr(beans.getPartType())) ? "原厂件" : Tools.getStringStr(beans.getPartType()));
                    // Charge mode is set as returned, without Tools.getStringStr.
                    holder.setText(R.id.tv_mflx,beans.getChargeMode());

                }


            }
        };
    }


}
