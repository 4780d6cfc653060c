/*
 * Lists the repair parts of the current order in a ListView, reading them from the object returned
 * by WxlsDataObserver.getInstance(). When isCommit is set, the rows are BalanceRepairPartsDB beans
 * unwrapped from the settlement response; otherwise they are RoRepairParts beans from the work
 * order response. Because both kinds share one List<Object>, convert tells them apart with
 * instanceof and fills the same row views. The list is rebuilt each time onCreateView runs
 * initView.
 */
package com.weldetix.ui.reception.wxls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceRepairParts;
import com.weldetix.model.settlement.po.BalanceRepairPartsDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class Wxls_Wxcl_Fragment2 extends Fragment {

    private ListView listView;
    /**
     * Holds either BalanceRepairPartsDB or RoRepairParts beans, depending on the mode chosen in
     * initView, never both kinds at once.
     */
    private List<Object> mData = new ArrayList<>();
    private XListAdapter<Object> mAdapter;

    public Wxls_Wxcl_Fragment2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.wxyw_info_wxxm_list, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {

        // initView runs on every onCreateView, so the list is cleared first to keep rows from
        // doubling when the view is created again.
        mData.clear();
        listView = (ListView) view.findViewById(R.id.listView);

        if (WxlsDataObserver.getInstance().isCommit) {
            SettlementNegFareQueryDetailResp resp = WxlsDataObserver.getInstance().getCommitData();
            if (resp != null) {
                //修理材料
                if (resp.getTtBalanceRepairParts() != null && resp.getTtBalanceRepairParts().size() > 0) {
                    // Settlement mode: each ExtBalanceRepairParts wrapper is unwrapped to its bean
                    // before it is stored.
                    List<ExtBalanceRepairParts> list = resp.getTtBalanceRepairParts();
                    if (list != null && list.size() > 0) {
                        for (ExtBalanceRepairParts repairParts : list) {
                            BalanceRepairPartsDB mRepairParts = repairParts.getBean();
                            mData.add(mRepairParts);
                        }
                    }
                }
            }
        } else {
            ReceptionSheetQueryAssignResp resp = WxlsDataObserver.getInstance().getZxData();
            if (resp != null) {
                //维修材料
                if (resp.getTtRoRepairParts() != null && resp.getTtRoRepairParts().size() > 0) {
                    // Work order mode: the same unwrapping is done for ExtRoRepairParts, which
                    // yields RoRepairParts beans.
                    List<ExtRoRepairParts> list = resp.getTtRoRepairParts();
                    if (list != null && list.size() > 0) {
                        for (ExtRoRepairParts repairParts : list) {
                            RoRepairParts mRepairParts = repairParts.getBean();
                            mData.add(mRepairParts);
                        }
                    }
                }
            }
        }

        mAdapter = new XListAdapter<Object>(getActivity(), mData, R.layout.wxyw_info_wxcl_item) {
            @Override
            public void convert(XLViewHolder holder, Object item, int position) {
                // With an empty mData every column is set to an empty string; otherwise the
                // columns are filled from the item.
                if (mData.size() == 0) {
                    holder.setText(R.id.tv_xh, "");
                    holder.setText(R.id.tv_zsj, "");
                    holder.setText(R.id.tv_czbh, "");
                    holder.setText(R.id.tv_spdh, "");
                    holder.setText(R.id.tv_pjmc, "");
                    holder.setText(R.id.tv_dw, "");
                    holder.setText(R.id.tv_sl, "");
                    holder.setText(R.id.tv_dj, "");
                    holder.setText(R.id.tv_je, "");
                    holder.setText(R.id.tv_pjlx, "");
                    holder.setText(R.id.tv_mflx, "");
                } else {
                    // One-based serial number: position 4 shows "5".
                    holder.setText(R.id.tv_xh, (position + 1) + "");

                    if (item instanceof BalanceRepairPartsDB) {
                        BalanceRepairPartsDB mRepairParts = (BalanceRepairPartsDB) item;
                        // The settlement getters are joined with "" so their values become text
                        // before going to Tools.getStringStr; the work order branch passes its
                        // getters straight in.
                        holder.setText(R.id.tv_zsj, Tools.getStringStr(mRepairParts.getIsMainPart() + ""));
                        holder.setText(R.id.tv_czbh, Tools.getStringStr(mRepairParts.getStorageCode()));
                        holder.setText(R.id.tv_spdh, Tools.getStringStr(mRepairParts.getPartNo()));
                        holder.setText(R.id.tv_pjmc, Tools.getStringStr(mRepairParts.getPartName()));
                        holder.setText(R.id.tv_dw, Tools.getStringStr(mRepairParts.getUnit()));
                        holder.setText(R.id.tv_sl, Tools.getStringStr(mRepairParts.getPartQuantity() + ""));
                        holder.setText(R.id.tv_dj, Tools.getStringStr(mRepairParts.getPartSalePrice() + ""));
                        holder.setText(R.id.tv_je, Tools.getStringStr(mRepairParts.getPartSaleAmount() + ""));

                        // Each branch sets the part type column's visibility itself, so a recycled
                        // row view does not keep the visibility left by the other kind of row.
                        holder.setViewHide(R.id.tv_pjlx, View.VISIBLE);//显示配件类型
                        // An empty part type is shown as the fixed label 原厂件; any other value is
                        // shown as it is.
                        holder.setText(R.id.tv_pjlx, TextUtils.isEmpty(Tools.getStringStr(mRepairParts.getPartType())) ? "原厂件" : Tools.getStringStr(mRepairParts.getPartType()));

                        // The charge mode is passed as returned, without going through
                        // Tools.getStringStr as the other columns do.
                        holder.setText(R.id.tv_mflx, mRepairParts.getChargeMode());
                    }

                    if (item instanceof RoRepairParts) {
                        RoRepairParts mRepairParts = (RoRepairParts) item;
                        holder.setText(R.id.tv_zsj, Tools.getStringStr(mRepairParts.getIsMainPart()));
                        holder.setText(R.id.tv_czbh, Tools.getStringStr(mRepairParts.getStorageCode()));
                        holder.setText(R.id.tv_spdh, Tools.getStringStr(mRepairParts.getPartNo()));
                        holder.setText(R.id.tv_pjmc, Tools.getStringStr(mRepairParts.getPartName()));
                        holder.setText(R.id.tv_dw, Tools.getStringStr(mRepairParts.getUnit()));
                        holder.setText(R.id.tv_sl, Tools.getStringStr(mRepairParts.getPartQuantity()));
                        holder.setText(R.id.tv_dj, Tools.getStringStr(mRepairParts.getPartSalePrice()));
                        holder.setText(R.id.tv_je, Tools.getStringStr(mRepairParts.getPartSaleAmount()));

                        // Work order rows have no part type column, so it is hidden here.
                        holder.setViewHide(R.id.tv_pjlx, View.GONE);//配件类型隐藏

                        holder.setText(R.id.tv_mflx, Tools.getStringStr(mRepairParts.getChargeMode()));
                    }
                }

            }
        };
        listView.setAdapter(mAdapter);
        // Tells the adapter that mData, filled above, has changed so the list draws its current
        // contents.
        mAdapter.notifyDataSetChanged();

    }
}
