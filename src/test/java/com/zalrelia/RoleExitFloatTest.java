/*
 * Tests role reporting, the exit dialog and the floating button. setExtData sends a role that the
 * server stores under the uid. Confirming exit logs out and reports ExitSuccess, while cancel
 * reports fail. The float shows on resume, hides on pause, and opens the user centre, whose logout
 * reaches the user listener.
 */
package com.zalrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.zalrelia.activity.ZAWUserinfoActivity;
import com.zalrelia.common.ExitListener;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.config.AppConfig;
import com.zalrelia.view.Exitdialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoleExitFloatTest extends SdkTestCase {

	/**
	 * Holds each exit callback as "<method> <result>".
	 */
	private final List<String> exits = new ArrayList<>();

	private Dialog openExitDialog() {
		ZALRELIA.exit(game, new ExitListener() {
			@Override
			public void ExitSuccess(String result) {
				exits.add("ExitSuccess " + result);
			}

			@Override
			public void fail(String result) {
				exits.add("fail " + result);
			}
		});
		Dialog dialog = ShadowDialog.getLatestDialog();
		// ZALRELIA.exit shows the dialog right away, so it is the latest dialog without waiting.
		assertTrue(dialog instanceof Exitdialog && dialog.isShowing());
		return dialog;
	}

	@Test
	public void roleReportReachesServer() {
		String uid = guest().getUid();
		// The arguments are positional: "r9" is the role id, "勇者" the name, "12" the level, "3"
		// the zone id and "三区" the zone name, as the server stores them.
		ZALRELIA.setExtData(game, "1", "r9", "勇者", "12", "3", "三区", "100", "2", "帮", "t1", "t2");
		await(() -> server.roles.containsKey(uid));
		Map<String, String> role = server.roles.get(uid);
		assertEquals("3", role.get("zoneid"));
		assertEquals("三区", role.get("zonename"));
		assertEquals("r9", role.get("roleid"));
		assertEquals("勇者", role.get("rolename"));
		assertEquals("12", role.get("rolelevel"));
	}

	@Test
	public void exitConfirmLogsOutThenExits() {
		guest();
		// A logged-in session holds a non-empty value on the server, and logout clears it to "".
		assertFalse(server.sessions.get(AppConfig.Sessid).isEmpty());
		Dialog dialog = openExitDialog();
		dialog.findViewById(AppConfig.resourceId(game, "dialog_exit", "id")).performClick();
		await(() -> !exits.isEmpty());
		assertEquals(List.of("ExitSuccess exit"), exits);
		assertEquals("", server.sessions.get(AppConfig.Sessid));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitCancelGivesFail() {
		Dialog dialog = openExitDialog();
		dialog.findViewById(AppConfig.resourceId(game, "dialog_cancel", "id")).performClick();
		// Cancel reports synchronously, so no await is needed.
		assertEquals(List.of("fail fail"), exits);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void floatFollowsGameAndUserCentreLogsOut() {
		loggedIn();
		List<Object> logouts = new ArrayList<>();
		ZALRELIA.setUserListener(logouts::add);
		ZALRELIA.onResume(game);
		assertNotNull(view(game, "float_view"));
		// Pausing removes the float view from the game's screen.
		ZALRELIA.onPause(game);
		assertNull(view(game, "float_view"));

		ZALRELIA.onResume(game);
		click(game, "float_view");
		ZAWUserinfoActivity centre = next(game, ZAWUserinfoActivity.class);
		WebView webView = (WebView) view(centre, "zaw_webview");
		assertEquals(AppConfig.USERURL, shadowOf(webView).getLastLoadedUrl());
		assertTrue(http(AppConfig.USERURL, null).contains("zaw.logout()"));
		((ZAWUserinfoActivity) shadowOf(webView).getJavascriptInterface("zaw")).logout();
		await(() -> !logouts.isEmpty());
		assertEquals("", server.sessions.get(AppConfig.Sessid));
		assertTrue(centre.isFinishing());
	}
}
