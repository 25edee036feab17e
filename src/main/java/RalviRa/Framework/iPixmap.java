/*
 * An image with a size and pixel format, released through dispose.
 */
package RalviRa.Framework;

public interface iPixmap {
	
	public int getWidth();
	
	public int getHeight();
	
	public iGraphics.PixmapFormat getFormat();
	
	public void dispose();

}
