/*
 * Factory that creates music and sound objects from a file name.
 */
package RalviRa.Framework;

public interface iAudio {
	public iMusic newMusic(String file);
	
	public iSound newSound(String file);
}
