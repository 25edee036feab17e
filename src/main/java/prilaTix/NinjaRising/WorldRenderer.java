/*
 * Draws the current World each frame in one sprite batch over the shared texture atlas. render
 * moves the camera up to follow the ninja, sets the projection, enables alpha blending and then
 * draws the background and every object between beginBatch and endBatch, so renderBackground and
 * renderObjects draw into the batch that render opens. Each object picks its frame from its state
 * and stateTime, and moving sprites get a negative width when their x velocity is negative so they
 * are drawn mirrored.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.AndroidGLGraphics;
import RalviRa.Framework.Camera2D;
import RalviRa.Framework.SpriteBatcher;
import RalviRa.Framework.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class WorldRenderer
{
	/**
	 * A 10 by 15 view, 10 matching World.WORLD_WIDTH, so the full world width fits on screen.
	 */
	static final float FRUSTUM_WIDTH = 10;
	static final float FRUSTUM_HEIGHT = 15;
	AndroidGLGraphics glGraphics;
	World world;
	Camera2D cam;
	SpriteBatcher batcher;

	public WorldRenderer(AndroidGLGraphics glGraphics, SpriteBatcher batcher, World world)
	{
		this.glGraphics = glGraphics;
		this.world = world;
		cam = new Camera2D(glGraphics, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		this.batcher = batcher;
	}

	public void render()
	{
		// The camera only moves up; once it follows the best height, World's 7.5 game-over margin
		// equals half the 15-unit view height, so the game ends about when the ninja leaves the
		// bottom edge.
		if (world.ninja.position.y > cam.position.y)
			cam.position.y = world.ninja.position.y;
		cam.setViewportAndMatrices();
		GL10 gl = glGraphics.getGL();
		// Blending uses each pixel's alpha, so transparent parts of sprites show the background
		// behind them.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// Every texture comes from Assets.txtAtlas, so the whole frame is drawn in this one batch.
		batcher.beginBatch(Assets.txtAtlas);
		renderBackground();
		renderObjects();
		batcher.endBatch();
	}

	public void renderBackground()
	{
		// Centred on the camera and sized to the full view, so the background always fills the
		// screen while the world scrolls.
		batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH, FRUSTUM_HEIGHT, Assets.txtrbackground);
	}

	/**
	 * Drawing order sets layering: items and stars are drawn after the ninja and appear on top of
	 * it.
	 */
	public void renderObjects()
	{
		renderNinja();
		renderPlatforms();
		renderKillerBees();
		renderBadNinjas();
		renderNinjaStars();
		renderItems();
	}

	private void renderNinja()
	{
		TextureRegion keyFrame;
		// The hit state and any other unlisted state draw the hit texture.
		switch (world.ninja.state)
		{
		case Ninja.NINJA_STATE_FALL:
			keyFrame = Assets.AnimNinjaFall.getKeyFrame(world.ninja.stateTime, 0);
			break;
		case Ninja.NINJA_STATE_JUMP:
			keyFrame = Assets.AnimNinjaJump.getKeyFrame(world.ninja.stateTime, 0);
			break;
		case Ninja.NINJA_STATE_BOOST:
			keyFrame = Assets.AnimNinjaBoost.getKeyFrame(world.ninja.stateTime, 0);
			break;
		default:
			keyFrame = Assets.txtrNinjaHit;
		}

		// side is -1 when moving left, giving a negative width so the sprite faces its direction
		// of travel.
		float side = world.ninja.velocity.x < 0 ? -1 : 1;
		batcher.drawSprite(world.ninja.position.x, world.ninja.position.y, side * Ninja.NINJA_WIDTH, Ninja.NINJA_HEIGHT,
				keyFrame);
	}

	private void renderPlatforms()
	{
		int len = world.platforms.size();
		Platforms platform;
		TextureRegion keyFrame;
		for (int i = 0; i < len; i++)
		{
			platform = world.platforms.get(i);
			// Type 2 platforms get the danger texture; a breaking platform of any type shows the
			// breaking animation instead.
			if (platform.type == 2)
				keyFrame = Assets.txtrdangerplatform;
			else
				keyFrame = Assets.txtrplatform;
			if (platform.state == Platforms.PLATFORM_STATE_PULVERIZING)
				keyFrame = Assets.breakingPlatform.getKeyFrame(platform.stateTime, 1);
			batcher.drawSprite(platform.position.x, platform.position.y, Platforms.PLATFORM_WIDTH,
					Platforms.PLATFORM_HEIGHT, keyFrame);
		}
	}

	private void renderKillerBees()
	{
		KillerBees kb;
		float side;
		TextureRegion keyFrame;
		int len = world.killerBees.size();

		for (int i = 0; i < len; i++)
		{
			kb = world.killerBees.get(i);

			// Any state other than flying shows the exploding animation.
			if (kb.state == KillerBees.KILLERBEES_STATE_FLYING)
				keyFrame = Assets.AnimKillerbees.getKeyFrame(kb.stateTime, 0);
			else
				keyFrame = Assets.AnimKillerbeesExploding.getKeyFrame(kb.stateTime, 1);

			side = kb.velocity.x < 0 ? -1 : 1;
			batcher.drawSprite(kb.position.x, kb.position.y, side * KillerBees.KILLERBEES_WIDTH, KillerBees.KILLERBEES_HEIGHT,
					keyFrame);
		}
	}
	
	private void renderBadNinjas()
	{
		enemyNinja eNinja;
		float side;
		TextureRegion keyFrame;
		int len = world.badNinja.size();

		for (int i = 0; i < len; i++)
		{
			eNinja = world.badNinja.get(i);
			// Waiting and chasing enemies both use the chase animation; hit and pulverising have
			// their own.
			if (eNinja.state == enemyNinja.enemyNinja_STATE_HIT)
				keyFrame = Assets.AnimbadNinjaHit.getKeyFrame(eNinja.stateTime, 1);
			else if(eNinja.state == enemyNinja.enemyNinja_STATE_Pulverising)
				keyFrame = Assets.AnimbadNinjaExplode.getKeyFrame(eNinja.stateTime, 1);
			else
				keyFrame = Assets.AnimbadNinjaChase.getKeyFrame(eNinja.stateTime, 0);
				
			
			side = eNinja.velocity.x < 0 ? -1 : 1;
			batcher.drawSprite(eNinja.position.x, eNinja.position.y, side * enemyNinja.enemyNinja_WIDTH, enemyNinja.enemyNinja_HEIGHT,
					keyFrame);
		}
	}

	private void renderNinjaStars()
	{
		NinjaStars ns;
		int len = world.ninja.ninjaStars.size();
		for (int i = 0; i < len; i++)
		{
			ns = world.ninja.ninjaStars.get(i);
			batcher.drawSprite(ns.position.x, ns.position.y, NinjaStars.NINJASTARS_WIDTH, NinjaStars.NINJASTARS_HEIGHT,
					Assets.txtrNinjaStars);
		}
	}

	private void renderItems()
	{
		TextureRegion keyFrame;
		int len = world.spring.size();
		Springs sp;
		int i;
		for (i = 0; i < len; i++)
		{
			sp = world.spring.get(i);
			// Springs and boosters use single textures with no animation.
			batcher.drawSprite(sp.position.x, sp.position.y, Springs.SPRING_WIDTH, Springs.SPRING_HEIGHT,
					Assets.txtrSprings);
		}
		len = world.booster.size();
		Boosters bst;
		for (i = 0; i < len; i++)
		{
			bst = world.booster.get(i);
			batcher.drawSprite(bst.position.x, bst.position.y, Boosters.Boosters_WIDTH, Boosters.Boosters_HEIGHT,
					Assets.txtrbooster);
		}
		len = world.fruit.size();
		Fruits frt;
		for (i = 0; i < len; i++)
		{
			frt = world.fruit.get(i);
			// Only apple, banana and watermelon have explosion animations. The strawberry uses the
			// watermelon one.
			if (frt.state == Fruits.Fruits__STATE_NORMAL)
			{
				if (frt.fruitType == Fruits.Fruits_TYPE_WaterMelon)
					keyFrame = Assets.AnimWaterMellon.getKeyFrame(frt.stateTime, 0);
				else if (frt.fruitType == Fruits.Fruits_TYPE_Apple)
					keyFrame = Assets.AnimApple.getKeyFrame(frt.stateTime, 0);
				else if (frt.fruitType == Fruits.Fruits_TYPE_Strawberry)
					keyFrame = Assets.AnimStrawberry.getKeyFrame(frt.stateTime, 0);
				else
					keyFrame = Assets.AnimBanana.getKeyFrame(frt.stateTime, 0);
			} else
			{
				if (frt.fruitType == Fruits.Fruits_TYPE_Apple)
					keyFrame = Assets.AnimAppleExploding.getKeyFrame(frt.stateTime, 1);
				else if (frt.fruitType == Fruits.Fruits_TYPE_Banana)
					keyFrame = Assets.AnimBananaExploding.getKeyFrame(frt.stateTime, 1);
				else
					keyFrame = Assets.AnimWaterMellonExploding.getKeyFrame(frt.stateTime, 1);
			}
			batcher.drawSprite(frt.position.x, frt.position.y, Fruits.Fruits_WIDTH, Fruits.Fruits_HEIGHT, keyFrame);
		}
	}

}
