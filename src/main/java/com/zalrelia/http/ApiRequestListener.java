package com.zalrelia.http;

/**
 * 接口请求的回调，在主线程调用
 */
public interface ApiRequestListener {

	/** 服务器的应答，已转换成调用方需要的模型 */
	void onSuccess(Object obj);

	/** HTTP 状态码，连不上服务器时为 0 */
	void onError(int statusCode);
}
