/*
 * Robolectric tests that run the whole game frame by frame. start() builds the activity, takes the
 * view it placed in its content, and gives that view a GL surface of its own size through
 * GLStandIn, whose frame() then draws one frame and counts its sprites. Tests read the current
 * GameScreen's world and set its fields directly to reach a level top, a fall or a shot quickly.
 */
package prilaTix.NinjaRising;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;

import RalviRa.Framework.iSound;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game as the start joins it: the activity, a GL surface and frames from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NinjaRisingTest
{
	SensorManager sensors;
	ActivityController<NinjaRising> controller;
	NinjaRising game;
	View view;
	GLStandIn host = new GLStandIn();

	@Before
	public void start()
	{
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller = Robolectric.buildActivity(NinjaRising.class).setup();
		game = controller.get();
		view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		host.surface(game, view.getWidth(), view.getHeight());
	}

	GameScreen screen()
	{
		return (GameScreen) game.getCurrentScreen();
	}

	int frames(int count) throws InterruptedException
	{
		int sprites = 0;
		for (int i = 0; i < count; i++)
		{
			// Frames are about 16 ms apart in real time, close to the pace of a 60 Hz display.
			Thread.sleep(16);
			sprites += host.frame(game);
		}
		return sprites;
	}

	@Test
	public void theStartPlaysAndDrawsTheWorld() throws InterruptedException
	{
		World world = screen().world;
		float y = world.ninja.position.y;
		// The first frame draws more sprites than there are platforms, the background among them.
		assertTrue(host.frame(game) > world.platforms.size());
		assertTrue(host.drew(Assets.txtrbackground));
		frames(10);
		assertNotEquals(y, world.ninja.position.y, 0.01f);
	}

	@Test
	public void tiltMovesTheNinjaAndATapThrowsAStarAtTheTappedPoint() throws InterruptedException
	{
		World world = screen().world;
		GLStandIn.tilt(sensors, -5);
		frames(1);
		// A tilt of -5 gives an x velocity of exactly 10, so the ninja ends up right of the
		// world's centre.
		assertEquals(10, world.ninja.velocity.x, 0.001f);
		assertTrue(world.ninja.position.x > World.WORLD_WIDTH / 2);

		// A tap at the view's top-left corner must send the star left of and up from the ninja.
		GLStandIn.tap(view, 0, 0);
		frames(1);
		assertEquals(1, world.ninja.ninjaStars.size());
		NinjaStars star = world.ninja.ninjaStars.get(0);
		assertTrue(star.velocity.x < 0 && star.velocity.y > 0);
		assertTrue(host.drew(Assets.txtrNinjaStars));
	}

	@Test
	public void theTopStartsTheNextLevelWithTheScoreKept() throws InterruptedException
	{
		World world = screen().world;
		world.score = 1000;
		// A y of 296 is at or past the level top, as WorldTest also shows; one frame later, level
		// 2 has a new world with the score kept and the ninja's x near 3.
		world.ninja.position.set(3, 296);
		frames(1);
		assertEquals(2, screen().level);
		assertNotSame(world, screen().world);
		assertTrue(screen().world.score >= 1000);
		assertEquals(3, screen().world.ninja.position.x, 0.5f);
	}

	@Test
	public void aFallShowsGameOverAndATapStartsAgain() throws InterruptedException
	{
		World world = screen().world;
		// Setting heightSoFar far above the ninja makes the next frames treat it as a fall.
		world.heightSoFar = 50;
		frames(2);
		assertEquals(World.WORLD_STATE_GAME_OVER, world.state);
		assertTrue(host.drew(Assets.txtrGameOver));
		float y = world.ninja.position.y;
		// Once the game is over, the world stops moving: two more frames leave the ninja's y
		// unchanged.
		frames(2);
		assertEquals(y, world.ninja.position.y, 0);

		// Any tap then starts a new world at level 1, and the game-over sprite is no longer drawn.
		GLStandIn.tap(view, 100, 100);
		frames(1);
		assertNotSame(world, screen().world);
		assertEquals(World.WORLD_STATE_RUNNING, screen().world.state);
		assertEquals(1, screen().level);
		assertFalse(host.drew(Assets.txtrGameOver));
	}

	@Test
	public void eventsPlayTheirSoundsAndNoneWithSoundOff()
	{
		List<String> played = new ArrayList<String>();
		class Recorder implements iSound
		{
			final String name;
			Recorder(String name) { this.name = name; }
			public void play(float volume) { played.add(name); }
			public void dispose() { }
		}
		// The Assets sounds are static, so the recorders put here are what the listener plays;
		// each event must play its own sound once, in call order.
		Assets.Jump = new Recorder("Jump");
		Assets.Spring = new Recorder("Spring");
		Assets.Fruit = new Recorder("Fruit");
		Assets.BadNinjaHit = new Recorder("BadNinjaHit");
		Assets.Crow = new Recorder("Crow");
		Assets.Boost = new Recorder("Boost");
		Assets.GameOver = new Recorder("GameOver");
		Assets.Explosion = new Recorder("Explosion");
		Assets.Stars = new Recorder("Stars");
		World.WorldListener listener = screen().world.listener;
		listener.jump();
		listener.spring();
		listener.fruits();
		listener.badNinjaHit();
		listener.crow();
		listener.boost();
		listener.gameOver();
		listener.explosion();
		listener.stars();
		assertEquals(Arrays.asList("Jump", "Spring", "Fruit", "BadNinjaHit", "Crow", "Boost", "GameOver",
				"Explosion", "Stars"), played);
		// soundEnabled is static and shared by every test, so the finally block puts it back even
		// when the assert fails.
		Settings.soundEnabled = false;
		try
		{
			listener.jump();
			assertEquals(9, played.size());
		} finally
		{
			Settings.soundEnabled = true;
		}
	}

	@Test
	public void aNewSurfaceReloadsTheAtlasAndTheGameGoesOn() throws InterruptedException
	{
		World world = screen().world;
		// Pausing and resuming, then a new GL context, must load the atlas again as exactly one
		// texture while the same world carries on.
		controller.pause().resume();
		GLStandIn second = new GLStandIn();
		second.surface(game, view.getWidth(), view.getHeight());
		assertEquals(1, second.texturesMade);
		assertSame(world, screen().world);
		assertTrue(second.frame(game) > 0);
	}
}
