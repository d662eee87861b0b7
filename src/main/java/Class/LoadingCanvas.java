/*
 * Full-screen loading screen whose text gains one dot per repaint, cycling from none to three.
 */
package Class;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class LoadingCanvas extends Canvas
{
	private int dots=0;
	
	public LoadingCanvas()
	{
		setFullScreenMode(true);
	}
	
	protected void paint(Graphics gr)
	{
		gr.setColor(Color.BLACK);
		gr.fillRect(0, 0, getWidth(), getHeight());
		gr.setColor(Color.WHITE);
		gr.drawString("Loading"+"...".substring(0, dots), getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.BASELINE);
		// The modulo keeps dots in 0 to 3, which are the valid substring lengths of the three-dot
		// string.
		dots=(dots+1)%4;
	}
}
