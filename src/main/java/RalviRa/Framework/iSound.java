/*
 * A short sound played at a given volume, released by dispose.
 */
package RalviRa.Framework;

public interface iSound {
	
	public void play(float volume);
	
	public void dispose();

}
