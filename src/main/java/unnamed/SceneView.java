/*
 * Base class for scripted scene steps: subclasses supply update and render, and the helpers here
 * walk dialog-layer NPCs and the three follower sprites toward map-relative targets, scroll the
 * tile map, and draw scrolling text pages and paged dialog with typewriter text, speaker markers
 * and head portraits. Movement and scroll helpers move at most one step of GameConfig.pageIndex
 * pixels per call and return true once the target is reached, so callers poll them every frame.
 * drawDialog, drawText, onKey and onPointer share the typewriter state: input only sets tapPending
 * while textActive is true, drawText turns taps into wrap or page-advance requests, and the next
 * drawDialog call consumes an advance. release drops loaded resources and, unless a reload is
 * requested, detaches the view from its scene.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class SceneView {

    /**
     * Scene whose layers, tile map and follower group every helper works on; release sets it to
     * null unless the scene is reloading.
     */
    public BaseScene game;
    public int stateIndex;

    /**
     * Extra pixels added to the map offset so that the sum is a multiple of GameConfig.pageIndex
     * while scrolling; reset to 0 when that axis reaches its target.
     */
    public int remainderY;
    public int remainderX;

    /**
     * Current cell of drawScrolling's strip and a call counter that advances the cell every second
     * call; both are shared by every drawScrolling call on this view.
     */
    public int frameIndex;
    public int frameTick;

    /**
     * One row per dialog page with six columns: [0] typewriter text, [1] bubble text, [2] head
     * index or null or -1, [3] head frame or -1, [4] speaker anchor or null, [5] speaker strip
     * row; non-null numeric columns must parse with Integer.parseInt.
     */
    public String[][] dialogRows;
    public Sprite cursor;
    public Sprite[] sprites;

    public Image background;
    /**
     * Text for drawTextPage, where '/' forces a line break and is not drawn.
     */
    private String text;
    /**
     * Vertical offset of the scrolling text page; starts at the screen height and drops by 2 per
     * drawTextPage call.
     */
    public int textScrollY;

    /**
     * Portrait images indexed by column [2] of a dialog row.
     */
    public Image[] headImages;
    /**
     * Nine ints per portrait: [0],[1] base clip size, [2],[3] frame-grid draw offset, [4],[5]
     * frame clip offset, [6],[7] cell width and height, [8] cells per column, so frame/[8] picks
     * the column and frame%[8] the row.
     */
    public int[][] headFrames;
    /**
     * Index of the dialog page being shown; drawDialog reports completion when it equals
     * dialogRows.length.
     */
    public int pageIndex;

    /**
     * Pen position inside drawText, reset at the start of every call.
     */
    private int lineX=0;
    private int lineY=0;

    /**
     * First character of the two-line window shown by drawText, and the count of characters
     * revealed so far; both reset when a page advances.
     */
    private int startChar;
    private int charCount;

    /**
     * wrapPending is set by a tap while waiting; waiting is set when the text overflows the second
     * line and stops further reveal until the window moves.
     */
    private boolean wrapPending;
    private boolean waiting;

    /**
     * Set by drawText when a tap arrives after the whole page is shown; drawDialog consumes it on
     * its next call.
     */
    public boolean advancePending;
    /**
     * True while drawText is not revealing characters (page complete or waiting), which is when
     * the prompt sprite is drawn and input is accepted.
     */
    public boolean textActive;

    /**
     * Tap registered by onKey or onPointer; drawText clears it at the end of every call.
     */
    public boolean tapPending;

    /**
     * Calls the abstract update before any subclass field initializers have run, so overrides must
     * not depend on them.
     */
    public SceneView(BaseScene scene)
    {
		game = scene;
		update();
    }

    public abstract void update();


    public abstract void render(Graphics g);


    /**
     * Coordinates are map-relative; adding the tile map offset turns them into the sprite's layer
     * coordinates, which the move helpers below compare against in the same way.
     */
    public final void placeSprite(int id,int x,int y,int anim)
    {
            game.dialogLayer.npcs[id].setPosition(x+game.tileMap.offsetX,y+game.tileMap.offsetY);
            game.dialogLayer.npcs[id].setAnimation(anim);

    }

    public final void setSpriteFrame(int id,int anim)
    {
            game.dialogLayer.npcs[id].setAnimation(anim);
    }

    public final void setSpriteVisible(int id,boolean flag)
    {
            game.dialogLayer.npcs[id].visible=flag;
    }

    private void moveSprite(int id,int dx,int dy)
    {
            game.dialogLayer.npcs[id].move(dx,dy);
    }

    /**
     * Moves the NPC up one step per call until its y is at or above stopY plus the map offset,
     * using animation 1 while walking and 5 on arrival; e.g. offsetY -16, stopY 40, step 4 and y
     * 32 gives 28, 24, then true on the third call.
     */
    public final boolean moveUp(int id,int stopY)
    {
		boolean finished=false;
		// Strict comparison, so a step that overshoots still finishes on the next call instead of
		// oscillating.
		if (game.dialogLayer.npcs[id].y>stopY+game.tileMap.offsetY)
		{
			if (game.dialogLayer.npcs[id].animation!=1)
			{
				game.dialogLayer.npcs[id].setAnimation(1);
			}
			// Advances the walk frame before moving so the animation plays while the sprite
			// travels.
			game.dialogLayer.npcs[id].update();
			moveSprite(id,0,-GameConfig.pageIndex);
		}
		else
		{
			finished=true;
			game.dialogLayer.npcs[id].setAnimation(5);
		}
		return finished;
    }

    /**
     * Same as moveUp but downward: animation 0 while walking, 4 on arrival.
     */
    public final boolean moveDown(int id,int stopY)
    {
		boolean finished=false;
		if (game.dialogLayer.npcs[id].y<stopY+game.tileMap.offsetY)
		{
			if (game.dialogLayer.npcs[id].animation!=0)
			{
				game.dialogLayer.npcs[id].setAnimation(0);
			}
			game.dialogLayer.npcs[id].update();
			moveSprite(id,0,GameConfig.pageIndex);
		}
		else
		{
			finished=true;
			game.dialogLayer.npcs[id].setAnimation(4);
		}
		return finished;
    }

    /**
     * Leftward version: animation 2 while walking, 6 on arrival.
     */
    public final boolean moveLeft(int id,int stopX)
    {
		    boolean finished=false;
		    if (game.dialogLayer.npcs[id].x>stopX+game.tileMap.offsetX)
			{
				if (game.dialogLayer.npcs[id].animation!=2)
				{
					game.dialogLayer.npcs[id].setAnimation(2);
				}
				game.dialogLayer.npcs[id].update();
				moveSprite(id,-GameConfig.pageIndex,0);
			}
			else
			{
				finished=true;
				game.dialogLayer.npcs[id].setAnimation(6);
			}
			return finished;
    }

    /**
     * Rightward version: animation 3 while walking, 7 on arrival.
     */
    public final boolean moveRight(int id,int stopX)
    {
		    boolean finished=false;
		    if (game.dialogLayer.npcs[id].x<stopX+game.tileMap.offsetX)
			{
				if (game.dialogLayer.npcs[id].animation!=3)
				{
					game.dialogLayer.npcs[id].setAnimation(3);
				}
				game.dialogLayer.npcs[id].update();
				moveSprite(id,GameConfig.pageIndex,0);
			}
			else
			{
				finished=true;
				game.dialogLayer.npcs[id].setAnimation(7);
			}
			return finished;
    }

    /**
     * Shifts the tile map and then has each existing layer recompute its positions from the new
     * offset; layers are null-checked because a scene may lack some of them.
     */
    public final void resetView(int x,int y)
    {

		    game.tileMap.shift(x,y);
		    if (game.actorLayer!=null)
		    {
			    game.actorLayer.updatePositions();
		    }
		    if (game.dialogLayer!=null)
		    {
			    game.dialogLayer.updatePositions();
		    }
		    if (game.monsterLayer!=null)
		    {
			    game.monsterLayer.syncPositions();
		    }
    }

    /**
     * Each call moves at most one step on one axis; returns true only in the call where both axes
     * are already at their targets.
     */
    public final boolean moveTo(int x,int y)
    {
		    boolean finished=false;
		    boolean verticalDone=scrollVertical(y);
		    // horizontal scrolling only starts once the vertical target is reached
		    boolean horizontalDone=verticalDone&&scrollHorizontal(x);
		    if (verticalDone&&horizontalDone)
		    {
			    finished=true;
		    }
		    return finished;
    }

    /**
     * One vertical scroll step per call; GameConfig.pageIndex must be nonzero or the modulo
     * throws. Example with step 4, offsetY 6, y 13: remainderY becomes 2 (sum 8), y rounds up to
     * 16, offsetY goes 10 then 14, and the third call finds 16 equal, returns true and clears
     * remainderY.
     */
    public final boolean scrollVertical(int y)
    {
		    boolean finished=false;
		    int i=0;
		    // Rounds the current position up to a step multiple; also terminates for negative
		    // sums, since Java's remainder stays negative until the sum reaches a multiple.
		    while ((game.tileMap.offsetY+remainderY)%GameConfig.pageIndex!=0)
		    {
			    remainderY++;
		    }
		    // Rounds the target up to a step multiple so the stepped position can land on it
		    // exactly.
		    while (y%GameConfig.pageIndex!=0)
		    {
			    y++;
		    }
		    if (game.tileMap.offsetY+remainderY>y)
		    {
			    i=-GameConfig.pageIndex;
		    }
		    else
		    {
			    if (game.tileMap.offsetY+remainderY<y)
			    {
				    i=GameConfig.pageIndex;
			    }
			    else
			    {
				    finished=true;
				    remainderY=0;
			    }
		    }
		    if (!finished)
		    {
			    // Followers are moved by the same amount as the offset so their map-relative
			    // position stays the same.
			    game.tileMap.offsetY+=i;
			    game.forwardKeyToLayers(i);
			    if (game.game.followerGroup.leader!=null)
			    {
				    game.game.followerGroup.leader.move(0,i);
			    }
			    if (game.game.followerGroup.second!=null)
			    {
				    game.game.followerGroup.second.move(0,i);
			    }
			    if (game.game.followerGroup.third!=null)
			    {
				    game.game.followerGroup.third.move(0,i);
			    }
		    }
		    return finished;
    }

    /**
     * Horizontal twin of scrollVertical with the same rounding and one step per call, using
     * remainderX and offsetX.
     */
    public final boolean scrollHorizontal(int x)
    {
		    boolean finished=false;
		    int i=0;
		    while ((game.tileMap.offsetX+remainderX)%GameConfig.pageIndex!=0)
		    {
			    remainderX++;
		    }
		    while (x%GameConfig.pageIndex!=0)
		    {
			    x++;
		    }
		    if (game.tileMap.offsetX+remainderX>x)
		    {
			    i=-GameConfig.pageIndex;
		    }
		    else
		    {
			    if (game.tileMap.offsetX+remainderX<x)
			    {
				    i=GameConfig.pageIndex;
			    }
			    else
			    {
				    finished=true;
				    remainderX=0;
			    }
		    }
		    if (!finished)
		    {
			    game.tileMap.offsetX+=i;
			    game.forwardKeyReleaseToLayers(i);
			    if (game.game.followerGroup.leader!=null)
			    {
				    game.game.followerGroup.leader.move(i,0);
			    }
			    if (game.game.followerGroup.second!=null)
			    {
				    game.game.followerGroup.second.move(i,0);
			    }
			    if (game.game.followerGroup.third!=null)
			    {
				    game.game.followerGroup.third.move(i,0);
			    }
		    }
		    return finished;
    }

    /**
     * Follower id is 1 for leader, 2 for second, 3 for third.
     */
    public final void placeWithFrame(int id,int x,int y,int frame)
    {
		    placePart(id,x,y);
		    setPartFrame(id,frame);
    }

    /**
     * Any id other than 1 or 2 targets the third follower, unlike placePart and setPartFrame,
     * which ignore ids outside 1–3.
     */
    public final void setPartVisible(int id, boolean state)
    {
		    if (id==1)
		    {
			    game.game.followerGroup.leader.visible=state;
		    }
		    else if (id==2)
		    {
			    game.game.followerGroup.second.visible=state;
		    }
		    else
		    {
			    game.game.followerGroup.third.visible=state;
		    }
    }

    public final void placePart(int id,int x,int y)
    {
		    if (id==1)
		    {
			    game.game.followerGroup.leader.setPosition(x+game.tileMap.offsetX,y+game.tileMap.offsetY);
		    }
		    else if (id==2)
		    {
			    game.game.followerGroup.second.setPosition(x+game.tileMap.offsetX,y+game.tileMap.offsetY);
		    }
		    else if (id==3)
		    {
			    game.game.followerGroup.third.setPosition(x+game.tileMap.offsetX,y+game.tileMap.offsetY);
		    }
    }

    /**
     * For the leader the frame is also stored in followerGroup.mode.
     */
    public final void setPartFrame(int id,int frame)
    {
		    if (id==1)
		    {
			    game.game.followerGroup.leader.setAnimation(frame);
			    game.game.followerGroup.mode=frame;
		    }
		    else if (id==2)
		    {
			    game.game.followerGroup.second.setAnimation(frame);
		    }
		    else if (id==3)
		    {
			    game.game.followerGroup.third.setAnimation(frame);
		    }
    }

    /**
     * Follower version of moveUp with the same step, animations 1 and 5, and map-relative stop; an
     * id outside 1–3 moves nothing and always returns false.
     */
    public final boolean moveUpPart(int id, int stopY)
    {
		    boolean finished=false;
		    switch (id)
		    {
			case 1:

			    if (game.game.followerGroup.leader.y>stopY+game.tileMap.offsetY)
				{
					if (game.game.followerGroup.leader.animation!=1)
					{
						game.game.followerGroup.leader.setAnimation(1);
					}
					game.game.followerGroup.leader.update();
					game.game.followerGroup.leader.move(0,-GameConfig.pageIndex);
				}
				else
				{
					finished=true;
					game.game.followerGroup.leader.setAnimation(5);
				}
			    break;
			case 2:

			    if (game.game.followerGroup.second.y>stopY+game.tileMap.offsetY)
				{
					if (game.game.followerGroup.second.animation!=1)
					{
						game.game.followerGroup.second.setAnimation(1);
					}
					game.game.followerGroup.second.update();
					game.game.followerGroup.second.move(0,-GameConfig.pageIndex);
				}
				else
				{
					finished=true;
					game.game.followerGroup.second.setAnimation(5);
				}
			    break;
			case 3:

			    if (game.game.followerGroup.third.y>stopY+game.tileMap.offsetY)
				{
					if (game.game.followerGroup.third.animation!=1)
					{
						game.game.followerGroup.third.setAnimation(1);
					}
					game.game.followerGroup.third.update();
					game.game.followerGroup.third.move(0,-GameConfig.pageIndex);
				}
				else
				{
					finished=true;
					game.game.followerGroup.third.setAnimation(5);
				}
			    break;
		    }
		    return finished;
    }

    /**
     * Follower version of moveDown: animation 0 while walking, 4 on arrival.
     */
    public final boolean moveDownPart(int id, int stopY)
    {
		    boolean finished=false;
		    switch (id)
		    {
			case 1:

			    if (game.game.followerGroup.leader.y<stopY+game.tileMap.offsetY)
				{
					if (game.game.followerGroup.leader.animation!=0)
					{
						game.game.followerGroup.leader.setAnimation(0);
					}
					game.game.followerGroup.leader.update();
					game.game.followerGroup.leader.move(0,GameConfig.pageIndex);
				}
				else
				{
					finished=true;
					game.game.followerGroup.leader.setAnimation(4);
				}
			    break;
			case 2:

			    if (game.game.followerGroup.second.y<stopY+game.tileMap.offsetY)
				{
					if (game.game.followerGroup.second.animation!=0)
					{
						game.game.followerGroup.second.setAnimation(0);
					}
					game.game.followerGroup.second.update();
					game.game.followerGroup.second.move(0,GameConfig.pageIndex);
				}
				else
				{
					finished=true;
					game.game.followerGroup.second.setAnimation(4);
				}
			    break;
			case 3:

			    if (game.game.followerGroup.third.y<stopY+game.tileMap.offsetY)
				{
					if (game.game.followerGroup.third.animation!=0)
					{
						game.game.followerGroup.third.setAnimation(0);
					}
					game.game.followerGroup.third.update();
					game.game.followerGroup.third.move(0,GameConfig.pageIndex);
				}
				else
				{
					finished=true;
					game.game.followerGroup.third.setAnimation(4);
				}
			    break;
		    }
		    return finished;
    }

    /**
     * Follower version of moveLeft: animation 2 while walking, 6 on arrival.
     */
    public final boolean moveLeftPart(int id,int stopX)
    {
		    boolean finished=false;
		    switch (id)
		    {
			case 1:

			    if (game.game.followerGroup.leader.x>stopX+game.tileMap.offsetX)
				{
					if (game.game.followerGroup.leader.animation!=2)
					{
						game.game.followerGroup.leader.setAnimation(2);
					}
					game.game.followerGroup.leader.update();
					game.game.followerGroup.leader.move(-GameConfig.pageIndex,0);
				}
				else
				{
					finished=true;
					game.game.followerGroup.leader.setAnimation(6);
				}
			    break;
			case 2:

			    if (game.game.followerGroup.second.x>stopX+game.tileMap.offsetX)
				{
					if (game.game.followerGroup.second.animation!=2)
					{
						game.game.followerGroup.second.setAnimation(2);
					}
					game.game.followerGroup.second.update();
					game.game.followerGroup.second.move(-GameConfig.pageIndex,0);
				}
				else
				{
					finished=true;
					game.game.followerGroup.second.setAnimation(6);
				}
			    break;
			case 3:

			    if (game.game.followerGroup.third.x>stopX+game.tileMap.offsetX)
				{
					if (game.game.followerGroup.third.animation!=2)
					{
						game.game.followerGroup.third.setAnimation(2);
					}
					game.game.followerGroup.third.update();
					game.game.followerGroup.third.move(-GameConfig.pageIndex,0);
				}
				else
				{
					finished=true;
					game.game.followerGroup.third.setAnimation(6);
				}
			    break;
		    }
		    return finished;
    }

    /**
     * Follower version of moveRight: animation 3 while walking, 7 on arrival.
     */
    public final boolean moveRightPart(int id,int stopX)
    {
		    boolean finished=false;
		    switch (id)
		    {
			case 1:

			    if (game.game.followerGroup.leader.x<stopX+game.tileMap.offsetX)
				{
					if (game.game.followerGroup.leader.animation!=3)
					{
						game.game.followerGroup.leader.setAnimation(3);
					}
					game.game.followerGroup.leader.update();
					game.game.followerGroup.leader.move(GameConfig.pageIndex,0);
				}
				else
				{
					finished=true;
					game.game.followerGroup.leader.setAnimation(7);
				}
			    break;
			case 2:

			    if (game.game.followerGroup.second.x<stopX+game.tileMap.offsetX)
				{
					if (game.game.followerGroup.second.animation!=3)
					{
						game.game.followerGroup.second.setAnimation(3);
					}
					game.game.followerGroup.second.update();
					game.game.followerGroup.second.move(GameConfig.pageIndex,0);
				}
				else
				{
					finished=true;
					game.game.followerGroup.second.setAnimation(7);
				}
			    break;
			case 3:

			    if (game.game.followerGroup.third.x<stopX+game.tileMap.offsetX)
				{
					if (game.game.followerGroup.third.animation!=3)
					{
						game.game.followerGroup.third.setAnimation(3);
					}
					game.game.followerGroup.third.update();
					game.game.followerGroup.third.move(GameConfig.pageIndex,0);
				}
				else
				{
					finished=true;
					game.game.followerGroup.third.setAnimation(7);
				}
			    break;
		    }
		    return finished;
    }

    /**
     * Call only when the step is finished: resources are dropped and, when the scene is not
     * reloading, game is null afterwards, so helpers that use game can no longer be called.
     */
    public final void release()
    {
		    KeyState.currentKey++;
		    game.clearBackground=false;
		    if (dialogRows!=null)

		    {
			for (int i=0;i<dialogRows.length;i++) {
			    for (int j=0;j<dialogRows[i].length;j++) {
				    dialogRows[i][j]=null;
			    }
			    dialogRows[i]=null;
			}
			dialogRows=null;
		    }
		    if (cursor!=null)
		    {
			cursor.image=null;
			cursor=null;
		    }
		    if (sprites!=null)
		    {
			    for (int i=0;i<sprites.length;i++)
			    {
			    	// Assumes every slot of sprites is filled, as loadSprites leaves it.
			    	sprites[i].image=null;
			    	sprites[i]=null;
			    }
		    	sprites=null;
		    }
		    if (background!=null)
		    {
		    	background=null;
		    }
		    if (text!=null)
		    {
		    	text=null;
		    }
		    if (headImages!=null) {
			    for (int i=0;i<headImages.length;i++) {
				    headImages[i]=null;
			    }
			    headImages=null;
		    }
		    if (headFrames!=null) {
			    for (int i=0;i<headFrames.length;i++) {
				    headFrames[i]=null;
			    }
			    headFrames=null;
		    }
		    // On a reload the followers are left where the script put them and the scene reference
		    // is kept.
		    if (game.reloadRequested)
		    {
			    return;
		    }
		    else
		    {
			    // Stacks the other followers on the leader with the leader's animation so the
			    // group continues from one spot.
			    if (game.game.followerGroup.second!=null) {
			    	game.game.followerGroup.second.setPosition(game.game.followerGroup.leader.x,game.game.followerGroup.leader.y);
			    	game.game.followerGroup.second.setAnimation(game.game.followerGroup.leader.animation);
			    }
			    if (game.game.followerGroup.third!=null) {
			    	game.game.followerGroup.third.setPosition(game.game.followerGroup.leader.x,game.game.followerGroup.leader.y);
			    	game.game.followerGroup.third.setAnimation(game.game.followerGroup.leader.animation);
			    }
			if (game!=null)
			{
				game=null;
			}
		}
    }


    /**
     * Draws one cell of a strip image clipped to clipWidth by clipHeight: the column is frameIndex
     * and the row is offsetY, in cells of GameConfig.spriteBoxP[1] height. Each cell shows for two
     * calls; with totalFrames 4 the eighth call moves frameIndex to 4, which wraps both counters
     * to 0.
     */
    public final void drawScrolling(Image src, int x, int y,int clipWidth,int clipHeight,Graphics g,int totalFrames,
    int offsetY) {

	g.setClip(x,y,clipWidth,clipHeight);
	g.drawImage(src,x-(clipWidth*frameIndex),y-offsetY*GameConfig.spriteBoxP[1],Graphics.LEFT|Graphics.TOP);
	frameTick++;
	if (frameTick%2==0) {
		frameIndex++;
	}
	if (frameIndex==totalFrames) {
		frameIndex=0;
		frameTick=0;
	}
	// Restores the full-screen clip so later drawing is not cut to the cell.
	g.setClip(0,0,GameConfig.screenWidth,GameConfig.screenHeight);
    }

    /**
     * Anchor -1, -2 and -3 select the followers, -4 draws nothing, 100 and above select actorLayer
     * NPC anchor-100, and other values select a dialog-layer NPC; if dialogLayer.npcs is null the
     * marker is drawn at (0,0).
     */
    public final void drawSpeaker(Graphics g,int anchor,int yOffset)
    {
	    int spriteX=0;
	    int spriteY=0;
	    if (anchor==-1)
	    {
		    spriteX=spriteX(game.game.followerGroup.leader);
		    spriteY=spriteY(game.game.followerGroup.leader);
	    }
	    else
	    {
		    if (anchor==-2)
		    {
			    spriteX=spriteX(game.game.followerGroup.second);
			    spriteY=spriteY(game.game.followerGroup.second);
		    }
		    else
		    {
			    if (anchor==-3)
			    {
				    spriteX=spriteX(game.game.followerGroup.third);
				    spriteY=spriteY(game.game.followerGroup.third);
			    }
			    else
			    {
				    if (anchor==-4)
				    {
				    	return;
				    }
				    else
				    {
				    	if (anchor>=100)
				    	{
				    	        spriteX=spriteX(game.actorLayer.npcs[anchor-100].sprite);
				    	        spriteY=spriteY(game.actorLayer.npcs[anchor-100].sprite);
				    	}
				    	else
				    	{
				    		if (game.dialogLayer.npcs!=null)
				    		{
				    	            spriteX=spriteX(game.dialogLayer.npcs[anchor]);
				    	            spriteY=spriteY(game.dialogLayer.npcs[anchor]);
				    		}
				    	}
				    }
			    }
		    }
	    }
	    drawScrolling(game.tileImage,spriteX,spriteY,GameConfig.spriteBoxP[0],GameConfig.spriteBoxP[1],g,GameConfig.spriteBoxP[2],yOffset);
    }


    /**
     * Centers the marker box on the sprite's x; e.g. box width 16 at x 100 gives 92.
     */
    private static int spriteX(Sprite sprite)
    {
	    return (sprite.x-(GameConfig.spriteBoxP[0]>>1));
    }


    /**
     * Puts the marker box's bottom edge the sprite's height above sprite.y.
     */
    private static int spriteY(Sprite sprite)
    {
	    return (sprite.y-sprite.getHeight()-GameConfig.spriteBoxP[1]);
    }

    /**
     * Copies the first six columns of each row into fresh arrays; rows shorter than six throw
     * ArrayIndexOutOfBoundsException and extra columns are ignored.
     */
    public final void setDialog(String[][] rows)
    {
		dialogRows=new String[rows.length][6];
		for (int i=0;i<dialogRows.length;i++)
		{
		    dialogRows[i][0]=rows[i][0];
		    dialogRows[i][1]=rows[i][1];
		    dialogRows[i][2]=rows[i][2];
		    dialogRows[i][3]=rows[i][3];
		    dialogRows[i][4]=rows[i][4];
		    dialogRows[i][5]=rows[i][5];
		}
    }

    /**
     * The cursor stays hidden until updateCursor or pointCursorAt shows it.
     */
    public final void createCursor()
    {
		cursor=new Sprite("/other/cx.sprite","/other/cx.png");
		cursor.visible=false;
    }

    /**
     * Plays cursor animation 0 over the target (-1, -2, -3 for followers, otherwise a dialog-layer
     * NPC) and, when the frame reaches getFrameCount()-2, makes the target visible, hides the
     * cursor and returns true.
     */
    public final boolean updateCursor(int npcIndex) {
	boolean finished = false;
	cursor.visible = true;

	if (npcIndex == -1) {
		if (cursor.animation != 0) {
			cursor.setAnimation(0);
		}
		cursor.setPosition(game.game.followerGroup.leader.x, game.game.followerGroup.leader.y);
		cursor.update();
		if (cursor.frame == cursor.getFrameCount() - 2) {
			cursor.setAnimation(0);
			finished = true;
			game.game.followerGroup.leader.visible = true;
			cursor.visible = false;
		}
	} else if (npcIndex == -2) {
		if (cursor.animation != 0) {
			cursor.setAnimation(0);
		}
		cursor.setPosition(game.game.followerGroup.second.x, game.game.followerGroup.second.y);
		cursor.update();
		if (cursor.frame == cursor.getFrameCount() - 2) {
			cursor.setAnimation(0);
			finished = true;
			game.game.followerGroup.second.visible = true;
			cursor.visible = false;
		}

	} else if (npcIndex == -3) {
		if (cursor.animation != 0) {
			cursor.setAnimation(0);
		}
		cursor.setPosition(game.game.followerGroup.third.x, game.game.followerGroup.third.y);
		cursor.update();
		if (cursor.frame == cursor.getFrameCount() - 2) {
			cursor.setAnimation(0);
			finished = true;
			game.game.followerGroup.third.visible = true;
			cursor.visible = false;
		}
	} else {
		if (cursor.animation != 0) {
			cursor.setAnimation(0);
		}
		cursor.setPosition(game.dialogLayer.npcs[npcIndex].x, game.dialogLayer.npcs[npcIndex].y);
		cursor.update();
		if (cursor.frame == cursor.getFrameCount() - 2) {
			cursor.setAnimation(0);
			finished = true;
			game.dialogLayer.npcs[npcIndex].visible = true;
			cursor.visible = false;
		}
	}
	return finished;
    }


    /**
     * Hides the NPC and plays cursor animation 1 over it; when the frame reaches getFrameCount()-2
     * the cursor hides too and the NPC stays hidden.
     */
    public final boolean pointCursorAt(int id)
    {
		boolean finished=false;
		cursor.visible=true;
		game.dialogLayer.npcs[id].visible=false;
		if (cursor.animation!=1)
		{
			cursor.setAnimation(1);
		}
		cursor.setPosition(game.dialogLayer.npcs[id].x,game.dialogLayer.npcs[id].y);
		cursor.update();
		if (cursor.frame==cursor.getFrameCount()-2)
		{
			cursor.setAnimation(1);
			finished=true;
			cursor.visible=false;
		}
		return finished;
    }

    /**
     * names, pos and vis are parallel and must each have at least names.length entries; each
     * sprite loads /other/<name>.sprite and .png and is placed map-relative.
     */
    public final void loadSprites(String [] names,int[][] pos,boolean[] vis)
    {
		sprites=new Sprite[names.length];
		for (int i=0;i<sprites.length;i++)
		{
		    sprites[i]=new Sprite("/other/"+names[i]+".sprite","/other/"+names[i]+".png");
		    sprites[i].setPosition(pos[i][0]+game.tileMap.offsetX,pos[i][1]+game.tileMap.offsetY);
		    sprites[i].visible=vis[i];
		}
    }

    public final void setOwnSpriteVisible(int id,boolean flag)
    {
		sprites[id].visible=flag;
    }

    /**
     * Appends each sprite's y as a decimal string, in sprite order.
     */
    public final void collectSpriteY(Vector vector)
    {
		for (int i=0;i<sprites.length;i++)
		{
		    vector.addElement(new StringBuffer().append(sprites[i].y).toString());
		}
    }

    public final void moveOwnSprite(int id,int dx,int dy)
    {
    		sprites[id].move(dx,dy);
    }

    public final void setOwnSpriteFrame(int id,int frame)
    {
    		sprites[id].setAnimation(frame);
    }

    /**
     * Advances and draws every sprite whose y equals ySort[mode], so sprites sharing that y are
     * all drawn in one call.
     */
    public final void drawMatchingSprites(Graphics g,int[] ySort,int mode)
    {
		for (int j=0;j<sprites.length;j++)
		{
		    if (ySort[mode]==sprites[j].y)
		    {
		    		sprites[j].update();
				sprites[j].draw(g);
		    }
		}
    }

    /**
     * Starting the scroll at the screen height puts the first line just below the visible area.
     */
    public final void loadBackground(String name,String textData)
    {
		background=GfxUtil.loadImage("/cg/"+name);
		text=textData;
		textScrollY= GameConfig.screenHeight;
    }

    /**
     * Clears to black and draws the text in white, scrolled by textScrollY, wrapping when x passes
     * screenWidth-30 or at '/'; the background and its border are drawn afterwards on top. Returns
     * true once the last line's y is above the background height minus 50.
     */
    public final boolean drawTextPage(Graphics g)
    {
		boolean finished=false;
		g.setColor(0);
		g.fillRect(0,0,GameConfig.screenWidth,GameConfig.screenHeight);
		g.setColor(0xFFFFFF);
		int x=0;
		int y=0;
		for (int i=0;i<text.length();i++)
		{
		    if (text.charAt(i)!='/')
		    {
				g.drawChar(text.charAt(i),2+x,2+y+textScrollY,Graphics.LEFT|Graphics.TOP);
				x+=GameConfig.font.charWidth(text.charAt(i));
		    }
		    // A '/' at the start of a line does not add an empty line, because x is still 0.
		    if (x>GameConfig.screenWidth-30||(text.charAt(i)=='/'&&x!=0))
		    {
			    x=0;
			    y+=GameConfig.font.getHeight()+2;
		    }
		    if (i==text.length()-1&&2+y+textScrollY<background.getHeight()-50)
		    {
			    finished=true;
		    }
		}
		g.drawImage(background,0,0,Graphics.LEFT|Graphics.TOP);
		Frames.drawBorder(g,0,0,background.getWidth(),background.getHeight(),false);
		textScrollY-=2;
		return finished;
    }

    /**
     * Draws one frame of the current page. A pending advance only moves to the next page and
     * resets the typewriter counters, drawing nothing that frame; true is returned once every page
     * has been advanced past.
     */
    public final boolean drawDialog(Graphics g)
    {
		if (advancePending)
		{
		    pageIndex++;
		    startChar=0;
		    charCount=0;
		    advancePending=false;
		    return false;
		}
		if (pageIndex==dialogRows.length)
		{
			return true;
		}
		// Null head index: bubble drawn with flag true, panel 0, text in colour 0xFFF2C5 at the
		// bottom and no portrait. Head index -1: no bubble, centred text, no portrait.
		if (dialogRows[pageIndex][2]==null)
		{
		    Frames.drawTextBubble(g,dialogRows[pageIndex][1],true);
		}
		else if (Integer.parseInt(dialogRows[pageIndex][2])!=-1)
		{
			Frames.drawTextBubble(g,dialogRows[pageIndex][1],false);
		}
		if (dialogRows[pageIndex][4]!=null)
		{
			drawSpeaker(g,Integer.parseInt(dialogRows[pageIndex][4]),Integer.parseInt(dialogRows[pageIndex][5]));
		}
		if (dialogRows[pageIndex][2]!=null)
		{
		    Frames.drawBottomPanel(g,Integer.parseInt(dialogRows[pageIndex][2]));
		    if (Integer.parseInt(dialogRows[pageIndex][2])==-1)
		    {
				// Centres the two-line box vertically; e.g. font height 14 and screen height 320
				// give 160 - 18 + 3 = 145.
				drawText(new StringBuffer(dialogRows[pageIndex][0]),12,(GameConfig.screenHeight>>1)-(((GameConfig.font.getHeight()<<1)+2+6)>>1)+3,g);
		    }
		    else
		    {
				// Places the text two lines plus 5 pixels above the bottom; e.g. 320 - 28 - 5 =
				// 287.
				drawText(new StringBuffer(dialogRows[pageIndex][0]),12,GameConfig.screenHeight-(GameConfig.font.getHeight()<<1)-2-3,g);
		    }
		}
		else
		{
		    Frames.drawBottomPanel(g,0);
		    g.setColor(0xFFF2C5);
		    drawText(new StringBuffer(dialogRows[pageIndex][0]),12,GameConfig.screenHeight-(GameConfig.font.getHeight()<<1)-2-3,g);
		}
		if (pageIndex==dialogRows.length)
		{
			return false;
		}
		if (dialogRows[pageIndex][2]!=null)
		{
		    if (Integer.parseInt(dialogRows[pageIndex][2])==-1)
		    {
				return false;
		    }
		    // Base portrait, clipped to headFrames [0] by [1], with its bottom on top of the text
		    // box, whose height is two font lines plus 8.
		    g.setClip(0,GameConfig.screenHeight-((GameConfig.font.getHeight()<<1)+2+6)-headImages[Integer.parseInt(dialogRows[pageIndex][2])].getHeight(),headFrames[Integer.parseInt(dialogRows[pageIndex][2])][0],headFrames[Integer.parseInt(dialogRows[pageIndex][2])][1]);
		    g.drawImage(headImages[Integer.parseInt(dialogRows[pageIndex][2])],0,GameConfig.screenHeight-((GameConfig.font.getHeight()<<1)+2+6)-headImages[Integer.parseInt(dialogRows[pageIndex][2])].getHeight(),Graphics.LEFT|Graphics.TOP);
		    g.setClip(0,0,GameConfig.screenWidth,GameConfig.screenHeight);
		    // Frame -1 shows only the base portrait with no overlay cell.
		    if (Integer.parseInt(dialogRows[pageIndex][3])==-1)
            {
				return false;
		    }
		    // Overlay cell clipped to [6] by [7] at offset [4],[5]; the image is shifted left by
		    // column times cell width and up by row times cell height, e.g. [8] 2 and frame 3 give
		    // column 1, row 1.
		    g.setClip(0+headFrames[Integer.parseInt(dialogRows[pageIndex][2])][4],GameConfig.screenHeight-((GameConfig.font.getHeight()<<1)+2+6)-headImages[Integer.parseInt(dialogRows[pageIndex][2])].getHeight()+headFrames[Integer.parseInt(dialogRows[pageIndex][2])][5],headFrames[Integer.parseInt(dialogRows[pageIndex][2])][6],headFrames[Integer.parseInt(dialogRows[pageIndex][2])][7]);
		    g.drawImage(headImages[Integer.parseInt(dialogRows[pageIndex][2])],0+headFrames[Integer.parseInt(dialogRows[pageIndex][2])][2]-(Integer.parseInt(dialogRows[pageIndex][3])/headFrames[Integer.parseInt(dialogRows[pageIndex][2])][8])*headFrames[Integer.parseInt(dialogRows[pageIndex][2])][6],GameConfig.screenHeight-((GameConfig.font.getHeight()<<1)+2+6)-headImages[Integer.parseInt(dialogRows[pageIndex][2])].getHeight()+headFrames[Integer.parseInt(dialogRows[pageIndex][2])][3]-(Integer.parseInt(dialogRows[pageIndex][3])%headFrames[Integer.parseInt(dialogRows[pageIndex][2])][8])*headFrames[Integer.parseInt(dialogRows[pageIndex][2])][7],Graphics.LEFT|Graphics.TOP);
		    g.setClip(0,0,GameConfig.screenWidth,GameConfig.screenHeight);
		}
		return false;
    }

    /**
     * Loads /head/<name> for each name; each info row needs at least nine ints, copied as
     * described for headFrames.
     */
    public final void loadHeads(String[] names,int[][] info)
    {
		headImages=new Image[names.length];
		for (int i=0;i<headImages.length;i++)
		{
		    headImages[i]=GfxUtil.loadImage("/head/"+names[i]);
		}
		headFrames=new int[info.length][9];
		for (int i=0;i<headFrames.length;i++)
		{
		    headFrames[i][0]=info[i][0];
		    headFrames[i][1]=info[i][1];
		    headFrames[i][2]=info[i][2];
		    headFrames[i][3]=info[i][3];
		    headFrames[i][4]=info[i][4];
		    headFrames[i][5]=info[i][5];
		    headFrames[i][6]=info[i][6];
		    headFrames[i][7]=info[i][7];
		    headFrames[i][8]=info[i][8];
		}
    }

    /**
     * Typewriter step run once per frame: reveals one more character unless the page is complete
     * or waiting, otherwise draws and advances the prompt sprite at the box's right edge. The text
     * fills at most two lines, wrapping at screenWidth-60.
     */
    private void drawText(StringBuffer textLine,int x,int y,Graphics g) {

	    lineX=0;
	    lineY=0;
	    // Cleared on every call so input is refused again as soon as revealing resumes.
	    textActive =false;

	    if (charCount<textLine.length()&&waiting==false) {
		    charCount++;
	    } else {
		    textActive=true;
		    game.sprite.setPosition(GameConfig.screenWidth-12,y+((GameConfig.font.getHeight()<<1)+2+6)-6);
		    game.sprite.draw(g);
		    game.sprite.update();
	    }

	    // A tap while waiting requests the window move; a tap after the whole page is revealed
	    // requests the page advance.
	    if (waiting) {
		    if (tapPending) {
			    wrapPending=true;
		    }
	    } else {
		    if (charCount==textLine.length()&&tapPending) {
			    advancePending=true;
		    }
	    }

	    for (int i=startChar;i<charCount;i++) {
		    if (lineX>=GameConfig.screenWidth-60) {
			    // The first overflow moves to the second line; the second overflow stops drawing
			    // and waits for a tap.
			    if (lineY==0) {
				    lineX=0;
				    lineY+=GameConfig.font.getHeight()+2;
			    } else {
				    waiting=true;
				    if (wrapPending) {
					    // Restarts the window at the last revealed character and resumes revealing
					    // on the next call.
					    startChar=charCount-1;
					    waiting=false;
					    wrapPending=false;
				    }
				    break;
			    }
		    }
		    g.drawChar(textLine.charAt(i),x+lineX,y+lineY,Graphics.TOP|Graphics.LEFT);
		    lineX+=GameConfig.font.charWidth(textLine.charAt(i));
	    }

	    // Taps are consumed every frame, so a tap counts only for the frame after it arrived.
	    if (tapPending) {
		    tapPending=false;
	    }
    }

    /**
     * Key codes -5 and 103 register a tap, and only while textActive is true.
     */
    public final void onKey(int key) {
	    if (!textActive) {
		    return;
	    }
	    if (key==-5||key==103) {
		    if (!tapPending) {
			    tapPending=true;
		    }
	    }
    }

    /**
     * A touch registers a tap only while textActive is true and GfxUtil.hitButton accepts the
     * point with these arguments.
     */
    public final void onPointer(int px,int py) {
	    if (!textActive) {
		    return;
	    }
	    if (GfxUtil.hitButton(px,py,4,true)) {
		    if (!tapPending) {
			    tapPending=true;
		    }
	    }
    }
}
