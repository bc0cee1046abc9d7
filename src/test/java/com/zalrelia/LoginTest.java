/*
 * Tests the login screen: the empty-field and wrong-password messages, the real-name page shown to
 * a new account before it logs in, the under-age refusal, the back key, the saved account list,
 * the shared account file, and the play-at-once visitor account. Each login result is collected in
 * logins by the base class's callback.
 */
package com.zalrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalrelia.activity.ZAWLoginActivity;
import com.zalrelia.activity.ZAWLogshimingActivity;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.config.AppConfig;
import com.zalrelia.config.WebApi;
import com.zalrelia.model.LoginMessageinfo;
import com.zalrelia.stub.PlatformServer;
import com.zalrelia.utils.Seference;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends SdkTestCase {

	@Test
	public void emptyAccountOrPasswordShowsItsToast() {
		ZAWLoginActivity login = openLogin();
		click(login, "zaw_login");
		// The account is checked before the password, so the second toast needs only a name typed.
		awaitToast("账号不能为空！");
		type(login, "zaw_edit_user", "someone");
		click(login, "zaw_login");
		awaitToast("密码不为空！");
	}

	@Test
	public void wrongPasswordShowsServerText() {
		String name = uniqueName("user");
		register(name, "right");
		logIn(openLogin(), name, "wrong");
		awaitToast("密码错误");
		// A refused login reports exactly one "fail" result.
		assertTrue(logins.size() == 1 && "fail".equals(logins.get(0).getResult()));
	}

	@Test
	public void newAccountPassesRealNamePageThenLogsIn() {
		String name = uniqueName("user");
		register(name, "secret");
		ZAWLoginActivity login = openLogin();
		logIn(login, name, "secret");
		// A registered account without a real name is sent to the real-name page before the login
		// completes.
		await(() -> shadowOf(login).peekNextStartedActivity() != null);
		ZAWLogshimingActivity page = next(login, ZAWLogshimingActivity.class);
		String url = shadowOf((WebView) view(page, "webView1")).getLastLoadedUrl();
		assertEquals(WebApi.ACTION_LOGSHIMING + "?sessid=" + AppConfig.Sessid + "&appid=" + APP_ID, url);
		// A GET returns the form with the idnum field; posting an adult id number then marks the
		// account real-named, so a second press on the login button succeeds.
		assertTrue(http(url, null).contains("idnum"));
		http(url, "realname=Li&idnum=110101199001011234");

		click(login, "zaw_login");
		await(() -> !logins.isEmpty());
		LoginMessageinfo info = logins.get(0);
		PlatformServer.Account account = server.accounts.get(name);
		assertEquals("success", info.getResult());
		assertEquals(account.uid, info.getUid());
		assertEquals(AppConfig.Sessid, info.getSessid());
		assertTrue(info.getGametoken().length() > 0);
		// The logged-in account is saved at the head of the saved list.
		assertEquals(name, new Seference(login).getContentList().get(0).get("account"));
		awaitToast("登录成功");
		assertTrue(login.isFinishing());
	}

	@Test
	public void underAgeRealNameAccountIsToldToLeave() {
		String name = uniqueName("user");
		register(name, "secret");
		// The id number holds a birth date ten years back in yyyyMMdd form, which makes its holder
		// under age.
		http(WebApi.ACTION_LOGSHIMING + "?sessid=" + AppConfig.Sessid, "realname=Li&idnum=110101"
				+ LocalDate.now().minusYears(10).format(DateTimeFormatter.BASIC_ISO_DATE) + "1234");
		ZAWLoginActivity login = openLogin();
		logIn(login, name, "secret");
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("游戏暂未对未成年开放请退出", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The refusal shows an alert and keeps the login screen open.
		assertFalse(login.isFinishing());
	}

	@Test
	public void backKeyReportsFailBack() {
		ZAWLoginActivity login = openLogin();
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		await(() -> !logins.isEmpty());
		assertEquals("fail", logins.get(0).getResult());
		assertEquals("back", logins.get(0).getMsg());
	}

	@Test
	public void savedAccountsAreListedNewestFirstAndPickable() {
		Seference saved = new Seference(RuntimeEnvironment.getApplication());
		saved.saveAccount("first", "p1", "1");
		saved.saveAccount("second", "p2", "2");
		// Saving "first" again moves it to the front without adding a second entry, so the list
		// holds two accounts and "first" is shown.
		saved.saveAccount("first", "p1", "1");
		ZAWLoginActivity login = openLogin();
		assertEquals("first", text(login, "zaw_edit_user"));
		assertEquals("p1", text(login, "zaw_edit_pwd"));

		click(login, "userlist");
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) popup.getContentView().findViewById(AppConfig.resourceId(login, "poplist", "id"));
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 of the popup is the older account, "second".
		list.performItemClick(null, 1, 1);
		assertEquals("second", text(login, "zaw_edit_user"));
		assertEquals("p2", text(login, "zaw_edit_pwd"));
	}

	@Test
	public void sharedAccountFileFillsScreenWithoutPreferences() {
		Context app = RuntimeEnvironment.getApplication();
		new Seference(app).saveAccount("older", "p1", "1");
		new Seference(app).saveAccount("newer", "p2", "2");
		ZALRELIA.saveUserToSd(app);
		// Clearing these preferences leaves the account file written by saveUserToSd as the only
		// source, and it is read back in its saved order.
		app.getSharedPreferences("account_file_name", Context.MODE_PRIVATE).edit().clear().commit();

		ZAWLoginActivity login = openLogin();
		assertEquals("newer", text(login, "zaw_edit_user"));
		assertEquals("p2", text(login, "zaw_edit_pwd"));
		assertEquals("older", new Seference(app).getContentList().get(1).get("account"));
	}

	@Test
	public void playAtOnceGetsVisitorAccount() {
		ZAWLoginActivity login = openLogin();
		click(login, "zaw_directly");
		await(() -> !logins.isEmpty());
		assertEquals("success", logins.get(0).getResult());
		String guest = new Seference(login).getContentList().get(0).get("account");
		PlatformServer.Account account = server.accounts.get(guest);
		assertEquals(account.uid, logins.get(0).getUid());
		// The visitor's generated password is stored locally exactly as the server has it.
		assertEquals(account.password, new Seference(login).getContentList().get(0).get("password"));
		await(login::isFinishing);
	}
}
