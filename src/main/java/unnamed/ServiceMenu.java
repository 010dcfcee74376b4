/*
 * Shows a list of service entries, each pairing a screen id with a label, and opens the screen of
 * the chosen one. Entries are filtered from menuItems by the follower group's average value and
 * the game's pack flags whenever dirty is set, and the first render builds the list. The input
 * handlers only change state or request leaving; render performs the screen switch when state is
 * 1, then marks the list dirty for the next frame. When no entry remains, a message is shown and
 * confirm or back input leaves to screen 1 or 0, depending on whether a map stage exists.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ServiceMenu {
    public GameScreen game;
    private ScrollableList listView;
    /**
     * 0 draws and accepts input; 1 means a choice was confirmed and the next render opens it.
     */
    private int state;
    // each entry: {screen id, label}
    public String[][] menuItems;
    /**
     * labels and keys are index-aligned with the list rows built by rebuildMenu.
     */
    public String[] labels;
    public String[] keys;
    /**
     * Starts true so that the first render builds the list from the current game flags.
     */
    public boolean dirty;
    public Popup messageBox;
    /**
     * Once true it stays true for this instance, because rebuildMenu is only reached from the
     * non-empty branch of renderContent.
     */
    public boolean empty;

    public ServiceMenu(GameScreen game) {
        this.menuItems = new String[][]{{"4", "光速升级"}, {"1", "潜力爆发"}, {"0", "经验礼包"}, {"13", "赚钱秘籍"}};
        this.game = game;
        this.listView = new ScrollableList(Frames._DefineConst);
        this.messageBox = new Popup();
        this.dirty = true;
    }

    private void rebuildMenu() {
        if (this.labels != null) {
            for(int index = 0; index < this.labels.length; ++index) {
                this.labels[index] = null;
            }
            this.labels = null;
        }
        if (this.keys != null) {
            for(int index = 0; index < this.keys.length; ++index) {
                this.keys[index] = null;
            }
            this.keys = null;
        }
        // indices into menuItems of the entries still on offer
        Vector available = new Vector();
        // Example: average 120, cashPack set, expPack and skillPack clear gives indices 2 and 3,
        // so the labels come from rows 2 and 3 of menuItems and the keys are "0" and "13".
        if (this.game.followerGroup.averageValue() < 100) {
            available.addElement("0");
        }
        if (!this.game.cashPack) {
            available.addElement("1");
        }
        if (!this.game.expPack) {
            available.addElement("2");
        }
        if (!this.game.skillPack) {
            available.addElement("3");
        }
        if (available.size() == 0) {
            // With the list dropped, onKey and onPointer take their empty branches, which only
            // handle leaving.
            this.empty = true;
            this.listView = null;
        } else {
            this.empty = false;
            this.labels = new String[available.size()];
            this.keys = new String[available.size()];

            for(int index = 0; index < this.labels.length; ++index) {
                this.labels[index] = this.menuItems[Integer.parseInt(available.elementAt(index).toString())][1];
                this.keys[index] = this.menuItems[Integer.parseInt(available.elementAt(index).toString())][0];
            }
            // The list view is reset after each rebuild, since the number of rows may have
            // changed.
            this.listView.reset();
        }
    }

    private void renderContent(Graphics graphics) {
        if (this.empty) {
            // Leaves only once drawWrappedText returns true; the target is screen 1 without a map
            // stage and 0 with one, the same rule the input handlers use.
            if (this.messageBox.drawWrappedText("当前无服务。", graphics)) {
                if (this.game.mapStage == null) {
                    this.game.nextScreen = 1;
                } else {
                    this.game.nextScreen = 0;
                }
                this.game.switchPending = true;
            }
        } else {
            if (this.dirty) {
                this.dirty = false;
                this.rebuildMenu();
            }

            if (this.listView != null) {
                this.listView.drawMenu(graphics, this.labels);
            }
        }
    }

    public final void render(Graphics graphics) {
        switch(this.state) {
            case 0:
                this.renderContent(graphics);
                break;
            case 1:
                // Uses the list selection as it stands after the confirming key or pointer was
                // also passed to the list. Setting dirty afterwards rebuilds the entries on the
                // next frame, so an entry whose flag changed while the opened screen ran is
                // filtered out.
                this.game.openScreen(Integer.parseInt(this.keys[this.listView.getSelectedIndex()]), 14, 14, false);
                this.state = 0;
                this.dirty = true;
        }

        // Restores the full-screen clip before returning, whatever clip the drawing above left
        // set.
        graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    public final void release() {
        if (this.game != null) {
            this.game = null;
        }
        if (this.listView != null) {
            this.listView = null;
        }
        int index;
        if (this.menuItems != null) {
            for(index = 0; index < this.menuItems.length; ++index) {
                for(int column = 0; column < this.menuItems[index].length; ++column) {
                    this.menuItems[index][column] = null;
                }
                this.menuItems[index] = null;
            }
            this.menuItems = null;
        }
        if (this.labels != null) {
            for(index = 0; index < this.labels.length; ++index) {
                this.labels[index] = null;
            }
            this.labels = null;
        }
        if (this.keys != null) {
            for(index = 0; index < this.keys.length; ++index) {
                this.keys[index] = null;
            }
            this.keys = null;
        }

        if (this.messageBox != null) {
            this.messageBox = null;
        }
    }

    public final void onKey(int keyCode) {
        if (this.empty) {
            if (keyCode == -5 || keyCode == 103) {
                if (this.game.mapStage == null) {
                    this.game.nextScreen = 1;
                } else {
                    this.game.nextScreen = 0;
                }
                this.game.switchPending = true;
            }
        } else {
            // Only state 0 takes keys; while state is 1 keys are ignored until render opens the
            // chosen screen.
            switch(this.state) {
                case 0:
                    if (this.listView == null) {
                        return;
                    }
                    if (keyCode == -7) {
                        if (this.game.mapStage == null) {
                            this.game.nextScreen = 1;
                        } else {
                            this.game.nextScreen = 0;
                        }
                        this.game.switchPending = true;
                    } else if (keyCode == -5 || keyCode == -6 || keyCode == 103) {
                        this.state = 1;
                    }

                    // The list receives every key, including the one that just set state 1, before
                    // render reads its selection.
                    this.listView.handleKey(keyCode);
            }

        }
    }

    public final void onPointer(int x, int y) {
        if (this.empty) {
            if (GfxUtil.hitButton(x, y, 4, true) || GfxUtil.hitButton(x, y, 7, true)) {
                if (this.game.mapStage == null) {
                    this.game.nextScreen = 1;
                } else {
                    this.game.nextScreen = 0;
                }
                this.game.switchPending = true;
            }
        } else {
            switch(this.state) {
                case 0:
                    if (this.listView == null) {
                        return;
                    }
                    // Button 7 leaves and 6 or 4 confirm; because 7 is tested first, a point that
                    // hits it never confirms.
                    if (GfxUtil.hitButton(x, y, 7, true)) {
                        if (this.game.mapStage == null) {
                            this.game.nextScreen = 1;
                        } else {
                            this.game.nextScreen = 0;
                        }
                        this.game.switchPending = true;
                    } else if (GfxUtil.hitButton(x, y, 6, true) || GfxUtil.hitButton(x, y, 4, true)) {
                        this.state = 1;
                    }

                    this.listView.handleKeyAction(x, y);
            }

        }
    }
}
