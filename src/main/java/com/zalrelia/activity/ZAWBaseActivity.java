package com.zalrelia.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * SDK 页面的基类
 */
public class ZAWBaseActivity extends Activity {

	public void showMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void sendData(int what, Object obj, Handler handler) {
		Message msg = handler.obtainMessage(what, obj);
		handler.sendMessage(msg);
	}
}
