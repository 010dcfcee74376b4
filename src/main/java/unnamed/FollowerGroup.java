/*
 * Moves the player's party of up to three sprites, plus a vehicle sprite shown in their place
 * while riding. Key and pointer handlers set mode (0 down, 1 up, 2 left, 3 right, 4 to 7 the
 * matching standing poses) and the moved flag. update then runs moveByMode, which steps the leader
 * or scrolls the tile map once the leader is past the screen middle, and drags the second and
 * third members behind, each trailing the one before. A tile hit or a released key sets blocked,
 * which updateState turns into a standing mode. The step size lives in the shared
 * GameConfig.pageIndex (4 on foot, 8 riding), and frame picks the matching hitbox row.
 */
package unnamed;

public final class FollowerGroup {
    /**
     * Party members in follow order: second trails the leader and third trails second. setMember
     * for slots 2 and 3 and the movement code need a non-null leader.
     */
    public Sprite leader;
    public Sprite second;
    public Sprite third;
    public GameScreen game;
    /**
     * Vehicle sprite, kept at the leader's position while following is set.
     */
    public Sprite sprite;
    /**
     * Direction or pose: 0 to 3 walk and 4 to 7 stand, while -1 stops updateMembers from animating
     * or moving anyone.
     */
    public int mode;
    /**
     * Set by a direction input and cleared when updateState ends the walk; while it is set, each
     * update takes a step.
     */
    public boolean moved;
    /**
     * Set together with blocked on a tile collision, and reset at the start of every moveByMode
     * call.
     */
    public boolean hitTarget;
    /**
     * Ends the walk on the next updateState. A tile hit or a released direction sets it, and it is
     * cleared when the leader's animation changes to a new mode.
     */
    public boolean blocked;
    /**
     * Row of the GameConfig hitbox tables: 0 on foot, 1 riding.
     */
    public int frame;
    /**
     * Index into Wallet.levels; the alternate sprite types 6 and 7 are stored as 0 and 2.
     */
    public int leaderType;
    public int secondType;
    public int thirdType;
    /**
     * While set, every key and pointer handler does nothing.
     */
    public boolean inputLocked;
    public boolean following;
    /**
     * Added to the mode to choose the vehicle animation while riding.
     */
    public int offset;

    public FollowerGroup(GameScreen game) {
        this.game = game;
        this.sprite = new Sprite("/other/che.sprite", "/other/che.png");
        // The shared step size in pixels starts at 4, and setFollowing switches it between 4 and
        // 8.
        GameConfig.pageIndex = 4;
    }

    // Switches between the vehicle sprite (faster movement) and the walking members.
    public final void setFollowing(boolean flag) {
        // Types other than 1 and 3 keep the previous offset, which is 0 after construction or
        // after leaving the vehicle. Example: leaderType 1 standing to the right (animation 7)
        // rides with vehicle animation 15.
        if (flag) {
            if (this.leaderType == 1) {
                this.offset = 8;
            } else if (this.leaderType == 3) {
                this.offset = 16;
            }

            // Riding uses hitbox row 1 and an 8 px step, so the leader covers twice the distance
            // per update.
            this.frame = 1;
            this.sprite.setPosition(this.leader.x, this.leader.y);
            this.sprite.setAnimation(this.leader.animation + this.offset);
            GameConfig.pageIndex = 8;
            this.following = true;
            // Only the vehicle shows; the hidden member sprites keep moving underneath it.
            this.leader.visible = false;
            if (this.second != null) {
                this.second.visible = false;
            }

            if (this.third != null) {
                this.third.visible = false;
            }
        } else {
            // Leaving the vehicle snaps both followers onto the leader's position and animation,
            // and the chase methods spread them out again from there.
            this.offset = 0;
            this.frame = 0;
            GameConfig.pageIndex = 4;
            this.following = false;
            this.leader.visible = true;
            if (this.second != null) {
                this.second.visible = true;
                this.second.setAnimation(this.leader.animation);
                this.second.setPosition(this.leader.x, this.leader.y);
            }

            if (this.third != null) {
                this.third.visible = true;
                this.third.setAnimation(this.leader.animation);
                this.third.setPosition(this.leader.x, this.leader.y);
            }
        }

    }

