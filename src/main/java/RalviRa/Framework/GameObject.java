/*
 * Subclasses that move must shift bounds.lowerLeft themselves, because bounds does not follow
 * position after construction.
 */
package RalviRa.Framework;

/**
 * An object at position whose bounds are centred on it.
 */
public class GameObject {
	public final Vector2 position;
	public final Rectangle bounds;

	public GameObject(float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
		this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
	}
}
