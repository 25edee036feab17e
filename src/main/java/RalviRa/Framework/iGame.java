/*
 * Services a screen reaches through the game: input, files, graphics, audio, the Android Context,
 * and switching or closing screens.
 */
package RalviRa.Framework;

import android.content.Context;

public interface iGame {
	
	public abstract iInput getInput();
	
	public abstract iFileIO getFileIO();
	
	public abstract iGraphics getGraphics();
	
	public abstract iAudio getAudio();
	
	public abstract Context getContext();
	
	public void setScreen(Screen Screen);
	
	public Screen getCurrentScreen();
	
	public abstract Screen getStartScreen();
	
	public void  Close();

}
