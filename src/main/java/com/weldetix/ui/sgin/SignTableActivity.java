/*
 * Fills a signing-sheet layout from one of three data sources, collects signatures through
 * SiginActivity, then uploads the sheet snapshot and two signature images before linking the
 * results to the order number. initView picks the source from the IS_WXLS and IS_WXYW intent
 * extras: wxls2Sign and wxyw2Sign read string-keyed values from their observer singletons, while
 * reception2Sign reads the input items BitmapObserver holds under "fragment1". Signature images
 * come back through onActivityResult, which sets the tagRC and tagCC flags; the images themselves
 * sit in BitmapObserver's local bitmap map, keyed by file name. save needs both flags, snapshots
 * the sheet once, then drives uploadPic one file at a time and finally relParams, which opens
 * SignPicActivity and closes this screen. onResume calls save again whenever the progress dialog
 * is still showing.
 */
package com.weldetix.ui.sgin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.response.ReceptionUploadFileResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceLabour;
import com.weldetix.model.settlement.po.BalanceLabourDB;
import com.weldetix.ui.login.DmsLoginActionImpl;
import com.weldetix.ui.reception.wxls.WxlsDataObserver;
import com.weldetix.ui.sgin.utils.BitmapObserver;
import com.weldetix.ui.sgin.utils.GetBitmapUtils;
import com.weldetix.ui.wxyw.Info_Wxxm_Adapter;
import com.weldetix.ui.wxyw.WxywDataObserver;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.utils.BitmapUtils;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.CustomProgressDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * @className: SignTableActivity
 * @description: 制单
 */
public class SignTableActivity extends FragmentActivity implements View.OnClickListener {
    private Button mBack;

    private Button mSave;

    private LinearLayout sign_table;

    private LinearLayout rcqm_lin;

    private ImageView rcqm_pic;

    private ImageView ccqm_pic;

    private CustomProgressDialog mDialog;

    private TextView fg1, fg2;

    /**
     * Set in save from BitmapObserver's local bitmap map, which is keyed by file names such as
     * "Sign_table.jpg" and "Sign_in.jpg".
     */
    private HashMap<String, FileObj> mFileObjMaps;

    /**
     * Rebuilt on every save that gets past the checks, holding the table, in and out bitmaps in
     * upload order.
     */
    private ArrayList<Bitmap> mBitmaps;

    /**
     * Once true, later saves reuse the jpg captured the first time, so edits to the sheet after
     * that are not captured again.
     */
    private Boolean tagTable = false;// 将View保存成jpg

    /**
     * Set from the SAVE_TAG extra on an RCQM result; save stops with a message while it is false.
     */
    private Boolean tagRC = false;// 入厂签名

    /**
     * Set from the SAVE_TAG extra on a CCQM result; save checks it right after tagRC.
     */
    private Boolean tagCC = false;// 出厂签名

    /**
     * Public shared singleton; the methods of this class call BitmapObserver.getInstance()
     * directly instead of using this field.
     */
    public static final BitmapObserver bitmapInstan = BitmapObserver.getInstance();

    /**
     * Request codes passed to startActivityForResult in onClick and matched in onActivityResult;
     * save checks no flag for the ZJQM signature.
     */
    public final static int RCQM = 1;

    public final static int CCQM = 2;

    public final static int ZJQM = 3;

    /**
     * Order number set by whichever sheet-filling method runs, then sent as BILLNO in relParams;
     * it is only assigned when the chosen source has an order number.
     */
    private String mNo;

    private ListViewInScrollView ls_wxxm;// 维修项目

    private LinearLayout zjqm_lin;// 质检

    private ImageView zjqm_pic;// 质检签名图片

    private ArrayList<UpdataObj> mUpdataObjs = new ArrayList<>();//上传文件集合

    /**
     * Read from the intent in initView and passed on to SignPicActivity only when true.
     */
    private boolean IS_WXYW = false;// 是否从维修业务过来

