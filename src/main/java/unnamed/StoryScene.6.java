package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneView {
/* Dialog: the merchant's stolen goods */
	private void loadAmbushScript2() {
		loadHeads( new String[] { "4", "5", "6" }, new int[][] {
				new int[] { 79, 115, -51, 37, 28, 37, 46, 49, 2 },
				new int[] { 92, 120, -57, 40, 35, 40, 49, 60, 2 },
				new int[] { 80, 112, -46, 40, 34, 40, 45, 48, 2 } } );
		String[][] ss = new String[12][];
		String[] s;
		ss[0] = new String[] { "苏先生别来无恙，怎么会在这里？", "刘 备", "0", "7", "-1","4" };
		s = new String[6]; s[0] = "我运一批药材借近道走山路，本以为安全的，谁料又出现一批山贼，把我货物全劫去了……"; s[1] = "苏 双"; s[4]="0"; s[5]="3";
		ss[1] = s;
		ss[2] = new String[] { "奇怪，按理说山贼应该没这么快就恢复气候的。", "刘 备", "0", "7", "-1","4" };
		s = new String[6]; s[0] = "嗯，这次来的有些蹊跷，那些山贼行动有素，倒像军人一般，而且还看到像宦官一样的人在发号施令。"; s[1] = "苏 双"; s[4]="0"; s[5]="6";
		ss[3] = s;
		ss[4] = new String[] { "莫非是宦官命令军队扮成山贼打劫吗？", "关 羽", "1", "7", "-2","4" };
		s = new String[6]; s[0] = "若真如此……就算报官也讨不回来……我全部财产都赔在这批药材上了。"; s[1] = "苏 双"; s[4]="0"; s[5]="5";
		ss[5] = s;
		ss[6] = new String[] { "苏先生放心，当初若非你倾囊相助，我们什么也做不成，这次一定设法帮你讨回货物。", "刘 备", "0", "-1", "-1","6" };
		ss[7] = new String[] { "没错，就让他们尝尝俺蛇矛的厉害！", "张 飞", "2", "1", "-3","1" };
		s = new String[6]; s[0] = "这……真的太感激了！"; s[1] = "苏 双"; s[4]="0"; s[5]="0";
		ss[8] = s;
		ss[9] = new String[] { "那我们就一起去找吧。", "刘 备", "0", "-1", "-1","6" };
		s = new String[6]; s[0] = "嗯，全靠你们了。"; s[1] = "苏 双"; s[4]="0"; s[5]="6";
		ss[10] = s;
		s = new String[6]; s[0] = "提示：搜索黑风寨，帮苏双讨回被劫的货物。"; s[2]="-1"; /* 帮苏双讨回被劫的货物 */
		ss[11] = s;
		setDialog( ss );
		resetView( -234, -525 );
		placeWithFrame( 1, 396, 655, 5 );
		placeWithFrame( 2, 414, 677, 5 );
		placeWithFrame( 3, 379, 677, 5 );
	}
	
	private void runAmbushScene2( Graphics g ) {
		switch ( this.stateIndex ) {
		case 0:
			linePains( g );
			if ( this.pageIndex == 11 ) {
				this.stateIndex = 1;
				return;
			}
			break;
		case 1:
			if ( this.fader.fadeOut( g ) ) {
				if ( linePains( g ) ) {
					this.game.sceneDone = true;
				}
			}
			break;
		}
	}
	
/* Dialog: the old man chased by bandits, then the books are handed over */
	private void loadBanditScript() {
		loadHeads( new String[] { "4", "5", "6" }, new int[][] {
				new int[] { 79, 115, -51, 37, 28, 37, 46, 49, 2 },
				new int[] { 92, 120, -57, 40, 35, 40, 49, 60, 2 },
				new int[] { 80, 112, -46, 40, 34, 40, 45, 48, 2 } } );
		String[][] ss = new String[8][];
		String[] s;
		s = new String[6]; s[0] = "远处一个老迈的身影向刘备三人奔逃而来。"; s[2]="-1";
		ss[0] = s;
		ss[1] = new String[] { "怎么回事？", "刘 备", "0", "7", "-1","4" };
		ss[2] = new String[] { "大概只是一些流寇吧。", "关 羽", "1", "-6", "-2","6" };
		s = new String[6]; s[0] = "老者刚走到刘备三人面前，三个盗匪摸样的壮汉便来到老者身后。"; s[2]="-1";
		ss[3] = s;
		s = new String[6]; s[0] = "刘备！帮我赶走这些盗贼！这些古籍就给你了。"; s[1] = "苏 双"; s[4]="0"; s[5]="2";
		ss[4] = s;
		s = new String[6]; s[0] = "提示：获得《七星剑谱》、《擂石战策》、《眼神宝典》。"; s[2]="-1";
		ss[5] = s;
		ss[6] = new String[] { "咦？这不是当初资助我们的苏先生吗！快快帮忙！", "刘 备", "0", "0", "-1","2" };
		ss[7] = new String[] { "是，大哥！", "张 飞", "2", "-1", "-3","6" };
		setDialog( ss );
		resetView( -234, -495 );
		placeWithFrame( 1, 396, 655, 5 );
		placeWithFrame( 2, 414, 677, 5 );
		placeWithFrame( 3, 379, 677, 5 );
		setSpriteVisible( 0, true );
		BgMusic.set( 3, 25 );
		BgMusic.set( 4, 32 );
		BgMusic.set( 5, 39 );
	}
	
	private void runBanditScene2( Graphics g ) {
		switch ( this.stateIndex ) {
		case 0:
			linePains( g );
			if ( this.pageIndex == 1 ) {
				this.stateIndex = 1;
				return;
			}
			break;
		case 1:
			linePains( g );
			if ( this.pageIndex == 3 ) {
				this.stateIndex = 2;
				return;
			}
			break;
		case 2:
			if ( moveDown(0, 555) ) {
				this.stateIndex = 3;
				return;
			}
			break;
		case 3:
			if ( moveLeft( 0, 396 ) ) {
				this.stateIndex = 4;
				return;
			}
			break;
		case 4:
			if ( moveDown(0, 615) ) {
				this.stateIndex = 5;
				return;
			}
			break;
		case 5:
			if ( this.fader.fadeOut( g ) ) {
				if ( this.pageIndex == 4 ) {
					for ( int i = 1; i < 4; ++i ) {
						setSpriteVisible( i, true );
					}
					this.stateIndex = 6;
					return;
				}
				linePains( g );
			}
			break;
		case 6:
			if ( this.fader.fadeIn( g ) ) {
				this.stateIndex = 7;
				return;
			}
			break;
		case 7:
			if ( linePains( g ) ) {
				this.game.sceneDone = true;
				this.game.battlePending = true;
			}
			break;
		}
	}
	
/* Dialog: the bandits withdraw, then the giant snake is mentioned */
	private void loadSnakeScript() {
		loadHeads( new String[] { "4", "5", "6" }, new int[][] {
				new int[] { 79, 115, -51, 37, 28, 37, 46, 49, 2 },
				new int[] { 92, 120, -57, 40, 35, 40, 49, 60, 2 },
				new int[] { 80, 112, -46, 40, 34, 40, 45, 48, 2 } } );
		String[][] ss = new String[13][];
		String[] s;
		s = new String[6]; s[0] = "呸！老子撤了！别拦我，要不我就和你们拼命！"; s[1] = "张 燕"; s[4]="0"; s[5]="1";
		ss[0] = s;
		ss[1] = new String[] { "那……你们走吧……", "刘 备", "0", "2", "-1","5" };
		s = new String[6]; s[0] = "算你识相，我们撤！"; s[1] = "张 燕"; s[4]="0"; s[5]="0";
		ss[2] = s;
		s = new String[6]; s[0] = "张燕带残余士兵离开。"; s[2]="-1";
		ss[3] = s;
		ss[4] = new String[] { "大哥，就这么放了他们？", "张 飞", "2", "0", "-3","2" };
		ss[5] = new String[] { "穷寇莫围，而且那么多人真拼起来也讨不到好处。", "刘 备", "0", "-1", "-1","6" };
		ss[6] = new String[] { "可恶，下次一定捅他一个窟窿。", "张 飞", "2", "1", "-3","1" };
		ss[7] = new String[] { "这样一来，敌人也会闻风而散，恐怕我们再搜不到什么人了。", "关 羽", "1", "-1", "-2","6" };
		ss[8] = new String[] { "唉……白跑一趟，难道就没什么办法立刻成名吗？", "刘 备", "0", "7", "-1","4" };
		ss[9] = new String[] { "对了大哥，听说黑风寨被朝廷派兵镇压后，附近就出现一条巨蟒肆虐横行，若大哥效仿高祖斩白蛇的举动，一定可以扬名天下。", "关 羽", "1", "4", "-2","0" };
		ss[10] = new String[] { "怎么不早说！我们快去捉住那条大蛇。", "刘 备", "0", "4", "-1","0" };
		ss[11] = new String[] { "嗯，咱们去黑风寨。", "关 羽", "1", "-1", "-2","6" };
		s = new String[6]; s[0] = "提示：去黑风寨斩巨蟒。"; s[2]="-1";
		ss[12] = s;
		setDialog( ss );
		resetView( -30, 0 );
		placeWithFrame( 1, 192, 145, 5 );
		placeWithFrame( 2, 217, 167, 5 );
		placeWithFrame( 3, 167, 167, 5 );
	}
	
	private void runSnakeScene2( Graphics g ) {
		switch ( this.stateIndex ) {
		case 0:
			linePains( g );
			if ( this.pageIndex == 3 ) {
				this.stateIndex = 1;
				return;
			}
			break;
		case 1:
			if ( this.fader.fadeOut( g ) ) {
				if ( this.pageIndex == 4 ) {
					setSpriteVisible( 0, false );
					setSpriteVisible( 1, false );
					setPartFrame( 1, 4 );
					this.stateIndex = 2;
					return;
				}
				linePains( g );
			}
			break;
		case 2:
			if ( this.fader.fadeIn( g ) ) {
				this.stateIndex = 3;
				return;
			}
			break;
		case 3:
			linePains( g );
			if ( this.pageIndex == 12 ) {
				this.stateIndex = 4;
				return;
			}
			break;
		case 4:
			if ( this.fader.fadeOut( g ) ) {
				if ( linePains( g ) ) {
					this.game.sceneDone = true;
				}
			}
			break;
		}
	}
	
/* Short dialog before a fight */
	private void loadGrassScript() {
		loadHeads( new String[] { "4" }, new int[][] {
				new int[] { 79, 115, -51, 37, 28, 37, 46, 49, 2 } } );
		String[][] ss = new String[2][];
		String[] s;
		ss[0] = new String[] { "呼……累死老子了！", "刘 备", "0", "2", "-1","5" };
		s = new String[6]; s[0] = "哼！一群草包，看来还得我亲自动手！"; s[1] = "张 燕"; s[4]="0"; s[5]="1";
		ss[1] = s;
		setDialog( ss );
		resetView( -30, 0 );
		placeWithFrame( 1, 192, 145, 5 );
		placeWithFrame( 2, 217, 167, 5 );
		placeWithFrame( 3, 167, 167, 5 );
	}
	
	private void endGrassScene( Graphics g ) {
		if ( linePains( g ) ) {
			this.game.sceneDone = true;
			this.game.battlePending = true;
		}
	}

/* Short dialog before the next fight */
	private void loadBrotherScript() {
		loadHeads( new String[] { "4" }, new int[][] {
				new int[] { 79, 115, -51, 37, 28, 37, 46, 49, 2 } } );
		String[][] ss = new String[2][];
		String[] s;
		s = new String[6]; s[0] = "嗯？看来你们还有两下子嘛！接着来！"; s[1] = "张 燕"; s[4]="0"; s[5]="2";
		ss[0] = s;
		ss[1] = new String[] { "NND……", "刘 备", "0", "1", "-1","1" };
		setDialog( ss );
		resetView( -66, 0 );
		placeWithFrame( 1, 192, 145, 5 );
		placeWithFrame( 2, 217, 167, 5 );
		placeWithFrame( 3, 167, 167, 5 );
	}

	private void endBrotherScene( Graphics g ) {
		if ( linePains( g ) ) {
			this.game.sceneDone = true;
			this.game.battlePending = true;
		}
	}

/* Dialog: the trap in the dead end */
	private void loadEscapeScript() {
		loadHeads( new String[] { "4", "5", "6" }, new int[][] {
				new int[] { 79, 115, -51, 37, 28, 37, 46, 49, 2 },
				new int[] { 92, 120, -57, 40, 35, 40, 49, 60, 2 },
				new int[] { 80, 112, -46, 40, 34, 40, 45, 48, 2 } } );
		String[][] ss = new String[13][];
		String[] s;
		ss[0] = new String[] { "那个人逃进死路了，我们要进去吗？", "关 羽", "1", "7", "-2","4" };
		ss[1] = new String[] { "感觉好像有诈……", "张 飞", "2", "7", "-3","3" };
		ss[2] = new String[] { "这个……嗯……嗯……还是追吧，到口肥肉可不能丢。", "刘 备", "0", "2", "-1","5" };
		s = new String[6]; s[0] = "哼！就引来这几个义勇军吗？"; s[1] = "张 燕"; s[4]="0"; s[5]="1";
		ss[3] = s;
		s = new String[6]; s[0] = "小人被他们死死盯着，没办法。"; s[1] = "黄巾军"; s[4]="1"; s[5]="5";
		ss[4] = s;
		s = new String[6]; s[0] = "既然他们自己找死，杀掉算了！"; s[1] = "张 燕"; s[4]="0"; s[5]="6";
		ss[5] = s;
		s = new String[6]; s[0] = "是！"; s[1] = "黄巾军"; s[4]="1"; s[5]="6";
		ss[6] = s;
		ss[7] = new String[] { "慢、慢着，我们是来投诚的！", "刘 备", "0", "2", "-1","5" };
		ss[8] = new String[] { "大哥！", "关 羽", "1", "0", "-2","2" };
		ss[9] = new String[] { "明白了，大哥是想骗他们失去警惕后一举消灭吧？", "张 飞", "2", "4", "-3","0" };
		ss[10] = new String[] { "明白个屁！就算明白也有你这么大声说出来的吗！", "刘 备", "0", "1", "-1","1" };
		s = new String[6]; s[0] = "当我是空气么……给我抓起来！"; s[1] = "张 燕"; s[4]="0"; s[5]="1";
		ss[11] = s;
		ss[12] = new String[] { "完了……二弟三弟靠你们撑着了！", "刘 备", "0", "3", "-1","3" };
		setDialog( ss );
		resetView( -66, -66 );
		placeWithFrame( 1, 214, 232, 5 );
		placeWithFrame( 2, 239, 254, 5 );
		placeWithFrame( 3, 189, 254, 5 );
		setSpriteVisible( 1, true );
	}
	
}
