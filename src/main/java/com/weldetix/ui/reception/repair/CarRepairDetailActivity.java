/*
 * Shows one section of a repair record, picked by the "KEY" label that the section menu stores in
 * the RepairDataInstance singleton. For most labels it swaps a matching fragment into the
 * container and sets the title. For the settlement label it first loads discount modes, then
 * balance modes, invoice types, pay types and employees. Each request starts only from the
 * previous one's success callback, and each result is stored as a code-to-name map. The settlement
 * fragment appears only after every step succeeds and mValue is set. The public getters expose
 * these maps, and isOK lets onResume retry the settlement load until it has finished.
 */
package com.weldetix.ui.reception.repair;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.model.db.asc.system.po.BalanceModeDB;
import com.weldetix.model.db.asc.system.po.DiscountModeDB;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.db.system.po.InvoiceTypeDB;
import com.weldetix.model.db.system.po.PayTypeDB;
import com.weldetix.model.response.BalanceModeQueryResp;
import com.weldetix.model.response.InvoiceTypeQueryResp;
import com.weldetix.model.response.PayTypeQueryResp;
import com.weldetix.model.response.QueryDiscountModeResp;
import com.weldetix.model.response.ReceptioQueryDiffEmplResp;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementFareInitResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.SettlementQueryRepairHistoryAllPlantResp;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.HashMap;

/**
 * 修理历史的详情
 */
public class CarRepairDetailActivity extends FragmentActivity implements View.OnClickListener {
    private Button mBack;
    private TextView mTitle;
    private Bundle mBundle = new Bundle();
    /**
     * Assigned only when the tag is "HAVE_BALANCE_NO"; when it is null, the settlement chain ends
     * with finish() instead of showing the fragment.
     */
    private SettlementNegFareQueryDetailResp mValue;
    private String mKey;
    private Fragment preFragment;
    private String mTag;
    private SettlementNegFareQueryDetailResp mDetailResp;
    private SettlementQueryRepairHistoryAllPlantResp mAllPlantResp;

