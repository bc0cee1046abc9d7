/*
 * Tests the register screen. Phone registration uses a server-sent code, after which the login
 * screen logs the new account in when resumed. The test also covers switching between the phone
 * and account forms with their empty-field toasts, the password-visibility checkbox, refusals for
 * a wrong code and a taken name, and the code countdown.
 */
package com.zalrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.zalrelia.activity.ZAWLoginActivity;
import com.zalrelia.activity.ZAWLogshimingActivity;
import com.zalrelia.activity.ZAWRegisterActivity;
import com.zalrelia.config.AppConfig;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class RegisterTest extends SdkTestCase {

	private ZAWRegisterActivity openRegister() {
		return openFromLogin("zaw_register", ZAWRegisterActivity.class);
	}

	@Test
	public void phoneRegistrationClosesAndLoginScreenLogsNewAccountIn() {
		// The controller is kept so the login screen can be paused and resumed after registration
		// closes.
		ActivityController<ZAWLoginActivity> login = loginScreen();
		click(login.get(), "zaw_register");
		ZAWRegisterActivity register = next(login.get(), ZAWRegisterActivity.class);

		String phone = uniqueName("138");
		type(register, "zaw_edit_iphone", phone);
		click(register, "zaw_codebt");
		awaitToast("验证码已发送");
		// Registration codes are stored under kind 1.
		type(register, "zaw_edit_cord", server.codes.get("1:" + phone));
		type(register, "zaw_edit_password2", "pw1234");
		click(register, "zaw_phoneregister");
		await(register::isFinishing);
		assertEquals("pw1234", server.accounts.get(phone).password);

		// On resume, the login screen fills in the new phone account and logs it in; having no
		// real name, the account is sent to the real-name page.
		login.pause().resume();
		await(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
		next(login.get(), ZAWLogshimingActivity.class);
		assertEquals(phone, text(login.get(), "zaw_edit_user"));
	}

	@Test
	public void formsSwitchAndEmptyFieldsShowTheirToasts() {
		ZAWRegisterActivity register = openRegister();
		click(register, "zaw_codebt");
		// The phone form checks the phone first, then the code, then the password, with one toast
		// per press.
		awaitToast("请输入手机号");
		type(register, "zaw_edit_iphone", "13800000000");
		click(register, "zaw_phoneregister");
		awaitToast("请输入验证码");
		type(register, "zaw_edit_cord", "1234");
		click(register, "zaw_phoneregister");
		awaitToast("请输入密码");

		// This text switches to the account form and hides the phone form.
		click(register, "zaw_userregistertv");
		assertEquals(View.GONE, view(register, "zaw_phoneregisterl").getVisibility());
		assertEquals(View.VISIBLE, view(register, "zaw_userregisterl").getVisibility());
		click(register, "zaw_userregisterbt");
		awaitToast("请输入账号");
		type(register, "zaw_edit_user", "somebody");
		click(register, "zaw_userregisterbt");
		awaitToast("请输入密码");

		EditText password = (EditText) view(register, "zaw_edit_password");
		// Each press on the checkbox toggles between shown and hidden password text.
		click(register, "register_checkbox");
		assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
		click(register, "register_checkbox");
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

		click(register, "zaw_iphoneregister");
		assertEquals(View.VISIBLE, view(register, "zaw_phoneregisterl").getVisibility());
		assertEquals(View.GONE, view(register, "zaw_userregisterl").getVisibility());
	}

	@Test
	public void wrongCodeAndTakenNameShowServerText() {
		String taken = uniqueName("taken");
		register(taken, "pw");
		ZAWRegisterActivity register = openRegister();
		click(register, "zaw_userregistertv");
		type(register, "zaw_edit_user", taken);
		type(register, "zaw_edit_password", "other");
		click(register, "zaw_userregisterbt");
		awaitToast("账号已存在");
		assertEquals("pw", server.accounts.get(taken).password);
		// A refused name leaves the screen open and puts nothing in AppConfig.tempMap.
		assertTrue(!register.isFinishing() && AppConfig.tempMap.isEmpty());

		click(register, "zaw_iphoneregister");
		String phone = uniqueName("137");
		type(register, "zaw_edit_iphone", phone);
		click(register, "zaw_codebt");
		awaitToast("验证码已发送");
		type(register, "zaw_edit_cord", "99999");
		type(register, "zaw_edit_password2", "pw");
		click(register, "zaw_phoneregister");
		// A wrong code keeps the screen open, so the right code can be tried on the same form.
		awaitToast("验证码错误");
		type(register, "zaw_edit_cord", server.codes.get("1:" + phone));
		click(register, "zaw_phoneregister");
		await(register::isFinishing);
		assertEquals("pw", server.accounts.get(phone).password);
	}

	@Test
	public void codeCountdownStartsAt60EachTime() throws Exception {
		// The shared helper drives the screen's own countdown handler to its end.
		assertCountdownRestartsAt60(openRegister(), "zaw_edit_iphone", "zaw_codebt");
	}
}
