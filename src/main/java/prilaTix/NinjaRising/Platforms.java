/*
 * A static 2 by 0.5 platform that counts time in its current state and can be switched to
 * pulverizing, which restarts that time.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.GameObject;

/**
 * type is 0, 1 or 2 as World deals them; 2 is drawn cracked.
 */
public class Platforms extends GameObject
{
	public static final float PLATFORM_WIDTH = 2;
	public static final float PLATFORM_HEIGHT = 0.5f;
	public static final int PLATFORM_STATE_NORMAL = 0;
	public static final int PLATFORM_STATE_PULVERIZING = 1;

	int type;
	int state = PLATFORM_STATE_NORMAL;
	float stateTime = 0;

	public Platforms(int type, float x, float y)
	{
		super(x, y, PLATFORM_WIDTH, PLATFORM_HEIGHT);
		this.type = type;
	}

	public void update(float deltaTime)
	{
		// stateTime grows in either state and restarts only in pulverize().
		stateTime += deltaTime;
	}

	public void pulverize()
	{
		state = PLATFORM_STATE_PULVERIZING;
		stateTime = 0;
	}
}
