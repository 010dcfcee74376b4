/*
 * Runs one player-side fighter through a battle as a per-frame state machine: paint calls
 * updatePhase, advances and draws the sprite, runs a second switch on phase for steps that wait on
 * drawn effects, then draws up to five bouncing popups whose hitKinds slots are cleared when their
 * motion ends. Many phases finish by polling a popup slot or BattleScreen.playerEffectActive until
 * it clears, then set turnOrderReady on the shared BattleScreen to end the turn. Phase -1 has no
 * case in either switch, so the fighter stays inert until phase is assigned again. HP, MP and
 * every stat are read from and written to Wallet at index fighterId.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A fighter on the player's side of a battle. Its stats are kept in
 * {@link Wallet}, indexed by {@link #fighterId}.
 */
public abstract class Combatant {
    public final int kind = 0;
    /** Counter decremented each time phase 12 completes. */
    public int cursor;
    /** The owning battle screen. */
    public BattleScreen battle;

    /** Current animation sprite. */
    public Sprite sprite;

    /**
     * Passed with animIndex to sprite.setPosition as the fighter's home position; paint compares
     * sprite.x with this value to tell whether the fighter stands at home.
     */
    private int animGroup;
    /**
     * Second coordinate of the home position given to sprite.setPosition by updateAnimation and
     * phase 10.
     */
    private int animIndex;
    /** Battle phase (see updatePhase()). */
    public int phase;
    /** Index of this fighter's stats in Wallet. */
    public int fighterId;
    /** Number of hits in the current combo. */
    public int comboCount;
    /** Pending action code (101-103) handled in phase 12. */
    public int pendingKey;
    /** Offset added to the label row drawn for hit kind 6. */
    public int sideOffset;
    /** Selects the label and hit animation used for hit kind 6. */
    public boolean charging;
    /** Whether this slot has taken its guard action this round. */
    public boolean guarding;
    /** When set, phase 1 strikes a randomly picked target. */
    public boolean targetMode;
    /** Sub-step within the current phase. */
    public int subState;
    /** Set to 2 when the enemy evades and to 0 when it strikes back. */
    public int animMode;

    /** Target picked by pickRandomTarget(). */
    public int targetIndex;
    /** Stage counter for staged skill / effect sequences. */
    public int stage;
    /** Generic per-action tick counter. */
    public int tick;
    /** Computed damage per hit, up to 5 slots. */
    public int[] damages = new int[5];
    /** Progress of the special attack effect in phase 4. */
    public int hitStage;
    /** Stops the sprite animation while set. */
    public boolean frozen;
    /** Whether this character has died this battle. */
    public boolean dead;
    /** Whether the hit sprite is drawn. */
    public boolean showEffect;
    /** Index of the hit currently being shown, or -1. */
    public int hitIndex = -1;
    /** Per-hit popup kind: 1 damage, 2 and 3 dodged, 4 critical, 5 restore, 6 and 7 labels. */
    public int[] hitKinds = new int[5];
    /** Row of numberImage1 used for the damage digits. */
    public int effectRow;

    /** Vertical offset of each hit popup. */
    public int[] bounceY = new int[5];
    /** X offset tracking, paired with bounceY. */
    public int[] bounceX = new int[5];
    /** Whether the hit-popup is currently falling back down. */
    public boolean[] bouncing = new boolean[5];
    /** Index into the bounce heights of each hit popup. */
    public int[] bounceStep = new int[5];

    /** Cached starting positions for each on-screen hit popup. */
    public int[] baseX = new int[5];
    /** Cached starting positions for each on-screen hit popup. */
    public int[] baseY = new int[5];
    /** Set once the phase 10 sequence has finished. */
    public boolean sequenceDone;

    /** Resets per-battle state so this slot can be reused in a new fight. */
    public final void reset() {
        // HP and MP are refilled before updateAnimation runs at the end, so the animation choice
        // sees full HP and picks the idle animation rather than the low-HP one.
        Wallet.hp[fighterId] = Wallet.maxHp(fighterId);
        Wallet.mp[fighterId] = Wallet.maxMp(fighterId);
        pendingKey = 0;
        cursor = 0;
        sideOffset = 0;
        targetMode = false;
        charging = false;
        subState = 0;
        // dead must be cleared before updateAnimation, which otherwise keeps the death animation 3
        // and returns early.
        dead = false;
        // -1 so the next applyHit, which pre-increments, writes its popup into slot 0.
        hitIndex = -1;
        updateAnimation();
        phase = 0;
    }

    /**
     * Builds the sprite from two resources named after fighterId, then picks the starting
     * animation; Wallet.hp and maxHp for fighterId must already hold values, as updateAnimation
     * reads them. For fighterId 3 the paths are /fightRole/3.sprite and /fightRole/3.png.
     */
    public Combatant(BattleScreen battle, int fighterId, int animGroup, int animIndex) {
        this.battle = battle;
        this.animGroup = animGroup;
        this.animIndex = animIndex;
        this.fighterId = fighterId;
        sprite = new Sprite(
                new StringBuffer("/fightRole/").append(fighterId).append(".sprite").toString(),
                new StringBuffer("/fightRole/").append(fighterId).append(".png").toString());
        // updateAnimation dereferences sprite, so it can only run after the sprite is built.
        updateAnimation();
    }

    /** Subclasses can render extra per-frame effects. */
    public abstract void drawFightPanel(Graphics g, int x, int y, int heroId, Image digits);

    /** Subclasses can free their own resources when this combatant is released. */
    public abstract void releaseExtra();

    /** Drops the references held by this combatant. */
    public final void release() {
        // After release every other method would dereference the nulled fields, so release has to
        // be the last call made on this object.
        if (battle != null) {
            battle = null;
        }
        if (sprite != null) {
            sprite.image = null;
            sprite = null;
        }
        // releaseExtra runs after battle and sprite are already null, so subclass implementations
        // cannot reach them.
        releaseExtra();
        if (damages != null) {
            damages = null;
        }
        if (hitKinds != null) {
            hitKinds = null;
        }
        if (bounceY != null) {
            bounceY = null;
        }
        if (bounceX != null) {
            bounceX = null;
        }
        if (bouncing != null) {
            bouncing = null;
        }
        if (bounceStep != null) {
            bounceStep = null;
        }
        if (baseX != null) {
            baseX = null;
        }
        if (baseY != null) {
            baseY = null;
        }
    }

    /** Picks the correct idle/death animation for the current state. */
    private void updateAnimation() {
        // Every call snaps the sprite back to its home position, so a fighter that lunged beside
        // an enemy returns home as soon as phase 0 or another caller refreshes the animation.
        sprite.setPosition(animGroup, animIndex);
        // Death takes priority: animation 3 is kept and the HP check below is skipped.
        if (dead) {
            if (sprite.animation != 3) {
                sprite.setAnimation(3);
            }
            return;
        }
        // The low-HP threshold uses integer division: with maxHp 100 it is 25, so HP 24 shows
        // animation 2 and HP 25 shows animation 0; with maxHp below 4 the threshold is 0 and
        // animation 2 is never chosen.
        if (Wallet.hp[fighterId] < Wallet.maxHp(fighterId) / 4) {
            if (sprite.animation != 2) {
                sprite.setAnimation(2);
                return;
            }
        } else if (sprite.animation != 0) {
            sprite.setAnimation(0);
        }
    }

    // ------------------------------------------------------------------
    // Phase handlers -- one per battle phase
    // ------------------------------------------------------------------

