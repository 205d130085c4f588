/*
 * Reads commands from standard input until quit, end of input or no activity is left. After each
 * command it settles, pauses 300 ms and settles again before showing the screen. show prints the
 * visible named views through print, any open message box and the last toast. It then draws the
 * decor view into a bitmap and saves it as a numbered PNG.
 */
package dudu.treeviewc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * Starts the app under Robolectric (the README's start command; not part of the test run). It
 * launches main, follows each activity that is started, and after each command prints the top
 * screen's title and visible views and saves a PNG of it under target/. Commands, one a line:
 * type VIEW TEXT, click VIEW, back, ok (closes a message box), quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	/**
	 * Counts saved screens for the file names, from 0 for each run.
	 */
	private int shots;

	@Test
	public void start() throws Exception {
		Device device = new Device();
		device.launch(main.class);
		show(device);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// top is checked first, so once the app has closed the loop ends without reading another
		// line.
		for (String line; device.top() != null && (line = in.readLine()) != null && !line.trim().equals("quit");) {
			// The limit of 3 keeps spaces in typed text: "type txtEmail a b" gives the text "a b".
			String[] words = line.trim().split(" ", 3);
			View v = words.length > 1 ? device.view(words[1]) : null;
			if (words[0].equals("click") && v != null)
				v.performClick();
			else if (words[0].equals("type") && v instanceof TextView)
				((TextView) v).setText(words.length > 2 ? words[2] : "");
			else if (words[0].equals("back"))
				device.back();
			else if (words[0].equals("ok") && ShadowAlertDialog.getLatestAlertDialog() != null)
				ShadowAlertDialog.getLatestAlertDialog().dismiss();
			else
				System.out.println("? type VIEW TEXT | click VIEW | back | ok | quit");
			device.settle();
			// The pause lets work on other threads post its results, which the second settle then
			// runs.
			Thread.sleep(300);
			device.settle();
			show(device);
		}
	}

	private void show(Device device) throws Exception {
		Activity top = device.top();
		if (top == null) {
			System.out.println("== The app has closed.");
			return;
		}
		System.out.println("== " + top.getTitle());
		print(top.findViewById(android.R.id.content), "  ");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// isShowing is needed because the latest dialog may already be dismissed.
		if (dialog != null && dialog.isShowing())
			System.out.println("  [message box] " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
		if (ShadowToast.getTextOfLatestToast() != null)
			System.out.println("  [last toast] " + ShadowToast.getTextOfLatestToast());
		View root = top.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String file = "target/screen-" + shots++ + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  (saved " + file + ")");
	}

	private static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Only tagged views are printed, and only they deepen the indent; an invisible view hides
		// its whole subtree. A WebView shows its last URL instead.
		if (v.getTag() != null) {
			String text = v instanceof TextView ? ": " + ((TextView) v).getText() : "";
			if (v instanceof WebView)
				text = ": " + shadowOf((WebView) v).getLastLoadedUrl();
			System.out.println(indent + v.getTag() + text);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), v.getTag() != null ? indent + "  " : indent);
		}
	}
}
