/*
 * Reads money and rate, then adds one PayData per paylist entry. A missing paylist leaves the list
 * empty, and a missing rate gives 0.
 */
package com.zalrelia.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * GetPay 的应答：兑换比例、平台币余额和可用的支付方式
 */
public class PayConfig extends Msg {

	private final String money;

	private final int rate;

	/**
	 * getPaylist returns this same list, so callers share it.
	 */
	private final List<PayData> paylist = new ArrayList<PayData>();

	public PayConfig(JSONObject json) {
		super(json);
		money = json.optString("money");
		rate = json.optInt("rate");
		JSONArray list = json.optJSONArray("paylist");
		for (int i = 0; list != null && i < list.length(); i++) {
			paylist.add(new PayData(list.optJSONObject(i)));
		}
	}

	public String getMoney() {
		return money;
	}

	public int getRate() {
		return rate;
	}

	public List<PayData> getPaylist() {
		return paylist;
	}
}