    /**
     * Counts the non-null member slots, 0 to 3.
     */
    public final int countMembers() {
        int count = 0;
        if (this.leader != null) {
            ++count;
        }

        if (this.second != null) {
            ++count;
        }

        if (this.third != null) {
            ++count;
        }

        return count;
    }

    /**
     * Integer average of the members' Wallet.levels, or 0 with no members. Addition binds before
     * the shift, so levels 3 and 6 give 9 >> 1 = 4, and levels 3, 6 and 7 give 16 / 3 = 5.
     */
    public final int averageValue() {
        int avg = 0;
        if (this.countMembers() == 1) {
            avg = Wallet.levels[this.leaderType];
        } else if (this.countMembers() == 2) {
            avg = Wallet.levels[this.leaderType] + Wallet.levels[this.secondType] >> 1;
        } else if (this.countMembers() == 3) {
            avg = (Wallet.levels[this.leaderType] + Wallet.levels[this.secondType] + Wallet.levels[this.thirdType]) / 3;
        }

        return avg;
    }

    /**
     * Largest Wallet.levels value among the members, or 0 with none. With two members a tie
     * returns the leader's value; three members are copied into a local array and sorted.
     */
    public final int maxValue() {
        int avg = 0;
        int[] m;
        if (this.countMembers() == 1) {
            avg = Wallet.levels[this.leaderType];
        } else {
            if (this.countMembers() != 2) {
                if (this.countMembers() == 3) {
                    // Example: levels 2, 9 and 5 sort to 9, 5, 2, and the method returns 9.
                    m = new int[3];
                    m[0] = Wallet.levels[this.leaderType];
                    m[1] = Wallet.levels[this.secondType];
                    m[2] = Wallet.levels[this.thirdType];
                    int i = 0;

                    // Sort descending so the largest value ends up first.
                    for (; i < m.length; ++i) {
                        for (int j = i + 1; j < m.length; ++j) {
                            if (m[j] > m[i]) {
                                int tmp = m[j];
                                m[j] = m[i];
                                m[i] = tmp;
                            }
                        }
                    }

                    return m[0];
                }

                return avg;
            }

            if (Wallet.levels[this.leaderType] >= Wallet.levels[this.secondType]) {
                avg = Wallet.levels[this.leaderType];
            } else {
                avg = Wallet.levels[this.secondType];
            }
        }

        return avg;
    }

    /**
     * Replaces the sprite in slot member (1 to 3; other values do nothing) and drops the old
     * image. A new leader keeps the old leader's position and animation, or 0, 0, 0 if there was
     * none. Slots 2 and 3 start on top of the leader, so they require one.
     */
    public final void setMember(int member, int type) {
        int x;
        if (member == 1) {
            x = 0;
            int y = 0;
            int h = 0;
            if (this.leader != null) {
                x = this.leader.x;
                y = this.leader.y;
                h = this.leader.animation;
                this.leader.image = null;
                this.leader = null;
            }

            // Within this map range type 0 uses its alternate sprite set.
            if (type == 0 && KeyState.currentKey >= 199 && KeyState.currentKey < 209) {
                type = 6;
            }

            // The sprite is built from the possibly substituted type, but leaderType keeps base
            // type 0, so Wallet.levels lookups stay the same.
            this.leader = new Sprite(GameConfig.npcSpritePaths[type][0], GameConfig.npcSpritePaths[type][1]);
            this.leader.setPosition(x, y);
            this.leader.setAnimation(h);
            if (type == 6) {
                this.leaderType = 0;
            } else {
                this.leaderType = type;
            }

        } else if (member == 2) {
            if (this.second != null) {
                this.second.image = null;
                this.second = null;
            }

            // Within this map range type 2 uses its alternate sprite set.
            if (type == 2 && KeyState.currentKey >= 199 && KeyState.currentKey < 209) {
                type = 7;
            }

            // Same substitution for slot 2: type 7 sprites are recorded as type 2.
            this.second = new Sprite(GameConfig.npcSpritePaths[type][0], GameConfig.npcSpritePaths[type][1]);
            this.second.setPosition(this.leader.x, this.leader.y);
            this.second.setAnimation(this.leader.animation);
            if (type == 7) {
                this.secondType = 2;
            } else {
                this.secondType = type;
            }

        } else {
            if (member == 3) {
                if (this.third != null) {
                    this.third.image = null;
                    this.third = null;
                }

                this.third = new Sprite(GameConfig.npcSpritePaths[type][0], GameConfig.npcSpritePaths[type][1]);
                this.third.setPosition(this.leader.x, this.leader.y);
                this.third.setAnimation(this.leader.animation);
                // Slot 3 gets no substitution, but it still records type 7 as 2.
                this.thirdType = type == 7 ? 2 : type;
            }

        }
    }

