/*
 * Shows the parts held by the hosting SearchPeijianActivity as a table. onCreateView inflates the
 * layout and keeps the activity and the table view. initdata then turns each part into a row of
 * twelve strings under twelve matching headers and hands both to a VHTableAdapter.
 */
package com.weldetix.ui.yyap;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.ui.yyap.Myview.VHTableAdapter;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class YuyuepeijianResult extends Fragment{
    private Button mBt_back;
    private TextView mTitle;
    private View mView;
    private TextView mTv_search;
    private VHTableView mVhtable;
    private ArrayList<String> mCartitledata;
    private SearchPeijianActivity mActivity;
    private List<PeijianInfoNation> mMdata;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_yuyuepeijianresult, container, false);
        // The cast requires the fragment to be hosted by SearchPeijianActivity. It must happen
        // before initdata, which reads that activity's mdata.
        mActivity = (SearchPeijianActivity) getActivity();
        mVhtable = (VHTableView) mView.findViewById(R.id.vht_table);
        initdata();
        return mView;
    }

    private void initdata() {
        mCartitledata = new ArrayList<>();
        // Header order must match the order in which values are added to each row below.
        mCartitledata.add("序号");
        mCartitledata.add("仓库");
        mCartitledata.add("库位");
        mCartitledata.add("配件代码");
        mCartitledata.add("配件名称");
        mCartitledata.add("替代配件");
        mCartitledata.add("车型");
        mCartitledata.add("销售价");
        mCartitledata.add("实际库存");
        mCartitledata.add("类别");
        mCartitledata.add("必备件");
        mCartitledata.add("备注");
        ArrayList<ArrayList<String>> arrayLists = new ArrayList<>();
        PeijianInfoNation peijianInfoNation;
        mMdata = mActivity.mdata;
        // The rows are built once, when the view is created, so later changes to the activity's
        // list do not reach the table until the view is rebuilt.
        for (int index  = 0 ;index < mMdata.size();index++){
            peijianInfoNation = mMdata.get(index);
            ArrayList<String> strings = new ArrayList<>();
            // Serial numbers start at 1, so the part at index 0 shows "1".
            strings.add(""+(index+1));
            // Values are added as returned, so a null field goes into the row unchanged.
            strings.add(peijianInfoNation.getStorage_Code());
            strings.add(peijianInfoNation.getStorage_Position());
            strings.add(peijianInfoNation.getPart_NO());
            strings.add(peijianInfoNation.getPart_Name());
            strings.add(peijianInfoNation.getOption_NO());
            strings.add(peijianInfoNation.getModel());
            strings.add(peijianInfoNation.getSale_Price());
            strings.add(peijianInfoNation.getReal_Stock());
            strings.add(peijianInfoNation.getGROUP_CODE());
            strings.add(peijianInfoNation.getNECESSARY());
            strings.add(peijianInfoNation.getREMARK());
            arrayLists.add(strings);
        }
        VHTableAdapter adapter = new VHTableAdapter(getActivity(),mCartitledata,arrayLists);
        mVhtable.setAdapter(adapter);
    }
}
