/*
 * Sends a logout request with only appid and the current AppConfig.uid. The reply becomes a
 * message for the given handler: 11 with the server text on success, 20 with a text otherwise. A
 * null reply gives the network message, and an HTTP error gives the same message with the status
 * code appended, e.g. a 404 ends in "!404".
 */
package com.zalrelia.sdk;

import android.content.Context;
import android.os.Handler;

import com.zalrelia.config.AppConfig;
import com.zalrelia.config.WebApi;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.model.Msg;

import java.util.HashMap;

/**
 * 注销或退出游戏：发送 Loginout，成功给 handler 发 11，失败发 20（附提示文字）
 */
public class Loginout {

	public static void ExitLoginout(Context context, final Handler handler) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("appid", AppConfig.appId);
		params.put("uid", AppConfig.uid);
		WebApi.startThreadRequest(WebApi.ACTION_LOGINOUT, new ApiRequestListener() {

			@Override
			public void onSuccess(Object obj) {
				Msg msg = (Msg) obj;
				if (msg != null && msg.getResult()) {
					handler.obtainMessage(11, msg.getMsg()).sendToTarget();
				} else {
					handler.obtainMessage(20, msg == null ? "网络连接失败，请检查您的网络连接!" : msg.getMsg()).sendToTarget();
				}
			}

			@Override
			public void onError(int statusCode) {
				handler.obtainMessage(20, "网络连接失败，请检查您的网络连接!" + statusCode).sendToTarget();
			}
		}, params, AppConfig.appKey);
	}
}
