/*
 * Screen base for OpenGL games: casts the game to AndroidGLGame, so any other game type throws
 * ClassCastException, and caches its GL graphics; lifecycle methods are empty.
 */
package RalviRa.Framework;

public class GLScreen extends Screen {
	
	
	public GLScreen(iGame game) {
		super(game);
		glGame = (AndroidGLGame)game;
		glGraphics = glGame.getGLGraphics();
		
	}
	
	@Override
	public void update(float deltaTime)
	{
		
	}
	
	@Override
	public void present(float deltaTime)
	{
		
	}
	
	@Override
	public void pause()
	{
		
	}
	
	@Override
	public void dispose()
	{
		
	}

	
	@Override
	public void resume()
	{
		
	}
	
	protected final AndroidGLGame glGame;
	protected final AndroidGLGraphics glGraphics;

}
