/*
 * Builds the read-only form that shows a vehicle and its owner in a VIN or plate change flow, and
 * runs the lookups behind its detail buttons. createConfig picks one of three data sources: the
 * activity's new-VIN response, the stored original-VIN response, or the stored plate record. It
 * fills a list of InputListItem rows and attaches btnClick. A vehicle-detail click runs a chain of
 * five server calls (toVehicleTypeQuery, queryVehicleData, toInsuranceType, toModel,
 * toVehicleInitData); each stores its result in a field and starts the next, and the last opens
 * the vehicle detail screen. An owner-detail click goes through queryOwnerData instead. The
 * singleton keeps all these fields between calls, so createConfig must run before a click for the
 * flags and data it reads to be current.
 */
package com.weldetix.ui.chepaiandvinchange;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.common.TempData;
import com.weldetix.model.customer.extendpo.ExtOwnerVehicleDB;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.customer.po.OwnerVehicleDB;
import com.weldetix.model.customer.po.PlantVehicleDB;
import com.weldetix.model.customer.po.VehicleDB;
import com.weldetix.model.db.asc.system.po.VehicleTypeDB;
import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.model.response.CustomerSelectCarResp;
import com.weldetix.model.response.CustomerSelectCarbyVinResp;
import com.weldetix.model.response.CustomerSelectOwnerResp;
import com.weldetix.model.response.CustomerVehicleInitResp;
import com.weldetix.model.response.InsuranceTypeQueryResp;
import com.weldetix.model.response.VehicleTypeQueryResp;
import com.weldetix.ui.chezhucheliang.config.CheLiangDeatilConfig;
import com.weldetix.ui.chezhucheliang.config.CheZhuDeatilConfig;
import com.weldetix.ui.chezhucheliang.i.CheLiangCheZhuImpl;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.repairProject.RepairProjectImpl;
import com.weldetix.ui.vinchange.view.VinMessage;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A single shared instance holds the mode flags set by createConfig and the results of the lookup
 * chain; because it outlives any one screen, a field that a later call does not overwrite keeps
 * its earlier value.
 */
public class CheliangConfig extends BaseConfig {

    /**
     * Key of the vehicle-detail row in both VIN modes; btnClick matches it and then picks mNewBean
     * or mMyvinmessage by mIsChange.
     */
    private static final String VINMESSAGE = "vinmessage";
    /**
     * Key of the vehicle-detail row in plate mode; its click reads mData.
     */
    private static final String BSRARCHCAR = "searchcarmessage";
    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static CheliangConfig mCheliangConfig;
    /**
     * Row keys used by position. btnClick matches index 11 through the literal "chezhusearch" and
     * reads the owner number from the row keyed by index 8, so reordering or renaming entries
     * breaks those clicks.
     */
    private static final String[] mKeydata = new String[]{"chepai", "vin", "fadongjiNo",
            "brand", "chexi", "chexin", "jiazhuangmessage", "cheliangremek", "chezhuno", "chezhuxinzhi", "chezhuname",
            "chezhusearch", "chezhuaddress", "chuzhuphone", "chezhumobile",
            "contenctname", "contenctphone", "contenctmobile", "chuzhurematk"};
    /**
     * Plate-mode record taken from TempData under "message"; it is set only by a plate-mode
     * createConfig, and mMessage is its bean.
     */
    private OldCarMessage.TMOWNERANDTMVEHICLEBean mData;
    private OldCarMessage.TMOWNERANDTMVEHICLEBean.BeanBean mMessage;
    /**
     * Original-VIN response. The non-change VIN branch sets it and the change branch clears it, so
     * after a VIN-mode createConfig only one of this and mNewBean is held.
     */
    private CustomerSelectCarbyVinResp mMyvinmessage;
    /**
     * New-VIN response read from the VinMessage activity in the change branch.
     */
    private CustomerSelectCarbyVinResp mNewBean;
    /**
     * This field and the four below are filled step by step by the detail chain and handed to
     * CheLiangDeatilConfig in toVehicleInitData.
     */
    private PlantVehicleDB plantVehicleDB;
    private VehicleDB vehicleDB;
    private InsuranceTypeQueryResp insuranceTypes;
    private CommonVehicleParaResp commonVehicleParaResp;
    private CustomerVehicleInitResp mCustomerVehicleInitResp;
    private List<VehicleTypeDB> vehicleTypeDBs;
    /**
     * Mode flags from the last createConfig; btnClick reads them to decide which stored response a
     * click uses.
     */
    private boolean misVin;
    private boolean mIsChange;
    /**
     * Owner name copied from the clicked record before the chain starts and passed on to the
     * detail screen.
     */
    private String ownerName;
    private String into_number;
    /**
     * Progress dialog created in toVehicleTypeQuery and dismissed by whichever step ends the
     * chain, on success or on failure.
     */
    private Dialog mDialog;
    /**
     * Both flags are written by queryVehicleData and read only when the detail screen is built.
     */
    private boolean IS_EDITABLE = false;
    private boolean IS_ADDED = false;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static CheliangConfig getInstance() {
        if (mCheliangConfig == null) {
            mCheliangConfig = new CheliangConfig();
        }
        return mCheliangConfig;
    }

