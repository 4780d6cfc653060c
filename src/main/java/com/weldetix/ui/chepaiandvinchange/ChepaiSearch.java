/*
 * Screen for looking up a vehicle by plate number, in one of two modes chosen by the "ischange"
 * intent extra. In lookup mode the typed plate opens ShowOldCarMessage, and a confirmed pick leads
 * on to ChepaiMessage. In change mode the typed plate opens ShowNewCarMessage, and a result code
 * of 101 offers to post the plate change directly through ChepaiChangeImpl. onCreate must call
 * initview before filling the field, because initview binds the views and reads the mode. Request
 * codes tie each launched screen to its branch in onActivityResult, and a successful step closes
 * this screen with RESULT_OK.
 */
package com.weldetix.ui.chepaiandvinchange;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.extendpo.ExtDefaultPara;
import com.weldetix.model.response.LoginResp;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.transformationMethod.UpperCaseTransformer;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChepaiSearch extends BaseActivity {
    private Button mBt_back;
    private Button mBt_search;
    private TextView mTitle;
    private EditText mChepai;
    /**
     * Default plate taken from the login parameters in onCreate; it stays "" when none is set, and
     * lookup mode refuses a search equal to it.
     */
    private String mChepai1;
    private TextView mTv_search;
    private TextView mTextView;
    /**
     * True selects change mode, which sets the 11-character limit, the "新车牌" label and the
     * ShowNewCarMessage search path.
     */
    private boolean mIschange;
    /**
     * Request codes: NewCAR for ShowNewCarMessage, NEXT_STATE for ChepaiMessage and CAR_VIN for
     * ShowOldCarMessage; onActivityResult branches on them.
     */
    private int NewCAR=101;
    private int NEXT_STATE = 102;
    private static final int CAR_VIN = 0x100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chepaisearch);
        // Must run first: it binds mChepai, which the code below writes to, and it reads the mode
        // from the intent.
        initview();
        LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();

        mChepai1="";
        // Scans every default parameter and does not stop at a match, so if several have item code
        // "1002" the last one wins. The field is filled only when the list is non-empty.
        if (loginData.getTmDefaultPara()!=null&&loginData.getTmDefaultPara().size()>0){
            Iterator<ExtDefaultPara> iterator = loginData.getTmDefaultPara().iterator();
            while (iterator.hasNext()){
                ExtDefaultPara para = iterator.next();
                String itemCode = para.getBean().getItemCode();
                switch (itemCode) {
                    case "1002":
                        mChepai1=para.getBean().getDefaultValue();
                        break;
                }
            }
            mChepai.setText(mChepai1);

        }

    }
    private void initview() {
        mBt_back = (Button) findViewById(R.id.btn_back);
        mBt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = (TextView) findViewById(R.id.text_title);
        mTitle.setText("车牌号更改");
        mTv_search= (TextView) findViewById(R.id.btn_right);
        mTv_search.setVisibility(View.GONE);
        mTextView= (TextView) findViewById(R.id.title);
        Intent intent=getIntent();
        if (intent!=null){
            mIschange = intent.getBooleanExtra("ischange",false);
        }
        mBt_search = (Button) findViewById(R.id.btn_search);
        mChepai = (EditText)findViewById(R.id.chepai);
        // A transformation method only changes how the text is drawn, so getText still returns the
        // text as typed; that is why every read below calls toUpperCase.
        mChepai.setTransformationMethod(new UpperCaseTransformer());
        if (mIschange){

            // Change mode caps input at 11 characters and lookup mode at 15; both modes use the
            // same punctuation filter.
            mChepai.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(11),
                    new InputFilter() {
                        // Returning "" drops the whole inserted chunk if it holds any listed
                        // symbol, not just that symbol: pasting "AB#1" inserts nothing, while
                        // typing "A" returns null and the character is kept.
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            String lim = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                            Pattern pattern = Pattern.compile(lim);
                            Matcher matcher = pattern.matcher(source.toString());//用规则匹配输入的字符

                            if (matcher.find()) {//一旦在要过滤的字里找到规则内的字，立刻返回“”，该返回表示替换
                                return "";
                            }
                            return null;
                        }}
            }); //新车牌
            mTextView.setText("新车牌");
        }else {
            // Same punctuation filter as in change mode, with the longer 15-character cap.
            mChepai.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(15),
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            String lim = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                            Pattern pattern = Pattern.compile(lim);
                            Matcher matcher = pattern.matcher(source.toString());//用规则匹配输入的字符
                            if (matcher.find()) {//一旦在要过滤的字里找到规则内的字，立刻返回“”，该返回表示替换
                                return "";
                            }
                            return null;
                        }
                    }
            }); //旧车牌
        }

        mBt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIschange){
                    // Lookup mode trims and upper-cases the field, then opens ShowOldCarMessage
                    // with the plate under "carno"; the result comes back under CAR_VIN.
                    String temp=mChepai.getText().toString().trim().toUpperCase();
                    // temp is upper-cased but mChepai1 is only trimmed, so they match only when
                    // the default is already upper case. When the input equals the default,
                    // the prompt is shown as for an empty field.
                    if (!TextUtils.isEmpty(temp)&&!temp.equals(mChepai1.toString().trim())) {

                        Intent intent = new Intent(ChepaiSearch.this, ShowOldCarMessage.class);
                        intent.putExtra("type", "carno");
                        intent.putExtra("carno",temp);
                        intent.putExtra("title", "Vin选择");
                        startActivityForResult(intent,CAR_VIN);
                    }else {
                        Tools.showAlertDialog(ChepaiSearch.this,"请输入查询条件");
                    }
                }else {
                    // Change mode accepts any non-empty plate, even one equal to the default, and
                    // its result comes back under NewCAR.
                    String temp = mChepai.getText().toString().trim().toUpperCase();
                    if (!TextUtils.isEmpty(temp)) {

                        Intent intent = new Intent(ChepaiSearch.this, ShowNewCarMessage.class);
                        intent.putExtra("type", "carno");
                        intent.putExtra("carno", temp);
                        intent.putExtra("title", "Vin选择");
                        startActivityForResult(intent, NewCAR);
                    }else if (TextUtils.isEmpty(temp)){
                        Tools.showAlertDialog(ChepaiSearch.this,"请输入查询条件！");
                }
            }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful ShowOldCarMessage pick leads on to ChepaiMessage, started with no extras
        // and awaited under NEXT_STATE.
        if (requestCode==CAR_VIN) {
            if (resultCode==RESULT_OK) {
                data.getCharSequenceArrayListExtra("vinmessage");
                Intent intent=new Intent(ChepaiSearch.this,ChepaiMessage.class);
                startActivityForResult(intent,NEXT_STATE);

            }
        } else if (requestCode==NewCAR) {
            if (resultCode==RESULT_OK) {
               // Passes this screen's own launch intent back as the result, so the caller gets
               // RESULT_OK together with its original extras.
               setResult(RESULT_OK,getIntent());
               finish();
            }else if (resultCode==101){
                new AlertDialog(this).builder().setTitle("提示")
                        .setMsg("没有查询到此车牌号，是否进行车牌号"+mChepai.getText().toString().trim().toUpperCase()+"更改？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setCancelable(true).setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tosave();
                    }
                }).show();
            }
        }else if (requestCode==NEXT_STATE) {
            // When ChepaiMessage reports RESULT_OK this screen closes as well; any other result
            // leaves it open for a new search.
            if (resultCode==RESULT_OK) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the change request from the vehicle stored in TempData under "message" plus the typed
     * plate, then posts it with a progress dialog. That entry must hold an
     * OldCarMessage.TMOWNERANDTMVEHICLEBean, or the cast or the getBean call fails.
     */
    private void tosave() {
        final Dialog mProDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        HashMap<String, Object> map = new HashMap<>();
        OldCarMessage.TMOWNERANDTMVEHICLEBean.BeanBean carmesage = ((OldCarMessage.TMOWNERANDTMVEHICLEBean) TempData.getInstace().getTemp("message")).getBean();
        // Owner fields are sent blank. OLD_LICENSE and VIN come from the stored vehicle, and
        // LICENSE comes from the field, upper-cased the same way as in the search.
        map.put("OWNER_NO","");
        map.put("OWNER_NAME","");
        map.put("OWNER_PROPERTY","");
        map.put("OLD_LICENSE",carmesage.getLicense());
        map.put("STATUS",1);
        map.put("LICENSE",mChepai.getText().toString().trim().toUpperCase());
        map.put("VIN",carmesage.getVin());
        map.put("TABLES",3);
        ChepaiChangeImpl.getInstance().postmessage(map, new OnCallback() {
            @Override
            public void callback(Object obj, String info) {
                BaseResponse baseResponse= (BaseResponse) obj;
                // On success a dialog appears, and closing it finishes this screen with RESULT_OK.
                // On failure only a message is shown and the screen stays open.
                if (baseResponse.isCorrect()){
                    showAlertDialog3(ChepaiSearch.this,"更改成功");
                }else {
                    Tools.showAlertDialog(ChepaiSearch.this,"更改失败");
                }
            }

            @Override
            public void onFail(Throwable error, String info) {
                super.onFail(error, info);
                // The failure path posts its dialog to the UI thread before showing it.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Tools.showAlertDialog(ChepaiSearch.this,"网络连接失败");
                    }

                });
            }
        },null, mProDialog);
    }
    /**
     * The confirm button and the back key both dismiss the dialog, set RESULT_OK with the
     * activity's launch intent and finish the activity, so the caller sees success either way.
     */
    public static void showAlertDialog3(final Activity acticity, String msg) {
        final MaterialDialog dialog = new MaterialDialog(acticity);
        dialog.setTitle("系统提示").setMessage(msg);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = acticity.getIntent();
                acticity.setResult(RESULT_OK, intent);
                acticity.finish();
            }

        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    Intent intent = acticity.getIntent();
                    acticity.setResult(RESULT_OK, intent);
                    acticity.finish();
                    return true;
                }
                // Other keys return false, so the dialog handles them as usual.
                return false;
            }
        }).show();
    }
}
