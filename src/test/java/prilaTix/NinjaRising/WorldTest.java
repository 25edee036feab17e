/*
 * Plain JUnit tests that step a World by hand. The listener is a dynamic proxy that records each
 * called method's name in events, so tests can check which events the world raised and in what
 * order. place() puts the ninja at a point with a vertical speed, run() repeats 0.02 s steps with
 * no shot, and shoot() fires one star from (1, 5) at a world point and lets it fly for a second.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.Vector2;
import prilaTix.NinjaRising.World.WorldListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * World with its generated level cleared, so that each test places what it meets.
 */
public class WorldTest
{
	final List<String> events = new ArrayList<String>();
	final World world = new World(1, 5, 1, 0, 0, 0, (WorldListener) Proxy.newProxyInstance(
			WorldListener.class.getClassLoader(), new Class<?>[] { WorldListener.class },
			(proxy, method, args) -> {
				events.add(method.getName());
				return null;
			}));

	@Before
	public void clearLevel()
	{
		world.platforms.clear();
		world.killerBees.clear();
		world.spring.clear();
		world.booster.clear();
		world.fruit.clear();
		world.badNinja.clear();
	}

	void place(float x, float y, float velocityY)
	{
		world.ninja.position.set(x, y);
		world.ninja.velocity.set(0, velocityY);
	}

	void run(float seconds)
	{
		// Float steps add up with rounding, so run(0.9f) may take one step more than 45.
		for (float t = 0; t < seconds; t += 0.02f)
			world.update(0.02f, 0, false, null);
	}

	@Test
	public void landingBouncesAndBreaksThePlatform()
	{
		Platforms platform = new Platforms(0, 5, 5);
		world.platforms.add(platform);
		place(5, 5.7f, -2);
		world.update(0.02f, 0, false, null);
		// Falling onto the platform gives a jump and the jump event, and starts the platform
		// pulverizing; within 0.9 s it is removed.
		assertEquals(Ninja.NINJA_JUMP_VELOCITY, world.ninja.velocity.y, 0.5f);
		assertEquals(Ninja.NINJA_STATE_JUMP, world.ninja.state);
		assertEquals(Platforms.PLATFORM_STATE_PULVERIZING, platform.state);
		assertEquals(Arrays.asList("jump"), events);
		run(0.9f);
		assertFalse(world.platforms.contains(platform));
	}

	@Test
	public void springAndBoosterThrowHigherAndBoostPassesBeesUntilABeeEndsTheRun()
	{
		Springs spring = new Springs(5, 5);
		world.spring.add(spring);
		place(5, 5.6f, -2);
		world.update(0.02f, 0, false, null);
		assertTrue(world.ninja.velocity.y > Ninja.NINJA_JUMP_VELOCITY);
		// A spring stays after use, while a booster is used up.
		assertTrue(world.spring.contains(spring));

		world.booster.add(new Boosters(5, 19.5f));
		place(5, 20, -2);
		world.update(0.02f, 0, false, null);
		assertEquals(Ninja.NINJA_STATE_BOOST, world.ninja.state);
		assertTrue(world.booster.isEmpty());
		assertEquals(Arrays.asList("spring", "boost"), events);

		KillerBees bee = new KillerBees(0, 5, 21);
		bee.velocity.set(0, 0);
		world.killerBees.add(bee);
		world.update(0.02f, 0, false, null);
		// While the ninja is boosting, a bee overlapping it does no harm.
		assertEquals(Ninja.NINJA_STATE_BOOST, world.ninja.state);

		place(5, 21, -1);
		world.update(0.02f, 0, false, null);
		// Falling into the bee gives the hit state and the gameOver event at once, yet the world
		// only turns GAME_OVER some time within the next 2 s.
		assertEquals(Ninja.NINJA_STATE_HIT, world.ninja.state);
		assertEquals("gameOver", events.get(2));
		assertEquals(World.WORLD_STATE_RUNNING, world.state);
		run(2);
		assertEquals(World.WORLD_STATE_GAME_OVER, world.state);
	}

	void shoot(float x, float y)
	{
		place(1, 5, 0);
		world.update(0.02f, 0, true, new Vector2(x, y));
		run(1);
	}

	@Test
	public void starsScoreOnFruitBeesAndTheEnemyNinjaOnlyWhenItIsPulverized()
	{
		Fruits fruit = new Fruits(0, 1, 8, 5);
		world.fruit.add(fruit);
		shoot(8, 5);
		assertEquals(Fruits.Fruits__STATE_PULVERIZING, fruit.state);
		// Scores: a fruit gives 50 and a bee 100 (150 - 50); the enemy ninja gives nothing for
		// five hits, then 500 on the sixth, when it pulverizes.
		assertEquals(50, world.score);

		KillerBees bee = new KillerBees(0, 8, 5);
		bee.velocity.set(0, 0);
		world.killerBees.add(bee);
		shoot(8, 5);
		assertEquals(150, world.score);
		assertFalse(world.killerBees.contains(bee));
		assertTrue(world.ninja.ninjaStars.isEmpty());

		enemyNinja enemy = new enemyNinja(8, 5);
		world.badNinja.add(enemy);
		for (int hit = 1; hit <= 6; hit++)
		{
			// The enemy is put back at the target each round, so the next star still meets it.
			enemy.position.set(8, 5);
			enemy.chase();
			shoot(8, 5);
			assertEquals(hit < 6 ? 150 : 650, world.score);
		}
		// Each shot's stars event comes before the event for what it hits, and the explosion is
		// the last event.
		assertEquals(Arrays.asList("stars", "fruits", "stars", "crow", "stars", "badNinjaHit"), events.subList(0, 6));
		assertEquals("explosion", events.get(events.size() - 1));
		run(0.5f);
		assertFalse(world.badNinja.contains(enemy));
	}

	@Test
	public void heightScores25AStepAndTheTopEndsTheLevel()
	{
		place(5, 5.5f, 0);
		world.update(0.01f, 0, false, null);
		place(5, 9, 0);
		world.update(0.01f, 0, false, null);
		// Going from y 5.5 to 9 scores 25; going on to 21 brings the score to 75.
		assertEquals(25, world.score);
		place(5, 21, 0);
		world.update(0.01f, 0, false, null);
		world.update(0.01f, 0, false, null);
		assertEquals(75, world.score);
		assertEquals(World.WORLD_STATE_RUNNING, world.state);
		place(5, 296, 0);
		world.update(0.01f, 0, false, null);
		assertEquals(World.WORLD_STATE_NEXT_LEVEL, world.state);
	}
}
