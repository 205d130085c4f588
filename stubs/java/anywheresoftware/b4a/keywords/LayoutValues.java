// Stand-in for the runtime library's LayoutValues (outside code): handed to the designer scripts,
// which read none of it.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
