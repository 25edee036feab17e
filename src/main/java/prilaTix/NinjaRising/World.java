/*
 * Holds and advances the game state for one climb. The constructor fills a tall world with
 * randomly placed platforms, springs, boosters, bees, fruits and at most one enemy ninja, and
 * update then runs once per frame. Each update moves the player ninja, spawns and moves its stars,
 * advances the other objects, removes those whose pulverize time has run out, tests collisions and
 * finally may set state to next-level or game-over. Score, heightSoFar and pointThreshold carry
 * across frames, and gameplay events are reported to the WorldListener as they happen.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.OverlapTester;
import RalviRa.Framework.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World
{
	/**
	 * Callbacks fired from inside update as events occur; gameOver is sent on a deadly touch, not
	 * when state becomes WORLD_STATE_GAME_OVER.
	 */
	public interface WorldListener
	{
		public void jump();

		public void spring();

		public void fruits();

		public void badNinjaHit();

		public void crow();

		public void boost();

		public void gameOver();

		public void explosion();

		public void stars();
	}

	/**
	 * Platforms are placed between x 1 and 9, and WORLD_WIDTH / 2 = 5 is reused as a margin by the
	 * top-reached and game-over tests.
	 */
	public static final float WORLD_WIDTH = 10;
	/**
	 * Level generation stops at 300 - 5 = 295, the same mark checkTopReached uses.
	 */
	public static final float WORLD_HEIGHT = 300;
	public static final int WORLD_STATE_RUNNING = 0;
	public static final int WORLD_STATE_NEXT_LEVEL = 1;
	public static final int WORLD_STATE_GAME_OVER = 2;
	/**
	 * Only its y is read in this class, to size the vertical gaps in generateLevel.
	 */
	public static final Vector2 gravity = new Vector2(0, -22);

	public final Ninja ninja;
	public final List<Platforms> platforms;
	public final List<KillerBees> killerBees;
	public final List<Springs> spring;
	public final List<Boosters> booster;
	public final List<Fruits> fruit;
	public final List<enemyNinja> badNinja;
	public final Random rand;
	public final WorldListener listener;
	/**
	 * Highest y the ninja has reached; it only rises and drives scoring, enemy activation, the
	 * game-over test and the level-complete test.
	 */
	public float heightSoFar;
	public int score;
	public int state;
	/**
	 * Next height that pays 25 points; starts at 5 and moves up by 5 each time it is passed.
	 */
	public float pointThreshold;
	/**
	 * Scratch vector reused every frame to get the direction from an enemy to the ninja without
	 * allocating.
	 */
	public Vector2 ninPos;

	public World(int level, float NinjaBegx, int AnimNinjaState, float stateTime, float velocityX, float velocityY,
			WorldListener listener)
	{
		this.ninja = new Ninja(NinjaBegx, 1, AnimNinjaState, stateTime, velocityX, velocityY);
		this.platforms = new ArrayList<Platforms>();
		this.killerBees = new ArrayList<KillerBees>();
		this.spring = new ArrayList<Springs>();
		this.booster = new ArrayList<Boosters>();
		this.fruit = new ArrayList<Fruits>();
		this.badNinja = new ArrayList<enemyNinja>();
		this.rand = new Random();
		// generateLevel runs before score, heightSoFar and listener are set; it only uses the
		// lists and rand, which already exist here.
		generateLevel();

		this.heightSoFar = 0;
		this.score = 0;
		this.state = WORLD_STATE_RUNNING;
		this.pointThreshold = 5.0f;
		this.ninPos = new Vector2();
		this.listener = listener;
	}

	private void generateLevel()
	{
		// Sets the gap scale: 225 / (2 * 22) ≈ 5.11 units.
		float maxJumpHeight = (225 / (2 * -gravity.y));
		float y = 0.25f;
		int type;
		float rndtype;
		float x;

		// Rows are added from y 0.25 until y reaches 295, so the top 5 units stay free of
		// platforms.
		while (y < WORLD_HEIGHT - WORLD_WIDTH / 2)
		{
			// Below 0.5 gives type 0, 0.5 to 0.8 gives type 1, otherwise type 2, which the
			// renderer draws with the danger texture.
			rndtype = rand.nextFloat();
			if (rndtype < 0.5f)
				type = 0;
			else if (rndtype > 0.5f && rndtype < 0.8f)
				type = 1;
			else
				type = 2;

			// x lies between 1 and 9, keeping platforms a unit from each side of the 10-wide
			// world.
			x = rand.nextFloat() * 8.0f + 1.0f;
			Platforms platform = new Platforms(type, x, y);

			platforms.add(platform);

			// Let's add a spring or a booster
			if (rand.nextFloat() > 0.85f && type == 0)
			{
				// Only type 0 platforms carry an item, on about 15% of them; of those, roughly 60%
				// get a spring and 40% a booster, centred half the item height above the platform
				// y plus 0.25.
				if (rand.nextFloat() > 0.4)
				{
					Springs sp = new Springs(platform.position.x,
							platform.position.y + 0.25f + Springs.SPRING_HEIGHT / 2);
					spring.add(sp);
				} else
				{
					Boosters bst = new Boosters(platform.position.x, platform.position.y + 0.25f
							+ Boosters.Boosters_HEIGHT / 2);
					booster.add(bst);
				}
			}
			// Bees appear only above y 40, on about 10% of rows; type is 1 with about 20% chance,
			// placed up to 1 unit right and 1 to 3 units above the platform.
			if (y > 40 && rand.nextFloat() > 0.9f)
			{
				if (rand.nextFloat() > 0.8f)
					type = 1;
				else
					type = 0;

				KillerBees kb = new KillerBees(type, platform.position.x + rand.nextFloat(), platform.position.y + 1
						+ rand.nextFloat() * 2);
				killerBees.add(kb);
			}
			// The size check keeps it to one enemy ninja per level, placed on the first row that
			// passes the 10% roll.
			if (rand.nextFloat() > 0.9 && badNinja.size() < 1)
			{
				enemyNinja eNinja = new enemyNinja(platform.position.x + rand.nextFloat(), (platform.position.y + enemyNinja.enemyNinja_HEIGHT)
						+ rand.nextFloat() * 3);
				badNinja.add(eNinja);
			}
			// About 20% of rows get a fruit, each of the four kinds on roughly a quarter of the
			// roll, set 1 to 5 units above the platform.
			if (rand.nextFloat() > 0.8f)
			{
				rndtype = rand.nextFloat();
				if (rndtype < 0.25f)
					type = Fruits.Fruits_TYPE_Apple;
				else if (rndtype > 0.25f && rndtype < 0.5f)
					type = Fruits.Fruits_TYPE_WaterMelon;
				else if (rndtype > 0.5f && rndtype < 0.75f)
					type = Fruits.Fruits_TYPE_Strawberry;
				else
					type = Fruits.Fruits_TYPE_Banana;

				Fruits frt = new Fruits(Fruits.Fruits_Dynamics_Static, type, platform.position.x + rand.nextFloat(),
						platform.position.y + 1 + rand.nextFloat() * 4);
				fruit.add(frt);
			}

			// With maxJumpHeight 5.11 the next row rises 4.11 minus up to 1.70, so gaps fall
			// between about 2.41 and 4.11 units.
			y += (maxJumpHeight - 1.0f);
			y -= (rand.nextFloat() * (maxJumpHeight / 3));
		}
	}

	/**
	 * The ninja moves first so that collisions and the game-over test see this frame's position.
	 * Collisions are skipped while the ninja is hit.
	 */
	public void update(float deltaTime, float accelX, boolean starFired, Vector2 touchPos)
	{
		updateNinja(deltaTime, accelX);
		// touchPos is only read when a star is fired this frame.
		if (starFired)
		{
			ninja.createNinjaStars(touchPos);
			listener.stars();
		}
		updateNinjaStars(deltaTime);
		updateBadNinja(deltaTime);
		updatePlatforms(deltaTime);
		updateKillerBees(deltaTime);
		updateFruits(deltaTime);
		if (ninja.state != Ninja.NINJA_STATE_HIT)
			checkCollisions();
		// Runs even while the ninja is hit, so a hit ninja that falls still ends the game.
		checkGameOver();
	}

	private void updateNinja(float deltaTime, float accelX)
	{
		// Unless hit, the floor at 0.5 acts like a platform, so the ninja cannot fall out at
		// the start.
		if (ninja.state != Ninja.NINJA_STATE_HIT && ninja.position.y <= 0.5f)
			ninja.hitPlatform();
		if (ninja.state != Ninja.NINJA_STATE_HIT)
			ninja.velocity.x = -accelX / 10 * 20.0f;
		ninja.update(deltaTime);
		heightSoFar = Math.max(ninja.position.y, heightSoFar);
		// At most one 25-point step per frame, so a jump that passes two thresholds is paid over
		// two frames as heightSoFar stays above both.
		if (heightSoFar > pointThreshold)
		{
			score += 25;
			pointThreshold += 5.0f;
		}
	}

	private void updateBadNinja(float deltaTime)
	{
		int len = badNinja.size();
		for (int i = 0; i < len; i++)
		{
			enemyNinja eNinja = badNinja.get(i);

			// A waiting enemy starts chasing once the player's best height is more than 5 above
			// it.
			if ((heightSoFar - eNinja.position.y) > 5 && eNinja.state == enemyNinja.enemyNinja_STATE_NotActive)
			{
				eNinja.chase();
			}

			ninPos.set(ninja.position);
			// The angle from the enemy toward the ninja, which enemyNinja.update turns into
			// radians for its velocity.
			float angle = (ninPos.sub(eNinja.position)).angle();
			eNinja.update(deltaTime, angle, (heightSoFar - eNinja.position.y));

			// An enemy is removed 0.8 s after it starts pulverising; len is refreshed after the
			// removal.
			if (eNinja.state == enemyNinja.enemyNinja_STATE_Pulverising
					&& eNinja.stateTime > enemyNinja.enemyNinja__PULVERIZE_TIME)
			{
				badNinja.remove(eNinja);
				len = badNinja.size();
			}
			// After 1.6 s in the hit state the enemy goes back to chasing.
			if (eNinja.state == enemyNinja.enemyNinja_STATE_HIT
					&& eNinja.stateTime > enemyNinja.enemyNinja__Hit_TIME)
				eNinja.chase();

		}
	}

	private void updatePlatforms(float dTime)
	{
		int len = platforms.size();
		Platforms platform;
		for (int i = 0; i < len; i++)
		{
			platform = platforms.get(i);
			platform.update(dTime);
			// A breaking platform is removed 0.8 s after it starts breaking.
			if (platform.state == Platforms.PLATFORM_STATE_PULVERIZING
					&& platform.stateTime > 0.8f)
			{
				platforms.remove(platform);
				len = platforms.size();
			}
		}
	}

	private void updateKillerBees(float deltaTime)
	{
		int len = killerBees.size();
		KillerBees kb;
		for (int i = 0; i < len; i++)
		{
			kb = killerBees.get(i);
			kb.update(deltaTime);
			// A pulverized bee is removed 0.6 s after its explosion starts.
			if (kb.state == KillerBees.KILLERBEES_STATE_PULVERIZING && kb.stateTime > 0.6f)
			{
				killerBees.remove(kb);
				len = killerBees.size();
			}
		}
	}

	private void updateFruits(float deltaTime)
	{
		int len = fruit.size();
		Fruits frt;
		for (int i = 0; i < len; i++)
		{
			frt = fruit.get(i);
			frt.update(deltaTime);
			if (frt.state == Fruits.Fruits__STATE_PULVERIZING && frt.stateTime > Fruits.Fruits__PULVERIZE_TIME)
			{
				fruit.remove(frt);
				len = fruit.size();
			}
		}
	}

	private void updateNinjaStars(float deltaTime)
	{
		ninja.updateNinjaStars(deltaTime);
	}

	/**
	 * Called only when the ninja is not hit, so the next-level check here is also skipped during
	 * such frames.
	 */
	private void checkCollisions()
	{
		checkPlatformCollisions();
		checkNinjaStarCollision();
		checkKillerBeesCollisions();
		checkItemCollisions();
		checkBadNinjaCollisions();
		checkTopReached();
	}

	private void checkPlatformCollisions()
	{
		// Only a falling or resting ninja lands, so it can jump up through platforms from below.
		if (ninja.velocity.y > 0)
			return;
		int len = platforms.size();
		Platforms platform;
		for (int i = 0; i < len; i++)
		{
			platform = platforms.get(i);
			if (ninja.position.y > platform.position.y)
			{
				if (OverlapTester.overlapRectangles(ninja.bounds, platform.bounds))
				{
					ninja.hitPlatform();
					listener.jump();
					platform.pulverize();
					// Each landing starts that platform breaking; stopping at the first overlap
					// gives one bounce and one broken platform per frame.
					break;
				}
			}
		}
	}

	private void checkNinjaStarCollision()
	{
		int len = ninja.ninjaStars.size();
		NinjaStars ns;
		int beeLen = killerBees.size();
		KillerBees kbs;
		int fruitlen = fruit.size();
		Fruits frt;
		int badNinjaLen = badNinja.size();
		enemyNinja eNinja;

		// Each star is tested against every bee, fruit and enemy ninja; scores are 100 per bee,
		// Fruits_Score per fruit and 500 when an enemy ninja is destroyed.
		for (int i = 0; i < len; i++)
		{
			ns = ninja.ninjaStars.get(i);
			// Stars outside the world are dropped.
			if (ns.position.x > WORLD_WIDTH || ns.position.x < 0 || ns.position.y > WORLD_HEIGHT || ns.position.y < 0)
			{
				ninja.ninjaStars.remove(ns);
				len = ninja.ninjaStars.size();
			} else
			{
				for (int c = 0; c < beeLen; c++)
				{
					kbs = killerBees.get(c);
					// Bees already pulverizing are skipped, so a bee scores once.
					if (OverlapTester.overlapRectangles(ns.bounds, kbs.bounds) && kbs.state != KillerBees.KILLERBEES_STATE_PULVERIZING)
					{
						kbs.pulverize();
						score += 100;
						ninja.ninjaStars.remove(ns);
						len = ninja.ninjaStars.size();
						listener.crow();
					}
				}
				for (int f = 0; f < fruitlen; f++)
				{
					frt = fruit.get(f);
					if (OverlapTester.overlapRectangles(ns.bounds, frt.bounds) && frt.state != Fruits.Fruits__STATE_PULVERIZING)
					{

						frt.pulverize();
						score += Fruits.Fruits_Score;
						ninja.ninjaStars.remove(ns);
						len = ninja.ninjaStars.size();
						listener.fruits();
					}
				}
				for (int bn = 0; bn < badNinjaLen; bn++)
				{
					eNinja = badNinja.get(bn);
					if (OverlapTester.overlapRectangles(ns.bounds, eNinja.bounds))
					{
						eNinja.hit();
						ninja.ninjaStars.remove(ns);
						len = ninja.ninjaStars.size();
						// An enemy starts with life 5 and only loses life while chasing, so the
						// sixth counted hit switches it to pulverising and pays the 500.
						if (eNinja.state == enemyNinja.enemyNinja_STATE_Pulverising)
						{
							listener.explosion();
							score += enemyNinja.BadNinja_Score;
						}
						else
							listener.badNinjaHit();
					}

				}
			}
		}
	}

	private void checkKillerBeesCollisions()
	{
		// A boosting ninja passes through bees.
		if (ninja.state == Ninja.NINJA_STATE_BOOST)
			return;
		int len = killerBees.size();
		KillerBees kb;
		for (int i = 0; i < len; i++)
		{
			kb = killerBees.get(i);
			// Any overlapping bee hits the ninja and reports gameOver; the world state itself
			// changes only through checkGameOver.
			if (OverlapTester.overlapRectangles(kb.bounds, ninja.bounds))
			{
				ninja.hitKillerBee();
				listener.gameOver();
			}
		}
	}

	private void checkBadNinjaCollisions()
	{
		// A boosting ninja also passes through enemy ninjas.
		if (ninja.state == Ninja.NINJA_STATE_BOOST)
			return;
		int len = badNinja.size();
		enemyNinja eNinja;
		for (int i = 0; i < len; i++)
		{
			eNinja = badNinja.get(i);
			// Only a chasing enemy is deadly; waiting, hit or exploding ones can be touched.
			if (OverlapTester.overlapRectangles(eNinja.bounds, ninja.bounds)
					&& eNinja.state == enemyNinja.enemyNinja_STATE_Chase)
			{
				ninja.hitbadNinja();
				listener.gameOver();
			}
		}
	}

	private void checkItemCollisions()
	{
		// While rising the ninja collects nothing, fruit included, because this return skips all
		// three loops.
		if (ninja.velocity.y > 0)
			return;
		int len = spring.size();
		Springs sp;
		int i;
		for (i = 0; i < len; i++)
		{
			sp = spring.get(i);
			// Springs stay after use, so the same spring can bounce the ninja again on a later
			// fall.
			if (ninja.position.y > sp.position.y)
				if (OverlapTester.overlapRectangles(ninja.bounds, sp.bounds))
				{
					ninja.hitSpring();
					listener.spring();
				}
		}

		len = booster.size();
		Boosters bst;
		for (i = 0; i < len; i++)
		{
			bst = booster.get(i);
			if (ninja.position.y > bst.position.y)
				if (OverlapTester.overlapRectangles(ninja.bounds, bst.bounds))
				{
					ninja.hitBooster();
					// Boosters are used up on contact; len is refreshed after removal.
					booster.remove(bst);
					len = booster.size();
					listener.boost();
				}
		}

		len = fruit.size();
		Fruits frt;
		for (i = 0; i < len; i++)
		{
			frt = fruit.get(i);
			// Touching a fruit scores the same as shooting it.
			if (OverlapTester.overlapRectangles(ninja.bounds, frt.bounds) && frt.state != Fruits.Fruits__STATE_PULVERIZING)
			{
				frt.pulverize();
				score += Fruits.Fruits_Score;
				listener.fruits();
			}
		}
	}

	private void checkTopReached()
	{
		// Passing 295, the height where generation stopped, completes the level.
		if (heightSoFar > WORLD_HEIGHT - WORLD_WIDTH / 2)
			state = WORLD_STATE_NEXT_LEVEL;
	}

	private void checkGameOver()
	{
		// Game over when the ninja drops more than (10 / 2) * 1.5 = 7.5 below its best height;
		// with a best of 40 that is any y under 32.5.
		if (heightSoFar - (WORLD_WIDTH / 2) * 1.5f > ninja.position.y)
			state = WORLD_STATE_GAME_OVER;
	}

}
