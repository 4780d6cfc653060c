/*
 * Shows the parts booked for an appointment in a table, and lets the user add parts chosen on a
 * search screen, edit a row on a submit screen, and delete a row after confirming. Rows live in
 * mContentData. After each add, edit or delete, the fragment clears the host activity's
 * mYuyuepeijian and copies all rows back into it, so the host holds the current table. When an
 * existing appointment is being edited (mIsxiugai), rows that carry an identifier at index 6 are
 * matched by that identifier in the host's mXXiugaiYuyuepeijian and flagged there with "D" or "U"
 * at index 7. Results from the add and edit screens come back through onActivityResult and are
 * told apart by FINDCODE and UPDATE.
 */
package com.weldetix.ui.yyap;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.weldetix.ui.yyap.Myview.VHTableAdapter;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;

public class YuYueFragment extends Fragment {

    /**
     * Request code for the part search screen; a result under this code is appended as a new row.
     */
    private static final int FINDCODE = 20;
    private View mView;
    private VHTableView mVhTableView;
    private Button mBt_add;
    /**
     * Column titles of the table, filled in initdata with six entries.
     */
    private ArrayList<String> mCartitledata;
    /**
     * Table rows, each a list of strings. Index 0 is the 1-based sequence number, followed by the
     * fields from the search or submit screen, then the "删除" action label. Rows loaded for an
     * edited appointment also carry an identifier at index 6 and a flag at index 7.
     */
    private ArrayList<ArrayList<String>> mContentData;
    /**
     * Result of the duplicate-code check in onActivityResult; it is reset to false before each
     * check.
     */
    private boolean canAdd;
    /**
     * Row being built in onActivityResult; a new list is created each time, so rows already stored
     * in mContentData are not altered.
     */
    private ArrayList<String> mContonrow;
    /**
     * Request code for the row edit screen.
     */
    private static final int UPDATE = 102;
    /**
     * Host activity. Its mYuyuepeijian, mXXiugaiYuyuepeijian and mIsxiugai are read and written
     * here, so the fragment must be attached to an AppointmentsActivity or the cast fails.
     */
    private AppointmentsActivity mActivity;
    private LinearLayout mLinearLayout;
    private FrameLayout mFrameLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls, so the table and its rows
        // are built only once per fragment instance.
        if(mView==null){
            mView=View.inflate(getActivity(), R.layout.fragment_yuyue,null);
            mActivity= (AppointmentsActivity) getActivity();
            // initview must run first, because initdata uses the table and button that initview
            // looks up.
            initview();
            initdata();
        }

