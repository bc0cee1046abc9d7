/*
 * Tests the forgotten-password screen opened from login. A code sent to the phone resets the
 * password, the server texts the new one, and that password logs in. A wrong code leaves the
 * password as it was, and the code button's countdown restarts at 60.
 */
package com.zalrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalrelia.activity.ZAWForgetpasswordActivity;

import org.junit.Test;

public class ForgetPasswordTest extends SdkTestCase {

	private ZAWForgetpasswordActivity openForget() {
		return openFromLogin("zaw_forgetpassword", ZAWForgetpasswordActivity.class);
	}

	@Test
	public void resetSendsNewPasswordThatLogsIn() {
		String phone = uniqueName("136");
		register(phone, "forgotten");
		// Without the real-name step, the later login would stop at the real-name page instead of
		// reporting a result.
		passRealName();
		ZAWForgetpasswordActivity forget = openForget();
		type(forget, "zaw_edit_changeiphone", phone);
		click(forget, "zaw_changecodebt");
		awaitToast("验证码已发送");
		// The server keeps sent codes under "<kind>:<phone>"; this screen uses kind 3, while
		// registration uses kind 1.
		type(forget, "zaw_edit_changecord", server.codes.get("3:" + phone));
		click(forget, "zaw_changepassword");
		awaitToast("新密码已通过短信发送到" + phone);
		assertTrue(forget.isFinishing());

		// The new password is the SMS text with its fixed prefix removed.
		String newPassword = server.sms.get(phone).replace("您的新密码是", "");
		logIn(openLogin(), phone, newPassword);
		await(() -> !logins.isEmpty());
		assertEquals("success", logins.get(0).getResult());
	}

	@Test
	public void wrongCodeShowsServerText() {
		String phone = uniqueName("135");
		register(phone, "kept");
		ZAWForgetpasswordActivity forget = openForget();
		type(forget, "zaw_edit_changeiphone", phone);
		type(forget, "zaw_edit_changecord", "99999");
		click(forget, "zaw_changepassword");
		awaitToast("验证码错误");
		// The server's stored password must be unchanged after the refused code.
		assertEquals("kept", server.accounts.get(phone).password);
	}

	@Test
	public void codeCountdownStartsAt60EachTime() throws Exception {
		assertCountdownRestartsAt60(openForget(), "zaw_edit_changeiphone", "zaw_changecodebt");
	}
}
