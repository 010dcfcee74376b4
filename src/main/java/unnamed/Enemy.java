/*
 * Drives one map enemy that alternates between standing and walking one pixel per call in a random
 * direction inside a rectangle given by setArea. paint is the per-frame entry. For an on-screen,
 * non-fixed enemy it runs act, which asks think for the next phase when needsNewMove is set. While
 * walking, act asks detectPlayer whether the step is blocked by a wall, the area edge or the party
 * leader from GameScreen.followerGroup. Directions 0 to 3 walk down, up, left and right, and
 * animations 4 to 7 are the matching standing frames; the area is in map coordinates and the
 * sprite in screen coordinates, so comparisons add or subtract the tile map offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Enemy {
    /**
     * Collision box relative to the sprite anchor; the constructor sets it to the lower half of
     * the sprite.
     */
    public int boxX;
    public int boxY;
    public int boxW;
    public int boxH;
    public Sprite sprite;
    /**
     * Set by detectPlayer when the leader overlaps this enemy while facing it, and cleared only
     * when a walking step goes ahead.
     */
    public boolean attacking;
    /**
     * When set, act skips wandering and only mirrors the leader's standing frame.
     */
    public boolean mimicking;
    private GameScreen game;
    /**
     * Calls left in the current walk or pause; 10 before the first think.
     */
    private int timer = 10;
    /**
     * Walking direction from randomDirection: 0 down, 1 up, 2 left, 3 right, matching the moves in
     * act.
     */
    private int direction;
    /**
     * Wander area in map coordinates; it stays zero until setArea is called.
     */
    private int areaX;
    private int areaY;
    private int areaW;
    private int areaH;
    /**
     * Makes the next act call run think first.
     */
    private boolean needsNewMove;
    private boolean moving;
    /**
     * Set when the constructor gets isFixed == 1; a fixed enemy is animated and drawn but never
     * wanders.
     */
    private boolean fixed;

    public Enemy(GameScreen game, String charImgPath, String charPtrnPath, int posX, int posY, int frame, int isFixed) {
        this.game = game;
        this.sprite = new Sprite(charImgPath, charPtrnPath);
        this.sprite.setPosition(posX, posY);
        this.sprite.setAnimation(frame);
        this.moving = false;
        this.needsNewMove = true;
        // Unary minus binds before the shift, so a 16 px wide sprite gives boxX = -16 >> 1 = -8.
        // With boxY = -h/2 and boxH = h/2, the box covers the lower half of a sprite anchored at
        // bottom centre, as the visibility test in paint assumes.
        this.boxX = -this.sprite.getWidth() >> 1;
        this.boxY = -this.sprite.getHeight() >> 1;
        this.boxW = this.sprite.getWidth();
        this.boxH = this.sprite.getHeight() >> 1;
        if (isFixed == 1) {
            this.fixed = true;
        }

    }

    /**
     * Drops the sprite image and the references; paint dereferences sprite, so the enemy must not
     * be painted afterwards.
     */
    public final void destroy() {
        if (this.sprite != null) {
            this.sprite.image = null;
            this.sprite = null;
        }

        if (this.game != null) game = null;
    }

    /**
     * Sets the wander rectangle, in map coordinates, that detectPlayer treats as the walking
     * limit.
     */
    public final void setArea(int posX, int posY, int width, int height) {
        this.areaX = posX;
        this.areaY = posY;
        this.areaW = width;
        this.areaH = height;
    }

    /**
     * Length of the next walk or pause in act calls; while walking, each call is one pixel.
     */
    private void resetTimer() {
        this.timer = GfxUtil.randomInRange(10, 80);
    }

    /**
     * Walking animations share the direction's index, so the sprite starts its walk cycle facing
     * the new way.
     */
    private void randomDirection() {
        this.direction = GfxUtil.randomInRange(0, 4);
        this.sprite.setAnimation(this.direction);
    }

    // Alternates between standing still and walking in a random direction.
    private void think() {
        // A walk that ends turns into a pause facing the same way, using standing frame direction
        // + 4. A pause that ends starts a new walk in a fresh random direction, and both phases
        // get a new random timer.
        if (this.moving) {
            this.resetTimer();
            switch (this.direction) {
                case 0:
                    this.sprite.setAnimation(4);
                    break;
                case 1:
                    this.sprite.setAnimation(5);
                    break;
                case 2:
                    this.sprite.setAnimation(6);
                    break;
                case 3:
                    this.sprite.setAnimation(7);
            }
            this.moving = false;
        } else {
            this.resetTimer();
            this.randomDirection();
            this.moving = true;
        }

        // Cleared so act keeps running the current phase until its timer runs out or detectPlayer
        // stops the walk.
        this.needsNewMove = false;
    }

    // Stops the walk on a wall, the area border or the player; flags an attack when the player faces it.
    private boolean detectPlayer() {
        // With no leader the walk is never stopped here, not even by walls or the area edge.
        if (this.game.followerGroup.leader == null) {
            return false;
        } else {
            boolean detected = false;
            // Each case tests three things: a thin strip just ahead of the sprite against tiles
            // (map coordinates, hence the offset is subtracted), the area edge on that side, and
            // the leader's opposite-facing hitbox from GameConfig, indexed by followerGroup.frame
            // (0 on foot, 1 riding). The offset added to both boxes in overlaps cancels out. The
            // walk goes on only if all three are clear.
            switch (this.direction) {
                case 0:
                    // Walking down: a 16 x 5 strip 3 px below the anchor, the area's bottom edge,
                    // and the leader's up-facing hitbox.
                    if (!this.game.mapStage.tileMap.collides(this.sprite.x - 8 - this.game.mapStage.tileMap.offsetX, this.sprite.y + 3 - this.game.mapStage.tileMap.offsetY, 16, 5) && this.sprite.y < this.areaY + this.areaH + this.game.mapStage.tileMap.offsetY && !GfxUtil.overlaps(this.game.followerGroup.leader.x + GameConfig.upHitbox[this.game.followerGroup.frame][0] + this.game.mapStage.tileMap.offsetX, this.game.followerGroup.leader.y + GameConfig.upHitbox[this.game.followerGroup.frame][1] + this.game.mapStage.tileMap.offsetY, GameConfig.upHitbox[this.game.followerGroup.frame][2], GameConfig.upHitbox[this.game.followerGroup.frame][3], this.sprite.x + this.boxX + this.game.mapStage.tileMap.offsetX, this.sprite.y + this.boxY + this.game.mapStage.tileMap.offsetY, this.boxW, this.boxH)) {
                        break;
                    }

                    // A zero timer and needsNewMove make the next act call run think, which turns
                    // this walk into a pause.
                    this.timer = 0;
                    this.needsNewMove = true;
                    detected = true;
                    if (GfxUtil.overlaps(this.game.followerGroup.leader.x + GameConfig.upHitbox[this.game.followerGroup.frame][0] + this.game.mapStage.tileMap.offsetX, this.game.followerGroup.leader.y + GameConfig.upHitbox[this.game.followerGroup.frame][1] + this.game.mapStage.tileMap.offsetY, GameConfig.upHitbox[this.game.followerGroup.frame][2], GameConfig.upHitbox[this.game.followerGroup.frame][3], this.sprite.x + this.boxX + this.game.mapStage.tileMap.offsetX, this.sprite.y + this.boxY + this.game.mapStage.tileMap.offsetY, this.boxW, this.boxH)) {
                        // Animation 5 is the leader's standing frame after walking up, so the
                        // leader faces this enemy as it comes down.
                        if (this.game.followerGroup.leader.animation == 5) {
                            this.attacking = true;
                        }
                    }
                    break;
                case 1:
                    // Walking up: the strip sits 16 px above the anchor, and the sprite's top edge
                    // is compared with the area's top.
                    if (!this.game.mapStage.tileMap.collides(this.sprite.x - 8 - this.game.mapStage.tileMap.offsetX, this.sprite.y - 16 - this.game.mapStage.tileMap.offsetY, 16, 5) && this.sprite.y - this.sprite.getHeight() > this.areaY + this.game.mapStage.tileMap.offsetY && !GfxUtil.overlaps(this.game.followerGroup.leader.x + GameConfig.downHitbox[this.game.followerGroup.frame][0] + this.game.mapStage.tileMap.offsetX, this.game.followerGroup.leader.y + GameConfig.downHitbox[this.game.followerGroup.frame][1] + this.game.mapStage.tileMap.offsetY, GameConfig.downHitbox[this.game.followerGroup.frame][2], GameConfig.downHitbox[this.game.followerGroup.frame][3], this.sprite.x + this.boxX + this.game.mapStage.tileMap.offsetX, this.sprite.y + this.boxY + this.game.mapStage.tileMap.offsetY, this.boxW, this.boxH)) {
                        break;
                    }

                    this.timer = 0;
                    this.needsNewMove = true;
                    detected = true;
                    if (GfxUtil.overlaps(this.game.followerGroup.leader.x + GameConfig.downHitbox[this.game.followerGroup.frame][0] + this.game.mapStage.tileMap.offsetX, this.game.followerGroup.leader.y + GameConfig.downHitbox[this.game.followerGroup.frame][1] + this.game.mapStage.tileMap.offsetY, GameConfig.downHitbox[this.game.followerGroup.frame][2], GameConfig.downHitbox[this.game.followerGroup.frame][3], this.sprite.x + this.boxX + this.game.mapStage.tileMap.offsetX, this.sprite.y + this.boxY + this.game.mapStage.tileMap.offsetY, this.boxW, this.boxH)) {
                        if (this.game.followerGroup.leader.animation == 4) {
                            this.attacking = true;
                        }
                    }
                    break;
                case 2:
                    // Walking left: a 5 x 14 strip at x - 13, and the sprite's left edge is
                    // compared with the area's left side.
                    if (!this.game.mapStage.tileMap.collides(this.sprite.x - 13 - this.game.mapStage.tileMap.offsetX, this.sprite.y - 11 - this.game.mapStage.tileMap.offsetY, 5, 14) && this.sprite.x - (this.sprite.getWidth() >> 1) > this.areaX + this.game.mapStage.tileMap.offsetX && !GfxUtil.overlaps(this.game.followerGroup.leader.x + GameConfig.rightHitbox[this.game.followerGroup.frame][0] + this.game.mapStage.tileMap.offsetX, this.game.followerGroup.leader.y + GameConfig.rightHitbox[this.game.followerGroup.frame][1] + this.game.mapStage.tileMap.offsetY, GameConfig.rightHitbox[this.game.followerGroup.frame][2], GameConfig.rightHitbox[this.game.followerGroup.frame][3], this.sprite.x + this.boxX + this.game.mapStage.tileMap.offsetX, this.sprite.y + this.boxY + this.game.mapStage.tileMap.offsetY, this.boxW, this.boxH)) {
                        break;
                    }

                    this.timer = 0;
                    this.needsNewMove = true;
                    detected = true;
                    if (GfxUtil.overlaps(this.game.followerGroup.leader.x + GameConfig.rightHitbox[this.game.followerGroup.frame][0] + this.game.mapStage.tileMap.offsetX, this.game.followerGroup.leader.y + GameConfig.rightHitbox[this.game.followerGroup.frame][1] + this.game.mapStage.tileMap.offsetY, GameConfig.rightHitbox[this.game.followerGroup.frame][2], GameConfig.rightHitbox[this.game.followerGroup.frame][3], this.sprite.x + this.boxX + this.game.mapStage.tileMap.offsetX, this.sprite.y + this.boxY + this.game.mapStage.tileMap.offsetY, this.boxW, this.boxH)) {
                        // Animation 7 is the standing frame after walking right, facing this enemy
                        // as it comes from the right.
                        if (this.game.followerGroup.leader.animation == 7) {
                            this.attacking = true;
                        }
                    }
                    break;
                case 3:
                    // Walking right mirrors case 2, with the strip at x + 8 and the right edge
                    // compared with areaX + areaW.
                    if (!this.game.mapStage.tileMap.collides(this.sprite.x + 8 - this.game.mapStage.tileMap.offsetX, this.sprite.y - 11 - this.game.mapStage.tileMap.offsetY, 5, 14) && this.sprite.x + (this.sprite.getWidth() >> 1) < this.areaX + this.areaW + this.game.mapStage.tileMap.offsetX && !GfxUtil.overlaps(this.game.followerGroup.leader.x + GameConfig.leftHitbox[this.game.followerGroup.frame][0] + this.game.mapStage.tileMap.offsetX, this.game.followerGroup.leader.y + GameConfig.leftHitbox[this.game.followerGroup.frame][1] + this.game.mapStage.tileMap.offsetY, GameConfig.leftHitbox[this.game.followerGroup.frame][2], GameConfig.leftHitbox[this.game.followerGroup.frame][3], this.sprite.x + this.boxX + this.game.mapStage.tileMap.offsetX, this.sprite.y + this.boxY + this.game.mapStage.tileMap.offsetY, this.boxW, this.boxH)) {
                        break;
                    }

                    this.timer = 0;
                    this.needsNewMove = true;
                    detected = true;
                    if (GfxUtil.overlaps(this.game.followerGroup.leader.x + GameConfig.leftHitbox[this.game.followerGroup.frame][0] + this.game.mapStage.tileMap.offsetX, this.game.followerGroup.leader.y + GameConfig.leftHitbox[this.game.followerGroup.frame][1] + this.game.mapStage.tileMap.offsetY, GameConfig.leftHitbox[this.game.followerGroup.frame][2], GameConfig.leftHitbox[this.game.followerGroup.frame][3], this.sprite.x + this.boxX + this.game.mapStage.tileMap.offsetX, this.sprite.y + this.boxY + this.game.mapStage.tileMap.offsetY, this.boxW, this.boxH)) {
                        if (this.game.followerGroup.leader.animation == 6) {
                            this.attacking = true;
                        }
                    }
            }

            return detected;
        }
    }

    private void act() {
        // Runs one behaviour step per painted frame; mimicking replaces wandering entirely.
        if (this.mimicking) {
            // Gives the opposite standing frame: 4 and 5 swap, as do 6 and 7, and leader walking
            // frames 0 to 3 leave the enemy unchanged. The frame is set only when it differs.
            switch (this.game.followerGroup.leader.animation) {
                case 4:
                    if (this.sprite.animation != 5) {
                        this.sprite.setAnimation(5);
                    }
                    break;
                case 5:
                    if (this.sprite.animation != 4) {
                        this.sprite.setAnimation(4);
                    }
                    break;
                case 6:
                    if (this.sprite.animation != 7) {
                        this.sprite.setAnimation(7);
                    }
                    break;
                case 7:
                    if (this.sprite.animation != 6) {
                        this.sprite.setAnimation(6);
                    }
            }

        } else {
            if (this.needsNewMove) {
                this.think();
            }

            if (this.moving) {
                // Post-decrement tests the old value, so a timer of 10 gives ten one-pixel steps
                // and the eleventh call finds 0 and ends the walk.
                if (this.timer-- > 0) {
                    // A stopped step returns before moving and keeps attacking as detectPlayer
                    // left it.
                    if (this.detectPlayer()) {
                        return;
                    }

                    // A free step means no contact with the leader, so any earlier attack flag is
                    // dropped.
                    this.attacking = false;
                    switch (this.direction) {
                        case 0:
                            this.sprite.move(0, 1);
                            return;
                        case 1:
                            this.sprite.move(0, -1);
                            return;
                        case 2:
                            this.sprite.move(-1, 0);
                            return;
                        case 3:
                            this.sprite.move(1, 0);
                    }

                    return;
                }

                this.timer = 0;
                this.needsNewMove = true;
                return;
            }

            // The pause counts down past zero. A timer of 10 idles through checks 10 to 0 (11
            // calls), and the 12th call sees -1 and asks for a new move.
            if (this.timer-- < 0) {
                this.timer = 0;
                this.needsNewMove = true;
            }

        }
    }

    public final void paint(Graphics graphics) {
        // The tested rectangle is the sprite's full frame, left = x - w/2 and top = y - h.
        // Off-screen enemies neither act nor update, so they freeze until they are back in view.
        if (GfxUtil.isOnScreen(this.sprite.x - (this.sprite.getWidth() >> 1), this.sprite.y - this.sprite.getHeight(), this.sprite.getWidth(), this.sprite.getHeight())) {
            if (!this.fixed) {
                this.act();
            }

            this.sprite.update();
            this.sprite.draw(graphics);
        }
    }
}
