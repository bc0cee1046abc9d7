/*
 * Tests the payment screen that ZALRELIA.payment opens for a visitor. The screen shows amounts and
 * contacts from the server and three payment methods. A platform-currency refusal shows in a
 * ResultDialog whose button reports "close", a web payment page's reported text comes back into
 * that dialog, and the back key and back arrow both report "close".
 */
package com.zalrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelia.activity.ZAWPaymentActivity;
import com.zalrelia.activity.ZAWpayWebActivity;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.config.AppConfig;
import com.zalrelia.model.PaymentInfo;
import com.zalrelia.stub.PlatformServer;
import com.zalrelia.view.ResultDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class PaymentTest extends SdkTestCase {

	/**
	 * Receives every value the payment callback delivers, in order.
	 */
	private final List<Object> payResults = new ArrayList<>();

	private ZAWPaymentActivity openPayment() {
		PaymentInfo info = new PaymentInfo();
		info.setAppid(APP_ID);
		info.setAppKey(APP_KEY);
		info.setServerid("1");
		info.setBillno(uniqueName("bill"));
		info.setAmount("6");
		info.setSubject("元宝");
		info.setUid("");
		info.setRolename("勇者");
		ZALRELIA.payment(game, info, payResults::add);
		ZAWPaymentActivity pay = next(game, ZAWPaymentActivity.class);
		// The methods load from the server on a background thread, so the grid is polled until all
		// three are in.
		await(() -> grid(pay).getAdapter().getCount() == 3);
		return pay;
	}

	private static GridView grid(ZAWPaymentActivity pay) {
		return (GridView) view(pay, "zaw_cardgrid");
	}

	private static String resultText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a showing ResultDialog is read; anything else fails the test.
		assertTrue(dialog instanceof ResultDialog && dialog.isShowing());
		return ((TextView) dialog.findViewById(AppConfig.resourceId(dialog.getContext(), "zaw_result", "id")))
				.getText().toString();
	}

	@Test
	public void configFillsScreenAndPlatformRefusalShowsInResultDialog() {
		guest();
		ZAWPaymentActivity pay = openPayment();
		// The coin amount shown is the money amount times the server's rate, 6 × RATE.
		assertEquals(String.valueOf(6 * PlatformServer.RATE), text(pay, "zaw_moneytv"));
		// A new visitor has a platform balance of 0.
		assertEquals("0", text(pay, "zaw_pingtaitv"));
		assertEquals(PlatformServer.QQ, text(pay, "zaw_qqtv"));
		assertEquals(PlatformServer.PHONE, text(pay, "zaw_iphoentv"));
		assertEquals(AppConfig.userName, text(pay, "zaw_usernametv"));
		TextView name = (TextView) grid(pay).getAdapter().getView(1, null, grid(pay))
				.findViewById(AppConfig.resourceId(pay, "zawpayname", "id"));
		assertEquals("支付宝", name.getText().toString());
		assertTrue(((ImageView) grid(pay).getAdapter().getView(1, null, grid(pay))
				.findViewById(AppConfig.resourceId(pay, "zawpayimage", "id"))).getBackground() != null);

		// Item 0 pays with platform currency, which the server refuses for a zero balance; its
		// text is shown as given.
		grid(pay).performItemClick(null, 0, 0);
		await(() -> ShadowDialog.getLatestDialog() instanceof ResultDialog);
		assertEquals("平台币余额不足（余额0，需要60）", resultText());
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(AppConfig.resourceId(pay, "zawresultbutton", "id")).performClick();
		await(() -> !payResults.isEmpty());
		assertEquals("close", payResults.get(0));
		assertTrue(pay.isFinishing());
	}

	@Test
	public void webPageReportComesBackIntoResultDialog() {
		guest();
		ZAWPaymentActivity pay = openPayment();
		// Item 1 opens the web payment activity instead of a dialog.
		grid(pay).performItemClick(null, 1, 1);
		await(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent started = shadowOf(pay).getNextStartedActivity();
		ZAWpayWebActivity web = Robolectric.buildActivity(ZAWpayWebActivity.class, started).setup().get();
		WebView webView = (WebView) view(web, "webview");
		String page = http(shadowOf(webView).getLastLoadedUrl(), null);
		// 15 is the length of "zaw.payResult('", so the substring is the argument the page passes
		// to the script call.
		String reported = page.substring(page.indexOf("zaw.payResult('") + 15, page.indexOf("')"));
		assertTrue(reported.endsWith("未支付"));

		((ZAWpayWebActivity) shadowOf(webView).getJavascriptInterface("zaw")).payResult(reported);
		click(web, "web_backbtn");
		assertTrue(web.isFinishing());
		Intent result = shadowOf(web).getResultIntent();
		// The web activity's result is handed to the payment screen by hand, as the system would
		// deliver it.
		shadowOf(pay).receiveResult(started, shadowOf(web).getResultCode(), result);
		assertEquals(reported, resultText());
	}

	@Test
	public void backKeyAndBackArrowReportClose() {
		guest();
		ZAWPaymentActivity pay = openPayment();
		pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		await(() -> payResults.size() == 1);
		// A second payment screen is needed because the first one finished on the back key.
		ZAWPaymentActivity again = openPayment();
		click(again, "zaw_backiv");
		await(() -> payResults.size() == 2);
		assertEquals(List.of("close", "close"), payResults);
		assertTrue(again.isFinishing());
	}
}
