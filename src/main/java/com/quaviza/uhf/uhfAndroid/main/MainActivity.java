/*
 * Runs the app's four-tab home screen: work items, a notice page backed by a WebView, search and
 * report entries, and personal settings. onCreate inflates the four tab pages once, hides entries
 * according to the menu config read from ClientDataDao, and hands the fixed page list to a
 * ViewPager. Tab taps and page swipes both end in animationTo, which slides the tab indicator by
 * quarter-screen offsets and keeps currIndex. onStart refreshes draft counts from local DAOs and
 * pending-work counts from the server. The remaining public methods take the clicked View and
 * mostly start another screen, sometimes after a request under the shared progress dialog.
 */
package com.quaviza.uhf.uhfAndroid.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvoro.http.CreateCardActionImpl;
import com.norvoro.http.CtmActionImpl;
import com.norvoro.http.I.CreateCardAction;
import com.norvoro.http.I.CtmAction;
import com.norvoro.http.I.MainPageAction;
import com.norvoro.http.I.ReportAction;
import com.norvoro.http.MainPageActionImpl;
import com.norvoro.http.ReportActionImpl;
import com.norvoro.model.CreateCardSource;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.response.FrontPageResp;
import com.norvoro.model.response.NewCardInitResp;
import com.norvoro.view.AdvancedSettingActivity;
import com.norvoro.view.CreateCardConfig;
import com.norvoro.view.CreateCardMode;
import com.norvoro.view.ZhiXiaoActivity;
import com.norvoro.view.attendance.AttendanceDefaultFragmentActivity;
import com.norvoro.view.attendance.AttendanceGroupFragment;
import com.norvoro.view.createcard.LspCard;
import com.norvoro.view.ctm.IntentToCreateListActivity;
import com.norvoro.view.feedback.FeedBackActivity;
import com.norvoro.view.followup.FollowCtmStatisticsActivity;
import com.norvoro.view.hibernatefeedback.HibernateFeedBackActivity;
import com.norvoro.view.notemsg.QueryNoteMsgResultActivity;
import com.norvoro.view.query.QueryCarOwnerConfig;
import com.norvoro.view.query.QueryCarOwnerResultActivity;
import com.norvoro.view.query.QueryCloseApplyListConfig;
import com.norvoro.view.query.QueryCtmConfig;
import com.norvoro.view.query.QueryCtmResultActivity;
import com.norvoro.view.query.QueryDemotionListConfig;
import com.norvoro.view.query.QueryHibernateApplyResultListConfig;
import com.norvoro.view.report.ctmlevelinfo.CtmLevelInfoReportActivity;
import com.norvoro.view.report.currentdayfollow.CurrentDayFollowReportActivity;
import com.weldetix.utlis.LogUtil;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.alarm.view.AlarmClockMain;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.forumthread.view.ForumThreadActivity;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.http.HttpRequestImpl;
import com.quaviza.uhf.uhfAndroid.http.I.HttpRequest;
import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseMapReq;
import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftInfoDao;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftListActivity;
import com.quaviza.uhf.uhfAndroid.input.tester.InputDraftTestInputTvc;
import com.quaviza.uhf.uhfAndroid.input.tester.InputStoragedTestTvc;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter.OnInputListItemChangedListener;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity.InputListItemActivityParams;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.login.LoginExitActivity;
import com.quaviza.uhf.uhfAndroid.mdraft.MdraftListActivity;
import com.quaviza.uhf.uhfAndroid.mdraft.dao.MdraftInfoDao;
import com.quaviza.uhf.uhfAndroid.setting.SettingItemsConfig;
import com.quaviza.uhf.uhfAndroid.setting.VersionCheckUtils;
import com.quaviza.uhf.uhfAndroid.setting.model.http.ProposalListReqModel;
import com.quaviza.uhf.uhfAndroid.setting.model.http.ProposalListRespModel;
import com.quaviza.uhf.uhfAndroid.setting.model.http.ProposalModel;
import com.quaviza.uhf.uhfAndroid.setting.view.AppAbout;
import com.quaviza.uhf.uhfAndroid.simpleViews.SimpleNewsModel;
import com.quaviza.uhf.uhfAndroid.simpleViews.SimpleViewsFullWebActivity;
import com.quaviza.uhf.uhfAndroid.tools.passwordlock.PassWordTestActivity;
import com.quaviza.uhf.uhfAndroid.tools.zxing.ZxingTestActivity;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.DigestUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 *
 */
public class MainActivity extends Activity {
	private static final String TAG = "MainLsp";

	private RelativeLayout testerLayout;
	/**
	 * Static handle to the live activity: set in onCreate and cleared in onDestroy, so it is null
	 * whenever no instance is running.
	 */
	public static MainActivity instance;
	/**
	 * Source of the settings this screen reads: menu visibility flags, server host, login info,
	 * credentials and client preferences.
	 */
	public ClientDataDao clientDataDao = new ClientDataDao();
	private ViewPager mTabPager;
	private ImageView mTabImg;// 动画图片
	private TextView mTv1, mTv2, mTv3, mTv4;
	private List<TextView> listTv;
	private ImageView mTab1, mTab2, mTab3, mTab4;

	private LinearLayout mLTab1, mLTab2, mLTab3, mLTab4;// 底部标签栏

	/**
	 * Start offset for animations that leave tab 0; nothing in this class changes it from 0.
	 */
	private int zeroOffset = 0;// 动画图片偏移量
	/**
	 * Index of the tab whose indicator position was last animated to; animationTo reads it as the
	 * "from" position and then overwrites it.
	 */
	private int currIndex = 0;// 当前页卡编号
	/**
	 * Indicator travel per tab, one quarter of the screen width; halfWidth and threeQuarterWidth
	 * are the offsets of tabs 2 and 3, all recomputed on rotation.
	 */
	private int quarterWidth;// 单个水平动画位移
	private int halfWidth;
	private int threeQuarterWidth;

	private LayoutInflater inflater;
	private View layout;
	private PopupWindow menuWindow;
	private LinearLayout mCloseBtn;

	/**
	 * True while the menu popup from the MENU key is showing; the back key and exit_settings use
	 * it to close the popup instead of leaving.
	 */
	private boolean menu_display = false;

	private WebView mDtzh_webView;

	private TextView mMdraftSubtitle;
	private TextView mDraftSubtitle;
	private TextView mFeedbackSubtitle;
	private TextView mFollowCtmSubtitle;
	private TextView mCardSubtitle;
	private TextView mTestSubtitle;
	private TextView mForumThreadSubTitle;


	/**
	 * Menu visibility flags loaded once in onCreate; updateSubtitle reads a fresh copy from
	 * clientDataDao instead.
	 */
	MenuVisibleConfig config;

