/*
 * A projectile whose velocity is set once, as a unit vector toward the target times the speed; it
 * then moves in a straight line.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.DynamicGameObject;
import RalviRa.Framework.Vector2;

/**
 * A thrown star: flies from where it is made toward target at NINJASTARS_VELOCITY.
 */
public class NinjaStars extends DynamicGameObject
{
	public static final float NINJASTARS_WIDTH = 0.5f;
	public static final float NINJASTARS_HEIGHT = 0.5f;
	public static final float NINJASTARS_VELOCITY = 15;

	public NinjaStars(float x, float y, Vector2 target)
	{
		super(x, y, NINJASTARS_WIDTH, NINJASTARS_HEIGHT);
		velocity.set(target).sub(position);
		// Example: a target 3 right and 4 up gives a length of 5 and a velocity of (9, 12).
		float length = (float) Math.sqrt(velocity.x * velocity.x + velocity.y * velocity.y);
		velocity.set(velocity.x / length * NINJASTARS_VELOCITY, velocity.y / length * NINJASTARS_VELOCITY);
	}

	public void update(float deltaTime)
	{
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.lowerLeft.set(position).sub(NINJASTARS_WIDTH / 2, NINJASTARS_HEIGHT / 2);
	}
}
