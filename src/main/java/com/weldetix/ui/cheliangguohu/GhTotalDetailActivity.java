/*
 * Shows a vehicle transfer in two tabs, the current owner record and the chosen new owner, each
 * built as an InputListItemFragment from the shared GhData holder. The right title button first
 * asks for confirmation, then checks that the two owner numbers differ and that no prepayment or
 * arrears remain, and then sends the transfer through CarTransferImpl. After a successful transfer
 * the button text turns into "退出", the back button is hidden and the back key stops working.
 * Tapping "退出" finishes every activity registered in ActivityList.
 */
package com.weldetix.ui.cheliangguohu;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.Constants;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.extendpo.ExtPlantVehicleDB;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.customer.po.OwnerVehicleDB;
import com.weldetix.model.customer.po.PlantVehicleDB;
import com.weldetix.ui.cheliangguohu.config.GhCpxxConfig;
import com.weldetix.ui.cheliangguohu.config.NewActConfig;
import com.weldetix.ui.cheliangguohu.config.NewConfig;
import com.weldetix.ui.cheliangguohu.data.ActivityList;
import com.weldetix.ui.cheliangguohu.data.GhData;
import com.weldetix.ui.reception.carNo.CarTransferImpl;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 方法 tab 切换fragment页面
 * 原车主 和新增车主 2个页面
 */
