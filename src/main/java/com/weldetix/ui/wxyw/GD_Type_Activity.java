/*
 * Lets the user tick query filters from two checkbox groups that exclude each other, and returns
 * them as codes to the calling activity. init binds eleven checkboxes and two buttons to one
 * onClick handler. Each tick updates the shared selects map, and through clearCommit or clearZx it
 * empties the other group and sets isCommit to record which group is active. The OK button runs
 * saveDate, which derives REPAIR, BUSI and a display string from selects and isCommit, posts them
 * with RESULT_OK and finishes.
 */
package com.weldetix.ui.wxyw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.quaviza.uhf.uhfAndroid.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GD_Type_Activity extends Activity implements View.OnClickListener {

    /**
     * The first seven boxes form the repair-status group and the last four, from mWjq on, form the
     * settlement/delivery group; onClick unchecks one group whenever a box in the other is
     * clicked.
     */
    private CheckBox mDpg;
    private CheckBox mDx;
    private CheckBox mDl;
    private CheckBox mYpg;
    private CheckBox mJg;
    private CheckBox mBfpg;
    private CheckBox mTjjs;
    private CheckBox mWjq;
    private CheckBox mYjq;
    private CheckBox mWjc;
    private CheckBox mYjc;

    /**
     * Keys of selects; getRepairStr and saveDate test for them by key, so the stored labels matter
     * only for the display string.
     */
    private static final String DPG = "DPG";
    private static final String DX = "DX";
    private static final String DL = "DL";
    private static final String YPG = "YPG";
    private static final String JG = "JG";
    private static final String BFPG = "BFPG";
    private static final String TJJS = "TJJS";
    private static final String WJQ = "WJQ";
    private static final String YJQ = "YJQ";
    private static final String WJC = "WJC";
    private static final String YJC = "YJC";

    /**
     * Maps each ticked box's key to its display label. Each click clears the other group's keys,
     * so after any click it holds keys from one group only; saveDate reads its size and its keys
     * to pick codes.
     */
    private HashMap<String, String> selects = new HashMap<>();
    /**
     * Set true by a click in the settlement/delivery group and false by a click in the repair
     * group; saveDate uses it to tell which group a non-empty selects came from.
     */
    private boolean isCommit = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxye_query_gd_type_activity);
        init();
    }

    private void init() {
        Button mBtnOk = (Button) this.findViewById(R.id.btn_ok);
        Button mBtnBack = (Button) this.findViewById(R.id.btn_back);
        mDpg = (CheckBox) findViewById(R.id.dpg);
        mDx = (CheckBox) findViewById(R.id.dx);
        mDl = (CheckBox) findViewById(R.id.dl);
        mYpg = (CheckBox) findViewById(R.id.ypg);
        mJg = (CheckBox) findViewById(R.id.jg);
        mBfpg = (CheckBox) findViewById(R.id.bfpg);
        mTjjs = (CheckBox) findViewById(R.id.tjjs);
        mWjq = (CheckBox) findViewById(R.id.wjq);
        mYjq = (CheckBox) findViewById(R.id.yjq);
        mWjc = (CheckBox) findViewById(R.id.wjc);
        mYjc = (CheckBox) findViewById(R.id.yjc);
        mBtnOk.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mDpg.setOnClickListener(this);
        mDx.setOnClickListener(this);
        mDl.setOnClickListener(this);
        mYpg.setOnClickListener(this);
        mJg.setOnClickListener(this);
        mBfpg.setOnClickListener(this);
        mTjjs.setOnClickListener(this);
        mWjq.setOnClickListener(this);
        mYjq.setOnClickListener(this);
        mWjc.setOnClickListener(this);
        mYjc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A CheckBox toggles itself before its click listener runs, so isChecked gives the new
        // state. clearCommit or clearZx runs even when a box is being unchecked, and their
        // setChecked(false) calls don't fire onClick, so clearing doesn't loop back here.
        switch (v.getId()) {
            case R.id.dpg:
                clearCommit();
                if (((CheckBox) v).isChecked()) {
                    selects.put(DPG, "待派工");
                } else {
                    selects.remove(DPG);
                }
                break;
            case R.id.dx:
                clearCommit();
                if (((CheckBox) v).isChecked()) {
                    selects.put(DX, "待信");
                } else {
                    selects.remove(DX);
                }
                break;
            case R.id.dl:
                clearCommit();
                if (((CheckBox) v).isChecked()) {
                    selects.put(DL, "待料");
                } else {
                    selects.remove(DL);
                }
                break;
            case R.id.ypg:
                clearCommit();
                if (((CheckBox) v).isChecked()) {
                    selects.put(YPG, "已派工");
                } else {
                    selects.remove(YPG);
                }
                break;
            case R.id.jg:
                clearCommit();
                if (((CheckBox) v).isChecked()) {
                    selects.put(JG, "竣工");
                } else {
                    selects.remove(JG);
                }
                break;
            case R.id.bfpg:
                clearCommit();
                if (((CheckBox) v).isChecked()) {
                    selects.put(BFPG, "部分派工");
                } else {
                    selects.remove(BFPG);
                }
                break;
            case R.id.tjjs:
                clearCommit();
                if (((CheckBox) v).isChecked()) {
                    selects.put(TJJS, "提交结算");
                } else {
                    selects.remove(TJJS);
                }
                break;
            case R.id.wjq:
                clearZx();
                if (((CheckBox) v).isChecked()) {
                    selects.put(WJQ, "未结清");
                } else {
                    selects.remove(WJQ);
                }
                break;
            case R.id.yjq:
                clearZx();
                if (((CheckBox) v).isChecked()) {
                    selects.put(YJQ, "已结清");
                } else {
                    selects.remove(YJQ);
                }
                break;
            case R.id.wjc:
                clearZx();
                if (((CheckBox) v).isChecked()) {
                    selects.put(WJC, "未交车");
                } else {
                    selects.remove(WJC);
                }
                break;
            case R.id.yjc:
                clearZx();
                if (((CheckBox) v).isChecked()) {
                    selects.put(YJC, "已交车");
                } else {
                    selects.remove(YJC);
                }
                break;
            case R.id.btn_ok:
                saveDate();
                break;
            case R.id.btn_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED, so no filter
                // is returned.
                finish();
        }
    }

    /**
     * 维修状态与结算/交车状态互斥，选择维修状态时清除后者
     */
    private void clearCommit() {
        isCommit = false;
        mWjq.setChecked(false);
        mYjq.setChecked(false);
        mWjc.setChecked(false);
        mYjc.setChecked(false);
        selects.remove(WJQ);
        selects.remove(YJQ);
        selects.remove(WJC);
        selects.remove(YJC);
    }

    /**
     * Mirrors clearCommit: a click in the settlement/delivery group unchecks and drops all seven
     * repair-status entries and sets isCommit to true.
     */
    private void clearZx() {
        isCommit = true;
        mDpg.setChecked(false);
        mDx.setChecked(false);
        mDl.setChecked(false);
        mYpg.setChecked(false);
        mJg.setChecked(false);
        mBfpg.setChecked(false);
        mTjjs.setChecked(false);
        selects.remove(DPG);
        selects.remove(DX);
        selects.remove(DL);
        selects.remove(YPG);
        selects.remove(JG);
        selects.remove(BFPG);
        selects.remove(TJJS);
    }

    /**
     * Picks base codes first, then overrides BUSI by how many settlement/delivery keys are present
     * and which ones. The size checks also run for repair-only selections, but their key lookups
     * find nothing, so BUSI stays "-1". For example, ticking only YJC gives REPAIR "-1" and BUSI
     * "B11".
     */
    private void saveDate() {
        String BUSI = "";
        String REPAIR = "";
        StringBuilder repair = new StringBuilder();
        repair.delete(0, repair.length());
        // An empty selection gives "B" and "R"; a settlement selection sets REPAIR to "-1"; a
        // repair selection sets BUSI to "-1" and lists repair codes in REPAIR.
        if (selects.size() == 0) {
            //未选择时查询全部
            BUSI = "B";
            REPAIR = "R";
        } else if (isCommit) {
            BUSI = "B";
            REPAIR = "-1";
        } else {
            REPAIR = getRepairStr(repair);
            BUSI = "-1";
        }
        if (selects.size() == 1) {//选中一项
            // onClick only stores non-empty labels, so in practice whether the key is present
            // decides each branch.
            if (selects.get(WJQ) != null && !TextUtils.isEmpty(selects.get(WJQ))) {
                BUSI = "B00";
            }
            if (selects.get(YJQ) != null && !TextUtils.isEmpty(selects.get(YJQ))) {
                BUSI = "B10";
            }
            if (selects.get(WJC) != null && !TextUtils.isEmpty(selects.get(WJC))) {
                BUSI = "B01";
            }
            if (selects.get(YJC) != null && !TextUtils.isEmpty(selects.get(YJC))) {
                BUSI = "B11";
            }
        }
        // Pairs not listed here (WJQ+YJQ, WJC+YJC) leave BUSI at "B", as does selecting all four.
        if (selects.size() == 2) {//选中两项
            // At most one of these four pairs can match at size two; for example, WJQ with YJC
            // gives B21, and YJQ with WJC gives B30.
            if (selects.get(WJQ) != null && selects.get(WJC) != null) {
                if (!TextUtils.isEmpty(selects.get(WJQ)) && !TextUtils.isEmpty(selects.get(WJC))) {
                    BUSI = "B20";
                }
            }
            if (selects.get(WJQ) != null && selects.get(YJC) != null) {
                if (!TextUtils.isEmpty(selects.get(WJQ)) && !TextUtils.isEmpty(selects.get(YJC))) {
                    BUSI = "B21";
                }
            }
            if (selects.get(YJQ) != null && selects.get(WJC) != null) {
                if (!TextUtils.isEmpty(selects.get(YJQ)) && !TextUtils.isEmpty(selects.get(WJC))) {
                    BUSI = "B30";
                }
            }
            if (selects.get(YJQ) != null && selects.get(YJC) != null) {
                if (!TextUtils.isEmpty(selects.get(YJQ)) && !TextUtils.isEmpty(selects.get(YJC))) {
                    BUSI = "B31";
                }
            }
        }
        // Each triple is the full set of four minus one key: without YJC it gives B40, without WJC
        // B41, without YJQ B50, and without WJQ B51.
        if (selects.size() == 3) {//选中三项
            if (selects.get(WJQ) != null && selects.get(YJQ) != null && selects.get(WJC) != null) {
                if (!TextUtils.isEmpty(selects.get(WJQ)) && !TextUtils.isEmpty(selects.get(WJC)) &&
                        !TextUtils.isEmpty(selects.get(YJQ))) {
                    BUSI = "B40";
                }
            }
            if (selects.get(WJQ) != null && selects.get(YJQ) != null && selects.get(YJC) != null) {
                if (!TextUtils.isEmpty(selects.get(WJQ)) && !TextUtils.isEmpty(selects.get(YJC)) &&
                        !TextUtils.isEmpty(selects.get(YJQ))) {
                    BUSI = "B41";
                }
            }
            if (selects.get(WJQ) != null && selects.get(WJC) != null && selects.get(YJC) != null) {
                if (!TextUtils.isEmpty(selects.get(WJQ)) && !TextUtils.isEmpty(selects.get(YJC)) &&
                        !TextUtils.isEmpty(selects.get(WJC))) {
                    BUSI = "B50";
                }
            }
            if (selects.get(YJQ) != null && selects.get(WJC) != null && selects.get(YJC) != null) {
                if (!TextUtils.isEmpty(selects.get(YJQ)) && !TextUtils.isEmpty(selects.get(YJC)) &&
                        !TextUtils.isEmpty(selects.get(WJC))) {
                    BUSI = "B51";
                }
            }
        }

        // Labels are joined in HashMap iteration order, not click order, each with a comma in
        // front, so two picks give ",label1,label2". trim removes only whitespace, so the leading
        // comma stays.
        Iterator<Map.Entry<String, String>> iterator = selects.entrySet().iterator();
        String display;
        if (selects.size() == 0) {
            display = "空";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                stringBuilder.append("," + entry.getValue());
            }
            if (TextUtils.isEmpty(stringBuilder)) {
                display = "空";
            } else {
                display = stringBuilder.toString().trim();
            }
        }
        Intent intent = new Intent();
        intent.putExtra("REPAIR", REPAIR);
        intent.putExtra("BUSI", BUSI);
        // REPAIR, BUSI and DISPALY are the extra keys the caller reads back from the result.
        intent.putExtra("DISPALY", display);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Appends each selected repair code with a leading comma in the fixed order below, whatever
     * the order of selection; for example, JG and DPG give ",R00,R01". With no repair key present
     * it returns "R", the same code saveDate uses for an empty selection. The caller's builder is
     * appended to, so it holds the same codes afterwards.
     */
    public String getRepairStr(StringBuilder repair) {
        String Repair = "";
        if (selects.containsKey(DPG)) {
            repair.append(",R00");
        }
        if (selects.containsKey(YPG)) {
            repair.append(",R02");
        }
        if (selects.containsKey(BFPG)) {
            repair.append(",R05");
        }
        if (selects.containsKey(DL)) {
            repair.append(",R03");
        }
        if (selects.containsKey(DX)) {
            repair.append(",R04");
        }
        if (selects.containsKey(JG)) {
            repair.append(",R01");
        }
        if (selects.containsKey(TJJS)) {
            repair.append(",R11");
        }
        if (TextUtils.isEmpty(repair)) {
            Repair = "R";
        } else {
            Repair = repair.toString().trim();
        }
        return Repair;
    }
}
