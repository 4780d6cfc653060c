/*
 * Shows a SimpleNewsModel, passed as JSON in the launching intent, as a full-screen web page with
 * its viewTitle in the header and a back button.
 */
package com.quaviza.uhf.uhfAndroid.simpleViews;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

import net.tsz.afinal.annotation.view.ViewInject;

public class SimpleViewsFullWebActivity extends SimpleViewsBaseActivity {

	SimpleNewsModel newsModel;

	@ViewInject(id = R.id.simpleviews_webview)
	private WebView webView;

	@ViewInject(id = R.id.simpleviews_title_text)
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle.containsKey(SimpleNewsModel.KEY_SIMPLE_NEWS_MODEL)) {
			newsModel = SimpleNewsModel.newFromJson(bundle.getString(SimpleNewsModel.KEY_SIMPLE_NEWS_MODEL));
		}
		
		// Runs after super.onCreate has requested no title, and setContentView is the point at
		// which FinalActivity injects webView and titleText.
		setContentView(R.layout.simpleviews_full_web);
		
		if(newsModel.viewTitle!=null) {
			titleText.setText(newsModel.viewTitle);
		}
		
		webView.getSettings().setDefaultTextEncodingName("UTF-8") ;
		// With a null base URL, the page is just the HTML string from toHtml, read as UTF-8.
		webView.loadDataWithBaseURL(null, newsModel.toHtml(), "text/html", "UTF-8", null);
	}

	// 返回
	public void btn_back(View view) {
		finish();
	}

}
