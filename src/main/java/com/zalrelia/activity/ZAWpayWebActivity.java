/*
 * Web payment screen. The page stores its latest status text through zaw.payResult. Every finish,
 * including the one from the back button, returns that text as the "result" extra with RESULT_OK,
 * or null if the page never reported.
 */
package com.zalrelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zalrelia.config.AppConfig;

/**
 * 网页支付：显示支付地址，页面用 zaw.payResult(text) 报告订单状态，
 * 关闭时把报告的内容作为 "result" 交回 ZAWPaymentActivity
 */
public class ZAWpayWebActivity extends ZAWBaseActivity {

	private String result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showWebPage("zawrecharge_web_land", "webview");
		findViewById(AppConfig.resourceId(this, "web_backbtn", "id")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@JavascriptInterface
	public void payResult(String text) {
		// Only the latest call is kept; each report overwrites the one before it.
		result = text;
	}

	@Override
	public void finish() {
		setResult(RESULT_OK, new Intent().putExtra("result", result));
		super.finish();
	}
}
