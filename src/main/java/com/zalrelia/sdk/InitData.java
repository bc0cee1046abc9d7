/*
 * The constructor sends the init request. A reply whose result is the string "true" stores sessid
 * and copies every field into AppConfig.initMap before Success is called, so later requests carry
 * the session id. A null map from invalid JSON reports the network message, a false result reports
 * the server msg, and an HTTP error reports the status code as text.
 */
package com.zalrelia.sdk;

import android.content.Context;

import com.zalrelia.common.InitListener;
import com.zalrelia.config.AppConfig;
import com.zalrelia.config.WebApi;
import com.zalrelia.http.ApiRequestListener;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 初始化：发送 SdkInit，把会话id和初始化配置存进 AppConfig
 */
public class InitData {

	public InitData(Context context, String agent, boolean iswelcom, final InitListener listener) {
		HashMap<String, Object> params = WZSDK.params(AppConfig.appId, agent);
		WebApi.startThreadRequest(WebApi.ACTION_INIT, new ApiRequestListener() {

			@Override
			@SuppressWarnings("unchecked")
			public void onSuccess(Object obj) {
				Map<String, String> map = (Map<String, String>) obj;
				if (map != null && "true".equals(map.get("result"))) {
					AppConfig.Sessid = map.get("sessid");
					AppConfig.initMap.putAll(map);
					listener.Success("success");
				} else {
					listener.fail(map == null ? "网络连接失败，请检查您的网络连接!" : map.get("msg"));
				}
			}

			@Override
			public void onError(int statusCode) {
				listener.fail("" + statusCode);
			}
		}, params, AppConfig.appKey);
	}
}
