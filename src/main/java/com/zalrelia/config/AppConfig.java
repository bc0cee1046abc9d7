/*
 * Process-wide static state that SDK classes read and write. WZApiTask adds Sessid to each request
 * while it is non-null, InitData fills Sessid and initMap, and PushService reads USERURL.
 * resourceId looks up a resource by name in the app's own package and returns 0 when no resource
 * has that name.
 */
package com.zalrelia.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 运行时的共享状态：应用参数、会话、登录结果和初始化返回的配置
 */
public class AppConfig {

	public static int appId;

	public static String appKey;

	/** SdkInit 返回的会话id */
	public static String Sessid;

	/** SdkInit 返回的配置（客服qq、电话等） */
	public static Map<String, String> initMap = new HashMap<String, String>();

	/** 登录后是否显示悬浮窗 */
	public static boolean isShow = false;

	public static String uid = "";

	public static String userName = "";

	public static String gametoken = "";

	public static String time = "";

	/** 用户中心地址 */
	public static String USERURL = "";

	public static String ORDERURL = "";

	public static String libaourl = "";

	public static Boolean realname = false;

	public static int age;

	/** 注册成功后交给登录页自动登录的账号（user, password） */
	public static Map<String, String> tempMap = new HashMap<String, String>();

	/** 注册成功后登录页是否需要自动登录 */
	public static boolean isFirst = false;

	/** 最近一次登录的账号（user, pwd, uid） */
	public static Map<String, String> loginMap = new HashMap<String, String>();

	/**
	 * Overwrites the previous entries, so loginMap holds one account at a time.
	 */
	public static void saveMap(String user, String pwd, String uid) {
		loginMap.put("user", user);
		loginMap.put("pwd", pwd);
		loginMap.put("uid", uid);
	}

	/** 按名字在应用自己的包里查找资源id */
	public static int resourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
