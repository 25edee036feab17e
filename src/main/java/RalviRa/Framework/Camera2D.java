/*
 * Maps the world to the screen for GL ES 1.x: setViewportAndMatrices loads an orthographic
 * projection around position, and touchToWorld maps a touch point back the other way.
 */
package RalviRa.Framework;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows frustumWidth x frustumHeight world units centred on position over the whole view.
 */
public class Camera2D {
	public final Vector2 position;
	public final float frustumWidth;
	public final float frustumHeight;
	final AndroidGLGraphics glGraphics;

	public Camera2D(AndroidGLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
		// The camera starts centred on the visible area, so the world's origin is at the lower
		// left of the screen.
		this.position = new Vector2(frustumWidth / 2, frustumHeight / 2);
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(position.x - frustumWidth / 2, position.x + frustumWidth / 2,
				position.y - frustumHeight / 2, position.y + frustumHeight / 2, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * Turns a point on the view, in pixels from its top left, into world units, in place.
	 */
	public void touchToWorld(Vector2 touch) {
		// y is flipped because view pixels grow downward and world units grow upward. Example: on
		// a 320x480 view with a 320x480 frustum, touch (0,0) gives (0,480), and the position shift
		// then adds 160,240 and takes 160,240 away again.
		touch.set(touch.x / glGraphics.getWidth() * frustumWidth,
				(1 - touch.y / glGraphics.getHeight()) * frustumHeight);
		touch.add(position.x, position.y).sub(frustumWidth / 2, frustumHeight / 2);
	}
}
