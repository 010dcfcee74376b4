/*
 * Sets a combat unit's stats and its sprite from two fields it inherits from BattleMonster.
 * initLayout derives range, crit, evade, attack, hp and timing values from rank, and it branches
 * on GameConfig.hardMode. initData passes kind through eight switch helpers. Their case ranges do
 * not overlap (1–5, 6–10, 11–15, 16–21, 22–26, 27–33, 34–41, 42–69), so one call makes at most one
 * loadSprite call. rank must be set before initLayout, because every formula reads it.
 */
package unnamed;

/* ====== 英雄扩展 ====== */
public final class HeroRoster extends BattleMonster {
	
	/**
	 * All construction work is passed to BattleMonster.
	 */
	public HeroRoster(BattleScreen bsrcv, int x, int y, int id) {
		super(bsrcv, x, y, id);
	}
	
	/** 根据等级和难度设置初始属性 */
	public final void initLayout() {
		// target and bonus start at 10 in both modes. Hard mode later sets bonus to 0 for ranks
		// 1–14.
		this.target = 10;
		this.bonus  = 10;
		// range = 2·rank + 8. For example, rank 5 gives 18.
		this.range = (this.rank << 1) + 8;
		if (this.rank >= 60) {
			this.critRate = 70;
			this.turn = 100;
		} else {
			this.turn	 = 95;
			// critRate rounds rank down to a multiple of ten and adds 10. Rank 37 gives 40, and
			// rank 59 gives 60. From rank 60 up it is fixed at 70.
			this.critRate = (this.rank / 10) * 10 + 10;
		}
		this.evadeRate = this.critRate - 10;
		// This runs after the branch above, so any rank above 90 ends with 100 crit and 90 evade.
		if (this.rank > 90) {
			this.critRate = 100;
			this.evadeRate = 90;
		}

		// 困难模式属性
		if (GameConfig.hardMode == true) {
			// Ranks 84, values below 1 and values above 110 match no range. They reach the error
			// branch with attack and hp unchanged, and maxHp then copies that unchanged hp.
			if (this.rank >=1 && this.rank <=10 ) {
				this.bonus = 0;
				// Rank 10 gives attack 10·10+80 = 180 and hp 100+5·10·9 = 550.
				this.attack = this.rank * this.rank + 80;
				this.hp = 100 + 5 * this.rank * (this.rank - 1);
			} else if (this.rank >= 11 && this.rank <= 14) {
				this.bonus = 0;
				this.critRate = 0;
				this.evadeRate = 0;
				// Ranks 11–14 also set crit and evade to zero. Rank 11 gives attack 96 and hp 220.
				this.attack = this.rank * this.rank - 25;
				this.hp = this.rank * (this.rank - 1) * 2;
			} else if (this.rank >= 15 && this.rank <= 20) {
				this.attack = this.rank * this.rank;
				this.hp = this.rank * (this.rank - 1) * 4;
			} else if (this.rank >= 21 && this.rank <= 25) {
				// >> 1 halves the value, rounding down. Rank 21 gives attack 441>>1 = 220 and hp
				// 420.
				this.attack = (this.rank * this.rank) >> 1;
				this.hp = this.rank * (this.rank - 1);
			} else if (this.rank >= 26 && this.rank <= 31) {
				this.attack = (this.rank * (this.rank - 4)) >> 1;
				this.hp = this.rank * (this.rank - 1) * 3;
			} else if (this.rank >= 32 && this.rank <= 40) {
				this.attack = (this.rank * (this.rank - 4)) >> 1;
				// These three ranks get far more hp. Rank 36 gives 36·35·5 = 6300, where the other
				// formula would give 36·34·2 = 2448.
				if (this.rank == 36 || this.rank == 37 || this.rank == 39) {
					this.hp = this.rank * (this.rank - 1) * 5;
				} else {
					this.hp = this.rank * (this.rank - 2) * 2;
				}
			} else if (this.rank >= 41 && this.rank <= 50) {
				this.attack = this.rank * 35;
				this.hp = this.rank * (this.rank - 1) * 5 + 100;
			} else if (this.rank >= 51 && this.rank <= 65) {
				this.attack = (this.rank * 50);
				this.hp = this.rank * this.rank * 20;
			} else if (this.rank >= 66 && this.rank <= 83) {
				this.attack = this.rank * (22 + this.rank);
				this.hp = this.rank * this.rank * 20;
			} else if (this.rank >= 85 && this.rank <= 95) {
				this.attack = this.rank * (10 + this.rank);
				this.hp = this.rank * this.rank * 34;				
			} else if (this.rank >= 96 && this.rank <= 110) {
				// Rank 100 gives attack 15500 and hp 1,000,000. Even rank 110 (1,210,000 hp) fits
				// in an int.
				this.attack = 5500 + this.rank * this.rank;
				this.hp = 100 * this.rank * this.rank;			
			} else {
				// The exception is caught at once and only its stack trace is printed. Execution
				// continues below.
				try{throw new Exception("敌人加载出错！！！");}catch (Exception ecp) {ecp.printStackTrace();}
			}
			// This is set after all branches, so the unit starts at full health.
			this.maxHp = this.hp;
			// Rank 10 gives stepCount 110, speed 20 and timer 30.
			this.stepCount = this.rank * 6 + 50;
			this.speed = this.rank * 2;
			this.timer = this.rank * 3;
		} else {
			// 正常难度人员属性
			this.attack = 1000;
			// Normal mode uses flat values whatever the rank. Here only range, crit and evade
			// follow rank.
			this.maxHp = this.hp = 100;
			this.stepCount = 1000;
			this.speed = 20;
			this.timer = 30;
		}
	}
	
