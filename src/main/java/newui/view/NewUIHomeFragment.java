/*
 * Builds the home tab: a title, an auto-advancing four-image carousel, a grid of feature shortcuts
 * filtered by permission, and a feed list loaded over HTTP. initData picks the DMS or CLM shortcut
 * set from the stored APP_TAG value and sets the shared static Constants.IS_DMS, which onResume,
 * setUserVisibleHint and the More tile read later. ImageHandler drives the carousel through queued
 * messages; page changes, drags and touches pause it or resync it. When the tab becomes visible it
 * reloads the feed, and in DMS mode with push on it chains two requests that show a reminder
 * dialog for booking orders not yet recorded in shared preferences. Feed taps open MyZhixiao with
 * a login URL signed by an MD5 key.
 */
package newui.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norvoro.newui.ClmJumpAction;
import com.norvoro.newui.ClmPermission;
import com.weldetix.common.Constants;
import com.weldetix.model.reception.extendpo.ExtBookingOrder;
import com.weldetix.model.reception.po.ExtBookingOrderDB;
import com.weldetix.model.response.BookingTypeQueryResp;
import com.weldetix.model.response.ReceptionPreQueAbsentResp;
import com.weldetix.newui.NewUIDMSPermission;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.DMSJumpToImpl;
import com.weldetix.ui.yyap.qlyy.QlyyData;
import com.weldetix.ui.yyap.qlyy.Qlyytx_Activity;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.DigestUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import newui.adapter.FullyLinearLayoutManager;
import newui.adapter.MyRecyclerAdapter;
import newui.model.db.po.HomeItemListDB;
import newui.model.response.HomeListItemResp;
import newui.ui.MyZhixiao;
import newui.ui.NewUIMoreActivity;
import newui.ui.reception.NonScrollingLayoutManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as the click listener for every shortcut icon, which carries its permission code as a tag,
 * and as the load-more listener for the feed adapter.
 */
