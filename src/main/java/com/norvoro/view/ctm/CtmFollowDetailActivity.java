/*
 * Shows one customer follow-up record as a vertical list of label and value rows. onCreate sets
 * the layout, and getDataFromIntent then reads the FollowHistoryVO stored under the
 * FOLLOWHISTORYVO extra. It calls addView seven times, once per field, and each call inflates a
 * ctm_follow_detail_item row into detailLayout. The back button closes the screen.
 */
package com.norvoro.view.ctm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvoro.model.data.FollowHistoryVO;
import com.norvoro.view.BaseActivityNorvoro;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 客户跟进明细
 */
public class CtmFollowDetailActivity extends BaseActivityNorvoro {
    /**
     * The caller must put a FollowHistoryVO under this extra name; any other Serializable type
     * makes the cast below throw ClassCastException.
     */
    public static final String FOLLOWHISTORYVO = "FOLLOWHISTORYVO";
    @ViewInject(id = R.id.detail_layout)
    private LinearLayout detailLayout;
    /**
     * The click attribute names the method btnBack as a string, so renaming that method unbinds
     * the button.
     */
    @ViewInject(click = "btnBack", id = R.id.btn_back)
    private Button back;
    private FollowHistoryVO followHistoryVO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ctm_follow_detail_activity);
        // This must run after setContentView, because the rows are added to detailLayout, which
        // belongs to this layout.
        getDataFromIntent();
    }

    public void getDataFromIntent() {
        Intent intent = getIntent();
        followHistoryVO = (FollowHistoryVO) intent
                .getSerializableExtra(FOLLOWHISTORYVO);

        // Without the extra, the screen stays empty and nothing is reported.
        if (followHistoryVO == null) {
            return;
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            // Only the id needs StringUtils.valueOf. The other getters are passed as they are, and
            // a null string shows as empty text.
            addView("序号", StringUtils.valueOf(followHistoryVO.getId()),
                    detailLayout, layoutInflater);
            addView("类型", followHistoryVO.getFaTypeName(), detailLayout,
                    layoutInflater);
            addView("计划跟进时间", followHistoryVO.getFaPlanDate(), detailLayout,
                    layoutInflater);
            addView("实际跟进时间", followHistoryVO.getFaActualDate(), detailLayout,
                    layoutInflater);
            addView("车辆跟进结果", followHistoryVO.getFaResult(), detailLayout,
                    layoutInflater);
            addView("原意向级别", followHistoryVO.getFadOldLevel(), detailLayout,
                    layoutInflater);
            addView("新意向级别", followHistoryVO.getFadNewLevel(), detailLayout,
                    layoutInflater);
        }
    }

    private void addView(String title, String content,
                         LinearLayout detailLayout, LayoutInflater layoutInflater) {
        // Inflating with a null parent drops the root layout params from the XML, which is why
        // they are set explicitly below.
        View view = layoutInflater.inflate(R.layout.ctm_follow_detail_item,
                null);
        TextView titleTV = (TextView) view.findViewById(android.support.design.R.id.title);
        TextView contentTV = (TextView) view.findViewById(R.id.content);
        titleTV.setText(title);
        contentTV.setText(content);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 10 gap between rows is not scaled for screen density.
        layoutParams.setMargins(0, 10, 0, 0);
        view.setLayoutParams(layoutParams);
        detailLayout.addView(view);
    }

    public void btnBack(View view) {
        finish();
    }
}
