/*
 * Shows one repair order as tabbed fragments and offers a popup menu that chains network lookups
 * before opening a signature screen. The tabs share a FragmentTransaction flow in which each
 * fragment is created once and is then only hidden or shown. The menu chain runs in a fixed order:
 * service plant query, then owner lookup, then either vehicle data and signature images or
 * settlement attachments. Each step writes into the WxywDataObserver singleton, and later steps
 * and screens read from it. The static WxywDataObserver.isCommit flag decides the title, the
 * number of tabs and whether the menu's request buttons are enabled.
 */
package com.weldetix.ui.wxyw;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvoro.model.response.SignQueryPlantResp;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.customer.po.VehicleDB;
import com.weldetix.model.response.CustomerSelectOwnerResp;
import com.weldetix.model.response.ReceptionSelectCarResp;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.SignListResp;
import com.weldetix.ui.login.DmsLoginActionImpl;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.sgin.FileObj;
import com.weldetix.ui.sgin.SignCommitActivity;
import com.weldetix.ui.sgin.SignPicActivity;
import com.weldetix.ui.sgin.SignTableActivity;
import com.weldetix.ui.sgin.UpdataObj;
import com.weldetix.ui.sgin.utils.BitmapObserver;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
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

/**
 * The instance field isCommit and the static WxywDataObserver.isCommit are separate flags. The
 * static one picks settlement mode for the whole screen, and the instance one only picks which
 * branch the request chain takes after the owner lookup.
 */
public class Info2Activity extends BaseActivity implements View.OnClickListener {
    private Button btn_back;
    private Button btn_save;//菜单按钮
    private TextView gd;
    private TextView wx_xm;
    private TextView wx_xl;
    private TextView xs_xl;
    private TextView fj_xm;
    private TextView fl_gl;
    /**
     * Menu button 0 sets this to false and button 1 sets it to true just before queryPlantForSin
     * starts. The queryZipAddress callback reads it to choose between toRequryPic2 and
     * toVinBaseData.
     */
    private boolean isCommit = false;
    private BottomLineView btm_line;
    private TextView title;
    /*
         * 控件区
         * */
    private InputListItemFragment wxxmFra0;
    /**
     * Each tab fragment field stays null until its tab is first opened. After that the same
     * instance is kept, so switching tabs hides and shows it instead of recreating it.
     */
    private Info_Wxxm_Fragment1 wxxmFra1;
    private Info_Wxcl_Fragment2 wxcLFra2;
    private Info_Xscl_Fragment3 xsclFra3;
    //附加项目
    private InputListItemFragment fjxmFra4;
    //仅结算明细存在
    private InputListItemFragment flglfFra5;

    /**
     * Created in initPopMenu and shown below btn_save when that button is clicked.
     */
    private PopupWindow popMenu;
    private Button menu_btn0;
    private Button menu_btn1;
    private Button menu_btn2;//返回

