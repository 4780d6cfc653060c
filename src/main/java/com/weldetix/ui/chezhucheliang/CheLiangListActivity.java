/*
 * Shows a vehicle table with two parts: a fixed left column of row numbers and a horizontally
 * scrolling right block of sixteen fields. It also drives the detail, edit, add and delete actions
 * on those rows. On start it loads vehicle type names, then fills the table in one of two ways:
 * from a vehicle list passed in the launching Intent, or, when the shared CheLiangData parameters
 * carry an "action" key, from a remote query that also returns owner records. Detail, edit and add
 * run a chain of async lookups that ends in a form screen, and the returned results reload the
 * list. Row positions index mVehicleDBs and both adapters together.
 */
package com.weldetix.ui.chezhucheliang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.common.Constants;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.customer.po.PlantVehicleDB;
import com.weldetix.model.customer.po.VehicleDB;
import com.weldetix.model.db.asc.system.po.VehicleTypeDB;
import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.model.response.CustomerSelectCarResp;
import com.weldetix.model.response.CustomerSelectbyCarResp;
import com.weldetix.model.response.CustomerSelectbyOwnerResp;
import com.weldetix.model.response.CustomerVehicleInitResp;
import com.weldetix.model.response.InsuranceTypeQueryResp;
import com.weldetix.model.response.VehicleTypeQueryResp;
import com.weldetix.ui.chezhucheliang.config.CheLiangDeatilConfig;
import com.weldetix.ui.chezhucheliang.data.CheLiangData;
import com.weldetix.ui.chezhucheliang.data.ChezhuData;
import com.weldetix.ui.chezhucheliang.i.CheLiangCheZhuImpl;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.repairProject.RepairProjectImpl;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also serves as the click listener for the back button and the add icon, both routed through
 * onClick.
 */
