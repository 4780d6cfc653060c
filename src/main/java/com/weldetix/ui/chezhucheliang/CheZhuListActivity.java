/*
 * Shows vehicle owners in a two-part table: a numbered left column sits beside ten detail columns,
 * and the header and body of the details scroll together. From this table the user can view, edit,
 * add and delete owners and add vehicles to them. Owners come from the launching intent, or from a
 * server query that also returns vehicles when the shared ChezhuData parameters hold an "action"
 * key; setDatas turns each owner into one TableModel row given to both adapters. Row positions are
 * shared by ownerDBs and the adapters, and later calls read the owner number, type and name from
 * the row's cell text rather than from the OwnerDB. Child screens start for results under three
 * request codes, and onActivityResult reloads the table after any of them returns RESULT_OK.
 * IS_GO_FIRST is false only when the screen is opened with tag "CheLiang2CheZhu"; it decides
 * whether tapping a row opens the vehicle list and whether a result is sent back.
 */
package com.weldetix.ui.chezhucheliang;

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
import com.weldetix.model.customer.po.VehicleDB;
import com.weldetix.model.db.asc.system.po.VehicleTypeDB;
import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.model.response.CustomerSelectOwnerResp;
import com.weldetix.model.response.CustomerSelectbyCarResp;
import com.weldetix.model.response.CustomerSelectbyOwnerResp;
import com.weldetix.model.response.CustomerVehicleInitResp;
import com.weldetix.model.response.InsuranceTypeQueryResp;
import com.weldetix.model.response.VehicleTypeQueryResp;
import com.weldetix.ui.chezhucheliang.config.CheLiangDeatilConfig;
import com.weldetix.ui.chezhucheliang.config.CheZhuDeatilConfig;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车主管理
 */
public class CheZhuListActivity extends AppCompatActivity implements View.OnClickListener {

    //车主list总数据
    private List<OwnerDB> ownerDBs;
    /**
     * Vehicles returned by the owner or vehicle query, matched to owners by owner number in
     * selectedVehicles and hasVehicle; stays null while owners come only from the intent.
     */
    private List<VehicleDB> vehicles;

    /**
     * Application context, used to build the two list adapters.
     */
    private Context mContext;

    //用于更新UI
    private List<TableModel> mDatas = new ArrayList<>();

    //用于SparseArray
    private SparseArray<TextView> mTitleTvArray;


    /**
     * Pull-to-refresh container; setListener switches off both pull refresh and load more, so the
     * table reloads only through doGetDatas or do_Cheliang_Datas.
     */
    private AbPullToRefreshView pulltorefreshview;
    // 标题TextView
    private TextView tv_table_title_left;

    // 左侧ListView相关
    private ListView leftListView;
    /**
     * Shows only each row's number; it receives the same TableModel rows as mRightAdapter, so
     * positions in both lists line up.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter;

    // 右侧ListView相关
    private ListView rightListView;
    /**
     * Holds the detail rows, which are read back by position to get the owner number (text0), type
     * label (text1) and name (text2).
     */
    private AbsCommonAdapter<TableModel> mRightAdapter;

    // 右侧滚动条相关
    private SyncHorizontalScrollView titleHorScv;
    /**
     * Body scroller, linked to titleHorScv in findByid so the column headings and cells move
     * together.
     */
    private SyncHorizontalScrollView contentHorScv;
    /**
     * Container that the chezhu_title heading row is inflated into.
     */
    private LinearLayout right_title_container;
    /**
     * 接口参数
     */
    private HashMap<String, Object> mParams;
    /**
     * 一进车主列表界面加载判断(true,false)
     */
    private boolean IS_GO_FIRST = true;
    /**
     * Request code for the owner detail, edit and add form; 16, 32 and 48 are distinct, so
     * onActivityResult can tell which child returned.
     */
    private static final int CZ_DETAIL_CODE = 16;
    //记录CheZhu 2 cheLiang 的返回结果
    private static final int CZ_2_CHELAING_CODE = 32;
    //记录新增的车辆信息
    private static final int CZ_2_ADD_CL = 48;
    /**
     * 上一界面传过来的车主number
     */
    private String mNew_OwnerNo = "";
    /**
     * Set from the DATA_CHANGE extra of the owner form's result; when the screen was opened from
     * the vehicle list, a true value makes back navigation return RESULT_OK.
     */
    private boolean isChange = false;

