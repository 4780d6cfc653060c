/*
 * Lets the user pick attendance entries to import into the group whose id comes from the
 * activity's "GROUP_ID" extra. Two list modes share one ListView. Tag mode, loaded first from
 * initView, lists per-tag summaries from queryTagByUser. Hand mode lists records from
 * queryAttendanceList. Both displayData overloads rebuild mMHistoryInfos and mRecordvos as
 * index-aligned lists matching the rows, and onItemClick toggles a row's checked flag while
 * keeping the selection in mVos. Import sends mVos with the group id stamped on each entry,
 * reloads the current mode, then sets RESULT_OK and leaves via onBackPressed.
 */
package com.norvoro.view.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.norvoro.http.AttendanceActionImpl;
import com.norvoro.model.data.AppPaginationParameter;
import com.norvoro.model.data.AttendanceRecordVo;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.AttendanceListResp;
import com.norvoro.model.response.AttendanceTagInfos;
import com.norvoro.view.BaseFragmentActivityCx;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.attendance.bean.AttendanceConstant;
import com.norvoro.view.attendance.bean.HistoryInfo;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.CustomProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceImportHistoryFragment extends BaseFragmentCx
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Button mBtnBack;
    private Button mBtnImport;
    private Button mBtnTagImport;
    private Button mBtnHandImport;
    /**
     * Records which mode is showing so the import callback reloads the same list.
     */
    private boolean isHandImport = false;
    private ListView mListView;
    private View mCreatedView;
    /**
     * Stays null when the "GROUP_ID" extra is absent or empty.
     */
    private Long mGroupId;
    /**
     * Row display data; position i here matches position i in mRecordvos.
     */
    private ArrayList<HistoryInfo> mMHistoryInfos = new ArrayList<>();
    private ArrayList<AttendanceRecordVo> mRecordvos = new ArrayList<>();
    /**
     * Records currently checked by the user, which is what the import button sends.
     */
    private ArrayList<AttendanceRecordVo> mVos = new ArrayList<AttendanceRecordVo>();
    private BaseAdapter mAdapter;
    /**
     * The most recent query's loading dialog, kept so onDestroy can dismiss it; the import dialog
     * is not stored here.
     */
    private CustomProgressDialog mLoadingDialog;

    @Override
    public void onDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and cached, so recreating the view returns the same hierarchy
        // without re-running initView or reloading data.
        if (mCreatedView == null) {
            mCreatedView = inflater.inflate(R.layout.attendance_import_history_fragment, null);
            BaseFragmentActivityCx.initInjectedView(this, mCreatedView);
            initView(mCreatedView);
            ClientDataDao.getInstance().getLoginInfo();
        }
        return mCreatedView;
    }

    private void initView(View contentView) {
        mBtnBack = (Button) contentView.findViewById(R.id.btn_back);
        mBtnImport = (Button) contentView.findViewById(R.id.btn_import);
        mBtnTagImport = (Button) contentView.findViewById(R.id.tag_import);
        mBtnHandImport = (Button) contentView.findViewById(R.id.hand_import);
        mListView = (ListView) contentView.findViewById(R.id.attendance_importHistory_list);
        mBtnTagImport.setOnClickListener(this);
        mBtnHandImport.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnImport.setOnClickListener(this);
        // A non-numeric "GROUP_ID" string makes Long.parseLong throw.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String  groupIdStr = intent.getStringExtra("GROUP_ID");
            if ( !TextUtils.isEmpty(groupIdStr) ) {
                mGroupId = Long.parseLong(groupIdStr);
            }
        }
        // The first load is tag mode, which matches isHandImport starting false.
        queryTagList();
    }

    private void queryAttendanceList() {

        final CustomProgressDialog progressDialog = (CustomProgressDialog) DialogUtils.createProgressDialog(getActivity(), "正在添加手动历史记录信息");
        progressDialog.show();
        mLoadingDialog = progressDialog;

        Map<String, Object> params = new HashMap<String, Object>();
        AttendanceRecordVo attendanceRecordVo = new AttendanceRecordVo();
        AppPaginationParameter appPaginationParameter = new AppPaginationParameter();
        // The query sends an empty AttendanceRecordVo together with a display length of 10.
        appPaginationParameter.setDisplayLength(10);
        params.put("attendanceRecordVo", attendanceRecordVo);
        params.put("appPaginationParameter", appPaginationParameter);

        AttendanceActionImpl.getInstance().queryAttendanceList(params, new CallBack<AttendanceListResp>() {
            @Override
            public void callback(AttendanceListResp resp) {
                // The response can arrive after the fragment is detached, when getActivity() would
                // be null, so the callback returns before touching the UI.
                if (!isAdded()) return;

                progressDialog.dismiss();
                if (resp != null) {
                    // An empty result only logs, so the list stays as it was left by the mode
                    // switch.
                    List<AttendanceRecordVo> dataList = (List) resp.getInfo().getR();
                    if (dataList.size() > 0) {
                        displayData(dataList);
                    } else {
                        Log.d("LOG_TAG", "queryAttendanceList 数据为空");
                    }
                }
            }

            @Override
            public void onFail(Throwable tr, String message) {
                if (!isAdded()) return;
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds both parallel lists from server records and installs a fresh HistoryHandAdapter. A
     * record with an empty signTime gets no time string.
     */
    private void displayData(List<AttendanceRecordVo> dataList) {
        mMHistoryInfos.clear();
        mRecordvos.clear();
        for (AttendanceRecordVo  attendanceRecordVo : dataList) {
            mRecordvos.add(attendanceRecordVo);
            HistoryInfo historyInfo = new HistoryInfo();
            historyInfo.setAddress(attendanceRecordVo.getAddress());

            String signTime = attendanceRecordVo.getSignTime();
            if (!TextUtils.isEmpty(signTime)) {
                historyInfo.setTime(getDefualttime(Long.parseLong(signTime)));
            }
            historyInfo.setDesc(attendanceRecordVo.getRecordDesc());
            String tag = attendanceRecordVo.getTag();
            historyInfo.setTag(tag);
            mMHistoryInfos.add(historyInfo);
        }
        mAdapter = new HistoryHandAdapter(getActivity(), mMHistoryInfos);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" using the default time zone.
     */
    private String getDefualttime(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(new Date(time));
    }

    /**
     * Each tag summary becomes a placeholder record carrying only the tag and mGroupId, so
     * importing in tag mode sends tags rather than full records. The time range is the min and max
     * strings joined with no separator.
     */
    private void displayData(AttendanceTagInfos[] datas) {
        mMHistoryInfos.clear();
        mRecordvos.clear();
        for (AttendanceTagInfos attendanceTagInfos : datas) {
            AttendanceRecordVo attendanceRecordVo = new AttendanceRecordVo();
            attendanceRecordVo.setTag(attendanceTagInfos.getTag());
            attendanceRecordVo.setGroupId(mGroupId);
            mRecordvos.add(attendanceRecordVo);
            HistoryInfo historyInfo = new HistoryInfo();
            historyInfo.setTag(attendanceTagInfos.getTag());
            historyInfo.setTimeRange(attendanceTagInfos.getMinTime() + attendanceTagInfos.getMaxTime());
            historyInfo.setMinTime(attendanceTagInfos.getMinTime());
            historyInfo.setMaxTime(attendanceTagInfos.getMaxTime());
            historyInfo.setHistoryNum(attendanceTagInfos.getNum() + "");
            mMHistoryInfos.add(historyInfo);
        }
        mAdapter = new HistoryTagAdapter(getActivity(), mMHistoryInfos);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Result code 201 tells the caller the user backed out without importing.
                getActivity().setResult(201);
                getActivity().finish();
                break;
            case R.id.btn_import:
                if (mVos.size() <= 0) {
                    toast("请选中需要导入的签到记录");
                    return;
                } else {
                    // Every selected entry is stamped with mGroupId before sending; tag-mode
                    // entries already carry it from displayData.
                    for (AttendanceRecordVo attendanceRecordVo : mVos) {
                        attendanceRecordVo.setGroupId(mGroupId);
                    }
                    final CustomProgressDialog progressDialog = (CustomProgressDialog) DialogUtils.createProgressDialog(getActivity(), "正在导入历史信息...");
                    progressDialog.show();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("attendanceRecordVoList", mVos);
                    AttendanceActionImpl.getInstance().importAttendanceRecord(params, new CallBack<String>() {
                        @Override
                        public void callback(String respVo) {
                            // On success, the current mode is reloaded first, and then the
                            // activity result is set and the screen is left. The reload's own
                            // callback returns early once the fragment is no longer added.
                            if (!isAdded()) return;

                            progressDialog.dismiss();
                            if (isHandImport) {
                                queryAttendanceList();
                            } else {
                                queryTagList();
                            }

                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            intent.putExtras(bundle);
                            getActivity().setResult(AttendanceConstant.RESULT_OK, intent);
                            getActivity().onBackPressed();
                        }

                        @Override
                        public void onFail(Throwable tr, String message) {
                            // On failure the selection is kept, so the user can retry the import
                            // with the same checked rows.
                            progressDialog.dismiss();
                            toast("导入失败" + message);
                        }
                    });

                }
                break;
            case R.id.tag_import:
                // Switching to tag mode clears the selection, disables this mode's button and
                // enables the other one. It also empties the row data the current adapter was
                // built on and notifies it, so old rows disappear before the new query answers.
                mVos.clear();
                isHandImport = false;
                mBtnTagImport.setEnabled(false);
                mBtnHandImport.setEnabled(true);
                mMHistoryInfos.clear();
                queryTagList();
                if ( mAdapter != null ) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.hand_import:
                // This mirrors the tag-mode branch for hand mode.
                mVos.clear();
                isHandImport = true;
                mBtnTagImport.setEnabled(true);
                mBtnHandImport.setEnabled(false);
                mMHistoryInfos.clear();
                queryAttendanceList();
                if ( mAdapter != null ) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    private void queryTagList() {
        // The selection is also cleared here, because this method runs after an import as well as
        // on a mode switch.
        mVos.clear();
        final CustomProgressDialog progressDialog = (CustomProgressDialog) DialogUtils.createProgressDialog(getActivity(), "正在添加手动历史记录信息");
        progressDialog.show();
        mLoadingDialog = progressDialog;


        Map<String, Object> params = new HashMap<String, Object>();
        AppPaginationParameter appPaginationParameter = new AppPaginationParameter();
        appPaginationParameter.setDisplayLength(10);

        AttendanceRecordVo attendanceRecordVo = new AttendanceRecordVo();

        params.put("appPaginationParameter", appPaginationParameter);
        params.put("attendanceRecordVo", attendanceRecordVo);

        AttendanceActionImpl.getInstance().queryTagByUser(params, new CallBack<AppRespVo<AttendanceTagInfos[]>>() {
            @Override
            public void callback(AppRespVo<AttendanceTagInfos[]> appRespVo) {
                if (!isAdded()) return;

                progressDialog.dismiss();
                // Only a successful response with a non-empty array replaces the list; otherwise
                // the previous rows stay.
                if (appRespVo.isSuccess()) {
                    AttendanceTagInfos[] attendanceTagInfoList = appRespVo.getObj();
                    if (attendanceTagInfoList != null && attendanceTagInfoList.length > 0) {
                        displayData(attendanceTagInfoList);
                    } else {
                        Log.d("LOG_TAG", "queryTagList 数据为空");
                    }
                }
            }

            @Override
            public void onFail(Throwable tr, String message) {
                if (!isAdded()) return;
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes both parallel lists, so a row and its record stay paired as long as
        // displayData built them together.
        HistoryInfo historyInfo = mMHistoryInfos.get(position);
        historyInfo.setChecked(!historyInfo.isChecked());
        mAdapter.notifyDataSetChanged();
        AttendanceRecordVo  attendanceRecordVo = mRecordvos.get(position);
        if (historyInfo.isChecked()) {

            // The contains check keeps a record from being added twice when its row is toggled
            // repeatedly.
            if (!mVos.contains(attendanceRecordVo)) {
                mVos.add(attendanceRecordVo);
            }
        } else {
            mVos.remove(attendanceRecordVo);
        }

    }
}
