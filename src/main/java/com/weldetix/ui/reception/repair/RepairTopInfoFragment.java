/*
 * Shows the header of one repair order: vehicle, owner, order and deliverer details, plus either
 * fee totals or discount rates, all read from the shared RepairDataInstance key-value store.
 * onCreateView inflates the layout, initView binds every TextView field, and then initData reads
 * the cached "tag" and order-type strings and passes control to exactly one of two renderers. When
 * "tag" is HAVE_BALANCE_NO, display renders a settled order; when it is NO_BALANCE_NO,
 * displayNOBalance renders an unsettled reception sheet. Each renderer sets the visibility of its
 * own rows, and setEmptyData falls back to bare captions when the needed response pieces are
 * missing.
 */
package com.weldetix.ui.reception.repair;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.reception.po.RepairOrderVehicle;
import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.model.reception.po.RoSalePartsDB;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.SettlementQueryRepairHistoryAllPlantResp;
import com.weldetix.model.settlement.po.BalanceAccountsDB;
import com.weldetix.model.settlement.po.RoBalancedDB;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

public class RepairTopInfoFragment extends Fragment {

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the container passed in is not used as the
        // parent of the root view.
        View rootView = View.inflate(getActivity(), R.layout.reception_last_repair_car_info_item, null);
        // initView must run before initData, because both renderers write straight into the fields
        // that initView assigns; reversing the order would throw a NullPointerException on the
        // first setText.
        initView(rootView);
        initData();
        return rootView;
    }

    private void initData() {
        RepairDataInstance repairDataInstance = RepairDataInstance.getInstance();
        // The flag decides which renderer runs. TextUtils.equals accepts null, so a missing tag
        // simply matches neither branch. A non-String value stored under "tag" would fail this
        // cast.
        String flag= (String) repairDataInstance.getKeyValue("tag");

        // Only a non-empty cached value replaces the "" default, so an absent or empty type leaves
        // the label showing its caption alone.
        if (repairDataInstance.getKeyValue("ROLO_TYPE") != null) {
            String roType = (String) repairDataInstance.getKeyValue("ROLO_TYPE");
            if (!TextUtils.isEmpty(roType)) {
                mRoTypeStr = roType;
            }
        }
        if (repairDataInstance.getKeyValue("REPAIR_TYPE") != null) {
            String repairType = (String) repairDataInstance.getKeyValue("REPAIR_TYPE");
            if (!TextUtils.isEmpty(repairType)) {
                mRepairTypeStr = repairType;
            }
        }

        SettlementQueryRepairHistoryAllPlantResp resp2 = (SettlementQueryRepairHistoryAllPlantResp)
                repairDataInstance.getKeyValue("SETTLEMENT_QUERY_REPAIR_HISTORY_ALL_PLANT_RESP");

        // The two flag values are distinct strings, so at most one renderer runs. With any other
        // flag, including null, neither runs and the labels keep their layout text.
        if(TextUtils.equals(flag,"HAVE_BALANCE_NO")){
            //查看已经结算的车
            SettlementNegFareQueryDetailResp resp = (SettlementNegFareQueryDetailResp) repairDataInstance.getKeyValue("SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP");
            display(resp);
        }

        if(TextUtils.equals(flag,"NO_BALANCE_NO")) {
            //没有结算的单子  如果没有接待单 统一显示为空
            ReceptionSheetQueryAssignResp resp3= (ReceptionSheetQueryAssignResp) repairDataInstance.getKeyValue("RECEPTION_SHEET_QUERY_ASSIGN_RESP");
            displayNOBalance(resp3);


        }


    }

    //没有结算单的话  就显示接待单的信息
    private void displayNOBalance(ReceptionSheetQueryAssignResp resp3) {
            // The reception sheet is usable only when the first repaired-order entry has both an
            // order bean and a vehicle. Any gap in that chain clears the header labels and stops.
            // setEmptyData does not change row visibility.
            if (resp3==null||resp3.getTtRepaidOrder()==null||resp3.getTtRepaidOrder().isEmpty()||resp3.getTtRepaidOrder().get(0)==null||resp3.getTtRepaidOrder().get(0).getBean()==null||resp3.getTtRepaidOrder().get(0).getVehicle()==null
                    ||resp3.getTtRepaidOrder()==null){
                setEmptyData();
                return;
            }

            // An unsettled sheet has no balance-accounts data, so all five discount-rate rows are
            // hidden here; display shows them again.
            wxls_wxxm_yhl.setVisibility(View.GONE);
            wxls_wxclf_yhl.setVisibility(View.GONE);
            wxls_xsclf_yhl.setVisibility(View.GONE);
            wxls_fjf_yhl.setVisibility(View.GONE);
            wxls_flglf_yhl.setVisibility(View.GONE);

            RepairOrderDB roDB = resp3.getTtRepaidOrder().get(0).getBean();
            RepairOrderVehicle vehicle=resp3.getTtRepaidOrder().get(0).getVehicle();




            if (roDB != null) {
                mLicense.setText("车牌号：" + Tools.getStringStr(roDB.getLicense()));
                mVin.setText("VIN：" + Tools.getStringStr(roDB.getVin()));
                mEngineNo.setText("发动机号：" + Tools.getStringStr(roDB.getEngineNo()));
                mOwnerName.setText("车主名称：" + Tools.getStringStr(roDB.getOwnerName()));
                mRoNo.setText("工单号：" + Tools.getStringStr(roDB.getRoNo()));
                mRoType.setText("工单类型：" + Tools.getStringStr(mRoTypeStr));
                mRepairType.setText("维修类型：" + Tools.getStringStr(mRepairTypeStr));
                // The service advisor name comes from the cache key "JDY" rather than from the
                // order bean, in both renderers.
                mServiceAdvisorName.setText("业务接待：" + Tools.getStringStr((String) RepairDataInstance.getInstance().getKeyValue("JDY")));
                // The start time goes through string concatenation without SimpleDateFormat,
                // unlike display. The label therefore shows the value's toString form, and a null
                // becomes the text "null" before Tools.getStringStr sees it.
                mStartTime.setText("开单时间：" + Tools.getStringStr(roDB.getStartTime()+""));
                // Mileage values become strings first and are then passed to
                // BigDecimalUtils.showData for display formatting.
                mInMileage.setText("进厂里程：" + BigDecimalUtils.showData(Tools.getStringStr(roDB.getInMileage()+"")));
                mOutMileage.setText("出厂里程：" + BigDecimalUtils.showData(Tools.getStringStr(roDB.getOutMileage()+"")));
                mDeliverer.setText("送修人：" + Tools.getStringStr(roDB.getDeliverer()));
                mDelivererDddCode.setText("送修人电话：" + Tools.getStringStr(roDB.getDelivererPhone()));
                mDelivererMobile.setText("送修人手机：" + Tools.getStringStr(roDB.getDelivererMobile()));
                // vehicle is non-null here because the guard above checked it.
                mWrtBeginDate.setText("保修开始日期：" + Tools.getStringStr(vehicle.getWrtBeginDate() + ""));


                // The reception sheet does not fill remark, category, labour price, brand or
                // model, so those rows are hidden and the four fee-total rows are shown instead.
                mRemark.setVisibility(View.GONE);
                mCategoryCode.setVisibility(View.GONE);
                mLabourPrice.setVisibility(View.GONE);
                mBrand.setVisibility(View.GONE);
                mModel.setVisibility(View.GONE);
                wxls_gsf.setVisibility(View.VISIBLE);
                wxls_wxclf.setVisibility(View.VISIBLE);
                wxls_xsclf.setVisibility(View.VISIBLE);
                wxls_fjf.setVisibility(View.VISIBLE);


                //工时费
                if (resp3.getTtRoLabour() != null && resp3.getTtRoLabour().size() > 0) {
                    List<ExtRoLabour> list = resp3.getTtRoLabour();
                    String gsfzj = "0.00";
                    for (ExtRoLabour extRoLabour: list
                            ) {
                        RoLabourDB laboursDB=extRoLabour.getBean();
                        if(laboursDB==null){
                            continue;
                        }
                        if(!TextUtils.isEmpty(laboursDB.getChargeMode())){
                            //PT取值不显示
                            continue;
                        }
                        // Each labour amount passes through showData before it is added. The
                        // repair-parts loop below adds getPartSaleAmount unchanged.
                        gsfzj = BigDecimalUtils.add2Sring(2, gsfzj, BigDecimalUtils.showData(laboursDB.getLabourAmount()));

                    }
                    wxls_gsf.setText("工时费：" + gsfzj);
                }else{
                    wxls_gsf.setText("工时费：");
                }


                //维修材料费
                if (resp3.getTtRoRepairParts() != null && resp3.getTtRoRepairParts().size() > 0) {
                    List<ExtRoRepairParts> list = resp3.getTtRoRepairParts();

                    String wxclf_zj = "0.00";
                    for (ExtRoRepairParts extRoLabour: list
                            ) {
                        RoRepairParts bean=extRoLabour.getBean();
                        if(bean==null){
                            continue;
                        }
                        if(!TextUtils.isEmpty(bean.getChargeMode())){
                            //PT取值不显示
                            continue;
                        }
                        wxclf_zj = BigDecimalUtils.add2Sring(2, wxclf_zj, bean.getPartSaleAmount());
                    }
                    wxls_wxclf.setText("维修材料费：" + wxclf_zj);

                }else{
                    wxls_wxclf.setText("维修材料费：");
                }


                //销售材料费
                if (resp3.getTtRoSaleParts() != null && resp3.getTtRoSaleParts().size() > 0) {
                    List<ExtRoSaleParts> list = resp3.getTtRoSaleParts();

                    String xscl_zj = "0.00";
                    for (ExtRoSaleParts extRoLabour: list
                            ) {
                        RoSalePartsDB bean=extRoLabour.getBean();
                        if(bean==null){
                            continue;
                        }
                        xscl_zj = BigDecimalUtils.add2Sring(2, xscl_zj, bean.getPartSaleAmount()+"");
                    }
                    wxls_xsclf.setText("销售材料费：" + xscl_zj);
                }else{
                    wxls_xsclf.setText("销售材料费：");
                }


                //附加费
                if (resp3.getTtRoAddItem() != null && !resp3.getTtRoAddItem().isEmpty() && resp3.getTtRoAddItem().get(0)!= null && resp3.getTtRoAddItem().get(0).getBean()!= null) {
                    String fjf_zj = resp3.getTtRoAddItem().get(0).getBean().getAddItemAmount();
                    wxls_fjf.setText("附加费：" + BigDecimalUtils.showData(Tools.getStringStr(fjf_zj)));
                }else{
                    wxls_fjf.setText("附加费：");
                }
            }else {
                setEmptyData();
            }
    }

    /**
     * Renders a settled order from SettlementNegFareQueryDetailResp. The guard requires the first
     * balanced-order bean and the balance-accounts bean, because fields from both are written
     * below.
     */
    private void display(SettlementNegFareQueryDetailResp resp) {


        //维修类型从缓存的ROLO_TYPE / REPAIR_TYPE取

        if (resp==null||resp.getTtRoBalanced()==null||resp.getTtRoBalanced().isEmpty()||resp.getTtRoBalanced().get(0)==null||resp.getTtRoBalanced().get(0).getBean()==null
                ||resp.getTtBalanceAccounts()==null||resp.getTtBalanceAccounts().getBean()==null){
            setEmptyData();
            return;
        }

        // Settled orders show discount rates instead of fee totals, which is the reverse of the
        // visibility set in displayNOBalance.
        wxls_gsf.setVisibility(View.GONE);
        wxls_wxclf.setVisibility(View.GONE);
        wxls_xsclf.setVisibility(View.GONE);
        wxls_fjf.setVisibility(View.GONE);

        wxls_wxxm_yhl.setVisibility(View.VISIBLE);
        wxls_wxclf_yhl.setVisibility(View.VISIBLE);
        wxls_xsclf_yhl.setVisibility(View.VISIBLE);
        wxls_fjf_yhl.setVisibility(View.VISIBLE);
        wxls_flglf_yhl.setVisibility(View.VISIBLE);


        BalanceAccountsDB tt =resp.getTtBalanceAccounts().getBean();
        RoBalancedDB roDB = resp.getTtRoBalanced().get(0).getBean();

        if (roDB != null) {
            mLicense.setText("车牌号：" + Tools.getStringStr(roDB.getLicense()));
            mVin.setText("VIN：" + Tools.getStringStr(roDB.getVin()));
            mEngineNo.setText("发动机号：" + Tools.getStringStr(roDB.getEngineNo()));
            mBrand.setText("品牌：" + Tools.getStringStr(roDB.getBrand()));
            mModel.setText("车型：" + Tools.getStringStr(roDB.getModel()));
            mRoNo.setText("工单号：" + Tools.getStringStr(roDB.getRoNo()));
            mRoType.setText("工单类型：" + Tools.getStringStr(mRoTypeStr));
            mRepairType.setText("维修类型：" + Tools.getStringStr(mRepairTypeStr));
            mServiceAdvisorName.setText("业务接待：" + Tools.getStringStr((String) RepairDataInstance.getInstance().getKeyValue("JDY")));
            // The start time is formatted as yyyy-MM-dd HH:mm:ss by SimpleDateFormat, using the
            // device's default time zone. A null timestamp shows the caption alone.
            Timestamp starttime = roDB.getStartTime();
            if(starttime==null){
                mStartTime.setText("开单时间：");
            }else{
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = sdf.format(starttime);
                mStartTime.setText("开单时间：" + time);
            }

            mInMileage.setText("进厂里程：" + BigDecimalUtils.showData(Tools.getStringStr(roDB.getInMileage()+"")));
            mOutMileage.setText("出厂里程：" + BigDecimalUtils.showData(Tools.getStringStr(roDB.getOutMileage()+"")));
            mDeliverer.setText("送修人：" + Tools.getStringStr(roDB.getDeliverer()));
            // The phone line joins the area code and the number with "-". This differs from
            // displayNOBalance, which prints only the number.
            mDelivererDddCode.setText("送修人电话：" + Tools.getStringStr(roDB.getDelivererDddCode()) + "-" + Tools.getStringStr(roDB.getDelivererPhone()));
            mDelivererMobile.setText("送修人手机：" + Tools.getStringStr(roDB.getDelivererMobile()));
            // The labour price is concatenated with "" and passed through Tools.getStringStr.
            // "0.00" is used only when that helper returns an empty string.
            String repairCharge = Tools.getStringStr(roDB.getLabourPrice() + "");
            if (TextUtils.isEmpty(repairCharge)){
                repairCharge="0.00";
            }
            mLabourPrice.setText("工时单价：" + repairCharge);
            mOwnerName.setText("车主名称：" + Tools.getStringStr(roDB.getOwnerName()));

          // The warranty start date is read from the settled order itself and formatted like the
          // start time. The unsettled path takes it from the vehicle instead.
          Timestamp timestamp2 = roDB.getWrtBeginDate();
            if(timestamp2==null){
                mWrtBeginDate.setText("保修开始日期：");
            }else{
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = sdf.format(timestamp2);
                mWrtBeginDate.setText("保修开始日期：" + time);
            }

            // These rows are made visible explicitly, so the settled view does not depend on the
            // visibility they had before.
            mRemark.setVisibility(View.VISIBLE);
            mCategoryCode.setVisibility(View.VISIBLE);
            mLabourPrice.setVisibility(View.VISIBLE);
            mBrand.setVisibility(View.VISIBLE);
            mModel.setVisibility(View.VISIBLE);
            //工单的各种优惠率



            if (resp.getTtBalanceAccounts()!=null&&resp.getTtBalanceAccounts().getBean()!=null){
                BalanceAccountsDB bean=resp.getTtBalanceAccounts().getBean();
                wxls_wxxm_yhl.setText("维修项目优惠率 ：" + Tools.getJEStr(bean.getLabourAmountDiscount()+""));
                wxls_wxclf_yhl.setText("维修材料费优惠率 ：" + Tools.getJEStr(bean.getRepairPartDiscount()+""));
                wxls_xsclf_yhl.setText("销售材料费优惠率 ：" + Tools.getJEStr(bean.getSalePartDiscount()+""));
                wxls_fjf_yhl.setText("附加费优惠率 ：" + Tools.getJEStr(bean.getAddItemDiscount()+""));
                wxls_flglf_yhl.setText("辅料管理费优惠率 ：" + Tools.getJEStr(bean.getOverItemDiscount()+""));
            }



            mRemark.setText("备注：" + Tools.getStringStr(roDB.getRemark()));
            // The category code comes from the balance-accounts bean (tt), not from the order
            // bean.
            mCategoryCode.setText("分类代号：" + Tools.getStringStr(tt.getClassifyCode()));

        }else {
            setEmptyData();
        }


    }

    /**
     * Resets the twenty header labels to their captions only. The fee-total and discount-rate rows
     * keep their current text and visibility, and no header row's visibility changes.
     */
    public void setEmptyData(){
        mLicense.setText("车牌号：");
        mVin.setText("VIN：");
        mEngineNo.setText("发动机号：");
        mBrand.setText("品牌：");
        mModel.setText("车型：");
        mRoNo.setText("工单号：");
        mRoType.setText("工单类型：");
        mRepairType.setText("维修类型：");
        mServiceAdvisorName.setText("业务接待：");
        mStartTime.setText("开单时间：");
        mInMileage.setText("进厂里程：");
        mOutMileage.setText("出厂里程：" );
        mDeliverer.setText("送修人："  );
        mDelivererDddCode.setText("送修人电话：" );
        mDelivererMobile.setText("送修人手机：" );
        mLabourPrice.setText("工时单价：" );
        mOwnerName.setText("车主名称：" );
        mWrtBeginDate.setText("保修开始日期：" );
        mRemark.setText("备注：" );
        mCategoryCode.setText("分类代号：" );
    }

    /**
     * Binds the header labels to layout ids text1 through text20 in field order, then binds the
     * four fee-total rows and the five discount-rate rows by their own ids.
     */
    private void initView(View rootView) {
        mLicense = (TextView) rootView.findViewById(R.id.text1);
        mVin = (TextView) rootView.findViewById(R.id.text2);
        mEngineNo = (TextView) rootView.findViewById(R.id.text3);
        mBrand = (TextView) rootView.findViewById(R.id.text4);
        mModel = (TextView) rootView.findViewById(R.id.text5);
        mRoNo = (TextView) rootView.findViewById(R.id.text6);
        mRoType = (TextView) rootView.findViewById(R.id.text7);
        mRepairType = (TextView) rootView.findViewById(R.id.text8);
        mServiceAdvisorName = (TextView) rootView.findViewById(R.id.text9);
        mStartTime = (TextView) rootView.findViewById(R.id.text10);
        mInMileage = (TextView) rootView.findViewById(R.id.text11);
        mOutMileage = (TextView) rootView.findViewById(R.id.text12);
        mDeliverer = (TextView) rootView.findViewById(R.id.text13);
        mDelivererDddCode = (TextView) rootView.findViewById(R.id.text14);
        mDelivererMobile = (TextView) rootView.findViewById(R.id.text15);
        mLabourPrice = (TextView) rootView.findViewById(R.id.text16);
        mOwnerName = (TextView) rootView.findViewById(R.id.text17);
        mWrtBeginDate = (TextView) rootView.findViewById(R.id.text18);
        mRemark = (TextView) rootView.findViewById(R.id.text19);
        mCategoryCode = (TextView) rootView.findViewById(R.id.text20);

        wxls_gsf = (TextView) rootView.findViewById(R.id.wxls_gsf);
        wxls_wxclf = (TextView) rootView.findViewById(R.id.wxls_wxclf);
        wxls_xsclf = (TextView) rootView.findViewById(R.id.wxls_xsclf);
        wxls_fjf = (TextView) rootView.findViewById(R.id.wxls_fjf);

        wxls_wxxm_yhl = (TextView) rootView.findViewById(R.id.wxls_wxxm_yhl);
        wxls_wxclf_yhl = (TextView) rootView.findViewById(R.id.wxls_wxclf_yhl);
        wxls_xsclf_yhl = (TextView) rootView.findViewById(R.id.wxls_xsclf_yhl);
        wxls_fjf_yhl = (TextView) rootView.findViewById(R.id.wxls_fjf_yhl);
        wxls_flglf_yhl = (TextView) rootView.findViewById(R.id.wxls_flglf_yhl);




    }

    /**
     * Header labels, written by both renderers and cleared by setEmptyData.
     */
    TextView mLicense;
    TextView mVin;
    TextView mEngineNo;
    TextView mBrand;
    TextView mModel;
    TextView mRoNo;
    TextView mRoType;
    TextView mRepairType;
    TextView mServiceAdvisorName;
    TextView mStartTime;
    TextView mInMileage;
    TextView mOutMileage;
    TextView mDeliverer;
    TextView mDelivererDddCode;
    TextView mDelivererMobile;
    TextView mLabourPrice;
    TextView mOwnerName;
    TextView mWrtBeginDate;
    TextView mRemark;
    TextView mCategoryCode;

    /**
     * Fee-total rows, shown and filled only by displayNOBalance.
     */
    TextView wxls_gsf;
    TextView wxls_wxclf;
    TextView wxls_xsclf;
    TextView wxls_fjf;
    /**
     * Discount-rate rows, shown and filled only by display.
     */
    TextView wxls_wxxm_yhl;
    TextView wxls_wxclf_yhl;
    TextView wxls_xsclf_yhl;
    TextView wxls_fjf_yhl;
    TextView wxls_flglf_yhl;

    /**
     * Order type and repair type shown in both renderers. They stay "" unless initData finds a
     * non-empty cached ROLO_TYPE or REPAIR_TYPE.
     */
    String mRoTypeStr = "";
    String mRepairTypeStr = "";



}