	private Button mUpdate;
	private Button mAttendance;

	private MainPageAction mainPageAction = MainPageActionImpl.getInstance();
	private ReportAction reportAction = ReportActionImpl.getInstance();
	private CreateCardAction createCardAction = CreateCardActionImpl.getInstance();
	private CtmAction ctmAction = CtmActionImpl.getInstance();

	private PullRefreshAndLoadMoreListView mNoticeListView;

	private Dialog dialog;

	/**
	 * False until the notice WebView finishes its first page; after that, link taps in it open a
	 * separate screen rather than loading in place.
	 */
	private boolean mIS_FINISH = false;

	/**
	 * Entry rows on the work and search tabs, kept so onCreate can show or hide each one from the
	 * menu config.
	 */
	private View createCardView;
	private View createCareListView;
	private View followListView;
	private View feedBackView;
	private View noteMsgView;
	private View hibernateFeedBackListView;
	private View intentToCreateListView;

	private View myCtmView;
	private View myOwnerView;
	private View searchCtmView;
	private View searchOwnerView;
	private View todayFollowSitView;
	private View ctmLevelListView;
	private View hibernateManageView;
	private View demotionManageView;
	private View hibernateFeedbackResult;

	/**
	 * Builds the whole screen once: the tab bar, four inflated pages with config-driven
	 * visibility, the notice WebView load and the pager adapter. The progress dialog must exist
	 * before load_zhsq_URL, because the WebView's progress callback shows and dismisses it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		instance = this;
		// Shared progress dialog, shown and hidden by the notice WebView's load progress.
		dialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
		mTabPager = (ViewPager) findViewById(R.id.tabpager);
		mTabPager.setOnPageChangeListener(new MyOnPageChangeListener());

		mTab1 = (ImageView) findViewById(R.id.img_mywork);
		mTab2 = (ImageView) findViewById(R.id.img_notice);
		mTab3 = (ImageView) findViewById(R.id.img_search);
		mTab4 = (ImageView) findViewById(R.id.img_settings);
		mTabImg = (ImageView) findViewById(R.id.img_tab_now);

		mTv1 = (TextView) findViewById(R.id.text_mywork);
		mTv2 = (TextView) findViewById(R.id.text_notice);
		mTv3 = (TextView) findViewById(R.id.text_search);
		mTv4 = (TextView) findViewById(R.id.text_settings);
		// Tab 0 starts highlighted, matching currIndex 0 and the pager's first page.
		mTv1.setTextColor(getResources().getColor(R.color.tab_title_pressed));

		// Tab labels in tab order, so index i here is pager page i and MyOnClickListener index i;
		// animationTo and the click listener recolor through this list.
		listTv = new ArrayList<TextView>();
		listTv.add(mTv1);
		listTv.add(mTv2);
		listTv.add(mTv3);
		listTv.add(mTv4);

		// Both the tab icon and its surrounding layout switch pages, so a tap anywhere on the tab
		// cell works.
		mTab1.setOnClickListener(new MyOnClickListener(0));
		mTab2.setOnClickListener(new MyOnClickListener(1));
		mTab3.setOnClickListener(new MyOnClickListener(2));
		mTab4.setOnClickListener(new MyOnClickListener(3));

		mLTab1 = (LinearLayout) findViewById(R.id.layout_mywork);
		mLTab2 = (LinearLayout) findViewById(R.id.layout_notice);
		mLTab3 = (LinearLayout) findViewById(R.id.layout_search);
		mLTab4 = (LinearLayout) findViewById(R.id.layout_settings);

		mLTab1.setOnClickListener(new MyOnClickListener(0));
		mLTab2.setOnClickListener(new MyOnClickListener(1));
		mLTab3.setOnClickListener(new MyOnClickListener(2));
		mLTab4.setOnClickListener(new MyOnClickListener(3));

		// Must run before any animationTo call, or the quarter-width offsets are still 0 and the
		// indicator would not move.
		initAnimationPosition(this.getResources().getConfiguration());

		config = clientDataDao.getMenuConfig();

		// 构建视图(tab页 我的工作、消息广播、查询搜索、个人中心)
		LayoutInflater inflater = LayoutInflater.from(this);
		// 构建我的工作视图
		View myWorkView = inflater.inflate(R.layout.main_tab_mywork, null);
		// 展厅代建卡
		createCardView = myWorkView.findViewById(R.id.create_card);
		// 代建卡列表
		createCareListView = myWorkView.findViewById(R.id.create_card_list);
		// 重点跟进客户列表
		followListView = myWorkView.findViewById(R.id.follow_ctm_list);
		// 专营区回访
		feedBackView = myWorkView.findViewById(R.id.feed_backlist);
		//静默客户回访列表
		hibernateFeedBackListView = myWorkView.findViewById(R.id.hibernate_feed_backlist);
		//意向转潜客列表
		intentToCreateListView = myWorkView.findViewById(R.id.intent_to_create_list);
		// 消息广播(短信列表)
		noteMsgView = myWorkView.findViewById(R.id.notemsg_layout);

		// 构造消息广播视图
		View noticeView = inflater.inflate(R.layout.main_tab_notice, null);
		mDtzh_webView = (WebView) noticeView.findViewById(R.id.dtzh_webView);

		// 构造查询搜索视图
		View searchView = inflater.inflate(R.layout.main_tab_search, null);
		//我的潜客
		myCtmView = searchView.findViewById(R.id.my_ctms);
		//我的车主
		myOwnerView = searchView.findViewById(R.id.my_owners);
		//潜客查询
		searchCtmView = searchView.findViewById(R.id.query_ctm);
		//车主查询
		searchOwnerView = searchView.findViewById(R.id.query_car_owner);
		//今日跟进情况
		todayFollowSitView = searchView.findViewById(R.id.todayFollowSit);
		//潜客分级情况
		ctmLevelListView = searchView.findViewById(R.id.ctmLevel);
		//沉睡申请·沉睡管理
		hibernateManageView = searchView.findViewById(R.id.hibernate_manage);
		//降级管理
		demotionManageView = searchView.findViewById(R.id.demotion_manage);
		//静默回访结果查询
		hibernateFeedbackResult = searchView.findViewById(R.id.hibernate_feedback_result);

		// 构造个人中心视图
		View settingsView = inflater.inflate(R.layout.main_tab_settings, null);

		// Each entry is shown only when its config flag is set, and GONE otherwise so it takes no
		// space. Some flags drive two entries: createCard also shows the SMS entry, searchCtm also
		// shows "my prospects", and searchOwner also shows "my car owners".
		createCardView.setVisibility(config.createCard ?  View.VISIBLE  : View.GONE);
		noteMsgView.setVisibility(config.createCard ?  View.VISIBLE  : View.GONE);
		createCareListView.setVisibility(config.createCardList ?  View.VISIBLE  : View.GONE);
		followListView.setVisibility(config.followList ?  View.VISIBLE  : View.GONE);
		feedBackView.setVisibility(config.feedBack ?  View.VISIBLE  : View.GONE);

		searchCtmView.setVisibility(config.searchCtm ?  View.VISIBLE  : View.GONE);
		myCtmView.setVisibility(config.searchCtm ?  View.VISIBLE  : View.GONE);
		searchOwnerView.setVisibility(config.searchOwner ?  View.VISIBLE  : View.GONE);
		myOwnerView.setVisibility(config.searchOwner ?  View.VISIBLE  : View.GONE);
		todayFollowSitView.setVisibility(config.todayFollowSit ?  View.VISIBLE  : View.GONE);
		ctmLevelListView.setVisibility(config.ctmLevelList ?  View.VISIBLE  : View.GONE);

		hibernateFeedBackListView.setVisibility(config.hibernateFeedBackList ? View.VISIBLE : View.GONE);
		intentToCreateListView.setVisibility(config.intentToCreateList ? View.VISIBLE : View.GONE);
		hibernateManageView.setVisibility(config.hibernateManage ? View.VISIBLE : View.GONE);
		demotionManageView.setVisibility(config.demotionManage ? View.VISIBLE : View.GONE);
		hibernateFeedbackResult.setVisibility(config.hibernateFeedbackResultQuery ? View.VISIBLE : View.GONE);


		// Subtitle labels filled later by updateSubtitle; the three counters are blanked when the
		// config turns the pending-work counts off.
		mCardSubtitle = (TextView) myWorkView.findViewById(R.id.tv_card_subtitle);
		mFollowCtmSubtitle = (TextView) myWorkView.findViewById(R.id.tv_follow_ctm_subtitle);
		mFeedbackSubtitle = (TextView) myWorkView.findViewById(R.id.tv_feedback_subtitle);

		mDraftSubtitle = (TextView) myWorkView.findViewById(R.id.tv_draft_subtitle);
		mMdraftSubtitle = (TextView) myWorkView.findViewById(R.id.tv_mdraft_subtitle);
		mTestSubtitle = (TextView) myWorkView.findViewById(R.id.tv_test_subtitle);
		mForumThreadSubTitle = (TextView) myWorkView.findViewById(R.id.tv_forum_thread_subtitle);

		mUpdate = (Button) myWorkView.findViewById(R.id.btn_edit);
		// The refresh button re-runs updateSubtitle without waiting for the next onStart.
		mUpdate.setOnClickListener(new UpdateClickListener());

		mAttendance = (Button) myWorkView.findViewById(R.id.btn_attendacne);
		mAttendance.setOnClickListener(new AttendanceClickListener());

		// 首页数据 在 onStart 里加载

		load_zhsq_URL();
		// The tester block stays visible unless clientDataDao reports a published build.
		testerLayout = (RelativeLayout) myWorkView.findViewById(R.id.tester_layout);
		//只有测试版本才会出现此菜单
		if (clientDataDao.isPublish()) {
			testerLayout.setVisibility(View.GONE);
		}

		// 每个pager对应一个视图层
		final ArrayList<View> views = new ArrayList<View>();
		// The page order here fixes the tab order: 0 work, 1 notice, 2 search, 3 settings, which
		// must match the indices given to MyOnClickListener.
		views.add(myWorkView);
		views.add(noticeView);
		views.add(searchView);
		views.add(settingsView);

		// Serves prebuilt views instead of inflating per position: instantiateItem attaches the
		// stored view and destroyItem detaches it, so each page keeps its state and field
		// references when it is scrolled out and back.
		PagerAdapter pagerAdapter = new PagerAdapter() {

			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView(views.get(position));
			}

			@Override
			public Object instantiateItem(View container, int position) {
				((ViewPager) container).addView(views.get(position));
				return views.get(position);
			}

			// The key returned by instantiateItem is the view itself, so identity comparison is
			// enough.
			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

		};

		// 适配视图
		mTabPager.setAdapter(pagerAdapter);

	}

	/**
	 * Reads the current display width instead of the passed configuration. Example: a 1080 px wide
	 * screen gives quarterWidth 270, halfWidth 540 and threeQuarterWidth 810; integer division
	 * drops any remainder, so 1081 px also gives 270.
	 */
	private void initAnimationPosition(Configuration configuration) {
		// 初始化水平滚动条
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		quarterWidth = displayMetrics.widthPixels / 4;// 1/4屏幕宽
		halfWidth = quarterWidth * 2;
		threeQuarterWidth = quarterWidth * 3;
	}

