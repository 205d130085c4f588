// Stand-in for the runtime library's File keywords (outside code). File names in the assets
// folder are read lowercased, as the assets are stored.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

public class File {
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}
}
