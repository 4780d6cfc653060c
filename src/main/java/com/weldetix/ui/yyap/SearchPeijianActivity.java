/*
 * Screen that runs three requests through YuYueAnPaiImpl in a fixed chain before it shows the
 * parts-query form. getGitMessage's result string goes into getChexin. getChexin passes it, with
 * its own result, into getbrand. getbrand passes all three strings to showfragment. showfragment
 * has YuYuepeijianConfing build parameters for an InputListItemFragment in the frl_searchpeijian
 * container. Each step starts only after the previous one reports a correct response with a
 * non-empty body; an incorrect response, an empty body or onFail shows a load-failure alert and
 * ends the chain, and each request creates its own progress dialog.
 */
package com.weldetix.ui.yyap;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.model.BaseResponse;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.List;

//核心配件查询界面
public class SearchPeijianActivity extends BaseActivity{
        public List<PeijianInfoNation> mdata;
	
	//当前界面的宿主
	private FrameLayout mFrameLayout;
	private Button mBt_back;
	private TextView mTitle;
	private TextView mTv_search;
	private RelativeLayout mCommontitle;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchpeijian);
		initview();
	}

	/**
	 * Binds the shared title bar, hides its right-hand button, sets the title and starts the first
	 * request of the chain.
	 */
	private void initview() {
		mFrameLayout = (FrameLayout) findViewById(R.id.frl_searchpeijian);
		mBt_back = (Button) findViewById(R.id.btn_back);
		mBt_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//返回上一界面
				finish();
			}
		});
		mTitle = (TextView) findViewById(R.id.text_title);
		mTv_search = (TextView) findViewById(R.id.btn_right);
		mTv_search.setVisibility(View.GONE);
		mTitle.setText("查询配件");
		mCommontitle = (RelativeLayout) findViewById(R.id.commontitle);
		final Dialog progressDialog = DialogUtils.createProgressDialog(this,
				"正在加载, 请稍候 ..");
		//获取调取接口需要的参数
		YuYueAnPaiImpl.getInstance().getGitMessage(new OnCallback() {

			@Override
			public void callback(Object object, String obj) {
				// The callback casts object to BaseResponse without a check, so any other type
				// passed here throws ClassCastException.
				BaseResponse rest = (BaseResponse) object;
				if (rest.isCorrect()) {
					if (!TextUtils.isEmpty(obj)) {
						getChexin(obj);
					} else {
						Tools.showAlertDialog3(SearchPeijianActivity.this, "加载失败");
					}
				} else {
					Tools.showAlertDialog3(SearchPeijianActivity.this, "加载失败");
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				// The alert is posted with runOnUiThread because onFail may be invoked off the UI
				// thread, where a dialog cannot be shown.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Tools.showAlertDialog3(SearchPeijianActivity.this, "加载失败");
					}
				});
				super.onFail(t, strMsg);
			}
		}, null, progressDialog);
	}
	/**
	 * 获取车型
	 * 
	 * @param gitjson
	 */
	public void getChexin(final String gitjson) {

		// 读取车型
		final Dialog progressDialog = DialogUtils.createProgressDialog(this,
				"正在加载, 请稍候 ..");
		// gitjson is captured as final so it survives until this asynchronous callback and can be
		// forwarded with the vehicle-type result.
		YuYueAnPaiImpl.getInstance().getchexin(new OnCallback() {

			@Override
			public void callback(Object object, String obj) {
				BaseResponse rest = (BaseResponse) object;
				if (rest.isCorrect()) {
					if (!TextUtils.isEmpty(obj)) {
						// Both result strings are passed on unchanged; only the brand request is
						// still needed before the form can be built.
						getbrand(gitjson, obj);
					} else {
						Tools.showAlertDialog3(SearchPeijianActivity.this, "加载失败");
					}
				} else {
					Tools.showAlertDialog3(SearchPeijianActivity.this, "加载失败");
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Tools.showAlertDialog3(SearchPeijianActivity.this, "加载失败");
					}
				});
				super.onFail(t, strMsg);
			}
		}, null, progressDialog);
	}
	
	/**
	 * 读取品牌
	 * 
	 * @param gitjson
	 * @param chexinjson
	 */
	private void getbrand(final String gitjson, final String chexinjson) {
		final Dialog progressDialog = DialogUtils.createProgressDialog(this,
				"正在加载, 请稍候 ..");
		// 读取品牌
		YuYueAnPaiImpl.getInstance().getbrandlist(new OnCallback() {
			@Override
			public void callback(Object object, String obj) {
				BaseResponse rest = (BaseResponse) object;
				if (rest.isCorrect()) {
					if (!TextUtils.isEmpty(obj)) {
						showfragment(gitjson, chexinjson, obj);

					} else {
						Tools.showAlertDialog3(SearchPeijianActivity.this, "加载失败");
					}
				} else {
					Tools.showAlertDialog3(SearchPeijianActivity.this, "加载失败");
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				// Here the base onFail runs before the alert is queued, the reverse of the order
				// used in the other two requests.
				super.onFail(t, strMsg);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Tools.showAlertDialog3(SearchPeijianActivity.this, "加载失败");
					}
				});
			}
		}, null, progressDialog);

	}

	/**
	 * 加载Fragment
	 * 
	 * @param gitjson
	 * @param chexinjson
	 * @param brandjson
	 */
	private void showfragment(String gitjson, String chexinjson,
			String brandjson) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Records the add on the back stack, though onBackPressed below finishes the activity
		// instead of popping it.
		ft.addToBackStack(null);

		// 构造配置参数并加入队列
		InputListItemFragment.InputListItemActivityParams inputListItemActivityParams = YuYuepeijianConfing
				.getInstance().createConfig(SearchPeijianActivity.this,
						gitjson, brandjson, chexinjson);
		InputListItemFragment mFragment = InputListItemFragment.newInstance()
				.setParams(inputListItemActivityParams);

		// The fragment is only added when none tagged "3" is already in the manager, so a repeated
		// chain does not stack a second form into the container.
		if (fm.findFragmentByTag("3") == null) {
			ft.add(R.id.frl_searchpeijian, mFragment, "3");
		}
		// commitAllowingStateLoss lets the commit go through even if the last callback arrives
		// after the activity state was saved, where commit() would throw IllegalStateException.
		ft.show(mFragment).commitAllowingStateLoss();

	}
	/**
	 * Back closes the whole screen at once rather than first removing the form fragment.
	 */
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
}
