/*
 * Shows a full-screen, title-less dialog that lists group members with a checkbox each, so the
 * user can choose who holds the manager role. On confirm it passes two ID lists, checked and
 * unchecked, to a registered listener and then closes. The row holder fills these lists lazily as
 * each row is first bound: members whose role matches the manager role start checked, and the
 * others start unchecked. Checkbox clicks then move the ID from one list to the other. The
 * listener must be set before either button is pressed, since both button paths call it directly.
 */
package com.norvoro.view.attendance;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.http.I.AttendanceAction;
import com.norvoro.model.data.GroupUser;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.norvoro.view.attendance.bean.TempInfo;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;

import java.util.ArrayList;
import java.util.List;

public class ChangeManagerDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private BaseAdapter mAdapter;
    private Button btnBack;
    private Button btnConfirm;

    /**
     * Every member row, including the logged-in user and invited members, whose rows are hidden
     * when bound.
     */
    private ArrayList<TempInfo> mTempInfos;
    /**
     * IDs currently checked. They are seeded during binding, updated by checkbox clicks, and
     * handed to the listener as this same list object on confirm.
     */
    private ArrayList<Long> mSelectedUserID = new ArrayList<>();
    /**
     * IDs currently unchecked, kept as the mirror of the selected list. After each click an ID
     * sits in at most one of the two lists.
     */
    private ArrayList<Long> mUnSelectedUserID = new ArrayList<>();
    private ListView mListView;
    private AttendanceAction action = AttendanceActionImpl.getInstance();
    private OnManagerSelectedListener onOrgSelectedListener;

    interface OnManagerSelectedListener {
        void onManagerSelected(ArrayList<Long> selectedOrgIds, ArrayList<Long> unSelectedOrgIds);
        void onBack();
    }

    public ChangeManagerDialog(@NonNull Context context, @NonNull ArrayList<TempInfo> tempInfos) {
        super(context, R.style.fullscreen_dialog);
        mContext = context;
        mTempInfos = tempInfos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.attendance_change_manager_dialog);
        initViews();
    }

    private void initViews() {
        btnBack = (Button) findViewById(R.id.btn_back);
        btnConfirm = (Button) findViewById(R.id.btn_ok);
        mListView = (ListView) findViewById(R.id.attendance_manager_list);

        btnBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // With an empty member list no adapter is attached, and the list view stays blank.
        if ((mTempInfos.size() > 0) && (mTempInfos != null)) {
            mAdapter = new ManagerAdapter(mTempInfos);
            mListView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The listener runs before dismiss, so it executes while the dialog is still
                // showing.
                onOrgSelectedListener.onBack();
                ChangeManagerDialog.this.dismiss();
                break;
            case R.id.btn_ok:
                onOrgSelectedListener.onManagerSelected(mSelectedUserID,mUnSelectedUserID);
                ChangeManagerDialog.this.dismiss();
                break;
            default:
                break;
        }
    }


    private void queryOrg(GroupUser group) {

    }

    class ViewHolder {
        private final View itemView;
        TextView mManagerText;
        CheckBox mCheckBox;

        public ViewHolder() {
            // Each new holder inflates its own row with no parent, and ManagerAdapter keeps the
            // holder in the row's tag for reuse.
            itemView = View.inflate(mContext, R.layout.attendance_manager_item, null);
            initV();
        }

        private void initV() {
            mManagerText = (TextView) itemView.findViewById(R.id.manager_text);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.manager_isCheck);
        }

        /**
         * Binding is where a member first enters an ID list, so confirm reports only members whose
         * rows have been shown at least once.
         */
        public void setItemData(final TempInfo tempInfo) {
            // The logged-in user and invited members are hidden
            if(TextUtils.equals(tempInfo.getUserId()+"",ClientDataDao.getInstance().getLoginInfo().getUserId()+"")||tempInfo.getInvitationStatus()!=null){
                mManagerText.setVisibility(View.GONE);
                mCheckBox.setVisibility(View.GONE);
            }else {
                mManagerText.setVisibility(View.VISIBLE);
                mCheckBox.setVisibility(View.VISIBLE);
                mManagerText.setText(tempInfo.getUserName());
                // List views recycle rows, so this check comes first. Once an ID is in either
                // list, the user's current choice wins over the stored role when the row is
                // rebound after scrolling.
                if (mSelectedUserID.contains(tempInfo.getUserId()) || mUnSelectedUserID.contains(tempInfo.getUserId())){
                    // Already seeded by an earlier bind: show the current choice.
                    mCheckBox.setEnabled(true);
                    mCheckBox.setChecked(mSelectedUserID.contains(tempInfo.getUserId()));
                }else if (TextUtils.equals(tempInfo.getGroupRole()+"",AttendanceConstant.MANAGER_ROLE+"")){
                    mCheckBox.setEnabled(true);
                    mCheckBox.setChecked(true);
                    // The first bind of a manager seeds the selected list.
                    mSelectedUserID.add(tempInfo.getUserId());
                }else if(tempInfo.getInvitationStatus()!=null){
                    mCheckBox.setEnabled(false);
                }else {
                    mCheckBox.setEnabled(true);
                    mCheckBox.setChecked(false);
                    // The first bind of any other visible member seeds the unselected list.
                    mUnSelectedUserID.add(tempInfo.getUserId());
                }
                // The listener is replaced on every bind so a recycled checkbox acts on the member
                // now shown. By the time it runs the box has already toggled, so isChecked gives
                // the new state.
                mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mCheckBox.isChecked()){
                            mSelectedUserID.add(tempInfo.getUserId());
                            mUnSelectedUserID.remove(tempInfo.getUserId());
                        }else {
                            mSelectedUserID.remove(tempInfo.getUserId());
                            mUnSelectedUserID.add(tempInfo.getUserId());
                        }
                    }
                });
            }
        }
    }

    /**
     * Backs the list with the dialog's member list and uses each row's position as its ID.
     */
    class ManagerAdapter extends BaseAdapter {
        public int selectedID;
        public boolean isSelected = false;
        private List mList;

        public ManagerAdapter(ArrayList<TempInfo> tempInfos) {
            mList = tempInfos;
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
            final TempInfo tempInfo = (TempInfo) mList.get(position);
            ViewHolder holder = null;
            View view = null;
            // A null convertView means no row is free for reuse, so a holder is created and stored
            // in the view's tag. Otherwise the tagged holder is rebound to the new member.
            if (convertView == null) {
                holder = new ViewHolder();
                view = holder.itemView;
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            holder.setItemData(tempInfo);
            return view;
        }
    }

    public OnManagerSelectedListener getOnOrgSelectedListener() {
        return onOrgSelectedListener;
    }

    public void setOnManagerSelectedListener(OnManagerSelectedListener onOrgSelectedListener) {
        this.onOrgSelectedListener = onOrgSelectedListener;
    }

    @Override
    public void show() {
        super.show();
    }
}