    /**
     * Only slots 2 and 3 can be cleared; the leader slot is replaced through setMember.
     */
    public final void clearMember(int member) {
        if (member == 2) {
            if (this.second != null) {
                this.second.image = null;
                this.second = null;
            }
        } else if (member == 3 && this.third != null) {
            this.third.image = null;
            this.third = null;
        }

    }

    private void setLeaderState(int state) {
        if (this.leader != null) {
            this.leader.setAnimation(state);
        }

    }

    private void updateMembers() {
        // Advances all member animations and takes one movement step if moved is set. It needs a
        // leader whenever mode is not -1.
        if (this.mode != -1) {
            this.leader.update();
            if (this.second != null) {
                this.second.update();
            }

            if (this.third != null) {
                this.third.update();
            }

            if (this.moved && this.leader != null) {
                this.moveByMode();
            }

        }
    }

    public final void update() {
        // The vehicle is placed at the leader's coordinates from before this call's step. Movement
        // then runs before updateState, so a new mode from input already moves on the same call
        // that sets its walk animation.
        if (this.following) {
            this.sprite.setPosition(this.leader.x, this.leader.y);
            this.sprite.update();
        }

        this.updateMembers();
        this.updateState();
    }

    private void chaseUp(Sprite target, Sprite follower, boolean check) {
        // Used while the leader walks left. The follower first matches the target's row one step
        // at a time, then closes in from the right until it is within 21 px; with check false (map
        // scrolling) it only turns to face left. Example with step 4: target.x 100 and follower.x
        // 125 on the same row gives 125 > 121, so it moves to 121 and then stops. The offsetX on
        // both sides cancels out.
        if (follower.y < target.y) {
            if (follower.animation != 0) {
                follower.setAnimation(0);
            }
            follower.move(0, GameConfig.pageIndex);

        } else if (follower.y > target.y) {
            if (follower.animation != 1) {
                follower.setAnimation(1);
            }
            follower.move(0, -GameConfig.pageIndex);

        } else if (follower.x + game.mapStage.tileMap.offsetX > target.x + game.mapStage.tileMap.offsetX + 21 && check) {
            if (follower.animation != 2) {
                follower.setAnimation(2);
            }
            follower.move(-GameConfig.pageIndex, 0);

        } else if (target.x > follower.x - 21) {
        } else if (follower.animation != 2) {
            follower.setAnimation(2);
        }
    }

    private void chaseDown(Sprite target, Sprite follower, boolean check) {
        // Mirror of chaseUp for walking right: the follower matches the row, then closes in from
        // the left to within 21 px.
        if (follower.y < target.y) {
            if (follower.animation != 0) {
                follower.setAnimation(0);
            }
            follower.move(0, GameConfig.pageIndex);

        } else if (follower.y > target.y) {
            if (follower.animation != 1) {
                follower.setAnimation(1);
            }
            follower.move(0, -GameConfig.pageIndex);

        } else if (follower.x + game.mapStage.tileMap.offsetX < target.x - 21 + game.mapStage.tileMap.offsetX && check) {
            if (follower.animation != 3) {
                follower.setAnimation(3);
            }
            follower.move(GameConfig.pageIndex, 0);

        } else if (target.x < follower.x + 21) {
        } else if (follower.animation != 3) {
            follower.setAnimation(3);
        }
    }

    private void chaseLeft(Sprite target, Sprite follower, boolean check) {
        // Used while the leader walks up: the follower aligns the column first, then moves up
        // while it is more than 21 px below the target.
        if (follower.x < target.x) {
            follower.move(GameConfig.pageIndex, 0);
            if (follower.animation != 3) {
                follower.setAnimation(3);
            }
        } else {
            if (follower.x > target.x) {
                follower.move(-GameConfig.pageIndex, 0);
                if (follower.animation != 2) {
                    follower.setAnimation(2);
                }
            } else if (follower.y + game.mapStage.tileMap.offsetY > target.y + 21 + game.mapStage.tileMap.offsetY && check) {
                if (follower.animation != 1) {
                    follower.setAnimation(1);
                }
                follower.move(0, -GameConfig.pageIndex);

            } else if (target.y > follower.y - 21) {
            } else if (follower.animation != 1) {
                follower.setAnimation(1);
            }
        }
    }

