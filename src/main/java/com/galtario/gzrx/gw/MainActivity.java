/*
 * Demo game screen that drives the ZALRELIA SDK from the game side. onCreate initialises the SDK,
 * and a successful init starts login at once through loginListener; a successful login stores uid
 * and reports a role with setExtData. The pay button builds a PaymentInfo from that uid, so paying
 * before login sends an empty uid and role fields built from it. A logout from the user listener
 * starts login again with the same listener. The back key goes through ZALRELIA.exit and finishes
 * only on ExitSuccess. Each lifecycle callback is forwarded to ZALRELIA after the super call.
 */
package com.galtario.gzrx.gw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.zalrelia.common.ApiListenerInfo;
import com.zalrelia.common.ExitListener;
import com.zalrelia.common.InitListener;
import com.zalrelia.common.UserApiListenerInfo;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.config.AppConfig;
import com.zalrelia.model.LoginMessageinfo;
import com.zalrelia.model.PaymentInfo;

/**
 * 示例游戏：接入 SDK 的游戏这一方。初始化后登录，登录后上报角色，充值按钮发起支付，返回键退出，
 * 生命周期都转给 ZALRELIA。
 */
public class MainActivity extends Activity {

	public static final int APP_ID = 1001;

	public static final String APP_KEY = "zalrelia-demo-key";

	/**
	 * Empty until a login result of "success" arrives; pay() and the role fields derive from it,
	 * e.g. uid "42" gives role id "r42".
	 */
	private String uid = "";

	private final ApiListenerInfo loginListener = new ApiListenerInfo() {
		@Override
		public void onSuccess(Object obj) {
			LoginMessageinfo info = (LoginMessageinfo) obj;
			// Only a result of exactly "success" updates uid; any other result leaves the previous
			// uid in place and reports no role.
			if ("success".equals(info.getResult())) {
				uid = info.getUid();
				ZALRELIA.setExtData(MainActivity.this, "1", "r" + uid, "勇者" + uid, "1", "1", "一区", "0", "0", "",
						info.getTime(), info.getTime());
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// applicationInit gets the application context before onCreate gets the activity, and both
		// run before initInterface further down.
		ZALRELIA.applicationInit(getApplicationContext());
		ZALRELIA.onCreate(this);
		setContentView(AppConfig.resourceId(this, "activity_main", "layout"));
		findViewById(AppConfig.resourceId(this, "pay", "id")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay();
			}
		});
		// Registered before init starts, so it is in place by the time any login can finish.
		ZALRELIA.setUserListener(new UserApiListenerInfo() {
			@Override
			public void onLogout(Object obj) {
				ZALRELIA.login(MainActivity.this, APP_ID, APP_KEY, loginListener);
			}
		});
		ZALRELIA.initInterface(this, APP_ID, APP_KEY, new InitListener() {
			@Override
			public void Success(String stateCode) {
				ZALRELIA.login(MainActivity.this, APP_ID, APP_KEY, loginListener);
			}

			@Override
			public void fail(String stateCode) {
				Toast.makeText(MainActivity.this, "初始化失败 " + stateCode, Toast.LENGTH_LONG).show();
			}
		});
	}

	private void pay() {
		PaymentInfo info = new PaymentInfo();
		info.setAppid(APP_ID);
		info.setAppKey(APP_KEY);
		info.setServerid("1");
		// The bill number is "g" followed by the current millisecond count.
		info.setBillno("g" + System.currentTimeMillis());
		info.setAmount("6");
		info.setExtrainfo("");
		info.setSubject("元宝");
		info.setUid(uid);
		info.setIstest("0");
		info.setRolename("勇者" + uid);
		info.setRolelevel("1");
		info.setRoleid("r" + uid);
		ZALRELIA.payment(this, info, new ApiListenerInfo() {
			@Override
			public void onSuccess(Object obj) {
				Log.i("game", "payment " + obj);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true even when exit reports fail, because fail does
		// nothing; the activity closes only through ExitSuccess.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ZALRELIA.exit(this, new ExitListener() {
				@Override
				public void ExitSuccess(String result) {
					finish();
				}

				@Override
				public void fail(String result) {
				}
			});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ZALRELIA.onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		ZALRELIA.onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ZALRELIA.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ZALRELIA.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ZALRELIA.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ZALRELIA.onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ZALRELIA.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ZALRELIA.onActivityResult(this, requestCode, resultCode, data);
	}
}
