package com.weldetix.ui.yyap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.TempData;
import com.weldetix.ui.yyap.Myview.VHTableAdapter;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  查询数据的列表界面
 */

public class YuyuepeijianResultActivity extends BaseActivity{
    private VHTableView mVhTableView;
    private Button mBt_back;
    private TextView mTitle;
    private TextView mTv_search;
    /**
     * 列表标题的数据
     */
    private ArrayList<String> mCartitledata;
    /**
     * 列表的内容
     */
    private  ArrayList<ArrayList<String>> mContentData;
    /** * 回传数据专用的常量  */
    private static final int REQUEST_CODE = 101;
    private String mSrtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_yuyuepeijianresult);
        mVhTableView = (VHTableView) findViewById(R.id.vht_table);
        mBt_back = (Button) findViewById(R.id.btn_back);
        /**
         * 返回上一级，关闭当前界面
         */
        mBt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle = (TextView) findViewById(R.id.text_title);
        mTitle.setText("配件列表");
        mTv_search = (TextView) findViewById(R.id.btn_right);
        mTv_search.setVisibility(View.GONE);
        mSrtn = (String)TempData.getInstace().getTemp("srtn");
        initdata();

    }

    private void initdata() {
        final List<PeijianInfoNation> partList = getPartList(mSrtn);
        //添加表格标题的内容
        mCartitledata = new ArrayList<>();
        mCartitledata.add("序号");
        mCartitledata.add("仓库");
        mCartitledata.add("库位");
        mCartitledata.add("配件代码");
        mCartitledata.add("配件名称");
        mCartitledata.add("替代配件");
        mCartitledata.add("车型");
        mCartitledata.add("销售价");
        mCartitledata.add("实际库存");
        mCartitledata.add("类别");
        mCartitledata.add("必备件");
        mCartitledata.add("备注");
        // 获取表格中每一行的数据
        mContentData = new ArrayList<>();
        if(partList != null){
            for (int index = 0; index < partList.size(); index++) {
                PeijianInfoNation nation = partList.get(index);
                ArrayList<String> strings = new ArrayList<>();
                strings.add(""+(index + 1));
                strings.add(nation.getStorage_Code().toString().trim().equals("null")   ? "" :nation.getStorage_Code().toString().trim());
                strings.add(nation.getStorage_Position().toString().trim().equals("null")   ? "" :nation.getStorage_Position().toString().trim());
                strings.add(nation.getPart_NO().toString().trim().equals("null")  ? "" : nation.getPart_NO().toString().trim());
                strings.add(nation.getPart_Name().toString().trim().equals("null")  ? "" : nation.getPart_Name().toString().trim());
                strings.add(nation.getOption_NO().toString().trim().equals("null") ? "" : nation.getOption_NO().toString().trim());
                strings.add(nation.getModel().toString().trim().equals("null")   ? "" :nation.getModel().toString().trim());
                strings.add(nation.getSale_Price().toString().trim().equals("null")   ? "" :nation.getSale_Price().toString().trim());
                strings.add(nation.getReal_Stock().toString().trim().equals("null")   ? "" :nation.getReal_Stock().toString().trim());
                strings.add(nation.getGROUP_CODE().toString().trim().equals("null")   ? "" :nation.getGROUP_CODE().toString().trim());
                strings.add(nation.getNECESSARY().toString().trim().equals("null")   ? "" :nation.getNECESSARY().toString().trim());
                strings.add(nation.getREMARK().toString().trim().equals("null")   ? "" :nation.getREMARK().toString().trim());
                mContentData.add(strings);
            }

            final VHTableAdapter adapter = new VHTableAdapter(this,mCartitledata,mContentData);
            mVhTableView.setAdapter(adapter);
             adapter.addOnItemClick(new VHTableAdapter.OnItemClickListener() {
                 @Override
                 public void OnItemClick(View view, int position) {
                     PeijianInfoNation peijianInfoNation = partList.get(position);
                     ArrayList<String> arrayList = mContentData.get(position);
                     arrayList.set(8,""+(parseQuantity(peijianInfoNation.getSTOCK_QUANTITY())+parseQuantity(peijianInfoNation.getBORROW_QUANTITY())-parseQuantity(peijianInfoNation.getLEND_QUANTITY())));
                     final List<String> allInformation = new ArrayList<>();
                     allInformation.addAll(arrayList);
                     new AlertDialog(YuyuepeijianResultActivity.this).builder().setTitle("提示")
                             .setMsg("是否确认选择"+arrayList.get(3))
                     .setNegativeButton("取消", new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {

                         }
                     }).setCancelable(true).setPositiveButton("确认", new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                         /**
                         * 传输点击的这行数据到提交界面
                         */
                             Intent YuyuepeijianSubmit = new Intent();
                             YuyuepeijianSubmit.setClass(YuyuepeijianResultActivity.this,YuyuepeijianSubmit.class);
                             YuyuepeijianSubmit.putStringArrayListExtra("peijianmessage",(ArrayList<String>)allInformation);
                             startActivityForResult(YuyuepeijianSubmit,REQUEST_CODE);
                             //加载提交界面
                       }
                     }).show();

                 }
             });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 接受配件信息提交界面传来的数据，填入自己的信息，回传给二级界面数据,关闭自己的界面
         */
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> peijianmessage = data.getStringArrayListExtra("peijianmessage");
                Intent intent1 = getIntent();
                intent1.putStringArrayListExtra("peijianmessage",peijianmessage);
                YuyuepeijianResultActivity.this.setResult(RESULT_OK, intent1);
                YuyuepeijianResultActivity.this.finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    public  List<PeijianInfoNation> getPartList(String str) {
        List<PeijianInfoNation>mdata = new ArrayList<>();
        if (str != null) {
            String split = new StringBuilder().append('\u0000').append("TM_PART_STOCK4_HAVE_NECESSARY").append('\u0000').toString();
            StringBuffer buffer = new StringBuffer(str);
            String[] keys;
            if (buffer == null) {
                keys = new String[0];
            } else {
                keys = buffer.toString().split(split);
            }
            /**
             * 将数据按照下标截取保存
             */
            mdata = new ArrayList<>();
            boolean first = true;
            String[] parts = keys;
            int count = keys.length;

            for (int index = 0; index < count; ++index) {
                String s = parts[index];
                if (first) {
                    first = false;
                } else {
                    byte[] content = new byte[0];
                    try {
                        content = s.getBytes("UTF8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    PeijianInfoNation partInfo = new PeijianInfoNation();
                    partInfo.setStorage_Code(generateContentFromString(content, 20, 24));
                    partInfo.setStorage_Position(generateContentFromString(content, 24, 34));
                    partInfo.setPart_NO(generateContentFromString(content, 34, 52));
                    partInfo.setPart_Name(generateContentFromString(content, 70, 170));
                    partInfo.setOption_NO(generateContentFromString(content, 579, 597));
                    partInfo.setModel(generateContentFromString(content, 383, 483));
                    partInfo.setSale_Price(generateContentFromString(content, 240, 252));
                    partInfo.setReal_Stock(generateContentFromString(content, 597, 607));
                    partInfo.setGROUP_CODE(generateContentFromString(content, 52, 70));
                    partInfo.setNECESSARY(generateContentFromString(content, 807, 825));
                    partInfo.setREMARK(generateContentFromString(content, 607, 807));
                    partInfo.setSTOCK_QUANTITY(generateContentFromString(content, 202, 212));
                    partInfo.setBORROW_QUANTITY(generateContentFromString(content, 313, 323));
                    partInfo.setLEND_QUANTITY(generateContentFromString(content, 323, 333));
                    mdata.add(partInfo);
                }
            }
        }
        return mdata;
    }

    private static String generateContentFromString(byte[] data, int start, int end) {
        byte[] tmpArr = Arrays.copyOfRange(data, Math.min(start, data.length), Math.min(end, data.length));
        return StringUtils.trimToEmpty(new String(tmpArr, Charset.forName("UTF-8")));
    }

    private static float parseQuantity(String s) {
        return (s == null || s.trim().isEmpty()) ? 0f : Float.valueOf(s.trim());
    }
}