    /**
     * Fills the form rows for one of three modes. isVin with isChange reads the new VIN from the
     * activity, isVin alone reads the original VIN from TempData, and !isVin reads the plate
     * record from TempData. Data rows are set non-editable and show empty text for null fields.
     * The rows keyed VINMESSAGE, BSRARCHCAR and mKeydata[11] carry the keys btnClick switches on.
     */
    public InputListItemFragment.InputListItemActivityParams createConfig(Activity activity, boolean isVin, boolean isChange) {
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        ArrayList<InputListItem> items = new ArrayList<>();
        misVin = isVin;
        mIsChange = isChange;
        if (misVin) {
            if (mIsChange) {
                // Cleared so that only the new-VIN response stays held by the singleton while this
                // mode is active.
                mMyvinmessage = null;
                // The activity must be a VinMessage, or this cast throws ClassCastException. The
                // response's owner-vehicle list needs at least one entry, because only entry 0 is
                // read.
                mNewBean = ((VinMessage) activity).mCustomerSelectCarbyVinResp;
                OwnerVehicleDB bean = mNewBean.getmQueryOwnerVehicleDB().get(0).getBean();
                addItem(new InputListItem(11, "", "新VIN"), items);
                addItem(new InputListItem(1, mKeydata[1], "VIN").setText(bean.getVin() == null ? "" : bean.getVin().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(13, VINMESSAGE, "车辆详情").setEditable(true), items);
                addItem(new InputListItem(1, mKeydata[0], "车牌号").setText(bean.getLicense() == null ? "" : bean.getLicense().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[2], "发动机号").setText(bean.getEngineNo() == null ? "" : bean.getEngineNo().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[3], "品牌").setText(bean.getBrand() == null ? "" : bean.getBrand().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[4], "车系").setText(bean.getSeries() == null ? "" : bean.getSeries().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[5], "车型").setText(bean.getModel() == null ? "" : bean.getModel().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[6], "加装说明").setText(bean.getAddEquipment() == null ? "" : bean.getAddEquipment().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[7], "车辆备注").setText(bean.getRemark2() == null ? "" : bean.getRemark2().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[8], "车主编号").setText(bean.getOwnerNo() == null ? "" : bean.getOwnerNo().toString().trim()).setEditable(false), items);
                // Maps 0 to empty, 4311 to 私人 and every other value to 公司. For example, both 4301
                // and 5 show 公司 here, whereas the original-VIN branch below leaves 5 blank.
                addItem(new InputListItem(1, mKeydata[9], "车主性质").setText(bean.getOwnerProperty() == 0 ? "" : (bean.getOwnerProperty() == 4311) ? "私人" : "公司").setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[10], "车主名称").setText(bean.getOwnerName() == null ? "" : bean.getOwnerName().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(13, mKeydata[11], "车主详情").setEditable(true), items);
                addItem(new InputListItem(1, mKeydata[12], "车主地址").setText(bean.getAddress() == null ? "" : bean.getAddress().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[13], "车主电话").setText(bean.getPhone() == null ? "" : bean.getPhone().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[14], "车主手机").setText(bean.getMobile() == null ? "" : bean.getMobile().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[15], "联系人姓名").setText(bean.getContactorName() == null ? "" : bean.getContactorName().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[16], "联系人电话").setText(bean.getContactorPhone() == null ? "" : bean.getContactorPhone().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[17], "联系人手机").setText(bean.getContactorMobile() == null ? "" : bean.getContactorMobile().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[18], "车主备注").setText(bean.getRemark() == null ? "" : bean.getRemark().toString().trim()).setEditable(false), items);
                // All three modes end with this fixed "是" row and the same prompt row.
                addItem(new InputListItem(1, "spanner", "同步更新维修历史").setText("是").setEditable(false), items);
                addItem(new InputListItem(11, "", "请点击右上角的下一步，选择新车主信息"), items);
            } else {
                // Cleared so this mode keeps only the original-VIN response.
                mNewBean = null;
                // Reads the response stored in TempData under "myvinmessage"; if nothing was
                // stored, the next line throws NullPointerException.
                mMyvinmessage = (CustomerSelectCarbyVinResp) TempData.getInstace().getTemp("myvinmessage");
                OwnerVehicleDB bean = mMyvinmessage.getmQueryOwnerVehicleDB().get(0).getBean();
                addItem(new InputListItem(11, "", "原VIN"), items);
                addItem(new InputListItem(1, mKeydata[1], "VIN").setText(bean.getVin() == null ? "" : bean.getVin().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(13, VINMESSAGE, "车辆详情").setEditable(true), items);
                addItem(new InputListItem(1, mKeydata[0], "车牌号").setText(bean.getLicense() == null ? "" : bean.getLicense().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[2], "发动机号").setText(bean.getEngineNo() == null ? "" : bean.getEngineNo().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[3], "品牌").setText(bean.getBrand() == null ? "" : bean.getBrand().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[4], "车系").setText(bean.getSeries() == null ? "" : bean.getSeries().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[5], "车型").setText(bean.getModel() == null ? "" : bean.getModel().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[6], "加装说明").setText(bean.getAddEquipment() == null ? "" : bean.getAddEquipment().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[7], "车辆备注").setText(bean.getRemark2() == null ? "" : bean.getRemark2().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[8], "车主编号").setText(bean.getOwnerNo() == null ? "" : bean.getOwnerNo().toString().trim()).setEditable(false), items);
                // 4311: private owner, 4301: company owner
                if (bean.getOwnerProperty() != 0 && bean.getOwnerProperty() == 4311) {
                    addItem(new InputListItem(1, mKeydata[9], "车主性质").setText("私人").setEditable(false), items);
                } else if (bean.getOwnerProperty() != 0 && bean.getOwnerProperty() == 4301) {
                    addItem(new InputListItem(1, mKeydata[9], "车主性质").setText("公司").setEditable(false), items);
                } else {
                    // Any other value, 0 included, leaves this row without text.
                    addItem(new InputListItem(1, mKeydata[9], "车主性质").setEditable(false), items);
                }
                // Unlike the other rows in this branch, the owner name is shown without trimming.
                addItem(new InputListItem(1, mKeydata[10], "车主名称").setText(bean.getOwnerName() == null ? "" : bean.getOwnerName()).setEditable(false), items);
                addItem(new InputListItem(13, mKeydata[11], "车主详情").setEditable(true), items);
                addItem(new InputListItem(1, mKeydata[12], "车主地址").setText(bean.getAddress() == null ? "" : bean.getAddress().toString().trim().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[13], "车主电话").setText(bean.getPhone() == null ? "" : bean.getPhone().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[14], "车主手机").setText(bean.getMobile() == null ? "" : bean.getMobile().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[15], "联系人姓名").setText(bean.getContactorName() == null ? "" : bean.getContactorName().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[16], "联系人电话").setText(bean.getContactorPhone() == null ? "" : bean.getContactorPhone().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[17], "联系人手机").setText(bean.getContactorMobile() == null ? "" : bean.getContactorMobile().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, mKeydata[18], "车主备注").setText(bean.getRemark() == null ? "" : bean.getRemark().toString().trim()).setEditable(false), items);
                addItem(new InputListItem(1, "spanner", "同步更新维修历史").setText("是").setEditable(false), items);
                addItem(new InputListItem(11, "", "请点击右上角的下一步，选择新车主信息"), items);
            }
        } else {
            // Plate mode reads the record stored in TempData under "message"; a missing record
            // makes the next line throw NullPointerException.
            mData = (OldCarMessage.TMOWNERANDTMVEHICLEBean) TempData.getInstace().getTemp("message");
            mMessage = mData.getBean();
            addItem(new InputListItem(11, "", "原车牌"), items);
            addItem(new InputListItem(1, mKeydata[0], "车牌号").setText(mMessage.getLicense() == null ? "" : mMessage.getLicense()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[1], "VIN").setText(mMessage.getVin() == null ? "" : mMessage.getVin()).setEditable(false), items);
            // The detail row is editable only for a nonzero vehicle ID: ID 0 gives false and ID 57
            // gives true.
            addItem(new InputListItem(13, BSRARCHCAR, "车辆详情").setEditable(mMessage.getVehicleID() == 0 ? false : true), items);
            addItem(new InputListItem(1, mKeydata[2], "发动机号").setText(mMessage.getEngineNo() == null ? "" : mMessage.getEngineNo()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[3], "品牌").setText(mMessage.getBrand() == null ? "" : mMessage.getBrand()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[4], "车系").setText(mMessage.getSeries() == null ? "" : mMessage.getSeries()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[5], "车型").setText(mMessage.getModel() == null ? "" : mMessage.getModel()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[6], "加装说明").setText(mMessage.getAddEquipment() == null ? "" : mMessage.getAddEquipment()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[7], "车辆备注").setText(mMessage.getRemark2() == null ? "" : mMessage.getRemark2()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[8], "车主编号").setText(mMessage.getOwnerNo() == null ? "" : mMessage.getOwnerNo()).setEditable(false), items);
            // Plate mode shows the owner property as its raw number, so 4311 becomes "4311"; only
            // 0 stays empty.
            addItem(new InputListItem(1, mKeydata[9], "车主性质").setText(mMessage.getOwnerProperty() == 0 ? "" : (mMessage.getOwnerProperty() + "")).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[10], "车主名称").setText(mMessage.getOwnerName() == null ? "" : mMessage.getOwnerName()).setEditable(false), items);
            addItem(new InputListItem(13, mKeydata[11], "车主详情").setEditable(true), items);
            addItem(new InputListItem(1, mKeydata[12], "车主地址").setText(mMessage.getAddress() == null ? "" : mMessage.getAddress()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[13], "车主电话").setText(mMessage.getPhone() == null ? "" : mMessage.getPhone()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[14], "车主手机").setText(mMessage.getMobile() == null ? "" : mMessage.getMobile()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[15], "联系人姓名").setText(mMessage.getContactorName() == null ? "" : mMessage.getContactorName()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[16], "联系人电话").setText(mMessage.getContactorPhone() == null ? "" : mMessage.getContactorPhone()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[17], "联系人手机").setText(mMessage.getContactorMobile() == null ? "" : mMessage.getContactorMobile()).setEditable(false), items);
            addItem(new InputListItem(1, mKeydata[18], "车主备注").setText(mMessage.getRemark() == null ? "" : mMessage.getRemark()).setEditable(false), items);
            addItem(new InputListItem(1, "spanner", "同步更新维修历史").setText("是").setEditable(false), items);
            addItem(new InputListItem(11, "", "请点击右上角的下一步，选择新车主信息"), items);
        }
        // Attaching btnClick here is what routes the detail rows' clicks into the lookup chain and
        // the owner query.
        params.setInputListItems(items);
        params.setOnButtonClickedListener(btnClick);
        return params;
    }

    /**
     * Dispatches clicks by row key. The vehicle-detail keys copy the owner name and start the
     * chain with the vehicle ID turned into a string, so 1024 becomes "1024". The owner-detail key
     * opens the owner screen. Other keys fall through and do nothing, while a null key makes the
     * String switch throw NullPointerException.
     */
    InputListAdapter.OnButtonClickedListener btnClick = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder inputListViewHolder, InputListAdapter inputListAdapter, Context mContext) {
            String key = inputListItem.getKey();
            switch (key) {
                case BSRARCHCAR:
                    FragmentActivity activity = inputListAdapter.getmFragment().getActivity();
                    // mData is set only by a plate-mode createConfig, so without one this click
                    // does nothing.
                    if (mData != null) {
                        ownerName = mData.getBean().getOwnerName();
                        toVehicleTypeQuery(mData.getBean().getVehicleID() + "", false, false, activity);
                    }
                    break;
                case VINMESSAGE:
                    FragmentActivity activity2 = inputListAdapter.getmFragment().getActivity();
                    // Uses whichever response the last VIN-mode createConfig kept; if that one is
                    // null, the click does nothing.
                    if (mIsChange) {
                        if (mNewBean != null) {
                            OwnerVehicleDB bean = mNewBean.getmQueryOwnerVehicleDB().get(0).getBean();
                            ownerName = bean.getOwnerName();
                            toVehicleTypeQuery(bean.getVehicleID() + "", false, false, activity2);
                        }
                    } else {
                        if (mMyvinmessage != null) {
                            OwnerVehicleDB bean2 = mMyvinmessage.getmQueryOwnerVehicleDB().get(0).getBean();
                            ownerName = bean2.getOwnerName();
                            toVehicleTypeQuery(bean2.getVehicleID() + "", false, false, activity2);
                        }
                    }
                    break;
                // Must equal mKeydata[11], the key given to the owner-detail row in all three
                // modes.
                case "chezhusearch":
                    if (misVin) {
                        if (!mIsChange) {
                            // The owner number is read back from the form row keyed mKeydata[8]
                            // and trimmed; a blank value skips the query.
                            String ownerNo = inputListAdapter.getInputListDataByKey(mKeydata[8]).getText().toString().trim();
                            if (mMyvinmessage != null && !TextUtils.isEmpty(ownerNo)) {
                                OwnerVehicleDB bean = mMyvinmessage.getmQueryOwnerVehicleDB().get(0).getBean();
                                // 4311 opens the owner screen in personal mode and 4301 in
                                // non-personal mode; any other value, 0 included, opens nothing.
                                if (bean.getOwnerProperty() != 0 && bean.getOwnerProperty() == 4311) {
                                    queryOwnerData(ownerNo, true, false, false, inputListAdapter.getmFragment().getActivity());
                                } else if (bean.getOwnerProperty() != 0 && bean.getOwnerProperty() == 4301) {
                                    queryOwnerData(ownerNo, false, false, false, inputListAdapter.getmFragment().getActivity());
                                }
                            }
                        } else {
                            String ownerNo = inputListAdapter.getInputListDataByKey(mKeydata[8]).getText().toString().trim();
                            if (mNewBean != null && !TextUtils.isEmpty(ownerNo)) {
                                OwnerVehicleDB bean = mNewBean.getmQueryOwnerVehicleDB().get(0).getBean();
                                if (bean.getOwnerProperty() != 0 && bean.getOwnerProperty() == 4311) {
                                    queryOwnerData(ownerNo, true, false, false, inputListAdapter.getmFragment().getActivity());
                                } else if (bean.getOwnerProperty() != 0 && bean.getOwnerProperty() == 4301) {
                                    queryOwnerData(ownerNo, false, false, false, inputListAdapter.getmFragment().getActivity());
                                }
                            }
                        }
                    } else {
                        String ownerNo = inputListAdapter.getInputListDataByKey(mKeydata[8]).getText().toString().trim();
                        if (mMessage != null && !TextUtils.isEmpty(ownerNo)) {
                            // Plate mode branches differently: 0 returns, 4311 is personal, and
                            // every other value, such as 4301 or 5, is non-personal.
                            int ownerProperty = mMessage.getOwnerProperty();
                            if (ownerProperty == 0) {
                                return;
                            } else if (4311 == ownerProperty) {
                                queryOwnerData(ownerNo, true, false, false, inputListAdapter.getmFragment().getActivity());
                            } else {
                                queryOwnerData(ownerNo, false, false, false, inputListAdapter.getmFragment().getActivity());
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * First step of the detail chain: shows mDialog, loads the vehicle type list, then passes the
     * vehicle ID on. The isPersonal and isEditable arguments are not read here.
     */
    private void toVehicleTypeQuery(final String vehicleId, final boolean isPersonal, final boolean isEditable, final FragmentActivity activity) {
        mDialog = DialogUtils.createProgressDialog(activity, "正在加载, 请稍候 ..");
        mDialog.show();
        CheLiangCheZhuImpl.getInstance().vehicleTypeQuery(new OnCallback<VehicleTypeQueryResp>() {
            @Override
            public void callback(VehicleTypeQueryResp vehicleTypeQueryResp, String s) {
                // A response that is not correct leaves vehicleTypeDBs as it was, and the chain
                // still continues.
                if (vehicleTypeQueryResp.isCorrect()) {
                    vehicleTypeDBs = vehicleTypeQueryResp.getmVehicleTypeDB();
                }
                // The literal false flags become IS_EDITABLE and IS_ADDED, so a detail screen
                // opened through this chain gets both as false.
                queryVehicleData(vehicleId, false, false, activity);
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                super.onFail(throwable, s);
                // onFail moves to the UI thread before showing the alert and dismissing mDialog,
                // which ends the chain.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tools.showAlertDialog2(activity, "获取详情失败");
                        if (mDialog != null) mDialog.dismiss();
                    }
                });

            }
        }, VehicleTypeQueryResp.class, null);
    }

    /**
     * Second step: records the two flags for the detail screen, then loads the vehicle by ID. Only
     * a correct response stores plantVehicleDB and vehicleDB and moves on; otherwise the chain
     * stops with an alert.
     */
    private void queryVehicleData(String vehicleId, final boolean isEditable, final boolean isAdded, final FragmentActivity activity) {
        IS_ADDED = isAdded;
        IS_EDITABLE = isEditable;
        CheLiangCheZhuImpl.getInstance().customerSelectCar(vehicleId, new OnCallback<CustomerSelectCarResp>() {
            @Override
            public void callback(CustomerSelectCarResp customerSelectCarResp, String s) {
                if (customerSelectCarResp.isCorrect()) {
                    plantVehicleDB = customerSelectCarResp.getmPlantVehicleDB();
                    // toVehicleInitData later reads this record's owner number, so the chain
                    // depends on this assignment.
                    vehicleDB = customerSelectCarResp.getmVehicleDB();
                    toInsuranceType(activity);
                } else {
                    // Ends the chain on a response that is not correct; unlike onFail, this path
                    // does not go through runOnUiThread.
                    Tools.showAlertDialog2(activity, "获取详情失败");
                    if (mDialog != null) mDialog.dismiss();
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                super.onFail(throwable, s);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tools.showAlertDialog2(activity, "获取详情失败");
                        if (mDialog != null) mDialog.dismiss();
                    }
                });

            }
        }, CustomerSelectCarResp.class, null);
    }

