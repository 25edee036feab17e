/*
 * Robolectric tests run against a real NinjaRising activity, built fresh for each test after an
 * accelerometer is added to the shadow sensor manager. Because the tests sit in the framework's
 * own package, they read package-level fields such as glView, touchHandler and soundPool directly.
 * Files, audio, touch and tilt input, and screen switching are each checked through the interfaces
 * the game itself uses.
 */
package RalviRa.Framework;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import prilaTix.NinjaRising.GLStandIn;
import prilaTix.NinjaRising.NinjaRising;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services of an AndroidGLGame, reached through iGame as the game reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest
{
	SensorManager sensors;
	AndroidGLGame game;

	@Before
	public void start()
	{
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The sensor is added before the activity is built, so it already exists when setup()
		// starts the game and its input; tilt() later sends events to the listeners registered on
		// it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		game = Robolectric.buildActivity(NinjaRising.class).setup().get();
	}

	@Test
	public void filesAreWrittenAndReadBackAndAMissingOneThrows() throws IOException
	{
		iFileIO files = game.getFileIO();
		try (OutputStream out = files.writeFile("scores")) {
			out.write("1234".getBytes());
		}
		assertArrayEquals("1234".getBytes(), files.readFile("scores").readAllBytes());
		// 0x89 is the first byte of the PNG signature, so this shows the asset is read raw from
		// its start.
		assertEquals(0x89, files.readAsset("atlas.png").read());
		// The file is written with plain java.io into the activity's external files directory,
		// which is where readExternalFiles has to look for the 7 to come back.
		try (OutputStream out = new FileOutputStream(new File(game.getExternalFilesDir(null), "saved"))) {
			out.write(7);
		}
		assertEquals(7, files.readExternalFiles("saved").read());
		// A missing private file must throw FileNotFoundException exactly, while missing assets
		// and external files only need some IOException.
		assertThrows(FileNotFoundException.class, () -> files.readFile("missing"));
		assertThrows(IOException.class, () -> files.readAsset("missing.png"));
		assertThrows(IOException.class, () -> files.readExternalFiles("missing"));
	}

	@Test
	public void soundsPlayAndMusicStartsAndStops()
	{
		AndroidSound sound = (AndroidSound) game.getAudio().newSound("Sounds/Jump.wav");
		sound.play(1);
		// One play call must leave exactly one entry in the shadow SoundPool's private
		// playedSounds list, which is read here by reflection.
		List<?> played = ReflectionHelpers.getField(shadowOf(sound.soundPool), "playedSounds");
		assertEquals(1, played.size());

		// Without media info, Robolectric's MediaPlayer can't prepare a source; this gives every
		// source a 1000 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		iMusic music = game.getAudio().newMusic("Sounds/Crow.wav");
		music.setLooping(true);
		music.play();
		assertTrue(music.isPlaying() && music.isLooping());
		music.stop();
		assertTrue(music.isStopped());
		assertFalse(music.isPlaying());
		music.play();
		assertTrue(music.isPlaying());
		music.dispose();

		// A file that can't be loaded ends in a RuntimeException whose message names it, for
		// sounds and music alike.
		RuntimeException e = assertThrows(RuntimeException.class, () -> game.getAudio().newSound("Sounds/None.wav"));
		assertTrue(e.getMessage().contains("Sounds/None.wav"));
		e = assertThrows(RuntimeException.class, () -> game.getAudio().newMusic("None.ogg"));
		assertTrue(e.getMessage().contains("None.ogg"));
	}

	@Test
	public void touchesOnTheViewArriveAsEventsAndTiltAsAccelX()
	{
		long now = SystemClock.uptimeMillis();
		iTouchHandler touch = ((AndroidInput) game.getInput()).touchHandler;
		game.glView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
		game.glView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 30, 40, 0));
		assertTrue(touch.isTouchDown(0));
		assertEquals(30, touch.getTouchX(0));
		game.glView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 60, 0));
		assertFalse(touch.isTouchDown(0));
		// The expected list shows the type numbers: down is 0, up is 1 and a move is 2, each with
		// its own coordinates and pointer 0, in arrival order.
		List<String> events = new ArrayList<String>();
		for (iInput.TouchEvent event : game.getInput().getTouchEvents())
			events.add(event.type + "@" + event.x + "," + event.y + "#" + event.pointer);
		assertEquals(Arrays.asList("0@10,20#0", "2@30,40#0", "1@50,60#0"), events);
		// getTouchEvents drains the queue, so a second call right after it gives nothing.
		assertTrue(game.getInput().getTouchEvents().isEmpty());

		assertEquals(0, game.getInput().getAccelX(), 0);
		GLStandIn.tilt(sensors, 3.5f);
		assertEquals(3.5f, game.getInput().getAccelX(), 0);
	}

	@Test
	public void setScreenSwitchesScreensAndCloseFinishes()
	{
		// The game gets a 320 by 480 surface before screens are switched, as it would on a device.
		new GLStandIn().surface(game, 320, 480);
		List<String> calls = new ArrayList<String>();
		class Recorder extends GLScreen
		{
			final String name;
			Recorder(String name) { super(FrameworkTest.this.game); this.name = name; }
			public void pause() { calls.add(name + " paused"); }
			public void dispose() { calls.add(name + " disposed"); }
			public void resume() { calls.add(name + " resumed"); }
		}
		Screen first = new Recorder("first");
		game.setScreen(first);
		game.setScreen(new Recorder("second"));
		// setScreen resumes the new screen; when one is replaced, the old one is paused and then
		// disposed before the new one is resumed.
		assertEquals(Arrays.asList("first resumed", "first paused", "first disposed", "second resumed"), calls);
		assertNotSame(first, game.getCurrentScreen());
		assertSame(game, game.getContext());
		// getGraphics must throw IllegalStateException on this GL game, while getContext gives the
		// activity itself.
		assertThrows(IllegalStateException.class, () -> game.getGraphics());

		game.Close();
		assertTrue(game.isFinishing());
	}
}
