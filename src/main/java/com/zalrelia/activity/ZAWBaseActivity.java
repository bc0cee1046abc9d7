/*
 * Shared base for the SDK web screens. showWebPage inflates a layout found by name, enables
 * JavaScript in the named WebView, exposes the activity itself to the page as "zaw" and loads the
 * intent's "url" extra. sendData forwards a value through the given Handler.
 */
package com.zalrelia.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalrelia.config.AppConfig;

/**
 * SDK 页面的基类
 */
public class ZAWBaseActivity extends Activity {

	public void showMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/** 显示网页页面：加载 "url"，页面可用 zaw.xxx() 调用本页面标注了 @JavascriptInterface 的方法 */
	protected void showWebPage(String layout, String webViewId) {
		setContentView(AppConfig.resourceId(this, layout, "layout"));
		WebView webView = (WebView) findViewById(AppConfig.resourceId(this, webViewId, "id"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.addJavascriptInterface(this, "zaw");
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	public void sendData(int what, Object obj, Handler handler) {
		Message msg = handler.obtainMessage(what, obj);
		handler.sendMessage(msg);
	}
}
