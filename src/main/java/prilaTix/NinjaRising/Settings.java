/*
 * Global sound switch: when false, world listener events play no sound.
 */
package prilaTix.NinjaRising;

public class Settings
{
	public static boolean soundEnabled = true;
}
