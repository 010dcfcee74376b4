/*
 * Declares the two callbacks a game task implements: per-frame updating and rendering.
 */
package unnamed;

public abstract class GameTask {
	public abstract void onUpdate();

	public abstract void onRender();
}