    /**
     * Last correct vehicle-init response, passed into the add-vehicle form config.
     */
    private CustomerVehicleInitResp mCustomerVehicleInitResp;
    /**
     * Progress dialog shared by both load paths and replaced each time a load starts; setDatas,
     * the empty-result branches and the failure handlers dismiss it.
     */
    private Dialog dialog;

    //添加车辆需要用到的 车款型和保险数据
    private InsuranceTypeQueryResp insuranceTypes;
    /**
     * Vehicle types from the first step of the add-vehicle chain; keeps its earlier value (null at
     * first) when that query is not correct.
     */
    private List<VehicleTypeDB> vehicleTypeDBs;
    /**
     * Vehicle parameters from the third step of the add-vehicle chain, with the same
     * keep-old-value rule.
     */
    private CommonVehicleParaResp commonVehicleParaResp;
    //需要用于接口,进系统的输入框默认没有值
    private String into_number = "";
    /**
     * Owner number of the row chosen for adding a vehicle; set in toVehicleTypeQuery and read at
     * the end of the chain in toVehicleInitData.
     */
    private String ownerNo;
    /**
     * Owner name of that row, passed with ownerNo into the add-vehicle form.
     */
    private String ownerName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before init, because findByid looks up every view in it.
        setContentView(R.layout.activity_chezhucheliang_data_list);

