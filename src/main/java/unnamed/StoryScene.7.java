package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneView
{
	// Frames waited after the walk back in updateFinalScene
	private int frameCounter;

	private void updateOpeningScene(final Graphics g)
	{
		switch (this.stateIndex)
		{
		case 0:
			this.drawDialog(g);
			if (this.pageIndex == 3)
			{
				this.stateIndex = 1;
			}
			break;
		case 1:
			if (GfxUtil.fadeIn(g))
			{
				this.setSpriteVisible(0, true);
				for (int i = 2; i < 8; ++i)
					this.setSpriteVisible(i, true);
				this.resetView(-27, 0);
				this.setPartFrame(1, 5);
				this.setPartFrame(2, 5);
				this.setPartFrame(3, 5);
				this.placePart(1, 192, 145);
				this.placePart(2, 217, 167);
				this.placePart(3, 167, 167);
				this.stateIndex = 2;
			}
			break;
		case 2:
			if (GfxUtil.fadeOut(g))
			{
				this.stateIndex = 3;
			}
			break;
		case 3:
			if (this.drawDialog(g))
			{
				game.sceneDone = true;
				game.needsFade = true;
			}
			break;
		}
	}

	private void loadOpeningDialogue()
	{
		this.loadHeads(
				new String[] { "4" },
				new int[][] { { 79, 115, -51, 37, 28, 37, 46, 49, 2 } });
		this.setDialog(new String[][] {
				new String[] { "打不过你们，我跑！", "黄巾军", null, null, "0", "2" },
				new String[] { "这可是咱们的第一次战功，绝对不能让他逃掉，追！", "刘 备", "0", "1", "-1", "1" },
				new String[] { "提示：追击黄巾逃兵。", null, "-1", null, null, null }
		});
		this.resetView(-639, -585);
		this.placeWithFrame(1, 870, 729, 5);
		this.placeWithFrame(2, 891, 756, 5);
		this.placeWithFrame(3, 849, 756, 5);
		this.setSpriteVisible(0, true);
	}

	private void updateEscapeScene(final Graphics g)
	{
		switch (this.stateIndex)
		{
		case 0:
			this.drawDialog(g);
			if (this.pageIndex == 1)
			{
				this.stateIndex = 1;
			}
			break;
		case 1:
			if (this.moveLeft(0, 600))
			{
				this.setSpriteVisible(0, false);
				this.stateIndex = 5;
			}
			break;
		case 5:
			this.drawDialog(g);
			if (this.pageIndex == 2)
			{
				this.stateIndex = 6;
			}
			break;
		case 6:
			if (GfxUtil.fadeIn(g) && this.drawDialog(g))
			{
				game.sceneDone = true;
			}
			break;
		}
	}

	private void loadBattleDialogue()
	{
		this.loadHeads(
				new String[] { "4", "5", "6" },
				new int[][] {
						{ 79, 115, -51, 37, 28, 37, 46, 49, 2 },
						{ 92, 120, -57, 40, 35, 40, 49, 60, 2 },
						{ 80, 112, -46, 40, 34, 40, 45, 48, 2 } });
		this.setDialog(new String[][] {
				new String[] { "真好运，碰上一个落单的，快追！", "刘 备", "0", "4", null, null },
				new String[] { "嘿嘿，看你往哪逃！", "刘 备", "0", "4", "-1", "0" },
				new String[] { "呜……你们三个欺负我一个，赖皮！", "黄巾军", null, null, "0", "3" },
				new String[] { "这……", "关 羽", "1", "2", "-2", "5" },
				new String[] { "赖皮？哼，揍的就是你！", "张 飞", "2", "1", "-3", "1" }
		});
		this.resetView(-639, -585);
		this.placeWithFrame(1, 870, 774, 5);
		this.placeWithFrame(2, 891, 801, 5);
		this.placeWithFrame(3, 849, 801, 5);
		this.setSpriteVisible(0, true);
		this.setPartVisible(1, false);
		this.setPartVisible(2, false);
		this.setPartVisible(3, false);
	}

	private void updateBattleScene(final Graphics g)
	{
		switch (this.stateIndex)
		{
		case 0:
			if (this.moveUp(0, 648))
			{
				this.stateIndex = 1;
			}
			break;
		case 1:
			this.drawDialog(g);
			if (this.pageIndex == 1)
			{
				this.stateIndex = 2;
			}
			break;
		case 2:
			if (GfxUtil.fadeIn(g))
			{
				this.setPartVisible(1, true);
				this.setPartVisible(2, true);
				this.setPartVisible(3, true);
				this.placeSprite(0, 870, 648, 4);
				this.stateIndex = 3;
			}
			break;
		case 3:
			if (GfxUtil.fadeOut(g))
			{
				this.stateIndex = 4;
			}
			break;
		case 4:
			this.moveUpPart(1, 729);
			this.moveUpPart(2, 756);
			if (this.moveUpPart(3, 756))
			{
				this.stateIndex = 5;
			}
			break;
		case 5:
			if (this.drawDialog(g))
			{
				game.sceneDone = true;
				game.needsFade = true;
			}
			break;
		}
	}

	private void loadPoliceDialogue()
	{
		this.loadHeads(
				new String[] { "4", "5", "6" },
				new int[][] {
						{ 79, 115, -51, 37, 28, 37, 46, 49, 2 },
						{ 92, 120, -57, 40, 35, 40, 49, 60, 2 },
						{ 80, 112, -46, 40, 34, 40, 45, 48, 2 } });
		this.setDialog(new String[][] {
				new String[] { "什么人？这里正在清剿黄巾贼余孽，一般人不许靠近！", "士 兵", null, null, "1", "4" },
				new String[] { "我们是义勇军，受朝廷官员命令，来帮助你们。", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "是么……那么就进去吧，黄巾军虽然数量少而分散，但都埋伏在暗处伺机偷袭，不可大意。", "士 兵", null, null, "1", "6" },
				new String[] { "多谢提示。", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "那么我们还有任务，就先走了。", "士 兵", null, null, "1", "6" },
				new String[] { "三名士兵匆匆离去。", null, "-1", null, null, null },
				new String[] { "大哥，怎么办？", "张 飞", "2", "7", "-3", "4" },
				new String[] { "哼哼，当然是见软就欺，见硬则跑！", "刘 备", "0", "4", "-1", "0" },
				new String[] { "未免……胜之不武吧？", "关 羽", "1", "2", "-2", "5" },
				new String[] { "大丈夫岂能拘泥于如此小节，我们走！", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "提示：扫清汜水关余孽。", null, "-1", null, null, null }
		});
		this.resetView(-321, -696);
		this.placeWithFrame(1, 481, 842, 5);
		this.placeWithFrame(2, 503, 858, 5);
		this.placeWithFrame(3, 459, 858, 5);
	}

	private void updateRecruitScene(final Graphics g)
	{
		switch (this.stateIndex)
		{
		case 0:
			this.drawDialog(g);
			if (this.pageIndex == 5)
			{
				this.stateIndex = 1;
			}
			break;
		case 1:
			if (GfxUtil.fadeIn(g))
			{
				if (this.pageIndex == 6)
				{
					this.resetView(-321, -696);
					for (int i = 0; i < 3; i++)
					{
						this.setSpriteVisible(i, false);
					}
					this.setPartFrame(1, 4);
					this.stateIndex = 2;
				}
				else
				{
					this.drawDialog(g);
				}
			}
			break;
		case 2:
			if (GfxUtil.fadeOut(g))
			{
				this.stateIndex = 3;
			}
			break;
		case 3:
			this.drawDialog(g);
			if (this.pageIndex == 10)
			{
				this.stateIndex = 4;
			}
			break;
		case 4:
			if (GfxUtil.fadeIn(g) && this.drawDialog(g))
			{
				game.sceneDone = true;
			}
			break;
		}
	}

	private void loadFinalDialogue()
	{
		this.loadHeads(
				new String[] { "4", "5", "6" },
				new int[][] {
						{ 79, 115, -51, 37, 28, 37, 46, 49, 2 },
						{ 92, 120, -57, 40, 35, 40, 49, 60, 2 },
						{ 80, 112, -46, 40, 34, 40, 45, 48, 2 } });
		this.setDialog(new String[][] {
				new String[] { "学生刘备拜见老师。", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "什么？刘备？不记得。", "卢 植", null, null, "100", "4" },
				new String[] { "就是那个大耳自称皇室后裔的，老师怎么可能不记得？", "刘 备", "0", "4", "-1", "0" },
				new String[] { "哦，就是那个穷的卖草鞋还不肯认真学的小无赖啊，要不是看你爹原本是县令的面上，才不会收你当学生呢。", "卢 植", null, null, "100", "6" },
				new String[] { "这……以前的羞愧事情，老师就别再提了，不然在小弟们面前面子不太好过。", "刘 备", "0", "2", "-1", "5" },
				new String[] { "是吗？可惜难得想起一大堆往事不能提了。", "卢 植", null, null, "100", "6" },
				new String[] { "呵……呵呵……", "刘 备", "0", "2", "-1", "5" },
				new String[] { "刘备干笑几声后，重整了衣冠，再次向卢植一拜。", null, "-1", null, null, null },
				new String[] { "那么，你一再拜我，又有什么事情？", "卢 植", null, null, "100", "4" },
				new String[] { "学生在黄巾起义后便召集乡勇组成一支义勇军，一心想报效朝廷，可惜无人引荐。因此希望老师能介绍点一官半职的……", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "这样啊……曹操刚击败汜水盘踞的黄巾军不久，现在还有很多余寇在汜水盘踞，需要进一步消灭才行，你们没一点功劳岂能受朝廷恩禄，先去汜水帮朝廷消灭一些黄巾军余寇吧。", "卢 植", null, null, "100", "6" },
				new String[] { "是，多谢老师！", "刘 备", "0", "4", "-1", "0" },
				new String[] { "快去吧，若有功劳我自会向朝廷推荐你们。", "卢 植", null, null, "100", "6" },
				new String[] { "学生告辞。", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "大哥，讨到一官半职了没？", "张 飞", "2", "4", "-3", "0" },
				new String[] { "哪有这么简单，先跟我送死卖命去。", "刘 备", "0", "2", "-1", "5" },
				new String[] { "莫非朝廷要事后论赏吗？", "关 羽", "1", "7", "-2", "4" },
				new String[] { "嗯……不过也不是什么坏事，这次让我们去汜水清除黄巾军败军之寇，应该不难。", "刘 备", "0", "-1", "-1", "6" },
				new String[] { "那还等什么！我们快动身吧。", "张 飞", "2", "4", "-3", "0" },
				new String[] { "提示：去汜水关剿匪。", null, "-1", null, null, null }
		});
		this.resetView(-621, -144);
		this.placeWithFrame(1, 765, 405, 5);
		this.placeWithFrame(2, 786, 423, 5);
		this.placeWithFrame(3, 744, 423, 5);
		game.world.actors[6].body.active = false;
	}

	private void updateFinalScene(final Graphics g)
	{
		switch (this.stateIndex)
		{
		case 0:
			this.moveUpPart(2, 324);
			this.moveUpPart(3, 324);
			if (this.moveUpPart(1, 303))
			{
				this.stateIndex = 1;
			}
			break;
		case 1:
			if (this.moveRightPart(1, 795))
			{
				this.stateIndex = 2;
			}
			break;
		case 2:
			if (this.moveUpPart(1, 249))
			{
				this.stateIndex = 3;
			}
			break;
		case 3:
			this.drawDialog(g);
			if (this.pageIndex == 14)
			{
				this.stateIndex = 4;
			}
			break;
		case 4:
			if (this.moveDownPart(1, 303))
			{
				this.setPartFrame(1, 4);
				this.stateIndex = 5;
			}
			break;
		case 5:
			if (this.moveLeftPart(1, 765))
			{
				if (++this.frameCounter > 5)
				{
					this.setPartFrame(1, 4);
					this.stateIndex = 6;
					this.frameCounter = 0;
				}
			}
			break;
		case 6:
			this.drawDialog(g);
			if (this.pageIndex == 19)
			{
				this.stateIndex = 7;
			}
			break;
		case 7:
			if (GfxUtil.fadeIn(g) && this.drawDialog(g))
			{
				game.world.actors[6].body.active = true;
				game.sceneDone = true;
			}
			break;
		}
	}
}
