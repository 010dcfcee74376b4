/*
 * Draws a sprite animation at a spot picked by whichever configured key is currently held. load
 * copies parallel tables of positions and key codes. paint compares KeyState.currentKey with each
 * key and asks the owning scene to draw the animated sprite at the matching position. release
 * drops every reference.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimationLayer {

	public BaseScene scene;
	/** 动画图片 */
	public Image image;
	/**
	 * One-element arrays passed to scene.drawAnimatedSprite on each paint; every trigger position
	 * shares this same pair.
	 */
	public int[] frameState = new int[1];
	public int[] frameTimer = new int[1];
	/** 触发坐标 */
	public int[][] positions;
	/** 触发键值 */
	public int[] triggerKeys;

	public AnimationLayer(BaseScene battle) {
		scene = battle;
	}

	/**
	 * frameIndices and keyCodes are parallel: entry i gives the x,y drawn while key i is held, so
	 * both must have the same length.
	 */
	public final void load(int[][] frameIndices, int[] keyCodes, String spritePath) {
		image = GfxUtil.loadImage(spritePath);
		positions = new int[frameIndices.length][2];
		triggerKeys = new int[keyCodes.length];
		
		for (int i = 0; i < frameIndices.length; i++) {
			positions[i][0] = frameIndices[i][0];
			positions[i][1] = frameIndices[i][1];
			triggerKeys[i] = keyCodes[i];
		}
	}

	public final void paint(Graphics g) {
		for (int i = 0; i < triggerKeys.length; i++) {
			// Several entries may hold the same key; each matching one draws.
			if (KeyState.currentKey == triggerKeys[i]) {
				scene.drawAnimatedSprite(image, 0, positions[i][0], positions[i][1],
						GameConfig.spriteBoxO[0], GameConfig.spriteBoxO[1], g, GameConfig.spriteBoxO[2], frameState, frameTimer);
			}
		}
	}

	public final void release() {
		if (image != null) image = null;
		if (frameState != null) frameState = null;
		if (frameTimer != null) frameTimer = null;
		if (positions != null) {
			for (int i = 0; i < positions.length; i++)
				positions[i] = null;
			positions = null;
		}
		if (triggerKeys != null) triggerKeys = null;
		if (scene != null) scene = null;
	}
	
}