	/** 加载山贼阵营单位 */
	private void addBanditUnits(){
		// loadSprite takes a sprite id string, a display name, a number and an int array or null.
		// Sprite ids repeat across kinds: "13" serves kinds 5, 15, 21, 29, 40, 44 and 54.
		switch (this.kind){
			case 1:	// 山贼
				loadSprite("2", "山贼", 2, null);
				break;
			case 2: // 恶狼
				loadSprite("11", "恶狼", 3, new int[]{5});
				break;
			case 3: // 山贼头目
				loadSprite("22", "山贼头目", 4, null);
				break;
			case 4: // 猛虎
				loadSprite("18", "猛虎", 5, null);
				break;
			case 5: // 强盗
				loadSprite("13", "强盗", 6, new int[]{6});
				break;
			default:
				break;
		}
	}
	
	/** 加载黄巾阵营单位 */
	private void addYellowTurbanUnits(){
		switch (this.kind){
			case 6:	// 巨蝗
				// new int[1] passes a one-element array holding 0, not null.
				loadSprite("15", "巨蝗", 11, new int[1]);
				break;
			case 7: // 黄巾兵
				loadSprite("7", "黄巾兵", 13, null);
				break;
			case 8: // 术师
				loadSprite("21", "术师", 12, new int[]{20});
				break;
			case 9: // 二大爷
				loadSprite("23", "二大爷", 11, new int[]{7});
				break;
			case 10: // 黄巾猛士
				loadSprite("12", "黄巾猛士", 14, null);
				break;
			default:
				break;
		}
	}
	
	/**	加载刀客阵营单位 */
	private void addBladeUnits(){
		switch (this.kind){
			case 11:	// 刀客
				loadSprite("2", "刀客", 21, null);
				break;
			case 12: // 痞子兵
				loadSprite("14", "痞子兵", 22, null);
				break;
			case 13: // 幽魂
				loadSprite("4", "幽魂", 23, new int[]{14});
				break;
			case 14: // 剑师
				loadSprite("5", "剑师", 24, new int[]{8});
				break;
			case 15: // 凶恶刀兵
				loadSprite("13", "凶恶刀兵", 25, null);
				break;
			default:
				break;
		}
	}
	
	/** 加载军中阵营单位 */
	private void addArmyUnits(){
		switch (this.kind){
			case 16:	// 巡营枪兵
				loadSprite("19", "巡营枪兵", 26, null);
				break;
			case 17: // 黄巾头子
				loadSprite("17", "黄巾头子", 27, new int[]{8});
				break;
			case 18: // 狼牙勇士
				loadSprite("3", "狼牙勇士", 28, null);
				break;
			case 19: // 阴阳师
				loadSprite("10", "阴阳师", 29, new int[]{15});
				break;
			case 20: // 咒言师
				loadSprite("21", "咒言师", 30, new int[]{21});
				break;
			case 21: // 黄巾刀卫
				loadSprite("13", "黄巾刀卫", 31, new int[]{9});
				break;
			default:
				break;
		}
	}
	
	/** 加载 集体 阵营单位 */
	private void addWolfUnits(){
		switch (this.kind){
			case 22:	// 白眼狼
				loadSprite("11", "白眼狼", 34, null);
				break;
			case 23: // 母老虎
				loadSprite("18", "母老虎", 35, new int[]{1});
				break;
			case 24: // 黄巾刀手
				loadSprite("1", "黄巾刀手", 38, null);
				break;
			case 25: // 幽甲兵
				loadSprite("4", "幽甲兵", 33, new int[]{10});
				break;
			case 26: // 阴阳术士
				loadSprite("21", "阴阳术士", 40, null);
				break;
			default:
				break;
		}
	}
	
