/*
 * Turns the view's touch callbacks into TouchEvent objects. onTouch records each pointer's state
 * and position and queues events in a buffer. Once per frame, getTouchEvents moves the buffered
 * events into a second list and returns that list. Every method holds the object's lock because
 * the callback and the game share these lists and arrays.
 */
package RalviRa.Framework;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import RalviRa.Framework.iInput.TouchEvent;

/**
 * Registers itself on the view and keeps up to MAX_TOUCHPOINTS pointers, in the view's pixels.
 */
public class TouchHandler implements iTouchHandler {
	static final int MAX_TOUCHPOINTS = 10;
	final boolean[] isTouched = new boolean[MAX_TOUCHPOINTS];
	final int[] touchX = new int[MAX_TOUCHPOINTS];
	final int[] touchY = new int[MAX_TOUCHPOINTS];
	final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	final List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();

	public TouchHandler(View view) {
		view.setOnTouchListener(this);
	}

	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		for (int i = 0; i < event.getPointerCount(); i++) {
			// Only a move concerns every pointer; the other actions concern the one at the action index.
			if (action != MotionEvent.ACTION_MOVE && i != event.getActionIndex())
				continue;
			int pointer = event.getPointerId(i);
			// Pointer ids of 10 or more have no slot and are dropped.
			if (pointer >= MAX_TOUCHPOINTS)
				continue;
			TouchEvent touchEvent = new TouchEvent();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touchEvent.type = TouchEvent.TOUCH_DOWN;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			// A cancelled gesture is reported as an up, so a pointer is never left marked as down.
			case MotionEvent.ACTION_CANCEL:
				touchEvent.type = TouchEvent.TOUCH_UP;
				break;
			case MotionEvent.ACTION_MOVE:
				touchEvent.type = TouchEvent.TOUCH_DRAGGED;
				break;
			// Other actions produce no event; continue moves on to the next pointer.
			default:
				continue;
			}
			isTouched[pointer] = touchEvent.type != TouchEvent.TOUCH_UP;
			touchEvent.pointer = pointer;
			touchEvent.x = touchX[pointer] = (int) event.getX(i);
			touchEvent.y = touchY[pointer] = (int) event.getY(i);
			touchEventsBuffer.add(touchEvent);
		}
		// Returning true claims the gesture, so the view keeps receiving its later events.
		return true;
	}

	@Override
	public synchronized boolean isTouchDown(int pointer) {
		return pointer >= 0 && pointer < MAX_TOUCHPOINTS && isTouched[pointer];
	}

	@Override
	public synchronized int getTouchX(int pointer) {
		// Unlike isTouchDown, this has no range check: a pointer outside 0 to 9 throws
		// ArrayIndexOutOfBoundsException.
		return touchX[pointer];
	}

	@Override
	public synchronized int getTouchY(int pointer) {
		return touchY[pointer];
	}

	/**
	 * The events since the last call; the list is reused by the next call.
	 */
	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		touchEvents.clear();
		touchEvents.addAll(touchEventsBuffer);
		touchEventsBuffer.clear();
		return touchEvents;
	}
}
