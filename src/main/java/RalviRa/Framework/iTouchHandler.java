/*
 * Touch listener for an Android View that also answers per-pointer queries and returns touch
 * events.
 */
package RalviRa.Framework;

import android.view.View;

import java.util.List;

public interface iTouchHandler extends View.OnTouchListener {
	
	public boolean isTouchDown(int pointer);
	
	public int getTouchX(int pointer);
	
	public int getTouchY(int pointer);
	
	public List<iInput.TouchEvent> getTouchEvents();

}
