/*
 * Hosts a six-tab cost settlement screen. onCreate deserializes four option responses from Intent
 * extras, and CostBalanceConfig turns them into the first tab's input form. The other tabs are
 * fragments built from shared lists of labour, assignment, part, sale-part, add-item and balance
 * records, which onInteraction and onActivityResult fill. A popup menu drives cancel, save, new,
 * coupon and a chain of requests: server time, then plant details, then signature pictures. These
 * hand values on through CommitObserver keys. The static flags Constants.sIsBalance and
 * sIsEditorWork decide whether leaving the screen first asks for confirmation.
 */
package com.weldetix.ui.balance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvoro.model.response.SignQueryPlantResp;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.Constants;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceManage;
import com.weldetix.model.reception.extendpo.ExtRepairOrderLink;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.response.BalanceModeQueryResp;
import com.weldetix.model.response.DateResp;
import com.weldetix.model.response.InvoiceTypeQueryResp;
import com.weldetix.model.response.PayTypeQueryResp;
import com.weldetix.model.response.RepairTypeQueryResp;
import com.weldetix.model.response.SettlementFareInitResp;
import com.weldetix.model.response.SignListResp;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;
import com.weldetix.ui.login.DmsLoginActionImpl;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.balanceReception.BR_Fragment2;
import com.weldetix.ui.reception.balanceReception.BR_Fragment3;
import com.weldetix.ui.reception.balanceReception.BR_Fragment4;
import com.weldetix.ui.reception.balanceReception.BR_Fragment5;
import com.weldetix.ui.reception.balanceReception.BR_Fragment6;
import com.weldetix.ui.sgin.FileObj;
import com.weldetix.ui.sgin.SignCommitActivity;
import com.weldetix.ui.sgin.SignPicActivity;
import com.weldetix.ui.sgin.UpdataObj;
import com.weldetix.ui.sgin.utils.BitmapObserver;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 费用结算
 */
public class CostBalanceActivity extends BaseActivity implements OnClickListener, Observer {

    /**
     * Root view inflated in onCreate and installed as the content view.
     */
    private View parentView;

    /**
     * Reference to this activity, used by anonymous listeners to finish it and passed to
     * CostBalanceConfig calls.
     */
    private Activity activity;

    private TextView text_title;

    /**
     * The save button does not save by itself; onClick opens popMenu anchored below it.
     */
    private Button btn_back,
            btn_save;

    /**
     * Tab headers. Tabs 2–6 start gray with no click listener until editableStatus enables them.
     */
    private TextView tv_tab1,
            tv_tab2,
            tv_tab3,
            tv_tab4,
            tv_tab5,
            tv_tab6;

    /**
     * Replaced by a new transaction on every setOptionContent call, so it is only meaningful
     * inside that method.
     */
    private FragmentTransaction fmTransaction;
    /**
     * Built only when reception is non-null. The menu's new, cancel and coupon actions call
     * fragment1.getInputListAdapter(), so they rely on it existing.
     */
    private InputListItemFragment fragment1;
    public Fragment fragment2,
            fragment3,
            fragment4,
            fragment5,
            fragment6;

    /**
     * Tab indicator; its position index matches the setOptionContent index and the
     * TabOnClickListener index.
     */
    private BottomLineView btm_line;

    private TextView[] titletv = new TextView[5];

    // 普通弹出菜单，可设置事件监听
    private PopupWindow popMenu;
    /**
     * Popup menu items. Their enabled states are switched by initPopMenu, update, updateMenuState,
     * menuCancel, menuSave and menuEdit.
     */
    private Button menu_btn1,
            menu_btn2,
            menu_btn3,
            menu_btn4,
            menu_btn5;

    // 费用结算初始化
    private BalanceModeQueryResp reception;

    /**
     * Deserialized from Intent extras in initData and passed with reception into
     * CostBalanceConfig.createConfig for the first tab.
     */
    private InvoiceTypeQueryResp reception1;
    private PayTypeQueryResp reception2;
    private RepairTypeQueryResp reception3;

