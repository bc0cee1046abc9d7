/*
 * Dialog that shows a given result text and reports to its listener when its button is pressed;
 * the layout and ids are looked up by name.
 */
package com.zalrelia.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalrelia.config.AppConfig;

/**
 * 支付结果对话框：显示结果文字，按钮通知监听 "close"
 */
public class ResultDialog extends Dialog {

	public interface ResultListener {
		void onClick(String v);
	}

	private final String text;

	private final ResultListener listener;

	public ResultDialog(Context context, int theme, String text, ResultListener listener) {
		super(context, theme);
		this.text = text;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppConfig.resourceId(getContext(), "zawrecharge_result", "layout"));
		((TextView) findViewById(AppConfig.resourceId(getContext(), "zaw_result", "id"))).setText(text);
		findViewById(AppConfig.resourceId(getContext(), "zawresultbutton", "id")).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener always receives the fixed string "close" rather than the
						// view, and the dialog does not dismiss itself here.
						listener.onClick("close");
					}
				});
	}
}
