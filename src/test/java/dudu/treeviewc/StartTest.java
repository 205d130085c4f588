/*
 * Checks an unregistered first start: main's title reads SkinApp:Trial, and main at once starts
 * the email screen. On that screen only the six listed layout children are visible, in child
 * order.
 */
package dudu.treeviewc;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void unregisteredStartShowsTrialTitleAndOpensRegistration() throws Exception {
		Device device = new Device();
		device.launch(main.class);
		assertEquals("SkinApp:Trial", String.valueOf(main.mostCurrent.getTitle()));
		assertEquals(email.class, device.top().getClass());
		List<String> visible = new ArrayList<>();
		ViewGroup layout = email.mostCurrent.layout;
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i).getVisibility() == View.VISIBLE)
				visible.add(String.valueOf(layout.getChildAt(i).getTag()));
		}
		assertEquals(Arrays.asList("lblStatus", "PanelEmail", "txtEmail", "cmdCode", "cmdCancel", "cmdOk"), visible);
	}
}
