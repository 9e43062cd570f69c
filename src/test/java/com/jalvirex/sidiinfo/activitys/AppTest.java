/*
 * Robolectric tests that drive the screens end to end against the local InfoServer, which is
 * started once per class on its default port. Each test starts logged out. Helpers build the feed
 * screen from intent extras, poll while running the main looper so posted task results land, read
 * text, and take started intents. Requests run on real threads, so checks wait by polling instead
 * of asserting at once.
 */
package com.jalvirex.sidiinfo.activitys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.*;

import bt.SessionManager;

import com.jalvirex.sidiinfo.sn.R;
import com.jalvirex.sidiinfo.sz.activitys.LaunchActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * main() returns once the HTTP server is started; its threads keep serving for every test in
	 * the class.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		infoserver.InfoServer.main(new String[0]);
	}

	/**
	 * The session is a process-wide singleton, so a login in one test would otherwise carry into
	 * the next.
	 */
	@Before
	public void logOut() {
		SessionManager.getInstance().setUser(null);
	}

	/**
	 * Checks up to 100 times, 50 ms apart (about 5 s). Each pass idles the main looper so results
	 * posted there run. The final assert fails the test if the condition never holds.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * setup() runs the create, start and resume steps, so the screen's own first load has already
	 * begun when this returns.
	 */
	static ActivityController<InfoSubscriptionActivity> feed(String id, String date, Intent intent) {
		return Robolectric.buildActivity(InfoSubscriptionActivity.class, intent.putExtra("product_id", id)
				.putExtra("productName", "股时通").putExtra("date", date)).setup();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Takes the next started intent off the queue, so calling it again returns the one after that,
	 * or null.
	 */
	static String started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/**
	 * Logs in through the real launch screen and returns once its result toast appears.
	 */
	static void logIn(String password) throws InterruptedException {
		ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
		launch.get().<TextView>findViewById(R.id.et_phone).setText("13800000000");
		launch.get().<TextView>findViewById(R.id.et_password).setText(password);
		// Clearing old toasts makes the wait below see only this login's result.
		ShadowToast.reset();
		launch.get().findViewById(R.id.btn_login).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// Destroying the screen removes it from MyApplication's list, so later checks for a live
		// launch screen are unaffected.
		launch.destroy();
	}

	/**
	 * Expects the introduction page to load its bundled HTML asset and to finish when the return
	 * button is clicked.
	 */
	@Test
	public void introductionPageShowsAndCloses() {
		JianJieActivity activity = Robolectric.setupActivity(JianJieActivity.class);
		assertEquals("file:///android_asset/shenniu.html", shadowOf(activity.webView).getLastLoadedUrl());
		activity.findViewById(R.id.iv_return).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void launchScreenOpensProductsAndIntroduction() {
		ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
		// Position 3 is the fourth product, whose id resource the next line expects to be 4.
		launch.get().<ListView>findViewById(R.id.lv_products).performItemClick(null, 3, 3);
		assertEquals("4", shadowOf(launch.get()).getNextStartedActivity().getStringExtra("product_id"));
		launch.get().findViewById(R.id.btn_jianjie).performClick();
		// The product intent was already taken off the queue above, so the next started intent is
		// the introduction screen.
		assertEquals(JianJieActivity.class.getName(), started(launch.destroy().get()));
	}

	/**
	 * The date text is set at the end of the task's show step, so waiting on it means the list is
	 * filled.
	 */
	@Test
	public void feedListsTheDaysItems() throws Exception {
		InfoSubscriptionActivity activity = feed("2", "2026-12-01", new Intent()).get();
		waitFor(() -> text(activity, R.id.tv_date).equals("2026-12-01"));
		// Row 1's heading joins the product name given by feed() with that item's time.
		assertEquals("股时通 10:15", activity.getAdapter().getView(1, null, null).<TextView>findViewById(android.R.id.text1).getText());
	}

	/**
	 * Picks a date, cancels once, then confirms and expects the item for the new date to load,
	 * with the progress dialog closed.
	 */
	@Test
	public void pickedDateLoadsAfterConfirm() throws Exception {
		// 12/01 is not in yyyy-MM-dd form, and the next assert expects the picker to fall back to
		// today.
		InfoSubscriptionActivity activity = feed("2", "12/01", new Intent()).get();
		View popup = activity.datePickerPopup.getContentView();
		DatePicker picker = popup.findViewById(R.id.date_picker);
		assertEquals(Calendar.getInstance().get(Calendar.DATE), picker.getDayOfMonth());
		activity.findViewById(R.id.layout_date).performClick();
		popup.findViewById(R.id.button_off).performClick();
		assertFalse(activity.datePickerPopup.isShowing());
		// Month 11 is December, since it is zero-based, so the picked date becomes 2026-12-02.
		picker.updateDate(2026, 11, 2);
		popup.findViewById(R.id.button_on).performClick();
		assertTrue(activity.getProgressDialog().isShowing());
		// The date task dismisses the dialog before it fills the list, so both conditions are
		// checked together.
		waitFor(() -> activity.getAdapter().getCount() == 1 && !activity.getProgressDialog().isShowing());
		assertEquals("2026-12-02", text(activity, R.id.tv_date));
	}

	/**
	 * For a product the user can't see, the login link opens the launch screen. Only a correct
	 * password hides the overlay.
	 */
	@Test
	public void overlayGoesOnceLoggedIn() throws Exception {
		ActivityController<InfoSubscriptionActivity> feed = feed("9", "", new Intent());
		feed.get().findViewById(R.id.login).performClick();
		assertEquals(LaunchActivity.class.getName(), started(feed.get()));
		logIn("wrong");
		// The overlay is checked after a pause and resume cycle; a failed login leaves it shown.
		assertEquals(View.VISIBLE, feed.pause().resume().get().overlayLayout.getVisibility());
		logIn("123456");
		assertEquals(View.GONE, feed.pause().resume().get().overlayLayout.getVisibility());
	}

	/**
	 * With push set, the screen waits for a login and then loads the article only if the product
	 * is subscribed.
	 */
	@Test
	public void pushLoadsOnceASubscribedUserLogsIn() throws Exception {
		InfoSubscriptionActivity activity = feed("4", "2026-12-01", new Intent().putExtra("push", true)).get();
		logIn("123456");
		waitFor(() -> text(activity, R.id.text).equals("大盘放量上行"));
		// The same user opening product 13 by push is expected to get the warning toast instead.
		feed("13", "", new Intent().putExtra("push", true));
		assertEquals("无法查看，请检查是否登录或者订阅!", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Checks the register SMS, then replays its sent intent with each result code and waits for
	 * the matching toast.
	 */
	@Test
	public void oneKeyRegisterSendsSmsAndReportsResults() throws Exception {
		feed("9", "", new Intent()).get().findViewById(R.id.onekey_register).performClick();
		var sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("10690000 ZC", sms.getDestinationAddress() + " " + sms.getText());
		// RESULT_OK must give the sent toast; a generic failure must give the failure toast.
		for (int code : new int[] {Activity.RESULT_OK, SmsManager.RESULT_ERROR_GENERIC_FAILURE}) {
			sms.getSentIntent().send(code);
			waitFor(() -> (code == Activity.RESULT_OK ? "注册短信已发送" : "注册短信发送失败").equals(ShadowToast.getTextOfLatestToast()));
		}
	}

	/**
	 * The share platforms act only after the share button has opened the panel.
	 */
	@Test
	public void shareSendsCutTextAndHidesPanel() {
		InfoSubscriptionActivity activity = feed("9", "", new Intent()).get();
		activity.findViewById(R.id.qq).performClick();
		// Clicking before the panel is shown starts nothing.
		assertNull(started(activity));
		activity.<TextView>findViewById(R.id.text).setText("0123456789".repeat(12));
		activity.findViewById(R.id.share).performClick();
		activity.findViewById(R.id.wechat).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.share_ll).getVisibility());
		// From 120 characters, only the first 50 are kept, then the fixed suffix. The text is read
		// from the ACTION_SEND intent inside the chooser.
		assertEquals("0123456789".repeat(5) + "...... 更多详情请点击 https://sidiinfo.jalvirex.com/sidiinfo.apk 下载登录神牛资讯app",
				shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Back from a notification opens the launch screen only when none is alive; otherwise it just
	 * finishes.
	 */
	@Test
	public void backFromNotificationOpensLaunchScreenOnlyWhenNoneIsAlive() {
		Intent intent = new Intent().putExtra("from", "from_notification");
		InfoSubscriptionActivity activity = feed("9", "", intent).get();
		activity.findViewById(R.id.img_yuedu_return).performClick();
		assertEquals(LaunchActivity.class.getName(), started(activity));
		// This live launch screen is in MyApplication's list while the second back click runs.
		ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
		activity = feed("9", "", intent).get();
		activity.findViewById(R.id.img_yuedu_return).performClick();
		// Destroyed only after the click, so the click still saw the launch screen alive.
		launch.destroy();
		assertTrue(activity.isFinishing() && started(activity) == null);
	}

	/**
	 * A new intent on an open product-2 screen must switch it to product 13's article view and
	 * text.
	 */
	@Test
	public void newIntentForIndexProductShowsItsArticle() throws Exception {
		ActivityController<InfoSubscriptionActivity> feed = feed("2", "", new Intent());
		feed.newIntent(new Intent().putExtra("product_id", "13").putExtra("productName", "").putExtra("date", "2026-12-01"));
		waitFor(() -> text(feed.get(), R.id.text).equals("外盘走高"));
		assertEquals(View.VISIBLE, feed.get().findViewById(R.id.rl_content).getVisibility());
	}
}