    private static void chaseRight(Sprite target, Sprite follower, boolean check) {
        // Used while the leader walks down: the follower aligns the column first, then moves down
        // while it is more than 21 px above the target.
        if (follower.x < target.x) {
            follower.move(GameConfig.pageIndex, 0);
            if (follower.animation != 3) {
                follower.setAnimation(3);
            }
        } else {
            if (follower.x > target.x) {
                follower.move(-GameConfig.pageIndex, 0);
                if (follower.animation != 2) {
                    follower.setAnimation(2);
                }
            } else if (follower.y < target.y - 21 && check) {
                if (follower.animation != 0) {
                    follower.setAnimation(0);
                }
                follower.move(0, GameConfig.pageIndex);

            } else if (target.y < follower.y + 21) {
            } else if (follower.animation != 0) {
                follower.setAnimation(0);
            }
        }
    }

    // Moves the leader in the current direction, scrolling the map instead once the leader passes the screen center.
    private void moveByMode() {
        if (this.leader != null) {
            label405:
            {
                // Selections on the trap and chest layers and the actors' talk flags are cleared
                // before every step, even one that ends up blocked.
                if (game.mapStage.trapLayer != null) {
                    game.mapStage.trapLayer.clearSelection();
                }

                if (game.mapStage.chestGroup != null) {
                    game.mapStage.chestGroup.clearSelection();
                }

                if (game.mapStage.glowChestGroup != null) {
                    game.mapStage.glowChestGroup.clearSelection();
                }

                if (game.mapStage.actorLayer != null) {
                    game.mapStage.actorLayer.clearTalkFlags();
                }

                // Each case first tests the leader's hitbox for that direction against tiles (map
                // coordinates, hence minus the offset); a hit sets blocked and hitTarget, and
                // nothing moves. A touch reported by isTouchingHitbox also stops the step but sets
                // no flag, so the walk stays active.
                this.hitTarget = false;
                switch (this.mode) {
                    case 0:
                        if (game.mapStage.tileMap.collides(this.leader.x + GameConfig.downHitbox[this.frame][0] - game.mapStage.tileMap.offsetX, this.leader.y + GameConfig.downHitbox[this.frame][1] - game.mapStage.tileMap.offsetY, GameConfig.downHitbox[this.frame][2], GameConfig.downHitbox[this.frame][3])) {
                            this.blocked = true;
                            this.hitTarget = true;
                            return;
                        }

                        if (game.mapStage.isTouchingHitbox(GameConfig.downHitbox[this.frame])) {
                            return;
                        }

                        // Past the screen middle the map scrolls instead of the leader, as long as
                        // the map's bottom edge is still below the screen.
                        if (this.leader.y > GameConfig.screenHeight / 2) {
                            if (game.mapStage.tileMap.offsetY + game.mapStage.tileMap.pixelHeight > GameConfig.screenHeight) {
                                // Shifts the tile map up by one step and passes the same amount to
                                // the other layers through forwardKeyToLayers.
                                game.mapStage.tileMap.shiftY(-GameConfig.pageIndex);
                                game.mapStage.forwardKeyToLayers(-GameConfig.pageIndex);
                                if (this.second != null) {
                                    // With check false the follower does not advance along the
                                    // walking axis. It is pushed up with the map only while it is
                                    // closer than 21 px above the leader, so the gap settles at
                                    // about 21 px.
                                    chaseRight(this.leader, this.second, false);
                                    if (this.second.y > this.leader.y - 21) {
                                        this.second.move(0, -GameConfig.pageIndex);
                                    }
                                }

                                if (this.third != null) {
                                    chaseRight(this.second, this.third, false);
                                    if (this.third.y > this.second.y - 21) {
                                        this.third.move(0, -GameConfig.pageIndex);
                                    }
                                }
                                break label405;
                            }
                            // Once the map's bottom is reached, the leader walks on toward the
                            // screen edge.
                            this.leader.move(0, GameConfig.pageIndex);
                            if (this.second != null) {
                                chaseRight(this.leader, this.second, true);
                            }

                            if (this.third != null) {
                                chaseRight(this.second, this.third, true);
                                return;
                            }
                            break label405;
                        }

                        // Above the middle the leader walks and the followers chase normally.
                        this.leader.move(0, GameConfig.pageIndex);
                        if (this.second != null) {
                            chaseRight(this.leader, this.second, true);
                        }

                        if (this.third != null) {
                            chaseRight(this.second, this.third, true);
                            return;
                        }
                        break;

                    case 1:
                        if (game.mapStage.tileMap.collides(this.leader.x + GameConfig.upHitbox[this.frame][0] - game.mapStage.tileMap.offsetX, this.leader.y + GameConfig.upHitbox[this.frame][1] - game.mapStage.tileMap.offsetY, GameConfig.upHitbox[this.frame][2], GameConfig.upHitbox[this.frame][3])) {
                            this.blocked = true;
                            this.hitTarget = true;
                            return;
                        }

                        if (game.mapStage.isTouchingHitbox(GameConfig.upHitbox[this.frame])) {
                            return;
                        }

                        if (this.leader.y < GameConfig.screenHeight / 2) {
                            // Scrolls only if a full step still fits. With step 4, an offsetY of
                            // -4 shifts to 0, while -2 leaves the map in place and lets the leader
                            // walk.
                            if (game.mapStage.tileMap.offsetY <= -GameConfig.pageIndex) {
                                game.mapStage.tileMap.shiftY(GameConfig.pageIndex);
                                game.mapStage.forwardKeyToLayers(GameConfig.pageIndex);
                                if (this.second != null) {
                                    chaseLeft(this.leader, this.second, false);
                                    if (this.second.y < this.leader.y + 21) {
                                        this.second.move(0, GameConfig.pageIndex);
                                    }
                                }

                                if (this.third != null) {
                                    chaseLeft(this.second, this.third, false);
                                    if (this.third.y < this.second.y + 21) {
                                        this.third.move(0, GameConfig.pageIndex);
                                    }
                                }
                                break label405;
                            }

                            this.leader.move(0, -GameConfig.pageIndex);
                            if (this.second != null) {
                                chaseLeft(this.leader, this.second, true);
                            }

                            if (this.third != null) {
                                chaseLeft(this.second, this.third, true);
                                return;
                            }
                            break label405;
                        }

                        this.leader.move(0, -GameConfig.pageIndex);
                        if (this.second != null) {
                            chaseLeft(this.leader, this.second, true);
                        }

                        if (this.third != null) {
                            chaseLeft(this.second, this.third, true);
                            return;
                        }
                        break;

                    case 2:
                        label399:
                        {
                            if (game.mapStage.tileMap.collides(this.leader.x + GameConfig.leftHitbox[this.frame][0] - game.mapStage.tileMap.offsetX, this.leader.y + GameConfig.leftHitbox[this.frame][1] - game.mapStage.tileMap.offsetY, GameConfig.leftHitbox[this.frame][2], GameConfig.leftHitbox[this.frame][3])) {
                                this.blocked = true;
                                this.hitTarget = true;
                            } else {
                                if (game.mapStage.isTouchingHitbox(GameConfig.leftHitbox[this.frame])) {
                                    return;
                                }

                                if (this.leader.x < GameConfig.screenWidth / 2) {
                                    // Same rule horizontally, except that horizontal shifts reach
                                    // the layers through forwardKeyReleaseToLayers.
                                    if (game.mapStage.tileMap.offsetX <= -GameConfig.pageIndex) {
                                        game.mapStage.tileMap.shiftX(GameConfig.pageIndex);
                                        game.mapStage.forwardKeyReleaseToLayers(GameConfig.pageIndex);
                                        if (this.second != null) {
                                            chaseUp(this.leader, this.second, false);
                                            if (this.second.x < this.leader.x + 21) {
                                                this.second.move(GameConfig.pageIndex, 0);
                                            }
                                        }

                                        if (this.third != null) {
                                            chaseUp(this.second, this.third, false);
                                            if (this.third.x < this.second.x + 21) {
                                                this.third.move(GameConfig.pageIndex, 0);
                                                return;
                                            }
                                        }
                                        break label399;
                                    }

                                    this.leader.move(-GameConfig.pageIndex, 0);
                                    if (this.second != null) {
                                        chaseUp(this.leader, this.second, true);
                                    }

                                    if (this.third != null) {
                                        chaseUp(this.second, this.third, true);
                                        return;
                                    }
                                    break label399;
                                }

                                this.leader.move(-GameConfig.pageIndex, 0);
                                if (this.second != null) {
                                    chaseUp(this.leader, this.second, true);
                                }

                                if (this.third != null) {
                                    chaseUp(this.second, this.third, true);
                                    return;
                                }
                            }
                        }
                        break;

                    case 3:
                        label393:
                        {
                            if (game.mapStage.tileMap.collides(this.leader.x + GameConfig.rightHitbox[this.frame][0] - game.mapStage.tileMap.offsetX, this.leader.y + GameConfig.rightHitbox[this.frame][1] - game.mapStage.tileMap.offsetY, GameConfig.rightHitbox[this.frame][2], GameConfig.rightHitbox[this.frame][3])) {
                                this.blocked = true;
                                this.hitTarget = true;
                            } else {
                                if (game.mapStage.isTouchingHitbox(GameConfig.rightHitbox[this.frame])) {
                                    return;
                                }

                                if (this.leader.x > GameConfig.screenWidth / 2) {
                                    // Scrolls while the map's right edge is still past the screen.
                                    if (game.mapStage.tileMap.offsetX + game.mapStage.tileMap.pixelWidth > GameConfig.screenWidth) {
                                        game.mapStage.tileMap.shiftX(-GameConfig.pageIndex);
                                        game.mapStage.forwardKeyReleaseToLayers(-GameConfig.pageIndex);
                                        if (this.second != null) {
                                            this.chaseDown(this.leader, this.second, false);
                                            if (this.second.x > this.leader.x - 21) {
                                                this.second.move(-GameConfig.pageIndex, 0);
                                            }
                                        }

                                        if (this.third != null) {
                                            this.chaseDown(this.second, this.third, false);
                                            if (this.third.x > this.second.x - 21) {
                                                this.third.move(-GameConfig.pageIndex, 0);
                                                return;
                                            }
                                        }
                                        break label393;
                                    }

                                    this.leader.move(GameConfig.pageIndex, 0);
                                    if (this.second != null) {
                                        this.chaseDown(this.leader, this.second, true);
                                    }

                                    if (this.third != null) {
                                        this.chaseDown(this.second, this.third, true);
                                        return;
                                    }
                                    break label393;
                                }

                                this.leader.move(GameConfig.pageIndex, 0);
                                if (this.second != null) {
                                    this.chaseDown(this.leader, this.second, true);
                                }

                                if (this.third != null) {
                                    this.chaseDown(this.second, this.third, true);
                                    return;
                                }
                            }
                        }
                }

            }
        }
    }

