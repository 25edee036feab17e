/*
 * Combines the two input sources: it builds a tilt handler and a touch handler registered on the
 * view, and passes each query to the matching one.
 */
package RalviRa.Framework;

import android.content.Context;
import android.view.View;

import java.util.List;

public class AndroidInput implements iInput {
	final AccelerometerHandler accelHandler;
	final iTouchHandler touchHandler;

	public AndroidInput(Context context, View view) {
		accelHandler = new AccelerometerHandler(context);
		touchHandler = new TouchHandler(view);
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		return touchHandler.getTouchEvents();
	}

	@Override
	public float getAccelX() {
		return accelHandler.getAccelX();
	}
}
