/*
 * Keeps every character's level, experience, stats and bonuses in parallel static arrays indexed
 * by character, plus the party's money. configure sets starting values, and levelUp and gainExp
 * grow them. The getters combine a base array with its bonus array, using percent bonuses for HP,
 * MP, attack and defense and flat ones for hit, dodge, crit, counter and combo. FrameTimer saves
 * and restores these arrays in place.
 */
package unnamed;

// 人物属性与队伍银两（静态），下标为人物编号 0..5
public final class Wallet {

    /**
     * One slot per entry of npcSpritePaths, so every array below has the same length.
     */
    private static final int N = GameConfig.npcSpritePaths.length;

    // 银两
    public static int money;

    // 等级上限（购买“等级上限”前 hardMode 下为 bonusCap）
    public static int levelCap = 100;
    /**
     * Cap used in hard mode until gainExp is told the cap is lifted.
     */
    public static int bonusCap = 60;

    public static int[] levels = new int[N];
    public static int[] exp = new int[N];
    public static int[] expNext = new int[N];
    // 潜力
    public static int[] potential = new int[N];
    // 当前体力、内力
    public static int[] hp = new int[N];
    public static int[] mp = new int[N];
    // 体力、内力上限（基础值加装备）
    public static int[] baseHp = new int[N];
    public static int[] baseMp = new int[N];

    // 攻击、防御（基础值加装备）
    public static int[] attack = new int[N];
    public static int[] defense = new int[N];
    // 命中、躲闪、爆击、反击、连击（装备代码 4..8）
    public static int[] speed = new int[N];
    public static int[] magic = new int[N];
    public static int[] resist = new int[N];
    public static int[] accuracy = new int[N];
    public static int[] evasion = new int[N];
    // 武力、身法、筋骨、悟性、体质（装备代码 9..13）
    public static int[] strength = new int[N];
    public static int[] vitality = new int[N];
    public static int[] spirit = new int[N];
    public static int[] agility = new int[N];
    public static int[] wisdom = new int[N];

    // 经脉与被动技能的百分比加成 a s z d b f l h m
    public static int[] attackBonus = new int[N];
    public static int[] defenseBonus = new int[N];
    public static int[] hitBonus = new int[N];
    public static int[] dodgeBonus = new int[N];
    public static int[] critBonus = new int[N];
    public static int[] counterBonus = new int[N];
    public static int[] comboBonus = new int[N];
    public static int[] hpBonus = new int[N];
    public static int[] mpBonus = new int[N];

    // 被动技能标志（技能类型 7..10）
    public static boolean[] hasSpecialMove = new boolean[N];
    public static boolean[] hasCounter = new boolean[N];
    public static boolean[] hasAssist = new boolean[N];
    public static boolean[] hasFollowUp = new boolean[N];

    // 出手顺序（速度）
    public static int[] spriteIds = new int[N];

    /**
     * Argument order differs from field names: hit, dodge, crit, counter and combo go into speed,
     * magic, resist, accuracy and evasion, and spriteIds also takes dodge.
     */
    public static void configure(int h, int level, int next, int atk, int def, int maxHp, int maxMp,
            int str, int vit, int spi, int agi, int wis,
            int hit, int dodge, int crit, int counter, int combo, int pot) {
        levels[h] = level;
        exp[h] = 0;
        expNext[h] = next;
        attack[h] = atk;
        defense[h] = def;
        baseHp[h] = maxHp;
        baseMp[h] = maxMp;
        speed[h] = hit;
        magic[h] = dodge;
        resist[h] = crit;
        accuracy[h] = counter;
        evasion[h] = combo;
        strength[h] = str;
        vitality[h] = vit;
        spirit[h] = spi;
        agility[h] = agi;
        wisdom[h] = wis;
        potential[h] = pot;
        spriteIds[h] = dodge;
        attackBonus[h] = 0;
        defenseBonus[h] = 0;
        hitBonus[h] = 0;
        dodgeBonus[h] = 0;
        critBonus[h] = 0;
        counterBonus[h] = 0;
        comboBonus[h] = 0;
        hpBonus[h] = 0;
        mpBonus[h] = 0;
        hasSpecialMove[h] = false;
        hasCounter[h] = false;
        hasAssist[h] = false;
        hasFollowUp[h] = false;
        // Bonuses were zeroed above, so the character starts with hp and mp equal to the base
        // values.
        hp[h] = maxHp(h);
        mp[h] = maxMp(h);
    }

