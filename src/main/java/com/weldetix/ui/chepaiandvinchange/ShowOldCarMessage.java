/*
 * Looks up the vehicles registered under the plate passed in the "carno" extra and lists them as
 * rows of text. When a row is confirmed, the matching raw record is stored in TempData under
 * "message" and RESULT_OK is returned; ShowNewCarMessage.yanzheng later reads that record. The
 * query runs only when the "type" extra equals "carno", and the title comes from the "title" extra
 * when it is non-empty. A failed lookup shows a dialog that finishes without setting a result.
 */
package com.weldetix.ui.chepaiandvinchange;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.ui.yyap.Myview.VHTableAdapter;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.weldetix.utlis.OnCallback;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowOldCarMessage extends BaseActivity{
    
    private TextView mTv_search;
    private Button mBt_back;
    private TextView mTitle;
    private VHTableView mVhTableView;;
    private String mCarno;
    Gson mGson = new Gson();
    private ArrayList<String> mCartitledata;
    /**
     * Kept as a field so the row click handler can store the original bean for a row, using the
     * same index as the string table built from it.
     */
    private List<OldCarMessage.TMOWNERANDTMVEHICLEBean> mTm_ownerandtm_vehicle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showcarmessage);
        initview();
        initdata();
    }

    private void initdata() {
        Intent mIntent = getIntent();
        mCarno = mIntent.getStringExtra("carno");
        String mInttitle =mIntent.getStringExtra("title");
        String mIntyletype=mIntent.getStringExtra("type");
        if(!TextUtils.isEmpty(mInttitle))
        {
            mTitle.setText(mInttitle);
        }
        // Only type "carno" starts a lookup; any other value leaves the screen with an empty table
        // and no message.
        if(!TextUtils.isEmpty(mIntyletype) && mIntyletype.equals("carno"))
        {
            getCarNoMessage();
        }
        
    }

    private void getCarNoMessage() {
        Dialog dialog = DialogUtils.createProgressDialog(ShowOldCarMessage.this,
                "正在加载, 请稍候 ..");
        ChepaiChangeImpl.getInstance().getoldcarmessage(mCarno,new OnCallback() {
            @Override
            public void callback(Object obj, String data) {
                // A failed response and an empty body give the same dialog; parse problems are
                // handled inside showcarmessage.
                if (((BaseResponse) obj).isCorrect()) {
                    if(!TextUtils.isEmpty(data))
                    {
                        showcarmessage(data);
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            showerroedialog("网络失败");
                    }
                });
              
                super.onFail(t, s);
            }
        },null,dialog);
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    private void showerroedialog(String erromessage) {
        new AlertDialog(ShowOldCarMessage.this).builder().setTitle("查询失败").setMsg(erromessage)
                .setCancelable(false).setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                }
        }).show();
    }

    /**
     * Any exception while parsing or reading the data, including a null list from fromJson that
     * fails on size(), ends in the "no data" dialog instead of propagating.
     */
    private void showcarmessage(String data) {
        try
        {
            OldCarMessage mOldesMessage = mGson.fromJson(data, OldCarMessage.class);
            mTm_ownerandtm_vehicle = mOldesMessage.getTM_OWNERANDTM_VEHICLE();
            if(mTm_ownerandtm_vehicle.size()>0)
            {
                mCartitledata = new ArrayList<>();
                mCartitledata.add("序号");
                mCartitledata.add("车牌号");
                mCartitledata.add("VIN");
                mCartitledata.add("发动机号");
                mCartitledata.add("车主");
                mCartitledata.add("品牌");
                mCartitledata.add("车系");
                mCartitledata.add("车型");
                // Each row holds 8 strings in header order; the first cell is the zero-based
                // index, so the first row shows "0".
                final ArrayList<ArrayList<String>> contentData = new ArrayList<>();
                for (int i = 0; i < mTm_ownerandtm_vehicle.size(); i++) {
                    OldCarMessage.TMOWNERANDTMVEHICLEBean.BeanBean beans =mTm_ownerandtm_vehicle.
                            get(i).getBean();
                    ArrayList<String> itemsdata = new ArrayList<>();
                    itemsdata.add(i + "");
                    itemsdata.add(beans.getLicense() == null?"":beans.getLicense());
                    // A value that is null, or that trims to the literal text "null", is shown as
                    // an empty cell; for example, a VIN of " null " becomes "". The license is
                    // only null-checked and is not trimmed.
                    itemsdata.add(beans.getVin() == null ||beans.getVin().toString().trim().equals
                            ( "null")?"": beans.getVin().toString().trim());
                    itemsdata.add(beans.getEngineNo() == null || beans.getEngineNo().toString()
                            .trim().equals("null")?"": beans.getEngineNo().toString().trim());
                    itemsdata.add(beans.getOwnerName() == null || beans.getOwnerName().toString
                            ().trim().equals("null")?"": beans.getOwnerName().toString().trim());
                    itemsdata.add(beans.getBrand() == null || beans.getBrand().toString().trim()
                            .equals("null")?"": beans.getBrand().toString().trim());
                    itemsdata.add(beans.getSeries() == null ||  beans.getSeries().toString().trim().equals("null")?"": beans.getSeries().toString().trim());
                    itemsdata.add(beans.getModel() == null || beans.getModel().toString().trim().equals("null")?"":beans.getModel().toString().trim());
                    contentData.add(itemsdata);
                }
                VHTableAdapter mOldCarMessage = new VHTableAdapter(ShowOldCarMessage.this, mCartitledata, contentData);
                mVhTableView.setAdapter(mOldCarMessage);
                mOldCarMessage.addOnItemClick(new VHTableAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(View view, final int position) {
                        // Cells are read by column index in header order; only the VIN from index
                        // 2 appears in the confirmation text.
                        ArrayList<String> listdata = contentData.get(position);
                        final String mLicense = listdata.get(1);
                        final String mvin = listdata.get(2);
                        final String mOld_Owner_No = listdata.get(4);
                        final String mBrand = listdata.get(5);
                        final String mSeries = listdata.get(6);
                        final String mModel = listdata.get(7);
                        new AlertDialog(ShowOldCarMessage.this).builder().setTitle("提示")
                        .setMsg("是否选择" + mvin + "?").setNegativeButton("取消", new
                                View.OnClickListener() {
                            
                            @Override
                            public void onClick(View v) {
                                
                            }
                        }).setCancelable(true).setPositiveButton("确认", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent mIntent = getIntent();
                                // Stores the raw bean at the same position, not the string row.
                                // This relies on contentData having been built in the same order
                                // as mTm_ownerandtm_vehicle.
                                TempData.getInstace().tempSave("message",mTm_ownerandtm_vehicle.get(position));
                                setResult(Activity.RESULT_OK,mIntent);
                                finish();
                                
                            }
                        }).show();
                    }
                });
            }
            else
            {
                showerroedialog("没有查询到相应的数据");
            }

        }
        catch (Exception e)
        {
            showerroedialog("没有查询到相应对的数据");
        }
    }

    /**
     * Back finishes without a result, and the right-hand button is hidden; the title is set later
     * from the intent.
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
        mTv_search = (TextView)findViewById(R.id.btn_right);
        mTv_search.setVisibility(View.GONE);
        mVhTableView = (VHTableView)findViewById(R.id.vht_table);
    }
}
