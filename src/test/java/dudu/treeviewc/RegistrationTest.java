/*
 * Drives the email registration screen under Robolectric through a Device that launches
 * activities, looks views up by name and runs pending work. Each test starts from a freshly
 * launched email screen. It judges the outcome by the status label, the latest AlertDialog's
 * message, or values in kvs.dat such as CodeSent and FinalGUID. askForCode is the shared first
 * step of the code tests: it requests a code and reads it back from what the server writes to
 * System.out. Steps that wait on a server reply use settleUntil rather than one settle.
 */
package dudu.treeviewc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
	private Device device;
	/**
	 * nanoTime gives each test instance a fresh address, so the regex in askForCode matches only
	 * this request's code. The '+' and '@' make the payment URL checks depend on URLEncoder
	 * turning them into %2B and %40.
	 */
	private final String user = "u" + System.nanoTime() + "+skin@example.com";

	@Before
	public void openRegistration() throws Exception {
		device = new Device();
		device.launch(email.class);
	}

	private keyvaluestore store() throws Exception {
		keyvaluestore kvs = new keyvaluestore();
		kvs._initialize(null, anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "kvs.dat");
		return kvs;
	}

	private void type(String view, String text) {
		((TextView) device.view(view)).setText(text);
	}

	private static String status() {
		// Reads the static mostCurrent, so after a relaunch it follows the newest email screen,
		// not the first one.
		return email.mostCurrent._lblstatus.getText();
	}

	private static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// getLatestAlertDialog also returns a dialog already closed, so a check right after a
		// click holds only if that click opened a new dialog; null means none was shown yet.
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}

	private boolean shown(String view) {
		return device.view(view).getVisibility() == View.VISIBLE;
	}

	/** Asks for a code for user and answers the code that the server printed. */
	private String askForCode() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			type("txtEmail", user);
			device.view("cmdCode").performClick();
			device.settleUntil(() -> status().startsWith("Code sent"));
		} finally {
			// Restored in finally so a failed wait doesn't leave later tests printing into this
			// buffer.
			System.setOut(out);
		}
		Matcher m = Pattern.compile("code for " + Pattern.quote(user) + " is (\\d+)").matcher(printed.toString());
		assertTrue(m.find());
		return m.group(1);
	}

	@Test
	public void codeThenVerifyOpensPaymentFieldsAndScreen() throws Exception {
		String code = askForCode();
		email screen = email.mostCurrent;
		assertTrue(shown("txtCode") && shown("cmdVerify") && !shown("cmdCode"));
		assertTrue(anywheresoftware.b4a.keywords.Common.IsNumber(String.valueOf(store().getValue("CodeSent"))));
		type("txtCode", code);
		device.view("cmdVerify").performClick();
		device.settleUntil(() -> device.top() instanceof payment);
		assertEquals("https://pages.razorpay.com/PAYMENT_LINK_ID/view/?email=" + URLEncoder.encode(user, "UTF-8"),
				shadowOf(payment.mostCurrent._webview1.getObject()).getLastLoadedUrl());
		assertTrue(screen._lblstatus.getText().startsWith("Email is verified on this device."));
		assertTrue(screen._txtrefid.getObject().getVisibility() == View.VISIBLE);
		// a verified user who reopens the screen gets the payment fields again
		device.launch(email.class);
		assertTrue(device.top() instanceof payment);
		// The relaunched email screen starts payment again at once, so it sits second from the top
		// of the stack; get() on that entry gives the activity.
		screen = (email) device.stack.get(device.stack.size() - 2).get();
		assertTrue(screen._lblstatus.getText().startsWith("Email is verified.Please do the payment"));
	}

	@Test
	public void codeRequestRefusesEmptyAndInvalidEmail() throws Exception {
		device.view("cmdCode").performClick();
		assertEquals("Please write a valid email address", message());
		type("txtEmail", "nobody.example.com");
		device.view("cmdCode").performClick();
		assertEquals("Please write a valid Email Address", message());
	}

	@Test
	public void unreachableServerSaysSomethingWentWrong() throws Exception {
		String port = System.getProperty("http.proxyPort");
		// Nothing listens on port 1, so a request sent through the proxy set in the http.proxy
		// properties fails. The old port is put back in finally so later tests reach the server.
		System.setProperty("http.proxyPort", "1");
		try {
			type("txtEmail", user);
			device.view("cmdCode").performClick();
			device.settleUntil(() -> status().equals("Something went wrong"));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void verifyRefusesBadCodes() throws Exception {
		askForCode();
		String[][] cases = {{"", "Please write the code received in your email address:" + user},
				{"12a", "Please write the code in numbers"}, {"12345", "Number must be in 4 digits only"}};
		for (String[] c : cases) {
			type("txtCode", c[0]);
			device.view("cmdVerify").performClick();
			assertEquals(c[1], message());
		}
		// 999 passes the local checks above, so it goes to the server, whose refusal shows in the
		// status while the code field stays.
		type("txtCode", "999");
		device.view("cmdVerify").performClick();
		device.settleUntil(() -> status().startsWith("The code is wrong"));
		assertTrue(shown("txtCode"));
	}

	@Test
	public void verifyAfterTheTimeLimitAsksForANewCode() throws Exception {
		askForCode();
		// 11 × 60000 = 660000 ms backdates the stamp eleven minutes, which Verify must treat as
		// expired without asking the server.
		store().putValue("CodeSent", System.currentTimeMillis() - 11 * 60000);
		type("txtCode", "1234");
		device.view("cmdVerify").performClick();
		assertEquals("Time limit is over.Ask for new code", message());
		// On expiry the stamp becomes the string "null" rather than being removed.
		assertEquals("null", store().getValue("CodeSent"));
		assertTrue(shown("cmdCode") && !shown("txtCode"));
	}

	@Test
	public void reopeningFollowsTheStoredStateAndTheServer() throws Exception {
		askForCode();
		device.launch(email.class);
		device.settleUntil(() -> status().equals("Code is already sent."));
		assertTrue(shown("txtCode") && shown("cmdVerify") && !shown("cmdCode"));
		store().putValue("CodeSent", System.currentTimeMillis() - 11 * 60000);
		store().putValue("username", "new" + user);
		device.launch(email.class);
		device.settleUntil(() -> status().equals("Ask for the code again"));
		assertEquals("null", store().getValue("CodeSent"));
	}

	@Test
	public void sendChecksFieldsAndTheServerRefusesThePaymentId() throws Exception {
		device.view("cmdSend").performClick();
		assertEquals("Please write the paymentID you got in your browser or in email", message());
		type("txtRefID", "pay_1");
		device.view("cmdSend").performClick();
		assertEquals("Please write the payment gatweay through which you paid", message());
		type("txtEmail", user);
		type("txtGateway", "card");
		device.view("cmdSend").performClick();
		device.settleUntil(() -> "This Payment ID:pay_1 Is Not found in the database".equals(message()));
		assertEquals("null", store().getValue("FinalGUID"));
	}

	@Test
	public void payOpensThePaymentLinkWithTheEmail() throws Exception {
		type("txtEmail", user);
		device.view("cmdPay").performClick();
		device.settle();
		assertEquals("https://pages.razorpay.com/PAYMENT_LINK_ID/view/?email=" + URLEncoder.encode(user, "UTF-8"),
				shadowOf(payment.mostCurrent._webview1.getObject()).getLastLoadedUrl());
	}

	@Test
	public void clearButtonsEmptyTheirFields() throws Exception {
		for (String[] pair : new String[][] {{"cmdClear", "txtCode"}, {"cmdClearPayID", "txtRefID"}, {"cmdClearGate", "txtGateway"}}) {
			type(pair[1], "x");
			device.view(pair[0]).performClick();
			assertEquals("", ((TextView) device.view(pair[1])).getText().toString());
		}
	}

	@Test
	public void cancelOkAndBackCloseTheScreenAndThenMain() throws Exception {
		for (String leave : new String[] {"cmdCancel", "cmdOk", "back"}) {
			device = new Device();
			// Unregistered main opens the email screen at once, so top is that screen. Leaving it
			// by Cancel, OK or Back must finish it and, after a settle, leave no activity.
			device.launch(main.class);
			android.app.Activity screen = device.top();
			if (leave.equals("back"))
				device.back();
			else
				device.view(leave).performClick();
			assertTrue(leave, screen.isFinishing());
			device.settle();
			assertEquals(leave, null, device.top());
			// Leaving this way doesn't set _cancelled, unlike the toolbar's Exit.
			assertFalse(main._cancelled);
		}
	}
}