    public final void keyPressed(int key) {
        // Direction keys set moved and the mode: -4 or 104 gives 3, -3 or 102 gives 2, -2 or 98
        // gives 0, and -1 or 116 gives 1. Repeating the current direction only sets moved again,
        // and key 109 toggles riding.
        if (!this.inputLocked) {
            switch (key) {
                case -4:
                case 104:
                    this.moved = true;
                    if (this.mode != 3) {
                        this.mode = 3;
                        return;
                    }
                    break;
                case -3:
                case 102:
                    this.moved = true;
                    if (this.mode != 2) {
                        this.mode = 2;
                        return;
                    }
                    break;
                case -2:
                case 98:
                    this.moved = true;
                    if (this.mode != 0) {
                        this.mode = 0;
                        return;
                    }
                    break;
                case -1:
                case 116:
                    this.moved = true;
                    if (this.mode != 1) {
                        this.mode = 1;
                        return;
                    }
                    break;
                case 109:
                    // Riding needs game.rideEnabled. When cashPack2 is unset in hard mode, screen
                    // 3 is opened instead of toggling.
                    if (!game.rideEnabled) {
                        return;
                    }

                    if (!game.cashPack2 && GameConfig.hardMode) {
                        this.game.openScreen(3, 0, 0, false);
                        return;
                    }
                    if (this.following) {
                        this.following = false;
                    } else {
                        this.following = true;
                    }
                    this.setFollowing(this.following);
            }

        }
    }

