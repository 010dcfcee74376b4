/*
 * Shows the skills of up to three party members, one tab per member, with a detail view for the
 * selected row. Each build method turns one hero's SkillTable2.stateLists vector into parallel
 * name, status and order arrays. The rows are grouped as types below 5, then type 5, then above 5,
 * and the method notes whether that tab needs an upgrade alert. paint draws either the detail
 * window or the tab headers and two-column list, then applies a pending tab change. onKey and
 * onPointer only set showingInfo, the arrow flags or controller.active, or open screen 10, so
 * their effect appears on the next paint.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Per tab, names[i], states[i] and order[i] describe one displayed row. order[i] is that row's
 * position in the hero's stateLists vector, which is the index SkillTable2's getters take and what
 * the detail view looks up.
 */
public final class LevelMenu {

	/**
	 * Source of the follower group (hero types and member count), the three header lists, the
	 * active flag and the alert image.
	 */
	private MenuController controller;
	/** 显示技能名称列表 */
	private ScrollableList skillList;
	/** 显示技能/战法解释 */
	private TextWindow infoWindow;
	/** 当前tab编号 */
	private int tab = 0;
	/** 是否按下向右箭头按键 */
	private boolean rightPressed;
	/** 是否按下向左箭头按键 */
	private boolean leftPressed;
	/** 显示技能解释 */
	private boolean showingInfo;
	/** 第1页所有技能名 */
	private String[] firstNames;
	/** 第1页所有技能状态 */
	private String[] firstStates;
	/** 第1页排序后序号，对应stateLists里面的位置 */
	public int[] firstOrder;
	/** 第2页所有技能名 */
	private String[] secondNames;
	/** 第2页所有技能状态 */
	private String[] secondStates;
	/** 第2页排序后序号，对应stateLists里面的位置 */
	public int[] secondOrder;
	/** 第3页所有技能名 */
	private String[] thirdNames;
	/** 第3页所有技能状态 */
	private String[] thirdStates;
	/** 第3页排序后序号，对应stateLists里面的位置 */
	public int[] thirdOrder;
	/** 当前英雄 */
	private int hero = 0;
	/** 闪烁计数 */
	public int blinkCounter;
	/** 标志tab里是否含有需要升级的技能 */
	public boolean[] upgradeAlerts = new boolean[3];

	/**
	 * Tabs two and three are built only when the group has more than one or two members, so
	 * otherwise their arrays stay null. paint keeps tab below countMembers(), so it never selects
	 * a tab that was not built.
	 */
	public LevelMenu(MenuController controller) {
		this.controller = controller;
		
		skillList = new ScrollableList(Frames._DefineConst);
		infoWindow = new TextWindow(0);
		
		buildFirstTab();
		if (controller.game.followerGroup.countMembers() > 1) buildSecondTab();
		if (controller.game.followerGroup.countMembers() > 2) buildThirdTab();
	}
	
