/*
 * Screen that lists booking orders as a table and lets the user act on one row. onCreate builds
 * the column titles, a status-code lookup from login data, and one row of strings per booking
 * order carried in the QlyyData extra, then hands titles and rows to a table adapter. Tapping a
 * row opens a choice dialog: edit the booking, stop reminders for it, or close the screen.
 * Stopping reminders asks for confirmation and calls the reception service with the row's order
 * number. On success it drops the row from the shared row list and refreshes the table.
 */
package com.weldetix.ui.yyap.qlyy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.reception.extendpo.ExtBookingOrder;
import com.weldetix.model.reception.po.ExtBookingOrderDB;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionPreQueAbsentResp;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.yyap.AppointmentsActivity;
import com.weldetix.ui.yyap.Myview.VHTableAdapter;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Qlyytx_Activity extends Activity implements View.OnClickListener {

    private VHTableView mVhTableView;
    /**
     * Column titles; each row in mContentData holds one string per title in this same order, so
     * index 1 is always the booking order number.
     */
    private ArrayList<String> mCartitledata;
    /**
     * Rows shown by the table adapter; a row's position here is the position the click listener
     * reports and the index the dialogs use.
     */
    private ArrayList<ArrayList<String>> mContentData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qlyy);
        initview();
        initData();
    }

    private void initview() {
        mVhTableView = (VHTableView) findViewById(R.id.vht_view);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);
        TextView tv_more = (TextView) findViewById(R.id.text_title);
        tv_more.setText("缺料预约到货提醒");
    }

    private void initData() {
        mCartitledata = new ArrayList<>();
        mCartitledata.add("序号");
        mCartitledata.add("预约单号");
        mCartitledata.add("车牌号");
        mCartitledata.add("联系人");
        mCartitledata.add("联系电话");
        mCartitledata.add("联系人手机");
        mCartitledata.add("预约类别");
        mCartitledata.add("预约进厂时间");
        mCartitledata.add("预约状态");
        mCartitledata.add("预约日期");
        mCartitledata.add("接待员");
        // Builds a map from status code to description out of the logged-in user's system
        // statuses, keeping only entries whose type trims to BOS. Codes are turned into strings so
        // they can be matched against a booking's status.
        LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
        Map<String, String> status = new HashMap<>();
        if (loginData.getTmSystemStatus().size() > 0) {
            for (int i = 0; i < loginData.getTmSystemStatus().size(); i++) {
                ExtSystemStatus extSystemStatus = loginData.getTmSystemStatus().get(i);
                SystemStatusDB bean = extSystemStatus.getBean();
                if(bean.getStatusType().trim().equals("BOS")){
                    status.put(bean.getStatusCode() + "", bean.getStatusDesc());//预约状态库
                }

            }
        }
        mContentData = new ArrayList<ArrayList<String>>();
        // The extra is optional; without it the table shows the titles and no rows.
        QlyyData serializableExtra = (QlyyData)getIntent().getSerializableExtra("tag");//预约单
        if(serializableExtra!=null){
            Map<String, String> bookData = serializableExtra.getmBookData();//预约类别；
            ReceptionPreQueAbsentResp resp = serializableExtra.getResp();
            serializableExtra.getShowData();

            if(resp != null && resp.getTtBookingOrder()!=null && resp.getTtBookingOrder().size()>0){
                List<ExtBookingOrder> ttBookingOrder = resp.getTtBookingOrder();
                for(int i= 0;i<ttBookingOrder.size();i++){
                    ExtBookingOrder extBookingOrder = ttBookingOrder.get(i);
                    ExtBookingOrderDB bean = extBookingOrder.getBean();
                    ArrayList<String> itemdata = new ArrayList<>();
                    // Orders with no bean produce no row, so the first column holds the order's
                    // index in the response (starting at 0), which can differ from the row's
                    // position in the table.
                    if(bean != null){
                        itemdata.add(i+"");
                        itemdata.add(Tools.getStringStr(bean.getBookingOrderNo()));
                        itemdata.add(Tools.getStringStr(bean.getLicense()));
                        itemdata.add(Tools.getStringStr(bean.getContactorName()));
                        itemdata.add(Tools.getStringStr(bean.getContactorPhone()));
                        itemdata.add(Tools.getStringStr(bean.getContactorMobile()));
                        if(bookData !=null){
                            // The booking type code is shown as its text from the map; with no
                            // map, the raw code is shown.
                            itemdata.add(Tools.getStringStr(bookData.get(bean.getBookingType())));
                        }else {
                            itemdata.add(bean.getBookingType());
                        }
                        itemdata.add(Tools.getStringStr(bean.getBookingComeTime()));
                        // The status is looked up in the map built above; an unknown status passes
                        // a null lookup result to Tools.getStringStr.
                        itemdata.add(Tools.getStringStr(status.get(bean.getStatus())));
                        itemdata.add(Tools.getStringStr(bean.getBookingDate()));
                        itemdata.add(Tools.getStringStr(bean.getAdvisorName()));
                        mContentData.add(itemdata);
                    }
                }
            }
        }

        final VHTableAdapter adapter = new VHTableAdapter(this, mCartitledata, mContentData);
        mVhTableView.setAdapter(adapter);
        // The row position from the table goes straight to the dialog and is used as an index into
        // mContentData.
        adapter.addOnItemClick(new VHTableAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                tiShiDialog(position);
            }
        });
    }

    /**
     * 提示dialog
     */
    private void tiShiDialog(final int position) {
        final CharSequence str[] = {"修改预约单", "不再提醒", "退出"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作");  //设置标题

        builder.setItems(str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {       //设置内容
                switch (i) {
                    case 0://修改预约单
                        Tools.show("修改预约单");
                        ArrayList<String> strings = mContentData.get(position);
                        if(strings == null){
                            return;
                        }
                        Intent intent=new Intent(Qlyytx_Activity.this,AppointmentsActivity.class);
                        // AppointmentsActivity receives an edit flag and the order number from
                        // column 1 of the chosen row.
                        intent.putExtra("isxiugai",true);
                        intent.putExtra("YYDH", Tools.getStringStr(mContentData.get(position).get(1)));//预约单号
                        startActivity(intent);
                        break;
                    case 1://不再提醒
                        bztxDialog(position);
                        break;
                    case 2://退出
                        // The third choice closes this whole screen, not just the dialog.
                        finish();
                        break;
                }
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {   //监听选择框外的点击事件
            }
        });

        AlertDialog show = builder.create();  //生成dialog
        show.show();
    }

    /**
     * 不再提示
     */
    private void bztxDialog(final int position) {
        // A second confirmation is required before the service call; choosing no only closes the
        // dialog.
        final MaterialDialog dialog = new MaterialDialog(Qlyytx_Activity.this);
        dialog.setTitle("提示")
                .setMessage("是否确定此预约单不再提示？");
        dialog.setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bzts_setver(position);
                dialog.dismiss();
            }
        }).setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 缺料预约单不在提示工单
     */
    private void bzts_setver(final int position) {
        // The row object is captured before the asynchronous call, so the callback removes that
        // row (matched with equals) rather than whatever sits at the position by then.
        final ArrayList<String> row = mContentData.get(position);
        String bookingOrderNo = row.get(1);//预约单号
        CustomerReceptionImpl.getInstance().ReceptionPreQueAbsentNoNotice(bookingOrderNo, new OnCallback<BaseResponse>() {
            @Override
            public void callback(BaseResponse baseResponse, String errormsg) {
                  // Only a response reporting success removes the row; errormsg is not shown, and
                  // otherwise the table is left as it is.
                  if (baseResponse.isCorrect()) {
                            mContentData.remove(row);
                            mVhTableView.refresh();
                        }


            }
        }, null, null);


    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled, and it closes the screen; the right-hand title button
        // is hidden in initview.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