    public final void keyReleased(int key) {
        // Releasing any direction key sets blocked, so the next updateState ends the walk and
        // switches to the standing pose.
        if (!this.inputLocked) {
            switch (key) {
                case -4:
                case -3:
                case -2:
                case -1:
                case 98:
                case 102:
                case 104:
                case 116:
                    if (!this.blocked) {
                        this.blocked = true;
                        return;
                    }
            }
        }
    }

    public final void pointerPressed(int x, int y) {
        // Buttons 0 to 3 give modes 1, 0, 2 and 3. Button 5 toggles riding under the same rules as
        // key 109.
        if (!this.inputLocked) {
            label72:
            {
                if (GfxUtil.hitButton(x, y, 0, true)) {
                    this.moved = true;
                    if (this.mode != 1) {
                        this.mode = 1;
                        return;
                    }
                } else if (GfxUtil.hitButton(x, y, 1, true)) {
                    this.moved = true;
                    if (this.mode != 0) {
                        this.mode = 0;
                        return;
                    }
                } else if (GfxUtil.hitButton(x, y, 2, true)) {
                    this.moved = true;
                    if (this.mode != 2) {
                        this.mode = 2;
                        return;
                    }
                } else if (GfxUtil.hitButton(x, y, 3, true)) {
                    this.moved = true;
                    if (this.mode != 3) {
                        this.mode = 3;
                        return;
                    }
                } else {
                    if (!GfxUtil.hitButton(x, y, 5, true)) {
                        break label72;
                    }

                    if (!game.rideEnabled) {
                        return;
                    }
                    if (!game.cashPack2 && GameConfig.hardMode) {
                        this.game.openScreen(3, 0, 0, false);
                        break label72;
                    }

                    if (this.following) {
                        this.following = false;
                    } else {
                        this.following = true;
                    }

                    this.setFollowing(this.following);
                    return;
                }
            }
        }
    }