    // 初始银两
    public static void reserve(int amount) {
        money = amount;
    }

    public static int level(int h) {
        return levels[h];
    }

    /**
     * Each level adds 160 to the experience needed for the next one, so expNext 150 becomes 310.
     * It then refills hp and mp to the new maximum.
     */
    public static void levelUp(int h) {
        levels[h]++;
        expNext[h] += 160;
        baseHp[h] += 30;
        baseMp[h] += 12;
        attack[h] += 20;
        defense[h] += 12;
        strength[h] += 1;
        vitality[h] += 1;
        spirit[h] += 1;
        agility[h] += 1;
        wisdom[h] += 1;
        hp[h] = maxHp(h);
        mp[h] = maxMp(h);
    }

    // 返回 0：已达上限，未获得经验；1：升级；2：获得经验
    public static int gainExp(int h, int amount, boolean capLifted) {
        // In hard mode without the lift the cap is bonusCap (60); otherwise it is levelCap (100).
        int cap = GameConfig.hardMode && !capLifted ? bonusCap : levelCap;
        if (levels[h] >= cap) {
            return 0;
        }
        int result = 2;
        exp[h] += amount;
        // Several levels can be gained at once. For example, at level 59 with cap 60, exp 100 plus
        // 100 against expNext 150 leaves 50 and reaches level 60, which ends the loop, and the
        // result is 1.
        while (exp[h] >= expNext[h] && levels[h] < cap) {
            exp[h] -= expNext[h];
            levelUp(h);
            result = 1;
        }
        // At the cap the leftover experience is dropped, so the 50 above becomes 0.
        if (levels[h] >= cap) {
            exp[h] = 0;
        }
        return result;
    }

    public static int maxHp(int h) {
        // Integer percent, truncated: base 300 with a bonus of 10 gives 300 + 30 = 330.
        return baseHp[h] + baseHp[h] * hpBonus[h] / 100;
    }

    public static int maxMp(int h) {
        return baseMp[h] + baseMp[h] * mpBonus[h] / 100;
    }

    public static int attack(int h) {
        return attack[h] + attack[h] * attackBonus[h] / 100;
    }

    public static int defense(int h) {
        return defense[h] + defense[h] * defenseBonus[h] / 100;
    }

    public static int hit(int h) {
        // Flat bonus: the hit value is stored in speed.
        return speed[h] + hitBonus[h];
    }

    public static int dodge(int h) {
        return magic[h] + dodgeBonus[h];
    }

    public static int crit(int h) {
        return resist[h] + critBonus[h];
    }

    public static int counter(int h) {
        return accuracy[h] + counterBonus[h];
    }

    public static int combo(int h) {
        return evasion[h] + comboBonus[h];
    }

    // 装备的体力、内力上限加成
    public static void addHp(int h, int n) {
        baseHp[h] += n;
    }

    public static void removeHp(int h, int n) {
        // Lowering the maximum also lowers current hp if it now exceeds the maximum.
        baseHp[h] -= n;
        if (hp[h] > maxHp(h)) {
            hp[h] = maxHp(h);
        }
    }

    public static void addMp(int h, int n) {
        baseMp[h] += n;
    }

    public static void removeMp(int h, int n) {
        baseMp[h] -= n;
        if (mp[h] > maxMp(h)) {
            mp[h] = maxMp(h);
        }
    }

    // 药品：回复体力、内力（不超过上限）
    public static void addFirstStat(int h, int n) {
        // Clamped to the maximum: hp 300 of 330 plus 100 gives 330.
        hp[h] += n;
        if (hp[h] > maxHp(h)) {
            hp[h] = maxHp(h);
        }
    }

    public static void addSecondStat(int h, int n) {
        mp[h] += n;
        if (mp[h] > maxMp(h)) {
            mp[h] = maxMp(h);
        }
    }

    public static void addFirstStatPercent(int h, int p) {
        // p percent of the maximum, truncated; a maximum of 330 at 50 restores 165.
        addFirstStat(h, maxHp(h) * p / 100);
    }

    public static void addSecondStatPercent(int h, int p) {
        addSecondStat(h, maxMp(h) * p / 100);
    }

    public static int getPercentBase(int h) {
        // The percent base is the full maximum hp, including its bonus.
        return maxHp(h);
    }
}
