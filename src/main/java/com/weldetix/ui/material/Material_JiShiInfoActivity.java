/*
 * Lets the user pick one employee from a list passed in as JSON under JS_DATA and parsed with
 * MyGson into ReceptionQueryDiffEmplResp. Tapping a row puts that employee under "info" in the
 * launching intent and returns it with RESULT_OK. The back button closes the screen without
 * setting a result.
 */
package com.weldetix.ui.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.db.system.extendpo.ExtEmployee;
import com.weldetix.model.response.ReceptionQueryDiffEmplResp;
import com.weldetix.utlis.MyGson;
import com.quaviza.uhf.uhfAndroid.R;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class Material_JiShiInfoActivity extends BaseActivity {

    private ListView listView;
    /**
     * Extra key the caller uses to pass the employee list as a JSON string.
     */
    public static final String JS_DATA = "JS_DATA";
    private XListAdapter<ExtEmployee> mAdapter;
    private ReceptionQueryDiffEmplResp jishiData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jishi_info_activity);
        listView = (ListView) findViewById(R.id.listView);

        String data = getIntent().getStringExtra(JS_DATA);
        // Null or empty data ends the screen at once; the return keeps the adapter from being
        // built on a null jishiData.
        if (StringUtils.isNotEmpty(data)) {
            jishiData = MyGson.getGson().fromJson(data, ReceptionQueryDiffEmplResp.class);
        } else {
            finish();
            return;
        }

        // Each row shows the employee number, name, department, work group code and worker type
        // description.
        mAdapter = new XListAdapter<ExtEmployee>(this, jishiData.getTmEmployee(), R.layout.material_description_item) {
            @Override
            public void convert(XLViewHolder holder, ExtEmployee item, int position) {
                holder.setText(R.id.tv_gzlb, item.getBean().employeeNo);
                holder.setText(R.id.tv_gzdm, item.getBean().employeeName);
                holder.setText(R.id.tv_gzms, item.getBean().deptName);
                holder.setText(R.id.tv_jsbz, item.getBean().workgroupCode);
                holder.setText(R.id.tv_gzpy, item.getBean().workerTypeDesc);
            }
        };


        listView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = getIntent();
                // Indexes the same list the adapter shows, so the tapped row and the returned
                // employee match; the cast needs ExtEmployee to be Serializable at run time.
                intent.putExtra("info", (Serializable) jishiData.getTmEmployee().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
