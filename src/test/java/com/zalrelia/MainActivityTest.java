/*
 * Tests the example game activity: on start it opens the login screen, and its SDK lifecycle hooks
 * leave log lines under the "kk" tag, which must include start-up and three lifecycle steps.
 */
package com.zalrelia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galtario.gzrx.gw.MainActivity;
import com.zalrelia.activity.ZAWLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

public class MainActivityTest extends SdkTestCase {

	@Test
	public void exampleGameStartsUpThenOpensLoginAndForwardsItsLifeCycle() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> shadowOf(main).peekNextStartedActivity() != null);
		// next also checks that the started activity is the login screen.
		next(main, ZAWLoginActivity.class);
		List<String> hooks = ShadowLog.getLogsForTag("kk").stream().map(log -> log.msg).collect(Collectors.toList());
		assertTrue(hooks.containsAll(List.of("applicationInit", "onCreate", "onStart", "onResume")));
	}
}
