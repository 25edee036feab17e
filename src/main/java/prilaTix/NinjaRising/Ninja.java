/*
 * Moves the player under World's gravity, wraps it across the world's sides and derives its state
 * from its vertical velocity. World calls the hit methods on contacts; they either set a new
 * upward speed or stop the ninja. The ninja also holds the stars it has thrown, which move when
 * updateNinjaStars runs.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.DynamicGameObject;
import RalviRa.Framework.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * The player. state is 0 jump, 1 fall, 2 hit (it falls out of the game) or 3 boost (as long as it
 * rises), the numbers World and WorldRenderer use.
 */
public class Ninja extends DynamicGameObject
{
	public static final int NINJA_STATE_JUMP = 0;
	public static final int NINJA_STATE_FALL = 1;
	public static final int NINJA_STATE_HIT = 2;
	public static final int NINJA_STATE_BOOST = 3;
	public static final float NINJA_JUMP_VELOCITY = 15;
	/**
	 * A spring gives 22.5 and a booster 30 units per second upward, against 15 for a plain jump.
	 */
	public static final float NINJA_SPRING_VELOCITY = NINJA_JUMP_VELOCITY * 1.5f;
	public static final float NINJA_BOOST_VELOCITY = NINJA_JUMP_VELOCITY * 2;
	public static final float NINJA_WIDTH = 1.21f;
	public static final float NINJA_HEIGHT = 1.21f;

	int state;
	float stateTime;
	public final List<NinjaStars> ninjaStars = new ArrayList<NinjaStars>();

	public Ninja(float x, float y, int state, float stateTime, float velocityX, float velocityY)
	{
		super(x, y, NINJA_WIDTH, NINJA_HEIGHT);
		this.state = state;
		this.stateTime = stateTime;
		velocity.set(velocityX, velocityY);
	}

	public void update(float deltaTime)
	{
		velocity.add(World.gravity.x * deltaTime, World.gravity.y * deltaTime);
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		// Leaving one side of the world comes back in at the other.
		if (position.x < 0)
			position.x = World.WORLD_WIDTH;
		if (position.x > World.WORLD_WIDTH)
			position.x = 0;
		bounds.lowerLeft.set(position).sub(NINJA_WIDTH / 2, NINJA_HEIGHT / 2);

		if (state != NINJA_STATE_HIT)
		{
			// The ninja is falling whenever it is not rising. A boost stays a boost while rising,
			// and any other rising state becomes a jump. stateTime restarts only on a real change,
			// so animations keep running.
			int next = velocity.y <= 0 ? NINJA_STATE_FALL : state == NINJA_STATE_BOOST ? NINJA_STATE_BOOST
					: NINJA_STATE_JUMP;
			if (next != state)
			{
				state = next;
				stateTime = 0;
			}
		}
		stateTime += deltaTime;
	}

	private void jump(float velocityY, int state)
	{
		velocity.y = velocityY;
		this.state = state;
		stateTime = 0;
	}

	public void hitPlatform()
	{
		jump(NINJA_JUMP_VELOCITY, NINJA_STATE_JUMP);
	}

	public void hitSpring()
	{
		jump(NINJA_SPRING_VELOCITY, NINJA_STATE_JUMP);
	}

	public void hitBooster()
	{
		jump(NINJA_BOOST_VELOCITY, NINJA_STATE_BOOST);
	}

	public void hitKillerBee()
	{
		// A hit stops the ninja, and gravity then pulls it down; update never takes it out of the
		// HIT state.
		velocity.set(0, 0);
		state = NINJA_STATE_HIT;
		stateTime = 0;
	}

	public void hitbadNinja()
	{
		hitKillerBee();
	}

	public void createNinjaStars(Vector2 target)
	{
		// The star starts at the ninja's centre.
		ninjaStars.add(new NinjaStars(position.x, position.y, target));
	}

	public void updateNinjaStars(float deltaTime)
	{
		for (NinjaStars ns : ninjaStars)
			ns.update(deltaTime);
	}
}
