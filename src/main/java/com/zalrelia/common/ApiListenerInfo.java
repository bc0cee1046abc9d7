/*
 * Single callback the SDK uses to hand results back to the game.
 */
package com.zalrelia.common;

public interface ApiListenerInfo {

	/**
	 * 登录结果（LoginMessageinfo）或支付页面关闭（"close"）的回调
	 *
	 * @param obj
	 */
	void onSuccess(Object obj);
}
