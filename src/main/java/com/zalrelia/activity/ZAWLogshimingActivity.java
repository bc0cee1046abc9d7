/*
 * Shows the real-name page from the "url" extra, using the logshiming layout and its webView1
 * view.
 */
package com.zalrelia.activity;

import android.os.Bundle;

/**
 * 实名认证网页（Logshiming），地址由 "url" 传入
 */
public class ZAWLogshimingActivity extends ZAWBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showWebPage("logshiming", "webView1");
	}
}
