/*
 * Lets the user pick the Wi-Fi network the device is connected to and returns it to the calling
 * activity as a result. When the view is first built, initView reads the current connection and
 * checks its row if its MAC appears in the list passed in the hosting activity's intent. It then
 * binds the row to a ListView through MyAdapter and ViewHolder. Row clicks and checkbox clicks
 * both write the checked flag straight into the shared MyWifiInfo objects in mMyWifiInfos. The add
 * button copies the checked entries into a result intent and leaves the screen.
 */
package com.norvoro.view.attendance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.norvoro.view.attendance.bean.MyWifiInfo;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加Wifi 界面
 */
public class AttendanceAddWifiFragment extends BaseFragmentCx implements View.OnClickListener {
    /**
     * Rows shown in the list. The adapter holds this same list object, so flag changes here appear
     * after notifyDataSetChanged.
     */
    private ArrayList<MyWifiInfo> mMyWifiInfos = new ArrayList<>();
    private MyAdapter mAdapter;
    private View mCreatedView;
    private Context mContext;
    private Button mBtnBack;
    private Button mBtnAdd;
    private ListView mWifiList;
    /**
     * Reused on each add click: it is cleared, then filled with the checked rows and sent as the
     * result.
     */
    private ArrayList<MyWifiInfo> wifiInfos = new ArrayList<>();
    /**
     * MACs of the listed rows, used as a quick membership test before preselected entries are
     * matched.
     */
    private ArrayList<String> wifiMacs = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and wired only on the first call. Later calls return the cached
        // view, so initView does not run again and the list is not rebuilt.
        if (mCreatedView == null) {
            mCreatedView = inflater.inflate(R.layout.attendance_add_wifi_fragment, null);
            mContext = getActivity();
            BaseFragmentActivityCx.initInjectedView(this, mCreatedView);
            initView(mCreatedView);

        }
        return mCreatedView;
    }

    private void initView(View view) {
        mBtnBack = (Button) view.findViewById(R.id.btn_back);
        mBtnAdd = (Button) view.findViewById(R.id.btn_add);
        mWifiList = (ListView) view.findViewById(R.id.wifi_list);

        mBtnBack.setOnClickListener(this);
        mBtnAdd.setOnClickListener(this);

        //获取当前连接的wifi
        mMyWifiInfos.clear();
        // Only the Wi-Fi the device is connected to right now is offered, so the list has at most
        // one row.
        WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String mac = wifiInfo.getBSSID();
        String name = wifiInfo.getSSID();
        // getBSSID returns null when no network is connected, so no row is added and the list
        // stays empty.
        if (mac != null) {
            mMyWifiInfos.add(new MyWifiInfo(name, mac, false));
            wifiMacs.add(mac);
        }

        // Earlier choices come from the hosting activity's intent, not from this fragment's
        // arguments. With no bundle or no list, every row starts unchecked.
        Bundle bundle = getActivity().getIntent().getBundleExtra("WIFI_BUNDLE");

        ArrayList<MyWifiInfo> selectedWifis = new ArrayList<>();

        if (bundle != null) {
            selectedWifis = (ArrayList<MyWifiInfo>) bundle.getSerializable("SelectedId_wifi");
        }

        if (selectedWifis != null) {
            for (MyWifiInfo wifi : selectedWifis) {
                // Only a preselected entry whose MAC matches a listed row is marked. For example,
                // a previous choice of a different network leaves the current row unchecked.
                if (wifiMacs.contains(wifi.getWifiMac())) {
                    for (int i = 0; i < mMyWifiInfos.size(); i++) {
                        if (TextUtils.equals(mMyWifiInfos.get(i).getWifiMac(), wifi.getWifiMac())) {
                            mMyWifiInfos.get(i).setChecked(true);
                        }
                    }
                }
            }
        }

        mAdapter = new MyAdapter(mMyWifiInfos);
        mWifiList.setAdapter(mAdapter);

        mWifiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyWifiInfo info = mMyWifiInfos.get(position);
                // Toggles the model flag and redraws, so the row's checkbox follows the new state.
                info.setChecked(!info.isChecked());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Assumes the hosting activity is an AttendanceDefaultFragmentActivity; any other
                // host would throw a ClassCastException here.
                AttendanceDefaultFragmentActivity defaultFragmentActivity = (AttendanceDefaultFragmentActivity) getActivity();
                defaultFragmentActivity.goBack();
                break;

            case R.id.btn_add:
                Bundle bundle;
                // Cleared first so that repeated clicks do not send duplicate entries.
                wifiInfos.clear();
                for (int i = 0; i < mMyWifiInfos.size(); i++) {
                    MyWifiInfo bean = mMyWifiInfos.get(i);
                    if (bean.isChecked())
                        wifiInfos.add(bean);
                }
                bundle = new Bundle();
                bundle.putSerializable("wifiInfos", wifiInfos);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The result is set before leaving the screen so the caller receives the checked
                // list under the key wifiInfos. With nothing checked, the list is sent empty
                // rather than left out.
                getActivity().setResult(AttendanceConstant.RESULT_OK, intent);

                getActivity().onBackPressed();
                break;
        }
    }

    class MyAdapter extends BaseAdapter {
        private List mList;
        /**
         * The grey highlight is applied only when isSelected is true and selectedID equals the row
         * position.
         */
        public boolean isSelected = false;
        public int selectedID;

        public MyAdapter(ArrayList<MyWifiInfo> list) {
            super();
            mList = list;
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
            View view = convertView;
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder(position);
                view = holder.itemView;
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();

            }
            holder.setItemData((MyWifiInfo) mList.get(position));

            // The background is set on every bind, in both branches, because a recycled row view
            // may still carry the colour from another position.
            if (isSelected && selectedID == position) {
                view.setBackgroundColor(Color.GRAY);
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
            return view;
        }

    }

    /**
     * Created once per new row view and stored as that view's tag. mPosition records only the
     * position at creation, so a recycled holder may be showing a different row.
     */
    class ViewHolder {
        private View itemView;
        int mPosition;
        TextView wifiName;
        TextView wifiMac;
        CheckBox wifiIsCheck;

        public ViewHolder(int position) {
            this.mPosition = position;
            itemView = View.inflate(mContext, R.layout.attendance_wifi_item, null);
            initV();
        }

        private void initV() {
            wifiName = (TextView) itemView.findViewById(R.id.wifi_name);
            wifiMac = (TextView) itemView.findViewById(R.id.wifi_mac);
            wifiIsCheck = (CheckBox) itemView.findViewById(R.id.wifi_isCheck);
        }

        public void setItemData(final MyWifiInfo myWifiInfo) {
            // A row whose name or MAC is empty returns here, so its texts, checkbox and listener
            // are not set for that item.
            if (TextUtils.isEmpty(myWifiInfo.getWifiName()) || TextUtils.isEmpty(myWifiInfo.getWifiMac()))
                return;

            wifiName.setText("Wifi：" + myWifiInfo.getWifiName());
            wifiMac.setText("Mac地址：" + myWifiInfo.getWifiMac());
            wifiIsCheck.setChecked(myWifiInfo.isChecked());
            // A new listener is set on each bind so that it updates the item now shown, not the
            // one the recycled view first held. The flag changes without a redraw.
            wifiIsCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wifiIsCheck.isChecked())
                        myWifiInfo.setChecked(true);
                    else
                        myWifiInfo.setChecked(false);
                }
            });
        }
    }
}
