/*
 * Adapts a list of BalanceLabourDB beans for a ListView, with one row per repair labour item.
 * getView fills ten labelled text views from each bean: the item number, code, fault description
 * and cause, repair measure, standard and additional hours, labour fee, technician and charge
 * mode.
 */
package com.weldetix.ui.reception.wxls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.model.settlement.po.BalanceLabourDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

public class Wxls_Wxxm_Adapter extends BaseAdapter {

  private Context mContext;
  private List<BalanceLabourDB> mList;

  /**
   * The list is kept by reference, so changes the caller makes to it show up once the view
   * refreshes.
   */
  public Wxls_Wxxm_Adapter(Context mContext, List<BalanceLabourDB> mList) {
    this.mContext = mContext;
    this.mList = mList;
  }

  @Override
  public int getCount() {
    return mList.size();
  }

  @Override
  public Object getItem(int i) {
    return mList.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The row id is simply its position.
    return i;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup parent) {

    // A recycled row view is reused, and only a new one is inflated; the findViewById lookups
    // below still run on every call.
    if (convertView == null) {
      convertView = View.inflate(mContext, R.layout.dms_sign_item1, null);
    }

    TextView xh = (TextView) convertView.findViewById(R.id.xh);
    TextView xmdm_czdm = (TextView) convertView.findViewById(R.id.xmdm_czdm);
    TextView khgzms = (TextView) convertView.findViewById(R.id.khgzms);
    TextView jcjg_gzyy = (TextView) convertView.findViewById(R.id.jcjg_gzyy);
    TextView xmmc_wxcs = (TextView) convertView.findViewById(R.id.xmmc_wxcs);
    TextView bzgs = (TextView) convertView.findViewById(R.id.bzgs);
    TextView fjgs = (TextView) convertView.findViewById(R.id.fjgs);
    TextView gsf = (TextView) convertView.findViewById(R.id.gsf);
    TextView js = (TextView) convertView.findViewById(R.id.js);
    TextView spbz = (TextView) convertView.findViewById(R.id.spbz);

    BalanceLabourDB bean = mList.get(i);

    // One-based item number: index 0 shows 维修项目: 1.
    xh.setText("维修项目: " + (i + 1));

    xmdm_czdm.setText("项目代码: " + Tools.getStringStr(bean.getLocalLabourCode()));

    khgzms.setText("故障描述: " + Tools.getStringStr(bean.getTroubleDesc()));

    jcjg_gzyy.setText("故障原因: " + Tools.getStringStr(bean.getTroubleCause()));

    xmmc_wxcs.setText("维修措施: " + Tools.getStringStr(bean.getLocalLabourName()));

    bzgs.setText("标准工时: " + Tools.getStringStr(bean.getStdLabourHour()));

    fjgs.setText("附加工时: " + Tools.getStringStr(bean.getAddLabourHour()));

    gsf.setText("工时费: " + Tools.getStringStr(bean.getLabourAmount()));

    js.setText("技师: " + Tools.getStringStr(bean.getTechnician()));

    spbz.setText("索赔标志: " + Tools.getStringStr(bean.getChargeMode()));

    return convertView;
  }
}
