/*
 * Shows one customer's detail as one of four tabs, chosen by the layoutId argument: an editable
 * base-info form, a paged requirement list, a paged follow-record list or a paged car list. The
 * base-info tab fetches the customer through ctmAction.initCtmInfo, fills an InputListAdapter from
 * a Bundle, and sends every item change through OnInputListItemChanged, which cascades visibility,
 * option lists and selections to dependent items. OnSaveBtnClicked then validates and submits that
 * form. Each list tab pages through the server with its own PageLoader subclass, and
 * onActivityResult refreshes the lists when a child screen returns RESULT_OK. Whichever tab view
 * is built is cached in baseInfoRootView and reused when the fragment view is recreated.
 */
package com.norvoro.view.ctm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.norvoro.config.NorvoroData;
import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.dao.MobileAreaDao;
import com.norvoro.dao.RegionDao;
import com.norvoro.model.InputListDataKeysOfRegion;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.PageInfo;
import com.norvoro.model.data.CustomerEntity;
import com.norvoro.model.data.CustomerExtend;
import com.norvoro.model.data.CustomerFollowVO;
import com.norvoro.model.data.CustomerIntentVO;
import com.norvoro.model.data.CustomerResourceVO;
import com.norvoro.model.data.FollowCtmDetailFollowRecord;
import com.norvoro.model.data.TLinkman;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.CtmCarListResp;
import com.norvoro.model.response.CtmInfoInitResp;
import com.norvoro.model.response.DemandListResp;
import com.norvoro.model.response.FollowDetailInitResp;
import com.norvoro.model.response.FollowRecordListResp;
import com.norvoro.model.response.GiveCarInitResp;
import com.norvoro.model.response.IntentCommitInitResp;
import com.norvoro.model.response.NewIntentInitResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.followup.FirstFollowCommitConfig;
import com.norvoro.view.followup.FollowCommitConfig;
import com.norvoro.view.followup.FollowHistoryDetailConfig;
import com.norvoro.view.givecar.GiveCarDraftListActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.InputEditorChecker;
import com.quaviza.uhf.uhfAndroid.input.utils.EditorCheckUtils;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.PhoneUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.popupwindow.ActionItem;
import com.quaviza.uhf.uhfAndroid.widget.popupwindow.QuickAction;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PageLoader;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CtmInfoDetailFragment extends BaseFragmentCx {
	/**
	 * Argument key for the customer id, read in onCreate; the same key is used as an extra when
	 * opening the give-car draft list.
	 */
	public static final String CTM_ID = "CTM_ID";
	public static final String FOLLOWUPFIRSTRESPONSE="FollowUpListResp";
	
	/**
	 * REQUEST_FOR_COMMIT and REQUEST_FOR_NEW_INTENT share one branch in onActivityResult that
	 * refreshes every loader. REQUEST_FOR_DEMAND_EDIT refreshes only the requirement list.
	 * Requests started through getActivity() reach this fragment's onActivityResult only if the
	 * host activity passes them on.
	 */
	public static final int REQUEST_FOR_COMMIT = 0;
	public static final int REQUEST_FOR_NEW_INTENT = 3;
	private static final int REQUEST_FOR_DEMAND_EDIT = 2;
	/**
	 * 客户基础视图
	 */
	private View baseInfoRootView;
	/**
	 * Stays null until initialCTMBaseInfoView runs, and that only happens from the base-info load
	 * callback; OnSaveBtnClicked returns early while it is null.
	 */
	public InputListAdapter baseInfoAdapter = null;
	private ListView baseInfoListView = null;
	/**
	 * Item keys shown only for company customers (companyKeyList) or only for non-company
	 * customers (lmKeyList), filled by BaseInfoFragmentConfig. The CTM_TYPE handler in
	 * OnInputListItemChanged flips both groups.
	 */
	private List<String> companyKeyList = new ArrayList<String>();
	private List<String> lmKeyList = new ArrayList<String>();
	/**
	 * 客户需求信息
	 */
	private FollowCtmDetailRequirementAdapter requirementAdapter = null;
	private PullRefreshAndLoadMoreListView requirementListView = null;
	private RequirePageLoader requirePageLoader = null;
	/**
	 * 客户跟进信息
	 */
	private FollowCtmDetailFollowRecordAdapter followRecordAdapter = null;
	private PullRefreshAndLoadMoreListView followRecordListView = null;
	private Button firstFollowCommitBtn = null;
	private FollowLoader followLoader = null;

	/**
	 * 客户车辆信息
	 */
	private FollowCtmDetailCarInfoAdapter carInfoAdapter = null;
	private PullRefreshAndLoadMoreListView carInfoListView = null;
	private CarListLoader carListLoader = null;

	/**
	 * Set by the base-info load callback before the form is built, so it is non-null whenever
	 * baseInfoAdapter is; OnSaveBtnClicked reads the extend, linkman and customer ids from it.
	 */
	private CtmInfoInitResp ctmInfoRsp;
	/**
	 * Layout resource that decides which of the four tabs this instance builds; onCreate and
	 * onCreateView both switch on it.
	 */
	private int layoutId;
	private long ctmId;
	/**
	 * Supplies the createIntent and ctmSaveButton flags that hide or disable the add buttons and
	 * decide whether records open for editing or for viewing only.
	 */
	private MenuVisibleConfig menuVisibleConfig=new NorvoroData().getMenuConfig();

	/**
	 * Province, region and prefecture key triples that OnRegionInputListItemChanged uses to
	 * cascade selections; both are null until initialCTMBaseInfoView runs.
	 */
	private InputListDataKeysOfRegion lmReginKeys;
	private InputListDataKeysOfRegion companyReginKeys;

	/**
	 * No extra arguments are passed here, so onCreate reads ctmId as 0, the value Bundle.getLong
	 * returns for a missing key.
	 */
	static CtmInfoDetailFragment newInstance(int layoutId) {
		return CtmInfoDetailFragment.newInstance(layoutId, null);
	}

	/**
	 * The caller's bundle is copied before layoutId is added, so the caller's own Bundle is left
	 * unchanged; the customer id is expected under CTM_ID in that bundle.
	 */
	public static CtmInfoDetailFragment newInstance(int layoutId,
													Bundle bundle) {
		CtmInfoDetailFragment f = new CtmInfoDetailFragment();
		Bundle args = bundle == null ? new Bundle() : new Bundle(bundle);
		args.putInt("layoutId", layoutId);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Never null for instances made by newInstance, which always sets arguments.
		Bundle bundle = this.getArguments();
		layoutId = bundle.getInt("layoutId");
		ctmId = bundle.getLong(CTM_ID);
		// Only the base-info tab starts loading in onCreate. The list tabs start loading from
		// onCreateView, when their init methods create a loader and call refresh.
		switch (layoutId) {
			case R.layout.ctminfo_detail_tab_ctmbaseinfo:
				loadCtmBaseInfoPage();
				BaseInfoFragmentConfig.initCompanyKey(this.companyKeyList);
				BaseInfoFragmentConfig.initLmkeys(this.lmKeyList);
				break;
			default:
				break;

		}

	}

	private void loadCtmBaseInfoPage() {
		// Fetches the customer's form data, keeps it in ctmInfoRsp, builds the form on the already
		// inflated baseInfoRootView and then makes it visible. On failure a toast shows the server
		// message and the root stays invisible, so no empty form is shown.
		ctmAction.initCtmInfo(ctmId, new CallBack<CtmInfoInitResp>() {

			@Override
			public void callback(CtmInfoInitResp ctmInfoInitRsp) {
				ctmInfoRsp = ctmInfoInitRsp;
				initialCTMBaseInfoView(baseInfoRootView, ctmInfoRsp);
				baseInfoRootView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFail(Throwable arg0, String arg1) {
				toast("加载客户基本信息失败" + arg1);
			}
		});
	}

	private void reloadCtmBaseInfoPage() {
		reloadCtmBaseInfoPage(false);
	}

	/**
	 * The tab layout is inflated with no parent and kept INVISIBLE until loadCtmBaseInfoPage's
	 * callback has filled it.
	 */
	private void reloadCtmBaseInfoPage(boolean forceLoad) {
		LayoutInflater inflater=LayoutInflater.from(getActivity());
		baseInfoRootView=inflater.inflate(layoutId, null,false);
		baseInfoRootView.setVisibility(View.INVISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = null;
		// The first call builds the tab view and caches it in baseInfoRootView, whatever the tab.
		// Later calls, after the fragment's view has been torn down and recreated, return the
		// cached view, so the loaded rows and form values survive.
		if (baseInfoRootView == null) {
			switch (layoutId) {
				case R.layout.ctminfo_detail_tab_ctmbaseinfo:
					reloadCtmBaseInfoPage();
					view = baseInfoRootView;
					break;
				case R.layout.ctminfo_detail_tab_ctm_requirement:
					view = inflater.inflate(layoutId, container, false);
					baseInfoRootView = view;
					this.initialCTMRequirementView(view);
					break;
				case R.layout.ctminfo_detail_tab_follow_record:
					view = inflater.inflate(layoutId, container, false);
					baseInfoRootView = view;
					this.initialCTMFollowRecordView(view);
					break;
				case R.layout.ctminfo_detail_tab_carinfo:
					view = inflater.inflate(layoutId, container, false);
					baseInfoRootView = view;
					this.initialCTMCarInfoView(view);
					break;
				// An unknown layoutId gives this fragment no UI.
				default:
					view = null;
			}

		} else {
			view = baseInfoRootView;
			// A View can have only one parent, and adding it to the new container while it is
			// still attached to the old one throws IllegalStateException, so it is detached first.
			ViewGroup parent = (ViewGroup) baseInfoRootView.getParent();
			if (parent != null) {
				parent.removeView(baseInfoRootView);
			}
		}

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Builds the adapter from BaseInfoFragmentConfig, attaches the change and button listeners and
	 * sets the option lists. It then writes every saved value into a Bundle, applies it through
	 * initListFromBundle, and afterwards overrides the channel and source items with one-entry
	 * lists. Every getInputListDataByKey result is dereferenced directly, so each key used here
	 * must exist in the configuration set by initAdapter, or a NullPointerException follows.
	 */
	public void initialCTMBaseInfoView(View view, CtmInfoInitResp ctmInfoRsp) {

		baseInfoListView = (ListView) view
				.findViewById(R.id.follow_ctm_detail_tab_ctmbaseinfo_list);
		baseInfoAdapter = new InputListAdapter(view.getContext());
		baseInfoAdapter.setTitleColor(Color.BLACK);
		InputListAdapter adapter = baseInfoAdapter;
		BaseInfoFragmentConfig.initAdapter(adapter);
		adapter.setOnItemChangedListener(new ModifyBaseInfoOnInputListItemChangedListener());
		adapter.setOnButtonClickedListener(new InputListAdapter.OnButtonClickedListener() {

			@Override
			public void OnButtonClicked(InputListItem item,
					InputListViewHolder holder, InputListAdapter adapter,
					Context contex) {
				// The call button dials whatever is currently typed in LM_MOBILE_ONE. If that item
				// is missing nothing happens; if it is empty a toast is shown.
				InputListItem mobileItem = baseInfoAdapter
						.getInputListDataByKey("LM_MOBILE_ONE");
				if (mobileItem == null)
					return;
				String mobile = mobileItem.text;
				if (StringUtils.isEmpty(mobile)) {
					toast("手机号不能为空");
				} else {
					PhoneUtils.callNum(getActivity(), mobile);
				}
			}
		});
		// 初始化公司信息 省市县的选项
		BaseInfoFragmentConfig.initCompanyKey(companyKeyList);
		// Both province items start with the full province list; their region and prefecture
		// options are filled later by OnRegionInputListItemChanged, once a province is selected.
		baseInfoAdapter.getInputListDataByKey("CTM_COMPANY_PROVINCE")
				.setInputParamList(
						RegionDao.getAllProvinceInputParamList(getActivity()));
		// These triples must name the same keys as the configured region items, because
		// OnRegionInputListItemChanged matches them with equals.
		this.companyReginKeys = new InputListDataKeysOfRegion(
				"CTM_COMPANY_PROVINCE", "CTM_COMPANY_REGION",
				"CTM_COMPANY_PREFECTURA");

		baseInfoAdapter.getInputListDataByKey("LM_PROVINCE")
				.setInputParamList(
						RegionDao.getAllProvinceInputParamList(getActivity()));
		this.lmReginKeys = new InputListDataKeysOfRegion("LM_PROVINCE",
				"LM_REGION", "LM_PREFECTURA");
		// 初始化公司信息的显示与隐藏
		for (int i = 0; i < companyKeyList.size(); i++) {
			baseInfoAdapter.getInputListDataByKey(companyKeyList.get(i))
					.setVisiable(false);
		}
		// 初始化市场活动的值
		baseInfoAdapter.getInputListDataByKey("marketActivity")
				.setInputParamList(
						InputListDataUtils.fromIdNameList(ctmInfoRsp
								.getActivitys()));

		TLinkman linkman = ctmInfoRsp.getLinkman();
		CustomerEntity cust = ctmInfoRsp.getCust();
		// 客户属于的行业-一级行业
		baseInfoAdapter.getInputListDataByKey("cust_industryTypeOne")
				.setInputParamList(
						InputListDataUtils
								.fromIndustryModel(FixCodeDaoNew
										.queryIndustryClassificationByParentId(null)));
		// 客户属于的行业-二级行业
		if (linkman.getLmIndustryTypeOne() != null) {
			baseInfoAdapter.getInputListDataByKey("cust_industryTypeTwo")
					.setInputParamList(
							InputListDataUtils
									.fromIndustryModel(FixCodeDaoNew
											.queryIndustryClassificationByParentId(Integer
													.valueOf(linkman
															.getLmIndustryTypeOne()))));
		} else {
			baseInfoAdapter.getInputListDataByKey("cust_industryTypeTwo")
					.setInputParamList(new InputParamList());
		}
		// 客户属于的行业-三级行业
		if (linkman.getLmIndustryTypeTwo() != null) {
			baseInfoAdapter
					.getInputListDataByKey("cust_industryTypeThree")
					.setInputParamList(
							InputListDataUtils
									.fromIndustryModel(FixCodeDaoNew
											.queryIndustryClassificationByParentId(Integer
													.valueOf(linkman
															.getLmIndustryTypeTwo()))));
		} else {
			baseInfoAdapter.getInputListDataByKey("cust_industryTypeThree")
					.setInputParamList(new InputParamList());
		}

		// 企业所属行业
		baseInfoAdapter.getInputListDataByKey("com_industryTypeOne")
				.setInputParamList(
						InputListDataUtils
								.fromIndustryModel(FixCodeDaoNew
										.queryIndustryClassificationByParentId(null)));
		// The company industry getters are passed straight to the query as parent ids, with no
		// string parsing.
		if (cust.getComIndustryTypeOne() != null) {
			baseInfoAdapter.getInputListDataByKey("com_industryTypeTwo")
					.setInputParamList(
							InputListDataUtils
									.fromIndustryModel(FixCodeDaoNew
											.queryIndustryClassificationByParentId(cust
													.getComIndustryTypeOne())));
		} else {
			baseInfoAdapter.getInputListDataByKey("com_industryTypeTwo")
					.setInputParamList(new InputParamList());
		}
		if (cust.getComIndustryTypeTwo() != null) {
			baseInfoAdapter.getInputListDataByKey("com_industryTypeThree")
					.setInputParamList(
							InputListDataUtils
									.fromIndustryModel(FixCodeDaoNew
											.queryIndustryClassificationByParentId(cust
													.getComIndustryTypeTwo())));
		} else {
			baseInfoAdapter.getInputListDataByKey("com_industryTypeThree")
					.setInputParamList(new InputParamList());
		}

		CustomerExtend extend = ctmInfoRsp.getExtend();
		// 填写值
		Bundle bundle = new Bundle();

		// Each bundle key is the key of the adapter item that reads it in initListFromBundle; a
		// key with no matching item is simply not read.
		bundle.putString("LM_NAME", cust.getCtmName());
		bundle.putString("LM_PROVINCE", linkman.getLmProvince());
		bundle.putString("LM_REGION", linkman.getLmRegion());
		bundle.putString("LM_PREFECTURA", linkman.getLmPrefectura());
		bundle.putString("LM_CARD_TYPE", linkman.getLmCardType());
		bundle.putString("LM_CARD_NUM", linkman.getLmCardNum());
		bundle.putString("LM_SEX", linkman.getLmSex());
		bundle.putString("LM_MOBILE_ONE", cust.getMobile());
		bundle.putString("LM_FAMILY_TELEPHONE", linkman.getLmFamilyMobile());
		bundle.putString("LM_WORK_TELEPHONE", linkman.getLmWorkMobile());
		bundle.putString("cust_industryTypeOne",
				linkman.getLmIndustryTypeOne());
		bundle.putString("cust_industryTypeTwo",
				linkman.getLmIndustryTypeTwo());
		bundle.putString("cust_industryTypeThree",
				linkman.getLmIndustryTypeThree());

		bundle.putString("LM_WORK_TELEPHONE", linkman.getLmWorkMobile());
		bundle.putString("LM_PROVINCE", linkman.getLmProvince());
		// The birthday is parsed with the yyyyMMddFormat pattern into a Calendar. If parsing
		// fails, the exception is swallowed and LM_BIRTHDAY is left out, so the item keeps its
		// default.
		if (StringUtils.isNotEmpty(linkman.getLmBirthday())) {
			try {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(DateFormatPattern.yyyyMMddFormat
						.parse(linkman.getLmBirthday()));
				bundle.putSerializable("LM_BIRTHDAY", calendar);
			} catch (Exception e) {
			}
		}
		bundle.putString("LM_FAMILY_ADDRESS", linkman.getLmFamilyAddress());
		bundle.putString("LM_POSITION", linkman.getLmPosition());
		bundle.putString("LM_ACTOR", linkman.getLmActor());
		bundle.putString("LM_COMMUNITY", linkman.getLmCommunity());
		bundle.putString("LM_VACATION", linkman.getLmVacation());
		bundle.putString("LM_DEPARTMENT", linkman.getLmDepartment());
		bundle.putString("LM_AGE", linkman.getLmAge());
		bundle.putString("LM_FAX", linkman.getLmFax());
		bundle.putString("LM_IS_MARRIAGE", linkman.getLmIsMarriage());
		bundle.putString("LM_EMAIL", linkman.getLmEmail());
		bundle.putString("LM_ENJOY_TOUCH_TYPE", linkman.getLmEnjoyTouchType());
		bundle.putString("linkRemark", linkman.getLmWeixin());
		bundle.putString("LM_DETAIL_APPERCEIVE", extend.getDetailApperceive());
		// A failure while splitting the hobby list is logged, and LM_LOVE is then left out of the
		// bundle.
		try{
			bundle.putStringArray("LM_LOVE", StringUtils.split(linkman.getLmLove(), ","));
		}catch(Exception e){
			e.printStackTrace();
		}
		bundle.putString("LM_LOVEOTHER", linkman.getLmOtherLove());

		// 客户类型
		bundle.putString("CTM_TYPE", StringUtils.valueOf(cust.getCtmType()));
		bundle.putString("SALES_TYPE", extend.getSalesType());
		// Company fields are written only when the customer type equals the code that
		// OnInputListItemChanged treats as company; for other customers those items receive
		// nothing from the bundle.
		if ("60261002".equals(StringUtils.valueOf(cust.getCtmType()))) {
			bundle.putString("CTM_COMPANY_NAME", cust.getComName());
			bundle.putString("CTM_COMPANY_CODE", cust.getComCode());
			bundle.putString("CTM_COMPANY_PROVINCE",
					StringUtils.valueOf(cust.getComProvince()));
			bundle.putString("CTM_COMPANY_REGION",
					StringUtils.valueOf(cust.getComCity()));
			bundle.putString("CTM_COMPANY_PREFECTURA",
					StringUtils.valueOf(cust.getComCounty()));
			bundle.putString("CTM_COMPANY_TEL", cust.getComTel());
			bundle.putString("CTM_COMPANY_ADDRESS", cust.getComAdd());
			bundle.putString("CTM_COMPANY_WEB", cust.getComUrl());
			bundle.putString("CTM_COMPANY_EMAIL", cust.getComEmail());
			bundle.putString("CTM_COMPANY_VACATION",
					StringUtils.valueOf(cust.getComIndustryType()));
			bundle.putString("com_industryTypeOne",
					StringUtils.valueOf(cust.getComIndustryTypeOne()));
			bundle.putString("com_industryTypeTwo",
					StringUtils.valueOf(cust.getComIndustryTypeTwo()));
			bundle.putString("com_industryTypeThree",
					StringUtils.valueOf(cust.getComIndustryTypeThree()));
			bundle.putString("CTM_COMPANY_SIZE",
					StringUtils.valueOf(cust.getComScale()));
			bundle.putString("CTM_COMPANY_NATURE", cust.getComProperty());
			bundle.putString("CTM_COMPANY_MAIN_BUSINESS",
					cust.getComMainBusiness());
			bundle.putString("CTM_COMPANY_OPERA_COND",
					cust.getComStateOperation());

			bundle.putString("CTM_COMPANY_TURNOVER", cust.getComTurnover());
			bundle.putString("CTM_COMPANY_HIGHER_UNIT", cust.getComSuperOrg());
		}

		bundle.putString("CTM_INTRODUCER_NAME", extend.getIntroduceName());
		bundle.putString("CTM_INTRODUCER_PHONE", extend.getIntroduceMobile());

		// 客户获得信息渠道
		String[] getInfoWay = StringUtils.split(cust.getCtmWay(), ",");
		bundle.putStringArray("CTM_GET_INFO_WAY", getInfoWay);
		bundle.putString("CTM_GET_INFO_WAYOTHER", cust.getCtmWayMemo());
		if (getInfoWay != null) {
			for (String info : getInfoWay) {
				if (StringUtils.equals("90311016", info)) {
					bundle.putString("mediaName", cust.getCtmGetMedia());
					break;
				}
			}
		}

		bundle.putStringArray("CTM_IDENTIFICATION_REASON",
				StringUtils.split(extend.getCtmIdentificationReason(), ","));
		bundle.putString("CTM_IDENTIFICATION_REASONOTHER",
				extend.getCtmIdentificationReasonMemo());

		bundle.putStringArray("CTM_ATTENTION_CONTENT",
				StringUtils.split(extend.getAttentionContent(), ","));
		bundle.putString("CTM_ATTENTION_CONTENTOTHER",
				extend.getAttentionContentMemo());

		bundle.putStringArray("CTM_ATTENTION_NODE",
				StringUtils.split(extend.getAttentionNode(), ","));
		bundle.putString("CTM_ATTENTION_NODEOTHER",
				extend.getAttentionNodeMemo());

		bundle.putString("marketActivity",
				StringUtils.valueOf(cust.getActivityId()));
		// Each item reads its bundle value and then runs the change cascade, in adapter order. A
		// parent's cascade clears its child's selection and reloads the child's options, so
		// children keep their saved values only while they come after their parent in the list,
		// for example province before region and industry one before two.
		initListFromBundle(bundle);
		// 设置来源渠道
		InputListItem activityChannelDefine = baseInfoAdapter
				.getInputListDataByKey("activity_channel_define");
		// If the customer already has a channel define, the full channel list is shown with the
		// saved one selected and locked. Otherwise, if a second source exists, the list is built
		// with that source as an extra argument and left editable. With neither, the item keeps
		// what initAdapter gave it.
		if (cust.getActivityChannelDefine() != null) {
			activityChannelDefine.setInputParamList(InputListDataUtils
					.fromChannelDefineLisVo(ctmInfoRsp
							.getChannelDefineLisVos()));
			activityChannelDefine
					.setSelectedByKeys(new String[] { StringUtils
							.valueOf(cust.getActivityChannelDefine()) });
			activityChannelDefine.setEditable(false);
		} else if (cust.getSecondSource() != null) {
			activityChannelDefine.setEditable(true);
			activityChannelDefine.setInputParamList(InputListDataUtils
					.fromChannelDefineLisVo(ctmInfoRsp
							.getChannelDefineLisVos(), StringUtils
							.valueOf(cust.getSecondSource())));
		}

		// The three source items each get a list holding only the customer's current value,
		// selected at position 0, so they show the saved source after initListFromBundle.
		// CON_BusiMod is built by passing the map's own code as the selected key.
		InputListItem con_BusiMod = baseInfoAdapter
				.getInputListDataByKey("CON_BusiMod");
		String firstSourceSelectedKey = StringUtils
				.valueOf(cust.getFirstSource());
		String secondSourceSelectedKey = StringUtils.valueOf(cust
				.getSecondSource());
		con_BusiMod.setInputParamList(
				initTmBusinessListFromselectedKey(ctmInfoRsp.getSourceType(),
						ctmInfoRsp.getSourceType().get("code"))).setSelectedByPositions(0);

		InputListItem CON_BusiOneSource = baseInfoAdapter
				.getInputListDataByKey("CON_BusiOneSource");

		CON_BusiOneSource.setInputParamList(
				initTmBusinessListFromselectedKeyWithMapList(
						ctmInfoRsp.getCsl1(), firstSourceSelectedKey));

		// If no CSL1 map had a matching code, the list is empty.
		if (firstSourceSelectedKey!=null)
			CON_BusiOneSource.setSelectedByPositions(0);

		InputListItem CON_BusiTowSource = baseInfoAdapter
				.getInputListDataByKey("CON_BusiTowSource");

		// This overload matches customer-resource ids against the second-source key and returns an
		// empty list when none match.
		CON_BusiTowSource.setInputParamList(initTmBusinessListFromselectedKey(
				ctmInfoRsp.getCsl2(), secondSourceSelectedKey));
		if (secondSourceSelectedKey!=null)
			CON_BusiTowSource.setSelectedByPositions(0);

		baseInfoAdapter.getInputListDataByKey("marketActivity").setVisiable(true);

		baseInfoListView.setAdapter(baseInfoAdapter);
		// When the finger lifts, the soft keyboard is hidden and focus moves to the list, so no
		// editor keeps focus. Returning false leaves scrolling and item clicks to the ListView.
		baseInfoListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(Activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					baseInfoListView.requestFocus();
				}
				return false;
			}
		});

	}

	/**
	 * Static because it uses only its arguments. When the channel selection drops the media code,
	 * mediaName is hidden and its text cleared; OnSaveBtnClicked submits every non-empty item
	 * whether it is visible or not, so this keeps a stale media name out of the save.
	 */
	private static void onGetInfoWayChanged(InputListAdapter adapter,
			InputListItem item) {
		if (item.key.equals("CTM_GET_INFO_WAY")) {
			if (item.getSelectedKeys().contains("90311016")) {
				adapter.getInputListDataByKey("mediaName").setVisiable(true);
			} else {
				InputListItem mediaNameItem = adapter
						.getInputListDataByKey("mediaName");
				mediaNameItem.setVisiable(false);
				mediaNameItem.setText("");
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Used once, from initialCTMBaseInfoView; the comment there explains why adapter order
	 * matters.
	 */
	private void initListFromBundle(Bundle bundle) {
		if (bundle == null)
			return;
		for (InputListItem item : baseInfoAdapter.getInputListDataList()) {
			item.fromBundle(bundle);
			OnInputListItemChanged(item, baseInfoAdapter);
		}
	}

	/**
	 * Returns a list with at most one entry, the map's own code and name, and only when code
	 * equals the map's code; otherwise the list is empty.
	 */
	private InputParamList initTmBusinessListFromselectedKey(
			Map<String, String> sourceType, String code) {

		InputParamList tmBusinessList = new InputParamList();
		String name = sourceType.get("name");
		String tmpCode = sourceType.get("code");
		if (StringUtils.equals(code, tmpCode))
			tmBusinessList.add(new InputParamListItem(tmpCode, name));
		return tmBusinessList;
	}

	/**
	 * Stops at the first map whose code matches. For maps {code A} and {code B} with code "B", the
	 * result holds only (B, B's name); with no match it is empty. A null list throws at the loop.
	 */
	private InputParamList initTmBusinessListFromselectedKeyWithMapList(
			List<Map<String, String>> sourceTypeList, String code) {

		InputParamList tmBusinessList = new InputParamList();
		for (Map<String, String> sourceType : sourceTypeList) {
			String name = sourceType.get("name");
			String tmpCode = sourceType.get("code");
			if (StringUtils.equals(code, tmpCode)) {
				tmBusinessList.add(new InputParamListItem(tmpCode,
						name));
				break;
			}
		}

		return tmBusinessList;
	}

	/**
	 * Compares each id, turned into a string, with selectedKey and returns a new one-entry list
	 * for the first match, or an empty list. A null list throws NullPointerException at the
	 * for-each.
	 */
	private InputParamList initTmBusinessListFromselectedKey(
			List<CustomerResourceVO> customerResourceVOList,
			String selectedKey) {

		for (CustomerResourceVO cl : customerResourceVOList) {

			if (StringUtils.valueOf(cl.getId()).equals(selectedKey)) {
				InputParamList tmBusinessList = new InputParamList();
				tmBusinessList.add(new InputParamListItem(
						StringUtils.valueOf(cl.getId()), cl.getName()));
				return tmBusinessList;

			}
		}

		return new InputParamList();
	}

	/**
	 * Builds the requirement tab: the add button, the loader, the adapter and the item menu.
	 */
	public void initialCTMRequirementView(View view) {
		requirementListView = (PullRefreshAndLoadMoreListView) view
				.findViewById(R.id.follow_ctm_detail_tab_ctm_require_list);
		Button addCtmRequirementButton = (Button) view
				.findViewById(R.id.follow_ctm_detail_tab_ctm_require_add_demand);

		// Without the createIntent flag the add button is hidden instead of wired.
		if(menuVisibleConfig.createIntent)
			addCtmRequirementButton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					final Dialog pd = DialogUtils.createProgressDialog(getActivity(), "正在加载请稍候");
					pd.show();
					// Fetches initial data for a new intent and opens InputListItemActivity in
					// mode 2. The activity is null-checked because the fragment may have been
					// detached while the request ran. Since the activity starts the screen,
					// REQUEST_FOR_NEW_INTENT comes back through the host activity.
					ctmAction.newIntentInit(ctmId, null, "1", new CallBack<NewIntentInitResp>() {

						@Override
						public void callback(NewIntentInitResp resp) {
							pd.dismiss();
							Activity activity=getActivity();
							if(activity!=null){
								Intent generateInputListItemIntent = InputListItemActivity.generateInputListItemIntent(NewIntentConfig.generateParams(resp,"1",null),2,activity);
								activity.startActivityForResult(generateInputListItemIntent, REQUEST_FOR_NEW_INTENT);
							}
						}

						@Override
						public void onFail(Throwable t, String strMsg) {
							pd.dismiss();
							toast(strMsg);
						}
					});
				}
			});
		else
			addCtmRequirementButton.setVisibility(View.GONE);
		requirementAdapter = new FollowCtmDetailRequirementAdapter(
				getActivity());
		// The loader must exist before refreshDemandList, which only delegates to it.
		requirePageLoader=new RequirePageLoader();
		requirePageLoader.init(requirementListView);

		// 初始化listview数据
		requirementListView.setAdapter(requirementAdapter);
		refreshDemandList();
		requirementListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View view,
							int position, long arg3) {
						// listview 默认以1开始
						if (position < 1) {
							return;
						}
						// Position 0 is the list header, so adapter index = position - 1.
						CustomerIntentVO intentVO = requirementAdapter
								.getItem(position - 1);
						// Slot 2 holds the intent status parsed with Long.valueOf; a non-numeric
						// status throws NumberFormatException here.
						final long[] ctmInfoIds = { ctmId,
								intentVO.getCtmiId(), Long.valueOf(intentVO.getCtmiStatus()) };
						// A record is editable only at status 90271001 when saving is allowed, and
						// offers continue-delivery only at 90271002. For example, 90271001 with
						// ctmSaveButton true shows an edit entry and opens the form in mode 2; any
						// other case opens the details in mode 1.
						boolean editable = ctmInfoIds[2] == 90271001&&menuVisibleConfig.ctmSaveButton;

						boolean deliverableAccess = ctmInfoIds[2] == 90271002&&menuVisibleConfig.ctmSaveButton;
						final QuickAction mQuickAction = new QuickAction(
								getActivity(), 1);
						mQuickAction.addActionItem(new ActionItem(0,
								editable ? "编辑" : "查看明细"));
						mQuickAction.addActionItem(new ActionItem(1, "跟进历史"));
						if (deliverableAccess) {
							mQuickAction.addActionItem(new ActionItem(2,
									"继续交车"));
						}
						final boolean requirementEditable = editable;
						mQuickAction
								.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {

									@Override
									public void onItemClick(QuickAction source,
											int pos, int actionId) {

										// actionId is the id given to each ActionItem above: 0
										// opens the intent form, 1 opens follow history, 2
										// continues delivery.
										switch (actionId) {
										case 0:
											final Dialog pd = DialogUtils
													.createProgressDialog(
															getActivity(),
															"正在加载,请稍候...");
											pd.show();
											ctmAction
													.intentCommitInit(
															intentVO.getCtmiId(),
															new CallBack<IntentCommitInitResp>() {

																@Override
																public void callback(
																		IntentCommitInitResp intentCommitInitRsp) {

																	pd.dismiss();
																	// The title and read-only flag follow
																	// requirementEditable, and mode 2 edits while mode 1
																	// views. The fragment starts the screen itself, so
																	// onActivityResult receives REQUEST_FOR_DEMAND_EDIT
																	// and reloads the requirements on RESULT_OK.
																	Intent intent = InputListItemActivity.generateInputListItemIntent(IntentCommitConfig.generateParams(requirementEditable?"编辑意向":"查看意向明细",
																					intentCommitInitRsp,
																					!requirementEditable),
																			requirementEditable?2:1,
																			getActivity());
																	startActivityForResult(
																			intent,
																			REQUEST_FOR_DEMAND_EDIT);
																}

																@Override
																public void onFail(
																		Throwable arg0,
																		String arg1) {
																	pd.dismiss();
																	toast(arg1);

																}
															});
											break;
										case 1:
											// The history screen is given both the customer id and
											// this intent's id.
											Intent intent = new Intent(
													getActivity(),
													CtmFollowDetailListActivity.class);
											intent.putExtra("CTM_ID_LONG",
													ctmId);
											intent.putExtra("CTMI_ID_LONG",
													intentVO.getCtmiId());
											startActivity(intent);
											break;
										case 2:
											final Dialog deliverDialog = DialogUtils
													.createProgressDialog(
															getActivity(),
															"正在加载,请稍候...");
											deliverDialog.show();
											ctmAction
													.giveCarDraftInit(
															ctmId,
															intentVO.getCtmiId(),
															"11",true,
															new CallBack<GiveCarInitResp>() {

																@Override
																public void callback(
																		GiveCarInitResp arg0) {
																	// If the progress dialog is no longer showing, the
																	// reply is ignored, so a late answer opens no
																	// screen.
																	if (!deliverDialog
																			.isShowing()) {
																		return;
																	}
																	deliverDialog
																			.dismiss();
																	// The init reply is used only as a go signal; the
																	// screen gets the customer and intent ids, a display
																	// name such as "X-Y" for brand X and model Y, and
																	// the same buy type "11" sent to giveCarDraftInit.
																	Intent intent = new Intent(
																			getActivity(),
																			GiveCarDraftListActivity.class);
																	intent.putExtra(
																			CTM_ID,
																			ctmId);
																	intent.putExtra(
																			"CTMI_NAME",
																			intentVO.getCtmiBrand()
																					+ "-"
																					+ intentVO.getCtmiModel());
																	intent.putExtra(
																			"CTMI_ID",
																			intentVO.getCtmiId());
																	intent.putExtra("BUY_CAR_TYPE", "11");
																	getActivity()
																			.startActivityForResult(
																					intent,
																					REQUEST_FOR_COMMIT);
																}

																@Override
																public void onFail(
																		Throwable t,
																		String strMsg) {
																	if (!deliverDialog
																			.isShowing()) {
																		return;
																	}
																	deliverDialog
																			.dismiss();
																	toast(strMsg);

																}
															});
											break;
										default:
											break;
										}

									}
								});
						mQuickAction.show(view.findViewById(R.id.arrow));

					}

				});
	}

	private void refreshDemandList() {
		requirePageLoader.refresh();
	}

	/**
	 * Builds the follow-record tab: the first-follow button, a list header, the loader and the
	 * item click handling.
	 */
	public void initialCTMFollowRecordView(View view) {
		followRecordListView = (PullRefreshAndLoadMoreListView) view
				.findViewById(R.id.follow_ctm_detail_tab_follow_list);

		firstFollowCommitBtn = (Button) view
				.findViewById(R.id.follow_ctm_detail_tab_follow_add_follow_plan);

		// Without the save permission the first-follow button stays visible but is disabled.
		if(menuVisibleConfig.ctmSaveButton)
			firstFollowCommitBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					final Dialog dialog = DialogUtils.createProgressDialog(
							getActivity(), "正在加载数据，请稍候...");
					dialog.show();

					ctmAction.followCommitInit(ctmId, null,
							new CallBack<FollowDetailInitResp>() {

								@Override
								public void callback(
										FollowDetailInitResp arg0) {
									dialog.dismiss();
									// A follow must belong to an intent, so a customer with no
									// intents is sent back with a toast.
									if (arg0.getIntentList() == null
											|| arg0.getIntentList().size() == 0) {
										toast("抱歉，请先新增意向");
										return;
									}
									Intent intent = InputListItemActivity.generateInputListItemIntent(FirstFollowCommitConfig.followCommitParams(ctmId, arg0),2,getActivity());
									startActivityForResult(intent,
											REQUEST_FOR_COMMIT);
								}

								@Override
								public void onFail(Throwable arg0, String arg1) {
									dialog.dismiss();
									toast(arg1);
								}
							});

				}
			});
		else
			firstFollowCommitBtn.setEnabled(false);
		// The header is added before setAdapter, the order older ListView versions require for
		// addHeaderView.
		View headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.follow_ctm_detail_follow_record_adapter, null);
		followRecordListView.addHeaderView(headerView);
		followLoader=new FollowLoader();
		followLoader.init(followRecordListView);
		followRecordAdapter = new FollowCtmDetailFollowRecordAdapter(
				getActivity());
		followRecordListView.setAdapter(followRecordAdapter);

		// refresh hides the first-follow button until the reply tells whether the customer has any
		// follows.
		refreshFollowRecordListView();
		followRecordListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// listView的header占了下标，
						if (position > 1) {
							// Positions 0 and 1 are taken by the pull header and the inflated
							// header, so the record index is position - 2.
							final FollowCtmDetailFollowRecord record = followRecordAdapter
									.getItem(position - 2);
							// Unfinished records open the editable follow form when saving is
							// allowed. Finished records, or unfinished ones without that
							// permission, open the read-only history. tranRespToAdapter writes
							// only these two status strings, so every row takes one of the
							// branches.
							if ("未完成"
									.equals(record.FA_STATUS)&&menuVisibleConfig.ctmSaveButton) {

								final Dialog dialog = DialogUtils
										.createProgressDialog(getActivity(),
												"正在加载数据，请稍候...");
								dialog.show();
								// record.key holds the customer id and record.faId the follow id,
								// both written as strings by tranRespToAdapter and parsed back
								// here.
								ctmAction.followCommitInit(
										Long.valueOf(record.key),
										Long.valueOf(record.faId),
										new CallBack<FollowDetailInitResp>() {

											@Override
											public void callback(
													FollowDetailInitResp arg0) {
												dialog.dismiss();
												if (arg0.getIntentList() == null
														|| arg0.getIntentList()
																.size() == 0) {
													toast("抱歉，请先新增意向");
													return;
												}
												// Without a follow VO the form cannot be built, so
												// the user is asked to refresh.
												if (arg0.getFollowVO() == null) {
													toast("抱歉，该条数据异常，请刷新列表后重试");
													return;
												}
												// Any exception from building the form parameters
												// becomes a toast instead of a crash.
												try {
													Intent intent = InputListItemActivity.generateInputListItemIntent(FollowCommitConfig.followCommitParams(arg0),2,getActivity());
													Activity activity = getActivity();
													if (activity != null) {
														activity.startActivityForResult(
																intent,
																REQUEST_FOR_COMMIT);
													}
												} catch (Exception e) {
													toast("跟进页面初始化失败,请尝试下拉刷新列表");
													e.printStackTrace();
													return;
												}

											}

											@Override
											public void onFail(
													Throwable arg0, String arg1) {
												dialog.dismiss();
												toast(arg1);
											}
										});
							} else if ("已完成"
									.equals(record.FA_STATUS)
									|| ("未完成"
											.equals(record.FA_STATUS)&&!menuVisibleConfig.ctmSaveButton)) {

								final Dialog dialog = DialogUtils
										.createProgressDialog(getActivity(),
												"正在加载数据，请稍候...");
								dialog.show();
								ctmAction
										.followHistoryDetail(
												Long.valueOf(record.key),
												Long.valueOf(record.faId),
												new CallBack<FollowDetailInitResp>() {

													@Override
													public void callback(
															FollowDetailInitResp arg0) {
														dialog.dismiss();
														// After the fragment is detached there is no
														// activity to start from, so the reply is dropped.
														if (!isAdded()) {
															return;
														}
														Intent intent = InputListItemActivity.generateInputListItemIntent(FollowHistoryDetailConfig.generateParams(
																		arg0),1,getActivity());

														startActivity(intent);

													}

													@Override
													public void onFail(
															Throwable arg0,
															String arg1) {
														dialog.dismiss();
														if (!isAdded()) {
															return;
														}
														toast(arg1);
													}
												});
							}
						}

					}
				});

	}

	/**
	 * Appends one row per follow VO, mapping status 90131002 to the finished text and every other
	 * status to unfinished. Any exception clears the whole adapter, earlier pages included, and
	 * the finally block refreshes the list either way. Because it appends, refresh clears the
	 * adapter first.
	 */
	private void tranRespToAdapter(FollowRecordListResp rsp) {
		try {

			List<CustomerFollowVO> followList = rsp.getData();
			for (CustomerFollowVO vo : followList) {
				followRecordAdapter.addItem(StringUtils.valueOf(vo.getCtmId()),
						StringUtils.valueOf(vo.getId()), vo.getFaPlanDate(),
						vo.getFaActualDate(), vo.getFaProperty(), "", StringUtils.valueOf(vo.getCodeName()), "",
						Integer.valueOf(90131002).equals(vo.getStatus()) ? "已完成" : "未完成",
						StringUtils.valueOf(vo.getId()), null);
			}
		} catch (Exception e) {
			followRecordAdapter.clear();
			e.printStackTrace();
		} finally {
			followRecordAdapter.notifyDataSetChanged();
		}

	}

	private void refreshFollowRecordListView() {
		followLoader.refresh();
	}

	/**
	 * Called once for each key triple. A province change reloads the region options for that
	 * parent, clears the region selection and empties the prefecture; a region change reloads and
	 * clears the prefecture. Deselecting, which gives a null key, leaves the children untouched.
	 */
	private void OnRegionInputListItemChanged(InputListItem item,
			InputListDataKeysOfRegion companyReginKeys) {
		if (item.key.equals(companyReginKeys.provinceKey)) {

			String selectedKey = item.getOneSelectedKey();
			if (selectedKey != null) {
				InputListItem region = baseInfoAdapter
						.getInputListDataByKey(companyReginKeys.reginKey);
				InputListItem prefectura = baseInfoAdapter
						.getInputListDataByKey(companyReginKeys.prefecturaKey);
				region.setInputParamList(RegionDao
						.getRegionInputParamListByParentId(selectedKey));
				region.clearSelected();
				prefectura.clearInputParamList();
				prefectura.clearSelected();
				baseInfoAdapter.notifyDataSetChanged();
			}

		} else if (item.key.equals(companyReginKeys.reginKey)) {
			String selectedKey = item.getOneSelectedKey();
			if (selectedKey != null) {
				InputListItem prefectura = baseInfoAdapter
						.getInputListDataByKey(companyReginKeys.prefecturaKey);
				prefectura.setInputParamList(RegionDao
						.getRegionInputParamListByParentId(selectedKey));
				prefectura.clearSelected();
				baseInfoAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Builds the car tab and loads its first page at once.
	 */
	public void initialCTMCarInfoView(View view) {
		carInfoListView = (PullRefreshAndLoadMoreListView) view
				.findViewById(R.id.follow_ctm_detail_tab_carinfo_list);
		carInfoAdapter = new FollowCtmDetailCarInfoAdapter(getActivity());
		carInfoListView.setAdapter(carInfoAdapter);
		carListLoader = new CarListLoader();
		carListLoader.init(carInfoListView);
		carListLoader.refresh();
	}

	private class RequirePageLoader extends PageLoader {
		/**
		 * Index of the last page loaded, -1 before any page. The has-more test is currentIdx *
		 * limit + rows in this page < total: with a limit of 10 and 25 rows, pages 0 and 1 give 10
		 * < 25 and 20 < 25, and page 2 gives 25 < 25, false.
		 */
		int currentIdx = -1;

		@Override
		public void refresh() {
			// Reset and clear before requesting page 0, so the list is empty while the reply is
			// awaited.
			currentIdx=-1;
			requirementAdapter.clear();
			requirementAdapter.notifyDataSetChanged();
			ctmAction.queryDemandList(0, ctmId,
					new CallBack<DemandListResp>() {

						@Override
						public void callback(DemandListResp arg0) {
							currentIdx = 0;
							requirementAdapter.setList_data(arg0.getData());
							requirementAdapter.notifyDataSetChanged();
							RequirePageLoader.this.onRefeshComplete(true);
							RequirePageLoader.this.onLoadMoreComplete(true, currentIdx *  PageInfo.getLimit()
									+ arg0.getData().size() < arg0
									.getiTotalDisplayRecords());
						}

						@Override
						public void onFail(Throwable arg0, String arg1) {
							toast(arg1);
							RequirePageLoader.this.onRefeshComplete(false);
							RequirePageLoader.this.onLoadMoreComplete(false, true);
						}
					});
		}

		@Override
		public void loadmore() {
			// Asks for the page after currentIdx; the index moves forward only on success, so a
			// failed page is asked for again on the next load-more.
			ctmAction.queryDemandList(currentIdx + 1, ctmId,
					new CallBack<DemandListResp>() {

						@Override
						public void callback(DemandListResp arg0) {
							requirementAdapter.addList_data(arg0.getData());
							// Advanced before the has-more test, so the test uses the page just
							// added.
							currentIdx++;
							requirementAdapter.notifyDataSetChanged();
							RequirePageLoader.this.onLoadMoreComplete(true, currentIdx *  PageInfo.getLimit()
									+ arg0.getData().size() < arg0
									.getiTotalDisplayRecords());
						}

						@Override
						public void onFail(Throwable arg0, String arg1) {
							toast(arg1);
							RequirePageLoader.this.onRefeshComplete(false);
							RequirePageLoader.this.onLoadMoreComplete(false, true);
						}
					});
		}
	}

	/**
	 * Pages the same way as RequirePageLoader, except that the total comes from the reply's
	 * pagination.
	 */
	private class CarListLoader extends PageLoader {
		int currentIdx = -1;

		@Override
		public void refresh() {
			currentIdx=-1;
			carInfoAdapter.clear();
			carInfoAdapter.notifyDataSetChanged();
			ctmAction.queryCtmCarList(0, ctmId,
					new CallBack<CtmCarListResp>() {

						@Override
						public void callback(CtmCarListResp arg0) {
							currentIdx = 0;
							carInfoAdapter.setData(arg0.getData());
							carInfoAdapter.notifyDataSetChanged();
							CarListLoader.this.onRefeshComplete(true);
							CarListLoader.this.onLoadMoreComplete(true, (currentIdx *  PageInfo.getLimit())
									+ arg0.getData().size() < arg0
									.getPagination().getTotalRows());
						}

						@Override
						public void onFail(Throwable arg0, String arg1) {
							toast(arg1);
							CarListLoader.this.onRefeshComplete(false);
							CarListLoader.this.onLoadMoreComplete(false, true);
						}
					});
		}

		@Override
		public void loadmore() {
			ctmAction.queryCtmCarList(currentIdx + 1, ctmId,
					new CallBack<CtmCarListResp>() {

						@Override
						public void callback(CtmCarListResp arg0) {
							carInfoAdapter.addData(arg0.getData());
							currentIdx++;
							carInfoAdapter.notifyDataSetChanged();
							CarListLoader.this.onLoadMoreComplete(true, currentIdx *  PageInfo.getLimit()
									+ arg0.getData().size() < arg0
									.getPagination().getTotalRows());
						}

						@Override
						public void onFail(Throwable arg0, String arg1) {
							toast(arg1);
							CarListLoader.this.onRefeshComplete(false);
							CarListLoader.this.onLoadMoreComplete(false, true);
						}
					});
		}

	}

	/**
	 * 跟进信息Loader
	 * 
	 */
	private class FollowLoader extends PageLoader {
		int currentIdx = -1;
		/** Counts the loads started; only the reply to the latest one is shown. */
		int requestSeq;

		@Override
		public void refresh() {
			currentIdx=-1;
			followRecordAdapter.clear();
			followRecordAdapter.notifyDataSetChanged();
			firstFollowCommitBtn.setVisibility(View.GONE);
			// Taking a new sequence number makes any reply still pending stale. If refresh runs
			// while a load-more is pending, the old page's rows are dropped instead of being
			// appended after the clear.
			final int seq = ++requestSeq;
			ctmAction.queryFollowRecordList(0, ctmId,
					new CallBack<FollowRecordListResp>() {

						@Override
						public void callback(FollowRecordListResp arg0) {
							if (seq != requestSeq) {
								return;
							}
							// The first-follow button is shown only when the customer has no
							// follows at all.
							firstFollowCommitBtn.setVisibility(arg0
									.getFollowCount() == 0 ? View.VISIBLE
									: View.GONE);
							currentIdx = 0;
							// currentIdx is already 0, so the has-more test measures this first
							// page against the total.
							tranRespToAdapter(arg0);
							followRecordAdapter.notifyDataSetChanged();
							FollowLoader.this.onRefeshComplete(true);
							FollowLoader.this.onLoadMoreComplete(true,
									currentIdx *  PageInfo.getLimit()
											+ arg0.getData().size() < arg0
											.getTotalRows());
						}

						@Override
						public void onFail(Throwable arg0, String arg1) {
							if (seq != requestSeq) {
								return;
							}
							toast(arg1);
							FollowLoader.this.onRefeshComplete(false);
							FollowLoader.this.onLoadMoreComplete(false, true);
						}
					});
		}

		@Override
		public void loadmore() {
			// Hidden again while the page loads; the reply decides whether it reappears.
			firstFollowCommitBtn.setVisibility(View.GONE);
			final int seq = ++requestSeq;
			ctmAction.queryFollowRecordList(currentIdx + 1, ctmId,
					new CallBack<FollowRecordListResp>() {

						@Override
						public void callback(FollowRecordListResp arg0) {
							if (seq != requestSeq) {
								return;
							}
							firstFollowCommitBtn.setVisibility(arg0
									.getFollowCount() == 0 ? View.VISIBLE
									: View.GONE); 
							tranRespToAdapter(arg0);
							currentIdx++;
							followRecordAdapter.notifyDataSetChanged();
							FollowLoader.this.onLoadMoreComplete(true,currentIdx *  PageInfo.getLimit()
									+ arg0.getData().size() < arg0
									.getTotalRows());
						}

						@Override
						public void onFail(Throwable arg0, String arg1) {
							if (seq != requestSeq) {
								return;
							}
							toast(arg1);
							FollowLoader.this.onRefeshComplete(false);
							FollowLoader.this.onLoadMoreComplete(false, true);
						}
					});
		}
	}

	/**
	 * Runs for every change made through the form and, via initListFromBundle, for every item at
	 * load time. The CTM_TYPE block switches the company and linkman groups; each handler called
	 * afterwards checks the key itself, so all of them run and only the one that matches acts.
	 */
	protected void OnInputListItemChanged(InputListItem item,
			InputListAdapter adapter) {
		if (item.key.equals("CTM_TYPE")) {
			String selectedKey = item.getOneSelectedKey();
			if (selectedKey != null) {
				boolean isCompany = selectedKey
						.equals("60261002");
				// Items hidden by a type switch are also cleared, because OnSaveBtnClicked submits
				// every non-empty item whatever its visibility.
				if (isCompany) {
					for (int i = 0; i < companyKeyList.size(); i++) {
						baseInfoAdapter
								.getInputListDataByKey(companyKeyList.get(i))
								.setVisiable(true);
					}
					for (int i = 0; i < lmKeyList.size(); i++) {
						InputListItem inputListItem = baseInfoAdapter
								.getInputListDataByKey(lmKeyList.get(i));
						inputListItem.setVisiable(false);
						inputListItem.clearSelected();
						inputListItem.setText("");
					}
					baseInfoAdapter.notifyDataSetChanged();
				} else {
					for (int i = 0; i < companyKeyList.size(); i++) {
						InputListItem inputListItem = baseInfoAdapter
								.getInputListDataByKey(companyKeyList.get(i));
						inputListItem.setVisiable(false);
						inputListItem.clearSelected();
						inputListItem.setText("");
						inputListItem.setCalendar(null);
						// Level two and three company industry lists depend on a parent, so they
						// are emptied with the selection.
						if(inputListItem.getKey().equals("com_industryTypeTwo")||inputListItem.getKey().equals("com_industryTypeThree"))
							inputListItem.setInputParamList(new InputParamList());
					}
					for (int i = 0; i < lmKeyList.size(); i++) {
						baseInfoAdapter.getInputListDataByKey(lmKeyList.get(i))
								.setVisiable(true);
					}
					baseInfoAdapter.notifyDataSetChanged();
				}
			}
		}
		OnRegionInputListItemChanged(item, companyReginKeys);
		OnRegionInputListItemChanged(item, lmReginKeys);
		OnEnjoyTouchChange(item);
		onBussinessModeChanged(item);
		onTwoSourceChanged(item);
		onGetInfoWayChanged(adapter, item);
		onIndustryChanged(item, adapter);
	}

	/**
	 * Covers two levels for each group; the level-two call passes no third key because nothing
	 * sits below level three.
	 */
	private void onIndustryChanged(InputListItem item, InputListAdapter adapter) {
		onIndustryChanged("cust_industryTypeOne", "cust_industryTypeTwo",
				"cust_industryTypeThree", item, adapter);
		onIndustryChanged("cust_industryTypeTwo", "cust_industryTypeThree",
				null, item, adapter);
		onIndustryChanged("com_industryTypeOne", "com_industryTypeTwo",
				"com_industryTypeThree", item, adapter);
		onIndustryChanged("com_industryTypeTwo", "com_industryTypeThree",
				null, item, adapter);
	}

	/**
	 * When oneKey changes, the twoKey item gets the children of the selected code, or an empty
	 * list if nothing is selected, and loses its selection; the threeKey item is emptied. For
	 * example, selecting 12 at customer level one loads the children of 12 into level two and
	 * empties level three. A non-null threeKey must name an existing item.
	 */
	private void onIndustryChanged(String oneKey, String twoKey,
			String threeKey, InputListItem item, InputListAdapter adapter) {
		if (item.getKey().equals(oneKey)) {
			String oneKeyPosition = item.getOneSelectedKey();
			InputListItem one = adapter.getInputListDataByKey(twoKey);
			if (one != null) {
				if (StringUtils.isNotEmpty(oneKeyPosition))
					one.setInputParamList(InputListDataUtils
							.fromIndustryModel(FixCodeDaoNew
									.queryIndustryClassificationByParentId(Integer
											.valueOf(oneKeyPosition))));
				else
					one.setInputParamList(new InputParamList());
				one.clearSelected();
			}
			if (threeKey != null) {
				InputListItem three = adapter.getInputListDataByKey(threeKey);
				three.clearSelected();
				three.setInputParamList(new InputParamList());
			}

			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * linkRemark is shown only while 60051006 is among the selected contact types, and LM_EMAIL
	 * only while 60051004 is; each is cleared when hidden, so a stale value is not submitted.
	 */
	private void OnEnjoyTouchChange(InputListItem item) {
		if (item.key.equals("LM_ENJOY_TOUCH_TYPE")) {
			List<String> selectedKeys = item.getSelectedKeys();
			boolean isWeixin = selectedKeys
					.contains("60051006");
			InputListItem weentity = baseInfoAdapter
					.getInputListDataByKey("linkRemark");
			weentity.setVisiable(isWeixin);
			if (!isWeixin) {
				weentity.setText("");
			}
			
			boolean isEmail = selectedKeys
					.contains("60051004");
			InputListItem emailentity = baseInfoAdapter
					.getInputListDataByKey("LM_EMAIL");
			emailentity.setVisiable(isEmail);
			if (!isEmail) {
				emailentity.setText("");
			}
			baseInfoAdapter.notifyDataSetChanged();
		}
	}

	private void OnMainLinkModeChange(InputListItem item) {
		if (item.key.equals("linkModeInfo")) {
			InputListItem mobileItem = baseInfoAdapter
					.getInputListDataByKey("LM_MOBILE_ONE");
			InputListItem workItem = baseInfoAdapter
					.getInputListDataByKey("LM_WORK_TELEPHONE");
			InputListItem familyItem = baseInfoAdapter
					.getInputListDataByKey("LM_FAMILY_TELEPHONE");
			// 如果验证主要联系方式为空则选中主要联系方式为手机，将手机置为必选，其他的选择框为空且不必填避免影响输入提交
			if (StringUtils.isEmpty(item.getOneSelectedKey())) {
				toast("必须选择一个主要联系方式");

				// Key 3 is the value that the switch below maps to the mobile item.
				item.setSelectedByKeys(new String[] { "3" });
				mobileItem.setRequired(true);
				workItem.setRequired(false);
				familyItem.setRequired(false);
			} else {
				// 去除所有的必选标识
				mobileItem.setRequired(false);
				workItem.setRequired(false);
				familyItem.setRequired(false);
				// After all flags are cleared, key 1 makes the work phone required, 2 the home
				// phone and 3 the mobile. Any other number leaves none required, and a non-numeric
				// key throws NumberFormatException.
				selectedKey:
				switch (Integer.valueOf(item.getOneSelectedKey())) {
				case 1:
					workItem.setRequired(true);
					break selectedKey;
				case 2:
					familyItem.setRequired(true);
					break selectedKey;
				case 3:
					mobileItem.setRequired(true);
					break selectedKey;

				}
			}
			baseInfoAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The source selectors chain: a mode change clears both source items, gives the first the
	 * selected mode as its param type and clears the second's type; a first-source change passes
	 * its key to the second and clears it. onTwoSourceChanged then passes the second source down
	 * to marketActivity.
	 */
	private void onBussinessModeChanged(InputListItem item) {
		List<String> clearKeyList = new ArrayList<String>();
		clearKeyList.add("CON_BusiOneSource");
		clearKeyList.add("CON_BusiTowSource");
		List<InputListItem> itemList = baseInfoAdapter.getInputListDataList();
		if (item.key.equals("CON_BusiMod")) {
			for (InputListItem inputItem : itemList) {
				if (clearKeyList.contains(inputItem.key)) {
					inputItem.clearSelected();
					if (inputItem.key.equals("CON_BusiOneSource")) {
						inputItem
						.setInputParamType(item.getOneSelectedKey());
					}else if (inputItem.key.equals("CON_BusiTowSource")) {
						inputItem
						.setInputParamType("");
					}
				}
			}
			baseInfoAdapter.notifyDataSetChanged();
		} else if (item.key.equals("CON_BusiOneSource")) {

			for (InputListItem inputItem : itemList) {
				if (inputItem.key.equals("CON_BusiTowSource")) {
					inputItem
							.setInputParamType(item.getOneSelectedKey());
					inputItem.clearSelected();
					break;
				}
			}
			baseInfoAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The selected second source becomes the param type of the market activity item, which is
	 * cleared and shown.
	 */
	private void onTwoSourceChanged(InputListItem item) {
		if (item.key.equals("CON_BusiTowSource")) {
			InputListItem activityB = baseInfoAdapter
					.getInputListDataByKey("marketActivity");
			activityB.clearSelected();
			activityB.setInputParamType(item.getOneSelectedKey());
			activityB.setVisiable(true);
			baseInfoAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Walks the items in order. A visible, editable, required item that is empty, or a non-empty
	 * item failing one of its checkers, stops the save with a toast. Otherwise each value goes
	 * into commitData. The id number is checked next, and only after confirmation is saveCtmInfo
	 * called. Success sets RESULT_OK on the host activity but leaves it open.
	 */
	public void OnSaveBtnClicked() {
		if (baseInfoAdapter == null) {
			return;
		}

		List<InputListItem> items = baseInfoAdapter.getInputListDataList();
		HashMap<String, Object> commitData = new HashMap<String, Object>();
		HashMap<String, String> selectdTexts = new HashMap<String, String>();
		for (int i = 0; i < items.size(); i++) {
			InputListItem item = items.get(i);
			// --------------------非空校验开始--------------------
			if (item.isRequired() && item.isValueEmpty() && item.isVisiable()
					&& item.isEditable()) {
				toast(item.title + "不能为空");
				return;
			}
			// --------------------非空校验结束--------------------
			List<InputEditorChecker> checkers = item.getInputEditorCheckers();
			if (checkers != null) {
				try {
					if (!item.isValueEmpty()) {
						for (InputEditorChecker checker : checkers) {
							checker.checkText(item.text);
						}
					}
				} catch (EditorCheckException e) {
					e.printStackTrace();
					toast(item.title + ":" + e.getMessage());
					return;
				}
			}
			String itemKey = item.getKey();
			try {
				// An item with no selected text throws here, and the item is simply skipped.
				selectdTexts.put(itemKey, item.getSelectedText().get(0));
			} catch (Exception e) {
				// ignore
			}
			// These combined items submit typed text under otherTextKey. Otherwise the selected
			// key is split in two: for key "factoryList1,carList1" and selected "7,42",
			// factoryList1 = 7 and carList1 = 42. The selected key must contain a comma, or
			// values[1] throws.
			if ("factoryList1,carList1".equals(itemKey)
					|| "factoryList2,carList2".equals(itemKey)
					|| "factoryList3,carList3".equals(itemKey)) {
				if(StringUtils.isNotEmpty(item.text)){
					commitData.put(item.otherTextKey, item.text);
				}else{

					String selectedKey = item.getOneSelectedKey();

					if (selectedKey != null) {
						String[] keys = StringUtils.split(itemKey, ",");
						String[] values = StringUtils.split(selectedKey, ",");
						commitData.put(keys[0], values[0]);
						commitData.put(keys[1], values[1]);
					}
				}
			} else {
				// 非空判断
				if (!item.isValueEmpty()) {
					item.toJsonMap(commitData);
				}
			}

		}

		// 证件判断
		try {
			// Both values come from commitData, so an item left empty passes null here.
			EditorCheckUtils.checkIdNumber(
					(String) commitData.get("cust_id_val"),
					(String) commitData.get("cust_id_type"));
		} catch (EditorCheckException e) {
			toast(e.getMessage());
			return;
		}

		// 弹出框提示用户是否确定保存
		DialogUtils.createConfirmDialog(getActivity(), "提醒", "确认提交？",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the positive button submits; any other button just closes the
						// dialog.
						if (which == DialogInterface.BUTTON_POSITIVE) {
							final Dialog progressDialog = DialogUtils
									.createProgressDialog(getActivity(),
											"正在提交请稍候");
							progressDialog.show();
							// ctmInfoRsp is non-null here, because baseInfoAdapter is only built
							// after the load callback has stored it.
							ctmAction.saveCtmInfo(ctmInfoRsp.getExtend()
									.getId(), ctmInfoRsp.getLinkman().getId(),
									ctmInfoRsp.getCust().getId(), ctmInfoRsp
											.getCust().getCreateBy(),
									commitData, new CallBack<AppRespVo>() {

										@Override
										public void callback(AppRespVo arg0) {
											progressDialog.dismiss();
											if (arg0.isSuccess()) {
												toast(arg0.getMsg());
												Activity activity = getActivity();
												if (activity != null)
													activity.setResult(
															Activity.RESULT_OK);
											} else {
												toast("保存失败:" + arg0.getMsg());
											}
										}

										@Override
										public void onFail(Throwable arg0,
												String arg1) {
											progressDialog.dismiss();
											toast("保存失败:" + arg1);
										}
									});
						}
					}
				}).show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results from screens started by this fragment arrive here directly, including those for
		// REQUEST_FOR_DEMAND_EDIT and the first-follow form.
		switch (requestCode) {
		case REQUEST_FOR_DEMAND_EDIT:
			/**
			 * 需求编辑成功
			 */
			if (resultCode == Activity.RESULT_OK) {
				refreshDemandList();
			}
			break;
		case REQUEST_FOR_COMMIT:
		case REQUEST_FOR_NEW_INTENT:
			// 添加成功后刷新列表
			if (resultCode == Activity.RESULT_OK) {
				// Each instance builds just one tab, so the loaders of the other tabs are null and
				// must be skipped.
				if (followLoader != null)
					this.refreshFollowRecordListView();
				if (carListLoader != null)
					carListLoader.refresh();
				if (requirePageLoader!=null) {
					requirePageLoader.refresh();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Forwards every change to the shared cascade, then handles two extra keys: it puts the mobile
	 * number's home region in the title, and it shows activityIdB when reception way 90161007 is
	 * selected.
	 */
	private class ModifyBaseInfoOnInputListItemChangedListener implements
			InputListAdapter.OnInputListItemChangedListener {

		public ModifyBaseInfoOnInputListItemChangedListener() {
		}

		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder holder,
				Context context) {
			CtmInfoDetailFragment.this.OnInputListItemChanged(item, adapter);
			if (item.getKey().equals("LM_MOBILE_ONE")) {
				// 手机号合法时在标题中显示归属地
				String mobile = item.getText();
				// The title is rewritten only when it differs, and the row's view is updated only
				// when a holder is given; otherwise the new title shows when the row is next
				// bound.
				if (MobileAreaDao.isMobileNumber(mobile)) {
					String location = MobileAreaDao.getIns()
							.getMobileLocation(getActivity(), mobile);
					if (!StringUtils.equals(item.getTitle(), "手机 " + location)) {
						item.setTitle("手机 " + location);
						if (holder != null) {
							try {
								holder.title.setText("手机 " + location);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				} else if (!StringUtils.equals(item.getTitle(), "手机")) {
					item.setTitle("手机");
					if (holder != null) {
						try {
							holder.title.setText("手机 ");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else if ("FA_RECEPTION_WAY".equals(item.key)) {
				List<String> selectedKeys = item.getSelectedKeys();
				baseInfoAdapter.getInputListDataByKey("activityIdB")
						.setVisiable(selectedKeys.contains("90161007"));
				baseInfoAdapter.notifyDataSetChanged();
			}
		}
	}
}
