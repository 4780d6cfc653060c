/*
 * Looks up the vehicle records registered under the plate number passed in the "carno" extra and
 * shows them in a table. When a row is tapped, it checks that record against the old-plate record
 * held in TempData under "message" and posts a merge or plate-change request. Control runs
 * onCreate, then initview, then reading the extra, then initdata; the response either builds the
 * table through initAdapter or calls showerroedialog, which returns result EROR and finishes. A
 * confirmed row goes through yanzheng to save, and a successful save calls showAlertDialog3, which
 * returns RESULT_OK.
 */
package com.weldetix.ui.chepaiandvinchange;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowNewCarMessage extends BaseActivity {
    
    private TextView mTv_search;
    private Button mBt_back;
    private TextView mTitle;
    private VHTableView mVhTableView;
    private Intent mIntent;
    private String mCarno;
    /**
     * One bean per table row, in response order; the row click handler uses the tapped position
     * directly as an index into this list.
     */
    private ArrayList<NewChepaiMessage.TMOWNERVEHICLEBean.BeanBean> mContentData;
    Gson mGson = new Gson();
    private ArrayList<String> mCartitledata;
    /**
     * Result code handed back to the caller when the lookup fails; 101 cannot be confused with
     * RESULT_OK (-1).
     */
    private int EROR = 101;

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shownewcar);
        initview();
        mIntent = getIntent();
        // If the extra is missing, mCarno stays null and is passed to the request as is; save and
        // yanzheng later need it set.
        if(mIntent != null)
        {
            if(mIntent.getStringExtra("carno")!=null)
            {
                mCarno = mIntent.getStringExtra("carno");
            }
        }
        initdata();
        
    }
    private void initdata() {
        // A fresh list is created before the request, so the callback appends only this response's
        // rows.
        mContentData = new ArrayList<>();
        Dialog dialog = DialogUtils.createProgressDialog(this,"正在加载, 请稍候 ..");
        ChepaiChangeImpl.getInstance().getNewMessage(mCarno,new OnCallback() {
            @Override
            public void callback(Object obj, String data) {
                // A failed response, an empty body and an empty TM_OWNER_VEHICLE list all lead to
                // the same "no data" dialog; only a non-empty list builds the table.
                if (((BaseResponse) obj).isCorrect()) {
                    if(!TextUtils.isEmpty(data))
                    {
                        NewChepaiMessage mNewMessage = mGson.fromJson(data, NewChepaiMessage.class);
                        List<NewChepaiMessage.TMOWNERVEHICLEBean> tmList = 
                                mNewMessage.getTM_OWNER_VEHICLE();
                        if(tmList !=null && tmList.size() >0)
                        {
                            // Each wrapper is unwrapped to its inner bean, so table row i
                            // corresponds to tmList.get(i).
                            for (int i = 0; i<tmList.size() ; i++) {
                                mContentData.add(tmList.
                                        get(i).getBean());
                            }
                            initAdapter();
                        }
                        else
                        {
                            showerroedialog("没有查询到相应的数据");
                        }
                    }
                    else
                    {
                        showerroedialog("没有查询到相应的数据");
                    }
                   
                }
                else
                {
                    showerroedialog("没有查询到相应的数据");
                }
            
            }

            @Override
            public void onFail(final Throwable t, String s) {
                // The dialog is posted with runOnUiThread so it is built on the main thread,
                // whatever thread delivers the failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showerroedialog("网络错误");
                    }
                });
                super.onFail(t, s);
            }
        },null,dialog);
    }
    /**
     * The dialog cannot be cancelled, so the user must press confirm. Confirm sets EROR with the
     * launching intent and finishes, which tells the caller that no new-plate record was chosen.
     */
    private void showerroedialog(String title) {
        new AlertDialog(ShowNewCarMessage.this).builder().setTitle("查询失败").setMsg(title)
        .setCancelable(false).setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(EROR, mIntent);
                finish();

            }
        }).show();
    }
    
    /**
     * Builds the 13 column headers and binds the collected beans to the table through the
     * NewCarMessage adapter.
     */
    private void initAdapter() {
        mCartitledata = new ArrayList<>();
        mCartitledata.add("序号");
        mCartitledata.add("VIN");
        mCartitledata.add("车主编号");
        mCartitledata.add("车主性质");
        mCartitledata.add("车主名称");
        mCartitledata.add("品牌");
        mCartitledata.add("车系");
        mCartitledata.add("车型");
        mCartitledata.add("发动机号");
        mCartitledata.add("车主电话");
        mCartitledata.add("车主手机");
        mCartitledata.add("联系人");
        mCartitledata.add("联系人手机");
        
        NewCarMessage mAdapter = new NewCarMessage(ShowNewCarMessage.this,mCartitledata,mContentData);
        mVhTableView.setAdapter(mAdapter);
        mAdapter.addOnItemClick(new ChezhuAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, final int position) {
                // The bean is captured before the dialog opens so the confirm handler acts on the
                // tapped row; the cancel handler does nothing beyond closing the dialog.
                final NewChepaiMessage.TMOWNERVEHICLEBean.BeanBean bean1 = mContentData.get(position);
                new AlertDialog(ShowNewCarMessage.this).builder().setTitle("提示")
                .setMsg("确定要合并或更改车牌号吗？").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setCancelable(true).setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    //合并必须车主编号相同
                        yanzheng(bean1);
                        }
                }).show();
            }
        });
    }
    /**
     * Builds the request: the owner fields come from the new record, OLD_LICENSE and VIN from the
     * old record, and LICENSE is the trimmed mCarno. A null owner number is sent as "" with TABLES
     * 3, and a present one with TABLES 2; for example, ownerNo "A01" gives OWNER_NO "A01" and
     * TABLES 2. OWNER_PROPERTY is put as returned, with no null default.
     */
    private void save(NewChepaiMessage.TMOWNERVEHICLEBean.BeanBean neweBean, 
            OldCarMessage.TMOWNERANDTMVEHICLEBean.BeanBean oldeBean) {
        Dialog dialog = DialogUtils.createProgressDialog(ShowNewCarMessage.this,"正在加载, 请稍候 ..");
        HashMap<String, Object> mCarMessage = new HashMap<>();
            mCarMessage.put("OWNER_NO",neweBean.getOwnerNo()==null?"":neweBean.getOwnerNo());

            mCarMessage.put("OWNER_NAME",neweBean.getOwnerName() == null ?"":neweBean.getOwnerName());
            mCarMessage.put("OWNER_PROPERTY",neweBean.getOwnerProperty());
            mCarMessage.put("OLD_LICENSE",oldeBean.getLicense());
            mCarMessage.put("STATUS",1);
            mCarMessage.put("LICENSE",mCarno.toString().trim());
            mCarMessage.put("VIN",oldeBean.getVin());
            mCarMessage.put("TABLES",neweBean.getOwnerNo() == null ?3:2);

        ChepaiChangeImpl.getInstance().postmessage(mCarMessage,new
                                                           OnCallback() {
            @Override
            public void callback(Object obj, String data) {
            // On success the helper dialog closes the screen with RESULT_OK; on failure the
            // activity stays open so the user can pick another row.
            if (((BaseResponse) obj).isCorrect()) {
                showAlertDialog3(ShowNewCarMessage.this, "合并成功");
            } else {
                Tools.showAlertDialog(ShowNewCarMessage.this, "合并失败");

            }
            }

            @Override
            public void onFail(final Throwable t, String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tools.showAlertDialog(ShowNewCarMessage.this,"网络连接失败");
                    }
                });
             
                super.onFail(t, s);
            }
        },null,dialog);
    }
    /**
     * Both the OK button and the back key while the dialog is showing set RESULT_OK with the
     * activity's own intent and finish it, so leaving by back still reports success. Any other key
     * returns false and gets the default handling.
     */
    public static void showAlertDialog3(final Activity acticity, String msg) {
        final MaterialDialog dialog = new MaterialDialog(acticity);
        dialog.setTitle("系统提示")
                .setMessage(msg);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent mIntent = acticity.getIntent();
                        acticity.setResult(Activity.RESULT_OK,mIntent);
                        acticity.finish();
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialogi, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialogi.dismiss();
                            Intent mIntent = acticity.getIntent();
                            acticity.setResult(Activity.RESULT_OK,mIntent);
                            acticity.finish();
                            return true;
                        }
                        return false; //默认返回 false
                    }
                })
                .show();
    }
    /**
     * Expects TempData "message" to hold the TMOWNERANDTMVEHICLEBean stored by ShowOldCarMessage
     * when a row there was confirmed.
     */
    private void yanzheng(NewChepaiMessage.TMOWNERVEHICLEBean.BeanBean bean) {
        OldCarMessage.TMOWNERANDTMVEHICLEBean temp = (OldCarMessage.TMOWNERANDTMVEHICLEBean) TempData
                .getInstace()
                .getTemp("message");
        OldCarMessage.TMOWNERANDTMVEHICLEBean.BeanBean oldeBean = temp.getBean();
        // The old license is trimmed but mCarno is compared as received; a match stops here,
        // because the plate would not change.
        if(oldeBean.getLicense().toString().trim().equals(mCarno))
        {
            Tools.showAlertDialog(ShowNewCarMessage.this,"新车牌号与原车牌号相同,不用合并或更改！");
        }
        else
        {
            // A new record with no owner number always passes. Otherwise both owner numbers are
            // trimmed and must be equal; for example, "A01" and " A01 " pass, while "A01" and
            // "A02" are rejected.
            if(bean.getOwnerNo()==null || bean.getOwnerNo().toString().trim().equals
                    (oldeBean.getOwnerNo().toString().trim()))
            {
                save(bean,oldeBean);
            }
            else
            {
                Tools.showAlertDialog(ShowNewCarMessage.this,"车牌号合并车主必须相同！");
            }
        }

    }
    /**
     * The right-hand button is hidden. Back finishes without calling setResult, so the caller
     * receives RESULT_CANCELED.
     */
    private void initview() {
        mBt_back = (Button)findViewById(R.id.btn_back);
        mBt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = (TextView)findViewById(R.id.text_title);
        mTitle.setText("车牌号更改");
        mTv_search = (TextView)findViewById(R.id.btn_right);
        mTv_search.setText("下一步");
        mTv_search.setVisibility(View.GONE);
        mVhTableView = (VHTableView)findViewById(R.id.vht_view);
    }
}
