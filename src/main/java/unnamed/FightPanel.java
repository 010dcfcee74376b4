/*
 * Supplies one battle screen on top of BattleScreen. It loads its own button and label images,
 * draws a five-button cross menu in five variants that each highlight one button and turn an arrow
 * press into a new subPhase, and draws the shaking backdrop and the party status row. It also
 * answers per-battle queries from the current map index or KeyState.currentKey: backdrop id, drop
 * table, music track and whether this is the bonus fight. loadSprites spawns enemies, either as a
 * fixed list from storyMonsters when bonusActive is set or as random picks from mapMonsters. Units
 * are placed on backSlots and frontSlots by the indices that initSlots and initMenus register.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FightPanel extends BattleScreen {
	/**
	 * Strip of 40-pixel-wide button frames; drawButtonIcon shows one frame through a 40x40 clip.
	 */
	public Image buttonImage;
	/**
	 * Grid of 17x17 label cells, addressed in drawWordIcon by a row (frame) and one of two
	 * columns.
	 */
	public Image wordImage;

	/**
	 * Loaded only when sound is enabled at construction, and drawn by paintBackdrop under the same
	 * check.
	 */
	public Image backImage;

	// 震动
	public int shakeOffset;
	/**
	 * Counts the frames the current shake has run; paintBackdrop resets it to 0 when it clears
	 * spareFlag.
	 */
	public int shakeCount;

	public FightPanel(GameScreen screen) {
		super(screen);
		// 加载资源
		buttonImage = GfxUtil.loadImage("/fight/but");
		wordImage = GfxUtil.loadImage("/fight/word");
		if (GameConfig.soundEnabled) {
			backImage = GfxUtil.loadImage("/fight/ba");
		}
	}

	/**
	 * Drops only the three images this panel loaded; images the base class holds, such as
	 * bannerImage, are left alone.
	 */
	public final void resetState() {
		if (buttonImage != null) {
			buttonImage = null;
		}
		if (wordImage != null) {
			wordImage = null;
		}
		if (backImage != null) {
			backImage = null;
		}
	}

	/**
	 * 渲染按钮（40x40 的图块，选中时取左侧那一帧）
	 */
	private void drawButtonIcon(Graphics g, int x, int y, boolean state) {
		// The point is moved right 40 and up 30 before clipping, so (100,84) clips to
		// (140,54,40,40). Anchor 20 is TOP|LEFT. With state true the strip is drawn 40 pixels
		// further left, so the clip shows its second frame; false shows the first.
		x += 40;
		y -= 30;
		g.setClip(x, y, 40, 40);
		// 进行渲染
		if (state) {
			g.drawImage(this.buttonImage, x - 40, y, 20);
		} else {
			g.drawImage(this.buttonImage, x, y, 20);
		}

		// 渲染结束
		g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
	}

	/**
	 * 带偏移值的渲染 针对的是按钮文字
	 */
	private void drawWordIcon(Graphics g, int x, int y, int frame, boolean odd) {
		// Same shift as drawButtonIcon, with a 17x17 clip. The image is raised frame*17 so that
		// row shows (frame 3 shows pixel rows 51 to 67). odd shows the first column; otherwise the
		// image is moved left 17 to show the second.
		x += 40;
		y -= 30;
		g.setClip(x, y, 17, 17);
		if (odd) {
			g.drawImage(this.wordImage, x, y - frame * 17, 20);
		} else {
			g.drawImage(this.wordImage, x - 17, y - frame * 17, 20);
		}
		g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
	}

	/**
	 * Variant with the centre button and the frame-0 label highlighted. The label frames 0 to 4
	 * sit at centre, right, left, up and down, which is the same numbering the key handling writes
	 * to subPhase.
	 */
	public final void paintSprites(Graphics g) {
		// 渲染按钮
		// 上
		drawButtonIcon(g, 100, 84, false);
		// 下
		drawButtonIcon(g, 100, 138, false);
		// 左
		drawButtonIcon(g, 73, 111, false);
		// 右
		drawButtonIcon(g, 127, 111, false);
		// 中
		drawButtonIcon(g, 100, 111, true);

		// 渲染文字
		drawWordIcon(g, 112, 122, 0, true);
		drawWordIcon(g, 111, 93, 3, false);
		drawWordIcon(g, 141, 122, 1, false);
		drawWordIcon(g, 111, 152, 4, false);
		drawWordIcon(g, 83, 122, 2, false);

		// 处理按键
		if (upPressed) {
			// Only the first pressed arrow, in the order up, down, left, right, is handled per
			// call. Its flag is cleared so that one press makes one move.
			upPressed = false;
			// From the centre, up sets 3 and down sets 4, while left and right set 2 and 1 below.
			subPhase = 3;
			return;
		}
		if (downPressed) {
			downPressed = false;
			subPhase = 4;
			return;
		}
		if (leftPressed) {
			leftPressed = false;
			subPhase = 2;
			return;
		}
		if (rightPressed) {
			rightPressed = false;
			subPhase = 1;
			return;
		}
	}

	/**
	 * Variant highlighting the right button and its frame-1 label. Left returns to 0 and right
	 * sets 2, the left end, so horizontal moves cycle through 2, 0 and 1.
	 */
	public final void paintOverlay(Graphics g) {
		// 渲染按钮
		// 上
		drawButtonIcon(g, 100, 84, false);
		// 下
		drawButtonIcon(g, 100, 138, false);
		// 左
		drawButtonIcon(g, 73, 111, false);
		// 右
		drawButtonIcon(g, 127, 111, true);
		// 中
		drawButtonIcon(g, 100, 111, false);

		// 渲染文字
		drawWordIcon(g, 112, 122, 0, false);
		drawWordIcon(g, 111, 93, 3, false);
		drawWordIcon(g, 141, 122, 1, true);
		drawWordIcon(g, 111, 152, 4, false);
		drawWordIcon(g, 83, 122, 2, false);

		// 处理按键
		if (upPressed) {
			upPressed = false;
			subPhase = 3;
			return;
		}
		if (downPressed) {
			downPressed = false;
			subPhase = 4;
			return;
		}
		if (leftPressed) {
			leftPressed = false;
			subPhase = 0;
			return;
		}
		if (rightPressed) {
			rightPressed = false;
			subPhase = 2;
			return;
		}
	}

	/**
	 * Variant highlighting the left button and its frame-2 label. Left sets 1 and right sets 0,
	 * which closes the horizontal cycle.
	 */
	public final void paintHud(Graphics g) {
		// 渲染按钮
		// 上
		drawButtonIcon(g, 100, 84, false);
		// 下
		drawButtonIcon(g, 100, 138, false);
		// 左
		drawButtonIcon(g, 73, 111, true);
		// 右
		drawButtonIcon(g, 127, 111, false);
		// 中
		drawButtonIcon(g, 100, 111, false);

		// 渲染文字
		drawWordIcon(g, 112, 122, 0, false);
		drawWordIcon(g, 111, 93, 3, false);
		drawWordIcon(g, 141, 122, 1, false);
		drawWordIcon(g, 111, 152, 4, false);
		drawWordIcon(g, 83, 122, 2, true);

		// 处理按键
		if (upPressed) {
			upPressed = false;
			subPhase = 3;
			return;
		}
		if (downPressed) {
			downPressed = false;
			subPhase = 4;
			return;
		}
		if (leftPressed) {
			leftPressed = false;
			subPhase = 1;
			return;
		}
		if (rightPressed) {
			rightPressed = false;
			subPhase = 0;
			return;
		}
	}

	/**
	 * Variant highlighting the up button and its frame-3 label. Up sets 4 and down sets 0, so
	 * vertical moves cycle through 3, 0 and 4.
	 */
	public final void paintIntro(Graphics g) {
		// 渲染按钮
		// 上
		drawButtonIcon(g, 100, 84, true);
		// 下
		drawButtonIcon(g, 100, 138, false);
		// 左
		drawButtonIcon(g, 73, 111, false);
		// 右
		drawButtonIcon(g, 127, 111, false);
		// 中
		drawButtonIcon(g, 100, 111, false);

		// 渲染文字
		drawWordIcon(g, 112, 122, 0, false);
		drawWordIcon(g, 111, 93, 3, true);
		drawWordIcon(g, 141, 122, 1, false);
		drawWordIcon(g, 111, 152, 4, false);
		drawWordIcon(g, 83, 122, 2, false);

		// 处理按键
		if (upPressed) {
			upPressed = false;
			subPhase = 4;
			return;
		}
		if (downPressed) {
			downPressed = false;
			subPhase = 0;
			return;
		}
		if (leftPressed) {
			leftPressed = false;
			subPhase = 2;
			return;
		}
		if (rightPressed) {
			rightPressed = false;
			subPhase = 1;
			return;
		}
	}

	/**
	 * Variant highlighting the down button and its frame-4 label. Up returns to 0 and down wraps
	 * to 3.
	 */
	public final void paintResult(Graphics g) {
		// 渲染按钮
		// 上
		drawButtonIcon(g, 100, 84, false);
		// 下
		drawButtonIcon(g, 100, 138, true);
		// 左
		drawButtonIcon(g, 73, 111, false);
		// 右
		drawButtonIcon(g, 127, 111, false);
		// 中
		drawButtonIcon(g, 100, 111, false);

		// 渲染文字
		drawWordIcon(g, 112, 122, 0, false);
		drawWordIcon(g, 111, 93, 3, false);
		drawWordIcon(g, 141, 122, 1, false);
		drawWordIcon(g, 111, 152, 4, true);
		drawWordIcon(g, 83, 122, 2, false);

		// 处理按键
		if (upPressed) {
			upPressed = false;
			subPhase = 0;
			return;
		}
		if (downPressed) {
			downPressed = false;
			subPhase = 3;
			return;
		}
		if (leftPressed) {
			leftPressed = false;
			subPhase = 2;
			return;
		}
		if (rightPressed) {
			rightPressed = false;
			subPhase = 1;
			return;
		}
	}

	public final void paintBackdrop(Graphics g) {
		// 这里渲染背景
		// 震动效果：左右交替偏移几帧
		if (spareFlag) {
			// The post-increment compares the old count, so the shake ends on the call that sees
			// 4. That gives five shaken frames, with counts 0 to 4, and this last frame is still
			// drawn shaken.
			if (shakeCount++ > 3) {
				shakeCount = 0;
				spareFlag = false;
			}
			// shakeOffset toggles each frame. From 0 it becomes 4 and the banner is drawn at x=4;
			// otherwise it becomes 0 and the banner is drawn at x=0. It may stay 4 after a shake,
			// so the next shake then starts with an x=0 frame.
			if (shakeOffset == 0) {
				shakeOffset = 4;
				g.drawImage(this.bannerImage, shakeOffset, 0, 20);
			} else {
				shakeOffset = 0;
				g.drawImage(bannerImage, -shakeOffset, 0, 20);
			}
		} else {
			// 绘制战斗背景
			g.drawImage(this.bannerImage, 0, 0, 20);
		}
		// backImage goes over the banner only when resetFlag is set and sound is enabled, the same
		// condition under which the constructor loaded it.
		if (resetFlag) {
			if (GameConfig.soundEnabled) {
				g.drawImage(this.backImage, 0, 0, 20);
			}
		}
	}

	/**
	 * 血量面板
	 */
	public final void paintFooter(Graphics g) {
		// Status panels sit 3 pixels below the banner, at x 24, 122 and 220, for up to three
		// members. playerUnits must hold at least one unit.
		this.playerUnits[0].drawFightPanel(g, 24,
				this.bannerImage.getHeight() + 3, this.playerUnits[0].fighterId,
				this.numberImage);
		if (this.playerUnits.length > 1) {
			this.playerUnits[1].drawFightPanel(g, 122,
					this.bannerImage.getHeight() + 3,
					this.playerUnits[1].fighterId, this.numberImage);
		}
		if (this.playerUnits.length > 2) {
			this.playerUnits[2].drawFightPanel(g, 220,
					this.bannerImage.getHeight() + 3,
					this.playerUnits[2].fighterId, this.numberImage);
		}
	}

	public final void initMenus() {
		// createUnits reads these front slots: slot 0 for a lone member, slots 1 and 2 for a pair,
		// and all three for three members.
		setFrontSlot(0, 222, 122);
		setFrontSlot(1, 271, 90);
		setFrontSlot(2, 270, 151);
	}

	public final void initSlots() {
		// Slots 0 and 1 form a column at x=100, and slots 2 to 4 a column at x=52 from top to
		// bottom. The spawn methods use slot 3 alone, then 2 and 4, then 2 to 4, and add 0 and 1
		// for four or five enemies.
		setBackSlot(0, 100, 105);
		setBackSlot(1, 100, 136);

		setBackSlot(2, 52, 91);
		setBackSlot(3, 52, 120);
		setBackSlot(4, 52, 151);
	}

	public final void setupUnits() {
		// Text groups, in order: the all-defeated message, three escape results, four reward
		// labels, the no-medicine message with the medicine header, the skill header with the
		// not-enough-inner-power message, and seven action and result labels.
		setTexts("全体阵亡，游戏结束！", new String[] { "逃跑成功！", "逃跑失败！", "当前不能逃跑！" },
				new String[] { "经验增加：", "潜力增加：", "银两增加：", "获得" }, new String[] {
						"没有可以使用的药品！", "<药 品>" }, new String[] { "<技 能>",
						"内力不够！" }, new String[] { "行动中", "选择目标", "攻击", "反击",
						"先制反击", "<战斗胜利>", "<战斗失败>" });
	}

	public final int getBackdropId() {
		// Map indices 7, 11, 12, 23 and 24 give backdrop 2, index 9 gives 3, and every other index
		// gives 1.
		int bg = 1;
		switch (getMapIndex()) {
		default:
			break;
		case 7:
		case 11:
		case 12:
		case 23:
		case 24:
			bg = 2;
			break;
		case 9:
			bg = 3;
			break;
		}
		return bg;
	}

	public final void loadDropTable() {
		// Each listed map index gets a table of three one-element rows. Any unlisted index, such
		// as 0 or 1, gets the same table as index 29.
		switch (getMapIndex()) {
		case 2:
			this.setDropTable(new int[][] { { 0 }, { 27 }, { 28 } });
			break;
		case 3:
		case 7:
		case 12:
		case 22:
		case 27:
			this.setDropTable(new int[][] { { 3 }, { 40 }, { 39 } });
			break;
		case 4:
		case 10:
		case 14:
			this.setDropTable(new int[][] { { 2 }, { 44 }, { 41 } });
			break;
		case 5:
		case 8:
		case 21:
		case 23:
		case 28:
			this.setDropTable(new int[][] { { 4 }, { 37 }, { 38 } });
			break;
		case 6:
		case 18:
		case 26:
		case 32:
			this.setDropTable(new int[][] { { 3 }, { 6 }, { 31 } });
			break;
		case 13:
		case 15:
			this.setDropTable(new int[][] { { 1 }, { 29 }, { 45 } });
			break;
		case 24:
		case 31:
			this.setDropTable(new int[][] { { 4 }, { 32 }, { 33 } });
			break;
		case 29:
			this.setDropTable(new int[][] { { 6 }, { 35 }, { 36 } });
			break;
		default:
			this.setDropTable(new int[][] { { 6 }, { 35 }, { 36 } });
			break;
		}
	}

	/**
	 * 按当前编号查找可随机出现的怪物，格式：{ 编号，怪物... }，找不到时用第一行
	 */
	private int[] mapMonsters() {
		// Row 0 is kept when no row's first entry matches, so an unlisted map index gets monsters
		// 1, 2 and 3.
		int row = 0;
		final int[][] table = new int[][] { { 2, 1, 2, 3 },
				{ 10, 1, 2, 3, 4 }, { 12, 1, 2, 3, 4, 5 }, { 3, 6, 7, 8 },
				{ 13, 6, 7, 8, 9 }, { 14, 6, 7, 8, 9, 10 }, { 4, 11, 12, 13 },
				{ 15, 11, 12, 13, 14, 15 }, { 6, 16, 17, 18 },
				{ 21, 16, 17, 18, 19, 20 }, { 22, 17, 18, 19, 20, 21 },
				{ 5, 22, 23, 24, 25 }, { 18, 22, 23, 24, 25, 26 },
				{ 7, 27, 28, 29, 30 }, { 23, 28, 29, 30, 31 },
				{ 24, 28, 29, 30, 31, 32 }, { 26, 29, 30, 31, 32, 33 },
				{ 8, 34, 35, 36 }, { 27, 34, 35, 36, 37 },
				{ 28, 35, 36, 37, 38 }, { 29, 35, 36, 37, 38, 39 },
				{ 31, 36, 37, 38, 39, 40 },
				{ 32, 36, 37, 38, 39, 40, 41 } };

		// The keys in column 0 are distinct, so at most one row can match.
		for (int i = 0; i < table.length; i++) {
			if (getMapIndex() == table[i][0]) {
				row = i;
				break;
			}
		}

		// Copies the row without its key, so map 12's row {12,1,2,3,4,5} yields {1,2,3,4,5}.
		int[] monsters = new int[table[row].length - 1];
		for (int i = 0; i < monsters.length; i++) {

			monsters[i] = table[row][i + 1];
		}

		return monsters;
	}

	/**
	 * 按 KeyState.currentKey 查找固定出场的怪物，找不到时用第一行
	 */
	private static int[] storyMonsters() {
		// Column 0 holds the same 43 keys, in the same order, that getSpecialIds returns. Each row
		// lists 1 to 5 monsters, which are the counts spawnEnemiesFixed places.
		int[][] table = new int[][] { { 14, 42, 42 }, { 22, 2, 3, 2, 1, 1 },
				{ 26, 3, 3, 3, 1, 1 }, { 30, 5, 43, 5 }, { 42, 44 },
				{ 48, 10, 45, 10, 7, 7 }, { 52, 8, 46, 8, 10, 10 },
				{ 64, 7 }, { 68, 16, 19, 16 }, { 70, 18, 19, 18 },
				{ 72, 18, 47, 18 }, { 76, 11, 11, 11 },
				{ 80, 12, 12, 12, 15, 15 }, { 84, 48 }, { 88, 49, 49, 49 },
				{ 106, 19, 21, 19, 17, 17 }, { 114, 18, 20, 18, 16, 16 },
				{ 118, 16, 50, 16 }, { 122, 16, 16, 16 }, { 128, 18, 19, 18 },
				{ 132, 51 }, { 136, 52 }, { 144, 53, 54 },
				{ 148, 36, 55, 36 }, { 150, 37, 56, 37, 35, 35 },
				{ 154, 35, 35, 35 }, { 158, 37, 36, 37 }, { 160, 57 },
				{ 168, 69 }, { 172, 30, 32, 30, 28, 28 },
				{ 176, 69, 69, 58 }, { 180, 32, 59, 32, 31, 31 },
				{ 188, 37, 34, 37 }, { 192, 35, 36, 35 }, { 196, 60 },
				{ 202, 61 }, { 206, 63, 62, 63 }, { 208, 64 },
				{ 212, 66, 66, 66, 65, 65 }, { 214, 66, 66, 66, 65, 65 },
				{ 216, 66, 66, 66, 65, 65 }, { 218, 67 }, { 220, 68 } };

		// Row 0 is the fallback, so an unmatched key yields {42,42}, while key 22 yields
		// {2,3,2,1,1}, five enemies.
		int row = 0;
		for (int i = 0; i < table.length; i++) {
			if (KeyState.currentKey == table[i][0]) {
				row = i;
				break;
			}
		}

		int[] monsters = new int[table[row].length - 1];
		for (int i = 0; i < monsters.length; i++) {
			monsters[i] = table[row][i + 1];
		}
		return monsters;
	}

	/**
	 * 特殊 ID
	 */
	public final int[] getSpecialIds() {
		// Builds a new array on each call.
		return new int[] { 14, 22, 26, 30, 42, 48, 52, 64, 68, 70, 72, 76, 80,
				84, 88, 106, 114, 118, 122, 128, 132, 136, 144, 148, 150, 154,
				158, 160, 168, 172, 176, 180, 188, 192, 196, 202, 206, 208,
				212, 214, 216, 218, 220 };

	}

	public final boolean isBonusRound() {
		// Only key 208 returns true; every other value of KeyState.currentKey returns false.
		switch (KeyState.currentKey) {
		case 208:
			return true;
		default:
			return false;
		}
	}

	/**
	 * 根据当前战斗选择音乐名称
	 * 
	 * @return 音乐名称
	 */
	public final String getMusicName() {
		String songName;

		// bonusActive takes priority over the map. Map index 11 gets backdrop 2 from getBackdropId
		// yet falls to the default track here.
		if (bonusActive) {
			songName = "jyzd";
		} else {
			switch (getMapIndex()) {
			case 7:
			case 12:
			case 23:
			case 24:
				songName = "dxzd";
				break;

			default:
				songName = "ywzd";
				break;

			}
		}
		return songName;
	}

	public final void loadSprites() {
		// The fixed list is keyed on KeyState.currentKey, while the random pool depends on the
		// current map index.
		if (bonusActive) {
			spawnEnemiesFixed(storyMonsters());
			return;
		}

		this.spawnEnemiesRandom(mapMonsters());
	}

	/**
	 * 随机数量的敌人，每个敌人从候选中随机选取
	 */
	private void spawnEnemiesRandom(int[] units) {
		// A lone party member faces randomInRange(1,3) enemies and a larger party faces
		// randomInRange(3,3). Each enemy draws its type independently from units, so repeats are
		// possible. Only lengths 1 to 5 are filled; any other length leaves the entries null.
		if (game.followerGroup.countMembers() == 1) {
			enemyUnits = new HeroRoster[GfxUtil.randomInRange(1, 3)];
		} else {
			enemyUnits = new HeroRoster[GfxUtil.randomInRange(3, 3)];
		}

		if (enemyUnits.length == 1) {
			this.enemyUnits[0] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[3][0], this.backSlots[3][1]);
			return;
		}
		if (enemyUnits.length == 2) {
			this.enemyUnits[0] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[2][0], this.backSlots[2][1]);
			this.enemyUnits[1] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[4][0], this.backSlots[4][1]);
			return;
		}

		if (enemyUnits.length == 3) {
			this.enemyUnits[0] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[2][0], this.backSlots[2][1]);
			this.enemyUnits[1] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[3][0], this.backSlots[3][1]);
			this.enemyUnits[2] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[4][0], this.backSlots[4][1]);
			return;
		}
		// With four or five enemies the x=52 column stays in use and back slots 0 and 1 are added.
		// Only the array order differs between the two cases: 2,0,3,4 versus 2,3,4,0,1.
		if (enemyUnits.length == 4) {
			this.enemyUnits[0] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[2][0], this.backSlots[2][1]);
			this.enemyUnits[1] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[0][0], this.backSlots[0][1]);
			this.enemyUnits[2] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[3][0], this.backSlots[3][1]);
			this.enemyUnits[3] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[4][0], this.backSlots[4][1]);
			return;
		}
		if (enemyUnits.length == 5) {
			this.enemyUnits[0] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[2][0], this.backSlots[2][1]);
			this.enemyUnits[1] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[3][0], this.backSlots[3][1]);
			this.enemyUnits[2] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[4][0], this.backSlots[4][1]);
			this.enemyUnits[3] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[0][0], this.backSlots[0][1]);
			this.enemyUnits[4] = new HeroRoster(this,
					units[GfxUtil.randomInRange(0, units.length)],
					this.backSlots[1][0], this.backSlots[1][1]);
			return;
		}
	}

	private void spawnEnemiesFixed(int[] units) {
		// The count comes straight from the list, and units[i] goes into the same slot pattern
		// spawnEnemiesRandom uses. A list longer than 5 leaves every entry null.
		enemyUnits = new HeroRoster[units.length];
		if (enemyUnits.length == 1) {
			this.enemyUnits[0] = new HeroRoster(this, units[0],
					this.backSlots[3][0], this.backSlots[3][1]);
			return;
		}
		if (enemyUnits.length == 2) {
			this.enemyUnits[0] = new HeroRoster(this, units[0],
					this.backSlots[2][0], this.backSlots[2][1]);
			this.enemyUnits[1] = new HeroRoster(this, units[1],
					this.backSlots[4][0], this.backSlots[4][1]);
			return;
		}

		if (enemyUnits.length == 3) {
			this.enemyUnits[0] = new HeroRoster(this, units[0],
					this.backSlots[2][0], this.backSlots[2][1]);
			this.enemyUnits[1] = new HeroRoster(this, units[1],
					this.backSlots[3][0], this.backSlots[3][1]);
			this.enemyUnits[2] = new HeroRoster(this, units[2],
					this.backSlots[4][0], this.backSlots[4][1]);
			return;
		}
		if (enemyUnits.length == 4) {
			this.enemyUnits[0] = new HeroRoster(this, units[0],
					this.backSlots[2][0], this.backSlots[2][1]);
			this.enemyUnits[1] = new HeroRoster(this, units[1],
					this.backSlots[0][0], this.backSlots[0][1]);
			this.enemyUnits[2] = new HeroRoster(this, units[2],
					this.backSlots[3][0], this.backSlots[3][1]);
			this.enemyUnits[3] = new HeroRoster(this, units[3],
					this.backSlots[4][0], this.backSlots[4][1]);
			return;
		}
		if (enemyUnits.length == 5) {
			this.enemyUnits[0] = new HeroRoster(this, units[0],
					this.backSlots[2][0], this.backSlots[2][1]);
			this.enemyUnits[1] = new HeroRoster(this, units[1],
					this.backSlots[3][0], this.backSlots[3][1]);
			this.enemyUnits[2] = new HeroRoster(this, units[2],
					this.backSlots[4][0], this.backSlots[4][1]);
			this.enemyUnits[3] = new HeroRoster(this, units[3],
					this.backSlots[0][0], this.backSlots[0][1]);
			this.enemyUnits[4] = new HeroRoster(this, units[4],
					this.backSlots[1][0], this.backSlots[1][1]);
			return;
		}
	}

	public final void createUnits() {
		// One panel is made per member counted. With three, the leader takes front slot 1, the
		// second member slot 0 and the third slot 2; a pair uses slots 1 and 2. Counts outside 1
		// to 3 leave the entries null.
		playerUnits = new FighterPanel[game.followerGroup.countMembers()];
		if (playerUnits.length == 1) {
			this.playerUnits[0] = new FighterPanel(this, game.followerGroup.leaderType,
					this.frontSlots[0][0], this.frontSlots[0][1]);
			return;
		}
		if (playerUnits.length == 2) {
			this.playerUnits[0] = new FighterPanel(this, game.followerGroup.leaderType,
					this.frontSlots[1][0], this.frontSlots[1][1]);
			this.playerUnits[1] = new FighterPanel(this, game.followerGroup.secondType,
					this.frontSlots[2][0], this.frontSlots[2][1]);
			return;
		}
		if (playerUnits.length == 3) {
			this.playerUnits[0] = new FighterPanel(this, game.followerGroup.leaderType,
					this.frontSlots[1][0], this.frontSlots[1][1]);
			this.playerUnits[1] = new FighterPanel(this, game.followerGroup.secondType,
					this.frontSlots[0][0], this.frontSlots[0][1]);
			this.playerUnits[2] = new FighterPanel(this, game.followerGroup.thirdType,
					this.frontSlots[2][0], this.frontSlots[2][1]);
			return;
		}
	}
}
