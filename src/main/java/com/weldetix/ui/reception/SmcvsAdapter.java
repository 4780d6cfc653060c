/*
 * Binds a list of marketing campaigns to rows of the dms_smcvs_item layout, one row per
 * CampaignDB, highlighted when the campaign reports itself selected. The campaign type code is
 * turned into a display name through the optional type map given at construction. The list and the
 * map are held by reference, so changes to them appear after the next redraw.
 */
package com.weldetix.ui.reception;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldetix.model.reception.po.CampaignDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;
import java.util.Map;

/**
 * 营销活动
 */
public class SmcvsAdapter extends BaseAdapter {

    private Context mContext;
    private List<CampaignDB> mList;
    private Map<String, String> mSmcv_types;

    public SmcvsAdapter(Context context, List<CampaignDB> list, Map<String, String> smcv_types) {
        this.mContext = context;
        this.mList = list;
        this.mSmcv_types = smcv_types;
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
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CampaignDB item = mList.get(position);
        // A row is inflated only when no recycled view is offered; otherwise the old view is
        // refilled.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.dms_smcvs_item, null);
        }


        // Both branches set a background, so a reused row drops any highlight from its previous
        // item.
        if (item.isSelected()) {
            convertView.setBackgroundResource(R.drawable.login_edit_pressed);
        } else {
            convertView.setBackgroundResource(R.drawable.login_edit_normal);
        }


        TextView text_smcv_xh = (TextView) convertView.findViewById(R.id.text_smcv_xh);
        // Sequence numbers start at 1; for example, position 0 shows "1".
        text_smcv_xh.setText(Tools.getStringStr((position + 1) + ""));

        //选择
        TextView text_smcv_xz = (TextView) convertView.findViewById(R.id.text_smcv_xz);
        // The selection column is always filled from an empty string.
        text_smcv_xz.setText(Tools.getStringStr(""));

        //活动类型
        TextView text_smcv_hdlx = (TextView) convertView.findViewById(R.id.text_smcv_hdlx);
        // Without a map, the raw code formatted by getStringStr0 is shown. With a map, the code is
        // replaced by its mapped name.
        String cv_type = Tools.getStringStr0(item.getCampaignType());
        if (mSmcv_types != null) {
            cv_type = Tools.getStringStr(mSmcv_types.get(cv_type));
        }
        text_smcv_hdlx.setText(Tools.getStringStr(cv_type));

        //活动编号
        TextView text_smcv_hdbh = (TextView) convertView.findViewById(R.id.text_smcv_hdbh);
        text_smcv_hdbh.setText(Tools.getStringStr(item.getCampaignNo()));

        //活动名称
        TextView text_smcv_hdmc = (TextView) convertView.findViewById(R.id.text_smcv_hdmc);
        text_smcv_hdmc.setText(Tools.getStringStr(item.getCampaignName()));

        //活动起始日
        TextView text_smcv_hdqsr = (TextView) convertView.findViewById(R.id.text_smcv_hdqsr);
        text_smcv_hdqsr.setText(Tools.getStringStr(item.getOpenDate()));

        //活动截止日
        TextView text_smcv_hdjzrq = (TextView) convertView.findViewById(R.id.text_smcv_hdjzrq);
        text_smcv_hdjzrq.setText(Tools.getStringStr(item.getCloseDate()));

        //发布日
        TextView text_smcv_fbrq = (TextView) convertView.findViewById(R.id.text_smcv_fbrq);
        text_smcv_fbrq.setText(Tools.getStringStr(item.getLaunchDate()));

        return convertView;
    }
}
