/*
 * Collision test on axis-aligned rectangles: two rectangles overlap when their ranges overlap on
 * both x and y.
 */
package RalviRa.Framework;

public class OverlapTester {
	/**
	 * Rectangles that only touch at an edge do not overlap.
	 */
	public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
		return r1.lowerLeft.x < r2.lowerLeft.x + r2.width && r1.lowerLeft.x + r1.width > r2.lowerLeft.x
				&& r1.lowerLeft.y < r2.lowerLeft.y + r2.height && r1.lowerLeft.y + r1.height > r2.lowerLeft.y;
	}
}
