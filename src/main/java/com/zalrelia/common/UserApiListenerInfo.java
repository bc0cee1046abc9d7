package com.zalrelia.common;

public interface UserApiListenerInfo {

	/**
	 * 玩家在用户中心注销后的回调
	 *
	 * @param obj
	 */
	void onLogout(Object obj);
}
