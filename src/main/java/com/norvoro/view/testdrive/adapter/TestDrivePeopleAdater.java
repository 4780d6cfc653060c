/*
 * Fills list items from TestDrivePeopleAdater's TitleBean rows as name and content pairs. For the
 * row whose name equals one fixed label, it hides the divider view with id line.
 */
package com.norvoro.view.testdrive.adapter;

import android.content.Context;
import android.view.View;

import com.norvoro.view.testdrive.bean.TitleBean;
import com.weldetix.ui.yyap.adapter.MyBaseAdapter;
import com.weldetix.ui.yyap.adapter.MyViewHolder;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

public class TestDrivePeopleAdater extends MyBaseAdapter<TitleBean> {

    public TestDrivePeopleAdater(List<TitleBean> data, int layoutid,
                                 Context mcontext) {
        super(data, layoutid, mcontext);
    }

    @Override
    public void bindData(MyViewHolder holder, int position, List<TitleBean> data) {
        TitleBean bean = data.get(position);
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_name2, bean.getContent());

        // Setting visibility in both branches means each bind decides the divider state itself,
        // instead of relying on whatever state the view had before.
        if (bean.getName().equals("驾照图片")) {
            (holder.getView(R.id.line)).setVisibility(View.GONE);
        } else {
            (holder.getView(R.id.line)).setVisibility(View.VISIBLE);
        }


    }

}
