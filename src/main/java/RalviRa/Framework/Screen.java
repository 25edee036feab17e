/*
 * Abstract base for one game screen: keeps the owning game and requires update, present, pause,
 * resume and dispose.
 */
package RalviRa.Framework;

public abstract class Screen {
	
	
	public Screen(iGame game) {
		this.game = game;
		
	}
	
	public abstract void update(float deltaTime);
	
	public abstract void present(float deltaTime);
	
	public abstract void pause();
	
	public abstract void dispose();

	
	public abstract void resume();
	
	protected final iGame game;

}
