/*
 * Base for request threads. A subclass does its work in run() on the new thread and reports
 * through postSuccess or postError. Both post to a Handler on the main looper, so the listener
 * always runs on the main thread.
 */
package com.zalrelia.http;

import android.os.Handler;
import android.os.Looper;

/**
 * 在后台线程里执行的接口请求，结果回到主线程交给 ApiRequestListener
 */
public abstract class ApiAsyncTask extends Thread {

	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	private final ApiRequestListener mListener;

	protected ApiAsyncTask(ApiRequestListener listener) {
		mListener = listener;
	}

	protected void postSuccess(final Object obj) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				mListener.onSuccess(obj);
			}
		});
	}

	protected void postError(final int statusCode) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				mListener.onError(statusCode);
			}
		});
	}
}