public class GhTotalDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab currently shown: 0 is the original owner and 1 is the new owner; the detail button reads
     * it to pick which screen to open.
     */
    private int INDEX = 0;
    /**
     * Both fragments are created on the first visit to their tab and afterwards only hidden or
     * shown, so each keeps its contents across tab switches.
     */
    public Fragment oldFragment;
    public Fragment newFragment;
    private BottomLineView btm_line;
    private Button btn_back;
    private TextView btn_right;
    private TextView tv_tab0, tv_tab1;
    /**
     * Set to true only after a successful transfer; onBackPressed then ignores the back key.
     */
    private boolean GH_OK = false;//判断过户是否处理结束
    private Dialog dialog;
    private OwnerVehicleDB orginData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheliang_guohu_total);
        // Registering here lets the "退出" action finish this screen together with the rest of the
        // flow; onDestroy removes it again.
        ActivityList.getInstance().activities.add(this);
        initView();
    }

    private void initView() {
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        btn_right = (TextView) findViewById(R.id.btn_right);
        // The button text also serves as its state: onClick compares it with "过户" and "退出" to
        // choose the action.
        btn_right.setText("过户");
        btn_right.setOnClickListener(this);
        ((TextView) findViewById(R.id.text_title)).setText("车辆过户");
        //查看详情
        Button btn_ckxq = (Button) findViewById(R.id.ckxq);
        btn_ckxq.setOnClickListener(this);

        btm_line = (BottomLineView) findViewById(R.id.btm_line);
        tv_tab0 = (TextView) findViewById(R.id.tv_tab0);
        tv_tab1 = (TextView) findViewById(R.id.tv_tab1);
        tv_tab0.setOnClickListener(new TabOnClickListener(0));
        tv_tab1.setOnClickListener(new TabOnClickListener(1));
        tv_tab0.setTextColor(getResources().getColor(R.color.white));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
        // Opens on the original owner tab, which creates oldFragment on this first call.
        setOptionContent(0);
    }

    /**
     * Each listener keeps its tab index from construction; a tap moves the indicator line and
     * swaps the fragment for that index.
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
     * Hides both fragments and greys both tab labels, then creates or shows the chosen one in a
     * single transaction. A value other than 0 or 1 commits with both hidden and INDEX unchanged.
     */
    private void setOptionContent(int option) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        hideFragment(transaction);
        tv_tab0.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
        switch (option) {
            case 0:
                INDEX = 0;
                tv_tab0.setTextColor(getResources().getColor(R.color.white));
                if (oldFragment == null) {
                    //原车主
                    oldFragment = InputListItemFragment.newInstance().setParams(GhCpxxConfig.getInstance().createConfig(GhData.getInstance().getOLdData()));
                    transaction.add(R.id.fl_fragment, oldFragment);
                } else {
                    transaction.show(oldFragment);
                }
                break;
            case 1:
                INDEX = 1;
                tv_tab1.setTextColor(getResources().getColor(R.color.white));
                if (newFragment == null) {
                    //新增车主
                    newFragment = InputListItemFragment.newInstance().setParams(NewConfig.getInstance().createConfig(GhData.getInstance().getNewData()));
                    transaction.add(R.id.fl_fragment, newFragment);
                } else {
                    transaction.show(newFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even if the activity state has
        // already been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (oldFragment != null) {
            transaction.hide(oldFragment);
        }
        if (newFragment != null) {
            transaction.hide(newFragment);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // After a successful transfer the back button is set INVISIBLE, so this check
                // keeps a tap on it from closing the screen.
                if (v.getVisibility() == View.VISIBLE) finish();
                break;
            case R.id.btn_right:
                TextView tv = (TextView) v;
                CharSequence k = tv.getText();
                if (k != null) {
                    String tag = k.toString();
                    // Before the transfer the text is "过户" and opens the confirmation; after
                    // success it is "退出" and tears down every activity in ActivityList.
                    if ("过户".equals(tag)) {
                        toSave();
                    }
                    if ("退出".equals(tag)) {
                        ActivityList.getInstance().finishActivites();
                        ActivityList.getInstance().clear();
                        finish();
                    }
                }
                break;
            case R.id.ckxq:
                //查看详情
                if (INDEX == 0) {
                    // The original owner tab opens GhOriginDetailActivity with the stored vehicle
                    // record and the tag extra set to false.
                    Intent orgin = new Intent(this, GhOriginDetailActivity.class);
                    orgin.putExtra(Constants.GH_ORIGIN_DATA, GhData.getInstance().getOLdData());
                    orgin.putExtra(Constants.GH_ORIGIN_DATA_TAG, false);
                    startActivity(orgin);
                }
                if (INDEX == 1) {
                    startActivity(InputListItemActivity.generateInputListItemIntent(NewActConfig.getInstance().createConfig(GhData.getInstance().getNewData()), 2, this));
                }
        }
    }


    /**
     * Shows a yes/no dialog. Only "是" dismisses it and calls transfor; "否" just closes it.
     */
    private void toSave() {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("系统提示").setMessage("确定要过户吗？")
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        materialDialog.dismiss();
                        transfor();
                    }
                }).setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        })
                .show();
    }

    /**
     * Validates the two records and the prepayment list, then builds the request map and sends it.
     * Each rule that blocks the transfer shows an alert and re-enables the button before
     * returning.
     */
    private void transfor() {
        OwnerDB newdata = GhData.getInstance().getNewData();//用户选中的车主
        OwnerVehicleDB orgindata = GhData.getInstance().getOLdData();//车辆
        // Disabled so repeated taps cannot start a second request while this one runs; every exit
        // path enables it again.
        btn_right.setEnabled(false);
        //判断条件 1.过户 一个车主不能过户给他自己
        //当前车主是否已经 预收了款 或则还剩有欠款
        if (Tools.getStringStr0(newdata.getOwnerNo()).equals(Tools.getStringStr0(orgindata.getOwnerNo()))) {
            Tools.showAlertDialog(this, "车辆过户车主编号不能重复！");
            btn_right.setEnabled(true);
            return;
        }
        // A null list skips the checks. Entries without bean2 are skipped. A single entry with
        // prepayment above 0, or with arrears that are non-null and not 0, stops the transfer:
        // arrears of 0.0 pass, 12.5 blocks.
        List<ExtPlantVehicleDB> datas = GhData.getInstance().getmYskData();
        if (datas != null) {
            for (ExtPlantVehicleDB data : datas) {
                //真正的数据
                PlantVehicleDB bean2 = data.getBean2();
                if (bean2 == null) continue;
                String prePay = Tools.getJEStr(bean2.getPrePay());
                Double arrearageAmount = bean2.getArrearageAmount();
                if (!TextUtils.isEmpty(prePay) && BigDecimalUtils.isBigger(prePay, "0")) {
                    Tools.showAlertDialog(this, "该VIN的预收款大于0,不能过户！");
                    btn_right.setEnabled(true);
                    return;
                }
                // The null test comes first, so the comparison with 0 never unboxes a null Double.
                if (!(arrearageAmount == null || arrearageAmount == 0)) {
                    Tools.showAlertDialog(this, "该VIN的欠款不等于0,不能过户！");
                    btn_right.setEnabled(true);
                    return;
                }
            }
        }
        // Request fields: the new owner's number, name and property (sent as a string), the old
        // owner number, and the vehicle's license and VIN from the original record.
        Map<String, Object> map = new HashMap<>();
        map.put("OWNER_NO", newdata.getOwnerNo());
        map.put("OWNER_NAME", newdata.getOwnerName());
        map.put("OWNER_PROPERTY", newdata.getOwnerProperty() + "");
        map.put("OLD_LICENSE", null);
        map.put("OLD_OWNER_NO", orgindata.getOwnerNo());
        map.put("STATUS", "1");
        map.put("LICENSE", orgindata.getLicense());
        map.put("VIN", orgindata.getVin());
        map.put("TABLES", "1");
        // Non-cancelable, so the user cannot act until a callback branch dismisses it.
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();
        CarTransferImpl.getInstance().transFer(map, new OnCallback<BaseResponse>() {
            @Override
            public void callback(BaseResponse response, String response2e) {
                // On a correct response the button, flag and title changes are made inside
                // runOnUiThread; on an incorrect one the flag is cleared and a failure alert is
                // shown.
                if (response.isCorrect()){
                    dialog.dismiss();
                    Tools.showAlertDialog(GhTotalDetailActivity.this, "车辆过户成功！");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GH_OK = true;
                            btn_right.setEnabled(true);
                            if (dialog!=null)
                            dialog.dismiss();
                            // From here on, a tap on the right button takes the "退出" branch in
                            // onClick.
                            btn_right.setText("退出");
                            btn_back.setVisibility(View.INVISIBLE);
                        }
                    });
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GH_OK = false;
                            btn_right.setEnabled(true);
                            if (dialog!=null)
                            dialog.dismiss();
                            Tools.showAlertDialog(GhTotalDetailActivity.this, "车辆过户失败！");
                        }
                    });
                }

            }

            @Override
            public void onFail(Throwable throwable, String fail1) {
                super.onFail(throwable, fail1);
                GH_OK = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btn_right.setEnabled(true);
                    }
                });
                if (dialog!=null)
                dialog.dismiss();
            }
        }, null);

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only while no transfer has completed; after success the only way
        // out is the "退出" button.
        if (!GH_OK) finish();
    }

    @Override
    protected void onDestroy() {
        ActivityList.getInstance().activities.remove(this);
        super.onDestroy();
    }
}
