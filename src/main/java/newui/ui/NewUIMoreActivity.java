/*
 * Builds a grid of feature tiles, taking the dealer (DMS) menu when the stored APP_TAG is "1" and
 * the customer (CLM) menu otherwise. Only entries whose permission lookup returns 1 get a tile.
 * Each tile's image carries its numeric id as a tag, and onClick passes that id to the CLM or DMS
 * jump implementation. Both paths also write the mode into the static Constants.IS_DMS flag. The
 * activity adds itself to the shared ActivityList in onCreate and removes itself in onDestroy.
 */
package newui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvoro.newui.ClmJumpAction;
import com.norvoro.newui.ClmPermission;
import com.weldetix.common.Constants;
import com.weldetix.newui.NewUIDMSPermission;
import com.weldetix.ui.cheliangguohu.data.ActivityList;
import com.weldetix.ui.reception.DMSJumpToImpl;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

/**
 * 显示更多 可用 功能模块列表
 */
public class NewUIMoreActivity extends Activity implements View.OnClickListener {
	/**
	 * Filled by initData with one inflated tile per permitted entry, so initView must have
	 * assigned it first.
	 */
	private GridLayout gridLayout;
	private LayoutInflater mInflater;
	private Button btn_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newui_more_activity);
		// Paired with the removal in onDestroy, so the shared list does not keep a finished
		// activity.
		ActivityList.getInstance().activities.add(this);
		// Order matters: initData uses gridLayout and mInflater, which only initView assigns.
		initView();
		initData();
	}

	private void initView() {
		gridLayout = (GridLayout) findViewById(R.id.more_gridLayout);
		mInflater = LayoutInflater.from(NewUIMoreActivity.this);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NewUIMoreActivity.this.finish();
			}
		});
	}

	/**
	 * 功能说明：加载功能列表
	 */
	private void initData() {
		// Density turns the 100 dp tile height into pixels; for example, a density of 2.0 gives
		// 200 px.
		float pixels = getResources().getDisplayMetrics().density;
		// Only the width is used for sizing: width / 4 fits four tiles per row, so a 1080 px
		// screen gives 270 px tiles.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();
		int imagesources1[] = null;

		/*
		 * 热点推广图片
		 */
		imagesources1 = new int[] { R.drawable.hot_img01, R.drawable.hot_img02,
				R.drawable.hot_img03, R.drawable.hot_img04 };

		int imageids[] = null;

		String[] titlesId = null;

		int permissions[] = null;
		// 经销店端菜单
		int dmsImageIds[] = new int[] { R.drawable.newui_home_kehujiedai,
				R.drawable.newui_home_weixiupaigong,
				R.drawable.newui_home_weixiulingliao,
				R.drawable.newui_home_feiyongjiesuan,
				R.drawable.newui_home_shoukuanzuoye,
				R.drawable.newui_home_quxiaojiesuan,
				R.drawable.newuichepaichange, R.drawable.newuivinchange,
				R.drawable.newui_home_cheliangguohu,
				R.drawable.newui_home_yushoukuanguanli };
		// The image, title and id arrays are parallel: index i of each describes the same tile, so
		// they must keep the same length and order.
		String[] dmsTitles = new String[] {"客户接待","维修派工", "维修领料", "费用结算", "收款作业", "提交结算", "车牌更改", "Vin更改", "车辆过户", "预收款" };
		int dmsIds[] = new int[] { 5001, 5002, 5003, 5004, 5005, 5006, 5007, 5008,
				5009, 5010 };
		// 客户专属端菜单
		int clmImageIds[] = new int[] {R.drawable.newui_sign, R.drawable.newui_home_tuozhanxinjianka,
				R.drawable.newui_saomajianka,
				R.drawable.newui_daijianka, R.drawable.newui_daigenjin,
				R.drawable.newui_jiaochehuifang, R.drawable.newui_dongmianhuifang, R.drawable.newui_daijianyixiang,
				R.drawable.newui_guanwangzhixiao, R.drawable.newui_home_kehuliuzixinxi,
				R.drawable.newui_home_jishiben, R.drawable.newui_home_shijia };
		// Parallel to clmImageIds and clmIds, twelve entries each.
		String[] clmTitle = new String[] { "考勤","拓展新建卡", "扫码建卡", "待建卡", "待跟进", "交车回访", "冬眠回访",
				"待建意向", "官网直销", "客户留资信息管理", "多媒体记事本", "试乘试驾" };
		int clmIds[] = new int[] {1001, 1002, 1014, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1011, 1013 };

		/* 标识当为经销店时，读取所有DMS权限配置。 */
		if (SharedPreferencesUtils.getValue(Constants.APP_TAG) != null
				&& SharedPreferencesUtils.getValue(Constants.APP_TAG).equals("1")) {
			// Any APP_TAG other than "1", including null, falls to the CLM branch below.
			Constants.IS_DMS = true;
			titlesId = dmsTitles;
			imageids = dmsImageIds;
			permissions = dmsIds;
			for (int i = 0; i < permissions.length; i++) {
				// Entries are added in array order, and a denied index is skipped without leaving
				// a gap, so the grid holds from zero to ten tiles.
				if (NewUIDMSPermission.getInstance().getPermission(permissions[i]) == 1)
				{
					// Inflated with no parent, so the layout params are set explicitly below
					// before the tile is added.
					LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.newui_home_first_ll,
							null);
					GridLayout.LayoutParams lp = (GridLayout.LayoutParams) linearLayout.getLayoutParams();
					ImageView iv = (ImageView) linearLayout.findViewById(R.id.iv_tupian);
					TextView tv = (TextView) linearLayout.findViewById(R.id.tv_wenzi);
					iv.setImageResource(imageids[i]);
					// The id must stay an Integer, because onClick casts the tag back to Integer
					// to choose the jump target.
					iv.setTag(permissions[i]);
					iv.setOnClickListener(this);
					tv.setText(titlesId[i]);
					LinearLayout.LayoutParams listLP = new LinearLayout.LayoutParams(
							width / 4, (int) (pixels * 100));
					linearLayout.setLayoutParams(listLP);
					gridLayout.addView(linearLayout);
				}
			}

		} else {
			Constants.IS_DMS = false;
			titlesId = clmTitle;
			imageids = clmImageIds;
			permissions = clmIds;
			for (int i = 0; i < permissions.length; i++) {
				// Same tile building as the DMS branch, but the CLM permission source decides, and
				// id 9999 is also let through.
				if (ClmPermission.getInstance().getPermission(permissions[i]) == 1 || permissions[i] == 9999)
				{
					LinearLayout linearLayout = (LinearLayout) mInflater
							.inflate(R.layout.newui_home_first_ll, null);
					GridLayout.LayoutParams lp = (GridLayout.LayoutParams) linearLayout.getLayoutParams();
					ImageView iv = (ImageView) linearLayout.findViewById(R.id.iv_tupian);
					TextView tv = (TextView) linearLayout.findViewById(R.id.tv_wenzi);
					iv.setImageResource(imageids[i]);
					iv.setTag(permissions[i]);
					iv.setOnClickListener(this);
					tv.setText(titlesId[i]);
					LinearLayout.LayoutParams listLP = new LinearLayout.LayoutParams(
							width / 4, (int) (pixels * 100));
					linearLayout.setLayoutParams(listLP);
					gridLayout.addView(linearLayout);
				}
			}
		}
	}

	/**
	 * The mode is re-read here rather than taken from initData. "0" jumps through CLM and "1"
	 * through DMS, any other non-null value does nothing, and null shows an error and closes the
	 * screen.
	 */
	@Override
	public void onClick(View v) {

		// 按应用标识分别通过CLM或DMS的跳转实现统一跳转。
		if (SharedPreferencesUtils.getValue(Constants.APP_TAG) != null) {
			if (SharedPreferencesUtils.getValue(Constants.APP_TAG).equals("0")) {
				Constants.IS_DMS = false;
				// Only tile images reach this listener, since the back button has its own listener
				// and so never hits the cast.
				new ClmJumpAction().jumpTo(this, (Integer) v.getTag(), null);
			} else if (SharedPreferencesUtils.getValue(Constants.APP_TAG).equals("1")) {
				Constants.IS_DMS = true;
				new DMSJumpToImpl().jumpTo(this, (Integer) v.getTag(), null);

			}
		} else {
			Tools.show("未知错误！");
			finish();
		}

	}

	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy, mirroring the registration in onCreate.
		ActivityList.getInstance().activities.remove(this);
		super.onDestroy();
	}
}
