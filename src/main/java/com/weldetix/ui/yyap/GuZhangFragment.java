/*
 * Shows an editable list of description entries in a RecyclerView and keeps it mirrored into lists
 * on the host AppointmentsActivity. When the activity's mIsxiugai flag is set, an existing order
 * is first fetched by mYuyuedanhao through YuYueAnPaiImpl, and its parts and description items are
 * appended to the activity's lists before the adapter is built. Adding and editing go through
 * GuZhangInfo via startActivityForResult, and deleting goes through a confirmation dialog. After
 * each of these, mActivity.mGuzhangmiaoshu is cleared and refilled from mData. Items with a
 * nonzero repair item id came from the fetched order, and edits or deletes of them set flags on
 * those objects rather than dropping them from mXiugaiGuzhangmiaoshu.
 */
package com.weldetix.ui.yyap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.model.BaseResponse;
import com.weldetix.ui.yyap.adapter.GuzhangAdapter;
import com.weldetix.ui.yyap.adapter.GuzhangMessage;
import com.weldetix.ui.yyap.adapter.MyBaseAdapter;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class GuZhangFragment extends Fragment {
    private View mView;
    private RecyclerView mRecyclerView;
    private Button mBt_add;
    private GuzhangAdapter mAdapter;
    /**
     * Backing list the adapter renders; it is replaced on every initadapter call and copied into
     * mActivity.mGuzhangmiaoshu after each change.
     */
    private ArrayList<GuzhangMessage> mData;
    /**
     * Request code for adding a new entry; onActivityResult branches on it to append to mData.
     */
    private static final int REQUEST_CODE = 101;
    /**
     * Request code for editing an existing entry; the result carries the edited text and the list
     * position.
     */
    private static final int UPDATE_CODE = 102;
    /**
     * Host activity, holding the shared lists, the edit flag, the order number and the Gson
     * instance used below.
     */
    private AppointmentsActivity mActivity;
    /**
     * Empty-state label, hidden once the list has at least one entry.
     */
    private TextView mNocontent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initview must run before initadapter, because initadapter uses mRecyclerView and
        // mNocontent found here.
        mView = View.inflate(getActivity(), R.layout.fragment_guzhang, null);
        initview();
        // The cast throws ClassCastException if this fragment is hosted by any other activity
        // type.
        mActivity = (AppointmentsActivity) getActivity();
        if (mActivity.mIsxiugai) {
            getxiugaiMessage();
        } else {
            initadapter();
        }
        return mView;
    }

    /**
     * With an empty order number no request is sent and the adapter is built at once.
     */
    private void getxiugaiMessage() {
        // The dialog is handed to the request call along with the callback; neither callback
        // branch below dismisses it.
        Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        if (!TextUtils.isEmpty(mActivity.mYuyuedanhao)) {
            // Every branch of the callback ends in initadapter, so the list gets an adapter
            // whether the response is wrong, empty, unparsable or failed.
            YuYueAnPaiImpl.getInstance().getxiugaiMessage(mActivity.mYuyuedanhao, new OnCallback() {
                @Override
                public void callback(Object data, String json) {
                    BaseResponse response = (BaseResponse) data;
                    if (response.isCorrect()) {
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                // Any exception during parsing or field reading falls to the
                                // catch, which still builds the adapter; rows appended before the
                                // exception stay in the activity lists.
                                XiugaiMessage xiugaiMessage = mActivity.mGson.fromJson(json, XiugaiMessage.class);
                                List<XiugaiMessage.TTBOOKINGORDERITEMBean> tt_gz = xiugaiMessage.getTT_BOOKING_ORDER_ITEM();
                                List<XiugaiMessage.TTBOOKINGORDERPARTSBean> peiJian = xiugaiMessage.getTT_BOOKING_ORDER_PARTS();
                                if (peiJian != null) {
                                    for (int i = 0; i < peiJian.size(); i++) {
                                        XiugaiMessage.TTBOOKINGORDERPARTSBean.BeanBean mPeiJian = peiJian.get(i).getBean();
                                        // Each part becomes an 8-slot string row in fixed order:
                                        // "1", storage code, part number, part name, count, "删除",
                                        // repair part id, empty storage position. For example a
                                        // booking count of 3 is stored as "3".
                                        ArrayList<String> mpeijian = new ArrayList<>();
                                        mpeijian.add("1");
                                        mpeijian.add(mPeiJian.getStorageCode().toString().trim());//库点
                                        mpeijian.add(mPeiJian.getPartNo().toString().trim());//配件代号
                                        mpeijian.add(mPeiJian.getPartName().toString().trim());//配件名
                                        mpeijian.add(mPeiJian.getBookingCount() + "");//配件数量
                                        mpeijian.add("删除");
                                        mpeijian.add(mPeiJian.getRepairPartId() + "");//预约配件ID
                                        mpeijian.add("");// STORAGE_POSITION库位
                                        // The same row object is added to both activity lists, so
                                        // a later change to it shows in both.
                                        mActivity.mYuyuepeijian.add(mpeijian);
                                        mActivity.mXXiugaiYuyuepeijian.add(mpeijian);
                                    }
                                }
                                if (tt_gz != null) {
                                    for (int i = 0; i < tt_gz.size(); i++) {
                                        XiugaiMessage.TTBOOKINGORDERITEMBean.BeanBean mgz = tt_gz.get(i).getBean();
                                        // Each item becomes a GuzhangMessage carrying its trouble
                                        // description and nonzero repair item id. The same
                                        // instance goes into both activity lists, so flags set
                                        // later through mData are seen in mXiugaiGuzhangmiaoshu
                                        // too.
                                        GuzhangMessage guzhangMessage = new GuzhangMessage();
                                        guzhangMessage.setTitle(mgz.getTroubleDesc().toString().trim());
                                        guzhangMessage.setRepairItemId(mgz.getRepairItemId());
                                        mActivity.mGuzhangmiaoshu.add(guzhangMessage);
                                        mActivity.mXiugaiGuzhangmiaoshu.add(guzhangMessage);
                                    }
                                }
                                initadapter();
                            } catch (Exception e) {
                                initadapter();
                            }
                        } else {
                            initadapter();
                        }
                    } else {
                        initadapter();
                    }
                }

                @Override
                public void onFail(Throwable t, String msg) {
                    // The failure path posts initadapter to the UI thread before delegating to the
                    // base handler.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initadapter();
                        }
                    });
                    super.onFail(t, msg);
                }
            }, null, dialog);
        } else {
            initadapter();
        }
    }

    private void initadapter() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        // A fresh list each call, so entries from an earlier adapter are not carried over.
        mData = new ArrayList<>();
        if (mActivity.mIsxiugai)//修改预约获取所需数据
        {
            // Only in edit mode, and only when the activity list is non-empty, does the list start
            // populated with the empty label hidden; otherwise visibility stays as the layout sets
            // it.
            if (mActivity.mGuzhangmiaoshu != null && mActivity.mGuzhangmiaoshu.size() > 0) {
                mNocontent.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mData.addAll(mActivity.mGuzhangmiaoshu);
            }
        }
        mAdapter = new GuzhangAdapter(mData, R.layout.recycleview_info, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Tapping an entry opens GuZhangInfo only in edit mode, passing its title and position.
        // The position comes back under UPDATE_CODE to locate the entry.
        mAdapter.addOnItemClick(new MyBaseAdapter.OnItemClickListener<GuzhangMessage>() {
            @Override
            public void OnItemClick(List<GuzhangMessage> data, int position) {
                if (mActivity.mIsxiugai) {
                    GuzhangMessage message = data.get(position);
                    Intent i = new Intent();
                    i.setClass(getActivity(), GuZhangInfo.class);
                    i.putExtra("message", message.getTitle());
                    i.putExtra("position", position);
                    startActivityForResult(i, UPDATE_CODE);
                }
            }
        });
        mAdapter.adddeal(new GuzhangAdapter.Ondeal() {
            @Override
            public void Ondeal(final int position) {
                // Deletion asks for confirmation first; the negative button's handler does
                // nothing, so cancelling leaves the list untouched.
                new AlertDialog(getActivity()).builder()
                        .setTitle("提示")
                        .setMsg("是否确认删除" + mData.get(position).getTitle())
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setCancelable(true)
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The activity list is emptied here and rebuilt from mData after
                                // the removal, so it ends up matching the shortened list.
                                mActivity.mGuzhangmiaoshu.clear();
                                GuzhangMessage guzhangMessage = mData.get(position);
                                // A nonzero id marks an entry from the fetched order. Its matching
                                // entry in mXiugaiGuzhangmiaoshu is flagged with setIsdetal(true)
                                // and kept there, while entries added locally are simply dropped.
                                if (guzhangMessage.getRepairItemId() != 0) {//如果该数据是修改预约获取到的
                                    for (int i = 0; i < mActivity.mXiugaiGuzhangmiaoshu.size(); i++) {
                                        if (guzhangMessage.getRepairItemId() != 0) {
                                            if (guzhangMessage.getRepairItemId() == mActivity.mXiugaiGuzhangmiaoshu.get(i).getRepairItemId()) {
                                                GuzhangMessage mGuzhangMessage = mActivity.mXiugaiGuzhangmiaoshu.get(i);
                                                mGuzhangMessage.setIsdetal(true);
                                                mActivity.mXiugaiGuzhangmiaoshu.set(i, mGuzhangMessage);
                                            }
                                        }
                                    }
                                }
                                // The position is the adapter index captured when the dialog was
                                // opened.
                                mData.remove(position);
                                mActivity.mGuzhangmiaoshu.addAll(mData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }).show();
            }
        });
    }

    private void initview() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.reclcle);
        mBt_add = (Button) mView.findViewById(R.id.btn_add);
        mNocontent = (TextView) mView.findViewById(R.id.nocontent);
        // The add button opens GuZhangInfo with no extras, so the screen starts blank, and the
        // result arrives under REQUEST_CODE.
        mBt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(getActivity(), GuZhangInfo.class);
                startActivityForResult(i, REQUEST_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mNocontent.setVisibility(View.GONE);
                // The result intent must carry a "miaosu" extra; the text is trimmed before any
                // comparison or storage.
                String miaosu = data.getStringExtra("miaosu").toString().trim();
                int size = mData.size();
                mRecyclerView.setVisibility(View.VISIBLE);
                if (size == 0) {
                    GuzhangMessage guzhangMessage = new GuzhangMessage();
                    // The id is the list size plus one, as text: an empty list gives "1", and with
                    // two entries the new id is "3".
                    guzhangMessage.setId(size + 1 + "");
                    guzhangMessage.setTitle(miaosu);
                    mData.add(guzhangMessage);
                } else {
                    boolean isfirst = true;
                    // Duplicates are found by exact equality of trimmed titles. If any entry
                    // matches, a toast is shown and nothing is added, for example a returned " abc
                    // " against an existing "abc".
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getTitle().toString().trim().equals(miaosu)) {
                            isfirst = false;
                        }
                    }
                    if (isfirst) {
                        GuzhangMessage guzhangMessage = new GuzhangMessage();
                        guzhangMessage.setId(size + 1 + "");
                        guzhangMessage.setTitle(miaosu);
                        mData.add(guzhangMessage);
                    } else {
                        Tools.show(getActivity(), "故障描述已存在");
                    }
                }
                // The activity list is resynced whether or not an entry was added.
                mActivity.mGuzhangmiaoshu.clear();
                mActivity.mGuzhangmiaoshu.addAll(mData);
                // The adapter exists only after initadapter has run, which in edit mode waits for
                // the order request to finish.
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == UPDATE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String miaosu = data.getStringExtra("miaosu").toString().trim();
                // A missing position defaults to -1, and then the result is ignored.
                int position = data.getIntExtra("position", -1);
                if (position >= 0) {
                    GuzhangMessage guzhangMessage = mData.get(position);
                    // For entries from the fetched order, the new text is compared with the
                    // matching entry's current title. The text "A" against "A" changes nothing,
                    // while "B" against "A" sets the title, marks the entry updated and clears its
                    // delete flag.
                    if (guzhangMessage.getRepairItemId() != 0)//如果该数据是修改预约获取到的
                    {
                        for (int i = 0; i < mActivity.mXiugaiGuzhangmiaoshu.size(); i++) {
                            if (guzhangMessage.getRepairItemId() == mActivity.mXiugaiGuzhangmiaoshu.get(i).getRepairItemId()) {
                                if (!miaosu.equals(mActivity.mXiugaiGuzhangmiaoshu.get(i).getTitle().toString().trim())) {//故障描述相同不需要标记
                                    guzhangMessage.setTitle(miaosu);
                                    guzhangMessage.setIsupdate(true);
                                    guzhangMessage.setIsdetal(false);
                                }
                            }
                        }
                    } else {
                        // Locally added entries just take the new text, with no flags.
                        guzhangMessage.setTitle(miaosu);
                    }
                    mActivity.mGuzhangmiaoshu.clear();
                    mActivity.mGuzhangmiaoshu.addAll(mData);
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }
}