	/**
	 * 设备旋转监听
	 *
	 * @param newConfig
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// 重新设置适当的位置
		initAnimationPosition(newConfig);
		// Animating from the current tab to itself with the new widths moves the indicator
		// straight to the tab's rescaled position. Example: on tab 2, going from 1080 to 1920 px
		// makes the translation 960 to 960.
		animationTo(currIndex);// 监听时必须要知道当前位置且当前位置动画到初始位置

	}

	/**
	 * 每次页面重新切换 刷新数据
	 */
	@Override
	protected void onStart() {
		// Runs on every return to this screen, including coming back from child screens, so the
		// counts reflect edits made there.
		super.onStart();
		updateSubtitle();
		test();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static handle so it does not outlive this activity.
		instance = null;
	}

	/**
	 * 首页 图标下面的消息推送 ...
	 */
	private void updateSubtitle() {
		// 本地草稿
		new AsyncTask<Void, Void, Void>() {
			// Counts written on the background thread in doInBackground and read on the UI thread
			// in onPostExecute, which AsyncTask runs in that order.
			int draftcount = 0;
			int mdraftcount = 0;

			@Override
			protected Void doInBackground(Void... params) {
				draftcount = InputDraftInfoDao.getTotalCount();
				mdraftcount = MdraftInfoDao.getTotalCount();
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				mDraftSubtitle.setText("草稿总数：" + draftcount);
				mMdraftSubtitle.setText("多媒体记事本总数：" + mdraftcount);
			}
		}.execute();
		// 首页 消息推送 包括 展厅待建卡 分配客户待建卡 今日需跟进 逾期未跟进 今日需回访 逾期未回访
		if (clientDataDao.getMenuConfig().waitForProcessCount) {
			// The server counts are requested only when the pending-work flag is on; otherwise the
			// three subtitles are cleared. A failed request leaves whatever text was already
			// shown.
			mainPageAction.queryFrontPageData(new CallBack<FrontPageResp>() {

				@Override
				public void onFail(Throwable t, String strMsg) {
				}

				@Override
				public void callback(FrontPageResp resp) {
					// Each subtitle pairs two counts from the response, for example "today to
					// follow : 3  overdue : 1".
					mCardSubtitle.setText("展厅待建卡 : " + resp.getShowroomCount() + "  分配客户待建卡 : " + resp.getFactoryCount());
					mFollowCtmSubtitle.setText("今日需跟进 : " + resp.getTodayFollowConut() + "  逾期未跟进 : " + resp.getNoFollowCount());
					mFeedbackSubtitle.setText("今日需回访 : " + resp.getTodayFeedBackCount() + "  逾期未回访 : " + resp.getNoFeedBackCount());
				}
			});
		} else {
			mCardSubtitle.setText("");
			mFollowCtmSubtitle.setText("");
			mFeedbackSubtitle.setText("");
		}
	}

