// Stand-in for the runtime library's Msgbox (outside code). Message boxes here are AlertDialogs
// shown by Common.MsgboxAsync; there is no modal message box for dismiss to close.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyModal) {
	}
}
