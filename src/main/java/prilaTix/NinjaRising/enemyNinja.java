/*
 * An enemy ninja that waits until chase is called, then flies toward the angle it is given each
 * update at a speed that grows the farther it trails the player. chase moves it to Chase, and hit
 * moves a chasing enemy to HIT or Pulverising, each resetting stateTime; World decides when HIT
 * returns to Chase and when a pulverised enemy is removed.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.DynamicGameObject;
import RalviRa.Framework.Vector2;

import android.util.FloatMath;

public class enemyNinja extends DynamicGameObject
{

	public static final float enemyNinja_WIDTH = 1.21f;
	public static final float enemyNinja_HEIGHT = 1.21f;
	public static final int enemyNinja_Speed = 4;
	public static final int enemyNinja_STATE_NotActive = 0;
	public static final int enemyNinja_STATE_Chase = 1;
	public static final int enemyNinja_STATE_HIT = 2;
	public static final int enemyNinja_STATE_Pulverising = 3;
	public static final float enemyNinja__PULVERIZE_TIME = 0.8f;
	public static final float enemyNinja__Hit_TIME = 1.6f;
	public static final int BadNinja_Score = 500;

	float adjustedSpeed;
	int state;
	float stateTime;
	int life;
	float radians;

	public enemyNinja(float x, float y)
	{
		super(x, y, enemyNinja_WIDTH, enemyNinja_HEIGHT);
		state = enemyNinja_STATE_NotActive;
		stateTime = 0;
		life = 5;
		radians = 0.0f;
	}

	public void update(float deltaTime, float angle, float heightBelowPlayer)
	{
		// heightBelowPlayer is how far below the player's best height the enemy is. 14 below gives
		// 6, and 28 above gives 0.
		adjustedSpeed = enemyNinja_Speed + heightBelowPlayer / 7;
		// Only a chasing enemy moves; bounds are recomputed from the centre position minus half
		// the size.
		if (state == enemyNinja_STATE_Chase)
		{
			radians = Vector2.TO_RADIANS * angle;
			velocity.set(FloatMath.cos(radians) * adjustedSpeed, FloatMath.sin(radians) * adjustedSpeed);
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
			bounds.lowerLeft.set(position).sub(enemyNinja_WIDTH / 2, enemyNinja_HEIGHT / 2);
		}

		stateTime += deltaTime;
	}

	public void hit()
	{
		if (state == enemyNinja_STATE_Chase)
		{
			// Five hits are absorbed as life falls from 5 to 0, and the sixth while chasing
			// pulverises; hits in other states do nothing.
			if (life < 1)
			{
				state = enemyNinja_STATE_Pulverising;
				stateTime = 0;
			} else
			{
				life--;
				state = enemyNinja_STATE_HIT;
				stateTime = 0;
			}
		}
	}

	public void chase()
	{
		state = enemyNinja_STATE_Chase;
		stateTime = 0;

	}

}