    /**
     * Moves beside the active enemy and starts the strike unless the enemy evades.
     */
    private void beginAttack() {
        // Lunge forward and strike the targeted enemy
        if (sprite.animation != 0) {
            sprite.setAnimation(0);
        }
        // Placed to the right of the active enemy: an enemy at x 40 with this sprite 32 wide puts
        // the fighter at x 72.
        moveBeside(battle.enemyUnits[battle.activeEnemy].sprite);
        // The evasion roll is taken after the move, so the fighter is drawn beside the enemy even
        // when the strike never happens.
        if (battle.enemyUnits[battle.activeEnemy].isEvaded()) {
            // The enemy evades
            battle.titleState = 8;
            // animMode 2 records that the enemy evaded; resolveHit sets 0 when the enemy strikes
            // back instead.
            animMode = 2;
            battle.enemyUnits[battle.activeEnemy].state = battle.enemyUnits[battle.activeEnemy].stabbed;
            phase = -1;
        } else {
            phase = 2;
        }
    }

    /**
     * Plays the combo of up to five hits; each further hit depends on rollCounter().
     */
    private void runHitSequence() {
        // subStates 0 to 4 play animations 6 to 10, one per hit, so a combo never exceeds five
        // hits and each hit writes its own damage slot; subState 5 ends the combo.
        if (subState == 0) {
            if (sprite.animation != 6) { // 播放第一下
                battle.titleState = 2;
                battle.playerFirst = true;
                sprite.setAnimation(6);
            }
        } else if (subState == 1) {
            if (sprite.animation != 7) {
                sprite.setAnimation(7);
            }
        } else if (subState == 2) {
            if (sprite.animation != 8) {
                sprite.setAnimation(8);
            }
        } else if (subState == 3) {
            if (sprite.animation != 9) {
                sprite.setAnimation(9);
            }
        } else if (subState == 4) {
            if (sprite.animation != 10) {
                sprite.setAnimation(10);
            }
        } else if (subState == 5) {
            subState = 0;
            phase = 6;
        }

        // Frame 3 is the impact frame of each hit animation: it counts the hit for the combo
        // label, puts the enemy in its hit state and writes that hit's damage.
        if (sprite.frame == 3) {
            ++this.comboCount;
            this.battle.enemyUnits[this.battle.activeEnemy].state = this.battle.enemyUnits[this.battle.activeEnemy].hit;
            // Each later hit adds a quarter of attack: with attack 40 and summoned 10, hit 0 deals
            // 40 - 10 = 30 and hit 2 deals 40 + 10 * 2 - 10 = 50.
            battle.enemyUnits[battle.activeEnemy].damage[subState] = Wallet.attack(fighterId) + (Wallet.attack(fighterId) >> 2) * subState - battle.enemyUnits[battle.activeEnemy].summoned;
            // Damage is floored at 1, so a summoned value at or above the attack still leaves a
            // hit of 1.
            if (battle.enemyUnits[battle.activeEnemy].damage[subState] <= 0) {
                battle.enemyUnits[battle.activeEnemy].damage[subState] = 1;
            }
        }

        // On the second-to-last frame the combo goes on only if rollCounter succeeds and the enemy
        // is still alive; otherwise subState 5 sends the next call to phase 6. A counter roll that
        // fails on the first hit ends the combo after one hit.
        if (this.sprite.frame == this.sprite.getFrameCount() - 2) {
            if (this.rollCounter() && !this.battle.enemyUnits[this.battle.activeEnemy].dead) {
                subState++;
            } else {
                subState = 5;
            }
        }
    }

    /**
     * Waits for the enemy's damage display to end, then ends the turn
     * or lets the enemy strike back.
     */
    private void resolveHit() {
        if (sprite.animation != 0) {
            sprite.setAnimation(0);
        }
        // The enemy's effects entry at its hitCount drops to 0 once its damage display is over;
        // until then this method only keeps the idle animation.
        if (this.battle.enemyUnits[this.battle.activeEnemy].effects[this.battle.enemyUnits[this.battle.activeEnemy].hitCount] == 0) {
            this.comboCount = 0;
            // A living enemy that passes isCritical strikes back: its state becomes stabbed and
            // this fighter waits in phase -1 with animMode 0.
            if (this.battle.enemyUnits[this.battle.activeEnemy].isCritical() && !this.battle.enemyUnits[this.battle.activeEnemy].dead) {
                this.battle.titleState = 7;
                this.animMode = 0;
                this.battle.enemyUnits[this.battle.activeEnemy].state = this.battle.enemyUnits[this.battle.activeEnemy].stabbed;
                phase = -1;
            } else {
                // A killed enemy is set to defeated, and the turn ends only after it reports
                // finished, so this branch runs again each frame until then.
                if (this.battle.enemyUnits[this.battle.activeEnemy].dead) {
                    this.battle.enemyUnits[this.battle.activeEnemy].state = this.battle.enemyUnits[this.battle.activeEnemy].defeated;
                    if (this.battle.enemyUnits[this.battle.activeEnemy].finished) {
                        this.battle.turnOrderReady = true;
                        // hitCount -1 resets the enemy's popup index for its next display,
                        // matching the -1 convention of hitIndex.
                        this.battle.enemyUnits[this.battle.activeEnemy].hitCount = -1;
                        phase = 0;
                    }
                } else {
                    this.battle.enemyUnits[this.battle.activeEnemy].state = this.battle.enemyUnits[this.battle.activeEnemy].idle;
                    this.battle.turnOrderReady = true;
                    this.battle.enemyUnits[this.battle.activeEnemy].hitCount = -1;
                    phase = 0;
                }
            }
        }
    }

    /**
     * Special attack: the sprite is frozen until the battle screen has played
     * its effect, then the active enemy is struck.
     */
    private void playSpecial() {
        if (sprite.animation != 6) {
            sprite.setAnimation(6);
            battle.playerFirst = true;
        }
        // While hitStage is 0 the sprite is frozen; paint's phase 4 calls battle.playAttackEffect
        // each frame and, once it returns true, sets hitStage 1 and unfreezes, so animation 6 only
        // reaches its impact frame after the screen effect.
        if (hitStage == 0) {
            frozen = true;
        }
        if (sprite.frame == 3) {
            battle.enemyUnits[battle.activeEnemy].state = battle.enemyUnits[battle.activeEnemy].hit;
            // A single hit without the combo bonus: attack 40 against summoned 10 deals 30,
            // floored at 1.
            battle.enemyUnits[battle.activeEnemy].damage[0] = Wallet.attack(fighterId) - battle.enemyUnits[battle.activeEnemy].summoned;
            if (battle.enemyUnits[battle.activeEnemy].damage[0] <= 0) {
                battle.enemyUnits[battle.activeEnemy].damage[0] = 1;
            }
        }

        // hitStage is reset so the next special attack starts frozen again.
        if (this.sprite.frame == this.sprite.getFrameCount() - 2) {
            this.phase = 7;
            hitStage = 0;
        }
    }