    public final void pointerReleased(int button) {
        // Any released button index of 0 or more stops the walk; negative values are ignored.
        if (!this.inputLocked && button >= 0 && !this.blocked) {
            this.blocked = true;
        }
    }

    private void updateState() {
        // While a menu screen is open, the pose and walk state stay frozen.
        if (game.mapStage.menuScreen != null) {
            return;
        }
        if (leader != null) {
            // A new mode switches the leader's animation to it and clears blocked, so an earlier
            // release or collision does not cancel the new walk. The vehicle follows with mode +
            // offset.
            if (leader.animation != mode) {
                blocked = false;
                setLeaderState(mode);
                if (following) {
                    sprite.setAnimation(mode + offset);
                }
            }

            // Ending a walk turns modes 0 to 3 into 4 to 7. The leader's animation catches up on
            // the next call, because it now differs from mode.
            if (blocked || hitTarget) {
                moved = false;
                blocked = false;
                switch (mode) {
                    case 0:
                        mode = 4;
                        break;

                    case 1:
                        mode = 5;
                        break;

                    case 2:
                        mode = 6;
                        break;

                    case 3:
                        mode = 7;
                        break;
                }

                if (second != null) {
                    setIdleFrame(second);
                }
                if (third != null) {
                    setIdleFrame(third);
                }
            }

        }
    }

    public final void enterIdle() {
        // Forces the standing pose at once, including the leader's animation, without touching
        // moved or the vehicle sprite; it needs a leader.
        switch (this.mode) {
            case 0:
                this.mode = 4;
                break;
            case 1:
                this.mode = 5;
                break;
            case 2:
                this.mode = 6;
                break;
            case 3:
                this.mode = 7;
        }

        this.leader.setAnimation(this.mode);
        if (this.second != null) {
            setIdleFrame(this.second);
        }

        if (this.third != null) {
            setIdleFrame(this.third);
        }
    }

    // Walking animations 0-3 map to their standing counterparts 4-7.
    private static void setIdleFrame(Sprite sprite) {
        switch (sprite.animation) {
            case 0:
                sprite.setAnimation(4);
                break;
            case 1:
                sprite.setAnimation(5);
                break;
            case 2:
                sprite.setAnimation(6);
                break;
            case 3:
                sprite.setAnimation(7);
        }

    }

    public final void dispose() {
        // Drops every sprite image and the game reference, after which the group cannot be
        // updated.
        if (this.leader != null) {
            this.leader.image = null;
            this.leader = null;
        }

        if (this.second != null) {
            this.second.image = null;
            this.second = null;
        }

        if (this.third != null) {
            this.third.image = null;
            this.third = null;
        }

        if (this.game != null) {
            this.game = null;
        }

        if (this.sprite != null) {
            this.sprite.image = null;
            this.sprite = null;
        }

    }
}