    // service 共享list数据
    private List<ExtRoLabour> roLabours = new ArrayList<ExtRoLabour>();
    /**
     * Assignment records; onInteraction attaches each one to the labour rows with the same repair
     * item id.
     */
    private List<ExtRoAssign> roAssigns = new ArrayList<ExtRoAssign>();
    /**
     * Repair parts shown by the third tab; onActivityResult appends returned parts here.
     */
    private List<ExtRoRepairParts> roParts = new ArrayList<>();

    /**
     * Additional items shown by the fifth tab and re-pushed to it through setContentData when that
     * tab is shown again.
     */
    private List<ExtRoAddItem> roAddItems = new ArrayList<>();
    private List<ExtRepairOrderLink> mLinks = new ArrayList<>();// 维修工单的链接
    private QueryVehicleDB mVehicle; // 车辆信息
    private RepairOrderDB mRepairOrder; // 工单
    private List<ExtRoSaleParts> roSaleParts = new ArrayList<>();
    /**
     * Records passed to the sixth tab's fragment.
     */
    private List<ExtBalanceManage> roBalanceManages = new ArrayList<>();

    /**
     * Request code; onActivityResult handles only results carrying this code.
     */
    private final static int RP_CODE = 0x10;// 请求码
    /**
     * Last edit permission given to updateMenuState.
     */
    private int editType = 0x0000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. initData must run before setOptionContent(0), because the first tab
        // is built from reception. initPopMenu must run before observer registration, because
        // update writes to the menu buttons.
        super.onCreate(savedInstanceState);

        parentView = getLayoutInflater().inflate(R.layout.activity_cost_balance, null);
        setContentView(parentView);

        activity = this;
        initView();
        initData();
        setOptionContent(0);
        initPopMenu();

