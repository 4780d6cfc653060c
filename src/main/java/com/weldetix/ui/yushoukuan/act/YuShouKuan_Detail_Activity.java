/*
 * Shows a pre-receipt detail as two tabbed lists. initView binds the title bar and tabs, then
 * calls initData, which reads the "tag" extra, clears the shared YuShouKuanData lists and requests
 * the detail. It stores each non-empty result list there before showing tab 0. setOptionContent
 * keeps at most one instance of each fragment in fl_fragment by hiding both, then adding or
 * showing the selected one. The static Constants.DISTORY flag is cleared on entry and set on
 * leaving; a response arriving after it is set still stores data but does not switch fragments.
 */
package com.weldetix.ui.yushoukuan.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.Constants;
import com.weldetix.model.response.SettlementPrePayQueryResp;
import com.weldetix.ui.yushoukuan.data.YuShouKuanData;
import com.weldetix.ui.yushoukuan.fra.YuShouKuan_BXF_List_Fra;
import com.weldetix.ui.yushoukuan.fra.YuShouKuan_SK_YK_List_Fra;
import com.weldetix.ui.yushoukuan.i.YuShouKuanImpl;
import com.weldetix.utlis.OnCallback;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.BottomLineView;

/**
 * ActivityClass：收款以及用款情况详细界面
 */
