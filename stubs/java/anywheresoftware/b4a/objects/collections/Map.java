// Stand-in for the runtime library's Map wrapper (outside code): the custom properties that a
// layout hands to a custom view.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
}
