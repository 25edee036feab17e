/*
 * Moves by its velocity on each update, clamps itself inside the world's width and reverses there,
 * and keeps its bounds and state time in step.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.DynamicGameObject;

/**
 * Flies sideways and turns at the world's sides; World's two types fly alike.
 */
public class KillerBees extends DynamicGameObject
{
	public static final float KILLERBEES_WIDTH = 1;
	public static final float KILLERBEES_HEIGHT = 1;
	public static final float KILLERBEES_VELOCITY = 3f;
	public static final int KILLERBEES_STATE_FLYING = 0;
	public static final int KILLERBEES_STATE_PULVERIZING = 1;

	int state = KILLERBEES_STATE_FLYING;
	float stateTime = 0;

	public KillerBees(int type, float x, float y)
	{
		super(x, y, KILLERBEES_WIDTH, KILLERBEES_HEIGHT);
		// Every bee starts flying right at 3 units a second.
		velocity.set(KILLERBEES_VELOCITY, 0);
	}

	public void update(float deltaTime)
	{
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		if (position.x < KILLERBEES_WIDTH / 2)
		{
			// Clamping back inside keeps the bee from sitting past the edge after a long frame
			// before it turns.
			position.x = KILLERBEES_WIDTH / 2;
			velocity.x = KILLERBEES_VELOCITY;
		}
		if (position.x > World.WORLD_WIDTH - KILLERBEES_WIDTH / 2)
		{
			position.x = World.WORLD_WIDTH - KILLERBEES_WIDTH / 2;
			velocity.x = -KILLERBEES_VELOCITY;
		}
		// The bounds follow the position so that overlap tests see where the bee is now.
		bounds.lowerLeft.set(position).sub(KILLERBEES_WIDTH / 2, KILLERBEES_HEIGHT / 2);
		stateTime += deltaTime;
	}

	public void pulverize()
	{
		state = KILLERBEES_STATE_PULVERIZING;
		stateTime = 0;
	}
}
