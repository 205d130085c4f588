// Stand-in for the runtime library's DateTime keywords (outside code).
package anywheresoftware.b4a.keywords;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
