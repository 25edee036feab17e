/*
 * Builds textured quads on the CPU and sends them to GL ES 1.x. beginBatch binds the texture and
 * resets the counts, drawSprite appends one sprite's four corners, and endBatch copies them into a
 * direct buffer and draws them with the fixed index list. Calls must come in that order, on the GL
 * thread, once per texture.
 */
package RalviRa.Framework;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects up to maxSprites sprites of one texture and draws them in one call at endBatch().
 */
public class SpriteBatcher {
	final AndroidGLGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	/**
	 * Next free float in verticesBuffer; each sprite adds 16.
	 */
	int bufferIndex;
	int numSprites;

	public SpriteBatcher(AndroidGLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		// Each sprite is 4 corners of x, y, u, v.
		this.verticesBuffer = new float[maxSprites * 4 * 4];
		this.vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4).order(ByteOrder.nativeOrder())
				.asFloatBuffer();
		// Two bytes per short index, and six indices per sprite for its two triangles.
		this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		// Example: sprite 1 uses corners 4 to 7 and indices 4, 5, 6, 6, 7, 4.
		for (int i = 0, j = 0; i < maxSprites; i++, j += 4)
			indices.put(new short[] { (short) j, (short) (j + 1), (short) (j + 2), (short) (j + 2),
					(short) (j + 3), (short) j });
		indices.flip();
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	/**
	 * x and y are the sprite's centre; a negative width mirrors it.
	 */
	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		float x1 = x - width / 2, y1 = y - height / 2;
		float x2 = x + width / 2, y2 = y + height / 2;
		float[] corners = { x1, y1, region.u1, region.v2, x2, y1, region.u2, region.v2,
				x2, y2, region.u2, region.v1, x1, y2, region.u1, region.v1 };
		System.arraycopy(corners, 0, verticesBuffer, bufferIndex, corners.length);
		bufferIndex += corners.length;
		numSprites++;
	}

	public void endBatch() {
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		vertices.flip();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Positions start at float 0 and texture coordinates at float 2, both with a stride of 16
		// bytes, which is the four floats of one corner.
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
