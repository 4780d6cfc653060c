/*
 * Shows an error page for a failed web load. The refresh button shows a progress dialog for 500
 * ms, then returns RESULT_OK and closes, asking the caller to refresh. The back key closes without
 * setting a result.
 */
package newui.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

/**
 * 新UI H5页面加载错误
 */
public class WebErrorPage_Activity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newui_webview_error_page);
		initView();
	}
	
	private void initView(){
		Button refreshBtn = (Button) findViewById(R.id.btn_refresh);
		refreshBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Dialog dialog = DialogUtils.createProgressDialog(WebErrorPage_Activity.this, "正在加载, 请稍候 ..");
				dialog.show();
				// The delay runs on the UI thread. The isShowing check skips dismissing a dialog
				// that has already closed.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
						//刷新页面
						setResult(RESULT_OK);
						// 结束界面
						finish();
					}
				}, 500);
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// No setResult here, so the caller receives the default RESULT_CANCELED.
			finish();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
