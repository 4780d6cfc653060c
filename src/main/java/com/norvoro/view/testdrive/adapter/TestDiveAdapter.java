/*
 * Fills list items from TestDriveupdateReturnVO rows: the constructor hands the list, layout id
 * and context to MyBaseAdapter, and bindData fills one item from data.get(position). Each item
 * shows the drive date, customer name, mobile and a status label that getstatus derives from the
 * integer status code.
 */
package com.norvoro.view.testdrive.adapter;

import android.content.Context;

import com.norvoro.view.testdrive.bean.TestDriveupdateReturnVO;
import com.weldetix.ui.yyap.adapter.MyBaseAdapter;
import com.weldetix.ui.yyap.adapter.MyViewHolder;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

public class TestDiveAdapter extends MyBaseAdapter<TestDriveupdateReturnVO> {

    public TestDiveAdapter(List<TestDriveupdateReturnVO> data, int layoutid,
                           Context mcontext) {
        super(data, layoutid, mcontext);
    }

    @Override
    public void bindData(MyViewHolder holder, int position, List<TestDriveupdateReturnVO> data) {
        TestDriveupdateReturnVO testDriveupdateReturnVO = data.get(position);
        // A null drive date becomes an empty string so the time view shows nothing for a record
        // without a date; name and mobile are passed through unchanged.
        holder.setText(R.id.tv_time, (testDriveupdateReturnVO.getTestDriveDate() == null ? ""
                : testDriveupdateReturnVO.getTestDriveDate()));
        holder.setText(R.id.tv_name, testDriveupdateReturnVO.getCustName());
        holder.setText(R.id.tv_phone, testDriveupdateReturnVO.getCustMobile());
        holder.setText(R.id.tv_status, getstatus(testDriveupdateReturnVO.getTestDriveStatus()));

    }

    /**
     * Maps the five codes 90701001 through 90701005 to fixed labels. Any other value falls through
     * the switch and returns the empty string: 90701006 gives "", and so does 0, which is what an
     * unset status reads as.
     */
    private String getstatus(int status) {
        String type = "";
        switch (status) {
            case 90701001:
                type = "已录入信息";
                break;
            case 90701002:
                type = "待评价";
                break;
            case 90701003:
                type = "已评价";
                break;

            case 90701004:
                type = "试乘试驾中";
                break;
            case 90701005:
                type = "记录作废";
                break;
        }
        return type;
    }
}
