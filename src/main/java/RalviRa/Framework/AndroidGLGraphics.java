/*
 * Gives drawing code the GL of the current surface and the view's size in pixels; AndroidGLGame
 * sets the GL each time a surface is created.
 */
package RalviRa.Framework;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

public class AndroidGLGraphics {
	final GLSurfaceView glView;
	GL10 gl;

	AndroidGLGraphics(GLSurfaceView glView) {
		this.glView = glView;
	}

	/**
	 * The GL of the current surface; each new surface brings a new one.
	 */
	public GL10 getGL() {
		return gl;
	}

	void setGL(GL10 gl) {
		this.gl = gl;
	}

	public int getWidth() {
		return glView.getWidth();
	}

	public int getHeight() {
		return glView.getHeight();
	}
}
