/*
 * Runs one work-order reception screen: a form tab plus four list tabs for labour, repair parts,
 * sale parts and additional items, a drop-down action menu, and chains of server calls for saving,
 * re-editing, repair-package import and signature display. The activity owns the row lists. The
 * tab fragments receive these lists and report edits back through the public on...Change
 * callbacks, which recompute the cost fields on the form tab. Saving is a sequence of confirm
 * dialogs and server checks in which each step calls the next only on success. Menu enablement and
 * tab clickability encode the order state, while static Constants fields and the CommonLoginInfo
 * singleton carry edit state that onDestroy resets.
 */
package com.weldetix.ui.reception;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvoro.model.response.SignQueryPlantResp;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.reception.extendpo.ExtBookingOrderItem;
import com.weldetix.model.reception.extendpo.ExtCampaignItem;
import com.weldetix.model.reception.extendpo.ExtCampaignPart;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.extendpo.ExtRepairOrderLink;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.weldetix.model.reception.po.BookingOrderItemDB;
import com.weldetix.model.reception.po.CampaignItemDB;
import com.weldetix.model.reception.po.CampaignPartDB;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.model.response.CustomerSelectOwnerbyONOResp;
import com.weldetix.model.response.ReceptionPreQuePreSheetResp;
import com.weldetix.model.response.ReceptionSheetAddResp;
import com.weldetix.model.response.ReceptionSheetFreeDetailResp;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.model.response.ReceptionSheetQueryDetailMaxResp;
import com.weldetix.model.response.ReceptionSuitQueryResp;
import com.weldetix.model.response.SignListResp;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;
import com.weldetix.ui.login.DmsLoginActionImpl;
import com.weldetix.ui.reception.workOrder.WorkOrderImpl;
import com.weldetix.ui.sgin.FileObj;
import com.weldetix.ui.sgin.SignPicActivity;
import com.weldetix.ui.sgin.SignTableActivity;
import com.weldetix.ui.sgin.UpdataObj;
import com.weldetix.ui.sgin.utils.BitmapObserver;
import com.weldetix.utlis.LogUtil;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.ParamsBuilder;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 客户接待
 *
 */

public class CustomerReceptionActivity extends BaseActivity implements View.OnClickListener, Observer {
    /**
     * Underline under the tab row. It is moved with animateToPosition to the shown tab's index and
     * is sent back to 0 whenever the form tab is forced to the front.
     */
    private BottomLineView btm_line;
    private Button btn_save;
    private TextView tv_tab1;
    private TextView tv_tab2;
    private TextView tv_tab3;
    private TextView tv_tab4;
    private TextView tv_tab5;
    private TextView[] titletv = new TextView[5];
    /**
     * Form tab. setOptionContent(0) creates it only when the launch intent carried initData. Many
     * cost, menu and save paths call its adapter, so those paths need it to exist.
     */
    private InputListItemFragment fragment1;
    /**
     * Tab fragments 2 to 5 are created on first tab click and reused afterwards. While one is
     * still null, the methods that pull rows from it (checkAndGetData, itemPriceChanged,
     * chargeModeChanged) use the activity's own lists instead.
     */
    public Fragment fragment2;
    public Fragment fragment3;
    public Fragment fragment4;
    public Fragment fragment5;
    /**
     * Initial form configuration taken from the launching intent's initData extra. When it is
     * null, the form fragment is never created.
     */
    private ReceptionSheetInitResp reception;

    /**
     * Focusable drop-down menu anchored to the save button. menuCancel, menuSave, updateMenuState
     * and the status methods switch its ten buttons on and off to reflect the order state.
     */
    private PopupWindow popMenu;
    private Button menu_btn1, menu_btn2, menu_btn3, menu_btn4, menu_btn5, menu_btn6, menu_btn7, menu_btn8, menu_btn9, menu_btn0;

    /**
     * Header of the current order. onInteraction loads it, checkAndGetData rebuilds it from the
     * form before each save, and clearOldData sets it to null. addWorkOrder sends nothing while it
     * is null.
     */
    private RepairOrderDB mRepairOrder;
    private QueryVehicleDB mVehicle;
    /**
     * Progress dialog shared by the whole save chain. saveRepairOrder creates it, each server call
     * receives it, and every branch that stops the chain hides it.
     */
    private Dialog mDialog;

    /**
     * Per-order row lists owned by the activity and handed to the tab fragments when those are
     * created or re-shown. ParamsBuilder sends them on save, and clearOldData empties every one of
     * them between orders.
     */
    private List<ExtRoLabour> roLabours = new ArrayList<>();
    private List<ExtRoAssign> roAssigns = new ArrayList<>();
    private List<ExtRoRepairParts> roParts = new ArrayList<>();
    private List<ExtRoSaleParts> roSales = new ArrayList<>();
    private List<ExtRoAddItem> roAddItems = new ArrayList<>();
    /**
     * Removed additional items sent with the next save. onAddItemDelete replaces the whole list,
     * and it is cleared after a successful save or by clearOldData.
     */
    private List<ExtRoAddItem> delete_roAddItems = new ArrayList<>();
    /**
     * Saved labour rows the user removed, sent with status D with the next save.
     */
    private List<ExtRoLabour> delete_roLabours = new ArrayList<>();
    /**
     * Order link rows loaded with an existing order in onInteraction and passed back unchanged in
     * the save parameters.
     */
    private List<ExtRepairOrderLink> mLinks = new ArrayList<>();

    /**
     * Set by updateMenuState. addWorkOrder sends an add for 256 and an update for 512, and sends
     * nothing while the value is still the initial 0.
     */
    private int editType = 0;     // 标识是编辑接待工单还是修改接待工单

    /**
     * State flags read by updateMenuState, tjjs_Yjg_Status and statusCommon to pick the tab and
     * menu layout after a re-edit. Nothing in this class assigns them.
     */
    public boolean IS_TJJS_YJG = false;
    public boolean IS_TJJS = false;
    public boolean IS_YJG = false;
    public boolean IS_WPG = false;
    public boolean IS_YPG = false;
    public boolean IS_BFPG = false;
    public boolean IS_DL = false;
    public boolean IS_DX = false;
    /**
     * xsStatus reads it to decide whether menu_btn2 stays enabled on a sale order. Nothing in this
     * class assigns it.
     */
    public boolean XS_FIRST = false;
    private Activity activity;
    private AlertDialog mImageDialog;

