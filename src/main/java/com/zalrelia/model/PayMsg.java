/*
 * payurl is empty when the reply lacks it, and PayRequest treats an empty payurl as the no-URL
 * case.
 */
package com.zalrelia.model;

import org.json.JSONObject;

/**
 * CenterToPay 的应答：需要网页支付时带支付地址
 */
public class PayMsg extends Msg {

	private final String payurl;

	public PayMsg(JSONObject json) {
		super(json);
		payurl = json.optString("payurl");
	}

	public String getPayUrl() {
		return payurl;
	}
}
