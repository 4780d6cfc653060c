/*
 * Shows one customer's vehicle-delivery drafts in a pull-to-refresh list, and lets the user create
 * a draft, delete one, or finish every draft at once. Intent extras read in onCreate give the
 * customer and follow-up ids that each later server call reuses. The inner loader queries the
 * draft list, and its result decides whether the finish-all button is shown and sets
 * deliverExsitFlag. That flag goes into both the new-draft form and the finish-all save. A
 * returned new draft, a successful delete and a failed save all reload the list, while a
 * successful save returns RESULT_OK and closes the page.
 */
package com.norvoro.view.givecar;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norvoro.http.CtmActionImpl;
import com.norvoro.http.I.CtmAction;
import com.norvoro.model.data.DeliverQueryParameter;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.GiveCarInitResp;
import com.norvoro.model.response.QueryGiveCarDraftListResp;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PageLoader;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 交车草稿列表
 */
public class GiveCarDraftListActivity extends FinalActivity {
	//跳转本页上传的参数key,需要初始化页面的一些信息
	// 顾客会员ID
	public static final String CTM_ID = "CTM_ID";
	// 顾客id
	public static final String CTMI_ID = "CTMI_ID";
	// 顾客姓名
	public static final String CTMI_NAME = "CTMI_NAME";
	//跟进工单ID
	public static final String FA_ID = "FA_ID";
	//跟进工单类型
	public static final String FAD_OLD_LEVEL = "FAD_OLD_LEVEL";
	// 车源类型
	public static final String BUY_CAR_TYPE = "BUY_CAR_TYPE";

	/**
	 * 请求新草稿
	 */
	private static final int REQUEST_FOR_NEW_GIVECAR_DRAFT = 1;

	/**
	 * The click value names a method of this class that takes a View, so renaming newDraft,
	 * saveDrafts or onBackPressed(View) without changing the annotation breaks the binding.
	 */
	@ViewInject(id=R.id.btn_back, click="onBackPressed")//返回按钮
	private Button backBtn;
	@ViewInject(id=R.id.text_title)//标题
	private TextView titleText;
	@ViewInject(id=R.id.btn_right, click="newDraft")//新建草稿按钮
	private Button rightBtn;
	/**
	 * Every refresh hides this button, and it is shown again only when the draft query returns at
	 * least one row.
	 */
	@ViewInject(id=R.id.btn_right2, click="saveDrafts")//完成草稿交车按钮
	private Button rightBtn2;
	@ViewInject(id = R.id.listview)
	private PullToRefreshListView pullToRefreshListView;
	private GiveCarDraftListAdapter adapter;
	/**顾客会员ID*/
	private long ctmId;
	/**顾客的ID*/
	private long ctmiId;
	/**顾客名称*/
	private String ctmiName;
	/**跟进工单的id*/
	private Long faId;
	/**跟进工单状态*/
	private Long fadOldLevel;
	/**车源类型*/
	private String buyCarType;
	/**
	 * Created in initList; refresh() is also called after deletes, failed saves and returned
	 * drafts, all of which need onCreate to have run first.
	 */
	private GiveCarDraftListLoader loader;
	private CtmAction ctmAction = CtmActionImpl.getInstance();

