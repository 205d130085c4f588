/*
 * Tests the bottom toolbar on the app's screens, with a new Device per test and, where needed, a
 * FinalGUID written to kvs.dat first. BUTTONS and CAPTIONS pair by index: each button tag has its
 * caption beneath it, and the first six buttons start main, dd, rx, causes, images and frmabout.
 * Other tests cover Help taking the current screen's topic, Exit closing the database and every
 * screen, and the designer scripts' autoscaling of a view's height.
 */
package dudu.treeviewc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {
	private static final String[] BUTTONS = {"btn", "cmdDD", "cmdRx", "cmdImp", "cmdSkin", "cmdAbout", "cmdHelp", "cmdExit"};
	private static final String[] CAPTIONS = {"Dilemma", "D/D", "Rx", "Useful", "Images", "About", "Help", "Exit"};
	private Device device;

	@Before
	public void newDevice() throws Exception {
		device = new Device();
	}

	/** The app past its registration: the key store holds a final code. */
	private void registered() throws Exception {
		keyvaluestore kvs = new keyvaluestore();
		kvs._initialize(null, RuntimeEnvironment.getApplication().getFilesDir().toString(), "kvs.dat");
		// With this value main shows the title Dilemma instead of opening the email screen as in
		// StartTest.
		kvs.putValue("FinalGUID", "final-1");
	}

	@Test
	public void toolbarLaysOutEightButtonsWithCaptionsAndImages() throws Exception {
		device.launch(dd.class);
		ViewGroup root = dd.mostCurrent.layout;
		ViewGroup base = (ViewGroup) device.view("BottomToolbar1");
		assertSame(root, base.getParent());
		assertEquals(root.getWidth(), base.getWidth());
		// For a 480 px root at density 1, width is 480 × 12 / 100 = 57, so button i starts at i ×
		// 59. The eight buttons end at 7 × 59 + 57 = 470, within 480.
		int width = root.getWidth() * 12 / 100, dip = (int) RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
		for (int i = 0; i < 8; i++) {
			// Children alternate button and caption, so 8 pairs give the 16 children checked
			// below.
			View button = base.getChildAt(2 * i);
			TextView caption = (TextView) base.getChildAt(2 * i + 1);
			assertEquals(BUTTONS[i], button.getTag());
			assertEquals(i * (width + 2 * dip), button.getLeft());
			assertEquals(width, button.getWidth());
			assertEquals(base.getHeight() - 20 * dip, button.getHeight());
			assertTrue(button.getBackground() instanceof BitmapDrawable);
			assertEquals(CAPTIONS[i], caption.getText().toString());
			assertEquals(button.getLeft(), caption.getLeft());
			assertEquals(button.getBottom(), caption.getTop());
			assertEquals(20 * dip, caption.getHeight());
		}
	}

	@Test
	public void eachButtonStartsItsScreen() throws Exception {
		device.launch(dd.class);
		Class<?>[] screens = {main.class, dd.class, rx.class, causes.class, images.class, frmabout.class};
		for (int i = 0; i < screens.length; i++) {
			device.view(BUTTONS[i]).performClick();
			// getNextStartedActivity removes each intent as it is read, so every click is matched
			// to its own screen.
			assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void helpShowsTheTopicOfTheScreenItWasPressedOn() throws Exception {
		device.launch(main.class);
		Activity home = main.mostCurrent;
		// Without registration the email screen is on top, so Help is found on main's own window.
		home.getWindow().getDecorView().findViewWithTag("cmdHelp").performClick();
		assertEquals("Dilemma", main._state);
		device.settle();
		assertEquals("Dilemma", ((TextView) device.view("lblHelp")).getText().toString());
		device.launch(dd.class);
		device.view("cmdHelp").performClick();
		device.settle();
		assertEquals("D/D", ((TextView) device.view("lblHelp")).getText().toString());
	}

	@Test
	public void exitClosesTheDatabaseTheScreenAndMain() throws Exception {
		registered();
		device.launch(main.class);
		assertEquals("Dilemma", device.top().getTitle().toString());
		// Exit on a screen opened from another closes both, then main
		device.launch(dd.class);
		device.launch(rx.class);
		assertTrue(main._database.IsInitialized());
		Activity screen = device.top();
		device.view("cmdExit").performClick();
		assertTrue(main._cancelled);
		assertFalse(main._database.IsInitialized());
		assertTrue(screen.isFinishing());
		device.settle();
		assertNull(device.top());
	}

	@Test
	public void everyScreenOpensWithItsLayoutAndToolbar() throws Exception {
		registered();
		for (Class<? extends Activity> screen : new Class[] {main.class, dd.class, rx.class, causes.class, images.class, frmabout.class, frmhelp.class, myweb.class}) {
			device.launch(screen);
			assertSame(screen, device.top().getClass());
			assertEquals(screen.getName(), 16, ((ViewGroup) device.view("BottomToolbar1")).getChildCount());
		}
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-xhdpi")
	public void eachDesignerScriptAutoscalesAtRateThreeTenths() throws Exception {
		Object[][] layouts = {{dd.class, "BottomToolbar1", 70}, {rx.class, "BottomToolbar1", 70}, {causes.class, "BottomToolbar1", 70},
				{images.class, "BottomToolbar1", 70}, {frmabout.class, "BottomToolbar1", 70}, {myweb.class, "BottomToolbar1", 70},
				{frmhelp.class, "lblHelp", 100}, {email.class, "cmdCode", 40}, {payment.class, "WebView1", 380}};
		float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
		for (Object[] layout : layouts) {
			device.launch((Class<? extends Activity>) layout[0]);
			View root = device.top().findViewById(android.R.id.content);
			// At xhdpi density is 2. A 960 × 1600 px content area is 1280 dp, ratio 1.6, so scale
			// is 1.18. A 70 dip height is round(140) × 1.18 = 165.2, which rounds to 165.
			double scale = 1 + 0.3 * ((root.getWidth() + root.getHeight()) / density / 800 - 1);
			assertEquals(layout[1].toString(), Math.round(Math.round((Integer) layout[2] * density) * scale), device.view((String) layout[1]).getLayoutParams().height);
		}
	}
}
