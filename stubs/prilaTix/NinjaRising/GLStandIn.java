/*
 * Stand-in for the GPU and the GL thread, which Robolectric doesn't have. gl is a GL10 that hands
 * out texture ids, keeps the sprites each frame draws (SpriteBatcher's glDrawElements, six indices
 * and four corners of x, y, u, v a sprite) and draws nothing. surface() and frame() do the GL
 * thread's part for a renderer; each GLStandIn is one GL context. tap() and tilt() do the device's touch screen and accelerometer.
 */
package prilaTix.NinjaRising;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView.Renderer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import RalviRa.Framework.TextureRegion;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.shadows.SensorEventBuilder;

import static org.robolectric.Shadows.shadowOf;

public class GLStandIn
{
	public int texturesMade;
	public int sprites;
	public final List<float[]> batches = new ArrayList<float[]>();
	FloatBuffer vertices;
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				if (method.getName().equals("glGenTextures"))
					for (int i = 0; i < (Integer) args[0]; i++)
						((int[]) args[1])[(Integer) args[2] + i] = ++texturesMade;
				if (method.getName().equals("glVertexPointer"))
					vertices = ((FloatBuffer) args[3]).duplicate();
				if (method.getName().equals("glDrawElements"))
				{
					sprites += (Integer) args[1] / 6;
					float[] batch = new float[(Integer) args[1] / 6 * 16];
					vertices.position(0);
					vertices.get(batch);
					batches.add(batch);
				}
				// Texture names count up from 1 per GLStandIn, and every other call draws and
				// stores nothing; int results are 0, which for glGetError is GL_NO_ERROR, as on a
				// real context.
				return method.getReturnType() == int.class ? 0 : null;
			});

	public void surface(Renderer renderer, int width, int height)
	{
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, width, height);
	}

	/**
	 * Draws one frame and gives how many sprites it drew.
	 */
	public int frame(Renderer renderer)
	{
		sprites = 0;
		batches.clear();
		renderer.onDrawFrame(gl);
		return sprites;
	}

	/**
	 * Whether the last frame drew a sprite of region.
	 */
	public boolean drew(TextureRegion region)
	{
		for (float[] batch : batches)
			for (int i = 0; i < batch.length; i += 16)
				if (batch[i + 2] == region.u1 && batch[i + 3] == region.v2)
					return true;
		return false;
	}

	public static void tap(View view, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	public static void tilt(SensorManager sensorManager, float accelX)
	{
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] { accelX, 0, 9.8f })
						.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}
}
