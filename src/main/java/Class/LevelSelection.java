/*
 * Draws a centred grid of level boxes three columns wide and starts the chosen level if it is
 * unlocked, by key or by touch. The constructor must run first, because every helper reads the
 * static size, level count and canvas it stores.
 */
package Class;

import javax.microedition.lcdui.Graphics;

public class LevelSelection
{
	private static final int SIZE=50, GAP=10, COLUMNS=3;
	private static MenuCanvas menuCanvas;
	private static int width, height, maxLavel;
	public static int selectedLavel=1;
	
	public LevelSelection(int width, int height, int maxLavel, MenuCanvas menuCanvas)
	{
		LevelSelection.width=width;
		LevelSelection.height=height;
		LevelSelection.maxLavel=maxLavel;
		LevelSelection.menuCanvas=menuCanvas;
	}
	
	private static int boxX(int lavel)
	{
		// The grid is centred horizontally. With width 240 the left edge is (240-150-20)/2=35, so
		// level 5 (column 1) is at x 35+60=95.
		return (width-COLUMNS*SIZE-(COLUMNS-1)*GAP)/2+(lavel-1)%COLUMNS*(SIZE+GAP);
	}
	
	private static int boxY(int lavel)
	{
		// Rows start a third of the way down. With height 320, level 5 (row 1) is at y 106+60=166.
		return height/3+(lavel-1)/COLUMNS*(SIZE+GAP);
	}
	
	public void paint(Graphics gr)
	{
		gr.setColor(Color.BLACK);
		gr.drawString("Select Level", width/2, height/3-GAP, Graphics.HCENTER|Graphics.BOTTOM);
		for(int lavel=1;lavel<=maxLavel;lavel++)
		{
			boolean locked=lavel>MenuCanvas.unlockedLavel;
			gr.setColor(lavel==selectedLavel?Color.YELLOW:Color.BLACK);
			// A box 3 pixels larger on each side forms a border, yellow for the selected level.
			gr.fillRect(boxX(lavel)-3, boxY(lavel)-3, SIZE+6, SIZE+6);
			gr.setColor(locked?Color.GREY:Color.GREEN);
			gr.fillRect(boxX(lavel), boxY(lavel), SIZE, SIZE);
			gr.setColor(Color.BLACK);
			gr.drawString(locked?"Locked":""+lavel, boxX(lavel)+SIZE/2, boxY(lavel)+SIZE/2, Graphics.HCENTER|Graphics.BASELINE);
		}
	}
	
	public static void keyPressed(int keyCode)
	{
		// Left and up step back one level, right and down step forward, kept within 1 to maxLavel.
		if((keyCode==Constants.LEFT_KEY||keyCode==Constants.UP_KEY)&&selectedLavel>1) selectedLavel--;
		else if((keyCode==Constants.RIGHT_KEY||keyCode==Constants.DOWN_KEY)&&selectedLavel<maxLavel) selectedLavel++;
		else if(keyCode==Constants.OK_KEY) start(selectedLavel);
	}
	
	public static void pointerPressed(int x, int y)
	{
		for(int lavel=1;lavel<=maxLavel;lavel++)
		{
			// Boxes are separated by GAP, so a tap matches at most one level.
			if(x>=boxX(lavel)&&x<boxX(lavel)+SIZE&&y>=boxY(lavel)&&y<boxY(lavel)+SIZE) start(lavel);
		}
	}
	
	//starts a level, unless it is locked
	public static void start(int lavel)
	{
		if(lavel>MenuCanvas.unlockedLavel) return;
		GameCanvas.lavelConter=lavel;
		menuCanvas.startGame("/Lavel/lavel"+lavel+".phy");
	}
}