        return mView;
    }

    private void initdata() {
        mCartitledata = new ArrayList<>();
        mCartitledata.add("序号");
        mCartitledata.add("仓库");
        mCartitledata.add("配件代码");
        mCartitledata.add("配件名称");
        mCartitledata.add("预约数");
        mCartitledata.add("操作");
        mContentData=new ArrayList<>();
        // Placeholder shown while the table has no rows; it is hidden once rows are loaded or
        // added.
        mLinearLayout = (LinearLayout) mView.findViewById(R.id.nocontent);
        VHTableView view = (VHTableView) mView.findViewById(R.id.vht_view2);
        // When an appointment that already has parts is being edited, the table starts with the
        // host's existing rows instead of starting empty.
        if (mActivity.mIsxiugai&&mActivity.mYuyuepeijian.size()>0){
            mLinearLayout.setVisibility(View.GONE);
            mVhTableView.setVisibility(View.VISIBLE);
            mContentData.addAll(mActivity.mYuyuepeijian);
        }
        // One adapter is set on both table views, and both are built from the same title and row
        // lists.
        VHTableAdapter adapter = new VHTableAdapter(getActivity(), mCartitledata, mContentData);
        view.setAdapter(adapter);
        mVhTableView.setAdapter(adapter);
        adapter.addOnItemClick(new VHTableAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int pos) {
                // Rows can be opened only in edit mode. The row and its index go to the submit
                // screen, and onActivityResult reads the returned values under the same extra
                // names with UPDATE.
                if (mActivity.mIsxiugai){
                    Intent intent = new Intent();
                intent.setClass(getActivity(),YuyuepeijianSubmit.class);
                intent.putStringArrayListExtra("peijianmessage",mContentData.get(pos));
                intent.putExtra("position",pos);
                startActivityForResult(intent,UPDATE);
            }}
        });
        adapter.adddeal(new VHTableAdapter.Ondeal() {
            @Override
            public void Ondeal(final int position) {
                final AlertDialog alertDialog = new AlertDialog(getActivity()).builder();
                alertDialog.setTitle("提示")
                        .setMsg("是否确认删除" + mContentData.get(position).get(2))
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setCancelable(true)
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The host list is emptied here and refilled from mContentData
                                // after the removal, which keeps the two lists in step.
                                mActivity.mYuyuepeijian.clear();
                                ArrayList<String> strings = mContentData.get(position);
                                // A row with at least seven entries has an identifier at index 6.
                                // Every host entry with the same identifier gets "D" at index 7.
                                // Shorter rows are only removed from the table.
                                if (strings.size()>=7){
                                    String string = strings.get(6);
                                    for (int i = 0; i < mActivity.mXXiugaiYuyuepeijian.size(); i++) {
                                        ArrayList<String> strings1 = mActivity.mXXiugaiYuyuepeijian.get(i);
                                        String string1 = strings1.get(6);
                                        if (string.equals(string1)){
                                            strings1.set(7,"D");
                                            mActivity.mXXiugaiYuyuepeijian.set(i,strings1);
                                        }
                                    }
                                }
                                mContentData.remove(position);
                                mActivity.mYuyuepeijian.addAll(mContentData);
                                mVhTableView.refresh();
                            }
                        })
                        .show();

            }
        });

    mBt_add.

    setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick (View v){
        // Opens the part search; the chosen part comes back to onActivityResult under FINDCODE.
        Intent intent = new Intent(getActivity(), SearchPeijianActivity.class);
        AppointmentsActivity activity = (AppointmentsActivity) getActivity();
        startActivityForResult(intent, FINDCODE);
    }
    }

    );


    }

    private void showfragment(String s) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Row count before the new row is added; the new row's sequence number is msize + 1.
        int msize = 0;
        if (requestCode==FINDCODE){
            if (resultCode == getActivity().RESULT_OK) {
                canAdd = false;
                // Cleared here; each path below for this request code refills it from
                // mContentData.
                mActivity.mYuyuepeijian.clear();
                mLinearLayout.setVisibility(View.GONE);
                mVhTableView.setVisibility(View.VISIBLE);
                ArrayList<String> peijianMessage = intent.getStringArrayListExtra("peijianmessage");
                // Duplicate check on the part code. Row index 2 holds the code, which is index 1
                // of the search result shifted by the leading sequence number. canAdd ends true
                // only if every row has a non-empty code that differs from the new one; a match or
                // an empty code stops the loop.
                msize = mContentData.size();
                if (msize != 0) {
                    for (int i = 0; i < mContentData.size(); i++) {
                        String peijianmess = mContentData.get(i).get(2);
                        if (!TextUtils.isEmpty(peijianmess)) {
                            if (!peijianmess.trim().equals(peijianMessage.get(1).trim())) {
                                canAdd = true;
                            } else {
                                canAdd = false;
                                break;
                            }
                        } else {
                            canAdd = false;
                            break;
                        }
                    }
                    if (canAdd) {
                        mContonrow = new ArrayList<>();
                        // Example: with two rows and a result of four fields A, B, C, D, the new
                        // row is 3, A, B, C, D, 删除, which lines up with the six column titles.
                        // Each field is trimmed.
                        mContonrow.add("" + (msize + 1));
                        for (int i = 0; i < peijianMessage.size(); i++) {
                            mContonrow.add(peijianMessage.get(i).toString().trim());
                        }

                        mContonrow.add("删除");
                        mContentData.add(mContonrow);
                        mActivity.mYuyuepeijian.addAll(mContentData);
                        mVhTableView.refresh();
                    } else {
                        // A duplicate or empty code adds no row. The host list still gets the
                        // unchanged rows back, because it was cleared above.
                        Tools.show(getActivity(), "配件代码已存在");
                        mActivity.mYuyuepeijian.addAll(mContentData);
                    }
                } else {
                    // With an empty table there is nothing to compare, so the part becomes row 1
                    // directly.
                    ArrayList<String> firstRow = new ArrayList<>();
                    firstRow.add("" + (msize + 1));
                    for (int i = 0; i < peijianMessage.size(); i++) {
                        firstRow.add(peijianMessage.get(i).toString().trim());
                    }

                    firstRow.add("删除");
                    mContentData.add(firstRow);
                    mActivity.mYuyuepeijian.addAll(mContentData);
                    mVhTableView.refresh();
                }

            }

        }else if (requestCode==UPDATE){
            if (resultCode == getActivity().RESULT_OK){
                mActivity.mYuyuepeijian.clear();
                ArrayList<String> mUpdatestring = intent.getStringArrayListExtra("peijianmessage");
                // -1 when the extra is absent; no row is touched in that case.
                int position = intent.getIntExtra("position", -1);
                if (position>=0){
                    ArrayList<String> arrayList = mContentData.get(position);
                    int size = arrayList.size();
                    //如果没有有U;如果有修改U
                    if (size>7){
                        boolean ischangemessage=false;
                        // Edited field i sits at i + 1 in the row, because index 0 is the sequence
                        // number. The first difference found marks the row as changed.
                        for (int i=0;i<mUpdatestring.size();i++){
                            String string = mUpdatestring.get(i).toString().trim();
                            String string1 = arrayList.get(i + 1).toString().trim();
                            if(!string.equals(string1)){
                                ischangemessage=true;
                                break;
                            }
                        }
                        // A changed row keeps its identifier and gets "U" at index 7. Example: at
                        // position 1 it becomes 2, A, B, C, D, 删除, id, U.
                        if (ischangemessage){
                            mContonrow = new ArrayList<>();
                            mContonrow.add("" + (position + 1));
                            for (int i = 0; i < mUpdatestring.size(); i++) {
                                mContonrow.add(mUpdatestring.get(i).toString().trim());
                            }
                            mContonrow.add("删除");
                            mContonrow.add(arrayList.get(6).toString().trim());
                            mContonrow.add("U");
                            // The first host entry with the same identifier is replaced by the new
                            // row object. The same list is therefore stored in both mContentData
                            // and mXXiugaiYuyuepeijian.
                            for (int i = 0; i < mActivity.mXXiugaiYuyuepeijian.size(); i++) {
                                ArrayList<String> strings = mActivity.mXXiugaiYuyuepeijian.get(i);
                                String string = arrayList.get(6).toString().trim();
                                String string1 = strings.get(6).toString().trim();
                                if (string.equals(string1)){
                                    strings.set(7,"U");
                                    mActivity.mXXiugaiYuyuepeijian.set(i,mContonrow);
                                    break;
                                }
                            }
                            mContentData.set(position,mContonrow);
                            mActivity.mYuyuepeijian.addAll(mContentData);
                            mVhTableView.refresh();
                        } else {
                            // When no field changed, the row and its flag stay as they were, and
                            // only the host list is refilled.
                            mActivity.mYuyuepeijian.addAll(mContentData);
                        }
                    }else {
                        // A short row is rebuilt at the same position and keeps its sequence
                        // number, position + 1.
                        mContonrow = new ArrayList<>();
                        mContonrow.add("" + (position + 1));
                        for (int i = 0; i < mUpdatestring.size(); i++) {
                            mContonrow.add(mUpdatestring.get(i).toString().trim());
                        }
                        mContonrow.add("删除");
                        mContentData.set(position,mContonrow);
                        mActivity.mYuyuepeijian.addAll(mContentData);
                        mVhTableView.refresh();
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void initview() {
        // Looks up the main table and the add button; initdata and onActivityResult both use these
        // fields.
        mVhTableView = (VHTableView)mView.findViewById(R.id.vht_view);
        mBt_add = (Button) mView.findViewById(R.id.btn_add);
    }
}
