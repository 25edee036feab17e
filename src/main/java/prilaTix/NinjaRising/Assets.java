/*
 * Holds the game's image regions, animations, font and sounds as static fields so any class can
 * reach them once load has run. load cuts all the graphics from one atlas texture and creates
 * sounds through the game's audio service; reload later acts only on that texture, which every
 * region, every animation and the font are built from. playSound checks the sound setting before
 * playing. Until load is called these fields are null, so calling through them throws
 * NullPointerException.
 */
package prilaTix.NinjaRising;

import RalviRa.Framework.AndroidGLGame;
import RalviRa.Framework.Animation;
import RalviRa.Framework.Texture;
import RalviRa.Framework.TextureRegion;
import RalviRa.Framework.iSound;

public class Assets
{
	/**
	 * The one texture behind every region, animation and the font below; reload acts on it alone.
	 */
	public static Texture txtAtlas;
	public static TextureRegion txtrplatform;
	public static TextureRegion txtrbooster;
	public static TextureRegion txtrdangerplatform;
	public static TextureRegion txtrNinjaJump;
	public static TextureRegion txtrNinjaHit;
	public static TextureRegion txtrNinjaStars;
	public static TextureRegion txtrCrow;
	public static TextureRegion txtrSprings;
	public static TextureRegion txtrTitle;
	public static TextureRegion txtrPlay;
	public static TextureRegion txtrHelp;
	public static TextureRegion txtrHScore;
	public static TextureRegion txtrScore;
	public static TextureRegion txtrExit;
	public static TextureRegion txtrSoundOn;
	public static TextureRegion txtrSoundOff;
	public static TextureRegion txtrBack;
	public static TextureRegion txtrHelpScreen;
	public static TextureRegion txtrReady;
	public static TextureRegion txtrResume;
	public static TextureRegion txtrQuit;
	public static TextureRegion txtrGameOver;
	public static TextureRegion txtrbackground;
	public static TextureRegion txtrpause;
	public static TextureRegion txtrFlag;
	public static Animation AnimNinjaJump;
	public static Animation AnimNinjaFall;
	public static Animation AnimNinjaBoost;
	public static Animation AnimbadNinjaChase;
	public static Animation AnimbadNinjaExplode;
	public static Animation AnimbadNinjaHit;
	public static Animation breakingPlatform;
	
	public static Animation AnimKillerbees;
	public static Animation AnimKillerbeesExploding;
	public static Animation AnimStrawberry;
	public static Animation AnimWaterMellon;
	public static Animation AnimWaterMellonExploding;
	public static Animation AnimApple;
	public static Animation AnimAppleExploding;
	public static Animation AnimBanana;
	public static Animation AnimBananaExploding;
	
	
	
	/**
	 * Sounds created in load from files under the Sounds folder; pass them to playSound so the
	 * sound setting is honoured.
	 */
	public static iSound Jump;
	public static iSound BadNinjaHit;
	public static iSound Boost;
	public static iSound GameOver;
	public static iSound Fruit;
	public static iSound Crow;
	public static iSound Explosion;
	public static iSound Stars;
	public static iSound Spring;
	public static iSound Click;
	
	
	
	/**
	 * Built from the same atlas, so it too needs load to have run first.
	 */
	public static Font font;
	
