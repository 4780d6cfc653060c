/*
 * Lists the sections of one repair record and opens the chosen one. initData reads the tag from
 * the RepairDataInstance singleton. For "HAVE_BALANCE_NO" it takes the settled-record response;
 * for "NO_BALANCE_NO" it takes the unsettled reception sheet. A click checks that the held record
 * has data for that section, writes the section label under "KEY", and starts
 * CarRepairDetailActivity, which reads the label back. Labour items open RepairProjectActivity
 * instead. When data is missing, a toast is shown and nothing starts.
 */
package com.weldetix.ui.reception.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.SettlementQueryRepairHistoryAllPlantResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceLabour;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

/**
 * 跳转的Activity
 * <p>
 * 页面
 * 1. 车辆信息
 * 2. 维修项目
 * 3. 维修材料
 * 4. 销售材料
 * 5. 附项项目
 * 6. 结算信息
 * 7. 辅料管理费
 * <p>
 * 页面主要数据 SettlementNegFareQueryDetailResp(已结算) , ReceptionSheetQueryAssignResp(未结算)
 */
public class CarRepairItemActivity extends Activity implements View.OnClickListener {
    private Button mCarInfo;
    private Button mRepairProject;
    private Button mRepairMaterial;
    private Button mSellMaterial;
    private Button mAdditionalProject;
    private Button mCommitInfo;
    private Button mAdditionalMan;
    private Button mBack;
    /**
     * Never filled here, so every start passes an empty Bundle under the "BRAND" extra.
     */
    private Bundle bundle = new Bundle();