        init();
    }

    private void init() {

        mContext = getApplicationContext();
        // findByid also creates both adapters through initTableView, so it must run before
        // setListener and before setData, whose setDatas writes into those adapters.
        findByid();
        setListener();

        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("tag");
        }

        // Parameters are shared through the ChezhuData singleton; a missing map becomes an empty
        // one so the "action" lookup in doGetDatas does not hit null. onDestroy clears that
        // singleton.
        mParams = ChezhuData.getInstance().getmParams() == null ?
                new HashMap<String, Object>() : ChezhuData.getInstance().getmParams();

        setData();

    }

    /**
     * Public entry point that reloads the table; it only delegates to doGetDatas.
     */
    public void setData() {
        doGetDatas();
    }

    /**
     * 通过传来的业务，来设置网络请求的参数,加载车主数据
     */
    private void doGetDatas() {

        // Without an "action" parameter there is nothing to query, so owners come from the
        // intent's Constants.OWNERS extra, no progress dialog is shown, and vehicles stays as it
        // was.
        if (mParams.get("action") == null) {

            Intent intent = getIntent();
            String tag = Tools.getStringStr0(intent.getStringExtra("tag"));
            switch (tag) {
                case "CheLiang2CheZhu":
                    // Coming from the vehicle list: row taps are disabled, and the owner number is
                    // kept so do_Cheliang_Datas can later filter the reloaded owners down to this
                    // one.
                    IS_GO_FIRST = false;
                    mNew_OwnerNo = Tools.getStringStr0(intent
                            .getStringExtra("CAR_OWNER_NO"));
                    this.ownerDBs = (List<OwnerDB>) intent.getSerializableExtra(Constants.OWNERS);
                    setDatas(ownerDBs);
                    break;
                default:
                    this.ownerDBs = (List<OwnerDB>) intent.getSerializableExtra(Constants.OWNERS);
                    setDatas(ownerDBs);
                    break;


            }
        } else {
            // Non-cancelable, so the back key cannot close it; it stays up until setDatas, an
            // empty-result branch or onFail dismisses it.
            dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
            dialog.setCancelable(false);
            dialog.show();
            CheLiangCheZhuImpl.getInstance().commonQuery(mParams, new OnCallback<CustomerSelectbyOwnerResp>() {
                @Override
                public void callback(CustomerSelectbyOwnerResp customerSelectbyOwnerResp, String msg) {
                    if (customerSelectbyOwnerResp.isCorrect()) {

                        // Only the first element's sRtn is parsed. Vehicles are replaced before
                        // setDatas builds the owner rows; when this part is absent, the previous
                        // vehicles list is kept.
                        if (customerSelectbyOwnerResp.getmExtVehicleDB() != null &&
                                customerSelectbyOwnerResp.getmExtVehicleDB().get(0) != null && customerSelectbyOwnerResp.getmExtVehicleDB().get(0).getsRtn() != null) {
                            vehicles = Tools.getPartList_Vehicle_CheZhu(customerSelectbyOwnerResp.getmExtVehicleDB().get(0).getsRtn());
                        }

                        if (customerSelectbyOwnerResp.getmExtOwnerDB() != null &&
                                customerSelectbyOwnerResp.getmExtOwnerDB().get(0) != null && customerSelectbyOwnerResp.getmExtOwnerDB().get(0).getsRtn() != null) {
                            // The parsed owners replace ownerDBs and become table rows; setDatas
                            // then dismisses the progress dialog.
                            ownerDBs = Tools.getPartList_Owner_CheZhu(customerSelectbyOwnerResp.getmExtOwnerDB().get(0).getsRtn());
                            setDatas(ownerDBs);
                        } else {
                            // No owner data: the dialog closes and the table is left unchanged.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFail(Throwable error, String msg) {
                    super.onFail(error, msg);
                    // The failure handler switches to the UI thread before touching the dialog and
                    // showing the error alert.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            showerroedialog();
                        }
                    });
                }
            }, CustomerSelectbyOwnerResp.class, null);
        }
    }

    /*顯式網絡錯誤的提示*/
    private void showerroedialog() {
        // Non-cancelable alert whose only button closes this screen, so a failed load ends the
        // activity instead of leaving an empty table.
        new AlertDialog(CheZhuListActivity.this).builder().setTitle("查询失败")
                .setMsg("查询失败").setCancelable(false)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheZhuListActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * 设置车主的数据
     */

    private void setDatas(List<OwnerDB> otwnerList) {
        // A null or empty list only dismisses the progress dialog; the table is not touched.
        if (null != otwnerList && otwnerList.size() > 0) {

            OwnerDB db;
            TableModel tableModel;
            for (int i = 0; i < otwnerList.size(); i++) {

                db = otwnerList.get(i);

                tableModel = new TableModel();
                // Every row gets the same fixed org code.
                tableModel.setOrgCode("OrgCode");

                // If the left adapter has no data list, the method returns at once: rows built so
                // far are not added and the progress dialog stays open.
                if (null == mLeftAdapter.getDatas())
                    return;

                // Row numbers start at 1, so the owner at index 2 is shown as "3".
                tableModel.setLeftTitle(""
                        + (i + 1));

                tableModel.setText0(Tools.getStringStr(db.getOwnerNo()));
                // The type column reads "私人" only when the owner property, passed through
                // Tools.getStringStr, equals "4311", and "公司" for any other value; initData later
                // compares this label with "私人" to choose the personal form.
                tableModel.setText1("4311".equals(Tools.getStringStr("" + db.getOwnerProperty())) ? "私人" : "公司");
                tableModel.setText2(Tools.getStringStr(db.getOwnerName()));
                tableModel.setText3(Tools.getStringStr(db.getGender()));
                tableModel.setText4(Tools.getStringStr(db.getAddress()));
                tableModel.setText5(Tools.getStringStr(db.getPhone()));
                tableModel.setText6(Tools.getStringStr(db.getMobile()));
                tableModel.setText7(Tools.getStringStr(db.getContactorName()));
                tableModel.setText8(Tools.getStringStr(db.getContactorPhone()));
                tableModel.setText9(Tools.getStringStr(db.getContactorMobile()));

                // mDatas is a staging list: it is filled here, handed to both adapters, then
                // cleared below so the next call starts empty.
                mDatas.add(tableModel);
            }

            // Both adapters get the same rows, so the left row numbers and the right details stay
            // at the same positions.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            // The progress dialog is dismissed half a second after the rows are added rather than
            // at once.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            mDatas.clear();
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }


    private void setListener() {
        // Refresh gestures are off; reloading happens only through result handling.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);

        // Taps on the number column do nothing; only the detail column reacts.
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The vehicle list opens only when this screen was entered directly; when it was
                // opened with tag "CheLiang2CheZhu", taps are ignored.
                if (IS_GO_FIRST) {
                    String ownerNo = selectedOwnerNo(position);
                    Intent intent = new Intent(CheZhuListActivity.this, CheLiangListActivity.class);
                    intent.putExtra("tag", "CheZhu2CheLiang");
                    intent.putExtra("CAR_OWNER_NO", selectedOwnerNo(position));
                    intent.putExtra("CAR_OWNER_NAME", selectedOwnerName(position));
                    // Only this owner's vehicles are sent, as the ArrayList built by
                    // selectedVehicles; an unknown or empty owner number sends an empty list.
                    intent.putExtra(Constants.VEHICLEDBS, (Serializable) selectedVehicles(ownerNo));
                    // Returning with RESULT_OK under CZ_2_CHELAING_CODE reloads the owners through
                    // doGetDatas.
                    startActivityForResult(intent, CZ_2_CHELAING_CODE);

                }

            }
        });


        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {


                // A long press opens the action menu for this row; returning true consumes the
                // press, so the tap handler does not also run.
                tiShiDialog(position);


                return true;
            }
        });

    }

    /**
     * Keeps the loaded vehicles whose owner number matches exactly, and returns a new list that is
     * never null; an empty ownerNo or no loaded vehicles gives an empty list. Example: vehicles
     * owned by A, B, A with ownerNo "A" gives the first and third.
     */
    private List<VehicleDB> selectedVehicles(String ownerNo) {


        List<VehicleDB> list = new ArrayList<>();
        if (TextUtils.isEmpty(ownerNo)) {
            return list;
        }
        if (vehicles == null || vehicles.size() == 0) {
            return list;
        }
        for (VehicleDB vehicle : vehicles) {
            if (ownerNo.equals(vehicle.getOwnerNo())) {
                list.add(vehicle);
            }
        }
        return list;
    }

    /**
     * The name comes from the row's text2 cell; the ownerDBs check only tests that an entry exists
     * at the same position.
     */
    private String selectedOwnerName(int position) {
        if (ownerDBs == null || ownerDBs.get(position) == null) {
            return "";
        }
        TableModel model = mRightAdapter.getDatas().get(position);
        return Tools.getStringStr0(model.getText2());
    }

    /**
     * The owner number comes from the row's text0 cell, which setDatas filled from
     * OwnerDB.getOwnerNo.
     */
    private String selectedOwnerNo(int position) {
        if (ownerDBs == null || ownerDBs.get(position) == null) {
            return "";
        }
        TableModel model = mRightAdapter.getDatas().get(position);

        return Tools.getStringStr0(model.getText0());
    }

    /**
     * 新增车辆，详细，修改，删除操作
     *
     * @param position
     */
    private void tiShiDialog(final int position) {
        // Choices are dispatched by their label text in the switch below, so a label changed here
        // must also be changed in its case.
        final CharSequence[] items = new CharSequence[]{"新增车辆", "详细", "修改", "删除", "退出"};
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("请选择车主车辆管理的操作"); // 设置对话框标题
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (items[which] == null) {
                    return;
                }
                switch (items[which].toString()) {
                    case "新增车辆":
                        toVehicleTypeQuery(position);
                        break;
                    case "详细":
                        initData(position, false, false);
                        break;
                    case "修改":
                        initData(position, true, false);
                        break;
                    case "删除":

                        // Same guard as initData: ownerDBs and the adapter rows must line up by
                        // position.
                        if (ownerDBs == null || ownerDBs.get(position) == null) {
                            return;
                        }
                        TableModel model1 = mRightAdapter.getDatas().get(position);

                        String ownerNo = Tools.getStringStr0(model1.getText0());
                        if (TextUtils.isEmpty(ownerNo)) {
                            return;
                        }
                        // 有车辆的车主不能删除
                        if (!hasVehicle(ownerNo)) {
                            // Reached only when hasVehicle found no vehicle for this number;
                            // otherwise the refusal alert below is shown.
                            showDeleteDialog(position, ownerNo);
                        } else {
                            Tools.showAlertDialog(CheZhuListActivity.this, "该车主有车，不能删除 !");
                        }
                        break;
                    case "退出":
                        // This dialog is the click handler's parameter, the menu itself, not the
                        // progress dialog field.
                        dialog.dismiss();
                        break;
                }

            }
        });
        // Cancelling the menu does nothing.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
            }
        });
        builder.create().show();

    }

    /**
     * Second confirmation before the server delete; the row position and owner number were
     * captured at the long press.
     */
    private void showDeleteDialog(final int position, final String ownerNo) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("系统提示");
        dialog.setMessage("您确定要删除该车主和其所有车辆的数据吗？");

        dialog.setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes; the row is removed only when the
                // server answers correctly.
                toDeleteItem(ownerNo, position);
                dialog.dismiss();
            }
        }).setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    private void toDeleteItem(String ownerNo, final int position) {
        CheLiangCheZhuImpl.getInstance().customerDeleteOwner(ownerNo, new OnCallback<BaseResponse>() {
            @Override
            public void callback(BaseResponse baseResponse, String msg) {
                if (baseResponse.isCorrect()) {

                    // The same position is removed from both adapters, so the number column and
                    // the detail column stay aligned.
                    mLeftAdapter.remove(position);
                    mRightAdapter.remove(position);
                    mLeftAdapter.notifyDataSetChanged();
                    mRightAdapter.notifyDataSetChanged();
                } else if (!TextUtils.isEmpty(Tools.getStringStr0(baseResponse.getErrmsg()))) {
                    Tools.showAlertDialog(CheZhuListActivity.this, baseResponse.getErrmsg());
                }

            }
        }, BaseResponse.class, null);

    }

    /***
     * 选中车主列表的数据
     *
     * @param position
     */

    private void initData(int position, boolean isEditable, boolean isAdd) {

        // Shared by the 详细 and 修改 choices: isEditable chooses read-only or edit mode, and isAdd is
        // false for both.
        if (ownerDBs == null || ownerDBs.get(position) == null) {
            return;
        }
        TableModel model = mRightAdapter.getDatas().get(position);

        // The personal flag comes from the label written by setDatas, not from the raw owner
        // property.
        boolean isPersonnal = "私人".equals(Tools.getStringStr0(model.getText1()));

        String ownerNo = Tools.getStringStr0(model.getText0());
        if (TextUtils.isEmpty(ownerNo)) {
            return;
        }

        // The full owner record is fetched by number before the form opens.
        queryOwnerData(ownerNo, isPersonnal, isEditable, isAdd);
    }

    /**
     * Loads one owner by number and opens the owner form built by CheZhuDeatilConfig; a failure
     * only reaches the base handler, and an incorrect response or a missing owner also opens
     * nothing.
     */
    public void queryOwnerData(String ownerNo, final boolean isPersonnal, final boolean isEditable, final boolean isAdd) {


        CustomerReceptionImpl.getInstance().querySelectCarOwner(ownerNo, new OnCallback<CustomerSelectOwnerResp>() {

            @Override
            public void onFail(Throwable error, String msg) {
                super.onFail(error, msg);


            }

            @Override
            public void callback(CustomerSelectOwnerResp customerSelectOwnerResp, String msg) {

                if (customerSelectOwnerResp.isCorrect()) {
                    OwnerDB ownerDB = customerSelectOwnerResp.getTmOwner();

                    if (ownerDB == null) {
                        return;
                    }

                    Intent intent = InputListItemActivity.generateInputListItemIntent(CheZhuDeatilConfig.getInstance()
                            .createConfig(isPersonnal, isEditable, isAdd, ownerDB), 2, CheZhuListActivity.this);
                    // The form's result comes back under CZ_DETAIL_CODE, where onActivityResult
                    // decides which reload runs.
                    startActivityForResult(intent, CZ_DETAIL_CODE);

                }
            }
        }, CustomerSelectOwnerResp.class, null);
    }


    /**
     * Finds the header controls, sets the fixed title and the ten column headings, links the
     * scrollers, then creates the adapters.
     */
    private void findByid() {

        // 返回图标
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        // 返回图标右侧文字
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        // The right header button is hidden; the chezhu_add icon starts adding an owner instead.
        btn_right.setVisibility(View.GONE);
        // 右->文字
        TextView text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("车主列表信息");
        ImageView chezhu_add = (ImageView) findViewById(R.id.chezhu_add);
        chezhu_add.setOnClickListener(this);

        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);

        // 标题
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        // 多列的左右滚动条
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);

        // Inflating with the container as root attaches the heading row to it and returns the
        // container, so the heading TextViews are found through view.
        View view = getLayoutInflater().inflate(R.layout.chezhu_title,
                right_title_container);


        TextView tv_table_title_0 = (TextView) view.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) view.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) view.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) view.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = (TextView) view.findViewById(R.id.tv_table_title_4);
        TextView tv_table_title_5 = (TextView) view.findViewById(R.id.tv_table_title_5);
        TextView tv_table_title_6 = (TextView) view.findViewById(R.id.tv_table_title_6);
        TextView tv_table_title_7 = (TextView) view.findViewById(R.id.tv_table_title_7);
        TextView tv_table_title_8 = (TextView) view.findViewById(R.id.tv_table_title_8);
        TextView tv_table_title_9 = (TextView) view.findViewById(R.id.tv_table_title_9);


        // The headings follow the order of text0 to text9 in setDatas: number, type, name, gender,
        // address, phone, mobile, contact name, contact phone, contact mobile.
        tv_table_title_0.setText("车主编号");
        tv_table_title_1.setText("车主性质");
        tv_table_title_2.setText("车主名称");
        tv_table_title_3.setText("性别");
        tv_table_title_4.setText("地址");
        tv_table_title_5.setText("车主电话");
        tv_table_title_6.setText("车主手机");
        tv_table_title_7.setText("联系人");
        tv_table_title_8.setText("联系人电话");
        tv_table_title_9.setText("联系手机");


        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroller is given the other, linking header and body in both directions.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);


        // Both calls must come after the views above are found; initTableView sets the adapters on
        // leftListView and rightListView.
        findTitleTextViewIds();
        initTableView();
    }

    /**
     * 获取标题栏的TextView Id
     */
    private void findTitleTextViewIds() {
        // Looks up the R.id fields tv_table_title_0 to tv_table_title_20 by name through
        // reflection, 21 tries in all; a name with no field throws, is printed and is skipped. The
        // map is keyed by resource id.
        mTitleTvArray = new SparseArray<>();
        for (int i = 0; i <= 20; i++) {
            try {
                // getInt reads the field's static value; the R.id instance passed in is ignored
                // for static fields.
                int id = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView tv = (TextView) findViewById(id);
                mTitleTvArray.put(id, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化表格
     */
    public void initTableView() {

        // 左侧列表
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv = (TextView) holder.getView(R.id.tv_table_content_item_left);
                // Shows the 1-based row number set in setDatas.
                tv.setText(item.getLeftTitle());
            }
        };

        // 右侧列表
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.chezhu_text_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                // Each of the ten cells maps to the matching textN of the row model.
                TextView text0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView text1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView text2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView text3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView text4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
                TextView text5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
                TextView text6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);
                TextView text7 = (TextView) holder.getView(R.id.tv_table_content_right_item7);
                TextView text8 = (TextView) holder.getView(R.id.tv_table_content_right_item8);
                TextView text9 = (TextView) holder.getView(R.id.tv_table_content_right_item9);

                text0.setText(item.getText0());
                text1.setText(item.getText1());
                text2.setText(item.getText2());
                text3.setText(item.getText3());
                text4.setText(item.getText4());
                text5.setText(item.getText5());
                text6.setText(item.getText6());
                text7.setText(item.getText7());
                text8.setText(item.getText8());
                text9.setText(item.getText9());

                // 显示前6列
                for (int i = 0; i < 6; i++) {
                    // The row view must be a LinearLayout with at least six children; its first
                    // six children are made visible each time a row is bound, recycled rows
                    // included.
                    LinearLayout linearLayout = (LinearLayout) holder.getConvertView();
                    linearLayout.getChildAt(i).setVisibility(View.VISIBLE);

                }
            }
        };

        // Both lists use the adapters created just above; setDatas fills them later.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Back returns RESULT_OK only when the screen was opened from the vehicle list and
                // the last owner form reported a change; otherwise no result is set before
                // finishing.
                if (!IS_GO_FIRST) {
                    if (isChange) {
                        this.setResult(RESULT_OK);
                    }
                }
                finish();
                break;
            case R.id.chezhu_add:
                // createConfig(true, true, true, null) asks for a personal, editable form in add
                // mode with no existing owner.
                Intent add = InputListItemActivity.generateInputListItemIntent(CheZhuDeatilConfig.
                        getInstance().createConfig(true, true, true, null),
                        2, this);
                // Saved new owners come back under CZ_DETAIL_CODE, like edits.
                startActivityForResult(add, CZ_DETAIL_CODE);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ChezhuData singleton that supplied mParams.
        ChezhuData.getInstance().clear();
        // When the screen was opened from the vehicle list, RESULT_OK is set here too, whatever
        // isChange holds.
        if (!IS_GO_FIRST) {
            this.setResult(RESULT_OK);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that returns any result other than RESULT_OK causes no reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CZ_DETAIL_CODE:
                // isChange is reset before the extra is read, so a result without data counts as
                // no change.
                isChange = false;
                if (data != null) {
                    isChange = data.getBooleanExtra(Constants.DATA_CHANGE, false);
                }
                // Opened from the vehicle list with a change, the table reloads through the
                // vehicle-list parameters; every other owner-form result reloads through mParams.
                if (!IS_GO_FIRST && isChange) {
                    //重新加载车辆数据
                    do_Cheliang_Datas();
                } else {
                    doGetDatas();
                }

                break;
            case CZ_2_CHELAING_CODE:
                //更新车主界面
                doGetDatas();
                break;
            case CZ_2_ADD_CL:
                //新增车辆完成再次加载
                doGetDatas();
                break;
        }
    }

    /**
     * 如果车辆有所改动，再此更新车主和车辆数据
     */
    private void do_Cheliang_Datas() {
        // Uses the parameters the vehicle list shares through CheLiangData, not this screen's own
        // mParams.
        HashMap<String, Object> mCheLiangParams;
        if (CheLiangData.getInstance().getmParams() == null) {
            mCheLiangParams = new HashMap<String, Object>();
        } else {
            mCheLiangParams = CheLiangData.getInstance().getmParams();
        }

        // Without an "action" parameter nothing is reloaded and no dialog is shown.
        if (mCheLiangParams.get("action") == null) {
            return;
        } else {
            dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
            dialog.setCancelable(false);
            dialog.show();
            CheLiangCheZhuImpl.getInstance().commonQuery(mCheLiangParams, new OnCallback<CustomerSelectbyCarResp>() {
                @Override
                public void callback(CustomerSelectbyCarResp customerSelectbyCarResp, String msg) {
                    if (customerSelectbyCarResp.isCorrect()) {

                        // The owner list is rebuilt in place. An owner is kept only when its own
                        // number equals the non-empty number passed in, so an empty passed-in
                        // number leaves the list empty.
                        if (customerSelectbyCarResp.getmExtOwnerDB() != null &&
                                customerSelectbyCarResp.getmExtOwnerDB().get(0) != null && customerSelectbyCarResp.getmExtOwnerDB().get(0).getsRtn() != null) {
                            //更新车主数据
                            ownerDBs.clear();
                            // ownerDBs was cleared just above, so it must already be non-null
                            // here.
                            List<OwnerDB> temp = Tools.getPartList_Owner_CheLiang
                                    (customerSelectbyCarResp.getmExtOwnerDB().get(0).getsRtn());
                            // Example: parsed owners numbered A, B and C with mNew_OwnerNo "B"
                            // leave only B in ownerDBs, so the table gets one row.
                            for (OwnerDB db : temp) {
                                if (!TextUtils.isEmpty(mNew_OwnerNo) && mNew_OwnerNo.equals(db.getOwnerNo())) {
                                    ownerDBs.add(db);
                                }
                            }

                            // setDatas dismisses the dialog after adding the rows, or at once when
                            // the filtered list is empty.
                            setDatas(ownerDBs);
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        if (customerSelectbyCarResp.getmExtVehicleDB() != null &&
                                customerSelectbyCarResp.getmExtVehicleDB().get(0) != null && customerSelectbyCarResp.getmExtVehicleDB().get(0).getsRtn() != null) {
                            //更新车辆数据
                            vehicles = Tools.getPartList_Vehicle_CheLiang(customerSelectbyCarResp.getmExtVehicleDB().get(0).getsRtn());
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                }

                @Override
                public void onFail(Throwable error, String msg) {
                    super.onFail(error, msg);
                    // Same failure handling as doGetDatas: switch to the UI thread, dismiss the
                    // dialog, then show the error alert that closes the screen.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            showerroedialog();
                        }
                    });
                }
            }, CustomerSelectbyCarResp.class, null);

        }
    }

    /**
     * 通过车主编号判断是否含有车辆
     *
     * @param ownerNo
     * @return
     */
    public boolean hasVehicle(String ownerNo) {
        // With no vehicles loaded (owners passed in the intent) this returns true, so such an
        // owner is not deleted. ownerNo must not be null.
        if (vehicles == null) {
            return true;
        }

        // Returns true at the first vehicle whose owner number matches; false only after the whole
        // list is checked with no match, an empty list included.
        for (VehicleDB db : vehicles) {
            if (ownerNo.equals(db.getOwnerNo())) {
                return true;
            }
        }

        return false;
    }


    /**
     * 点击添加车辆去访问车款型
     */
    private void toVehicleTypeQuery(int position) {
        // The row's number and name go into fields because the chain's last step reads them in a
        // later callback.
        if (ownerDBs == null || ownerDBs.get(position) == null) {
            return;
        }
        TableModel model = mRightAdapter.getDatas().get(position);
        ownerNo = model.getText0();
        ownerName = model.getText2();

        // First of four chained requests: vehicle types, insurance types, vehicle parameters,
        // vehicle init. Each step starts the next from its callback whether or not its own
        // response was correct, so a step that fails leaves its field unchanged.
        CheLiangCheZhuImpl.getInstance().vehicleTypeQuery(new OnCallback<VehicleTypeQueryResp>() {
            @Override
            public void callback(VehicleTypeQueryResp vehicleTypeQueryResp, String msg) {
                if (vehicleTypeQueryResp.isCorrect()) {
                    vehicleTypeDBs = vehicleTypeQueryResp.getmVehicleTypeDB();
                }
                toInsuranceType();
            }

            @Override
            public void onFail(Throwable error, String msg) {
                // Only this first step has a failure handler; it shows the same closing error
                // alert.
                super.onFail(error, msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        showerroedialog();
                    }
                });
            }
        }, VehicleTypeQueryResp.class, null);
    }


    private void toInsuranceType() {
        // Second step; it passes a Gson TypeToken type for the response instead of a class.
        CustomerReceptionImpl.getInstance().queryInsuranceType(new OnCallback<InsuranceTypeQueryResp>() {
            @Override
            public void callback(InsuranceTypeQueryResp insuranceTypeQueryResp, String msg) {
                if (insuranceTypeQueryResp.isCorrect()) {
                    insuranceTypes = insuranceTypeQueryResp;
                }
                toModel();

            }
        }, new TypeToken<InsuranceTypeQueryResp>() {
        }.getType(), null);
    }

    private void toModel() {
        // Third step; it moves on to the init query in every callback.
        RepairProjectImpl.getInstance().Common_VehiclePara(new OnCallback<CommonVehicleParaResp>() {
            @Override
            public void callback(CommonVehicleParaResp commonVehicleParaResp1, String msg) {
                if (commonVehicleParaResp1.isCorrect()) {
                    commonVehicleParaResp = commonVehicleParaResp1;
                }
                toVehicleInitData();
            }
        }, CommonVehicleParaResp.class, null);
    }


    /**
     * Last step: the add-vehicle form opens only when this response is correct, and into_number is
     * passed empty.
     */
    private void toVehicleInitData() {
        CustomerReceptionImpl.getInstance().queryVehicleInit(new OnCallback<CustomerVehicleInitResp>() {
            @Override
            public void callback(CustomerVehicleInitResp customerVehicleInitResp, String msg) {
                if (customerVehicleInitResp.isCorrect()) {
                    mCustomerVehicleInitResp = customerVehicleInitResp;
                    // createConfig gets true, true and two nulls, then the collected responses and
                    // the owner's number and name.
                    Intent intent = InputListItemActivity.generateInputListItemIntent(CheLiangDeatilConfig.getInstance().createConfig(true, true, null,
                            null, insuranceTypes, commonVehicleParaResp, mCustomerVehicleInitResp, vehicleTypeDBs,
                            into_number, ownerName, ownerNo), 2, CheZhuListActivity.this);
                    // Closing that form with RESULT_OK reloads the owners through doGetDatas.
                    startActivityForResult(intent, CZ_2_ADD_CL);
                }
            }
        }, new TypeToken<CustomerVehicleInitResp>() {
        }.getType(), null);
    }


    @Override
    public void onBackPressed() {
        // Same result rule as the back button.
        if (!IS_GO_FIRST && isChange) {
            this.setResult(RESULT_OK);
        }
        // super.onBackPressed finishes the activity, so setResult has to come before it.
        super.onBackPressed();
        finish();
    }
}
