/*
 * Lets the user browse a tree of repair labour groups one level at a time, query repair item
 * details for a leaf or for typed search fields, and return the picked detail to the caller.
 * onCreate reads the group tree, the model-group list and the vehicle data from intent extras.
 * getRepairItems links the groups into parent/child nodes by tree code, the list adapter shows the
 * current level, and refreshTitles draws a breadcrumb bar above it. A leaf tap or the query button
 * calls requestDetailData, and its response opens a bottom dialog; choosing a row sets RESULT_OK
 * and finishes. Selection state (selTag, isLeafNode, mLabourGroup, SMCV_Code, onKey) is shared by
 * the list, breadcrumb, add button and dialog callbacks.
 */
package com.weldetix.ui.reception.repairProject;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvoro.view.BaseAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.DMS_Permission;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.reception.extendpo.ExtModelLabour;
import com.weldetix.model.reception.extendpo.ExtRepairItemDetail;
import com.weldetix.model.reception.po.LabourGroupNewDB;
import com.weldetix.model.reception.po.ModelLabourDB;
import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.model.response.ModelLabourQueryResp;
import com.weldetix.model.response.ReceptionQueryItemTreeNewResp;
import com.weldetix.model.response.ReceptionSheetChooseItemResp;
import com.weldetix.model.response.WorkerTypeQueryResp.WorkTpyes;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.IcustomerReceptionAction;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 修理项目选择页面
 */
@SuppressLint({"DefaultLocale", "InflateParams"})
public class RepairItemSelectActivity extends BaseActivity implements View.OnClickListener {
	
	// Intent extra key that initExtraData reads for the model group code.
	public static final String STRING_EXTRA_MODEL_GROUP_ID = "MODEL_GROUP_ID";
	// Key under which the chosen ExtRepairItemDetail is put on the result intent.
	public static final String REPAIR_DETAIL_EXTRA_REPAIR_ITEM = "REPAIR_DETAIL_EXTRA_REPAIR_ITEM";
	
	// Request code for the add-item screen; onActivityResult re-runs the detail query when that
	// screen returns data.
	public static final int ADD_CODE = 257;
	
	private TextView tv_cxz;
	private TextView tv_dycx;

	private EditText et_xmdm;
	private EditText et_xgdm;
	private EditText et_xmpy;
	private TextView tv_gz;
	private Button btn_query;
	
	private Button btn_add;
	private Button btn_back;
	
	private ListView repairItemList;
	private ViewGroup titleContainer;
	private BaseAdapter<RepairItem> adapter;
	
	// Adapter position of the highlighted leaf in the level now shown, or -1 for none; cleared on
	// every navigation.
	private int selTag = -1;
	// Set when a leaf is tapped and cleared by a breadcrumb tap; decides whether the add button
	// opens the editor or a prompt.
	private boolean isLeafNode = false;
	
	// Labour group of the tapped leaf, passed to the edit config when adding a new item.
	private LabourGroupNewDB mLabourGroup;
	
	// Model group code sent as MODEL_LABOUR_CODE in every detail query; set by selModelGroup.
	private String modelGroupCode = "";
	// Worker type code chosen in selGongZhong; empty until a choice is made, and a single space if
	// the blank first option is picked.
	private String gzCode = "";
	// True from a leaf tap until the detail query comes back empty or the result dialog is
	// dismissed; further leaf taps are ignored meanwhile.
	private boolean onKey = false;
	// Group code of the last tapped leaf, or null after the query button; requestDetailData treats
	// null as "use the form fields".
	private String SMCV_Code;
	// Vehicle data whose model list maps model labour ids to model codes for the applicable-models
	// text.
	private CommonVehicleParaResp modelObj;
	// Display labels "code-name", one per entry of modelLabours and in the same order, so a dialog
	// position indexes both.
	private String[] model;
	private String[] nameArray;


