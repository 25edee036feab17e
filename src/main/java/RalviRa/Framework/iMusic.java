/*
 * Controls one audio track: play, pause, stop, looping and volume, state queries, and release
 * through dispose.
 */
package RalviRa.Framework;

public interface iMusic {
	
	public void play();
	
	public void stop();
	
	public void pause();
	
	public void setLooping(boolean boolloop);
	
	public void setVolume(float volume);
	
	public boolean isPlaying();
	
	public boolean isStopped();
	
	public boolean isLooping();

	public void dispose();
}
