// Stand-in for the dateutils library module (outside code): the period between two times, of
// which the callers read the minutes part.
package b4a.example;

import anywheresoftware.b4a.BA;

public class dateutils {
	public static class _period {
		public int Minutes;
	}

	public static _period _periodbetween(BA _ba, long _start, long _endtime) {
		_period p = new _period();
		p.Minutes = (int) ((_endtime - _start) / 60000 % 60);
		return p;
	}
}
