/*
 * Builds the parameter map for each account request and starts it through
 * WebApi.startThreadRequest with the caller's listener. The listener gets the model WZApiTask
 * picks for that URL: LoginMessage for logon and register, and Msg for SMS, reset and role info.
 * params() supplies the common appid and agent entries, which InitData and PayRequest also start
 * from.
 */
package com.zalrelia.sdk;

import android.content.Context;

import com.zalrelia.config.WebApi;
import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;

import java.util.HashMap;

/**
 * 账号相关接口的请求
 */
public class WZSDK {

	private static final WZSDK instance = new WZSDK();

	public static WZSDK get() {
		return instance;
	}

	/**
	 * Returns a fresh map on each call, so requests never share a parameter map; each caller adds
	 * its own keys to it.
	 */
	static HashMap<String, Object> params(int appId, String agent) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appid", appId);
		params.put("agent", agent);
		return params;
	}

	/**
	 * The password is sent as given and signed with the other params; the reply reaches the
	 * listener as a LoginMessage.
	 */
	public ApiAsyncTask startLogon(Context context, int appId, String appKey, String agent,
			String username, String password, ApiRequestListener listener) {
		HashMap<String, Object> params = params(appId, agent);
		params.put("username", username);
		params.put("password", password);
		return WebApi.startThreadRequest(WebApi.ACTION_LOGON, listener, params, appKey);
	}

	/** visitor 为 "1" 时由服务器生成游客账号和密码 */
	public ApiAsyncTask startRegister(Context context, int appId, String appKey, String agent,
			String username, String password, String verifycode, String visitor,
			ApiRequestListener listener) {
		HashMap<String, Object> params = params(appId, agent);
		params.put("username", username);
		params.put("password", password);
		params.put("verifycode", verifycode);
		params.put("visitor", visitor);
		return WebApi.startThreadRequest(WebApi.ACTION_REGISTER, listener, params, appKey);
	}

	/** type: "1" 注册，"3" 找回密码 */
	public ApiAsyncTask startRequestSMS(Context context, int appId, String appKey, String agent,
			String mobile, String type, ApiRequestListener listener) {
		HashMap<String, Object> params = params(appId, agent);
		params.put("mobile", mobile);
		params.put("type", type);
		return WebApi.startThreadRequest(WebApi.ACTION_SMS, listener, params, appKey);
	}

	public ApiAsyncTask startResetPwd(Context context, int appId, String appKey, String agent,
			String mobile, String verifycode, ApiRequestListener listener) {
		HashMap<String, Object> params = params(appId, agent);
		params.put("mobile", mobile);
		params.put("verifycode", verifycode);
		return WebApi.startThreadRequest(WebApi.ACTION_RESETPWD, listener, params, appKey);
	}

	/**
	 * Camel-case arguments go out under lowercase keys, e.g. zoneId is sent as zoneid, and those
	 * keys are what gets signed.
	 */
	public ApiAsyncTask startRoleinfo(Context context, int appId, String appKey, String agent,
			String uid, String zoneId, String zoneName, String roleId, String roleName,
			String roleLevel, ApiRequestListener listener) {
		HashMap<String, Object> params = params(appId, agent);
		params.put("uid", uid);
		params.put("zoneid", zoneId);
		params.put("zonename", zoneName);
		params.put("roleid", roleId);
		params.put("rolename", roleName);
		params.put("rolelevel", roleLevel);
		return WebApi.startThreadRequest(WebApi.ACTION_ROLEINFO, listener, params, appKey);
	}
}