    /**
     * Takes precedence over IS_WXYW when both extras are true, because initView tests it first.
     */
    private boolean IS_WXLS = false;// 是否从维修历史过来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because every findViewById there and in the
        // filling methods looks up views in it.
        setContentView(R.layout.dms_sign_common_table_activity);
        initView();

    }

    private void initView() {
        mBack = (Button)findViewById(R.id.btn_back);
        mSave = (Button)findViewById(R.id.btn_save);
        sign_table = (LinearLayout)findViewById(R.id.sign_table);
        rcqm_lin = (LinearLayout)findViewById(R.id.rcqm_lin);
        rcqm_pic = (ImageView)findViewById(R.id.rcqm_pic);
        ccqm_pic = (ImageView)findViewById(R.id.ccqm_pic);
        fg1 = (TextView)findViewById(R.id.fg1);
        fg2 = (TextView)findViewById(R.id.fg2);
        ls_wxxm = (ListViewInScrollView)findViewById(R.id.ls_wxxm);
        zjqm_lin = (LinearLayout)findViewById(R.id.zjqm_lin);
        zjqm_pic = (ImageView)findViewById(R.id.zjqm_pic);
        // Both flags are read before the branch below, so the source choice is fixed for the life
        // of this activity.
        IS_WXYW = getIntent().getBooleanExtra("IS_WXYW", false);
        IS_WXLS = getIntent().getBooleanExtra("IS_WXLS", false);
        // 设置签名表
        if (IS_WXLS) {
            // With neither extra present, the reception data held by BitmapObserver is used.
            wxls2Sign();
        } else if (IS_WXYW) {
            wxyw2Sign();
        } else {
            reception2Sign();
        }

        // All five listeners go to this activity's onClick, which switches on the view id.
        mBack.setOnClickListener(this);
        mSave.setOnClickListener(this);
        rcqm_pic.setOnClickListener(this);
        ccqm_pic.setOnClickListener(this);
        zjqm_pic.setOnClickListener(this);

    }

    /**
     *
     * @description 维修业务  页面
     */
    private void wxyw2Sign() {
        WxywDataObserver wxywDataObserver = WxywDataObserver.getInstance();
        // getInstance returns the same singleton as wxywDataObserver above; the commit data
        // supplies the labour rows.
        SettlementNegFareQueryDetailResp data = WxywDataObserver.getInstance().getCommitData();
        // The GDH value gates the whole sheet: when it is empty no field is filled, mNo is left
        // unchanged and only an error is logged.
        if (!TextUtils.isEmpty(wxywDataObserver.getValue("GDH"))) {
            mNo = Tools.getStringStr(wxywDataObserver.getValue("GDH"));
            ((TextView)findViewById(R.id.gdlx)).setText(Tools.getStringStr(wxywDataObserver.getValue("ROLO_TYPE")));
            ((TextView)findViewById(R.id.wxlx)).setText(Tools.getStringStr(wxywDataObserver.getValue("REPAIR_TYPE")));
            ((TextView)findViewById(R.id.gsdj)).setText(Tools.getStringStr(wxywDataObserver.getValue("GSDJ")));
            ((TextView)findViewById(R.id.pzh)).setText(Tools.getStringStr(wxywDataObserver.getValue("LICENSE")));
            ((TextView)findViewById(R.id.fdjh)).setText(Tools.getStringStr(wxywDataObserver.getValue("FDJH")));
            ((TextView)findViewById(R.id.brand)).setText(Tools.getStringStr(wxywDataObserver.getValue("BRAND")));
            ((TextView)findViewById(R.id.model)).setText(Tools.getStringStr(wxywDataObserver.getValue("MODEL")));
            ((TextView)findViewById(R.id.xslc)).setText(Tools.getStringStr(wxywDataObserver.getValue("XSLC")));
            ((TextView)findViewById(R.id.color)).setText(Tools.getStringStr(wxywDataObserver.getValue("COLOR")));

            ((TextView)findViewById(R.id.cz)).setText(Tools.getStringStr(wxywDataObserver.getValue("CAR_OWNER_NAME")));
            ((TextView)findViewById(R.id.sxr)).setText(Tools.getStringStr(wxywDataObserver.getValue("SXR")));
            ((TextView)findViewById(R.id.ygje)).setText(Tools.getStringStr(wxywDataObserver.getValue("YG_JE")));
            ((TextView)findViewById(R.id.phone)).setText(Tools.getStringStr(wxywDataObserver.getValue("SXR_DH")));
            ((TextView)findViewById(R.id.mobile)).setText(Tools.getStringStr(wxywDataObserver.getValue("SXR_SJ")));
            ((TextView)findViewById(R.id.ywjd)).setText(Tools.getStringStr(wxywDataObserver.getValue("YWJD")));

            ((TextView)findViewById(R.id.wxgdh)).setText(Tools.getStringStr(wxywDataObserver.getValue("GDH")));// 维修工单号
            ((TextView)findViewById(R.id.clsbh)).setText(Tools.getStringStr(wxywDataObserver.getValue("VIN")));// 车辆识别号
            ((TextView)findViewById(R.id.bxks_lc)).setText(Tools.getStringStr(wxywDataObserver.getValue("BXQS_LC")));// 保修开始里程
            ((TextView)findViewById(R.id.bxks_rq))
                .setText(Tools.getStringStr(wxywDataObserver.getValue("BXQS_RQ")));// 保修开始日期
            ((TextView)findViewById(R.id.kdrq)).setText(Tools.getStringStr(wxywDataObserver.getValue("KDRQ")));// 开单日期
            ((TextView)findViewById(R.id.yjjcrq)).setText(Tools.getStringStr(wxywDataObserver.getValue("YJJCRQ")));// 预计交车日期
            ((TextView)findViewById(R.id.dysj)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((new Date())));
            ((TextView)findViewById(R.id.asc_dm)).setText(Tools.getStringStr(SharedPreferencesUtils.getValue("asc_code")));

            // xlm 序列码未 显示

            ((TextView)findViewById(R.id.spdh)).setText(Tools.getStringStr(wxywDataObserver.getValue("CLAIM_NO")));
            ((TextView)findViewById(R.id.sqfws_asc))
                .setText(Tools.getStringStr(wxywDataObserver.getValue("DMS_END_PLANT_NAME")));
            ((TextView)findViewById(R.id.dz_address))
                .setText(Tools.getStringStr(wxywDataObserver.getValue("DMS_END_ADDRESS")));
            ((TextView)findViewById(R.id.dh_telephone)).setText(
                Tools.getStringStr(wxywDataObserver.getValue("DMS_END_BOOKING_PHONE")));
            ((TextView)findViewById(R.id.yb)).setText(Tools.getStringStr(wxywDataObserver.getValue("ZIPCODE")));
            ((TextView)findViewById(R.id.address)).setText(Tools.getStringStr(wxywDataObserver.getValue("ADDRESS")));

            // 关联维修项目
            List<BalanceLabourDB> mLabourDBs = new ArrayList<>();
            // Each ExtBalanceLabour is unwrapped with getBean into the BalanceLabourDB list that
            // Info_Wxxm_Adapter expects.
            if (data != null && data.getTtBalanceLabour() != null && data.getTtBalanceLabour().size() > 0) {
                List<ExtBalanceLabour> balanceLabours = data.getTtBalanceLabour();
                if (balanceLabours != null && balanceLabours.size() > 0) {
                    for (ExtBalanceLabour extBalanceLabour : balanceLabours) {
                        mLabourDBs.add(extBalanceLabour.getBean());
                    }
                }
            }
            // The adapter is set even when the list is empty, so the labour list then shows no
            // rows.
            ls_wxxm.setAdapter(new Info_Wxxm_Adapter(this, mLabourDBs));

        } else {
            Log.e("TAG_LOG_TEST_ZJ", "关联参数的工单号为空");
        }

    }

    /**
     *
     * @description 接待 页面
     */
    private void reception2Sign() {
        // 制签名表
        // 获取签名表参数
        BitmapObserver mBitmapInstan = BitmapObserver.getInstance();
        // The input items are keyed by field name such as "carNumber"; each read below calls a
        // getter on the looked-up item directly, so every key used must be present.
        HashMap<String, InputListItem> mDatas = mBitmapInstan.getmDatas().get("fragment1");
        // When the map is null, only the print time, the asc_code value, the BitmapObserver key
        // values and the labour list are filled, and mNo is not assigned.
        if (mDatas != null) {
            ((TextView)findViewById(R.id.gdlx)).setText(
                Tools.getStringStr(mDatas.get("gongDanType").getOneSelectedText()));
            ((TextView)findViewById(R.id.wxlx)).setText(
                Tools.getStringStr(mDatas.get("weiXiuType").getOneSelectedText()));
            ((TextView)findViewById(R.id.gsdj)).setText(
                Tools.getStringStr(mDatas.get("gongJia").getOneSelectedText()));
            ((TextView)findViewById(R.id.pzh))
                .setText(Tools.getStringStr(mDatas.get("carNumber").getText()));
            ((TextView)findViewById(R.id.fdjh))
                .setText(Tools.getStringStr(mDatas.get("faDongJiNO").getText()));
            ((TextView)findViewById(R.id.brand))
                .setText(Tools.getStringStr(mDatas.get("brand").getOneSelectedText()));
            ((TextView)findViewById(R.id.model))
                .setText(Tools.getStringStr(mDatas.get("model").getOneSelectedText()));
            ((TextView)findViewById(R.id.xslc))
                .setText(Tools.getStringStr(mDatas.get("jinChangKM").getText()));
            // The selected option key is preferred over the displayed text; when no option key is
            // selected, for example a typed-in colour, getOneSelectedKey is empty and the item's
            // text is shown instead.
            String color = Tools.getStringStr(mDatas.get("color").getOneSelectedKey());
            if (TextUtils.isEmpty(color)) {
                color = mDatas.get("color").getText();
            }
            ((TextView)findViewById(R.id.color)).setText(Tools.getStringStr(color));

            ((TextView)findViewById(R.id.cz))
                .setText(Tools.getStringStr(mDatas.get("cheZhu").getText()));
            ((TextView)findViewById(R.id.sxr))
                .setText(Tools.getStringStr(mDatas.get("userName").getText()));
            ((TextView)findViewById(R.id.ygje))
                .setText(Tools.getStringStr(mDatas.get("yuJiMoney").getText()));
            // 将用户电话格式为 区号-用户电话
            String phone = mDatas.get("userTEL").getText();
            String quhao = mDatas.get("userQuHao").getText();
            // Area code and number are joined only when both are non-empty, for example "010" and
            // "12345678" give "010-12345678"; otherwise the number is shown as entered, possibly
            // empty.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(quhao)) {
                phone = quhao.concat("-").concat(phone);
            }
            ((TextView)findViewById(R.id.phone)).setText(Tools.getStringStr(phone));
            ((TextView)findViewById(R.id.mobile))
                .setText(Tools.getStringStr(mDatas.get("userPhone").getText()));
            ((TextView)findViewById(R.id.ywjd))
                .setText(Tools.getStringStr(mDatas.get("jieDaiYuan").getText()));

            // The same value also fills the order-number field below and is later sent to
            // relParams.
            mNo = Tools.getStringStr(mDatas.get("gongDanNO").getText());
            ((TextView)findViewById(R.id.wxgdh)).setText(mNo);// 维修工单号

            ((TextView)findViewById(R.id.clsbh))
                .setText(Tools.getStringStr(mDatas.get("vin").getText()));// 车辆识别号
            ((TextView)findViewById(R.id.bxks_lc))
                .setText(Tools.getStringStr(mDatas.get("startKM").getText()));// 保修开始里程
            Calendar startData = mDatas.get("startDate").getCalendar();
            // Each date field is set only when a date was picked, otherwise the view keeps its
            // layout text; the same holds for the two dates below.
            if (startData != null) {
                ((TextView)findViewById(R.id.bxks_rq))
                    .setText(DateFormatPattern.formatyyyyMMdd(startData.getTime()));// 保修开始日期
            }

            Calendar kaiData = mDatas.get("kaiDanDate").getCalendar();
            if (kaiData != null) {
                ((TextView)findViewById(R.id.kdrq))
                    .setText(DateFormatPattern.formatyyyyMMdd(kaiData.getTime()));// 开单日期
            }

            Calendar jiaoData = mDatas.get("jiaoCheDate").getCalendar();
            if (jiaoData != null) {
                ((TextView)findViewById(R.id.yjjcrq))
                    .setText(DateFormatPattern.formatyyyyMMdd(jiaoData.getTime()));// 预计交车日期
            }

        }
        ((TextView)findViewById(R.id.dysj))
            .setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((new Date())));
        ((TextView)findViewById(R.id.asc_dm))
            .setText(Tools.getStringStr(SharedPreferencesUtils.getValue("asc_code")));
        ((TextView)findViewById(R.id.xlm)).setText(
            Tools.getStringStr(mBitmapInstan.getKeyValue("XU_LIE_NO")));
        ((TextView)findViewById(R.id.spdh)).setText(
            Tools.getStringStr(mBitmapInstan.getKeyValue("CLAIM_NO")));
        ((TextView)findViewById(R.id.sqfws_asc)).setText(Tools.getStringStr(
            mBitmapInstan.getKeyValue("DMS_END_PLANT_NAME")));
        ((TextView)findViewById(R.id.dz_address)).setText(Tools.getStringStr(
            mBitmapInstan.getKeyValue("DMS_END_ADDRESS")));
        ((TextView)findViewById(R.id.dh_telephone)).setText(Tools.getStringStr(
            mBitmapInstan.getKeyValue("DMS_END_BOOKING_PHONE")));
        ((TextView)findViewById(R.id.yb)).setText(
            Tools.getStringStr(mBitmapInstan.getKeyValue("ZIPCODE")));
        ((TextView)findViewById(R.id.address)).setText(
            Tools.getStringStr(mBitmapInstan.getKeyValue("ADDRESS")));

        // 关联维修项目
        List<ExtRoLabour> mLabours = BitmapObserver.getInstance().getRoLabours();
        // Unlike the other two sources, no adapter is set when there are no labour rows, so the
        // list keeps whatever adapter it had.
        if (mLabours != null && mLabours.size() > 0) {
            ls_wxxm.setAdapter(new WxxmAdapter(this, mLabours));
        }
    }

    /**
     * @description 维修历史 页面
     */
    private void wxls2Sign() {
        // Same field mapping as wxyw2Sign but read from WxlsDataObserver; the postcode and address
        // fields are cleared rather than filled.
        WxlsDataObserver wxywDataObserver = WxlsDataObserver.getInstance();
        SettlementNegFareQueryDetailResp data = WxlsDataObserver.getInstance().getCommitData();
        // An empty GDH skips every field and the labour list and leaves mNo unchanged, as in
        // wxyw2Sign.
        if (!TextUtils.isEmpty(wxywDataObserver.getValue("GDH"))) {
            mNo = Tools.getStringStr(wxywDataObserver.getValue("GDH"));
            ((TextView) findViewById(R.id.gdlx)).setText(Tools.getStringStr(wxywDataObserver.getValue("ROLO_TYPE")));
            ((TextView) findViewById(R.id.wxlx)).setText(Tools.getStringStr(wxywDataObserver.getValue("REPAIR_TYPE")));
            ((TextView) findViewById(R.id.gsdj)).setText(Tools.getStringStr(wxywDataObserver.getValue("GSDJ")));
            ((TextView) findViewById(R.id.pzh)).setText(Tools.getStringStr(wxywDataObserver.getValue("LICENSE")));
            ((TextView) findViewById(R.id.fdjh)).setText(Tools.getStringStr(wxywDataObserver.getValue("FDJH")));
            ((TextView) findViewById(R.id.brand)).setText(Tools.getStringStr(wxywDataObserver.getValue("BRAND")));
            ((TextView) findViewById(R.id.model)).setText(Tools.getStringStr(wxywDataObserver.getValue("MODEL")));
            ((TextView) findViewById(R.id.xslc)).setText(Tools.getStringStr(wxywDataObserver.getValue("XSLC")));
            ((TextView) findViewById(R.id.color)).setText(Tools.getStringStr(wxywDataObserver.getValue("COLOR")));

            ((TextView) findViewById(R.id.cz)).setText(Tools.getStringStr(wxywDataObserver.getValue("CAR_OWNER_NAME")));
            ((TextView) findViewById(R.id.sxr)).setText(Tools.getStringStr(wxywDataObserver.getValue("SXR")));
            ((TextView) findViewById(R.id.ygje)).setText(Tools.getStringStr(wxywDataObserver.getValue("YG_JE")));
            ((TextView) findViewById(R.id.phone)).setText(Tools.getStringStr(wxywDataObserver.getValue("SXR_DH")));
            ((TextView) findViewById(R.id.mobile)).setText(Tools.getStringStr(wxywDataObserver.getValue("SXR_SJ")));
            ((TextView) findViewById(R.id.ywjd)).setText(Tools.getStringStr(wxywDataObserver.getValue("YWJD")));

            ((TextView) findViewById(R.id.wxgdh)).setText(Tools.getStringStr(wxywDataObserver.getValue("GDH")));// 维修工单号
            ((TextView) findViewById(R.id.clsbh)).setText(Tools.getStringStr(wxywDataObserver.getValue("VIN")));// 车辆识别号
            ((TextView) findViewById(R.id.bxks_lc)).setText(Tools.getStringStr(wxywDataObserver.getValue("BXQS_LC")));// 保修开始里程
            ((TextView) findViewById(R.id.bxks_rq)).setText(Tools.getStringStr(wxywDataObserver.getValue("BXQS_RQ")));// 保修开始日期
            ((TextView) findViewById(R.id.kdrq)).setText(Tools.getStringStr(wxywDataObserver.getValue("KDRQ")));// 开单日期
            ((TextView) findViewById(R.id.yjjcrq)).setText(Tools.getStringStr(wxywDataObserver.getValue("YJJCRQ")));// 预计交车日期
            ((TextView) findViewById(R.id.dysj)).setText(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((new Date())));
            ((TextView) findViewById(R.id.asc_dm)).setText(Tools.getStringStr(SharedPreferencesUtils.getValue("asc_code")));

            // 序列码未 显示

            ((TextView) findViewById(R.id.spdh)).setText(Tools.getStringStr(wxywDataObserver.getValue("CLAIM_NO")));
            ((TextView) findViewById(R.id.sqfws_asc))
                    .setText(Tools.getStringStr(wxywDataObserver.getValue("DMS_END_PLANT_NAME")));
            ((TextView) findViewById(R.id.dz_address))
                    .setText(Tools.getStringStr(wxywDataObserver.getValue("DMS_END_ADDRESS")));
            ((TextView) findViewById(R.id.dh_telephone)).setText(
                    Tools.getStringStr(wxywDataObserver.getValue("DMS_END_BOOKING_PHONE")));
            ((TextView)findViewById(R.id.yb)).setText("");
            ((TextView)findViewById(R.id.address)).setText("");

            // 关联维修项目
            List<BalanceLabourDB> mLabourDBs = new ArrayList<>();
            // Labour rows are unwrapped with getBean exactly as in wxyw2Sign, and an empty list
            // still gets an adapter.
            if (data != null && data.getTtBalanceLabour() != null && data.getTtBalanceLabour().size() > 0) {
                List<ExtBalanceLabour> balanceLabours = data.getTtBalanceLabour();
                if (balanceLabours != null && balanceLabours.size() > 0) {
                    for (ExtBalanceLabour extBalanceLabour : balanceLabours) {
                        mLabourDBs.add(extBalanceLabour.getBean());
                    }
                }
            }
            ls_wxxm.setAdapter(new Info_Wxxm_Adapter(this, mLabourDBs));

        } else {
            Log.e("TAG_LOG_TEST_ZJ", "关联参数的工单号为空");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without setting a result; any other key is reported as not
        // handled and does not reach the superclass method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();

            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Each signature image opens SiginActivity with its own IN_OUT_TAG value and request code,
        // and onActivityResult later reads the saved image from BitmapObserver.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.rcqm_pic:
                Intent rcIntent = new Intent(this, SiginActivity.class);
                rcIntent.putExtra("IN_OUT_TAG", "TOIN");
                startActivityForResult(rcIntent, RCQM);
                break;
            case R.id.ccqm_pic:
                Intent ccIntent = new Intent(this, SiginActivity.class);
                ccIntent.putExtra("IN_OUT_TAG", "TOOUT");
                startActivityForResult(ccIntent, CCQM);
                break;
            case R.id.zjqm_pic:
                Intent Intent = new Intent(this, SiginActivity.class);
                Intent.putExtra("IN_OUT_TAG", "TOZJ");
                startActivityForResult(Intent, ZJQM);
                break;

            default:
                break;
        }
    }

    private void save() {
        // The checks run in a fixed order: entry signature, then exit signature, then the sheet
        // snapshot, and each failure stops the save.
        if (!tagRC) {
            Tools.show("入厂签名 未签");
            return;
        }
        if (!tagCC) {
            Tools.show("出厂签名 未签");
            return;
        }
        if (!tagTable) {
            // The snapshot is taken from the sign_table view as drawn now, including any signature
            // images already set on it, and is saved under the name "Sign_table".
            tagTable = GetBitmapUtils.addJpgSignatureToGallery("Sign_table", GetBitmapUtils.getBitmapFromView(sign_table));
        }
        // A failed snapshot ends save with no message; the next tap tries the capture again
        // because tagTable is still false.
        if (!tagTable) {
            return;
        }
        mBitmaps = new ArrayList<>();
        ArrayList<FileObj> mFileObjsAll = new ArrayList<>();// 所有的文件对象列表
        mFileObjMaps = BitmapObserver.getInstance().getmLocalBitmaps();
        // Only these three fixed names are uploaded; the quality-check image has already been
        // removed from the map in onActivityResult.
        FileObj file1 = mFileObjMaps.get("Sign_table.jpg");
        FileObj file2 = mFileObjMaps.get("Sign_in.jpg");
        FileObj file3 = mFileObjMaps.get("Sign_out.jpg");
        mFileObjsAll.add(file1);
        mFileObjsAll.add(file2);
        mFileObjsAll.add(file3);
        mBitmaps.add(file1.getFileBitmap());
        mBitmaps.add(file2.getFileBitmap());
        mBitmaps.add(file3.getFileBitmap());
        if (tagTable && tagRC && tagCC) {
            mDialog = (CustomProgressDialog)DialogUtils
                .createProgressDialog(SignTableActivity.this, "正在准备上传文件");
            // The memo/model pairs are cleared here, so a save that restarts after a failed upload
            // does not send pairs twice.
            mUpdataObjs.clear();
            // The list is consumed from its head by uploadPic; the original size is passed
            // separately so progress stays relative to three files, and "1" is carried through
            // unchanged as FLOW_ID.
            uploadPic(mDialog, mFileObjsAll, mFileObjsAll.size(), "1");
        }

    }

    /**
     *
     * @description 上传文件操作
     */
    private void uploadPic(final CustomProgressDialog dialog,
        final ArrayList<FileObj> files, final int fileLength,
        final String FLOW_ID) {
        // Ends the recursion when nothing is left, and also guards against a zero total.
        if (files.size() == 0 || fileLength == 0) {
            return;
        }
        // Progress counts from the original total: with fileLength 3 and 2 files left the message
        // reads 第2/3.
        dialog.setMessage("正在上传第" + (fileLength - files.size() + 1) + "/" + fileLength
            + "张图片");
        if (!dialog.isShowing()) {
            dialog.show();
        }

        final FileObj fileObj = files.get(0);
        String filePath = fileObj.getFilePath();
        File mFile = new File(filePath);
        // Each file is compressed into a cache file of the same name; if the cache directory is
        // missing, the original file is uploaded as is.
        File cacheDir = getCacheDir();// 获取公用缓存路径
        if (cacheDir.exists()) {// 如果路径存在
            try {
                mFile = new File(
                    cacheDir.getAbsolutePath().concat(File.separator).concat(fileObj.getFileName()));
                mFile.createNewFile();// 创建一个空的文件准备存放压缩后的文件

                // 压缩 签名表
                if (fileObj.getFileName().contains("table")) {
                    // The sheet snapshot is given a limit of 1200 * 1024 = 1,228,800 and each
                    // signature 50 * 1024 = 51,200, both passed to compressPic.
                    BitmapUtils.compressPic(1200 * 1024, new File(filePath), mFile,
                        Bitmap.CompressFormat.JPEG);
                } else {
                    BitmapUtils.compressPic(50 * 1024, new File(filePath), mFile,
                        Bitmap.CompressFormat.JPEG);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception during creation or compression falls back to uploading the
                // uncompressed original.
                mFile = new File(filePath);// 压缩异常则变为原文件
            }

        }

        HashMap<String, Object> maps = new HashMap<String, Object>();
        DmsLoginActionImpl.getInstance().uploadSginFile2(maps, mFile,
            new OnCallback<ReceptionUploadFileResp>() {
                @Override
                public void callback(ReceptionUploadFileResp response, String ErrorMsg) {
                    // On failure the head file stays in the list and no further upload starts, so
                    // the dialog stays open; onResume then dismisses it and runs save again from
                    // the first file.
                    if (response.isCorrect()) {
                        ReceptionUploadFileResp.TMVEHICLEPOBean tmvehiclePOBean =
                            response.getTM_VEHICLE_PO().get(0);
                        ReceptionUploadFileResp.TMVEHICLEPOBean.SubbeanBean subbean = tmvehiclePOBean.getSubbean();
                        // Only files with a non-empty memo add a pair, pairing that memo with the
                        // model value returned for the upload.
                        if (!TextUtils.isEmpty(fileObj.getFileMemo())) {
                            mUpdataObjs.add(new UpdataObj(fileObj.getFileMemo(), subbean.getModel()));
                        }
                        // 上传成功移除数据
                        files.remove(0);
                        if (files.size() != 0) {// 如果上传还没完成就递归调用上传方法

                            // The same list object, now one shorter, is passed on, so the next
                            // call uploads the next file.
                            uploadPic(dialog, files, fileLength, FLOW_ID);
                        } else {
                            dialog.dismiss();

                            //上传成功关联文件参数
                            Gson gson = new Gson();
                            // Every pair collected in mUpdataObjs is sent as one JSON array once
                            // the last file has succeeded. The list is a field and is cleared at
                            // the start of each save attempt.
                            String obj = gson.toJson(mUpdataObjs);
                            // Linking starts only after the last file has been uploaded, with mNo
                            // as the bill number.
                            relParams(FLOW_ID, mNo, obj);

                        }
                        // This message is shown after every successful file, not just the last.
                        Tools.show("上传成功");
                    } else {
                        Tools.show("上传失败");
                    }
                }
            }, new TypeToken<ReceptionUploadFileResp>() {
            }.getType(), null);
    }

    /**
     *
     * @description 关联文件参数
     */
    private void relParams(String FLOW_ID, String BILLNO, String SUCCESS_FILE_IDS) {
        // On success, opens SignPicActivity in SIN_PIC_DISPLAY_NEW mode and closes this screen; on
        // failure, it stays so the user can save again.
        DmsLoginActionImpl.getInstance().updateParams(FLOW_ID, BILLNO, SUCCESS_FILE_IDS, new OnCallback<BaseResponse>() {
            @Override
            public void callback(BaseResponse response, String ErrorMsg) {
                if (response.isCorrect()) {
                    Tools.show("关联成功");
                    //关联成功跳转 签名图片浏览
                    Intent PicIntent = new Intent(SignTableActivity.this, SignPicActivity.class);
                    PicIntent.putExtra("tag", "SIN_PIC_DISPLAY_NEW");
                    // Each source flag is forwarded only when true, so a reception sheet passes
                    // neither extra.
                    if (IS_WXLS) {
                        PicIntent.putExtra("IS_WXLS", IS_WXLS);
                    }
                    if (IS_WXYW) {
                        PicIntent.putExtra("IS_WXYW", IS_WXYW);
                    }
                    startActivity(PicIntent);
                    finish();
                } else {
                    Tools.show("关联失败");
                }
            }
        }, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled signature screen leaves all flags and images as
        // they were.
        switch (resultCode) {
            case RESULT_OK:// 签名保存回传
                // This is the same map that save reads the in, out and table files from.
                HashMap<String, FileObj> fileObjMap = BitmapObserver.getInstance().getmLocalBitmaps();
                switch (requestCode) {
                    case RCQM:// 入厂签名
                        // The flag is overwritten, not only set, so a later OK return without
                        // SAVE_TAG clears a signature that was already accepted.
                        tagRC = data.getBooleanExtra("SAVE_TAG", false);
                        break;
                    case CCQM:// 出厂签名
                        tagCC = data.getBooleanExtra("SAVE_TAG", false);

                        break;
                    case ZJQM:// 质检
                        // A quality-check return without SAVE_TAG changes nothing; a saved one is
                        // shown, then its entry is removed from the map so save sees only its
                        // three fixed names.
                        if (!data.getBooleanExtra("SAVE_TAG", false)) {
                            break;
                        }
                        zjqm_lin.setVisibility(View.VISIBLE);
                        FileObj file4 = fileObjMap.get("Sign_zj.jpg");
                        Bitmap bitmap4 = file4.getFileBitmap();
                        zjqm_pic.setImageBitmap(bitmap4);
                        fg1.setVisibility(View.VISIBLE);
                        fileObjMap.remove("Sign_zj.jpg");

                        break;

                    default:
                        break;
                }
                // The in and out images are set again after every OK result, whichever signature
                // was just taken, as long as their flags are set.
                if (tagRC) {
                    FileObj file2 = fileObjMap.get("Sign_in.jpg");
                    Bitmap bitmap2 = file2.getFileBitmap();
                    rcqm_pic.setImageBitmap(bitmap2);
                    rcqm_lin.setVisibility(View.VISIBLE);
                }
                if (tagCC) {
                    FileObj file3 = fileObjMap.get("Sign_out.jpg");
                    Bitmap bitmap3 = file3.getFileBitmap();
                    ccqm_pic.setImageBitmap(bitmap3);
                }
                // fg2 is shown only once both the entry and exit signatures are accepted.
                if (tagRC && tagCC) {
                    fg2.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A dialog still showing here means an upload did not finish, for example after a failed
        // upload; save rebuilds the three-file list and uploads from the first file, reusing the
        // sheet snapshot because tagTable is already true.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            save();
        }

    }
}
