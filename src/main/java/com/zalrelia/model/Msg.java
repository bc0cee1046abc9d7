/*
 * Base reply model: result is true only when the JSON result is true or "true", and msg defaults
 * to an empty string.
 */
package com.zalrelia.model;

import org.json.JSONObject;

/**
 * 只有结果和提示文字的应答（短信、重置密码、角色信息、注销），也是其他应答的共同部分
 */
public class Msg {

	private final boolean result;

	private final String msg;

	public Msg(JSONObject json) {
		result = json.optBoolean("result");
		msg = json.optString("msg");
	}

	public boolean getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}
}
