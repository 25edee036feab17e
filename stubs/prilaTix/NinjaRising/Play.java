/*
 * The start example: does the host's part and no more. It gives the device an accelerometer,
 * starts the NinjaRising activity under Robolectric, plays the GL thread at about 60 frames a
 * second, tilts the device and taps the screen now and then, and prints once a second what the
 * frames drew. Run: mvn -q test -Dtest=Play
 */
package prilaTix.NinjaRising;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Play
{
	@Test
	public void play() throws InterruptedException
	{
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		NinjaRising game = Robolectric.buildActivity(NinjaRising.class).setup().get();
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		GLStandIn host = new GLStandIn();
		host.surface(game, view.getWidth(), view.getHeight());
		Random random = new Random();
		for (int second = 1; second <= 10; second++)
		{
			int sprites = 0;
			for (int frame = 0; frame < 60; frame++)
			{
				if (frame % 20 == 0)
					GLStandIn.tilt(sensors, random.nextFloat() * 8 - 4);
				if (frame == 30)
					GLStandIn.tap(view, random.nextInt(view.getWidth()), random.nextInt(view.getHeight()));
				sprites += host.frame(game);
				Thread.sleep(16);
			}
			World world = ((GameScreen) game.getCurrentScreen()).world;
			System.out.printf("second %d: 60 frames drew %d sprites; level %d, height %.1f, score %d%s%n", second,
					sprites, ((GameScreen) game.getCurrentScreen()).level, world.heightSoFar, world.score,
					world.state == World.WORLD_STATE_GAME_OVER ? ", game over (a tap starts again)" : "");
		}
	}
}
