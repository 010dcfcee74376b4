/*
 * Moves an animated obstacle around a rectangular patrol area and sets mapStage.fadingIn when the
 * party leader's shadow box touches it. update drives a two-state cycle: toggleState flips between
 * idle and moving, and each time it draws a new countdown from GfxUtil.randomInRange(10, 80), plus
 * a direction when a run starts. checkHitZone ends a run early when the tile map blocks the box
 * ahead or the area's edge is reached. After a hit the obstacle is hidden and inert for about 300
 * updates. update needs game.mapStage and the follower leader to be set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Obstacle {

    private int width, height;
    private int frameCount;
    public int posX, posY;
    /**
     * boundX/boundY is the patrol area's top-left corner and rangeX/rangeY its size, both given
     * before the map offset is added.
     */
    private int boundX, boundY;
    private int rangeX, rangeY;
    private int frame, tick;
    /**
     * Updates left in the current idle or moving stretch.
     */
    private int countdown = 10;
    private int direction;
    public boolean triggered;
    private boolean toggled;
    /**
     * Starts true, so the first update runs toggleState; toggled is false then, so that first
     * update starts a run.
     */
    public boolean resetPending;
    public int triggerCount;
    public GameScreen game;

    public Obstacle(GameScreen g, int x,int y,int w,int h,int fc,int sx,int sy,int tx,int ty) {
        game = g;
        posX = x;
        posY = y;
        width = w;
        height = h;
        boundX = sx;
        boundY = sy;
        rangeX = tx;
        rangeY = ty;
        frameCount = fc;
        posX = x;
        posY = y;
        toggled = false;
        resetPending = true;
    }

    private void rollDelay() {
        countdown = GfxUtil.randomInRange(10, 80);
    }

    private void rollDirection() {
        direction = GfxUtil.randomInRange(0, 4);
    }

    private void toggleState() {
        // Going from moving to idle draws only a new delay; going from idle to moving also draws a
        // direction.
        if (toggled) {
            rollDelay();
            toggled = false;
        } else {
            rollDelay();
            rollDirection();
            toggled = true;
        }
        resetPending = false;
    }

    // Stops the movement when the next step is blocked or would leave the patrol area.
    private boolean checkHitZone() {
        boolean stopped = false;
        switch (direction) {
            case 0:
                // Direction 0 moves down 3 px, so the spriteBoxB box ahead, shifted into map
                // coordinates by subtracting the offset, must be free and the bottom edge must
                // stay above boundY + rangeY on screen. Boxes A, C and D play the same role going
                // up, left and right.
                if (!game.mapStage.tileMap.collides(posX + GameConfig.spriteBoxB[0] - game.mapStage.tileMap.offsetX, posY + GameConfig.spriteBoxB[1] - game.mapStage.tileMap.offsetY, GameConfig.spriteBoxB[2], GameConfig.spriteBoxB[3])
                        && posY + height < rangeY + boundY + game.mapStage.tileMap.offsetY) {
                    break;
                }
                // Zeroing countdown and setting resetPending makes the next update switch to idle.
                countdown = 0;
                resetPending = true;
                stopped = true;
                break;
            case 1:
                if (!game.mapStage.tileMap.collides(posX + GameConfig.spriteBoxA[0] - game.mapStage.tileMap.offsetX, posY + GameConfig.spriteBoxA[1] - game.mapStage.tileMap.offsetY, GameConfig.spriteBoxA[2], GameConfig.spriteBoxA[3]) && posY > boundY + game.mapStage.tileMap.offsetY) {
                    break;
                }
                countdown = 0;
                resetPending = true;
                stopped = true;
                break;
            case 2:
                if (!game.mapStage.tileMap.collides(posX + GameConfig.spriteBoxC[0] - game.mapStage.tileMap.offsetX, posY + GameConfig.spriteBoxC[1] - game.mapStage.tileMap.offsetY, GameConfig.spriteBoxC[2], GameConfig.spriteBoxC[3]) && posX > boundX + game.mapStage.tileMap.offsetX) {
                    break;
                }
                countdown = 0;
                resetPending = true;
                stopped = true;
                break;
            case 3:
                if (!game.mapStage.tileMap.collides(posX + GameConfig.spriteBoxD[0] - game.mapStage.tileMap.offsetX, posY + GameConfig.spriteBoxD[1] - game.mapStage.tileMap.offsetY, GameConfig.spriteBoxD[2], GameConfig.spriteBoxD[3]) && posX + width < rangeX + boundX + game.mapStage.tileMap.offsetX) {
                    break;
                }
                countdown = 0;
                resetPending = true;
                stopped = true;
                break;
        }
        return stopped;
    }

    private boolean checkPlayerHit() {
        boolean hit = false;
        // The leader's shadow box from shadowOffsets[0] is tested against the obstacle's hit box,
        // spriteBoxE.
        if (GfxUtil.overlaps(game.followerGroup.leader.x + GameConfig.shadowOffsets[0][0], game.followerGroup.leader.y + GameConfig.shadowOffsets[0][1], GameConfig.shadowOffsets[0][2], GameConfig.shadowOffsets[0][3], posX + GameConfig.spriteBoxE[0], posY + GameConfig.spriteBoxE[1], GameConfig.spriteBoxE[2], GameConfig.spriteBoxE[3])) {
            hit = true;
        }
        return hit;
    }

    public final void update() {
        // The obstacle is frozen while the map redraws or a chest or trap sequence runs.
        if (game.mapStage.needsRedraw || game.mapStage.chestActive || game.mapStage.glowChestActive || game.mapStage.trapActive) return;
        if (triggered) {
            // triggerCount++ > 300 keeps it out for 302 updates, after which the cycle resumes
            // where it stopped.
            if (triggerCount++ > 300) {
                triggerCount = 0;
                triggered = false;
            }
            return;
        }

        // A hit is ignored while input is locked or a menu is open, and it does not stop this
        // update's move.
        if (checkPlayerHit() && !game.followerGroup.inputLocked && game.mapStage.menuScreen == null) {
            triggered = true;
            game.mapStage.fadingIn = true;
        }

        if (resetPending) {
            toggleState();
        }

        if (toggled) {
            // A countdown of 10 gives 10 steps of 3 px, which is 30 px, before the reset.
            if (countdown-- > 0) {
                if (checkHitZone()) return;
                switch (direction) {
                    case 0:
                        posY += 3;
                        return;
                    case 1:
                        posY -= 3;
                        return;
                    case 2:
                        posX -= 3;
                        return;
                    case 3:
                        posX += 3;
                        return;
                }
            } else {
                countdown = 0;
                resetPending = true;
                return;
            }
        } else {
            // The post-decrement runs one update past zero: a countdown of 10 ends idle on the
            // 12th update, when it reads -1.
            if (countdown-- < 0) {
                countdown = 0;
                resetPending = true;
            }
            return;
        }
    }

    public final void render(Image img, Graphics g) {
        if (triggered) return;
        drawFrame(img, g);
    }

    private void drawFrame(Image img, Graphics g) {
        // Off screen nothing is drawn and the animation does not advance.
        if (!GfxUtil.isOnScreen(posX, posY, width, height)) return;
        g.setClip(posX, posY, width, height);
        // img is a horizontal strip of frames, each width wide; the frame index advances every
        // second draw.
        g.drawImage(img, posX - width * frame, posY, 20);
        tick++;
        if (tick % 2 == 0) frame++;
        if (frame == frameCount) {
            frame = 0;
            tick = 0;
        }
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    public final void release() {
        if (game != null) game = null;
    }
}
