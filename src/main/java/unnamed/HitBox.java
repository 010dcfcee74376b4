/*
 * Stores a rectangle with a kind code, paints it as a red fill and tests two rectangles for
 * overlap.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class HitBox {
	
	public int x;
	
	public int y;
	
	public int width;
	
	public int height;
	
	public int kind;
	
	public HitBox(int t){
		kind=t;
	}

	public void clear(){
		
	}

	public void drawHighlight(Graphics g, int xOff, int yOff) {
		g.setColor(0xff0000);
		g.fillRect(x + xOff, y + yOff, width, height);
	}
	
	/**
	 * Test if two rectangles intersect.
	*/
	public static boolean intersects(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2)
	{
		// Touching edges on top, where y2 + h2 == y1, still count as overlap.
		if (y2 + h2 < y1 || y2 >= y1 + h1)
			return false;
		return x2 + w2 >= x1 && x2 < x1 + w1;
	}

}
