/*
 * Loads an asset image into a GL texture and binds it for drawing. reload() makes a fresh texture
 * name, decodes the bitmap, sets its filters and uploads it, and callers run it again after the GL
 * context is replaced.
 */
package RalviRa.Framework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * An image from the assets held by the GL; a new GL context loses it until reload().
 */
public class Texture {
	final AndroidGLGraphics glGraphics;
	final iFileIO fileIO;
	final String fileName;
	final boolean mipmapped;
	int textureId;
	public int width;
	public int height;

	public Texture(AndroidGLGame glGame, String fileName, boolean mipmapped) {
		this.glGraphics = glGame.getGLGraphics();
		this.fileIO = glGame.getFileIO();
		this.fileName = fileName;
		this.mipmapped = mipmapped;
		// The constructor needs a current GL, so a Texture can only be made on the GL thread once
		// a surface exists.
		reload();
	}

	public void reload() {
		GL10 gl = glGraphics.getGL();
		int[] textureIds = new int[1];
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];
		try (InputStream in = fileIO.readAsset(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// width and height are what TextureRegion divides by to get texture coordinates.
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			bind();
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					mipmapped ? GL10.GL_LINEAR_MIPMAP_NEAREST : GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			// GL ES 1.1 builds the smaller levels itself when the image is uploaded.
			if (mipmapped)
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL11.GL_GENERATE_MIPMAP, GL10.GL_TRUE);
			// Once uploaded, the GL holds the image, so the texture is unbound and the bitmap
			// recycled straight after.
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			bitmap.recycle();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
	}

	public void bind() {
		glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
