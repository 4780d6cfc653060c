/*
 * Shows one tab of a car owner's detail: either an editable base-info form or a list of follow-up
 * contact records, chosen by the layout id in the fragment arguments. The host must call setResp
 * before the view is first created, because onCreateView runs loadData, which reads resp without a
 * null check. loadData copies the owner's fields into a Bundle and lets each form item pick out
 * its own value, or fills the record adapter with rows whose codes are turned into names through
 * textTrans. Saving checks every item, gathers the values into a map and submits after the user
 * confirms. Results from the input screens this fragment opens either refresh the family-member
 * item or fetch the whole detail again.
 */
package com.norvoro.view.carowner;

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
import android.widget.ListView;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.FixCodeVO;
import com.norvoro.model.data.VelFollowRevisitVO;
import com.norvoro.model.data.VelOwnerFamilyVO;
import com.norvoro.model.data.VelOwnerVO;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.CarOwnerDetailResp;
import com.norvoro.model.response.FeedInitResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.AddFamilyMemberConfig;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.feedback.FeedBackCommitConfig;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.InputEditorChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class CarOwnerDetailFragment extends BaseFragmentCx{

	public static final String LAYOUT_ID = "layoutId";
	/**
	 * Read with getLong in onCreate, so a missing entry yields 0; ownerId is used only to fetch
	 * the detail again after a contact record is saved.
	 */
	public static final String OWNER_ID = "OWNER_ID"; 
	/**
	 * Request codes matched in onActivityResult; the code given to startActivityForResult, not the
	 * one given to the intent builder, decides which branch runs.
	 */
	public static final int REQUEST_FOR_ADD_FAMILY_MEMBER = 1;
	public static final int REQUEST_FOR_CAROWNER_CONTACT = 2;
	
	/**
	 * Cached so that onCreateView inflates and loads only once per fragment instance and returns
	 * the same view afterwards.
	 */
	private View rootView;
	private int layoutId;
	private long ownerId;
	
	/**
	 * Created only for the base-info layout and stays null for the record layout, so the base-info
	 * branches must not run for that layout.
	 */
	public InputListAdapter baseInfoAdapter = null;
	@ViewInject(id=R.id.carownerinfo_detail_tab_ownerfidelity_list)
	private ListView baseInfoListView = null;
	private ListView contactRecordListView = null;

	private InputListAdapter.OnInputListItemChangedListener baseInfoChangedListener;
	
	private CarOwnerDetailResp carOwnerDetailresp;

	private CarOwnerMainListAdapter contactRecordAdapter;
	
	/**
	 * Owner detail supplied through setResp and replaced by the fetched copy after a contact
	 * record is saved.
	 */
	private CarOwnerDetailResp resp;
	
	/**
	 * Maps a code, as a string, to its display name; filled in initContactRecord and used to show
	 * each record's reception way and status.
	 */
	private Map<String, String> textTrans = new HashMap<String, String>();
	
	static CarOwnerDetailFragment newInstance(int layoutId){
		return newInstance(layoutId, null);
	}
	
	/**
	 * The caller's Bundle is reused rather than copied, so an OWNER_ID put there beforehand
	 * travels along with the layout id.
	 */
	static CarOwnerDetailFragment newInstance(int layoutId, Bundle argument){
		CarOwnerDetailFragment fragment = new CarOwnerDetailFragment();
		if(argument == null){
			argument = new Bundle();
		}
		argument.putInt(LAYOUT_ID, layoutId);
		fragment.setArguments(argument);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle argument = getArguments();
		// getArguments is used without a null check, so the fragment has to be made through
		// newInstance.
		layoutId = argument.getInt(LAYOUT_ID);
		ownerId = argument.getLong(OWNER_ID);
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// On later calls, such as a return from the back stack, the cached view comes back without
		// inflating or loading again.
		if (rootView == null){
			// 第一次创建时，初始化数据
			rootView = inflater.inflate(layoutId, container, false);
			// Any other layout is inflated but gets no setup, and loadData then does nothing for
			// it.
			switch (layoutId) {
			case R.layout.carownerinfo_detail_tab_owner_baseinfo:
				this.initBaseInfo(rootView);
				break;
			case R.layout.carownerinfo_detail_tab_owner_maintenanceedit_record:
				this.initContactRecord(rootView);
				break;
			}
			// Must follow the init call, since loadData uses the adapter that init creates.
			loadData();
		}
		return rootView;
	}
	
	/**
	 * Stores the list under the same key that loadData uses, so the family item's fromBundle reads
	 * it exactly as it did on first load.
	 */
	private void reloadFamilyData(ArrayList<VelOwnerFamilyVO> list){
		Bundle familyControlBundle = new Bundle();
		familyControlBundle.putSerializable("FAMILY_MEMBER_LIST", list);
		baseInfoAdapter.getInputListDataByKey("FAMILY_MEMBER_LIST").fromBundle(familyControlBundle);
		baseInfoAdapter.notifyDataSetChanged();
	}
	
	private void loadData(){
		switch (layoutId) {
		case R.layout.carownerinfo_detail_tab_owner_baseinfo: 
			// From here on resp and its VelOwnerVO must be non-null, since both are dereferenced
			// without checks.
			baseInfoAdapter.setObj(resp);
			Bundle operationControlBundle = new Bundle();

			VelOwnerVO vovo = resp.getVelOwnerVO();
			operationControlBundle.putString("LM_NAME", vovo.getVelOwnerName());// LM_NAME
			operationControlBundle.putString("OWNER_TYPE", vovo.getVelOwnerType());// OWNER_TYPE
			operationControlBundle.putString("OWNER_LEVEL", vovo.getVelOwnerLevel());// OWNER_LEVEL
			operationControlBundle.putString("OWNER_STATUS", vovo.getVelOwnerStatus());// OWNER_STATUS
			operationControlBundle.putString("LM_SEX", vovo.getVelOwnerSex());// LM_SEX
			// A null birthday makes parse throw NullPointerException and an unreadable one throws
			// ParseException; both are swallowed, so LM_BIRTHDAY is simply left out and the field
			// stays blank.
			try {
				Calendar cal = Calendar.getInstance();
				cal.setTime(DateFormatPattern.yyyyMMddFormat.parse(vovo.getBirthday()));
				operationControlBundle.putSerializable("LM_BIRTHDAY", cal);// LM_BIRTHDAY
			} catch (ParseException | NullPointerException e) { //NullPointerException 异常 则不显示
			}
			operationControlBundle.putString("LM_VACATION", vovo.getIndustry());// LM_VACATION
			operationControlBundle.putString("LM_MOBILE_ONE", vovo.getMobile());// LM_MOBILE_ONE
			operationControlBundle.putString("LM_PROFESSIONAL", vovo.getPosition());// LM_PROFESSIONAL
			operationControlBundle.putString("LM_MOBILE_TWO", vovo.getMobile2());// LM_MOBILE_TWO
			operationControlBundle.putString("LM_FAMILY_TELEPHONE", vovo.getFamilyTel());// LM_FAMILY_TELEPHONE
			operationControlBundle.putString("LM_WORK_TELEPHONE", vovo.getWorkTel());// LM_WORK_TELEPHONE
			operationControlBundle.putString("LM_EMAIL", vovo.getEmail());// LM_EMAIL
			operationControlBundle.putString("LM_POST", vovo.getZipCode());// LM_POST
			operationControlBundle.putString("OWNER_GIFT", vovo.getGetGift());// OWNER_GIFT
			operationControlBundle.putString("OWNER_TV", vovo.getLikeTvType());// OWNER_TV
			operationControlBundle.putString("OWNER_MUSIC", vovo.getLikeMusicType());// OWNER_MUSIC
			operationControlBundle.putString("OWNER_AMUSEMENT", vovo.getLikeRecreationType());// OWNER_AMUSEMENT
			// Optional values are put only when present, so their items keep no value instead of
			// receiving null.
			if(vovo.getContactTime() != null){
				Calendar cal = Calendar.getInstance();
				cal.setTime(vovo.getContactTime());
				operationControlBundle.putSerializable("LM_BECOMINGLY_DATE", cal);// LM_BECOMINGLY_DATE
			}
			operationControlBundle.putString("LM_FAMILY_ADDRESS", vovo.getAddress());// LM_FAMILY_ADDRESS
			operationControlBundle.putString("OWNER_REMARK", vovo.getMemo());// OWNER_REMARK
			if(resp.getHobby() != null){
				operationControlBundle.putStringArray("LM_LOVE", resp.getHobby());// LM_LOVE
			}
			operationControlBundle.putString("LM_LOVEOTHER", vovo.getOtherHobby());//LM_LOVEOTHER
			
			operationControlBundle.putString("OWNER_USE_USER", vovo.getVelOwnerUser());
			operationControlBundle.putString("OWNER_USE_USER_TEL", vovo.getContactPhone());
			operationControlBundle.putString("OWNER_COMPANY_USER", vovo.getCorpContactUser());
			operationControlBundle.putString("OWNER_COMPANY_USER_TEL", vovo.getCorpContactPhone());
			
			operationControlBundle.putString("linkModeInfo", vovo.getLmMainMobile());
			// Both lists are copied into ArrayLists so they can go into the Bundle as
			// Serializable; the ArrayList constructor throws if either getter returns null.
			operationControlBundle.putSerializable("CAR_LIST", new ArrayList<>(resp.getDeliverlist()));//已购车型列表
			operationControlBundle.putSerializable("FAMILY_MEMBER_LIST", new ArrayList<VelOwnerFamilyVO>(resp.getFamilyList()));//家庭成员列表
			
			operationControlBundle.putString("IS_RECOMMEND_PRODUCT", StringUtils.valueOf(vovo.getRecommendRecommendProd()));//是否可以推荐产品
			operationControlBundle.putString("IS_RECOMMEND_SERVICE", StringUtils.valueOf(vovo.getWillRecommendService()));//是否可以推荐购车
			operationControlBundle.putString("IS_HAD_RECOMMEND_PRODUCT", StringUtils.valueOf(vovo.getRecommendProdFlag()));//是否推荐过产品
			operationControlBundle.putString("IS_SATISFACTION", StringUtils.valueOf(vovo.getIsSatisfactionService()));//是否对当前维保服务满意
			operationControlBundle.putString("IS_SATISFACTION_SERVICE", StringUtils.valueOf(vovo.getAfterSaleSatisfaction()));//对当前维保服务是否满意
			//品牌论坛
			operationControlBundle.putString("PRODUCTS_NAME", StringUtils.valueOf(vovo.getForumName()));
			operationControlBundle.putString("PRODUCTS_SIZE", StringUtils.valueOf(vovo.getForumScale()));
			operationControlBundle.putString("PRODUCTS_POSITION", StringUtils.valueOf(vovo.getForumPost()));
			operationControlBundle.putString("PRODUCTS_REMARK", StringUtils.valueOf(vovo.getForumMemo()));
			//车主会
			operationControlBundle.putString("OWNERS_NAME", StringUtils.valueOf(vovo.getVelClubName()));
			operationControlBundle.putString("OWNERS_SIZE", StringUtils.valueOf(vovo.getVelClubScale()));
			operationControlBundle.putString("OWNERS_POSITION", StringUtils.valueOf(vovo.getVelClubPost()));
			operationControlBundle.putString("OWNERS_REMARK", StringUtils.valueOf(vovo.getVelClubMemo()));
			
			operationControlBundle.putString("industryTypeOne", StringUtils.valueOf(vovo.getIndustryTypeOne()));//一级行业分类
			operationControlBundle.putString("industryTypeTwo", StringUtils.valueOf(vovo.getIndustryTypeTwo()));//二级行业分类
			operationControlBundle.putString("industryTypeThree", StringUtils.valueOf(vovo.getIndustryTypeThree()));//三级行业分类
			// The top industry level always gets the root entries (parent null); the lower levels
			// get child entries only when the level above has a stored value.
			baseInfoAdapter.getInputListDataByKey("industryTypeOne").setInputParamList(
					InputListDataUtils.fromIndustryModel(FixCodeDaoNew.queryIndustryClassificationByParentId(null)));
			if(vovo.getIndustryTypeOne() != null){
				baseInfoAdapter.getInputListDataByKey("industryTypeTwo").setInputParamList(
						InputListDataUtils.fromIndustryModel(FixCodeDaoNew.queryIndustryClassificationByParentId(vovo.getIndustryTypeOne())));
			}
			if(vovo.getIndustryTypeTwo() != null){
				baseInfoAdapter.getInputListDataByKey("industryTypeThree").setInputParamList(
						InputListDataUtils.fromIndustryModel(FixCodeDaoNew.queryIndustryClassificationByParentId(vovo.getIndustryTypeTwo())));
			}
			
			// Each item takes its own key from the shared Bundle, then the change listener runs as
			// if the user had edited it. Since the listener clears the selections of lower
			// industry levels, a stored lower-level choice survives only if its item comes after
			// its parent's item in the adapter's list.
			for(InputListItem item : baseInfoAdapter.getInputListDataList()){
				item.fromBundle(operationControlBundle);
				baseInfoChangedListener.OnInputListItemChanged(item, baseInfoAdapter, null, this.getActivity());
			}
			baseInfoAdapter.notifyDataSetChanged();
			break;
			
		case R.layout.carownerinfo_detail_tab_owner_maintenanceedit_record: 
			// Clearing first makes a reload after a fetch replace the rows rather than append to
			// them.
			contactRecordAdapter.clear();
			contactRecordAdapter.notifyDataSetChanged();
			List<VelFollowRevisitVO> recordVos = resp.getFollowRevisitList();
			// With no records the list stays empty; the return skips only the final notify, which
			// the earlier one already covered.
			if(recordVos == null){
				return;
			}
			for(VelFollowRevisitVO vo : recordVos){
				// Each row keeps the record as its key, both dates formatted as yyyyMMdd, and the
				// way and status names from textTrans, which are null for a code missing from the
				// map.
				contactRecordAdapter.addItem(vo,
						DateFormatPattern.formatyyyyMMdd(vo.getFaPlanDate()),
						DateFormatPattern.formatyyyyMMdd(vo.getFaActualDate()), 
						textTrans.get(StringUtils.valueOf(vo.getFaReceptionWay())),
						textTrans.get(StringUtils.valueOf(vo.getStatus())),
						vo.getFaResult());
			}
			contactRecordAdapter.notifyDataSetChanged();
			break;
		}
	}
	
	private void initContactRecord(View view){
		this.contactRecordListView = (ListView) view.findViewById(R.id.carownerinfo_detail_tab_owner_contact_record_list);
		this.contactRecordAdapter = new CarOwnerMainListAdapter(this.getActivity());
		
		// The codes of the two queried types are loaded once, when the view is built, and are not
		// refreshed later.
		List<FixCodeVO> ways = FixCodeDaoNew.getFixCodeByCodeType(9016, 9013);
		for(FixCodeVO way : ways){
			textTrans.put(StringUtils.valueOf(way.getCode()), way.getCodeName());
		}
		
		// The header is inflated from the row layout to act as column titles; it takes position 0,
		// so every data row sits one position higher than its adapter index.
		View headView = LayoutInflater.from(this.getActivity()).inflate(R.layout.car_owner_mainlist_adapter, null);
		contactRecordListView.addHeaderView(headView);
		contactRecordListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int pos, long id) {
				// Position 0 is the header, so a click there does nothing, and position 3 maps to
				// adapter item 2.
				if(pos > 0){
                	final VelFollowRevisitVO vo = (VelFollowRevisitVO) contactRecordAdapter.getItem(pos-1).key;//第一行为表头
                	// Only two status values open a screen, and any other status ignores the
                	// click. Both first fetch the form data behind a progress dialog; the first
                	// opens the form with true, the second with false.
                	if(StringUtils.equals(vo.getStatus(), "90131001")){
                		long followId = vo.getId();
                		final Dialog pd = DialogUtils.createProgressDialog(getActivity(), "正在加载，请稍候...");
             			pd.show();
                		feedBackAction.feedBackInit(followId, new CallBack<FeedInitResp>() {

							@Override
							public void callback(FeedInitResp obj) {
								pd.dismiss();
								// The response can arrive after the fragment is detached, when
								// getActivity would return null, so the dialog is dismissed but
								// nothing is started.
								if (!isAdded()) return;
								// Its RESULT_OK comes back as REQUEST_FOR_CAROWNER_CONTACT, which
								// fetches the detail again.
								startActivityForResult(InputListItemActivity.generateInputListItemIntent(
										FeedBackCommitConfig.feedBackCommitParams(obj, true), REQUEST_FOR_CAROWNER_CONTACT,
										getActivity()), REQUEST_FOR_CAROWNER_CONTACT);	
							}

							@Override
							public void onFail(Throwable t, String strMsg) {
								pd.dismiss();
								toast(strMsg);
							}
                		});
                	}else if(StringUtils.equals(vo.getStatus(), "90131002")){
                		long followId = vo.getId();
                		final Dialog pd = DialogUtils.createProgressDialog(getActivity(), "正在加载，请稍候...");
             			pd.show();
                		feedBackAction.feedBackInit(followId, new CallBack<FeedInitResp>() {

							@Override
							public void callback(FeedInitResp obj) {
								pd.dismiss();
								if (!isAdded()) return;
								// REQUEST_FOR_ADD_FAMILY_MEMBER goes only to the intent builder;
								// the result still arrives under REQUEST_FOR_CAROWNER_CONTACT.
								startActivityForResult(InputListItemActivity.generateInputListItemIntent(
										FeedBackCommitConfig.feedBackCommitParams(obj, false),
										REQUEST_FOR_ADD_FAMILY_MEMBER, getActivity())
											,REQUEST_FOR_CAROWNER_CONTACT);	
							}

							@Override
							public void onFail(Throwable t, String strMsg) {
								pd.dismiss();
								toast(strMsg);
							}
                		});
                	}
				}
			}
        });
		
		contactRecordListView.setAdapter(this.contactRecordAdapter);
	}

	private void initBaseInfo(View view){
		baseInfoListView = (ListView) view.findViewById(R.id.carownerinfo_detail_tab_ownerbaseinfo_list);
		// On finger up the keyboard is hidden and focus moves to the list, so an edited field
		// loses focus; returning false lets the list go on scrolling and handling clicks.
		baseInfoListView.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				    baseInfoListView.requestFocus();
				}
				return false;
			}
			
		});
		
		baseInfoAdapter = new InputListAdapter(view.getContext());
		baseInfoAdapter.setTitleColor(Color.BLACK);
		CarOwnerDetailBaseInfoConfig.initAdapter(baseInfoAdapter);
		// Kept in a field so that loadData can call the same listener directly after filling each
		// item.
		baseInfoChangedListener = new OnCarOwnerBaseInfoChangedListener();
		baseInfoAdapter.setOnItemChangedListener(baseInfoChangedListener);
		baseInfoAdapter.setOnButtonClickedListener(new InputListAdapter.OnButtonClickedListener(){

			@Override
			public void OnButtonClicked(InputListItem item,
					InputListViewHolder holder, InputListAdapter adapter,
					Context context) {
				// Its RESULT_OK carries the updated family list, which onActivityResult hands to
				// reloadFamilyData.
				Intent intent = InputListItemActivity.generateInputListItemIntent(
						AddFamilyMemberConfig.addFamilyMemberParams(resp.getVelOwnerVO().getId()),  //此处传入的不是 ownerID,而是velOwnerID
						2, getActivity());
				startActivityForResult(intent, REQUEST_FOR_ADD_FAMILY_MEMBER);
			}
			
		});
		baseInfoAdapter.setTitleColor(Color.BLACK);
		baseInfoListView.setAdapter(baseInfoAdapter);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cached view is detached from its old container so the next onCreateView can return
		// it into a new one; this assumes it still has a parent at this point.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			parent.removeView(rootView);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Only position 0, the base-info tab, has a save action; any other position does nothing.
	 */
	public void save(int pos){
		switch (pos) {
		case 0: saveCarOwnerBaseInfo(); break;
		}
	}
	
	/**
	 * Items are checked in list order, and the first failure shows a toast and returns, so nothing
	 * is submitted unless every item passes. A required item counts as empty only while visible,
	 * checkers run only on non-empty values, and rows of sub-items are checked for format but
	 * never for being required.
	 */
	private void saveCarOwnerBaseInfo(){
		List<InputListItem> inputItems = baseInfoAdapter.getInputListDataList();
		
		//检查输入的合法性  
		HashMap requestMap = new HashMap<>(); //提交数据存放处
		for(int i = 0;i<inputItems.size();i++)//循环检查
		{
			InputListItem item = inputItems.get(i);
			//检查是否为空
			if(item.isRequired()&&item.isValueEmpty()&&item.isVisiable()){
				toast(item.title+"不能为空");
				return;
			}
			//检查是否合法			
			List<InputEditorChecker> checkers = item.getInputEditorCheckers();
			if(checkers!=null)//不为空，每个都需要检查，
			try{
				if(item.isValueEmpty()){//值为空，无法检查。
				}else{
					for(InputEditorChecker checker:checkers){
						checker.checkText(item.text);
					}					
				}
			}catch(EditorCheckException e){
				toast(e.getMessage());
				return;
			}
			//检查子项目是否填写与合法
			if(item.getDataType()==17){//遇到子项表，则检查读取子类，处理
				List<List<InputListItem>> list = (List<List<InputListItem>>) item.getObj();
				if(list!=null)
				for(int j = 0;j<list.size();j++){
					List<InputListItem> list2 = list.get(j);
					for(int k = 0;k<list2.size();k++){
						InputListItem item2 = list2.get(k);
						List<InputEditorChecker> checkers2 = item2.getInputEditorCheckers();
						if(checkers2!=null&&!item2.isValueEmpty())
						for(InputEditorChecker checker:checkers2){
							try {
								checker.checkText(item2.getText());
							} catch (EditorCheckException e) {
								toast(e.getMessage());
								return;
							}
						}
					}
				}
			}
			//校验通过，写入提交数据
			item.toJsonMap(requestMap);
		}
		
		// Captured before the dialog so the click handler submits the three ids of the owner
		// loaded at this moment, even if resp is replaced later.
		VelOwnerVO vo = resp.getVelOwnerVO();
		DialogUtils.createConfirmDialog(this.getActivity(), 
				"提醒", "确认提交？", new DialogInterface.OnClickListener(){
			@Override
            public void onClick(DialogInterface dialog, int which) {
                // Any other button just closes the dialog without submitting.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                	Dialog pd = DialogUtils.createProgressDialogForCreateCard(getActivity(), "正在提交请稍候");
                	pd.show();
                    ownerAction.saveCarOwnerDetail(
							vo.getId(),
							vo.getCtmContactId(),
							vo.getCtmId(),
							requestMap, new CallBack<AppRespVo>(){
								@Override
								public void callback(AppRespVo obj) {
									pd.dismiss();
									if(obj.isSuccess()){
										toast("保存成功");

										// After a successful save, only the four phone fields are
										// copied back into the cached VelOwnerVO. Other edited
										// fields stay as loaded until the detail is fetched again.
										// toJsonMap stores them under their jsonKeys, as strings.
										vo.setFamilyTel((String) requestMap.get("familyTel"));
										vo.setWorkTel((String) requestMap.get("workTel"));
										vo.setMobile((String) requestMap.get("mobile"));
										vo.setMobile2((String) requestMap.get("mobile2"));//同步更新本地号码
										
										// Tells the host activity that the owner data changed, so
										// the screen that opened it can react to RESULT_OK.
										getActivity().setResult(Activity.RESULT_OK);
									}else{
										toast(obj.getMsg());
									}
								}
								@Override
								public void onFail(Throwable t, String strMsg) {
									pd.dismiss();
									toast(strMsg);
								}
							});
                }
            }
    		}).show();
	}
	
	/**
	 * 当一个InputListItem中的值发生变化时的时候改变对应的子InputListItem的值
	 */
	private class OnCarOwnerBaseInfoChangedListener implements InputListAdapter.OnInputListItemChangedListener{

		/**
		 * Runs both for user edits and for each item during loadData; only the industry cascade
		 * reacts, and all other keys pass through unchanged.
		 */
		@Override
		public void OnInputListItemChanged(InputListItem involveToChangedItem, InputListAdapter adapter,
				InputListViewHolder holder, Context context) {
			String key = involveToChangedItem.key;
			onIndustryChanged(involveToChangedItem,adapter);
		}
		
		/**
		 * Level one resets levels two and three, and level two resets level three; an item
		 * matching neither key does nothing.
		 */
		private void onIndustryChanged(InputListItem involveToChangedItem, InputListAdapter adapter) {
			onIndustryChanged("industryTypeOne", "industryTypeTwo",
					"industryTypeThree", involveToChangedItem, adapter);
			onIndustryChanged("industryTypeTwo", "industryTypeThree",
					null, involveToChangedItem, adapter);
		}
		
		private void onIndustryChanged(String oneKey, String twoKey, String threeKey,
				InputListItem involveToChangedItem, InputListAdapter adapter) {
			// Example: picking code 12 at level one loads level two with the children of 12,
			// clears level two's choice, and clears and empties level three until a level-two
			// choice is made. The chosen key must parse as an Integer, and an item for threeKey
			// must exist whenever threeKey is non-null.
			if (involveToChangedItem.getKey().equals(oneKey)) {
				String oneSelectItemKey = involveToChangedItem.getOneSelectedKey();
				InputListItem twoItem = adapter.getInputListDataByKey(twoKey);
				if (twoItem != null) { //对象不为空
					if(StringUtils.isNotEmpty(oneSelectItemKey)){//一级行业被选中
						twoItem.setInputParamList(InputListDataUtils
								.fromIndustryModel(FixCodeDaoNew.queryIndustryClassificationByParentId(Integer.valueOf(oneSelectItemKey))));											
					}else{
						// With no parent chosen, the lower level gets an empty list rather than
						// keeping the old parent's children.
						twoItem.setInputParamList(new InputParamList());
					}
					twoItem.clearSelected();
				}
				if (threeKey != null) {	
					InputListItem threeItem = adapter.getInputListDataByKey(threeKey);
					threeItem.clearSelected();
					threeItem.setInputParamList(new InputParamList());
				}
				adapter.notifyDataSetChanged();
			}
		}
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode){
		case REQUEST_FOR_ADD_FAMILY_MEMBER: 
			if(resultCode == Activity.RESULT_OK){//添加家庭成员回调
				// A RESULT_OK result must carry an Intent with this extra, since data is used
				// without a null check.
				ArrayList<VelOwnerFamilyVO> familyList = (ArrayList<VelOwnerFamilyVO>) data.getSerializableExtra("RESULT_FAMILY_LIST");
				reloadFamilyData(familyList);
			}
			break;
		case REQUEST_FOR_CAROWNER_CONTACT:
			if(resultCode == Activity.RESULT_OK){	 //回访保存成功后重新加载数据
				// The old rows stay until loadData replaces them with the refetched ones. On failure
				// they stay and only a toast is shown.
				ownerAction.queryOwnerDetail(ownerId, new CallBack<CarOwnerDetailResp>(){

					@Override
					public void callback(CarOwnerDetailResp obj) {
						// Replacing resp before loadData makes the refreshed tab, and any later
						// save, use the fetched data.
						resp = obj;
						loadData();
					}

					@Override
					public void onFail(Throwable t, String strMsg) {
						toast(strMsg);
					}
					
				});
			}
			break;
		}
		
	}

	public CarOwnerDetailResp getResp() {
		return resp;
	}

	/**
	 * Must be called before the view is first created; a later call changes what a save submits
	 * but does not redraw the view.
	 */
	public void setResp(CarOwnerDetailResp resp) {
		this.resp = resp;
	}
	
}