	// 第1页
	public final void buildFirstTab() {
		// Cleared first so a rebuild reflects only the current levels; the old arrays below are
		// emptied so the method can be called again to refresh the tab.
		upgradeAlerts[0] = false;
		if (firstNames != null) {
			for (int x = 0; x < firstNames.length; x++) firstNames[x] = null;
			firstNames = null;
		}
		if (firstStates != null) {
			for (int x = 0; x < firstStates.length; x++) firstStates[x] = null;
			firstStates = null;
		}
		if (firstOrder != null) {
			firstOrder = null;
		}
		// All three arrays take the length of the leader's vector; each element's toString is a
		// decimal skill id.
		firstNames = new String[SkillTable2.stateLists[controller.game.followerGroup.leaderType][0].size()];
		firstStates = new String[SkillTable2.stateLists[controller.game.followerGroup.leaderType][0].size()];
		firstOrder = new int[SkillTable2.stateLists[controller.game.followerGroup.leaderType][0].size()];
		
		Vector names = new Vector();
		Vector positions = new Vector();
		
		// 1.先放主动战法
		for (int x = 0; x < firstNames.length; x++) {
			// index, the skill id, selects the type; x, the vector position, is what getName,
			// getLevel and getCooldown take.
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.leaderType][0].elementAt(x).toString());
			// Three passes (type below 5, equal to 5, above 5) group the rows while keeping vector
			// order inside each group. Example: types [6, 2, 5, 1] at positions 0..3 give
			// firstOrder [1, 3, 2, 0].
			if (SkillTable2.getType(index) < 5) {
				// 只有10级的战法才不报警
				if (!SkillTable2.getLevel(controller.game.followerGroup.leaderType, x).endsWith("10")) {
					upgradeAlerts[0] = true;
				}
				// Only this group gets the level suffix, e.g. level "3" yields the name followed
				// by "(3级)".
				names.addElement(SkillTable2.getName(controller.game.followerGroup.leaderType, x) + "(" + 
						SkillTable2.getLevel(controller.game.followerGroup.leaderType, x) + "级)");
				// Positions go into the Vector as strings and are parsed back when filling
				// firstOrder.
				positions.addElement(x + "");
			}
		}
		// 2.放置指挥
		for (int x = 0; x < firstNames.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.leaderType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) == 5) {
				names.addElement(SkillTable2.getName(controller.game.followerGroup.leaderType, x));
				positions.addElement(x + "");
			}
		}
		// 3.放置被动
		for (int x = 0; x < firstNames.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.leaderType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) > 5) {
				names.addElement(SkillTable2.getName(controller.game.followerGroup.leaderType, x));
				positions.addElement(x + "");
			}
		}
		// Every type value falls into exactly one of the three passes, so names and positions each
		// hold one entry per vector element, and this copy covers them all.
		for (int x = 0; x < firstNames.length; x++) {
			firstNames[x] = names.elementAt(x).toString();
			firstOrder[x] = Integer.parseInt(positions.elementAt(x).toString());
		}

		// 以同样的顺序把状态放入firstStates
		Vector states = new Vector();
		// States repeat the same three passes so firstStates[i] stays aligned with firstNames[i].
		// Changing the pass order in one half without the other would mismatch rows.
		for (int x = 0; x < firstStates.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.leaderType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) < 5) {
				// Unfinished entries show getCooldown plus "%"; finished ones show "--".
				if (!SkillTable2.getLevel(controller.game.followerGroup.leaderType, x).endsWith("10")) {
					states.addElement(SkillTable2.getCooldown(
							controller.game.followerGroup.leaderType, x) + "%");
				} else {
					states.addElement("--");
				}
			}
		}
		// Type 5 rows show "--" and rows above type 5 show "被动", in the same group order as the
		// names.
		for (int x = 0; x < firstStates.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.leaderType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) == 5) {
				states.addElement("--");
			}
		}
		for (int x = 0; x < firstStates.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.leaderType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) > 5) {
				states.addElement("被动");
			}
		}
		for (int x = 0; x < firstStates.length; x++) {
			firstStates[x] = states.elementAt(x).toString();
		}
	}

	// 第2页
	public final void buildSecondTab() {
		// Same construction as buildFirstTab, driven by secondType and writing upgradeAlerts[1];
		// called only when the group has at least two members.
		upgradeAlerts[1] = false;
		if (secondNames != null) {
			for (int x = 0; x < secondNames.length; x++) secondNames[x] = null;
			secondNames = null;
		}
		if (secondStates != null) {
			for (int x = 0; x < secondStates.length; x++) secondStates[x] = null;
			secondStates = null;
		}
		if (secondOrder != null) {
			secondOrder = null;
		}
		secondNames = new String[SkillTable2.stateLists[controller.game.followerGroup.secondType][0].size()];
		secondStates = new String[SkillTable2.stateLists[controller.game.followerGroup.secondType][0].size()];
		secondOrder = new int[SkillTable2.stateLists[controller.game.followerGroup.secondType][0].size()];
		
		Vector names = new Vector();
		Vector positions = new Vector();
		
		// 1.先放主动战法
		for (int x = 0; x < secondNames.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.secondType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) < 5) {
				// 只有10级的战法才不报警
				if (!SkillTable2.getLevel(controller.game.followerGroup.secondType, x).endsWith("10")) {
					upgradeAlerts[1] = true;
				}
				names.addElement(SkillTable2.getName(controller.game.followerGroup.secondType, x) + "(" + 
						SkillTable2.getLevel(controller.game.followerGroup.secondType, x) + "级)");
				positions.addElement(x + "");
			}
		}
		for (int x = 0; x < secondNames.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.secondType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) == 5) {
				names.addElement(SkillTable2.getName(controller.game.followerGroup.secondType, x));
				positions.addElement(x + "");
			}
		}
		for (int x = 0; x < secondNames.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.secondType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) > 5) {
				names.addElement(SkillTable2.getName(controller.game.followerGroup.secondType, x));
				positions.addElement(x + "");
			}
		}
		// Names and order are copied from the three passes just as for the first tab; secondOrder
		// feeds the detail view when tab is 1.
		for (int x = 0; x < secondNames.length; x++) {
			secondNames[x] = names.elementAt(x).toString();
			secondOrder[x] = Integer.parseInt(positions.elementAt(x).toString());
		}
		
		// 以同样的顺序把状态放入secondStates
		Vector states = new Vector();
		// Status strings follow the same grouping so secondStates lines up with secondNames.
		for (int x = 0; x < secondStates.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.secondType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) < 5) {
				if (!SkillTable2.getLevel(controller.game.followerGroup.secondType, x).endsWith("10")) {
					states.addElement(SkillTable2.getCooldown(
							controller.game.followerGroup.secondType, x) + "%");
				} else {
					states.addElement("--");
				}
			}
		}
		for (int x = 0; x < secondStates.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.secondType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) == 5) {
				states.addElement("--");
			}
		}
		for (int x = 0; x < secondStates.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.secondType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) > 5) {
				states.addElement("被动");
			}
		}
		for (int x = 0; x < secondStates.length; x++) {
			secondStates[x] = states.elementAt(x).toString();
		}
	}

	// 第3页
	public final void buildThirdTab() {
		// Same construction for thirdType and upgradeAlerts[2]; called only with at least three
		// members.
		upgradeAlerts[2] = false;
		if (thirdNames != null) {
			for (int x = 0; x < thirdNames.length; x++) thirdNames[x] = null;
			thirdNames = null;
		}
		if (thirdStates != null) {
			for (int x = 0; x < thirdStates.length; x++) thirdStates[x] = null;
			thirdStates = null;
		}
		if (thirdOrder != null) {
			thirdOrder = null;
		}
		thirdNames = new String[SkillTable2.stateLists[controller.game.followerGroup.thirdType][0].size()];
		thirdStates = new String[SkillTable2.stateLists[controller.game.followerGroup.thirdType][0].size()];
		thirdOrder = new int[SkillTable2.stateLists[controller.game.followerGroup.thirdType][0].size()];
		
		Vector names = new Vector();
		Vector positions = new Vector();
		
		// 1.先放主动战法
		for (int x = 0; x < thirdNames.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.thirdType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) < 5) {
				// 只有10级的战法才不报警
				if (!SkillTable2.getLevel(controller.game.followerGroup.thirdType, x).endsWith("10")) {
					upgradeAlerts[2] = true;
				}
				names.addElement(SkillTable2.getName(controller.game.followerGroup.thirdType, x) + "(" + 
						SkillTable2.getLevel(controller.game.followerGroup.thirdType, x) + "级)");
				positions.addElement(x + "");
			}
		}
		for (int x = 0; x < thirdNames.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.thirdType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) == 5) {
				names.addElement(SkillTable2.getName(controller.game.followerGroup.thirdType, x));
				positions.addElement(x + "");
			}
		}
		for (int x = 0; x < thirdNames.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.thirdType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) > 5) {
				names.addElement(SkillTable2.getName(controller.game.followerGroup.thirdType, x));
				positions.addElement(x + "");
			}
		}
		// thirdOrder maps each displayed row back to its vector position, as paint expects for tab
		// 2.
		for (int x = 0; x < thirdNames.length; x++) {
			thirdNames[x] = names.elementAt(x).toString();
			thirdOrder[x] = Integer.parseInt(positions.elementAt(x).toString());
		}

		// 以同样的顺序把状态放入thirdStates
		Vector states = new Vector();
		for (int x = 0; x < thirdStates.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.thirdType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) < 5) {
				if (!SkillTable2.getLevel(controller.game.followerGroup.thirdType, x).endsWith("10")) {
					states.addElement(SkillTable2.getCooldown(
							controller.game.followerGroup.thirdType, x) + "%");
				} else {
					states.addElement("--");
				}
			}
		}
		for (int x = 0; x < thirdStates.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.thirdType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) == 5) {
				states.addElement("--");
			}
		}
		for (int x = 0; x < thirdStates.length; x++) {
			int index = Integer.parseInt(SkillTable2.stateLists[controller.game.followerGroup.thirdType][0].elementAt(x).toString());
			if (SkillTable2.getType(index) > 5) {
				states.addElement("被动");
			}
		}
		for (int x = 0; x < thirdStates.length; x++) {
			thirdStates[x] = states.elementAt(x).toString();
		}
	}

	/**
	 * Drops the list, the window and every tab's arrays, skipping tabs that were never built;
	 * controller and upgradeAlerts are left in place.
	 */
	public final void release() {
		if (skillList != null) skillList = null;
		if (infoWindow != null) infoWindow = null;
		if (firstNames != null) {
			for (int x = 0; x < firstNames.length; x++) firstNames[x] = null;
			firstNames = null;
		}
		if (firstStates != null) {
			for (int x = 0; x < firstStates.length; x++) firstStates[x] = null;
			firstStates = null;
		}
		if (firstOrder != null) {
			firstOrder = null;
		}
		if (secondNames != null) {
			for (int x = 0; x < secondNames.length; x++) secondNames[x] = null;
			secondNames = null;
		}
		if (secondStates != null) {
			for (int x = 0; x < secondStates.length; x++) secondStates[x] = null;
			secondStates = null;
		}
		if (secondOrder != null) {
			secondOrder = null;
		}
		if (thirdNames != null) {
			for (int x = 0; x < thirdNames.length; x++) thirdNames[x] = null;
			thirdNames = null;
		}
		if (thirdStates != null) {
			for (int x = 0; x < thirdStates.length; x++) thirdStates[x] = null;
			thirdStates = null;
		}
		if (thirdOrder != null) {
			thirdOrder = null;
		}
	}

	/**
	 * Called each frame: draws the controller background, then the detail view or the tab view,
	 * and finally applies at most one pending tab change. The detail view returns early, so tab
	 * switches wait until it closes.
	 */
	public final void paint(Graphics g, int x, int y) {
		controller.render(g, x, y);
		
		if (showingInfo) {
			// 点击战法
			int length;
			// Window height is the screen height capped at 220, minus 20, the font height and 5.
			// Example: height 208 with a 16-pixel font gives 208 - 20 - 16 - 5 = 167.
			if (GameConfig.screenHeight > 220) {
				length = 200 - GameConfig.font.getHeight() - 5;
			} else {
				length = GameConfig.screenHeight - 20 - GameConfig.font.getHeight() - 5;
			}
			int index = 0;
			
			if (tab == 0) {
				hero = controller.game.followerGroup.leaderType;
				// The selected row is mapped through the tab's order array to a vector position,
				// which then serves as the SkillTable2 index for name, level and description.
				index = firstOrder[skillList.getSelectedIndex()];
			} else if (tab == 1) {
				hero = controller.game.followerGroup.secondType;
				index = secondOrder[skillList.getSelectedIndex()];
			} else if (tab == 2) {
				hero = controller.game.followerGroup.thirdType;
				index = thirdOrder[skillList.getSelectedIndex()];
			}
			int typeId = Integer.parseInt(SkillTable2.stateLists[hero][0].elementAt(index).toString());

			// Types 5 and above get no level in the title, matching how their list rows are named.
			if (SkillTable2.getType(typeId) >= 5) {
				infoWindow.paint(g,
						SkillTable2.getName(hero, index),
						SkillTable2.buildDescription(typeId, hero, index),
							x + 3, y + 18, 171, length);
			} else {
				infoWindow.paint(g,
						SkillTable2.getName(hero, index)
								+ "(" + SkillTable2.getLevel(hero, index) + "级)",
						SkillTable2.buildDescription(typeId, hero, index), 
						x + 3, y + 18, 171, length);
			}
			// 退出战法界面
			Frames.drawRightLabel(g, "返回");
			return;
		} else {
			// Header lists are null for absent members, so only existing tabs are drawn; they sit
			// 52 pixels apart, the same step the tab arrows use.
			if (controller.listOne != null) {
				controller.listOne.setPosition(x + 36, y + 60);
				controller.listOne.update();
				controller.listOne.draw(g);
				GfxUtil.drawOutlinedString(g,
						GameConfig.generalNames[controller.game.followerGroup.leaderType], x + 36, y + 60 + 2,
						17, 0xffffff, 0);
			}
			if (controller.listTwo != null) {
				controller.listTwo.setPosition(x + 88, y + 60);
				controller.listTwo.update();
				controller.listTwo.draw(g);
				GfxUtil.drawOutlinedString(g,
						GameConfig.generalNames[controller.game.followerGroup.secondType], x + 88, y + 60 + 2,
						17, 0xffffff, 0);
			}
			if (controller.listThree != null) {
				controller.listThree.setPosition(x + 140, y + 60);
				controller.listThree.update();
				controller.listThree.draw(g);
				GfxUtil
						.drawOutlinedString(
								g,
								GameConfig.generalNames[controller.game.followerGroup.thirdType],
								x + 145, y + 60 + 2, 17, 0xffffff, 0);
			}
			// Selection 3 marks the current tab's header and 7 the others; when inactive, all
			// three get 7.
			if (controller.active) {
				if (tab == 0) {
					hero = controller.game.followerGroup.leaderType;
					MenuController.setListSelection(controller.listOne, 3);
					MenuController.setListSelection(controller.listTwo, 7);
					MenuController.setListSelection(controller.listThree, 7);
				} else if (tab == 1) {
					hero = controller.game.followerGroup.secondType;
					MenuController.setListSelection(controller.listTwo, 3);
					MenuController.setListSelection(controller.listThree, 7);
					MenuController.setListSelection(controller.listOne, 7);
				} else if (tab == 2) {
					hero = controller.game.followerGroup.thirdType;
					MenuController.setListSelection(controller.listThree, 3);
					MenuController.setListSelection(controller.listTwo, 7);
					MenuController.setListSelection(controller.listOne, 7);
				}

				// Arrows follow the tab: tab 1 draws them at x + 65.
				Frames.drawArrows(g, x + 13 + tab
						* 52, y + 43, 46, true);
			} else {
				MenuController.setListSelection(controller.listOne, 7);
				MenuController.setListSelection(controller.listTwo, 7);
				MenuController.setListSelection(controller.listThree, 7);
			}

			int useHeight;
			if (GameConfig.screenHeight > 220) {
				useHeight = 220;
			} else {
				useHeight = GameConfig.screenHeight;
			}
			int rows = (useHeight - 
					(62 + GameConfig.font.getHeight() + 3) - 
					(GameConfig.font.getHeight() + 3)*2) / (GameConfig.font.getHeight() + 3);

			if (tab == 0) {
				skillList.drawTwoColumnList(g, firstNames, firstStates, x,
						y + 60 + 2 + GameConfig.font.getHeight() + 3, 176,
						rows);
			} else if (tab == 1) {
				skillList.drawTwoColumnList(g, secondNames, secondStates, x, 
						y + 60 + 2 + GameConfig.font.getHeight() + 3, 176, 
						rows);
			} else if (tab == 2) {
				skillList.drawTwoColumnList(g, thirdNames, thirdStates, x,
						y + 60 + 2 + GameConfig.font.getHeight() + 3, 176,
						rows);
			} 
			
			// Blinks while any tab has an alert, the menu is active and hard mode is on. The
			// counter runs 1..14 with the image shown and 15..30 hidden, then resets to 0 at 31,
			// so one cycle is 31 frames.
			if ((upgradeAlerts[0] || upgradeAlerts[1] || upgradeAlerts[2]) 
					&& controller.active && GameConfig.hardMode) {
				blinkCounter++;
				if (blinkCounter < 15) {
					// 报警
					g.setClip(0, y + GameConfig.enemyCount - 20,
								GameConfig.screenWidth, 15);
					g.drawImage(controller.smsImage, GameConfig.screenWidth >> 1,
								y + GameConfig.enemyCount - 20, Graphics.TOP
										| Graphics.HCENTER);
					// Restores the full-screen clip after the 15-pixel alert strip so the labels
					// below are not cut off.
					g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
				} else if (blinkCounter > 30) {
					blinkCounter = 0;
				}
			}

			// 查看按钮
			Frames.drawLeftLabel(g, "查看");
			// 返回按钮
			Frames.drawRightLabel(g, "返回");
		}
		
		// With one member there is a single tab, so the arrow flags are left unapplied.
		if (controller.game.followerGroup.countMembers() == 1) return;
		
		// Right takes precedence if both flags are set, and each flag is cleared after one switch,
		// so one press moves one tab. skillList is reset because its selected index is later used
		// against the new tab's order array.
		if (rightPressed) {
			skillList.reset();
			// The post-increment tests the old tab, so the last tab wraps to 0. Example with three
			// members: 2 becomes 0, 0 becomes 1.
			if (tab++ == controller.game.followerGroup.countMembers() - 1) tab = 0;
			rightPressed = false;
		} else if (leftPressed) {
			skillList.reset();
			// The post-decrement tests the old tab, so tab 0 wraps to countMembers() - 1.
			if (tab-- == 0) tab = controller.game.followerGroup.countMembers() - 1;
			leftPressed = false;
		}
	}

	/**
	 * In the detail view the window gets every key first, and -7, -5 or 103 then close and reset
	 * it; no other handling runs.
	 */
	public final void onKey(int keyCode) {
		if (showingInfo) {
			infoWindow.onKeyPressed(keyCode);
			if (keyCode == -7 || keyCode == -5 || keyCode == 103) {
				infoWindow.reset();
				showingInfo = false;
			}
			return;
		}
		
		switch (keyCode) {
			// -7 deactivates the menu, which makes paint deselect all headers and stops the alert
			// blink.
			case -7: {
				controller.active = false;
				break;
			}
			case -6:
			case -5:
			case 103: {
				if (!showingInfo) showingInfo = true;
				break;
			}
			// Arrow flags latch until paint consumes them: -4 or 104 for right, -3 or 102 for
			// left.
			case -4:
			case 104: {
				if (!rightPressed) rightPressed = true;
				break;
			}
			case -3:
			case 102: {
				if (!leftPressed) leftPressed = true;
				break;
			}
			// 109 opens screen 10 only in hard mode with an alert on some tab, passing the current
			// screen twice; the pointer path checks the same rule.
			case 109: {
				if (GameConfig.hardMode 
						&& (upgradeAlerts[0] || upgradeAlerts[1] || upgradeAlerts[2])) {
					controller.game.openScreen(10, controller.game.activeScreen, controller.game.activeScreen, false);
				}
				break;
			}
			default: {
				break;
			}
		}
		// Runs for every key, including those handled above, so the list always sees navigation.
		skillList.handleKey(keyCode);
	}

	/**
	 * In the detail view, after the window gets the press, only ids 7 and 4 close it. Otherwise
	 * hitButton ids are checked in order and only the first hit acts: 3 right, 2 left, 4 or 6
	 * detail, 7 deactivate, 5 screen 10.
	 */
	public final void onPointer(int mx, int my) {
		if (showingInfo) {
			// 战法查看层
			infoWindow.onPointerPressed(mx, my);
			if (GfxUtil.hitButton(mx, my, 7, true)
					|| GfxUtil.hitButton(mx, my, 4, true)) {
				infoWindow.reset();
				showingInfo = false;
			} 
			return;
		}
		
		if (GfxUtil.hitButton(mx, my, 3, true)) {
			// 向右箭头
			if (!rightPressed) rightPressed = true;
		} else if (GfxUtil.hitButton(mx, my, 2, true)) {
			// 向左箭头
			if (!leftPressed) leftPressed = true;
		} else if (GfxUtil.hitButton(mx, my, 4, true) 
				|| GfxUtil.hitButton(mx, my, 6, true)) {
			// 查看、选择按钮
			if (!showingInfo) showingInfo = true;
		} else if (GfxUtil.hitButton(mx, my, 7, true)) {
			// 取消按钮
			controller.active = false;
		} else if (GfxUtil.hitButton(mx, my, 5, true)) {
			// 升级按钮
			if (GameConfig.hardMode && (upgradeAlerts[0] || upgradeAlerts[1] || upgradeAlerts[2])) {
				controller.game.openScreen(10, controller.game.activeScreen, controller.game.activeScreen, false);
			}
		}
		// The press is passed to skillList after the button checks, whichever matched.
		skillList.handleKeyAction(mx, my);
	}
	
	/**
	 * Releases matter only to the detail window; the list receives none.
	 */
	public final void onKeyReleased(int keyCode) {
		if (showingInfo) infoWindow.onKeyReleased(keyCode);
	}
	public final void onPointerReleased(int mx, int my) {
		if (showingInfo) infoWindow.onPointerReleased(mx);
	}
	
}