    protected IcustomerReceptionAction customerReceptionAction = CustomerReceptionImpl.getInstance();
	// Replaced by the list from the intent in initSelectOptionData.
	private List<ExtModelLabour> modelLabours = new ArrayList<ExtModelLabour>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weldetix_repairitem_select_activity);
		initViews();
		// initViews must run first because the adapter and text views it creates are used below;
		// modelObj must be read before selModelGroup(0), which reads it through findModelCode and
		// needs a non-empty model list.
		ReceptionQueryItemTreeNewResp obj = (ReceptionQueryItemTreeNewResp) getIntent().getSerializableExtra("obj");
		ModelLabourQueryResp modelGroup = (ModelLabourQueryResp) getIntent().getSerializableExtra("modelGroup");
		initSelectOptionData(modelGroup);
		modelObj = (CommonVehicleParaResp) getIntent().getSerializableExtra("model");
		showTreeList(obj);
		selModelGroup(0);  //默认选择第一个
	}
	
	// Wraps the top-level items under a synthetic home root with no parent, so the breadcrumb
	// always starts with a home button and walking up stops there.
	private void showTreeList(ReceptionQueryItemTreeNewResp resp) {
		List<RepairItem> data = getRepairItems(resp);
		LabourGroupNewDB labour = new LabourGroupNewDB();
		labour.setChineseDesc("首页");
		RepairItem homeItem = new RepairItem(labour);
		homeItem.clildLabours = data;
		// Linking each top item to the root lets a breadcrumb built from any depth reach the home
		// button.
		for(RepairItem i : data){
			i.parentLabour = homeItem;
		}
		List<RepairItem> d = new ArrayList<RepairItem>();
		d.add(homeItem);
		refreshTitles(homeItem);
		adapter.setObjects(d.get(0).clildLabours);
		
	}

    /**
     * 查询修理项目，labourCode 为空时按页面上的查询条件查询
     *
     * @param labourCode
     */
	private void requestDetailData(String labourCode) {
		Map<String, Object> reqData = new HashMap<String, Object>();
		// An empty labourCode means a search by the form fields; otherwise only the leaf code and
		// model group are sent and the typed fields and worker type go out as empty strings.
		if (TextUtils.isEmpty(labourCode)) {
			reqData.put("MODEL_LABOUR_CODE", modelGroupCode);//车型组编码
			reqData.put("WORKER_TYPE", gzCode);//工种代码
			// Text is uppercased and trimmed here; the uppercase look of the fields comes only
			// from their display transformation.
			reqData.put("SGM_LABOUR_CODE", et_xmdm.getText().toString().toUpperCase().trim());//修理项目代码,
			reqData.put("LOCAL_LABOUR_CODE", et_xgdm.getText().toString().toUpperCase().trim());//系统项目代码
			reqData.put("SPELL_CODE", et_xmpy.getText().toString().toUpperCase().trim());//查询快捷码
		} else {
			reqData.put("SGM_LABOUR_CODE", labourCode);
			reqData.put("MODEL_LABOUR_CODE", modelGroupCode);
			//其他不填
			reqData.put("LOCAL_LABOUR_CODE", "");
			reqData.put("WORKER_TYPE", "");
			reqData.put("SPELL_CODE", "");
		}
		Dialog progressDialog = DialogUtils.createProgressDialog(this, "正在加载数据...");
		this.customerReceptionAction.queryRepairItemDetail(reqData, new OnCallback<ReceptionSheetChooseItemResp>() {
			@Override
			public void callback(ReceptionSheetChooseItemResp response, String exception) {
				// Only the first element's return list is shown; a null or empty list clears onKey
				// so another leaf can be tapped.
				if(response.getTmRepairItem() != null
						&& response.getTmRepairItem().size() != 0
						&& response.getTmRepairItem().get(0) != null) {
					showItemList(response.getTmRepairItem().get(0).getReturnList());
				} else {
					onKey = false;
					Toast.makeText(RepairItemSelectActivity.this, "查询结果条目为空", Toast.LENGTH_SHORT).show();
				}
			}
		}, ReceptionSheetChooseItemResp.class, progressDialog);
	}
	
	private void showItemList(List<ExtRepairItemDetail> data) {
		// The dialog is shown before its window content is replaced, so the detail layout takes
		// the place of the AlertDialog's own layout.
		AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setGravity(Gravity.BOTTOM);
		// 设置内容
		window.setContentView(R.layout.weldetix_repairitem_detail);

		ListView listView = (ListView) window.findViewById(R.id.list);
		BaseAdapter<ExtRepairItemDetail> adapter = new BaseAdapter<ExtRepairItemDetail>(data, this,
				R.layout.weldetix_repair_detail_item, RepairDetailItemViewHolder.class) {
			@Override
			protected void bindData(ExtRepairItemDetail item,
					com.norvoro.view.BaseAdapter.ViewHolder viewHolder) {
				RepairDetailItemViewHolder vh = (RepairDetailItemViewHolder) viewHolder;
				vh.workerTypeName.setText(item.workerTypeName);
				vh.modelLabourCode.setText(item.modelLabourCode);
				vh.assignLabourHour.setText(item.assignLabourHour);
				vh.groupCode.setText(item.groupCode);
				vh.labourNameLocal.setText(item.labourNameLocal);
				vh.localLabourCode.setText(item.localLabourCode);
				vh.operationCode.setText(item.operationCode);
				vh.sgmLabourCode.setText(item.sgmLabourCode);
				vh.spellCode.setText(item.spellCode);
				vh.stdLabourHour.setText(item.stdLabourHour);
				// The type column shows at most the first four characters of the group code, e.g.
				// "AB1234" gives "AB12"; shorter codes are shown whole.
				String groupCode = item.groupCode;
				groupCode = groupCode.length()>4?groupCode.substring(0, 4):groupCode;
				vh.type.setText(groupCode);
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The pick goes back on the activity's own launch intent with the detail extra
				// added, so the caller gets its extras back plus the selection.
				ExtRepairItemDetail item = adapter.getItem(position);
				dlg.dismiss();
				
				Intent intent = RepairItemSelectActivity.this.getIntent();
				intent.putExtra(REPAIR_DETAIL_EXTRA_REPAIR_ITEM, item);
				RepairItemSelectActivity.this.setResult(RESULT_OK, intent);
				RepairItemSelectActivity.this.finish();
			}
		});
		// 必须得在setContentView后面使用
		window.setWindowAnimations(R.style.repair_dialog_style); // 添加动画
		// 设置对话框尺寸
		Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		// Full screen width and 70% of the height, e.g. a 1280 px tall display gives a 896 px
		// dialog.
		android.view.WindowManager.LayoutParams p = dlg.getWindow().getAttributes(); // 获取对话框当前的参数值
		p.width = d.getWidth(); // 宽度填充屏幕
		p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
		dlg.getWindow().setAttributes(p); // 设置生效
		
		// Any dismissal, including the one after a pick, clears onKey so leaves respond again.
		dlg.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				onKey = false;
			}
		});
	}
	
	/**
	 * 生成列表视图的数据
	 */
	private List<RepairItem> getRepairItems(ReceptionQueryItemTreeNewResp resp){
		// Only root nodes are returned; every other node is reached through its ancestors'
		// clildLabours.
		ArrayList<RepairItem> reuslt = new ArrayList<RepairItem>();
		if(resp == null || resp.getTmLabourGroup() == null) return reuslt;
		
		List<LabourGroupNewDB> all = resp.getTmLabourGroup();
		
		// Keys are trimmed tree codes held in sorted order, so children are appended to a parent
		// in code order; a duplicated tree code keeps only the last group put.
		TreeMap<String, RepairItem> map = new TreeMap<String, RepairItem>(); 
		for(LabourGroupNewDB db : all){
			map.put(db.getTreeCode().trim(),new RepairItem(db));
		}

		for(Entry<String, RepairItem> entry : map.entrySet()){
			buildRelativeToParent(entry.getKey(), entry.getValue(), map, reuslt);
		}
		return reuslt;
	}
	
	/**
	 * 建立父子关联，以及顶级item
	 */
	private void buildRelativeToParent(String key,RepairItem value,TreeMap<String, RepairItem> map,List<RepairItem> reuslt){
		// The parent is found by cutting the last character off the key until a code in the map
		// matches, e.g. "AB12" with no "AB1" but an "AB" attaches to "AB". "CM1011" is always a
		// root, and a chain that shortens to two characters without a match makes the node a root.
		// Each recursive call carries the original node, so a child of a missing code reaching
		// "CM1011" by truncation also becomes a root.
		int length = key == null ? 0 : key.length();
		
		if(key.equals("CM1011")){
			reuslt.add(value);
			return;
		}
		
		if(key.length() > 2 ){
			String pk = key.substring(0, length-1);
			RepairItem pv = map.get(pk);
			if(pv != null){
				pv.clildLabours.add(value);
				value.parentLabour = pv;
			}else{
				 buildRelativeToParent(pk, value, map, reuslt);
			}
		}else{
			reuslt.add(value);
		}
	}
	
	private void initViews(){
		((TextView) findViewById(R.id.text_title)).setText("修理项目选择");
		this.btn_back = (Button) this.findViewById(R.id.btn_back);
		this.btn_add = (Button) this.findViewById(R.id.btn_right);
		btn_add.setText("新增");
		this.tv_cxz = (TextView) this.findViewById(R.id.tv_cxz);
		this.tv_dycx = (TextView) this.findViewById(R.id.tv_dycx);
		this.et_xmdm = (EditText) this.findViewById(R.id.et_xmdm);
		this.et_xgdm = (EditText) this.findViewById(R.id.et_xgdm);
		this.et_xmpy = (EditText) this.findViewById(R.id.et_xmpy);
		this.tv_gz = (TextView) this.findViewById(R.id.tv_gz);
		this.btn_query = (Button) this.findViewById(R.id.btn_query);
		
		// Small2bigUtils is installed as each field's TransformationMethod, which changes only how
		// the typed text is displayed.
		et_xmdm.setTransformationMethod((TransformationMethod) new Small2bigUtils());
		et_xgdm.setTransformationMethod((TransformationMethod) new Small2bigUtils());
		et_xmpy.setTransformationMethod((TransformationMethod) new Small2bigUtils());
		
		// The add button is hidden when the permission lookup for this key returns null.
		if(DMS_Permission.getInstance().getPermission("sOrder_WXXM_A") == null) {
			btn_add.setVisibility(View.GONE);
		}
		
		this.btn_back.setOnClickListener(this);
		this.btn_add.setOnClickListener(this);
		this.tv_cxz.setOnClickListener(this);
		this.tv_gz.setOnClickListener(this);
		this.btn_query.setOnClickListener(this);
		
		titleContainer = (ViewGroup)this.findViewById(R.id.weldetix_repair_subtitle);
		repairItemList = (ListView)this.findViewById(R.id.weldetix_repair_item_list);
		adapter = new BaseAdapter<RepairItem>(new ArrayList<RepairItem>(), this,
				R.layout.weldetix_repair_item_adapter, RepaireItemViewHolder.class) {
			@Override
			protected void bindData(RepairItem data, ViewHolder holder) {
				RepaireItemViewHolder vh = (RepaireItemViewHolder)holder;
				
				// Only the row at selTag is highlighted; Color.alpha(100) takes the alpha byte of
				// 100, which is 0, so other rows get a transparent background.
				if(selTag != -1 && selTag == holder.getPosition()) {
					holder.getConvertView().setBackgroundColor(getResources().getColor(R.color.peru));
				} else {
					holder.getConvertView().setBackgroundColor(Color.alpha(100));
				}
				
				StringBuilder buil = new StringBuilder();
				if(data.labour != null){
					buil.append(StringUtils.trimToEmpty(data.labour.getGroupCode()));
					buil.append("  ");
					buil.append(StringUtils.trimToEmpty(data.labour.getChineseDesc()));
				}
				vh.titleTv.setText(buil);
				
				// The arrow marks rows that have children, i.e. rows that open a deeper level
				// instead of querying.
				if(data.clildLabours != null && !data.clildLabours.isEmpty()){
					vh.rightArrow.setVisibility(View.VISIBLE);
				}else{
					vh.rightArrow.setVisibility(View.GONE);
				}
			}
		};
		repairItemList.setAdapter(adapter);
		repairItemList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				RepairItem item = adapter.getItem(position);
				
				// A leaf tap is ignored while onKey is set; otherwise it records and highlights
				// the selection, then queries details by the leaf's group code. Tapping a non-leaf
				// clears the highlight and descends.
				if(item.isLeafItem()){
					if(onKey){
						return;
					}
					selTag = position;
					isLeafNode = true;
					onKey = true;
					mLabourGroup = item.labour;
					adapter.notifyDataSetChanged();
					
					SMCV_Code = StringUtils.trimToEmpty(item.labour.getGroupCode());
					requestDetailData(SMCV_Code);
				}else{
					selTag = -1;
					showChildItemList(item);
				}
			}
		});
	}
	
	/**
	 * 呈现子列表
	 * @param parentItem
	 */
	private void showChildItemList(RepairItem parentItem){
		adapter.setObjects(parentItem.clildLabours);
		refreshTitles(parentItem);
	}
	
	/**
	 * 添加导航层级
	 * @param currentItem
	 */
	private void refreshTitles(RepairItem currentItem){
		// Rebuilds the breadcrumb by walking parentLabour upward and inserting each button at
		// index 0, so the root ends up leftmost, e.g. home → A → A1 shows [home][A][A1]. Each
		// button carries its node as tag; tapping it clears the selection and shows that node's
		// children.
		boolean goon = true;
		RepairItem parent = currentItem.parentLabour;
		
		titleContainer.removeAllViews();
		
		if(currentItem == null){
			return;
		}
		
		while(goon){
			// A Button is used so each crumb gets button styling while being handled as a
			// TextView.
			TextView textView = new Button(this);
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
			
			textView.setLayoutParams(layoutParam);
			textView.setTextSize(16);
			textView.setTextColor(Color.BLACK);
			textView.setBackgroundResource(R.drawable.about_mm_title_btn_normal);
			layoutParam.setMargins(5, 10, 5, 10);
			textView.setText(StringUtils.trimToEmpty(currentItem.labour.getGroupCode())+ StringUtils.trimToEmpty(currentItem.labour.getChineseDesc()));
			textView.setTag(currentItem);
			
			textView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					selTag = -1;
					mLabourGroup = null;
					isLeafNode = false;
					RepairItem item = (RepairItem)v.getTag();
					showChildItemList(item);
				}
			});
			
			titleContainer.addView(textView, 0);

			if(parent == null){
				goon = false;
			}else{
				RepairItem temp = parent;
				parent = temp.parentLabour;
				currentItem = temp;
			}
		}
	}
	
	// Tree node around one labour group; clildLabours starts as an empty list, so a node is a leaf
	// until a child is attached. Only the synthetic home root keeps a null parentLabour.
	private class RepairItem{
		RepairItem parentLabour;
		List<RepairItem> clildLabours = new ArrayList<RepairItem>();
		LabourGroupNewDB labour;
		
		public RepairItem(LabourGroupNewDB lg){
			labour = lg;
		}
		
		private boolean isLeafItem(){
			return clildLabours == null || clildLabours.isEmpty();
		}
	}
	
	public static class RepaireItemViewHolder extends BaseAdapter.ViewHolder{
		@ViewInject(id = R.id.weldetix_repair_item_title) public TextView titleTv;
		@ViewInject(id = R.id.weldetix_repair_item_arrow) public ImageView rightArrow;
		
		public RepaireItemViewHolder(View createConvertView) {
			super(createConvertView);
		}
	}
	
	public static class RepairDetailItemViewHolder extends BaseAdapter.ViewHolder{
		@ViewInject(id = R.id.tv_workerTypeName) public TextView workerTypeName; 
		@ViewInject(id = R.id.tv_modelLabourCode) public TextView modelLabourCode; 
		@ViewInject(id = R.id.tv_assignLabourHour) public TextView assignLabourHour;
		@ViewInject(id = R.id.tv_groupCode) public TextView groupCode; 
		@ViewInject(id = R.id.tv_labourNameLocal) public TextView labourNameLocal;
		@ViewInject(id = R.id.tv_localLabourCode) public TextView localLabourCode;
		@ViewInject(id = R.id.tv_operationCode) public TextView operationCode;
		@ViewInject(id = R.id.tv_sgmLabourCode) public TextView sgmLabourCode;
		@ViewInject(id = R.id.tv_spellCode) public TextView spellCode;
		@ViewInject(id = R.id.tv_stdLabourHour) public TextView stdLabourHour;
		@ViewInject(id = R.id.tv_type) public TextView type;
		
		public RepairDetailItemViewHolder(View convertView) {
			super(convertView);
		}
	}
	
	// Maps the extra's code to a fixed index of model, so it relies on the order of modelLabours
	// from the intent; an unknown code falls back to "V80" and model[0].
	private void initExtraData(){
		modelGroupCode = getIntent().getStringExtra(STRING_EXTRA_MODEL_GROUP_ID).toUpperCase();
		
		switch (modelGroupCode) {
		case "V80":
			tv_cxz.setText(model[0]);
			break;
		case "QT":
			tv_cxz.setText(model[1]);
			break;
		case "PDI":
			tv_cxz.setText(model[2]);
			break;
		case "YSTN":
			tv_cxz.setText(model[3]);
			break;
		case "G10":
			tv_cxz.setText(model[4]);
			break;
		default:
			modelGroupCode = "V80";
			tv_cxz.setText(model[0]);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without data are ignored; ADD_CODE re-runs the last query, by leaf code, or by
		// form fields if SMCV_Code is null.
		if(data == null){
			return;
		}
		switch (requestCode) {
		case ADD_CODE:
			requestDetailData(SMCV_Code);
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_right:
			// With a leaf selected the add screen opens with a config built from that leaf's group
			// and the current model group; otherwise the user is told to pick a leaf first.
			if(isLeafNode){
				startActivityForResult(
					InputListItemActivity.generateInputListItemIntent(
						RepairItemEditConfig.getInstance().createConfig(mLabourGroup, modelGroupCode),
						2,this), ADD_CODE);
			}else{
				showAlertDialog();
			}
			break;
		case R.id.tv_cxz:
			showModelGroupOption();
			break;
		case R.id.tv_gz:
			selGongZhong();
			break;
		case R.id.btn_query:
			// Clearing SMCV_Code makes requestDetailData search by the form fields; this case
			// falls through into default, which only breaks.
			SMCV_Code = null;
			requestDetailData(SMCV_Code);
		default:
			break;
		}
	}

	private void showAlertDialog() {
		final MaterialDialog dialog = new MaterialDialog(this);
		dialog.setTitle("系统提示").setMessage("请选择叶子节点,然后再点击新增!");
		dialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}).show();
	}

	private void initSelectOptionData(ModelLabourQueryResp modelGroup) {
		// Each label is the trimmed model labour code and the name joined by "-", e.g. code " V80"
		// and name "X" give "V80-X"; an empty list leaves model unset.
		modelLabours = modelGroup.getExtModelLabours();
		if (modelLabours != null && modelLabours.size() > 0) {
			model = new String[modelLabours.size()];
			for (int i = 0; i < modelLabours.size(); i++) {
				ModelLabourDB bean = modelLabours.get(i).getBean();
				model[i] = bean.getModelLabourCode().trim() + "-" + bean.getModelLabourName();
			}
		}
	}

	/**
	 * 显示车型列表
	 */
	private void showModelGroupOption(){
		Dialog dialog = DialogUtils.createArrayDialog(this, "选择车型组",
				model, new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						selModelGroup(position);
					}
				});
		dialog.show();
	}
	
	private void selModelGroup(int position){
		// The position indexes both model and modelLabours, which share one order; the code is
		// trimmed before being stored for queries.
		tv_cxz.setText(model[position]);
		modelGroupCode = modelLabours.get(position).getBean().getModelLabourCode().trim();
		final int modelLabourId = modelLabours.get(position).getBean().getModelLabourId();
		findModelCode(modelLabourId);
		
	}
	 /**
     * 根据modelLabourId获取适用车型
     * @param modelLabourId
     */
    private void findModelCode(int modelLabourId) {
    	// Joins the codes of all models whose labour id matches, e.g. matches "A1" and "B2" build
    	// "A1,B2," and the trailing comma is cut off, giving "A1,B2"; no match leaves the text
    	// empty.
    	String resultModelCode = "";
    	
    	List<ExtModel> extModels = modelObj.getTmModel();
    	if (extModels != null && extModels.size() > 0) {
    		for (int i = 0; i < extModels.size(); i++) {
    			if (modelLabourId == extModels.get(i).getBean().getModelLabourId()) {
    				resultModelCode += extModels.get(i).getBean().getModelCode().trim() + ",";
    			}
    		}
    	}
    	
		resultModelCode = !StringUtils.isEmpty(resultModelCode)? resultModelCode.substring(0, resultModelCode.length()-1) : "";
        tv_dycx.setText(resultModelCode);
    }
	
	private void selGongZhong(){
		List<WorkTpyes> workers = CommonLoginInfo.getInstance().getWorkTpyes();
		if (workers == null) {
			return;
		}
		// Both arrays are one longer than the worker list, with a blank option at index 0 so the
		// worker-type filter can be reset; null entries are skipped and leave a null slot at their
		// position.
		final String[] nameArray = new String[workers.size() + 1];
		final String[] codeArray = new String[workers.size() + 1];
		nameArray[0] = " ";
		codeArray[0] = " ";
		for (int i = 0; i < workers.size(); i++) {
			if (workers.get(i) == null || workers.get(i).getBean() == null) {
				continue;
			}
			WorkTpyes.Bean bean = workers.get(i).getBean();
			nameArray[i + 1] = Tools.getStringStr(bean.getWorkerTypeName());
			codeArray[i + 1] = Tools.getStringStr(bean.getWorkerTypeCode());
		}

		Dialog dialog = DialogUtils.createArrayDialog(this, "选择工种",
				nameArray, new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						tv_gz.setText(nameArray[position]);
						gzCode = codeArray[position];
					}
				});
		dialog.show();
	}

	
}