    /**
     * Request code for RepairPackageActivity. onActivityResult merges returned rows only for this
     * code.
     */
    private static final int RP_CODE = 0x10;
    /**
     * Order type value that updateMenuState compares with the loaded order's roType. A match
     * applies the sale-order layout before any state flag is considered.
     */
    private static final String GDLX_XS = "2";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_customer_reception, null);
        setContentView(rootView);
        this.activity = this;

        // The order matters. Views come first, then the form fragment built from the intent, then
        // the menu whose buttons the chooser's choices toggle, and last the chooser dialog.
        initView();
        getInitData();
        initPopMenu();
        tiShiDialog();
        // Registers for AlertObserver broadcasts, which update handles. onDestroy removes the
        // registration so the shared observable no longer refers to this activity.
        AlertObserver.getInstance().addObserver(this);
    }

    /**
     * 获取数据初始化到页面
     */
    private void getInitData() {
        // If the extra is missing, reception stays null, setOptionContent(0) adds nothing and
        // fragment1 remains null.
        reception = (ReceptionSheetInitResp) getIntent().getSerializableExtra("initData");
        setOptionContent(0);
    }

    /**
     * 温馨提示弹出窗
     */
    private void tiShiDialog() {
        // Forces a choice on entry. A new order clears local state, disables New and enables
        // Cancel before the config resets the form. A history choice lets the config pick an
        // existing order number.
        final CharSequence[] items = {"新建工单", "选择历史工单"};

        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // 清空上一单的数据内容
                        clearOldData();
                        menu_btn1.setEnabled(false);
                        menu_btn7.setEnabled(true);
                        CustomerReceptionConfig.getInstance().newCreate(fragment1.getInputListAdapter());
                        break;
                    case 1:
                        CustomerReceptionConfig.getInstance().selectRoNo(fragment1.getInputListAdapter());
                        break;
                }
            }
        });

        // Dismissing the chooser without a choice closes the screen, so it is not left open
        // without a chosen order path.
        listDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        // Kept in a field so that onKeyDown can dismiss it before finishing.
        mImageDialog = listDialog.create();
        mImageDialog.show();
    }

    /**
     * Finds the title, buttons, five tabs and underline, and wires back and save to onClick. Tabs
     * 2 to 5 start dark grey with no listeners, and only editableStatus or one of the status
     * methods gives them listeners.
     */
    private void initView() {
        ((TextView) findViewById(R.id.text_title)).setText("客户接待");
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_save = (Button) findViewById(R.id.btn_save);

        tv_tab1 = (TextView) findViewById(R.id.tv_tab1);
        tv_tab2 = (TextView) findViewById(R.id.tv_tab2);
        tv_tab3 = (TextView) findViewById(R.id.tv_tab3);
        tv_tab4 = (TextView) findViewById(R.id.tv_tab4);
        tv_tab5 = (TextView) findViewById(R.id.tv_tab5);
        btm_line = (BottomLineView) findViewById(R.id.btm_line);

        btn_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        // 初始化状态设置tab
        tv_tab2.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab3.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab4.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab5.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    /**
     * 可编辑状态
     */
    private void editableStatus() {
        // Editable counterpart of cannotEditStatus. All five tabs get listeners and tabs 2 to 5
        // turn dark_white.
        tv_tab1.setOnClickListener(new TabOnClickListener(0));
        tv_tab2.setOnClickListener(new TabOnClickListener(1));
        tv_tab3.setOnClickListener(new TabOnClickListener(2));
        tv_tab4.setOnClickListener(new TabOnClickListener(3));
        tv_tab5.setOnClickListener(new TabOnClickListener(4));

        tv_tab2.setTextColor(getResources().getColor(R.color.dark_white));
        tv_tab3.setTextColor(getResources().getColor(R.color.dark_white));
        tv_tab4.setTextColor(getResources().getColor(R.color.dark_white));
        tv_tab5.setTextColor(getResources().getColor(R.color.dark_white));
    }

    /**
     * 不能编辑状态
     */
    private void cannotEditStatus() {
        // Switches back to the form tab and underline position 0 before removing listeners, so no
        // list tab stays visible once it can no longer be clicked. Tab 1 keeps its listener.
        setOptionContent(0);
        btm_line.animateToPosition(0);
        tv_tab2.setOnClickListener(null);
        tv_tab3.setOnClickListener(null);
        tv_tab4.setOnClickListener(null);
        tv_tab5.setOnClickListener(null);

        tv_tab2.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab3.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab4.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab5.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    /**
     * Each switch hides every created fragment, then adds the target on first use or shows it
     * again. Transactions go on the back stack and use commitAllowingStateLoss, so switching tabs
     * after the state has been saved does not throw.
     */
    private void setOptionContent(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        hideFragment(transaction);
        switch (position) {
            case 0:
                // The form fragment is built from reception through CustomerReceptionConfig.
                // Without reception, case 0 commits only the hides.
                if (fragment1 == null) {
                    if (reception != null) {
                        fragment1 = InputListItemFragment.newInstance()
                                .setParams(CustomerReceptionConfig.getInstance().createConfig(this, reception));
                        transaction.add(R.id.fl_fragment, fragment1);
                    }
                } else {
                    transaction.show(fragment1);
                }
                break;
            case 1:
                if (fragment2 == null) {
                    fragment2 = CR_Fragment2.newInstance(roLabours, roAssigns);
                    transaction.add(R.id.fl_fragment, fragment2, "tag1");
                } else {
                    // On re-show, the labour fragment receives the current labour and assignment
                    // lists, so rows replaced by update, package import or re-edit appear.
                    if (roLabours != null)
                        ((CR_Fragment2) fragment2).setContentData(roLabours, roAssigns);
                    transaction.show(fragment2);
                }
                break;
            case 2:
                if (fragment3 == null) {
                    fragment3 = CR_Fragment3.newInstance(roParts, "");
                    transaction.add(R.id.fl_fragment, fragment3);
                } else {
                    if (roParts != null)
                        ((CR_Fragment3) fragment3).setContentData(roParts);
                    transaction.show(fragment3);
                }
                break;
            case 3:
                if (fragment4 == null) {
                    fragment4 = CR_Fragment4.newInstance(roSales, "");
                    transaction.add(R.id.fl_fragment, fragment4);
                } else {
                    // Unlike tabs 2, 3 and 5, the sale-part fragment is shown again without being
                    // handed fresh rows.
                    transaction.show(fragment4);
                }
                break;
            case 4:
                // The static flag is set before the fragment is created or shown: 2 rows give true
                // and an empty list gives false.
                if (roAddItems.size() > 0)
                    Constants.addItem_isHasData = true;
                else
                    Constants.addItem_isHasData = false;

                if (fragment5 == null) {
                    fragment5 = CR_Fragment5.newInstance(roAddItems, "");
                    transaction.add(R.id.fl_fragment, fragment5);
                } else {
                    if (roParts != null)
                        ((CR_Fragment5) fragment5).setContentData(roAddItems);
                    transaction.show(fragment5);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only fragments already created are hidden. A null tab was never added to the container.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (fragment1 != null)
            transaction.hide(fragment1);
        if (fragment2 != null)
            transaction.hide(fragment2);
        if (fragment3 != null)
            transaction.hide(fragment3);
        if (fragment4 != null)
            transaction.hide(fragment4);
        if (fragment5 != null)
            transaction.hide(fragment5);
    }

    @Override
    public void onClick(View v) {
        // Back asks for confirmation while Constants.sIsEditorWork marks unsaved edits, and
        // otherwise finishes at once. The save button only opens the action menu, where the real
        // Save entry lives.
        switch (v.getId()) {
            case R.id.btn_back:
                if (Constants.sIsEditorWork)
                    showAlertDialog("是否要放弃保存工单编辑信息?", v.getId());
                else
                    finish();
                break;

            case R.id.btn_save:
                popMenu.showAsDropDown(v);
                break;
        }
    }

    /**
     * 获取车系下拉框选中的车系ID
     */
    public String getModelGroupId() {
        // Reads the selected key of the form item keyed 'cheXi' and returns an empty string
        // instead of null when nothing is selected.
        if (fragment1
                .getInputListAdapter().getInputListDataByKey("cheXi").getOneSelectedKey() == null)
            return "";
        return fragment1
                .getInputListAdapter().getInputListDataByKey("cheXi").getOneSelectedKey();
    }

    /**
     * Scratch lists used only inside update. They are filled from the broadcast, copied into
     * roLabours and roParts, and cleared at both the start and the end of each call.
     */
    private List<ExtRoLabour> temp_roLabours = new ArrayList<>();
    private List<ExtRoRepairParts> temp_roParts = new ArrayList<>();

    /**
     * Handles AlertObserver broadcasts. Only an AlerTempData payload is processed, and a null or
     * other payload changes nothing. Campaign items, campaign parts and booking items rebuild the
     * labour and repair-part lists from scratch. The labour, material and total cost fields on the
     * form are then recomputed.
     */
    @Override
    public void update(Observable observable, Object data) {
        temp_roLabours.clear();
        temp_roParts.clear();
        if (data != null && data instanceof AlerTempData) {
            AlerTempData alerTempData = (AlerTempData) data;
            String sMgetStorageCode = alerTempData.getMgetStorageCode();
            ReceptionSheetFreeDetailResp smcvData = alerTempData.getmSmcvData();
            // SMCV
            if (smcvData != null) {
                List<ExtCampaignItem> ttCampaignItem = smcvData.getTtCampaignItem();
                if (ttCampaignItem != null) {
                    for (ExtCampaignItem extCampaignItem : ttCampaignItem) {
                        CampaignItemDB bean = extCampaignItem.getBean();
                        if (bean == null)
                            continue;
                        // Each campaign item becomes a new labour row with status A. The item code
                        // goes into both labour code fields, the row takes the current
                        // Constants.sPrice, and it gets sgmTag 1.
                        ExtRoLabour extRoLabour = new ExtRoLabour();
                        RoLabourDB roLabourDB = new RoLabourDB();
                        roLabourDB.setRepairItemStatus("A");
                        roLabourDB.setLocalLabourCode(Tools.getStringStr(bean.getRepairItemCode()));
                        roLabourDB.setSgmLabourCode(Tools.getStringStr(bean.getRepairItemCode()));
                        roLabourDB.setLocalLabourName(Tools.getStringStr(bean.getRepairItemName()));  // 名称
                        roLabourDB.setStdLabourHour(Tools.getJEStr(bean.getStdLabourHour()));         // 标准工时
                        roLabourDB.setAddLabourHour(Tools.getJEStr(bean.getOtherHour()));  // 其他工时
                        roLabourDB.setItem_price(Constants.sPrice);  // 维修项目单价
                        roLabourDB.setSgmTag("1");
                        extRoLabour.setBean(roLabourDB);
                        temp_roLabours.add(extRoLabour);
                    }
                }

                List<ExtCampaignPart> ttCampaignPart = smcvData.getTtCampaignPart();
                if (ttCampaignPart != null) {
                    for (ExtCampaignPart extCampaignPart : ttCampaignPart) {
                        CampaignPartDB bean = extCampaignPart.getBean();
                        // Each campaign part becomes a repair part row with status A and sgmTag 1.
                        // Its unit price is used as both sale and temp price, and the storage code
                        // comes from the AlerTempData singleton.
                        if (extCampaignPart.getBean() == null)
                            continue;

                        ExtRoRepairParts extRoRepairParts = new ExtRoRepairParts();
                        RoRepairParts roRepairParts = new RoRepairParts();
                        roRepairParts.setSgmTag("1");
                        roRepairParts.setPartNo(Tools.getStringStr(bean.getPartNo()));
                        roRepairParts.setPartName(Tools.getStringStr(bean.getPartName()));
                        roRepairParts.setPartQuantity(Tools.getJEStr(bean.getQuantity()));
                        roRepairParts.setPartSalePrice(Tools.getJEStr(bean.getUnitPrice()));   // 在售价格
                        roRepairParts.setTempPrice(Tools.getJEStr(bean.getUnitPrice()));   // 在售价格
                        roRepairParts.setAmount(Tools.getJEStr(bean.getAmount()));
                        roRepairParts.setStorageCode(Tools.getStringStr(AlerTempData.getInstance().getMgetStorageCode()));
                        roRepairParts.setUnit(Tools.getStringStr(bean.getUnit()));
                        roRepairParts.setRepairPartStatus("A");
                        extRoRepairParts.setBean(roRepairParts);
                        temp_roParts.add(extRoRepairParts);
                    }
                }
            }

            // 预约工单获取数据
            ReceptionPreQuePreSheetResp mYyap = alerTempData.getmYyap();
            if (mYyap != null) {
                List<ExtBookingOrderItem> ttBookingOrderItem = mYyap.getTtBookingOrderItem();
                if (ttBookingOrderItem != null) {
                    for (ExtBookingOrderItem extBookingOrderItem : ttBookingOrderItem) {
                        BookingOrderItemDB bean = extBookingOrderItem.getBean();
                        if (bean == null)
                            continue;
                        // A booking item carries only a trouble description, so it becomes a
                        // labour row with a fixed code in both code fields, the current price and
                        // sgmTag 0.
                        ExtRoLabour extRoLabour = new ExtRoLabour();
                        RoLabourDB roLabourDB = new RoLabourDB();
                        roLabourDB.setRepairItemStatus("A");
                        roLabourDB.setLocalLabourCode("99999999");
                        roLabourDB.setSgmLabourCode("99999999");
                        roLabourDB.setItem_price(Constants.sPrice);                   // 维修项目单价
                        roLabourDB.setSgmTag("0");
                        roLabourDB.setTroubleDesc(Tools.getStringStr(bean.getTroubleDesc()));
                        extRoLabour.setBean(roLabourDB);
                        temp_roLabours.add(extRoLabour);
                    }
                }
            }

            // The lists are replaced, not appended: rows the user had before the broadcast are
            // dropped.
            roParts.clear();
            roLabours.clear();
            roParts.addAll(temp_roParts);
            roLabours.addAll(temp_roLabours);

            // Both costs start empty and are passed to Tools.sumCost together with the form's
            // current sale-fee and additional-fee texts.
            String repairCost = "";        // 工费
            String materialCost = "";      // 料费
            if (roLabours != null) {
                repairCost = Tools.costingRepairProject(roLabours);
                fragment1.getInputListAdapter().getInputListDataByKey("gongFei").setText(repairCost);
                fragment1.getInputListAdapter().notifyDataSetChanged();
            }

            if (roParts != null) {
                materialCost = Tools.costingMaterialCosts(roParts);
                // Constants.JK_WXCLF is raised each time this path rewrites the material cost
                // field.
                Constants.JK_WXCLF = true;
                fragment1.getInputListAdapter().getInputListDataByKey("weiXiuFei").setText(materialCost);
                fragment1.getInputListAdapter().notifyDataSetChanged();
            } else {
                Constants.JK_WXCLF = false;
            }

            // 重新计算总费用(总费用 = 工费 + 料费 + 销售费 + 附加费)
            String param1 = fragment1.getInputListAdapter().getInputListDataByKey("xiaoShouFei").getText();
            String param2 = fragment1.getInputListAdapter().getInputListDataByKey("fuJiaFei").getText();
            fragment1.getInputListAdapter().getInputListDataByKey("sumMoney").setText(Tools.sumCost(repairCost, materialCost, param1, param2));
            fragment1.getInputListAdapter().notifyDataSetChanged();

            temp_roLabours.clear();
            temp_roParts.clear();
        }

    }


    /**
     * 初始化弹出菜单
     */
    private void initPopMenu() {
        // Inflates the ten-button menu and sends every button to menuItemClick. The PopupWindow
        // wraps its content, is focusable, and gets a background drawable.
        View view = getLayoutInflater().inflate(R.layout.pop_menu_ly, null);

        menu_btn1 = (Button) view.findViewById(R.id.menu_btn1);
        menu_btn2 = (Button) view.findViewById(R.id.menu_btn2);
        menu_btn3 = (Button) view.findViewById(R.id.menu_btn3);
        menu_btn4 = (Button) view.findViewById(R.id.menu_btn4);
        menu_btn5 = (Button) view.findViewById(R.id.menu_btn5);
        menu_btn6 = (Button) view.findViewById(R.id.menu_btn6);
        menu_btn7 = (Button) view.findViewById(R.id.menu_btn7);
        menu_btn8 = (Button) view.findViewById(R.id.menu_btn8);
        menu_btn9 = (Button) view.findViewById(R.id.menu_btn9);
        menu_btn0 = (Button) view.findViewById(R.id.menu_btn0);

        menu_btn1.setOnClickListener(menuItemClick);
        menu_btn2.setOnClickListener(menuItemClick);
        menu_btn3.setOnClickListener(menuItemClick);
        menu_btn4.setOnClickListener(menuItemClick);
        menu_btn5.setOnClickListener(menuItemClick);
        menu_btn6.setOnClickListener(menuItemClick);
        menu_btn7.setOnClickListener(menuItemClick);
        menu_btn8.setOnClickListener(menuItemClick);
        menu_btn9.setOnClickListener(menuItemClick);
        menu_btn0.setOnClickListener(menuItemClick);

        popMenu = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Dispatches menu actions. Buttons 2, 8 and 9 only show a toast and leave the menu open. New,
     * RT, Save, Re-edit, SIN, Cancel and Exit close the menu.
     */
    View.OnClickListener menuItemClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.menu_btn1:        // 新建
                    popMenu.dismiss();
                    // 清空上一单的数据内容
                    clearOldData();
                    menu_btn1.setEnabled(false);
                    menu_btn7.setEnabled(true);
                    CustomerReceptionConfig.getInstance().newCreate(fragment1.getInputListAdapter());
                    break;

                case R.id.menu_btn2:
                    Tools.show("功能正在研发中");
                    break;

                case R.id.menu_btn3:        // RT
                    query_RT();
                    popMenu.dismiss();
                    break;

                case R.id.menu_btn4:        // 保存
                    popMenu.dismiss();
                    saveRepairOrder();
                    break;

                case R.id.menu_btn5:        // 重编辑
                    CommonLoginInfo.getInstance().setTYPE_CHANGE(false);
                    popMenu.dismiss();
                    // Re-edit reloads the order whose number is currently in the form's
                    // 'gongDanNO' field.
                    String ro_NO = fragment1.getInputListAdapter().getInputListDataByKey("gongDanNO").getText();
                    anewEdited(ro_NO);
                    break;

                case R.id.menu_btn6:        // SIN
                    popMenu.dismiss();
                    queryPlantForSin();
                    break;

                case R.id.menu_btn7:        // 取消
                    popMenu.dismiss();
                    // Asks first only while there are unsaved edits. Answering Yes in
                    // showAlertDialog then runs menuCancel.
                    if (Constants.sIsEditorWork)
                        showAlertDialog("尚未保存,是否放弃?", v.getId());
                    else
                        menuCancel();
                    break;

                case R.id.menu_btn8:
                    Tools.show("功能正在研发中");
                    break;

                case R.id.menu_btn9:
                    Tools.show("功能正在研发中");
                    break;
                case R.id.menu_btn0:        // 退出
                    popMenu.dismiss();
                    if (Constants.sIsEditorWork)
                        showAlertDialog("是否要放弃保存工单编辑信息?", v.getId());
                    else
                        finish();
                    break;
            }
        }
    };

    /**
     * 获取签名工单地址信息
     */
    private void queryPlantForSin() {
        // First step of the signature flow. It fetches the plant record and stores its address,
        // name and booking phone in BitmapObserver. It then snapshots the form items there under
        // 'fragment1' and passes the order number, owner number and owner type read back through
        // that key to queryZipAddress. A response without plant rows only logs.
        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        CustomerReceptionImpl.getInstance().queryPlantForSign(new OnCallback<SignQueryPlantResp>() {
            @Override
            public void callback(SignQueryPlantResp response, String json) {
                if (response.isCorrect()) {
                    if (response.getTM_PLANT() != null && response.getTM_PLANT().size() > 0) {
                        // 先清空再加入
                        BitmapObserver.getInstance().clearAll();
                        SignQueryPlantResp.TMPLANTBean tmplantBean = response.getTM_PLANT().get(0);
                        SignQueryPlantResp.TMPLANTBean.BeanBean beanBean = tmplantBean.getBean();

                        // 车间录入数据 (签名需要用)
                        BitmapObserver.getInstance().setKeyValue("DMS_END_ADDRESS", beanBean.getAddress());
                        BitmapObserver.getInstance().setKeyValue("DMS_END_PLANT_NAME", beanBean.getPlantName());
                        BitmapObserver.getInstance().setKeyValue("DMS_END_BOOKING_PHONE", beanBean.getBookingPhone());

                        // 页面数据收集
                        HashMap<String, InputListItem> adapterDataMap = fragment1.getInputListAdapter().getInputListDataMap();
                        BitmapObserver.getInstance().postItemMap("fragment1", adapterDataMap);

                        // Values are read back through BitmapObserver under the same 'fragment1'
                        // key that postItemMap just used.
                        HashMap<String, InputListItem> itemHashMap = BitmapObserver.getInstance().getmDatas().get("fragment1");

                        // 从页面中获取的数据
                        String roNo = itemHashMap.get("gongDanNO").getText();
                        String ownerType = itemHashMap.get("cheZhuXingZhi").getOneSelectedKey();
                        String ownerNo = itemHashMap.get("cheZhuNO").getText();
                        String xulieNo = itemHashMap.get("xuLieNO").getText();

                        // 保存列表数据
                        if (!TextUtils.isEmpty(xulieNo))
                            BitmapObserver.getInstance().setKeyValue("XU_LIE_NO", xulieNo);
                        else
                            BitmapObserver.getInstance().setKeyValue("XU_LIE_NO", "");

                        // 查询拉取邮政编码数据
                        queryZipAddress(ownerNo, roNo, ownerType);
                    } else {
                        Log.e("queryPlantForSin", "暂无数据");
                    }
                } else {
                    Tools.show(response.getErrmsg());
                }
            }
        }, new TypeToken<SignQueryPlantResp>() {
        }.getType(), dialog);
    }

    /**
     * 查询对应工单图片
     */
    private void toRequryPic(final String roNo) {
        // Asks the server for the order's stored signature images. With none, SignTableActivity
        // opens for a new signature. Otherwise every listed image is downloaded and
        // SignPicActivity opens after the last one. An empty order number stops here with a toast.
        if (TextUtils.isEmpty(roNo)) {
            Tools.show("工单号为空");
            return;
        }
        DmsLoginActionImpl.getInstance().update("1", roNo, new OnCallback<SignListResp>() {
            @Override
            public void callback(SignListResp response, String json) {
                if (response.isCorrect()) {
                    Tools.show("成功");
                    List<SignListResp.UnionInfoListBean> mInfoList = response.getUnionInfoList();
                    // 保存工单项目信息
                    List<ExtRoLabour> roLabours = new ArrayList<>();
                    roLabours.addAll(CustomerReceptionActivity.this.roLabours);
                    BitmapObserver.getInstance().setRoLabours(roLabours);

                    if (mInfoList.size() == 0) {
                        Intent intent = new Intent(CustomerReceptionActivity.this, SignTableActivity.class);
                        startActivity(intent);
                    } else {
                        ArrayList<UpdataObj> infoList = new ArrayList<>();
                        for (SignListResp.UnionInfoListBean bean : mInfoList) {
                            UpdataObj obj = new UpdataObj(bean.getMemo(), bean.getModel());
                            infoList.add(obj);
                        }

                        HashMap<String, FileObj> bitmaps = new HashMap<>();
                        bitmaps.clear();
                        // All downloads fill one map and share infoList, which downloadFile
                        // shrinks as a countdown of outstanding downloads.
                        for (UpdataObj obj : infoList) {
                            downloadFile(obj.getModel(), obj.getMemo(), bitmaps, infoList);
                        }
                    }
                } else {
                    Log.e("toRequryPic", "失败");
                }
            }
        }, new TypeToken<SignListResp>() {
        }.getType(), null);
    }

    /**
     * Decodes the downloaded bytes and stores the bitmap under a fixed file name chosen by memo.
     * Memo 1, 2 and 3 map to the table, sign-in and sign-out names. Any other memo is decoded but
     * not stored, though it still counts down.
     */
    private void downloadFile(String model, final String memo, final HashMap<String, FileObj> bitmaps, final ArrayList<UpdataObj> downs) {
        DmsLoginActionImpl.getInstance().download(model, new OnCallback() {
            @Override
            public void callback(Object data, String json) {
                byte[] bytes = (byte[]) data;
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                String mKey = "";
                if (TextUtils.equals(memo, "1"))
                    mKey = "Sign_table.jpg";
                if (TextUtils.equals(memo, "2"))
                    mKey = "Sign_in.jpg";
                if (TextUtils.equals(memo, "3"))
                    mKey = "Sign_out.jpg";

                if (!TextUtils.isEmpty(mKey)) {
                    FileObj fileObj = new FileObj(mKey, "", bitmap);
                    fileObj.setFileMemo(memo);
                    bitmaps.put(mKey, fileObj);
                }

                // Removal is by position only, because the list serves as a counter. With three
                // images, the third callback finds size 0, publishes the map and opens
                // SignPicActivity in display mode.
                downs.remove(0);
                if (downs.size() == 0) {
                    BitmapObserver.getInstance().setmDownloadBitmaps(bitmaps);
                    Intent intent = new Intent(CustomerReceptionActivity.this, SignPicActivity.class);
                    intent.putExtra("tag", "SIN_PIC_DISPLAY_OLD");
                    startActivity(intent);
                }
            }
        }, null, null);
    }

    /**
     * 查询客户属性接口
     */
    private void queryZipAddress(final String weiXiuNO, final String roNo, final String ownerProperty) {
        // Stops silently when the order number, owner number or owner type is empty. Otherwise it
        // looks up the owner and decodes the returned record with getPartList. It stores the first
        // owner's zip code and address in BitmapObserver and only then continues to toRequryPic.
        if (TextUtils.isEmpty(roNo) || TextUtils.isEmpty(ownerProperty) || TextUtils.isEmpty(weiXiuNO))
            return;
        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        CustomerReceptionImpl.getInstance().queeyZipAdd(weiXiuNO, ownerProperty, new OnCallback<CustomerSelectOwnerbyONOResp>() {
            @Override
            public void callback(CustomerSelectOwnerbyONOResp response, String json) {
                if (response.isCorrect()) {
                    if (response.getTmOwner()!=null && response.getTmOwner().size()>0) {
                        List<ExtOwnerDB> tmOwner = response.getTmOwner();
                        List<OwnerDB> ownerDbs = getPartList(tmOwner.get(0).getsRtn());
                        // A record that decodes to no owners ends the signature flow here without
                        // a message.
                        if (ownerDbs.size() > 0) {
                            OwnerDB db = ownerDbs.get(0);
                            String mZipCode = db.getZipCode();
                            String mAddres = db.getAddress();
                            BitmapObserver.getInstance().setKeyValue("ZIPCODE", mZipCode);
                            BitmapObserver.getInstance().setKeyValue("ADDRESS", mAddres);

                            toRequryPic(roNo);
                        }
                    } else {
                        Log.e("queryZipAddress", "暂无数据");
                    }
                } else {
                    Tools.show(response.getErrmsg());
                }
            }
        }, new TypeToken<CustomerSelectOwnerbyONOResp>() {
        }.getType(), dialog);
    }

    /**
     * 转换成javaBean对象
     */
    public List<OwnerDB> getPartList(String json) {
        // Splits the text on a delimiter made of a NUL character, 'TM_OWNER' and another NUL, and
        // skips the first piece because it comes before the first record. For example, 'H' + delim
        // + 'R1' + delim + 'R2' gives three pieces and two OwnerDB rows. Null input returns an
        // empty list.
        List<OwnerDB> ownerList = new ArrayList<>();
        if (json != null) {
            int flag = 0;
            String delim = (char) 0 + "TM_OWNER" + (char) 0;
            StringBuffer sb = new StringBuffer(json);
            String[] field = (sb != null) ? sb.toString().split(delim) : new String[0];

            ownerList = new ArrayList<OwnerDB>();
            for (String str : field) {
                // 第一段不是记录
                if (flag++ == 0)
                    continue;

                // UTF8 is a standard charset name in Java, so the catch branch does not run in
                // practice.
                byte[] array = new byte[0];
                try {
                    array = str.getBytes("UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                OwnerDB bean = new OwnerDB();
                // Fixed byte ranges per record: owner number 0–11, property 11–15, name 15–215,
                // address 215–315, phone 315–365, mobile 365–415, contact name 415–515, contact
                // phone 515–565, contact mobile 565–615, zip 615–621, gender 621–627.
                bean.setOwnerNo(generateContentFromString(array, 0, 11));
                // Property is 4311 only when bytes 11–15 read exactly '4311'. Any other text,
                // including blanks, becomes 4301.
                bean.setOwnerProperty(("4311".equals(generateContentFromString(array, 11, 15)) ? 4311 : 4301));
                bean.setOwnerName(generateContentFromString(array, 15, 215));
                bean.setAddress(generateContentFromString(array, 215, 315));
                bean.setPhone(generateContentFromString(array, 315, 365));
                bean.setMobile(generateContentFromString(array, 365, 415));
                bean.setContactorName(generateContentFromString(array, 415, 515));
                bean.setContactorPhone(generateContentFromString(array, 515, 565));
                bean.setContactorMobile(generateContentFromString(array, 565, 615));
                bean.setZipCode(generateContentFromString(array, 615, 621));
                bean.setGender(generateContentFromString(array, 621, 627));
                ownerList.add(bean);
            }
        }
        return ownerList;
    }

    /**
     * Copies bytes from s up to e, decodes them as UTF-8 and trims. Arrays.copyOfRange pads with
     * zero bytes when e runs past the array but throws when s does. A record therefore needs at
     * least 621 bytes, the start of the gender field, to decode without an exception.
     */
    private static String generateContentFromString(byte[] data, int s, int e) {
        byte[] sendAry = Arrays.copyOfRange(data, s, e);
        Charset cs = Charset.forName("UTF-8");
        return StringUtils.trimToEmpty(new String(sendAry, cs));
    }

    /**
     * RT 按钮事件
     */
    private void query_RT() {
        // Fetches repair packages. Success is judged from the callback's generic BaseResponse, and
        // the same JSON is parsed again with MyGson to check tmPackage. When packages exist, the
        // raw JSON goes to RepairPackageActivity under RP_CODE, and onActivityResult merges the
        // chosen rows.
        Dialog dialog = DialogUtils.createProgressDialog(CustomerReceptionActivity.this, "正在加载,请稍后 ..");
        CustomerReceptionImpl.getInstance().suitQuery(new OnCallback() {
            @Override
            public void callback(Object data, String json) {
                LogUtil.json(json);
                BaseResponse response = (BaseResponse) data;
                if (response.isCorrect()) {
                    ReceptionSuitQueryResp suitQueryResp = MyGson.getGson().fromJson(json, ReceptionSuitQueryResp.class);
                    if (suitQueryResp.getTmPackage() != null) {
                        Intent intent = new Intent(CustomerReceptionActivity.this, RepairPackageActivity.class);
                        intent.putExtra("jsonStr", json);
                        startActivityForResult(intent, RP_CODE);
                    } else
                        Tools.showAlertDialog(CustomerReceptionActivity.this, "维修套餐查询为空！");
                } else
                    Tools.show(response.getErrmsg());
            }
        }, null, dialog);
    }

    /**
     * 重编辑工单号选择工单后所有的数据处理
     */
    public void onInteraction(ReceptionSheetQueryDetailMaxResp data) {
        // Loads a fetched order after clearing the previous one. Only the first repair order
        // header is kept. Each loaded part's temp price is set from its sale price. Assignments
        // are then attached to labour rows with an equal repairItemId: an assignment with id 7 is
        // added to the pgInfo list of every labour row whose id is 7. The sale-part cost is
        // refreshed only when sale rows came back.
        clearOldData();
        if (data != null) {
            if (data.getTtRepairOrder() != null) {
                ExtRepairOrder roData = data.getTtRepairOrder().get(0);
                mRepairOrder = roData.getBean();
            }

            if (data.getTtRoLabour() != null) {
                roLabours.addAll(data.getTtRoLabour());
            }

            if (data.getTtRoAssign() != null) {
                roAssigns.addAll(data.getTtRoAssign());
            }

            if (data.getTtRoRepairParts() != null) {
                for (ExtRoRepairParts extRoRepairParts : data.getTtRoRepairParts()) {
                    RoRepairParts roRepairParts = extRoRepairParts.getBean();
                    if (roRepairParts == null)
                        continue;
                    roRepairParts.setTempPrice(roRepairParts.getPartSalePrice());
                }
                roParts.addAll(data.getTtRoRepairParts());
            }

            if (data.getTtRoSaleParts() != null) {
                roSales.addAll(data.getTtRoSaleParts());
            }

            if (data.getTtRoAddItem() != null) {
                roAddItems.addAll(data.getTtRoAddItem());
            }

            if (data.getTtRepairOrderLink() != null) {
                mLinks.addAll(data.getTtRepairOrderLink());
            }

            if (roAssigns.size() > 0) {
                for (ExtRoAssign roAssign : roAssigns) {
                    for (ExtRoLabour roLabour : roLabours) {
                        // Assignments without a bean or item id are skipped. A labour row with a
                        // null id never matches, because equals is called on the assignment's id.
                        if (roAssign.getBean() != null && roAssign.getBean().getRepairItemId() != null)
                            if (roAssign.getBean().getRepairItemId().equals(roLabour.getBean().getRepairItemId()))
                                roLabour.getBean().getPgInfo().add(roAssign.getBean());
                    }
                }
            }
        }
        if (roSales.size() > 0)
            onSalesPartsChange(roSales);
    }

    /**
     * 更新后的单价
     *
     * @param newPrice
     */
    public String onPriceChange(String newPrice) {
        // Delegates recalculation for the new unit price to Tools over the current labour rows and
        // returns the string Tools produces.
        return Tools.onPriceChange(roLabours, newPrice);
    }

    /**
     * 维修项目修改或删除后通知 工时费从新分类
     *
     * @param roLabours
     * @param price
     */
    public void onWorkHourChange(List<ExtRoLabour> roLabours, String price) {
        // Recomputes the labour cost from the given rows and writes it to the form through the
        // config. The shared list is replaced only when price is non-empty. Callers in this class
        // pass null or an empty price, so for them only the cost field changes.
        if (roLabours != null) {
            String worktime = Tools.costingRepairProject(roLabours);
            CustomerReceptionConfig.getInstance().priceUpdate(fragment1.getInputListAdapter(), worktime);
            if (!TextUtils.isEmpty(price)) {
                this.roLabours.clear();
                this.roLabours.addAll(roLabours);
            }
        }
    }

    /**
     * 配件发生改变时,通知料费从新分类
     *
     * @param roParts
     */
    public void onRepairPartsChange(List<ExtRoRepairParts> roParts) {
        // A null or empty list returns without touching the material cost field. Otherwise
        // Tools.costingMaterialCosts totals the rows and the config writes the result.
        if (roParts != null && roParts.size() > 0) {
            String costingMaterialCosts = Tools.costingMaterialCosts(roParts);
            CustomerReceptionConfig.getInstance().repairPartsCost(fragment1.getInputListAdapter(), costingMaterialCosts);
        }
    }

    /**
     * 更新销售零件费用
     * @param roSales
     */
    public void onSalesPartsChange(List<ExtRoSaleParts> roSales) {
        // Same pattern for sale parts: a null or empty list leaves the sale cost field as it was.
        if (roSales != null && roSales.size() > 0) {
            String salePartsCosts = Tools.salePartsCosts(roSales);
            CustomerReceptionConfig.getInstance().salePartsCost(fragment1.getInputListAdapter(), salePartsCosts);
        }
    }

    /**
     * 更新附加项目费用
     *
     * @param roAddItems
     */
    public void onAddItemChange(List<ExtRoAddItem> roAddItems) {
        // 将附加项目重新赋值
        this.roAddItems.clear();
        // The incoming rows become the activity's roAddItems, the list the save sends. Unlike the
        // other cost callbacks, an empty list still reaches the cost update.
        this.roAddItems.addAll(roAddItems);

        String addItem = Tools.costingAddItemCosts(this.roAddItems);
        CustomerReceptionConfig.getInstance().addItemUpdate(fragment1.getInputListAdapter(), addItem);
    }

    /**
     * 附加项目删除之后,用于删除接口
     *
     * @param roAddItems
     */
    public void onAddItemDelete(List<ExtRoAddItem> roAddItems) {
        // Each call replaces the previous set, so the list passed must contain every deleted
        // additional item that is still pending. Null leaves the set empty.
        this.delete_roAddItems.clear();
        if (roAddItems != null)
            this.delete_roAddItems.addAll(roAddItems);
    }

    /**
     * 维修项目删除之后,用于删除接口
     *
     * @param roLabour
     */
    public void onLabourDelete(ExtRoLabour roLabour) {
        // Adds one row per call without checking for duplicates. The list is cleared after a
        // successful save or by clearOldData.
        this.delete_roLabours.add(roLabour);
    }

    /**
     * 更新菜单状态
     *
     * @param type         256 新建, 512 重编辑
     * @param canBeEdited  是否能编辑
     */
    public void updateMenuState(int type, boolean canBeEdited) {
        // For 256, the menu is set for a new order and the tabs follow canBeEdited. For 512, the
        // core edit buttons are enabled and the first matching layout applies: the sale order
        // type, then IS_TJJS_YJG, then any of IS_WPG, IS_YPG, IS_BFPG, IS_DL or IS_DX (all through
        // statusCommon), else fully editable. Any other value only records editType.
        this.editType = type;
        if (type == 256) {
            menu_btn1.setEnabled(false);
            menu_btn7.setEnabled(true);
            if (canBeEdited) {
                menu_btn2.setEnabled(true);
                menu_btn3.setEnabled(true);
                menu_btn4.setEnabled(true);
                editableStatus();
            } else { // 保存后不能编辑
                cannotEditStatus();
            }
        }

        // 重编辑后更新菜单
        if (type == 512) {
            menu_btn1.setEnabled(false);
            menu_btn2.setEnabled(true);
            menu_btn3.setEnabled(true);
            menu_btn4.setEnabled(true);
            menu_btn6.setEnabled(true);
            menu_btn7.setEnabled(true);
            menu_btn9.setEnabled(true);

            // Needs mRepairOrder already loaded. The sale-type check comes first, so a sale order
            // gets the restricted tab set even when a state flag is also set.
            if (TextUtils.equals(GDLX_XS, mRepairOrder.getRoType())) {
                xsStatus();
            } else if (IS_TJJS_YJG) {
                tjjs_Yjg_Status();
            } else if (IS_WPG) {
                statusCommon();
            } else if (IS_YPG) {
                statusCommon();
            } else if (IS_BFPG) {
                statusCommon();
            } else if (IS_DL) {
                statusCommon();
            } else if (IS_DX) {
                statusCommon();
            } else {
                editableStatus();
            }
        }
    }

    /**
     * 检查提交的数据
     */
    public boolean checkAndGetData() {
        // Returns false after showing its own alert. mRepairOrder is rebuilt from the form on
        // every call. When the claim flag is set, a non-empty brand missing from the brand list in
        // CommonLoginInfo is refused, but only when that list exists.
        if (fragment1 != null) {
            mRepairOrder = CustomerReceptionConfig.getInstance().getRepairOrderData(fragment1.getInputListAdapter());
            List<String> maxus_brand = CommonLoginInfo.getInstance().get_MAXUS_Brand();
            String brand = mRepairOrder.getBrand();
            if (maxus_brand != null && !TextUtils.isEmpty(brand) && !maxus_brand.contains(brand) && CommonLoginInfo.getInstance().is_Sp()) {
                Tools.showAlertDialog(this, "非SMCV品牌车不能开索赔工单!");
                return false;
            }
        }

        // Pulls additional items from their fragment when it exists, so edits made on that tab
        // count toward the sale-order check and reach the save.
        if (fragment5 != null) { // 判断是否需要更新附加项目
            List<ExtRoAddItem> addItemData = ((CR_Fragment5) fragment5).getAddItemData();
            roAddItems.clear();
            roAddItems.addAll(addItemData);
        }

        // Type 'X' is set by xiaoShouGongDanStatus. Such orders must have no labour, part or
        // additional rows: one leftover labour row blocks the save.
        if ("X".equals(Constants.sGongDanType)) {
            if (roLabours.size() > 0 || roParts.size() > 0 || roAddItems.size() > 0) {
                Tools.showAlertDialog(this, "销售工单存在维修项目, 维修配件, 附加项目, 请删除!");
                return false;
            }
        }
        return CustomerReceptionConfig.getInstance().checkData(fragment1.getInputListAdapter());
    }


    /**
     * 保存工单
     */
    private void saveRepairOrder() {
        // Starts the save chain: this check, then checkCompany, to50Km, toSave, checkIsRight,
        // checkQurryData and finally addWorkOrder. The progress dialog is shown here. Each local
        // step that refuses hides it, and the server steps hand it to their call.
        mDialog = DialogUtils.createProgressDialog(activity, "正在提交数据,请稍后 ..");
        Tools.showDialog(activity, mDialog, true, "");
        if (!checkAndGetData()) {
            Tools.showDialog(activity, mDialog, false, "");
            return;
        }

        InputListAdapter adapter = fragment1.getInputListAdapter();
        String gongDanType = adapter.getInputListDataByKey("gongDanType").getOneSelectedKey();    // 工单类型
        String oldGngDanNO = adapter.getInputListDataByKey("oldGngDanNO").getText();

        // Order type key 3 requires an original order number. commons-lang isEmpty treats null and
        // empty text alike.
        if ("3".equals(gongDanType) && org.apache.commons.lang.StringUtils.isEmpty(oldGngDanNO)) {     // 工单类型为3时,原工单号不能为空
            Tools.showDialog(activity, mDialog, false, "");
            Tools.showAlertDialog(activity, "请选择原工单号!");
        } else {
            checkCompany(adapter);
        }
    }

    /**
     * 校验保险公司
     */
    private void checkCompany(final InputListAdapter adapter) {
        // When the repair type key is '0003' and no insurer is selected, the user must confirm to
        // continue. Yes continues to to50Km. No hides the progress dialog and ends the chain.
        String weixiuType = adapter.getInputListDataByKey("weiXiuType").getOneSelectedKey();
        final String CompanyID = adapter.getInputListDataByKey("baoXian").getOneSelectedKey();

        if ("0003".equals(weixiuType) && org.apache.commons.lang.StringUtils.isEmpty(CompanyID)) {
            // 如果维修类型为事故车相关且保险公司为空给出提示
            final MaterialDialog companyDialog = new MaterialDialog(activity);
            companyDialog.setTitle("系统提示")
                    .setMessage("事故车相关维修类型，未指定保险公司！")
                    .setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            companyDialog.dismiss();
                            to50Km(adapter);
                        }
                    })
                    .setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.showDialog(activity, mDialog, false, "");
                            companyDialog.dismiss();
                        }
                    })
                    .show();
        } else {
            to50Km(adapter);
        }
    }

    /**
     * Shows the progress dialog again and reads the entry mileage from the form. That text must
     * parse as a double, or parseDouble throws NumberFormatException.
     */
    private void to50Km(final InputListAdapter adapter) {
        Tools.showDialog(activity, mDialog, true, "");
        double value = Double.parseDouble(adapter.getInputListDataByKey("jinChangKM").getText());
        // Below 50 km, and unless the type is already SQWX, the user is offered SQWX. Yes writes
        // SQWX into both mRepairOrder and the form, No keeps the type, and both continue. For
        // example, 30 km with another type prompts, while 30 km with SQWX or 80 km goes straight
        // to toSave.
        if (value < 50) {
            String weixiuType = adapter.getInputListDataByKey("weiXiuType").getOneSelectedKey();
            if (!"SQWX".equals(weixiuType)) {
                final MaterialDialog km50Dialog = new MaterialDialog(activity);
                km50Dialog.setTitle("系统提示")
                        .setMessage("进厂里程小于50km, 是否将本工单维修类型设置为售前维修?")
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                km50Dialog.dismiss();
                                mRepairOrder.setRepairType("SQWX");
                                adapter.getInputListDataByKey("weiXiuType").setSelectedByKeys(new String[]{"SQWX"});
                                adapter.notifyDataSetChanged();
                                toSave(adapter);
                            }
                        })
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                km50Dialog.dismiss();
                                toSave(adapter);
                            }
                        })
                        .show();
            } else {
                toSave(adapter);
            }
        } else {
            toSave(adapter);
        }
    }

    /**
     * Compares this visit's mileage from mRepairOrder with the last recorded one from the config.
     * An empty last value skips the check. inMileage must be numeric text whenever lastKM is set.
     */
    private void toSave(final InputListAdapter adapter) {
        String lastKM = CustomerReceptionConfig.getInstance().getLastInKM();  // 上次进厂里程
        String inMileage = mRepairOrder.getInMileage(); // 本次进厂里程

        // A lower current reading, such as 1200 against a last 1500, asks whether to continue.
        // Cancel hides the progress dialog and stops the chain.
        if (!TextUtils.isEmpty(lastKM) && Double.parseDouble(lastKM) > Double.parseDouble(inMileage)) {
            final MaterialDialog gk = new MaterialDialog(this);
            gk.setTitle("系统提示")
                    .setMessage("进厂行驶里程应当大于上次进厂里程[" + lastKM + "], 是否继续保存?")
                    .setPositiveButton(" 确定 ", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gk.dismiss();
                            checkIsRight(adapter);
                        }
                    })
                    .setNegativeButton(" 取消 ", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.showDialog(activity, mDialog, false, "");
                            gk.dismiss();
                        }
                    })
                    .show();
        } else {
            checkIsRight(adapter);
        }
    }

    /**
     * 校验车主
     */
    private void checkIsRight(final InputListAdapter adapter) {
        // Sends the owner number, name, owner type and the spelling code from Tools.getFirstSpell
        // to the server. Only a correct response moves on to checkQurryData. Otherwise the server
        // message is shown and the chain ends.
        HashMap<String, Object> params = new HashMap<>();
        params.put("OWNER_NO", adapter.getInputListDataByKey("cheZhuNO").getText());
        String ownerName = adapter.getInputListDataByKey("cheZhu").getText();
        params.put("OWNER_NAME", ownerName);    // 车主
        params.put("OWNER_PROPERTY", adapter.getInputListDataByKey("cheZhuXingZhi").getOneSelectedKey());    // 车主性质
        params.put("OWNER_SPELL", Tools.getFirstSpell(ownerName));       // 拼音码
        CustomerReceptionImpl.getInstance().selcetByOwner(params, new OnCallback() {
            @Override
            public void callback(Object data, String json) {
                BaseResponse response = (BaseResponse) data;
                if (response.isCorrect()) {
                    checkQurryData(adapter);
                } else {
                    Tools.show(response.getErrmsg());
                }
            }

            @Override
            public void onFail(Throwable t, String msg) {
                super.onFail(t, msg);
            }
        }, null, mDialog);
    }

    /**
     * 校验查询资料
     */
    private void checkQurryData(final InputListAdapter adapter) {
        // Sends the form's VIN and plate for a server check. Success leads to addWorkOrder, and
        // any other response shows the server message and ends the chain.
        String vin = adapter.getInputListDataByKey("vin").getText();
        String license = adapter.getInputListDataByKey("carNumber").getText();
        HashMap<String, Object> params = new HashMap<>();
        params.put("VIN", vin);
        params.put("LICENSE", license);
        CustomerReceptionImpl.getInstance().sheetQueryData(params, new OnCallback() {
            @Override
            public void callback(Object data, String json) {
                BaseResponse response = (BaseResponse) data;
                if (response.isCorrect()) {
                    addWorkOrder();
                } else {
                    Tools.show(response.getErrmsg());
                }
            }

            @Override
            public void onFail(Throwable t, String msg) {
                super.onFail(t, msg);
            }
        }, null, mDialog);
    }

    /**
     * 新增/修改维修工单
     */
    private void addWorkOrder() {
        // Builds one parameter map through ParamsBuilder from the header, all row lists, the links
        // and both delete lists, and sends it as an add or an update according to editType. The
        // delete lists, AlertData and the type-change flag are reset only after success, so a
        // failed request keeps pending deletions for the next attempt.
        if (mRepairOrder == null)
            return;
        Tools.showDialog(this, mDialog, true, "");
        if (editType == 256) {
            Map<String, Object> params;
            params = ParamsBuilder.createParams(editType, mRepairOrder, roLabours, roParts,
                    roAddItems, mLinks, delete_roAddItems, delete_roLabours);
            CustomerReceptionImpl.getInstance().addWorkSheet(params, new OnCallback<ReceptionSheetAddResp>() {
                @Override
                public void callback(ReceptionSheetAddResp data, String json) {
                    // After an add, the returned order number goes to menuSave and the claim
                    // number is stored in BitmapObserver for the signature screens.
                    if (data.isCorrect()) {
                        // 保存工单号
                        String roNo = data.getTtRepairOrder().getBean().getRoNo();
                        menuSave(roNo);
                        BitmapObserver.getInstance().setKeyValue("CLAIM_NO", data.getTtRepairOrder().getBean().getClaimNo());
                        Tools.show("新增工单保存成功!");
                        delete_roAddItems.clear();
                        delete_roLabours.clear();
                        AlertData.getInstance().clear();
                        CommonLoginInfo.getInstance().setTYPE_CHANGE(false);
                    } else {
                        Tools.show(data.getErrmsg());
                    }
                }
            }, ReceptionSheetAddResp.class, mDialog);
        }

        if (editType == 512) {
            Map<String, Object> params;
            params = ParamsBuilder.createParams(editType, mRepairOrder, roLabours, roParts,
                    roAddItems, mLinks, delete_roAddItems, delete_roLabours);
            CustomerReceptionImpl.getInstance().workOrderUpdate(params, new OnCallback() {
                @Override
                public void callback(Object data, String json) {
                    BaseResponse response = (BaseResponse) data;
                    if (response.isCorrect()) {
                        // An update keeps the order number already in the form, so menuSave
                        // receives null.
                        menuSave(null);
                        Tools.show("维修工单修改成功!");
                        delete_roAddItems.clear();
                        delete_roLabours.clear();
                        AlertData.getInstance().clear();
                        CommonLoginInfo.getInstance().setTYPE_CHANGE(false);
                    } else {
                        Tools.show(response.getErrmsg());
                    }
                }
            }, mDialog);
        }
    }


    /**
     * Merges a chosen repair package. It returns to the form tab and marks every returned labour
     * and part row A. It sets charge mode S when the order type is 'S' and seeds each part's temp
     * price from its sale price. The rows are appended to the existing lists and the labour and
     * material costs are recomputed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RP_CODE) {
            // A null data intent means nothing was returned, and nothing changes. When data is
            // present, both extras must be lists.
            if (data != null) {
                setOptionContent(0);
                btm_line.animateToPosition(0);

                // 维修套餐
                List<ExtRoLabour> extRoLabours = (List<ExtRoLabour>) data.getSerializableExtra("labourData");
                if (extRoLabours.size() > 0) {
                    for (int i = 0; i < extRoLabours.size(); i++) {
                        extRoLabours.get(i).getBean().setRepairItemStatus("A");
                        if ("S".equals(Constants.sGongDanType))
                            extRoLabours.get(i).getBean().setChargeMode("S");
                    }
                }
                // 维修套餐
                List<ExtRoRepairParts> extRoRepairParts = (List<ExtRoRepairParts>) data.getSerializableExtra("partData");
                if (extRoRepairParts.size() > 0) {
                    for (int i = 0; i < extRoRepairParts.size(); i++) {
                        extRoRepairParts.get(i).getBean().setRepairPartStatus("A");
                        extRoRepairParts.get(i).getBean().setTempPrice(Tools.getJEStr(extRoRepairParts.get(i).getBean().getSalePrice()));
                        if ("S".equals(Constants.sGongDanType))
                            extRoRepairParts.get(i).getBean().setChargeMode("S");
                    }
                }
                roParts.addAll(extRoRepairParts);
                roLabours.addAll(extRoLabours);
                onWorkHourChange(roLabours, null);
                onRepairPartsChange(roParts);
            }
        }
    }

    /**
     * Yes runs the action belonging to the button id that opened the dialog: finish for back, exit
     * and menu_btn9, and menuCancel for menu_btn7. No only closes the dialog.
     */
    private void showAlertDialog(String msg, final int id) {
        final MaterialDialog mAlertDialog = new MaterialDialog(this);
        mAlertDialog.setTitle("系统提示")
                .setMessage(msg)
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                        switch (id) {
                            case R.id.btn_back:
                                CustomerReceptionActivity.this.finish();
                                break;

                            case R.id.menu_btn7:
                                menuCancel();
                                break;

                            case R.id.menu_btn0:
                                CustomerReceptionActivity.this.finish();
                                break;

                            case R.id.menu_btn9:
                                CustomerReceptionActivity.this.finish();
                                break;
                        }
                    }
                })
                .setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 点击退出取消工单触发事件
     */
    private void menuCancel() {
        // Returns the screen to idle. Only New stays enabled among buttons 1 to 9, and menu_btn0
        // is left as it was. The config resets the form, every list is cleared, the unsaved-edit
        // and claim flags are dropped, and the list tabs are disabled.
        menu_btn1.setEnabled(true);
        menu_btn2.setEnabled(false);
        menu_btn3.setEnabled(false);
        menu_btn4.setEnabled(false);
        menu_btn5.setEnabled(false);
        menu_btn6.setEnabled(false);
        menu_btn7.setEnabled(false);
        menu_btn8.setEnabled(false);
        menu_btn9.setEnabled(false);

        CustomerReceptionConfig.getInstance().cancel(fragment1.getInputListAdapter());
        clearOldData();
        Constants.sIsEditorWork = false;
        CommonLoginInfo.getInstance().setIs_Sp(false);
        cannotEditStatus();
    }

    /**
     * 保存成功进入的状态
     */
    private void menuSave(String roNo) {
        // Post-save state. Editing buttons are off, while Re-edit, SIN, Cancel and menu_btn9 are
        // on. The list tabs are disabled and the unsaved-edit flag is cleared. roNo is the new
        // number after an add and null after an update.
        menu_btn1.setEnabled(false);
        menu_btn2.setEnabled(false);
        menu_btn3.setEnabled(false);
        menu_btn4.setEnabled(false);
        menu_btn5.setEnabled(true);
        menu_btn6.setEnabled(true);
        menu_btn7.setEnabled(true);
        menu_btn8.setEnabled(false);
        menu_btn9.setEnabled(true);

        CustomerReceptionConfig.getInstance().saveSucceedState(fragment1.getInputListAdapter(), roNo);
        Constants.sIsEditorWork = false;
        cannotEditStatus();
    }

    /**
     * 维修工单
     */
    public void weiXiuGongDanStatus(boolean isCreate) {
        // Switches to a repair order. Tabs become editable, and buttons 2 and 3 are enabled only
        // for a new order. When Constants.sRS_Part is '1', every row's charge mode is set to empty
        // before the type flag is cleared.
        if (isCreate) {
            menu_btn2.setEnabled(true);
            menu_btn3.setEnabled(true);
        }
        editableStatus();
        if ("1".equals(Constants.sRS_Part))
            chargeModeChanged("");
        Constants.sGongDanType = "";
    }

    /**
     * 销售工单
     */
    public void xiaoShouGongDanStatus() {
        // Switches to a sale order and sets type 'X', which checkAndGetData uses to reject labour,
        // part and additional rows. Charge modes are set to empty under the same sRS_Part rule as
        // repair orders.
        xsStatus();
        if ("1".equals(Constants.sRS_Part))
            chargeModeChanged("");
        Constants.sGongDanType = "X";     // X:销售 S:索赔
    }

    /**
     * 销售工单状态
     */
    public void xsStatus() {
        // Only tab 1 and tab 4 (sale parts) keep listeners. The other tabs lose theirs and turn
        // grey. menu_btn3 is always disabled, and menu_btn2 follows XS_FIRST.
        if (XS_FIRST) {
            menu_btn2.setEnabled(true);
            menu_btn3.setEnabled(false);
        } else {
            menu_btn2.setEnabled(false);
            menu_btn3.setEnabled(false);
        }
        tv_tab1.setOnClickListener(new TabOnClickListener(0));
        tv_tab2.setOnClickListener(null);
        tv_tab3.setOnClickListener(null);
        tv_tab4.setOnClickListener(new TabOnClickListener(3));
        tv_tab5.setOnClickListener(null);

        tv_tab2.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab3.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab4.setTextColor(getResources().getColor(R.color.dark_white));
        tv_tab5.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    /**
     * Both blocks open all five tabs in white and keep New, Save and Re-edit off. IS_YJG also
     * enables menu_btn8 and menu_btn9. When both flags are set, the IS_YJG block runs last and its
     * settings win.
     */
    public void tjjs_Yjg_Status() {
        if (IS_TJJS) {
            tv_tab1.setOnClickListener(new TabOnClickListener(0));
            tv_tab2.setOnClickListener(new TabOnClickListener(1));
            tv_tab3.setOnClickListener(new TabOnClickListener(2));
            tv_tab4.setOnClickListener(new TabOnClickListener(3));
            tv_tab5.setOnClickListener(new TabOnClickListener(4));

            tv_tab2.setTextColor(getResources().getColor(R.color.white));
            tv_tab3.setTextColor(getResources().getColor(R.color.white));
            tv_tab4.setTextColor(getResources().getColor(R.color.white));
            tv_tab5.setTextColor(getResources().getColor(R.color.white));

            menu_btn1.setEnabled(false);
            menu_btn2.setEnabled(false);
            menu_btn3.setEnabled(false);
            menu_btn4.setEnabled(false);
            menu_btn5.setEnabled(false);
            menu_btn6.setEnabled(true);
            menu_btn7.setEnabled(true);
            menu_btn8.setEnabled(false);
            menu_btn9.setEnabled(false);
            menu_btn0.setEnabled(true);
        }

        if (IS_YJG) {
            tv_tab1.setOnClickListener(new TabOnClickListener(0));
            tv_tab2.setOnClickListener(new TabOnClickListener(1));
            tv_tab3.setOnClickListener(new TabOnClickListener(2));
            tv_tab4.setOnClickListener(new TabOnClickListener(3));
            tv_tab5.setOnClickListener(new TabOnClickListener(4));

            tv_tab2.setTextColor(getResources().getColor(R.color.white));
            tv_tab3.setTextColor(getResources().getColor(R.color.white));
            tv_tab4.setTextColor(getResources().getColor(R.color.white));
            tv_tab5.setTextColor(getResources().getColor(R.color.white));

            menu_btn1.setEnabled(false);
            menu_btn2.setEnabled(false);
            menu_btn3.setEnabled(false);
            menu_btn4.setEnabled(false);
            menu_btn5.setEnabled(false);
            menu_btn6.setEnabled(true);
            menu_btn7.setEnabled(true);
            menu_btn8.setEnabled(true);
            menu_btn9.setEnabled(true);
            menu_btn0.setEnabled(true);
        }
    }

    /**
     * Every block opens all tabs in white. IS_WPG, IS_YPG, IS_DL and IS_DX enable buttons 2 to 4
     * and disable Re-edit. IS_BFPG does the reverse. When several flags are set, the last matching
     * block in source order decides.
     */
    public void statusCommon() {
        if (IS_WPG) {
            tv_tab1.setOnClickListener(new TabOnClickListener(0));
            tv_tab2.setOnClickListener(new TabOnClickListener(1));
            tv_tab3.setOnClickListener(new TabOnClickListener(2));
            tv_tab4.setOnClickListener(new TabOnClickListener(3));
            tv_tab5.setOnClickListener(new TabOnClickListener(4));

            tv_tab2.setTextColor(getResources().getColor(R.color.white));
            tv_tab3.setTextColor(getResources().getColor(R.color.white));
            tv_tab4.setTextColor(getResources().getColor(R.color.white));
            tv_tab5.setTextColor(getResources().getColor(R.color.white));

            menu_btn1.setEnabled(false);
            menu_btn2.setEnabled(true);
            menu_btn3.setEnabled(true);
            menu_btn4.setEnabled(true);
            menu_btn5.setEnabled(false);
            menu_btn6.setEnabled(true);
            menu_btn7.setEnabled(true);
            menu_btn8.setEnabled(true);
            menu_btn9.setEnabled(true);
            menu_btn0.setEnabled(true);
        }

        if (IS_YPG) {
            tv_tab1.setOnClickListener(new TabOnClickListener(0));
            tv_tab2.setOnClickListener(new TabOnClickListener(1));
            tv_tab3.setOnClickListener(new TabOnClickListener(2));
            tv_tab4.setOnClickListener(new TabOnClickListener(3));
            tv_tab5.setOnClickListener(new TabOnClickListener(4));

            tv_tab2.setTextColor(getResources().getColor(R.color.white));
            tv_tab3.setTextColor(getResources().getColor(R.color.white));
            tv_tab4.setTextColor(getResources().getColor(R.color.white));
            tv_tab5.setTextColor(getResources().getColor(R.color.white));

            menu_btn1.setEnabled(false);
            menu_btn2.setEnabled(true);
            menu_btn3.setEnabled(true);
            menu_btn4.setEnabled(true);
            menu_btn5.setEnabled(false);
            menu_btn6.setEnabled(true);
            menu_btn7.setEnabled(true);
            menu_btn8.setEnabled(true);
            menu_btn9.setEnabled(true);
            menu_btn0.setEnabled(true);
        }

        if (IS_BFPG) {
            tv_tab1.setOnClickListener(new TabOnClickListener(0));
            tv_tab2.setOnClickListener(new TabOnClickListener(1));
            tv_tab3.setOnClickListener(new TabOnClickListener(2));
            tv_tab4.setOnClickListener(new TabOnClickListener(3));
            tv_tab5.setOnClickListener(new TabOnClickListener(4));

            tv_tab2.setTextColor(getResources().getColor(R.color.white));
            tv_tab3.setTextColor(getResources().getColor(R.color.white));
            tv_tab4.setTextColor(getResources().getColor(R.color.white));
            tv_tab5.setTextColor(getResources().getColor(R.color.white));

            menu_btn1.setEnabled(false);
            menu_btn2.setEnabled(false);
            menu_btn3.setEnabled(false);
            menu_btn4.setEnabled(false);
            menu_btn5.setEnabled(true);
            menu_btn6.setEnabled(true);
            menu_btn7.setEnabled(true);
            menu_btn8.setEnabled(true);
            menu_btn9.setEnabled(true);
            menu_btn0.setEnabled(true);
        }

        if (IS_DL) {
            tv_tab1.setOnClickListener(new TabOnClickListener(0));
            tv_tab2.setOnClickListener(new TabOnClickListener(1));
            tv_tab3.setOnClickListener(new TabOnClickListener(2));
            tv_tab4.setOnClickListener(new TabOnClickListener(3));
            tv_tab5.setOnClickListener(new TabOnClickListener(4));

            tv_tab2.setTextColor(getResources().getColor(R.color.white));
            tv_tab3.setTextColor(getResources().getColor(R.color.white));
            tv_tab4.setTextColor(getResources().getColor(R.color.white));
            tv_tab5.setTextColor(getResources().getColor(R.color.white));

            menu_btn1.setEnabled(false);
            menu_btn2.setEnabled(true);
            menu_btn3.setEnabled(true);
            menu_btn4.setEnabled(true);
            menu_btn5.setEnabled(false);
            menu_btn6.setEnabled(true);
            menu_btn7.setEnabled(true);
            menu_btn8.setEnabled(true);
            menu_btn9.setEnabled(true);
            menu_btn0.setEnabled(true);
        }

        if (IS_DX) {
            tv_tab1.setOnClickListener(new TabOnClickListener(0));
            tv_tab2.setOnClickListener(new TabOnClickListener(1));
            tv_tab3.setOnClickListener(new TabOnClickListener(2));
            tv_tab4.setOnClickListener(new TabOnClickListener(3));
            tv_tab5.setOnClickListener(new TabOnClickListener(4));

            tv_tab2.setTextColor(getResources().getColor(R.color.white));
            tv_tab3.setTextColor(getResources().getColor(R.color.white));
            tv_tab4.setTextColor(getResources().getColor(R.color.white));
            tv_tab5.setTextColor(getResources().getColor(R.color.white));

            menu_btn1.setEnabled(false);
            menu_btn2.setEnabled(true);
            menu_btn3.setEnabled(true);
            menu_btn4.setEnabled(true);
            menu_btn5.setEnabled(false);
            menu_btn6.setEnabled(true);
            menu_btn7.setEnabled(true);
            menu_btn8.setEnabled(true);
            menu_btn9.setEnabled(true);
            menu_btn0.setEnabled(true);
        }
    }

    /**
     * 索赔工单触发事件(维修配件改变收费模式为 S)
     */
    public void suoPeiGongDanStatus() {
        // Switches to a claim order. Tabs become editable, every labour, part and additional row
        // gets charge mode S, and type 'S' makes later package imports in onActivityResult use S
        // as well.
        editableStatus();
        chargeModeChanged("S");
        Constants.sGongDanType = "S";
    }

    /**
     * 收费单价触发事件 1-4 类单价
     */
    public void itemPriceChanged() {
        // Applies the current Constants.sPrice to every labour row, taking the rows from the
        // labour fragment when it exists. Rows without a status get U, and rows already marked,
        // such as A, keep theirs. The labour cost is then recomputed and the fragment redrawn.
        if (fragment2 != null) {
            List<ExtRoLabour> roLabours = ((CR_Fragment2) fragment2).getLabourData();
            this.roLabours.clear();
            this.roLabours.addAll(roLabours);
        }

        if (roLabours.size() > 0) {
            for (int i = 0; i < roLabours.size(); i++) {
                if (TextUtils.isEmpty(roLabours.get(i).getBean().getRepairItemStatus()))
                    roLabours.get(i).getBean().setRepairItemStatus("U");
                roLabours.get(i).getBean().setItem_price(Constants.sPrice);
            }

            onWorkHourChange(roLabours, "");
            if (fragment2 != null)
                ((CR_Fragment2) fragment2).notifyDataChanged(this.roLabours);
        }
    }

    /**
     * 收费模式统一在这里改变
     *
     * @param chargeMode 收费模式
     */
    private void chargeModeChanged(String chargeMode) {
        // 维修项目收费模式改变
        if (fragment2 != null) {
            // Applies one charge mode to labour, repair-part and additional rows and refreshes
            // each cost. Labour and additional rows come from their fragments when those exist,
            // repair parts always from roParts. Any row with an empty status becomes U.
            List<ExtRoLabour> roLabours = ((CR_Fragment2) fragment2).getLabourData();
            this.roLabours.clear();
            this.roLabours.addAll(roLabours);
        }
        // An empty chargeMode, as passed by weiXiuGongDanStatus and xiaoShouGongDanStatus, clears
        // the mode on every row.
        if (roLabours.size() > 0) {
            for (int i = 0; i < roLabours.size(); i++) {
                if (TextUtils.isEmpty(roLabours.get(i).getBean().getRepairItemStatus()))
                    roLabours.get(i).getBean().setRepairItemStatus("U");
                roLabours.get(i).getBean().setChargeMode(chargeMode);
            }

            onWorkHourChange(roLabours, "");
            if (fragment2 != null)
                ((CR_Fragment2) fragment2).notifyDataChanged(this.roLabours);
        }

        // 维修配件收费模式改变
        if (roParts != null && roParts.size() > 0) {
            for (int i = 0; i < roParts.size(); i++) {
                if (TextUtils.isEmpty(roParts.get(i).getBean().getRepairPartStatus()))
                    roParts.get(i).getBean().setRepairPartStatus("U");
                roParts.get(i).getBean().setChargeMode(chargeMode);
            }
            onRepairPartsChange(roParts);
        }

        // 附加项目收费模式改变
        if (fragment5 != null) {
            List<ExtRoAddItem> addItemData = ((CR_Fragment5) fragment5).getAddItemData();
            this.roAddItems.clear();
            this.roAddItems.addAll(addItemData);
        }

        if (roAddItems.size() > 0) {
            // A fresh list goes to onAddItemChange because it clears this.roAddItems before
            // copying. Passing roAddItems itself would empty it.
            List<ExtRoAddItem> newAddItems = new ArrayList<>();
            for (int i = 0; i < roAddItems.size(); i++) {
                if (TextUtils.isEmpty(roAddItems.get(i).getBean().getAddItemStatus()))
                    roAddItems.get(i).getBean().setAddItemStatus("U");
                roAddItems.get(i).getBean().setChargeMode(chargeMode);
                newAddItems.add(roAddItems.get(i));
            }
            onAddItemChange(newAddItems);
            if (fragment5 != null)
                ((CR_Fragment5) fragment5).setData(newAddItems);
        }
    }

    /**
     * Holds a fixed tab index and moves the underline and the shown fragment together, so the two
     * stay on the same tab.
     */
    public class TabOnClickListener implements View.OnClickListener {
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

    /**
     * 重编辑事件主动执行方法
     * @param ro_NO 工单号
     */
    private void anewEdited(String ro_NO) {
        // First step of re-edit. It clears local state, then requests the full order by number
        // together with table, key-column and lock-column names. On success, Re-edit is disabled
        // and queryAllMon continues.
        clearOldData();
        Map<String, Object> params = new HashMap<>();
        params.put("RO_NO", ro_NO);
        params.put("VIN", "");
        params.put("MODEL", "");
        params.put("REPAIR_TYPE_CODE", "");
        params.put("TABLE_NAME", "TT_REPAIR_ORDER");
        params.put("NO_NAME", "RO_NO");
        params.put("NO_VALUE", ro_NO);
        params.put("LOCK_NAME", "RO_LOCK_USER");

        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        WorkOrderImpl.getInstance().queryDetailMax(params, new OnCallback<ReceptionSheetQueryDetailMaxResp>() {
            @Override
            public void callback(ReceptionSheetQueryDetailMaxResp response, String json) {
                if (response.isCorrect()) {
                    CustomerReceptionActivity.this.menu_btn5.setEnabled(false);
                    queryAllMon(response);
                } else {
                    Tools.show(response.getErrmsg());
                }
            }
        }, new TypeToken<ReceptionSheetQueryDetailMaxResp>() {}.getType(), dialog);
    }

    /**
     * 查询欠费信息
     */
    private void queryAllMon(final ReceptionSheetQueryDetailMaxResp objData) {
        // Second step of re-edit. It sends the loaded order's vehicle, owner and order fields with
        // fixed filler values (begin mileage 0, balance tag 0). When Tools.isHas finds MSG in the
        // reply, the numbered lines are shown and the order goes to the config only after OK.
        // Otherwise it goes there immediately.
        RepairOrderDB repairOrderDB = objData.getTtRepairOrder().get(0).getBean();
        Map<String, Object> params = new HashMap<>();
        params.put("VIN", repairOrderDB.getVin());
        params.put("LICENSE", repairOrderDB.getLicense());
        params.put("ENGINE_NO", repairOrderDB.getEngineNo());
        params.put("OWNER_NO", repairOrderDB.getOwnerNo());
        params.put("RO_NO", repairOrderDB.getRoNo());
        params.put("BRAND", repairOrderDB.getBrand());
        params.put("SERIES", repairOrderDB.getSeries());
        params.put("MODEL", repairOrderDB.getModel());
        params.put("VEHICLE_TYPE_CODE", "");
        params.put("WRT_BEGIN_DATE", "");
        params.put("REPAIR_ORDER_TAG", repairOrderDB.getRepairType());
        params.put("BEGIN_MILEAGE", "0");
        params.put("OPEN_DAYS", "");
        params.put("BALANCE_TAG", "0");

        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        WorkOrderImpl.getInstance().queryAllMon(params, new OnCallback<BaseResponse>() {
            @Override
            public void callback(BaseResponse response, String json) {
                if (response.isCorrect()) {
                    if (Tools.isHas(json, "MSG")) {
                        List<String> strings = parseDebtInfo(json);
                        String msg = "";
                        // Numbers each line from 1: ['A', 'B'] becomes '(1)  A', a newline, '(2)
                        // B' and a final newline.
                        for (int i = 0; i < strings.size(); i++) {
                            msg = msg + "(" + (i + 1) + ")  " + strings.get(i) + "\n";
                        }
                        showDialog(msg, objData);
                    } else {
                        CustomerReceptionConfig.getInstance().selRoNoOrAnewEdited(fragment1.getInputListAdapter(), objData);
                    }
                } else {
                    Tools.show(response.getErrmsg());
                }
            }
        }, BaseResponse.class, dialog);
    }

    /**
     * 解析欠费状况数据
     */
    private List<String> parseDebtInfo(String json) {
        // Reads the MSG part extracted by Tools.getNeedStr as a JSON array and keeps each
        // element's sRtn text with the surrounding MSG and INFO tags removed. A parse error prints
        // the stack trace and returns the lines collected so far, which may be none.
        List<String> sRtnList = new ArrayList<>();
        try {
            JSONArray tmFeeItemArrays = new JSONArray(Tools.getNeedStr(json, "MSG"));
            for (int i = 0; i < tmFeeItemArrays.length(); i++) {
                sRtnList.add(tmFeeItemArrays.getJSONObject(i).getString("sRtn")
                        .replace("<MSG><INFO>", "")
                        .replace("</INFO></MSG>", ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sRtnList;
    }

    /**
     * 显示欠费状况弹出框
     */
    private void showDialog(String msg, final ReceptionSheetQueryDetailMaxResp objData) {
        // The notice has a single confirm button, and that button hands the loaded order to the
        // config's selRoNoOrAnewEdited.
        final MaterialDialog alertDialog = new MaterialDialog(this);
        alertDialog.setTitle("系统提示")
                .setMessage(msg)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        CustomerReceptionConfig.getInstance().selRoNoOrAnewEdited(fragment1.getInputListAdapter(), objData);
                    }
                }).show();
    }

    /**
     * Empties every per-order list and drops the header, so nothing from the previous order
     * reaches the next save or cost calculation. Fragments are not notified here.
     */
    private void clearOldData () {
        // 清空上一单的数据内容
        mRepairOrder = null;
        roLabours.clear();
        roAssigns.clear();
        roParts.clear();
        roAddItems.clear();
        roSales.clear();
        mLinks.clear();
        delete_roAddItems.clear();
        delete_roLabours.clear();
    }

    /**
     * Resets the static and singleton flags so the next reception screen starts without the
     * unsaved-edit, claim, type-change or order-type state of this one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonLoginInfo.getInstance().setTYPE_CHANGE(false);
        CommonLoginInfo.getInstance().setIs_Sp(false);
        Constants.sIsEditorWork = false;
        Constants.sGongDanType = "";
        AlertObserver.getInstance().deleteObserver(this);
    }

    /**
     * Hardware back dismisses the chooser and finishes directly, without the unsaved-edit
     * confirmation that the on-screen back button uses. The event still reaches the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            mImageDialog.dismiss();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
