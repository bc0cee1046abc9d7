/*
 * Tests start-up through initInterface, whose listener result lands in a string that is polled
 * until set. Success stores a session the server knows, along with the QQ and phone contacts; a
 * wrong app key yields fail with the server's status.
 */
package com.zalrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalrelia.common.InitListener;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.config.AppConfig;
import com.zalrelia.stub.PlatformServer;

import org.junit.Test;

public class InitTest extends SdkTestCase {

	/**
	 * Both callbacks append here, so a second call would show up as mixed text in the assertions.
	 */
	private final StringBuilder outcome = new StringBuilder();

	private final InitListener listener = new InitListener() {
		@Override
		public void Success(String stateCode) {
			outcome.append("success");
		}

		@Override
		public void fail(String stateCode) {
			outcome.append("fail ").append(stateCode);
		}
	};

	@Test
	public void initStoresSessionAndServiceContacts() {
		ZALRELIA.initInterface(game, APP_ID, APP_KEY, listener);
		await(() -> outcome.length() > 0);
		assertEquals("success", outcome.toString());
		assertTrue(server.sessions.containsKey(AppConfig.Sessid));
		assertEquals(PlatformServer.QQ, AppConfig.initMap.get("qq"));
		assertEquals(PlatformServer.PHONE, AppConfig.initMap.get("phone"));
	}

	@Test
	public void serverErrorStatusGivesFail() {
		ZALRELIA.initInterface(game, APP_ID, "not-the-app-key", listener);
		await(() -> outcome.length() > 0);
		// The status code is passed as text, so 403 arrives as "403".
		assertEquals("fail 403", outcome.toString());
	}
}
