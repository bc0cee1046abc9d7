/*
 * Payment requests share one singleton. handleData must run first; it stores the order parameters,
 * the app key and the result handler. initRequest and CenterToPayRequest then send those same
 * stored params to different URLs. GetPay replies give 6 with the PayConfig or 7 with a text.
 * CenterToPay gives 8 when payurl is non-empty, 18 when it is empty and 9 with a text on failure.
 * A null reply or an HTTP error gives the network message, with the status code appended for HTTP
 * errors.
 */
package com.zalrelia.sdk;

import android.content.Context;
import android.os.Handler;

import com.zalrelia.config.WebApi;
import com.zalrelia.http.ApiAsyncTask;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.model.PayConfig;
import com.zalrelia.model.PayMsg;

import java.util.HashMap;

/**
 * 支付请求：handleData 记下订单，initRequest 取可用的支付方式（6 / 7），
 * CenterToPayRequest 提交所选方式（8 带支付地址，18 无地址，9 失败）
 */
public class PayRequest {

	private static final String NETWORK_FAIL = "网络连接失败，请检查您的网络连接!";

	private static final PayRequest instance = new PayRequest();

	/**
	 * Shared by both requests; WZApiTask adds sessid to this same map when it runs.
	 */
	private HashMap<String, Object> params;

	private String appKey;

	private Handler handler;

	public static PayRequest get() {
		return instance;
	}

	public void handleData(Context context, int appId, String appKey, String agent,
			String billNo, String uid, String amount, String paystyle, String paychar,
			String serverId, String extraInfo, String subject, String isTest,
			String rolename, String level, String gameuid, String roleid, String extend,
			Handler handler) {
		params = WZSDK.params(appId, agent);
		params.put("billno", billNo);
		params.put("uid", uid);
		params.put("amount", amount);
		params.put("paystyle", paystyle);
		params.put("paychar", paychar);
		params.put("serverid", serverId);
		params.put("extrainfo", extraInfo);
		params.put("subject", subject);
		params.put("istest", isTest);
		params.put("rolename", rolename);
		params.put("rolelevel", level);
		params.put("gameuid", gameuid);
		params.put("roleid", roleid);
		params.put("extend", extend);
		this.appKey = appKey;
		this.handler = handler;
	}

	public ApiAsyncTask initRequest(ApiAsyncTask task) {
		// The handler is captured when the request is sent, so a later handleData with another
		// handler does not redirect this reply.
		final Handler target = handler;
		return WebApi.startThreadRequest(WebApi.ACTION_GETPAY, new ApiRequestListener() {

			@Override
			public void onSuccess(Object obj) {
				PayConfig config = (PayConfig) obj;
				if (config != null && config.getResult()) {
					target.obtainMessage(6, config).sendToTarget();
				} else {
					target.obtainMessage(7, config == null ? NETWORK_FAIL : config.getMsg()).sendToTarget();
				}
			}

			@Override
			public void onError(int statusCode) {
				// Example: a status of 500 sends message 7 with the network message followed by
				// "500".
				target.obtainMessage(7, NETWORK_FAIL + statusCode).sendToTarget();
			}
		}, params, appKey);
	}

	public ApiAsyncTask CenterToPayRequest(ApiAsyncTask task) {
		final Handler target = handler;
		return WebApi.startThreadRequest(WebApi.ACTION_CENTERTOPAY, new ApiRequestListener() {

			@Override
			public void onSuccess(Object obj) {
				PayMsg payMsg = (PayMsg) obj;
				// Failure is checked first, so getPayUrl is read only on a successful reply.
				if (payMsg == null || !payMsg.getResult()) {
					target.obtainMessage(9, payMsg == null ? NETWORK_FAIL : payMsg.getMsg()).sendToTarget();
				} else if (payMsg.getPayUrl().length() > 0) {
					target.obtainMessage(8, payMsg).sendToTarget();
				} else {
					target.obtainMessage(18, payMsg).sendToTarget();
				}
			}

			@Override
			public void onError(int statusCode) {
				target.obtainMessage(9, NETWORK_FAIL + statusCode).sendToTarget();
			}
		}, params, appKey);
	}
}