    private Toast mToast;
    private String mTag;
    private RepairDataInstance mInstance;
    /**
     * True only for the "HAVE_BALANCE_NO" tag; it decides whether the settlement section may open.
     */
    private boolean isBanlance; //是否结算单
    /**
     * Either a SettlementNegFareQueryDetailResp or a ReceptionSheetQueryAssignResp, depending on
     * the tag; onClick tells them apart with instanceof checks.
     */
    private Object mBanlancevalue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reception_car_repair_item_activity);

        initView();
        initData();
    }

    private void initData() {
        if (getIntent() != null) {
            mInstance = RepairDataInstance.getInstance();

            mTag = (String) mInstance.getKeyValue("tag");
            String rolType = (String) mInstance.getKeyValue("ROLO_TYPE");
            String repairType = (String) mInstance.getKeyValue("REPAIR_TYPE");
            SettlementQueryRepairHistoryAllPlantResp allPlantResp = (SettlementQueryRepairHistoryAllPlantResp) mInstance.getKeyValue("SETTLEMENT_QUERY_REPAIR_HISTORY_ALL_PLANT_RESP");

            // With neither tag, mBanlancevalue stays null and onClick ignores every section
            // button.
            if (TextUtils.equals(mTag, "HAVE_BALANCE_NO")) {
                mBanlancevalue = mInstance.getKeyValue("SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP");
                isBanlance = true;
            }
            if (TextUtils.equals(mTag, "NO_BALANCE_NO")) {
                mBanlancevalue = mInstance.getKeyValue("RECEPTION_SHEET_QUERY_ASSIGN_RESP");
                isBanlance = false;
            }
        }
        mCarInfo.setOnClickListener(this);
        mRepairProject.setOnClickListener(this);
        mRepairMaterial.setOnClickListener(this);
        mSellMaterial.setOnClickListener(this);
        mAdditionalProject.setOnClickListener(this);
        mCommitInfo.setOnClickListener(this);
        mAdditionalMan.setOnClickListener(this);

        // The back button gets its own listener, so onClick only ever handles section buttons.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initView() {
        mCarInfo = (Button) findViewById(R.id.car_info);
        mRepairProject = (Button) findViewById(R.id.car_repair_project);
        mRepairMaterial = (Button) findViewById(R.id.car_repair_material);
        mSellMaterial = (Button) findViewById(R.id.car_sell_material);
        mAdditionalProject = (Button) findViewById(R.id.car_additional_project);
        mCommitInfo = (Button) findViewById(R.id.car_commit_info);
        mAdditionalMan = (Button) findViewById(R.id.car_additional_manage);
        mBack = (Button) findViewById(R.id.btn_back);
    }


    @Override
    public void onClick(View v) {

        // With no record loaded, every section click is dropped silently, without a toast.
        if (mBanlancevalue == null) {
            return;
        }

        Intent intent = new Intent(CarRepairItemActivity.this, CarRepairDetailActivity.class);
        // Clears any label left by an earlier click. If no case sets a new one, the detail screen
        // sees an empty key and finishes itself.
        mInstance.setKeyValue("KEY", "");
        boolean last;
        switch (v.getId()) {
            case R.id.car_info:
                mInstance.setKeyValue("KEY", "车辆信息");
                break;
            case R.id.car_repair_project:
                //未结算显示的话--->   ReceptionSheetQueryAssignResp   里面取  TT_RO_LABOUR
                //已结算显示的话--->   SettlementNegFareQueryDetailResp 里面取  TT_BALANCE_LABOUR
                last = true;
                if (mBanlancevalue instanceof SettlementNegFareQueryDetailResp) {
                    List<ExtBalanceLabour> ttBalanceLabour = ((SettlementNegFareQueryDetailResp) mBanlancevalue).getTtBalanceLabour();
                    if (ttBalanceLabour != null) {
                        if (ttBalanceLabour.size() > 0) {
                            last = false;
                        }
                    }
                }
                if (mBanlancevalue instanceof ReceptionSheetQueryAssignResp) {
                    List<ExtRoLabour> ttRoLabour = ((ReceptionSheetQueryAssignResp) mBanlancevalue).getTtRoLabour();
                    if (ttRoLabour != null) {
                        if (ttRoLabour.size() > 0) {
                            last = false;
                        }
                    }
                }

                if (last) {
                    toast("没有维修项目信息");
                    return;
                }

                // Labour opens RepairProjectActivity, so KEY stays the empty string set above.
                intent = new Intent(CarRepairItemActivity.this, RepairProjectActivity.class);
                break;
            case R.id.car_repair_material:
                //未结算：   --》  ReceptionSheetQueryAssignResp 里面取 TT_RO_REPAIR_PARTS
                //已结算：   --》  SettlementNegFareQueryDetailResp 里面取 TtBalanceRepairParts
                last = true;
                if (mBanlancevalue instanceof SettlementNegFareQueryDetailResp) {
                    if (((SettlementNegFareQueryDetailResp) mBanlancevalue).getTtBalanceRepairParts() != null) {
                        last = false;
                    }
                }
                if (mBanlancevalue instanceof ReceptionSheetQueryAssignResp) {
                    if (((ReceptionSheetQueryAssignResp) mBanlancevalue).getTtRoRepairParts() != null) {
                        last = false;
                    }
                }
                if (last) {
                    toast("没有维修材料信息");
                    return;
                }
                mInstance.setKeyValue("KEY", "维修材料");
                break;
            case R.id.car_sell_material:
                //未结算：   --》  ReceptionSheetQueryAssignResp 里面取 TtRoSaleParts
                //已结算：   --》  SettlementNegFareQueryDetailResp 里面取  TtBalanceSalePart
                last = true;
                if (mBanlancevalue instanceof SettlementNegFareQueryDetailResp) {
                    if (((SettlementNegFareQueryDetailResp) mBanlancevalue).getTtBalanceSalePart() != null) {
                        last = false;
                    }
                }
                if (mBanlancevalue instanceof ReceptionSheetQueryAssignResp) {
                    if (((ReceptionSheetQueryAssignResp) mBanlancevalue).getTtRoSaleParts() != null) {
                        last = false;
                    }
                }
                if (last) {
                    toast("没有销售材料信息");
                    return;
                }

                mInstance.setKeyValue("KEY", "销售材料");
                break;
            case R.id.car_additional_project:
                //未结算：   --》  ReceptionSheetQueryAssignResp 里面取  TtRoAddItem
                //已结算：   --》  SettlementNegFareQueryDetailResp 里面取 TtBalanceAddItem
                last = true;
                if (mBanlancevalue instanceof SettlementNegFareQueryDetailResp) {
                    if (((SettlementNegFareQueryDetailResp) mBanlancevalue).getTtBalanceAddItem() != null) {
                        last = false;
                    }
                }
                if (mBanlancevalue instanceof ReceptionSheetQueryAssignResp) {
                    if (((ReceptionSheetQueryAssignResp) mBanlancevalue).getTtRoAddItem() != null) {
                        last = false;
                    }
                }
                if (last) {
                    toast("没有附加项目信息");
                    return;
                }
                mInstance.setKeyValue("KEY", "附加项目");
                break;
            case R.id.car_commit_info:
                //只有已结算才显示结算信息
                if (isBanlance) {
                    mInstance.setKeyValue("KEY", "结算信息");
                } else {
                    intent = null;
                    toast("没有结算信息");
                }
                break;
            case R.id.car_additional_manage:
                //已结算：   --》  SettlementNegFareQueryDetailResp 里面取 TtBalanceManage
                if (mBanlancevalue instanceof SettlementNegFareQueryDetailResp) {
                    if (((SettlementNegFareQueryDetailResp) mBanlancevalue).getTtBalanceManage() == null) {
                        intent = null;
                        toast("没有辅料管理费信息");
                        return;
                    }
                    mInstance.setKeyValue("KEY", "辅料管理费");
                } else {
                    intent = null;
                    toast("没有辅料管理费信息");
                }
                break;
        }
        // Null only in the branches that showed a toast instead of opening a screen.
        if (intent != null) {
            intent.putExtra("BRAND", bundle);
            startActivity(intent);
        }
    }

    /**
     * Reuses a single Toast so that rapid clicks replace its text instead of stacking several
     * toasts.
     */
    private void toast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
        }
        mToast.show();
    }
}
