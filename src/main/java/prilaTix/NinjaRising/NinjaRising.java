/*
 * Hooks asset loading onto surface creation, after the base class has set the new GL, so the
 * textures are made in the current context.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.AndroidGLGame;
import RalviRa.Framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The launcher activity: the game starts on its GameScreen.
 */
public class NinjaRising extends AndroidGLGame
{
	boolean firstTimeCreate = true;

	@Override
	public Screen getStartScreen()
	{
		return new GameScreen(this);
	}

	/**
	 * The first surface loads the assets; a later one brings a new GL, which the atlas is loaded
	 * into again.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// The base call comes first so that the GL is set before Assets uses it.
		super.onSurfaceCreated(gl, config);
		if (firstTimeCreate)
		{
			Assets.load(this);
			firstTimeCreate = false;
		} else
			Assets.reload();
	}
}
