/*
 * Cuts a bitmap font from a texture atlas into regions and draws a string as a row of sprites
 * through a batch the caller has already begun.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.SpriteBatcher;
import RalviRa.Framework.Texture;
import RalviRa.Framework.TextureRegion;

/**
 * Glyphs for the 96 printable ASCII characters from the space on, glyphsPerRow to a row of the
 * atlas from offsetX, offsetY.
 */
public class Font
{
	public final int glyphWidth;
	public final int glyphHeight;
	public final TextureRegion[] glyphs = new TextureRegion[96];

	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight)
	{
		this.glyphWidth = glyphWidth;
		this.glyphHeight = glyphHeight;
		// Example: with 16 glyphs to a row, glyph 17 sits at column 1, row 1.
		for (int i = 0; i < glyphs.length; i++)
			glyphs[i] = new TextureRegion(texture, offsetX + (i % glyphsPerRow) * glyphWidth,
					offsetY + (i / glyphsPerRow) * glyphHeight, glyphWidth, glyphHeight);
	}

	/**
	 * x and y are the centre of the first glyph; characters without a glyph are skipped.
	 */
	public void drawText(SpriteBatcher batcher, String text, float x, float y)
	{
		for (int i = 0; i < text.length(); i++)
		{
			// The space maps to index 0, and each drawn glyph moves x on by one glyph width.
			int c = text.charAt(i) - ' ';
			if (c < 0 || c >= glyphs.length)
				continue;
			batcher.drawSprite(x, y, glyphWidth, glyphHeight, glyphs[c]);
			x += glyphWidth;
		}
	}
}
