/*
 * Fetches a claim labour list with request parameters held in the shared Spgl_Data singleton,
 * builds a parent/child tree from each row's tree code, and shows it in a ListView through
 * SimpleTreeAdapter. onCreate calls initView, which calls initDatas to send the request. The
 * callback hands the parsed rows to dealDatas, which turns them into FileBean entries with ids and
 * parent ids and then creates the adapter. Tapping a leaf writes its identifiers into Spgl_Data
 * and opens the detail screen. The query button marks and expands every node whose operation code
 * contains the entered 10-character code, then scrolls to the last visible match.
 */
package com.weldetix.ui.spgl.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.model.db.asc.warranty.po.ClaimLabourDB;
import com.weldetix.model.response.WarrantyQueLTGTreeResp;
import com.weldetix.ui.chepaiandvinchange.AllCapTransformationMethod;
import com.weldetix.ui.spgl.data.Spgl_Data;
import com.weldetix.ui.spgl.i.SpglImpl;
import com.weldetix.ui.spgl.view.bean.FileBean;
import com.weldetix.ui.spgl.view.bean.Node;
import com.weldetix.ui.spgl.view.bean.TreeHelper;
import com.weldetix.ui.spgl.view.bean.TreeListViewAdapter;
import com.weldetix.ui.spgl.view.tree_view.SimpleTreeAdapter;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 索赔工时查询
 */
public class SPGL_GSCX_Tree_Activity extends Activity implements View.OnClickListener {

