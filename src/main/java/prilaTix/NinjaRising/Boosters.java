/*
 * A fixed game object placed at a point; its size comes from two static, non-final fields.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.GameObject;

public class Boosters  extends GameObject {

	public static float  Boosters_WIDTH = 1;
	public static float  Boosters_HEIGHT = 1;
	public Boosters(float x, float y) {
		super(x, y, Boosters_WIDTH, Boosters_HEIGHT);
	}

}
