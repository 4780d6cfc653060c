/*
 * Builds a menu of shortcut tiles from one of two fixed catalogues. When the view is first
 * created, the CLM catalogue is used if the stored APP_TAG is "0", and the DMS catalogue
 * otherwise. Only the entries the matching permission singleton returns 1 for are copied into four
 * parallel lists. The position of each kept entry decides where its tile goes: one grid, a second
 * grid, or a vertical list. A click reads the tile's Integer tag and hands it to the jump action
 * that matches APP_TAG. The inflated view is cached, so this build runs only once per fragment
 * instance.
 */
package newui.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvoro.newui.ClmJumpAction;
import com.norvoro.newui.ClmPermission;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.common.Constants;
import com.weldetix.newui.NewUIDMSPermission;
import com.weldetix.ui.reception.DMSJumpToImpl;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

import newui.model.db.RecyclerViewDB;

public class NewUISearchFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private boolean mParam1;
    private String mParam2;
    private Activity mContext;
    private View mServiceFragment_ly;

    private List<RecyclerViewDB> mData = new ArrayList<RecyclerViewDB>();
    private XRecyclerAdapter<RecyclerViewDB> mAdapter;

    private LinearLayout mLl_ll;
    private TextView mTitle;
    private GridLayout mGridLayout;
    private GridLayout mGridLayout1;
    private LayoutInflater mInflater;
    private List<String> strs1 = new ArrayList<>();
    private List<String> strs2 = new ArrayList<>();
    private List<Integer> imgs = new ArrayList<>();
    private List<Integer> tags = new ArrayList<>();
    /**
     * The CLM arrays are parallel: index i of clmTag1, clmImgRes1, clmStr1 and clmStr2 describes
     * one entry, so all four must keep the same length (9) and order.
     */
    int[] clmImgRes1 = {R.drawable.newui_search_wodekehu, R.drawable.newui_search_kehuxinxiguanli, R.drawable.newui_search_wodechezhu, R.drawable.newui_search_chezhuweihu, R.drawable.newui_search_genjin, R.drawable.newui_search_qiankegenzong, R.drawable.newui_search_dongmianguanli, R.drawable.newui_search_jiangjiguanli, R.drawable.newui_search_dongmianhuifangjieguo};
    String[] clmStr1 = {"我的客户", "客户信息管理", "我的车主", "车主维护", "当日跟进情况", "潜客跟踪情况报表-级别维度", "冬眠申请管理", "降级申请管理", "冬眠回访结果查询"};
    String[] clmStr2 = {"", "", "", "", "跟进情况", "跟踪报表", "冬眠申请管理", "降级申请管理", "回访结果查询"};
    int[] clmTag1 = {3001, 3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009};
    /**
     * The DMS arrays (tag, icon, dmsStr2, dmsStr3) are parallel in the same way, 16 entries each;
     * the tag is the code passed to the jump action on click.
     */
    int[] dmsTag = {6000, 6001, 6002, 6003, 6004, 6005, 6006, 6007, 6008, 6009, 6010, 6011, 6012, 6013, 6014, 6015};
    int[] dmsImgRes = {R.drawable.newui_search_dangriweixiuyewuchaxun, R.drawable.newui_search_weixiuyewuchaxun, R.drawable.newui_search_peijianshujuguanli, R.drawable.newui_search_peijiankucunguanli, R.drawable.newui_search_yuyuezhuangkuangchaxu, R.drawable.newui_chezhucheliangguanli, R.drawable.newui_jieusanmixichaxun, R.drawable.newui_search_suopeishenqingfenlei, R.drawable.newui_search_suopeizhuangtaigenzongchaxun, R.drawable.newui_search_suopeigongshichaxun, R.drawable.newui_search_suopeipeijianhuiyunzuoye, R.drawable.newui_search_shoukuanyongkuan, R.drawable.newui_search_yushoukuan, R.drawable.newui_search_jiaoche, R.drawable.newui_search_quxiaojiesuan, R.drawable.newui_search_quxiaojiesuan};

    String[] dmsStr1 = {"当日维修情况", "维修业务查询", "配件数据管理", "配件库存管理", "预约状况查询", "车主车辆查询", "结算明细查询", "索赔申请分类查询", "索赔状态跟踪查询", "索赔工时查询", "索赔配件回运作业", "收款及用款情况查询", "含预收款车辆查询", "交车", "取消结算", "修理估价"};
    String[] dmsStr2 = {"当日维修情况", "维修业务查询", "配件数据管理", "配件库存管理", "预约状况查询", "车主车辆查询", "结算明细查询", "索赔申请分类查询", "索赔状态跟踪查询", "索赔工时查询", "索赔配件回运作业", "收款及用款情况查询", "含预收款车辆查询", "交车", "取消结算", "修理估价"};
    String[] dmsStr3 = {"当日维修", "维修业务", "配件数据", "配件库存", "预约查询", "车主车辆", "结算明细", "索赔申请", "索赔跟踪", "索赔工时", "索赔配件", "收款及用款", "预收款车辆", "交车", "取消结算", "修理估价"};


    public NewUISearchFragment() {
    }

    /**
     * The values go into the arguments Bundle so that they survive the fragment being recreated;
     * onCreate reads them back.
     */
    public static NewUISearchFragment newInstance(Boolean param1, String param2) {
        NewUISearchFragment fragment = new NewUISearchFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The host activity is captured here and used later for inflating tiles, reading the
        // display density, starting jumps and finishing on error.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is reused, it is detached from its old parent first, because Android
        // throws if a view that already has a parent is added again. Returning early also keeps
        // initData from appending a second set of tiles to the field lists.
        if (mServiceFragment_ly != null) {
            ViewGroup p = (ViewGroup) mServiceFragment_ly.getParent();
            if (p != null) {
                p.removeView(mServiceFragment_ly);
            }
            return mServiceFragment_ly;
        }
        mServiceFragment_ly = inflater.inflate(R.layout.newui_search_fragment, container, false);
        initView(mServiceFragment_ly);
        initData();
        return mServiceFragment_ly;
    }

    private void initView(View view) {
        mLl_ll = (LinearLayout) view.findViewById(R.id.ll_ll);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mGridLayout = (GridLayout) view.findViewById(R.id.gridLayout);
        mGridLayout1 = (GridLayout) view.findViewById(R.id.gridLayout1);
        mInflater = LayoutInflater.from(mContext);
    }

    private void initData() {
        int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽（像素）
        int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight(); // 屏幕高（像素）

        // The title height is scaled from an 80-of-1334 reference ratio. Multiplying first keeps
        // precision: a screen 1920 px tall gives 1920*80/1334 = 115 px.
        mTitle.setHeight(screenHeight * 80 / 1334);

        // Calling equals on the literal tolerates a null stored value, which then selects the DMS
        // catalogue.
        boolean isClm = "0".equals(SharedPreferencesUtils.getValue(Constants.APP_TAG));

        if (isClm) {
            for (int i = 0; i < clmTag1.length; i++) {
                // Only permission value 1 keeps an entry, and kept entries are packed together. If
                // 3002 is denied, then 3001, 3003, 3004 and 3005 fill indexes 0–3 and 3006 becomes
                // index 4, which sends it to the second grid.
                if (ClmPermission.getInstance().getPermission(clmTag1[i]) == 1) {
                    tags.add(clmTag1[i]);
                    imgs.add(clmImgRes1[i]);
                    strs1.add(clmStr1[i]);
                    strs2.add(clmStr2[i]);
                }
            }
        } else {
            for (int i = 0; i < dmsTag.length; i++) {
                if (NewUIDMSPermission.getInstance().getPermission(dmsTag[i]) == 1) {
                    tags.add(dmsTag[i]);
                    imgs.add(dmsImgRes[i]);
                    strs2.add(dmsStr2[i]);
                    // For DMS, the short label (dmsStr3) becomes the main text and the full name
                    // (dmsStr2) the subtitle. Only the second grid and the list show that
                    // subtitle.
                    strs1.add(dmsStr3[i]);
                }
            }
        }

        // 前4项放第一个网格，第5到8项放第二个网格，其余放列表
        for (int i = 0; i < tags.size(); i++) {
            // With all 9 CLM entries permitted, indexes 0–3 go to the first grid, 4–7 to the
            // second, and only index 8 goes to the list.
            if (i < 4) {
                LinearLayout ll = (LinearLayout) mInflater.inflate(R.layout.newui_home_first_ll, null);
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) ll.getLayoutParams();
                ImageView iv_tupian = (ImageView) ll.findViewById(R.id.iv_tupian);
                TextView tv_wenzi = (TextView) ll.findViewById(R.id.tv_wenzi);
                iv_tupian.setImageResource(imgs.get(i));
                // The tag must stay an Integer, because onClick casts it back and passes it on as
                // the jump code.
                ll.setTag(tags.get(i));
                ll.setOnClickListener(this);
                tv_wenzi.setText(strs1.get(i));
                // First-grid tiles are a quarter of the screen wide and 100 dp tall. At 1080 px
                // width and density 3, that is 270×300 px.
                LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(screenWidth / 4, (int) (mContext.getResources().getDisplayMetrics().density * 100));
                ll.setLayoutParams(param2);
                mGridLayout.addView(ll);
            } else if (4 <= i && i < 8) {
                LinearLayout ll = (LinearLayout) mInflater.inflate(R.layout.newui_search_list_item, null);
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) ll.getLayoutParams();
                ImageView iv_tupian = (ImageView) ll.findViewById(R.id.iv_tupian);
                TextView tv_biaoti = (TextView) ll.findViewById(R.id.tv_biaoti);
                TextView tv_neirong = (TextView) ll.findViewById(R.id.tv_neirong);
                iv_tupian.setImageResource(imgs.get(i));
                ll.setTag(tags.get(i));
                ll.setOnClickListener(this);
                tv_biaoti.setText(strs1.get(i));
                tv_neirong.setText(strs2.get(i));
                // Second-grid tiles are half the screen wide, giving 540×300 px on the same
                // display.
                LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(screenWidth / 2, (int) (mContext.getResources().getDisplayMetrics().density * 100));
                ll.setLayoutParams(param2);
                mGridLayout1.addView(ll);
            } else {
                LinearLayout ll = (LinearLayout) mInflater.inflate(R.layout.newui_search_recyclerview_item, null);
                ImageView iv_tupian = (ImageView) ll.findViewById(R.id.iv_tupian1);
                TextView tv_biaoti = (TextView) ll.findViewById(R.id.tv_biaoti1);
                TextView tv_neirong = (TextView) ll.findViewById(R.id.tv_neirong1);
                iv_tupian.setImageResource(imgs.get(i));
                ll.setTag(tags.get(i));
                ll.setOnClickListener(this);
                tv_biaoti.setText(strs1.get(i));
                tv_neirong.setText(strs2.get(i));
                mLl_ll.addView(ll);
            }
        }
        // The footer is added after every list row, so it always ends the list, even when no entry
        // reaches index 8.
        LinearLayout backll = (LinearLayout) mInflater.inflate(R.layout.newui_search_backll, null);
        mLl_ll.addView(backll);
    }

    @Override
    public void onClick(View view) {
        // APP_TAG is read again on each click rather than taken from the catalogue choice, and
        // only "0" and "1" trigger a jump. A missing value shows a message and closes the host
        // activity.
        if (SharedPreferencesUtils.getValue(Constants.APP_TAG)!=null) {
            if (SharedPreferencesUtils.getValue(Constants.APP_TAG).equals("0")) {
                new ClmJumpAction().jumpTo(mContext, (Integer) view.getTag(), null);
            } else if (SharedPreferencesUtils.getValue(Constants.APP_TAG).equals("1")) {
                new DMSJumpToImpl().jumpTo(mContext, (Integer) view.getTag(), null);
            }
        }else{
            Tools.show("未知错误！");
            mContext.finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