public class NewUIHomeFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static NewUIHomeFragment fragment = null;
    /**
     * Read from ARG_PARAM1 in onCreate.
     */
    private boolean mCompetence;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam2;

    private ViewPager mViewPager;
    private GridLayout mGridLayout;
    /**
     * Feed page counter; loadMore raises it by one after each non-empty page it appends.
     */
    private int pagerIndex = 1;
    /**
     * Rows shown by the feed adapter. initListItemData clears and refills it on the main thread,
     * and item taps index into it by adapter position.
     */
    private List<HomeItemListDB> mData = new ArrayList<HomeItemListDB>();// 数据
    private List<HomeItemListDB> mList = new ArrayList<HomeItemListDB>();
    /**
     * tags, strs and imgs are parallel lists: index i in each describes the same permitted
     * shortcut, and initData always appends to all three together. A tag is the permission code
     * that onClick passes to the jump action.
     */
    private List<Integer> tags = new ArrayList<Integer>();
    private List<String> strs = new ArrayList<String>();
    private List<Integer> imgs = new ArrayList<Integer>();
    /**
     * Holds the fragment only weakly, so queued carousel messages do not keep a finished fragment
     * reachable. The no-argument Handler constructor binds to the looper of the thread that
     * constructs the fragment.
     */
    private ImageHandler handler = new ImageHandler(new WeakReference<NewUIHomeFragment>(this));
    private ScrollView mScrollView;
    /**
     * Host activity captured in onCreate; view setup, dialogs and navigation all use it, so they
     * run only while the fragment is attached.
     */
    private Activity mContext;
    private LayoutInflater mInflater;
    private TextView mtvTitle;
    /**
     * Carousel image index (0 to 3) of the last selected page.
     */
    private int preViousPosition;
    private RecyclerView mRecyclerView;
    private MyRecyclerAdapter<HomeItemListDB> mAdapter;
    /** The feed's tap listener; setRecyclerData swaps it on each reload, so one tap opens one page. */
    private OnItemChildClickListener mFeedClick;
    /**
     * Root view kept across onCreateView calls so the carousel, grid and feed are built only once
     * per fragment instance.
     */
    private View mHomeFragment_ly;

    /**
     * Stores both values in the arguments Bundle so they survive recreation; onCreate reads them
     * back into mCompetence and mParam2.
     */
    public static NewUIHomeFragment newInstance(boolean param1, String param2) {
        NewUIHomeFragment fragment = new NewUIHomeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public NewUIHomeFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here because onCreateView runs after onCreate and initView, initData and the
        // progress dialog all need the activity.
        mContext = getActivity();
        if (getArguments() != null) {
            mCompetence = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On a later call the cached view can still belong to its previous container; detaching it
        // first avoids the IllegalStateException Android throws when a view that already has a
        // parent is added again.
        if (mHomeFragment_ly != null) {
            ViewGroup parent = (ViewGroup) mHomeFragment_ly.getParent();
            if (parent != null) {
                parent.removeView(mHomeFragment_ly);
            }
        } else {
            // First call only. initView must run before initData, because initData uses mInflater,
            // mtvTitle, mViewPager, mGridLayout and mRecyclerView set there.
            mHomeFragment_ly = inflater.inflate(R.layout.newui_dms_fragment_home, container, false);
            DialogUtils.createProgressDialog(mContext, "正在加载中");
            initView(mHomeFragment_ly);
            initData();

        }
        return mHomeFragment_ly;
    }


    /**
     * Resolves child views from the inflated root and creates mInflater from the activity for
     * later inflation in initData.
     */
    private void initView(View view) {
        mtvTitle = (TextView) view.findViewById(R.id.tv_title);
        mScrollView = new ScrollView(mContext);
        mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
        mGridLayout = (GridLayout) view.findViewById(R.id.gridLayout);
        mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.newui_home_first_ll, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

    }


    /**
     * Order of work: collect permitted shortcuts, size the title, start the carousel, lay out the
     * grid, then create the feed adapter through setRecyclerData while mData is still empty.
     */
    private void initData() {
        final int[] imgs_vp = new int[]{R.drawable.hot_img01, R.drawable.hot_img02, R.drawable.hot_img03,
                R.drawable.hot_img04};

        // Each _id array matches its _string and _power arrays by index (10 entries for DMS, 12
        // for CLM). They must stay the same length and order, or the loops below pair an icon with
        // the wrong label or code, or index past an array's end.
        int[] dms_id = new int[]{R.drawable.newui_home_yuyueanpai, R.drawable.newui_home_kehujiedai,
                R.drawable.newui_home_weixiupaigong, R.drawable.newui_home_weixiulingliao,
                R.drawable.newui_home_feiyongjiesuan, R.drawable.newui_home_shoukuanzuoye,
                R.drawable.newui_home_quxiaojiesuan, R.drawable.newuichepaichange, R.drawable.newuivinchange, R.drawable.newui_home_cheliangguohu};
        int[] clm_id = new int[]{R.drawable.newui_sign, R.drawable.newui_home_tuozhanxinjianka, R.drawable.newui_saomajianka, R.drawable.newui_home_daijianka,
                R.drawable.newui_daigenjin, R.drawable.newui_jiaochehuifang, R.drawable.newui_dongmianhuifang, R.drawable.newui_home_daijianyixiang,
                R.drawable.newui_guanwangzhixiao, R.drawable.newui_home_kehuliuzixinxi, R.drawable.newui_home_jishiben, R.drawable.newui_home_shijia
        };

        String[] dms_string = new String[]{"预约安排", "客户接待", "维修派工", "维修领料", "费用结算", "收款作业", "提交结算", "车牌更改", "Vin更改", "车辆过户"};
        String[] clm_string = new String[]{"签到", "拓展新建卡", "扫码建卡", "待建卡", "待跟进", "交车回访", "冬眠回访", "待建意向", "官网直销", "客户留资信息管理", "多媒体记事本", "试乘试驾"};
        int[] dms_power = new int[]{5000, 5001, 5002, 5003, 5004, 5005, 5006, 5007, 5008, 5009};
        int[] clm_power = new int[]{1001, 1002, 1014, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1011, 1013};

        // Only the string "1" selects the DMS set; null or any other value takes the CLM branch. A
        // code is kept only when its permission lookup returns exactly 1, so the grid can end up
        // with anywhere from zero to all of the entries.
        if (SharedPreferencesUtils.getValue(Constants.APP_TAG) != null && SharedPreferencesUtils.getValue(Constants.APP_TAG).equals("1")) {
            Constants.IS_DMS = true;
            for (int j = 0; j < dms_power.length; j++) {
                if (NewUIDMSPermission.getInstance().getPermission(dms_power[j]) == 1) {
                    tags.add(dms_power[j]);
                    imgs.add(dms_id[j]);
                    strs.add(dms_string[j]);
                }
            }
        } else {
            Constants.IS_DMS = false;
            for (int i = 0; i < clm_power.length; i++) {
                if (ClmPermission.getInstance().getPermission(clm_power[i]) == 1) {
                    tags.add(clm_power[i]);
                    imgs.add(clm_id[i]);
                    strs.add(clm_string[i]);
                }
            }
        }


        // dm.density converts the 100 dp cell height to pixels below, while width is used in raw
        // pixels.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        //屏幕的宽度
        int width = mContext.getWindowManager().getDefaultDisplay().getWidth();//手机屏幕的宽度
        int height = mContext.getWindowManager().getDefaultDisplay().getHeight();//手机屏幕的高度

        mtvTitle.setText("我的工作");

        // Scales the title to 80/1334 of screen height with integer division; on a 1920-pixel-high
        // screen that is 1920 * 80 / 1334 = 115 pixels.
        mtvTitle.setHeight(height * (80) / 1334);// 按设计图高度1334的比例，标题占80像素


        // The carousel uses four ImageViews for its whole life; ImageAdapter moves these same
        // objects between pages instead of creating new ones.
        ImageView img_vp0 = (ImageView) mInflater.inflate(R.layout.image_view, null);
        ImageView img_vp1 = (ImageView) mInflater.inflate(R.layout.image_view, null);
        ImageView img_vp2 = (ImageView) mInflater.inflate(R.layout.image_view, null);
        ImageView img_vp3 = (ImageView) mInflater.inflate(R.layout.image_view, null);
        img_vp0.setImageResource(imgs_vp[0]);
        img_vp1.setImageResource(imgs_vp[1]);
        img_vp2.setImageResource(imgs_vp[2]);
        img_vp3.setImageResource(imgs_vp[3]);


        final ArrayList<ImageView> views = new ArrayList<ImageView>();
        views.add(img_vp0);
        views.add(img_vp1);
        views.add(img_vp2);
        views.add(img_vp3);

        mViewPager.setAdapter(new ImageAdapter(views));
        // The listener is registered before the initial setCurrentItem, so every selection,
        // including that jump, reaches ImageHandler as MSG_PAGE_CHANGED and keeps its counter in
        // step with what is on screen.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                handler.sendMessage(Message.obtain(handler, ImageHandler.MSG_PAGE_CHANGED, arg0, 0));
                // Maps the virtual page to one of the four images; for example page 1073741825 % 4
                // = 1, the second image.
                int position = arg0 % views.size();
                preViousPosition = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                switch (arg0) {
                    case ViewPager.SCROLL_STATE_IDLE: //滚动停止
                        handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING: //正在拖动
                        handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
                        break;
                    default:
                        break;
                }

            }
        });
        // Starting at Integer.MAX_VALUE / 2 = 1073741823 leaves about a billion pages in each
        // direction; 1073741823 % 4 = 3, so the first image shown is the fourth drawable.
        mViewPager.setCurrentItem(Integer.MAX_VALUE / 2);
        // Starts auto-play: after 3000 ms MSG_BREAK_SILENT queues the first MSG_UPDATE_IMAGE, so
        // the first advance comes about 6 seconds after setup.
        handler.sendEmptyMessageDelayed(ImageHandler.MSG_BREAK_SILENT, ImageHandler.MSG_DELAY);


        //超过8项时只显示前7项和“更多”
        if (tags.size() <= 8) {
            // Up to eight permitted shortcuts each get a cell. With 12 CLM codes all granted, the
            // else branch shows the first seven plus a More cell, so the grid never holds more
            // than eight cells. With none permitted the grid stays empty.
            for (int i = 0; i < tags.size(); i++) {
                LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.newui_home_first_ll, null);
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) layout.getLayoutParams();
                ImageView iv_tupian = (ImageView) layout.findViewById(R.id.iv_tupian);
                TextView tv_wenzi = (TextView) layout.findViewById(R.id.tv_wenzi);
                iv_tupian.setImageResource(imgs.get(i));
                iv_tupian.setTag(tags.get(i));
                iv_tupian.setOnClickListener(this);
                tv_wenzi.setText(strs.get(i));
                // Each cell is a quarter of the screen width and 100 dp tall; at 1080 pixels wide
                // and density 3 that is 270 x 300 pixels.
                layout.setLayoutParams(new LinearLayout.LayoutParams(width / 4, (int) (100 * dm.density)));
                mGridLayout.addView(layout);
            }
        } else {
            // Only indices 0 to 6 are shown here; the remaining entries are reached through the
            // More cell added after the loop.
            int temp = 7;
            for (int i = 0; i < temp; i++) {
                LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.newui_home_first_ll, null);
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) layout.getLayoutParams();
                ImageView iv_tupian = (ImageView) layout.findViewById(R.id.iv_tupian);
                TextView tv_wenzi = (TextView) layout.findViewById(R.id.tv_wenzi);
                iv_tupian.setImageResource(imgs.get(i));
                iv_tupian.setTag(tags.get(i));
                iv_tupian.setOnClickListener(this);
                tv_wenzi.setText(strs.get(i));
                layout.setLayoutParams(new LinearLayout.LayoutParams(width / 4, (int) (100 * dm.density)));
                mGridLayout.addView(layout);
            }
            LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.newui_home_first_ll, null);
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) layout.getLayoutParams();
            ImageView iv_tupian = (ImageView) layout.findViewById(R.id.iv_tupian);
            TextView tv_wenzi = (TextView) layout.findViewById(R.id.tv_wenzi);
            if (Constants.IS_DMS) {
                iv_tupian.setImageResource(R.drawable.newui_gengduo_dms);
            } else {
                iv_tupian.setImageResource(R.drawable.newui_gengduo_clm);
            }
            // 9999 is the sentinel onClick checks to open NewUIMoreActivity. It must differ from
            // every permission code, which here range over 1001–1014 and 5000–5009.
            iv_tupian.setTag(9999);
            iv_tupian.setOnClickListener(this);
            tv_wenzi.setText("更多");
            layout.setLayoutParams(new LinearLayout.LayoutParams(width / 4, (int) (100 * dm.density)));
            mGridLayout.addView(layout);
        }

        setRecyclerData();
    }

    @Override
    public void onClick(View v) {
        // APP_TAG is read again at click time: "0" routes the tag through ClmJumpAction and "1"
        // through DMSJumpToImpl. Any other non-null value does nothing, and null shows an error
        // toast and finishes the host activity.
        if (((int) v.getTag() == 9999)) {
            startActivity(new Intent(mContext, NewUIMoreActivity.class));
        } else {
            if (SharedPreferencesUtils.getValue(Constants.APP_TAG) != null) {
                if (SharedPreferencesUtils.getValue(Constants.APP_TAG).equals("0")) {
                    Constants.IS_DMS = false;
                    new ClmJumpAction().jumpTo(mContext, (int) v.getTag(), null);
                } else if (SharedPreferencesUtils.getValue(Constants.APP_TAG).equals("1")) {
                    Constants.IS_DMS = true;
                    new DMSJumpToImpl().jumpTo(mContext, (int) v.getTag(), null);
                }
            } else {
                Tools.show("未知错误！");
                mContext.finish();
            }
        }

    }

    /**
     * Reports Integer.MAX_VALUE pages over a fixed list of views and maps each position to a view
     * by modulo, so the carousel looks endless in both directions.
     */
    class ImageAdapter extends PagerAdapter {


        private ArrayList<ImageView> viewlist;

        public ImageAdapter(ArrayList<ImageView> viewlist) {
            this.viewlist = viewlist;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Leaves views in place; because the same four views serve every page, instantiateItem
         * detaches a view from its current parent before adding it again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Java's % keeps the sign of the left operand, so the check brings any negative
            // remainder back into range; position -1 gives -1 % 4 = -1, then 4 + (-1) = 3.
            position = position % viewlist.size();
            if (position < 0) {
                position = viewlist.size() + position;
            }
            ImageView view = viewlist.get(position);
            // Without this, adding a view still attached to another page container would throw
            // IllegalStateException.
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            container.addView(view);
            // Reattaches the touch listener each time a view is placed, so every page pauses play
            // on touch.
            onTouchViewPager(view, position);
            return view;
        }

    }

    /**
     * Message-driven state for the carousel. Every incoming message first clears any queued
     * MSG_UPDATE_IMAGE, so at most one advance is pending at a time. Only MSG_UPDATE_IMAGE
     * advances and reschedules itself, so a message that schedules nothing, such as
     * MSG_KEEP_SILENT, leaves play paused.
     */
    static class ImageHandler extends Handler {

        protected static final int MSG_UPDATE_IMAGE = 1;
        protected static final int MSG_KEEP_SILENT = 2;
        protected static final int MSG_BREAK_SILENT = 3;
        protected static final int MSG_PAGE_CHANGED = 4;
        protected static final long MSG_DELAY = 3000;
        /**
         * Virtual page the next advance builds on; it starts at 0 and is overwritten by each
         * MSG_PAGE_CHANGED.
         */
        private int currentItem = 0;
        private WeakReference<NewUIHomeFragment> weakReference;

        protected ImageHandler(WeakReference<NewUIHomeFragment> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NewUIHomeFragment activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // Clearing here stops a second timer chain from forming when a new message arrives
            // while an advance is still queued.
            if (activity.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                activity.handler.removeMessages(MSG_UPDATE_IMAGE);
            }
            switch (msg.what) {
                case MSG_UPDATE_IMAGE:
                    // Moves one page forward and queues the next advance 3000 ms out, which forms
                    // the repeating loop until another message clears it.
                    currentItem++;
                    activity.mViewPager.setCurrentItem(currentItem);
                    //每隔3秒轮播一次图片
                    activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;

                case MSG_KEEP_SILENT:
                    //只要不发送消息就暂停了

                    break;
                case MSG_BREAK_SILENT:
                    // Resumes play by scheduling an advance 3000 ms later rather than advancing at
                    // once.
                    activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_PAGE_CHANGED:
                    //记录当前的页号，避免播放的时候页面显示不正确

                    currentItem = msg.arg1;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Request code used when opening Qlyytx_Activity from the reminder dialog.
     */
    private static final int QLYY = 256;
    /**
     * Booking order numbers already shown in a reminder; qlyy reloads it from the QLYY_OLD_DATA
     * preference and saveQlyyData extends it.
     */
    private HashSet<String> oldData = new HashSet<>();

    /**
     * 轮播图的触摸事件
     *
     * @param imageViewItem
     */
    private void onTouchViewPager(ImageView imageViewItem, final int position) {
        // A touch pauses auto-play. Release or cancel posts MSG_BREAK_SILENT, so play resumes
        // after 3000 ms and the next image comes 3000 ms after that. The position argument is
        // captured per view when the listener is set.
        imageViewItem.setOnTouchListener(new View.OnTouchListener() {
            int downX;
            private long downTime;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // ACTION_DOWN clears every queued message (null matches all of them), including a
                // MSG_BREAK_SILENT left by an earlier release, so a new touch always halts play.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //手指按下时，停止自动轮播
                        handler.removeCallbacksAndMessages(null);
                        downX = (int) event.getX(); //按下去时的x坐标
                        downTime = System.currentTimeMillis();
                        break;
                    //手指拖动过程
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_CANCEL: //事件被上级拦截了
                        handler.sendEmptyMessageDelayed(ImageHandler.MSG_BREAK_SILENT, ImageHandler.MSG_DELAY); //重新开启轮播
                        break;
                    case MotionEvent.ACTION_UP: //手指松开后
                        handler.sendEmptyMessageDelayed(ImageHandler.MSG_BREAK_SILENT, ImageHandler.MSG_DELAY);
                        break;
                }
                return true; // 消费触摸事件

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData has already set IS_DMS by now, because onCreateView runs before onResume.
        if (Constants.IS_DMS && ClientDataDao.getInstance().isPush()) {
            queryBookingType();
        }
    }


    /**
     * Posts IndexPage and a PageLimit of 10000 to the home URL, so a single request returns the
     * whole feed. OkHttp runs both callbacks on a worker thread, so every list or view change is
     * posted to the main thread through runOnUiThread.
     */
    private void initListItemData(final int indexPage) {

        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("IndexPage", String.valueOf(indexPage));
        formBuilder.add("PageLimit", "10000");
        FormBody formBody = formBuilder.build();
        final Request request = new Request.Builder()
                .url(ClientDataDao.getInstance().getNewUIHomeURL())
                .post(formBody)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // The toast is shown from the main thread, because this callback runs on an OkHttp
                // worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tools.show("加载失败，请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    // body().string() reads the whole body and closes it, so the body can be
                    // consumed only once.
                    String json = response.body().string();
                    {
                        try {
                            final HomeListItemResp resp = MyGson.getGson().fromJson(json, HomeListItemResp.class);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // mData is the list handed to the adapter, so it changes only
                                    // on the main thread. A non-empty reply rebuilds the adapter,
                                    // layout manager and tap listener through setRecyclerData. An
                                    // empty or missing list leaves mData empty and only refreshes
                                    // the existing adapter.
                                    mData.clear();
                                    if (resp != null && resp.getListC() != null && resp.getListC().size() > 0) {
                                        for (int i = 0; i < resp.getListC().size(); i++) {
                                            mData.add(resp.getListC().get(i));
                                        }
                                        setRecyclerData();
                                    } else if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Malformed JSON, or any other failure while parsing, shows a
                            // parse-failure toast and leaves the feed unchanged.
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Tools.show("数据解析失败");
                                }
                            });
                        }
                    }
                }
            }
        });


    }

    /**
     * First of two chained requests. It builds a booking-type code-to-name map, skipping entries
     * without a bean, where a repeated code keeps the last name seen. It then calls qlyy, even
     * with an empty map. A response that is not correct ends the chain and shows nothing.
     */
    private void queryBookingType() {
        CustomerReceptionImpl.getInstance().bookingTypeQuery(new OnCallback<BookingTypeQueryResp>() {
            @Override
            public void callback(BookingTypeQueryResp bookingTypeQueryResp, String methodName) {
                if (bookingTypeQueryResp.isCorrect()) {
                    List<BookingTypeQueryResp.TM_BOOKING_TYPE> tmBookingType = bookingTypeQueryResp.getTM_BOOKING_TYPE();
                    Map<String, String> typeNames = new HashMap<>();
                    if (tmBookingType != null && tmBookingType.size() > 0) {
                        for (BookingTypeQueryResp.TM_BOOKING_TYPE list : tmBookingType) {
                            BookingTypeQueryResp.TM_BOOKING_TYPE.TypeBean typeBean = list.getBean();
                            if (typeBean != null) {
                                typeNames.put(typeBean.getBookingTypeCode(), typeBean.getBookingTypeName());
                            }
                        }
                    }
                    qlyy(typeNames);
                }
            }
        }, new TypeToken<BookingTypeQueryResp>() {
        }.getType(), null);
    }

    private void qlyy(final Map<String, String> typeNames) {
        // Reads the stored set of seen order numbers (an empty set when the key is absent) before
        // the request, so saveQlyyData can compare the reply against it.
        oldData = (HashSet<String>) ClientDataDao.getInstance().getSharedPreferences(App.getINSTANCE()).getStringSet("QLYY_OLD_DATA", new HashSet<String>());
        CustomerReceptionImpl.getInstance().receptionPreQueAbsent(new OnCallback<ReceptionPreQueAbsentResp>() {

            @Override
            public void callback(ReceptionPreQueAbsentResp resp, String methodName) {
                if (resp.isCorrect()) {
                    List<ExtBookingOrder> ttBookingOrder = resp.getTtBookingOrder();
                    if (ttBookingOrder != null && ttBookingOrder.size() > 0) {
                        QlyyData qlyyData = new QlyyData(resp, typeNames);
                        // The dialog appears only when at least one order number in the reply was
                        // not already stored.
                        boolean show = saveQlyyData(ttBookingOrder, qlyyData);
                        if (show) showQlyy(qlyyData);
                    }
                }
            }
        }, ReceptionPreQueAbsentResp.class, null);
    }

    /**
     * The message counts data.getShowData(), which saveQlyyData fills just before this call. The
     * view button opens Qlyytx_Activity with the data under the "tag" extra and request code QLYY;
     * the other button only closes the dialog.
     */
    private void showQlyy(final QlyyData data) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setTitle("缺料预约到货提醒")
                .setMessage("（" + data.getShowData().size() + "个保养提醒车辆）......");
        dialog.setPositiveButton("查看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), Qlyytx_Activity.class);
                        intent.putExtra("tag", data);
                        startActivityForResult(intent, QLYY);
                        dialog.dismiss();
                    }
                })
                .setNegativeButtonBlue("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Splits the reply into new order numbers and merges all of them into oldData, stores the
     * merged set, and returns whether any were new. Example: stored {A, B}, reply A, C gives
     * showData {C}, stored {A, B, C}, and true; the same reply again gives an empty showData and
     * false.
     */
    private boolean saveQlyyData(List<ExtBookingOrder> ttBookingOrder, QlyyData data) {
        HashSet<String> showData = new HashSet<>();
        HashSet<String> saveData = new HashSet<>();
        for (ExtBookingOrder list : ttBookingOrder) {
            ExtBookingOrderDB bean = list.getBean();
            // Orders without a bean are skipped. A number repeated within one reply is counted as
            // new only once, because its first occurrence already adds it to oldData.
            if (bean == null) continue;
            String bookingOrderNo = bean.getBookingOrderNo();
            if (!oldData.contains(bookingOrderNo)) {
                showData.add(bean.getBookingOrderNo());
            }
            oldData.add(bookingOrderNo);
        }
        // saveData is a fresh set holding the merged numbers; it is both what gets stored and what
        // is attached to data.
        saveData.addAll(oldData);
        data.setOldData(saveData);
        SharedPreferences sharedPreferences = ClientDataDao.getInstance().getSharedPreferences(App.getINSTANCE());
        // The key is removed with a null set in one commit, then the merged set is written in a
        // second commit. Both commits run synchronously, and showData is attached to data only
        // when the second one reports success.
        sharedPreferences.edit().putStringSet("QLYY_OLD_DATA", null).commit();
        if (sharedPreferences.edit().putStringSet("QLYY_OLD_DATA", saveData).commit()) {
            data.setShowData(showData);
        }
        return showData.size() > 0;
    }


    /**
     * Support Fragment has no runOnUiThread of its own; posting to the main looper does not depend
     * on the host activity being available.
     */
    private void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment is marked visible, the whole feed is reloaded from IndexPage 0,
        // and in DMS mode with push on the reminder check runs again.
        if (isVisibleToUser) {
            initListItemData(0);
            if (Constants.IS_DMS && ClientDataDao.getInstance().isPush()) {
                queryBookingType();
            }
        }

    }

    /**
     * Runs once from initData with mData empty, then after each non-empty feed load. Each run
     * builds a new adapter over mData, a vertical NonScrollingLayoutManager, and a new tap
     * listener.
     */
    private void setRecyclerData() {
        if (mData != null) {
            mAdapter = new MyRecyclerAdapter<HomeItemListDB>(R.layout.newui_recyclerview_item, mData) {
                @Override
                public void convert(BaseViewHolder holder, HomeItemListDB item, int position) {
                    CircleImageView circleImageView = (CircleImageView) (holder.convertView.findViewById(R.id.im_touxiang));
                    holder.setText(R.id.tv_name, item.getAuthor());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // dateline is taken as seconds and multiplied by 1000 for Date; for example
                    // "1500000000" becomes 1500000000000 ms. A non-numeric value makes
                    // Long.valueOf throw NumberFormatException.
                    holder.setText(R.id.tv_time, sdf.format(new Date(Long.valueOf(item.getDateline()) * 1000)));
                    holder.setText(R.id.tv_biaoti, item.getSubject());
                    holder.setText(R.id.tv_neirong, item.getMessage());

                    // The avatar URL is a fixed prefix, the author id, and a fixed suffix, all
                    // joined without separators.
                    String headUrl = ClientDataDao.getInstance().getNewUIHomeImageViewURL1() + item.getAuthorid() + ClientDataDao.getInstance().getNewUIHomeImageViewURL2();

                    Glide.with(mContext).load(headUrl).into(circleImageView);//glide-加载网络头像
                }
            };

            mRecyclerView.setAdapter(mAdapter);
        }
        FullyLinearLayoutManager fullyLayoutManager = new FullyLinearLayoutManager(mContext);

        NonScrollingLayoutManager mLayoutManager = new NonScrollingLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        fullyLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // setNestedScrollingEnabled is called only on API 22 (LOLLIPOP_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mRecyclerView.setNestedScrollingEnabled(false);
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Load-more is enabled with this fragment as the listener, so the adapter calls
        // onLoadMoreRequested when it asks for more rows.
        mAdapter.openLoadMore(1000);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.removeOnItemTouchListener(mFeedClick);
        mRecyclerView.addOnItemTouchListener(mFeedClick = new OnItemChildClickListener() {

            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view,
                                               int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into mData, which holds only when no
                // header shifts adapter positions. A tid of "123" becomes "returnUrl=123" and is
                // appended after "&" to the signed URL.
                String tid = "returnUrl=" + URLEncoder.encode(mData.get(position).getTid());

                String url = "";
                // The same APP_TAG rule as onClick: "1" signs a DMS URL, and anything else,
                // including null, signs a CLM URL.
                if (SharedPreferencesUtils.getValue(Constants.APP_TAG) != null && SharedPreferencesUtils.getValue(Constants.APP_TAG).equals("1")) {
                    url = getDMS_ZH_Url() + "&" + tid;
                } else {
                    url = get_CLMZH_Url() + "&" + tid;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.putExtra("title", "示例知乎");
                intent.putExtra(MyZhixiao.ORGURL, ClientDataDao.getInstance().get_DMS_ZHIHU());
                intent.putExtra(MyZhixiao.ORGAUTOLOGINURL, url);

                intent.setClass(mContext, MyZhixiao.class);
                startActivity(intent);
            }

        });


    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches nothing, since initListItemData already asked for up to 10000 rows. Posting
        // defers the change past the current adapter callback, then ends the loading state and
        // appends an end-of-list footer.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.loadComplete();

                TextView footerView = new TextView(mContext);
                footerView.setText("-- End -- 没有更多了");
                footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                footerView.setGravity(Gravity.CENTER);
                footerView.setPadding(0, 10, 0, 10);
                mAdapter.addFooterView(footerView);
            }
        });
    }

    //DMS进入知乎的url
    public String getDMS_ZH_Url() {
        // Produces base?username=…&asc_code=…&sysdate=…&md5Key=…, with sysdate set to today's date
        // in yyyy-MM-dd form, so the key changes daily. A missing loginName or asc_code becomes
        // the text "null" in both the query and the hashed string.
        StringBuilder buffer = new StringBuilder(ClientDataDao.getInstance().get_DMS_ZHIHU());
        String userId = SharedPreferencesUtils.getValue("loginName");
        String sysdate = Tools.formatDateTime("yyyy-MM-dd");
        String aAscCode = SharedPreferencesUtils.getValue("asc_code");
        buffer.append("?username=").
                append(userId).
                append("&asc_code=").
                append(aAscCode).
                append("&sysdate=").
                append(sysdate).
                append("&md5Key=");

        try {
            // The hash covers the same three query values, in the same order, joined by "&" with a
            // fixed key constant. If hashing throws, the URL still ends with an empty md5Key.
            String tmp = userId + "&" + aAscCode + "&" + sysdate + "&" + "<ASC_BBS_KEY>";
            buffer.append(DigestUtils.md5(tmp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    //CLM进入知乎的url
    public String get_CLMZH_Url() {
        // Each empty value falls back to "-", and the identity and mobile fields are always "-".
        // If building the key or URL throws, the method returns an empty string.
        String userId = "";
        String userName = "";
        String name = "";
        String positionId = "";
        String positionName = "";
        String sqcode = "";
        String sysdate = "";
        String md5Key = "";


        userId = String.valueOf(ClientDataDao.getInstance().getLoginInfo().getUserId());
        if (TextUtils.isEmpty(userId)) {
            userId = "-";
        }

        userName = ClientDataDao.getInstance().getUsername();
        if (TextUtils.isEmpty(userName)) {
            userName = "-";
        }

        name = ClientDataDao.getInstance().getLoginInfo().getName();
        if (TextUtils.isEmpty(name)) {
            name = "-";
        }

        positionId = String.valueOf(ClientDataDao.getInstance().getLoginInfo().getPositionId());
        if (TextUtils.isEmpty(positionId)) {
            positionId = "-";
        }

        positionName = ClientDataDao.getInstance().getLoginInfo().getPositionName();
        if (TextUtils.isEmpty(positionName)) {

            positionName = "-";
        }

        sqcode = ClientDataDao.getInstance().getLoginInfo().getDealerSQCode();
        if (TextUtils.isEmpty(sqcode)) {
            sqcode = "-";
        }

        sysdate = Tools.formatDateTime("yyyy-MM-dd");

        String keyTail = "";
        String str;

        try {
            // The hash input is user_id followed by user_name, position_id, two "-" fields,
            // sqcode, sysdate and a fixed key constant, all joined by "&". This matches the order
            // of the query fields.
            keyTail = "&" + userName + "&" + positionId + "&" + "-" + "&" + "-"
                    + "&" + sqcode + "&" + sysdate + "&" + "<CLM_BBS_KEY>";

            md5Key = DigestUtils.md5(userId + keyTail);
            StringBuilder buf = new StringBuilder();
            buf.append(ClientDataDao.getInstance().get_CLM_ZHIHU())
                    .append("?user_id=").append(userId).append("&user_name=")
                    .append(userName).append("&position_id=").append(positionId)
                    .append("&identity=").append("-").append("&mobile=")
                    .append("-").append("&sqcode=").append(sqcode)
                    .append("&sysdate=").append(sysdate).append("&md5Key=")
                    .append(md5Key);
            str = buf.toString();
        } catch (Exception e) {
            // Any failure while hashing or building the string leaves str empty, so the caller
            // receives an empty string.
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    /**
     * Requests one page of 10 rows and appends it through addData, raising pagerIndex only when
     * rows arrive. Network failures and parse errors are ignored without any message.
     */
    private void loadMore(int indexPage) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("IndexPage", String.valueOf(indexPage));
        formBuilder.add("PageLimit", "10");
        FormBody formBody = formBuilder.build();
        final Request request = new Request.Builder()
                .url(ClientDataDao.getInstance().getNewUIHomeURL())
                .post(formBody)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    String json = response.body().string();
                    {
                        try {
                            final HomeListItemResp resp = MyGson.getGson().fromJson(json, HomeListItemResp.class);
                            {

                                // An empty page leaves both the adapter and pagerIndex unchanged.
                                if (resp != null && resp.getListC().size() > 0) {
                                    mAdapter.addData(resp.getListC());
                                    pagerIndex++;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

    }

}
