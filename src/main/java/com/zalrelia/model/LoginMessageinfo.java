/*
 * Mutable result object handed to the game's ApiListenerInfo, filled through setters; the demo
 * game reads getResult, getUid and getTime from it.
 */
package com.zalrelia.model;

/**
 * 交给游戏的登录结果：result 为 "success" 或 "fail"
 */
public class LoginMessageinfo {

	/**
	 * Unset fields stay null, unlike the JSON models, which default to empty strings.
	 */
	private String result, msg, uid, time, gametoken, sessid;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getGametoken() {
		return gametoken;
	}

	public void setGametoken(String gametoken) {
		this.gametoken = gametoken;
	}

	public String getSessid() {
		return sessid;
	}

	public void setSessid(String sessid) {
		this.sessid = sessid;
	}
}
