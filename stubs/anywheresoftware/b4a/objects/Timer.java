// Stand-in for the B4A runtime's Timer: keeps the target, event name and interval (the app never enables it).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;

	/**
	 * This stub only stores its arguments and never raises a Tick event, unlike B4A's Timer, which
	 * raises eventName_Tick every interval while enabled.
	 */
	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.interval = interval;
	}
}
