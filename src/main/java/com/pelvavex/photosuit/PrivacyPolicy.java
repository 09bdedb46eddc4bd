/*
 * Shows the bundled privacy_policy.html asset in a WebView with JavaScript and zoom enabled,
 * showing progress while each page loads and hiding it when loading ends.
 */
package com.pelvavex.photosuit;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

public class PrivacyPolicy extends AdBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_policy);
		// Progress is shown before the first load; onPageFinished hides it.
		showProgress(true);
		WebView mWebView = (WebView) findViewById(R.id.webView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				showProgress(false);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				showProgress(true);
				view.loadUrl(url);
				return true;
			}

		});
		mWebView.loadUrl("file:///android_asset/privacy_policy.html");
	}
}
