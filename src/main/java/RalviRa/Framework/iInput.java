/*
 * The input the game polls each frame. A TouchEvent carries a type, a pixel position and a pointer
 * id, and its type is one of the three constants.
 */
package RalviRa.Framework;

import java.util.List;

/**
 * Touch events since the last call, and the device's tilt.
 */
public interface iInput {

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
		public int pointer;
	}

	public List<TouchEvent> getTouchEvents();

	/**
	 * Acceleration along the screen's x axis in m/s², 0 on a device without an accelerometer.
	 */
	public float getAccelX();
}
