/*
 * Floating button on the game screen. showFloat adds a view to the decor view of mActivity, and
 * tapping it opens the user centre with AppConfig.USERURL; hideFloat removes the view. mActivity
 * must be set before showFloat is called. showFloat first removes any earlier view, so only one
 * floating view exists at a time.
 */
package com.zalrelia.push;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalrelia.activity.ZAWUserinfoActivity;
import com.zalrelia.config.AppConfig;

/**
 * 游戏页面上的悬浮窗：点击打开用户中心（AppConfig.USERURL）
 */
public class PushService {

	/** 悬浮窗所在的游戏页面，ZALRELIA.onResume 时交给这里 */
	public static Activity mActivity;

	private static View floatView;

	public static void showFloat() {
		hideFloat();
		final Activity activity = mActivity;
		// Inflated with a null parent, so its layout params come from the addView call below.
		floatView = LayoutInflater.from(activity).inflate(
				AppConfig.resourceId(activity, "zaw_float_view", "layout"), null);
		floatView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ZAWUserinfoActivity.class);
				intent.putExtra("url", AppConfig.USERURL);
				activity.startActivity(intent);
			}
		});
		((ViewGroup) activity.getWindow().getDecorView()).addView(floatView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.START | Gravity.CENTER_VERTICAL));
	}

	public static void hideFloat() {
		if (floatView != null && floatView.getParent() != null) {
			((ViewGroup) floatView.getParent()).removeView(floatView);
		}
		floatView = null;
	}
}