	/**
	 * Must run before any field is read, with a game that supplies audio; the atlas is created
	 * first because every region, animation and the font take it as an argument. Fields are
	 * assigned in order, so an exception thrown part way leaves the later fields null.
	 */
	public static void load(AndroidGLGame game)
	{
		txtAtlas = new Texture(game,"atlas.png", true);
		txtrbackground = new TextureRegion(txtAtlas, 0, 0, 320, 480);
		txtrNinjaHit = new TextureRegion(txtAtlas, 436, 130, 39, 39);
		txtrplatform = new TextureRegion(txtAtlas, 330, 38, 64, 16);
		// Same arguments as the first frame of breakingPlatform, so changing one without the other
		// makes the still and breaking platform images disagree.
		txtrdangerplatform = new TextureRegion(txtAtlas, 695, 38, 64, 16);
		txtrNinjaStars = new TextureRegion(txtAtlas, 519, 0, 16, 16);
		txtrSprings = new TextureRegion(txtAtlas, 550, 0, 16, 16);
		txtrbooster = new TextureRegion(txtAtlas, 322, 228, 32, 32);
		// Same arguments as both frames of AnimNinjaJump; keep them in step.
		txtrNinjaJump = new TextureRegion(txtAtlas, 327, 130, 39, 39);
		// Same arguments as the last frame of AnimKillerbees.
		txtrCrow = new TextureRegion(txtAtlas, 579, 130, 32, 32);
		txtrTitle = new TextureRegion(txtAtlas, 600, 220, 199, 31);
		txtrPlay = new TextureRegion(txtAtlas, 620, 260, 128, 32);
		txtrHelp = new TextureRegion(txtAtlas, 620, 293, 128, 32);
		txtrScore = new TextureRegion(txtAtlas, 620, 324, 128, 32);
		txtrExit = new TextureRegion(txtAtlas, 620, 354, 128, 32);
		txtrSoundOn = new TextureRegion(txtAtlas, 620, 384, 128, 32);
		txtrSoundOff = new TextureRegion(txtAtlas, 620, 420, 128, 32);
		txtrHScore = new TextureRegion(txtAtlas, 115, 655, 199, 31);
		txtrBack = new TextureRegion(txtAtlas, 0, 654, 128, 32);
		txtrHelpScreen = new TextureRegion(txtAtlas, 541, 638, 256, 256);
		txtrReady = new TextureRegion(txtAtlas, 423, 493, 256, 64);
		txtrResume = new TextureRegion(txtAtlas, 175, 561, 256, 64);
		txtrQuit = new TextureRegion(txtAtlas, 453, 561, 256, 64);
		txtrGameOver = new TextureRegion(txtAtlas, 200, 493, 256, 64);
		txtrpause = new TextureRegion(txtAtlas, 340, 0, 16, 20);
		
		
		// AnimNinjaJump, AnimNinjaFall, AnimStrawberry and AnimBanana each pass two identical
		// regions, so they show one unchanging image whichever frame is picked.
		AnimNinjaJump = new Animation(0.2f, new TextureRegion(txtAtlas, 327, 130, 39, 39), 
				new TextureRegion(txtAtlas, 327, 130, 39, 39));
		
		AnimNinjaFall = new Animation(0.2f, new TextureRegion(txtAtlas, 383, 130, 39, 39), 
				new TextureRegion(txtAtlas, 383, 130, 39, 39));
		
		AnimNinjaBoost = new Animation(0.2f, new TextureRegion(txtAtlas, 355, 228, 39, 39), 
				new TextureRegion(txtAtlas, 402, 228, 39, 39));
		
		AnimbadNinjaChase = new Animation(0.2f, new TextureRegion(txtAtlas, 331, 440, 39, 39), 
				new TextureRegion(txtAtlas, 375, 440, 39, 39));
		
		// Alternates the regions at x 426 and x 331 twice over; the x 331 region is also the first
		// chase frame, so the hit flickers between the hit and chase images.
		AnimbadNinjaHit = new Animation(0.2f, new TextureRegion(txtAtlas, 426, 440, 39, 39), 
				new TextureRegion(txtAtlas, 331, 440, 39, 39),
				new TextureRegion(txtAtlas, 426, 440, 39, 39),
				new TextureRegion(txtAtlas, 331, 440, 39, 39));
		
		AnimbadNinjaExplode = new Animation(0.2f, new TextureRegion(txtAtlas, 0, 502, 39, 39), 
				new TextureRegion(txtAtlas, 47, 502, 39, 39),
				new TextureRegion(txtAtlas, 100, 502, 39, 39),
				new TextureRegion(txtAtlas, 153, 502, 39, 39));
				
		breakingPlatform = new Animation(0.2f, new TextureRegion(txtAtlas, 695, 38, 64, 16), 
				new TextureRegion(txtAtlas, 400, 38, 64, 16),
				new TextureRegion(txtAtlas, 469, 38, 64, 16),
				new TextureRegion(txtAtlas, 541, 38, 64, 16),
				new TextureRegion(txtAtlas, 612, 38, 64, 16));
		
		AnimKillerbees = new Animation(0.2f, new TextureRegion(txtAtlas, 492, 130, 32, 32), 
				new TextureRegion(txtAtlas, 537, 130, 32, 32),
				new TextureRegion(txtAtlas, 579, 130, 32, 32));
		
		AnimKillerbeesExploding = new Animation(0.2f, new TextureRegion(txtAtlas, 628, 132, 32, 32), 
				new TextureRegion(txtAtlas, 668, 132, 32, 32),
				new TextureRegion(txtAtlas, 706, 132, 32, 32));
		
		AnimWaterMellon = new Animation(0.2f, new TextureRegion(txtAtlas, 328, 185, 32, 32), 
				new TextureRegion(txtAtlas, 366, 185, 32, 32),
				new TextureRegion(txtAtlas, 405, 185, 32, 32));
		
		AnimWaterMellonExploding = new Animation(0.2f, new TextureRegion(txtAtlas, 446, 185, 32, 32), 
				new TextureRegion(txtAtlas, 488, 185, 32, 32),
				new TextureRegion(txtAtlas, 532, 185, 32, 32),
				new TextureRegion(txtAtlas, 575, 185, 32, 32));
		
		AnimStrawberry = new Animation(0.2f, new TextureRegion(txtAtlas, 200, 702, 32, 32), 
				new TextureRegion(txtAtlas, 200, 702, 32, 32));
		
		AnimApple = new Animation(0.2f, new TextureRegion(txtAtlas, 334, 290, 32, 32), 
				new TextureRegion(txtAtlas, 368, 290, 32, 32),
				new TextureRegion(txtAtlas, 403, 290, 32, 32));
		
		AnimAppleExploding = new Animation(0.2f, new TextureRegion(txtAtlas, 442, 290, 32, 32), 
				new TextureRegion(txtAtlas, 484, 290, 32, 32),
				new TextureRegion(txtAtlas, 527, 290, 32, 32),
				new TextureRegion(txtAtlas, 572, 290, 32, 32));
		
		AnimBanana = new Animation(0.2f, new TextureRegion(txtAtlas, 0, 702, 32, 32), 
				new TextureRegion(txtAtlas, 0, 702, 32, 32));
		
		AnimBananaExploding = new Animation(0.2f, new TextureRegion(txtAtlas, 40, 702, 32, 32), 
				new TextureRegion(txtAtlas, 80, 702, 32, 32),
				new TextureRegion(txtAtlas, 120, 702, 32, 32),
				new TextureRegion(txtAtlas, 160, 702, 32, 32));
		
		font = new Font(txtAtlas, 330, 342, 16, 16, 20);
		// Each sound is created through the game's audio service from a path under Sounds.
		Jump = game.getAudio().newSound("Sounds/Jump.wav");
		Boost = game.getAudio().newSound("Sounds/SonicBoom.wav");
		GameOver = game.getAudio().newSound("Sounds/GameOver.wav");
		Fruit = game.getAudio().newSound("Sounds/Fruits1.wav");
		Crow = game.getAudio().newSound("Sounds/Crow.wav");
		Explosion = game.getAudio().newSound("Sounds/Explosion.wav");
		BadNinjaHit = game.getAudio().newSound("Sounds/BadNinjaHit.wav");
		Stars = game.getAudio().newSound("Sounds/NinjaStars.wav");
		Spring = game.getAudio().newSound("Sounds/Spring.wav");
		Click = game.getAudio().newSound("Sounds/Click2.wav");
		
	}
	
	/**
	 * Calls reload on the atlas only; sounds and region objects stay as they are. Call it only
	 * after load, because txtAtlas is null before then and this throws NullPointerException.
	 */
	public static void reload()
	{
		txtAtlas.reload();
		
	}
	
	/**
	 * Plays at volume 1 only when Settings.soundEnabled is true; the flag is read on every call,
	 * so a settings change applies to the next sound without reloading. A null sound throws only
	 * while sound is enabled, since the flag is checked first.
	 */
	public static void playSound(iSound sound)
	{
		if(Settings.soundEnabled)
			sound.play(1);
		
	}

}
