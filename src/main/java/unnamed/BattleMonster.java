/*
 * Runs one enemy combatant in a turn-based battle as a per-frame state machine. Each frame, draw()
 * first calls update(), which advances the current `state` and its `phase` sub-step. It then
 * advances and paints the sprite and handles the transitions that depend on drawn effects. Last,
 * it animates the floating numbers and labels kept in five effect slots. The monster works
 * directly on the shared BattleScreen: it reads and writes the heroes in playerUnits, other
 * monsters in enemyUnits, and the shared skill, hit and sword sprites. A turn ends by setting
 * battle.turnOrderReady, and a few paths instead park the monster in state -1, which neither
 * switch handles. The constructor calls the subclass hooks initData and initLayout, and sprite
 * must be set, for example by loadSprite, before the first draw, because both switches dereference
 * it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class BattleMonster {
    public BattleScreen battle;
    public Sprite sprite;
    /**
     * Passed in by the constructor before the subclass hooks run; nothing else in this class reads
     * it.
     */
    public int kind;
    /**
     * Home position; state 0 snaps the sprite back here after alignSprite has moved it beside a
     * hero.
     */
    public int posX;
    public int posY;
    public String label;
    public int rank;
    /**
     * Lowered by hero hits in state 5, by a monster ally in draw's state 17 and by the drain in
     * state 11; raised by heals in state 18, which never push it above maxHp.
     */
    public int hp;
    public int maxHp;
    public int attack;
    /**
     * When another monster attacks this one in state 16, this value is subtracted from the
     * attacker's attack, so it acts as this monster's defense there.
     */
    public int summoned;
    public int turn;
    /**
     * Used as the percentage passed to ItemInfo2.rollPercent in state 5; when that roll succeeds,
     * effect code 3 is shown and no damage is taken.
     */
    public int target;
    public int bonus;
    public int evadeRate;
    public int critRate;
    public int range;
    /**
     * Set by loadSprite to the animation count minus 3; state 1 chains strikes only while phase <
     * jumpLimit - 1.
     */
    public int jumpLimit;
    public int stepCount;
    public int speed;
    public int timer;
    public boolean loaded;
    public boolean hasExtraFrames;
    public int state;
    /**
     * Pixel step that each floating effect moves per frame in drawEffectSprite, both sideways and
     * vertically.
     */
    public final int tileSize = 4;
    /**
     * Row of numberImage1 used for plain damage digits: 0 for hits, 1 for the drain in state 11, 3
     * for heals in state 18.
     */
    public int frameRow;
    /**
     * These six arrays hold the per-slot motion of the floating effects; index i matches
     * effects[i] and damage[i], so all of them need five entries.
     */
    public int[] offsetY = new int[5];
    public int[] offsetX = new int[5];
    public boolean[] bouncing = new boolean[5];
    public int[] bounceIndex = new int[5];
    public int[] baseX = new int[5];
    public int[] baseY = new int[5];
    /**
     * Index of the current strike in a melee combo; it selects the hero's damages slot and scales
     * the damage in state 1.
     */
    public int hitIndex;
    /**
     * Counts landed hits in the current attack; draw shows it as a combo label once it exceeds 1,
     * and state 2 uses it to grow damage.
     */
    public int combo;
    /**
     * Frame counter for the waits in state 7 (more than 10 frames) and in state 2 phase -1 (more
     * than 20 frames); reset to 0 when each wait ends.
     */
    public int waitTicks;
    public int phase;
    public int stage;
    /**
     * Set to 1 on the melee path and 0 in state 8 just before the monster may be parked in state
     * -1.
     */
    public int resumeState;
    /**
     * Names for some state values; both switches compare `state` against the equivalent literals.
     */
    public final int idle = 0, stabbed = 3, defeated = 4, hit = 5, draining = 12;
    /**
     * Index of the hero (states 1, 6, 8) or the monster (state 16) being attacked;
     * pickRandomTarget's values of 100 and above are decoded in state 7 before use.
     */
    public int targetId;
    public boolean hideSprite;
    /**
     * Index into skillIds of the skill chosen in state 7.
     */
    public int skillIndex;
    public int skillType;
    /**
     * Damage base for skill kinds 1 and 2 (attack scaled by a percentage), or the heal amount for
     * kind 4.
     */
    public int skillPower;
    // whether the status effect of the current skill took hold
    public boolean statusLanded;
    public int[] targetIds;
    /**
     * Set when the drain in state 15 defeats the monster, so state 4 ends the turn once the defeat
     * animation is done.
     */
    public boolean returnHome;
    /**
     * Once set by the defeat sequence in state 4, both update and draw return at once, and the
     * monster is left out of pickMonsterTargets.
     */
    public boolean finished;
    /**
     * Index of the last effect slot used by state 5; it is raised before use, so the first hit
     * writes slot 0, and other units reset it to -1 after the effect clears.
     */
    public int hitCount = -1;
    /**
     * Effect code per slot: 0 empty, 1 damage number, 4 critical number with bonus image, 6 heal
     * number read from damage[0], and 2, 3, 5, 7 fixed or effectSize-based label frames; draw
     * clears a slot back to 0 when its animation ends.
     */
    public int[] effects = new int[5];
    public int[] skillIds;
    public boolean hasShield;
    /**
     * Set by loadSprite when rank is at least 60; state 12 then shows label code 7 and skips the
     * hit animation.
     */
    public boolean powerful;
    /**
     * Status action run in state 11 once a queued effect has been shown: 101 ends the turn, 102
     * drains a tenth of maxHp, 103 makes the monster attack a random unit.
     */
    public int actionCode;
    /**
     * Number of queued status actions; state 7 handles one while it is nonzero, and state 11
     * lowers it, never below 0.
     */
    public int queued;
    public int effectSize;
    /**
     * Toggled by state 7 so that a queued status action and the monster's own action alternate
     * instead of the status repeating every turn.
     */
    public boolean blocked;
    /**
     * Set by action 103; the next pass through state 7 consumes it and picks any living hero or
     * other monster at random.
     */
    public boolean pendingCast;
    /**
     * Amount shown or applied per effect slot; in state 5 the attacking hero is expected to have
     * filled damage[hitCount] before the state is entered.
     */
    public int[] damage = new int[5];
    /**
     * Set when hp drops to 0 or below; it does not stop updates by itself, since only `finished`
     * does.
     */
    public boolean dead;
    /**
     * Latches the first frame of the defeat sequence, so battle.swordAnimating is set only once.
     */
    public boolean shown;
    /**
     * Set whenever a hit effect starts on this monster; drawEffect paints the shared hit sprite
     * while it is true.
     */
    public boolean effectActive;

    /**
     * battle, kind and position are stored before the two hooks run, so subclass code in initData
     * and initLayout can read them.
     */
    public BattleMonster(BattleScreen b, int k, int x, int y) {
        battle = b;
        kind = k;
        posX = x;
        posY = y;
        initData();
        initLayout();
    }

    public abstract void initData();

    public abstract void initLayout();

    /**
     * Drops every reference so the sprite image and arrays can be collected; update, draw and the
     * target helpers dereference these fields, so the object must not be used afterwards.
     */
    public final void release() {
        if (battle != null)
            battle = null;
        if (sprite != null) {
            sprite.image = null;
            sprite = null;
        }
        if (label != null)
            label = null;
        if (offsetY != null)
            offsetY = null;
        if (offsetX != null)
            offsetX = null;
        if (bouncing != null)
            bouncing = null;
        if (bounceIndex != null)
            bounceIndex = null;
        if (baseX != null)
            baseX = null;
        if (baseY != null)
            baseY = null;
        if (targetIds != null)
            targetIds = null;
        if (effects != null)
            effects = null;
        if (skillIds != null)
            skillIds = null;
        if (damage != null)
            damage = null;
    }

    /**
     * Loads /monster/<spriteName>.sprite and .png. When the sprite has more than four animations
     * it enables chained hits: with 8 animations jumpLimit is 5, so state 1 can step phase from 0
     * up to 4, which plays animations 3 to 7.
     */
    public final void loadSprite(String spriteName, String label, int rank, int[] skills) {
        sprite = new Sprite(new StringBuffer("/monster/").append(spriteName).append(".sprite").toString(),
                new StringBuffer("/monster/").append(spriteName).append(".png").toString());
        sprite.setPosition(posX, posY);
        this.label = label;
        this.rank = rank;
        if (sprite.count > 4) {
            hasExtraFrames = true;
            jumpLimit = sprite.count - 3;
        }
        loaded = true;
        if (rank >= 60)
            powerful = true;
        // The skill ids are copied element by element into a new array, so later changes to the
        // caller's array do not affect this monster; a null array leaves skillIds null, which
        // makes state 7 always choose a plain attack.
        if (skills != null) {
            skillIds = new int[skills.length];
            for (int i = 0; i < skillIds.length; i++)
                skillIds[i] = skills[i];
        }
    }

    /**
     * Each entry added is the target's sprite y as a string, the same value that drawHeroTargets
     * compares with its layer argument; the shared skill sprite's animation is then advanced once.
     */
    public final void listHeroNames(Vector names) {
        for (int i = 0; i < targetIds.length; i++)
            names.addElement(new StringBuffer().append(battle.playerUnits[targetIds[i]].sprite.y).toString());
        battle.skillSprite.update();
    }

    /**
     * Same as listHeroNames, but for monster targets in enemyUnits.
     */
    public final void listMonsterNames(Vector names) {
        for (int i = 0; i < targetIds.length; i++)
            names.addElement(new StringBuffer().append(battle.enemyUnits[targetIds[i]].sprite.y).toString());
        battle.skillSprite.update();
    }

    /**
     * Draws the skill sprite only over living targets whose sprite y equals layer, so the caller
     * can interleave it with units drawn at the same depth.
     */
    public final void drawHeroTargets(int layer, Graphics g) {
        for (int i = 0; i < targetIds.length; i++) {
            if (layer == battle.playerUnits[targetIds[i]].sprite.y && !battle.playerUnits[targetIds[i]].dead) {
                // The row is picked by the same id that state 2 passes to loadSpriteById. A -1 in
                // column 1 anchors the effect at the target's y; any other value raises it by half
                // the target's height.
                if (SkillTable.skillEffectCodes[battle.hud.getPrice(skillIds[skillIndex])][1] == -1)
                    battle.skillSprite.setPosition(battle.playerUnits[targetIds[i]].sprite.x,
                            battle.playerUnits[targetIds[i]].sprite.y);
                else
                    battle.skillSprite.setPosition(battle.playerUnits[targetIds[i]].sprite.x,
                            battle.playerUnits[targetIds[i]].sprite.y - (battle.playerUnits[targetIds[i]].sprite.getHeight() >> 1));
                battle.skillSprite.draw(g);
            }
        }
    }

    /**
     * Unlike drawHeroTargets, this has no check on dead or finished, and the effect is always
     * raised by half the target's height.
     */
    public final void drawMonsterTargets(int layer, Graphics g) {
        for (int i = 0; i < targetIds.length; i++) {
            if (layer == battle.enemyUnits[targetIds[i]].sprite.y) {
                battle.skillSprite.setPosition(battle.enemyUnits[targetIds[i]].sprite.x,
                        battle.enemyUnits[targetIds[i]].sprite.y - (battle.enemyUnits[targetIds[i]].sprite.getHeight() >> 1));
                battle.skillSprite.draw(g);
            }
        }
    }

    /**
     * Builds the list of living hero indices and picks from it based on how many heroes are alive
     * and on count. It requires one to three living heroes; with none or more than three, picked
     * stays null and copying it fails.
     */
    public final void pickHeroTargets(int count) {
        int[] picked = (int[]) null;
        Vector candidates = new Vector();
        for (int i = 0; i < battle.playerUnits.length; i++) {
            if (!battle.playerUnits[i].dead)
                candidates.addElement(new StringBuffer().append(i).toString());
        }
        if (candidates.size() == 1) {
            picked = new int[1];
            picked[0] = Integer.parseInt(
                    candidates.elementAt(GfxUtil.randomInRange(0, candidates.size())).toString());
        } else if (candidates.size() == 2) {
            // With two heroes alive, a count of 1 picks one of them at random, and any other count
            // takes both.
            if (count == 1) {
                picked = new int[1];
                picked[0] = Integer.parseInt(
                        candidates.elementAt(GfxUtil.randomInRange(0, candidates.size())).toString());
            } else {
                picked = new int[2];
                picked[0] = Integer.parseInt(candidates.elementAt(0).toString());
                picked[1] = Integer.parseInt(candidates.elementAt(1).toString());
            }
        } else if (candidates.size() == 3) {
            // With three alive, a count of 1 picks one at random, a count of 2 picks one of the
            // three pairs in index order, and any other count takes all three.
            if (count == 1) {
                picked = new int[1];
                picked[0] = Integer.parseInt(
                        candidates.elementAt(GfxUtil.randomInRange(0, candidates.size())).toString());
            } else if (count == 2) {
                picked = new int[2];
                switch (GfxUtil.randomInRange(0, 3)) {
                case 0:
                    picked[0] = Integer.parseInt(candidates.elementAt(0).toString());
                    picked[1] = Integer.parseInt(candidates.elementAt(1).toString());
                    break;
                case 1:
                    picked[0] = Integer.parseInt(candidates.elementAt(0).toString());
                    picked[1] = Integer.parseInt(candidates.elementAt(2).toString());
                    break;
                case 2:
                    picked[0] = Integer.parseInt(candidates.elementAt(1).toString());
                    picked[1] = Integer.parseInt(candidates.elementAt(2).toString());
                    break;
                }
            } else {
                picked = new int[3];
                picked[0] = Integer.parseInt(candidates.elementAt(0).toString());
                picked[1] = Integer.parseInt(candidates.elementAt(1).toString());
                picked[2] = Integer.parseInt(candidates.elementAt(2).toString());
            }
        }
        // The picked indices replace targetIds, which the draw helpers and states 2 and 18 read
        // afterwards.
        targetIds = null;
        targetIds = new int[picked.length];
        for (int i = 0; i < targetIds.length; i++)
            targetIds[i] = picked[i];
    }

    /**
     * Candidates are monsters that are not finished, including this one. If maxTargets covers them
     * all, they are taken in index order; otherwise picks are drawn without replacement.
     */
    public final void pickMonsterTargets(int maxTargets) {
        Object picked = null;
        Vector candidates = new Vector();
        for (int i = 0; i < battle.enemyUnits.length; i++) {
            if (!battle.enemyUnits[i].finished)
                candidates.addElement(new StringBuffer().append(i).toString());
        }
        int[] result;
        if (maxTargets >= candidates.size()) {
            result = new int[candidates.size()];
            for (int i = 0; i < result.length; i++)
                result[i] = Integer.parseInt(candidates.elementAt(i).toString());
        } else {
            result = new int[maxTargets];
            for (int i = 0; i < result.length; i++) {
                // Removing each pick keeps it from repeating: with four candidates and maxTargets
                // 2, the first draw is from four and the second from the remaining three.
                int idx = GfxUtil.randomInRange(0, candidates.size());
                result[i] = Integer.parseInt(candidates.elementAt(idx).toString());
                candidates.removeElementAt(idx);
            }
        }
        targetIds = null;
        targetIds = new int[result.length];
        for (int i = 0; i < targetIds.length; i++)
            targetIds[i] = result[i];
    }

    /**
     * Returns a living hero's index, or a remaining monster's index plus 100, leaving out
     * battle.activeEnemy, which this monster is assumed to be. At least one candidate must exist.
     */
    public final int pickRandomTarget() {
        Vector candidates = new Vector();
        for (int i = 0; i < battle.playerUnits.length; i++) {
            if (!battle.playerUnits[i].dead)
                candidates.addElement(new StringBuffer().append(i).toString());
        }
        // other monsters are encoded as index + 100
        for (int i = 0; i < battle.enemyUnits.length; i++) {
            if (!battle.enemyUnits[i].finished && i != battle.activeEnemy)
                candidates.addElement(new StringBuffer().append(i + 100).toString());
        }
        return Integer.parseInt(
                candidates.elementAt(GfxUtil.randomInRange(0, candidates.size())).toString());
    }

    public final void update() {
        // A monster whose defeat sequence has finished takes no further part.
        if (finished)
            return;
        switch (state) {
        // State 0, idle: restores the home position and animation 0 every frame.
        case 0:
            sprite.setPosition(posX, posY);
            if (sprite.animation != 0)
                sprite.setAnimation(0);
            break;
        // State 1, melee combo on hero targetId. Strike animations 3 to 7 match phase 0 to 4, and
        // damage is applied on frame 3 of whichever strike is playing.
        case 1:
            // The animation check skips the first frame of the state, when animation 0 is still
            // set from idle, so no damage is applied before a strike starts.
            if (sprite.animation != 0) {
                if (sprite.frame == 3) {
                    combo++;
                    battle.playerUnits[targetId].phase = 3;
                    // Each strike adds a quarter of the base to the damage: with attack 40 and
                    // defense 20 the base is 20, so hitIndex 0, 1, 2 deal 20, 25, 30, and any
                    // result at or below 0 becomes 1.
                    battle.playerUnits[targetId].damages[hitIndex] = attack
                            - Wallet
                                    .defense(battle.playerUnits[targetId].fighterId)
                            + (attack
                                    - Wallet.defense(
                                            battle.playerUnits[targetId].fighterId)
                                    >> 2)
                                    * hitIndex;
                    if (battle.playerUnits[targetId].damages[hitIndex] <= 0)
                        battle.playerUnits[targetId].damages[hitIndex] = 1;
                }
                // On the second-to-last frame the combo continues only if hasNextHit succeeds, the
                // hero is alive and another strike animation exists; otherwise phase 5 hands over
                // to state 8.
                if (sprite.frame == sprite.getFrameCount() - 2) {
                    if (hasNextHit() && !battle.playerUnits[targetId].dead
                            && phase < jumpLimit - 1) {
                        phase++;
                        hitIndex++;
                    } else {
                        phase = 5;
                    }
                }
            }
            // Only the first strike sets the title state and clears battle.playerFirst, because
            // the animation check fails on later frames.
            if (phase == 0) {
                if (sprite.animation != 3) {
                    battle.titleState = 6;
                    sprite.setAnimation(3);
                    battle.playerFirst = false;
                }
                break;
            } else if (phase == 1) {
                if (sprite.animation != 4) {
                    sprite.setAnimation(4);
                }
                break;
            } else if (phase == 2) {
                if (sprite.animation != 5) {
                    sprite.setAnimation(5);
                }
                break;
            } else if (phase == 3) {
                if (sprite.animation != 6) {
                    sprite.setAnimation(6);
                }
                break;
            } else if (phase == 4) {
                if (sprite.animation != 7) {
                    sprite.setAnimation(7);
                }
                break;
            } else if (phase == 5) {
                phase = 0;
                state = 8;
                break;
            }
            break;
        // State 2, a skill cast on heroes. Phase 0 sets it up, phase 1 plays the cast animation,
        // phases 2 and up step through the skill's hits, and phases -1 and -2 wind it down.
        case 2:
            if (phase == -1) {
                // Post-increment: the test first passes when waitTicks was 21, so the wait lasts
                // 22 frames.
                if (waitTicks++ > 20) {
                    combo = 0;
                    waitTicks = 0;
                    for (int i = 0; i < targetIds.length; i++) {
                        battle.playerUnits[targetIds[i]].hitIndex = -1;
                    }
                    // Kinds other than 1 end the turn here; kind 1 adds a separate status roll per
                    // living target, and each roll overwrites statusLanded.
                    if (skillType != 1) {
                        state = 0;
                        battle.turnOrderReady = true;
                        phase = 0;
                    } else {
                        for (int i = 0; i < targetIds.length; i++) {
                            if (!battle.playerUnits[targetIds[i]].dead) {
                                battle.playerUnits[targetIds[i]].phase = 18;
                                // Heroes whose fighter has a special move get no status roll, and
                                // their charging flag is left as it was.
                                if (!Wallet.hasSpecialMove[battle.playerUnits[targetIds[i]].fighterId]) {
                                    int roll = GfxUtil.randomInRange(1, 100);
                                    if (roll <= battle.hud.getIconY(skillIds[skillIndex]))
                                        statusLanded = true;
                                    else
                                        statusLanded = false;
                                    if (statusLanded) {
                                        battle.playerUnits[targetIds[i]].charging = true;
                                        battle.playerUnits[targetIds[i]].pendingKey = battle.hud.getPower(skillIds[skillIndex]);
                                        battle.playerUnits[targetIds[i]].cursor = battle.hud.getWeight(skillIds[skillIndex]);
                                        battle.playerUnits[targetIds[i]].sideOffset = battle.hud.getSpeed(skillIds[skillIndex]);
                                    } else {
                                        battle.playerUnits[targetIds[i]].charging = false;
                                    }
                                }
                            }
                        }
                        phase = -2;
                    }
                }
            } else if (phase == -2) {
                // Phase -2 ends the turn only when every target's first hitKinds entry has
                // returned to 0.
                boolean allDone = true;
                for (int i = 0; i < targetIds.length; i++) {
                    if (battle.playerUnits[targetIds[i]].hitKinds[0] != 0)
                        allDone = false;
                }
                if (allDone) {
                    for (int i = 0; i < targetIds.length; i++) {
                        battle.playerUnits[targetIds[i]].hitIndex = -1;
                    }
                    state = 0;
                    battle.turnOrderReady = true;
                    phase = 0;
                }
            } else if (phase == 0) {
                // The skill's level sets how many heroes are targeted, and its price picks the
                // skill sprite and the row of effect codes.
                phase = 1;
                pickHeroTargets(ItemInfo2.getLevel(skillIds[skillIndex]));
                battle.loadSpriteById(battle.hud.getPrice(skillIds[skillIndex]));
                skillType = ItemInfo2.getKind(skillIds[skillIndex]);
                // Kinds 1 and 2 scale attack by a percentage: attack 50 with an icon x of 150
                // gives skillPower 75.
                if (skillType == 1) {
                    skillPower = attack
                            * battle.hud.getIconX(skillIds[skillIndex])
                            / 100;
                } else if (skillType == 2) {
                    skillPower = attack
                            * battle.hud.getIconX(skillIds[skillIndex])
                            / 100;
                } else if (skillType == 3) {
                    // Kind 3 makes one status roll for the whole cast against the skill's icon y;
                    // the result is applied to each target when the hit frame comes.
                    int roll = GfxUtil.randomInRange(1, 100);
                    if (roll <= battle.hud.getIconY(skillIds[skillIndex]))
                        statusLanded = true;
                    else
                        statusLanded = false;
                }
                battle.titleState = 3;
                battle.setTag(new StringBuffer(String.valueOf(
                        ItemInfo2.getName(skillIds[skillIndex])))
                        .append("(")
                        .append(ItemInfo2.getCost(skillIds[skillIndex]))
                        .append("级)")
                        .toString());
                // The cast animation and resetFlag are set once, on the first frame the animation
                // differs.
                if (sprite.animation != 2) {
                    if (!battle.resetFlag)
                        battle.resetFlag = true;
                    sprite.setAnimation(2);
                }
            } else if (phase == 1) {
                // The cast ends on its second-to-last frame; the monster returns to idle while the
                // skill sprite plays on the targets.
                if (sprite.frame == sprite.getFrameCount() - 2) {
                    phase = 2;
                    if (sprite.animation != 0)
                        sprite.setAnimation(0);
                }
            } else {
                // the skill animation lands a hit on its listed frame
                if (battle.skillSprite.frame == SkillTable
                        .skillEffectCodes[battle.hud.getPrice(skillIds[skillIndex])][phase]) {
                    combo++;
                    for (int i = 0; i < targetIds.length; i++) {
                        // A kind 3 hit sets status fields and phase 18 on each target, even dead
                        // ones, whereas damage hits skip dead heroes.
                        if (skillType == 3) {
                            battle.playerUnits[targetIds[i]].phase = 18;
                            if (Wallet.hasSpecialMove[battle.playerUnits[targetIds[i]].fighterId]) {
                                battle.playerUnits[targetIds[i]].charging = false;
                            } else if (statusLanded) {
                                battle.playerUnits[targetIds[i]].pendingKey = battle.hud.getPower(skillIds[skillIndex]);
                                battle.playerUnits[targetIds[i]].cursor = battle.hud.getWeight(skillIds[skillIndex]);
                                battle.playerUnits[targetIds[i]].sideOffset = battle.hud.getSpeed(skillIds[skillIndex]);
                                battle.playerUnits[targetIds[i]].charging = true;
                            } else {
                                battle.playerUnits[targetIds[i]].charging = false;
                            }
                        } else if (!battle.playerUnits[targetIds[i]].dead) {
                            // Each combo step adds half the base: with skillPower 75 and defense
                            // 25 the base is 50, so the first hit (combo 1) deals 50 and the
                            // second deals 75; results at or below 0 become 1.
                            int dmg = skillPower
                                    - Wallet.defense(battle.playerUnits[targetIds[i]].fighterId);
                            battle.playerUnits[targetIds[i]].damages[phase - 2] = dmg
                                    + (dmg >> 1) * (combo - 1);
                            if (battle.playerUnits[targetIds[i]].damages[phase - 2] <= 0)
                                battle.playerUnits[targetIds[i]].damages[phase - 2] = 1;
                            battle.playerUnits[targetIds[i]].phase = 3;
                        }
                    }
                }
                // On the skill sprite's second-to-last frame, the next animation and hit column
                // are played only if a target is alive, the sprite has another animation and
                // hasNextHit succeeds.
                if (battle.skillSprite.frame == battle.skillSprite.getFrameCount() - 2) {
                    boolean allDead = true;
                    for (int i = 0; i < targetIds.length; i++) {
                        if (!battle.playerUnits[targetIds[i]].dead)
                            allDead = false;
                    }
                    if (allDead) {
                        phase = -1;
                    } else if (battle.skillSprite.animation == battle.skillSprite.count - 1) {
                        phase = -1;
                    } else if (hasNextHit()) {
                        battle.skillSprite
                                .setAnimation(battle.skillSprite.animation + 1);
                        phase++;
                    } else {
                        phase = -1;
                    }
                }
            }
            break;
        // State 3, a single strike on battle.activePlayer. In stage 0 the sprite is hidden, which
        // also freezes its animation, until draw's playAttackEffect reports completion.
        case 3:
            if (sprite.animation != 3) {
                sprite.setAnimation(3);
                battle.playerFirst = false;
            }
            if (stage == 0)
                hideSprite = true;
            if (sprite.frame == 3) {
                battle.playerUnits[battle.activePlayer].phase = 3;
                // Plain damage: attack minus the hero's defense, at least 1.
                battle.playerUnits[battle.activePlayer].damages[0] = attack
                        - Wallet.defense(
                                battle.playerUnits[battle.activePlayer].fighterId);
                if (battle.playerUnits[battle.activePlayer].damages[0] <= 0)
                    battle.playerUnits[battle.activePlayer].damages[0] = 1;
            }
            if (sprite.frame == sprite.getFrameCount() - 2) {
                state = 9;
                stage = 0;
            }
            break;
        // State 5, this monster being hit by the active hero. The outcome is decided once, on the
        // first frame the hurt animation is not set yet.
        case 5:
            if (sprite.animation != 1) {
                hitCount++;
                // The checks run in order: hero miss gives label 2, this monster's rollPercent on
                // target gives label 3, a hero critical doubles damage[hitCount] and shows code 4,
                // and anything else is a normal hit.
                if (battle.playerUnits[battle.activePlayer].rollMiss()) {
                    effects[hitCount] = 2;
                } else if (ItemInfo2.rollPercent(target)) {
                    effects[hitCount] = 3;
                } else if (battle.playerUnits[battle.activePlayer].rollCrit()) {
                    battle.enemyEffectActive = true;
                    effectActive = true;
                    effects[hitCount] = 4;
                    damage[hitCount] = damage[hitCount] * 2;
                } else {
                    battle.enemyEffectActive = true;
                    effectActive = true;
                    frameRow = 0;
                    effects[hitCount] = 1;
                }
                // Labels 2 and 3 leave hp untouched and park the monster at state -1 without the
                // hurt animation.
                if (effects[hitCount] == 2 || effects[hitCount] == 3) {
                    state = -1;
                    break;
                }
                hp -= damage[hitCount];
                if (hp <= 0)
                    dead = true;
                if (!battle.spareFlag)
                    battle.spareFlag = true;
                sprite.setAnimation(1);
            }
            break;
        // State 6 moves the monster beside hero targetId. If the hero's rollAssist succeeds, the
        // monster is parked at state -1; otherwise the melee combo in state 1 starts.
        case 6:
            resumeState = 1;
            alignSprite(battle.playerUnits[targetId].sprite);
            if (battle.playerUnits[targetId].rollAssist()) {
                battle.titleState = 5;
                battle.playerUnits[targetId].phase = 4;
                state = -1;
            } else {
                state = 1;
            }
            break;
        // State 7, choosing the monster's action after a pause of a little more than 10 frames.
        case 7:
            battle.titleState = 10;
            if (waitTicks++ > 10) {
                waitTicks = 0;
                // A pending status action runs first and sets blocked, so the next visit to state
                // 7 clears it and goes on to a real action; drain (102) starts no hit effect.
                if (queued != 0 && !blocked) {
                    state = 10;
                    if (actionCode != 102) {
                        battle.enemyEffectActive = true;
                        effectActive = true;
                    }
                    blocked = true;
                } else {
                    blocked = false;
                    if (pendingCast) {
                        pendingCast = false;
                        targetId = pickRandomTarget();
                        // Values under 100 are heroes, attacked through state 6; higher values are
                        // monsters, whose index is restored before the ally attack in state 16.
                        if (targetId < 100) {
                            battle.activePlayer = targetId;
                            state = 6;
                        } else {
                            targetId = targetId - 100;
                            state = 16;
                        }
                    } else if (skillIds == null) {
                        targetId = battle.hud.pickRandomIdle();
                        battle.activePlayer = targetId;
                        state = 6;
                    } else if (GfxUtil.randomInRange(0, 2) == 0) {
                        targetId = battle.hud.pickRandomIdle();
                        battle.activePlayer = targetId;
                        state = 6;
                    } else {
                        skillIndex = GfxUtil.randomInRange(0, skillIds.length);
                        if (ItemInfo2.getKind(skillIds[skillIndex]) == 4) {
                            state = 18;
                        } else {
                            state = 2;
                        }
                    }
                }
            }
            break;
        // State 8 waits for the hero to finish reacting to the last strike; combo is then reset,
        // and hitIndex is reset on both paths.
        case 8:
            if (sprite.animation != 0)
                sprite.setAnimation(0);
            if (battle.playerUnits[targetId].hitKinds[hitIndex] == 0) {
                combo = 0;
                // A living hero whose rollFollowUp succeeds gets phase 4 and the monster is parked
                // at state -1; otherwise the hero goes idle and the turn ends.
                if (battle.playerUnits[targetId].rollFollowUp()
                        && !battle.playerUnits[targetId].dead) {
                    battle.titleState = 4;
                    hitIndex = 0;
                    resumeState = 0;
                    battle.playerUnits[targetId].phase = 4;
                    state = -1;
                    battle.playerUnits[targetId].hitIndex = -1;
                } else {
                    hitIndex = 0;
                    state = 0;
                    battle.playerUnits[targetId].phase = 0;
                    battle.playerUnits[targetId].hitIndex = -1;
                    battle.turnOrderReady = true;
                }
            }
            break;
        // State 9 waits for the hero's first hit slot to clear after a single strike; a living
        // hero returns to its animMode phase, and the turn ends only if that phase is 0.
        case 9:
            if (sprite.animation != 0)
                sprite.setAnimation(0);
            if (battle.playerUnits[battle.activePlayer].hitKinds[0] == 0) {
                hitCount = -1;
                state = 0;
                battle.playerUnits[battle.activePlayer].hitIndex = -1;
                if (!battle.playerUnits[battle.activePlayer].dead)
                    battle.playerUnits[battle.activePlayer].phase = battle.playerUnits[battle.activePlayer].animMode;
                else
                    battle.playerUnits[battle.activePlayer].phase = 0;
                if (battle.playerUnits[battle.activePlayer].phase == 0)
                    battle.turnOrderReady = true;
            }
            break;
        // State 10 shows the queued status label, frame effectSize + 6, with the hurt animation;
        // drain (102) skips this here and is handled in draw.
        case 10:
            if (sprite.animation != 1 && actionCode != 102) {
                effects[0] = 5;
                if (!battle.spareFlag)
                    battle.spareFlag = true;
                sprite.setAnimation(1);
            }
            break;
        // State 12: a powerful monster shows label 7 and a monster without a shield shows label 2,
        // both going straight to state 13; with a shield, label 5 plays with the hit effect and
        // draw moves to state 13 once that is done.
        case 12:
            if (sprite.animation != 1) {
                if (powerful) {
                    effects[0] = 7;
                    state = 13;
                } else if (!hasShield) {
                    effects[0] = 2;
                    state = 13;
                } else {
                    battle.enemyEffectActive = true;
                    effectActive = true;
                    effects[0] = 5;
                    if (!battle.spareFlag)
                        battle.spareFlag = true;
                    sprite.setAnimation(1);
                }
            }
            break;
        // State 14 shows the drain amount stored in damage[1], in slot 1, with the hit effect.
        case 14:
            if (sprite.animation != 1) {
                battle.enemyEffectActive = true;
                effectActive = true;
                if (!battle.spareFlag)
                    battle.spareFlag = true;
                sprite.setAnimation(1);
                effects[1] = 1;
            }
            break;
        // State 16, this monster striking another monster. The target is put into state 17 with
        // damage already set, and its hp is lowered in its own draw once the hit effect ends.
        case 16:
            if (phase == 0) {
                if (sprite.animation != 3)
                    sprite.setAnimation(3);
                if (sprite.frame == 3) {
                    battle.enemyUnits[targetId].state = 17;
                    // The target's summoned value serves as defense: attack 30 against 12 deals
                    // 18, and results at or below 0 become 1.
                    battle.enemyUnits[targetId].damage[0] = attack
                            - battle.enemyUnits[targetId].summoned;
                    if (battle.enemyUnits[targetId].damage[0] <= 0)
                        battle.enemyUnits[targetId].damage[0] = 1;
                } else if (sprite.frame == sprite.getFrameCount() - 2) {
                    phase = 1;
                }
            } else if (phase == 1) {
                if (sprite.animation != 0)
                    sprite.setAnimation(0);
                // The turn continues only after the target's slot 0 effect clears; a defeated
                // target is put into state 4 and waited on in phase 2 until it is finished.
                if (battle.enemyUnits[targetId].effects[0] == 0) {
                    battle.enemyUnits[targetId].hitCount = -1;
                    if (battle.enemyUnits[targetId].dead) {
                        battle.enemyUnits[targetId].state = 4;
                        phase = 2;
                    } else {
                        phase = 0;
                        state = 0;
                        battle.turnOrderReady = true;
                        battle.enemyUnits[targetId].state = 0;
                    }
                }
            } else if (phase == 2) {
                if (battle.enemyUnits[targetId].finished) {
                    phase = 0;
                    state = 0;
                    battle.turnOrderReady = true;
                }
            }
            break;
        // State 17, being hit by a monster ally: it always stores the normal damage code, so the
        // hurt animation and hit effect always start.
        case 17:
            if (sprite.animation != 1) {
                effects[0] = 1;
                if (effects[0] == 2 || effects[0] == 3) {
                    state = -1;
                } else {
                    battle.enemyEffectActive = true;
                    effectActive = true;
                    if (!battle.spareFlag)
                        battle.spareFlag = true;
                    sprite.setAnimation(1);
                }
            }
            break;
        // State 18, a heal on monsters. Unlike hero skills, the amount is the skill's icon x taken
        // directly, not scaled by attack.
        case 18:
            if (phase == 0) {
                phase = 1;
                // Targets are chosen among monsters that are not finished, and battle skill sprite
                // 0 is loaded for this heal.
                pickMonsterTargets(ItemInfo2.getLevel(skillIds[skillIndex]));
                battle.loadSpriteById(0);
                skillPower = battle.hud.getIconX(skillIds[skillIndex]);
                battle.titleState = 3;
                battle.setTag(new StringBuffer(String.valueOf(
                        ItemInfo2.getName(skillIds[skillIndex])))
                        .append("(")
                        .append(ItemInfo2.getCost(skillIds[skillIndex]))
                        .append("级)")
                        .toString());
                if (sprite.animation != 2) {
                    if (!battle.resetFlag)
                        battle.resetFlag = true;
                    sprite.setAnimation(2);
                }
            } else if (phase == 1) {
                if (sprite.frame == sprite.getFrameCount() - 2) {
                    phase = 2;
                    if (sprite.animation != 0)
                        sprite.setAnimation(0);
                    break;
                }
            } else if (phase == 2) {
                // Heal example: hp 30, maxHp 50, skillPower 40 brings hp to 70, then caps it at
                // 50, while the number shown stays 40 and uses row 3 of the digit image.
                if (battle.skillSprite.frame == battle.skillSprite.getFrameCount() - 2) {
                    // heal every targeted monster, capped at its maximum
                    for (int i = 0; i < targetIds.length; i++) {
                        battle.enemyUnits[targetIds[i]].effects[0] = 6;
                        battle.enemyUnits[targetIds[i]].damage[0] = skillPower;
                        battle.enemyUnits[targetIds[i]].frameRow = 3;
                        battle.enemyUnits[targetIds[i]].hp += skillPower;
                        if (battle.enemyUnits[targetIds[i]].hp > battle.enemyUnits[targetIds[i]].maxHp)
                            battle.enemyUnits[targetIds[i]].hp = battle.enemyUnits[targetIds[i]].maxHp;
                    }
                    phase = 3;
                }
            } else if (phase == 3) {
                // Only the first target's effect is awaited before the turn ends.
                if (battle.enemyUnits[targetIds[0]].effects[0] == 0) {
                    battle.enemyUnits[targetIds[0]].hitCount = -1;
                    state = 0;
                    phase = 0;
                    battle.turnOrderReady = true;
                }
            }
            break;
        }
    }

    /**
     * Moves the shared hit sprite to half the target's height and reports completion once
     * battle.enemyEffectActive is false; this class only ever sets that flag to true.
     */
    public final boolean isHitFinished(Sprite target) {
        boolean done = false;
        battle.hitSprite.setPosition(target.x, target.y - (target.getHeight() >> 1));
        if (!battle.enemyEffectActive)
            done = true;
        return done;
    }

    /**
     * The shared sword sprite is drawn only while this monster's defeat sequence has started and
     * the battle still reports it animating.
     */
    public final void drawOverlay(Graphics g) {
        if (shown && battle.swordAnimating)
            battle.swordSprite.draw(g);
    }

    /**
     * Called each frame of the defeat state; it places the sword sprite one pixel below the
     * monster's y, and once the battle stops animating it hides the sprite and returns true so
     * draw can mark the monster finished.
     */
    public final boolean drawIdle(Graphics g) {
        boolean done = false;
        battle.swordSprite.setPosition(sprite.x, sprite.y + 1);
        drawOverlay(g);
        if (!battle.swordAnimating) {
            sprite.visible = false;
            done = true;
        }
        return done;
    }

    public final void drawEffect(Graphics g) {
        if (effectActive)
            battle.hitSprite.draw(g);
    }

    /**
     * Each frame runs the logic first, then advances the sprite unless it is hidden, draws it,
     * applies the transitions that wait on drawn effects, and finally animates the effect slots.
     */
    public final void draw(Graphics g) {
        if (finished)
            return;
        update();
        if (!hideSprite)
            sprite.update();
        sprite.draw(g);
        switch (state) {
        case 1:
        case 2:
        case 8:
            // The combo label is drawn in red (16711680 is 0xFF0000) with the MIDP TOP|LEFT anchor
            // 20, just below one line of text.
            if (combo > 1) {
                GfxUtil.drawOutlinedString(g,
                        new StringBuffer().append(combo).append("连击！").toString(),
                        1,
                        GameConfig.font.getHeight() + 3 + 6,
                        20,
                        16711680,
                        0);
            }
            break;
        case 3:
            // Once playAttackEffect returns true, stage 1 unhides the sprite so its strike
            // animation can advance toward the damage frame.
            if (stage == 0) {
                if (battle.playAttackEffect(g, sprite)) {
                    stage = 1;
                    hideSprite = false;
                }
            }
            break;
        // State 4, defeat: it runs until drawIdle reports the sword effect done, then marks the
        // monster finished and, when the drain caused the defeat, ends the turn.
        case 4:
            if (sprite.animation != 0)
                sprite.setAnimation(0);
            if (!shown) {
                battle.swordAnimating = true;
                shown = true;
            }
            if (drawIdle(g)) {
                state = 0;
                finished = true;
                if (returnHome) {
                    returnHome = false;
                    battle.turnOrderReady = true;
                }
            }
            break;
        case 5:
            // Only normal and critical hits wait for the hit effect; missed hits have already left
            // state 5 in update.
            if (effects[hitCount] == 1 || effects[hitCount] == 4) {
                if (isHitFinished(sprite)) {
                    state = -1;
                    if (sprite.animation != 0)
                        sprite.setAnimation(0);
                }
            }
            break;
        case 10:
            // Drain skips the hit effect and goes straight to state 11 with label code 5 in slot
            // 0.
            if (actionCode == 102) {
                effects[0] = 5;
                state = 11;
            } else {
                if (isHitFinished(sprite)) {
                    state = 11;
                    if (sprite.animation != 0)
                        sprite.setAnimation(0);
                }
            }
            break;
        case 12:
            if (isHitFinished(sprite)) {
                state = 13;
                if (sprite.animation != 0)
                    sprite.setAnimation(0);
            }
            break;
        case 17:
            // Damage from a monster ally is applied only after its hit effect finishes, which is
            // why state 16 waits on this monster's slot 0.
            if (effects[0] == 1 || effects[0] == 4) {
                if (isHitFinished(sprite)) {
                    hp -= damage[0];
                    if (hp <= 0)
                        dead = true;
                    state = -1;
                    if (sprite.animation != 0)
                        sprite.setAnimation(0);
                }
            }
            break;
        case 14:
            if (isHitFinished(sprite)) {
                state = 15;
                if (sprite.animation != 0)
                    sprite.setAnimation(0);
            }
            break;
        case 15:
            // After the drain number clears, a drained-out monster enters defeat with returnHome
            // set; a surviving one goes back to state 7 to take its own action.
            if (effects[1] == 0) {
                if (hp <= 0) {
                    state = 4;
                    returnHome = true;
                } else {
                    state = 7;
                }
            }
            break;
        case 11:
            // Once the status label clears, one queued action is used up, and actionCode decides
            // what follows.
            if (effects[0] == 0) {
                queued--;
                if (queued < 0)
                    queued = 0;
                switch (actionCode) {
                case 101:
                    state = 0;
                    battle.turnOrderReady = true;
                    blocked = false;
                    break;
                case 103:
                    state = 7;
                    pendingCast = true;
                    break;
                case 102:
                    frameRow = 1;
                    // The drain is a tenth of maxHp using integer division: maxHp 95 loses 9, and
                    // hp is floored at 0 before the defeat check in state 15.
                    damage[1] = maxHp / 10;
                    hp -= damage[1];
                    if (hp <= 0)
                        hp = 0;
                    state = 14;
                    break;
                }
            }
            break;
        case 13:
            // State 13 only returns to idle after slot 0 clears; it does not end the turn itself.
            if (effects[0] == 0)
                state = 0;
            break;
        }
        // draw the floating numbers and labels queued in each effect slot
        for (int i = 0; i < effects.length; i++) {
            // drawEffectSprite returns false after its last bounce, and the slot is then cleared
            // so it can be reused.
            if (effects[i] == 1) {
                if (!drawEffectSprite(g, damage[i], sprite, i, true, false, false))
                    effects[i] = 0;
            } else if (effects[i] == 2) {
                if (!drawEffectSprite(g, 3, sprite, i, false, false, false))
                    effects[i] = 0;
            } else if (effects[i] == 3) {
                if (!drawEffectSprite(g, 4, sprite, i, false, false, false))
                    effects[i] = 0;
            } else if (effects[i] == 4) {
                if (!drawEffectSprite(g, damage[i], sprite, i, true, true, false))
                    effects[i] = 0;
            } else if (effects[i] == 5) {
                if (!drawEffectSprite(g, effectSize + 6, sprite, i, false, false, false))
                    effects[i] = 0;
            } else if (effects[i] == 6) {
                if (!drawEffectSprite(g, damage[0], sprite, i, true, false, false))
                    effects[i] = 0;
            } else if (effects[i] == 7) {
                if (!drawEffectSprite(g, 5, sprite, i, false, false, false))
                    effects[i] = 0;
            }
        }
    }

    /**
     * Puts this sprite to the left of the target at the same y: a target at x 100 and 40 wide,
     * with this sprite 30 wide, gives x = 100 - 20 - 15 = 65.
     */
    private void alignSprite(Sprite target) {
        sprite.setPosition(target.x - (target.getWidth() >> 1) - (sprite.getWidth() >> 1), target.y);
    }

    /**
     * Succeeds when randomInRange(1, 100) is at most evadeRate and the sprite has been loaded.
     */
    public final boolean isEvaded() {
        boolean evaded = false;
        int roll = GfxUtil.randomInRange(1, 100);
        if (roll <= evadeRate && loaded)
            evaded = true;
        return evaded;
    }

    /**
     * Rolls the same way as isEvaded, against evadeRate and loaded.
     */
    public final boolean isCritical() {
        boolean crit = false;
        int roll = GfxUtil.randomInRange(1, 100);
        if (roll <= evadeRate && loaded)
            crit = true;
        return crit;
    }

    /**
     * Used by states 1 and 2 to chain another hit; it needs a roll at most critRate and a sprite
     * with more than four animations, so smaller sprites never chain.
     */
    public final boolean hasNextHit() {
        boolean hasHit = false;
        int roll = GfxUtil.randomInRange(1, 100);
        if (roll <= critRate && hasExtraFrames)
            hasHit = true;
        return hasHit;
    }

    /**
     * Animates one slot per call and returns false when the slot's motion is over. The effect
     * rises 4 pixels a frame until it passes -12, falls back below 0, rises again past -4, and on
     * the second landing the slot resets; that is 14 drawn frames, then a 15th call that returns
     * false without drawing.
     */
    public final boolean drawEffectSprite(Graphics g, int effectFrame, Sprite anchor, int slot, boolean isNumber, boolean isCrit, boolean skipBounce) {
        int[] bounceLimits = {12, 4};
        // The origin is fixed on the slot's first call, 10 pixels above the anchor's top, and a
        // zero baseX marks the slot as unused.
        if (baseX[slot] == 0) {
            baseX[slot] = anchor.x;
            baseY[slot] = anchor.y - anchor.getHeight() - 10;
        }
        int originX = baseX[slot];
        int originY = baseY[slot];
        if (bouncing[slot]) {
            // Unless skipBounce is set, every frame also drifts the effect tileSize pixels to the
            // left.
            if (!skipBounce)
                offsetX[slot] = offsetX[slot] - tileSize;
            offsetY[slot] = offsetY[slot] + tileSize;
            if (offsetY[slot] > 0) {
                bouncing[slot] = false;
                // The limits array has two entries, so a slot reset happens on the landing after
                // the second rise.
                if (bounceIndex[slot] >= bounceLimits.length - 1) {
                    offsetX[slot] = 0;
                    offsetY[slot] = 0;
                    bouncing[slot] = false;
                    bounceIndex[slot] = 0;
                    baseX[slot] = 0;
                    baseY[slot] = 0;
                    return false;
                }
                bounceIndex[slot]++;
            }
        } else {
            if (!skipBounce)
                offsetX[slot] = offsetX[slot] - tileSize;
            offsetY[slot] = offsetY[slot] - tileSize;
            if (offsetY[slot] < -bounceLimits[bounceIndex[slot]])
                bouncing[slot] = true;
        }
        if (isNumber) {
            if (isCrit) {
                // A critical number clears the clip and draws the bonus image one digit height
                // above the digits from numberImage2, where each of the 11 glyphs takes a width of
                // width / 11.
                g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                g.drawImage(battle.bonusImage,
                        originX + offsetX[slot],
                        originY + offsetY[slot] - battle.numberImage2.getHeight(), 20);
                GfxUtil.drawNumberCentered(battle.numberImage2, g, effectFrame,
                        originX + offsetX[slot],
                        originY + offsetY[slot],
                        battle.numberImage2.getWidth() / 11,
                        battle.numberImage2.getHeight(), 0);
            } else {
                // Plain numbers use numberImage1 as 5 rows of 11 glyphs; frameRow picks the row,
                // for example row 3 starts at three fifths of the image height.
                GfxUtil.drawNumberCentered(battle.numberImage1, g, effectFrame,
                        originX + offsetX[slot],
                        originY + offsetY[slot],
                        battle.numberImage1.getWidth() / 11,
                        battle.numberImage1.getHeight() / 5,
                        frameRow * (battle.numberImage1.getHeight() / 5));
            }
        } else {
            // Labels show one 31x13 cell of waitImage: the image is shifted up by effectFrame *
            // 13, so frame 3 is drawn 39 pixels higher, and the clip is reset to the full screen
            // afterwards.
            g.setClip(originX + offsetX[slot], originY + offsetY[slot], 31, 13);
            g.drawImage(battle.waitImage,
                    originX + offsetX[slot],
                    originY + offsetY[slot] - effectFrame * 13, 20);
            g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        }
        return true;
    }
}
