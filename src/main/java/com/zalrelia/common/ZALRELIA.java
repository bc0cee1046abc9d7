/*
 * Static entry points a game calls for SDK init, login, payment, role reporting, exit and activity
 * lifecycle hooks. Init, login and payment write the app id and key into AppConfig. Login and
 * payment also keep the caller's listener in a static field, and exit does the same for its
 * listener. Login and payment only launch ZAWLoginActivity or ZAWPaymentActivity, and exit shows a
 * confirmation dialog. The shared static handler later routes result messages to the stored
 * listeners by message code, so each call replaces the listener that receives later results.
 */
package com.zalrelia.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.zalrelia.activity.ZAWLoginActivity;
import com.zalrelia.activity.ZAWPaymentActivity;
import com.zalrelia.config.AppConfig;
import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.model.PaymentInfo;
import com.zalrelia.push.PushService;
import com.zalrelia.sdk.InitData;
import com.zalrelia.sdk.Loginout;
import com.zalrelia.sdk.WZSDK;
import com.zalrelia.utils.Seference;
import com.zalrelia.utils.UserInfo;
import com.zalrelia.utils.Utils;
import com.zalrelia.view.Exitdialog;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class ZALRELIA {

	private static Exitdialog exitdialog;
	
	public static Timer timer;

	private static ApiAsyncTask RoleinfoTask;
	
	private static ExitListener mExitListener;

	public static boolean isShow = true;

	/**
	 * Set by login and payment; handler codes 1 and 2 deliver to it.
	 */
	public static ApiListenerInfo apiListenerInfo;

	/**
	 * Set through setUserListener; handler code 3 calls its onLogout.
	 */
	public static UserApiListenerInfo userlistenerinfo;

	public static boolean iswelcom = true;

	/**
	 * SDK初始化
	 *
	 * @param context
	 * @param appid
	 * @param appkey
	 * @param listener
	 */
	public static void initInterface(Context context, int appid, String appkey,
			final InitListener listener) {
		// An exception here is only printed; this method does not report it to the listener.
		try {
			AppConfig.appId = appid;
			AppConfig.appKey = appkey;
			String ver_id = Utils.getAgent(context);
			new InitData(context, ver_id, true, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void login(Activity context, int appid, String appkey,
			final ApiListenerInfo listener) {
		// Any exception, including a failure to start the activity, is dropped without a trace.
		try {
			AppConfig.appId = appid;
			AppConfig.appKey = appkey;

			Intent intent = new Intent(context, ZAWLoginActivity.class);

			apiListenerInfo = listener;

			context.startActivity(intent);
		} catch (Exception e) {

		}
	}

	public static void payment(Activity activity, PaymentInfo payInfo,
			ApiListenerInfo listener) {
		try {
			AppConfig.appId = payInfo.getAppid();
			AppConfig.appKey = payInfo.getAppKey();
			// Clearing the agent makes the check below always true, so the agent always comes from
			// Utils.getAgent.
			payInfo.setAgent("");

			String agent = payInfo.getAgent();
			if ("".equals(agent)) {
				agent = Utils.getAgent(activity);
				payInfo.setAgent(agent);
			}

			Intent intent = new Intent(activity, ZAWPaymentActivity.class);
			Bundle bundle = new Bundle();
			// The payment info travels to the activity as a Parcelable under the key
			// "zaw_pay_info".
			bundle.putParcelable("zaw_pay_info", payInfo);
			intent.putExtras(bundle);

			apiListenerInfo = listener;

			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onCreate(Activity activity) {
		Log.i("kk", "onCreate");
	}

	public static void onStop(Activity activity) {
		Log.i("kk", "onstop");
	}

	public static void onDestroy(Activity activity) {
		Log.i("kk", "onDestroy");

	}

	public static void onResume(Activity activity) {
		Log.i("kk", "onResume");
		// The current activity is handed to PushService before the float is shown.
		PushService.mActivity = activity;

		// The float appears only when AppConfig.isShow is true, while onPause hides it
		// unconditionally.
		if (AppConfig.isShow) {
			PushService.showFloat();
		}
	}

	public static void onPause(Activity activity) {
		Log.i("kk", "onPause");
		PushService.hideFloat();
	}

	public static void onStart(Activity activity) {
		Log.i("kk", "onStart");
	}

	public static void onRestart(Activity activity) {
		Log.i("kk", "onRestart");
	}

	public static void onNewIntent(Intent intent) {
		Log.i("kk", "onNewIntent");
	}

	public static void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		Log.i("kk", "onActivityResult");
	}

	public static void setUserListener(UserApiListenerInfo listener) {
		userlistenerinfo = listener;
	}

	public static void saveUserToSd(Context context) {

		Seference s = new Seference(context);

		UserInfo u = new UserInfo();

		List<HashMap<String, String>> userList = s.getContentList();

		// Builds one string from the stored accounts, each entry as account:password:uid followed
		// by "#", for example "a:p1:1#b:p2:2#" for two entries; a missing key is written as the
		// text "null". An empty list still saves an empty string, while a null list saves nothing.
		String useInfo = "";
		if (userList != null) {
			for (int i = 0; i < userList.size(); i++) {
				String tempUser = userList.get(i).get("account");
				String tempPwd = userList.get(i).get("password");
				String tempUid = userList.get(i).get("uid");

				useInfo += tempUser + ":" + tempPwd + ":" + tempUid + "#";
			}

			u.saveUserInfo("", "", "", useInfo);

		}

	}

	/**
	 * 上传角色信息
	 *
	 * @param context
	 * @param scene_Id     场景id
	 * @param roleId       角色id
	 * @param roleName     角色名
	 * @param roleLevel    角色等级
	 * @param zoneId       服务器id
	 * @param zoneName     服务器名
	 * @param balance      游戏币余额
	 * @param Vip          vip等级
	 * @param partyName    所属帮派
	 * @param roleCTime    角色创建时间
	 * @param roleLevelMTime 角色等级变化时间
	 */
	public static void setExtData(Context context, String scene_Id,
								  String roleId, String roleName, String roleLevel, String zoneId,
								  String zoneName, String balance, String Vip, String partyName,
								  String roleCTime, String roleLevelMTime) {
		getRoleinfo(context, scene_Id, roleId, roleName, roleLevel, zoneId,
				zoneName, balance, Vip, partyName, roleCTime, roleLevelMTime);

		Log.i("kk", "额外信息场景" + scene_Id + "角色id" + roleId + "角色名" + roleName
				+ "角色等级" + roleLevel + "服务器id" + zoneId + "服务器名" + zoneName
				+ "游戏币余额" + balance + "帮派partyName" + "创建时间" + roleCTime
				+ "升级时间" + roleLevelMTime);
	}

	public static void applicationInit(Context context) {
		Log.i("kk", "applicationInit");

	}
	public  static  void  exit(final Activity  activity, final  ExitListener exitlistener){
		Log.i("kk", "---exit--");
		// Kept for the handler, where codes 11 and 20 call its ExitSuccess.
		mExitListener = exitlistener;
		exitdialog = new Exitdialog(activity, AppConfig.resourceId(activity, "zaw_MyDialog",
				"style"), new Exitdialog.Exitdialoglistener() {

			@Override
			public void onClick(View v) {
				// The clicked view is told apart by comparing its id with ids looked up by name.
				if (v.getId() == AppConfig.resourceId(activity, "dialog_exit",
						"id")) { // 确定按钮

					// The handler is passed along so the logout result comes back through it, and
					// the dialog is closed without waiting for that result.
					Loginout.ExitLoginout(activity, handler);

					exitdialog.dismiss();
					exitdialog = null;

				} else if (v.getId() == AppConfig.resourceId(activity, "dialog_cancel",
						"id")) {// 取消按钮
					// Cancelling reports fail("fail") directly, without any request.
					exitlistener.fail("fail");
					exitdialog.dismiss();
					exitdialog = null;
				}
			}
		});
		exitdialog.show();
	}

	/**
	 * 上传角色信息
	 *
	 * @param context
	 * @param scene_Id     场景编号
	 * @param roleId       角色id
	 * @param roleName     角色名称
	 * @param roleLevel    角色等级
	 * @param zoneId       服务器Id
	 * @param zoneName     服务器名称
	 * @param balance      货币余额
	 * @param Vip          VIP等级
	 * @param partyName    所属帮派
	 * @param roleCTime    角色创建时间
	 * @param roleLevelMTime 等级变化时间
	 */
	private static void getRoleinfo(Context context, String scene_Id,
			String roleId, String roleName, String roleLevel, String zoneId,
			String zoneName, String balance, String Vip, String partyName,
			String roleCTime, String roleLevelMTime) {
		try {
			String ver_id = Utils.getAgent(context);// 渠道id
			// Only the zone id and name plus the role id, name and level reach the request,
			// together with the AppConfig id, key and uid set earlier. The other values are only
			// logged by setExtData. The listener's callbacks are empty and exceptions are
			// swallowed, so neither the result nor an error is reported.
			RoleinfoTask = WZSDK.get().startRoleinfo(context, 
					AppConfig.appId, AppConfig.appKey,
					ver_id, AppConfig.uid, zoneId, zoneName, roleId, roleName,
					roleLevel, new ApiRequestListener() {

						@Override
						public void onSuccess(Object info) {
						}

						@Override
						public void onError(int state) {
						}

					});
		} catch (Exception e2) {
		}
	}

	/**
	 * A Handler made without a looper argument binds to the thread that first loads this class,
	 * and that thread must have a Looper. The outer try drops every exception, so a message that
	 * arrives while its listener is still null is ignored.
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case 3:

					try {
						userlistenerinfo.onLogout(msg.obj);
					} catch (Exception e) {

					}
					break;
				// Unlike code 2, this call has no inner try, so a failure here is caught only by
				// the outer one.
				case 1:

					apiListenerInfo.onSuccess(msg.obj);

					break;
				case 11:
				// Both codes end in ExitSuccess("exit"), which needs exit() to have stored a
				// listener first.
				case 20:
					mExitListener.ExitSuccess("exit");
					break;
				case 2:

					try {
						apiListenerInfo.onSuccess(msg.obj);
					} catch (Exception e) {

					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
			}
		};
	};
}