    /**
     * Third step: loads insurance types. A response that is not correct keeps the earlier
     * insuranceTypes value and still moves on to toModel.
     */
    private void toInsuranceType(final FragmentActivity activity) {
        CustomerReceptionImpl.getInstance().queryInsuranceType(new OnCallback<InsuranceTypeQueryResp>() {
            @Override
            public void callback(InsuranceTypeQueryResp insuranceTypeQueryResp, String s) {
                if (insuranceTypeQueryResp.isCorrect()) {
                    insuranceTypes = insuranceTypeQueryResp;
                }
                toModel(activity);
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                super.onFail(throwable, s);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tools.showAlertDialog2(activity, "获取详情失败");
                        if (mDialog != null) mDialog.dismiss();
                    }
                });
            }
        }, new TypeToken<InsuranceTypeQueryResp>() {
        }.getType(), null);
    }

    /**
     * Fourth step: loads common vehicle parameters, stores them only when the response is correct,
     * then always continues to toVehicleInitData.
     */
    private void toModel(final FragmentActivity activity) {
        DialogUtils.createProgressDialog(activity, "正在加载, 请稍候 ..");
        RepairProjectImpl.getInstance().Common_VehiclePara(new OnCallback<CommonVehicleParaResp>() {
            @Override
            public void callback(CommonVehicleParaResp commonVehicleParaResp, String s) {
                if (commonVehicleParaResp.isCorrect()) {
                    // Qualified with CheliangConfig.this because the callback parameter has the
                    // same name as the field.
                    CheliangConfig.this.commonVehicleParaResp = commonVehicleParaResp;
                }
                toVehicleInitData(activity);
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                super.onFail(throwable, s);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tools.showAlertDialog2(activity, "获取详情失败");
                        if (mDialog != null) mDialog.dismiss();
                    }
                });
            }
        }, CommonVehicleParaResp.class, null);
    }

    /**
     * Last step: loads vehicle init data. When the response is correct, it dismisses mDialog and
     * opens the vehicle detail screen built from every field the chain filled.
     */
    private void toVehicleInitData(final FragmentActivity activity) {
        DialogUtils.createProgressDialog(activity, "正在加载, 请稍候 ..");
        CustomerReceptionImpl.getInstance().queryVehicleInit(new OnCallback<CustomerVehicleInitResp>() {
            @Override
            public void callback(CustomerVehicleInitResp customerVehicleInitResp, String s) {
                // Only a correct init response opens the detail screen.
                // Every value gathered by the earlier steps is passed along in the argument order
                // CheLiangDeatilConfig expects.
                if (customerVehicleInitResp.isCorrect()) {
                    mCustomerVehicleInitResp = customerVehicleInitResp;
                    if (mDialog != null) mDialog.dismiss();
                    Intent intent = InputListItemActivity.generateInputListItemIntent(CheLiangDeatilConfig.getInstance().createConfig(IS_EDITABLE, IS_ADDED,
                            plantVehicleDB, vehicleDB, insuranceTypes, commonVehicleParaResp, mCustomerVehicleInitResp, vehicleTypeDBs, into_number, ownerName, vehicleDB.getOwnerNo()),
                            2, activity);
                    activity.startActivity(intent);
                } else {
                    Tools.showAlertDialog2(activity, "获取详情失败");
                    if (mDialog != null) mDialog.dismiss();
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                super.onFail(throwable, s);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tools.showAlertDialog2(activity, "获取详情失败");
                        if (mDialog != null) mDialog.dismiss();
                    }
                });
            }
        }, new TypeToken<CustomerVehicleInitResp>() {
        }.getType(), null);
    }

    /**
     * Looks up an owner by number. On a correct response with a non-null owner, it opens the owner
     * detail screen with the given personal, editable and add flags. The progress dialog is handed
     * to querySelectCarOwner rather than shown here.
     */
    public void queryOwnerData(String ownerNo, final boolean isPersonnal, final boolean isEditable, final boolean isAdd, final FragmentActivity context) {
        Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
        CustomerReceptionImpl.getInstance().querySelectCarOwner(ownerNo, new OnCallback<CustomerSelectOwnerResp>() {
            @Override
            public void onFail(Throwable throwable, String msg) {
                // A failed lookup only reaches the base handler; no screen opens.
                super.onFail(throwable, msg);
            }

            @Override
            public void callback(CustomerSelectOwnerResp resp, String msg) {
                // A response that is not correct is dropped without a message.
                if (resp.isCorrect()) {
                    OwnerDB tmOwner = resp.getTmOwner();
                    // A correct response without an owner record also stops here silently.
                    if (tmOwner == null) return;
                    Intent intent = InputListItemActivity.generateInputListItemIntent(CheZhuDeatilConfig.getInstance()
                            .createConfig(isPersonnal, isEditable, isAdd, tmOwner), 2, context);
                    context.startActivity(intent);
                }
            }
        }, CustomerSelectOwnerResp.class, dialog);
    }
}
