/* Stand-in for the smapps ad SDK, which no registry serves: it shows no ad.
 * No bottom-ad height, and drawFullScreenAdd answers false, so the caller goes straight on. */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements
{
	public static final int skipAddCode = 0;

	public static Advertisements getInstanse(MIDlet midlet, int width, int height, Canvas canvas, AdvertisementsListner listner, boolean isRFWP)
	{
		return new Advertisements();
	}

	public int getBottomAddHeight()
	{
		return 0;
	}

	public void setAdvertisementsListner(AdvertisementsListner listner)
	{
	}

	public void setShowFullScreenAdd(boolean show)
	{
	}

	public void setShowBottomAdd(boolean show)
	{
	}

	public void drawAdds(Graphics g, int x, int y)
	{
	}

	public boolean drawFullScreenAdd(Graphics g)
	{
		return false;
	}

	public void selectAdds(boolean top, boolean bottom)
	{
	}

	public void keyPressed(int keyCode)
	{
	}

	public void pointerPressed(int x, int y)
	{
	}
}
