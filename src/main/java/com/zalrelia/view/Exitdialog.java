/*
 * Dialog that loads its layout and button ids by name and passes every click on the exit or cancel
 * button to one listener.
 */
package com.zalrelia.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalrelia.config.AppConfig;

/**
 * 退出对话框：确定（dialog_exit）和取消（dialog_cancel）都交给监听处理
 */
public class Exitdialog extends Dialog implements View.OnClickListener {

	public interface Exitdialoglistener {
		void onClick(View v);
	}

	private final Exitdialoglistener listener;

	public Exitdialog(Context context, int theme, Exitdialoglistener listener) {
		super(context, theme);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppConfig.resourceId(getContext(), "zawexit_dialog", "layout"));
		findViewById(AppConfig.resourceId(getContext(), "dialog_exit", "id")).setOnClickListener(this);
		findViewById(AppConfig.resourceId(getContext(), "dialog_cancel", "id")).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The listener gets the clicked view, so it tells the two buttons apart by id; the dialog
		// does not dismiss itself here.
		listener.onClick(v);
	}
}