	/** 该顾客是否有 配送 数据 */
	private String deliverExsitFlag = "0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras must be read before initList, because the first refresh queries by ctmiId and
		// ctmId.
		initExtraData();
		setContentView(R.layout.give_car_draft_list);
		this.titleText.setText("交车草稿");
		this.rightBtn.setText("新建");
		initList();

	}

	/**
	 * 返回Activity
	 * @param view
	 */
	public void onBackPressed(View view) {
		// Delegates to the framework back behaviour, so the title-bar button acts like the system
		// back key.
		super.onBackPressed();
	}

	/**
	 * 新建草稿
	 * @param view
	 */
	public void newDraft(View view) {
		final Dialog pd = DialogUtils.createProgressDialog(this, "正在加载数据,请稍候...");
		pd.show();
		/**
		 * 开始新建草稿交车
		 */
		this.ctmAction.giveCarDraftInit(ctmId, ctmiId, buyCarType, true, new CallBack<GiveCarInitResp>() {

			@Override
			public void callback(GiveCarInitResp result) {
				// If the progress dialog was dismissed before the response arrived, the result is
				// dropped and no form opens.
				if (pd.isShowing()) {
					pd.dismiss();
					// Builds the input form from the init response, the customer name, both
					// follow-up values, both customer ids and the current deliverExsitFlag.
					Intent intent = InputListItemActivity.generateInputListItemIntent(GiveCarDraftSaveConfig.generateParams(result, ctmiName, 1, 1 , faId, fadOldLevel,
									ctmId, ctmiId, deliverExsitFlag), // 配置参数
							2, GiveCarDraftListActivity.this // 当前Activity
					);
					GiveCarDraftListActivity.this.startActivityForResult(intent, REQUEST_FOR_NEW_GIVECAR_DRAFT);
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				if (pd.isShowing()) {
					pd.dismiss();
					Toast.makeText(GiveCarDraftListActivity.this, strMsg, Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	/**
	 * 完成所有草稿
	 * @param view
	 */
	public void saveDrafts(View view) {
		DialogUtils.createConfirmDialog(this, "注意", "确定完成所有草稿交车?", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only the positive button starts the save; any other button does nothing here.
				if (which == DialogInterface.BUTTON_POSITIVE) {
					giveCarInit();
				}
			}
		}).show();
		
	}
	
	/**
	 * 保存
	 */
	private void giveCarInit() {
		final Dialog pd = DialogUtils.createProgressDialog(this, "正在保存,请稍候...");
		pd.show();
		// Not cancelable, so the user waits for the outcome; both the init failure and the save
		// callbacks dismiss it.
		pd.setCancelable(false);

		/**
		 * 加载初始化数据
		 */
		this.ctmAction.giveCarDraftInit(ctmId, ctmiId, buyCarType, true, new CallBack<GiveCarInitResp>() {

			@Override
			public void callback(GiveCarInitResp result) {
				// The init response supplies the server time, trust code, brand and source type
				// that the save needs, so finishing always runs init first and finishCarDrafts
				// second.
				GiveCarDraftListActivity.this.save(result, pd);
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				pd.dismiss();
				Toast.makeText(GiveCarDraftListActivity.this, strMsg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * 保存DeliverVelVo的数据
	 */
	private void save(GiveCarInitResp result, final Dialog pd) {
		/**
		 * 保存的类
		 */
		Map<String, Object> params = new HashMap<String, Object>();
		/**
		 * 交车车源信息
		 */
		Map<String, Object> deliverVelVo = new HashMap<String, Object>();
		// The nested map is put in before it is filled; this works because params holds the same
		// map reference.
		params.put("deliverVelVo", deliverVelVo);
		/**********************从其他页面参数获取*************************/
		deliverVelVo.put("isSaveAndGiveUpCurrent", "1"); // 该参数传递是 表示 草稿编辑
		deliverVelVo.put("isDraft", "0"); // 是否是草稿
		deliverVelVo.put("deliverExsitFlag", deliverExsitFlag);// 该顾客是否有 配送 数据
		deliverVelVo.put("ctmId", ctmId); // 顾客会员ID
		deliverVelVo.put("ctmiId", ctmiId); // 顾客ID
		/**以下状态是因为有些状态是自动算出来的,不在此页面获取*/
		//交车日期
		deliverVelVo.put("stringDeliverDate", result.getCurrentTime());
		deliverVelVo.put("threeGuaranteesFlag", 10011001); // 是否有三包凭证
		deliverVelVo.put("trustAsc", result.getTrustAsc()); // 受托方编码
		// Guards against an init response with no deliverVelVo, in which case the brand id is sent
		// as null.
		deliverVelVo.put("velBrandId", result.getDeliverVelVo() == null ? null : result.getDeliverVelVo()
			.getVelBrandId());
		// Uses the source type from the server response rather than the buyCarType field that was
		// sent in the init request.
		deliverVelVo.put("buyCarType", result.getSourceType());

		Map<String, Object> followResultBaseVo = new HashMap<String, Object>();
		params.put("followResultBaseVo", followResultBaseVo);
		// 跟进信息
		followResultBaseVo.put("faId", this.faId); // 跟进(工单)ID
		// Null when the extra was missing or 0, see initExtraData.
		followResultBaseVo.put("fadOldLevel", this.fadOldLevel); // 工单类型

		Map<String, Object> deliverVelOwnerVo = new HashMap<String, Object>();
		// Sent as an empty map.
		params.put("deliverVelOwnerVo", deliverVelOwnerVo);

		// 调用保存接口
		this.ctmAction.finishCarDrafts(params, new CallBack<AppRespVo>() {

			@Override
			public void callback(AppRespVo result) {
				pd.dismiss();
				Toast.makeText(GiveCarDraftListActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
				// The result is set before finishing so that the caller receives RESULT_OK.
				GiveCarDraftListActivity.this.setResult(Activity.RESULT_OK);
				GiveCarDraftListActivity.this.onBackPressed();
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				pd.dismiss();
				Toast.makeText(GiveCarDraftListActivity.this, "保存失败:" + strMsg, Toast.LENGTH_LONG).show();
				// Reloads so the list and the finish-all button match the drafts still on the
				// server.
				GiveCarDraftListActivity.this.loader.refresh();
			}
		});
	}

	/**
	 * 初始化当前页面数据
	 */
	private void initExtraData() {
		// A missing id extra reads as 0.
		this.ctmId = getIntent().getLongExtra(CTM_ID, 0);
		this.ctmiId = getIntent().getLongExtra(CTMI_ID, 0);
		this.ctmiName = getIntent().getStringExtra(CTMI_NAME);
		// Turns 0 into null so the follow-up fields are sent as null. For example, with no FA_ID
		// extra, getLongExtra returns 0 and faId becomes null.
		this.faId = getIntent().getLongExtra(FA_ID, 0);
		if (this.faId == 0)
			this.faId = null;
		this.fadOldLevel = getIntent().getLongExtra(FAD_OLD_LEVEL, 0);
		if (this.fadOldLevel == 0)
			this.fadOldLevel = null;
		this.buyCarType = getIntent().getStringExtra(BUY_CAR_TYPE);
		// Falls back to source type "1" when the caller passes none.
		if (this.buyCarType == null)
			this.buyCarType = "1";
	}
	
	private void initList() {
		this.loader = new GiveCarDraftListLoader();
		this.loader.init(pullToRefreshListView);
		this.adapter = new GiveCarDraftListAdapter(this
				, R.layout.give_car_draft_list_adapter, GiveCarDraftListViewHolder.class);
		this.adapter.setOnDeleteClickedListener(new GiveCarDraftListAdapter.OnDeleteClickedListener() {
			
			@Override
			public void onDeleteClick(View v) {
				// bindData tags the delete button with its row's entity, so this cast recovers the
				// clicked draft.
				GiveCarDraftListActivity.this.onDelete((DeliverQueryParameter)v.getTag());
			}
		});
		pullToRefreshListView.setAdapter(adapter);
		this.loader.refresh();

	}
	
	private class GiveCarDraftListLoader extends PageLoader {
		
		/**
		 * 刷新,重新加载数据
		 */
		@Override
		public void refresh() {
			final Dialog pd = DialogUtils.createProgressDialog(GiveCarDraftListActivity.this, "正在加载数据");
			pd.show();
			// Clearing the adapter and hiding the button first means the list stays empty and the
			// button hidden both while loading and after a failure.
			adapter.setObjects(new ArrayList<DeliverQueryParameter>());
			// 全部草稿交车按钮隐藏
			GiveCarDraftListActivity.this.rightBtn2.setVisibility(View.GONE);
			/**
			 * 加载草稿列表
			 */
			ctmAction.queryGiveCarDraftList(ctmiId, ctmId, new CallBack<QueryGiveCarDraftListResp>() {
				
				@Override
				public void callback(QueryGiveCarDraftListResp result) {
					pd.dismiss();
					// When data is null there is no toast, the list stays empty and
					// deliverExsitFlag keeps its previous value.
					if (result.getData() != null) {
						adapter.setObjects(result.getData() == null ? new ArrayList<DeliverQueryParameter>() : result.getData());
						// 草稿明细存在，设置全部草稿交车按钮显示
						if (result.getData() == null || result.getData().size() <= 0) {
							Toast.makeText(GiveCarDraftListActivity.this, "没有数据", Toast.LENGTH_LONG).show();
							deliverExsitFlag = "0";
						} else {
							GiveCarDraftListActivity.this.rightBtn2.setVisibility(View.VISIBLE);
							deliverExsitFlag = "1";
						}
					}
					// Reports success even when the response carried no data.
					onRefeshComplete(true);
				}
				
				@Override
				public void onFail(Throwable t, String strMsg) {
					pd.dismiss();
					Toast.makeText(GiveCarDraftListActivity.this, strMsg, Toast.LENGTH_SHORT).show();
					onRefeshComplete(false);
				}
			});
		}

		@Override
		public void loadmore() {
			
		}
		
	};
	
	private void onDelete(final DeliverQueryParameter entity) {
		DialogUtils.createConfirmDialog(this, "提示", "确认删除吗?", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which == DialogInterface.BUTTON_POSITIVE){
					final Dialog pd = DialogUtils.createProgressDialog(GiveCarDraftListActivity.this, "正在删除,请稍侯...");
					pd.show();
					pd.setCancelable(false);
					// Deletes by the draft's id and VIN; on failure the list is not reloaded.
					GiveCarDraftListActivity.this.ctmAction.deleteGiveCarDraft(entity.getId(), entity.getVin(), new CallBack<AppRespVo>() {
						
						@Override
						public void callback(AppRespVo data) {
							pd.dismiss();
							Toast.makeText(GiveCarDraftListActivity.this, "删除草稿成功", Toast.LENGTH_SHORT).show();
							GiveCarDraftListActivity.this.loader.refresh();
						}
						
						@Override
						public void onFail(Throwable t, String strMsg) {
							pd.dismiss();
							Toast.makeText(GiveCarDraftListActivity.this, "删除草稿失败" + strMsg, Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).show();
		
	}


	
	/**
	 * 新建草稿返回成功后刷新列表
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is ignored, so any child activity that returns RESULT_OK triggers a
		// reload.
		if (resultCode == Activity.RESULT_OK)
			this.loader.refresh();
	}

}