public class CheLiangListActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;

    /**
     * Scratch list of rows built by setDatas. It is handed to both adapters and then emptied, so
     * each build starts with zero rows.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    /**
     * Header TextViews keyed by their resource id, filled by reflection in findTitleTextViewIds.
     */
    private SparseArray<TextView> mTitleTvArray;

    private TextView tv_table_title_left;
    private ImageView addImgButton;
    /**
     * One progress dialog shared by every async step. Each step shows it if it is hidden, and the
     * last step of a chain, or a failure, dismisses it.
     */
    private Dialog dialog;

    // 引入控件
    private ListView leftListView;
    private ListView rightListView;
    private LinearLayout right_title_container;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private AbPullToRefreshView pulltorefreshview;
    // 定义适配器
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * Vehicles in table order. A row position indexes this list and both adapters, so a removal
     * has to happen on all three together, as deleteCarItem does.
     */
    private List<VehicleDB> mVehicleDBs;
    /**
     * Owner records from the last remote query, used to resolve owner names and to pass matching
     * owners to the owner screen. The Intent data path does not fill it.
     */
    private List<OwnerDB> ownerDBs;
    private List<VehicleTypeDB> vehicleTypeDBs;
    /**
     * Maps vehicle type code to display name. It is filled by toVehicleTypeQuery before any rows
     * are built, so column 12 can show names.
     */
    private HashMap<String, String> mTpyes = new HashMap<String, String>();

    /**
     * Records fetched for the selected vehicle. The final step of the form chain passes them,
     * together with the lookups below, into the detail form config.
     */
    private PlantVehicleDB plantVehicleDB;
    private VehicleDB vehicleDB;
    private CommonVehicleParaResp commonVehicleParaResp;
    private CustomerVehicleInitResp mCustomerVehicleInitResp;
    /**
     * Mode of the pending form chain. queryVehicleData sets these flags and toVehicleInitData
     * reads them: editable is true for edit and add, added only for add.
     */
    private boolean IS_EDITABLE = false;
    private boolean IS_ADDED = false;
    private InsuranceTypeQueryResp insuranceTypes;
    /**
     * Visit count and owner name of the row last chosen for detail, edit or delete. ownerName
     * stays empty when no owner record matches.
     */
    private String into_number;
    private String ownerName;
    /**
     * Request codes that let onActivityResult tell a returning form screen from a returning owner
     * list.
     */
    private static final int CL_DETAIL_CODE = 0x10;
    private static final int CL_2_CZ_CODE = 0x20;


    /**
     * Owner number and name taken from the Intent extras. Adding a vehicle needs a non-empty owner
     * number, and a new form is prefilled with these values.
     */
    private String mNew_OwnerNo = "";
    private String mNew_OwnerName = "";
    private String mOwnerNo = "";
    /**
     * True only when opened with tag CheZhu2CheLiang. It shows the add icon, turns off the row tap
     * that opens the owner screen, and makes a saved change reload through do_Chezhu_Datas.
     */
    private boolean IS_SHOW_ADD_ITEM = false;
    /**
     * Query parameters taken from CheLiangData in init. When the "action" key is absent,
     * doGetDatas reads vehicles from the Intent instead.
     */
    private HashMap<String, Object> mParams;
    /**
     * Set from the form's DATA_CHANGE result. The back button reports RESULT_OK only when this is
     * true in owner mode.
     */
    private boolean isChange = false;

    /**
     * The setup order matters: findByid creates the views and adapters before any data arrives,
     * because setDatas writes into the adapters.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheliang_data_list);
        // 初始化页面
        init();
    }

    private void init() {
        if (dialog == null) {
            // Non-cancelable, so the table cannot be used while a loading chain is running.
            dialog = DialogUtils.createProgressDialog(CheLiangListActivity.this, "正在加载,请稍后 ..");
            dialog.setCancelable(false);
        }
        // The application context is what initTableView later passes to both adapters.
        this.mContext = getApplicationContext();
        findByid();
        setListener();
        // A null holder value becomes an empty map, which makes doGetDatas take the Intent path.
        mParams = CheLiangData.getInstance().getmParams() == null ? new HashMap<>() : CheLiangData.getInstance().getmParams();
        setData();
    }

    public void setData() {
        toVehicleTypeQuery();
    }

    /**
     * First network step. Type names must exist before rows are built, so this callback is where
     * doGetDatas is first called.
     */
    private void toVehicleTypeQuery() {
        if (dialog != null)
            dialog.show();
        CheLiangCheZhuImpl.getInstance().vehicleTypeQuery(new OnCallback<VehicleTypeQueryResp>() {
            @Override
            public void callback(VehicleTypeQueryResp vehicleTypeQueryResp, String msg) {
                if (vehicleTypeQueryResp.isCorrect()) {
                    vehicleTypeDBs = vehicleTypeQueryResp.getmVehicleTypeDB();
                    if (vehicleTypeDBs != null && vehicleTypeDBs.size() > 0) {
                        for (VehicleTypeDB vtd : vehicleTypeDBs) {
                            mTpyes.put(vtd.getVehicleTypeCode(), vtd.getVehicleTypeName());
                        }
                    }
                }
                // Called even when the response is not correct; rows then appear with an empty
                // vehicle type column.
                doGetDatas();
            }

            @Override
            public void onFail(Throwable ex, String isOnCallback) {
                super.onFail(ex, isOnCallback);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null)
                            dialog.dismiss();
                        showerroedialog();
                    }
                });
            }
        }, VehicleTypeQueryResp.class, null);

    }

    private void doGetDatas() {
        // With no "action" key the vehicles come from Intent extras; otherwise they are fetched
        // remotely with mParams.
        if (mParams.get("action") == null) {
            Intent mIntent = getIntent();
            // Only the CheZhu2CheLiang tag changes behaviour; any other value leaves add mode off.
            String tag = Tools.getStringStr0(mIntent.getStringExtra("tag"));
            switch (tag) {
                case "CheZhu2CheLiang":
                    IS_SHOW_ADD_ITEM = true;
                    addImgButton.setVisibility(View.VISIBLE);
                    break;
            }
            mNew_OwnerNo = mIntent.getStringExtra("CAR_OWNER_NO");
            mNew_OwnerName = mIntent.getStringExtra("CAR_OWNER_NAME");
            // Unchecked cast of the extra to a VehicleDB list. A missing extra yields null, which
            // setDatas treats as no rows.
            mVehicleDBs = (List<VehicleDB>) mIntent.getSerializableExtra(Constants.VEHICLEDBS);
            setDatas(mVehicleDBs);
        } else {  //表示查车牌
            // Icon visibility follows IS_SHOW_ADD_ITEM, which this branch never sets itself.
            showAddButton();
            if (dialog != null) {
                dialog.show();
            } else {
                dialog = DialogUtils.createProgressDialog(CheLiangListActivity.this, "正在加载,请稍后 ..");
                dialog.setCancelable(false);
                dialog.show();
            }
            // Remote search with the shared parameters. Both owners and vehicles come back in one
            // response as packed strings.
            CheLiangCheZhuImpl.getInstance().commonQuery(mParams, new OnCallback<CustomerSelectbyCarResp>() {
                @Override
                public void callback(CustomerSelectbyCarResp customerQueryResp, String msg) {
                    if (customerQueryResp.isCorrect()) {
                        // Only the first element's sRtn string is read; Tools parses it into the
                        // owner list.
                        if (customerQueryResp.getmExtOwnerDB() != null && customerQueryResp.getmExtOwnerDB().get(0) != null && customerQueryResp.getmExtOwnerDB().get(0).getsRtn() != null) {
                            String mstr = customerQueryResp.getmExtOwnerDB().get(0).getsRtn();
                            ownerDBs = Tools.getPartList_Owner_CheLiang(mstr);

                        }


                        // Vehicles also come from the first element's sRtn. When it is absent no
                        // rows are built and the dialog is closed right here.
                        if (customerQueryResp.getmExtVehicleDB() != null && customerQueryResp.getmExtVehicleDB().get(0) != null && customerQueryResp.getmExtVehicleDB().get(0).getsRtn() != null) {
                            String mVehicleDBS0 = customerQueryResp.getmExtVehicleDB().get(0).getsRtn();
                            mVehicleDBs = Tools.getPartList_Vehicle_CheLiang(mVehicleDBS0);

                            setDatas(mVehicleDBs);
                        } else {
                            if (dialog != null)
                                dialog.dismiss();
                        }
                    } else {
                        if (dialog != null)
                            dialog.dismiss();
                    }

                }

                @Override
                public void onFail(Throwable ex, String isOnCallback) {
                    super.onFail(ex, isOnCallback);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null)
                                dialog.dismiss();
                            showerroedialog();
                        }
                    });
                }
            }, CustomerSelectbyCarResp.class, null);
        }
    }

    /**
     * Returns early if findByid has not bound the view yet. INVISIBLE keeps the icon's layout
     * space.
     */
    private void showAddButton() {
        if (addImgButton == null)
            return;
        if (IS_SHOW_ADD_ITEM) {
            addImgButton.setVisibility(View.VISIBLE);
        } else {
            addImgButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shared by every load failure; confirming finishes the activity.
     */
    private void showerroedialog() {
        final AlertDialog builder = new AlertDialog(this).builder();
        builder.setTitle("查询失败").setMsg("查询失败").setCancelable(false).setPositiveButton("确认", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    /**
     * Builds one TableModel per vehicle in list order, so row i matches mVehicleDBs.get(i). Null
     * or empty input only closes the dialog.
     */
    private void setDatas(List<VehicleDB> vehicleDBs) {
        if (vehicleDBs != null && vehicleDBs.size() > 0) {

            for (int i = 0; i < vehicleDBs.size(); i++) {
                VehicleDB vd = vehicleDBs.get(i);
                TableModel tm = new TableModel();
                tm.setOrgCode("OrgCode");
                // If the left adapter has no data list, the build stops here before any row is
                // handed over, and the dialog is left as it was.
                if (mLeftAdapter.getDatas() == null) {
                    return;
                }
                // The left column shows a 1-based row number, so index 0 becomes "1". The number
                // is fixed when the row is built.
                tm.setLeftTitle((i + 1) + "");


                // text0 to text15 follow the same order as the sixteen header titles in findByid
                // and the sixteen cells in the right adapter; change all three together.
                tm.setText0(Tools.getStringStr(vd.getLicense()));
                tm.setText1(Tools.getStringStr(vd.getVin()));
                tm.setText2(Tools.getStringStr(vd.getOwnerNo()));
                tm.setText3(Tools.getStringStr(vd.getBrand()));
                tm.setText4(Tools.getStringStr(vd.getSeries()));
                tm.setText5(Tools.getStringStr(vd.getModel()));
                tm.setText6(Tools.getStringStr(vd.getEngineNo()));
                tm.setText7(Tools.getStringStr(vd.getDeliverer()));
                tm.setText8(Tools.getStringStr(vd.getDelivererDddCode()));
                tm.setText9(Tools.getStringStr(vd.getDelivererPhone()));
                tm.setText10(Tools.getStringStr(vd.getDelivererMobile()));
                tm.setText11("");
                // The type code is turned into a string and looked up in mTpyes. A code with no
                // entry shows an empty cell.
                tm.setText12(TextUtils.isEmpty(mTpyes.get(Tools.getStringStr("" + vd.getVehicle_type_code()))) ? "" : mTpyes.get(Tools.getStringStr("" + vd.getVehicle_type_code())));
                // Shows 是 only when the flag equals the code 12781001; any other value, including
                // empty, shows 否.
                tm.setText13("12781001".equals(Tools.getStringStr(vd.getIs_rrr_car())) ? "是" : "否");
                tm.setText14(Tools.getStringStr0(vd.getInto_number()));
                // Customer class is derived from the visit count, parsed as an int with empty read
                // as 0. A count of 5 or more gives A, 2 or less gives C, and 3 or 4 gives B: for
                // example 6 gives A, 3 gives B, empty gives C. The count has to be empty or a
                // valid integer string for parseInt.
                tm.setText15((Integer.parseInt(TextUtils.isEmpty(Tools.getStringStr(vd.getInto_number())) ? "0" : Tools.getStringStr(vd.getInto_number())) >= 5 ? "A" : (Integer.parseInt(TextUtils.isEmpty(Tools.getStringStr(vd.getInto_number())) ? "0" : Tools.getStringStr(vd.getInto_number())) <= 2 ? "C" : "B")));

                /**
                 * 向list中添加数据
                 */
                mDatas.add(tm);
            }

            // Both adapters get the same row list, which keeps the left and right lists aligned
            // row for row.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);

            // The dialog is dismissed 500 ms after the rows are handed over rather than
            // immediately.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            // Emptied after the hand-off so the next build of mDatas starts with no old rows.
            mDatas.clear();
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Pull-to-refresh and load-more are both turned off; rows are only loaded by the query paths.
     */
    private void setListener() {
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // Outside owner mode, tapping a row opens the owner screen for that vehicle's owner and
        // passes only the matching owner records. Its return reloads this list.
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!IS_SHOW_ADD_ITEM) {
                    String ownerNo = selectedOwnerNo(position);
                    Intent goIntent = new Intent(CheLiangListActivity.this, CheZhuListActivity.class);
                    goIntent.putExtra("tag", "CheLiang2CheZhu");
                    goIntent.putExtra("CAR_OWNER_NO", ownerNo);
                    goIntent.putExtra(Constants.OWNERS, (Serializable) selectedOwners(ownerNo));
                    startActivityForResult(goIntent, CL_2_CZ_CODE);
                }
            }
        });

        // Returning true consumes the long press, so the tap listener does not also fire.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                tiShiDialog(position);
                return true;
            }
        });
    }

    /**
     * Returns every owner record whose number equals ownerNo. An empty number, or no loaded
     * owners, gives an empty list rather than null.
     */
    private List<OwnerDB> selectedOwners(String ownerNo) {
        List<OwnerDB> ods = new ArrayList<>();
        if (TextUtils.isEmpty(ownerNo))
            return ods;
        if (ownerDBs == null || ownerDBs.size() == 0) {
            return ods;
        }
        for (OwnerDB od : ownerDBs) {
            if (ownerNo.equals(od.getOwnerNo())) {
                ods.add(od);
            }
        }
        return ods;
    }

    /**
     * The position must be valid for mVehicleDBs; a null list gives an empty owner number.
     */
    private String selectedOwnerNo(int position) {
        return (mVehicleDBs == null || mVehicleDBs.get(position) == null) ? "" : Tools.getStringStr0(mVehicleDBs.get(position).getOwnerNo());
    }

    /**
     * Choices are matched by their label text, so renaming an item also means changing its switch
     * case.
     */
    private void tiShiDialog(int position) {
        final String[] items = {"详细", "修改", "删除", "退出"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("请选择车主车辆管理的操作");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which] == null)
                    return;
                switch (items[which].toString()) {
                    case "详细":
                        initData(position, false, false);
                        break;
                    case "修改":
                        initData(position, true, false);
                        break;
                    case "退出":
                        // Here dialog is the menu's DialogInterface parameter, which shadows the
                        // progress dialog field.
                        if (dialog != null)
                            dialog.dismiss();
                        break;
                    case "删除":
                        deleteItem(position);
                        break;

                }
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                //什么都不用处理
            }
        });
        android.app.AlertDialog mDialog = builder.create();
        mDialog.show();
    }

    /**
     * Asks for confirmation, caches the same per-row fields as initData, then checks the vehicle's
     * history before anything is deleted.
     */
    private void deleteItem(int position) {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("系统提示").setMessage("您确定要删除该车辆的数据吗?").setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
                if (mVehicleDBs == null || mVehicleDBs.get(position) == null)
                    return;
                VehicleDB vehicle = mVehicleDBs.get(position);
                Integer vehicleId = vehicle.getVehicleID();
                String ownerNo = vehicle.getOwnerNo();
                into_number = Tools.getStringStr0(vehicle.getInto_number());
                ownerName = "";
                if (ownerDBs != null && ownerDBs.size() > 0 && !TextUtils.isEmpty(ownerNo)) {
                    for (OwnerDB od : ownerDBs) {
                        if (ownerNo.equals(od.getOwnerNo())) {
                            ownerName = od.getOwnerName();
                            break;
                        }
                    }
                }
                // A vehicle without an id gets no query and no message.
                if (vehicleId != null) {
                    queryVehicleData(vehicleId + "", position);
                }
            }
        }).setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
            }
        }).show();
    }

    /**
     * Delete guard: a plant record with a first-in date means the vehicle has service history, so
     * deletion is refused with a message. With no plant record, or an incorrect response, nothing
     * happens.
     */
    private void queryVehicleData(String vehicleId, final int position) {
        CheLiangCheZhuImpl.getInstance().customerSelectCar(vehicleId, new OnCallback<CustomerSelectCarResp>() {
            @Override
            public void callback(CustomerSelectCarResp customerSelectCarResp1, String msg) {
                if (customerSelectCarResp1.isCorrect()) {
                    if (customerSelectCarResp1.getmPlantVehicleDB() != null) {
                        if (customerSelectCarResp1.getmPlantVehicleDB().getFirstInDate() != null) {
                            Tools.showAlertDialog(CheLiangListActivity.this, "该车辆有维护历史，不能删除 !");
                        } else {
                            deleteCarItem(vehicleId, position);
                        }
                    }
                }
            }
        }, CustomerSelectCarResp.class, null);
    }

    /**
     * On success the row is removed at the same position from the vehicle list and both adapters,
     * keeping them aligned. Left-column numbers are not rebuilt, so deleting row 2 of 3 leaves "1"
     * and "3". Server error text is shown when it is non-empty.
     */
    private void deleteCarItem(String vehicleId, final int position) {
        CheLiangCheZhuImpl.getInstance().customerDeleteCar(vehicleId, new OnCallback<BaseResponse>() {
            @Override
            public void callback(BaseResponse baseResponse, String msg) {
                if (baseResponse.isCorrect()) {
                    mVehicleDBs.remove(position);
                    mLeftAdapter.remove(position);
                    mRightAdapter.remove(position);
                    mLeftAdapter.notifyDataSetChanged();
                    mRightAdapter.notifyDataSetChanged();
                } else {
                    if (!TextUtils.isEmpty(Tools.getStringStr0(baseResponse.getErrmsg()))) {
                        Tools.showAlertDialog(CheLiangListActivity.this, baseResponse.getErrmsg());
                    }
                }
            }
        }, null, null);
    }

    /**
     * Entry point for detail and edit. Reads the row's vehicle, caches its visit count and owner
     * name, then starts the form chain; does nothing when the vehicle id is null.
     */
    private void initData(int position, boolean isEditable, boolean isAdded) {
        if (mVehicleDBs == null || mVehicleDBs.get(position) == null)
            return;
        VehicleDB vehicle = mVehicleDBs.get(position);
        Integer vehicleId = vehicle.getVehicleID();
        String ownerNo = vehicle.getOwnerNo();
        into_number = Tools.getStringStr0(vehicle.getInto_number());
        ownerName = "";
        if (ownerDBs != null && ownerDBs.size() > 0 && !TextUtils.isEmpty(ownerNo)) {
            for (OwnerDB od : ownerDBs) {
                if (ownerNo.equals(od.getOwnerNo())) {
                    ownerName = od.getOwnerName();
                    break;
                }
            }
        }
        if (vehicleId != null) {
            queryVehicleData(vehicleId + "",isEditable,isAdded);
        }
    }

    /**
     * Starts the chain queryVehicleData, toInsuranceType, toModel, toVehicleInitData. Add mode
     * skips the vehicle lookup and goes straight to insurance types.
     */
    private void queryVehicleData(String vehicleId, final boolean isEditable, final boolean isAdded) {
        IS_ADDED = isAdded;
        IS_EDITABLE = isEditable;
        if (isAdded) {
            toInsuranceType();
        } else {

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            CheLiangCheZhuImpl.getInstance().customerSelectCar(vehicleId, new OnCallback<CustomerSelectCarResp>() {
                @Override
                public void callback(CustomerSelectCarResp customerSelectCarResp, String msg) {
                    if (customerSelectCarResp.isCorrect()) {

                        // Kept in fields because the final step reads them to build the form
                        // config.
                        plantVehicleDB = customerSelectCarResp.getmPlantVehicleDB();
                        vehicleDB = customerSelectCarResp.getmVehicleDB();
                        toInsuranceType();

                    } else {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                }

                @Override
                public void onFail(Throwable ex, String isOnCallback) {
                    super.onFail(ex, isOnCallback);
                    if (dialog != null)
                        dialog.dismiss();
                }
            }, CustomerSelectCarResp.class, null);
        }
    }

    /**
     * Each middle step goes on even when its response is not correct, leaving its field unchanged.
     * Only onFail stops the chain, and it closes the dialog.
     */
    private void toInsuranceType() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
        CustomerReceptionImpl.getInstance().queryInsuranceType(new OnCallback<InsuranceTypeQueryResp>() {
            @Override
            public void callback(InsuranceTypeQueryResp insuranceTypeQueryResp, String msg) {
                if (insuranceTypeQueryResp.isCorrect()) {
                    insuranceTypes = insuranceTypeQueryResp;
                }
                toModel();
            }

            @Override
            public void onFail(Throwable ex, String isOnCallback) {
                super.onFail(ex, isOnCallback);
                if (dialog != null)
                    dialog.dismiss();
            }
        }, new TypeToken<InsuranceTypeQueryResp>() {
        }.getType(), null);
    }

    /**
     * Fetches common vehicle parameters for the form, then proceeds to the init-data step.
     */
    private void toModel() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
        RepairProjectImpl.getInstance().Common_VehiclePara(new OnCallback<CommonVehicleParaResp>() {
            @Override
            public void callback(CommonVehicleParaResp commonVehicleParaResp1, String msg) {
                if (commonVehicleParaResp1.isCorrect()) {
                    commonVehicleParaResp = commonVehicleParaResp1;
                }
                toVehicleInitData();
            }

            @Override
            public void onFail(Throwable ex, String isOnCallback) {
                super.onFail(ex, isOnCallback);
                if (dialog != null)
                    dialog.dismiss();
            }
        }, CommonVehicleParaResp.class, null);
    }

    /**
     * Final step: only a correct response opens the form, and the dialog is closed either way.
     */
    private void toVehicleInitData() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
        CustomerReceptionImpl.getInstance().queryVehicleInit(new OnCallback<CustomerVehicleInitResp>() {
            @Override
            public void callback(CustomerVehicleInitResp customerVehicleInitResp, String msg) {
                if (customerVehicleInitResp.isCorrect()) {
                    mCustomerVehicleInitResp = customerVehicleInitResp;
                    if (IS_ADDED) {
                        // In add mode vehicleDB is cleared, so the form gets no vehicle and takes
                        // its owner fields from the Intent values.
                        vehicleDB = null;
                    }
                    // With no vehicle the owner comes from the Intent extras; otherwise from the
                    // vehicle's owner number and the cached ownerName.
                    String ownerNo = vehicleDB == null ? mNew_OwnerNo : vehicleDB.getOwnerNo();
                    String ownerName2 = vehicleDB == null ? mNew_OwnerName : ownerName;
                    Intent goDetailIntent = InputListItemActivity.generateInputListItemIntent(CheLiangDeatilConfig.getInstance().createConfig(IS_EDITABLE, IS_ADDED, plantVehicleDB, vehicleDB, insuranceTypes, commonVehicleParaResp, mCustomerVehicleInitResp, vehicleTypeDBs, into_number, ownerName2, ownerNo), 2, CheLiangListActivity.this);
                    // The form returns under CL_DETAIL_CODE, carrying a DATA_CHANGE flag.
                    startActivityForResult(goDetailIntent, CL_DETAIL_CODE);
                }
                if (dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void onFail(Throwable ex, String isOnCallback) {
                super.onFail(ex, isOnCallback);
                if (dialog != null)
                    dialog.dismiss();
            }
        }, new TypeToken<CustomerVehicleInitResp>() {
        }.getType(), null);
    }

    /**
     * Binds views, builds the header and creates the adapters. It must run before setListener and
     * setData, which use what it creates.
     */
    private void findByid() {
        Button back_Btn = (Button) findViewById(R.id.btn_back);
        back_Btn.setOnClickListener(this);
        TextView rightView = (TextView) findViewById(R.id.btn_right);
        rightView.setVisibility(View.GONE);
        TextView title_text = (TextView) findViewById(R.id.text_title);
        title_text.setText("车辆列表信息");
        addImgButton = (ImageView) findViewById(R.id.chezhu_add);
        addImgButton.setOnClickListener(this);
        // IS_SHOW_ADD_ITEM is still false here, so the icon starts hidden until doGetDatas
        // decides.
        showAddButton();
        pulltorefreshview = (AbPullToRefreshView) this.findViewById(R.id.pulltorefreshview);

        // 初始化控件
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);

        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // find & setText
        View mView = getLayoutInflater().inflate(R.layout.cheliang_title, right_title_container);
        TextView tv_table_title_0 = (TextView) mView.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) mView.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) mView.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) mView.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = (TextView) mView.findViewById(R.id.tv_table_title_4);
        TextView tv_table_title_5 = (TextView) mView.findViewById(R.id.tv_table_title_5);
        TextView tv_table_title_6 = (TextView) mView.findViewById(R.id.tv_table_title_6);
        TextView tv_table_title_7 = (TextView) mView.findViewById(R.id.tv_table_title_7);
        TextView tv_table_title_8 = (TextView) mView.findViewById(R.id.tv_table_title_8);
        TextView tv_table_title_9 = (TextView) mView.findViewById(R.id.tv_table_title_9);
        TextView tv_table_title_10 = (TextView) mView.findViewById(R.id.tv_table_title_10);
        TextView tv_table_title_11 = (TextView) mView.findViewById(R.id.tv_table_title_11);
        TextView tv_table_title_12 = (TextView) mView.findViewById(R.id.tv_table_title_12);//车辆类型
        TextView tv_table_title_13 = (TextView) mView.findViewById(R.id.tv_table_title_13);
        TextView tv_table_title_14 = (TextView) mView.findViewById(R.id.tv_table_title_14);//最近一年进店次数
        TextView tv_table_title_15 = (TextView) mView.findViewById(R.id.tv_table_title_15);//分类

        // This header order defines what each column means.
        tv_table_title_0.setText("车牌号");
        tv_table_title_1.setText("VIN");
        tv_table_title_2.setText("车主编号");
        tv_table_title_3.setText("品牌");
        tv_table_title_4.setText("车系");
        tv_table_title_5.setText("车型");
        tv_table_title_6.setText("发动机号");
        tv_table_title_7.setText("送修人");
        tv_table_title_8.setText("区号");
        tv_table_title_9.setText("送修人电话");
        tv_table_title_10.setText("送修人手机");
        tv_table_title_11.setText("记录号");
        tv_table_title_12.setText("车辆类型");
        tv_table_title_13.setText("是否三包车辆");
        tv_table_title_14.setText("最近一年进店次数");
        tv_table_title_15.setText("客户分类");

        // init HorizontalScrollViews
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

        // 设置两个水平控件的滚动监听
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        findTitleTextViewIds();

        // 获取数据,初始化表格
        initTableView();
    }

    /**
     * Looks up tv_table_title_0 through tv_table_title_20 by reflection on R.id. A name with no
     * matching field throws inside the try and only prints a stack trace.
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();
        for (int i = 0; i <= 20; i++) {
            try {
                Field mTextFileld = R.id.class.getField("tv_table_title_" + i);
                // R.id fields are static, so the instance passed to getInt is ignored.
                int mTextViewID = mTextFileld.getInt(new R.id());
                TextView mTextview = (TextView) findViewById(mTextViewID);
                mTitleTvArray.put(mTextViewID, mTextview);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 初始化表格
     */
    public void initTableView() {
        /**
         * 初始化adapter
         */
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            // The left list shows only the row number stored in leftTitle.
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tvLeftItem = (TextView) holder.getView(R.id.tv_table_content_item_left);
                tvLeftItem.setText(item.getLeftTitle());
            }
        };

        // The right list binds the sixteen text fields of each row to its sixteen cells.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.cheliang_text_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv_table_content_right_item0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView tv_table_content_right_item1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView tv_table_content_right_item2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView tv_table_content_right_item3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView tv_table_content_right_item4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
                TextView tv_table_content_right_item5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
                TextView tv_table_content_right_item6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);
                TextView tv_table_content_right_item7 = (TextView) holder.getView(R.id.tv_table_content_right_item7);
                TextView tv_table_content_right_item8 = (TextView) holder.getView(R.id.tv_table_content_right_item8);
                TextView tv_table_content_right_item9 = (TextView) holder.getView(R.id.tv_table_content_right_item9);
                TextView tv_table_content_right_item10 = (TextView) holder.getView(R.id.tv_table_content_right_item10);
                TextView tv_table_content_right_item11 = (TextView) holder.getView(R.id.tv_table_content_right_item11);
                TextView tv_table_content_right_item12 = (TextView) holder.getView(R.id.tv_table_content_right_item12);
                TextView tv_table_content_right_item13 = (TextView) holder.getView(R.id.tv_table_content_right_item13);
                TextView tv_table_content_right_item14 = (TextView) holder.getView(R.id.tv_table_content_right_item14);
                TextView tv_table_content_right_item15 = (TextView) holder.getView(R.id.tv_table_content_right_item15);

                tv_table_content_right_item0.setText(item.getText0());
                tv_table_content_right_item1.setText(item.getText1());
                tv_table_content_right_item2.setText(item.getText2());
                tv_table_content_right_item3.setText(item.getText3());
                tv_table_content_right_item4.setText(item.getText4());
                tv_table_content_right_item5.setText(item.getText5());
                tv_table_content_right_item6.setText(item.getText6());
                tv_table_content_right_item7.setText(item.getText7());
                tv_table_content_right_item8.setText(item.getText8());
                tv_table_content_right_item9.setText(item.getText9());
                tv_table_content_right_item10.setText(item.getText10());
                tv_table_content_right_item11.setText(item.getText11());
                tv_table_content_right_item12.setText(item.getText12());
                tv_table_content_right_item13.setText(item.getText13());
                tv_table_content_right_item14.setText(item.getText14());
                tv_table_content_right_item15.setText(item.getText15());
                // The row root must be a LinearLayout with at least six children; the first six
                // are made visible on every bind.
                LinearLayout mLinearLayout = (LinearLayout) holder.getConvertView();
                for (int i = 0; i < 6; i++) {
                    mLinearLayout.getChildAt(i).setVisibility(View.VISIBLE);
                }

            }
        };
        // Both lists need their adapters before setDatas adds rows.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared holder that init read mParams from.
        CheLiangData.getInstance().clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // In owner mode, a change reported by the form is passed back to the caller as
                // RESULT_OK.
                if (IS_SHOW_ADD_ITEM && isChange)
                    setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.chezhu_add:
                // Adding needs an owner from the Intent; without one a prompt is shown.
                if (TextUtils.isEmpty(mNew_OwnerNo)) {
                    Tools.showAlertDialog(CheLiangListActivity.this, "请先选择车主 !");
                } else {
                    // Empty vehicle id, editable, added: skips the vehicle lookup and opens a
                    // blank form.
                    queryVehicleData("", true, true);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CL_DETAIL_CODE:
                    // Reset first, so a result without extras counts as no change.
                    isChange = false;
                    if (data != null) {
                        isChange = data.getBooleanExtra(Constants.DATA_CHANGE, false);
                    }
                    // In owner mode a change reloads that owner's vehicles; otherwise the list is
                    // reloaded from its original source.
                    if (IS_SHOW_ADD_ITEM && isChange) {
                        do_Chezhu_Datas();
                    } else {
                        doGetDatas();
                    }
                    break;
                case CL_2_CZ_CODE:
                    doGetDatas();
                    break;
            }
        }

    }

    /**
     * Reloads vehicles using ChezhuData's parameters; the local mParams shadows the field. Without
     * an "action" key it returns and nothing is reloaded.
     */
    private void do_Chezhu_Datas() {
        HashMap<String, Object> mParams = ChezhuData.getInstance().getmParams() == null ? new HashMap<String, Object>() : ChezhuData.getInstance().getmParams();
        if (mParams.get("action") == null) {
            return;
        } else {
            if (dialog != null) {
                dialog.show();
            } else {
                dialog = DialogUtils.createProgressDialog(CheLiangListActivity.this, "正在加载,请稍后 ..");
                dialog.setCancelable(false);
                dialog.show();
            }
            // Same remote search as doGetDatas, but the response is read as owner-based and parsed
            // with the CheZhu helpers.
            CheLiangCheZhuImpl.getInstance().commonQuery(mParams, new OnCallback<CustomerSelectbyOwnerResp>() {
                @Override
                public void callback(CustomerSelectbyOwnerResp customerQueryResp, String msg) {
                    if (customerQueryResp.isCorrect()) {

                        if (customerQueryResp.getmExtVehicleDB() != null && customerQueryResp.getmExtVehicleDB().get(0) != null && customerQueryResp.getmExtVehicleDB().get(0).getsRtn() != null) {
                            String mVehicleDBS0 = customerQueryResp.getmExtVehicleDB().get(0).getsRtn();
                            // The list is emptied and refilled in place, keeping only vehicles
                            // whose owner number equals mNew_OwnerNo. Vehicles with no owner
                            // number are dropped.
                            mVehicleDBs.clear();
                            List<VehicleDB> Vdbs = Tools.getPartList_Vehicle_CheZhu(mVehicleDBS0);
                            for (VehicleDB db : Vdbs) {
                                if (!TextUtils.isEmpty(db.getOwnerNo()) && !TextUtils.isEmpty(mNew_OwnerNo) && mNew_OwnerNo.equals(db.getOwnerNo())) {
                                    mVehicleDBs.add(db);
                                }
                            }
                            setDatas(mVehicleDBs);
                        } else {
                            if (dialog != null)
                                dialog.dismiss();
                        }
                        // Owners are parsed after the vehicles. The dialog is also dismissed here
                        // when there is no owner data. Otherwise the vehicle branch above dismisses
                        // it.
                        if (customerQueryResp.getmExtOwnerDB() != null && customerQueryResp.getmExtOwnerDB().get(0) != null && customerQueryResp.getmExtOwnerDB().get(0).getsRtn() != null) {
                            String mOwnerDBS0 = customerQueryResp.getmExtOwnerDB().get(0).getsRtn();
                            ownerDBs = Tools.getPartList_Owner_CheZhu(mOwnerDBS0);
                        } else {
                            if (dialog != null)
                                dialog.dismiss();
                        }
                    } else {
                        if (dialog != null)
                            dialog.dismiss();
                    }

                }

                @Override
                public void onFail(Throwable ex, String isOnCallback) {
                    super.onFail(ex, isOnCallback);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null)
                                dialog.dismiss();
                            showerroedialog();
                        }
                    });
                }
            }, CustomerSelectbyOwnerResp.class, null);
        }

    }
}