    /**
     * Code-to-name lookup maps, each null until the settlement chain reaches the step that fills
     * it.
     */
    private HashMap<String, String> mDisCountList;
    private HashMap<String, String> mInvoiceTypeList;
    private HashMap<String, String> mCommitTypeList;
    private HashMap<String, String> mPayTypeList;
    private HashMap<String, String> handerType;
    /**
     * Becomes true only once the settlement fragment has been shown; until then onResume reloads
     * the settlement data.
     */
    private boolean isOK = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reception_car_repair_detail_activity);
        initView();
        // The intent is only checked for null; every value, including the tag and the section
        // label, is read from the RepairDataInstance singleton.
        if (getIntent() != null) {
            RepairDataInstance instance = RepairDataInstance.getInstance();
            mTag = (String) instance.getKeyValue("tag");

            // For any other tag, mValue stays null, so the settlement section finishes without
            // showing anything.
            if (TextUtils.equals(mTag, "HAVE_BALANCE_NO")) {
                mValue = (SettlementNegFareQueryDetailResp) instance.getKeyValue("SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP");
            }

            if (TextUtils.equals(mTag, "NO_BALANCE_NO")) {
                ReceptionSheetQueryAssignResp sheetQueryAssignResp = (ReceptionSheetQueryAssignResp) instance.getKeyValue("RECEPTION_SHEET_QUERY_ASSIGN_RESP");
            }

            // Written by CarRepairItemActivity just before it starts this activity; it is an empty
            // string when that click matched no section.
            mKey = (String) instance.getKeyValue("KEY");

            //key 为空时直接 finish()，否则按 key 显示对应界面
            if (TextUtils.isEmpty(mKey)) {
                finish();
            } else {
                switchType(mKey);
            }
        }
    }

    /**
     * Each label picks a fragment and a title of the same text. Settlement is the only case that
     * neither replaces nor sets the title here, because both wait for the load chain. A label
     * matching no case leaves the container empty and the title unchanged.
     */
    private void switchType(String key) {
        switch (key) {
            case "车辆信息":
                replaceFra(new RepairTopInfoFragment());
                mTitle.setText("车辆信息");
                break;
            case "维修材料":
                replaceFra(new RepairMaterialFragment());
                mTitle.setText("维修材料");
                break;
            case "销售材料":
                replaceFra(new RapairSaleFragment());
                mTitle.setText("销售材料");
                break;

            case "附加项目":
                replaceFra(new RapairAddFragment());
                mTitle.setText("附加项目");
                break;

            case "结算信息":
                // The settlement fragment needs the lookup maps first, so this starts the load
                // chain instead of showing a fragment.
                initDiscountType();

                break;

            case "辅料管理费":
                replaceFra(new RapairAddManagerFragment());
                mTitle.setText("辅料管理费");
                break;
        }


    }

    /**
     * 结算信息尚未加载成功时，回到此界面重新加载。
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only the settlement section has data loaded by this activity, so any other label needs
        // nothing here.
        if (isOK == false) {
            if (TextUtils.equals(mKey, "结算信息")) {
                initDiscountType();
            }
        }

    }

    /**
     * Runs four requests strictly in order (balance modes, invoice types, pay types, employees),
     * passing the same progress dialog object to each. A failed balance, invoice or pay step shows
     * the server's error message and stops there. A failed employee step shows nothing.
     */
    private void initReceptionSheet() {
        final Dialog dialog = DialogUtils.createProgressDialog(this, "初始化费用结算数据 ..");
        BalanceReceptionImpl.getInstance().balanceModeQuery(new OnCallback<BalanceModeQueryResp>() {
            @Override
            public void callback(BalanceModeQueryResp value, String message) {
                if (value.isCorrect()) {
                    mCommitTypeList = getCommitType(value);
                    BalanceReceptionImpl.getInstance().invoiceTypeQuery(new OnCallback<InvoiceTypeQueryResp>() {
                        @Override
                        public void callback(InvoiceTypeQueryResp value, String message) {
                            if (value.isCorrect()) {
                                mInvoiceTypeList = getInvoiceTypeList(value);
                                BalanceReceptionImpl.getInstance().payTypeQuery(new OnCallback<PayTypeQueryResp>() {
                                    @Override
                                    public void callback(PayTypeQueryResp value, String message) {
                                        if (value.isCorrect()) {
                                            mPayTypeList = getPayTypeList(value);
                                            //查询员工列表
                                            CustomerReceptionImpl.getInstance().employeeQuery(new OnCallback<ReceptioQueryDiffEmplResp>() {
                                                @Override
                                                public void callback(ReceptioQueryDiffEmplResp entityBean, String message) {
                                                    if (entityBean.isCorrect()) {
                                                        handerType = getHanderType(entityBean);
                                                        // Only a settled record has settlement data, so
                                                        // without mValue there is nothing to show and the
                                                        // screen closes.
                                                        if (mValue != null) {
                                                            RapairCommitFragment fragment = new RapairCommitFragment();
                                                            replaceFra(fragment);
                                                            mTitle.setText("结算信息");

                                                            // Set after the replace is queued, so a later
                                                            // onResume does not start the whole chain again.
                                                            isOK = true;
                                                        } else {
                                                            finish();
                                                        }
                                                    }
                                                }
                                            }, new TypeToken<ReceptioQueryDiffEmplResp>() {
                                            }.getType(), dialog);
                                        } else {
                                            Tools.show(CarRepairDetailActivity.this, value.getErrmsg());
                                        }
                                    }
                                }, new TypeToken<PayTypeQueryResp>() {
                                }.getType(), dialog);
                            } else {
                                Tools.show(CarRepairDetailActivity.this, value.getErrmsg());
                            }
                        }
                    }, new TypeToken<InvoiceTypeQueryResp>() {
                    }.getType(), dialog);
                } else {
                    Tools.show(CarRepairDetailActivity.this, value.getErrmsg());
                }
            }
        }, new TypeToken<BalanceModeQueryResp>() {
        }.getType(), dialog);
    }

    /**
     * 接待员
     */
    private HashMap<String, String> getHanderType(ReceptioQueryDiffEmplResp value) {
        // Keys are employee numbers and values are names. If two entries share a number, the later
        // one wins. A null response gives an empty map, and an empty list gives one too.
        if (value != null) {
            HashMap<String, String> map = new HashMap<>();
            if (value.getList().size() > 0) {
                for (int i = 0; i < value.getList().size(); i++) {
                    EmployeeDB bean = value.getList().get(i).getBean();
                    map.put(bean.getEmployeeNo(), bean.getEmployeeName());
                }
            }
            return map;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * 发票类型
     */
    private HashMap<String, String> getInvoiceTypeList(InvoiceTypeQueryResp value) {
        // Maps invoice type code to name. It is filled the same way as the employee map, with the
        // same results on a null response or an empty list.
        if (value != null) {
            HashMap<String, String> map = new HashMap<>();
            if (value.getTmInvoiceType().size() > 0) {
                for (int i = 0; i < value.getTmInvoiceType().size(); i++) {
                    InvoiceTypeDB bean = value.getTmInvoiceType().get(i).getBean();
                    map.put(bean.getInvoiceTypeCode(), bean.getInvoiceTypeName());
                }
            }
            return map;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * 结算方式
     */
    private HashMap<String, String> getPayTypeList(PayTypeQueryResp value) {
        // Maps pay code to pay name. A null response gives an empty map.
        if (value != null) {
            HashMap<String, String> map = new HashMap<>();
            if (value.getTmPayType().size() > 0) {
                for (int i = 0; i < value.getTmPayType().size(); i++) {
                    PayTypeDB bean = value.getTmPayType().get(i).getBean();
                    map.put(bean.getPayCode(), bean.getPayName());
                }
            }
            return map;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Looks up a display name by code. An empty map or an empty code gives "", while a code absent
     * from a non-empty map gives null from HashMap.get. For example, with {"A":"X"}, code "A"
     * gives "X" and "B" gives null.
     */
    public String getType(HashMap<String, String> map, String codoe) {
        if (map.size() == 0) {
            return "";
        }
        if (TextUtils.isEmpty(codoe)) {
            return "";
        }
        return map.get(codoe);
    }

    /**
     * 结算单类型。
     */
    private HashMap<String, String> getCommitType(BalanceModeQueryResp value) {
        // Maps balance mode code to name, keeping the later name when codes repeat.
        if (value != null) {
            HashMap<String, String> map = new HashMap<>();
            if (value.getTmBalanceMode().size() > 0) {

                for (int i = 0; i < value.getTmBalanceMode().size(); i++) {
                    BalanceModeDB bean = value.getTmBalanceMode().get(i).getBean();
                    map.put(bean.getBalanceModeCode(), bean.getBalanceModeName());
                }
            }

            return map;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Builds a discount code-to-name map from a fare-init response. A null or empty discount list
     * yields an empty map.
     */
    public HashMap<String, String> getList(SettlementFareInitResp bean) {
        if (bean.getTmDiscountMode() == null || bean.getTmDiscountMode().size() <= 0) {

            return new HashMap<>();
        } else {
            HashMap<String, String> map = new HashMap<>();
            for (int i = 0; i < bean.getTmDiscountMode().size(); i++) {
                DiscountModeDB bean1 = bean.getTmDiscountMode().get(i).getBean();
                map.put(bean1.getDiscountModeCode(), bean1.getDiscountModeName());
            }
            return map;
        }
    }

    /**
     * 折扣类型
     */
    private HashMap<String, String> getDiscountType(QueryDiscountModeResp bean) {
        // Unlike getList, this only checks the response for null; the discount list is read
        // directly.
        if (bean != null) {
            HashMap<String, String> map = new HashMap<>();
            for (int i = 0; i < bean.getTmDiscountMode().size(); i++) {
                DiscountModeDB bean1 = bean.getTmDiscountMode().get(i).getBean();
                map.put(bean1.getDiscountModeCode(), bean1.getDiscountModeName());
            }
            return map;
        } else {
            return new HashMap<>();
        }
    }

    private void initDiscountType() {
        // Discount modes load first, with no progress dialog. On failure the error message is shown
        // and the settlement chain is never started.
        CustomerReceptionImpl.getInstance().queryDiscountMode(new OnCallback<QueryDiscountModeResp>() {
            @Override
            public void callback(QueryDiscountModeResp value, String message) {
                if (value.isCorrect()) {
                    mDisCountList = getDiscountType(value);
                    // The settlement chain starts only after the discount map is stored, so all
                    // five maps are set by the time the fragment is shown.
                    initReceptionSheet();
                } else {
                    Tools.show(CarRepairDetailActivity.this, value.getErrmsg());
                }
            }
        }, new TypeToken<QueryDiscountModeResp>() {
        }.getType(), null);
    }


    /**
     * Must run before switchType, which writes the title through mTitle.
     */
    private void initView() {
        mBack = (Button) findViewById(R.id.btn_back);
        mTitle = (TextView) findViewById(R.id.text_title);
        mBack.setOnClickListener(this);
    }

    /**
     * commitAllowingStateLoss() applies the replace asynchronously. Each call swaps out whatever fragment the
     * container held.
     */
    public void replaceFra(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.car_repair_detail_activity, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Like the getters below, this returns null until the matching step of the settlement chain
     * has succeeded.
     */
    public HashMap<String, String> getDiscountTypeList() {
        return mDisCountList;
    }

    public HashMap<String, String> getInvoiceTypeList() {
        return mInvoiceTypeList;
    }

    public HashMap<String, String> getCommitTypeList() {
        return mCommitTypeList;
    }

    public HashMap<String, String> getPayTypeList() {
        return mPayTypeList;
    }

    public HashMap<String, String> getHanderType() {
        return handerType;
    }
}
