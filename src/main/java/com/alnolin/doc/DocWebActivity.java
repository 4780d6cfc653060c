/*
 * Displays a generated HTML file, whose path arrives as an Intent extra, in a zoomable WebView.
 */
package com.alnolin.doc;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quaviza.uhf.uhfAndroid.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class DocWebActivity extends FinalActivity {
	
	public static final String EXTRA_HTML_FILE_PATH = "EXTRA_HTML_FILE_PATH";

	@ViewInject(id=R.id.webview)
	private WebView webview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.doc_webactivity);
	
        WebSettings webSettings = webview.getSettings();
        // Zoom gestures and built-in controls are enabled, and the single-column layout algorithm
        // asks the WebView to fit content to the screen width.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);  
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    	webSettings.setUseWideViewPort(true);
    	webSettings.setLoadWithOverviewMode(false);
        webview.loadUrl("file:///" + getIntent().getStringExtra(EXTRA_HTML_FILE_PATH));
	}
}