        // Registers for CommitObserver notifications, then clears its shared state so values from
        // an earlier settlement are not reused.
        CommitObserver.getInstance().addObserver(this);
        CommitObserver.getInstance().clear(true);

    }

    private void initView() {

        text_title = (TextView)findViewById(R.id.text_title);
        text_title.setText("费用结算");

        btn_back = (Button)findViewById(R.id.btn_back);
        btn_save = (Button)findViewById(R.id.btn_save);

        tv_tab1 = (TextView)findViewById(R.id.tv_tab1);
        tv_tab2 = (TextView)findViewById(R.id.tv_tab2);
        tv_tab3 = (TextView)findViewById(R.id.tv_tab3);
        tv_tab4 = (TextView)findViewById(R.id.tv_tab4);
        tv_tab5 = (TextView)findViewById(R.id.tv_tab5);
        tv_tab6 = (TextView)findViewById(R.id.tv_tab6);
        btm_line = (BottomLineView)findViewById(R.id.btm_line);
        btn_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        // Tab 1 stays in the normal color; the remaining tabs are grayed to show they cannot be
        // opened yet.
        tv_tab2.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab3.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab4.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab5.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab6.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    /**
     * Each extra holds JSON for one option list. If the balance-mode extra yields no object,
     * reception stays null and setOptionContent(0) adds no first tab.
     */
    private void initData() {
        String initData = getIntent().getStringExtra("initData");
        String initData1 = getIntent().getStringExtra("initData1");
        String initData2 = getIntent().getStringExtra("initData2");
        String initRepairType = getIntent().getStringExtra("initRepairType");
        reception = MyGson.getGson().fromJson(initData, BalanceModeQueryResp.class);
        reception1 = MyGson.getGson().fromJson(initData1, InvoiceTypeQueryResp.class);
        reception2 = MyGson.getGson().fromJson(initData2, PayTypeQueryResp.class);
        reception3 = MyGson.getGson().fromJson(initRepairType, RepairTypeQueryResp.class);
    }

    /**
     * Attaches listeners to all six tabs, including tab 1. Index 0–5 maps directly onto the cases
     * of setOptionContent.
     */
    private void editableStatus() {
        tv_tab1.setOnClickListener(new TabOnClickListener(0));
        tv_tab2.setOnClickListener(new TabOnClickListener(1));
        tv_tab3.setOnClickListener(new TabOnClickListener(2));
        tv_tab4.setOnClickListener(new TabOnClickListener(3));
        tv_tab5.setOnClickListener(new TabOnClickListener(4));
        tv_tab6.setOnClickListener(new TabOnClickListener(5));

        tv_tab2.setTextColor(getResources().getColor(R.color.dark_white));
        tv_tab3.setTextColor(getResources().getColor(R.color.dark_white));
        tv_tab4.setTextColor(getResources().getColor(R.color.dark_white));
        tv_tab5.setTextColor(getResources().getColor(R.color.dark_white));
        tv_tab6.setTextColor(getResources().getColor(R.color.dark_white));
    }

    /**
     * Returns to the first tab and moves the indicator there before detaching tabs 2–6. This way
     * the screen never stays on a tab the user can no longer select.
     */
    private void cannotEditStatus() {
        setOptionContent(0);
        btm_line.animateToPosition(0);
        tv_tab2.setOnClickListener(null);
        tv_tab3.setOnClickListener(null);
        tv_tab4.setOnClickListener(null);
        tv_tab5.setOnClickListener(null);
        tv_tab6.setOnClickListener(null);

        tv_tab2.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab3.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab4.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab5.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab6.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    /**
     * Uses one transaction per call: it hides every created fragment, then shows the selected one
     * or creates it lazily on first use. For example, the first call with index 2 adds a
     * BR_Fragment3 built from roParts. A later call with index 2 first pushes the current roParts
     * through setContentData, so parts appended since creation appear. The transaction is added to
     * the back stack.
     */
    private void setOptionContent(int index) {
        fmTransaction = getSupportFragmentManager().beginTransaction();
        fmTransaction.addToBackStack(null);
        hideFragment(fmTransaction);
        switch (index) {
            case 0:
                if (fragment1 == null) {
                    if (reception != null) {
                        fragment1 = InputListItemFragment.newInstance().setParams(CostBalanceConfig.getInstance().createConfig(this, reception, reception1, reception2, reception3));
                        // Added without a tag, so it is reached only through the fragment1 field.
                        fmTransaction.add(R.id.fl_fragment, fragment1);
                    }

                } else {
                    fmTransaction.show(fragment1);
                }
                break;
            case 1:
                if (fragment2 == null) {
                    fragment2 = BR_Fragment2.newInstance(roLabours, roAssigns);
                    // Tagged "tag1", so it can also be found by tag in the fragment manager.
                    fmTransaction.add(R.id.fl_fragment, fragment2, "tag1");
                } else {
                    fmTransaction.show(fragment2);
                }
                break;
            case 2:
                if (fragment3 == null) {
                    fragment3 = BR_Fragment3.newInstance(roParts, "");
                    fmTransaction.add(R.id.fl_fragment, fragment3);
                } else {
                    if (roParts != null) ((BR_Fragment3) fragment3).setContentData(roParts);
                    fmTransaction.show(fragment3);
                }
                break;
            case 3:
                if (fragment4 == null) {
                    fragment4 = BR_Fragment4.newInstance(roSaleParts, "");
                    fmTransaction.add(R.id.fl_fragment, fragment4);
                } else {

                    fmTransaction.show(fragment4);
                }
                break;
            case 4:
                if (fragment5 == null) {
                    fragment5 = BR_Fragment5.newInstance(roAddItems, "");
                    fmTransaction.add(R.id.fl_fragment, fragment5);
                } else {
                    if (roParts != null) ((BR_Fragment5) fragment5).setContentData(roAddItems);
                    fmTransaction.show(fragment5);
                }
                break;
            case 5:
                {
                    fragment6 = BR_Fragment6.newInstance(roBalanceManages, "");
                    fmTransaction.add(R.id.fl_fragment, fragment6);
                }
                break;
            default:
                break;
        }

        // commitAllowingStateLoss does not throw when the activity's state is already saved,
        // whereas commit() would throw IllegalStateException in that case.
        fmTransaction.commitAllowingStateLoss();
    }

    /**
     * Hides every fragment created so far, so only the one chosen afterwards stays visible in
     * fl_fragment.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (fragment1 != null) {
            ft.hide(fragment1);
        }

        if (fragment2 != null) {
            ft.hide(fragment2);
        }
        if (fragment3 != null) {
            ft.hide(fragment3);
        }
        if (fragment4 != null) {
            ft.hide(fragment4);
        }
        if (fragment5 != null) {
            ft.hide(fragment5);
        }
        if (fragment6 != null) {
            ft.hide(fragment6);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // While a settlement is in progress (sIsBalance), leaving needs confirmation
                // through showAlertDialog; otherwise the activity closes at once.
                if (Constants.sIsBalance) showAlertDialog("是否确定放弃费用结算？", v.getId());
                else activity.finish();

                break;
            case R.id.btn_save:
                popMenu.showAsDropDown(v);
                break;

        }
    }

    /**
     * Builds the menu in its starting state: only cancel and save are enabled. New, server time
     * and coupon stay disabled until update or updateMenuState enables them.
     */
    private void initPopMenu() {
        View view = getLayoutInflater().inflate(R.layout.pop_menu_bl, null);

        menu_btn1 = (Button) view.findViewById(R.id.menu_btn1);// 新建
        menu_btn2 = (Button) view.findViewById(R.id.menu_btn2);// 取消
        menu_btn3 = (Button) view.findViewById(R.id.menu_btn3);// 保存
        menu_btn4 = (Button) view.findViewById(R.id.menu_btn4);// 获取服务器时间
        menu_btn5 = (Button) view.findViewById(R.id.menu_btn5);// 获取优惠卷

        // 初始化按钮状态
        menu_btn1.setEnabled(false);
        menu_btn2.setEnabled(true);
        menu_btn3.setEnabled(true);
        menu_btn4.setEnabled(false);
        menu_btn5.setEnabled(false);// 获取优惠券

        menu_btn1.setOnClickListener(menuItemClick);
        menu_btn2.setOnClickListener(menuItemClick);
        menu_btn3.setOnClickListener(menuItemClick);
        menu_btn4.setOnClickListener(menuItemClick);
        menu_btn5.setOnClickListener(menuItemClick);

        // A focusable popup with a background drawable is dismissed when the user touches outside
        // it.
        popMenu = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Every branch dismisses the popup before acting, so a dialog or new screen does not open
     * under it.
     */
    OnClickListener menuItemClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.menu_btn1:// 新建
                    popMenu.dismiss();
                    CostBalanceConfig.getInstance().newCreate(fragment1.getInputListAdapter(), activity);

                    // After newCreate, the new item turns itself off when
                    // CostBalanceConfig.jieSuanState is set.
                    if (CostBalanceConfig.jieSuanState) menu_btn1.setEnabled(false);
                    break;

                case R.id.menu_btn2:// 取消
                    popMenu.dismiss();
                    if (Constants.sIsBalance) showAlertDialog("尚未保存,是否放弃?", v.getId());
                    else menuCancel();
                    break;
                case R.id.menu_btn3:// 保存
                    popMenu.dismiss();
                    // The save item finishes the activity. It asks first only when work order
                    // edits are pending (sIsEditorWork).
                    if (Constants.sIsEditorWork) {
                        showAlertDialog("是否要放弃保存工单编辑信息?", v.getId());
                    } else {
                        finish();
                    }
                    break;

                case R.id.menu_btn4:// 获取服务器时间
                    popMenu.dismiss();
                    queryServerTime();
                    break;
                case R.id.menu_btn5:
                    popMenu.dismiss();
                    // The coupon check runs against the first tab's adapter, so it needs fragment1
                    // to exist.
                    CostBalanceConfig.getInstance().checkYouHuiQuan(fragment1.getInputListAdapter(), activity);
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Any Boolean notification from CommitObserver, whatever its value, enables server time and
     * cancel and disables new and coupon.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof Boolean) {
            menu_btn4.setEnabled(true);
            menu_btn1.setEnabled(false);
            menu_btn2.setEnabled(true);
            menu_btn5.setEnabled(false);
        }
    }

    /**
     * 查询服务器显示签名图片
     */
    private void toRequryPic(final String roNo) {
        // Stops before any network call when there is no order number, with a message instead.
        if (TextUtils.isEmpty(roNo)) {
            Tools.show("工单号为空");
            return;
        }

        // Lists the signature files stored for this order. With no entries, the current labour
        // rows go to BitmapObserver and SignCommitActivity opens to capture new ones. With
        // entries, one download is started per entry.
        DmsLoginActionImpl.getInstance().update("2", roNo, new OnCallback<SignListResp>() {
            @Override
            public void callback(SignListResp result, String message) {
                if (result.isCorrect()) {
                    Tools.show("成功");
                    List<SignListResp.UnionInfoListBean> infoList = result.getUnionInfoList();
                    if (infoList.size() == 0) {
                        //如果没有图片，进入图片提交界面
                        BitmapObserver.getInstance().setRoLabours(roLabours);
                        startActivity(new Intent(CostBalanceActivity.this, SignCommitActivity.class));
                    } else {
                        // downs works as a countdown of pending downloads: each finished download
                        // removes one element. With two entries, the first callback drops the size
                        // to 1 and the second drops it to 0, which opens the display screen.
                        final ArrayList<UpdataObj> downs = new ArrayList<UpdataObj>();

                        for (SignListResp.UnionInfoListBean bean : infoList) {
                            downs.add(new UpdataObj(bean.getMemo(), bean.getModel()));
                        }
                        // Shared by all download callbacks of this request; each callback stores
                        // its decoded picture under a fixed file name.
                        final HashMap<String, FileObj> maps = new HashMap<>();
                        maps.clear();
                        for (UpdataObj obj : downs) {

                            downloadFile(obj.getModel(), obj.getMemo(), maps, downs);
                        }
                    }
                } else {
                    Tools.show("失败");
                }
            }
        }, new TypeToken<SignListResp>() {
        }.getType(), null);


    }

    /**
     * 下载服务器文件
     */
    private void downloadFile(String model, String memo, final HashMap<String, FileObj> maps, final ArrayList<UpdataObj> downs) {
        // Decodes the returned bytes into a Bitmap and files it by memo: "1" goes under the table
        // file name and "2" under the picture file name. Other memo values are not stored but
        // still count down downs. Two entries with the same memo share a key, so the later
        // callback replaces the earlier one.
        DmsLoginActionImpl.getInstance().download(model, new OnCallback() {
            @Override
            public void callback(Object result, String message) {
                byte[] bytes = (byte[]) result;
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                String tag = "";
                if (TextUtils.equals(memo, "1")) tag = "Sign_commit_table.jpg";
                if (TextUtils.equals(memo, "2")) tag = "Sign_commit_pic.jpg";
                if (!TextUtils.isEmpty(tag)) {
                    FileObj obj = new FileObj(tag, "", bitmap);
                    obj.setFileMemo(memo);
                    maps.put(tag, obj);
                }
                // Element 0 is removed whichever download finished; only the remaining count
                // matters.
                downs.remove(0);
                if (downs.size() == 0) {
                    // 全部下载完成后进入界面
                    BitmapObserver.getInstance().clearBitmap();
                    BitmapObserver.getInstance().setmDownloadBitmaps(maps);
                    Intent intent = new Intent(CostBalanceActivity.this, SignPicActivity.class);
                    intent.putExtra("tag", "COMMIT_PIC_DISPLAY_OLD");
                    startActivity(intent);
                }
            }
        }, null, null);
    }

    /**
     * 获取服务器时间
     */
    private void queryServerTime() {
        // The progress dialog is passed into the request call along with the callback.
        Dialog progressDialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");

        CustomerReceptionImpl.getInstance().queryServerTime(new OnCallback<DateResp>() {
            @Override
            public void callback(DateResp result, String message) {
                if (result.isCorrect()) {
                    DateResp.ServerDateBean dateBean = result.getServerDate();
                    if (dateBean != null) {

                        String nowDate = dateBean.getNowDate();
                        String nowTime = dateBean.getNowTime();
                        // Stores date and time, joined by one space, under SERVER_TIME for later
                        // use by the signature screens. The plant query follows only when the
                        // response holds a date, so a missing date ends the chain without a
                        // message.
                        CommitObserver.getInstance().setKeyValue("SERVER_TIME", nowDate + (" " + nowTime));
                        // 进入展厅信息请求
                        queryPlantForSin();
                    }

                } else {
                    Tools.show(result.getErrmsg());
                }
            }
        }, new TypeToken<DateResp>() {
        }.getType(), progressDialog);
    }

    /**
     * 查询展厅信息
     */
    private void queryPlantForSin() {
        // Second step of the server time chain; it ends by handing BALANCE_NO to toRequryPic.
        Dialog progressDialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");

        CustomerReceptionImpl.getInstance().queryPlantForSign(new OnCallback<SignQueryPlantResp>() {

            @Override
            public void callback(SignQueryPlantResp result, String message) {
                if (result.isCorrect()) {
                    if (result.getTM_PLANT() != null && result.getTM_PLANT().size() > 0) {
                        // Only the first plant record is used; any further records are ignored.
                        SignQueryPlantResp.TMPLANTBean.BeanBean beanBean = result.getTM_PLANT().get(0).getBean();
                        // 展厅信息保存置CommitObserver中
                        CommitObserver.getInstance().setKeyValue("DMS_END_ADDRESS", beanBean.getAddress());
                        CommitObserver.getInstance().setKeyValue("DMS_END_PLANT_NAME", beanBean.getPlantName());
                        CommitObserver.getInstance().setKeyValue("DMS_END_BOOKING_PHONE", beanBean.getBookingPhone());

                        CommitObserver.getInstance().setKeyValue("BANK", beanBean.getBank());
                        CommitObserver.getInstance().setKeyValue("BANK_ACCOUNT", beanBean.getBankAccount());
                        CommitObserver.getInstance().setKeyValue("FAX", beanBean.getFax());
                        CommitObserver.getInstance().setKeyValue("SERVICE_PHONE", beanBean.getServicePhone());
                        CommitObserver.getInstance().setKeyValue("COMPLAIN_PHONE", beanBean.getComplainPhone());
                        CommitObserver.getInstance().setKeyValue("ACCIDENT_PHONE", beanBean.getAccidentPhone());

                        // BALANCE_NO is read from CommitObserver rather than set here, so it must
                        // have been stored before this menu action runs.
                        String roNo = CommitObserver.getInstance().getKeyValue("BALANCE_NO");
                        if (!TextUtils.isEmpty(roNo)) {
                            // 进入显示查询界面
                            toRequryPic(roNo);
                        } else {
                            Tools.show("结算单号不能为空");
                        }
                    } else {
                        Tools.show("暂无数据");
                    }
                } else {
                    Tools.show(result.getErrmsg());
                }
            }
        }, new TypeToken<SignQueryPlantResp>() {
        }.getType(), progressDialog);
    }

    /**
     * 处理费用结算初始化返回的数据，并把派工信息关联到对应的维修项目
     *
     * @param result
     */
    public void onInteraction(SettlementFareInitResp result) {
        // Appends each non-null list from the init response to the shared lists without clearing
        // them first; menuCancel is where they are emptied. Each assignment is then added to the
        // pgInfo of every labour row with an equal repair item id. For example, assignments A and
        // B for item 7 and one labour row for item 7 leave that row's pgInfo holding both.
        if (result != null) {
            if (result.getTtRoLabour() != null) roLabours.addAll(result.getTtRoLabour());
            if (result.getTtRoAssign() != null) roAssigns.addAll(result.getTtRoAssign());
            if (result.getTtRoRepairParts() != null) roParts.addAll(result.getTtRoRepairParts());
            if (result.getTtRoSaleParts() != null) roSaleParts.addAll(result.getTtRoSaleParts());
            if (result.getTtRoAddItem() != null) roAddItems.addAll(result.getTtRoAddItem());
            if (result.getTtRepairOrderLink() != null) mLinks.addAll(result.getTtRepairOrderLink());
            if (roAssigns.size() > 0) {
                for (ExtRoAssign assign : roAssigns) {
                    for (ExtRoLabour labour : roLabours) {
                        if (assign.getBean().getRepairItemId().equals(labour.getBean().getRepairItemId())) {
                            labour.getBean().getPgInfo().add(assign.getBean());
                        }
                    }
                }
            }
        }
    }

    /**
     * Description: 根据状态更新菜单按钮可用状态
     *
     * @param editType  编辑权限
     * @param editState 编辑状态（备用）
     */
    public void updateMenuState(int editType, boolean editState) {
        // Only the work-order-edit value 0x0200 changes the menu: it enables new, cancel, save and
        // coupon and opens all tabs. Other values are stored without effect. editState is not
        // read.
        this.editType = editType;
        if (editType == 0x0200) {// 编辑工单
            menu_btn1.setEnabled(true);
            menu_btn2.setEnabled(true);
            menu_btn3.setEnabled(true);
            menu_btn5.setEnabled(true);
            editableStatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RP_CODE results carrying data are handled. The screen switches back to the first
        // tab, and every returned labour and part row gets status "A" before being appended to
        // roLabours and roParts. The third tab picks up the parts on its next show.
        if (requestCode == RP_CODE) {
            if (data != null) {
                // 切回第一个界面
                setOptionContent(0);
                btm_line.animateToPosition(0);
                List<ExtRoLabour> labourData = (List<ExtRoLabour>) data.getSerializableExtra("labourData");
                if (labourData.size() > 0) {
                    for (int i = 0; i < labourData.size(); i++) {
                        labourData.get(i).getBean().setRepairItemStatus("A");
                    }
                }
                List<ExtRoRepairParts> partData = (List<ExtRoRepairParts>) data.getSerializableExtra("partData");
                if (partData.size() > 0) {
                    for (int i = 0; i < partData.size(); i++) {
                        partData.get(i).getBean().setRepairPartStatus("A");
                    }
                }
                roParts.addAll(partData);
                roLabours.addAll(labourData);
            }
        }
    }

    /**
     * Abandons the settlement. It resets the menu and releases the order through
     * CostBalanceConfig.unLockRoNo using the first tab's adapter. It then empties the shared lists
     * and clears sIsBalance so later exits skip confirmation, and returns to the locked first tab.
     */
    private void menuCancel() {
        menu_btn1.setEnabled(false);
        menu_btn2.setEnabled(true);
        menu_btn3.setEnabled(true);
        // 使获取优惠券按钮不可用
        menu_btn5.setEnabled(false);
        CostBalanceConfig.getInstance().unLockRoNo(fragment1.getInputListAdapter());
        // 清空list集合
        roLabours.clear();
        roAssigns.clear();
        roParts.clear();
        roSaleParts.clear();
        roAddItems.clear();
        mLinks.clear();
        // 置取消标识
        Constants.sIsBalance = false;
        cannotEditStatus();
    }

    /**
     * After saving, only new stays enabled; clearing sIsEditorWork lets the save item finish
     * without asking.
     */
    private void menuSave() {
        // 保存----菜单变化
        menu_btn1.setEnabled(true);
        menu_btn2.setEnabled(false);
        menu_btn3.setEnabled(false);
        // 置编辑标识
        Constants.sIsEditorWork = false;
        cannotEditStatus();
    }

    /**
     * Entering edit mode enables cancel and save, sets sIsEditorWork so the save item asks before
     * finishing, and opens all tabs.
     */
    private void menuEdit() {
        // 编辑--菜单变化
        menu_btn1.setEnabled(false);
        menu_btn2.setEnabled(true);
        menu_btn3.setEnabled(true);
        // 置编辑标识
        Constants.sIsEditorWork = true;
        editableStatus();
    }

    @Override
    protected void onDestroy() {
        // The Constants flags and CommitObserver are static state that outlive this activity, so
        // they are reset here for the next settlement.
        super.onDestroy();
        CommitObserver.getInstance().clear(true);
        Constants.sIsEditorWork = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes directly, without the confirmation the on-screen back
        // button shows.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Description: 利用弹框提示用户输入，以保存放弃等业务操作
     *
     * @param content 提示内容
     * @param btnId   业务按钮，直接操作btn进行对应的功能操作
     * @return void
     */
    private void showAlertDialog(String content, final int btnId) {
        // Confirming clears sIsBalance before acting, so a later exit does not ask again. btnId
        // chooses the action: cancel resets the settlement, while save and back finish the
        // activity. Declining only closes the dialog.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("系统提示").setMessage(content).setPositiveButton("是", new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Constants.sIsBalance = false;
                switch (btnId) {
                    case R.id.menu_btn2:// 取消
                        menuCancel();
                        break;
                    case R.id.menu_btn3:// 保存
                        finish();
                        break;
                    case R.id.btn_back:// 返回
                        activity.finish();
                }
            }
        }).setNegativeButton("否", new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Binds one tab header to its index, moving the indicator and switching fragments together so
     * they stay in step.
     */
    public class TabOnClickListener implements OnClickListener {
        private int index = 0;

        public TabOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            btm_line.animateToPosition(index);
            setOptionContent(index);
        }
    }

}