    /**
     * Waits for the special attack's damage display, then ends the turn
     * (subState 1 waits for a defeated enemy to finish).
     */
    private void resolveCounter() {
        if (subState == 0) {
            updateAnimation();
            // Waits on the enemy's display slot at hitCount, as resolveHit does.
            if (battle.enemyUnits[battle.activeEnemy].effects[battle.enemyUnits[battle.activeEnemy].hitCount] == 0) {
                if (battle.enemyUnits[battle.activeEnemy].dead) {
                    battle.enemyUnits[battle.activeEnemy].state = battle.enemyUnits[battle.activeEnemy].defeated;
                    subState = 1;
                } else {
                    // A surviving enemy returns to resumeState; the turn is handed on below only
                    // if that state equals idle.
                    battle.enemyUnits[battle.activeEnemy].state = battle.enemyUnits[battle.activeEnemy].resumeState;
                }
                // Only the surviving case still has subState 0 here, so it finishes in this same
                // call; a defeated enemy is finished later through subState 1.
                if (subState == 0) {
                    phase = 0;
                    this.hitIndex = -1;
                    if (battle.enemyUnits[battle.activeEnemy].state == battle.enemyUnits[battle.activeEnemy].idle) {
                        battle.turnOrderReady = true;
                    }
                    battle.enemyUnits[battle.activeEnemy].hitCount = -1;
                }
            }
        } else if (subState == 1 && battle.enemyUnits[battle.activeEnemy].finished) {
            // Same ending as the surviving case, reached once the defeated enemy is finished;
            // subState is reset for the next use.
            phase = 0;
            this.hitIndex = -1;
            if (battle.enemyUnits[battle.activeEnemy].state == battle.enemyUnits[battle.activeEnemy].idle) {
                battle.turnOrderReady = true;
            }
            battle.enemyUnits[battle.activeEnemy].hitCount = -1;
            subState = 0;
        }
    }

    /**
     * Applies an incoming hit unless it is dodged.
     */
    private void applyHit() {
        // Animation 1 is set at the end of a landed hit, so while it plays further calls do
        // nothing; a dodged hit leaves through phase -1 instead, so each incoming hit is handled
        // once.
        if (sprite.animation != 1) {
            // The first hit after a reset uses slot 0, and hitIndex must be reset to -1 before a
            // sixth hit, since every per-hit array has five slots.
            ++hitIndex;

            // Checks run in a fixed order: the enemy's turn value through rollPercentFail, then
            // this fighter's dodge, then a critical on the enemy's bonus, else a plain hit.
            // damages[hitIndex] must already hold the incoming damage.
            if (ItemInfo2.rollPercentFail(battle.enemyUnits[battle.activeEnemy].turn)) {
                hitKinds[hitIndex] = 2; // 怪物躲避
            } else if (rollDodge()) {
                hitKinds[hitIndex] = 3; // 玩家躲避
            } else {
                if (ItemInfo2.rollPercentPass(battle.enemyUnits[battle.activeEnemy].bonus)) {
                    battle.playerEffectActive = true;
                    showEffect = true;
                    hitKinds[hitIndex] = 4;
                    // A critical doubles the damage in place, so 18 becomes 36 before HP is
                    // reduced.
                    damages[hitIndex] *= 2;
                } else {
                    battle.playerEffectActive = true;
                    showEffect = true;
                    hitKinds[hitIndex] = 1;
                    effectRow = 0;
                }
            }

            // Dodged hits of either kind leave HP untouched and skip the hit animation.
            if (hitKinds[hitIndex] == 2 || hitKinds[hitIndex] == 3) {
                phase = -1;
                return;
            }

            // HP is clamped at 0; the death animation itself is set by paint's phase 3 once the
            // hit effect has played.
            Wallet.hp[fighterId] -= damages[hitIndex];
            if (Wallet.hp[fighterId] <= 0) {
                Wallet.hp[fighterId] = 0;
                dead = true;
            }
            if (!battle.spareFlag) {
                battle.spareFlag = true;
            }
            // Starting animation 1 also blocks re-entry through the check at the top.
            sprite.setAnimation(1);
        }
    }

    /**
     * Picks a random living ally other than the active one, or a random
     * unfinished enemy (returned as its index plus 100).
     */
    public final int pickRandomTarget() {
        // Allies are added as their index and enemies as index plus 100, so one integer tells the
        // caller which side was picked. With allies 0 and 2 alive, ally 1 active and enemies 0 and
        // 1 unfinished, the candidates are 0, 2, 100, 101; drawing 101 means enemy 1.
        // Vector.elementAt throws on an empty vector, so at least one candidate must exist.
        Vector vector = new Vector();
        for (int idx = 0; idx < this.battle.playerUnits.length; idx++) {
            if (!this.battle.playerUnits[idx].dead && idx != this.battle.activePlayer) {
                vector.addElement(new StringBuffer(String.valueOf(idx)).toString());
            }
        }
        for (int idx = 0; idx < this.battle.enemyUnits.length; idx++) {
            if (!this.battle.enemyUnits[idx].finished) {
                vector.addElement(new StringBuffer(String.valueOf(idx + 100)).toString());
            }
        }
        return Integer.parseInt(vector.elementAt(GfxUtil.randomInRange(0, vector.size())).toString());
    }