public class YuShouKuan_Detail_Activity extends BaseActivity implements View.OnClickListener {
	//按钮,TextView
	private TextView tv_tab0,tv_tab1,btn_right;
	//切换动画控件
	private BottomLineView btm_line;
	//Fragment控件
    private YuShouKuan_BXF_List_Fra bxf_fra;
	private YuShouKuan_SK_YK_List_Fra skyk_fra;
	private String claimNoId;
	//请求码
	private static final int DJ_CODE=0x100;
	//当前标签页
	private int INDEX=0;
	//数据加载
	private Dialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yushoukuan_detail);
		initView();
	}
	/**
	 *获取数据
	 */
	private void initData() {
		dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
		dialog.setCancelable(false);
		dialog.show();
		Intent mIntent = getIntent();
	    if(mIntent!=null){
	    	final String tag = mIntent.getStringExtra("tag");
	    	mIntent.getBooleanExtra("TAG2", true);
	    	// The right button stays hidden whenever an intent is present.
	    	btn_right.setVisibility(View.INVISIBLE);
	    	// Without a tag no request is made; the dialog closes and the content area stays
	    	// empty.
	    	if(TextUtils.isEmpty(tag)){
	    		dialog.dismiss();
	    		return;
	    	}
	    	// Both shared lists are cleared first because the callback replaces a list only when
	    	// the response carries a non-empty one; otherwise an empty result would still show the
	    	// earlier query's rows.
	    	YuShouKuanData.getInstance().getmBxfs().clear();
	    	YuShouKuanData.getInstance().getmSkyks().clear();
	    	YuShouKuanImpl.getInstance().settlementPrePayQuery(tag, new OnCallback<SettlementPrePayQueryResp>() {
				@Override
				public void callback(SettlementPrePayQueryResp response, String info) {
					if(response.isCorrect()){
						// Dropping both references makes setOptionContent add new fragment
						// instances rather than showing the ones from an earlier load.
						skyk_fra = null;
						bxf_fra = null;
						if(response.getmExtPreReceiveMoney2()!=null&&response.getmExtPreReceiveMoney2().size()>0){
							YuShouKuanData.getInstance().setmBxfs(response.getmExtPreReceiveMoney2());
						}
						if(response.getmExtPreReceiveMoney()!=null&&response.getmExtPreReceiveMoney().size()>0){
							YuShouKuanData.getInstance().setmSkyks(response.getmExtPreReceiveMoney());
						}
						// Skips the fragment transaction once the user has left through back, when
						// DISTORY is true.
						if(!Constants.DISTORY){
							setOptionContent(0);
						}
					}
					// The dialog closes for both correct and incorrect responses.
					if (dialog != null) {
						dialog.dismiss();
					}
				}
				@Override
				public void onFail(Throwable ex, String errorMsg) {
					super.onFail(ex, errorMsg);
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			}, SettlementPrePayQueryResp.class,null);
		}
	}
	/**
	 *初始化控件
	 */
	private void initView() {
		// Cleared here so that responses for this screen can update the fragments; onClick and
		// onBackPressed set it again.
		Constants.DISTORY = false;
		((Button)findViewById(R.id.btn_back)).setOnClickListener(this);
		btn_right = ((TextView)findViewById(R.id.btn_right));
		btn_right.setText("登记");
		btn_right.setOnClickListener(this);
		((TextView)findViewById(R.id.text_title)).setText("收款及用款情况详细");
		btm_line = (BottomLineView)findViewById(R.id.btm_line);
		tv_tab0 =(TextView)findViewById(R.id.tv_tab0);
		tv_tab1 =(TextView)findViewById(R.id.tv_tab1);
		tv_tab0.setOnClickListener(new TabOnClickListener(0));
		tv_tab1.setOnClickListener(new TabOnClickListener(1));
		tv_tab0.setTextColor(getResources().getColor(R.color.white));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
        initData();
	}
	/**
	 * 填充容器
	 */
	private void setOptionContent(int Index) {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
		// Each tab switch goes onto the back stack. Both tabs are reset to dark gray and only the
		// selected one turns white; an index other than 0 or 1 leaves both fragments hidden.
		beginTransaction.addToBackStack(null);
		hideFragment(beginTransaction);
        tv_tab0.setTextColor(getResources().getColor(R.color.dark_gray));
        tv_tab1.setTextColor(getResources().getColor(R.color.dark_gray));
		switch (Index){
			case 0:{
				INDEX= 0;
	        	tv_tab0.setTextColor(getResources().getColor(R.color.white));
            	if(skyk_fra==null){
                    skyk_fra = new YuShouKuan_SK_YK_List_Fra();
                    beginTransaction.add(R.id.fl_fragment,skyk_fra);
            	}else{
                    beginTransaction.show(skyk_fra);
            	}
        		break;
        	}
			case 1:{
				INDEX= 1;
				tv_tab1.setTextColor(getResources().getColor(R.color.white));
            	if(bxf_fra==null){
                    bxf_fra = new YuShouKuan_BXF_List_Fra();
                    beginTransaction. add(R.id.fl_fragment, bxf_fra);
            	}else{
                    beginTransaction.show(bxf_fra);
            	}
        		break;
        	}
		}
		// commitAllowingStateLoss lets the transaction commit even after the activity state has
		// been saved, which can happen when a response arrives late.
		beginTransaction.commitAllowingStateLoss();
	}
	/**
	 * @param transaction
	 * <p>隐藏未使用的Fragment</p>
	 */
	private void hideFragment(FragmentTransaction transaction){
		if(bxf_fra!=null)transaction.hide(bxf_fra);
		if(skyk_fra!=null)transaction.hide(skyk_fra);
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id==R.id.btn_back){
			// Setting DISTORY before finishing tells a still-pending response not to touch the
			// fragments.
			Constants.DISTORY = true;
			finish();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return for DJ_CODE reloads the data; other results are ignored.
		if(requestCode==DJ_CODE&&resultCode== RESULT_OK){
			initData();
		}
	}
	@Override
	public void onBackPressed() {
		Constants.DISTORY = true;
		finish();
	}
	/**
	 * 滑动控制器
	 */
	public class TabOnClickListener implements View.OnClickListener {
		private int index = 0;
		public TabOnClickListener(int i){
			index = i;
		}
			@Override
			public void onClick(View v) {
				// Moves the underline to the tapped tab and switches the content to the matching
				// fragment.
				btm_line.animateToPosition(index);
				setOptionContent(index);
			}
	};
}
