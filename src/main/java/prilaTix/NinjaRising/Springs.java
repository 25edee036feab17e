/*
 * A game object of fixed 0.5 by 0.5 size at x, y, which throws a landing ninja higher than a jump.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.GameObject;

public class Springs extends GameObject
{
	public static final float SPRING_WIDTH = 0.5f;
	public static final float SPRING_HEIGHT = 0.5f;

	public Springs(float x, float y)
	{
		super(x, y, SPRING_WIDTH, SPRING_HEIGHT);
	}
}
