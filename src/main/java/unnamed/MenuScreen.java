package unnamed;

import javax.microedition.lcdui.Graphics;

/** Holds the story scene that runs on the map (BaseScene.menuScreen). */
public final class MenuScreen {
    public SceneView screen;
    private BaseScene owner;

    public MenuScreen(BaseScene owner) {
        this.owner = owner;
    }

    /** onEntry: true when opened on map entry (the map is not loaded yet: the scene starts on the first draw), false from an event region. */
    public final void open(boolean onEntry) {
        if (!onEntry) {
            owner.isFinished();
        }
    }

    public final void draw(Graphics g) {
        if (owner.isFinished()) {
            screen.render(g);
        }
    }

    public final void release() {
        if (screen != null) {
            screen.release();
            screen = null;
        }
    }
}
