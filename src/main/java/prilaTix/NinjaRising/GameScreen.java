/*
 * Runs the game and draws it. update reads taps and tilt, feeds them to the World, and moves to
 * the next level or back to level 1 as the world's state says. present draws the world through a
 * WorldRenderer, then draws the score and the game-over sign with a fixed GUI camera. Each level
 * gets a new World and WorldRenderer, and the score and the ninja's motion carry over.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.Camera2D;
import RalviRa.Framework.GLScreen;
import RalviRa.Framework.SpriteBatcher;
import RalviRa.Framework.Vector2;
import RalviRa.Framework.iGame;
import RalviRa.Framework.iInput.TouchEvent;
import prilaTix.NinjaRising.World.WorldListener;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plays level after level: tilt steers the ninja and a tap throws a star at the tapped point. At
 * game over a tap starts again from level 1.
 */
public class GameScreen extends GLScreen
{
	final Camera2D guiCam;
	final Vector2 touchPoint;
	final SpriteBatcher batcher;
	final WorldListener worldListener;
	World world;
	WorldRenderer renderer;
	int level;

	public GameScreen(iGame game)
	{
		super(game);
		// The GUI camera shows 320x480 units, so GUI sprites are placed in those units whatever
		// the screen size.
		guiCam = new Camera2D(glGraphics, 320, 480);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 1000);
		worldListener = new WorldListener()
		{
			public void jump() { Assets.playSound(Assets.Jump); }
			public void spring() { Assets.playSound(Assets.Spring); }
			public void fruits() { Assets.playSound(Assets.Fruit); }
			public void badNinjaHit() { Assets.playSound(Assets.BadNinjaHit); }
			public void crow() { Assets.playSound(Assets.Crow); }
			public void boost() { Assets.playSound(Assets.Boost); }
			public void gameOver() { Assets.playSound(Assets.GameOver); }
			public void explosion() { Assets.playSound(Assets.Explosion); }
			public void stars() { Assets.playSound(Assets.Stars); }
		};
		// A new game: the ninja starts at the middle of the world's width, at height 1, jumping
		// with zero velocity, and the score is 0.
		startLevel(1, new Ninja(World.WORLD_WIDTH / 2, 1, Ninja.NINJA_STATE_JUMP, 0, 0, 0), 0);
	}

	/**
	 * The new level's ninja carries on with the x, state, stateTime and velocity of ninja.
	 */
	private void startLevel(int level, Ninja ninja, int score)
	{
		this.level = level;
		world = new World(level, ninja.position.x, ninja.state, ninja.stateTime, ninja.velocity.x,
				ninja.velocity.y, worldListener);
		world.score = score;
		renderer = new WorldRenderer(glGraphics, batcher, world);
	}

	@Override
	public void update(float deltaTime)
	{
		boolean tapped = false;
		// Only lifts count as taps; if there are several in one frame, the last one's point is
		// used.
		for (TouchEvent event : game.getInput().getTouchEvents())
			if (event.type == TouchEvent.TOUCH_UP)
			{
				tapped = true;
				touchPoint.set(event.x, event.y);
			}

		if (world.state == World.WORLD_STATE_GAME_OVER)
		{
			if (tapped)
			{
				Assets.playSound(Assets.Click);
				startLevel(1, new Ninja(World.WORLD_WIDTH / 2, 1, Ninja.NINJA_STATE_JUMP, 0, 0, 0), 0);
			}
			// While the game is over, the world is not updated.
			return;
		}
		if (tapped)
			renderer.cam.touchToWorld(touchPoint);
		world.update(deltaTime, game.getInput().getAccelX(), tapped, touchPoint);
		if (world.state == World.WORLD_STATE_NEXT_LEVEL)
			startLevel(level + 1, world.ninja, world.score);
	}

	@Override
	public void present(float deltaTime)
	{
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		renderer.render();

		guiCam.setViewportAndMatrices();
		batcher.beginBatch(Assets.txtAtlas);
		if (world.state == World.WORLD_STATE_GAME_OVER)
			batcher.drawSprite(160, 240, 256, 64, Assets.txtrGameOver);
		// The score's first glyph is centred 16 units from the left and 20 below the top.
		Assets.font.drawText(batcher, Integer.toString(world.score), 16, 480 - 20);
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);
	}
}