    /**
     * Advances the current battle phase.
     */
    public final void updatePhase() {
        // Phase 1 starts a turn; 2, 4 to 9 and 16 carry this fighter's attacks and skills, 3 and
        // 17 react to incoming hits, 18 and 19 show a label, 10 plays the return, and 11 to 14 run
        // the pendingKey cycle together with paint. Phases 11 and 15 do no work here; 15 waits
        // until phase is assigned again.
        switch (phase) {
            case 0: {
                updateAnimation();
                break;
            }
            case 1: {
                this.battle.titleState = 0;
                // With cursor above 0 the turn first runs the pendingKey cycle and comes back to
                // phase 1 with guarding true, so this branch is skipped once and guarding cleared.
                // Example: cursor 2 and key 102 cost a tenth of max HP, leave cursor 1, then allow
                // the normal action.
                if (this.cursor != 0 && !this.guarding) {
                    this.guarding = true;
                    phase = 11;
                    this.charging = true;
                    break;
                }
                this.guarding = false;
                // targetMode is set by pendingKey 103; the fighter then attacks a random target
                // instead of taking a chosen action.
                if (this.targetMode) {
                    this.targetMode = false;
                    this.targetIndex = this.pickRandomTarget();
                    // Values of 100 and above name an enemy, which becomes the active enemy for
                    // beginAttack in phase 5; smaller values are ally indices attacked through
                    // phase 16.
                    if (this.targetIndex >= 100) {
                        this.targetIndex -= 100;
                        this.battle.activeEnemy = this.targetIndex;
                        phase = 5;
                        break;
                    } else {
                        phase = 16;
                        break;
                    }
                }
                // Without a pending cycle or random target the fighter waits in phase 15 for a
                // chosen action.
                this.battle.screenState = 1;
                phase = 15;
                break;
            }
            case 2: {
                this.runHitSequence();
                break;
            }
            case 3: {
                this.applyHit();
                break;
            }
            case 4: {
                this.playSpecial();
                break;
            }
            case 5: {
                this.beginAttack();
                break;
            }
            case 6: {
                this.resolveHit();
                break;
            }
            case 7: {
                this.resolveCounter();
                break;
            }
            case 8: {
                this.runTargetSequence();
                break;
            }
            case 9: {
                this.runAreaSequence();
                break;
            }
            case 10: {
                // Phase 10 plays the return animation 5 at the home position; subState is reset
                // when animation 5 is first set.
                this.sprite.setPosition(this.animGroup, this.animIndex);
                // 播放收招动画
                if (this.sprite.animation != 5) {
                    subState = 0;
                    this.sprite.setAnimation(5);
                }

                if (subState == 0) {
                    // paint stops advancing the sprite in phase 10 once it reaches the
                    // second-to-last frame, so the pose holds while the tick delay below runs.
                    if (this.sprite.frame == this.sprite.getFrameCount() - 2) {
                        subState = 1;
                    }
                    break;
                }

                // tick is compared before it increments, so the test first passes when tick was
                // 19, on the twentieth call in subState 1, after which tick restarts at 0.
                if (subState == 1 && tick++ > 18) {
                    tick = 0;
                    // sequenceDone is the only signal this phase gives; subState 2 has no further
                    // work here.
                    sequenceDone = true;
                    subState = 2;
                }

                break;
            }
            case 11: {
                break;
            }
            case 13: {
                // Phase 13 shows the self-inflicted damage from pendingKey 102 in popup slot 1,
                // keeping slot 0 for the label from phase 11.
                if (this.sprite.animation != 1) {
                    this.battle.playerEffectActive = true;
                    showEffect = true;
                    if (!this.battle.spareFlag) {
                        this.battle.spareFlag = true;
                    }
                    this.sprite.setAnimation(1);
                    hitKinds[1] = 1;
                }
                break;
            }
            case 15: {
                break;
            }
            case 16: {
                if (subState == 0) {
                    if (this.sprite.animation != 6) {
                        this.sprite.setAnimation(6);
                    }
                    // At the impact frame the targeted ally is put in phase 17 with its incoming
                    // damage; the break means the second-to-last-frame check waits for a later
                    // call.
                    if (this.sprite.frame == 3) {
                        this.battle.playerUnits[this.targetIndex].phase = 17;
                        // Attack minus the target's defense, floored at 1: attack 40 against
                        // defense 45 gives -5, stored as 1.
                        this.battle.playerUnits[this.targetIndex].damages[0] = Wallet.attack(fighterId) - Wallet.defense(this.battle.playerUnits[this.targetIndex].fighterId);
                        if (this.battle.playerUnits[this.targetIndex].damages[0] <= 0) {
                            this.battle.playerUnits[this.targetIndex].damages[0] = 1;
                        }
                        break;
                    } else if (this.sprite.frame == this.sprite.getFrameCount() - 2) {
                        subState = 1;
                        break;
                    }
                    break;
                }
                if (subState == 1) {
                    updateAnimation();
                    // Waits for the target's popup in slot 0 to finish before resetting the
                    // target's hitIndex and ending the turn.
                    if (this.battle.playerUnits[this.targetIndex].hitKinds[0] == 0) {
                        this.battle.playerUnits[this.targetIndex].hitIndex = -1;
                        subState = 0;
                        phase = 0;
                        this.battle.turnOrderReady = true;
                        break;
                    }
                }
                break;
            }
            case 17: {
                // Runs once per incoming ally attack: the hit animation set below or phase -1
                // stops a second roll.
                if (this.sprite.animation != 1) {
                    effectRow = 0;
                    hitKinds[0] = 1;

                    // Dodge is rolled on this fighter, miss and critical on the attacking active
                    // player; kind 4 changes only how the number is drawn, as damages[0] is not
                    // scaled here.
                    if (rollDodge()) {
                        hitKinds[0] = 3;
                    } else if (this.battle.playerUnits[this.battle.activePlayer].rollMiss()) {
                        hitKinds[0] = 2;
                    } else if (this.battle.playerUnits[this.battle.activePlayer].rollCrit()) {
                        hitKinds[0] = 4;
                    } else {
                        hitKinds[0] = 1;
                    }

                    // For kinds 2 and 3 the fighter goes to phase -1 and HP is untouched; for
                    // kinds 1 and 4 paint's phase 17 subtracts damages[0] once the hit effect
                    // ends.
                    if (hitKinds[0] == 2 || hitKinds[0] == 3) {
                        phase = -1;
                        break;
                    } else {
                        this.battle.playerEffectActive = true;
                        showEffect = true;
                        if (!this.battle.spareFlag) {
                            this.battle.spareFlag = true;
                        }
                        this.sprite.setAnimation(1);
                        break;
                    }
                }
                break;
            }
            case 18: {
                if (this.sprite.animation != 1) {
                    // A fighter with hasSpecialMove skips the hit reaction and shows label 7;
                    // otherwise label 6 is shown, with the hit animation and effect only while
                    // charging.
                    if (Wallet.hasSpecialMove[fighterId]) {
                        phase = 19;
                        hitKinds[0] = 7;
                    } else {
                        if (charging) {
                            this.battle.playerEffectActive = true;
                            showEffect = true;
                            if (!this.battle.spareFlag) {
                                this.battle.spareFlag = true;
                            }
                            this.sprite.setAnimation(1);
                        }
                        // With charging set, paint's phase 18 waits for the hit effect before
                        // moving to phase 19; without it phase 19 follows at once.
                        hitKinds[0] = 6;
                    }
                    break;
                }
                break;
            }
            case 19: {
                // Phase 19 waits for the label popup in slot 0 to end, then returns to idle with
                // charging set.
                if (hitKinds[0] == 0) {
                    phase = 0;
                    charging = true;
                }
                break;
            }
        }
    }

    /**
     * Skill used on the targeted enemies. Stage 0 casts, positive stages apply
     * hits as the skill sprite plays, stages -1 and -2 wait for the enemies'
     * displays to finish.
     */
    private void runTargetSequence() {
        // Stage -2 waits until every target's display slot 0 has cleared, then ends the turn and
        // clears itemType.
        if (stage == -2) {
            boolean energyDrained = true;
            for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                if (this.battle.enemyUnits[this.battle.targetIndices[idx]].effects[0] != 0) {
                    energyDrained = false;
                }
            }
            if (energyDrained) {
                phase = 0;
                stage = 0;
                this.battle.turnOrderReady = true;
                this.battle.itemType = 0;
            }
            return;
        }

        if (stage == -1) {
            // itemType 3 applied its effect during the strikes, so only slot 0 of each target is
            // watched here.
            if (this.battle.itemType == 3) {
                boolean effectFinished = true;
                for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                    if (this.battle.enemyUnits[this.battle.targetIndices[idx]].effects[0] != 0) {
                        effectFinished = false;
                    }
                }
                if (effectFinished) {
                    phase = 0;
                    stage = 0;
                    this.battle.turnOrderReady = true;
                    this.battle.itemType = 0;
                }
                return;
            }

