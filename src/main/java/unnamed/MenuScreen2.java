package unnamed;

import zenmeRix.main.GameMidlet;

public final class MenuScreen2 extends GameView{

	public MenuScreen2(GameMidlet midlet, boolean flag) {
		super(midlet, flag);
	}

	/**
	 * Builds seven menu labels, two three-entry prompts (a question, then two answers) and a
	 * two-color table, then passes them all to the inherited setup.
	 */
	public final void initData() {
		String menuItems[] = {"开始新游戏", "接着玩进度", "这游戏咋玩", "我要调音乐",
		"游戏哪来的", "更多游戏", "我不想玩了"};
		String musicPrompt[] = {"大侠，要开音乐吗？", "当然要", "我不要"};
		String exitPrompt[] = {"大侠，再玩会呗？", "那好吧", "不玩了"};
		int colors[] = { 0xffffff, 0 };
		setup(2, colors, menuItems, 210, 0, 0xffffff, 3, "http://games.example", musicPrompt, exitPrompt);
	}

	public final void initMenus() {
		// Replaces the inherited scene with a new LoadingScreen built with 100.
		scene = new LoadingScreen(100);
	}

}
