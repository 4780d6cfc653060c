/*
 * Lists repair labour items: each ExtRoLabour element is unwrapped to its RoLabourDB bean and
 * shown as one row of labelled text fields from dms_sign_item1. The list size gives the row count,
 * and the position serves as both index and id. All ten fields are rewritten on each call, so a
 * recycled row keeps no text from its previous item.
 */
package com.weldetix.ui.sgin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

/**
 * 功能：维修项目adapter
 */
public class WxxmAdapter extends BaseAdapter{

    private Context mContext;
    private List<ExtRoLabour> mList;

    public WxxmAdapter(Context context,List<ExtRoLabour> list){
        mContext=context;
        // Kept by reference; the adapter only reads the list and never copies or changes it.
        mList=list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView == null){
            convertView= View.inflate(mContext,R.layout.dms_sign_item1,null);
        }
        TextView xh=(TextView) convertView.findViewById(R.id.xh);
        TextView xmdmCzdm=(TextView) convertView.findViewById(R.id.xmdm_czdm);
        TextView khgzms=(TextView) convertView.findViewById(R.id.khgzms);
        TextView jcjgGzyy=(TextView) convertView.findViewById(R.id.jcjg_gzyy);
        TextView xmmcWxcs=(TextView) convertView.findViewById(R.id.xmmc_wxcs);
        TextView bzgs=(TextView) convertView.findViewById(R.id.bzgs);
        TextView fjgs=(TextView) convertView.findViewById(R.id.fjgs);
        TextView gsf=(TextView) convertView.findViewById(R.id.gsf);
        TextView js=(TextView) convertView.findViewById(R.id.js);
        TextView spbz=(TextView) convertView.findViewById(R.id.spbz);

        // getBean and getPgInfo are dereferenced without checks, so every element must carry a
        // bean with a non-null assignment list.
        RoLabourDB bean = mList.get(position).getBean();

        // Numbering is one-based: position 0 shows 维修项目: 1.
        xh.setText("维修项目: "+(position+1));

        xmdmCzdm.setText("项目代码: "+ Tools.getStringStr(bean.getLocalLabourCode()));
        khgzms.setText("故障描述: "+Tools.getStringStr(bean.getTroubleDesc()));
        jcjgGzyy.setText("故障原因: "+Tools.getStringStr(bean.getTroubleCause()));
        xmmcWxcs.setText("维修措施: "+Tools.getStringStr(bean.getLocalLabourName()));
        bzgs.setText("标准工时: "+Tools.getJEStr(bean.getStdLabourHour()));
        fjgs.setText("附加工时: "+Tools.getJEStr(bean.getAddLabourHour()));
        gsf.setText("工时费: "+Tools.getJEStr(bean.getLabourAmount()));

            // No assignment leaves the label empty, exactly one shows that technician's name, and
            // two or more show 合派 instead of any single name.
            if(bean.getPgInfo().size()>0){
                js.setText("技师: "+(bean.getPgInfo().size() > 1?"合派"
                        : bean.getPgInfo().get(0).getTechName()));
            }else{
                js.setText("技师: ");
            }
        spbz.setText("索赔标志: " + Tools.getStringStr(bean.getChargeMode()));

        return convertView;
    }
}
