/*
 * Mutable 2D vector used for positions, velocities and touch points; its methods change this
 * vector rather than making a new one.
 */
package RalviRa.Framework;

/**
 * A point or direction in world units; the changing methods return this so calls chain.
 */
public class Vector2 {
	/**
	 * Multiply by TO_RADIANS to turn degrees into radians, and by TO_DEGREES for the reverse.
	 */
	public static final float TO_RADIANS = (1 / 180.0f) * (float) Math.PI;
	public static final float TO_DEGREES = (1 / (float) Math.PI) * 180;
	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 other) {
		return set(other.x, other.y);
	}

	public Vector2 add(float x, float y) {
		return set(this.x + x, this.y + y);
	}

	public Vector2 sub(float x, float y) {
		return set(this.x - x, this.y - y);
	}

	public Vector2 sub(Vector2 other) {
		return sub(other.x, other.y);
	}

	/**
	 * Degrees from the x axis, counter-clockwise, from 0 up to 360.
	 */
	public float angle() {
		float angle = (float) Math.atan2(y, x) * TO_DEGREES;
		// atan2 gives -180 to 180, so negative angles get 360 added; for example, -90 becomes 270.
		return angle < 0 ? angle + 360 : angle;
	}
}
