package com.zalrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtario.gzrx.gw.MainActivity;
import com.zalrelia.activity.ZAWLoginActivity;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.config.AppConfig;
import com.zalrelia.config.WebApi;
import com.zalrelia.http.ApiRequestListener;
import com.zalrelia.model.LoginMessage;
import com.zalrelia.model.LoginMessageinfo;
import com.zalrelia.sdk.WZSDK;
import com.zalrelia.stub.PlatformServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the platform stand-in once per sandbox and points WebApi.HOST at it before WebApi loads. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {

	protected static final int APP_ID = MainActivity.APP_ID;
	protected static final String APP_KEY = MainActivity.APP_KEY;
	protected static final PlatformServer server;

	static {
		try {
			server = new PlatformServer(0, APP_KEY);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		System.setProperty("zalrelia.host", "http://127.0.0.1:" + server.port());
	}

	protected Activity game;

	@Before
	public void resetSdkState() {
		AppConfig.Sessid = null;
		AppConfig.isShow = false;
		AppConfig.isFirst = false;
		AppConfig.uid = "";
		AppConfig.userName = "";
		AppConfig.tempMap.clear();
		AppConfig.loginMap.clear();
		AppConfig.initMap.clear();
		game = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Runs the main looper until the condition holds (requests answer on background threads). */
	protected static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Builds and shows the activity that the given one started last. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		return nextController(from, type).get();
	}

	protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	protected static String uniqueName(String prefix) {
		return prefix + System.nanoTime() % 100000000;
	}

	protected static View view(Activity a, String id) {
		return a.findViewById(AppConfig.resourceId(a, id, "id"));
	}

	protected static void type(Activity a, String id, String text) {
		((EditText) view(a, id)).setText(text);
	}

	protected static void click(Activity a, String id) {
		view(a, id).performClick();
	}

	protected static String text(Activity a, String id) {
		return ((TextView) view(a, id)).getText().toString();
	}

	/** Waits for the toast with this text. */
	protected static void awaitToast(String text) {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** What a browser does: sends the form fields to the stand-in and returns its page. */
	protected static String http(String url, String form) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			if (form != null) {
				conn.setDoOutput(true);
				conn.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
			}
			return new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Starts up, then registers an account through the SDK; the session is logged in as it. */
	protected LoginMessage register(String name, String password) {
		init();
		List<Object> replies = new ArrayList<>();
		WZSDK.get().startRegister(game, APP_ID, APP_KEY, "", name, password, "", "", new ApiRequestListener() {
			@Override
			public void onSuccess(Object obj) {
				replies.add(obj);
			}

			@Override
			public void onError(int statusCode) {
				replies.add(statusCode);
			}
		});
		await(() -> !replies.isEmpty());
		return (LoginMessage) replies.get(0);
	}

	/** Fills in the real-name form for the account of this session, as the player does on that page. */
	protected static void passRealName() {
		http(WebApi.ACTION_LOGSHIMING + "?sessid=" + AppConfig.Sessid, "realname=Li&idnum=110101199001011234");
	}

	protected final List<LoginMessageinfo> logins = new ArrayList<>();

	protected ZAWLoginActivity openLogin() {
		return loginScreen().get();
	}

	protected ActivityController<ZAWLoginActivity> loginScreen() {
		if (AppConfig.Sessid == null) {
			init();
		}
		ZALRELIA.login(game, APP_ID, APP_KEY, obj -> logins.add((LoginMessageinfo) obj));
		return nextController(game, ZAWLoginActivity.class);
	}

	/** Opens the screen that the login screen's text (register, forget password) starts. */
	protected <T extends Activity> T openFromLogin(String text, Class<T> type) {
		ZAWLoginActivity login = openLogin();
		click(login, text);
		return next(login, type);
	}

	/** A real-name account that has logged in through the login screen. */
	protected LoginMessageinfo loggedIn() {
		String name = uniqueName("player");
		register(name, "secret");
		passRealName();
		ZAWLoginActivity login = openLogin();
		logIn(login, name, "secret");
		await(login::isFinishing);
		return logins.get(0);
	}

	protected static void logIn(ZAWLoginActivity login, String name, String password) {
		type(login, "zaw_edit_user", name);
		type(login, "zaw_edit_pwd", password);
		click(login, "zaw_login");
	}

	/**
	 * Runs one countdown of the code button to its end with the screen's own tick handler, then presses
	 * the button again: the new countdown must show 60 again.
	 */
	protected static void assertCountdownRestartsAt60(Activity screen, String phoneField, String button) throws Exception {
		Field field = screen.getClass().getDeclaredField("myHandler");
		field.setAccessible(true);
		Handler ticks = (Handler) field.get(screen);
		TextView code = (TextView) view(screen, button);
		type(screen, phoneField, uniqueName("139"));
		click(screen, button);
		for (int i = 0; i < 61 && !"获取验证码".contentEquals(code.getText()); i++) {
			ticks.handleMessage(Message.obtain(ticks, 666));
		}
		assertEquals("获取验证码", code.getText().toString());
		Thread.sleep(2000); // the tick thread sees the countdown ended and stops
		ticks.removeMessages(666);
		click(screen, button);
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("发送60秒", code.getText().toString());
	}

	/** Plays at once (visitor account) from the login screen. */
	protected LoginMessageinfo guest() {
		click(openLogin(), "zaw_directly");
		await(() -> !logins.isEmpty());
		return logins.get(0);
	}

	protected void init() {
		ZALRELIA.initInterface(game, APP_ID, APP_KEY, new com.zalrelia.common.InitListener() {
			@Override
			public void Success(String stateCode) {
			}

			@Override
			public void fail(String stateCode) {
			}
		});
		await(() -> AppConfig.Sessid != null);
	}
}