    /**
     * A new transaction is started on every setOptionContent call and used only once.
     */
    private FragmentTransaction fmTransaction;
    private boolean isMenu = false;
    private ReceptionSheetInitResp reception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Must run after setContentView, because initView looks up its views with findViewById.
        initView();
    }

    /*
    *初始化菜单
    * */
    private void initPopMenu() {
        View view = getLayoutInflater().inflate(R.layout.wxyw_menu, null);

        menu_btn0 = (Button) view.findViewById(R.id.menu_btn0);
        menu_btn1 = (Button) view.findViewById(R.id.menu_btn1);
        menu_btn2 = (Button) view.findViewById(R.id.menu_btn2);
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both request buttons start the same queryPlantForSin chain and differ only in
                // the isCommit value set here.
                switch (v.getId()) {
                    case R.id.menu_btn0:
                        isCommit = false;
                        queryPlantForSin();
                        break;
                    case R.id.menu_btn1:
                        isCommit = true;
                        queryPlantForSin();
                        break;
                    case R.id.menu_btn2:
                        finish();
                        break;
                }
            }
        };
        menu_btn0.setOnClickListener(listener);
        menu_btn1.setOnClickListener(listener);
        menu_btn2.setOnClickListener(listener);
        // The enabled state is fixed by the static flag as it stands when the menu is built.
        // initView builds the menu after it may have set that flag, so both request buttons are
        // enabled only in settlement mode.
        if (WxywDataObserver.isCommit) {
            menu_btn0.setEnabled(true);
            menu_btn1.setEnabled(true);
        } else {
            menu_btn0.setEnabled(false);
            menu_btn1.setEnabled(false);
        }

        // Passing true makes the popup focusable. A non-null background is what lets it be
        // dismissed by touching outside it on older platform versions.
        popMenu = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popMenu.setBackgroundDrawable(new BitmapDrawable());
    }

    private void initView() {
        title = (TextView) findViewById(R.id.text_title);
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_save = (Button) findViewById(R.id.btn_save);
        gd = (TextView) findViewById(R.id.tv_tab1);
        wx_xm = (TextView) findViewById(R.id.tv_tab2);
        wx_xl = (TextView) findViewById(R.id.tv_tab3);
        xs_xl = (TextView) findViewById(R.id.tv_tab4);
        fj_xm = (TextView) findViewById(R.id.tv_tab5);
        fl_gl = (TextView) findViewById(R.id.tv_tab6);
        btm_line = (BottomLineView) findViewById(R.id.btm_line);

        //顶部标题切换
        String tag = getIntent().getStringExtra("tag");
        // Settlement mode is switched on only when the "tag" extra equals
        // "SelectOldWorkOrderActivity" and an "obj" extra is present. Otherwise the static flag
        // keeps whatever value it already held, because nothing here resets it.
        SettlementNegFareQueryDetailResp commitData = (SettlementNegFareQueryDetailResp) getIntent().getSerializableExtra("obj");
        if (TextUtils.equals(tag, "SelectOldWorkOrderActivity") && commitData != null) {
            WxywDataObserver.isCommit = true;
            WxywDataObserver.getInstance().setCommitData(commitData);
        }
        isMenu = true;

        // The indicator count matches the visible tabs. Settlement mode shows six tabs including
        // fl_gl, and the other mode shows five with fl_gl hidden.
        if (WxywDataObserver.isCommit) {
            title.setText("结算明细");
            btm_line.setCount(6);
            fl_gl.setVisibility(View.VISIBLE);

        } else {
            title.setText("在修车辆信息");
            btm_line.setCount(5);
            fl_gl.setVisibility(View.GONE);

        }
        btn_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        // The index passed to each listener is the case number that setOptionContent handles and
        // the position btm_line animates to.
        gd.setOnClickListener(new TabOnClickListener(0));
        wx_xm.setOnClickListener(new TabOnClickListener(1));
        wx_xl.setOnClickListener(new TabOnClickListener(2));
        xs_xl.setOnClickListener(new TabOnClickListener(3));
        fj_xm.setOnClickListener(new TabOnClickListener(4));
        fl_gl.setOnClickListener(new TabOnClickListener(5));

        // Tab 0 is shown before the menu is built, so the first screen always opens on wxxmFra0.
        setOptionContent(0);
        if (isMenu) {
            btn_save.setVisibility(View.VISIBLE);
            initPopMenu();
        } else {
            btn_save.setVisibility(View.GONE);
        }
    }

    /**
     * 控件切换
     *
     * @param position 点击的控件
     */
    private void setOptionContent(int position) {
        fmTransaction = getSupportFragmentManager().beginTransaction();
        // Every tab switch pushes a back stack entry. onKeyDown finishes the activity on BACK, so
        // these entries are not popped one tab at a time.
        fmTransaction.addToBackStack(null);

        // Every existing fragment is hidden first, so only the fragment added or shown below is
        // visible once the transaction commits.
        hideFragment(fmTransaction);

        switch (position) {
            case 0:
                // On the first visit the fragment is built from a singleton config and added to
                // fl_fragment. On later visits only show is called.
                if (wxxmFra0 == null) {
                    wxxmFra0 = InputListItemFragment.newInstance()
                            .setParams(
                                    Info_Base_Config.getInstance().createConfig()
                            );
                    fmTransaction.add(R.id.fl_fragment, wxxmFra0);
                } else {
                    fmTransaction.show(wxxmFra0);
                }
                break;
            case 1:
                if (wxxmFra1 == null) {
                    wxxmFra1 = new Info_Wxxm_Fragment1();
                    fmTransaction.add(R.id.fl_fragment, wxxmFra1);
                } else {
                    fmTransaction.show(wxxmFra1);
                }
                break;
            case 2:
                if (wxcLFra2 == null) {
                    wxcLFra2 = new Info_Wxcl_Fragment2();
                    fmTransaction.add(R.id.fl_fragment, wxcLFra2);
                } else {
                    fmTransaction.show(wxcLFra2);
                }
                break;
            case 3:
                if (xsclFra3 == null) {
                    xsclFra3 = new Info_Xscl_Fragment3();
                    fmTransaction.add(R.id.fl_fragment, xsclFra3);
                } else {
                    fmTransaction.show(xsclFra3);
                }
                break;
            case 4:
                if (fjxmFra4 == null) {
                    fjxmFra4 = InputListItemFragment.newInstance()
                            .setParams(
                                    Info_Fjxm_Config.getInstance().createConfig()

                            );
                    fmTransaction.add(R.id.fl_fragment, fjxmFra4);
                } else {
                    fmTransaction.show(fjxmFra4);
                }
                break;
            case 5:
                // Outside settlement mode, tab 5 returns before the commit. The queued hide
                // operations are then never applied, so the current tab stays visible.
                if (WxywDataObserver.isCommit) {
                    if (flglfFra5 == null) {
                        flglfFra5 = InputListItemFragment.newInstance().setParams(
                                Info_Flglf_Config.getInstance().createConfig()
                        );
                        fmTransaction.add(R.id.fl_fragment, flglfFra5);
                    } else {
                        fmTransaction.show(flglfFra5);
                    }
                } else {
                    return;
                }
                break;
        }
        //提交transaction
        fmTransaction.commitAllowingStateLoss();
    }

    /*
    * 隐藏控件
    * */
    private void hideFragment(FragmentTransaction fmTransaction) {
        // The null checks skip tabs that were never opened, because those fragments were never
        // added to the container.
        if (wxxmFra0 != null) {
            fmTransaction.hide(wxxmFra0);
        }
        if (wxxmFra1 != null) {
            fmTransaction.hide(wxxmFra1);
        }
        if (wxcLFra2 != null) {
            fmTransaction.hide(wxcLFra2);
        }
        if (xsclFra3 != null) {
            fmTransaction.hide(xsclFra3);
        }
        if (fjxmFra4 != null) {
            fmTransaction.hide(fjxmFra4);
        }
        if (flglfFra5 != null) {
            fmTransaction.hide(flglfFra5);
        }
    }

    @Override
    public void onClick(View v) {
        // The back button closes the screen, and the save button opens the popup menu anchored
        // below itself.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                popMenu.showAsDropDown(v);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK finishes the activity directly instead of walking the fragment back stack. Other
        // keys are reported unhandled without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }


    /**
     * 查询签收用的服务站信息
     */
    private void queryPlantForSin() {
        // The progress dialog is created here and passed to the plant query together with the
        // callback.
        final Dialog waitDialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        CustomerReceptionImpl.getInstance().queryPlantForSign(new OnCallback<SignQueryPlantResp>() {
            @Override
            public void callback(SignQueryPlantResp data, String msg) {

                // Only the first entry of TM_PLANT is used. Its fields are stored under fixed keys
                // so that later signature screens can read them from WxywDataObserver.
                if (data.isCorrect()) {

                    if (data.getTM_PLANT() != null && data.getTM_PLANT().size() > 0) {

                        WxywDataObserver wxywDataObserver = WxywDataObserver.getInstance();
                        //服务站信息
                        SignQueryPlantResp.TMPLANTBean.BeanBean bean = data.getTM_PLANT().get(0).getBean();

                        wxywDataObserver.setValue("DMS_END_ADDRESS", bean.getAddress());
                        wxywDataObserver.setValue("DMS_END_PLANT_NAME", bean.getPlantName());
                        wxywDataObserver.setValue("DMS_END_BOOKING_PHONE", bean.getBookingPhone());
                        wxywDataObserver.setValue("BANK", bean.getBank());
                        wxywDataObserver.setValue("BANK_ACCOUNT", bean.getBankAccount());
                        wxywDataObserver.setValue("FAX", bean.getFax());
                        wxywDataObserver.setValue("SERVICE_PHONE", bean.getServicePhone());
                        wxywDataObserver.setValue("COMPLAIN_PHONE", bean.getComplainPhone());
                        wxywDataObserver.setValue("ACCIDENT_PHONE", bean.getAccidentPhone());

                        // CAR_OWNER_NO and VIN are read back from the shared store, so they must
                        // already have been stored there before this screen runs the chain.
                        String GDH = wxywDataObserver.getValue("GDH");
                        String ownerProperty = wxywDataObserver.getValue("OWNER_PROPERTY");
                        String ownerNo = wxywDataObserver.getValue("CAR_OWNER_NO");
                        String vin = wxywDataObserver.getValue("VIN");
                        //用户信息
                        queryZipAddress(ownerNo, vin);


                    } else {
                        // An empty plant list ends the chain here with a message, and no owner
                        // lookup is made.
                        Tools.show("暂无数据");
                    }

                } else {
                    Tools.show(data.getErrmsg());
                }

            }
        }, new TypeToken<SignQueryPlantResp>() {
        }.getType(), waitDialog);

    }

    /**
     * 查询用户邮编和地址
     */
    private void queryZipAddress(String ownerNo, final String vin) {
        // An empty owner number ends the chain silently, with no request and no message.
        if (TextUtils.isEmpty(ownerNo)) {
            return;
        }
        final Dialog waitDialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        CustomerReceptionImpl.getInstance().querySelectCarOwner(ownerNo, new OnCallback<CustomerSelectOwnerResp>() {
            @Override
            public void callback(CustomerSelectOwnerResp response, String json) {
                if (response.isCorrect()) {
                    WxywDataObserver wxywDataObserver = WxywDataObserver.getInstance();
                    OwnerDB ownerDB = response.getTmOwner();
                    // A missing owner record only skips the zip code and address. The chain still
                    // continues to the next step.
                    if (ownerDB != null) {
                        String ownerAddress = Tools.getStringStr(ownerDB.getAddress());
                        wxywDataObserver.setValue("ZIPCODE", Tools.getStringStr(ownerDB.getZipCode()));
                        wxywDataObserver.setValue("ADDRESS", ownerAddress);
                    }

                    if (isCommit) {
                        // The value stored under JS_NO is what toRequryPic2 receives and checks
                        // for emptiness as its GDH parameter.
                        String jsNO = wxywDataObserver.getValue("JS_NO");
                        //获取附件
                        toRequryPic2(jsNO);
                    } else {
                        //获取基本信息
                        toVinBaseData(vin);
                    }
                } else {
                    Tools.show(response.getErrmsg());
                }

            }
        }, new TypeToken<CustomerSelectOwnerResp>() {
        }.getType(), waitDialog);

    }

    /**
     * 查询车辆颜色，保修起始日期，保修起始里程
     */
    private void toVinBaseData(String vin) {
        // No progress dialog is passed for this request. The chain continues to toRequryPic only
        // when both the vehicle and its bean are present; otherwise it stops without a message.
        CustomerReceptionImpl.getInstance().querySelectCar(vin, new OnCallback<ReceptionSelectCarResp>() {
            @Override
            public void callback(ReceptionSelectCarResp data, String msg) {
                if (data.isCorrect()) {
                    if (data.getTmVehicle() != null) {
                        VehicleDB bean = data.getTmVehicle().getBean();
                        if (bean != null) {
                            WxywDataObserver wxywDataObserver = WxywDataObserver.getInstance();
                            wxywDataObserver.setValue("COLOR", bean.getColor());
                            wxywDataObserver.setValue("BXQS_RQ", bean.getWrtBeginDate());
                            // The mileage is turned into text by concatenating it with an empty
                            // string before it is stored.
                            wxywDataObserver.setValue("BXQS_LC", bean.getWrtBeginMileage() + "");
                            //获取附件
                            String GDH = wxywDataObserver.getValue("GDH");
                            toRequryPic(GDH);
                        }
                    }
                } else {
                    Tools.show(data.getErrmsg());
                }
            }
        }, new TypeToken<ReceptionSelectCarResp>() {
        }.getType(), null);
    }


    /**
     * 获取图片
     */
    private void toRequryPic(String GDH) {

        if (TextUtils.isEmpty(GDH)) {
            Tools.show("工单号为空");
            return;
        }
        // This path passes "1" as the first argument of update, while the attachment path in
        // toRequryPic2 passes "2".
        DmsLoginActionImpl.getInstance().update("1", GDH, new OnCallback<SignListResp>() {
            @Override
            public void callback(SignListResp data, String msg) {
                if (data.isCorrect()) {
                    Tools.show("成功");

                    List<SignListResp.UnionInfoListBean> updataList = data.getUnionInfoList();
                    // An empty result opens SignTableActivity so that new signatures can be
                    // captured. Otherwise every listed file is downloaded before the display
                    // screen opens.
                    if (updataList.size() == 0) {
                        Intent intent = new Intent(Info2Activity.this, SignTableActivity.class);
                        intent.putExtra("IS_WXYW", true);
                        startActivity(intent);
                        return;
                    } else {
                        // downs doubles as a countdown shared by all download callbacks. Each
                        // callback removes one element, and the callback that empties the list
                        // launches the next screen. For example, with three entries the third
                        // completed download launches it, whatever order the downloads finish in.
                        ArrayList<UpdataObj> downs = new ArrayList<UpdataObj>();
                        for (SignListResp.UnionInfoListBean bean : updataList) {
                            UpdataObj obj = new UpdataObj(bean.getMemo(), bean.getModel());
                            downs.add(obj);
                        }
                        HashMap<String, FileObj> bitmaps = new HashMap<>();
                        bitmaps.clear();
                        for (UpdataObj temp : downs) {
                            // All downloads start in this loop at once, and they share the same
                            // map and countdown list.
                            downloadFile(temp.getModel(), temp.getMemo(), bitmaps, downs);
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
     * 获取附件图片
     */
    private void toRequryPic2(String GDH) {

        if (TextUtils.isEmpty(GDH)) {
            Tools.show("工单号为空");
            return;
        }
        DmsLoginActionImpl.getInstance().update("2", GDH, new OnCallback<SignListResp>() {
            @Override
            public void callback(SignListResp data, String msg) {
                if (data.isCorrect()) {
                    Tools.show("成功");

                    List<SignListResp.UnionInfoListBean> updataList = data.getUnionInfoList();
                    // An empty attachment list opens SignCommitActivity instead of downloading
                    // anything.
                    if (updataList.size() == 0) {
                        Intent intent = new Intent(Info2Activity.this, SignCommitActivity.class);
                        intent.putExtra("IS_WXYW", true);
                        startActivity(intent);
                    } else {
                        ArrayList<UpdataObj> downs = new ArrayList<UpdataObj>();
                        for (SignListResp.UnionInfoListBean bean : updataList) {
                            UpdataObj obj = new UpdataObj(bean.getMemo(), bean.getModel());
                            downs.add(obj);
                        }
                        HashMap<String, FileObj> bitmaps = new HashMap<>();
                        bitmaps.clear();
                        for (UpdataObj temp : downs) {
                            downloadFile2(temp.getModel(), temp.getMemo(), bitmaps, downs);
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
     * 下载附加签名图片
     *
     * @param fileKey      文件key
     * @param memo         文件备注
     * @param bitmaps_temp 附加签名附件
     * @param listData     所有数据
     */
    private void downloadFile2(String fileKey, final String memo, final HashMap<String, FileObj> bitmaps_temp, final ArrayList<UpdataObj> listData) {

        DmsLoginActionImpl.getInstance().download(fileKey, new OnCallback() {
            @Override
            public void callback(Object data, String msg) {
                // The downloaded data is cast to a byte array and decoded into a bitmap. Memo "1"
                // is stored as Sign_commit_table.jpg and memo "2" as Sign_commit_pic.jpg.
                byte[] buffer = (byte[]) data;
                Bitmap bt = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                String fileName = "";
                if (TextUtils.equals(memo, "1")) {
                    fileName = "Sign_commit_table.jpg";
                }
                if (TextUtils.equals(memo, "2")) {
                    fileName = "Sign_commit_pic.jpg";
                }
                // Entries with any other memo store no file, but they still count down below, so
                // they do not keep the screen from opening.
                if (!TextUtils.isEmpty(fileName)) {

                    FileObj fileObj = new FileObj(fileName, "", bt);
                    fileObj.setFileMemo(memo);
                    bitmaps_temp.put(fileName, fileObj);
                }
                listData.remove(0);
                if (listData.size() == 0) {
                    // This path clears the bitmaps already held by BitmapObserver before handing
                    // over the new map. downloadFile hands over its map without clearing first.
                    BitmapObserver.getInstance().clearBitmap();
                    BitmapObserver.getInstance().setmDownloadBitmaps(bitmaps_temp);
                    Intent intent = new Intent(Info2Activity.this, SignPicActivity.class);
                    intent.putExtra("IS_WXYW", true);
                    // The tag COMMIT_PIC_DISPLAY_OLD tells SignPicActivity to show attachments,
                    // while downloadFile passes SIN_PIC_DISPLAY_OLD.
                    intent.putExtra("tag", "COMMIT_PIC_DISPLAY_OLD");
                    startActivity(intent);
                }
            }
        }, null, null);

    }

    /**
     * 下载图片
     *
     * @param fileKey    文件key
     * @param memo       文件备注
     * @param bitmaps    附加签名附件
     * @param listUpdate 所有数据
     */
    private void downloadFile(String fileKey, final String memo, final HashMap<String, FileObj> bitmaps, final ArrayList<UpdataObj> listUpdate) {

        DmsLoginActionImpl.getInstance().download(fileKey, new OnCallback() {
            @Override
            public void callback(Object data, String msg) {
                byte[] buffer = (byte[]) data;
                Bitmap bt = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                String fileName = "";
                // Memos "1", "2" and "3" map to the table, sign-in and sign-out images. The map is
                // keyed by file name, so when two entries share a memo, the download that finishes
                // last replaces the earlier one.
                if (TextUtils.equals(memo, "1")) {
                    fileName = "Sign_table.jpg";
                }
                if (TextUtils.equals(memo, "2")) {
                    fileName = "Sign_in.jpg";
                }
                if (TextUtils.equals(memo, "3")) {
                    fileName = "Sign_out.jpg";
                }

                if (!TextUtils.isEmpty(fileName)) {
                    FileObj fileObj = new FileObj(fileName, "", bt);
                    fileObj.setFileMemo(memo);
                    bitmaps.put(fileName, fileObj);
                }
                // Removing index 0 only lowers the count. The removed element need not be the
                // entry this download belongs to.
                listUpdate.remove(0);
                if (listUpdate.size() == 0) {

                    BitmapObserver.getInstance().setmDownloadBitmaps(bitmaps);
                    Intent intent = new Intent(Info2Activity.this, SignPicActivity.class);
                    intent.putExtra("tag", "SIN_PIC_DISPLAY_OLD");
                    intent.putExtra("IS_WXYW", true);
                    startActivity(intent);

                }
            }
        }, null, null);

    }


    /**
     * Each tab view gets its own instance that holds the tab's index for setOptionContent.
     */
    public class TabOnClickListener implements View.OnClickListener {
        private int index = 0;

        public TabOnClickListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View v) {
            // The indicator is animated before the fragment switch, so it moves even when tab 5 is
            // refused outside settlement mode.
            btm_line.animateToPosition(index);
            setOptionContent(index);
        }
    }

    /**
     * 车主表内容处理
     */
    public List<OwnerDB> getPartList(String data) {
        // Parses text holding owner records, each preceded by a NUL, "TM_OWNER", NUL marker. Null
        // input returns an empty list, and so does text without a marker, because the piece before
        // the first marker is always skipped.
        List<OwnerDB> diagnoseRoList = new ArrayList<OwnerDB>();
        if (data != null) {
            // The marker contains no regex metacharacters, so split matches it literally.
            String sb = new StringBuilder().append('\0').append("TM_OWNER").append('\0').toString();
            StringBuffer buffer = new StringBuffer(data);
            String[] array = buffer == null ? new String[0] : buffer.toString().split(sb);

            diagnoseRoList = new ArrayList<OwnerDB>();
            boolean last = true;
            // The first piece from split is the text before the first marker and is not a record,
            // so the loop skips it.
            for (String str : array) {
                if (last) {
                    last = false;
                    continue;
                }
                byte[] bytes = new byte[0];
                try {
                    bytes = str.getBytes("UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                OwnerDB owner = new OwnerDB();
                // Each record is a fixed-width layout measured in UTF-8 bytes. The field widths
                // are 11, 4, 200, 100, 50, 50, 100, 50, 50, 6 and 6, so the record ends at byte
                // 627. A multi-byte character counts as several bytes toward these widths.
                owner.setOwnerNo(generateContentFromString(bytes, 0, 11));
                // An owner property of exactly "4311" keeps 4311, and any other value, including
                // an empty one, becomes 4301.
                owner.setOwnerProperty("4311".equals(generateContentFromString(bytes, 11, 15)) ? 4311 : 4301);
                owner.setOwnerName(generateContentFromString(bytes, 15, 215));
                owner.setAddress(generateContentFromString(bytes, 215, 315));
                owner.setPhone(generateContentFromString(bytes, 315, 365));
                owner.setMobile(generateContentFromString(bytes, 365, 415));
                owner.setContactorName(generateContentFromString(bytes, 415, 515));
                owner.setContactorPhone(generateContentFromString(bytes, 515, 565));
                owner.setContactorMobile(generateContentFromString(bytes, 565, 615));
                owner.setZipCode(generateContentFromString(bytes, 615, 621));
                owner.setGender(generateContentFromString(bytes, 621, 627));
                diagnoseRoList.add(owner);
            }
        }
        return diagnoseRoList;
    }

    /**
     * Copies bytes from start up to end, decodes them as UTF-8 and trims the result.
     * Arrays.copyOfRange pads with zero bytes when end is past the array and throws when start is
     * past it. For example, a 300-byte record decodes its address from 85 real bytes followed by
     * 15 zero bytes, and then fails at the phone field, which starts at byte 315.
     */
    private static String generateContentFromString(byte[] bytes, int start, int end) {
        return StringUtils.trimToEmpty(new String(Arrays.copyOfRange(bytes, start, end), Charset.forName("UTF-8")));
    }

}