    private ListView mTree;
    private TreeListViewAdapter mAdapter;
    /**
     * Flat list the adapter builds its nodes from. Each entry's id is its row index plus one, and
     * its parent id is either an earlier entry's id or 0 for a root. Entries are appended in row
     * order.
     */
    private List<FileBean> mAllDatas = new ArrayList<FileBean>();
    /**
     * Stays null when initDatas returns before creating the dialog, which is why every dismiss
     * checks for null first.
     */
    private Dialog dialog;
    private EditText query_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spgl_gscx_tree_activity);
        initView();
    }

    private void initView() {
        //初始化-导航TitleBar
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.text_title);
        textView.setText("索赔工时查询列表");
        mTree = (ListView) findViewById(R.id.id_tree);
        query_text = (EditText) findViewById(R.id.query_text);
        // The transformation changes only what is displayed, so onClick still upper-cases the raw
        // text it reads.
        query_text.setTransformationMethod(new AllCapTransformationMethod()); // 键盘输入小写字符，自动变大写
        Button query_Btn = (Button) findViewById(R.id.query_Btn);
        query_Btn.setOnClickListener(this);
        initDatas();
    }

    private void initDatas() {
        // The previous screen fills these parameters. If the map or its "action" entry is missing,
        // no request is sent, no adapter is set and the tree stays empty.
        HashMap<String, Object> map = Spgl_Data.getInstance().getParams();
        if (map == null) {
            return;
        }
        if (map.get("action") == null) {
            return;
        }
        // 弹出对话框
        dialog = DialogUtils.createProgressDialog(SPGL_GSCX_Tree_Activity.this, "正在加载,请稍后 ..");
        dialog.setCancelable(false); // 触摸屏幕,dialog不消失
        dialog.show();
        // On a correct response, only the first element's sRtn value is parsed into rows. Every
        // other outcome, including an empty parse result, just dismisses the dialog.
        SpglImpl.getInstance().warrantyQueLTGTree(map, new OnCallback<WarrantyQueLTGTreeResp>() {
            @Override
            public void callback(WarrantyQueLTGTreeResp resp, String message) {
                if (resp.isCorrect()) {
                    if (resp.getmExtClaimLabour() != null && resp.getmExtClaimLabour().size() > 0 && resp.getmExtClaimLabour().get(0) != null &&
                            resp.getmExtClaimLabour().get(0).getsRtn() != null) {
                        List<ClaimLabourDB> list = Tools.getTM_CLAIM_LABOUR(resp.getmExtClaimLabour().get(0).getsRtn().toString());
                        if (list != null && list.size() > 0) {
                            // On this path dealDatas dismisses the dialog itself, after the
                            // adapter has been attached.
                            dealDatas(list);
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFail(Throwable ex, String message) {
                super.onFail(ex, message);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, WarrantyQueLTGTreeResp.class, null);
    }

    /**
     * 处理数据
     *
     * @param list
     */
    private void dealDatas(List<ClaimLabourDB> list) {
        // Codes are read by position: index 2, index 3, indexes 4–5 and everything from index 6.
        // The variables id2, id3, id4 and idSon hold the id of the latest top, middle, small and
        // detail node, and -1 means none has been seen yet, so the node becomes a root. Example:
        // "AB00000000" is a top node with id 1. "AB12000000" is a small node under 1 with id 2.
        // "AB12340000" is a detail node under 2 with id 3. "AB12345678" is a leaf under 3 with id
        // 4.
        int id2 = -1;
        int id3 = -1;
        int id4 = -1;
        int idSon = -1;
        int flag = -1;
        for (int i = 0; i < list.size(); i++) {
            ClaimLabourDB data = list.get(i);
            String treeCode = data.getTreeCode();
            // Skipped rows still use up their index, so ids can have gaps but stay unique.
            if (TextUtils.isEmpty(treeCode)) {
                continue;
            }
            if ("1".equals(Tools.getStringStr0(data.getIsPre()))) {
                // 只显示IS_PRE = 1的数据
            } else {
                continue;
            }
            // Requires every non-empty tree code to have at least six characters; a shorter one
            // makes substring throw.
            String treeCode6 = treeCode.substring(6, treeCode.length());
            String treeCode2 = treeCode.substring(2, 3);
            String treeCode3 = treeCode.substring(3, 4);
            String treeCode45 = treeCode.substring(4, 6);
            // A suffix of "0000" marks a category row. The first zero digit it finds decides the
            // level: index 2, then index 3, then indexes 4–5, otherwise a detail node.
            if ("0000".equals(treeCode6)) {
                // 存在子节点

                if ("0".equals(treeCode2)) {
                    // 大类
                    id2 = i + 1;
                    addFatherItem(id2, data);
                    // Records that the latest category was a top node, so small nodes attach to
                    // id2 until a middle node appears.
                    flag = 1;
                } else if ("0".equals(treeCode3)) {
                    // 中类
                    if (id2 == -1) {
                        addFatherItem(i + 1, data);
                    } else {
                        addSonItem(i + 1, id2, data);
                    }
                    // id3 is updated even when the middle node became a root because no top node
                    // existed yet.
                    id3 = i + 1;
                    flag = 2;
                } else if ("00".equals(treeCode45)) {
                    // 小类
                    if (flag == 2) {
                        addSonItem(i + 1, id3, data);
                    } else if (flag == 1) {
                        addSonItem(i + 1, id2, data);
                    } else {
                        // No category has been seen yet, so the small node becomes a root.
                        addFatherItem(i + 1, data);
                    }
                    id4 = i + 1;
                } else {
                    // 详细节点
                    if (id4 == -1) {
                        addFatherItem(i + 1, data);
                    } else {
                        addSonItem(i + 1, id4, data);
                    }
                    idSon = i + 1;
                }
            } else {
                // 不存在子节点直接添加
                if (idSon == -1) {
                    addFatherItem(i + 1, data);
                } else {
                    addSonItem(i + 1, idSon, data);
                }
            }
        }
        try {
            // Created only once the whole row list has been converted.
            mAdapter = new SimpleTreeAdapter<FileBean>(mTree, SPGL_GSCX_Tree_Activity.this, mAllDatas, 0);
            mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(Node node, int position) {
                    // Only leaves open the detail screen; taps on branch nodes return here.
                    if (node.isLeaf()) {
                    } else {
                        return;
                    }
                    // Both shared maps are cleared before being refilled, so values from an
                    // earlier tap cannot carry over to the detail screen.
                    Spgl_Data.getInstance().getOther_params().clear();
                    Spgl_Data.getInstance().getMx_params().clear();
                    // 跳转-索赔工时详情界面
                    String myClainLabourId = node.getClaimlabourId();
                    String myIsAddtionInfo = node.getIsAddtioninfo();
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // The detail activity reads this map and sends its request only when "action"
                    // is non-empty.
                    map.put("action", "Warranty_QueLTG");
                    map.put("CLAIM_LABOUR_ID", myClainLabourId);
                    map.put("MODEL_YEAR", "");
                    map.put("IS_ADDTIONINFO", myIsAddtionInfo);
                    // This is the map that was just cleared. It is filled in place and then set
                    // back on the singleton.
                    HashMap<String, String> other_params = Spgl_Data.getInstance().getOther_params();
                    other_params.put("OPERATION_CODE", Tools.getStringStr0(node.getOperationCode()));
                    other_params.put("CHINESE_DESC", Tools.getStringStr0(node.getChineseDesc()));
                    other_params.put("ENGLISH_DESC", Tools.getStringStr0(node.getEnglishDesc()));
                    Spgl_Data.getInstance().setOther_params(other_params);
                    Spgl_Data.getInstance().setMx_params(map);
                    Intent intent = new Intent(SPGL_GSCX_Tree_Activity.this, SPGL_GSCX__Detail_Activity.class);
                    startActivity(intent);
                }
            });
            mTree.setAdapter(mAdapter);
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The label is the operation code, a space and the Chinese description. The extra fields are
     * copied so the node can supply them when tapped.
     */
    private void addSonItem(int id, int pId, ClaimLabourDB data) {
        if (mAllDatas != null) {
            FileBean fileBean = new FileBean(id, pId, data.getOperationCode() + " " + data.getChineseDesc());
            fileBean.setClaimlabourId(data.getClaimLabourId());
            fileBean.setIsAddtioninfo(data.getIsAdditioninfo());
            fileBean.setChineseDesc(data.getChineseDesc());
            fileBean.setEnglishDesc(data.getEnglishDesc());
            fileBean.setOperationCode(data.getOperationCode());
            mAllDatas.add(fileBean);
        }
    }

    private void addFatherItem(int id, ClaimLabourDB data) {
        // A parent id of 0 marks the entry as a root of the tree.
        FileBean fileBean = new FileBean(id, 0, data.getOperationCode() + " " + data.getChineseDesc());
        fileBean.setClaimlabourId(data.getClaimLabourId());
        fileBean.setIsAddtioninfo(data.getIsAdditioninfo());
        fileBean.setChineseDesc(data.getChineseDesc());
        fileBean.setEnglishDesc(data.getEnglishDesc());
        fileBean.setOperationCode(data.getOperationCode());
        mAllDatas.add(fileBean);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.query_Btn:
                String text = query_text.getText().toString();
                // The text is trimmed and upper-cased before matching. Empty input shows a hint,
                // and any length other than 10 returns without feedback.
                text = Tools.getStringStr0(text).trim().toUpperCase();
                if (TextUtils.isEmpty(text)) {
                    Tools.show("请输入定位操作代码");
                    return;
                }
                if (text.length() != 10) {
                    return;
                }
                try {
                    // Matching uses contains on each node's operation code. A match gets tag true,
                    // is expanded if it has children, and all its ancestors are expanded by
                    // walking getParent until a root. Non-matches get tag false, which clears
                    // marks left by an earlier search, but earlier expansions are not collapsed.
                    List<Node> mAllNodes = mAdapter.getmAllNodes();
                    if (mAllNodes == null || mAllNodes.size() <= 0) {
                        return;
                    }
                    Node node = null;
                    for (int i = 0; i < mAllNodes.size(); i++) {
                        node = mAllNodes.get(i);
                        if (Tools.getStringStr0(node.getOperationCode()).contains(text)) {
                            node.setTag(true);
                            if (!node.isLeaf()) {
                                node.setExpand(true);
                            }
                            while (true) {
                                if (!node.isRoot()) {
                                    node = node.getParent();
                                    node.setExpand(true);
                                } else {
                                    break;
                                }
                            }
                        } else {
                            node.setTag(false);
                        }
                    }
                    // The adapter's own visible list is cleared and refilled from the updated
                    // expand states, so newly expanded branches appear without building a new
                    // adapter.
                    List<Node> mNodes = mAdapter.getmNodes();
                    mNodes.clear();
                    List<Node> filterVisibleNode = TreeHelper.filterVisibleNode(mAllNodes);
                    mNodes.addAll(filterVisibleNode);
                    // j ends up as the index of the last visible match, and that row is the one
                    // scrolled to.
                    int j = -1;
                    for (int i = 0; i < mNodes.size(); i++) {
                        Node node2 = mNodes.get(i);
                        if (Tools.getStringStr0(node2.getOperationCode()).contains(text)) {
                            j = i;
                        }
                    }
                    if (j != -1) {
                        if (mNodes.get(j) != null) {
                            if (mNodes.get(j).getOperationCode().contains(text)) {
                                mTree.smoothScrollToPosition(j);
                            }
                        }
                    }
                    // Refreshes the rows so the new tags and expanded branches are drawn.
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
