/*
 * One payment method from paylist; missing keys become empty strings through optString.
 */
package com.zalrelia.model;

import org.json.JSONObject;

/**
 * 一种支付方式
 */
public class PayData {

	private final String paychar, payname;

	public PayData(JSONObject json) {
		paychar = json.optString("paychar");
		payname = json.optString("payname");
	}

	public String getPaychar() {
		return paychar;
	}

	public String getPayname() {
		return payname;
	}
}