	/**
	 * 头标点击监听
	 */
	public class MyOnClickListener implements View.OnClickListener {
		/**
		 * Page index this listener selects, fixed when the listener is created in onCreate.
		 */
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// Changing the page leads to onPageSelected and animationTo; the recoloring below is
			// also done here directly, so the highlight is set even without that callback.
			mTabPager.setCurrentItem(index);
			// Resets all four labels, then highlights only the chosen one.
			for (int i = 0; i < 4; i++) {
				listTv.get(i).setTextColor(getResources().getColor(R.color.tab_title_unpressed));
			}
			listTv.get(index).setTextColor(getResources().getColor(R.color.tab_title_pressed));
		}

	}

	/**
	 * 页卡切换监听
	 */
	public class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		/**
		 * Swipes and programmatic page changes both arrive here, so the indicator follows either
		 * kind of navigation.
		 */
		@Override
		public void onPageSelected(int position) {
			animationTo(position);
		}

	}

	/**
	 * Picks the tab icon and an indicator slide from the old index currIndex to the new position,
	 * using offsets 0, quarterWidth, halfWidth and threeQuarterWidth for tabs 0 to 3. Example at
	 * 1080 px: tab 1 to tab 3 is TranslateAnimation(270, 810, 0, 0). The new tab's icon is set to
	 * pressed and the old tab's icon is set back to normal.
	 */
	private void animationTo(int position) {
		Animation animation = null;
		switch (position) {
		case 0:
			mTab1.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_mywork_pressed));
			if (currIndex == 0) {
				animation = new TranslateAnimation(zeroOffset, 0, 0, 0);
			} else if (currIndex == 1) {
				animation = new TranslateAnimation(quarterWidth, 0, 0, 0);
				mTab2.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_notice_normal));
			} else if (currIndex == 2) {
				animation = new TranslateAnimation(halfWidth, 0, 0, 0);
				mTab3.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_search_normal));
			} else if (currIndex == 3) {
				animation = new TranslateAnimation(threeQuarterWidth, 0, 0, 0);
				mTab4.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_settings_normal));
			}

			break;
		case 1:
			mTab2.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_notice_pressed));
			if (currIndex == 0) {
				animation = new TranslateAnimation(zeroOffset, quarterWidth, 0, 0);
				mTab1.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_mywork_normal));
			} else if (currIndex == 1) {
				animation = new TranslateAnimation(quarterWidth, quarterWidth, 0, 0);
				mTab3.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_search_normal));
			} else if (currIndex == 2) {
				animation = new TranslateAnimation(halfWidth, quarterWidth, 0, 0);
				mTab3.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_search_normal));
			} else if (currIndex == 3) {
				animation = new TranslateAnimation(threeQuarterWidth, quarterWidth, 0, 0);
				mTab4.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_settings_normal));
			}
			break;
		case 2:
			mTab3.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_search_pressed));
			if (currIndex == 0) {
				animation = new TranslateAnimation(zeroOffset, halfWidth, 0, 0);
				mTab1.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_mywork_normal));
			} else if (currIndex == 1) {
				animation = new TranslateAnimation(quarterWidth, halfWidth, 0, 0);
				mTab2.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_notice_normal));
			} else if (currIndex == 2) {
				animation = new TranslateAnimation(halfWidth, halfWidth, 0, 0);
				mTab4.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_settings_normal));
			} else if (currIndex == 3) {
				animation = new TranslateAnimation(threeQuarterWidth, halfWidth, 0, 0);
				mTab4.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_settings_normal));
			}
			break;
		case 3:
			mTab4.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_settings_pressed));
			if (currIndex == 0) {
				animation = new TranslateAnimation(zeroOffset, threeQuarterWidth, 0, 0);
				mTab1.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_mywork_normal));
			} else if (currIndex == 1) {
				animation = new TranslateAnimation(quarterWidth, threeQuarterWidth, 0, 0);
				mTab2.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_notice_normal));
			} else if (currIndex == 2) {
				animation = new TranslateAnimation(halfWidth, threeQuarterWidth, 0, 0);
				mTab3.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_search_normal));
			} else if (currIndex == 3) {
				animation = new TranslateAnimation(threeQuarterWidth, threeQuarterWidth, 0, 0);
				mTab3.setImageDrawable(getResources().getDrawable(R.drawable.main_tab_search_normal));
			}

			break;
		}
		// Updated before the animation starts; the cases above have already read the old value as
		// the start offset.
		currIndex = position;
		// Keeps the indicator at the animation's end point, because the view itself never moves
		// and only the animation offsets it.
		animation.setFillAfter(true);// TRUE:图片停在动画结束位置
		animation.setDuration(150);
		mTabImg.startAnimation(animation);
		// The label colors follow the same index as the indicator, so swipes and taps leave the
		// tab bar consistent.
		for (int i = 0; i < 4; i++) {
			listTv.get(i).setTextColor(getResources().getColor(R.color.tab_title_unpressed));
		}
		listTv.get(currIndex).setTextColor(getResources().getColor(R.color.tab_title_pressed));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A single back press without repeats first closes an open menu popup; otherwise it opens
		// the logout/exit screen instead of closing this activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (menu_display) {
				menuWindow.dismiss();
				menu_display = false;
			} else {
				Intent it = new Intent();
				it.setClass(MainActivity.this, LoginExitActivity.class);
				startActivity(it);
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The MENU key toggles the popup: each opening inflates a fresh layout and window, and
			// the next press dismisses it.
			if (!menu_display) {
				inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				layout = inflater.inflate(R.layout.main_menu, null);
				menuWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Anchored at the bottom center of the root view, with full width and height set
				// by its content.
				menuWindow.showAtLocation((View) findViewById(R.id.mainlsp), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				mCloseBtn = (LinearLayout) layout.findViewById(R.id.menu_close_btn);
				// The popup's close button opens the exit screen and dismisses the popup.
				mCloseBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent it = new Intent();
						it.setClass(MainActivity.this, LoginExitActivity.class);
						startActivity(it);
						menuWindow.dismiss();
					}
				});

				menu_display = true;
			} else {
				menuWindow.dismiss();
				menu_display = false;
			}
			// Returns false here as in every other branch.
			return false;
		}
		return false;
	}

	/**
	 * 代建卡列表
	 * @param view
	 */
	public void btnCardList(View view) {
		this.startActivity(new Intent(MainActivity.this,LspCard.class));
	}

	/**
	 * 草稿 多媒体记事本
	 */
	public void btn_for_mdraft(View view) {
		startActivity(new Intent(this, MdraftListActivity.class));
	}

	/**
	 * 论坛
	 */
	public void btn_for_forum_thread(View view) {
		startActivity(new Intent(this, ForumThreadActivity.class));
	}

	/**
	 * 个人设置===【个人资料】<br>
	 *
	 * @param view
	 * 
	 */
	public void btn_myaccount(View view) {
		// Builds the read-only profile screen from generated setting items and opens it in the
		// generic list-input screen.
		InputListItemActivityParams params = new InputListItemActivityParams();
		params.setInputListItems(SettingItemsConfig.getINSTANCE().generateMyInfoItems());
		params.setTitle("用户信息");
		startActivity(InputListItemActivity.generateInputListItemIntent(params, 1, this));
	}

	/**
	 * 个人设置===【我的闹钟】<br>
	 *
	 * @param view
	 */
	public void btn_alarmclock(View view) {
		startActivity(new Intent(this, AlarmClockMain.class));
	}

	/**
	 * 个人设置===【客户端设置】==> 【高度倍数】 【代建卡模式】<br>
	 *
	 * @param view
	 */
	public void btn_clientdatasetting(View view) {
		// Client settings reuse the generic list-input screen; the listener below saves each
		// changed item straight into clientDataDao.
		List<InputListItem> clientSettingItems = SettingItemsConfig.getINSTANCE().generateClientSettingItems();
		InputListItemActivityParams params = new InputListItemActivityParams();
		params.setInputListItems(clientSettingItems);
		params.setOnInputListItemChangedListener(new OnInputListItemChangedListener() {

			@Override
			public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder holder, Context context) {
				// Height multiple: no selection means 1, and a value that does not parse as a
				// float is ignored, so the stored value stays unchanged.
				if ("HeightMutiple".equals(inputListItem.getKey())) {
					try {
						String value = inputListItem.getOneSelectedKey();
						float heightMutiple = value == null ? 1 : Float.valueOf(value);
						clientDataDao.setHeightMutiple(heightMutiple);
					} catch (NumberFormatException e) {
					}
				} else if ("CreateCardMode".equalsIgnoreCase(inputListItem.getKey())) {
					// The create-card mode key is compared without case, and the selected key is
					// turned into the enum constant of the same name.
					clientDataDao.setCreateCardMode(CreateCardMode.valueOf(inputListItem.getOneSelectedKey()));
				}
			}
		});

		params.setTitle("客户端设置");
		startActivity(InputListItemActivity.generateInputListItemIntent(params, 1, this));
	}

	/**
	 * 服务链管理===【跟进客户列表】<br>
	 *
	 * @param view
	 */
	public void btn_lsp_follow_ctm(View view) {
		startActivity(new Intent(this, FollowCtmStatisticsActivity.class));
	}

	/**
	 * 【建议和反馈】: 提交建议并显示历史建议<br>
	 *
	 * @param view
	 */
	public void btn_myproposal(View view) {
		// Runs in two stages: it first prepares the submit form and its save handler, then loads
		// the proposal history; the screen opens only after that history request succeeds, with
		// the history appended below the form.
		final InputListItemActivityParams params = new InputListItemActivityParams();

		List<InputListItem> proposeParams = SettingItemsConfig.getINSTANCE().generateProposeCommitItems();
		params.setInputListItems(proposeParams);
		params.setTitle("建议和反馈");
		params.setSaveBtnTitle("提交");
		// Acts only on the save button: it checks the fields, collects them into one map and posts
		// it.
		params.setOnInputListItemChangedListener(new OnInputListItemChangedListener() {

			@Override
			public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, final Context context) {
				if ("btn_save".equals(item.key)) {
					List<InputListItem> inputListDataList = adapter.getInputListDataList();
					Map<String, Object> reqMap = new HashMap<String, Object>();
					// The first empty field stops the submit with a toast naming that field;
					// otherwise each item adds its own entries to reqMap.
					for (InputListItem listItem : inputListDataList) {
						if (listItem.isValueEmpty()) {
							Toast.makeText(context, listItem.getTitle() + "不能为空", Toast.LENGTH_SHORT).show();
							return;
						}
						listItem.toJsonMap(reqMap);
					}
					HttpRequest request = HttpRequestImpl.getInstance();
					UHFBaseMapReq baseMapReq = new UHFBaseMapReq(reqMap);
					request.post(clientDataDao.getUHFServerHost().concat("/JsonChannel?server=ProposalServer"), baseMapReq, new CallBack<UHFBaseResp>() {

						@Override
						public void onFail(Throwable t, String strMsg) {
							Toast.makeText(context, strMsg, Toast.LENGTH_SHORT).show();
						}

						@Override
						public void callback(UHFBaseResp resp) {
							// On success the input screen that hosted the form is finished, which
							// returns the user here.
							if (resp.isSuccessed()) {
								((Activity)context).finish();
								Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(context, resp.getErr_Msg(), Toast.LENGTH_SHORT).show();
							}

						}
					});
				}
			}
		});
		// Local dialog for the history request, separate from the dialog field used by the
		// WebView.
		final Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载数据,请稍侯...");
		dialog.show();

		HttpRequest request = HttpRequestImpl.getInstance();
		// History is requested for the logged-in user's name.
		ProposalListReqModel reqModel = new ProposalListReqModel("");
		reqModel.setUsername(clientDataDao.getUsername());
		request.post(clientDataDao.getUHFServerHost().concat("/JsonChannel?server=ProposalListServer"), reqModel, new CallBack<ProposalListRespModel>() {
			@Override
			public void onFail(Throwable t, String strMsg) {
				// Both callbacks act only while the dialog is still showing, so a response that
				// arrives after the dialog was dismissed does nothing.
				if (dialog.isShowing()) {
					dialog.dismiss();
					Toast.makeText(MainActivity.this, strMsg, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void callback(ProposalListRespModel respModel) {
				if (dialog.isShowing()) {
					dialog.dismiss();
					if (respModel.isSuccessed()) {
						// History rows go into the same item list the form uses, after a "history"
						// header, and only when the response has a list; a null list opens the
						// form alone.
						List<InputListItem> inputListItems = params.getInputListItems();
						if (respModel.getProposalList() != null) {
							inputListItems.add(new InputListItem("history", "意见建议历史"));
							List<ProposalModel> proposalList = respModel.getProposalList();
							int size = proposalList.size();
							for (int i = 0; i < size; i++) {
								ProposalModel proposalModel = proposalList.get(i);
								// Each row is keyed by the proposal id and titled with its
								// creation time formatted through DateFormatPattern.
								InputListItem listItem = new InputListItem(proposalModel.getId().toString(), DateFormatPattern.formatyyyyMMddHHmmss(proposalModel.getCreate_time()));
								StringBuilder sb = new StringBuilder();
								sb.append("提交类型:");
								// Type codes "1" to "4" map to a category label; any other code
								// leaves the label empty after the prefix.
								if ("1".equals(proposalModel.getType())) {
									sb.append("功能意见");
								} else if ("2".equals(proposalModel.getType())) {
									sb.append("界面意见");
								} else if ("3".equals(proposalModel.getType())) {
									sb.append("新需求");
								} else if ("4".equals(proposalModel.getType())) {
									sb.append("Bug提交");
								}
								sb.append('\n');
								sb.append("建议内容:");
								sb.append(proposalModel.getSuggestion());
								sb.append('\n');
								
								// The reply section is added only when both the replier and the
								// reply text are non-empty.
								if(StringUtils.isNotEmpty(proposalModel.getReplier())&& StringUtils.isNotEmpty(proposalModel.getReply())){
									sb.append("回复人:");
									sb.append(proposalModel.getReplier());
									sb.append('\n');
									sb.append("回复内容:");
									sb.append(proposalModel.getReply());
									sb.append('\n');
								}
								listItem.setText(sb.toString());
								listItem.setEditable(false);
								// Rows are read-only and given data type 2 so the list shows them
								// as display text, not inputs.
								listItem.setDataType(2);
								inputListItems.add(listItem);
							}
						}
						startActivity(InputListItemActivity.generateInputListItemIntent(params, 2, MainActivity.this));
					} else {
						Toast.makeText(MainActivity.this, "操作失败:"+ respModel.getErr_Msg(), Toast.LENGTH_LONG).show();

					}
				}
			}
		});

	}

	/**
	 *检测更新
	 * @param view
	 */
	public void btn_update(View view) {
		// Version check against the configured address; the true argument is passed straight to
		// VersionCheckUtils.
		String checkVersionAddress = clientDataDao.getCheckVersionAddress();
		VersionCheckUtils.versionCheck(this, checkVersionAddress, true);
	}

	/**
	 * 关于软件
	 * @param view
	 */
	public void btn_about(View view) {
		startActivity(new Intent(this, AppAbout.class));
	}

	/**
	 * 高级设置
	 * @param view
	 */
	public void btn_advanced_setting(View view) {
		startActivity(new Intent(this, AdvancedSettingActivity.class));
	}

	/**
	 * 车主查询
	 * @param view
	 */
	public void btnCarOwnerSearch(View view) {
		// The owner search form comes from QueryCarOwnerConfig and opens in the generic list-input
		// screen.
		startActivity(InputListItemActivity.generateInputListItemIntent(QueryCarOwnerConfig.queryCarOwnerParams(), 2, this));
	}

	/**
	 * 我的工作===>主动拓展建卡(即手动创建代建卡) <br>
	 * 
	 * @param view
	 */
	public void btnCreateCardAdd(View view) {
		// Card creation needs server init data first; the form opens only after the request
		// succeeds and only while this dialog is still up.
		final Dialog dialog = DialogUtils.createProgressDialog(this, "正在读取数据，请稍候...");
		dialog.show();
		createCardAction.newCreateCardInit(new CallBack<NewCardInitResp>() {
			@Override
			public void onFail(Throwable t, String strMsg) {
				if (dialog.isShowing()) {
					dialog.dismiss();
					Toast.makeText(MainActivity.this, strMsg, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void callback(NewCardInitResp resp) {
				if (dialog.isShowing()) {
					dialog.dismiss();
					// Builds the form with the proactive-expansion source, the init response, and
					// null for the last argument.
					Intent intent = InputListItemActivity.generateInputListItemIntent(CreateCardConfig.createCardAddparams(CreateCardSource.ZHUDONGTUOZHAN, resp, null),
							2, MainActivity.this);
					startActivity(intent);
				}
			}
		});

	}

	/**
	 * 专营区回访
	 * @param view
	 */
	public void btnFeedBackList(View view) {
		startActivity(new Intent(this, FeedBackActivity.class));
	}


	/**
	 * 设置清理并退出 <br>
	 * 
	 * @param view
	 */
	public void exit_settings(View view) {

		// Same rule as the back key: close the menu popup if it is open, otherwise open the exit
		// screen.
		if (menu_display) {
			menuWindow.dismiss();
			menu_display = false;
		} else {
			Intent it = new Intent();
			it.setClass(MainActivity.this, LoginExitActivity.class);
			startActivity(it);
		}
	}

	/**
	 * 个人设置===【检测密码锁】<br>
	 * 
	 * @param view
	 */
	public void btn_check_pass_lock(View view) {
		startActivity(new Intent(MainActivity.this, PassWordTestActivity.class));
	}

	/**
	 * 个人设置===【测试Zxing】 <br>
	 * 
	 * @param view
	 */
	public void btn_zxing_test(View view){
		startActivity(new Intent(MainActivity.this, ZxingTestActivity.class));
	}

	/**
	 * 输入草稿点击
	 * @param view
	 */
	public void btn_for_draft(View view) {
		startActivity(new Intent(this, InputDraftListActivity.class));
	}

	/**
	 * 信息页面<br>
	 * 
	 * @param view
	 */
	public void btn_for_news(View view){

		// Builds a fixed demo article as text and image blocks and passes it as JSON to the
		// full-screen web viewer.
		SimpleNewsModel model = new SimpleNewsModel();
		model.viewTitle = "正文2";
		model.newsTitle = "韩寒《后会无期》奇葩的吸金3秘籍";
		model.newsSubTitle = "无名作者 07-02 09:32";
		model.addHtml("韩寒《后会无期》的吸金能力很让我惊讶！8月12日影片票房已成功冲破6亿大关。而且排片量仍保持10 以上，以日收千万的速度稳步向七亿进军。");
		model.addImage("http://nvren.so/uploads/allimg/c140801/140DR4554L40-YB9.jpg","后会无期海报");

		model.addHtml("要知道，《后会无期》不是主流类型片，是一个文艺片。不像《小时代》，是一个商业主流的偶像电影。");
		model.addHtml("太奇葩了！有人说，这是中国电影市场的红利，是粉丝电影的成功。但是，有一部投资3000万的粉丝电影《我就是我》，有明星，制作也不错，基本上是惨败。");
		model.addImage("http://f.hiphotos.baidu.com/news/w%3D638/sign=78315beeb1fb43161a1f797918a44642/2934349b033b5bb58cb61bdb35d3d539b600bcb5.jpg");

		model.addHtml("《后会无期》卖的不是好故事，是优越感。特别是针对80、90后的人群，你有没有发现，看《后会无期》比看《小时代3》有明显的优越感。故事虽然一般，但是很多人看完后，会在微博、微信上晒照片。所以说，对一个族群靠的不是广度，而是深度。<br> 很凶残，值得大家借鉴。韩寒《后会无期》还有什么秘密武器，欢迎《后会无期》团队或相关方爆料，直接留言即可，有料的可以送黎万强亲笔签名的《参与感》一书。");

		String data = model.toJson();

		Intent it  = new Intent();
		Bundle bundle = new Bundle();
		// The viewer reads the article from this bundle key, so the key must match on both sides.
		bundle.putString("KEY_SIMPLE_NEWS_MODEL", data);

		it.putExtras(bundle);
		it.setClass(MainActivity.this, SimpleViewsFullWebActivity.class);
		startActivity(it);
	}

	/**
	 * 存储测试页面---我的工作<br>
	 * 
	 * @param view
	 */
	public void btn_for_storage(View view) {
		InputStoragedTestTvc.startInputStoragedTest(this);
	}

	/**
	 * 草稿输入测试--我的工作<br>
	 * 
	 * @param view
	 */
	public void btn_for_draft_input(View view) {
		Intent intent = InputDraftTestInputTvc.generateInputStoragedTestIntent(this);
		startActivity(intent);
	}

	
	/**
	 * 服务链管理===【客户查询】
	 *
	 * @param view
	 */
	public void btn_lsp_query_ctm(View view) {
		Intent intent = InputListItemActivity.generateInputListItemIntent(QueryCtmConfig.queryCtmParams(), 2, this);
		startActivity(intent);
	}

	/**
	 * 服务链管理-------【沉睡管理】-----【管理】
	 * @param view
	 */
	public void btn_hibernate_manage(View view) {
		Intent intent = InputListItemActivity.generateInputListItemIntent(QueryCloseApplyListConfig.generateParams(clientDataDao.getLoginInfo()), 2, this);
		startActivity(intent);
	}

	/**
	 * 服务链管理-------【降级管理】-----【降级管理】
	 * @param view
	 */
	public void btn_demotion_manage(View view) {
		Intent intent = InputListItemActivity.generateInputListItemIntent(QueryDemotionListConfig.generateParams(clientDataDao.getLoginInfo()), 2, this);
		startActivity(intent);
	}

	/**
	 * 静默客户回访列表
	 *
	 * @param view
	 */
	public void btnHibernateFeedBackList(View view) {
		startActivity(new Intent(this, HibernateFeedBackActivity.class));
	}

	/**
	 * 意向转潜客列表
	 *
	 * @param view
	 */
	public void btnIntentToCreateList(View view) {
		startActivity(new Intent(this, IntentToCreateListActivity.class));
	}

	/**
	 * 静默回访结果查询
	 *
	 * @param view
	 */
	public void btnHibernateResultList(View view) {
		Intent intent = InputListItemActivity.generateInputListItemIntent(QueryHibernateApplyResultListConfig.generateParams(clientDataDao.getLoginInfo()), 2, this);
		startActivity(intent);
	}

	/**
	 * 登录-----直销
	 * 
	 * @param v
	 */
	public void btn_direct_selling(View v) {
		//get the address of direct selling page
		String orgUrl = clientDataDao.getDirectSellingUrl();
		// The plain page address and an auto-login address with the username and an MD5 of the
		// password are both passed; the exception handler covers failures in building that
		// address, and then nothing opens.
		try {
			//get the address auto login
			String orgAutoLoginUrl = clientDataDao.getDirectSellingUrl().concat(
					"?username="+clientDataDao.getUsername()+"&pwd="+DigestUtils.md5(clientDataDao.getPassword()));
			Intent it = new Intent();
			it.putExtra(ZhiXiaoActivity.ORGURL, orgUrl);
			it.putExtra(ZhiXiaoActivity.ORGAUTOLOGINURL, orgAutoLoginUrl);
			it.setClass(MainActivity.this, ZhiXiaoActivity.class);
			startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 进入论坛
	 * @param v
	 */
	public void btn_direct_gotoBBS(View v) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);

		// Each value becomes "-" when empty, so the query string and the signed text never have
		// empty fields.
		String user_id = String.valueOf(clientDataDao.getLoginInfo().getUserId());
		if (TextUtils.isEmpty(user_id))
			user_id = "-";

		String user_name = clientDataDao.getUsername();
		if (TextUtils.isEmpty(user_name))
			user_name = "-";

		String real_name = clientDataDao.getLoginInfo().getName();
		if (TextUtils.isEmpty(real_name))
			real_name = "-";

		String position_id = String.valueOf(clientDataDao.getLoginInfo().getPositionId());
		if (TextUtils.isEmpty(position_id))
			position_id = "-";

		String position_name = clientDataDao.getLoginInfo().getPositionName();
		if (TextUtils.isEmpty(position_name))
			position_name = "-";

		String sqcode = clientDataDao.getLoginInfo().getDealerSQCode();
		if (TextUtils.isEmpty(sqcode))
			sqcode = "-";

		// Stays empty if building the address throws, and the screen then opens with an empty
		// auto-login address.
		String urlArgs = "";
		try {
			// Builds the same signed address as get_ZH_Url. The md5Key covers user_id, user_name,
			// position_id, two "-" fields, sqcode, the current yyyy-MM-dd date and a fixed key,
			// joined by '&'; real_name and position_name go in the query but are not signed.
			urlArgs = clientDataDao.get_CLM_ZHIHU() + "?user_id=" + user_id + "&user_name=" + user_name
					+ "&real_name=" + real_name + "&position_id=" + position_id + "&position_name=" + position_name
					+ "&identity=" + "-" + "&mobile=" + "-" + "&sqcode=" + sqcode + "&sysdate="
					+ Tools.formatDateTime("yyyy-MM-dd") + "&md5Key="
					+ DigestUtils.md5(user_id + "&" + user_name + "&" + position_id
							+ "&" + "-" + "&" + "-" + "&" + sqcode + "&"
							+ Tools.formatDateTime("yyyy-MM-dd")+ "&" + "<BBS_SIGN_KEY>");
		} catch (Exception e) {
			e.printStackTrace();
		}

		LogUtil.d(urlArgs);

		String zhihu_url = clientDataDao.get_CLM_ZHIHU();

		// Opens the community in ZhiXiaoActivity with its base address and the signed auto-login
		// address.
		intent.putExtra("title", "知识社区");
		intent.putExtra(ZhiXiaoActivity.ORGURL, zhihu_url);
		intent.putExtra(ZhiXiaoActivity.ORGAUTOLOGINURL, urlArgs);
		intent.setClass(MainActivity.this, ZhiXiaoActivity.class);
		startActivity(intent);
	}

	/**
	 * Returns the community address signed for the current user and today's date; load_zhsq_URL
	 * loads it into the notice tab. Missing values become "-", and on an exception the result is
	 * "".
	 */
	public String get_ZH_Url() {
		String user_id = String.valueOf(clientDataDao.getLoginInfo().getUserId());
		if (TextUtils.isEmpty(user_id))
			user_id = "-";

		String user_name = clientDataDao.getUsername();
		if (TextUtils.isEmpty(user_name))
			user_name = "-";

		String real_name = clientDataDao.getLoginInfo().getName();
		if (TextUtils.isEmpty(real_name))
			real_name = "-";

		String position_id = String.valueOf(clientDataDao.getLoginInfo().getPositionId());
		if (TextUtils.isEmpty(position_id))
			position_id = "-";

		String position_name = clientDataDao.getLoginInfo().getPositionName();
		if (TextUtils.isEmpty(position_name))
			position_name = "-";

		String sqcode = clientDataDao.getLoginInfo().getDealerSQCode();
		if (TextUtils.isEmpty(sqcode))
			sqcode = "-";

		String urlArgs = "";
		try {
			// The digest input is in a fixed order, so for the same user and date it is always the
			// same string; the date part changes the signature each day.
			urlArgs = clientDataDao.get_CLM_ZHIHU() + "?user_id=" + user_id + "&user_name=" + user_name
					+ "&real_name=" + real_name + "&position_id=" + position_id + "&position_name=" + position_name
					+ "&identity=" + "-" + "&mobile=" + "-" + "&sqcode=" + sqcode + "&sysdate="
					+ Tools.formatDateTime("yyyy-MM-dd") + "&md5Key="
					+ DigestUtils.md5(user_id + "&" + user_name + "&" + position_id
							+ "&" + "-" + "&" + "-" + "&" + sqcode + "&"
							+ Tools.formatDateTime("yyyy-MM-dd")+ "&" + "<BBS_SIGN_KEY>");
		} catch (Exception e) {
			e.printStackTrace();
		}

		LogUtil.d(urlArgs);

		return urlArgs;
	}

	/**
	 * Enables JavaScript and wide viewport on the notice WebView, loads the signed address and
	 * installs clients that handle links and the shared progress dialog. It needs mDtzh_webView
	 * and dialog to be set, as onCreate does before calling it.
	 */
	public void load_zhsq_URL() {
		WebSettings webSettings = mDtzh_webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		mDtzh_webView.loadUrl(get_ZH_Url());
		// Reset for each load, so redirects during the first page load are followed inside this
		// view.
		mIS_FINISH = false;
		LogUtil.e(get_ZH_Url());
		// 首页加载完成后,页面内的跳转改为新开页面
		mDtzh_webView.setWebViewClient(new WebViewClient() {
			// Before the first page finishes, every URL (redirects included) is loaded in place;
			// after it, each tapped link opens ZhiXiaoActivity with that URL as its auto-login
			// address and the community base address. Returning true tells the WebView not to load
			// the URL itself.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtil.e(url);
				if (mIS_FINISH) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.putExtra("title", "知识社区");
					intent.putExtra(ZhiXiaoActivity.ORGURL, clientDataDao.get_CLM_ZHIHU());
					intent.putExtra(ZhiXiaoActivity.ORGAUTOLOGINURL, url);
					intent.setClass(MainActivity.this, ZhiXiaoActivity.class);
					startActivity(intent);
				} else {
					view.loadUrl(url);
				}
				return true;
			}

			// The first completed page marks the home page as loaded; from then on, in-page
			// navigation opens new screens.
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mIS_FINISH = true;
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);

			}
		});

		// Shows the shared dialog for any progress below 100 and dismisses it at 100, so it covers
		// each load in this WebView.
		mDtzh_webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (newProgress == 100) {
					dialog.dismiss();
				} else {
					dialog.show();
				}
			}
		});
	}

	/**
	 * 消息通知（其实就是短信）
	 * 
	 * @param view
	 */
	public void btn_for_msgnote(View view) {
		startActivity(new Intent(MainActivity.this, QueryNoteMsgResultActivity.class));
	}

	/**
	 * 服务链管理-----【潜客管理】====【我的潜客】
	 * 
	 * @param view
	 */
	public void btn_lsp_my_ctm(View view) {
		startActivity(new Intent(MainActivity.this, QueryCtmResultActivity.class));
	}

	/**
	 * 服务链管理-----【车主管理】===【我的车主】
	 * @param view
	 */
	public void btn_lsp_my_car_owner(View view) {
		startActivity(new Intent(MainActivity.this, QueryCarOwnerResultActivity.class));
	}

	/**
	 * 服务链报表-----【潜客分级报表】
	 * 
	 * @param view
	 */
	public void btn_ctm_level_report(View view) {
		startActivity(new Intent(MainActivity.this, CtmLevelInfoReportActivity.class));
	}

	/**
	 * 服务链报表-----【当日跟进】
	 * 
	 * @param view
	 */
	public void btn_follow_report(View view) {
		startActivity(new Intent(MainActivity.this, CurrentDayFollowReportActivity.class));
	}

	private void test() {

	}
	

	public void btn_internallog(View view) {

	}

	public void btn_personal_help(View view) {

	}

	

	// 尚未定义，和view 无关
	public void startchat(View view) {

	}

	public void btnmainright(View view) {
	}

	public void btn_for_test(View view) {
	}

	public void btn_vcinfo(View view) {

	}

	/**
	 * Opens the attendance screen hosting AttendanceGroupFragment.
	 */
	private class AttendanceClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			startActivity(AttendanceDefaultFragmentActivity.generateFragmentIntent(MainActivity.this, AttendanceGroupFragment.class));
		}
	}

	/**
	 * Re-runs updateSubtitle on demand to refresh the draft and pending-work counts.
	 */
	public class UpdateClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			updateSubtitle();
		}
	}
}
