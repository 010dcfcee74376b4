package unnamed;

import javax.microedition.lcdui.Graphics;

public final class StoryScene extends SceneBase {
	private void loadTown() {
		super.loadHeads(new String[] { "1", "3" }, new int[][] {
				{ 76, 120, -47, 49, 29, 48, 47, 46, 2 },
				{ 64, 112, -46, 37, 18, 37, 45, 46, 2 } });
		String[][] ss = new String[11][];
		ss[0] = new String[]{"我就是在这洛阳城里长大的。最近城里的房价是越来越高，能在城里有套两室一厅的房子是非常不容易的！", "徐 翎", "0", "-1", null, null};
		ss[1] = new String[]{"这个胖子就是武器商了，别看他胖乎乎的待人也蛮和气，他可是垄断了城里所有的武器交易，是个手眼通天，黑白通吃的家伙！除了他，没人敢在这洛阳城里公然出售武器！", "徐 翎", "0", "-1", null, null};
		ss[2] = new String[]{"这位大叔也不简单，看起来穿的像是个教书先生，但是他也是垄断了洛阳城里所有装备交易的厉害角色！想买卖装备，还真得找他才行！", "徐 翎", "0", "-1", null, null};
		ss[3] = new String[]{"远看是个白胡子老头，近看还是个白胡子老头。嗯……说出他的名字你可别吓着，他就是被称为神医的华佗！他那里的药品可都是御用的。啧啧！我要是哪天混到他那境界可就牛掰了！", "徐 翎", "0", "-1", null, null};
		ss[4] = new String[]{"这位大哥来头可不小，欧冶子徒孙的徒弟，做出来的武器连皇室都争着抢啊。不过他有一个怪癖，只管打造武器，少了一样材料他都不舍得帮你出，给再多钱也没用，真抠门！", "徐 翎", "0", "-1", null, null};
		ss[5] = new String[]{"这位兄弟以前是个裁缝店伙计，后来娶了老板的女儿，成了城里最大的装备制造商。他做出的东西可比商店卖的都好，不过要的材料也不简单！", "徐 翎", "0", "-1", null, null};
		ss[6] = new String[]{"很奇怪这个方盒子是什么吧？告诉你，这是手机！什么？手机是用来打电话的？谁告诉你的？这可是用来存档与回复的！嘿嘿，告诉你个秘密，只有我这种一朵梨花压海棠的帅哥才能用它！", "徐 翎", "0", "-1", null, null};
		ss[7] = new String[]{"这些个箱子里装的都是些好东西，没事我就喜欢在城里转悠。还不是为了能在这些箱子里找到宝贝，也不知道里面的东西都是谁放的！", "徐 翎", "0", "-1", null, null};
		ss[8] = new String[]{"这个就是传说中的剧情提示叹号，有此叹号的位置，表示将有主线剧情的触发，千万不要错过哦！", "徐 翎", "0", "-1", null, null};
		ss[9] = new String[]{"说够了没有？说够了就快去叹号那里看看有什么剧情吧！", "曹 操", "1", "4", null, null};
		ss[10] = new String[]{"提示：去叹号那里看看。", null, "-1", null, null, null};
		super.setDialog(ss);
		if(game.chapter==1){
			super.resetView(0, 0);
			super.placeWithFrame(1, 123, 72, 4);
			super.placeWithFrame(2, 123, 72, 4);
		}else if(game.chapter==2){
			super.resetView(-621, 0);
			super.placeWithFrame(1, 768, 72, 4);
			super.placeWithFrame(2, 768, 72, 4);
		}
	}
	private void loadIntro()
	{
		super.loadHeads(new String[] { "1", "3", "2" }, new int[][] {
				{ 76, 120, -47, 49, 29, 49, 47, 46, 2 },
				{ 64, 112, -46, 37, 18, 37, 45, 46, 2 },
				{ 87, 120, -57, 48, 30, 48, 47, 46, 2 } });
		String [][]ss=new String [32][];
		String[] sss;
		
		sss = new String[6];
		sss[0] = "晶妹，你没事吧？";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "7";
		sss[4] = "-1";
		sss[5] = "4";
		ss[0] = sss;
		sss = new String[6];
		sss[0] = "有事！";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "3";
		sss[4] = "0";
		sss[5] = "6";
		ss[1] = sss;
		sss = new String[6];
		sss[0] = "怎么了？难道他们早已经把你给……";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "0";
		sss[4] = "-1";
		sss[5] = "2";
		ss[2] = sss;
		sss = new String[6];
		sss[0] = "给你大爷！老娘我是那么容易就被咔嚓的吗？";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "1";
		sss[4] = "0";
		sss[5] = "1";
		ss[3] = sss;
		sss = new String[6];
		sss[0] = "不过……晶妹啊！这次你闯下的祸还真不小，逼我动用军队来救你。";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "2";
		sss[4] = "-2";
		sss[5] = "5";
		ss[4] = sss;
		sss = new String[6];
		sss[0] = "哼！歼灭山贼，本来就是大哥你应做的，关我什么事。";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "2";
		sss[4] = "0";
		sss[5] = "5";
		ss[5] = sss;
		sss = new String[6];
		sss[0] = "别听孟德乱给你加罪，本来我们就是要歼灭山贼的，刚好你被山贼绑架罢了。";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "-1";
		sss[4] = "-1";
		sss[5] = "6";
		ss[6] = sss;
		sss = new String[6];
		sss[0] = "算啦，本姑娘才不会计较这些小事。倒是你们，抓住这些山贼的头子没有？";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "-1";
		sss[4] = "0";
		sss[5] = "6";
		ss[7] = sss;
		sss = new String[6];
		sss[0] = "一路上都没有看到长的像头目的人，难道你知道些什么？";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "7";
		sss[4] = "-2";
		sss[5] = "4";
		ss[8] = sss;
		sss = new String[6];
		sss[0] = "那当然啦，区区山贼的勾当，怎么能瞒的住聪明伶俐，胆气过人，人见人爱，花见花开的姑娘我。";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "5";
		sss[4] = "0";
		sss[5] = "0";
		ss[9] = sss;
		sss = new String[6];
		sss[0] = "若不能抓住山贼首领便难以向朝廷复命，你快告诉我他在哪里？";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "7";
		sss[4] = "-2";
		sss[5] = "3";
		ss[10] = sss;
		sss = new String[6];
		sss[0] = "真笨，山贼被包围后，在山里还能躲哪去？";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "2";
		sss[4] = "0";
		sss[5] = "5";
		ss[11] = sss;
		sss = new String[6];
		sss[0] = "难道是山洞？";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "7";
		sss[4] = "-1";
		sss[5] = "4";
		ss[12] = sss;
		sss = new String[6];
		sss[0] = "啧。";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "2";
		sss[4] = "0";
		sss[5] = "5";
		ss[13] = sss;
		sss = new String[6];
		sss[0] = "你刚才“啧”了一声吧。";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "2";
		sss[4] = "-1";
		sss[5] = "5";
		ss[14] = sss;
		sss = new String[6];
		sss[0] = "偶尔也有像你这样运气好蒙对的家伙啦……";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "2";
		sss[4] = "0";
		sss[5] = "5";
		ss[15] = sss;
		sss = new String[6];
		sss[0] = "事不宜迟，我们快去寻找山洞。";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "-1";
		sss[4] = "-2";
		sss[5] = "6";
		ss[16] = sss;
		sss = new String[6];
		sss[0] = "向北到尽头就有一个了，那些家伙居然敢抓本姑娘，一定饶不了他们！";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "1";
		sss[4] = "0";
		sss[5] = "1";
		ss[17] = sss;
		sss = new String[6];
		sss[0] = "咦？你手上攥着的是什么？";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "7";
		sss[4] = "-1";
		sss[5] = "4";
		ss[18] = sss;
		sss = new String[6];
		sss[0] = "怎么了？这是我刚才在地上捡的！";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "5";
		sss[4] = "0";
		sss[5] = "0";
		ss[19] = sss;
		sss = new String[6];
		sss[0] = "拿来我看看！";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "6";
		sss[4] = "-1";
		sss[5] = "0";
		ss[20] = sss;
		sss = new String[6];
		sss[0] = "哼！这是武功秘籍，我才不会给你呢！";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "1";
		sss[4] = "0";
		sss[5] = "5";
		ss[21] = sss;
		sss = new String[6];
		sss[0] = "我看看！";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "-1";
		sss[4] = "-2";
		sss[5] = "6";
		ss[22] = sss;
		sss = new String[6];
		sss[0] = "夏侯晶将书递给曹操，曹操仔细翻看了片刻，将书递还给夏侯晶。";
		sss[2] = "-1";
		ss[23] = sss;
		sss = new String[6];
		sss[0] = "呃……小翎，我劝你还是别要这秘籍了。";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "2";
		sss[4] = "-2";
		sss[5] = "5";
		ss[24] = sss;
		sss = new String[6];
		sss[0] = "为什么不能？";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "7";
		sss[4] = "-1";
		sss[5] = "4";
		ss[25] = sss;
		sss = new String[6];
		sss[0] = "这第一页写着，若练此功必先自宫，难道你想跟着你叔叔去宫里当差？";
		sss[1] = "曹 操";
		sss[2] = "1";
		sss[3] = "2";
		sss[4] = "-2";
		sss[5] = "5";
		ss[26] = sss;
		sss = new String[6];
		sss[0] = "那……晶妹，既然这书让你捡到，必和你有缘，咱们还是快快动身去找山洞吧！";
		sss[1] = "徐 翎";
		sss[2] = "0";
		sss[3] = "2";
		sss[4] = "-1";
		sss[5] = "5";
		ss[27] = sss;
		sss = new String[6];
		sss[0] = "哼！";
		sss[1] = "夏侯晶";
		sss[2] = "2";
		sss[3] = "1";
		sss[4] = "0";
		sss[5] = "1";
		ss[28] = sss;
		sss = new String[6];
		sss[0] = "提示：获得《偏斜剑谱》。";
		sss[2] = "-1";
		ss[29] = sss;
		sss = new String[6];
		sss[0] = "提示：夏侯晶加入队伍。";
		sss[2] = "-1";
		ss[30] = sss;
		sss = new String[6];
		sss[0] = "提示：进山洞寻找山贼头目。";
		sss[2] = "-1";
		ss[31] = sss;
		super.setDialog(ss);
		
		super.resetView(-258, -42);
		super.placeWithFrame(1, 405, 183, 5);
		super.placeWithFrame(2, 435, 183, 5);

		Music.play(2, 7);
	}

	private void paintStage(final Graphics g) {
		switch (this.stateIndex) {
		default:
			return;
		case 0:
			super.drawDialog(g);
			// page 31 is the last line of the intro dialog
			if (this.pageIndex == 31) {
				this.stateIndex = 1;
				return;
			}
			break;
		case 1:
			if (this.animator.update(g))
				if (this.drawDialog(g)) {
					game.owner.progress.set(3, 2);
					game.inputPending = true;
				}
			break;
		}

	}
}
