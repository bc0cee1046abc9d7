/*
 * Reply model for logon and register. result and msg come from Msg, and the other fields are read
 * with optString, so a missing key gives an empty string rather than null. realname is false
 * unless the JSON holds true or the string "true".
 */
package com.zalrelia.model;

import org.json.JSONObject;

/**
 * 登录、注册接口的应答
 */
public class LoginMessage extends Msg {

	private final String uid, uname, pwd, gametoken, time, userurl, orderurl, libaourl;

	private final boolean realname;

	public LoginMessage(JSONObject json) {
		super(json);
		uid = json.optString("uid");
		uname = json.optString("uname");
		pwd = json.optString("pwd");
		gametoken = json.optString("gametoken");
		time = json.optString("time");
		userurl = json.optString("userurl");
		orderurl = json.optString("orderurl");
		libaourl = json.optString("libaourl");
		realname = json.optBoolean("realname");
	}

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getPwd() {
		return pwd;
	}

	public String getGametoken() {
		return gametoken;
	}

	public String getTime() {
		return time;
	}

	public String getUserurl() {
		return userurl;
	}

	public String getOrderurl() {
		return orderurl;
	}

	public String getLibaourl() {
		return libaourl;
	}

	/** 是否已通过实名认证 */
	public Boolean getRealname() {
		return realname;
	}
}
