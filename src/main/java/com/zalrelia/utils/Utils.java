/*
 * Reads the channel code from the app's manifest meta-data. It also keeps the last logged-in game
 * user (uid, name, game token) in a private preferences file, from which getSeferencegame copies
 * them back into AppConfig's static fields.
 */
package com.zalrelia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zalrelia.config.AppConfig;
import com.zalrelia.model.LoginMessage;

public class Utils {

	private static final String GAME_USER = "zaw_game_user";

	/** 渠道号：清单里 meta-data ZAW_AGENT 的值 */
	public static String getAgent(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get("ZAW_AGENT") != null) {
				// The meta-data value may be stored as a non-string, so String.valueOf turns it
				// into text; a missing key or a failed lookup gives "".
				return String.valueOf(info.metaData.get("ZAW_AGENT"));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	/** 记下最近一次登录的游戏用户 */
	public static void saveSeferencegameuser(Context context, LoginMessage result) {
		context.getSharedPreferences(GAME_USER, Context.MODE_PRIVATE).edit()
				.putString("uid", result.getUid())
				.putString("uname", result.getUname())
				.putString("gametoken", result.getGametoken())
				.apply();
	}

	/** 把最近一次登录的游戏用户读回 AppConfig */
	public static void getSeferencegame(Context context) {
		SharedPreferences sp = context.getSharedPreferences(GAME_USER, Context.MODE_PRIVATE);
		// Each current AppConfig value serves as the default, so a field with nothing saved keeps
		// what it holds.
		AppConfig.uid = sp.getString("uid", AppConfig.uid);
		AppConfig.userName = sp.getString("uname", AppConfig.userName);
		AppConfig.gametoken = sp.getString("gametoken", AppConfig.gametoken);
	}
}