            boolean effectFinished = true;
            for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                // Other types watch each target at its own hitCount slot, as resolveHit does.
                if (this.battle.enemyUnits[this.battle.targetIndices[idx]].effects[this.battle.enemyUnits[this.battle.targetIndices[idx]].hitCount] != 0) {
                    effectFinished = false;
                }
            }

            if (effectFinished) {
                // activeTarget keeps the last dead target in targetIndices order, and only its
                // finished flag gates the end of the turn; the sequence stays in stage -1 until
                // then.
                boolean targetDead = false;
                int activeTarget = 0;
                for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                    if (this.battle.enemyUnits[this.battle.targetIndices[idx]].dead) {
                        this.battle.enemyUnits[this.battle.targetIndices[idx]].state = this.battle.enemyUnits[this.battle.targetIndices[idx]].defeated;
                        targetDead = true;
                        activeTarget = idx;
                    }
                }
                if (targetDead) {
                    if (this.battle.enemyUnits[this.battle.targetIndices[activeTarget]].finished) {
                        for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                            this.battle.enemyUnits[this.battle.targetIndices[idx]].hitCount = -1;
                        }
                        phase = 0;
                        stage = 0;
                        this.battle.turnOrderReady = true;
                        this.battle.itemType = 0;
                    }
                } else {
                    // No target died: popup indices are reset, and only itemType 1 goes on to the
                    // shield roll and stage -2; any other type ends the turn here.
                    for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                        this.battle.enemyUnits[this.battle.targetIndices[idx]].hitCount = -1;
                    }
                    if (this.battle.itemType == 1) {
                        for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                            this.battle.enemyUnits[this.battle.targetIndices[idx]].state = this.battle.enemyUnits[this.battle.targetIndices[idx]].draining;
                            // A powerful enemy never gets the shield; otherwise a roll from
                            // randomInRange(0, 100) below statBonus gives it, with statB, statC
                            // and statA copied in. With statBonus 30, a roll of 29 shields and a
                            // roll of 30 does not.
                            if (this.battle.enemyUnits[this.battle.targetIndices[idx]].powerful || GfxUtil.randomInRange(0, 100) >= this.battle.statBonus) {
                                this.battle.enemyUnits[this.battle.targetIndices[idx]].hasShield = false;
                            } else {
                                this.battle.enemyUnits[this.battle.targetIndices[idx]].actionCode = this.battle.statB;
                                this.battle.enemyUnits[this.battle.targetIndices[idx]].queued = this.battle.statC;
                                this.battle.enemyUnits[this.battle.targetIndices[idx]].effectSize = this.battle.statA;
                                this.battle.enemyUnits[this.battle.targetIndices[idx]].hasShield = true;
                            }
                        }
                        stage = -2;
                    } else {
                        phase = 0;
                        stage = 0;
                        this.battle.turnOrderReady = true;
                        this.battle.itemType = 0;
                    }
                }
            }
            return;
        }

        if (stage == 0) { // 攻击中 播放动画
            if (this.sprite.animation != 4) {
                if (!this.battle.resetFlag) {
                    this.battle.resetFlag = true;
                }
                this.sprite.setAnimation(4);
            }

            // The cast ends on the second-to-last frame of animation 4, which is also when the
            // skill's MP cost is paid, once per use.
            if (this.sprite.frame == this.sprite.getFrameCount() - 2) {
                updateAnimation();
                stage = 1;
                Wallet.mp[fighterId] -= this.battle.cost;
            }
        } else {
            // Column stage + 1 of the skill's row in skillEffectCodes holds the skill-sprite frame
            // at which the current stage strikes, so stage 1 reads column 2; column 1 is read by
            // the highlight drawing methods.
            if (this.battle.skillSprite.frame == SkillTable.skillEffectCodes[this.battle.skillId][stage + 1]) {
                for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                    // itemType 3 applies the draining state and shield roll on the strike frame
                    // instead of damage, with the same rules as the itemType 1 roll in stage -1.
                    if (this.battle.itemType == 3) {
                        this.battle.enemyUnits[this.battle.targetIndices[idx]].state = this.battle.enemyUnits[this.battle.targetIndices[idx]].draining;
                        if (this.battle.enemyUnits[this.battle.targetIndices[idx]].powerful) {
                            this.battle.enemyUnits[this.battle.targetIndices[idx]].hasShield = false;
                        } else if (GfxUtil.randomInRange(0, 100) < this.battle.statBonus) {
                            this.battle.enemyUnits[this.battle.targetIndices[idx]].actionCode = this.battle.statB;
                            this.battle.enemyUnits[this.battle.targetIndices[idx]].queued = this.battle.statC;
                            this.battle.enemyUnits[this.battle.targetIndices[idx]].effectSize = this.battle.statA;
                            this.battle.enemyUnits[this.battle.targetIndices[idx]].hasShield = true;
                        } else {
                            this.battle.enemyUnits[this.battle.targetIndices[idx]].hasShield = false;
                        }
                    } else {
                        // As in the basic combo, each stage adds a quarter of the amount: amount
                        // 60 at stage 3 with summoned 10 gives 60 + 15 * 2 - 10 = 80, floored at
                        // 1.
                        this.battle.enemyUnits[this.battle.targetIndices[idx]].damage[stage - 1] = this.battle.amount + (this.battle.amount >> 2) * (stage - 1) - this.battle.enemyUnits[this.battle.targetIndices[idx]].summoned;
                        if (this.battle.enemyUnits[this.battle.targetIndices[idx]].damage[stage - 1] <= 0) {
                            this.battle.enemyUnits[this.battle.targetIndices[idx]].damage[stage - 1] = 1;
                        }
                        if (!this.battle.enemyUnits[this.battle.targetIndices[idx]].dead) {
                            this.battle.enemyUnits[this.battle.targetIndices[idx]].state = this.battle.enemyUnits[this.battle.targetIndices[idx]].hit;
                        }
                    }
                }
                // comboCount grows once per strike frame, not once per target, and feeds the combo
                // label drawn in phase 8.
                comboCount++;
            }

            // Every decision about the next stage is made on the skill sprite's last frame.
            if (this.battle.skillSprite.frame == this.battle.skillSprite.getFrameCount() - 1) {
                // This local dead shadows the field of the same name; it stays true only when
                // every target has died.
                boolean dead = true;
                for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                    if (!this.battle.enemyUnits[this.battle.targetIndices[idx]].dead) {
                        dead = false;
                    }
                }
                // All targets dead: they are set to defeated, and stage -2 is entered only once
                // every target is finished, so this block repeats each frame until then.
                if (dead) {
                    for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                        if (this.battle.enemyUnits[this.battle.targetIndices[idx]].dead) {
                            this.battle.enemyUnits[this.battle.targetIndices[idx]].state = this.battle.enemyUnits[this.battle.targetIndices[idx]].defeated;
                        }
                    }
                    comboCount = 0;
                    boolean offScreen = true;
                    for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                        if (!this.battle.enemyUnits[this.battle.targetIndices[idx]].finished) {
                            offScreen = false;
                        }
                    }
                    if (offScreen) {
                        stage = -2;
                    }
                    return;
                }
                // The last animation of the skill sprite ends the skill without a further roll;
                // stage -1 then waits for the displays.
                if (this.battle.skillSprite.animation == this.battle.skillSprite.count - 1) {
                    comboCount = 0;
                    for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                        if (this.battle.enemyUnits[this.battle.targetIndices[idx]].dead) {
                            this.battle.enemyUnits[this.battle.targetIndices[idx]].state = this.battle.enemyUnits[this.battle.targetIndices[idx]].defeated;
                        }
                    }
                    stage = -1;
                    return;
                }
                // A successful counter roll plays the next skill-sprite animation as an extra
                // strike; stage grows with it, so the next strike reads the next column and writes
                // the next damage slot.
                if (this.rollCounter()) {
                    this.battle.skillSprite.setAnimation(this.battle.skillSprite.animation + 1);
                    stage++;
                    return;
                }
                // Failed roll: dead targets are marked defeated and the display wait in stage -1
                // begins.
                for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                    if (this.battle.enemyUnits[this.battle.targetIndices[idx]].dead) {
                        this.battle.enemyUnits[this.battle.targetIndices[idx]].state = this.battle.enemyUnits[this.battle.targetIndices[idx]].defeated;
                    }
                }
                comboCount = 0;
                stage = -1;
            }
        }
    }

    /**
     * Skill or item used on the targeted allies.
     * Stage 0: cast; stage 1: wait for the skill sprite; stage 2: apply the
     * effect; stage 3: wait for the numbers, then end the turn or, for items
     * with a duration, return to phase 1.
     */
    private void runAreaSequence() {
        if (stage == 0) {
            if (this.sprite.animation != 4) {
                if (!this.battle.resetFlag) {
                    this.battle.resetFlag = true;
                }
                this.sprite.setAnimation(4);
            }
            if (this.sprite.frame == this.sprite.getFrameCount() - 2) {
                updateAnimation();
                stage = 1;
                // The MP cost is paid only when groupTarget is set; the other branch applies an
                // item through AcupointState and costs no MP.
                if (this.battle.groupTarget) {
                    Wallet.mp[fighterId] -= this.battle.cost;
                }
            }
        } else if (stage == 1) {
            // Stage 1 waits for the skill sprite's second-to-last frame before any effect is
            // applied.
            if (this.battle.skillSprite.frame == this.battle.skillSprite.getFrameCount() - 2) {
                stage = 2;
            }
        } else if (stage == 2) {
            for (int idx = 0; idx < this.battle.targetIndices.length; idx++) {
                // Kind 5 shows battle.amount as the popup number for every target, whichever
                // branch applies the effect.
                this.battle.playerUnits[this.battle.targetIndices[idx]].hitKinds[0] = 5;
                if (this.battle.groupTarget) {
                    this.battle.playerUnits[this.battle.targetIndices[idx]].effectRow = 3;
                    // addFirstStat adds battle.amount to the target's first Wallet stat, and
                    // updateAnimation then refreshes its low-HP pose.
                    Wallet.addFirstStat(this.battle.playerUnits[this.battle.targetIndices[idx]].fighterId, this.battle.amount);
                    this.battle.playerUnits[this.battle.targetIndices[idx]].updateAnimation();
                } else {
                    // The item's effect kind picks the digit row: kind 1 uses row 3, kind 2 row 2
                    // and kind 3 row 4; any other kind keeps the previous effectRow.
                    if (AcupointState.getEffectKind(this.battle.selectedItem) == 1) {
                        this.battle.playerUnits[this.battle.targetIndices[idx]].effectRow = 3;
                    } else if (AcupointState.getEffectKind(this.battle.selectedItem) == 2) {
                        this.battle.playerUnits[this.battle.targetIndices[idx]].effectRow = 2;
                    } else if (AcupointState.getEffectKind(this.battle.selectedItem) == 3) {
                        this.battle.playerUnits[this.battle.targetIndices[idx]].effectRow = 4;
                    }
                    AcupointState.applyEffect(this.battle.playerUnits[this.battle.targetIndices[idx]].fighterId, this.battle.selectedItem);
                    this.battle.playerUnits[this.battle.targetIndices[idx]].updateAnimation();
                }
            }
            // Stage 2 runs in a single call, so each target is affected once.
            stage = 3;
        } else if (stage == 3 && this.battle.playerUnits[this.battle.targetIndices[0]].hitKinds[0] == 0) {
            // Only the first target's popup is waited on before the turn ends.
            phase = 0;
            stage = 0;
            this.battle.itemType = 0;
            // An item with a duration sends the user back to phase 1 with guarding true, so the
            // cursor branch is skipped and, with turnOrderReady left unset, the fighter takes
            // another action.
            if (!this.battle.groupTarget && AcupointState.hasDuration(this.battle.selectedItem)) {
                if (this.battle.resetFlag) {
                    this.battle.resetFlag = false;
                }
                this.guarding = true;
                phase = 1;
            } else {
                this.battle.turnOrderReady = true;
            }
        }
    }

    /** Places this sprite beside the target sprite. */
    private void moveBeside(Sprite targetSprite) {
        sprite.setPosition(targetSprite.x + sprite.getWidth(), targetSprite.y);
    }

    /**
     * Returns true, meaning a miss, unless a roll of randomInRange(1, 80) is at most Wallet.hit,
     * so a higher hit stat makes misses rarer.
     */
    public final boolean rollMiss() {
        boolean result = true;
        int roll;
        if ((roll = GfxUtil.randomInRange(1, 80)) <= Wallet.hit(fighterId)) result = false;
        return result;
    }

    /**
     * Returns true for a critical when a roll of randomInRange(1, 150) is at most Wallet.crit.
     */
    public final boolean rollCrit() {
        boolean result = false;
        int roll;
        if ((roll = GfxUtil.randomInRange(1, 150)) <= Wallet.crit(fighterId)) result = true;
        return result;
    }

    /**
     * Always false without hasCounter; otherwise succeeds when a roll of randomInRange(1, 100) is
     * at most Wallet.combo. It decides whether a combo or a skill goes on to another hit.
     */
    private boolean rollCounter() {
        boolean result = false;
        int roll;
        if (Wallet.hasCounter[fighterId])
            if ((roll = GfxUtil.randomInRange(1, 100)) <= Wallet.combo(fighterId)) result = true;
        return result;
    }

    /**
     * True for a dodge when a roll of randomInRange(1, 230) is at most Wallet.dodge.
     */
    private boolean rollDodge() {
        boolean result = false;
        int roll;
        if ((roll = GfxUtil.randomInRange(1, 230)) <= Wallet.dodge(fighterId)) result = true;
        return result;
    }

    /** Rolls against assistChance if this fighter has an assist. */
    public final boolean rollAssist() {
        // Returns false without hasAssist; the roll is compared with Wallet.counter, the same stat
        // rollFollowUp uses.
        boolean result = false;
        int roll;
        if (Wallet.hasAssist[fighterId])
            if ((roll = GfxUtil.randomInRange(1, 100)) <= Wallet.counter(fighterId)) result = true;
        return result;
    }

    /**
     * Same roll as rollAssist against Wallet.counter, gated by hasFollowUp instead.
     */
    public final boolean rollFollowUp() {
        boolean result = false;
        int roll;
        if (Wallet.hasFollowUp[fighterId])
            if ((roll = GfxUtil.randomInRange(1, 100)) <= Wallet.counter(fighterId)) result = true;
        return result;
    }

    /**
     * Moves the hit marker over the target and checks if the impact
     * sprite has finished its animation.
     */
    public final boolean isEffectFinished(Sprite targetSprite) {
        boolean finished = false;
        // Positions the shared hit sprite at the target's x, half its height above its y, on every
        // call, so polling this each frame keeps the spark on whichever fighter is polling.
        battle.hitSprite.setPosition(targetSprite.x, targetSprite.y - (targetSprite.getHeight() >> 1));
        // The result only mirrors battle.playerEffectActive, which this class sets when an effect
        // starts; it reports finished once that flag is false again.
        if (!battle.playerEffectActive) finished = true;
        return finished;
    }

    /** Collects all targeted player-unit screen positions. */
    public final void collectPlayerPositions(Vector vector) {
        // Each targeted unit's y is added as a string, in targetIndices order, duplicates
        // included.
        for (int idx = 0; idx < battle.targetIndices.length; idx++)
            vector.addElement(new StringBuffer(String.valueOf(battle.playerUnits[battle.targetIndices[idx]].sprite.y)).toString());
        // Each call also advances the shared skill sprite, whose frames the skill sequences watch.
        battle.skillSprite.update();
    }

    /** Collects all targeted enemy-unit screen positions. */
    public final void collectEnemyPositions(Vector vector) {
        for (int idx = 0; idx < battle.targetIndices.length; idx++)
            vector.addElement(new StringBuffer(String.valueOf(battle.enemyUnits[battle.targetIndices[idx]].sprite.y)).toString());
        battle.skillSprite.update();
    }

    /**
     * Draws the skill sprite over the living targeted enemy units on row y.
     */
    public final void drawEnemyHighlight(int y, Graphics graphics) {
        // Dead enemies are skipped; the skill sprite is drawn once per living target standing on
        // row y, so the caller can interleave it with other rows.
        for (int idx = 0; idx < battle.targetIndices.length; idx++)
            if (y == battle.enemyUnits[battle.targetIndices[idx]].sprite.y && !battle.enemyUnits[battle.targetIndices[idx]].dead) {
                // A -1 in column 1 of the skill's row draws the effect at the target's y; any
                // other value lifts it by half the target's height.
                if (SkillTable.skillEffectCodes[battle.skillId][1] == -1)
                    battle.skillSprite.setPosition(battle.enemyUnits[battle.targetIndices[idx]].sprite.x, battle.enemyUnits[battle.targetIndices[idx]].sprite.y);
                else
                    battle.skillSprite.setPosition(battle.enemyUnits[battle.targetIndices[idx]].sprite.x, battle.enemyUnits[battle.targetIndices[idx]].sprite.y - (battle.enemyUnits[battle.targetIndices[idx]].sprite.getHeight() >> 1));
                battle.skillSprite.draw(graphics);
            }
    }

    /**
     * Draws the skill sprite over the targeted player units on row y.
     */
    public final void drawPlayerHighlight(int y, Graphics graphics) {
        // Unlike the enemy version, targets are drawn whether or not they are dead.
        for (int idx = 0; idx < battle.targetIndices.length; idx++)
            if (y == battle.playerUnits[battle.targetIndices[idx]].sprite.y) {
                if (SkillTable.skillEffectCodes[battle.skillId][1] == -1)
                    battle.skillSprite.setPosition(battle.playerUnits[battle.targetIndices[idx]].sprite.x, battle.playerUnits[battle.targetIndices[idx]].sprite.y);
                else
                    battle.skillSprite.setPosition(battle.playerUnits[battle.targetIndices[idx]].sprite.x, battle.playerUnits[battle.targetIndices[idx]].sprite.y - (battle.playerUnits[battle.targetIndices[idx]].sprite.getHeight() >> 1));
                battle.skillSprite.draw(graphics);
            }
    }

    /** Draws the hit-spark effect if one is currently playing. */
    public final void drawEffect(Graphics graphics) {
        if (showEffect) battle.hitSprite.draw(graphics);
    }

    /**
     * The animate/update step. This is where the actual hit effects, glyphs, and bouncing
     * numbers and combo popups are drawn over the sprite animation.
     */
    public final void paint(Graphics graphics) {
        // updatePhase runs before drawing, so a change made there, such as applyHit moving
        // hitIndex off -1, is seen by the switch below in the same frame.
        updatePhase();
        // The sprite does not advance while frozen, and in phase 10 it stops on the second-to-last
        // frame so the return pose holds.
        if (!frozen && (phase != 10 || this.sprite.frame < this.sprite.getFrameCount() - 2))
            this.sprite.update();
        this.sprite.draw(graphics);

        switch (phase) {
            case 2:
            case 6:
            case 8:
                // The combo count is drawn from the second hit onward, right-aligned at the screen
                // edge just below one font line, since anchor 24 is Graphics.RIGHT plus
                // Graphics.TOP.
                if (comboCount > 1)
                    GfxUtil.drawOutlinedString(graphics, new StringBuffer(String.valueOf(comboCount)).append("连击！").toString(), GameConfig.screenWidth - 1, GameConfig.font.getHeight() + 3 + 6, 24, 16711680, 0);
                break;
            case 3: // 敌人发动攻击时
                // Only landed hits of kind 1 or 4 continue, and only once the hit effect is
                // finished; dodges already left phase 3.
                if (hitKinds[hitIndex] != 1 && hitKinds[hitIndex] != 4 || !isEffectFinished(this.sprite)) break;
                if (dead) {
                    phase = -1;
                    if (this.sprite.animation != 3) this.sprite.setAnimation(3);
                    break;
                }
                phase = -1;
                // Back at the home x the low-HP animation may be chosen; beside an enemy the idle
                // animation is used.
                if (this.sprite.x == animGroup) {
                    if (Wallet.hp[fighterId] < Wallet.maxHp(fighterId) / 4) {
                        if (this.sprite.animation != 2) this.sprite.setAnimation(2);
                        break;
                    }
                    if (this.sprite.animation != 0) this.sprite.setAnimation(0);
                    break;
                }
                if (this.sprite.animation != 0) this.sprite.setAnimation(0);
                break;
            case 4: // 发动必杀技
                // Polls the screen's attack effect until it reports done, which releases the
                // freeze set in playSpecial.
                if (hitStage == 0 && this.battle.playAttackEffect(graphics, this.sprite)) {
                    hitStage = 1;
                    frozen = false;
                }
                break;
            case 11: {
                // Except for key 102, phase 11 shows label 6 with the hit animation; key 102 skips
                // straight to phase 12, where its damage popup is prepared.
                if (this.sprite.animation != 1 && this.pendingKey != 102) {
                    hitKinds[0] = 6;
                    this.battle.playerEffectActive = true;
                    showEffect = true;
                    if (!this.battle.spareFlag) this.battle.spareFlag = true;
                    this.sprite.setAnimation(1);
                }
                if (this.pendingKey == 102) {
                    hitKinds[0] = 6;
                    phase = 12;
                    break;
                }
                // Once the hit effect ends the pose is refreshed by HP, the same rule as
                // updateAnimation without moving the sprite home.
                if (this.isEffectFinished(this.sprite)) {
                    phase = 12;
                    if (Wallet.hp[fighterId] < Wallet.maxHp(fighterId) / 4) {
                        if (this.sprite.animation != 2) this.sprite.setAnimation(2);
                    }
                    else if (this.sprite.animation != 0) this.sprite.setAnimation(0);
                }
                break;
            }
            case 12: {
                // Waits for label slot 0 to clear; cursor then drops by one per completed cycle
                // and never below 0.
                if (hitKinds[0] == 0) {
                    --this.cursor;
                    if (this.cursor < 0) {
                        this.cursor = 0;
                    }
                    // Any other pendingKey leaves phase at 12, so this block repeats on every
                    // frame.
                    switch (this.pendingKey) {
                        case 101: {
                            phase = 0;
                            this.battle.turnOrderReady = true;
                            hitIndex = -1;
                            guarding = false;
                            break;
                        }
                        case 103: {
                            phase = 1;
                            this.targetMode = true;
                            break;
                        }
                        case 102: {
                            effectRow = 1;
                            // Key 102 costs a tenth of max HP with integer division: maxHp 250
                            // loses 25, maxHp 9 loses 0. It uses popup slot 1 on digit row 1.
                            damages[1] = Wallet.maxHp(fighterId) / 10;
                            Wallet.hp[fighterId] -= damages[1];
                            if (Wallet.hp[fighterId] <= 0) {
                                Wallet.hp[fighterId] = 0;
                                dead = true;
                            }
                            // updatePhase's phase 13 then starts the hit animation and popup.
                            phase = 13;
                            break;
                        }
                    }
                    break;
                }
                break;
            }
            case 13: {
                if (isEffectFinished(this.sprite)) {
                    phase = 14;
                    updateAnimation();
                }
                break;
            }
            case 14: {
                // Once slot 1 clears, a surviving fighter goes back to phase 1, where guarding
                // being true lets it take its normal action; a dead one ends the turn.
                if (hitKinds[1] == 0) {
                    hitIndex = -1;
                    if (!dead) {
                        phase = 1;
                        break;
                    }
                    phase = 0;
                    this.battle.turnOrderReady = true;
                }
                break;
            }
            case 17: {
                if (hitKinds[0] != 1 && hitKinds[0] != 4 || !isEffectFinished(this.sprite)) break;
                // Damage from an ally's attack is applied only after the hit effect, clamping HP
                // at 0 and switching to the death animation.
                Wallet.hp[fighterId] -= damages[0];
                if (Wallet.hp[fighterId] <= 0) {
                    Wallet.hp[fighterId] = 0;
                    dead = true;
                    phase = -1;
                    if (this.sprite.animation != 3) this.sprite.setAnimation(3);
                    break;
                }
                phase = -1;
                updateAnimation();
                break;
            }
            case 18: {
                // Without charging, phase 18 moves on at once; with it the fighter waits for the
                // hit effect and refreshes its pose.
                if (charging) {
                    if (isEffectFinished(this.sprite)) {
                        phase = 19;
                        if (Wallet.hp[fighterId] < Wallet.maxHp(fighterId) / 4) {
                            if (this.sprite.animation != 2) this.sprite.setAnimation(2);
                            break;
                        }
                        if (this.sprite.animation != 0) this.sprite.setAnimation(0);
                        break;
                    }
                    break;
                }
                phase = 19;
                break;
            }
        }

        // Draw effect numbers.
        for (int idx = 0; idx < hitKinds.length; idx++)
            if (hitKinds[idx] == 1) {
                // Each slot is drawn independently and cleared when drawHitEffect reports its
                // popup finished, which is what the waiting phases poll.
                if (!drawHitEffect(graphics, damages[idx], this.sprite, idx, true, false, true)) hitKinds[idx] = 0;
            }
            else if (hitKinds[idx] == 2) {
                // Kinds 2, 3, 6 and 7 draw a 13-pixel label row of waitImage instead of digits:
                // kind 2 uses row 3, kind 3 row 4, kind 7 row 5, and kind 6 row sideOffset + 6
                // while charging, else row 3.
                if (!drawHitEffect(graphics, 3, this.sprite, idx, false, false, true)) hitKinds[idx] = 0;
            }
            else if (hitKinds[idx] == 3) {
                if (!drawHitEffect(graphics, 4, this.sprite, idx, false, false, true)) hitKinds[idx] = 0;
            }
            else if (hitKinds[idx] == 4) {
                // Critical damage is drawn with the bonus backdrop and the numberImage2 digits.
                if (!drawHitEffect(graphics, damages[idx], this.sprite, idx, true, true, true)) hitKinds[idx] = 0;
            }
            else if (hitKinds[idx] == 5) {
                // Kind 5 shows battle.amount rather than a stored per-hit value.
                if (!drawHitEffect(graphics, battle.amount, this.sprite, idx, true, false, true)) hitKinds[idx] = 0;
            }
            else if (hitKinds[idx] == 6) {
                if (charging) {
                    if (!drawHitEffect(graphics, sideOffset + 6, this.sprite, idx, false, false, true)) hitKinds[idx] = 0;
                }
                else if (!drawHitEffect(graphics, 3, this.sprite, idx, false, false, true)) hitKinds[idx] = 0;
            }
            else if (hitKinds[idx] == 7) {
                if (!drawHitEffect(graphics, 5, this.sprite, idx, false, false, true)) hitKinds[idx] = 0;
            }
    }

    /**
     * Draws one bouncing popup above the sprite and advances its motion;
     * returns false once the popup has finished.
     */
    public final boolean drawHitEffect(Graphics graphics, int digit, Sprite targetSprite, int index, boolean useSprite, boolean backdrop, boolean centered) {
        // limits holds the rise height of each bounce: 12 pixels, then 4.
        int[] limits = {12, 4};
        // 0 marks an uncached base, so the base is taken from the target sprite on the popup's
        // first call; a base computed as exactly x 0 is recomputed each call.
        if (baseX[index] == 0) {
            if (centered) {
                baseX[index] = targetSprite.x - (targetSprite.getWidth() >> 1);
            } else {
                baseX[index] = targetSprite.x;
            }
            // Base y is the sprite's y minus its height minus 5: a 40 by 60 sprite at (100, 150)
            // with centered set gives a base of (80, 85).
            baseY[index] = targetSprite.y - targetSprite.getHeight() - 5;
        }

        int x = baseX[index];
        int y = baseY[index];
        // Each call moves 4 pixels up or down, and 4 right when centered or 1 left otherwise. From
        // 0 it rises -4, -8, -12, -16, falls -12, -8, -4, 0, 4 to end bounce 0, rises 0, -4, -8,
        // falls -4, 0, 4 to end bounce 1, so a popup lasts 15 calls.
        if (bouncing[index]) {
            if (centered) {
                bounceX[index] += 4;
            } else {
                bounceX[index]--;
            }
            bounceY[index] += 4;
            if (bounceY[index] > 0) {
                bouncing[index] = false;
                // After the last bounce every offset and the cached base are zeroed so the slot
                // can be reused, and false is returned before anything is drawn.
                if (bounceStep[index] >= limits.length - 1) {
                    bounceX[index] = 0;
                    bounceY[index] = 0;
                    bouncing[index] = false;
                    bounceStep[index] = 0;
                    baseX[index] = 0;
                    baseY[index] = 0;
                    return false;
                }
                bounceStep[index]++;
            }
        } else {
            if (centered) bounceX[index] += 4;
            else bounceX[index]--;
            bounceY[index] -= 4;
            if (bounceY[index] < -limits[bounceStep[index]]) {
                bouncing[index] = true;
            }
        }
        if (useSprite) {
            if (backdrop) {
                // The clip is widened to the whole screen first, since the label path below
                // narrows it.
                graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                graphics.drawImage(battle.bonusImage, x + bounceX[index], y + bounceY[index] - battle.numberImage2.getHeight(), 20);
                // numberImage2 is split into 11 glyph columns of one row; numberImage1 below uses
                // 11 columns and 5 rows with effectRow picking the row, so an image 50 high with
                // effectRow 3 starts at y 30.
                GfxUtil.drawNumberCentered(battle.numberImage2, graphics, digit, x + bounceX[index], y + bounceY[index], battle.numberImage2.getWidth() / 11, battle.numberImage2.getHeight(), 0);
            } else
                GfxUtil.drawNumberCentered(battle.numberImage1, graphics, digit, x + bounceX[index], y + bounceY[index], battle.numberImage1.getWidth() / 11, battle.numberImage1.getHeight() / 5, effectRow * (battle.numberImage1.getHeight() / 5));
        } else {
            // The clip shows one 31 by 13 cell and the image is shifted up by digit rows of 13
            // pixels, so digit 4 draws it 52 pixels higher; anchor 20 is Graphics.TOP plus
            // Graphics.LEFT, and the clip is restored to the full screen after.
            graphics.setClip(x + bounceX[index], y + bounceY[index], 31, 13);
            graphics.drawImage(battle.waitImage, x + bounceX[index], y + bounceY[index] - digit * 13, 20);
            graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        }
        // true means the popup is still moving and its slot stays set.
        return true;
    }
}
