package com.zalrelia.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrelia.config.AppConfig;

/**
 * 实名认证网页（Logshiming），地址由 "url" 传入
 */
public class ZAWLogshimingActivity extends ZAWBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppConfig.resourceId(this, "logshiming", "layout"));
		WebView webView = (WebView) findViewById(AppConfig.resourceId(this, "webView1", "id"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
