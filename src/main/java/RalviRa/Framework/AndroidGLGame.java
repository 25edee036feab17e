/*
 * Wires the platform services together and drives the game loop. onCreate builds the view and the
 * graphics, file, audio and input objects; the GL thread then calls onSurfaceCreated and
 * onSurfaceChanged, and onDrawFrame once per frame. The current screen is shared between the GL
 * thread and the activity's lifecycle calls. Subclasses supply the first screen through
 * getStartScreen().
 */
package RalviRa.Framework;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * An activity that shows a GLSurfaceView and runs the current screen on its GL thread: each frame
 * updates the screen, then presents it.
 */
public abstract class AndroidGLGame extends Activity implements iGame, Renderer {
	GLSurfaceView glView;
	AndroidGLGraphics glGraphics;
	iAudio audio;
	iInput input;
	iFileIO fileIO;
	Screen screen;
	/**
	 * nanoTime of the last frame; each frame's delta is measured from it.
	 */
	long startTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glView = new GLSurfaceView(this);
		// The renderer callbacks then run on the view's own GL thread, not on the UI thread.
		glView.setRenderer(this);
		setContentView(glView);
		glGraphics = new AndroidGLGraphics(glView);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(this, glView);
	}

	/**
	 * Every new surface brings a new GL; the start screen is made on the first.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);
		if (screen == null)
			screen = getStartScreen();
		screen.resume();
	}

	/**
	 * Time counts from here, so that loading on a new surface is not one long frame.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		startTime = System.nanoTime();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Example: 16,666,667 ns since the last frame gives about 0.0167 s.
		float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
		startTime = System.nanoTime();
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}

	/**
	 * The view's onPause waits for the GL thread to stop, so the screen is paused between frames.
	 */
	@Override
	protected void onPause() {
		glView.onPause();
		if (screen != null) {
			screen.pause();
			// The screen is disposed only when the activity is finishing, so a screen paused
			// because the activity went to the background keeps its state.
			if (isFinishing())
				screen.dispose();
		}
		super.onPause();
	}

	@Override
	public iInput getInput() {
		return input;
	}

	@Override
	public iFileIO getFileIO() {
		return fileIO;
	}

	/**
	 * A GL game draws through getGLGraphics().
	 */
	@Override
	public iGraphics getGraphics() {
		throw new IllegalStateException("A GL game draws through getGLGraphics()");
	}

	public AndroidGLGraphics getGLGraphics() {
		return glGraphics;
	}

	@Override
	public iAudio getAudio() {
		return audio;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void setScreen(Screen screen) {
		// The old screen is paused and disposed before the new one resumes, and the swap runs on
		// the calling thread.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	@Override
	public void Close() {
		finish();
	}
}
