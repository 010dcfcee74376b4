/*
 * Handles skill slots in the same way ItemSlots handles item slots: each has a DialogBox built
 * with 2, a map position and a selected flag, and is drawn from a normal and a highlight image.
 * checkHit marks slots the leader's attack box touches, and drawSelected draws an effect and a
 * banner over the marked ones. collectLabels and drawSlot match slots by computed screen y. Hit
 * tests and labels use spriteBoxL and the effect uses spriteBoxM, so those two boxes must stay
 * consistent with each other.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SkillSlots {
	public BaseScene owner;
	public Image normalImage;
	public Image highlightImage;
	public DialogBox[] slots;
	public int[][] positions;
	public boolean[] selected;

	public SkillSlots(BaseScene scene) {
		this.owner = scene;
	}

	public final void init(int[][] origins, int[][] talkFlags, String normalPath,
			String highlightPath, int[] ids) {
		// Both images are loaded before any slot is built, and drawSlot passes both to every
		// DialogBox.
		this.normalImage = GfxUtil.loadImage(normalPath);
		this.highlightImage = GfxUtil.loadImage(highlightPath);
		slots = new DialogBox[origins.length];
		positions = new int[origins.length][2];
		selected = new boolean[origins.length];
		for (int i = 0; i < slots.length; i++) {
			// talkFlags and ids need at least origins.length entries; origin coordinates are
			// copied into positions.
			slots[i] = new DialogBox(owner.game, 2, talkFlags[i], ids[i]);
			this.positions[i][0] = origins[i][0];
			this.positions[i][1] = origins[i][1];
		}
	}

	public final void release() {
		if (this.normalImage != null) {
			normalImage = null;
		}
		if (this.highlightImage != null) {
			highlightImage = null;
		}
		if (slots != null) {
			for (int i = 0; i < slots.length; i++) {
				// Each DialogBox is disposed before the array entry is cleared.
				slots[i].dispose();
				slots[i] = null;
			}
			slots = null;
		}
		if (positions != null) {
			for (int i = 0; i < positions.length; i++) {
				positions[i] = null;
			}
			positions = null;
		}
		if (selected != null) {
			selected = null;
		}
		if (owner != null) {
			owner = null;
		}
	}

	public final int drawSelected(Graphics g, Image img) {
		int found = -1;
		// Each selected slot gets the effect at its spriteBoxM offset, plus 5 on x, and the banner
		// from treasureMessages[3]. Returns the highest selected index, or -1 when none is set.
		for (int i = 0; i < selected.length; i++) {
			if (!selected[i]) {
				continue;
			}
			this.owner.drawAnimatedTile(img, GameConfig.spriteBoxM[0]
					+ this.positions[i][0] + this.owner.tileMap.offsetX + 5,
					GameConfig.spriteBoxM[1] + this.positions[i][1]
							+ this.owner.tileMap.offsetY, GameConfig.spriteBoxP[0], GameConfig.spriteBoxP[1], g,
					GameConfig.spriteBoxP[2], 6);
			Popup.drawBanner(GameConfig.treasureMessages[3], g);
			found = i;
		}
		return found;
	}

	public final void collectLabels(Vector out) {
		for (int i = 0; i < this.slots.length; i++) {
			// Each slot adds spriteBoxL[1] plus its map y plus offsetY as a string, so with
			// offsetY -20 a slot at y 100 adds spriteBoxL[1]+80.
			out.addElement(new StringBuffer()
					.append(GameConfig.spriteBoxL[1] + this.positions[i][1]
							+ this.owner.tileMap.offsetY).toString());
		}
	}

	public final void drawSlot(Graphics g, int[] labels, int objIdx) {
		for (int i = 0; i < this.positions.length; i++) {
			// Uses the same sum as collectLabels, so every slot matching labels[objIdx] is drawn,
			// including several on one row.
			if (labels[objIdx] != GameConfig.spriteBoxL[1] + this.positions[i][1]
					+ this.owner.tileMap.offsetY) {
				continue;
			}
			slots[i].renderIcon(this.normalImage, this.highlightImage, g,
					this.positions[i][0] + this.owner.tileMap.offsetX,
					this.positions[i][1] + this.owner.tileMap.offsetY);
		}
	}

	public final void clearSelection() {
		// Only the flags are reset; the follower group's blocked and hitTarget flags set by
		// checkHit stay as they are.
		for (int i = 0; i < selected.length; i++) {
			this.selected[i] = false;
		}
	}

	/**
	 * 检测玩家的攻击框是否碰到格子，碰到的格子标记为选中
	 */
	public final boolean checkHit(int[] attackBox) {
		if (this.owner.game.followerGroup.leader == null) {
			return false;
		}
		boolean found = false;
		for (int i = 0; i < this.slots.length; i++) {
			// The leader's x and y are offset by attackBox[0] and attackBox[1], and each slot's
			// box comes from spriteBoxL[2..5] plus its position and the map offset. Every slot is
			// tested, so several can be marked in one call.
			if (GfxUtil
					.overlaps(
							this.owner.game.followerGroup.leader.x + attackBox[0],
							this.owner.game.followerGroup.leader.y + attackBox[1],
							attackBox[2],
							attackBox[3],
							GameConfig.spriteBoxL[2] + this.positions[i][0]
									+ this.owner.tileMap.offsetX,
							GameConfig.spriteBoxL[3] + this.positions[i][1]
									+ this.owner.tileMap.offsetY,
							GameConfig.spriteBoxL[4],
							GameConfig.spriteBoxL[5])) {
				// Any hit sets blocked and hitTarget on the follower group, and earlier selections
				// are kept.
				this.owner.game.followerGroup.blocked = true;
				this.owner.game.followerGroup.hitTarget = true;
				this.selected[i] = true;
				found = true;
			}
		}
		return found;
	}
}