	/** 加载军队阵营单位 */
	private void addMilitaryUnits(){
		switch (this.kind){
			case 27:	// 蝗王
				loadSprite("15", "蝗王", 41, new int[]{16});
				break;
			case 28: // 黄巾头目
				loadSprite("12", "黄巾头目", 43, null);
				break;
			case 29: // 杀手
				loadSprite("13", "杀手", 44, null);
				break;
			case 30: // 长矛勇士
				loadSprite("22", "长矛勇士", 45, new int[]{11});
				break;
			case 31: // 狼牙猛将
				loadSprite("3", "狼牙猛将", 46, null);
				break;
			case 32: // 咒师
				// This is one of the few cases that passes two array entries.
				loadSprite("10", "咒师", 48, new int[]{17, 18});
				break;
			case 33: // 熊瞎子
				loadSprite("16", "熊瞎子", 50, new int[]{19});
				break;
			default:
				break;
		}
	}

	/** 加载 支援 阵营单位 */
	private void addSupportRoles(){
		switch (this.kind){
			case 34:	// 美术助理
				// In this group the third argument rises with kind, from 66 up to 83.
				loadSprite("19", "美术助理", 66, new int[]{22});
				break;
			case 35: // 程序员
				loadSprite("1", "程序员", 68, null);
				break;
			case 36: // 技术总监
				loadSprite("14", "技术总监", 70, new int[]{12});
				break;
			case 37: // 美术总监
				loadSprite("17", "美术总监", 73, new int[]{2});
				break;
			case 38: // 制作人
				loadSprite("16", "制作人", 75, new int[]{3});
				break;
			case 39: // 音乐师
				loadSprite("5", "音乐师", 78, null);
				break;
			case 40: // 剧情策划
				loadSprite("13", "剧情策划", 81, new int[]{4});
				break;
			case 41: // 项目主管
				loadSprite("21", "项目主管", 83, new int[]{13, 23});
				break;
			default:
				break;
		}
	}
	
	/** 加载所有敌人和队友数据 */
	public final void initData() {
		// The helpers cover separate kind ranges, so their order does not change the result. A
		// kind outside 1–69 loads nothing.
		addBanditUnits();
		addYellowTurbanUnits();
		addBladeUnits();
		addArmyUnits();
		addWolfUnits();
		addMilitaryUnits();
		addSupportRoles();
		addHeroes();
	}
	
	/**
	 * Handles kinds 42–69. Some names repeat with different numbers: "张燕" appears with 8, 29 and
	 * 37. Kinds 57 and 67 make identical calls.
	 */
	private void addHeroes(){
		switch (this.kind){
			case 42:
				loadSprite("2", "青衣汉", 2, null);
				break;
			case 43:
				loadSprite("1", "张燕", 8, new int[]{2});
				break;
			case 44:
				loadSprite("13", "高手", 10, null);
				break;
			case 45:
				loadSprite("10", "徐奉", 15, new int[]{20});
				break;
			case 46:
				loadSprite("17", "马元义", 20, new int[]{5});
				break;
			case 47:
				loadSprite("1", "张燕", 29, new int[]{2});
				break;
			case 48:
				loadSprite("15", "巨蝗", 33, new int[]{16});
				break;
			case 49:
				loadSprite("14", "卫兵", 33, null);
				break;
			case 50:
				loadSprite("3", "波才", 36, null);
				break;
			case 51:
				loadSprite("1", "张燕", 37, new int[]{2});
				break;
			case 52:
				loadSprite("3", "波才", 39, new int[]{9});
				break;
			case 53:
				loadSprite("12", "何仪", 85, new int[]{28});
				break;
			case 54:
				loadSprite("13", "何曼", 86, new int[]{25});
				break;
			case 55:
				loadSprite("19", "刘辟", 92, new int[]{24});
				break;
			case 56:
				loadSprite("22", "张梁", 96, new int[]{26});
				break;
			case 57:
				loadSprite("21", "张宝", 100, new int[]{32, 34});
				break;
			case 58:
				loadSprite("19", "彭脱", 60, new int[]{24});
				break;
			case 59:
				loadSprite("23", "张曼成", 65, new int[]{25});
				break;
			case 60:
				loadSprite("21", "严政", 85, new int[]{26});
				break;
			case 61:
				loadSprite("14", "潘凤", 88, new int[]{27, 28});
				break;
			case 62:
				loadSprite("5", "董卓", 92, new int[]{29});
				break;
			case 63:
				loadSprite("14", "士兵", 90, null);
				break;
			case 64:
				loadSprite("24", "关羽", 95, new int[]{30, 31});
				break;
			case 65:
				loadSprite("21", "妖术师", 96, new int[]{32});
				break;
			case 66:
				loadSprite("4", "幽灵甲兵", 97, new int[]{33});
				break;
			case 67:
				loadSprite("21", "张宝", 100, new int[]{32, 34});
				break;
			case 68:
				// This is the only call that passes three array entries.
				loadSprite("25", "火星人", 110, new int[]{35, 36, 37});
				break;
			case 69:
				loadSprite("16", "巨熊", 52, new int[]{19});
				break;
			default:
				break;
		}
	}
}
