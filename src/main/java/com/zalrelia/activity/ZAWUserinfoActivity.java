/*
 * User-centre web screen. The page's zaw.logout() sends the Loginout request, and the reply comes
 * back on handler. Message 11 forwards the server text to ZALRELIA.handler as message 3 and closes
 * the screen; message 20 shows the error text.
 */
package com.zalrelia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.zalrelia.common.ZALRELIA;
import com.zalrelia.sdk.Loginout;

/**
 * 用户中心网页；页面里的注销通过 zaw.logout() 调用 Loginout，成功后通知游戏（ZALRELIA.handler 3）
 */
public class ZAWUserinfoActivity extends ZAWBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showWebPage("zawuserinfo", "zaw_webview");
	}

	@JavascriptInterface
	public void logout() {
		Loginout.ExitLoginout(this, handler);
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 11:
				ZALRELIA.handler.obtainMessage(3, msg.obj).sendToTarget();
				finish();
				break;
			case 20:
				showMsg((String) msg.obj);
				break;
			}
		}
	};
}
