/*
 * Holds the SDK's server endpoint URLs, all built from one host, plus a map from each URL to its
 * HTTP method. startThreadRequest wraps a URL, parameters, key and listener in a WZApiTask, starts
 * it and hands it back.
 */
package com.zalrelia.config;

import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.http.WZApiTask;

import java.util.HashMap;
import java.util.Map;

public class WebApi {

	private static final String LOGTAG = "WebApi";

	// 接口
	public final static String HOST = System.getProperty("zalrelia.host", "https://api.sdkhost.example");
	public final static String ACTION_INIT = HOST + "/Api/Common/SdkInit"; // SDK初始化接口
	public final static String ACTION_UPDATE = HOST + "/Api/Common/SdkUpdate"; // SDK更新接口
	public final static String ACTION_SMS = HOST + "/Api/Common/RequestSMS"; // 发送短信接口
	public final static String ACTION_REGISTER = HOST + "/Api/Common/Register"; // 注册接口
	public final static String ACTION_LOGON = HOST + "/Api/Common/Login"; // 登录接口
	public final static String ACTION_GETPAY = HOST + "/Api/Member/GetPay"; // 充值接口
	public final static String ACTION_CENTERTOPAY = HOST
			+ "/Api/Member/CenterToPay"; // 充值接口H5
	public final static String ACTION_LOGINOUT = HOST + "/Api/Member/Loginout"; //注销或退出游戏
	public final static String ACTION_RESETPWD = HOST + "/Api/Common/ResetPwd"; // 重置密码接口
	public final static String ACTION_ROLEINFO = HOST
			+ "/Api/Rolemember/Roleinfo"; // 上传角色信息接口
	public final static String ACTION_ISSHIMING = HOST
			+ "/Api/Member/Isshiming"; // 游戏内身份证验证
	public final static String ACTION_LOGSHIMING = HOST
			+ "/Api/Member/Logshiming"; // 游戏登录身份证验证

	/**
	 * Keyed by the full URL string, so a lookup must use exactly one of the constants above; every
	 * listed endpoint maps to "post". The map is public and can be changed.
	 */
	public static Map<String, String> HttpTypeMap = new HashMap<String, String>();
	static {
		/** 各接口的请求方式 **/
		HttpTypeMap.put(ACTION_INIT, "post");
		HttpTypeMap.put(ACTION_UPDATE, "post");
		HttpTypeMap.put(ACTION_SMS, "post");
		HttpTypeMap.put(ACTION_REGISTER, "post");
		HttpTypeMap.put(ACTION_LOGON, "post");
		HttpTypeMap.put(ACTION_GETPAY, "post");
		HttpTypeMap.put(ACTION_CENTERTOPAY, "post");
		HttpTypeMap.put(ACTION_LOGINOUT, "post");
		HttpTypeMap.put(ACTION_RESETPWD, "post");
		HttpTypeMap.put(ACTION_ROLEINFO, "post");		
		HttpTypeMap.put(ACTION_ISSHIMING, "post");
		HttpTypeMap.put(ACTION_LOGSHIMING, "post");

	}


	public static ApiAsyncTask startThreadRequest(String webApi,
			ApiRequestListener listener,
			HashMap<String, Object> params,String appKey) {
		// The task is started before it is returned, so the caller gets a handle to a request that
		// is already running.
		ApiAsyncTask mApiAsyncTask = new WZApiTask(webApi, listener, params,appKey);
		mApiAsyncTask.start();
		return mApiAsyncTask;
	}

}
