package com.zalrelia.model;

import org.json.JSONObject;

/**
 * CenterToPay 的应答：需要网页支付时带支付地址
 */
public class PayMsg {

	private final boolean result;

	private final String msg, payurl;

	public PayMsg(JSONObject json) {
		result = json.optBoolean("result");
		msg = json.optString("msg");
		payurl = json.optString("payurl");
	}

	public boolean getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getPayUrl() {
		return payurl;
	}
}
